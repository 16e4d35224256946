/*
 * Handles the result of modifying a share: it always dismisses the wait dialog first, then, only
 * when a bean comes back, routes by case and finishes the host activity.
 */
package com.aldafen.ssm.module.share.main.zbj

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

internal class ZBJPublishModifyShareInfoCallback(private val saveDraft: Boolean, private val fragment: ZBJPublishFragment) : (ShareFeedBean?) -> Unit {
    override fun invoke(p1: ShareFeedBean?) {
        WaitDialog.dismiss()
        // A null bean leaves the screen open with no toast or navigation.
        p1?.let {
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
                    // Only the returned share id is passed to payment here, with no price extra.
                    ARouter.getInstance()
                        .build("/module_share/SharePayActivity")
                        .withString(
                            "key_share_share_info_id",
                            it.shareInfoId
                        )
                        .navigation()
                }
            }
            // If the fragment is detached, activity is null and finish is skipped.
            fragment.activity?.finish()
        }
    }
}
