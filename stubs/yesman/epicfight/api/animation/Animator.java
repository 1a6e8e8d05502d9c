// Stand-in for Epic Fight's animator.
package yesman.epicfight.api.animation;

import java.util.*;

import yesman.epicfight.gameasset.Animations;

public class Animator {
    public final Map<LivingMotions, Animations> livingAnimations = new EnumMap<>(LivingMotions.class);
    public Animations playing;

    public void addLivingAnimation(LivingMotions livingMotion, Animations animation) {
        livingAnimations.put(livingMotion, animation);
    }
}
