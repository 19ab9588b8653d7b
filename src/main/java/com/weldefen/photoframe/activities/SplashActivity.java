/*
 * Counts app launches in private preferences, then opens the onboarding slider or the home screen.
 * The slider opens while IS_FIRST_START is unset or true. The splash finishes right after, so back
 * does not return to it.
 */
package com.weldefen.photoframe.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Count app launches
        SharedPreferences preferences = getSharedPreferences("com.weldefen.photoframe", Context.MODE_PRIVATE);
        // The first launch reads the default 0 and stores 1. apply writes in the background,
        // without blocking startup.
        int used = preferences.getInt("NUMBER_USED", 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("NUMBER_USED", used);
        editor.apply();

        // The onboarding slider opens until its start button clears IS_FIRST_START.
        Intent intent = new Intent(this, preferences.getBoolean("IS_FIRST_START", true) ? ImageSliderActivity.class : HomeActivity.class);

        startActivity(intent);
        finish();
    }

}
