/*
 * Drives the puzzle through real touch events: each test starts the screen from the games-screen
 * card so that the "assetName" extra is real, then drags pieces with drag. The tests cover a snap
 * and lock, a drop that stays movable, and the end of the game after the last piece.
 */
package com.lanberen.sgrannygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletePuzzleActivityTest {
    private CompletePuzzleActivity activity;

    @Before
    public void start() {
        GamesActivity games = Robolectric.setupActivity(GamesActivity.class);
        games.findViewById(R.id.complete_img_card).performClick();
        activity = Robolectric.buildActivity(CompletePuzzleActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
    }

    /**
     * The touch starts 5 pixels inside the piece and ends 5 pixels past the target, so
     * PieceMover's offset of -5 leaves the piece exactly at (toX, toY).
     */
    private void drag(ImageView piece, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, piece.getX() + 5, piece.getY() + 5, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX + 5, toY + 5, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX + 5, toY + 5, 0));
    }

    @Test
    public void pieceDroppedNearItsPlaceSnapsAndLocks() {
        // Index 4 is row 1, column 1, so its home is (width, height).
        ImageView piece = activity.pieces.get(4);
        int width = piece.getLayoutParams().width;
        // Dropping it 8 pixels off on each axis is within the quarter-width tolerance when pieces
        // are at least 32 pixels wide.
        drag(piece, width + 8, piece.getLayoutParams().height - 8);
        assertEquals(width, piece.getX(), 0);
        assertEquals(piece.getLayoutParams().height, piece.getY(), 0);
        // The snapped piece has no listener any more, so this drag does not move it.
        drag(piece, 0, 0);
        assertEquals(width, piece.getX(), 0);
    }

    @Test
    public void pieceDroppedFarAwayStaysMovable() {
        ImageView piece = activity.pieces.get(0);
        // Piece 0's home is (0, 0); a drop at (200, 200) is expected to be beyond its tolerance.
        drag(piece, 200, 200);
        assertEquals(200, piece.getX(), 0);
        drag(piece, 100, 50);
        assertEquals(100, piece.getX(), 0);
        assertEquals(50, piece.getY(), 0);
    }

    @Test
    public void placingEveryPieceEndsTheGame() {
        for (int i = 0; i < activity.pieces.size(); i++) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            ImageView piece = activity.pieces.get(i);
            // i % 3 and i / 3 give column and row, matching the order createPieces uses, so every
            // piece lands exactly home.
            drag(piece, i % 3 * piece.getLayoutParams().width, i / 3 * piece.getLayoutParams().height);
        }
        // With no interstitial ready, the last snap opens the games screen.
        Intent games = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), games.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, games.getFlags());
    }
}
