package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion

/**
 * Deletes the question through the view model. Only on success does it flag the change, show a
 * toast and close this screen.
 */
internal suspend fun GoodsQuestionDetailActivity.deleteQuestionConfirm(
    question: GoodsQuestion
) {
    val success = mViewModel.deleteQuestion(question.id)
    if (!success) return
    notifyQuestionChanged()
    toastBlack("删除成功")
    finish()
}
