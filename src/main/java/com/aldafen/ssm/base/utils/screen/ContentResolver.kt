/*
 * Watches a content URI and its descendants, forwarding each change's selfChange flag to a lambda.
 */
package com.aldafen.ssm.base.utils.screen

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (Boolean) -> Unit
): ContentObserver {
    // The no-argument Handler binds to the calling thread's Looper, so the caller needs one, and
    // onChange runs on that thread.
    val handler = Handler()
    val contentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    registerContentObserver(uri, true, contentObserver)
    // The caller keeps this observer to pass to unregisterContentObserver later.
    return contentObserver
}
