/*
 * Runs a live-event screen. It builds an ExoPlayer for the event video, registers the viewer
 * through FirebaseRepository, and on each attach wires repository streams and one-second timers
 * into the view. PlayerViewState relays carry state between onInit, onAttach and dispose, so
 * onInit must run before the view binds. A timer compares the clock with startDate and flips
 * liveFlag. Its first true value pauses the app's own playback and seeks the player to the live
 * position, then finishLiveEvent restores playback once the video ends. dispose undoes the
 * registration and releases the player.
 */
package app.liveevent

import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.onboarding.username.FirebaseRepository
import app.onboarding.username.LiveEventService
import app.playback.PlaybackViewModel
import app.catalogue.TextItem
import app.presenter.BasePresenter
import app.util.combineToPair
import app.util.combineToTriple
import app.util.getLocalizedString
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.jakewharton.rxrelay3.BehaviorRelay
import rx.ext.addTo
import util.Optional
import com.midadex.midadex.specs.LiveEvent
import com.midadex.wear_shared.data.MusicMode
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.toSpannable
import java.util.concurrent.TimeUnit

class LiveEventPresenter(
  private val mainNavigator: MainNavigator,
  private val liveEventService: LiveEventService,
  private val playbackService: PlaybackViewModel,
  private val liveEvent: LiveEvent,
  private val context: Context,
  private val linkService: LinkService
) : BasePresenter<LiveEventView, LiveEventPresenter.PlayerViewState>(PlayerViewState()) {
  /**
   * Relays shared by onInit, onAttach and dispose; a BehaviorRelay replays its latest value, so a
   * view that attaches later gets current values at once.
   */
  class PlayerViewState {
    /**
     * Filled from liveEventService.username and sent as the sender name in sendMessage; an empty
     * string is used until it arrives.
     */
    val queryText = BehaviorRelay.create<String>()
    /**
     * Holds the getFcmToken result. Every repository stream in onAttach is switchMapped on it, so
     * nothing loads before it arrives, and sending compares it against modeIds.
     */
    val filterText = BehaviorRelay.create<String>()

    /**
     * Ids whose messages are dropped from the list; if it holds filterText's value, sending is
     * skipped.
     */
    val modeIds = BehaviorRelay.createDefault<List<String>>(emptyList())

    /**
     * Set true only after incrementLiveCount(true) succeeds, so dispose decrements only a count
     * that was raised.
     */
    val playRequest = BehaviorRelay.createDefault<Boolean>(false)
    val liveFlag = BehaviorRelay.createDefault<Boolean>(false)
    private val endedFlag = BehaviorRelay.createDefault<Boolean>(false)
    val playerSubject = BehaviorRelay.create<Optional<ExoPlayer>>()
    /**
     * Gets startDate minus now, which is positive before the start and negative after it; the view
     * shows it through setRemaining.
     */
    val elapsedSeconds = BehaviorRelay.create<Long>()
    /**
     * Gets the opposite sign, now minus startDate, shown through setElapsed.
     */
    val remainingSeconds = BehaviorRelay.create<Long>()
    val endedTitleId = BehaviorRelay.create<String>()
  }

  /**
   * Built in onInit only when videoUrl is non-null, so it stays null for events without a video.
   */
  var player: ExoPlayer? = null
    private set

  override fun dispose() {
    liveEventService.current.onNext(Optional(null))
    // leave the event only if it was joined before
    if (state.playRequest.value == true) {
      // Passing false reverses the increment from onInit, and goOffline runs on success and on
      // error, so the connection opened in onInit is closed either way.
      FirebaseRepository.incrementLiveCount(liveEvent.id, false)
        .subscribe(
          {
            Firebase.database.goOffline()
          },
          {
            Firebase.database.goOffline()
            Logger.error(it)
          })
    }
    player?.release()
    player = null
    super.dispose()
  }

  /**
   * Wall-clock offset into the video. With startDate 1000 and now 1030 it gives 30000 ms.
   */
  private fun elapsedMillis(): Long = TimeUnit.SECONDS.toMillis(nowSeconds() - liveEvent.startDate)
  /**
   * Whole epoch seconds, the same unit that startDate is compared in.
   */
  private fun nowSeconds(): Long = System.currentTimeMillis() / 1000
  private fun hasStarted(): Boolean = liveEvent.startDate <= nowSeconds()

  override fun onInit() {
    state.endedTitleId.accept(liveEvent.titleId)
    liveEvent.videoUrl?.let { uri ->
      player = ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(uri))
        prepare()
        addListener(
          object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
              Logger.error(error)
              // After an error it prepares again and seeks to the current live offset instead of
              // the failed position, so the viewer rejoins in sync.
              prepare()
              seekTo(elapsedMillis())
            }
          }
        )
      }
    }

    // Paired with goOffline in dispose.
    Firebase.database.goOnline()

    FirebaseRepository
      .getFcmToken()
      .toMaybe()
      .subscribe(state.filterText::accept, Logger::error)
      .addTo(bag)

    // The first token triggers the increment, with up to five resubscriptions on failure;
    // playRequest turns true only once it completes.
    state
      .filterText
      .firstElement()
      .flatMapCompletable {
        FirebaseRepository
          .incrementLiveCount(liveEvent.id, true)
      }
      .retry(5)
      .subscribe({
        enablePlayRequest()
      }, Logger::error)
      .addTo(bag)

    Observable
      .interval(0, 1, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // The interval has zero initial delay, so this runs at once. With startDate 1000 and now
        // 990, countdown is 10, remaining is -10 and liveFlag is false; at now 1000 countdown is 0
        // and liveFlag turns true.
        val countdown = liveEvent.startDate - nowSeconds()
        state.elapsedSeconds.accept(countdown)
        state.remainingSeconds.accept(nowSeconds() - liveEvent.startDate)
        state.liveFlag.accept(countdown <= 0)
      }
      .addTo(bag)

    // once the event is live, play the video until it ends
    state.liveFlag
      .filter { it }
      .firstElement()
      .observeOn(AndroidSchedulers.mainThread())
      .flatMapCompletable {
        // Completes only when the player reports STATE_ENDED. With no player it never completes,
        // so finishLiveEvent never runs. Disposing the bag runs the cancellable, which pauses and
        // releases the player.
        Completable.create { emitter ->
          player?.let { activePlayer ->
            liveEventService.current.onNext(Optional(getLocalizedString(context, liveEvent.titleId)))
            // Stops the app's own audio so it does not overlap the event video.
            playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetPlaying(false))
            // Joins mid-stream at the offset since startDate rather than from the beginning.
            activePlayer.seekTo(elapsedMillis())
            activePlayer.playWhenReady = true
            state.playerSubject.accept(Optional(activePlayer))
            activePlayer.addListener(
              object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                  if (playbackState == Player.STATE_ENDED) {
                    emitter.onComplete()
                  }
                }
              }
            )
          }
          emitter.setCancellable {
            player?.playWhenReady = false
            player?.release()
          }
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { finishLiveEvent() }
      .addTo(bag)
  }

  /**
   * Reverses what the live start did: it clears the current title, resumes app playback and
   * detaches the player from the view. It then switches the title to endedTitleId when one is set,
   * keeping titleId otherwise.
   */
  private fun LiveEventPresenter.finishLiveEvent() {
    liveEventService.current.onNext(Optional(null))
    playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetPlaying(true))

    state.playerSubject.accept(Optional(null))
    liveEvent.endedTitleId?.let {
      state.endedTitleId.accept(it)
    }
  }

  private fun LiveEventPresenter.enablePlayRequest() {
    state.playRequest.accept(true)
  }

  override fun onAttach(view: LiveEventView): Disposable {
    view.hideSystemUI(0)

    // Sets liveFlag right away so the view need not wait for the timer tick. Before the start,
    // waitingModeId is played only when it exactly matches a MusicMode name; an unknown name is
    // ignored.
    val hasStarted = hasStarted()
    state.liveFlag.accept(hasStarted)
    if (hasStarted.not()) {
      liveEvent.waitingModeId?.let { mode ->
        MusicMode.values().find { musicMode -> musicMode.name == mode }?.let { musicMode ->
          playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetMode(musicMode))
          playbackService.commands.onNext(PlaybackViewModel.PlaybackCommand.SetPlaying(true))
        }
      }
    }

    // timecoded messages that are already due
    val timecodedMessages = combineToPair(
      FirebaseRepository.observeTimecodedMessages(liveEvent.id),
      Observable.interval(0, 1, TimeUnit.SECONDS)
    )
      .map { (messagesTimecoded, _) ->
        val now = nowSeconds()
        // Re-evaluated every second, so a timecoded message appears once startDate plus its offset
        // is reached.
        messagesTimecoded.filter { it.timestamp(liveEvent.startDate) <= now }
      }

    return bind()
      .add(
        state.endedTitleId.observeOn(AndroidSchedulers.mainThread())
          .subscribe { view.changeTitle(it) }
      )
      .add(
        state
          .elapsedSeconds.observeOn(AndroidSchedulers.mainThread())
          .subscribe { view.setRemaining(it) }
      )
      .add(
        state.remainingSeconds
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { view.setElapsed(it) }
      )
      .add(
        state.playerSubject.observeOn(AndroidSchedulers.mainThread())
          .subscribe { optional ->
            optional.value?.let { view.attachPlayer(it) } ?: view.detachPlayer()
          }
      )
      .add(
        state.filterText
          .switchMap { FirebaseRepository.getLiveFlag() }
          .retry()
          .startWithItem(false)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { isLive ->
            view.toggleLiveState(isLive)
          }
      )
      .add(
        state.filterText
          .switchMap {
            // Merges live and timecoded messages, drops those from ids in modeIds and sorts them
            // by timestamp. A message with a null sender is kept.
            combineToTriple(
              FirebaseRepository.observeMessages(liveEvent.id),
              timecodedMessages.distinctUntilChanged(),
              state.modeIds
            )
              .distinctUntilChanged()
              .map { (messages, messagesTimecoded, blockedIds) ->
                (messages + messagesTimecoded)
                  .filter { message -> !blockedIds.contains(message.sender?.userId) }
                  .sortedBy { it.timestamp(liveEvent.startDate) }
              }
          }
          .retry()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { messages ->
            view.setMessages(messages.map { message ->
              val isNormal = message.type == "normal"
              // Normal messages get a "username: " prefix in half-transparent white and tighter
              // padding; other types show only their text with larger padding.
              val builder = SpannableStringBuilder()
              message.sender?.username?.takeIf { isNormal }?.let { username ->
                builder.append("$username: ", ForegroundColorSpan(0x80FFFFFF.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
              }
              // A null text becomes an empty line instead of failing.
              builder.append((message.messageOrText() ?: "").trim())
              val id = message.id
              TextItem(
                text = builder.toSpannable(),
                paddingLeft = if (isNormal) 13.0f else 17.0f,
                paddingTop = if (isNormal) 3.0f else 9.0f,
                paddingBottom = if (isNormal) 3.0f else 9.0f,
                label = id
              )
            })
          }
      )
      .add(
        state.filterText
          .switchMap { FirebaseRepository.getModeIds() }
          .retry()
          .subscribe { state.modeIds.accept(it) }
      )
      .add(
        state.filterText
          .switchMap { FirebaseRepository.observeViewerCount(liveEvent.id) }
          .retry()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { view.hideSystemUI(it) }
      )
      .add(
        view
          .onBackPressed
          .take(1)
          .subscribe { mainNavigator.close() }
      )
      .add(
        view
          .onJoinClick
          .subscribe {
            // Routes the event's share deeplink through linkService when DeeplinkParser accepts
            // it.
            Uri.parse(liveEvent.shareDeeplinkUrl)?.let { uri ->
              DeeplinkParser.parseDeeplink(uri)?.let { linkService.deepLinks.onNext(it) }
            }
          }
      )
      .add(
        state.filterText
          .switchMap { view.onSendMessage }
          .flatMapCompletable { text ->
            // blocked users cannot post
            if ((state.modeIds.value ?: emptyList()).contains(state.filterText.value)) {
              // Drops the text silently, so the send stream stays alive.
              Completable.complete()
            } else {
              // After five retries the error is swallowed, so one failed send does not end the
              // send stream.
              FirebaseRepository
                .sendMessage(text, state.queryText.value ?: "", liveEvent.id)
                .retry(5)
                .onErrorComplete()
            }
          }
          .subscribe()
      )
      .add(
        liveEventService
          .username
          .subscribe { state.queryText.accept(it) }
      )
      .build()
  }
}
