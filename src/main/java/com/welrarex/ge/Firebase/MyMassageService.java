/*
 * Turns incoming Firebase Cloud Messaging notification payloads into local notifications.
 * onMessageReceived pulls out the title and body, and showNotifcation posts them on the channel
 * that Offline registers.
 */
package com.welrarex.ge.Firebase;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welrarex.ge.R;

public class MyMassageService extends FirebaseMessagingService {


    /**
     * Firebase calls this for notification messages only while the app is in the foreground; in
     * the background the system tray shows them without it.
     */
    @Override
    public void onMessageReceived( RemoteMessage message) {
        super.onMessageReceived(message);

        // data-only messages carry no notification payload
        if (message.getNotification() != null) {
            showNotifcation(message.getNotification().getTitle(),message.getNotification().getBody());
        }
    }

    public void showNotifcation(String title, String body)
    {
        // On Android 8 and later this posts on the "My Notification" channel that Offline creates.
        NotificationCompat.Builder builder= new NotificationCompat.Builder(MyMassageService.this,"My Notification")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true)
                .setContentText(body);
        NotificationManagerCompat notificationManagerCompat= NotificationManagerCompat.from(MyMassageService.this);
        // The fixed id 999 means each new message replaces the previous notification rather than
        // stacking beside it.
        notificationManagerCompat.notify(999,builder.build());
    }
}
