/*
 * Bound one-argument callable that forwards a GoodsAnswer to
 * GoodsQuestionDetailActivity.toggleAnswerLike on a fixed receiver.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class AnswerLikeToggleReference(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, GoodsQuestionDetailActivity::class.java, "toggleAnswerLike", "toggleAnswerLike(Lcom/aldafen/ssm/module/goods/net/bean/GoodsAnswer;)V", 0), Function1<GoodsAnswer, Any?> {
    /**
     * The receiver is cast on every call, so it must be that activity or the cast throws.
     */
    override fun invoke(p1: GoodsAnswer) {
        (this.receiver as GoodsQuestionDetailActivity).toggleAnswerLike(p1)
    }
}
