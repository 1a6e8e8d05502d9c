/*
 * Epic Fight humanoid mob patch for recruit entities, placed in the VILLAGER faction.
 * setWeaponMotions maps fist, bow and crossbow weapons to one looping three-hit fist combo. initAI
 * swaps the recruit's own RecruitMeleeAttackGoal for a new instance at priority 2. setAIAsInfantry
 * adds an animated attack goal at priority 0, which switches to a sword or axe and only starts
 * when the target is at most 2.5 away, and adds a chasing goal at priority 1 for non-ranged
 * holders. updateMotion reports shield blocking, and initAnimator binds biped animations to the
 * matching living motions.
 */
package com.example.efrecruits.compat;

import com.example.efrecruits.EFRecruitsCompat;
import com.google.common.collect.ImmutableMap;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.ai.RecruitMeleeAttackGoal;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.ToolActions;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

/**
 * Wrapper Epic Fight autour d'un recruit.
 */
public class RecruitEntityPatch extends HumanoidMobPatch<AbstractRecruitEntity> {

    /**
     * One series of weight 100 that can be interrupted and loops FIST_AUTO1, FIST_AUTO2 and
     * FIST_AUTO3 in order, each allowed while the target is between 0 and 5 away. The static
     * builder is shared by every patch, and each goal calls build(this) on it separately.
     */
    private static final CombatBehaviors.Builder<HumanoidMobPatch<?>> RECRUIT_FIST_COMBO = CombatBehaviors
            .<HumanoidMobPatch<?>>builder()
            .newBehaviorSeries(CombatBehaviors.BehaviorSeries.builder()
                    .weight(100f)
                    .canBeInterrupted(true)
                    .looping(true)
                    .nextBehavior(CombatBehaviors.Behavior.builder()
                            .animationBehavior(Animations.FIST_AUTO1)
                            .withinDistance(0.0, 5.0))
                    .nextBehavior(CombatBehaviors.Behavior.builder()
                            .animationBehavior(Animations.FIST_AUTO2)
                            .withinDistance(0.0, 5.0))
                    .nextBehavior(CombatBehaviors.Behavior.builder()
                            .animationBehavior(Animations.FIST_AUTO3)
                            .withinDistance(0.0, 5.0)));

    /**
     * The constructor takes no entity, which fits the RecruitEntityPatch::new supplier registered
     * in CompatEvents; the wrapped recruit is reached later through original.
     */
    public RecruitEntityPatch() {
        super(Factions.VILLAGER);
    }

    @Override
    protected void setWeaponMotions() {
        // super runs first, so the puts below replace any FIST, BOW or CROSSBOW entries it set; a
        // Map put keeps only the last value for a key.
        super.setWeaponMotions();

        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.FIST,
                ImmutableMap.of(CapabilityItem.Styles.COMMON, RECRUIT_FIST_COMBO));

