// Stand-in for Epic Fight's armature registry.
package yesman.epicfight.gameasset;

import java.util.*;

import net.minecraft.world.entity.EntityType;

public class Armatures {
    public static final Armature BIPED = new Armature("biped");
    public static final Map<EntityType<?>, Armature> ENTITY_TYPE_ARMATURES = new HashMap<>();

    public static void registerEntityTypeArmature(EntityType<?> entityType, Armature armature) {
        ENTITY_TYPE_ARMATURES.put(entityType, armature);
    }

    public record Armature(String name) {
    }
}
