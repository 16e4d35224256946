/*
 * Implements the criticize module's route service. init does nothing, and
 * showCriticizeCommentDialog builds a comment dialog for the given criticizeId and shows it on the
 * caller's FragmentManager.
 */
package com.aldafen.ssm.module.criticize.route

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.aldafen.ssm.base.dialog.BaseBottomDialogFragment
import com.aldafen.ssm.common.route.ICriticizeModuleService
import com.aldafen.ssm.module.criticize.main.dialog.BottomDialogCriticizeComment

class CriticizeModuleServiceImpl : ICriticizeModuleService {
    override fun init(context: Context?) {
    }

    override fun showCriticizeCommentDialog(
        fragmentManager: FragmentManager,
        criticizeId: Int,
        dismiss: () -> Unit
    ) {
        // 显示点评评论弹窗
        val comment = BottomDialogCriticizeComment(criticizeId)
        // The caller's dismiss callback runs whenever the dialog closes, whatever closes it.
        comment.setOnDismissListener { dismiss() }
        (comment as BaseBottomDialogFragment<*>).show(fragmentManager)
    }

}
