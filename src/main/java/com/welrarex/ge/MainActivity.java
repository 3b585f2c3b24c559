package com.welrarex.ge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welrarex.ge.Fagment.GermanyFragment;
import com.welrarex.ge.Fagment.MoreAppsFragment;
import com.welrarex.ge.Fagment.SpanishFragment;

/**
 * Shows the Germany, Spanish and More apps screens in one container, one at a time, as their
 * buttons are pressed; the Germany screen shows at launch.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.germany).setOnClickListener(v -> show(new GermanyFragment()));
        findViewById(R.id.spanish).setOnClickListener(v -> show(new SpanishFragment()));
        findViewById(R.id.moreApps).setOnClickListener(v -> show(new MoreAppsFragment()));

        if (savedInstanceState == null) {
            show(new GermanyFragment());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
