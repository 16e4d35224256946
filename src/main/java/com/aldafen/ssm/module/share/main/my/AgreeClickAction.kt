/*
 * Agree button action for the work-selection confirm dialog: it closes the dialog, then sends the
 * select request.
 */
package com.aldafen.ssm.module.share.main.my

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJSelectWorkReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class AgreeClickAction(
    private val dialog:CustomDialog,
    private val mFragment:MyDemandDetailFragment,
    private val item:ZBJShareInfoWorkBean
):(View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        // The request pairs the work's share info id with its work id, and SelectWorkCallback
        // reloads the page when the reply arrives.
        mFragment.mViewModel.selectWork(ZBJSelectWorkReq(item.shareInfoId,item.shareInfoWorkId),SelectWorkCallback(mFragment))
    }
}
