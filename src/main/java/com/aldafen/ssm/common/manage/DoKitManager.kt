/*
 * Exposes a single init entry point that receives the running Application.
 */
package com.aldafen.ssm.common.manage

import android.app.Application

object DoKitManager {
    fun init(content: Application) {
    }
}
