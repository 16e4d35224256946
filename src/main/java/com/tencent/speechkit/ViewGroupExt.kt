/*
 * Adds a search for the first SSMSpeechV2Component inside a view tree.
 */
package com.tencent.speechkit

import android.view.ViewGroup

fun ViewGroup.findFirstSSMSpeechComponentRecursive(): SSMSpeechV2Component? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        // Each child is checked before its own subtree, so a shallower match comes first in child
        // order; null means no match anywhere.
        if (child is SSMSpeechV2Component) {
            return child
        }

        if (child is ViewGroup) {
            val result = child.findFirstSSMSpeechComponentRecursive()
            if (result != null) {
                return result
            }
        }
    }
    return null
}
