/*
 * Wraps Firebase Realtime Database and Firebase Auth calls in RxJava types for a live event:
 * connection state, viewer count, blocked user ids and chat messages come out as Observables, and
 * writes come out as Completables. Each observe method creates an Observable whose subscribe step
 * attaches a ValueEventListener to one database path and registers a cancellable that removes that
 * same listener on dispose. As a result, every subscriber gets its own listener, and each data
 * change re-emits the full current value. Database errors are logged and then reach the stream as
 * onError. Writes run inside Completable.fromAction, which completes once the write is issued,
 * because the Task returned by setValue is not awaited.
 */
package app.onboarding.username

import com.midadex.midadex.models.FirebaseMessage
import com.midadex.midadex.models.FirebaseMessageSender
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.SingleEmitter

object FirebaseRepository {

    /**
     * Reads the special .info/connected path, which reports whether this client is connected to
     * the database; the current flag is emitted first and again on every change.
     */
    fun observeConnected(): io.reactivex.rxjava3.core.Observable<Boolean> =
        io.reactivex.rxjava3.core.Observable.create { emitter -> attachConnectedListener(emitter) }

    /**
     * Emits the number stored at live_events/<id>/count on subscription and on every change, or 0
     * while that node holds no value.
     */
    fun observeLiveCount(liveEventId: String): io.reactivex.rxjava3.core.Observable<Int> =
        io.reactivex.rxjava3.core.Observable.create { emitter -> attachCountListener(liveEventId, emitter) }

    /**
     * true adds one and false subtracts one. The Completable completes when the write has been
     * handed to Firebase, not when the server confirms it.
     */
    fun incrementLiveCount(liveEventId: String, increment: Boolean): Completable =
        Completable.fromAction { updateLiveCount(liveEventId, increment) }

    /**
     * Emits a new list of the keys under admin/blacklist that are marked true, every time that
     * node changes.
     */
    fun observeBlacklist(): io.reactivex.rxjava3.core.Observable<List<String>> =
        io.reactivex.rxjava3.core.Observable.create { emitter -> attachBlacklistListener(emitter) }

    /**
     * Emits the id of the current user; when nobody is signed in, the id of the
     * user returned by the auth task started here.
     */
    fun getFcmToken(): io.reactivex.rxjava3.core.Single<String> {
        // With a non-null user, emitFcmToken is never called and the id is emitted at once.
        Firebase.auth.currentUser?.let { firebaseUser ->
            return io.reactivex.rxjava3.core.Single.just(firebaseUser.uid)
        }

        // Single.create runs this per subscription, so each subscriber to the returned Single
        // starts its own anonymous sign-in.
        return io.reactivex.rxjava3.core.Single.create { emitter -> emitFcmToken(emitter) }
    }

    /**
     * A null push key thrown by pushMessage is caught by fromAction and delivered as onError of
     * this Completable.
     */
    fun sendMessage(message: String, username: String, liveEventId: String): Completable =
        Completable.fromAction { pushMessage(liveEventId, message, username) }

    /**
     * Each emission is the whole list of messages under messages/<id>, not just the ones that
     * changed.
     */
    fun observeMessages(liveEventId: String): io.reactivex.rxjava3.core.Observable<List<FirebaseMessage>> =
        io.reactivex.rxjava3.core.Observable.create { emitter -> attachMessagesListener(liveEventId, emitter) }

    /**
     * Same as observeMessages but reads timecoded_messages/<id> instead.
     */
    fun observeTimecodedMessages(liveEventId: String): io.reactivex.rxjava3.core.Observable<List<FirebaseMessage>> =
        io.reactivex.rxjava3.core.Observable.create { emitter ->
            attachTimecodedMessagesListener(liveEventId, emitter)
        }

    private fun attachTimecodedMessagesListener(
        liveEventId: String, emitter: ObservableEmitter<List<FirebaseMessage>>
    ) {
        val database = Firebase.database

        val connectedRef = database.getReference("timecoded_messages").child(liveEventId)

        val connectedListener = TimecodedMessagesListener(emitter)

        connectedRef.addValueEventListener(connectedListener)

        // Ties the listener's lifetime to the subscription: disposing removes exactly this
        // listener instance and leaves listeners attached by other subscribers in place.
        emitter.setCancellable { detachTimecodedListener(connectedRef, connectedListener) }
    }

