/*
 * Binds the confirm dialog that asks whether to dislike an author, wiring agree and disagree
 * buttons. Agreeing starts the dislike request and closes the dialog at once; only the request's
 * success callback stops playback and posts a home refresh event.
 */
package com.aldafen.ssm.module.ugsc.bestfriend

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.RefreshHomeEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.ugsc.R
import kotlin.jvm.internal.Ref

internal class DislikeAuthorOnBindView(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val fragment: BestFriendListFragment,
    private val userId: Int,
    layoutId: Int,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        val binding = CommonDialogConfirmBinding.bind(v)
        // Publishes the binding through the shared reference, so the code holding the same Ref can
        // reach the dialog views after binding.
        dialogBinding.element = binding
        dialogBinding.element!!.tvAgree.singleClickListener {
            // The callback runs later, after the dialog has already been dismissed on the next
            // line, so dismissal does not wait for the request.
            fragment.mViewModel.dislikeAuthor(userId.toString()) {
                fragment.videoListView?.stopPlay()
                RxBus.post(RefreshHomeEvent(true))
            }
            dialog.dismiss()
        }
        dialogBinding.element!!.tvDisagree.singleClickListener {
            dialog.dismiss()
        }
        dialogBinding.element!!.tvTitle.text = "确定不喜欢该作者吗？"
    }
}
