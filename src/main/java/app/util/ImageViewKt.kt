package app.util

import imaging.ImageLoadCallback
import imaging.ImageLoader
import android.content.Context
import android.net.Uri
import android.widget.ImageView

fun ImageView.loadImage(url: String?, onComplete: (() -> Unit)? = null) {
    // Cleared first so the previous image is not shown while loading, or when url is null.
    setImageResource(android.R.color.transparent)

    url?.let {
        ImageLoader.get()
            .load(Uri.parse(it))
            .into(this, object : ImageLoadCallback {
                // onComplete runs on both success and failure.
                override fun onSuccess() {
                    onComplete?.invoke()
                }

                override fun onError(e: Exception) {
                    onComplete?.invoke()
                }
            })
    }
}

fun Context.preloadImage(url: String) {
    // Starts a load with no target view.
    ImageLoader.get()
        .load(Uri.parse(url))
        .fetch()
}
