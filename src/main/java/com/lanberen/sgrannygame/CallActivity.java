/*
 * Shows an incoming call with the picture id from the "picture" extra, falling back to character1,
 * and loops the ring tune until the user acts. Accepting swaps in the call tune, starts the timer
 * from zero and trades the answer buttons for the bottom bar. Declining or ending stops the sound
 * and finishes the screen. Every sound goes through playSound and stopSound, so at most one
 * MediaPlayer exists at a time, and onDestroy releases whatever is left.
 */
package com.lanberen.sgrannygame;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An incoming call from the chosen character: it rings until accepted or declined.
 */
public class CallActivity extends AppCompatActivity {
    /**
     * The player that is sounding now, or null once stopSound has run; tests read it directly.
     */
    MediaPlayer mediaPlayer;
    private TextView callStatusTxt;
    private Chronometer callTimer;
    private LinearLayout lytAnswer, lytBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        ImageView ivUserPic = findViewById(R.id.ivUserPic);
        callStatusTxt = findViewById(R.id.call_status_txt);
        callTimer = findViewById(R.id.call_timer);
        lytAnswer = findViewById(R.id.lyt_answer);
        lytBottom = findViewById(R.id.lyt_bottom);
        ivUserPic.setImageResource(getIntent().getIntExtra("picture", R.drawable.character1));

        playSound(R.raw.ringtune);
        // Only the ring loops: accepting creates a new player, which does not loop.
        mediaPlayer.setLooping(true);

        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            playSound(R.raw.calltune);
            callStatusTxt.setText(R.string.ongoing_call);
            // Basing the chronometer on the current elapsed time makes it count up from 00:00.
            callTimer.setBase(SystemClock.elapsedRealtime());
            callTimer.setVisibility(View.VISIBLE);
            callTimer.start();
            lytAnswer.setVisibility(View.GONE);
            lytBottom.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.btn_decline).setOnClickListener(v -> endCall());
        findViewById(R.id.end_call).setOnClickListener(v -> endCall());
    }

    private void playSound(int sound) {
        // Releasing the previous player first keeps the ring from going on under the call tune.
        stopSound();
        mediaPlayer = MediaPlayer.create(this, sound);
        mediaPlayer.start();
    }

    private void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field makes a second call harmless, for example endCall followed by
            // onDestroy.
            mediaPlayer = null;
        }
    }

    private void endCall() {
        stopSound();
        callTimer.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        stopSound();
        super.onDestroy();
    }
}
