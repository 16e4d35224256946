/*
 * Suspending activity extension that posts an answer through the view model and refreshes the
 * screen once a positive answer id comes back.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.goods.net.bean.AnswerQuestionReq
import com.aldafen.ssm.module.goods.R

private suspend fun GoodsQuestionDetailActivity.submitAnswer(questionId: Long, content: String) {
    val answerId = mViewModel.answerQuestion(AnswerQuestionReq(questionId, content))
    // Only a positive id counts as success; zero or negative leaves the draft, dialog and list
    // unchanged and shows no toast.
    if (answerId > 0) {
        // The new id is stored before the answer list reloads.
        currentAnswerId = answerId
        clearAnswerDraft()
        inputDialog?.dismissAfterSendSuccess()
        notifyQuestionChanged()
        toast(getString(R.string.goods_question_answer_success))
        loadAnswerPage(true, true)
    }
}
