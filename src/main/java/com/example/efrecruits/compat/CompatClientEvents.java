/*
 * Client-only hooks on the mod event bus that make twelve recruit entity types drawable by Epic
 * Fight. During common setup, a deferred task turns off the RecruitsLookLikeVillagers client
 * option and writes it to disk. When Epic Fight fires its patched-renderer event, each of the
 * twelve types gets a factory that builds a RecruitEntityPatchRenderer from that event's context.
 */
package com.example.efrecruits.compat;

import com.example.efrecruits.EFRecruitsCompat;
import com.talhanation.recruits.config.RecruitsClientConfig;
import com.talhanation.recruits.init.ModEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

@Mod.EventBusSubscriber(modid = EFRecruitsCompat.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CompatClientEvents {

    /**
     * Desactive l'option "RecruitsLookLikeVillagers" et la sauvegarde sur le disque :
     * le modele villageois de Recruits n'est pas compatible avec le squelette Epic Fight.
     */
    @SubscribeEvent
    public static void forceHumanSkin(FMLCommonSetupEvent event) {
        // The work goes through enqueueWork, which Forge runs on the main thread once parallel
        // setup finishes, so the config read, set and save happen there rather than on a worker
        // thread.
        event.enqueueWork(() -> {
            // The option is changed and saved only when it is currently true, so a config already
            // set to false is left as it is on disk.
            if (RecruitsClientConfig.RecruitsLookLikeVillagers.get()) {
                EFRecruitsCompat.LOGGER.info("EpicFight Recruits Compat: desactivation de '" +
                        "RecruitsLookLikeVillagers' (le modele villageois de Recruits n'est pas compatible avec le squelette Epic Fight).");
                // set changes only the in-memory value; save then writes it, so the option stays
                // off on later launches.
                RecruitsClientConfig.RecruitsLookLikeVillagers.set(false);
                RecruitsClientConfig.RecruitsLookLikeVillagers.save();
            }

        });
    }

    @SubscribeEvent
    public static void registerPatchedEntityRenderers(PatchedRenderersEvent.Add event) {
        // This list holds the same twelve types that CompatEvents gives a RecruitEntityPatch and
        // the BIPED armature; keep both lists in step when adding a type.
        register(event, ModEntityTypes.RECRUIT.get());
        register(event, ModEntityTypes.RECRUIT_SHIELDMAN.get());
        register(event, ModEntityTypes.BOWMAN.get());
        register(event, ModEntityTypes.CROSSBOWMAN.get());
        register(event, ModEntityTypes.NOMAD.get());
        register(event, ModEntityTypes.HORSEMAN.get());
        register(event, ModEntityTypes.MESSENGER.get());
        register(event, ModEntityTypes.SCOUT.get());
        register(event, ModEntityTypes.PATROL_LEADER.get());
        register(event, ModEntityTypes.CAPTAIN.get());
        register(event, ModEntityTypes.VILLAGER_NOBLE.get());
        register(event, ModEntityTypes.SIEGE_ENGINEER.get());
    }

    /**
     * Epic Fight hands the factory the entity type, and the factory pairs it with the renderer
     * context taken from this same event.
     */
    private static void register(PatchedRenderersEvent.Add event, EntityType<?> entityType) {
        event.addPatchedEntityRenderer(entityType, type ->
                new RecruitEntityPatchRenderer(event.getContext(), type));
    }
}
