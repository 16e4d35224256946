/*
 * Waits three seconds, then dismisses the dislike success dialog only if it is still showing and
 * its activity is neither finishing nor destroyed.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.common.ui.comment.dialog.DislikeSuccessDialog
import kotlinx.coroutines.delay

suspend fun dismissDislikeSuccessDialog(
    safeActivity: FragmentActivity,
    dialog: DislikeSuccessDialog
) {
    delay(3000)
    if (!safeActivity.isFinishing && !safeActivity.isDestroyed && dialog.isShowing) {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
