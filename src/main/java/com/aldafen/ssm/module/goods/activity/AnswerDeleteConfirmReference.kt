/*
 * Wraps GoodsQuestionDetailActivity.showDeleteAnswerConfirm as a one-argument callable bound to a
 * receiver, so it can be passed as a GoodsAnswer callback.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class AnswerDeleteConfirmReference(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, GoodsQuestionDetailActivity::class.java, "showDeleteAnswerConfirm", "showDeleteAnswerConfirm(Lcom/aldafen/ssm/module/goods/net/bean/GoodsAnswer;)V", 0), Function1<GoodsAnswer, Any?> {
    /**
     * Casts the stored receiver on each call, so a receiver of another type fails with
     * ClassCastException.
     */
    override fun invoke(p1: GoodsAnswer) {
        (this.receiver as GoodsQuestionDetailActivity).showDeleteAnswerConfirm(p1)
    }
}
