/*
 * Binds a confirm dialog that asks whether to dislike an author. Agree sends the user id to the
 * view model's dislikeAuthor. Disagree only closes the dialog. The binding is written into a
 * shared ObjectRef that the caller also holds.
 */
package com.aldafen.ssm.module.ugsc.picture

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

class DislikeAuthorDialog(
    private val dialogBinding: Ref.ObjectRef<CommonDialogConfirmBinding>,
    private val fragment: PictureTextPlayerFragment,
    private val userId: Int,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))// 自定义阴影颜色
        // The binding is stored in the shared Ref rather than a local, so holders of the same Ref
        // can reach these views; the lines below read it back from there.
        dialogBinding.element = CommonDialogConfirmBinding.bind(v)
        dialogBinding.element!!.tvAgree.singleClickListener {
            // Stopping playback, posting the home refresh and dismissing happen only when
            // dislikeAuthor invokes this lambda, not on the click itself.
            fragment.mViewModel.dislikeAuthor(userId.toString()) {
                fragment.videoListView?.stopPlay()
                RxBus.post(RefreshHomeEvent(true))
                dialog.dismiss()
            }
        }
        dialogBinding.element!!.tvDisagree.singleClickListener {
            dialog.dismiss()
        }
        dialogBinding.element!!.tvTitle.text = "确定不喜欢该作者吗？"
    }
}
