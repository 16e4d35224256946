/*
 * Clears the more-options dialog's dismiss listener, then opens the remark input dialog with a
 * no-op callback.
 */
package com.aldafen.ssm.module.my.activity.home

internal class OtherHomeMoreRemarkAction(
    private val dialog: OtherHomeMoreBottomDialog,
    private val activity: OtherHomeDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        dialog.setOnDismissListener(null)
        activity.showRemarkInputDialog {}
    }
}
