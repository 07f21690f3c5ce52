/*
 * Holds a Storage and an Android Context together as one value.
 */
package app.network2

import android.content.Context
import app.prefs.Storage

class AppStorageContext(val storage: Storage, val context: Context)
