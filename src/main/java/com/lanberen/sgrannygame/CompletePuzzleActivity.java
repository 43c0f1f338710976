/*
 * Reads the picture at assets img/ plus the "assetName" extra and shows it scaled to the screen
 * width. It cuts a copy of the same size into a 3 by 3 grid of pieces and drops them at random
 * spots on the board. Each piece gets its own PieceMover, which snaps it home and counts it. When
 * the count reaches the number of pieces, the interstitial is shown if it is loaded; otherwise the
 * games screen opens as a fresh task. If the picture cannot be read, a toast shows the error and
 * the screen closes.
 */
package com.lanberen.sgrannygame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.sgrannygame.helper.Ads;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Puzzle screen: the picture named by the "assetName" extra lies faintly on the board, and its
 * pieces lie scattered over it, to be dragged back to their places.
 */
public class CompletePuzzleActivity extends AppCompatActivity {

    /**
     * The picture is cut into noOfBlock by noOfBlock pieces.
     */
    int noOfBlock = 3;
    /**
     * Pieces in row-major order: index = row * noOfBlock + column, so index 4 is the middle piece.
     */
    ArrayList<ImageView> pieces = new ArrayList<>();
    /**
     * Goes up once per piece, because a snapped piece loses its touch listener.
     */
    int placedPieces = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_puzzle);
        Ads.showBannerAd(this, findViewById(R.id.ad_layout));
        Bitmap picture;
        try (InputStream stream = getAssets().open("img/" + getIntent().getStringExtra("assetName"))) {
            picture = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            finish();
            // Return at once: picture is unassigned, so the layout code below must not run.
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The board is as wide as the screen and keeps the picture's proportions.
        int boardWidth = displayMetrics.widthPixels;
        // Multiplying before dividing keeps the integer result close; a 1080-pixel-wide screen and
        // an 800 by 600 picture give 1080 * 600 / 800 = 810.
        int boardHeight = boardWidth * picture.getHeight() / picture.getWidth();
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageBitmap(picture);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(boardWidth, boardHeight));
        // Pieces are cut from the scaled copy, so their pixels and offsets match the board as
        // drawn.
        createPieces(Bitmap.createScaledBitmap(picture, boardWidth, boardHeight, true));
    }

    private void createPieces(Bitmap board) {
        RelativeLayout layout = findViewById(R.id.layout);
        // Integer division; any remainder pixels on the right and bottom edges belong to no piece.
        // 1080 / 3 = 360 and 810 / 3 = 270.
        int pieceWidth = board.getWidth() / noOfBlock;
        int pieceHeight = board.getHeight() / noOfBlock;
        Random random = new Random();
        for (int row = 0; row < noOfBlock; row++) {
            for (int column = 0; column < noOfBlock; column++) {
                ImageView piece = new ImageView(this);
                piece.setImageBitmap(Bitmap.createBitmap(board, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight));
                piece.setLayoutParams(new RelativeLayout.LayoutParams(pieceWidth, pieceHeight));
                // nextInt's bound is exclusive, so the +1 allows x from 0 to board width minus
                // piece width and keeps every piece fully over the board.
                piece.setX(random.nextInt(board.getWidth() - pieceWidth + 1));
                piece.setY(random.nextInt(board.getHeight() - pieceHeight + 1));
                // Home is the piece's cut offset. The tolerance is a quarter of the piece width,
                // 90 pixels for 360-wide pieces, and it is used on both axes.
                piece.setOnTouchListener(new PieceMover(column * pieceWidth, row * pieceHeight, pieceWidth / 4));
                pieces.add(piece);
                layout.addView(piece);
            }
        }
    }

    /**
     * Drags a piece with the finger. Let go within the tolerance of its own place, the piece snaps
     * there and no longer moves.
     */
    private class PieceMover implements View.OnTouchListener {
        private final int homeX, homeY, tolerance;
        /**
         * Gap between the finger and the piece's corner at touch-down; it keeps the piece from
         * jumping so that its corner sits under the finger.
         */
        private float offsetX, offsetY;

        PieceMover(int homeX, int homeY, int tolerance) {
            this.homeX = homeX;
            this.homeY = homeY;
            this.tolerance = tolerance;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so they do not shift as the piece moves
                    // under the finger.
                    offsetX = view.getX() - event.getRawX();
                    offsetY = view.getY() - event.getRawY();
                    // Draws the dragged piece above the others.
                    view.bringToFront();
                    break;
                case MotionEvent.ACTION_MOVE:
                    view.setX(event.getRawX() + offsetX);
                    view.setY(event.getRawY() + offsetY);
                    break;
                case MotionEvent.ACTION_UP:
                    // Both axes must be within tolerance. With home at (360, 270) and a drop at
                    // (400, 250), the gaps are 40 and 20, both at most 90, so the piece snaps.
                    if (Math.abs(view.getX() - homeX) <= tolerance && Math.abs(view.getY() - homeY) <= tolerance) {
                        view.setX(homeX);
                        view.setY(homeY);
                        // Removing the listener locks the piece and ensures it is counted only
                        // once.
                        view.setOnTouchListener(null);
                        placedPieces++;
                        if (placedPieces == pieces.size()) {
                            if (Ads.interstitialAd != null && Ads.interstitialAd.isReady()) {
                                Ads.interstitialAd.showAd();
                            } else {
                                startMainIntent();
                            }
                        }
                    }
                    break;
            }
            // Consuming every event keeps the MOVE and UP events of the gesture coming to this
            // piece.
            return true;
        }
    }

    //Clear the task and move to the games page
    private void startMainIntent() {
        startActivity(new Intent(this, GamesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
