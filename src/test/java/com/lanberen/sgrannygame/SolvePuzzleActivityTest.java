/*
 * Checks the match-three board through the activity's fields: candy holds the 25 cells in
 * row-major order, and each cell's tag is the tile it shows. Each test starts from a board with no
 * matches, changes tiles with setTile, then swipes or advances the looper by one check interval
 * with tick. The tests cover swaps, scoring, emptying and refilling, and whether the repeating
 * checker is stopped.
 */
package com.lanberen.sgrannygame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SolvePuzzleActivityTest {
    private ActivityController<SolvePuzzleActivity> controller;
    private SolvePuzzleActivity activity;

    /**
     * Lays out a board without three in a line: cell (row, column) gets tile (column + 2 row) % 4.
     */
    @Before
    public void start() {
        controller = Robolectric.buildActivity(SolvePuzzleActivity.class).setup();
        activity = controller.get();
        for (int i = 0; i < 25; i++) {
            // Side by side, cells differ by 1 mod 4, and one above the other by 2 mod 4, so no
            // three in a line match. Row 0 reads 0 1 2 3 0 and row 1 reads 2 3 0 1 2.
            setTile(i, (i % 5 + 2 * (i / 5)) % 4);
        }
        // The score is zeroed so each test counts only its own matches.
        activity.score = 0;
    }

    private void setTile(int cell, int tile) {
        // The tag has to be set along with the image, because tags() reads the tag.
        activity.candy.get(cell).setImageResource(activity.puzzleImg[tile]);
        activity.candy.get(cell).setTag(activity.puzzleImg[tile]);
    }

    private int[] tags() {
        int[] tags = new int[25];
        for (int i = 0; i < 25; i++) {
            tags[i] = (int) activity.candy.get(i).getTag();
        }
        return tags;
    }

    private void swipe(int cell, float dx, float dy) {
        View tile = activity.candy.get(cell);
        long time = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 50 + dx / 2, 50 + dy / 2, 0));
        // A 200-pixel drag, made through a halfway move, reaches the swipe distance along one axis
        // only.
        tile.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 50 + dx, 50 + dy, 0));
    }

    private void tick() {
        // Idling exactly one interval is meant to run the checker once.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(activity.interval));
    }

    @Test
    public void swipeSwapsWithNeighbourButNotOffTheBoard() {
        int[] before = tags();
        // Cell 6 swipes right and swaps with cell 7.
        swipe(6, 200, 0);
        assertEquals(before[7], tags()[6]);
        assertEquals(before[6], tags()[7]);
        // Cell 7 swipes up and swaps with cell 2, five cells back.
        swipe(7, 0, -200);
        assertEquals(before[6], tags()[2]);
        assertEquals(before[2], tags()[7]);

        int[] swapped = tags();
        // Cell 4 is at the right edge, 10 at the left, 1 in the top row and 22 in the bottom row,
        // so none of these swipes may change the board.
        swipe(4, 200, 0);
        swipe(10, -200, 0);
        swipe(1, 0, -200);
        swipe(22, 0, 200);
        assertArrayEquals(swapped, tags());
    }

    @Test
    public void rowOfThreeScoresAndTopRowRefills() {
        // Cells 0 to 2 become a row of three 1s.
        for (int cell = 0; cell < 3; cell++) setTile(cell, 1);
        tick();
        assertEquals(1, activity.score);
        assertEquals("Score: 1/20", ((TextView) activity.findViewById(R.id.score_txt)).getText().toString());
        // The emptied top-row cells must already be refilled after one tick.
        for (int cell = 0; cell < 5; cell++) assertNotEquals(activity.notCandy, tags()[cell]);
    }

    @Test
    public void columnOfThreeScoresEmptiesAndTilesAboveDrop() {
        // Cells 14, 19 and 24 are rows 2 to 4 of the last column.
        for (int cell = 14; cell < 25; cell += 5) setTile(cell, 3);
        int[] before = tags();
        tick();
        assertEquals(1, activity.score);
        assertEquals(activity.notCandy, tags()[24]);
        // After one tick, cell 24 is still empty and cell 14 holds what cell 4 held.
        assertEquals(before[4], tags()[14]);
        tick();
        assertEquals(before[4], tags()[19]);
        // After a second tick, cell 4's old tile is at 19 and cell 9's is at 24.
        assertEquals(before[9], tags()[24]);
    }

    @Test
    public void twentiethPointEndsGameAndStopsTick() {
        // One more match brings the score to 20.
        activity.score = 19;
        for (int cell = 0; cell < 3; cell++) setTile(cell, 1);
        tick();
        Intent games = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), games.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, games.getFlags());
        // The checker must no longer be queued after the game ends.
        assertFalse(activity.mHandler.hasCallbacks(activity.repeatChecker));
    }

    @Test
    public void leavingBeforeTwentyStopsTick() {
        // Leaving early must also remove the queued checker.
        controller.pause().stop().destroy();
        assertFalse(activity.mHandler.hasCallbacks(activity.repeatChecker));
    }
}
