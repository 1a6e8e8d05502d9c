/*
 * Epic Fight humanoid renderer for every recruit type, created per entity type by
 * CompatClientEvents from the event's context and the BIPED mesh; it adds nothing beyond the
 * generic types it fixes.
 */
package com.example.efrecruits.compat;

import com.talhanation.recruits.client.render.RecruitHumanRenderer;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;

public class RecruitEntityPatchRenderer extends PHumanoidRenderer<AbstractRecruitEntity, RecruitEntityPatch, HumanoidModel<AbstractRecruitEntity>, RecruitHumanRenderer, HumanoidMesh> {
    public RecruitEntityPatchRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
        // Meshes.BIPED matches the BIPED armature that CompatEvents registers for the same entity
        // types.
        super(Meshes.BIPED, context, entityType);
    }
}
