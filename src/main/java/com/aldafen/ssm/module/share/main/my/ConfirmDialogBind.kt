/*
 * Binds a confirm dialog layout for the demand detail screen. onBind tints the dialog mask and
 * sets the title. It wires the agree button to a select handler that carries the activity and work
 * bean, and the disagree button to a cancel handler that gets only the dialog.
 */
package com.aldafen.ssm.module.share.main.my

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

internal class ConfirmDialogBind(
    private val activity: MyDemandDetailActivity,
    private val bean: ZBJShareInfoWorkBean,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    /**
     * The layout passed as layoutId must match CommonDialogConfirmBinding, since bind looks up
     * that binding's views inside v.
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))

        val viewBinding = CommonDialogConfirmBinding.bind(v)
        viewBinding.tvAgree.singleClickListener(MyDemandDetailActivitySelectClick(dialog, activity, bean))
        viewBinding.tvDisagree.singleClickListener(MyDemandDetailActivityCancelClick(dialog))

        viewBinding.tvTitle.text = "确定要选择它吗"
    }
}
