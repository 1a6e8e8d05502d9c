// Stand-in for Epic Fight's humanoid mob patch.
package yesman.epicfight.world.capabilities.entitypatch;

import static yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories.*;

import java.util.*;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.*;

import yesman.epicfight.api.animation.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem.*;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors.Builder;

public class HumanoidMobPatch<T extends PathfinderMob> {
    protected final Map<WeaponCategories, Map<Styles, Builder<HumanoidMobPatch<?>>>> weaponAttackMotions = new HashMap<>();
    public LivingMotions currentCompositeMotion;
    protected T original;
    private final Animator animator = new Animator();

    /**
     * Faction is ignored; Epic Fight's patch keeps it.
     */
    public HumanoidMobPatch(Factions faction) { setWeaponMotions(); }

    protected void setWeaponMotions() {
        Map<Styles, Builder<HumanoidMobPatch<?>>> motion = Map.of(Styles.COMMON, new Builder<>());
        weaponAttackMotions.put(FIST, motion);
        weaponAttackMotions.put(SWORD, motion);
    }

    public void attach(T entity) {
        original = entity;
        initAnimator(animator);
    }

    public void joinWorld() { initAI(); }

    protected void initAI() {
        Item item = original.m_21205_().m_41720_();
        setAIAsInfantry(item instanceof BowItem || item instanceof CrossbowItem);
    }

    /**
     * Empty here; Epic Fight's adds attack and chasing goals.
     */
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
    }

    public void initAnimator(Animator animator) {
    }

    /** The COMMON weapon motion of the main-hand item's weapon category, or null when there is none. */
    public Builder<HumanoidMobPatch<?>> getHoldingItemWeaponMotionBuilder() {
        Item item = original.m_21205_().m_41720_();
        Map<Styles, Builder<HumanoidMobPatch<?>>> motions = weaponAttackMotions.get(item instanceof SwordItem ? SWORD
                : item instanceof AxeItem ? AXE : item instanceof BowItem ? BOW : item instanceof CrossbowItem ? CROSSBOW : FIST);
        return motions == null ? null : motions.get(Styles.COMMON);
    }

    public void commonAggressiveRangedMobUpdateMotion(boolean considerInaction) {
        // Always IDLE here, unlike Epic Fight's, which looks at the mob's state.
        currentCompositeMotion = LivingMotions.IDLE;
    }

    public T getOriginal() { return original; }

    public Animator getAnimator() { return animator; }
}
