/*
 * Tells whether the code runs in the main process, whose name equals the package name; from API 28
 * Application supplies the name, earlier this pid is matched among running processes.
 */
package com.aldafen.ssm.base.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {
    fun isMainProcess(context: Context): Boolean = context.packageName == currentProcessName(context)

    private fun currentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null list or no matching pid gives null, which isMainProcess reports as false.
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
