package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.module.goods.net.bean.AskQuestionReq
import com.aldafen.ssm.module.goods.R

/**
 * Suspending activity extension that posts a question for the current goods and closes the screen
 * on success.
 */
private suspend fun GoodsQuestionDetailActivity.submitAsk(content: String) {
    val questionId = mViewModel.askQuestion(AskQuestionReq(goodsId, content))
    // A non-positive id is a failure and leaves the draft and dialog untouched.
    if (questionId > 0) {
        askDraft = ""
        inputDialog?.dismissAfterSendSuccess()
        notifyQuestionChanged()
        toast(getString(R.string.goods_question_ask_success))
        // Asking ends the screen, unlike answering, which reloads in place.
        finish()
    }
}
