/*
 * Renders customer-service conversations as list rows showing a preview of the latest message, its
 * time, an unread badge, and an avatar and name chosen by the viewer's identity. convert builds
 * the preview from chatType, then takes user or merchant data according to currUserIdentity. It
 * sets two click targets: the avatar opens a user or merchant home page, and the iv_bg_click
 * overlay opens the merchant customer chat for the merchant and user pair. Row ids are adapter
 * positions.
 */
package com.aldafen.ssm.module.message.adapter

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ContentAtUserUtils
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.UnReadNumView
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.di.bean.CustomerConversation
import com.aldafen.ssm.module.message.di.bean.CustomerMessage

/**
 * 客服会话列表适配器
 */
class MessageCustomerConversationAdapter :
    BaseQuickAdapter<CustomerConversation, BaseViewHolder>(R.layout.message_collection_item_customer) {

    override fun convert(holder: BaseViewHolder, item: CustomerConversation) {
        val imgAvatar = holder.getView<ImageView>(R.id.img_avatar)
        val tvMessageContent = holder.getView<TextView>(R.id.message_item_collection_content)
        // Only text messages go through the @-to-nickname conversion, tinted with the theme
        // highlight colour; image, video and order messages show their content unchanged, and any
        // other chatType shows the fixed placeholder.
        val messageContent = when (item.chatType) {
            CustomerMessage.ChatType.TEXT.type -> {
                ContentAtUserUtils.convertAtToNickname2(
                    item.content,
                    ThemeKtx.getThemeColor(
                        tvMessageContent.context,
                        R.attr.skin_color_highlight
                    )
                )
            }
            CustomerMessage.ChatType.IMAGE.type
            -> {
                item.content
            }
            CustomerMessage.ChatType.VIDEO.type
            -> {
                item.content
            }
            CustomerMessage.ChatType.ORDER.type
            -> {
                item.content
            }
            else -> "[未知消息]"
        }

        holder.setText(R.id.tv_time, item.latestMsgTime)
        val unRead = holder.getView<UnReadNumView>(R.id.tv_unread)
        unRead.setUnReadNum(
            item.unreadSize
        )
        // The count is set on every bind, but the badge is visible only above zero: an unreadSize
        // of 0 hides it, and 3 shows it.
        if (item.unreadSize > 0) unRead.visible() else unRead.gone()
        // 调用convertAtToNickname2是为了把@符号后跟userId转成昵称，为了显示美观，将消息内容格式化一下
        tvMessageContent.text = messageContent
        // Lets clickable spans produced by the text conversion respond to taps inside the
        // TextView.
        tvMessageContent.movementMethod = LinkMovementMethod.getInstance()
        // 根据当前用户身份设置头像和名称：身份为0时展示用户信息，否则展示商家信息
        val userName: String
        if (item.currUserIdentity == 0) {
            Glide.with(context).load(item.avatar).circleCrop().into(imgAvatar)
            userName = UserRemarkManager.getDisplayName(item.userId.toLong(), item.nickname)
            holder.setText(R.id.message_item_collection_name, userName)
        } else {
            Glide.with(context).load(item.merchantsLogo.url).circleCrop().into(imgAvatar)
            userName = item.merchantName
            holder.setText(R.id.message_item_collection_name, userName)
        }
        // 点击头像，跳转到用户主页或商家主页
        imgAvatar.setOnSingleClickListener {
            // Checks currUserIdentity again when tapped, so the destination matches the branch
            // that chose the avatar.
            if (item.currUserIdentity == 0) {
                RouterHelper.toUserHome(userId = item.userId.toString())
            } else {
                RouterHelper.toMerchantsHome(merchantsId = item.merchantId)
            }
        }
        // 点击消息，跳转到聊天页面
        holder.getView<AppCompatImageView>(R.id.iv_bg_click)
            .setOnClickListener { view ->
                RouterHelper.toMerchantsCustomer(item.merchantId, item.userId.toString())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
    }

    /**
     * The id is just the adapter position, so position 3 yields id 3 whichever conversation sits
     * there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
