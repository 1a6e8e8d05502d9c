// Stand-in for Minecraft's mob, with what it takes from Entity, LivingEntity and Mob.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;

public class PathfinderMob {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final Random random = new Random();
    public Vec3 position = new Vec3(0, 0, 0);
    public PathfinderMob target;
    public InteractionHand usedHand;

    /**
     * Ignores both; Minecraft's entity keeps type and level.
     */
    protected PathfinderMob(EntityType<?> type, Level level) {
    }

    public Vec3 m_20182_() { return position; }

    public float m_20270_(PathfinderMob other) {
        Vec3 a = position, b = other.position;
        return (float) Math.hypot(Math.hypot(a.x() - b.x(), a.y() - b.y()), a.z() - b.z());
    }

    public PathfinderMob m_5448_() { return target; }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public boolean m_6117_() { return usedHand != null; }

    public InteractionHand m_7655_() { return usedHand; }

    public Random m_217043_() { return random; }

    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty,
                                  MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // Just returns the data; Minecraft's mob also sets handedness here.
        return spawnData;
    }

    /** Gives the default equipment, a sword in the main hand. */
    protected void m_213945_(Random random, DifficultyInstance difficulty) {
        // Always a sword; Minecraft's mob gives random armour instead.
        hands.put(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem()));
    }
}
