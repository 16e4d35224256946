/*
 * Creates a new Handler bound to the main looper on every call.
 */
package com.aldafen.ssm.module.live.activity

import android.os.Handler
import android.os.Looper

internal object MainThreadHandlerFactory : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
