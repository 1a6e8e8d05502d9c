// Stand-in for Minecraft's entity renderer provider and its context.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    class Context {
    }
}
