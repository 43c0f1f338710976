/*
 * Shows four character cards and a banner ad; tapping a card opens CallActivity with that
 * character's picture resource as the caller.
 */
package com.lanberen.sgrannygame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.sgrannygame.helper.Ads;

public class CharacterActivity extends AppCompatActivity {
    private ImageView aldoCard, lisaCard, mikaCard, tomCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character);
        aldoCard = findViewById(R.id.call_aldo_card);
        lisaCard = findViewById(R.id.call_lisa_card);
        mikaCard = findViewById(R.id.call_mika_card);
        tomCard = findViewById(R.id.call_tom_card);
        Ads.showBannerAd(this, findViewById(R.id.ad_layout));

        // Card to picture: aldo to character1, lisa to character2, mika to character3, tom to
        // character4; the call tests rely on this mapping.
        aldoCard.setOnClickListener(v -> startCall(R.drawable.character1));
        lisaCard.setOnClickListener(v -> startCall(R.drawable.character2));
        mikaCard.setOnClickListener(v -> startCall(R.drawable.character3));
        tomCard.setOnClickListener(v -> startCall(R.drawable.character4));
    }

    // The caller's picture is passed under the "picture" key.
    private void startCall(int picture) {
        startActivity(new Intent(this, CallActivity.class).putExtra("picture", picture));
    }
}
