/*
 * Shows the games menu: each of four image tiles starts one game activity, and Back returns to the
 * home screen instead of the previous activity. The picture game is given the name of an image
 * from the app's "img" assets folder as an intent extra, and a failure to list that folder is
 * shown as a toast.
 */
package com.lanberen.sgrannygame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.sgrannygame.helper.Ads;

import java.io.IOException;

public class GamesActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and used only to attach the tile click listeners.
     */
    private ImageView shootGoalCard, solvePuzzleCard, completeImgCard, findPairCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        shootGoalCard = findViewById(R.id.shoot_goal_card);
        solvePuzzleCard = findViewById(R.id.solve_puzzle_card);
        completeImgCard = findViewById(R.id.complete_img_card);
        findPairCard = findViewById(R.id.find_pair_card);

        Ads.showBannerAd(this, findViewById(R.id.ad_layout));

        shootGoalCard.setOnClickListener(view -> startActivity(new Intent(GamesActivity.this, ShootGoalActivity.class)));
        solvePuzzleCard.setOnClickListener(view -> startActivity(new Intent(GamesActivity.this, SolvePuzzleActivity.class)));
        completeImgCard.setOnClickListener(view -> {
            try {
                // The asset list holds bare file names inside "img", so the extra carries a name
                // without the folder prefix.
                String[] files = getAssets().list("img");
                // The first listed file in "img" is picked. The folder must contain at least one
                // file.
                String image = files[0];
                Intent intent = new Intent(getApplicationContext(), CompletePuzzleActivity.class);
                intent.putExtra("assetName", image);
                startActivity(intent);
            } catch (IOException e) {
                // An IOException from reading the assets stops the launch and shows the
                // exception's message.
                Toast.makeText(GamesActivity.this,e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        findPairCard.setOnClickListener(view -> startActivity(new Intent(GamesActivity.this, FindPairActivity.class)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }
}
