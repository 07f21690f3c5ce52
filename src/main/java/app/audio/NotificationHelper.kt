/*
 * Builds the pieces of the media playback notification: a low-importance channel, a media-style
 * notification builder, the session's playback state and its metadata. buildNotification creates
 * the channel on demand and reads title and texts back from the session controller's metadata, so
 * buildMetadata's result has to be set on the session first for them to show. buildPlaybackState
 * decides which transport actions the session advertises. notificationManager is resolved once,
 * from the application instance, when the object is first used.
 */
package app.audio

import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.session.MediaButtonReceiver
import app.presenter.StringResolver
import app.resources.Drawables
import app.resources.StringKeys
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import media.notification.getModeTitleRes
import util.Optional
import util.isPresent

object NotificationHelper {

    /**
     * Evaluated when the object is first touched, so MidadexApp.instance must already be set by
     * then.
     */
    private val notificationManager = MidadexApp.instance
        .applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createNotificationChannel() {
        // The channel id must match the one buildNotification and hasNotificationChannel use, or
        // the lookup and the notification target a different channel.
        val notificationChannel = NotificationChannel(
            "MUSIC_NOTIFICATION_CHANNEL_ID",
            "SOUNDFIELD",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "SOUNDFIELD"
            setShowBadge(false)
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun buildNotification(
        context: Context,
        mediaSession: MediaSessionCompat,
        bitmap: Bitmap?,
        isPlaying: Boolean,
        isSkipLocked: Boolean,
    ): NotificationCompat.Builder {
        // Creating the channel here lets callers build without setting it up first; an existing
        // channel is left alone.
        if (shouldCreateChannel()) createNotificationChannel()

        val controller = mediaSession.controller
        // Null while the session has no metadata; then title and texts are simply not set.
        val metadata = controller.metadata
        val stopIntent =
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        // Compact view shows three actions while playing, otherwise only the first
        if (isPlaying) {
            // The indices point at actions the caller adds to the returned builder, so at least
            // three must be added while playing and one otherwise.
            mediaStyle.setShowActionsInCompactView(0, 1, 2)
        } else {
            mediaStyle.setShowActionsInCompactView(0)
        }
        // Stop is sent both by the cancel button and, through setDeleteIntent below, when the
        // notification is swiped away.
        mediaStyle.setCancelButtonIntent(stopIntent)
        mediaStyle.setShowCancelButton(true)
        mediaStyle.setMediaSession(mediaSession.sessionToken)
        var builder = NotificationCompat.Builder(context, "MUSIC_NOTIFICATION_CHANNEL_ID")
        if (metadata != null) {
            val description = metadata.description
            // Only the content text gets the suffix, e.g. subtitle "Focus" becomes "Focus (Sony
            // headphones connected)".
            val sonySuffix = if (isSkipLocked) " (Sony headphones connected)" else ""
            builder = builder
                .setContentTitle(description.title)
                .setContentText("${description.subtitle}$sonySuffix")
                .setSubText(description.description)
        }

        return builder
            .setShowWhen(false)
            .setVibrate(null)
            .setLargeIcon(bitmap)
            .setContentIntent(controller.sessionActivity)
            .setDeleteIntent(stopIntent)
            .setSmallIcon(Drawables.notificationIcon)
            .setVisibility(1)
            .setStyle(mediaStyle)
    }

    fun shouldCreateChannel(): Boolean {
        // The version check comes first so getNotificationChannel, an API 26 call, is never
        // reached on older devices.
        return Build.VERSION.SDK_INT >= 26 && !hasNotificationChannel()
    }

    fun hasNotificationChannel(): Boolean {
        return notificationManager.getNotificationChannel("MUSIC_NOTIFICATION_CHANNEL_ID") != null
    }

    /**
     * E.g. playing with skip unlocked advertises stop, play-pause, pause, next and previous, while
     * paused with skip locked gives only stop, play-pause and play; position is reported unknown
     * at speed 0.
     */
    fun buildPlaybackState(isPlaying: Boolean, isSkipLocked: Boolean): PlaybackStateCompat {
        // Skip actions are left out while skipping is locked
        return PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_STOP or
            (if (isPlaying) {
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PAUSE
            } else {
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY
            }) or (if (isSkipLocked) {
                0L
            } else {
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            })
        ).setState(
            if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
            0f
        ).build()
    }

    fun buildMetadata(
        mode: MusicMode,
        status: String,
        substatus : String,
        isMusicPlaying: Boolean,
        isSonyConnected: Boolean,
        stringResolver: StringResolver,
        alarmStatus: Optional<String>,
        playingLiveEvent: Optional<String>,
        playingPomodoroStatus: Optional<String>,
        playingPomodoroSubstatus: Optional<String>,
    ): MediaMetadataCompat {
        // A pomodoro status, when present, replaces the plain status as the title.
        val title = if (playingPomodoroStatus.isPresent) {
            playingPomodoroStatus.value
        } else {
            status
        }
        // The first present source wins, in order alarm, live event, pomodoro substatus, Sony,
        // music playing, mode title; e.g. with no optionals present, Sony connected and music
        // playing, the Sony line is used.
        val period =
            if (alarmStatus.isPresent) {
                alarmStatus.value
            } else if (playingLiveEvent.isPresent) {
                playingLiveEvent.value
            } else if (playingPomodoroSubstatus.isPresent) {
                playingPomodoroSubstatus.value
            } else if (isSonyConnected) {
                stringResolver.getFormattedString(
                    StringKeys.sonyConnectedModeTitle,
                    stringResolver.getString(mode.getModeTitleRes())
                )
            } else if (isMusicPlaying) {
                stringResolver.getString(StringKeys.musicPlayingTitle)
            } else {
                stringResolver.getString(mode.getModeTitleRes())
            }
        // The description built from these keys takes title, artist and album in that order as
        // title, subtitle and description, which is what buildNotification displays.
        val audioMetadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, period)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, substatus)
            .build()
        return audioMetadata
    }
}
