// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolActions;

public class Item {
    public boolean canPerformAction(ItemStack stack, ToolActions toolAction) { return false; }
}
