// Stand-in for Epic Fight's living motions.
package yesman.epicfight.api.animation;

public enum LivingMotions {
    IDLE, WALK, RUN, CHASE, FALL, MOUNT, DEATH, JUMP, SLEEP, DRINK, EAT, BLOCK_SHIELD
}
