/*
 * Builds the PendingIntents that notification actions fire, and receives the broadcasts that some
 * of them send. createPendingIntent sends the stopMusic type to MediaService as a service intent
 * and every other type back to NotificationsReceiver as a broadcast. Both carry the notification
 * id as the intent action and the type's enum name in the "type" extra, which onReceive reads
 * back.
 */
package com.midadex.midadex.services.notifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midadex.midadex.models.Notification;
import com.midadex.midadex.models.NotificationType;
import com.midadex.midadex.services.audio.MediaService;

public final class NotificationsReceiver extends BroadcastReceiver {

    /**
     * Single shared instance through which callers reach createPendingIntent, built through the
     * byte-taking constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = null;
        if (intent != null) {
            str = intent.getStringExtra("type");
        }
        if (str != null) {
            // Looks up the notification type named by the "type" extra
            for (NotificationType type : NotificationType.values()) {
                if (type.name().equals(str)) {
                    break;
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only gives the static field a non-private constructor
         * to call.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Both PendingIntents use request code 0 and no flags, so they are told apart by the
         * intent action, the notification id. Intent matching ignores extras, so two notifications
         * with the same id map to the same PendingIntent.
         */
        public static PendingIntent createPendingIntent(Context context, Notification notification) {
            NotificationType type = notification.getType();
            PendingIntent pendingIntent;
            Intent intent;
            switch (type) {
                case stopMusic:

                    intent = new Intent(context, MediaService.class);
                    intent.setAction(notification.getId());
                    intent.putExtra("type", notification.getType().name());
                    pendingIntent = PendingIntent.getService(context, 0, intent, 0);
                    return pendingIntent;
                default:
                    intent = new Intent(context, NotificationsReceiver.class);
                    intent.setAction(notification.getId());
                    intent.putExtra("type", notification.getType().name());
                    pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                    return pendingIntent;

            }
        }
    }
}
