/*
 * Checks the mod as a host meets it: each test loads EFRecruitsCompat through a new ModLoader for
 * one side, then inspects registry entries, renderers, the config file, goals or the animator.
 * Standard error goes into LOG, so tests can assert on what loading prints. patch() builds a
 * RECRUIT holding a chosen main-hand item with a dedicated-server patch attached, and goals() keys
 * its goal selector by priority. LOG, the config file and the armature map persist across tests.
 */
package com.example.efrecruits;

import static com.talhanation.recruits.init.ModEntityTypes.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraftforge.api.distmarker.Dist.*;
import static org.junit.jupiter.api.Assertions.*;
import static yesman.epicfight.gameasset.Animations.*;

import com.example.efrecruits.compat.*;
import com.example.efrecruits.mixin.SiegeEngineerEntityMixin;
import com.google.common.collect.Iterables;
import com.talhanation.recruits.config.RecruitsClientConfig;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.RecruitMeleeAttackGoal;

import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.entity.ai.goal.*;

/** What the mod does, with the mod loaded through the loader and recruits patched as the host does. */
class EFRecruitsCompatTest {
    /**
     * Only config() resets it, so it keeps output from earlier tests; checks use contains.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    static {
        // Static initialisers run in order, so this precedes CONFIG and its path lands under
        // target/game.
        System.setProperty("gameDir", "target/game");
        System.setErr(new PrintStream(LOG, true));
    }

    static final Path CONFIG = RecruitsClientConfig.RecruitsLookLikeVillagers.path;

    /**
     * A fresh loader and mod instance per call, so the registry and renderer map start empty;
     * static maps carry over.
     */
    static ModLoader load(Dist side) throws Exception {
        return new ModLoader(side).load(EFRecruitsCompat.class);
    }

    /**
     * attach runs before the return, setting up the animator; joinWorld is left to each test.
     */
    static RecruitEntityPatch patch(Item item) throws Exception {
        AbstractRecruitEntity recruit = RECRUIT.get().create(null);
        recruit.hands.put(MAIN_HAND, new ItemStack(item));
        var patch = (RecruitEntityPatch) load(DEDICATED_SERVER).patchRegistry.getTypeEntry().get(RECRUIT.get()).apply(recruit).get();
        patch.attach(recruit);
        return patch;
    }

    static Map<Integer, Goal> goals(RecruitEntityPatch patch) {
        // toMap throws on a repeated priority, so each use also checks that priorities stay
        // distinct.
        return patch.getOriginal().f_21345_.m_148105_().stream().collect(Collectors.toMap(WrappedGoal::priority, WrappedGoal::m_26015_));
    }

    static void config(String value) throws Exception {
        // Deleting first means null leaves no file, so the option falls back to its default, true.
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        if (value != null) {
            Files.writeString(CONFIG, "RecruitsLookLikeVillagers = " + value + "\n");
        }
        // The next get() rereads the file just written; LOG.reset() keeps this setup out of later
        // checks.
        RecruitsClientConfig.RecruitsLookLikeVillagers.reload();
        LOG.reset();
    }

    @Test
    void loadLogsTheCompat() throws Exception {
        load(DEDICATED_SERVER);
        assertTrue(LOG.toString().contains("compat charge"));
    }

    @Test
    void everyRecruitGetsItsOwnPatchAndTheBipedArmature() throws Exception {
        // The map is static and earlier loads may have filled it, so clearing proves this load
        // registers BIPED.
        Armatures.ENTITY_TYPE_ARMATURES.clear();
        var entry = load(DEDICATED_SERVER).patchRegistry.getTypeEntry();
        for (EntityType<?> type : ENTITY_TYPES) {
            // Two calls of one entry must give distinct patches, so no patch is shared between
            // recruits.
            assertNotSame(assertInstanceOf(RecruitEntityPatch.class, entry.get(type).apply(null).get()), entry.get(type).apply(null).get());
            assertSame(Armatures.BIPED, Armatures.ENTITY_TYPE_ARMATURES.get(type));
        }
    }

    @Test
    void onlyAClientTurnsVillagerLookOffAndOnlyWhenOn() throws Exception {
        // An explicit true and a missing file, which defaults to true, must each be switched off
        // and saved as false.
        for (String value : new String[] {"true", null}) {
            config(value);
            load(CLIENT);
            assertTrue(LOG.toString().contains("desactivation de 'RecruitsLookLikeVillagers'"));
            assertEquals("RecruitsLookLikeVillagers = false\n", Files.readString(CONFIG));
        }
        config("false");
        // With the time pinned at 0, an unchanged time proves a client leaves an already false
        // file unwritten.
        Files.setLastModifiedTime(CONFIG, FileTime.fromMillis(0));
        load(CLIENT);
        assertEquals(0, Files.getLastModifiedTime(CONFIG).toMillis());
        config("true");
        assertTrue(load(DEDICATED_SERVER).patchedRenderers.renderers.isEmpty());
        assertTrue(RecruitsClientConfig.RecruitsLookLikeVillagers.get());
    }

    @Test
    void clientBuildsABipedRendererForEveryType() throws Exception {
        var event = load(CLIENT).patchedRenderers;
        for (EntityType<?> type : ENTITY_TYPES) {
            var renderer = assertInstanceOf(RecruitEntityPatchRenderer.class, event.renderers.get(type).apply(type));
            // Each renderer must use the biped mesh, the event's shared context and the very type
            // passed in.
            assertEquals(List.of(Meshes.BIPED, event.getContext(), type), List.of(renderer.mesh, renderer.context, renderer.entityType));
        }
    }

