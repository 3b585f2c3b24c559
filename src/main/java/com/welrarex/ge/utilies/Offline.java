/*
 * Sets up process-wide state once at launch: it turns off the StartApp splash ad and registers the
 * notification channel that MyMassageService posts to.
 */
package com.welrarex.ge.utilies;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.startapp.sdk.adsbase.StartAppAd;

public class Offline extends Application {
        @Override
        public void onCreate() {
            super.onCreate();


            StartAppAd.disableSplash();

            // MyMassageService posts on this channel, which Android 8 and later require.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not duplicate it.
                getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                        "My Notification", "My Notification", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
