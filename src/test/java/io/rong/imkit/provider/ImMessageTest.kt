package io.rong.imkit.provider

import android.os.Parcel
import android.widget.FrameLayout
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.common.databinding.MessageShareTogetherMessageBinding
import com.aldafen.ssm.common.im.FollowNoticeMessage
import com.aldafen.ssm.common.im.ForbidSpeakNoticeMessage
import com.aldafen.ssm.common.im.MyCheckInMessage
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.im.ShareCreativeMessage
import com.aldafen.ssm.common.im.ShareImageTextMessage
import com.aldafen.ssm.common.im.ShareProjectMessage
import com.aldafen.ssm.common.im.ShareRequirementMessage
import com.aldafen.ssm.common.im.ShareTogetherCircleMessage
import com.aldafen.ssm.common.im.ShareTogetherMessage
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The IM kit's message rows (the providers MessageShareInitHelper registers) and the project's own message types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class ImMessageTest {
    private val json = "{}".toByteArray()

    /** Calls the kit's protected row hooks, as the conversation list does. */
    private fun BaseMessageItemProvider<*>.hook(name: String, vararg args: Any?) =
        BaseMessageItemProvider::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)

    @Test
    fun eachProviderTakesItsOwnMessage() {
        val rows = listOf(
            CheckInMessageProvider() to MyCheckInMessage(json),
            CustomTextMessageProvider() to ForbidSpeakNoticeMessage(json),
            FollowNoticeMessageProvider() to FollowNoticeMessage(json),
            ShareCreativeMessageProvider() to ShareCreativeMessage(json),
            ShareImageTextMessageProvider() to ShareImageTextMessage(json),
            ShareMessageProvider() to MySharePostMessage(json),
            ShareProjectMessageProvider() to ShareProjectMessage(json),
            ShareRequirementMessageProvider() to ShareRequirementMessage(json),
            ShareTogetherCircleMessageProvider() to ShareTogetherCircleMessage(json),
            ShareTogetherMessageProvider() to ShareTogetherMessage(json),
        )
        val messages = rows.map { it.second }
        rows.forEach { (provider, message) ->
            assertEquals(provider.javaClass.simpleName, listOf(message), messages.filter { provider.isSummaryType(it) })
        }
    }

    @Test
    fun shareCardBindsItsMessage() {
        val provider = ShareTogetherMessageProvider()
        val message = ShareTogetherMessage().apply { title = "Tea"; city = "Hangzhou"; point = "West Lake"; members = 10; joinedMembers = 3 }
        val holder = provider.hook("onCreateMessageContentViewHolder", FrameLayout(BaseApplication.application), 0) as ViewHolder
        val listener = object : IViewProviderListener<UiMessage> {
            override fun onViewClick(clickType: Int, data: UiMessage?) {}
            override fun onViewLongClick(clickType: Int, data: UiMessage?) = false
        }
        val ui = UiMessage(Message.obtain("u1", Conversation.ConversationType.PRIVATE, message))
        provider.hook("bindMessageContentViewHolder", holder, holder, message, ui, 0, mutableListOf(ui), listener)
        val card = MessageShareTogetherMessageBinding.bind(holder.itemView)
        assertEquals("Tea", card.tvTitle.text.toString())
        assertEquals("Hangzhou｜West Lake", card.tvLocation.text.toString())
        assertEquals("3/10", card.tvUserCount.text.toString())
    }

    @Test
    fun imageTextSummaryWithoutTitleShowsContent() {
        val received = ShareImageTextMessage("""{"content":"Tea time"}""".toByteArray())
        assertEquals("[图文分享]Tea time", ShareImageTextMessageProvider().getSummarySpannable(null, received).toString())
    }

    @Test
    fun customMessagesSurviveEncodeAndParcel() {
        val post = MySharePostMessage().apply { content = "clip"; nickName = "Ann"; postId = "42"; coverImgUrl = "c.png"; isVideo = true }
        val decoded = MySharePostMessage(post.encode())
        assertEquals(listOf("Ann", "42", "c.png", true), listOf(decoded.nickName, decoded.postId, decoded.coverImgUrl, decoded.isVideo))
        val parcel = Parcel.obtain().apply { post.writeToParcel(this, 0); setDataPosition(0) }
        val unparcelled = MySharePostMessage.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("Ann", "42", true), listOf(unparcelled.nickName, unparcelled.postId, unparcelled.isVideo))

        val together = ShareTogetherMessage().apply { postId = "7"; title = "Tea"; payMode = "AA"; members = 10; joinedMembers = 3 }
        val back = ShareTogetherMessage(together.encode())
        assertEquals(listOf("7", "Tea", "AA", 10, 3), listOf(back.postId, back.title, back.payMode, back.members, back.joinedMembers))

        val notice = FollowNoticeMessage.obtain().apply { content = "hi [/u1F600]" }
        assertEquals("hi \uD83D\uDE00", FollowNoticeMessage(notice.encode()).content)
        assertTrue(FollowNoticeMessageProvider().isSummaryType(notice))
    }

    @Test
    fun checkInKeepsAvatarNameAndVideoThroughEncode() {
        val sent = MyCheckInMessage().apply { avar = "a.png"; nickName = "Ann"; isVideo = true }
        val received = MyCheckInMessage(sent.encode())
        assertEquals(listOf("a.png", "Ann", true), listOf(received.avar, received.nickName, received.isVideo))
    }
}
