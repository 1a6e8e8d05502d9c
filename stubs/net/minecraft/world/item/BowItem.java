// Stand-in for Minecraft's bow.
package net.minecraft.world.item;

public class BowItem extends Item {
}
