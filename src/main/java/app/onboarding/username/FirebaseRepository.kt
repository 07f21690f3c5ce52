package app.onboarding.username

import com.midadex.midadex.models.FirebaseMessage
import com.midadex.midadex.models.FirebaseMessageSender
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseException

/**
 * Each observe method attaches one new listener per subscription. The block given to emitter.t
 * passes that same listener and reference to e.
 */
object FirebaseRepository {

    fun observeConnected(): io.reactivex.rxjava3.core.Observable<Boolean> =
        io.reactivex.rxjava3.core.Observable.w { emitter -> attachConnectedListener(emitter) }

    fun observeLiveCount(liveEventId: String): io.reactivex.rxjava3.core.Observable<Int> =
        io.reactivex.rxjava3.core.Observable.w { emitter -> attachCountListener(liveEventId, emitter) }

    fun incrementLiveCount(liveEventId: String, increment: Boolean): Y9.b_2 =
        Y9.b_2.l { updateLiveCount(liveEventId, increment) }

    fun observeBlacklist(): io.reactivex.rxjava3.core.Observable<List<String>> =
        io.reactivex.rxjava3.core.Observable.w { emitter -> attachBlacklistListener(emitter) }

    /**
     * Emits the id of the current user; when nobody is signed in, the id of the
     * user returned by the auth task started here.
     */
    fun getFcmToken(): io.reactivex.rxjava3.core.Single<String> {
        // With a non-null user, j() is never called and the id is emitted at once.
        y7.a_2.a(A8.a_2.a).d()?.let { firebaseUser ->
            return io.reactivex.rxjava3.core.Single.m(firebaseUser.D1())
        }

        return io.reactivex.rxjava3.core.Single.d { emitter -> emitFcmToken(emitter) }
    }

    fun sendMessage(message: String, username: String, liveEventId: String): Y9.b_2 =
        Y9.b_2.l { pushMessage(liveEventId, message, username) }

    fun observeMessages(liveEventId: String): io.reactivex.rxjava3.core.Observable<List<FirebaseMessage>> =
        io.reactivex.rxjava3.core.Observable.w { emitter -> attachMessagesListener(liveEventId, emitter) }

    fun observeTimecodedMessages(liveEventId: String): io.reactivex.rxjava3.core.Observable<List<FirebaseMessage>> =
        io.reactivex.rxjava3.core.Observable.w { emitter ->
            attachTimecodedMessagesListener(liveEventId, emitter)
        }

    private fun attachTimecodedMessagesListener(
        liveEventId: String, emitter: Y9.l_2<List<FirebaseMessage>>
    ) {
        val database = c8.a_2.a(A8.a_2.a)

        val connectedRef = database.e("timecoded_messages").g(liveEventId)

        val connectedListener = TimecodedMessagesListener(emitter)

        connectedRef.b(connectedListener)

        // The reference and listener are captured here so the later e call receives the exact
        // objects that b received.
        emitter.t { detachTimecodedListener(connectedRef, connectedListener) }
    }

    private fun detachTimecodedListener(
        connectedRef: Q7.c_2, listener: TimecodedMessagesListener
    ) {
        connectedRef.e(listener)
    }


    private fun detachMessagesListener(
        connectedRef: Q7.c_2, connectedListener: MessagesListener
    ) {
        connectedRef.e(connectedListener)
    }

    private fun attachMessagesListener(
        liveEventId: String,
        emitter: Y9.l_2<List<FirebaseMessage>>
    ) {
        val database = c8.a_2.a(A8.a_2.a)

        val connectedRef: Q7.c_2 =
            database.e("messages").g(liveEventId)

        val connectedListener = MessagesListener(emitter)

        connectedRef.b(connectedListener)

        emitter.t { detachMessagesListener(connectedRef, connectedListener) }
    }

    private fun detachBlacklistListener(
        connectedRef: Q7.c_2, blacklistListener: BlacklistListener
    ) {
        connectedRef.e(blacklistListener)
    }

    private fun attachBlacklistListener(emitter: Y9.l_2<List<String>>) {
        val database = c8.a_2.a(A8.a_2.a)

        val connectedRef: Q7.c_2 =
            database.e("admin").g("blacklist")

        val blacklistListener = BlacklistListener(emitter)

        connectedRef.b(blacklistListener)

        emitter.t { detachBlacklistListener(connectedRef, blacklistListener) }
    }

    private fun updateLiveCount(liveEventId: String, increment: Boolean) {
        val database = c8.a_2.a(A8.a_2.a)

        val connectedRef = database.e("live_events").g(liveEventId).g("count")

        // Passes 1 or -1 depending on increment, on the same path that attachCountListener listens
        // to.
        connectedRef.k(Q7.n_2.c(if (increment) 1L else -1L))
    }

    /**
     * A non-null uid is emitted as success. Otherwise the task's exception, if any, is logged and
     * sent as an error. When both are null the emitter receives neither.
     */
    private fun onTokenComplete(emitter: Y9.r_2<String>, task: Task<w7.h_2>) {
        task.result
                .z()
                ?.D1()
                ?.let { uid -> emitter.onSuccess(uid) } ?: task.exception?.let { exception ->
            timber.log.Timber.c(exception)
            emitter.onError(exception)
        }
    }

    private fun emitFcmToken(
        emitter: Y9.r_2<String>
    ) {
        val firebaseAuth = y7.a_2.a(A8.a_2.a)
        // Both listeners are attached. The failure path logs through timber.log.Timber.c before signalling
        // the error, as onTokenComplete does.
        firebaseAuth.j()
                .addOnCompleteListener { t: Task<w7.h_2> ->
                    onTokenComplete(emitter, t)
                }
                .addOnFailureListener { exception ->
                    emitTokenFailure(emitter, exception)
                }
    }

