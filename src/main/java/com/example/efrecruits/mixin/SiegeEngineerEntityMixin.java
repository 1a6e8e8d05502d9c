package com.example.efrecruits.mixin;

import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.entities.SiegeEngineerEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Replaces the Siege Engineer's spawn finalisation with the plain recruit setup:
 * the parent's finalisation, default equipment and {@code initSpawn()}.
 */
@Mixin(SiegeEngineerEntity.class)
public abstract class SiegeEngineerEntityMixin extends AbstractRecruitEntity {

    /**
     * Required only so the class compiles against its superclass; Mixin never runs this
     * constructor.
     */
    protected SiegeEngineerEntityMixin(EntityType<? extends AbstractRecruitEntity> entityType,
                                       Level level) {
        super(entityType, level);
    }

    /**
     * Overwrite replaces the whole target body, so the name and parameter list must match it
     * exactly or the mixin fails to apply.
     */
    @Override
    @Overwrite
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty,
                                  MobSpawnType reason, SpawnGroupData spawnData,
                                  CompoundTag dataTag) {
        // Run the parent initialisation, then equip the default gear and finish the recruit spawn.
        SpawnGroupData result = super.m_6518_(world, difficulty, reason, spawnData, dataTag);

        // Runs after the parent call, so this equipment is applied on top of anything the parent
        // finalisation set.
        this.m_213945_(this.m_217043_(), difficulty);
        // Comes last so it sees the equipment already in place.
        this.initSpawn();

        // Hands back the parent's group data unchanged.
        return result;
    }

}
