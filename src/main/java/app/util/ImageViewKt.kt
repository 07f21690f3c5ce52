/*
 * Loads and prefetches images by URL with Picasso's shared instance. The argument-first forms at
 * the end pass no completion callback.
 */
package app.util

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import android.content.Context
import android.net.Uri
import android.widget.ImageView

fun ImageView.loadImage(url: String?, onComplete: (() -> Unit)? = null) {
    // The view is cleared first. A null URL therefore leaves it transparent, and no callback runs.
    setImageResource(android.R.color.transparent)

    url?.let {
        Picasso.get()
            .load(Uri.parse(it))
            .into(this, object : Callback {
                override fun onSuccess() {
                    onComplete?.invoke()
                }

                // Failure also calls onComplete, so the callback signals that the load ended, not
                // that it succeeded.
                override fun onError(e: Exception) {
                    onComplete?.invoke()
                }
            })
    }
}

fun Context.preloadImage(url: String) {
    Picasso.get()
        .load(Uri.parse(url))
        .fetch()
}

@JvmName("loadImageOf")
fun loadImage(view: ImageView, url: String?) = view.loadImage(url)
@JvmName("preloadImageOf")
fun preloadImage(context: Context, url: String) = context.preloadImage(url)
