/*
 * Mod-bus hooks, active on both sides, that attach Epic Fight behaviour to twelve recruit entity
 * types. On Epic Fight's entity patch registry event, each type is mapped to a function that
 * returns the RecruitEntityPatch constructor reference, so a separate patch can be built for each
 * entity. During common setup, a deferred task gives every one of the same types the BIPED
 * armature. The type list is the same one that CompatClientEvents uses for renderers, so patch,
 * armature and renderer line up for each type.
 */
package com.example.efrecruits.compat;

import com.example.efrecruits.EFRecruitsCompat;
import com.talhanation.recruits.init.ModEntityTypes;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;

@Mod.EventBusSubscriber(modid = EFRecruitsCompat.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CompatEvents {

    @SubscribeEvent
    public static void registerPatchedEntities(EntityPatchRegistryEvent event) {
        // The outer lambda ignores entityIn, so every entity of every listed type gets the same
        // RecruitEntityPatch::new supplier.
        event.getTypeEntry().put(ModEntityTypes.RECRUIT.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.RECRUIT_SHIELDMAN.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.BOWMAN.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.CROSSBOWMAN.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.NOMAD.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.HORSEMAN.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.MESSENGER.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.SCOUT.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.PATROL_LEADER.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.CAPTAIN.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.VILLAGER_NOBLE.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
        event.getTypeEntry().put(ModEntityTypes.SIEGE_ENGINEER.get(), entityIn -> {
            return RecruitEntityPatch::new;
        });
    }

    /**
     * enqueueWork defers registerArmatures to the main thread after parallel setup. By then the
     * ModEntityTypes registry entries are filled, so the get() calls inside it can resolve.
     */
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(CompatEvents::registerArmatures);
    }

    /**
     * Every type gets Armatures.BIPED. This matches the Meshes.BIPED mesh used by
     * RecruitEntityPatchRenderer and the BIPED_* animations bound in
     * RecruitEntityPatch.initAnimator.
     */
    private static void registerArmatures() {
        Armatures.registerEntityTypeArmature(ModEntityTypes.RECRUIT.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.RECRUIT_SHIELDMAN.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.BOWMAN.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.CROSSBOWMAN.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.NOMAD.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.HORSEMAN.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.MESSENGER.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.SCOUT.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.PATROL_LEADER.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.CAPTAIN.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.VILLAGER_NOBLE.get(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(ModEntityTypes.SIEGE_ENGINEER.get(), Armatures.BIPED);
    }
}
