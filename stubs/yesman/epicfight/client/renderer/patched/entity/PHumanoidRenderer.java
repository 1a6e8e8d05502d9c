// Stand-in for Epic Fight's patched humanoid renderer; nothing is drawn.
package yesman.epicfight.client.renderer.patched.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public class PHumanoidRenderer<E, T, M, R, AM> {
    public final AM mesh;
    public final EntityRendererProvider.Context context;
    public final EntityType<?> entityType;

    public PHumanoidRenderer(AM mesh, EntityRendererProvider.Context context, EntityType<?> entityType) {
        this.mesh = mesh;
        this.context = context;
        this.entityType = entityType;
    }
}
