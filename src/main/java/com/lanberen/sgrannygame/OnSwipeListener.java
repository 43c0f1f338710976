/*
 * Turns touch events on a view into four swipe callbacks. The constructor wraps a private gesture
 * listener in a GestureDetector, onTouch passes every event to it, and onFling picks the dominant
 * axis and direction. The swipe hooks do nothing here, so subclasses override the ones they need.
 */
package com.lanberen.sgrannygame;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeListener implements View.OnTouchListener {

    /**
     * Created in the constructor, and every touch event given to onTouch goes through it.
     */
    public GestureDetector gestureDetector;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result becomes the touch listener's result. Since onDown returns true,
        // the down event is consumed and the view keeps sending the rest of the gesture.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum distance in pixels along the dominant axis, and minimum fling speed in pixels
         * per second, for a move to count as a swipe.
         */
        public static final int SWIPE_THRESHOLD = 100;
        public static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // For example, a fling from (0,0) to (150,40) at velocityX 300 gives diffX 150, which
            // beats diffY 40, exceeds both thresholds and is positive, so onSwipeRight runs. When
            // the two distances are equal, the vertical branch is used.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else {
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    return true;
                }
            }
            // Returned when the move is below either threshold, so no swipe hook runs and the
            // fling is reported as unhandled.
            return false;
        }
    }

    public OnSwipeListener(Context ctx){
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    /**
     * Package-private no-op hooks, called from onFling for each detected direction and meant to be
     * overridden.
     */
    void onSwipeRight() {
    }

    void onSwipeLeft() {
    }

    void onSwipeTop() {
    }

    void onSwipeBottom() {
    }

}
