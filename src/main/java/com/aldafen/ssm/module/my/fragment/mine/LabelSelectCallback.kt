/*
 * Runs after a label update: a null result stops here; otherwise it toasts success, passes the
 * chosen labels to the fragment, then closes its label dialog.
 */
package com.aldafen.ssm.module.my.fragment.mine

import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.dialog.DialogLabel

/**
 * 标签修改后回调
 *
 * @param fragment
 */
internal class LabelSelectCallback(
    private val fragment: MineFragment, private val selectLabelList: ArrayList<LabelSelectItem>
) : (Int?) -> Unit {

    override fun invoke(integer: Int?) {
        if (integer == null) return
        toastBlack("修改成功")
        fragment.onMessageEvent(selectLabelList)
        val label: DialogLabel? = fragment.labelDialog
        // The fragment may hold no dialog, so dismiss is skipped on null.
        label?.dismiss(false)
    }
}
