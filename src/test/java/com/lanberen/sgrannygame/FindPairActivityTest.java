/*
 * Plays the find-pair screen through clicks on the card fronts and advances the main looper to let
 * the flip and zoom animations run. The tests expect a matched pair to turn up and then disappear
 * for good, and a mismatched pair to turn back down. They expect a third click to be ignored while
 * two cards are up, and the sixth pair to open the games screen as a fresh task.
 */
package com.lanberen.sgrannygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FindPairActivityTest {
    // The cards that setImages gives the same picture.
    private static final int[][] PAIRS = {{1, 9}, {2, 12}, {3, 8}, {4, 11}, {5, 7}, {6, 10}};

    private FindPairActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(FindPairActivity.class);
    }

    private View card(int card, String side) {
        // Looks up views by resource name, such as card9_front and card9_back, so cards are
        // addressed by number.
        return activity.findViewById(activity.getResources().getIdentifier("card" + card + side, "id", activity.getPackageName()));
    }

    private View front(int card) {
        return card(card, "_front");
    }

    private View back(int card) {
        return card(card, "_back");
    }

    private void click(int card) {
        front(card).performClick();
    }

    private void idle(long millis) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void twoEqualCardsTurnUpThenZoomAway() {
        click(1);
        click(9);
        // After 600 milliseconds the flip is expected to be done: back shown, front hidden.
        idle(600);
        for (int card : PAIRS[0]) {
            assertEquals(View.VISIBLE, back(card).getVisibility());
            assertEquals(View.INVISIBLE, front(card).getVisibility());
        }
        // A further 2000 milliseconds lets the matched pair zoom away; both faces are hidden and
        // the fronts take no more clicks.
        idle(2000);
        for (int card : PAIRS[0]) {
            assertEquals(View.INVISIBLE, back(card).getVisibility());
            assertEquals(View.INVISIBLE, front(card).getVisibility());
            assertFalse(front(card).isClickable());
        }
    }

    @Test
    public void twoDifferentCardsTurnDownAndThirdClickIsIgnored() {
        click(1);
        click(2);
        click(3);
        idle(600);
        // The third card did not turn, and its front is still clickable.
        assertEquals(View.INVISIBLE, back(3).getVisibility());
        assertTrue(front(3).isClickable());
        idle(2000);
        for (int card = 1; card <= 2; card++) {
            assertEquals(View.VISIBLE, front(card).getVisibility());
            assertEquals(View.INVISIBLE, back(card).getVisibility());
            assertTrue(front(card).isClickable());
        }
    }

    @Test
    public void sixthPairEndsTheGame() {
        for (int[] pair : PAIRS) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            click(pair[0]);
            click(pair[1]);
            // 2100 milliseconds lets each pair finish before the next clicks, so no click lands
            // while cards are turning.
            idle(2100);
        }
        Intent games = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), games.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, games.getFlags());
    }
}
