package com.aldafen.ssm.base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * Device ids for analytics. The platform offers no OAID, so the ids come back empty and the
 * caller falls back to its own pseudo id. libName and cert belong to a vendor id SDK, which is
 * not used.
 */
class OAIDHelper(private val appIdsUpdater: AppIdsUpdater, private val libName: String) {

    interface AppIdsUpdater {
        fun onIdsValid(ids: JSONObject)
    }

    fun getDeviceIdsWithRequestPermission(context: Context, cert: String?) {
        val ids = JSONObject()
            .put("isSupported", false)
            .put("OAID", "")
            .put("VAID", "")
            .put("AAID", "")
        Handler(Looper.getMainLooper()).post { appIdsUpdater.onIdsValid(ids) }
    }
}
