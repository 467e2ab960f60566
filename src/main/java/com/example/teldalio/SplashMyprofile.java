/*
 * Splash screen shown while the profile loads. onCreate animates the progress bar up to 100 over 5
 * seconds. It requests the profile for the current AppConstants.username, with
 * SplashSubscriptionCallback (selector 0) receiving this activity. After delayMillis (3000 ms) it
 * runs an ActivityHolder task with selector 16 on the main looper.
 */
package com.example.teldalio;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.activity.ActivityHolder;

import com.example.myapplication.R;

import delegate.BaseActivity;

import app.teldalio.listeners.SplashSubscriptionCallback;

import client.ApiClient;

import config.AppConstants;

public class SplashMyprofile extends BaseActivity {
    public final int delayMillis = 3 * 1000;
    public String wantSubscription;
    public String subscriptionDetail;
    public String secondSubscriptionDate;
    public String thirdSubscriptionDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_myprofile);
        ProgressBar progressBar = findViewById(R.id.splashProgress);

        // Initialize a new progress bar animation
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 100);
        progressAnimator.setDuration(5000); // 5 seconds
        progressAnimator.start();

        // This uses the value already held in AppConstants.username, because this screen does not
        // reload it from preferences first.
        String username = AppConstants.username;

        ApiClient.get().service().fetchProfile(username).enqueue(new SplashSubscriptionCallback(this, 0));

        Handler handler = new Handler(getMainLooper());
        // The task fires at 3 seconds, before the 5 second animation ends, whether or not the
        // profile reply has arrived.
        handler.postDelayed(new ActivityHolder(16, this), delayMillis);
    }
}
