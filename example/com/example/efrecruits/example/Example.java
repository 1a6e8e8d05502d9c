package com.example.efrecruits.example;

import com.example.efrecruits.EFRecruitsCompat;
import com.example.efrecruits.compat.RecruitEntityPatch;
import com.example.efrecruits.mixin.SiegeEngineerEntityMixin;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.init.ModEntityTypes;

import java.util.Comparator;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import yesman.epicfight.gameasset.Armatures;

/**
 * Does the host's part: loads the mod for a side ({@code client} or {@code server}), patches one
 * recruit of each type, fights a target at the distance given and spawns a Siege Engineer through
 * the mixin.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader loader = new ModLoader(args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER)
                .load(EFRecruitsCompat.class);
        Level level = new Level();
        RecruitEntityPatch patch = null;
        for (EntityType<?> type : ModEntityTypes.ENTITY_TYPES) {
            AbstractRecruitEntity recruit = (AbstractRecruitEntity) type.create(level);
            patch = (RecruitEntityPatch) loader.patchRegistry.getTypeEntry().get(type).apply(recruit).get();
            patch.attach(recruit);
            var renderer = loader.patchedRenderers.renderers.get(type);
            System.out.println(type + ": " + patch.getClass().getSimpleName() + ", armature "
                    + Armatures.ENTITY_TYPE_ARMATURES.get(type) + (renderer == null ? "" : ", " + renderer.apply(type)));
        }

        AbstractRecruitEntity recruit = patch.getOriginal();
        patch.joinWorld();
        recruit.target = ModEntityTypes.RECRUIT.get().create(level);
        recruit.target.position = new Vec3(Double.parseDouble(args[1]), 0, 0);
        for (int tick = 1; tick <= 4; tick++) {
            recruit.f_21345_.m_148105_().stream().sorted(Comparator.comparingInt(WrappedGoal::priority))
                    .map(WrappedGoal::m_26015_).filter(goal -> goal.m_8036_()).forEach(goal -> goal.m_8037_());
            System.out.println("tick " + tick + ": " + patch.getAnimator().playing);
        }
        recruit.f_21345_.m_148105_().forEach(System.out::println);

        SiegeEngineerEntityMixin engineer = new SiegeEngineerEntityMixin(ModEntityTypes.SIEGE_ENGINEER.get(), level) {
        };
        engineer.m_6518_(null, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        System.out.println("Siege Engineer spawned with " + engineer.spawnedWith);
    }
}
