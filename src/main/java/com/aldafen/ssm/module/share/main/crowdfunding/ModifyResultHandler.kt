/*
 * Handles the result of a modify request. The wait dialog always closes, and a non-empty result
 * shows a saved or published toast, opens MyShareActivity and finishes the host activity.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.common.ui.toast.toastBlack

internal class ModifyResultHandler(
        private val saveDraft: Boolean,
        private val fragment: CrowdfundingPublishFragment
) : Function1<String?, Unit>
{
    override fun invoke(it: String?) {
        WaitDialog.dismiss()
        if (!it.isNullOrEmpty()) {
            if (saveDraft) {
                "保存成功".toastBlack()
            } else {
                "发布成功".toastBlack()
            }
            // Unlike the create handler, this passes no page index extra.
            ARouter.getInstance().build("/module_share/MyShareActivity").navigation()
            fragment.activity?.finish()
        }
    }
}
