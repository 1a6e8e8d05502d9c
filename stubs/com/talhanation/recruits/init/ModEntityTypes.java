// Stand-in for Villager Recruits' entity types.
package com.talhanation.recruits.init;

import com.talhanation.recruits.entities.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ModEntityTypes {
    public static final List<EntityType<?>> ENTITY_TYPES = new ArrayList<>();
    public static final Supplier<EntityType<AbstractRecruitEntity>> RECRUIT = recruit("recruit"),
            RECRUIT_SHIELDMAN = recruit("recruit_shieldman"), BOWMAN = recruit("bowman"),
            CROSSBOWMAN = recruit("crossbowman"), NOMAD = recruit("nomad"), HORSEMAN = recruit("horseman"),
            MESSENGER = recruit("messenger"), SCOUT = recruit("scout"), PATROL_LEADER = recruit("patrol_leader"),
            CAPTAIN = recruit("captain"), VILLAGER_NOBLE = recruit("villager_noble");
    public static final Supplier<EntityType<SiegeEngineerEntity>> SIEGE_ENGINEER =
            register("siege_engineer", SiegeEngineerEntity::new);

    private static Supplier<EntityType<AbstractRecruitEntity>> recruit(String name) {
        return register(name, (type, level) -> new AbstractRecruitEntity(type, level) {
        });
    }

    private static <T> Supplier<EntityType<T>> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
        // Built at once with no registry, unlike Forge's deferred registration.
        EntityType<T> type = new EntityType<>(name, factory);
        ENTITY_TYPES.add(type);
        return () -> type;
    }
}
