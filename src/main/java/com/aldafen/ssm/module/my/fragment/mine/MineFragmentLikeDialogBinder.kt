/*
 * Binds the dialog's layout: dims the backdrop, shares the view binding through a Ref, closes on
 * the button tap and shows the like and collect counts.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyMineLikeDialogBinding

import kotlin.jvm.internal.Ref

class MineFragmentLikeDialogBinder(
    private val dialogBinding: Ref.ObjectRef<MyMineLikeDialogBinding>,
    private val likeNum: String,
    private val collectNum: String,
    layoutId: Int
) :
    OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog, v: View) {
        dialog.setMaskColor(color(R.color.color_4D000000))
        // Stored in the Ref so the caller can reach these views once onBind has run.
        dialogBinding.element = MyMineLikeDialogBinding.bind(v)
        dialogBinding.element.tvKnow.singleClickListener {
            dialog.dismiss()
        }
        // Counts appear as given: likeNum "12" and collectNum "3" show 12 likes and 3 collects
        // after the quoted username.
        dialogBinding.element.tvContent.text =
            "“${SpManager.username()}”共获得：$likeNum" + "个点赞、${collectNum}个收藏"
    }
}
