// Stand-in for Epic Fight's animated attack goal.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class AnimatedAttackGoal<T extends HumanoidMobPatch<?>> extends Goal {
    protected final T mobpatch;
    protected final CombatBehaviors<T> combatBehaviors;

    public AnimatedAttackGoal(T mobpatch, CombatBehaviors<T> combatBehaviors) {
        this.mobpatch = mobpatch;
        this.combatBehaviors = combatBehaviors;
    }

    @Override
    public boolean m_8036_() { return mobpatch.getOriginal().m_5448_() != null; }

    /**
     * Goes on with the running series, or starts the first whose next behaviour holds the target's
     * distance, and plays that behaviour; after the last one the series ends, or starts over.
     */
    @Override
    public void m_8037_() {
        PathfinderMob mob = mobpatch.getOriginal();
        double distance = mob.m_20270_(mob.m_5448_());
        CombatBehaviors<T> run = combatBehaviors;
        if (run.running == null) {
            // Picks the first series in the list whose distance fits and ignores weight, unlike
            // Epic Fight, which draws randomly by weight.
            run.running = run.series.stream().filter(series -> series.behaviors.get(0).minDistance <= distance
                    && distance <= series.behaviors.get(0).maxDistance).findFirst().orElse(null);
        }
        if (run.running != null) {
            mobpatch.getAnimator().playing = run.running.behaviors.get(run.next++).animation;
            if (run.next == run.running.behaviors.size()) {
                run.next = 0;
                run.running = run.running.looping ? run.running : null;
            }
        }
    }
}
