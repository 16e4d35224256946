/*
 * True only when there is an active network that reports itself available; otherwise false.
 */
package com.aldafen.ssm.module.ugsc.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    fun hasNetwork(context: Context): Boolean {
        val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return conn.activeNetworkInfo?.isAvailable == true
    }
}
