/*
 * Turns a GoodsQuestion or a GoodsAnswer into one flat row that carries the goods id, name, first
 * SKU name and main picture URL. When the goods detail is missing, those fields fall back to 0 or
 * an empty string. Both factories pass their result through withFallbackGoodsName, so a blank
 * goods name is replaced by a fixed placeholder.
 */
package com.aldafen.ssm.module.goods.adapter

import com.aldafen.ssm.module.goods.net.bean.GoodsAnswer
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion

data class InteractQuestionItem(
    val id: Long,
    val questionId: Long,
    val answerId: Long?,
    val goodsId: Int,
    val content: String,
    val goodsName: String,
    val skuName: String,
    val createTime: String,
    val imageUrl: String,
    val question: GoodsQuestion? = null,
    val answer: GoodsAnswer? = null
) {
    companion object {
        /**
         * For a question, both id and questionId take the question's id and answerId stays null.
         * Only the question field is set, so a null answerId marks a question row.
         */
        fun fromQuestion(question: GoodsQuestion): InteractQuestionItem {
            val detail = question.goodsDetail
            return withFallbackGoodsName(
                InteractQuestionItem(
                id = question.id,
                questionId = question.id,
                answerId = null,
                goodsId = detail?.goodsId ?: 0,
                content = question.content,
                goodsName = detail?.name.orEmpty(),
                skuName = detail?.firstSkuName.orEmpty(),
                createTime = question.createTimeStr,
                imageUrl = detail?.mainPic?.url.orEmpty(),
                question = question,
                answer = null
                )
            )
        }

        /**
         * For an answer, both id and answerId take the answer's id. A null questionId becomes 0,
         * so answer 42 with no questionId yields questionId 0.
         */
        fun fromAnswer(answer: GoodsAnswer): InteractQuestionItem {
            val detail = answer.goodsDetail
            return withFallbackGoodsName(
                InteractQuestionItem(
                id = answer.id,
                questionId = answer.questionId ?: 0,
                answerId = answer.id,
                goodsId = detail?.goodsId ?: 0,
                content = answer.content,
                goodsName = detail?.name.orEmpty(),
                skuName = detail?.firstSkuName.orEmpty(),
                createTime = answer.createTimeStr,
                imageUrl = detail?.mainPic?.url.orEmpty(),
                question = null,
                answer = answer
                )
            )
        }

        private fun String?.orNotBlank(): String? = takeIf { !it.isNullOrBlank() }

        /**
         * 商品名为空白时做一次兜底，展示“商品详情”，避免标题行空白。
         */
        private fun withFallbackGoodsName(
            item: InteractQuestionItem
        ): InteractQuestionItem {
            // Whitespace-only names count as blank and get the placeholder. Any non-blank name
            // returns the same item instance unchanged.
            if (item.goodsName.isNotBlank()) return item
            return item.copy(goodsName = "商品详情")
        }
    }
}
