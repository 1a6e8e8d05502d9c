// Stand-in for Epic Fight's humanoid mob patch: its weapon motions, its animator and its AI set-up.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.*;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.*;

import yesman.epicfight.api.animation.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem.*;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors.Builder;

public class HumanoidMobPatch<T extends PathfinderMob> {
    /** The parent's own weapon motion, for FIST and SWORD. */
    public static final Builder<HumanoidMobPatch<?>> HUMANOID_MOTION = new Builder<>();
    protected final Map<WeaponCategories, Map<Styles, Builder<HumanoidMobPatch<?>>>> weaponAttackMotions = new HashMap<>();
    public LivingMotions currentCompositeMotion;
    protected T original;
    private final Animator animator = new Animator();

    public HumanoidMobPatch(Factions faction) {
        setWeaponMotions();
    }

    protected void setWeaponMotions() {
        weaponAttackMotions.put(WeaponCategories.FIST, Map.of(Styles.COMMON, HUMANOID_MOTION));
        weaponAttackMotions.put(WeaponCategories.SWORD, Map.of(Styles.COMMON, HUMANOID_MOTION));
    }

    public void attach(T entity) {
        original = entity;
        initAnimator(animator);
    }

    public void joinWorld() {
        initAI();
    }

    protected void initAI() {
        Item item = original.m_21205_().m_41720_();
        setAIAsInfantry(item instanceof BowItem || item instanceof CrossbowItem);
    }

    public void setAIAsInfantry(boolean holdingRangedWeapon) {
    }

    public void initAnimator(Animator animator) {
    }

    /** The COMMON weapon motion of the main-hand item's weapon category, or null when there is none. */
    public Builder<HumanoidMobPatch<?>> getHoldingItemWeaponMotionBuilder() {
        Item item = original.m_21205_().m_41720_();
        Map<Styles, Builder<HumanoidMobPatch<?>>> motions = weaponAttackMotions.get(
                item instanceof SwordItem ? WeaponCategories.SWORD : item instanceof AxeItem ? WeaponCategories.AXE
                : item instanceof BowItem ? WeaponCategories.BOW : item instanceof CrossbowItem ? WeaponCategories.CROSSBOW
                : WeaponCategories.FIST);
        return motions == null ? null : motions.get(Styles.COMMON);
    }

    public void commonAggressiveRangedMobUpdateMotion(boolean considerInaction) {
        currentCompositeMotion = LivingMotions.IDLE;
    }

    public T getOriginal() {
        return original;
    }

    public Animator getAnimator() {
        return animator;
    }
}
