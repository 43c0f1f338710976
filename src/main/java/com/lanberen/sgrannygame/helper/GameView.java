/*
 * Draws the game purely from its fields. The mover task posts itself again every interval
 * milliseconds on the main thread. It starts when the view is attached and is removed when the
 * view is detached. Each run moves the target, advances a flying ball, checks for a hit or for the
 * ball leaving the screen, then asks for a redraw. A touch only sets isShooting, and the next run
 * starts the flight.
 */
package com.lanberen.sgrannygame.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lanberen.sgrannygame.R;

/**
 * The shoot-goal game: a target moves left and right across the upper part of the screen, and a
 * tap shoots the ball straight up from the bottom centre. A hit scores one point.
 */
public class GameView extends View {

    Bitmap background, target;
    /**
     * Animation frames of the ball; a flying ball cycles through them as frame % 4, and a waiting
     * ball shows the first frame.
     */
    Bitmap[] ball = new Bitmap[4];
    Paint paint = new Paint();
    Handler mHandler = new Handler();
    /**
     * Delay in milliseconds between two moves.
     */
    int interval = 30;
    /**
     * Left edge of the target, in pixels.
     */
    int targetX = 0;
    /**
     * The target moves right while this is 1 and left while it is -1.
     */
    int targetDirection = 1;
    /**
     * How far the ball has flown up from its start. Zero while it waits at the start.
     */
    int ballFlown = 0;
    boolean isShooting = false;
    /**
     * Moves counted in the current shot; it picks the ball frame and is reset with the ball.
     */
    int frame = 0;
    int score = 0;

    public GameView(Context context) {
        super(context);
        background = BitmapFactory.decodeResource(getResources(), R.drawable.shoot_bg);
        target = BitmapFactory.decodeResource(getResources(), R.drawable.shoot_target);
        ball[0] = BitmapFactory.decodeResource(getResources(), R.drawable.shoot1);
        ball[1] = BitmapFactory.decodeResource(getResources(), R.drawable.shoot2);
        ball[2] = BitmapFactory.decodeResource(getResources(), R.drawable.shoot3);
        ball[3] = BitmapFactory.decodeResource(getResources(), R.drawable.shoot4);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
    }

    // Sizes follow the view: the target is a quarter of its width, the ball an eighth.
    Rect targetRect() {
        // On an 800 by 1200 view, the target is 200 by 100 pixels with its top at 200.
        int width = getWidth() / 4;
        int top = getHeight() / 6;
        return new Rect(targetX, top, targetX + width, top + width / 2);
    }

    Rect ballRect() {
        int size = getWidth() / 8;
        int left = (getWidth() - size) / 2;
        // The ball rests one ball-height above the bottom and rises by ballFlown; on an 800 by
        // 1600 view, its size is 100 and its top starts at 1400.
        int top = getHeight() - size * 2 - ballFlown;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), null);
        canvas.drawBitmap(target, null, targetRect(), null);
        canvas.drawBitmap(ball[isShooting ? frame % ball.length : 0], null, ballRect(), null);
        canvas.drawText(getContext().getString(R.string.score) + score, 20, 60, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One shot at a time: a tap while the ball flies is ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isShooting) {
            isShooting = true;
        }
        return true;
    }

    Runnable mover = new Runnable() {
        @Override
        public void run() {
            // Parsed as (direction * width) / 80, which is 10 pixels per move either way on an
            // 800-pixel-wide view.
            targetX += targetDirection * getWidth() / 80;
            // The direction flips once the target touches or passes an edge; it is checked after
            // the move, using the same width that targetRect draws.
            if (targetX <= 0 || targetX + targetRect().width() >= getWidth()) {
                targetDirection = -targetDirection;
            }
            if (isShooting) {
                // The ball rises a tenth of the height per move. On an 800 by 1600 view, its
                // bottom is 1500 - ballFlown, so after ten moves it is below 0 and the ball is
                // reset.
                ballFlown += getHeight() / 10;
                frame++;
                // A hit is checked before the exit test, so a ball touching the target scores even
                // on its last move.
                if (Rect.intersects(ballRect(), targetRect())) {
                    score++;
                    resetBall();
                } else if (ballRect().bottom < 0) {
                    resetBall();
                }
            }
            invalidate();
            // Posting again keeps the loop alive; only onDetachedFromWindow ends it.
            mHandler.postDelayed(mover, interval);
        }
    };

    void resetBall() {
        isShooting = false;
        ballFlown = 0;
        frame = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loop starts only once the view is in a window, where getWidth and getHeight are set.
        mHandler.post(mover);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending run stops both the moves and the redraws after detach.
        mHandler.removeCallbacks(mover);
        super.onDetachedFromWindow();
    }
}
