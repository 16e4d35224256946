/*
 * Builds Rong IM Message objects for sharing posts, requirements, projects, works and trips in a
 * one-to-one chat. Each method creates a share content object and copies fields into it, either
 * from a bean or from separate arguments, turning numbers and nullable values into strings along
 * the way. It then wraps the content with Message.obtain for the given targetId. The methods keep
 * no state and can be called in any order.
 */
package com.aldafen.ssm.common.helper

import com.aldafen.ssm.common.bean.ShareFeedBeanA
import com.aldafen.ssm.common.bean.ShareFeedBeanB
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.im.ShareCreativeMessage
import com.aldafen.ssm.common.im.ShareImageTextMessage
import com.aldafen.ssm.common.im.ShareProjectMessage
import com.aldafen.ssm.common.im.ShareRequirementMessage
import com.aldafen.ssm.common.im.ShareTogetherCircleMessage
import com.aldafen.ssm.common.im.ShareTogetherMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object ShareMessageHelper {
    //获取分享短视频帖子的消息体
    fun getVideoShareMsg(targetId: String, videoInfo: VideoDetailsBean): Message {
        // Every builder in this object fixes the conversation type to PRIVATE, so targetId always
        // names a single user's chat, never a group.
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val mySharePostMessage = MySharePostMessage()
        // nickName stays null when creator is missing, but avar goes through toString, so a
        // missing creator or avatar becomes the text "null".
        mySharePostMessage.nickName = videoInfo.creator?.nickname
        mySharePostMessage.content = videoInfo.content.toString()
        mySharePostMessage.avar = videoInfo.creator?.avatar.toString()
        // Only the right side of the elvis is stringified, so a cover image url wins if present.
        // Otherwise the video's image url is used, and if both are absent the field holds "null".
        mySharePostMessage.coverImgUrl =
            videoInfo.coverImage?.url ?: videoInfo.video?.image?.url.toString()
        mySharePostMessage.title = videoInfo.title.toString()
        // postId is stringified here, while getImageTextShareMsg assigns it without conversion.
        mySharePostMessage.postId = videoInfo.postId.toString()
        // Any type other than "图", null included, marks the post as video; e.g. type "图" gives
        // false and anything else gives true.
        mySharePostMessage.isVideo= videoInfo.type != "图"
        return Message.obtain(targetId, conversationType, mySharePostMessage)
    }

    //获取文字消息
    fun getTextMsg(targetId: String, content: String): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        // Uses the library's plain TextMessage instead of a custom share type, so content is
        // wrapped unchanged.
        val myTextMessage = TextMessage(content)
        return Message.obtain(targetId, conversationType, myTextMessage)
    }

    //获取图文消息
    fun getImageTextShareMsg(targetId: String, videoInfo: VideoDetailsBean): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val shareImageTextMessage = ShareImageTextMessage()
        shareImageTextMessage.nickName = videoInfo.creator?.nickname
        shareImageTextMessage.content = videoInfo.content.toString()
        shareImageTextMessage.avar = videoInfo.creator?.avatar.toString()
        // Only the first image becomes the cover; a null or empty images list makes getOrNull
        // yield null, and toString turns that into "null".
        shareImageTextMessage.coverImgUrl = videoInfo.images?.getOrNull(0)?.url.toString()
        shareImageTextMessage.title = videoInfo.title.toString()
        shareImageTextMessage.postId = videoInfo.postId
        return Message.obtain(targetId, conversationType, shareImageTextMessage)
    }

    //获取需求类型D的分享消息
    fun getRequirementShareMsg(targetId: String, info: ShareFeedBeanA): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val shareRequirementMessage = ShareRequirementMessage()
        // Fields are copied one-to-one from the bean; only the budget price is converted to a
        // string.
        shareRequirementMessage.shareInfoId = info.shareInfoId
        shareRequirementMessage.shareInfoTypeDesc = info.shareInfoTypeDesc
        shareRequirementMessage.shareInfoTitle = info.shareInfoTitle
        shareRequirementMessage.shareInfoBudgetaryPrice = info.shareInfoBudgetaryPrice.toString()
        shareRequirementMessage.shareInfoDeadline = info.shareInfoDeadline
        shareRequirementMessage.shareInfoStatusDesc = info.shareInfoStatusDesc
        return Message.obtain(targetId, conversationType, shareRequirementMessage)
    }

    //获取需求类型D的分享消息
    fun getRequirementShareMsg(
        targetId: String,
        shareInfoId: String,
        shareInfoTypeDesc: String,
        shareInfoTitle: String,
        shareInfoBudgetaryPrice: Int,
        shareInfoDeadline: String,
        shareInfoStatusDesc: String
    ): Message {
        // Builds the same message as the bean overload from separate values; e.g.
        // shareInfoBudgetaryPrice 500 is stored as "500".
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val shareRequirementMessage = ShareRequirementMessage()
        shareRequirementMessage.shareInfoId = shareInfoId
        shareRequirementMessage.shareInfoTypeDesc = shareInfoTypeDesc
        shareRequirementMessage.shareInfoTitle = shareInfoTitle
        shareRequirementMessage.shareInfoBudgetaryPrice = shareInfoBudgetaryPrice.toString()
        shareRequirementMessage.shareInfoDeadline = shareInfoDeadline
        shareRequirementMessage.shareInfoStatusDesc = shareInfoStatusDesc
        return Message.obtain(targetId, conversationType, shareRequirementMessage)
    }

    //获取 项目类型E 的分享消息
    fun getProjectShareMsg(targetId: String, info: ShareFeedBeanB): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val shareProjectMessage = ShareProjectMessage()
        shareProjectMessage.shareId = info.shareId
        shareProjectMessage.title = info.title
        // needCoins and rewardRule are stringified here, so the message carries them only as text.
        shareProjectMessage.needCoins = info.needCoins.toString()
        shareProjectMessage.rewardRule = info.rewardRule.toString()
        shareProjectMessage.deadline = info.deadline
        shareProjectMessage.statusDesc = info.statusDesc
        return Message.obtain(targetId, conversationType, shareProjectMessage)
    }

    //获取 项目类型E 的分享消息
    fun getProjectShareMsg(targetId: String, shareId: String, title: String, needCoins: Int, rewardRule: String, deadline: String, statusDesc: String): Message {
        // Separate-argument twin of the bean overload above; e.g. needCoins 20 is stored as "20".
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val shareProjectMessage = ShareProjectMessage()
        shareProjectMessage.shareId = shareId
        shareProjectMessage.title = title
        shareProjectMessage.needCoins = needCoins.toString()
        shareProjectMessage.rewardRule = rewardRule.toString()
        shareProjectMessage.deadline = deadline
        shareProjectMessage.statusDesc = statusDesc
        return Message.obtain(targetId, conversationType, shareProjectMessage)
    }

    //获取 需求类型D 下的作品 消息
    fun getCreativeShareMsg(targetId: String, shareInfoId: String, shareInfoWorkId: String, shareInfoWorkContent: String, url: String, likes: String): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        // All values arrive as strings and are stored unchanged, likes included, so no conversion
        // happens here.
        val shareCreativeMessage = ShareCreativeMessage()
        shareCreativeMessage.shareInfoId = shareInfoId
        shareCreativeMessage.shareInfoWorkId = shareInfoWorkId
        shareCreativeMessage.shareInfoWorkContent = shareInfoWorkContent
        shareCreativeMessage.url = url
        shareCreativeMessage.likes = likes
        return Message.obtain(targetId, conversationType, shareCreativeMessage)
    }

    //获取 一起出发帖 分享消息
    fun getTogetherShareMsg(targetId: String, postId: String, title: String, beginDate: String, city: String, point: String, payMode: String, members: Int, joinedMembers: Int): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        // Only members and joinedMembers stay numeric; e.g. members 5 and joinedMembers 3 are kept
        // as the ints 5 and 3, while every other field is a string.
        val shareTogetherMessage = ShareTogetherMessage()
        shareTogetherMessage.postId = postId
        shareTogetherMessage.title = title
        shareTogetherMessage.beginDate = beginDate.toString()
        shareTogetherMessage.city = city.toString()
        shareTogetherMessage.point = point
        shareTogetherMessage.payMode = payMode
        shareTogetherMessage.members = members
        shareTogetherMessage.joinedMembers = joinedMembers
        return Message.obtain(targetId, conversationType, shareTogetherMessage)
    }

    //获取分享【一起出发帖】到一起出发圈的消息体
    fun getTogetherCircleShareMsg(targetId: String, videoInfo: VideoDetailsBean): Message {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        // The cover is taken from the first image, as in getImageTextShareMsg, and postId is
        // stored without conversion.
        val shareTogetherCircleMessage = ShareTogetherCircleMessage()
        shareTogetherCircleMessage.nickName = videoInfo.creator?.nickname
        shareTogetherCircleMessage.content = videoInfo.content.toString()
        shareTogetherCircleMessage.avar = videoInfo.creator?.avatar.toString()
        shareTogetherCircleMessage.coverImgUrl = videoInfo.images?.getOrNull(0)?.url.toString()
        shareTogetherCircleMessage.postId = videoInfo.postId
        // isVideo is true only when a video object exists and its videoUrl is neither null nor
        // empty. getVideoShareMsg decides this from type instead.
        shareTogetherCircleMessage.isVideo= videoInfo.video!=null && !videoInfo.video?.videoUrl.isNullOrEmpty()
        return Message.obtain(targetId, conversationType, shareTogetherCircleMessage)
    }
}
