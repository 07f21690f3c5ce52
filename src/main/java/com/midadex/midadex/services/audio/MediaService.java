/*
 * Runs the media browser service that exposes the app's playback as a media session: it owns the
 * session, the notification, audio focus and a noisy-audio receiver, and it mirrors play state and
 * mode into the injected Pacific instance. onCreate must complete first, because it injects
 * dependencies, starts Pacific and builds the session that every other method uses. Session
 * callbacks, notification buttons and start intents feed into setPlaying and applyMode, which keep
 * session state, metadata, notification and Pacific in step. Activity events from ActivityService
 * pass through handleActivityUpdate into Pacific; location events also start a weather lookup
 * whose result WeatherCallback stores.
 */
package com.midadex.midadex.services.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.midadex.core.LocationCoordinates;
import com.midadex.core.Modes;
import com.midadex.core.Pacific;
import com.midadex.midadex.R;
import com.midadex.midadex.application.MidadexApp;
import com.midadex.midadex.bl.weather.WeatherService;
import com.midadex.midadex.models.NotificationType;
import com.midadex.midadex.services.activity.ActivityEvent;
import com.midadex.midadex.services.activity.ActivityService;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import util.rx.disposable.builder.core.BuiltDisposable;
import util.rx.disposable.builder.core.DisposableBuilder;
import util.rx.disposable.builder.core.DisposableContainer;

public final class MediaService extends MediaBrowserServiceCompat {
    /**
     * Assigned in onCreate; the methods below use it without null checks, so none may run before
     * onCreate has finished.
     */
    private MediaSessionCompat mediaSession;
    private NotificationManagerCompat notificationManager;
    private BecomingNoisyReceiver becomingNoisyReceiver;
    /**
     * requestFocus gates every start of playback, and abandonFocus runs on every stop.
     */
    private AudioFocusManager audioFocusManager;
    @Inject
    public Pacific pacific;
    @Inject
    public ActivityService activityService;
    @Inject
    public WeatherService weatherService;
    /**
     * Holds subscriptions under the keys "activityData" and "weatherState" so onDestroy can
     * dispose of them together.
     */
    private final DisposableContainer disposables = new DisposableContainer();

    public final Pacific getPacific() {
        return this.pacific;
    }

