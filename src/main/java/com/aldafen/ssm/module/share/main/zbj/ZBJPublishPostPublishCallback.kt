/*
 * Handles the id returned by a new publish request: it always dismisses the wait dialog first,
 * then, only for a non-empty id, routes by case and finishes the host activity.
 */
package com.aldafen.ssm.module.share.main.zbj

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

internal class ZBJPublishPostPublishCallback(private val saveDraft: Boolean, private val fragment: ZBJPublishFragment, private val req: ZBJPublishReq) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        WaitDialog.dismiss()
        // A null or empty id leaves the screen open with no toast or navigation.
        if (!p1.isNullOrEmpty()) {
            if (saveDraft) {
                toastBlack("保存成功")
                ARouter.getInstance().build("/module_share/MyShareActivity")
                    .navigation()
            } else {
                // Both drafts and public-benefit shares (flag equal to 1) go to the my-shares
                // list, and any other flag value goes to payment.
                if (fragment.shareInfoIsPublicBenefit == 1) {
                    // 平台公益
                    toastBlack("发布成功")
                    ARouter.getInstance().build("/module_share/MyShareActivity")
                        .navigation()
                } else {
                    // Payment receives the new id and also the request's budgetary price as a
                    // string, for example 50.0 becomes "50.0" if that field is a Double.
                    ARouter.getInstance()
                        .build("/module_share/SharePayActivity")
                        .withString("key_share_share_info_id", p1)
                        .withString(
                            "key_share_share_pay_price",
                            req.shareInfoBudgetaryPrice.toString()
                        )
                        .navigation()
                }
            }
            // If the fragment is detached, activity is null and finish is skipped.
            fragment.activity?.finish()
        }
    }
}
