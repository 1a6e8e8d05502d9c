// Stand-in for Minecraft's sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
}
