/*
 * After a 180 ms delay, and only when the activity reports a positive imeHeight, swaps a speech
 * component into rootView.
 */
package com.aldafen.ssm.module.home.activity

import android.view.ViewGroup
import com.tencent.speechkit.SSMSpeechV2Component
import com.tencent.speechkit.findFirstSSMSpeechComponentRecursive
import kotlinx.coroutines.delay

suspend fun attachSpeechComponent(activity: SearchActivity, speechComponent: SSMSpeechV2Component) {
    delay(180)
    if (activity.imeHeight > 0) {
        activity.rootView.findFirstSSMSpeechComponentRecursive()?.apply {
            // The old component is released, then removed from its parent; the cast expects that
            // parent to be a ViewGroup.
            release()
            (parent as ViewGroup).removeView(this)
        }
        activity.rootView.addView(speechComponent)
    }
}
