/*
 * Drives MainActivity end to end under Robolectric. It first checks that the app runs as the
 * Offline application class and that the My Notification channel exists before any activity
 * starts. It then tells each screen apart by the views inflated into the container: recyclerView
 * and pb for Germany, recyclerView1 and pb1 for Spanish, and a bare TextView for More apps.
 */
package com.welrarex.ge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.widget.TextView;

import com.welrarex.ge.utilies.Offline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsThroughOfflineOnGermanyAndSwitchesScreens() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Offline);
        assertNotNull(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)
                .getNotificationChannel("My Notification"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.recyclerView));
        assertNotNull(activity.findViewById(R.id.pb));

        activity.findViewById(R.id.spanish).performClick();
        // Fragment transactions are committed asynchronously, so the main looper must be idled
        // before the replacing screen's views are in the hierarchy and the old ones are gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.recyclerView));
        assertNotNull(activity.findViewById(R.id.recyclerView1));
        assertNotNull(activity.findViewById(R.id.pb1));

        activity.findViewById(R.id.moreApps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.recyclerView1));
        TextView moreApps = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("More apps", moreApps.getText().toString());
    }
}
