/*
 * Searches a view tree depth-first, in child order, and returns the first SSMSpeechComponent
 * found, or null if there is none.
 */
package com.aldafen.ssm.base.ktx

import android.view.ViewGroup

import com.tencent.speechkit.SSMSpeechComponent

fun ViewGroup.findFirstSSMSpeechComponentRecursive(): SSMSpeechComponent? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is SSMSpeechComponent) {
            return child
        }
        // A nested group is searched fully before any later sibling is checked.
        if (child is ViewGroup) {
            val result = child.findFirstSSMSpeechComponentRecursive()
            if (result != null) return result
        }
    }
    return null
}
