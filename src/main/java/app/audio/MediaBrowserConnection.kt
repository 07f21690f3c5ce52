/*
 * Connects to MediaService through a MediaBrowserCompat and, once the connection succeeds, builds
 * a MediaControllerCompat from the service's session token. connect creates a fresh browser and
 * starts it, the callback fills mediaController later, and disconnect clears both so a later
 * connect starts over.
 */
package app.audio

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import com.midadex.midadex.services.audio.service.MediaService

class MediaBrowserConnection(
    val context: Context,
): MediaClient {

    /**
     * Non-null from connect until disconnect; the callback reads it to get the session token.
     */
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    override fun connect() {
        mediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(context, MediaService::class.java),
            object : MediaBrowserCompat.ConnectionCallback() {
                override fun onConnected() {
                    super.onConnected()

                    // Reads the field, not a captured value, so a browser cleared by disconnect
                    // before the callback runs makes it return without a controller.
                    val mediaBrowser  =  mediaBrowser ?: return
                    if (mediaBrowser.isConnected) {
                        try {
                            // A RemoteException here is swallowed, leaving mediaController null.
                            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
                        } catch (remoteException: RemoteException) { }
                    }
                }
            },
            null
        )
        mediaBrowser?.connect()
    }

    override fun disconnect() {
        mediaController = null
        // The controller is dropped even without a browser. A browser still connecting is
        // disconnected and cleared too, so its onConnected finds no browser.
        val mediaBrowser = mediaBrowser ?: return
        mediaBrowser.disconnect()
        this.mediaBrowser = null
    }

}
