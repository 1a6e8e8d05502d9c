// Stand-in for Epic Fight's combat behaviours.
package yesman.epicfight.world.entity.ai.goal;

import java.util.*;

import yesman.epicfight.gameasset.Animations;

/**
 * Holds the behaviour series together with the running series and its next step index, which
 * AnimatedAttackGoal advances; weight and canBeInterrupted are stored but never read here.
 */
public class CombatBehaviors<T> {
    final List<BehaviorSeries.Builder> series;
    BehaviorSeries.Builder running;
    int next;

    CombatBehaviors(List<BehaviorSeries.Builder> series) {
        this.series = series;
    }

    public static <T> Builder<T> builder() { return new Builder<>(); }

    public boolean hasActivatedMove() { return running != null; }

    public static class Builder<T> {
        public final List<BehaviorSeries.Builder> series = new ArrayList<>();

        public Builder<T> newBehaviorSeries(BehaviorSeries.Builder behaviorSeries) { series.add(behaviorSeries); return this; }

        /**
         * The mobpatch argument is ignored in this stub; only the series list is kept.
         */
        public CombatBehaviors<T> build(T mobpatch) { return new CombatBehaviors<>(series); }
    }

    public static class BehaviorSeries {
        public static Builder builder() { return new Builder(); }

        public static class Builder {
            public final List<Behavior.Builder> behaviors = new ArrayList<>();
            public float weight;
            public boolean canBeInterrupted;
            public boolean looping;

            public Builder weight(float weight) { this.weight = weight; return this; }

            public Builder canBeInterrupted(boolean canBeInterrupted) { this.canBeInterrupted = canBeInterrupted; return this; }

            public Builder looping(boolean looping) { this.looping = looping; return this; }

            public Builder nextBehavior(Behavior.Builder behavior) { behaviors.add(behavior); return this; }
        }
    }

    public static class Behavior {
        public static Builder builder() { return new Builder(); }

        public static class Builder {
            public Animations animation;
            public double minDistance;
            public double maxDistance;

            public Builder animationBehavior(Animations animation) { this.animation = animation; return this; }

            public Builder withinDistance(double minDistance, double maxDistance) {
                this.minDistance = minDistance;
                this.maxDistance = maxDistance;
                return this;
            }
        }
    }
}
