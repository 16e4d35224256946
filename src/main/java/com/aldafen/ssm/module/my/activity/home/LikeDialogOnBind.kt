/*
 * Binds the like-and-collect summary dialog once DialogX inflates its layout: it dims the
 * backdrop, makes the button dismiss the dialog and writes the counts text.
 */
package com.aldafen.ssm.module.my.activity.home

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyMineLikeDialogBinding
import kotlin.jvm.internal.Ref

/**
 * 点赞收藏弹窗绑定
 */
class LikeDialogOnBind internal constructor(
    private val dialogBinding: Ref.ObjectRef<MyMineLikeDialogBinding>,
    private val activity: OtherHomeDetailActivity,
    private val likeNum: String,
    private val collectNum: String,
    layoutResId: Int
) : OnBindView<CustomDialog>(layoutResId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // Written into the shared Ref so the code that built this binder can reach the dialog's
        // views afterwards.
        dialogBinding.element = MyMineLikeDialogBinding.bind(v)
        dialogBinding.element.tvKnow.singleClickListener { dialog.dismiss() }
        // The nickname is read from the page at bind time and the counts go in verbatim, so a
        // likeNum of "12" gives "共获得：12个点赞、".
        dialogBinding.element.tvContent.text =
            "“" + activity.mBinding.tvNickname.text.toString() + "”" + "共获得：" + likeNum + "个点赞、\n" + collectNum + "个收藏"
    }
}
