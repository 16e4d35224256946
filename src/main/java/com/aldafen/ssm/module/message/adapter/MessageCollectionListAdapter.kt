/*
 * Binds each Content item to one row of a message list and sends user actions back to the screen
 * that owns the adapter. The row layout is chosen once, at construction, by layoutResIdFor from
 * the type string. The type is then checked again on every bind: convert hands received-question
 * and received-answer types to bindReceivedQuestion, and for every other type it shows, hides and
 * wires the widgets of the shared layout. Taps that need work outside the adapter reach the owner
 * through the callback as a CollectionAction, while order, share, invite-detail and user-home taps
 * navigate directly through RouterHelper or aRouterJumpUserHome.
 */
package com.aldafen.ssm.module.message.adapter

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ContentAtUserUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.constant.PushMessageEnum
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.FollowButton
import com.aldafen.ssm.common.ui.widget.ShowAllSpan
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.di.bean.Content

/**
 * The type is a PushMessageEnum code that is compared on every bind, but the layout passed to the
 * superclass depends only on the value given here. A later change to type must therefore stay on
 * the same side of the received-question split as the original value.
 */
class MessageCollectionListAdapter(var type: String, private val callback: (CollectionAction) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(layoutResIdFor(type)) {

    companion object {
        /**
         * This value is compared with extraInfo.currUserIdentity to choose the merchant order
         * page. The two INVITE_PROCESS values below are compared with extraInfo.process, and any
         * other process value shows the join and refuse buttons.
         */
        private const val ORDER_IDENTITY_MERCHANT = 0
        private const val INVITE_PROCESS_JOINED = 1
        private const val INVITE_PROCESS_REFUSED = 2

        /**
         * Each code names one tap path in this adapter, and each tap sends at most one
         * CollectionAction carrying one of these codes. The owner of the callback switches on
         * them.
         */
        const val ACTION_FOLLOW_USER = 1
        const val ACTION_OPEN_IMAGE_POST = 2
        const val ACTION_OPEN_VIDEO_POST = 3
        const val ACTION_JOIN_INVITE = 4
        const val ACTION_REFUSE_INVITE = 5
        const val ACTION_OPEN_TOGETHER_CHAT = 6
        const val ACTION_OPEN_TOGETHER_CIRCLE = 7
        const val ACTION_OPEN_GOODS_QUESTION_DETAIL = 8
        const val ACTION_OPEN_GOODS_QUESTION_ANSWER = 9
        const val ACTION_OPEN_GOODS_DETAIL = 10
    }

    /**
     * Each action fills only the fields it needs. targetUserId is set only for ACTION_FOLLOW_USER,
     * and extra carries the item's ExtraInfo for the invite, post and goods actions.
     */
    data class CollectionAction(
        val action: Int,
        val targetUserId: Int? = null,
        val cancelFollow: Boolean = false,
        val followStatus: String? = null,
        val extra: ExtraInfo? = null,
    )

    /**
     * Returns true for every followStatus other than the two listed, a null status included. The
     * caller therefore treats a tap as an unfollow whenever the user already follows the other
     * person in any way.
     */
    fun isCancelFollow(followStatus: String?): Boolean {
        return followStatus != ExtraInfo.FollowStatusEnum.ALL_NO_FOLLOW.status &&
            followStatus != ExtraInfo.FollowStatusEnum.TA_FOLLOWED.status
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        // Received question and answer rows use the goods-question layout, which this method's
        // shared-layout code is not written for, so binding stops after bindReceivedQuestion.
        if (isReceivedQuestionMessage()) {
            bindReceivedQuestion(holder, item)
            return
        }

        // Holders are recycled between rows, so the invite buttons are hidden first and shown
        // again below only for invite rows.
        holder.setVisible(R.id.tv_join_invite, false)
        holder.setVisible(R.id.tv_join_refuse, false)
        holder.setVisible(R.id.tv_invite, false)
        var bgClick: AppCompatImageView
        val avatarIv = holder.getView<PorterDuffImageView>(R.id.img_avatar)
        val content = holder.getView<TextView>(R.id.message_item_collection_content)
        val coverIv = holder.getView<RImageView>(R.id.message_item_collection_works)
        val questionPic = holder.getView<ImageView>(R.id.message_item_question)
        // The result is used as a mutable spannable below, because the publish time is appended to
        // it and a span is set on it.
        var contentText = ContentAtUserUtils.convertAtToNickname2(
            if (type == PushMessageEnum.MsgReceivedAnswer.code){
                item.content.replace("去回答","去看看") }
            else item.content,
            ThemeKtx.getThemeColor(content.context,R.attr.skin_color_highlight))
        // A deleted item shows only a placeholder text, chosen by isQuestionMessage, with no
        // publish time and no link handling.
        if (item.deleteIf == true) {
            content.text = if (isQuestionMessage()) {
                "该提问内容已删除"
            } else {
                "该评论已删除"
            }
        } else {

            contentText.append(" ${item.publishTime}")
            // The span starts at length minus publishTime.length, so it covers the time but not
            // the space before it. For example, content "hi" plus " 12:00" gives length 8, and the
            // span runs from 3 to 8.
            contentText.setSpan(ShowAllSpan(context, null), contentText.length - item.publishTime.length, contentText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            content.text = contentText
            // Clickable spans in the converted text only get taps when this movement method is
            // set.
            content.movementMethod = LinkMovementMethod.getInstance()
        }

        var tvFollow = holder.getView<FollowButton>(R.id.tv_follow)
        holder.setVisible(R.id.tv_follow, type == PushMessageEnum.MsgFollow.code)
        // The listener is attached on every row but does nothing unless the row is a follow
        // message with extraInfo. A null followStatus is sent as an empty string.
        tvFollow.setOnClickListener {
            if (type == PushMessageEnum.MsgFollow.code && item.extraInfo != null) {
                callback.invoke(
                    CollectionAction(
                        action = ACTION_FOLLOW_USER,
                        targetUserId = item.sender.userId,
                        cancelFollow = isCancelFollow(item.extraInfo.followStatus),
                        followStatus = item.extraInfo.followStatus ?: "",
                    ),
                )
            }
        }

        // Question rows show questionPic instead of the cover image. invisible keeps the cover's
        // space in the layout.
        if (type == PushMessageEnum.MsgQuestion.code) {
            coverIv.invisible()
            questionPic.visible()
        } else if (type == PushMessageEnum.MsgFollow.code) {
            if (item.extraInfo != null) {
                tvFollow.setFollowStatus(item.extraInfo.followStatus)
                // Status NO hides the follow button but keeps its space. Every other status shows
                // it in the state set by setFollowStatus.
                if (item.extraInfo.followStatus == ExtraInfo.FollowStatusEnum.NO.status) {
                    tvFollow.visibility = View.INVISIBLE
                } else {
                    tvFollow.visibility = View.VISIBLE
                }
            }
        } else if (type == PushMessageEnum.MsgInvite.code) {
            val tvInvite = holder.getView<AppCompatTextView>(R.id.tv_invite)
            tvInvite.setOnClickListener {
                if (item.extraInfo != null) {
                    callback.invoke(
                        CollectionAction(
                            action = ACTION_OPEN_TOGETHER_CHAT,
                            extra = item.extraInfo,
                        ),
                    )
                }
            }
            holder.setVisible(R.id.tv_invite, true)
            // Only join-invite rows get label text here, and their selected state is true while
            // joinedIf is not true. Other invite rows start empty and are labelled by process
            // below.
            tvInvite.text = if (item.type == "加入邀约") "聚一聚" else ""
            L.e("type:---->>${item.type}")
            item.extraInfo?.apply {
                if (item.type == "加入邀约") {
                    if (item.extraInfo.joinedIf == true) {
                        tvInvite.isSelected = false
                    } else {
                        tvInvite.isSelected = true
                    }
                } else {
                    if (process == INVITE_PROCESS_JOINED) {
                        tvInvite.isSelected = false
                        tvInvite.text = "已加入"
                        tvInvite.visible()
                    } else if (process == INVITE_PROCESS_REFUSED) {
                        tvInvite.isSelected = false
                        tvInvite.text = "已拒绝"
                        tvInvite.visible()
                    } else {
                        // For an invite that is still pending, the single label gives way to the
                        // separate join and refuse buttons that were hidden at the top of convert.
                        tvInvite.gone()
                        holder.setVisible(R.id.tv_join_invite, true)
                        holder.setVisible(R.id.tv_join_refuse, true)

                        holder.setText(R.id.tv_join_invite, "加入")
                        holder.setText(R.id.tv_join_refuse, "拒绝")
                    }
                }
            }
        }

        // The cover is hidden by default. It is shown again near the end of convert only when
        // extraInfo.imageUrl is not null.
        holder.setVisible(R.id.message_item_collection_works, false)
        // For order rows the avatar view shows the goods image with 6dp rounded corners, and the
        // name view shows the goods name. The mask and foreground are cleared so the image is not
        // drawn as an avatar.
        if (type == PushMessageEnum.MsgOrder.code) {
            avatarIv.clearMask()
            avatarIv.clearForeground()
            Glide.with(context).load(item.extraInfo.skuImg?.url)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(dp2px(context, 6f))))
                .into(avatarIv)
            holder.setText(R.id.message_item_collection_name, item.extraInfo.goodsName)

            // Buyers and merchants get different web order-detail pages, chosen by
            // currUserIdentity. A null orderId makes the tap do nothing.
            avatarIv.setOnSingleClickListener {
                val orderId = item.extraInfo.orderId ?: return@setOnSingleClickListener
                if (item.extraInfo.currUserIdentity == ORDER_IDENTITY_MERCHANT) {
                    RouterHelper.toWeb(RouteUrl.WEBVIEW.getMerchantsOrderDetail(orderId))
                } else {
                    RouterHelper.toWeb(RouteUrl.WEBVIEW.getOrderDetail(orderId))
                }
            }
        } else {
            // Other rows show the sender's avatar cropped to a circle and the name from
            // UserRemarkManager. Both are skipped when sender is null.
            item.sender?.let {
                Glide.with(context).load(it.avatar).circleCrop().into(avatarIv)
                holder.setText(
                    R.id.message_item_collection_name,
                    UserRemarkManager.getDisplayName(item.sender.userId.toLong(), item.sender.nickname),
                )
            }

            avatarIv.setOnSingleClickListener {
                item.sender?.let {
                    aRouterJumpUserHome(item.sender.userId)
                }
            }
        }

        //---------------- 同意和拒绝逻辑 --------------------
        holder.getView<View>(R.id.tv_join_invite).setOnSingleClickListener {
            item?.extraInfo?.apply {
                // The message id is written into the item's own ExtraInfo before it is passed on,
                // so the receiver can tell which message was answered. This changes the bound
                // data.
                msgId = item.msgId
                callback.invoke(CollectionAction(ACTION_JOIN_INVITE, followStatus = item.extraInfo.followStatus, extra = this, cancelFollow = isCancelFollow(item.extraInfo.followStatus)))
            }
        }

        holder.getView<View>(R.id.tv_join_refuse).setOnSingleClickListener {
            item?.extraInfo?.apply {
                msgId = item.msgId
                callback.invoke(CollectionAction(ACTION_REFUSE_INVITE, followStatus = item.extraInfo.followStatus, extra = this, cancelFollow = isCancelFollow(item.extraInfo.followStatus)))
            }
        }

        bgClick = holder.getView(R.id.iv_bg_click)

        // The background tap handles only rows with extraInfo. Order rows reuse the avatar's tap
        // so both open the same order page, and every other row is dispatched by category and then
        // by businessType.
        bgClick.setOnClickListener {
            item.extraInfo?.apply {
                // 如果是电商消息
                if (type == PushMessageEnum.MsgOrder.code) {
                    avatarIv.callOnClick()
                    return@setOnClickListener
                }
                when (category) {
                    ExtraInfo.CategoryEnum.POST.code -> {
                        if (businessType == null) return@setOnClickListener
                        when (businessType) {
                            // New invites open the invite detail directly when postId is set,
                            // while invite dynamics and plain posts go through the callback. Plain
                            // posts act only when postType is the image or the video value.
                            ExtraInfo.PostBusinessEnum.NEW_INVITE.code -> postId?.apply {
                                RouterHelper.toTogetherDetail(this)
                            }
                            ExtraInfo.PostBusinessEnum.INVITE_DYNAMIC.code -> {
                                callback.invoke(CollectionAction(ACTION_OPEN_TOGETHER_CIRCLE, extra = this))
                            }
                            ExtraInfo.PostBusinessEnum.TYPELESS.code -> {
                                if (postType == "图") {
                                    callback.invoke(CollectionAction(ACTION_OPEN_IMAGE_POST, extra = this))
                                } else if (postType == "视频") {
                                    callback.invoke(CollectionAction(ACTION_OPEN_VIDEO_POST, extra = this))
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    ExtraInfo.CategoryEnum.SHARE_A_APPEAL.code, ExtraInfo.CategoryEnum.SHARE_A_WORK.code -> {
                        // A null or empty targetId leaves the tap without effect. Categories that
                        // match no branch also do nothing.
                        if (targetId.isNullOrEmpty()) return@setOnClickListener
                        RouterHelper.toShareA(targetId)
                    }
                    ExtraInfo.CategoryEnum.SHARE_B_APPEAL.code, ExtraInfo.CategoryEnum.SHARE_B_WORK.code -> {
                        if (targetId.isNullOrEmpty()) return@setOnClickListener
                        RouterHelper.toShareB(targetId!!)
                    }
                }
            }
        }
        item.extraInfo?.apply {
            if (imageUrl != null) {
                // Both image views are loaded whenever imageUrl is set, but the cover is shown
                // only for non-question rows. Question rows show questionPic, which was made
                // visible earlier.
                holder.setVisible(R.id.message_item_collection_works, type != PushMessageEnum.MsgQuestion.code)
                coverIv.load(imageUrl)
                questionPic.load(imageUrl)
            }
            // The play icon is shown for video posts, except for the two like types compared here.
            holder.setVisible(R.id.message_item_collection_play_video, postType == "视频" && item.type != "点赞批注" && item.type != "点赞提问")
        }
    }

    /**
     * Fills the goods-question layout. Every clickable part except the picture calls the same
     * openDetail, so a tap anywhere on the row leads to one action.
     */
    private fun bindReceivedQuestion(helper: BaseViewHolder, item: Content) {
        val avatarIv = helper.getView<PorterDuffImageView>(R.id.img_avatar)
        val commenterName = helper.getView<TextView>(R.id.message_item_collection_name)
        val desc = helper.getView<TextView>(R.id.tv_action_desc)
        val content = helper.getView<TextView>(R.id.message_item_collection_content)
        val time = helper.getView<TextView>(R.id.tv_publish_time)
        val actionText = helper.getView<AppCompatTextView>(R.id.tv_invite)
        val questionPic = helper.getView<ImageView>(R.id.message_item_question)

        Glide.with(context).load(item.sender.avatar).circleCrop().into(avatarIv)
        commenterName.text = UserRemarkManager.getDisplayName(item.sender.userId.toLong(), item.sender.nickname)
        // Only the received-question and received-answer types reach this method, so the else
        // branch is the answer text.
        desc.text = if (type == PushMessageEnum.MsgReceivedQuestion.code) {
            "向您提问"
        } else {
            "回答了您的提问"
        }
        time.text = item.publishTime

        if (item.deleteIf == true) {
            content.text = "该提问内容已删除"
        } else {
            content.text = item.content
        }

        // A received question leads to the answer page, and a received answer leads to the
        // question detail. Both actions carry the item's extraInfo.
        val openDetail = {
            val action = if (type == PushMessageEnum.MsgReceivedQuestion.code) {
                ACTION_OPEN_GOODS_QUESTION_ANSWER
            } else {
                ACTION_OPEN_GOODS_QUESTION_DETAIL
            }
            callback.invoke(
                CollectionAction(
                    action = action,
                    extra = item.extraInfo,
                ),
            )
        }

        actionText.text = if (type == PushMessageEnum.MsgReceivedQuestion.code) {
            "去回答"
        } else {
            "去看看"
        }
        // The action label is always drawn in its selected state here, unlike invite rows, whose
        // state depends on the data.
        actionText.isSelected = true
        actionText.setOnSingleClickListener { openDetail.invoke() }

        helper.itemView.setOnSingleClickListener { openDetail.invoke() }
        commenterName.setOnSingleClickListener { openDetail.invoke() }
        desc.setOnSingleClickListener { openDetail.invoke() }
        content.setOnSingleClickListener { openDetail.invoke() }
        avatarIv.setOnSingleClickListener { openDetail.invoke() }

        // An empty or null imageUrl hides the picture but keeps its space. When the picture is
        // shown, tapping it opens the goods detail rather than the question.
        val imageUrl = item.extraInfo.imageUrl.takeIf { !it.isNullOrEmpty() }
        if (imageUrl != null) {
            questionPic.visible()
            questionPic.load(imageUrl)
            questionPic.setOnSingleClickListener {
                callback.invoke(
                    CollectionAction(
                        action = ACTION_OPEN_GOODS_DETAIL,
                        extra = item.extraInfo,
                    ),
                )
            }
        } else {
            questionPic.invisible()
        }
    }

    /**
     * Used only to choose the deleted-content placeholder. MsgQuestion counts as a question here
     * even though it uses the shared layout.
     */
    private fun isQuestionMessage(): Boolean {
        return type == PushMessageEnum.MsgQuestion.code ||
            type == PushMessageEnum.MsgReceivedQuestion.code ||
            type == PushMessageEnum.MsgReceivedAnswer.code
    }

    private fun isReceivedQuestionMessage(): Boolean {
        return type == PushMessageEnum.MsgReceivedQuestion.code ||
            type == PushMessageEnum.MsgReceivedAnswer.code
    }

    /**
     * Ids follow the position, so an item that moves in the list gets a new id.
     */
    override fun getItemId(position: Int) = position.toLong()
}


/**
 * Runs once, when the constructor's argument to the superclass is evaluated. The two received
 * types get the goods-question layout, and every other type gets the shared layout.
 */
private fun layoutResIdFor(type: String): Int {
    return when (type) {
        PushMessageEnum.MsgReceivedQuestion.code, PushMessageEnum.MsgReceivedAnswer.code ->
            R.layout.message_collection_item_goods_question
        else -> R.layout.message_collection_item
    }
}