    @Test
    void siegeEngineerSpawnsLikeAPlainRecruit() throws Exception {
        var engineer = new SiegeEngineerEntityMixin(SIEGE_ENGINEER.get(), null) {
        };
        SpawnGroupData data = new SpawnGroupData() {
        };
        assertSame(data, engineer.m_6518_(null, null, null, data, null));
        // spawnedWith must hold a sword although the engineer was built with empty hands.
        assertInstanceOf(SwordItem.class, engineer.spawnedWith.m_41720_());
        // The mixin config must list SiegeEngineerEntityMixin in an array after the mixin package;
        // (?s) lets the dots cross lines.
        assertTrue(new String(getClass().getResourceAsStream("/efrecruits.mixins.json").readAllBytes())
                .matches("(?s).*\"com.example.efrecruits.mixin\".*\\[\"SiegeEngineerEntityMixin\"].*"));
    }

    @Test
    void fistBowAndCrossbowUseTheFistCombo() throws Exception {
        var fist = patch(new Item()).getHoldingItemWeaponMotionBuilder();
        var series = Iterables.getOnlyElement(fist.series);
        assertEquals(List.of(100f, true, true), List.of(series.weight, series.canBeInterrupted, series.looping));
        assertEquals(List.of(FIST_AUTO1, FIST_AUTO2, FIST_AUTO3), series.behaviors.stream().map(b -> b.animation).toList());
        series.behaviors.forEach(b -> assertEquals(List.of(0.0, 5.0), List.of(b.minDistance, b.maxDistance)));
        // assertSame: bow and crossbow must get the fist's very builder, not a copy.
        assertSame(fist, patch(new BowItem()).getHoldingItemWeaponMotionBuilder());
        assertSame(fist, patch(new CrossbowItem()).getHoldingItemWeaponMotionBuilder());
        assertEquals(List.of(), patch(new SwordItem()).getHoldingItemWeaponMotionBuilder().series);
    }

    @Test
    void joiningSwapsTheMeleeGoalAndAddsAttackAndChasing() throws Exception {
        // Patches 0 and 3 hold nothing, 1 a bow, 2 an axe; patch 3 loses every goal before
        // joining.
        var patches = List.of(patch(new Item()), patch(new BowItem()), patch(new AxeItem()), patch(new Item()));
        Goal ownMelee = goals(patches.get(0)).get(2);
        patches.get(3).getOriginal().f_21345_.m_148105_().clear();
        patches.forEach(RecruitEntityPatch::joinWorld);
        var goals = goals(patches.get(0));
        var melee = (RecruitMeleeAttackGoal) goals.get(2);
        assertNotSame(ownMelee, melee);
        // The recruit is built with speed 1.2 and range 10.0, so these values prove the swap.
        assertEquals(List.of(1.05, 5.0), List.of(melee.speedModifier, melee.range));
        assertInstanceOf(AnimatedAttackGoal.class, goals.get(0));
        assertInstanceOf(TargetChasingGoal.class, goals.get(1));
        // A bow gets attack but no chasing, an axe chasing but no attack, and the emptied recruit
        // both but no melee goal back.
        assertEquals(List.of(Set.of(0, 2), Set.of(1, 2), Set.of(0, 1)), patches.subList(1, 4).stream().map(p -> goals(p).keySet()).toList());
    }

    @Test
    void attackGoalDrawsASwordAndStrikesWithinReach() throws Exception {
        RecruitEntityPatch patch = patch(new Item());
        AbstractRecruitEntity recruit = patch.getOriginal();
        recruit.inventory.add(new ItemStack(new SwordItem()));
        patch.joinWorld();
        Goal attack = goals(patch).get(0);
        assertFalse(attack.m_8036_() || recruit.m_21205_().m_41720_() instanceof SwordItem);
        recruit.target = RECRUIT.get().create(null);
        // At distance 4 the goal refuses, yet the check has already drawn the sword into the main
        // hand.
        recruit.target.position = new Vec3(4, 0, 0);
        assertFalse(attack.m_8036_());
        assertInstanceOf(SwordItem.class, recruit.m_21205_().m_41720_());
        // At distance 2 it can run, and one m_8037_ plays FIST_AUTO1.
        recruit.target.position = new Vec3(2, 0, 0);
        assertTrue(attack.m_8036_());
        attack.m_8037_();
        assertEquals(FIST_AUTO1, patch.getAnimator().playing);
    }

    @Test
    void onlyAShieldInUseBlocks() throws Exception {
        RecruitEntityPatch patch = patch(new SwordItem());
        patch.getOriginal().hands.put(OFF_HAND, new ItemStack(new ShieldItem()));
        // The shield stays in the off hand; only usedHand changes, null meaning no hand in use.
        for (var hand : Arrays.asList(OFF_HAND, MAIN_HAND, null)) {
            patch.getOriginal().usedHand = hand;
            patch.updateMotion(false);
            assertEquals(hand == OFF_HAND ? LivingMotions.BLOCK_SHIELD : LivingMotions.IDLE, patch.currentCompositeMotion);
        }
    }

    @Test
    void animatorMapsTheLivingMotionsToBipedAnimations() throws Exception {
        // EnumMap values follow LivingMotions order, so RUN and CHASE share BIPED_RUN and
        // BLOCK_SHIELD gives BIPED_BLOCK.
        assertEquals(List.of(BIPED_IDLE, BIPED_WALK, BIPED_RUN, BIPED_RUN, BIPED_FALL, BIPED_MOUNT, BIPED_DEATH, BIPED_JUMP,
                BIPED_SLEEPING, BIPED_DRINK, BIPED_EAT, BIPED_BLOCK), List.copyOf(patch(new Item()).getAnimator().livingAnimations.values()));
    }
}
