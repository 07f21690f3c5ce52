/*
 * Builds the media playback notification and keeps it under one fixed id. showNotification picks
 * the artwork and adds a play or pause action, with optional previous and next actions around it.
 * It then either puts the service in the foreground with the notification, or ends the foreground
 * state and refreshes the notification only if it is still showing. All three methods act on
 * NOTIFICATION_ID, so a notification posted either way can be found and removed.
 */
package media.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver
import app.audio.NotificationHelper
import logging.Logger
import app.resources.Drawables as ColorRes
import app.util.drawableToBitmapWithPadding
import com.midadex.wear_shared.data.MusicMode

class MediaNotificationController(service: Service) {
    val service: Service = service
    val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(service)

    fun removeNotification() {
        // Ending the foreground state alone would leave a notification posted through notify, so
        // both calls are needed to clear it.
        service.stopForeground(true)
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun hasActiveNotification(): Boolean {
        return try {
            val notificationManager =
                service.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.activeNotifications.find { it.id == NOTIFICATION_ID } != null
        } catch (e: Exception) {
            // A failed lookup counts as active, so showNotification still calls notify instead of
            // skipping the update.
            true
        }
    }

    fun showNotification(
        useForeground: Boolean,
        musicMode: MusicMode,
        mediaSession: MediaSessionCompat,
        showDefaultArtwork: Boolean,
        blurNextPrev: Boolean,
        lockedScreen: Boolean,
        showForeground: Boolean
    ) {
        // If the default artwork drawable cannot be turned into a bitmap, the mode bitmap is used
        // instead.
        val artwork = if (showDefaultArtwork) {
            service.drawableToBitmapWithPadding(ColorRes.defaultArtwork)
                ?: musicMode.getModeBitmapWithPadding(service)
        } else {
            musicMode.getModeBitmapWithPadding(service)
        }

        val builder = NotificationHelper.buildNotification(
            service, mediaSession, artwork, !showDefaultArtwork && showForeground, lockedScreen
        )

        // Previous and next appear only when default artwork is off and showForeground is on. For
        // example, with showDefaultArtwork set to true the notification carries only the play or
        // pause action.
        if (!showDefaultArtwork && showForeground) {
            // showForeground is already true inside this block, so the icon follows blurNextPrev
            // alone.
            val previousIcon = if (blurNextPrev && showForeground) {
                ColorRes.previousActive
            } else {
                ColorRes.previousInactive
            }
            val previousIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            // blurNextPrev is passed as the lockedScreen argument: true keeps the skip intent, and
            // false swaps in an empty activity intent.
            val previousContentIntent =
                createContentIntent(previousIntent, blurNextPrev && showForeground)

            builder.addAction(
                NotificationCompat.Action(
                    previousIcon, "Previous", previousContentIntent
                )
            )
        }

        // Both branches send ACTION_PLAY_PAUSE; useForeground only picks the label and icon,
        // showing Pause while the service is in the foreground.
        if (useForeground) {
            val pauseIcon = if (blurNextPrev) ColorRes.pauseActive else ColorRes.pauseInactive
            val pauseIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            val pauseContentIntent = createContentIntent(pauseIntent, blurNextPrev)
            builder.addAction(NotificationCompat.Action(pauseIcon, "Pause", pauseContentIntent))
        } else {
            val playIcon = if (blurNextPrev) ColorRes.playActive else ColorRes.playInactive
            val playIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            val playContentIntent = createContentIntent(playIntent, blurNextPrev)
            builder.addAction(NotificationCompat.Action(playIcon, "Play", playContentIntent))
        }

        if (!showDefaultArtwork && showForeground) {
            val nextIcon = if (blurNextPrev && showForeground) ColorRes.nextActive else ColorRes.nextInactive
            val nextIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
                service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            )
            val nextContentIntent = createContentIntent(nextIntent, blurNextPrev && showForeground)
            builder.addAction(NotificationCompat.Action(nextIcon, "Next", nextContentIntent))
        }

        val notification = builder.build()
        // A failed startForeground is only logged, so no notification is posted on that path.
        if (useForeground) {
            try {
                service.startForeground(NOTIFICATION_ID, notification)
            } catch (e: Exception) {
                Logger.log(e)
            }
        } else {
            // Both calls end the foreground state but leave the notification on screen, so it can
            // be updated below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                service.stopForeground(Service.STOP_FOREGROUND_DETACH)
            } else {
                service.stopForeground(false)
            }

            // Skipping notify when nothing is showing keeps a dismissed or removed notification
            // from reappearing on pause.
            if (hasActiveNotification()) {
                notificationManager.notify(NOTIFICATION_ID, notification)
            }
        }
    }

    // Inactive controls get an empty immutable activity intent instead of the media button intent.
    fun createContentIntent(
        fallbackIntent: PendingIntent,
        lockedScreen: Boolean
    ): PendingIntent {
        return if (lockedScreen) {
            fallbackIntent
        } else {
            // Every inactive control shares request code 0 and a bare Intent with FLAG_IMMUTABLE.
            PendingIntent.getActivity(
                service.applicationContext,
                0,
                Intent(),
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    companion object {
        /**
         * Shared by startForeground, notify, cancel and the active-notification lookup.
         */
        private const val NOTIFICATION_ID = 1002
    }
}
