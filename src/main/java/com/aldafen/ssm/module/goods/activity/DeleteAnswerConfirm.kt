/*
 * Deletes an answer through the view model. Only when that succeeds does the activity flag the
 * question as changed, show a toast, remove the answer and refresh.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer

internal suspend fun GoodsQuestionDetailActivity.deleteAnswerConfirm(answer: GoodsAnswer) {
    val success = mViewModel.deleteAnswer(answer.id)
    if (!success) return
    notifyQuestionChanged()
    toastBlack("删除成功")
    removeAnswer(answer.id)
    refreshCheckBeforeAnswerAfterAnswerChanged(true)
}
