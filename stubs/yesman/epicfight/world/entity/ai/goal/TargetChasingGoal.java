// Stand-in for Epic Fight's target chasing goal.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

/**
 * Every constructor argument is discarded in this stub, so no chasing settings are kept.
 */
public class TargetChasingGoal extends Goal {
    public TargetChasingGoal(HumanoidMobPatch<?> mobpatch, PathfinderMob mob, double speedModifier, boolean longMemory) {
    }
}
