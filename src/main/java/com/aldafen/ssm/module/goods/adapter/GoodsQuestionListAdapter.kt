/*
 * Binds each goods question row: the question text plus only the first answer, or a no-answer view
 * when the answer list is null or empty. The answerer's avatar, display name and a tag styled by
 * merchant status fill the answer area, and an answer-count link shows when there are at least two
 * answers. Taps on the row and on that link are throttled separately and both report the question
 * id and the first answer's id through the constructor callback.
 */
package com.aldafen.ssm.module.goods.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsItemQuestionListBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsQuestion

class GoodsQuestionListAdapter(
    private val onQuestionClick: (questionId: Long, answerId: Long) -> Unit,
) : BaseQuickAdapter<GoodsQuestion, ViewBindingHolder<GoodsItemQuestionListBinding>>(0), LoadMoreModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<GoodsItemQuestionListBinding> =
        ViewBindingHolder.create(GoodsItemQuestionListBinding::class.java, parent)

    override fun convert(holder: ViewBindingHolder<GoodsItemQuestionListBinding>, item: GoodsQuestion) {
        val binding = holder.binding
        // A null answer list is treated as empty, so `answer` is null both when the list is
        // missing and when it has no items.
        val answer = item.answerList.orEmpty().firstOrNull()

        binding.tvQuestion.text = item.content
        binding.groupAnswer.isVisible = answer != null
        binding.tvNoAnswer.isVisible = answer == null

        if (answer != null) {
            val answerFromUser = answer.fromUser
            binding.ivAvatar.loadAvatar(answerFromUser?.avatar)
            // The name from UserRemarkManager falls back to a fixed placeholder through safeNick
            // when it is null or blank.
            binding.tvNick.text = safeNick(
                UserRemarkManager.getDisplayName(
                    answerFromUser?.userId?.toLong(),
                    answerFromUser?.nickname
                )
            )

            // A null `merchantIf` counts as false and gets the non-merchant tag; both branches set
            // text, colour and background, so a recycled row never keeps the other style.
            if (answer.merchantIf == true) {
                binding.tvUserTag.text = "商家"
                binding.tvUserTag.setTextColor(
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_goods_question_shop_tag)
                )
                binding.tvUserTag.setBackgroundResource(R.drawable.goods_bg_question_shop_tag)
            } else {
                binding.tvUserTag.text = "已购"
                binding.tvUserTag.setTextColor(
                    ThemeKtx.getThemeColor(context, R.attr.skin_text_goods_question_user_tag)
                )
                binding.tvUserTag.setBackgroundResource(R.drawable.goods_bg_question_user_tag)
            }
            binding.tvUserTag.isVisible = true

            binding.tvAnswerContent.text = answer.content
        }

        val total = item.answerCount
        // The text is set even while hidden; with an answerCount of 3 the link shows and reads the
        // 3-answer count, while 1 or 0 hides it.
        binding.tvExpand.isVisible = total > 1
        binding.tvExpand.text = "共${total}条回答"

        // Ignore repeated taps within 800 ms
        var rootHasClick = false
        // The throttle state lives in the closure, so each bind starts fresh and the first tap
        // always passes: with taps at 1000, 1500 and 1800 ms, the 1500 tap is dropped (500 < 800)
        // and the 1800 one fires.
        var rootLastClickTime = 0L
        binding.root.setOnClickListener { view: View ->
            val now = SystemClock.elapsedRealtime()
            if (!rootHasClick || now - rootLastClickTime >= 800L) {
                rootHasClick = true
                rootLastClickTime = now
                // With no answer the callback receives 0 as the answer id.
                onQuestionClick(item.id, answer?.id ?: 0L)
            }
            // The click is tracked even when the throttle dropped the tap.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        var expandHasClick = false
        var expandLastClickTime = 0L
        // This link has its own throttle state, so a row tap followed quickly by a link tap fires
        // both.
        binding.tvExpand.setOnClickListener { view: View ->
            val now = SystemClock.elapsedRealtime()
            if (!expandHasClick || now - expandLastClickTime >= 800L) {
                expandHasClick = true
                expandLastClickTime = now
                onQuestionClick(item.id, answer?.id ?: 0L)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Returns the placeholder for null, empty or whitespace-only input.
     */
    private fun safeNick(nick: String?): String = nick?.takeIf { it.isNotBlank() } ?: "昵称"

    private fun ellipsisAfter(text: String, maxLength: Int): String =
        if (text.length > maxLength) text.take(maxLength) + "..." else text
}
