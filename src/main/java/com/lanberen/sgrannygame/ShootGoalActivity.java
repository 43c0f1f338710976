/*
 * Fills the whole screen with a helper GameView created for this activity; the activity adds no
 * other views or logic.
 */
package com.lanberen.sgrannygame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.sgrannygame.helper.GameView;

public class ShootGoalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new GameView(this));
    }
}