    /**
     * Wraps the launch intent of this app's own package, so the session can open the app; if the
     * package manager is null, the wrapped intent is null too. Request code and flags are both 0.
     */
    private final PendingIntent getSessionActivityIntent() {
        PackageManager packageManager = this.getPackageManager();
        Intent sessionIntent = packageManager != null
                ? packageManager.getLaunchIntentForPackage(this.getPackageName())
                : null;
        return PendingIntent.getActivity(this, 0, sessionIntent, 0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Injection must come first, because pacific, activityService and weatherService stay null
        // until this call fills them.
        MidadexApp.getAppComponent().inject(this);
        // Pacific is started here, before applyMode and setPlaying at the end of onCreate read its
        // mode and play flag.
        this.pacific.init();
        this.pacific.run();
        // Each activity event is forwarded to the static handleActivityUpdate together with this
        // service.
        this.disposables.add("activityData", ((io.reactivex.e_2) this.activityService.activityEvents).a(new Consumer() {
            @Override
            public final void accept(Object o) {
                ActivityEvent activity = (ActivityEvent) o;
                handleActivityUpdate(MediaService.this, activity);
            }
        }));
        Context ctx = this;
        this.notificationManager = NotificationManagerCompat.from(ctx);
        Context applContext = this.getApplicationContext();
        // Media-button intents are routed to the library's MediaButtonReceiver component.
        ComponentName mediaButtonReceiver = new ComponentName(applContext, MediaButtonReceiver.class);
        MediaSessionCompat mediaSession = new MediaSessionCompat(ctx, "MediaService", mediaButtonReceiver);
        mediaSession.a(this.getSessionActivityIntent());
        mediaSession.a.a();
        // The starting state uses code 2, the same code setPlaybackState uses when not playing,
        // with position 0 and the value 512 that the notification's play and pause buttons also
        // send.
        PlaybackStateCompat.Builder playBackState = new PlaybackStateCompat.Builder().a(2, 0L);
        playBackState.a = 512L;
        mediaSession.setPlaybackState(playBackState.a());
        mediaSession.a(this.getSessionActivityIntent());
        // Callback a starts playback and b stops it through setPlaying; c and d step the mode, and
        // onCommand sets it by name.
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public final void a() {
                MediaService.this.setPlaying(true);
            }

            @Override
            public final void b() {
                MediaService.this.setPlaying(false);
            }

            // Cycles forward through the modes, wrapping to the first one.
            @Override
            public final void c() {
                MediaService service = MediaService.this;
                Modes mode = service.getPacific().getMode();
                int ordinal = mode.ordinal();
                Modes[] modes = Modes.values();
                Modes next;
                // With three modes, ordinal 0 moves to 1, and ordinal 2 wraps back to 0.
                if (ordinal < modes.length - 1) {
                    next = modes[ordinal + 1];
                } else {
                    next = modes[0];
                }

                service.applyMode(next);
            }

            // Cycles backward through the modes, wrapping to the last one.
            @Override
            public final void d() {
                MediaService service = MediaService.this;
                Modes mode = service.getPacific().getMode();
                int ordinal = mode.ordinal();
                Modes[] modes = Modes.values();
                Modes previous;
                // With three modes, ordinal 1 moves to 0, and ordinal 0 wraps round to 2.
                if (ordinal > 0) {
                    previous = modes[ordinal - 1];
                } else {
                    previous = modes[modes.length - 1];
                }

                service.applyMode(previous);
            }

            @Override
            public final void onCommand(String command, Bundle extras, ResultReceiver cb) {
                // The command name also serves as the extras key, matching the key that applyMode
                // writes into the session extras.
                if (command != null && command.equals("MUSIC_TYPE_COMMAND")) {
                    String mode;
                    if (extras != null) {
                        mode = extras.getString("MUSIC_TYPE_COMMAND");
                    } else {
                        mode = null;
                    }

                    Modes modeEnum = null;
                    if (mode != null) {
                        // Matching is exact and case-sensitive; an unknown or missing name leaves
                        // the mode unchanged.
                        for (Modes candidate : Modes.values()) {
                            if (candidate.name().equals(mode)) {
                                modeEnum = candidate;
                                break;
                            }
                        }
                    }

                    if (modeEnum != null) {
                        MediaService.this.applyMode(modeEnum);
                    }
                }

                // Runs for every command, whether it was handled above or not.
                super.onCommand(command, extras, cb);
            }
        });
        mediaSession.a(true);
        this.mediaSession = mediaSession;
        // Both helpers take the session token, so they can only be built after the session exists.
        MediaSessionCompat.Token token = this.mediaSession.a();
        this.becomingNoisyReceiver = new BecomingNoisyReceiver(ctx, token);
        token = this.mediaSession.a();
        this.audioFocusManager = new AudioFocusManager(ctx, token);
        token = this.mediaSession.a();
        // A null token, or a token already stored in mSession, aborts onCreate with an exception,
        // so the token is stored at most once per service instance.
        if (token == null) {
            throw new IllegalArgumentException("Session token may not be null.");
        }
        if (mSession != null) {
            throw new IllegalStateException("The session token has already been set.");
        }
        mSession = token;
        mImpl.setSessionToken(token);
        // Restores Pacific's mode and play flag into the new session. This must come last:
        // applyMode needs mediaSession and notificationManager, and setPlaying needs
        // audioFocusManager and becomingNoisyReceiver.
        Modes mode = this.pacific.getMode();
        this.applyMode(mode);
        boolean iPlay = this.pacific.getPlay();
        this.setPlaying(iPlay);
    }

    /**
     * Publishes the mode in four places: session metadata (the mode title as artist, a fixed
     * description as album, the mode artwork), Pacific, the notification and the session extras.
     * The notification is rebuilt with the current play flag, so changing mode never starts or
     * stops playback.
     */
    private final void applyMode(Modes mode) {
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .a("android.media.metadata.ARTIST", HighlightIcons.getTitle(mode, this.getApplicationContext()))
                .a("android.media.metadata.ALBUM",
                        this.getApplicationContext().getString(R.string.notification_activity_description));
        this.mediaSession.setMetadata(
                metadata.a("android.media.metadata.ART", HighlightIcons.getArtwork(mode, this.getApplicationContext())).a());
        this.pacific.setMode(mode);
        boolean iPlay = this.pacific.getPlay();
        this.updateNotification(iPlay);
        Bundle b = new Bundle();
        b.putString("MUSIC_TYPE_COMMAND", mode.name());
        this.mediaSession.setExtras(b);
    }

    /**
     * Starting depends on audio focus: if requestFocus returns false, nothing changes, not even
     * Pacific's flag. Otherwise it sets state 3, puts the notification in the foreground, sets the
     * flag, registers the noisy receiver and starts ActivityService. Stopping undoes each of these
     * steps and releases focus last.
     */
    private final void setPlaying(boolean playing) {
        if (playing) {
            if (!this.audioFocusManager.requestFocus()) {
                return;
            }

            this.setPlaybackState(3);
            this.updateNotification(true);
            this.pacific.setPlay(true);
            this.becomingNoisyReceiver.register();
            this.activityService.start();
        } else {
            this.pacific.setPlay(false);
            this.setPlaybackState(2);
            this.updateNotification(false);
            this.becomingNoisyReceiver.unregister();
            this.activityService.stop();
            this.audioFocusManager.abandonFocus();
        }

    }

    /**
     * A "type" extra naming stopMusic pauses playback if Pacific reports it playing; any other or
     * unknown name is ignored. The intent, even a null one, is then passed to
     * MediaButtonReceiver.handleIntent in every case.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String value;
        if (intent != null) {
            value = intent.getStringExtra("type");
        } else {
            value = null;
        }

        NotificationType value_ = null;
        if (value != null) {
            for (NotificationType candidate : NotificationType.values()) {
                if (candidate.name().equals(value)) {
                    value_ = candidate;
                    break;
                }
            }
        }

        if (value_ == NotificationType.stopMusic) {
            if (this.pacific.getPlay()) {
                this.setPlaying(false);
            }
        }

        MediaButtonReceiver.handleIntent(this.mediaSession, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed first, which ends activity and weather delivery to this
        // service.
        this.disposables.disposeAll();
        boolean active = false;
        this.mediaSession.a(active);
        this.mediaSession.a.b();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops playback, removes the foreground notification and ends the
        // service.
        this.setPlaying(false);
        this.stopForeground(true);
        this.stopSelf();
    }

    // Available actions depend on whether the state is "playing" (3).
    private final void setPlaybackState(int playing) {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        // The two values differ only in their low bits: 562 is 560 plus 2 for state 3, and 564 is
        // 560 plus 4 for any other state.
        if (playing == 3) {
            builder.a = 562L;
        } else {
            builder.a = 564L;
        }

        builder.a(playing, -1L);
        this.mediaSession.setPlaybackState(builder.a());
    }

    /**
     * Adds three actions in order: previous (16), play or pause (both send 512; only the label and
     * icon differ) and next (32). While playing, the notification keeps the service in the
     * foreground under id 1002. When paused, the service leaves the foreground but keeps the
     * notification, which then goes to notificationManager.
     */
    private final void updateNotification(boolean playing) {
        Context ctx = this;
        NotificationCompat.Builder builder = MediaSessionNotifications.createBuilder(ctx, this.mediaSession);
        CharSequence prevCompat = CharSequence.class.cast("Previous");
        builder.addAction(new NotificationCompat.Action(R.drawable.ic_prev, prevCompat,
                MediaButtonReceiver.buildMediaButtonPendingIntent(ctx, 16L)));
        Notification notif;
        if (playing) {
            prevCompat = CharSequence.class.cast("Pause");
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_pause, prevCompat,
                    MediaButtonReceiver.buildMediaButtonPendingIntent(ctx, 512L)));
        } else {
            prevCompat = CharSequence.class.cast("Play");
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_play, prevCompat,
                    MediaButtonReceiver.buildMediaButtonPendingIntent(ctx, 512L)));
        }

        prevCompat = CharSequence.class.cast("Next");
        builder.addAction(new NotificationCompat.Action(R.drawable.ic_next, prevCompat,
                MediaButtonReceiver.buildMediaButtonPendingIntent(ctx, 32L)));
        notif = builder.c();
        if (playing) {
            this.startForeground(1002, notif);
        } else {
            this.stopForeground(false);
            this.notificationManager.a(notif);
        }

    }

    @Override
    public final void onLoadChildren(String parentId,
            MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.c();
    }

    // Only this app's own package may browse the service.
    @Override
    public final MediaBrowserServiceCompat.BrowserRoot a(String clientPackageName) {
        if (TextUtils.equals(clientPackageName, this.getPackageName())) {
            return new MediaBrowserServiceCompat.BrowserRoot(this.getString(R.string.app_name));
        }

        return null;
    }

    /**
     * Dispatches on the event's concrete type. A location event updates Pacific's coordinates and
     * starts a weather request; motion kind, heart rate, steps and cadence are copied into
     * Pacific; any other type is ignored. It is static and takes the service as an explicit
     * argument, and the subscription in onCreate calls it.
     */
    public static final void handleActivityUpdate(MediaService $this, ActivityEvent activity) {
        if (activity instanceof ActivityEvent.LocationEvent) {
            ActivityEvent.LocationEvent locationEvent = (ActivityEvent.LocationEvent) activity;
            $this.pacific.setLocCoordinates(new LocationCoordinates(locationEvent.location.getLatitude(),
                    locationEvent.location.getLongitude()));
            Location location = locationEvent.location;
            DisposableContainer disposables = $this.disposables;
            WeatherService weatherService = $this.weatherService;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // The weather result goes to a WeatherCallback that holds this service and writes the
            // condition name into Pacific.
            DisposableBuilder builder = new DisposableBuilder<>(true);
            builder.onNext = new WeatherCallback<>($this);
            if (!builder.allowQuietDisposable && builder.onStart == null && builder.onError == null
                    && builder.onComplete == null && builder.onNext == null) {
                throw new IllegalArgumentException("Disposable does not define any callback, and allowQuietDisposable param is FALSE");
            }
            BuiltDisposable disposable = new BuiltDisposable(builder);
            // Each location event starts a new request, added under the same "weatherState" key.
            disposables.add("weatherState", weatherService.weatherState(latitude, longitude, disposable));
        } else if (activity instanceof ActivityEvent.MotionKindEvent) {
            $this.pacific.setMotionKind(((ActivityEvent.MotionKindEvent) activity).motionKind);
        } else if (activity instanceof ActivityEvent.HeartRateEvent) {
            $this.pacific.setHeartRate(((ActivityEvent.HeartRateEvent) activity).heartRate);
        } else if (activity instanceof ActivityEvent.StepsEvent) {
            $this.pacific.setMotionNumberOfSteps(((ActivityEvent.StepsEvent) activity).steps);
        } else if (activity instanceof ActivityEvent.CadenceEvent) {
            $this.pacific.setMotionCadencePerSec(((ActivityEvent.CadenceEvent) activity).cadence);
        }

    }
}
