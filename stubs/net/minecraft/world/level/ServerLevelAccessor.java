// Stand-in for Minecraft's server world access.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
