/*
 * Drives the mod outside the game: args[0] picks client or dedicated server, and ModLoader loads
 * the mod for that side, filling its patch registry and, on a client only, its renderer map. Each
 * entity type then gets a new recruit and patch, printed with its armature and renderer. The last
 * patch joins the world and runs four rounds of goals against a target at x = args[1], and a Siege
 * Engineer spawns to show its held item.
 */
package com.example.efrecruits.example;

import com.example.efrecruits.EFRecruitsCompat;
import com.example.efrecruits.compat.RecruitEntityPatch;
import com.example.efrecruits.mixin.SiegeEngineerEntityMixin;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.init.ModEntityTypes;

import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import yesman.epicfight.gameasset.Armatures;

/** Does the host's part: loads the mod for a side, patches recruits, lets one fight, spawns a Siege Engineer. */
public class Example {
    public static void main(String[] args) throws Exception {
        System.setProperty("gameDir", "target/game");
        var loader = new ModLoader(args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER).load(EFRecruitsCompat.class);
        RecruitEntityPatch patch = null;
        for (var type : ModEntityTypes.ENTITY_TYPES) {
            var recruit = (AbstractRecruitEntity) type.create(null);
            patch = (RecruitEntityPatch) loader.patchRegistry.getTypeEntry().get(type).apply(recruit).get();
            patch.attach(recruit);
            var renderer = loader.patchedRenderers.renderers.get(type);
            System.out.println(type + ": " + patch + ", " + Armatures.ENTITY_TYPE_ARMATURES.get(type) + ", " + (renderer == null ? null : renderer.apply(type)));
        }

        var recruit = patch.getOriginal();
        patch.joinWorld();
        recruit.target = ModEntityTypes.RECRUIT.get().create(null);
        // The recruit stays at the origin, so the target's distance is the absolute value of
        // args[1].
        recruit.target.position = new Vec3(Double.parseDouble(args[1]), 0, 0);
        for (int tick = 0; tick < 4; tick++) {
            // Each round runs m_8037_ on every goal whose m_8036_ is true, in insertion order,
            // with no priority or flag check.
            recruit.f_21345_.m_148105_().stream().map(w -> w.m_26015_()).filter(g -> g.m_8036_()).forEach(g -> g.m_8037_());
            System.out.println("played " + patch.getAnimator().playing);
        }
        recruit.f_21345_.m_148105_().forEach(System.out::println);

        var engineer = new SiegeEngineerEntityMixin(ModEntityTypes.SIEGE_ENGINEER.get(), null) {
        };
        engineer.m_6518_(null, null, null, null, null);
        System.out.println("Siege Engineer spawned with " + engineer.spawnedWith.m_41720_());
    }
}