    private fun detachTimecodedListener(
        connectedRef: DatabaseReference, listener: TimecodedMessagesListener
    ) {
        connectedRef.removeEventListener(listener)
    }


    private fun detachMessagesListener(
        connectedRef: DatabaseReference, connectedListener: MessagesListener
    ) {
        connectedRef.removeEventListener(connectedListener)
    }

    private fun attachMessagesListener(
        liveEventId: String,
        emitter: ObservableEmitter<List<FirebaseMessage>>
    ) {
        val database = Firebase.database

        // This is the same node pushMessage writes to, so a sent message comes back through this
        // listener.
        val connectedRef: DatabaseReference =
            database.getReference("messages").child(liveEventId)

        val connectedListener = MessagesListener(emitter)

        connectedRef.addValueEventListener(connectedListener)

        emitter.setCancellable { detachMessagesListener(connectedRef, connectedListener) }
    }

    private fun detachBlacklistListener(
        connectedRef: DatabaseReference, blacklistListener: BlacklistListener
    ) {
        connectedRef.removeEventListener(blacklistListener)
    }

    private fun attachBlacklistListener(emitter: ObservableEmitter<List<String>>) {
        val database = Firebase.database

        val connectedRef: DatabaseReference =
            database.getReference("admin").child("blacklist")

        val blacklistListener = BlacklistListener(emitter)

        connectedRef.addValueEventListener(blacklistListener)

        emitter.setCancellable { detachBlacklistListener(connectedRef, blacklistListener) }
    }

    private fun updateLiveCount(liveEventId: String, increment: Boolean) {
        val database = Firebase.database

        // The same node attachCountListener watches, so every increment shows up in
        // observeLiveCount.
        val connectedRef = database.getReference("live_events").child(liveEventId).child("count")

        // ServerValue.increment is resolved atomically on the server, so two viewers joining at
        // once on a count of 5 yield 7. A read-then-write from both clients could yield 6.
        connectedRef.setValue(ServerValue.increment(if (increment) 1L else -1L))
    }

    private fun onTokenComplete(emitter: SingleEmitter<String>, task: Task<AuthResult>) {
        // The uid is emitted only when the task succeeded and carries a user with a uid; otherwise
        // the elvis branch logs and signals the task's exception, if it has one.
        task.takeIf { it.isSuccessful }?.result
                ?.user
                ?.uid
                ?.let { uid -> emitter.onSuccess(uid) } ?: task.exception?.let { exception ->
            timber.log.Timber.e(exception)
            emitter.onError(exception)
        }
    }

    private fun emitFcmToken(
        emitter: SingleEmitter<String>
    ) {
        val firebaseAuth = Firebase.auth
        // Both listeners are attached. The failure path logs through timber.log.Timber.c before signalling
        // the error, as onTokenComplete does.
        firebaseAuth.signInAnonymously()
                .addOnCompleteListener { t: Task<AuthResult> ->
                    onTokenComplete(emitter, t)
                }
                .addOnFailureListener { exception ->
                    emitTokenFailure(emitter, exception)
                }
    }

    private fun emitTokenFailure(emitter: SingleEmitter<String>, exception: Exception) {
        timber.log.Timber.e(exception)
        // On a failed sign-in both listeners run. If onTokenComplete has already ended the Single
        // with onError, tryOnError drops this second error instead of passing it to RxJava's
        // global error handler.
        emitter.tryOnError(exception)
    }

    private fun pushMessage(liveEventId: String, message: String, username: String) {
        val database = Firebase.database

        // The key from push() of this new child becomes the messageId, and the post map is written
        // to that same child.
        val messageRef = database.getReference("messages").child(liveEventId).push()

        // Thrown inside Completable.fromAction, so the caller sees it as the Completable's error,
        // and nothing is written.
        val messageKey = messageRef.key ?: throw IllegalArgumentException("Message Id is null")

        val user: FirebaseUser? = Firebase.auth.currentUser

        val firebaseMessage = FirebaseMessage(
            id = messageKey,
            createdAt = 1L,
            message = message,
            type = "normal",
            sender = FirebaseMessageSender(
                userId = user?.uid ?: "",
                username = username
            )
        )

        messageRef.setValue(firebaseMessage.toPostMap())

    }


    private fun attachCountListener(liveEventId: String, emitter: ObservableEmitter<Int>) {
        val database = Firebase.database

        val connectedRef = database.getReference("live_events").child(liveEventId).child("count")

        val countListener = CountListener(emitter)

        connectedRef.addValueEventListener(countListener)

        emitter.setCancellable { detachCountListener(connectedRef, countListener) }
    }

