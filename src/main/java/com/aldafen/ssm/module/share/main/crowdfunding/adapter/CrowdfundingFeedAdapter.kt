/*
 * Binds each crowdfunding project in a feed list to one row: author header, project texts, sponsor
 * summary, media banner, like/comment/collect/share counters and a progress bar shown by project
 * status. The adapter does not act on most taps itself; it reports them through callBack with the
 * row position, the item and a CrowdfundingFeedClickType, and the host decides what to do. Only
 * the avatar and name taps are handled here, by routing to login, a live room or the user home
 * page. The private span helpers colour fixed-length label prefixes and the sponsor name and
 * amount.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import android.text.SpannableString
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingSponsor
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingSponsorInfo
import java.text.SimpleDateFormat
import java.util.Locale

//动态列表adapter
class CrowdfundingFeedAdapter(items: MutableList<CrowdfundingFeedBean>) :
    BaseQuickAdapter<CrowdfundingFeedBean, BaseViewHolder>(
        R.layout.crowdfunding_feed_one_item,
        items
    ) {
    /**
     * Host hook for row taps, given the adapter position at the moment of the tap, the bound item
     * and which control was hit; while it is null those taps do nothing.
     */
    var callBack: ((Int, CrowdfundingFeedBean, CrowdfundingFeedClickType) -> Unit)? = null

    /**
     * 重新设置数据
     */
    override fun convert(holder: BaseViewHolder, item: CrowdfundingFeedBean) {
        val imageHeader = holder.getView<AppCompatImageView>(R.id.imageHeader)
        val tvName = holder.getView<AppCompatTextView>(R.id.tvName)
        val tvPM = holder.getView<AppCompatTextView>(R.id.tvPM)
        val tvLocation = holder.getView<AppCompatTextView>(R.id.tvLocation)
        val videoOrImageLayout = holder.getView<ImageOrVideoBannerView>(R.id.videoOrImageLayout)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvAppeal = holder.getView<AppCompatTextView>(R.id.tvAppeal)
        val tvDes = holder.getView<AppCompatTextView>(R.id.tvDes)
        val tvPrice = holder.getView<AppCompatTextView>(R.id.tvPrice)
        val tvStartTime = holder.getView<AppCompatTextView>(R.id.tvStartTime)
        val tvGetRule = holder.getView<AppCompatTextView>(R.id.tvGetRule)
        val tvDealRule = holder.getView<AppCompatTextView>(R.id.tvDealRule)
        val progressLayout =
            holder.getView<LinearLayoutCompat>(R.id.progressLayout)
        val tvTipTextProgress = holder.getView<AppCompatTextView>(R.id.tvTipTextProgress)
        val progressTip = holder.getView<ProgressBar>(R.id.progressTip)
        val tvProgress = holder.getView<AppCompatTextView>(R.id.tvProgress)
        val tvType = holder.getView<AppCompatTextView>(R.id.tvType)
        val imgLike = holder.getView<AppCompatImageView>(R.id.img_like)
        val tvLikeNum = holder.getView<AppCompatTextView>(R.id.tv_like_num)
        val imgCollect = holder.getView<AppCompatImageView>(R.id.img_collect)
        val tvCollectNum = holder.getView<AppCompatTextView>(R.id.tv_collect_num)
        val imgShare = holder.getView<AppCompatImageView>(R.id.img_share)
        val tvShareNum = holder.getView<AppCompatTextView>(R.id.tv_share_num)
        val layoutLiveLottie = holder.getView<View>(R.id.layoutLiveLottie)
        val imgComment = holder.getView<ImageView>(R.id.img_comment)
        val tvCommentNum = holder.getView<TextView>(R.id.tv_comment_num)
        val line = holder.getView<View>(R.id.line)
        val tvDes2 = holder.getView<AppCompatTextView>(R.id.tvDes2)
        val tipRanksLayout = holder.getView<RelativeLayout>(R.id.tipRanksLayout)
        val tvTipName = holder.getView<AppCompatTextView>(R.id.tvTipName)
        val tvTip = holder.getView<AppCompatTextView>(R.id.tvTip)
        val iconMy = holder.getView<AppCompatImageView>(R.id.iconMy)
        // Reset first because rows are recycled; only the UNDERWAY branch below shows them again,
        // and the progress layout only when there is a non-zero sponsor total.
        gone(progressLayout)
        gone(tvTip)
        // The author's own post swaps the private message control for the "mine" icon; other
        // users' posts show the message control instead.
        if (item.userInfo != null && item.userInfo?.userId == SpManager.userId()) {
            visible(iconMy)
            gone(tvPM)
        } else {
            visible(tvPM)
            gone(iconMy)
        }
        layoutLiveLottie.visibility = if (item.userInfo?.isLiving == true) View.VISIBLE else View.GONE
        // 头像点击：1秒内防重复点击，未登录先去登录，直播中进入直播间，否则进入个人主页
        var hasClick = false
        var lastClickTime = 0L
        imageHeader.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // The first tap always passes; after that a tap is accepted only when at least 1000 ms
            // of elapsed realtime have passed since the last accepted one.
            if (!hasClick || now - lastClickTime >= 1000L) {
                hasClick = true
                lastClickTime = now
                // Not logged in: post an event asking for the login screen and stop, so no
                // navigation happens.
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                    return@setOnClickListener
                }
                val liveDto = item.userInfo?.livingDto

                if (false)
                    when {
                        !SpManager.isBoundPhoneNumber() -> {
                            aRouterJump("/module_login/BindPhoneNumberActivity")
                        }
                        liveDto == null -> {
                            toUserHome(item.userInfo)
                        }
                        else -> {
                            ActivityStackManager.finishLiveActivity()
                            ARouter.getInstance().build("/module_live/LiveRoomActivity")
                                .withInt("room_num", liveDto.roomNum).navigation()
                        }
                    }
                else
                    when {
                        liveDto == null -> {
                            toUserHome(item.userInfo)
                        }
                        else -> {
                            ActivityStackManager.finishLiveActivity()
                            ARouter.getInstance().build("/module_live/LiveRoomActivity")
                                .withInt("room_num", liveDto.roomNum).navigation()
                        }
                    }
            }
        }
        // The name tap reuses the avatar handler, so it goes through the same debounce and login
        // check.
        tvName.singleClickListener { imageHeader.callOnClick() }
        tvTip.singleClickListener {
            // absoluteAdapterPosition is read when the tap happens, not when binding, so it
            // follows later inserts and removals; it can be RecyclerView.NO_POSITION if the row is
            // no longer in the adapter.
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedClickType.ON_TIP)
        }
        //打赏的榜单展示
        val sponsorInfo: CrowdfundingSponsorInfo? = item.sponsorInfo
        val latestSponsor: CrowdfundingSponsor? = sponsorInfo?.latestSponsor
        // With no latest sponsor the whole sponsor block is hidden and gets no click listener in
        // this bind.
        if (latestSponsor == null) {
            gone(tipRanksLayout)
        } else {
            visible(tipRanksLayout)
            // Shows the user's remark name when one is resolved for that id, otherwise the
            // sponsor's nickname.
            val nickName = UserRemarkManager.getDisplayName(
                latestSponsor.userId?.toLong(),
                latestSponsor.nickname
            )
            // Passes the name and the amount text so increaseTip can colour and bold both inside
            // the full sentence.
            tvTipName.text = increaseTip(
                nickName,
                latestSponsor.amount?.toString() ?: "",
                "${nickName} 为这个项目打赏了 ${latestSponsor.amount} 柴门币"
            )
            tipRanksLayout.singleClickListener {
                callBack?.invoke(
                    holder.absoluteAdapterPosition,
                    item,
                    CrowdfundingFeedClickType.ON_TIP_RANKS
                )
            }
        }
        //补充介绍
        if (item.supplementary.isNullOrEmpty()) gone(tvDes2) else {
            visible(tvDes2)
            // 5 covers "补充描述:", four characters and the colon, so only the label is coloured.
            tvDes2.text = "补充描述: ${item.supplementary}".increaseText(5)
        }
        tvPM.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedClickType.ON_MP)
        }
        gone(line)
        holder.itemView.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_DETAILS
            )
        }
        Glide.with(context)
            .load(item.userInfo?.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(imageHeader)
        tvName.text =
            UserRemarkManager.getDisplayName(item.userInfo?.userId?.toLong(), item.userInfo?.nickname)
        // An empty or null publishTime falls back to createTime before formatting.
        val publishTime = if (item.publishTime.isNullOrEmpty()) item.createTime else item.publishTime
        tvLocation.text = publishTime.toCustomFormat()
        // Each increaseText argument equals the label length including the colon: 5 for "项目名称:", 3
        // for "分类:", 7 for "打赏截止时间:".
        tvAppeal.text = "项目名称: ${item.title}".increaseText(5)
        tvDes.text = "项目描述: ${item.content}".increaseText(5)
        tvType.text = "分类: ${item.typeDesc ?: ""}".increaseText(3)
        tvPrice.text = "需要柴门币: ${item.needCoins}"
        // Sets a default status text; the FINISH, START_UP and GIVE_UP branches below overwrite
        // it.
        if (!item.remainDesc.isNullOrEmpty()) tvStatus.text = item.statusDesc + "·" + item.remainDesc else tvStatus.text = item.statusDesc ?: ""
        tvStartTime.text = "打赏截止时间: ${item.deadline}".increaseText(7)
        tvGetRule.text = "奖励规则: ${item.rewardRule}".increaseText(5)
        tvDealRule.text = "交易规则: 征集结束双方自行交易".increaseText(5)
        gone(tvDealRule)
        imgLike.isSelected = item.actionInfo?.liked == true
        // When the counter is absent each label falls back to the action name instead of a number.
        tvLikeNum.text = item.counter?.likesStr ?: "点赞"
        imgCollect.isSelected = item.actionInfo?.collected == true
        tvCollectNum.text = item.counter?.favoritesStr ?: "收藏"
        tvShareNum.text = item.counter?.repostsStr ?: "转发"
        tvCommentNum.text = item.counter?.commentsStr ?: "评论"

        // The icon and its count share one click type, so either one reports the same action.
        imgLike.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_LIKE
            )
        }
        tvLikeNum.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_LIKE
            )
        }
        imgComment.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_COMMENT
            )
        }
        tvCommentNum.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_COMMENT
            )
        }
        imgCollect.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_COLLECT
            )
        }
        tvCollectNum.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_COLLECT
            )
        }
        imgShare.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_SHARE
            )
        }
        tvShareNum.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                CrowdfundingFeedClickType.ON_SHARE
            )
        }
        //处理图片数据
        if (item.images.isNullOrEmpty()) {
            gone(videoOrImageLayout)
        } else {
            visible(videoOrImageLayout)
            // images is non-null here because the empty check above failed.
            videoOrImageLayout.setData(item.images!!)
        }
        // 按项目状态展示
        when (item.status) {
            CrowdfundInfoStatus.FINISH.code -> {
                gone(tvStartTime)
                tvStatus.text = "已结束"
                tvStatus.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_main))
            }
            CrowdfundInfoStatus.UNDERWAY.code -> {
                visible(tvStartTime)
                // Parsed as (total ?: 0) == 0, so a missing sponsorInfo or a zero total both keep
                // the progress layout hidden.
                if (sponsorInfo?.totalSponsorAmount ?: 0 == 0) {
                    gone(progressLayout)
                } else {
                    // increaseText(2) colours just "打赏"; the amount and unit stay in the default
                    // colour.
                    tvTipTextProgress.text =
                        "打赏${sponsorInfo?.totalSponsorAmount ?: 0}柴门币".increaseText(2)
                    tvProgress.text = "${sponsorInfo?.sponsorPercent?.toString() ?: "0"}%"
                    // The progress bar takes the percent as is, with 0 when it is missing.
                    progressTip.progress = sponsorInfo?.sponsorPercent ?: 0
                    visible(progressLayout)
                }
                // 自己的项目不显示打赏入口
                if (item.userInfo?.userId == SpManager.userId()) gone(tvTip) else visible(tvTip)
            }
            CrowdfundInfoStatus.START_UP.code -> {
                gone(tvStartTime)
                tvStatus.text = item.statusDesc ?: ""
                tvTipTextProgress.text =
                    "打赏${sponsorInfo?.totalSponsorAmount ?: 0}柴门币".increaseText(2)
                tvProgress.text = "${sponsorInfo?.sponsorPercent?.toString() ?: "0"}%"
                progressTip.progress = sponsorInfo?.sponsorPercent ?: 0
                // Progress texts are filled in, but the layout stays hidden in this state.
                gone(progressLayout)
            }
            CrowdfundInfoStatus.DRAFT.code -> {
                visible(tvStartTime)
            }
            CrowdfundInfoStatus.GIVE_UP.code -> {
                gone(tvStartTime)
                tvStatus.text = "已关闭"
            }
            else -> {
                gone(tvStartTime)
            }
        }
    }

    /**
     * Colours characters [0, end) of the receiver; end must not exceed the string length, which
     * every call in convert meets because its fixed label is at least that long.
     */
    private fun String.increaseText(end: Int): SpannableString {
        //  创建一个 SpannableString对象
        val sp = SpannableString(this)
        //  设置高亮样式一
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#37261B")),
            0,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into month-day only; null or empty gives "". Any
     * other non-empty text must match the source pattern, since SimpleDateFormat.parse(String)
     * throws ParseException when it cannot parse.
     */
    private fun String?.toCustomFormat(): String {
        if (isNullOrEmpty()) return ""
        val srcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val cvtFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        return srcFormat.parse(this)?.let {
            cvtFormat.format(it)
        } ?: ""
    }

    /**
     * Colours and bolds the prefix of total as long as start, then the first occurrence of end.
     * For start "Ann" and end "50" the sentence is "Ann 为这个项目打赏了 50 柴门币", so spans cover 0..3 and
     * 13..15.
     */
    private fun increaseTip(start: String, end: String, total: String): SpannableString {
        //  创建一个 SpannableString对象
        val sp = SpannableString(total)
        //  设置高亮样式一
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#876235")),
            0,
            start.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(StyleSpan(Typeface.BOLD), 0, start.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // indexOf finds the first match, so an amount whose digits also appear earlier in the name
        // is highlighted at that earlier spot.
        val endIndex = total.indexOf(end)
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#876235")),
            endIndex,
            endIndex + end.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            StyleSpan(Typeface.BOLD),
            endIndex,
            endIndex + end.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }

    /**
     * Tells the callBack which control was tapped; code is a numeric id and des a short Chinese
     * label for the action.
     */
    enum class CrowdfundingFeedClickType(val code: Int, val des: String) {

        ON_TIP(0, "打赏"), ON_MP(1, "私信"), ON_TIP_RANKS(2, "赞助榜单列表"), ON_DETAILS(3, "去详情"),
        ON_LIKE(4, "喜欢"), ON_COMMENT(5, "评论"), ON_COLLECT(6, "收藏"), ON_SHARE(7, "分享"),
        ON_EDIT(8, "编辑"), ON_DELETE(9, "删除")
        ;
    }

    /**
     * Opens the user home page with only the user id, which is null when userInfo is null.
     */
    fun toUserHome(userInfo: Creator?) {
        aRouterJumpUserHome(userInfo?.userId)
    }
}
