// Stand-in for Minecraft's goal held with its priority.
package net.minecraft.world.entity.ai.goal;

/**
 * Goals are equal here by priority and goal; Minecraft compares the goal alone.
 */
public record WrappedGoal(int priority, Goal goal) {
    public Goal m_26015_() { return goal; }
}