        //BOW and CROSSBOW use the same anims as FIST.
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.BOW,
                ImmutableMap.of(CapabilityItem.Styles.COMMON, RECRUIT_FIST_COMBO));
        this.weaponAttackMotions.put(CapabilityItem.WeaponCategories.CROSSBOW,
                ImmutableMap.of(CapabilityItem.Styles.COMMON, RECRUIT_FIST_COMBO));
    }

    @Override
    protected void initAI() {
        super.initAI();

        // Scans the goals now in f_21345_, unwrapping each WrappedGoal, for the first
        // RecruitMeleeAttackGoal; the result is null when there is none.
        Goal nativeMeleeGoal = original.f_21345_.m_148105_().stream()
                .map(WrappedGoal::m_26015_)
                .filter(g -> g instanceof RecruitMeleeAttackGoal)
                .findFirst()
                .orElse(null);

        // The replacement happens only when such a goal was found, so a recruit without one gets
        // no new melee goal here.
        if (nativeMeleeGoal != null) {
            original.f_21345_.m_25363_(nativeMeleeGoal);
            // Remplace l'attaque native par une nouvelle en priorite 2
            original.f_21345_.m_25352_(2, new RecruitMeleeAttackGoal(original, 1.05, 5.0));
        }
    }

    /**
     * Surcharge de {@link HumanoidMobPatch#setAIAsInfantry} de base.
     */
    @Override
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        // builder is whatever getHoldingItemWeaponMotionBuilder returns for the held item. When it
        // is null, no animated goal is added and only the chasing goal below can be.
        CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = this.getHoldingItemWeaponMotionBuilder();

        EFRecruitsCompat.LOGGER.info("[DEBUG] setAIAsInfantry appele - holdingRangedWeapon={}, builder={}, item={}",
                holdingRangedWeapon,
                builder != null ? "present" : "NULL",
                original.m_21205_());

        if (builder != null) {
            AnimatedAttackGoal<HumanoidMobPatch<?>> animatedAttackGoal = new AnimatedAttackGoal<HumanoidMobPatch<?>>(this, builder.build(this)) {
                {
                    this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
                }

                // The result is true only when the base check passes, a target from m_5448_()
                // exists and the distance is at most 2.5. For example, base true at distance 3.0
                // gives false. The main-hand switch to a sword or axe happens whenever the base
                // check passes, even if the distance test then fails.
                @Override
                public boolean m_8036_() {
                    boolean baseResult = super.m_8036_();
                    if (baseResult) {
                        original.switchMainHandItem((itemStack) -> itemStack.m_41720_() instanceof SwordItem || itemStack.m_41720_() instanceof AxeItem);
                    }
                    // -1 only marks a missing target in the log; the null check on the next line
                    // keeps it from passing the 2.5 test.
                    double distance = original.m_5448_() != null ? original.m_20270_(original.m_5448_()) : -1;
                    boolean result = baseResult && original.m_5448_() != null && distance <= 2.5;
                    EFRecruitsCompat.LOGGER.info("[DEBUG] AnimatedAttackGoal.canUse() = {} (base={}), distance={}, selfPos={}, target={}",
                            result, baseResult, distance,
                            original.m_20182_(),
                            original.m_5448_());
                    return result;
                }

                @Override
                public void m_8037_() {
                    // hasActivatedMove is read before super.m_8037_, so the log can show whether
                    // that call changed it.
                    boolean hadActivatedMoveBefore = combatBehaviors.hasActivatedMove();
                    super.m_8037_();

                    EFRecruitsCompat.LOGGER.info("[DEBUG] AnimatedAttackGoal.tick() - hasActivatedMove avant={}, apres={}, distance={}",
                            hadActivatedMoveBefore,
                            combatBehaviors.hasActivatedMove(),
                            original.m_5448_() != null ? original.m_20270_(original.m_5448_()) : "N/A");
                }
            };

            // Priority 0 puts this goal ahead of the chasing goal at 1 and the replacement melee
            // goal at 2 from initAI; in Minecraft's goal selector, lower numbers take precedence.
            original.f_21345_.m_25352_(0, animatedAttackGoal);
        }

        // Ranged holders get no TargetChasingGoal, so this goal never pulls them toward their
        // target.
        if (!holdingRangedWeapon) {
            original.f_21345_.m_25352_(1, new TargetChasingGoal(this, this.getOriginal(), 1.0D, true));
        }
    }


    /**
     * Starts from the base aggressive ranged motion update. It then overrides
     * currentCompositeMotion with BLOCK_SHIELD when m_6117_() is true and the item in the hand
     * given by m_7655_() supports SHIELD_BLOCK; any other used item keeps the base composite
     * motion.
     */
    public void updateMotion(boolean considerInaction) {
        super.commonAggressiveRangedMobUpdateMotion(considerInaction);

        if (original.m_6117_()) {
            ItemStack usedItem = original.m_21120_(original.m_7655_());
            if (usedItem.m_41720_().canPerformAction(usedItem, ToolActions.SHIELD_BLOCK)) {
                this.currentCompositeMotion = LivingMotions.BLOCK_SHIELD;
            }
        }
    }

    @Override
    public void initAnimator(Animator animator) {
        // super runs first, and the calls after it map each living motion to a biped animation,
        // with CHASE reusing BIPED_RUN. The BLOCK_SHIELD entry pairs with the composite motion
        // that updateMotion sets.
        super.initAnimator(animator);
        animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, Animations.BIPED_WALK);
        animator.addLivingAnimation(LivingMotions.RUN, Animations.BIPED_RUN);
        animator.addLivingAnimation(LivingMotions.CHASE, Animations.BIPED_RUN);
        animator.addLivingAnimation(LivingMotions.FALL, Animations.BIPED_FALL);
        animator.addLivingAnimation(LivingMotions.MOUNT, Animations.BIPED_MOUNT);
        animator.addLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH);
        animator.addLivingAnimation(LivingMotions.JUMP, Animations.BIPED_JUMP);
        animator.addLivingAnimation(LivingMotions.SLEEP, Animations.BIPED_SLEEPING);
        animator.addLivingAnimation(LivingMotions.DRINK, Animations.BIPED_DRINK);
        animator.addLivingAnimation(LivingMotions.EAT, Animations.BIPED_EAT);
        animator.addLivingAnimation(LivingMotions.BLOCK_SHIELD, Animations.BIPED_BLOCK);
    }

}
