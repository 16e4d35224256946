/*
 * Callback that asks the fragment to show its comment input dialog.
 */
package com.aldafen.ssm.module.together.circle

/**
 * 打开详情页评论输入弹窗。
 */
class ShowInputDialogAction(
    private val fragment: PostDetailFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.showInputDialog()
    }
}
