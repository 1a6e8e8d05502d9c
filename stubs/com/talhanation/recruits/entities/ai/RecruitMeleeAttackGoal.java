// Stand-in for Villager Recruits' melee attack goal.
package com.talhanation.recruits.entities.ai;

import com.talhanation.recruits.entities.AbstractRecruitEntity;

import net.minecraft.world.entity.ai.goal.Goal;

public class RecruitMeleeAttackGoal extends Goal {
    public final double speedModifier;
    public final double range;

    /**
     * Only stores them; the real goal attacks.
     */
    public RecruitMeleeAttackGoal(AbstractRecruitEntity recruit, double speedModifier, double range) {
        this.speedModifier = speedModifier;
        this.range = range;
    }
}
