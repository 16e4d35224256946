/*
 * Bound one-argument callable that hands a GoodsAnswer to
 * GoodsQuestionDetailActivity.showAnswerReportDialog on a fixed receiver.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class AnswerReportDialogReference(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, GoodsQuestionDetailActivity::class.java, "showAnswerReportDialog", "showAnswerReportDialog(Lcom/aldafen/ssm/module/goods/net/bean/GoodsAnswer;)V", 0), Function1<GoodsAnswer, Any?> {
    /**
     * Casts the receiver on each call; any other receiver type throws ClassCastException.
     */
    override fun invoke(p1: GoodsAnswer) {
        (this.receiver as GoodsQuestionDetailActivity).showAnswerReportDialog(p1)
    }
}
