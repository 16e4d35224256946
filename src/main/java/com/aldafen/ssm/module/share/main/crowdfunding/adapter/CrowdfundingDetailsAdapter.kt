/*
 * Renders a crowdfunding project's detail screen as one mixed list: the project card, its timeline
 * of trend records, a create footer and a divider row. convert picks a binder by the item's type
 * code and casts the item to the matching bean class. User actions on the card and on records go
 * out through callBack and recordCallBack with the adapter position and a click type. Avatar, name
 * and create taps navigate directly through ARouter. Record and footer rows read the item before
 * them in the adapter's data list, so their look depends on list order.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.adapter

import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.increaseTextAttrColor
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.sendEvent
import android.text.SpannableString
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView
import com.aldafen.ssm.common.ui.widget.TextFollowProgressBar
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingCreate
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list becomes the base adapter's data; convertRecord and convertCreate index into it by
 * adapter position to find the previous row.
 */
class CrowdfundingDetailsAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * Each code must equal the itemType its bean reports, because convert casts on that code; a
     * mismatch throws ClassCastException during binding.
     */
    init {
        addItemType(0, R.layout.crowdfunding_feed_one_item)
        addItemType(1, R.layout.crowdfunding_feed_two_item)
        addItemType(2, R.layout.crowdfunding_feed_three_item)
        addItemType(3, R.layout.crowdfunding_feed_div_item)
    }

    /**
     * Receives project-card actions; while it is null those taps do nothing, because every call
     * uses a safe invoke.
     */
    var callBack: ((pos: Int, data: CrowdfundingFeedBean, type: CrowdfundingFeedAdapter.CrowdfundingFeedClickType) -> Unit)? = null
    /**
     * Receives like and comment taps from trend record rows, separately from the project-card
     * callback.
     */
    var recordCallBack: ((pos: Int, data: CrowdfundingTrend, type: CrowdfundingFeedAdapter.CrowdfundingFeedClickType) -> Unit)? = null
    /**
     * Dispatches on the type code registered in init; each branch trusts that the code matches the
     * bean class.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            0 -> {
                convertDetails(holder, item as CrowdfundingFeedBean)
            }
            1 -> {
                convertRecord(holder, item as CrowdfundingTrend)
            }
            2 -> {
                convertCreate(holder, item as CrowdfundingCreate)
            }
            // The divider layout is static, so it needs no binding.
            3 -> {}
        }
    }

    /**
     * Binds the project card: author header, sponsor row, text fields, counters and click routing,
     * then adjusts visibility by status. Every view that a branch may show is reset first, because
     * recycled holders keep the previous item's state.
     */
    private fun convertDetails(holder: BaseViewHolder, item: CrowdfundingFeedBean) {
        val imageHeader = holder.getView<AppCompatImageView>(R.id.imageHeader)
        val layoutLiveLottie = holder.getView<View>(R.id.layoutLiveLottie)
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
        val progressLayout = holder.getView<LinearLayoutCompat>(R.id.progressLayout)
        val tvTipTextProgress = holder.getView<AppCompatTextView>(R.id.tvTipTextProgress)
        val tvType = holder.getView<AppCompatTextView>(R.id.tvType)
        val tvEdit = holder.getView<AppCompatTextView>(R.id.tvEdit)
        val tvDelete = holder.getView<AppCompatTextView>(R.id.tvDelete)
        val tvFollowPb = holder.getView<TextFollowProgressBar>(R.id.tv_follow_pb)
        val imgLike = holder.getView<AppCompatImageView>(R.id.img_like)
        val tvLikeNum = holder.getView<AppCompatTextView>(R.id.tv_like_num)
        val imgCollect = holder.getView<AppCompatImageView>(R.id.img_collect)
        val tvCollectNum = holder.getView<AppCompatTextView>(R.id.tv_collect_num)
        val imgShare = holder.getView<AppCompatImageView>(R.id.img_share)
        val tvShareNum = holder.getView<AppCompatTextView>(R.id.tv_share_num)
        val imgComment = holder.getView<ImageView>(R.id.img_comment)
        val tvCommentNum = holder.getView<TextView>(R.id.tv_comment_num)
        val line = holder.getView<View>(R.id.line)
        val tvDes2 = holder.getView<AppCompatTextView>(R.id.tvDes2)
        val tipRanksLayout = holder.getView<RelativeLayout>(R.id.tipRanksLayout)
        val tvTipName = holder.getView<AppCompatTextView>(R.id.tvTipName)
        val tvTip = holder.getView<AppCompatTextView>(R.id.tvTip)
        val iconMy = holder.getView<AppCompatImageView>(R.id.iconMy)
        // These four are hidden up front; only the status branches below show them again, so an
        // item whose status matches no branch keeps them hidden.
        gone(progressLayout)
        gone(tvTip)
        gone(tvEdit)
        gone(tvDelete)
        // The author sees the own-item icon instead of the private-message button. The same userId
        // comparison gates tip, edit and delete further down.
        if (item.userInfo?.userId == SpManager.userId()) {
            visible(iconMy)
            gone(tvPM)
        } else {
            visible(tvPM)
            gone(iconMy)
        }
        // The live indicator follows isLiving, but the header tap below opens a room based only on
        // whether livingDto is present.
        layoutLiveLottie.setVisibility(if (item.userInfo?.isLiving == true) View.VISIBLE else View.GONE);
        // Throttled, login-gated: opens the creator's live room when one exists, otherwise the creator's home page
        var hasClick = false
        // State is local to this bind, so each rebind starts fresh. The first tap always passes;
        // after a tap at 5000 ms, one at 5600 ms is dropped (600 < 1000) and one at 6100 ms runs.
        var lastClickTime = 0L
        imageHeader.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (!hasClick || elapsedRealtime - lastClickTime >= 1000L) {
                hasClick = true
                lastClickTime = elapsedRealtime
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else {
                    // If a live room is present, the currently open live activity is finished
                    // first, then the room is opened by its number.
                    val livingDto = item.userInfo?.livingDto
                    if (livingDto == null) {
                        toUserHome(item.userInfo)
                    } else {
                        ActivityStackManager.finishLiveActivity()
                        ARouter.getInstance().build("/module_live/LiveRoomActivity")
                            .withInt("room_num", livingDto.roomNum)
                            .navigation()
                    }
                }
            }
        }
        // The name opens the user home directly, without the login check or throttle used on the
        // avatar.
        singleClickListener(tvName) {
            toUserHome(item.userInfo)
        }
        // tvTip starts hidden; only the UNDERWAY branch shows it, and only to viewers who are not
        // the author.
        singleClickListener(tvTip) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_TIP)
        }

        // The latest-sponsor row appears only when a latest sponsor exists; the display name goes
        // through the remark manager, so a local remark can replace the nickname.
        if (item.sponsorInfo?.latestSponsor == null) {
            gone(tipRanksLayout)
        } else {
            visible(tipRanksLayout)
            val name = UserRemarkManager.getDisplayName(
                item.sponsorInfo?.latestSponsor?.userId?.toLong(),
                item.sponsorInfo?.latestSponsor?.nickname
            )
            // The name is passed separately so increaseTip can highlight it at the start of the
            // sentence. The amount is passed as text so increaseTip can find it inside the
            // sentence. A null amount becomes an empty string here.
            tvTipName.text = increaseTip(
                name,
                (item.sponsorInfo?.latestSponsor?.amount ?: "").toString(),
                "$name 为这个项目打赏了 ${item.sponsorInfo?.latestSponsor?.amount} 柴门币"
            )
            singleClickListener(tipRanksLayout) {
                callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_TIP_RANKS)
            }
        }
        // The prefix passed to increaseTextAttrColor is 5 characters long (four characters plus
        // the colon); the 5 matches that count.
        if (item.supplementary.isNullOrEmpty()) {
            gone(tvDes2)
        } else {
            visible(tvDes2)
            tvDes2.increaseTextAttrColor(
                "补充描述: ${item.supplementary}",
                5,
                R.attr.skin_text_main
            )
        }
        singleClickListener(tvPM) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_MP)
        }
        gone(line)
        // A tap anywhere else on the card reports ON_DETAILS. Child views with their own listeners
        // consume their taps first.
        singleClickListener(holder.itemView) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_DETAILS)
        }
        // The circle-crop transform draws the avatar as a circle.
        Glide.with(context).load(item.userInfo?.avatar).apply(RequestOptions.circleCropTransform())
            .into(imageHeader)
        tvName.text = UserRemarkManager.getDisplayName(
            item.userInfo?.userId?.toLong(),
            item.userInfo?.nickname
        )
        // Shows only month and day of the creation time; an empty or null time shows nothing.
        tvLocation.text = toCustomFormat(item.createTime.orEmpty())
        // Each count equals its label length up to and including the colon: 5 for the name,
        // description and rule labels, 3 for the category label and 7 for the deadline label.
        tvAppeal.increaseTextAttrColor("项目名称: ${item.title}", 5, R.attr.skin_text_main)
        tvDes.increaseTextAttrColor("项目描述: ${item.content}", 5, R.attr.skin_text_main)
        tvType.increaseTextAttrColor("分类: ${item.typeDesc.orEmpty()}", 3, R.attr.skin_text_main)
        tvPrice.text = "需要柴门币: ${item.needCoins}"
        // Joins status and remaining text with a middle dot when remaining text exists. FINISH,
        // START_UP and GIVE_UP/FAILURE later overwrite this text.
        if (item.remainDesc.isNullOrEmpty()) {
            tvStatus.text = item.statusDesc.orEmpty()
        } else {
            tvStatus.text = item.statusDesc + "·" + item.remainDesc
        }
        tvStartTime.increaseTextAttrColor("打赏截止时间: ${item.deadline}", 7, R.attr.skin_text_main)
        tvGetRule.increaseTextAttrColor("奖励规则: ${item.rewardRule}", 5, R.attr.skin_text_main)
        tvDealRule.increaseTextAttrColor("交易规则: 征集结束双方自行交易", 5, R.attr.skin_text_main)
        gone(tvDealRule)
        // When counter is null, each count falls back to a fixed action label instead of a number.
        imgLike.isSelected = item.actionInfo?.liked == true
        tvLikeNum.text = if (item.counter != null) item.counter?.likesStr else "点赞"
        imgCollect.isSelected = item.actionInfo?.collected == true
        tvCollectNum.text = if (item.counter != null) item.counter?.favoritesStr else "收藏"
        tvShareNum.text = if (item.counter != null) item.counter?.repostsStr else "转发"
        tvCommentNum.text = if (item.counter != null) item.counter?.commentsStr else "评论"
        // Each action is wired on both its icon and its count, and both report the same click
        // type, so either target triggers it.
        singleClickListener(imgLike) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_LIKE)
        }
        singleClickListener(tvLikeNum) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_LIKE)
        }
        singleClickListener(imgComment) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COMMENT)
        }
        singleClickListener(tvCommentNum) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COMMENT)
        }
        singleClickListener(imgCollect) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COLLECT)
        }
        singleClickListener(tvCollectNum) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COLLECT)
        }
        singleClickListener(imgShare) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_SHARE)
        }
        singleClickListener(tvShareNum) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_SHARE)
        }

        singleClickListener(tvEdit) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_EDIT)
        }
        singleClickListener(tvDelete) {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_DELETE)
        }

        // The non-null assertion holds because the list was just checked to be non-empty.
        if (!item.images.isNullOrEmpty()) {
            visible(videoOrImageLayout)
            videoOrImageLayout.setData(item.images!!)
        } else {
            gone(videoOrImageLayout)
        }
        // Status decides the deadline line, status text, sponsorship progress and author-only edit
        // and delete controls. Codes come from CrowdfundInfoStatus.
        when (item.status) {
            CrowdfundInfoStatus.FINISH.code -> {
                gone(tvStartTime)
                tvStatus.text = "已结束"
                tvStatus.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_main))
                if (item.userInfo?.userId == SpManager.userId()) {
                    visible(tvDelete)
                } else {
                    gone(tvDelete)
                }
            }
            // Progress appears only when total sponsorship is non-zero. For example, a total of 0
            // hides it, while a total of 120 with percent 40 shows that total and a bar at 40.
            CrowdfundInfoStatus.UNDERWAY.code -> {
                visible(tvStartTime)
                val total = item.sponsorInfo?.totalSponsorAmount ?: 0
                if (total == 0) {
                    gone(progressLayout)
                } else {
                    tvTipTextProgress.increaseTextAttrColor(
                        "打赏${item.sponsorInfo?.totalSponsorAmount ?: 0}柴门币",
                        2,
                        R.attr.skin_text_main
                    )
                    // A missing percent becomes 0, so the bar draws empty rather than failing.
                    tvFollowPb.updateProgress(item.sponsorInfo?.sponsorPercent ?: 0)
                    visible(progressLayout)
                }
                if (item.userInfo?.userId == SpManager.userId()) {
                    gone(tvTip)
                } else {
                    visible(tvTip)
                }

            }
            // Unlike UNDERWAY, progress is always shown here, even when the total is 0.
            CrowdfundInfoStatus.START_UP.code -> {
                gone(tvStartTime)
                tvStatus.text = item.statusDesc.orEmpty()
                tvTipTextProgress.increaseTextAttrColor(
                    "打赏${item.sponsorInfo?.totalSponsorAmount ?: 0}柴门币",
                    2,
                    R.attr.skin_text_main
                )
                tvFollowPb.updateProgress(item.sponsorInfo?.sponsorPercent ?: 0)
                visible(progressLayout)
            }
            // Drafts show the deadline, and only the author gets edit and delete.
            CrowdfundInfoStatus.DRAFT.code -> {
                visible(tvStartTime)
                if (item.userInfo?.userId == SpManager.userId()) {
                    visible(tvDelete)
                    visible(tvEdit)
                } else {
                    gone(tvDelete)
                    gone(tvEdit)
                }
            }
            // Abandoned and failed projects share one closed label; the author can still delete.
            CrowdfundInfoStatus.GIVE_UP.code, CrowdfundInfoStatus.FAILURE.code -> {
                gone(tvStartTime)
                tvStatus.text = "已关闭"
                if (item.userInfo?.userId == SpManager.userId()) {
                    visible(tvDelete)
                } else {
                    gone(tvDelete)
                }
            }
            else -> {
                // Unknown status codes only hide the deadline; the earlier resets leave tip, edit,
                // delete and progress hidden.
                gone(tvStartTime)
            }
        }
    }

    /**
     * Binds one trend record of the timeline, with its images, like and comment actions. It
     * chooses among a date header, a same-day dot and a top connector by looking at the previous
     * row.
     */
    private fun convertRecord(holder: BaseViewHolder, item: CrowdfundingTrend) {
        val dotLayout = holder.getView<LinearLayout>(R.id.dotLayout)
        val timeLayout = holder.getView<LinearLayout>(R.id.timeLayout)
        val tvDay = holder.getView<AppCompatTextView>(R.id.tvDay)
        val tvYear = holder.getView<AppCompatTextView>(R.id.tvYear)
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        val imageBanner = holder.getView<ImageOrVideoBannerView>(R.id.imageBanner)
        val tvLocation = holder.getView<AppCompatTextView>(R.id.tvLocation)
        tvLocation.text = toCustomFormat(item.createTime.orEmpty())
        val imgLike = holder.getView<AppCompatImageView>(R.id.img_like)
        val tvLikeNum = holder.getView<AppCompatTextView>(R.id.tv_like_num)
        val imgComment = holder.getView<AppCompatImageView>(R.id.img_comment)
        val tvCommentNum = holder.getView<AppCompatTextView>(R.id.tv_comment_num)
        val lineTop = holder.getView<View>(R.id.lineTop)
        imgLike.isSelected = item.actionInfo?.liked == true
        // Unlike the project card, these counts have no fallback label; a null counter leaves them
        // empty.
        tvLikeNum.text = item.counter?.likesStr
        tvCommentNum.text = item.counter?.commentsStr

        tvDay.text = item.day.orEmpty()
        tvYear.text = item.year.orEmpty()
        tvContent.text = item.content.orEmpty()
        // The banner gets a size from getDp(110) as its second argument, unlike the project card's
        // banner.
        val list = item.images
        if (!list.isNullOrEmpty()) {
            visible(imageBanner)
            imageBanner.setData(item.images!!, getDp(110))
        } else {
            gone(imageBanner)
        }
        singleClickListener(imgLike) {
            recordCallBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_LIKE)
        }
        singleClickListener(tvLikeNum) {
            recordCallBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_LIKE)
        }
        singleClickListener(imgComment) {
            recordCallBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COMMENT)
        }
        singleClickListener(tvCommentNum) {
            recordCallBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundingFeedAdapter.CrowdfundingFeedClickType.ON_COMMENT)
        }
        // getOrNull makes position 0 (index -1) and an unbound position fall through to the last
        // branch instead of throwing.
        if (data.getOrNull(holder.absoluteAdapterPosition - 1) is CrowdfundingTrend) {
            gone(lineTop)
            val trend = data[holder.absoluteAdapterPosition - 1] as CrowdfundingTrend
            // Year and day strings are joined and compared. If both match the previous record,
            // only a dot is drawn, grouping same-day records under one date.
            if (trend.year + trend.day == (item.year + item.day)) {
                visible(dotLayout)
                gone(timeLayout)
            } else {
                gone(dotLayout)
                visible(timeLayout)
            }
        } else if (data.getOrNull(holder.absoluteAdapterPosition - 1) is CrowdfundingFeedBean) {
            // The first record after the project card gets the top connector line and always shows
            // its date.
            visible(lineTop)
            gone(dotLayout)
            visible(timeLayout)
        } else {
            // Any other predecessor, or none, shows the date without a connector.
            gone(lineTop)
            gone(dotLayout)
            visible(timeLayout)
        }
    }

    /**
     * Binds the footer that leads to creating a work for this project.
     */
    private fun convertCreate(holder: BaseViewHolder, item: CrowdfundingCreate) {
        val viewDiv = holder.getView<View>(R.id.viewDiv)
        // Unlike convertRecord, this indexes data directly, so the footer row needs an item before
        // it. The divider shows only when the footer follows a trend record.
        if (data[holder.absoluteAdapterPosition - 1] is CrowdfundingTrend) {
            visible(viewDiv)
        } else {
            gone(viewDiv)
        }
        // Opens the create-work screen with share type "2" and the project's shareId under "key".
        singleClickListener(holder.getView<View>(R.id.tvCreateWork)) {
            ARouter.getInstance().build("/module_share/ZBJCreateWorkActivity")
                .withString("ket_share_type","2")
                .withString("key", item.shareId)
                .navigation()
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and keeps only month and day. Both formatters are created per
     * call and use the default locale.
     */
    private fun toCustomFormat(dateTimeString: String): String {
        if (dateTimeString.isNullOrEmpty()) return ""
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException when the text does not match the input
        // pattern; only empty input is screened beforehand.
        val date = inputFormat.parse(dateTimeString)
        return date?.let { outputFormat.format(it) } ?: ""
    }

    /**
     * Builds the sponsor sentence with two highlighted, bold ranges: the leading name and the
     * amount. For name "Ann" and amount "50", the name spans [0,3) and the amount starts at index
     * 13, spanning [13,15).
     */
    private fun increaseTip(
        strNum: String,
        strPrice: String,
        str: String
    ): SpannableString {
        val msp = SpannableString(str)
        val color = ForegroundColorSpan(
            ThemeKtx.getThemeColor(
                context,
                R.attr.skin_color_highlight
            )
        )
        msp.setSpan(
            color,
            0,
            strNum.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            strNum.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // indexOf returns the first occurrence, and the amount must appear in str. An empty
        // strPrice gives index 0 and zero-length spans.
        val strPriceIndex = str.indexOf(strPrice)
        msp.setSpan(
            ForegroundColorSpan(
                ThemeKtx.getThemeColor(
                    context,
                    R.attr.skin_color_highlight
                )
            ),
            strPriceIndex,
            strPriceIndex+strPrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            StyleSpan(Typeface.BOLD),
            strPriceIndex,
            strPriceIndex+strPrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return msp
    }

    /**
     * Passes the creator's userId, which may be null, to the shared user-home navigation.
     */
    fun toUserHome(userInfo: Creator?) {
        aRouterJumpUserHome(userInfo?.userId)
    }
}
