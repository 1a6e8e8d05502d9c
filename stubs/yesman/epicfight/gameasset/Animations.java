// Stand-in for Epic Fight's animations, each by its name.
package yesman.epicfight.gameasset;

public enum Animations {
    FIST_AUTO1, FIST_AUTO2, FIST_AUTO3, BIPED_IDLE, BIPED_WALK, BIPED_RUN, BIPED_FALL, BIPED_MOUNT, BIPED_DEATH,
    BIPED_JUMP, BIPED_SLEEPING, BIPED_DRINK, BIPED_EAT, BIPED_BLOCK
}
