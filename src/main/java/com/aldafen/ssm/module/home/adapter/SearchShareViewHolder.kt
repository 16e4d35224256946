/*
 * Binds two kinds of search-result feed items, ShareFeedBeanA and ShareFeedBeanB, into one row,
 * using either of two item layouts. ShareViews.from maps whichever binding is passed into one
 * common set of view references, so both bind methods can work without knowing the layout. Each
 * bind call first runs prepareRoot, then sets text and shows or hides the regions that belong to
 * its item kind. It then binds the user and the media, and ends with updateMargins, which reads
 * the adapter position and the lambdas passed to the constructor. Holders are recycled across both
 * kinds, so every bind sets the visibility of each kind-specific region itself instead of relying
 * on the layout defaults.
 */
package com.aldafen.ssm.module.home.adapter

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import android.text.SpannableString
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.ItemSearchRsultShareBinding
import com.aldafen.ssm.module.home.databinding.ItemSearchRsultShareChildTabBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *  @Description： 分享A/众筹B 的统一绑定
 */
class SearchShareViewHolder(
    private val binding: ViewBinding,
    private val style: Style,
    private val isUserFollowListEmpty: () -> Boolean = { true },
    private val isNotifyLast: () -> Boolean = { false },
    private val dataSize: () -> Int = { 0 }
) : BaseViewHolder(binding.root) {

    // Built once when the holder is constructed, so passing a binding of any other type throws
    // IllegalStateException right away, not at bind time.
    private val views = ShareViews.from(binding)

    // Codes compared against shareInfoStatus. Only PUBLISED changes the status text, and only
    // FINISHED changes the status colour.
    private enum class ShareInfoStatus(val code: Int) {
        PUBLISED(3),//已发布
        FINISHED(5)//已完成

    }

    // Chooses how the row behaves: root padding, whether the follow button is hidden for the
    // user's own items, tag-based skipping of avatar and media reloads, which margins are set, and
    // whether a B item's deadline row is hidden.
    enum class Style {
        ALL,        // "全部" Tab
        CHILD_TAB   // 子 Tab
    }


    // Fills the row for an A item. The visibility calls below undo whatever a previously bound B
    // item showed or hid.
    fun bindShareA(item: ShareFeedBeanA) {
        prepareRoot()

        // A 基础字段
        views.createTime.text = item.createTime?.let { formatDate(it) } ?: ""
        views.attention.setFollowStatus(item.followStatus)
        // Acts only in CHILD_TAB. In ALL the follow button keeps whatever visibility it already
        // had.
        updateAttentionVisible(views.attention, item.userInfo?.isSelf == true)

        // A 独有区域显隐
        visible(views.priceStart)
        visible(views.priceX)
        visible(views.priceLayout)
        visible(views.dealRule)
        gone(views.shareBType)
        gone(views.commentLayout)
        visible(views.price)
        setSpaceVisible(true)

        // 文本内容
        setSupplementary(views.desc2, item.shareInfoSupplementary)
        bindUser(item.userInfo)

        // The span end of 3 covers "诉求:" (two characters plus the colon), so only the label is
        // bold and coloured, not the value.
        views.appeal.text = increaseText("诉求: ${item.shareInfoTitle}", 3)
        views.desc.text = increaseText("描述: ${item.shareInfoContent}", 3)
        // 价格逻辑
        gone(views.price)
        views.priceStart.text = "¥"
        views.priceX.text =
            if (item.shareInfoIsPublicBenefit == 1) "0" else (item.shareInfoBudgetaryPrice?.toString()
                ?: "0")
        if (item.shareInfoIsPublicBenefit != 1) {
            visible(views.price)
            views.price.text = increaseText("价格: ${item.shareInfoBudgetaryPrice ?: 0}", 3)
        }
        // 状态文案与可见性
        views.status.text = when (item.shareInfoStatus) {
            ShareInfoStatus.PUBLISED.code -> {
                if (!item.remainDesc.isNullOrEmpty()) {
                    "征集中·" + item.remainDesc
                } else {
                    "征集中"
                }
            }

            else -> {
                item.shareInfoStatusDesc
            }
        }
        // Only FINISHED (5) uses the main text colour; every other status uses the theme accent
        // colour.
        val shareInfoStatusTextColor =
            if (item.shareInfoStatus == ShareInfoStatus.FINISHED.code)
                R.attr.skin_text_main
            else
                R.attr.skin_text_theme_main
        views.status.setTextColor(
            ThemeKtx.getThemeColor(
                itemView.context,
                shareInfoStatusTextColor
            )
        )
        visible(views.startTime)
        // The !! requires shareInfoDeadline to be non-null; a null deadline throws
        // NullPointerException during binding. The span end of 5 covers "截止时间:".
        views.startTime.text = increaseText("截止时间: ${item.shareInfoDeadline!!}", 5)
        // Rule value 1 selects the fixed platform rule text; any other value shows the item's own
        // rule text.
        val rule = if (item.shareInfoRule == 1) {
            "按平台规则评选第一名"
        } else {
            item.shareInfoRuleSelfContent
        }
        views.getRule.text = increaseText("选取规则: $rule", 5)
        views.dealRule.text = increaseText("交易规则: 征集结束双方自行交易", 5)

        // 互动数据（A）
        views.likeIcon.isSelected = item.haveShareLiked == true
        views.likeText.text = item.counter?.likesStr ?: "点赞"

        views.collectIcon.isSelected = item.haveShareCollected == true
        views.collectText.text = item.counter?.favoritesStr ?: "收藏"

        views.shareText.text = item.counter?.repostsStr ?: "转发"

        // 媒体区域
        bindMedia(item.images, item.videoInfo)

        // 间距
        updateMargins()
    }

    // Fills the row for a B item. It mirrors bindShareA, but hides the A price block and the deal
    // rule, and shows the comment counter.
    fun bindShareB(item: ShareFeedBeanB) {
        prepareRoot()

        // B 基础字段
        views.createTime.text = item.createTime?.let { formatDate(it) } ?: ""
        // A non-empty followStatus string from actionInfo wins. Otherwise followed == true maps to
        // I_FOLLOWED, and anything else, including a null actionInfo, maps to ALL_NO_FOLLOW.
        val shareBFollow = when {
            !item.actionInfo?.followStatus.isNullOrEmpty() -> item.actionInfo?.followStatus
            item.actionInfo?.followed == true -> ExtraInfo.FollowStatusEnum.I_FOLLOWED.status
            else -> ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status
        }
        views.attention.setFollowStatus(shareBFollow)
        updateAttentionVisible(views.attention, item.userInfo?.isSelf == true)

        // B 独有区域显隐
        gone(views.priceStart)
        gone(views.priceX)
        gone(views.priceLayout)

        // The spacer is hidden for B and shown for A, so each bind sets it explicitly.
        setSpaceVisible(false)
        gone(views.dealRule)
        // The comment area is shown only for B items; bindShareA hides it again.
        visible(views.commentLayout)
        views.commentText.text = item.counter?.commentsStr ?: "评论"

        setSupplementary(views.desc2, item.supplementary)
        bindUser(item.userInfo)

        // The span end of 5 covers "项目名称:" and "项目描述:", four characters plus the colon each.
        views.appeal.text = increaseText("项目名称: ${item.title}", 5)
        views.desc.text = increaseText("项目描述: ${item.content}", 5)
        // 分类与价格（B：需要柴门币）
        visible(views.shareBType)
        views.shareBType.text = increaseText("分类: ${item.typeDesc}", 3)

        val priceText = "需要柴门币: ${item.needCoins}"
        visible(views.price)
        // The span end is the full string length, so the whole line, including the coin amount, is
        // bold and coloured.
        views.price.text = increaseText(priceText, priceText.length)

        // 状态与文案（B）

        visible(views.startTime)
        // The span end of 7 covers "打赏截至时间:". startTime is made visible here before
        // bindShareBStatus runs, because that call may hide it again depending on status and
        // style.
        views.startTime.text = increaseText("打赏截至时间: ${item.deadline}", 7)
        bindShareBStatus(item)

        // The span end of 5 covers "奖励规则:".
        views.getRule.text = increaseText("奖励规则: ${item.rewardRule}", 5)

        // 互动数据（B）
        views.likeIcon.isSelected = item.actionInfo?.liked == true
        views.likeText.text = item.counter?.likesStr ?: "点赞"

        views.collectIcon.isSelected = item.actionInfo?.collected == true
        views.collectText.text = item.counter?.favoritesStr ?: "收藏"

        views.shareText.text = item.counter?.repostsStr ?: "转发"

        // 媒体区域
        bindMedia(item.images, item.videoInfo)

        // 间距
        updateMargins()
    }

    // Status codes for B items. There is no entry for 3, so a status of 3 falls into the else
    // branch of bindShareBStatus.
    private enum class CrowdfundInfoStatus(
        val code: Int
    ) {
        DRAFT(0),           //草稿
        UNDERWAY(1),        //筹集中
        START_UP(2),        //提前开奖
        FINISH(4),          //已结束
        GIVE_UP(5)          //已关闭
        ;
    }


    // Starts from statusDesc in the theme colour, then overrides the text, colour and deadline
    // visibility per status. For example, status 4 in CHILD_TAB shows "已结束" in the main colour and
    // keeps the deadline visible; in ALL it also hides the deadline.
    private fun bindShareBStatus(item: ShareFeedBeanB) {
        views.shareBStatus.text = item.statusDesc ?: ""
        views.shareBStatus.setTextColor(ThemeKtx.getThemeColor(itemView.context, R.attr.skin_text_theme_main))

        when (item.status) {
            CrowdfundInfoStatus.FINISH.code -> {
                if (style == Style.ALL) {
                    gone(views.startTime)
                }
                views.shareBStatus.setText("已结束")
                views.shareBStatus.setTextColor(ThemeKtx.getThemeColor(itemView.context, R.attr.skin_text_main))
            }

            CrowdfundInfoStatus.UNDERWAY.code -> {
                if (style == Style.ALL) {
                    visible(views.startTime)
                }
            }

            CrowdfundInfoStatus.START_UP.code -> {
                if (style == Style.ALL) {
                    gone(views.startTime)
                }
                views.shareBStatus.text = item.statusDesc ?: ""
            }

            // DRAFT and UNDERWAY change only deadline visibility, and only in ALL, so their text
            // stays statusDesc.
            CrowdfundInfoStatus.DRAFT.code -> {
                if (style == Style.ALL) {
                    visible(views.startTime)
                }
            }


            // GIVE_UP replaces the text but keeps the theme colour set above.
            CrowdfundInfoStatus.GIVE_UP.code -> {
                views.shareBStatus.setText("已关闭")
                if (style == Style.ALL) {
                    gone(views.startTime)
                }
            }

            else -> gone(views.startTime)
        }
    }

    /** 统一处理根 view 的 padding（全部页面时清零） */
    private fun prepareRoot() {
        // Only ALL clears padding, and only when the root is a LinearLayoutCompat. CHILD_TAB
        // padding is never changed.
        if (style == Style.ALL) {
            (itemView as? LinearLayoutCompat)?.setPadding(0, 0, 0, 0)
        }
    }

    /** 子 Tab：若是自己，关注按钮不显示 */
    private fun updateAttentionVisible(attention: TextView, isSelf: Boolean) {
        // In ALL this does nothing, so the button's visibility there comes only from the layout or
        // earlier binds.
        if (style == Style.CHILD_TAB) {
            if (isSelf) gone(attention) else visible(attention)
        }
    }

    /** space 显隐 */
    private fun setSpaceVisible(visible: Boolean) {
        if (visible) visible(views.space) else gone(views.space)
    }

    private fun setSupplementary(desc2: AppCompatTextView, text: String?) {
        // A null or empty supplement hides the line. Otherwise the span end of 5 covers "补充描述:".
        if (!text.isNullOrEmpty()) {
            visible(desc2)
            desc2.text = increaseText("补充描述: $text", 5)
        } else {
            gone(desc2)
        }
    }

    /** 用户信息头像与昵称展示（点击跳转 + 子Tab复用） */
    private fun bindUser(userInfo: Creator?) {
        // Listeners are set on every bind so they capture the current item's userId. Tapping the
        // name forwards to the avatar's click, so both open the same user page.
        singleClickListener(views.imageHeader) { aRouterJumpUserHome(userInfo?.userId) }
        singleClickListener(views.name) { views.imageHeader.callOnClick() }

        // In CHILD_TAB the avatar URL is kept in the view's tag, and Glide is not called again
        // while the same URL is rebound. In ALL the avatar is requested on every bind.
        if (style == Style.CHILD_TAB) {
            if (views.imageHeader.tag != userInfo?.avatar) {
                Glide.with(itemView.context).load(userInfo?.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(views.imageHeader)
                views.imageHeader.tag = userInfo?.avatar
            }
        } else {
            Glide.with(itemView.context).load(userInfo?.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(views.imageHeader)
        }

        // 名称（备注优先）
        views.name.text = UserRemarkManager.getDisplayName(userInfo?.userId, userInfo?.nickname)
    }

    /** 媒体区域：子Tab下用 tag 去重；全部页直接设置 */
    private fun bindMedia(images: List<ImageX>?, videoInfo: Video?) {
        // Media is shown when there is at least one image or a video. In CHILD_TAB setData is
        // skipped when the tag equals the newly built list. Hiding clears the tag, so the next
        // item with media always sets its data.
        if (!images.isNullOrEmpty() || videoInfo != null) {
            visible(views.media)
            val data = combineImageAndVideo(images, videoInfo)

            if (style == Style.CHILD_TAB) {
                if (views.media.tag != data) {
                    views.media.tag = data
                    views.media.setData(data)
                }
            } else {
                views.media.setData(data)
            }
        } else {
            gone(views.media)
            views.media.tag = null
        }
    }

    /** 间距调整：全部页调整用户信息区顶部间距，子Tab调整条目上下间距 */
    private fun updateMargins() {
        if (style == Style.ALL) {
            val params = views.userInfoLayout.layoutParams as LinearLayoutCompat.LayoutParams
            // In ALL, the first row when the follow list is empty hides the divider and uses a
            // 15dp top margin; every other row shows the divider with 20dp. The cast requires
            // userInfoLayout's layout params to be LinearLayoutCompat.LayoutParams.
            if (isUserFollowListEmpty() && absoluteAdapterPosition == 0) {
                gone(views.line)
                params.topMargin = getDp(15)
            } else {
                visible(views.line)
                params.topMargin = getDp(20)
            }
            views.userInfoLayout.layoutParams = params
        } else {
            // 子Tab：首条顶部留白较小，最后一条按需底部留白
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // In CHILD_TAB, position 0 gets a 15dp top margin and later rows get 20dp. A 44dp
            // bottom margin goes only to the last row while isNotifyLast() is true; with dataSize
            // 10 that is position 9. Every other row is reset to 0, because recycled rows keep old
            // params.
            params.topMargin = if (absoluteAdapterPosition == 0) getDp(15) else getDp(20)
            params.bottomMargin = if (isNotifyLast() && dataSize() == absoluteAdapterPosition + 1) {
                getDp(44)
            } else 0
            itemView.layoutParams = params
        }
    }

    /** 文本加粗 + 主题色（前缀到 end 位） */
    private fun increaseText(string: String, end: Int): SpannableString {
        // Colour and bold both span from 0 to end. end must not exceed the string length, or
        // setSpan throws. The theme colour is resolved again on each call.
        val spannable = SpannableString(string)
        val color = ThemeKtx.getThemeColor(itemView.context, R.attr.skin_text_main)
        spannable.setSpan(ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** 视频+图片合并（视频封面在最前；time 为秒转毫秒） */
    private fun combineImageAndVideo(
        images: List<ImageX>?,
        videoInfo: Video?
    ): List<ImageX> {
        // The image list is copied, so the caller's list is not changed, but the video's cover
        // ImageX is changed in place. It is marked type 1, given the video id and URL, has its
        // duration multiplied by 1000 (15 becomes 15000, null becomes 0), and is inserted at index
        // 0.
        val temp = images?.toMutableList() ?: mutableListOf()
        if (videoInfo?.image != null) {
            videoInfo.image?.type = 1
            videoInfo.image?.videoId = videoInfo.videoId
            videoInfo.image?.videoUrl = videoInfo.videoUrl
            videoInfo.image?.videoTime = (videoInfo.videoTime ?: 0) * 1000
            temp.add(0, videoInfo.image!!)
        }
        return temp
    }

    /** 日期格式：yyyy-MM-dd HH:mm:ss -> yyyy.M.d */
    private fun formatDate(input: String): String {
        // Month and day are printed without leading zeros. Input that does not match the pattern,
        // or that parses to null, returns an empty string. Both formatters are created on each
        // call.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy.M.d", Locale.getDefault())
        return try {
            val date = inputFormat.parse(input) ?: return ""
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /** 统一 ViewBinding 映射 */
    private data class ShareViews(
        val line: View,
        val userInfoLayout: View,
        val imageHeader: AppCompatImageView,
        val name: AppCompatTextView,
        val createTime: AppCompatTextView,
        val shareBStatus: TextView,
        val attention: FollowButton,

        val priceLayout: ConstraintLayout,
        val priceStart: AppCompatTextView,
        val priceX: AppCompatTextView,
        val status: AppCompatTextView,

        val appeal: AppCompatTextView,
        val desc: AppCompatTextView,
        val desc2: AppCompatTextView,
        val shareBType: AppCompatTextView,
        val price: AppCompatTextView,
        val startTime: AppCompatTextView,
        val getRule: AppCompatTextView,
        val dealRule: AppCompatTextView,
        val media: ImageOrVideoBannerView,

        val likeIcon: AppCompatImageView,
        val likeText: AppCompatTextView,
        val commentLayout: LinearLayout,
        val commentText: AppCompatTextView,
        val collectIcon: AppCompatImageView,
        val collectText: AppCompatTextView,
        val shareText: AppCompatTextView,

        val space: View
    ) {
        /**
         * The two supported bindings share the same view names except for the divider and the
         * user-info block. For the child-tab layout, line and userInfoLayout both refer to the
         * root view.
         */
        companion object {
            /**
             * Any other binding type throws IllegalStateException naming its class.
             */
            fun from(binding: ViewBinding): ShareViews = when (binding) {
                is ItemSearchRsultShareBinding -> ShareViews(
                    line = binding.vLine,
                    userInfoLayout = binding.rlUserinfo,
                    imageHeader = binding.imageHeader,
                    name = binding.tvName,
                    createTime = binding.tvCreateTimeSearchResultShare,
                    shareBStatus = binding.tvBStatusSearchResultShare,
                    attention = binding.tvAttentionSearchShare,

                    priceLayout = binding.cslPriceLayout,
                    priceStart = binding.tvPriceStart,
                    priceX = binding.tvPriceX,
                    status = binding.tvStatus,

                    appeal = binding.tvAppeal,
                    desc = binding.tvDes,
                    desc2 = binding.tvDes2,
                    shareBType = binding.tvShareBType,
                    price = binding.tvPrice,
                    startTime = binding.tvStartTime,
                    getRule = binding.tvGetRule,
                    dealRule = binding.tvDealRule,

                    media = binding.videoOrImageLayout,

                    likeIcon = binding.imgLikeShareAb,
                    likeText = binding.tvLikeNumShareAb,
                    commentLayout = binding.llCommentSearchResultShare,
                    commentText = binding.tvCommentNum,
                    collectIcon = binding.imgCollect,
                    collectText = binding.tvCollectNum,
                    shareText = binding.tvShareNum,

                    space = binding.spaceSearchResultShare
                )

                is ItemSearchRsultShareChildTabBinding -> ShareViews(
                    line = binding.root,   // 子Tab没有 vLine，用根布局占位
                    userInfoLayout = binding.root,
                    imageHeader = binding.imageHeader,
                    name = binding.tvName,
                    createTime = binding.tvCreateTimeSearchResultShare,
                    shareBStatus = binding.tvBStatusSearchResultShare,
                    attention = binding.tvAttentionSearchShare,

                    priceLayout = binding.cslPriceLayout,
                    priceStart = binding.tvPriceStart,
                    priceX = binding.tvPriceX,
                    status = binding.tvStatus,

                    appeal = binding.tvAppeal,
                    desc = binding.tvDes,
                    desc2 = binding.tvDes2,
                    shareBType = binding.tvShareBType,
                    price = binding.tvPrice,
                    startTime = binding.tvStartTime,
                    getRule = binding.tvGetRule,
                    dealRule = binding.tvDealRule,

                    media = binding.videoOrImageLayout,

                    likeIcon = binding.imgLikeShareAb,
                    likeText = binding.tvLikeNumShareAb,
                    commentLayout = binding.llCommentSearchResultShare,
                    commentText = binding.tvCommentNum,
                    collectIcon = binding.imgCollect,
                    collectText = binding.tvCollectNum,
                    shareText = binding.tvShareNum,

                    space = binding.spaceSearchResultShare
                )

                else -> throw IllegalStateException("Unsupported SearchShareViewHolder binding: ${binding.javaClass.name}")
            }
        }
    }
}