    private fun detachCountListener(connectedRef: DatabaseReference, listener: CountListener) {
        connectedRef.removeEventListener(listener)
    }

    private fun detachConnectedListener(
        connectedRef: DatabaseReference, listener: ConnectedListener
    ) {
        connectedRef.removeEventListener(listener)
    }


    private fun attachConnectedListener(emitter: ObservableEmitter<Boolean>) {
        val database = Firebase.database

        val connectedRef: DatabaseReference = database.getReference(".info/connected")

        val connectedListener = ConnectedListener(emitter)

        connectedRef.addValueEventListener(connectedListener)

        emitter.setCancellable { detachConnectedListener(connectedRef, connectedListener) }
    }

    private class CountListener(private val emitter: ObservableEmitter<Int>) : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // A missing count node gives null, emitted as 0; before any viewer increments, the
            // first emission is therefore 0.
            emitter.onNext(dataSnapshot.getValue(CountTypeToken()) ?: 0)
        }

        /**
         * Every listener here logs the DatabaseException through timber.log.Timber.c before passing it to
         * onError.
         */
        override fun onCancelled(databaseError: DatabaseError) {
            val exception: DatabaseException = databaseError.toException()
            timber.log.Timber.e(exception)
            emitter.onError(exception)
        }

        private class CountTypeToken : GenericTypeIndicator<Int>()

    }

    private class TimecodedMessagesListener(
        private val emitter: ObservableEmitter<List<FirebaseMessage>>
    ) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {

            val messages: MutableList<FirebaseMessage> = ArrayList()
            // Each change re-reads every child. Children whose value is null are left out, and an
            // absent node has no children, so it emits an empty list.
            for (postSnapshot in dataSnapshot.children) {
                val message: FirebaseMessage? = postSnapshot.getValue(
                    TimecodedMessageTypeToken()
                )
                message?.let { messages.add(it) }
            }

            emitter.onNext(messages)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            val exception: DatabaseException = databaseError.toException()

            timber.log.Timber.e(exception)

            emitter.onError(exception)
        }

        private class TimecodedMessageTypeToken : GenericTypeIndicator<FirebaseMessage>()
    }

    private class MessagesListener(
        private val emitter: ObservableEmitter<List<FirebaseMessage>>
    ) : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {

            val messages: MutableList<FirebaseMessage> = ArrayList()
            // Children come in key order; push keys sort by creation time, so messages written by
            // sendMessage arrive oldest first.
            for (postSnapshot in dataSnapshot.children) {
                val message: FirebaseMessage? =
                    postSnapshot.getValue(
                        MessageTypeToken()
                    )
                if (message != null) {
                    messages.add(message)
                }
            }

            emitter.onNext(messages)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            val exception: DatabaseException = databaseError.toException()

            timber.log.Timber.e(exception)

            emitter.onError(exception)
        }

        private class MessageTypeToken : GenericTypeIndicator<FirebaseMessage>()

    }

    private class BlacklistListener(private val emitter: ObservableEmitter<List<String>>) : ValueEventListener {

        override fun onCancelled(databaseError: DatabaseError) {
            val exception: DatabaseException = databaseError.toException()
            timber.log.Timber.e(exception)
            emitter.onError(exception)
        }

        // Keys of the children whose value is true.
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val userIds = dataSnapshot.children
                    .map { snapshot ->
                        val selected = snapshot.value == true
                        return@map if (selected) snapshot.key else null
                    }
                    .filterNotNull()

            emitter.onNext(userIds)
        }

    }

    private class ConnectedListener(private val emitter: ObservableEmitter<Boolean>) : ValueEventListener {

        override fun onCancelled(error: DatabaseError) {
            val exception: DatabaseException = error.toException()
            timber.log.Timber.e(exception)
            emitter.onError(exception)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            // A missing value is treated as disconnected and emitted as false.
            emitter.onNext(snapshot.getValue(Boolean::class.java) ?: false)
        }

    }

    // The names app.liveevent.LiveEventPresenter calls: the connection state, the blocked user
    // ids and the number of viewers.
    fun getLiveFlag() = observeConnected()
    fun getModeIds() = observeBlacklist()
    fun observeViewerCount(liveEventId: String) = observeLiveCount(liveEventId)
}