    private fun emitTokenFailure(emitter: Y9.r_2<String>, exception: Exception) {
        timber.log.Timber.c(exception)
        emitter.onError(exception)
    }

    private fun pushMessage(liveEventId: String, message: String, username: String) {
        val database = c8.a_2.a(A8.a_2.a)

        // The key from h() of this new child becomes the messageId, and the post map is written to
        // that same child.
        val messageRef = database.e("messages").g(liveEventId).j()

        // A null key throws before anything is written.
        val messageKey = messageRef.h() ?: throw IllegalArgumentException("Message Id is null")

        val user: w7.l_2? = y7.a_2.a(A8.a_2.a).d()

        val firebaseMessage = FirebaseMessage(
            messageId = messageKey,
            timestamp = 1L,
            message = message,
            messageType = "normal",
            from = FirebaseMessageSender(
                id = user?.D1() ?: "",
                name = username
            )
        )

        messageRef.k(firebaseMessage.toPostMap())

    }


    private fun attachCountListener(liveEventId: String, emitter: Y9.l_2<Int>) {
        val database = c8.a_2.a(A8.a_2.a)

        val connectedRef = database.e("live_events").g(liveEventId).g("count")

        val countListener = CountListener(emitter)

        connectedRef.b(countListener)

        emitter.t { detachCountListener(connectedRef, countListener) }
    }

    private fun detachCountListener(connectedRef: Q7.c_2, listener: CountListener) {
        connectedRef.e(listener)
    }

    private fun detachConnectedListener(
        connectedRef: Q7.c_2, listener: ConnectedListener
    ) {
        connectedRef.e(listener)
    }


    private fun attachConnectedListener(emitter: Y9.l_2<Boolean>) {
        val database = c8.a_2.a(A8.a_2.a)

        val connectedRef: Q7.c_2 = database.e(".info/connected")

        val connectedListener = ConnectedListener(emitter)

        connectedRef.b(connectedListener)

        emitter.t { detachConnectedListener(connectedRef, connectedListener) }
    }

    private class CountListener(private val emitter: Y9.l_2<Int>) : Q7.q_2 {

        override fun b(dataSnapshot: Q7.a_2) {
            // A null result from f is emitted as 0, so subscribers always receive an Int.
            emitter.k(dataSnapshot.f(CountTypeToken()) ?: 0)
        }

        /**
         * Every listener here logs the DatabaseException through timber.log.Timber.c before passing it to
         * onError.
         */
        override fun a(databaseError: Q7.b_2) {
            val exception: DatabaseException = databaseError.g()
            timber.log.Timber.c(exception)
            emitter.onError(exception)
        }

        private class CountTypeToken : Q7.h_2<Int>()

    }

    private class TimecodedMessagesListener(
        private val emitter: Y9.l_2<List<FirebaseMessage>>
    ) : Q7.q_2 {
        override fun b(dataSnapshot: Q7.a_2) {

            val messages: MutableList<FirebaseMessage> = ArrayList()
            // Children that f maps to null are dropped. A node with no children still emits an
            // empty list.
            for (postSnapshot in dataSnapshot.b()) {
                val message: FirebaseMessage? = postSnapshot.f(
                    TimecodedMessageTypeToken()
                )
                message?.let { messages.add(it) }
            }

            emitter.k(messages)
        }

        override fun a(databaseError: Q7.b_2) {
            val exception: DatabaseException = databaseError.g()

            timber.log.Timber.c(exception)

            emitter.onError(exception)
        }

        private class TimecodedMessageTypeToken : Q7.h_2<FirebaseMessage>()
    }

    private class MessagesListener(
        private val emitter: Y9.l_2<List<FirebaseMessage>>
    ) : Q7.q_2 {

        override fun b(dataSnapshot: Q7.a_2) {

            val messages: MutableList<FirebaseMessage> = ArrayList()
            for (postSnapshot in dataSnapshot.b()) {
                val message: FirebaseMessage? =
                    postSnapshot.f(
                        MessageTypeToken()
                    )
                if (message != null) {
                    messages.add(message)
                }
            }

            emitter.k(messages)
        }

        override fun a(databaseError: Q7.b_2) {
            val exception: DatabaseException = databaseError.g()

            timber.log.Timber.c(exception)

            emitter.onError(exception)
        }

        private class MessageTypeToken : Q7.h_2<FirebaseMessage>()

    }

    private class BlacklistListener(private val emitter: Y9.l_2<List<String>>) : Q7.q_2 {

        override fun a(databaseError: Q7.b_2) {
            val exception: DatabaseException = databaseError.g()
            timber.log.Timber.c(exception)
            emitter.onError(exception)
        }

        // Keys of the children whose value is true.
        override fun b(dataSnapshot: Q7.a_2) {
            // The comparison with true counts null and non-Boolean values as not selected. The c()
            // keys of selected children keep their snapshot order.
            val userIds = dataSnapshot.b()
                    .map { snapshot ->
                        val selected = snapshot.e() == true
                        return@map if (selected) snapshot.c() else null
                    }
                    .filterNotNull()

            emitter.k(userIds)
        }

    }

    private class ConnectedListener(private val emitter: Y9.l_2<Boolean>) : Q7.q_2 {

        override fun a(error: Q7.b_2) {
            val exception: DatabaseException = error.g()
            timber.log.Timber.c(exception)
            emitter.onError(exception)
        }

        override fun b(snapshot: Q7.a_2) {
            // A null value is emitted as false, so subscribers always receive a Boolean.
            emitter.k(snapshot.g(Boolean::class.java) ?: false)
        }

    }
}
