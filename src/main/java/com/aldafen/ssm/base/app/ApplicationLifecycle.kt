/*
 * Declares Application lifecycle hooks plus two init entry points; initByFrontDesk returns
 * String-producing functions.
 */
package com.aldafen.ssm.base.app

import android.app.Application
import android.content.Context

interface ApplicationLifecycle {
    fun onAttachBaseContext(context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun initByFrontDesk(): List<() -> String>

    fun initByBackstage()
}
