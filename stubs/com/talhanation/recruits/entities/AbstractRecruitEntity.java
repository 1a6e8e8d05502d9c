// Stand-in for Villager Recruits' base recruit.
package com.talhanation.recruits.entities;

import com.talhanation.recruits.entities.ai.RecruitMeleeAttackGoal;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractRecruitEntity extends PathfinderMob {
    public final List<ItemStack> inventory = new ArrayList<>();
    public ItemStack spawnedWith;

    protected AbstractRecruitEntity(EntityType<? extends AbstractRecruitEntity> entityType, Level level) {
        super(entityType, level);
        f_21345_.m_25352_(2, new RecruitMeleeAttackGoal(this, 1.2, 10.0));
    }

    /** Swaps the main-hand item with the first inventory stack that passes the test. */
    public void switchMainHandItem(Predicate<ItemStack> test) {
        inventory.stream().filter(test).findFirst().ifPresent(stack -> {
            inventory.set(inventory.indexOf(stack), m_21205_());
            hands.put(InteractionHand.MAIN_HAND, stack);
        });
    }

    public void initSpawn() { spawnedWith = m_21205_(); }
}
