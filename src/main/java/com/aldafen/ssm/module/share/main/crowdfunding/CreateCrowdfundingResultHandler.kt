/*
 * Handles the result string of a create or save-draft request. The wait dialog always closes. On a
 * non-empty result it shows a saved or published toast, opens MyShareActivity with page index 2,
 * and finishes the host activity.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.common.ui.toast.toastBlack

internal class CreateCrowdfundingResultHandler(
        private val saveDraft: Boolean,
        private val fragment: CrowdfundingPublishFragment
) : Function1<String?, Unit>
{
    override fun invoke(it: String?) {
        WaitDialog.dismiss()
        // A null or empty result leaves the screen open and shows no toast.
        if (!it.isNullOrEmpty()) {
            if (saveDraft) {
                "保存成功".toastBlack()
                ARouter.getInstance().build("/module_share/MyShareActivity").withInt("my_page_page_index", 2)
                        .navigation()
            } else {
                "发布成功".toastBlack()
                ARouter.getInstance().build("/module_share/MyShareActivity")
                        .withInt("my_page_page_index", 2)
                        .navigation()
            }
            fragment.activity?.finish()
        }
    }
}
