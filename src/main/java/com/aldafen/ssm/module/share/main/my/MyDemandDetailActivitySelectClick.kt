/*
 * Confirm handler for a select-work dialog. It closes the dialog first, then asks the view model
 * to select this work for its post. The result is passed to MyDemandDetailActivityWorkSelected.
 */
package com.aldafen.ssm.module.share.main.my

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class MyDemandDetailActivitySelectClick(
    private val dialog: CustomDialog,
    private val activity: MyDemandDetailActivity,
    private val item: ZBJShareInfoWorkBean
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        // The request pairs the work's post id with its own work id.
        activity.mViewModel.selectWork(
            ZBJSelectWorkReq(
                shareInfoId = item.shareInfoId,
                shareInfoWorkId = item.shareInfoWorkId
            ), MyDemandDetailActivityWorkSelected(activity)
        )
    }
}
