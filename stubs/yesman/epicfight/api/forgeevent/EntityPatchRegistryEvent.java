// Stand-in for Epic Fight's entity patch registry event.
package yesman.epicfight.api.forgeevent;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class EntityPatchRegistryEvent {
    private final Map<EntityType<?>, Function<PathfinderMob, Supplier<HumanoidMobPatch<?>>>> typeEntry = new HashMap<>();

    public Map<EntityType<?>, Function<PathfinderMob, Supplier<HumanoidMobPatch<?>>>> getTypeEntry() {
        return typeEntry;
    }
}
