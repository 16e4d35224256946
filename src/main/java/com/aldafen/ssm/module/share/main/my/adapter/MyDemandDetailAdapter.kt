/*
 * Binds a detail list that mixes one demand header (item type 1, a ShareFeedBean) with submitted
 * works (item type 2, ZBJShareInfoWorkBean). convert dispatches on itemType to convert1 or
 * convert2. The payload overload redraws only the follow controls of a work row. Most user actions
 * are not handled here: they go out through callBack or callBackWork with the holder's current
 * adapter position and a ZBJFeedClickType. Avatar and name taps open the live room or the user's
 * home page, and banner taps post the image index on an event bus.
 */
package com.aldafen.ssm.module.share.main.my.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.increaseTextAttrColor
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ShareInfoWorkStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyDemandDetailAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, MyDemandDetailAdapter.MyViewHolder>(list) {

    /**
     * Set by the owner of the adapter; invoked only for the header's private-message button, with
     * ON_PM.
     */
    var callBack: ((position: Int, feed: ShareFeedBean, type: ZBJFeedClickType) -> Unit)? = null
    /**
     * Set by the owner of the adapter; invoked from work rows for select, follow, like, comment,
     * collect and share taps.
     */
    var callBackWork: ((position: Int, feed: ZBJShareInfoWorkBean, type: ZBJFeedClickType) -> Unit)? =
        null

    /**
     * Each entity's itemType must be 1 or 2 to get one of these layouts; convert binds nothing for
     * any other type.
     */
    init {
        addItemType(1, R.layout.share_layout_a_detail_first_item)
        addItemType(2, R.layout.zbj_feed_two_item)
    }

    /**
     * The casts assume the type codes match the bean classes (1 is ShareFeedBean, 2 is
     * ZBJShareInfoWorkBean); a mismatch throws ClassCastException.
     */
    override fun convert(holder: MyViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> {
                convert1(holder, item as ShareFeedBean)
            }

            2 -> {
                convert2(holder, item as ZBJShareInfoWorkBean)
            }
        }
    }

    // Partial refresh of the follow state for work items
    override fun convert(
        holder: MyViewHolder,
        item: MultiItemEntity,
        payloads: List<Any>
    ) {
        if (item.itemType == 2) {
            val btnFollow = holder.getView<TextView>(R.id.tv_follow)
            val imgFollowed = holder.getView<ImageView>(R.id.ivFollowed)
            // Only the first payload is checked. "followed" hides both the follow button and the
            // followed mark. "following" shows the mark, hides the button, and starts the holder's
            // 3-second hide timer.
            if (payloads.getOrNull(0) == "followed") {
                btnFollow.gone()
                imgFollowed.gone()
            } else if (payloads.getOrNull(0) == "following") {
                imgFollowed.visible()
                btnFollow.gone()
                holder.hide()
            } else {
                super.convert(holder, item, payloads)
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

    /**
     * Fills the demand header: banner, author row, the labelled demand fields and the work count.
     */
    fun convert1(holder: MyViewHolder, item: ShareFeedBean) {
        val banner = holder.getView<Banner<ImageX, CommonBannerAdapter>>(R.id.banner)
        setBanner(banner, item)
        val tvType = holder.getView<AppCompatTextView>(R.id.rTv_type_desc)
        tvType.text = item.typeDesc
        val tvTitle = holder.getView<AppCompatTextView>(R.id.acTv_title)
        val ivAvatar = holder.getView<AppCompatImageView>(R.id.psIv_avatar)
        val tvName = holder.getView<AppCompatTextView>(R.id.acTv_name)
        val btnPrivateMessage = holder.getView<AppCompatTextView>(R.id.acBtn_private_message)
        val lottieLiving = holder.getView<View>(R.id.rTv_live_lottie)
        val tvAppeal = holder.getView<AppCompatTextView>(R.id.acTv_appeal)
        val tvPrice = holder.getView<AppCompatTextView>(R.id.acTv_price)
        val tvActivityTime = holder.getView<AppCompatTextView>(R.id.acTv_activity_time)
        val tvActivityDescription = holder.getView<AppCompatTextView>(R.id.acTv_activity_description)
        val tvSupplementaryDescription = holder.getView<AppCompatTextView>(
            R.id.acTv_supplementary_description
        )
        val tvGetRule = holder.getView<AppCompatTextView>(R.id.acTv_get_rule)
        val tvDealRule = holder.getView<AppCompatTextView>(R.id.acTv_deal_rule)
        val tvUserNumber = holder.getView<AppCompatTextView>(R.id.acTv_work_num)
        tvTitle.text = item.shareInfoTitle

        Glide.with(context).load(item.userInfo?.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(ivAvatar)
        tvName.text = UserRemarkManager.getDisplayName(item.userInfo?.userId?.toLong(),item.userInfo?.nickname)
        // The live animation view is shown only when isLiving is exactly true; null counts as not
        // living.
        lottieLiving.visibility = if (item.userInfo?.isLiving == true) View.VISIBLE else View.GONE
        // Debounced (1s) click that requires login, then opens the live room or the user's home
        var hasClick = false
        var lastClickTime = 0L
        val needBind = false
        ivAvatar.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!hasClick || now - lastClickTime >= 1000L) {
                hasClick = true
                lastClickTime = now
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else if (needBind && !SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    val livingDto = item.userInfo?.livingDto
                    // If the author has no livingDto, the tap opens their home page. Otherwise any
                    // live activity on the stack is finished first, then the live room is opened
                    // by room number.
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

        // Tapping the name runs the avatar's listener, so it gets the same login check and
        // debounce.
        tvName.singleClickListener { ivAvatar.callOnClick() }

        // The author cannot message themselves, so the button is hidden when the author's userId
        // equals the logged-in userId.
        if(item.userInfo?.userId == SpManager.userId()){
            btnPrivateMessage.gone()
        }else{
            btnPrivateMessage.visible()
        }
        btnPrivateMessage.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_PM
            )
        }
        // The 5 passed to increaseTextAttrColor in these calls matches the length of each
        // four-character label plus its tab.
        tvAppeal.increaseTextAttrColor("诉求类型\t" + item.shareInfoTypeDesc, 5,R.attr.skin_text_main,false)
        // A null budget shows as 0.
        val price = item.shareInfoBudgetaryPrice?.toString() ?: "0"
        tvPrice.increaseTextAttrColor("创意奖励\t￥$price", 5,R.attr.skin_text_theme_main,true)
        tvActivityTime.increaseTextAttrColor("活动时间\t${item.shareInfoDeadline}", 5,R.attr.skin_text_main,false)
        tvActivityDescription.increaseTextAttrColor("活动描述\t${item.shareInfoContent}", 5,R.attr.skin_text_main)
        // Hidden when null or empty; otherwise the text is set before the view is made visible
        // again, which covers a recycled header.
        if (item.shareInfoSupplementary.isNullOrEmpty()) {
            tvSupplementaryDescription.gone()
        } else {
            tvSupplementaryDescription.increaseTextAttrColor("补充描述${'\t'}${item.shareInfoSupplementary}", 5,R.attr.skin_text_main)
            tvSupplementaryDescription.visible()
        }
        // When shareInfoRule is 1 the preset rule description is shown; any other value shows the
        // creator's own rule text.
        tvGetRule.increaseTextAttrColor("选取规则\t${if (item.shareInfoRule == 1) item.shareInfoRuleDesc else item.shareInfoRuleSelfContent}",5,R.attr.skin_text_main)
        tvDealRule.increaseTextAttrColor("交易规则\t${item.shareInfoDealRule}", 5,R.attr.skin_text_main)
        tvUserNumber.text = "目前有${item.workNum ?: 0}个创意"
    }

    /**
     * Sizes and fills the header banner. Only the first image's dimensions decide the banner
     * height.
     */
    private fun setBanner(banner: Banner<ImageX, CommonBannerAdapter>, bean: ShareFeedBean) {
        val list = bean.images?.toMutableList() ?: mutableListOf()
        // With no images the layout params are left unchanged, and the banner still gets an
        // adapter over the empty list.
        if (list.isNotEmpty()) {
            // The height scales the first image to the full screen width and is capped at half the
            // screen height. Example on a 1080x2340 screen: a 720x1280 image gives ratio 1.5 and
            // height 1920, capped to 1170; a 1080x720 image gives 720, which is used as is.
            val maxHeight = ScreenUtils.getScreenHeight(banner.context) / 2
            val screenWidth = ScreenUtils.getScreenWidth(banner.context)
            val params = banner.layoutParams
            val radio = (screenWidth / list[0].width.toDouble()).toFloat()
            val appropriateHeight = (list[0].height * radio).toInt()
            if (appropriateHeight >= maxHeight) {
                params.height = maxHeight
            } else {
                params.height = appropriateHeight
            }
            banner.layoutParams = params
        }
        banner.isAutoLoop(false)
        banner.setIndicator(CircleIndicator(banner.context))
        banner.setAdapter(CommonBannerAdapter(banner.context, list), true)
        // A quarter of the system touch slop lets a horizontal swipe register sooner.
        banner.setTouchSlop(ViewConfiguration.get(banner.context).scaledTouchSlop / 4)
        // Only the tapped index is published; a listener on this event-bus key must already know
        // the image list.
        banner.setOnBannerListener { _, position, _ ->
            LiveEventBus.get<Int>("demand_detail_image_preview").post(position)
        }
    }

    /**
     * Fills one work row: author, time and place, media, follow state, result text, select button
     * and the action bar.
     */
    fun convert2(holder: MyViewHolder, item: ZBJShareInfoWorkBean) {
        val lineView = holder.getView<View>(R.id.line)
        // The divider shows only when the item above is also a work, so the first work under the
        // header has no divider.
        if (data[holder.absoluteAdapterPosition - 1] is ZBJShareInfoWorkBean) {
            lineView.visible()
        } else {
            lineView.gone()
        }
        // Cancels any 3-second hide timer left by an earlier "following" payload, so it cannot
        // hide the mark on this recycled row later.
        holder.clear()
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        val btnFollow = holder.getView<TextView>(R.id.tv_follow)
        val imgFollowed = holder.getView<ImageView>(R.id.ivFollowed)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val videoContainer = holder.getView<ImageOrVideoBannerView>(R.id.videoOrImageLayout)
        val tvContent = holder.getView<AppCompatTextView>(R.id.tvContent)
        val tvState = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val btnSelect = holder.getView<AppCompatTextView>(R.id.selectId)
        val tvRank = holder.getView<AppCompatTextView>(R.id.tvRanks)
        val flowGy = holder.getView<AppCompatTextView>(R.id.tvGy)
        // Reset here because only some of the status branches below write the rank text.
        tvRank.text = ""
        // Uses publishTime, or createTime when publishTime is null or empty, formatted as MM-dd,
        // then a dot and the city, with a fixed fallback text when the city is missing.
        tvTime.text =
            "${toCustomFormat(if (item.publishTime.isNullOrEmpty()) item.createTime else item.publishTime)}·${if (item.location?.city.isNullOrEmpty()) "未知" else item.location?.city}"

        btnSelect.singleClickListener {
            callBackWork?.invoke(
                holder.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_SELECT
            )
        }
        Glide.with(context)
            .load(item.userInfo?.avatar)
            .circleCrop()
            .into(imgAvatar)
        imgAvatar.singleClickListener {
            toUserHome(item.userInfo);
        }
        tvName.text = UserRemarkManager.getDisplayName(item.userInfo?.userId?.toLong(),item.userInfo?.nickname)
        tvContent.text = item.shareInfoWorkContent ?: "" + toCustomFormat(item.createTime)
        tvName.singleClickListener { imgAvatar.callOnClick() }
        // Every full bind hides the followed mark; only the "following" payload shows it.
        imgFollowed.gone()
        //关注
        if (item.followed == true) {
            btnFollow.gone()
        } else {
            if (item.userId == SpManager.userId()) {
                btnFollow.gone()
            } else {
                btnFollow.visible()
                btnFollow.singleClickListener {
                    callBackWork?.invoke(
                        holder.absoluteAdapterPosition,
                        item!!,
                        ZBJFeedClickType.ON_Follow
                    )
                }
            }
        }

        // The media view is given the images only when the list is non-empty and is hidden
        // otherwise.
        if (!item.images.isNullOrEmpty()) {
            videoContainer.visible()
            videoContainer.setData(item.images!!)
        } else {
            videoContainer.gone()
        }
        //设置内容
        when (item.shareInfoWorkStatus) {
            ShareInfoWorkStatus.COMMITED.code -> {
                // Only the work ranked 1 in a paid (non-public-benefit) demand shows the pending
                // reward; other committed works get an empty result text and only their rank
                // label.
                if (item.ranking == 1) {
                    if(item.shareInfoIsPublicBenefit == 1){
                        tvState.text = ""
                    }else {
                        tvState.text = "即将获得¥${item.shareInfoBudgetaryPrice}元"
                    }
                } else {
                    tvState.text = ""
                }
                // The main theme colour is set again here because the UNSELECTED branch may have
                // left the secondary colour on a recycled view.
                tvState.setTextColor(ThemeKtx.getThemeColor(context,R.attr.skin_text_theme_main))
                tvState.visible()
                tvRank.text = item.rankDesc ?: ""
            }
            ShareInfoWorkStatus.SELECTED.code -> {
                if(item.shareInfoIsPublicBenefit == 1){
                    tvRank.text = "已选中"
                    tvState.text = ""
                }else{
                    tvState.text = "获得¥${item.shareInfoBudgetaryPrice}元"
                }
                tvState.setTextColor(ThemeKtx.getThemeColor(context,R.attr.skin_text_theme_main))
                tvState.visible()
            }
            ShareInfoWorkStatus.REVIEWING.code -> {
                tvState.text = ""
                tvState.gone()
            }
            ShareInfoWorkStatus.UNSELECTED.code -> {
                tvState.visible()
                if(item.shareInfoIsPublicBenefit == 1){
                    tvRank.text = ""
                    tvState.text = ""
                }else{
                    tvState.text = "太遗憾了，下次再来"
                    // The secondary colour marks the unselected message; the public-benefit case
                    // sets no colour.
                    tvState.setTextColor(ThemeKtx.getThemeColor(context,R.attr.skin_text_theme_secondary))
                }
                tvRank.text = ""
            }
            ShareInfoWorkStatus.REVIEW_FAILIURE.code -> {
                tvState.gone()
            }
        }
        // The public-benefit badge is reset first, then shown only for public-benefit demands,
        // together with hiding the result text and the select button.
        flowGy.gone()
        if (item.shareInfoIsPublicBenefit == 1) { //公益是成功了
            flowGy.visible()
            tvState.gone()
            btnSelect.gone()
        }
        //处理选取按钮
        when (item.shareInfoStatus) { //需求状态
            ShareInfoStatus.SELECTING.code -> { //选取中
                // Only the user who posted the demand gets the select button while it is
                // selecting; everyone else sees the result text.
                val isMine = item.shareInfoUserId == SpManager.userId() //当前用户是发起需求用户
                if (isMine) {
                    btnSelect.visible()
                    flowGy.gone()
                    tvState.gone()
                } else {
                    btnSelect.gone()
                    tvState.visible()
                }
            }
            else -> {
                btnSelect.gone()
                tvState.visible()
            }
        }

        // Binds the like, comment, collect and share controls last.
        updateAction(holder, item)

    }
    /**
     * Each action has an icon and a count label, and both invoke callBackWork with the same click
     * type. The position is read when the tap happens, so it follows later moves in the list.
     */
    private fun updateAction(helper: BaseViewHolder, item: ZBJShareInfoWorkBean) {
        val imgLike = helper.getView<ImageView>(R.id.img_like)
        val tvLikeNum = helper.getView<TextView>(R.id.tv_like_num)
        // When the counter or its string is null, the fixed label text is shown instead of a
        // number.
        tvLikeNum.text = item.counter?.likesStr ?: "点赞"
        // The like and collect icons are selected only when the flags are exactly true; null
        // counts as not selected.
        imgLike.isSelected = item.haveWorkLiked == true
        imgLike.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_LIKE
            )
        }
        tvLikeNum.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_LIKE
            )
        }

        val imgComment = helper.getView<ImageView>(R.id.img_comment)
        val tvCommentNum = helper.getView<TextView>(R.id.tv_comment_num)
        tvCommentNum.text = item.counter?.commentsStr ?: "评论"

        imgComment.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_COMMENT
            )
        }
        tvCommentNum.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_COMMENT
            )
        }

        val imgCollect = helper.getView<ImageView>(R.id.img_collect)
        val tvCollectNum = helper.getView<TextView>(R.id.tv_collect_num)
        imgCollect.isSelected = item.haveWorkCollected == true
        tvCollectNum.text = item.counter?.favoritesStr ?: "收藏"
        imgCollect.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_COLLECT
            )
        }
        tvCollectNum.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_COLLECT
            )
        }

        val imgShare = helper.getView<ImageView>(R.id.img_share)
        val tvShareNum = helper.getView<TextView>(R.id.tv_share_num)
        tvShareNum.text = item.counter?.workRepostsStr ?: "转发"

        imgShare.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_SHARE
            )
        }
        tvShareNum.singleClickListener {
            callBackWork?.invoke(
                helper.absoluteAdapterPosition,
                item!!,
                ZBJFeedClickType.ON_SHARE
            )
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into month and day (MM-dd); null or empty input
     * gives an empty string. parse throws ParseException when the text does not match the input
     * pattern.
     */
    private fun toCustomFormat(string: String?): String {
        if (string.isNullOrEmpty()) return ""
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MM-dd", Locale.getDefault())  // 月-日 格式
        val date = inputFormat.parse(string)
        return if (date != null) {
            outputFormat.format(date)
        } else {
            ""
        }
    }




    /**
     * Adds a cancellable timer that clears the followed mark after a follow; it is started by the
     * payload path and cancelled by convert2.
     */
    class MyViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Holds the most recent hide coroutine; clear cancels only this one.
         */
        var hideJob: Job? = null
        fun clear(){
            hideJob?.cancel()
        }
        // Hides the "followed" mark after 3 seconds
        fun hide(){
            // Each call launches a new coroutine on the main dispatcher that waits 3000 ms and
            // then hides the mark, overwriting hideJob with the new job.
            val imgFollowed = getView<ImageView>(R.id.ivFollowed)
            val mainScope = CoroutineScope(Dispatchers.Main)
            hideJob = mainScope.launch {
                delay(3000)
                imgFollowed.gone()
            }
        }

    }

    /**
     * Click kinds reported to the owner through callBack and callBackWork, each with a numeric
     * code and a display label.
     */
    enum class ZBJFeedClickType(
        val code: Int,
        val des: String
    ) {
        CREATE_WORK(0, "我也来创意"),
        TO_DETAILS(1, "诉求详情"),
        ON_LIKE(2, "喜欢"),
        ON_COMMENT(3, "评论"),
        ON_COLLECT(4, "收藏"),
        ON_SHARE(5, "分享"),
        ON_Follow(6, "关注"),
        ON_PM(7, "私信"),
        ON_SELECT(8, "选TA"),
        ON_EDIT(9, "在编辑"),
        ON_DELETE(10, "删除")
    }

    /**
     * Forwards the user id to aRouterJumpUserHome; a null userInfo passes a null id.
     */
    fun toUserHome(userInfo: Creator?) {
        aRouterJumpUserHome(userInfo?.userId)
    }
}
