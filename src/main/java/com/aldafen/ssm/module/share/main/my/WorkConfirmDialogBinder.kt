/*
 * Fills in the confirm dialog shown before a work is selected. It sets a dimmed mask, wires agree
 * and disagree to their actions, and sets the title question.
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

class WorkConfirmDialogBinder(
    private val mFragment:MyDemandDetailFragment,
    private val item:ZBJShareInfoWorkBean,
    layoutId:Int
) :OnBindView<CustomDialog>(layoutId){
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        CommonDialogConfirmBinding.bind(v).apply {
            // Both buttons go through singleClickListener. Agree closes the dialog first, then
            // sends the select request for this item.
            tvAgree.singleClickListener(AgreeClickAction(dialog,mFragment,item))
            tvDisagree.singleClickListener(DisagreeClickAction(dialog))
            tvTitle.text = "确定要选择它吗"
        }


    }
}
