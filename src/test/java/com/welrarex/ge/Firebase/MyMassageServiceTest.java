/*
 * Checks under Robolectric how MyMassageService handles incoming Firebase messages. It confirms
 * that the app manifest routes the messaging event to the service, that a message with a
 * notification payload posts one notification carrying its title, text and channel, and that a
 * data-only message posts none. Messages are built straight from a Bundle with the keys the
 * Firebase library reads. The service is created with the test instance and driven by direct
 * onMessageReceived calls.
 */
package com.welrarex.ge.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyMassageServiceTest {

    /**
     * Robolectric's shadow of this manager records every posted notification, and the assertions
     * read those records back.
     */
    final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    final MyMassageService service = Robolectric.buildService(MyMassageService.class).create().get();

    /** A message as the Firebase host hands it in; "gcm.n.e" marks one with a notification payload. */
    private static RemoteMessage message(boolean notification, String title, String body) {
        Bundle bundle = new Bundle();
        if (notification) {
            bundle.putString("gcm.n.e", "1");
        }
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void notificationMessageShowsAndReplacesTheLast() {
        // The Firebase host finds the service through its manifest entry.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.welrarex.ge");
        assertEquals(MyMassageService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0).serviceInfo.name);

        service.onMessageReceived(message(true, "First", "one"));
        // The second post lands under the same id 999 as the first and replaces it. Only one
        // notification should remain, and it must carry the second message's title and text.
        service.onMessageReceived(message(true, "Second", "two"));

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("Second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("two", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("My Notification", notification.getChannelId());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        service.onMessageReceived(message(false, "Data", "only"));

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
