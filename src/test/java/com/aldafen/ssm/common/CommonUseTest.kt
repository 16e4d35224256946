package com.aldafen.ssm.common

import android.content.Intent
import com.aldafen.ssm.module.home.im.GroupSettingActivity
import com.aldafen.ssm.module.login.activity.CancelSuccessActivity
import com.aldafen.ssm.module.login.activity.CancelUserActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.aldafen.ssm.module.my.activity.MyAccountSecurityActivity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.common.dialog.showLoading
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.NewIdeaAndEditEntryView2
import com.aldafen.ssm.common.ui.widget.AspectImageView
import com.aldafen.ssm.common.ui.widget.NewAspectImageView
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.im.MyConversationActivity
import com.aldafen.ssm.module.home.im.ShareFeedActivity
import com.aldafen.ssm.module.my.activity.InviteCodeActivity
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsActivity
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsHostActivity
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity
import com.aldafen.ssm.module.ugsc.topic.TopicActivity
import com.aldafen.ssm.base.RxBus
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf

/** The shared dialogs, the IM "+" panel and the ugsc routes, reached from the screens that open them, signed in, on the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class CommonUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("ssm-share/api/share/b/getDetail", """{"shareId":"SB-301","id":301,"title":"青花茶具","userId":2002,
            "userInfo":{"userId":2002,"nickname":"山间小禾","avatar":""},
            "certs":[{"height":1000,"name":"c1","url":"https://img.example/c1.jpg","width":800},{"height":1000,"name":"c2","url":"https://img.example/c2.jpg","width":800}]}""")
    }

    @After
    fun end() = AppStart.close()

    private fun crowdfunding() = AppStart.open(CrowdfundingDetailsActivity::class.java,
        Intent(app, CrowdfundingDetailsActivity::class.java).putExtra("key", "SB-301")).also { AppStart.idle(1500) }

    private fun texts() = AppStart.roots().flatMap { AppStart.views(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun toasts() = shadowOf(app).shownToasts.map { (it.view as? TextView ?: it.view?.findViewById<TextView>(android.R.id.message))?.text?.toString() ?: "" }

    private fun shownText(text: String) = AppStart.waitFor { text in texts() }

    private fun tap(text: String) = AppStart.roots().reversed().flatMap { AppStart.views(it) }.first { it.isShown && it is TextView && it.text.toString() == text }.performClick().also { AppStart.idle(200) }

    @Test
    fun commentSheetShowsItsRowsAndInputRow() {
        api.answer("ssm-app/api/app/comment/queryForLevel", """[
            {"fromUser":{"userId":3001,"nickname":"青禾","avatar":""},"commentId":501,"likeIf":false,"comment":"太美了，想去！","commentType":"comment","city":"杭州","createTime":1765000000000,"publishTime":"2小时前","likes":3,"favorites":0,"comments":0,"replies":0,"likesShow":"3","postId":301,"subComments":[]},
            {"fromUser":{"userId":3002,"nickname":"竹影","avatar":""},"commentId":502,"likeIf":false,"comment":"这是哪里的山谷？","commentType":"comment","city":"苏州","createTime":1765000100000,"publishTime":"1小时前","likes":1,"favorites":0,"comments":0,"replies":0,"likesShow":"1","postId":301,"subComments":[]}]""")
        api.answer("ssm-share/api/share/b/getDetail", """{"shareId":"SB-301","id":301,"title":"景德镇青花瓷茶具复刻","content":"复刻明代青花缠枝莲纹茶具",
            "category":2,"categoryDesc":"手工艺","typeDesc":"众筹","rewardRule":"支持99元得一套","status":1,"statusDesc":"进行中","userId":2002,
            "userInfo":{"userId":2002,"nickname":"山间小禾","avatar":""},"totalAmount":20000,"needAmount":50000,"remainDays":12,"remainDesc":"剩12天",
            "createTime":"2026-12-01 10:00:00","publishTime":"2026-12-01"}""")
        AppStart.open(CrowdfundingDetailsHostActivity::class.java,
            Intent(app, CrowdfundingDetailsHostActivity::class.java).putExtra("key", "SB-301"))
        AppStart.idle(1500)
        AppStart.click("tvCommentNum")
        AppStart.idle(1500)
        assertTrue(texts().toString(), AppStart.waitFor { AppStart.shown("ll_input") != null && AppStart.shown("rv") != null })
        val rv = AppStart.shown("rv") as RecyclerView
        rv.scrollToPosition(1)
        assertTrue(texts().toString(), AppStart.waitFor { texts().containsAll(listOf("青禾", "太美了，想去！")) })
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        assertTrue(texts().toString(), AppStart.waitFor { texts().containsAll(listOf("竹影", "这是哪里的山谷？")) })
    }

    @Test
    fun certificatePreviewShowsItsPages() {
        crowdfunding()
        AppStart.click("btnViewCertificate")
        assertTrue(AppStart.waitFor { AppStart.shown("viewPager") != null })
        val pager = AppStart.shown("viewPager") as ViewPager2
        AppStart.idle(300)
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals(pager.height, page.height)
    }

    @Test
    fun reportAndDislikeSendThePickedReason() {
        api.answer("ssm-app/api/cpt/dict/reportType", """["色情低俗","广告引流","侵权"]""")
        val activity = crowdfunding()
        ReportDialog(activity, "301", 1, ViewModelProvider(activity)[CommonViewModel::class.java]) { _, _ -> }.show()
        assertTrue(shownText("广告引流"))
        AppStart.click("my_select_confirm")
        assertFalse("举报成功，平台已受理" in toasts())
        tap("广告引流")
        AppStart.click("my_select_confirm")
        assertTrue(toasts().toString(), AppStart.waitFor { "举报成功，平台已受理" in toasts() })

        var picked: Pair<Int, String>? = null
        DislikeReasonDialog(activity) { reason, text -> picked = reason.type to text }.show()
        assertTrue(shownText("不喜欢此博主"))
        tap("不喜欢此博主")
        (AppStart.shown("edt_reason") as TextView).text = " 太吵 "
        AppStart.click("my_select_confirm")
        assertEquals(-1 to "太吵", picked)

        activity.showLoading()
        AppStart.idle(500)
        val lottie = AppStart.shown("lottie_loading") as LottieAnimationView
        assertTrue(lottie.composition != null && lottie.width > 0)
    }

    @Test
    fun reportSendsNothingOnceItsReasonIsTakenBack() {
        api.answer("ssm-app/api/cpt/dict/reportType", """["色情低俗","广告引流","侵权"]""")
        val activity = crowdfunding()
        ReportDialog(activity, "301", 1, ViewModelProvider(activity)[CommonViewModel::class.java]) { _, _ -> }.show()
        assertTrue(shownText("广告引流"))
        tap("广告引流")
        tap("广告引流")
        AppStart.click("my_select_confirm")
        assertFalse(AppStart.waitFor { "举报成功，平台已受理" in toasts() })
    }

    @Test
    fun imPlusPanelShowsTheAppPlugins() {
        api.answer("ssm-app/api/app/user/detail", """{"avatar":"","nickname":"骑行阿杰","userId":2002}""")
        RxBus.post(InitSdk(true))
        AppStart.idle(300)
        RouterHelper.toConversation(app, ConversationIdentifier(Conversation.ConversationType.PRIVATE, "2002"))
        val intent = AppStart.started(app)!!
        AppStart.open(MyConversationActivity::class.java, intent.setClass(app, MyConversationActivity::class.java))
        AppStart.idle(800)
        AppStart.click("rc_plugin_toggle")
        val titles = listOf("相册", "拍摄", "位置", "展示作品")
        assertTrue(texts().toString(), titles.all { shownText(it) })
        assertFalse("打卡" in texts())
        tap("展示作品")
        assertEquals(ShareFeedActivity::class.java.name, AppStart.started(app)?.component?.className)
    }

    @Test
    fun ugscPathsOpenTheirScreens() {
        RouterHelper.toTopic(VideoDetailsBean(), "茶器")
        val topic = AppStart.started(app)!!
        assertEquals(TopicActivity::class.java.name, topic.component?.className)
        assertEquals("茶器", topic.getStringExtra("key"))
        RouterHelper.toPublishVideo("/sdcard/DCIM/a.mp4")
        val publish = AppStart.started(app)!!
        assertEquals(PublishVideoActivity::class.java.name, publish.component?.className)
        assertEquals("/sdcard/DCIM/a.mp4", publish.getStringExtra("video_path"))
    }

    @Test
    fun shareSheetChannelsTellTheirOutcome() {
        AppStart.open(InviteCodeActivity::class.java, Intent(app, InviteCodeActivity::class.java).putExtra("key", "0"))
        for (channel in listOf("ll_weibo", "ll_qq")) {
            AppStart.click("tv_share_code")
            AppStart.idle(1500)
            AppStart.click(channel)
            AppStart.idle(1500)
        }
        assertTrue(toasts().toString(), AppStart.waitFor { toasts().containsAll(listOf("转发新浪微博失败", "转发QQ失败")) })
    }

    @Test
    fun leavingAGroupAsksFirstThenLeavesAndCloses() {
        val member = { id: Int, name: String -> """{"user":{"userId":$id,"nickname":"$name"},"nicknameShow":"$name","avatarShow":""}""" }
        api.answer("ssm-app/api/app/inviteGroup/detail", """{"groupId":"G-7001","postId":"88001","name":"周末徒步群","notice":"","ownerUserId":1002,"members":[${member(1002, "阿青")},${member(1003, "小禾")}]}""")
        api.answer("ssm-app/api/app/inviteMember/unJoin", "\"ok\"")
        val group = AppStart.open(GroupSettingActivity::class.java, Intent(app, GroupSettingActivity::class.java).putExtra("JUMP_TO_GROUP_ID", "G-7001"))
        assertTrue(shownText("周末徒步群"))
        AppStart.click("tv_del")
        val kept = api.sent { AppStart.click("tv_disagree"); AppStart.idle(500) }
        assertFalse(kept, "unJoin" in kept || group.isFinishing)
        AppStart.click("tv_del")
        val calls = api.sent { AppStart.click("tv_agree"); AppStart.waitFor { group.isFinishing } }
        assertTrue(calls, "GET /ssm-app/api/app/inviteMember/unJoin?postId=88001" in calls)
        assertTrue(group.isFinishing)
    }

    @Test
    fun cancellingAnAccountWithoutAPhoneAsksFirstThenOpensTheDoneScreen() {
        api.answer("ssm-app/api/app/user/privacy", """{"mobile":null,"wechatName":"","qqName":"阿禾","name":"","idCard":""}""")
        api.answer("ssm-app/api/app/user/bindInfo", """{"mobileIf":false,"wechatIf":false,"qqIf":true}""")
        api.answer("ssm-app/api/app/user/deletionForNoMobile", "\"ok\"")
        AppStart.open(MyAccountSecurityActivity::class.java)
        AppStart.idle(1000)
        AppStart.click("tv_cancel")
        val kept = api.sent { AppStart.click("tv_disagree"); AppStart.idle(500) }
        assertFalse(kept, "deletionForNoMobile" in kept)
        AppStart.click("tv_cancel")
        var done: Intent? = null
        val calls = api.sent { AppStart.click("tv_agree"); done = AppStart.started(app) }
        assertTrue(calls, "POST /ssm-app/api/app/user/deletionForNoMobile" in calls)
        assertEquals(CancelSuccessActivity::class.java.name, done?.component?.className)
    }

    @Test
    fun aTextWithNoColourOfItsOwnReadsLightOnTheNavyPage() {
        val screen = AppStart.open(CancelUserActivity::class.java, Intent(app, CancelUserActivity::class.java).putExtra("phone", "13800138000"))
        val phone = screen.findViewById<TextView>(com.aldafen.ssm.R.id.login_home_bind_edit_phone)
        assertTrue(Integer.toHexString(phone.currentTextColor), Color.luminance(phone.currentTextColor) > 0.5f)
    }

    @Test
    fun anAspectImageGivenARatioOnAShownScreenTakesItsHeight() {
        val screen = AppStart.open(CancelSuccessActivity::class.java)
        val image = AspectImageView(screen)
        screen.findViewById<ViewGroup>(android.R.id.content).addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        image.setAttr(0.5f)
        AppStart.idle(200)
        image.setAttr(1f)
        AppStart.idle(200)
        assertTrue(image.width > 0)
        assertEquals(image.width, image.height)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTallCushionImageIsCutByItsHeight() {
        val image = NewAspectImageView(app).apply { setImageDrawable(ColorDrawable(Color.RED)); setAttr(2f) }
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        image.layout(0, 0, image.measuredWidth, image.measuredHeight)
        val drawn = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        // The outline meets the right edge at its middle (100, 100), so a point near the top-right corner is cut off.
        assertEquals(Color.RED, drawn.getPixel(97, 100))
        assertEquals(0, Color.alpha(drawn.getPixel(90, 30)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageWithoutARatioIsClippedToItsNewSize() {
        val image = AspectImageView(app).apply { setImageDrawable(ColorDrawable(Color.RED)) }
        // Drawn once at 100 x 100, then grown to 200 x 200 and drawn again.
        val drawn = listOf(100, 200).map { size ->
            val exactly = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            image.measure(exactly, exactly)
            image.layout(0, 0, size, size)
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        }.last()
        assertEquals(Color.RED, drawn.getPixel(150, 150))
    }

    @Test
    fun anIdeaEntryCollapsedBeforeItsDelayStaysCollapsed() {
        val screen = AppStart.open(CancelSuccessActivity::class.java)
        val entry = NewIdeaAndEditEntryView2(screen)
        screen.findViewById<ViewGroup>(android.R.id.content).addView(entry)
        entry.startExpandAnim()
        AppStart.later()
        // As the feed does when its page is swiped away within the 2.5 s delay.
        entry.forceResetNoAnim()
        repeat(4) { AppStart.later() }
        assertEquals(0f, entry.getChildAt(0).translationX)
        assertFalse(entry.findViewById<View>(com.aldafen.ssm.common.R.id.tvTypeName).isShown)
    }
}
