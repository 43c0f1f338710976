/*
 * Follows a call from the character screen into CallActivity and checks three paths: the ring and
 * picture on arrival, accepting then ending, and declining. Each test builds the call from the
 * intent that the character card really started, so the "picture" extra passes through the same
 * path the app uses. Sound is checked through the players' shadow states.
 */
package com.lanberen.sgrannygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void supplyMediaInfo() {
        // Decoding the sound files is the device's part; Robolectric is told they play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Clicks the card and takes the intent it started, checks that the intent targets
     * CallActivity, then builds the call activity from that same intent.
     */
    private CallActivity startCallFromCard(int card) {
        CharacterActivity characters = Robolectric.setupActivity(CharacterActivity.class);
        characters.findViewById(card).performClick();
        Intent call = shadowOf(characters).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        return Robolectric.buildActivity(CallActivity.class, call).setup().get();
    }

    @Test
    public void characterCardOpensRingingCallWithItsPicture() {
        CallActivity call = startCallFromCard(R.id.call_mika_card);
        ImageView picture = call.findViewById(R.id.ivUserPic);
        // The mika card must reach character3 through the extra.
        assertEquals(R.drawable.character3, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Before any click, the status text is the layout's incoming-call string.
        assertEquals(call.getString(R.string.incoming_call), ((TextView) call.findViewById(R.id.call_status_txt)).getText().toString());
        assertTrue(call.mediaPlayer.isPlaying());
        assertTrue(call.mediaPlayer.isLooping());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown only here, and the timer runs only when shown
    public void acceptPlaysVoiceShowsOngoingAndCounts() {
        CallActivity call = startCallFromCard(R.id.call_aldo_card);
        MediaPlayer ring = call.mediaPlayer;
        call.findViewById(R.id.btn_accept).performClick();
        // END means the ring player was released, not only paused, by playSound's stopSound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(call.mediaPlayer.isPlaying());
        // The call tune comes from a new player and does not loop.
        assertFalse(call.mediaPlayer.isLooping());
        assertEquals(call.getString(R.string.ongoing_call), ((TextView) call.findViewById(R.id.call_status_txt)).getText().toString());
        assertEquals(View.GONE, call.findViewById(R.id.lyt_answer).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.lyt_bottom).getVisibility());
        shadowOf(call.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // With its base at the click time, 2.5 seconds of idling shows whole seconds, so the timer
        // reads 00:02.
        assertEquals("00:02", ((Chronometer) call.findViewById(R.id.call_timer)).getText().toString());

        MediaPlayer voice = call.mediaPlayer;
        call.findViewById(R.id.end_call).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
        assertTrue(call.isFinishing());
    }

    @Test
    public void declineStopsRingAndCloses() {
        CallActivity call = startCallFromCard(R.id.call_tom_card);
        MediaPlayer ring = call.mediaPlayer;
        call.findViewById(R.id.btn_decline).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        // stopSound clears the field, so no player is left after declining.
        assertNull(call.mediaPlayer);
        assertTrue(call.isFinishing());
    }
}
