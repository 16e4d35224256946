/*
 * Suspends for three seconds, then closes the dislike-success dialog if the activity is still
 * alive and the dialog is still showing.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.common.ui.comment.dialog.DislikeSuccessDialog
import kotlinx.coroutines.delay

suspend fun dismissDislikeSuccessDialog(safeActivity: FragmentActivity, dialog: DislikeSuccessDialog) {
    delay(3000)
    if (!safeActivity.isFinishing && !safeActivity.isDestroyed && dialog.isShowing) {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            // Dismiss errors are printed, not rethrown.
            e.printStackTrace()
        }
    }
}
