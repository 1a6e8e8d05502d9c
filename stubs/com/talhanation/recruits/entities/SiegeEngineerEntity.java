// Stand-in for Villager Recruits' Siege Engineer.
package com.talhanation.recruits.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SiegeEngineerEntity extends AbstractRecruitEntity {
    public SiegeEngineerEntity(EntityType<? extends AbstractRecruitEntity> entityType, Level level) {
        super(entityType, level);
    }
}
