package com.welrarex.ge.utilies;

import android.app.Application;

import com.startapp.sdk.adsbase.StartAppAd;

public class Offline extends Application {
        @Override
        public void onCreate() {
            super.onCreate();


            // Called in Application.onCreate so it applies before any activity starts.
            StartAppAd.disableSplash();
        }
    }
