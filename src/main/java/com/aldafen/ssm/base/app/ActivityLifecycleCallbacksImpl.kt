/*
 * Passes Android activity lifecycle events to shared helpers. ActivityStackManager gets each
 * activity added to its stack on creation and popped on destruction. ForegroundBackgroundHelper
 * receives one call on every start and one on every stop, so its calls come in pairs. Several
 * callbacks also log the activity's simple class name through L. The Application must register
 * this object before any of it runs.
 */
package com.aldafen.ssm.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.ForegroundBackgroundHelper
import com.aldafen.ssm.base.utils.L

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.addActivityToStack(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        L.e("${activity.javaClass.simpleName} --> onActivityStarted")
        ForegroundBackgroundHelper.onActivityStarted()
    }


    override fun onActivityResumed(activity: Activity) {
        L.e("${activity.javaClass.simpleName} --> onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.javaClass.simpleName == "MainActivity") {
        }
        // Runs for every activity, matching the onActivityStarted call made for it.
        ForegroundBackgroundHelper.onActivityStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        L.e("${activity.javaClass.simpleName} --> onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.popActivityToStack(activity)
        L.e("${activity.javaClass.simpleName} --> onActivityDestroyed")
    }
}
