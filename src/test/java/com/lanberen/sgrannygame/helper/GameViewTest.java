/*
 * Builds a ShootGoalActivity with Robolectric and drives its GameView by moving the main looper
 * forward one game interval at a time and sending a synthetic tap, then checks score and shooting
 * state after twenty more intervals.
 */
package com.lanberen.sgrannygame.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lanberen.sgrannygame.ShootGoalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    private GameView game;

    @Before
    public void start() {
        ShootGoalActivity activity = Robolectric.setupActivity(ShootGoalActivity.class);
        // The cast assumes the GameView is the first child of the content root and throws if
        // anything else comes first.
        game = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void tick() {
        // Moves the main looper's clock forward by game.interval and runs whatever falls due in
        // that time.
        shadowOf(game.getContext().getMainLooper()).idleFor(Duration.ofMillis(game.interval));
    }

    private void tap() {
        long time = SystemClock.uptimeMillis();
        // A down and an up with the same time form a tap with no duration.
        game.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private void flyOut() {
        for (int i = 0; i < 20; i++) tick();
    }

    @Test
    public void tapWhileTargetIsOverThePathScores() {
        while (game.targetRect().centerX() < game.ballRect().centerX()) tick();
        tap();
        flyOut();
        assertEquals(1, game.score);
        assertFalse(game.isShooting);
    }

    @Test
    public void tapThatMissesScoresNothingAndBallReturns() {
        // With a single tick, the target is expected to still be short of the ball's x when the
        // tap lands.
        tick();
        tap();
        flyOut();
        assertEquals(0, game.score);
        assertFalse(game.isShooting);
        assertEquals(0, game.ballFlown);
    }
}
