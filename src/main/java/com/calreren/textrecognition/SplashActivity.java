/*
 * Launcher screen that shows the splash layout, then opens the history screen after
 * SPLASH_DELAY_MILLIS.
 */
package com.calreren.textrecognition;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.textscan.ui.SplashNavigator;

/**
 * The launcher: shows the splash, then SplashNavigator opens the history screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY_MILLIS = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A main-looper handler runs SplashNavigator on the UI thread 1500 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_DELAY_MILLIS);
    }
}
