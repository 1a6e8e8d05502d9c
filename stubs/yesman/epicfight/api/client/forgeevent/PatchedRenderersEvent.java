// Stand-in for Epic Fight's patched renderer events.
package yesman.epicfight.api.client.forgeevent;

import java.util.*;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;

public class PatchedRenderersEvent {
    public static class Add {
        public final Map<EntityType<?>, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>>> renderers = new HashMap<>();
        private final EntityRendererProvider.Context context;

        public Add(EntityRendererProvider.Context context) { this.context = context; }

        public EntityRendererProvider.Context getContext() { return context; }

        public void addPatchedEntityRenderer(EntityType<?> type, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>> renderer) {
            renderers.put(type, renderer);
        }
    }
}
