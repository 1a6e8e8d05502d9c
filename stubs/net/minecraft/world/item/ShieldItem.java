// Stand-in for Minecraft's shield.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolActions;

public class ShieldItem extends Item {
    @Override
    public boolean canPerformAction(ItemStack stack, ToolActions toolAction) {
        return toolAction == ToolActions.SHIELD_BLOCK;
    }
}
