/*
 * Static helpers that run card animations from resources: the flips use animator resources and the
 * zoom uses a view animation. Every call loads a new animator, so several cards can animate at
 * once without sharing state.
 */
package com.lanberen.sgrannygame.helper;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lanberen.sgrannygame.R;

/**
 * Card animations of the find-pair game.
 */
public class Animation {

    /**
     * Turns the view away on its vertical axis, then hides it.
     */
    public static void flipOutAnim(Context context, View view) {
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
        animator.setTarget(view);
        // Hiding the view in the end callback keeps it visible while it turns away.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Shows the view and turns it into sight on its vertical axis.
     */
    public static void flipInAnim(Context context, View view) {
        // The view is made visible first, so the turn-in can be seen from its first frame.
        view.setVisibility(View.VISIBLE);
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.flip_in);
        animator.setTarget(view);
        animator.start();
    }

    /**
     * Shrinks the view away. It is hidden at once; the running animation still draws it until it
     * ends.
     */
    public static void zoomOutAnim(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
        view.setVisibility(View.INVISIBLE);
    }
}
