package com.aldafen.ssm.module.live

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.fragment.HomeNewFragment
import com.aldafen.ssm.module.live.activity.LiveEndActivity
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2Hoster
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2Audience
import com.aldafen.ssm.module.login.activity.LoginActivity
import com.aldafen.ssm.module.publish.activity.PublishActivity
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Going live from the publish screen and its mode, filter and goods sheets, a signed-out user's live link (sign-in, then the room), the audience room (history, gifts and their sending, share, chat, more, the introduced goods, viewers and a viewer's card, the live square, leaving with the viewers sheet open) and the host room (more, viewers and a viewer's card, goods, closed for a violation, end screen) as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class LiveUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private val live = "ssm-live/api/live"

    @After
    fun end() = AppStart.close()

    /** The view with this id name that is on screen (a pager keeps its next room's page laid out below it). */
    private fun onScreen(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return AppStart.roots().reversed().flatMap { AppStart.views(it) }.filter { it.id == id }
            .firstOrNull { it.isShown && it.getGlobalVisibleRect(Rect()) }
    }

    private fun tap(name: String) {
        assertTrue("no @id/$name on screen", AppStart.waitFor { onScreen(name) != null })
        onScreen(name)!!.performClick()
        AppStart.idle(300)
    }

    private fun shows(name: String, vararg texts: String) = assertTrue("@id/$name lacks ${texts.toList()}", AppStart.waitFor {
        onScreen(name)?.let { AppStart.texts(it) }?.let { shown -> texts.all { t -> shown.any { t in it } } } == true
    })

    /** The row of this list on screen that shows this text. */
    private fun row(list: String, name: String): View {
        var found: View? = null
        assertTrue("@id/$list has no row $name", AppStart.waitFor {
            (onScreen(list) as? ViewGroup)?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { name in AppStart.texts(it) } }
                ?.also { found = it } != null
        })
        return found!!
    }

    /** The shown text reads dark (it stands on a white sheet or card). */
    private fun readsDark(text: String) = AppStart.roots().flatMap { AppStart.views(it) }.filterIsInstance<TextView>()
        .first { it.isShown && it.text.toString() == text }.let { Color.luminance(it.currentTextColor) < 0.5f }

    /** Taps the gift row that names this gift (first tap picks it, a second sends it). */
    private fun gift(name: String) {
        row("rv_gift_list", name).performClick()
        AppStart.idle(300)
    }

    private val viewers = """{"currUserDetail":{"orderNum":5,"userId":1001,"nickname":"Tester"},"detailList":[{"orderNum":1,"userId":3001,"nickname":"听雨轩","avatar":"a.png"},{"orderNum":2,"userId":3002,"nickname":"青禾小满","avatar":"b.png"}]}"""
    private val card = """{"baseInfo":{"userId":3002,"nickname":"青禾小满","ssmId":"3002","avatar":"b.png","slogan":"喜欢紫砂与老茶","merchantsName":"","roomManagerIf":false,"roomProhibitionIf":false,"bindRealName":true},"counter":{"followeds":128,"followers":56,"likes":2048},"labels":["茶艺"],"blockStatus":0}"""

    @Test
    fun goingLiveFromThePublishScreenChecksTheAgreementAndCategoryThenOpensTheHostRoom() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("$live/room/preLive", """{"coverUrl":"c.jpg"}""")
        api.answer("$live/open/liveCategory", """{"categoryList":[{"categoryName":"非遗手作","itemList":[{"itemCode":"ceramics","itemName":"陶瓷"},{"itemCode":"embroidery","itemName":"刺绣"}]}]}""")
        api.answer("$live/room/live", """{"chatId":55009,"roomNum":8809,"liveRecordDetailId":9909}""")
        AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "live"))
        AppStart.click("iv_start")
        assertTrue("请先阅读并同意开播协议" in AppStart.toasts())
        AppStart.click("cb_live")
        (AppStart.shown("et_edit_name") as EditText).setText("紫砂壶拉坯直播")
        AppStart.click("iv_start")
        assertTrue("直播分类不能为空" in AppStart.toasts())
        AppStart.click("tv_select_category")
        assertTrue(readsDark("陶瓷"))
        AppStart.click("tvContent")
        AppStart.forgetStarted(app)
        AppStart.click("iv_start")
        val room = AppStart.started(app)!!
        assertEquals(LiveRoomActivityV2::class.java.name, room.component?.className)
        assertTrue(room.getBooleanExtra("isHost", false))
        assertTrue("紫砂壶拉坯直播" in room.getStringExtra("liveinfo")!!)
    }

    @Test
    fun aSecondCategoryTappedInTheSheetTakesTheHighlightFromTheFirst() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("$live/room/preLive", """{"coverUrl":"c.jpg"}""")
        api.answer("$live/open/liveCategory", """{"categoryList":[{"categoryName":"非遗手作","itemList":[{"itemCode":"ceramics","itemName":"陶瓷"},{"itemCode":"embroidery","itemName":"刺绣"}]}]}""")
        AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "live"))
        AppStart.click("tv_select_category")
        assertTrue(AppStart.shows("刺绣"))
        val (ceramics, embroidery) = listOf("陶瓷", "刺绣").map { name ->
            AppStart.roots().flatMap { AppStart.views(it) }.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == name }
        }
        ceramics.performClick()
        embroidery.performClick()
        assertTrue(embroidery.isSelected && !ceramics.isSelected)
    }

    @Test
    fun theLiveStartScreensModeFilterAndGoodsSheetsShowTheirChoices() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("$live/room/preLive", """{"coverUrl":"c.jpg"}""")
        api.answer("$live/room/promotionProducts", """{"productType":2,"culturalBazaarList":[{"id":701,"goodsId":5101,"type":1,"name":"朱泥西施壶","limitNum":1,"segmentNum":0,"inventory":3,"futurePrice":1280.0,"priceRange":"1280","cardPic":{"url":"g.jpg"}},{"id":702,"goodsId":5102,"type":1,"name":"青花缠枝莲茶杯","limitNum":2,"segmentNum":0,"inventory":10,"futurePrice":368.0,"priceRange":"368","cardPic":{"url":"h.jpg"}}]}""")
        AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "live"))
        AppStart.click("tv_version_type")
        assertTrue(readsDark("完整版"))
        AppStart.click("layout_full")
        assertTrue(AppStart.waitFor { (AppStart.shown("tv_version_type") as TextView).text == "完整版" })
        AppStart.click("btn_filter")
        assertTrue(AppStart.shows("原始") && readsDark("原始"))
        AppStart.click("btn_cultural_market")
        shows("rv", "朱泥西施壶", "¥1280", "青花缠枝莲茶杯", "¥368")
        row("rv", "青花缠枝莲茶杯").performClick()
        assertTrue(AppStart.shows("已选 1 件") && readsDark("已选 1 件") && readsDark("青花缠枝莲茶杯"))
        AppStart.click("btn_beauty")
        assertTrue(readsDark("自然"))
    }

    @Test
    fun aSignedOutUsersLiveLinkLeadsThroughSignInIntoTheRoom() {
        AppStart.boot()
        api.answer("ssm-app/api/app/appVersion/getLatestVersion", """{"alreadyLatest":true,"forceUpdate":false}""")
        api.answer("ssm-app/api/app/login/ssoStep3", """{"token":"t-1","userInfo":{"userId":1001,"nickname":"Tester","mobile":"13800138000"}}""")
        api.answer("ssm-live/api/live/room/checkIsExistLiving", """{"code":"200","msg":"success","data":null}""")
        api.answer("$live/open/playInfo", """{"chatId":55001,"roomNum":8801,"liveTitle":"青花","liveShowUrl":"rtmp://p/8801"}""")
        api.answer("$live/room/joinLiveRoom", """{"chatId":55001,"userId":2002,"nickName":"瓷都老周","liveRecordDetailId":9901,"livingIf":true,"viewUserList":[{"orderNum":1,"userId":3001,"nickname":"听雨轩","avatar":"a.png"}],"officialReminder":"请文明发言","categoryItemCode":"ceramics"}""")
        val link = Intent(app, HomeActivity::class.java).putExtra("JUMP_OTHER_TYPE", 1).putExtra("JUMP_SHARE_TYPE", "live")
            .putExtra("JUMP_SPLASH_PARAMETERS_URI", "ssm://share?type=live&roomNum=8801")
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        try {
            var next: Intent? = null
            assertTrue(AppStart.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name }?.also { next = it } != null })
            home.pause().stop()
            val login = AppStart.open(LoginActivity::class.java, next)
            (AppStart.shown("login_home_edit_phone") as EditText).setText("13800138000")
            AppStart.click("tvGetVerifyCode")
            (AppStart.shown("etVerifyCode") as EditText).setText("123456")
            AppStart.click("img_agreement")
            AppStart.click("login_home_toLogin")
            assertTrue(AppStart.waitFor { login.isFinishing })
            home.restart().start().resume()
            var room: Intent? = null
            assertTrue(AppStart.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LiveRoomActivityV2::class.java.name }?.also { room = it } != null })
            assertEquals(8801, room!!.getIntExtra("room_num", 0))
            AppStart.open(LiveRoomActivityV2::class.java, room)
            shows("tv_name", "瓷都老周")
        } finally {
            runCatching { home.pause().stop().destroy() }
        }
    }

    @Test
    fun audienceSeesHistoryStaysWithRecommendationsAndUsesGiftsShareChatAndMore() {
        AppStart.boot()
        SpUtils.put("LOGIN_STATUS", false)
        api.answer("$live/open/playInfo", """{"chatId":55001,"roomNum":8801,"liveTitle":"青花","liveShowUrl":"rtmp://p/8801"}""")
        api.answer("$live/room/joinLiveRoom", """{"chatId":55001,"userId":2002,"nickName":"瓷都老周","liveRecordDetailId":9901,"livingIf":true,"viewUserList":[{"orderNum":1,"userId":3001,"nickname":"听雨轩","avatar":"a.png"}],"officialReminder":"请文明发言","categoryItemCode":"ceramics"}""")
        api.answer("$live/open/roomHistoryMsg", """[{"avatar":"a.png","nickname":"听雨轩","roomNum":8801,"text":"哪一年烧的","userId":3001},{"avatar":"b.png","nickname":"青禾小满","roomNum":8801,"text":"拉坯手法好稳","userId":3002}]""")
        api.answer("$live/open/recommendLiveRoom", """[{"roomNum":8802,"liveTitle":"紫砂","liveShowUrl":"rtmp://p/8802"},{"roomNum":8803,"liveTitle":"岩茶","liveShowUrl":"rtmp://p/8803"}]""")
        api.answer("$live/gift/list", """[{"id":1,"giftAmount":1,"giftName":"玫瑰"},{"id":2,"giftAmount":10,"giftName":"青花瓷瓶"},{"id":3,"giftAmount":66,"giftName":"紫砂壶"}]""")
        val room = AppStart.open(LiveRoomActivityV2::class.java, Intent(app, LiveRoomActivityV2::class.java).putExtra("room_num", 8801))
        shows("chat_list", "哪一年烧的", "拉坯手法好稳")
        AppStart.idle(1500)
        val watched = room.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<LiveRoomFragmentV2Audience>().single { it.isResumed }
        assertTrue(LiveRoomFragmentV2Audience::class.java.getDeclaredField("isJoinedRoom").apply { isAccessible = true }.getBoolean(watched))

        api.answer("ssm-app/api/app/user/userWallet", """{"walletAmount":50}""")
        tap("btnGifts")
        shows("rv_gift_list", "玫瑰", "青花瓷瓶", "紫砂壶")
        assertTrue(AppStart.shows("钻石余额：") && AppStart.shows("充值"))
        assertTrue(readsDark("钻石余额：") && readsDark("紫砂壶"))
        repeat(2) { gift("青花瓷瓶") }
        shows("tv_diamond", "40")
        repeat(2) { gift("紫砂壶") }
        assertTrue("余额不足，请先充值" in AppStart.toasts())
        ShadowDialog.getLatestDialog().dismiss()

        tap("btnFroward")
        tap("ll_wechat")
        assertTrue("未检测到微信，请选择其他转发方式" in AppStart.toasts())
        tap("img_close")

        tap("btnChat")
        tap("btn_msg_send")
        assertEquals("请输入消息内容", ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: AppStart.texts(it.view!!).firstOrNull() })
        AppStart.idle(1100)
        // The service posts a sent message to its room, so the sender sees it there.
        api.answer("$live/room/sendMessage.push", """{"chatRoomId":"55001","text":{"msgType":"CHAT","msgContent":"{\"roomNum\":8801,\"userId\":1001,\"nickname\":\"Tester\",\"text\":\"${'$'}{message}\"}"}}""")
        (onScreen("et_bottom_msg") as EditText).setText("釉色真好看")
        tap("btn_msg_send")
        assertTrue(AppStart.waitFor { watched.roomContentBinding.liveRoomChat.etBottomMsg.text.isNullOrEmpty() })
        shows("chat_list", "釉色真好看")

        tap("btnMore")
        assertTrue(onScreen("btnShare") != null && readsDark("拼团"))
    }

    @Test
    fun audiencesTabEntriesAndGoodsButtonsLeaveTheRoomForTheHomeTabsTheyName() {
        AppStart.boot()
        AppStart.signIn()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"image","value":"图文","selectTab":1,"children":[]},{"key":"share","value":"分享","selectTab":0,"children":[{"key":"zbj","value":"创意联盟"},{"key":"crowd","value":"创意集市"}]},{"key":"new_get_together","value":"聚会","selectTab":0,"children":[{"key":"new_invite","value":"曲水流觞"},{"key":"invite_dynamic","value":"柴门口"}]},{"key":"cultural_bazaar","value":"文化集市","selectTab":0,"children":[]}]""")
        api.answer("$live/open/playInfo", """{"chatId":55001,"roomNum":8801,"liveTitle":"青花","liveShowUrl":"rtmp://p/8801"}""")
        api.answer("$live/room/joinLiveRoom", """{"chatId":55001,"userId":2002,"nickName":"瓷都老周","liveRecordDetailId":9901,"livingIf":true,"viewUserList":[],"officialReminder":"请文明发言","categoryItemCode":"ceramics"}""")
        api.answer("$live/open/recommendLiveRoom", "[]")
        api.answer("ssm-app/api/app/user/your", card.replace("3002", "2002"))
        val home = AppStart.open(HomeActivity::class.java)
        assertTrue(AppStart.shows("文化集市"))
        val page = AppStart.fragments(home.supportFragmentManager).filterIsInstance<HomeNewFragment>().first().requireView()
        val pager = page.findViewById<ViewPager>(page.resources.getIdentifier("home_container", "id", app.packageName))
        val room = AppStart.open(LiveRoomActivityV2::class.java, Intent(app, LiveRoomActivityV2::class.java).putExtra("room_num", 8801))
        shows("tv_name", "瓷都老周")
        // 分享 and the second entry of the more sheet, the host card's 商品 and the bottom bar's 商品: the room goes to its small window and the home page shows the tab.
        // The host card opens from the avatar in the anchor bar (the bottom bar's buttons hold an iv_icon too).
        val hostCard = { onScreen("view_anchor_info")!!.findViewById<View>(R.id.iv_icon).performClick(); AppStart.idle(300); tap("btnAnchorGoToCulture") }
        for ((go, tab) in listOf({ tap("btnMore"); tap("btnShare") } to 1, { tap("btnMore"); tap("btnTogether") } to 2, hostCard to 3, { tap("btnCultural") } to 3)) {
            pager.currentItem = 0
            AppStart.idle(900)
            go()
            assertTrue("tab $tab", AppStart.waitFor { pager.currentItem == tab })
            assertTrue(room.isInPictureInPictureMode)
        }
    }

    @Test
    fun audienceFollowsTheHostFromTheHeaderAndTheHeaderFollowsTheHostCardsUnfollowAndFollow() {
        AppStart.boot()
        AppStart.signIn()
        api.answer("$live/open/playInfo", """{"chatId":55001,"roomNum":8801,"liveTitle":"青花","liveShowUrl":"rtmp://p/8801"}""")
        api.answer("$live/room/joinLiveRoom", """{"chatId":55001,"userId":2002,"nickName":"瓷都老周","liveRecordDetailId":9901,"livingIf":true,"viewUserList":[],"categoryItemCode":"ceramics"}""")
        api.answer("$live/open/recommendLiveRoom", "[]")
        api.answer("ssm-app/api/app/user/your", card.replace("3002", "2002"))
        api.answer("ssm-app/api/app/user/followStatus", "\"I_FOLLOWED\"")
        AppStart.open(LiveRoomActivityV2::class.java, Intent(app, LiveRoomActivityV2::class.java).putExtra("room_num", 8801))
        shows("tv_follow", "关注")
        val sent = api.sent { tap("tv_follow"); AppStart.waitFor { onScreen("tv_follow") == null } }
        assertTrue(onScreen("tv_follow") == null && sent.lines().any { "livingFollowStatistics" in it && "9901" in it })
        // The host card's 关注 unfollows (the card asked: followed), then follows again: the header shows each.
        onScreen("view_anchor_info")!!.findViewById<View>(R.id.iv_icon).performClick()
        AppStart.idle(300)
        tap("btnFollow")
        shows("tv_follow", "关注")
        AppStart.idle(800)
        tap("btnFollow")
        assertTrue(AppStart.waitFor { onScreen("tv_follow") == null })
    }

    @Test
    fun audienceOpensTheIntroducedGoodsAndSeesTheViewersAViewersCardAndTheLiveSquare() {
        AppStart.boot()
        SpUtils.put("LOGIN_STATUS", false)
        api.answer("$live/open/playInfo", """{"chatId":55001,"roomNum":8801,"liveTitle":"青花","liveShowUrl":"rtmp://p/8801"}""")
        api.answer("$live/room/joinLiveRoom", """{"chatId":55001,"userId":2002,"nickName":"瓷都老周","liveRecordDetailId":9901,"livingIf":true,"introduceProductsIf":true,"viewUserList":[{"orderNum":1,"userId":3001,"nickname":"听雨轩","avatar":"a.png"}],"officialReminder":"请文明发言","categoryItemCode":"ceramics"}""")
        api.answer("$live/open/recommendLiveRoom", "[]")
        api.answer("$live/room/onlineUserRoom", viewers)
        api.answer("ssm-app/api/app/user/your", card)
        api.answer("$live/open/introduceProducts", """{"title":"青花缠枝莲茶杯","roomNum":8801,"productType":2,"targetId":"7001","cardPic":{"url":"g.jpg"}}""")
        api.answer("$live/open/livingList", """[{"roomNum":8802,"liveTitle":"宜兴紫砂壶制作"},{"roomNum":8803,"liveTitle":"武夷岩茶冲泡"}]""")
        val room = Robolectric.buildActivity(LiveRoomActivityV2::class.java, Intent(app, LiveRoomActivityV2::class.java).putExtra("room_num", 8801)).setup()
        shows("tv_name", "瓷都老周")
        AppStart.forgetStarted(app)
        assertTrue(AppStart.shows("青花缠枝莲茶杯") && readsDark("青花缠枝莲茶杯"))
        tap("layoutRoot")
        assertTrue("7001" in AppStart.started(app)!!.getStringExtra("goods_detail_bean")!!)
        tap("tv_online_num")
        row("rv", "青禾小满").findViewById<View>(R.id.avatar).performClick()
        assertTrue(AppStart.shows("喜欢紫砂与老茶") && readsDark("喜欢紫砂与老茶") && readsDark("听雨轩"))
        tap("liveSquare")
        assertTrue(AppStart.shows("武夷岩茶冲泡") && readsDark("武夷岩茶冲泡"))
        // Leaving with the viewers sheet still open: the room closes and is destroyed without failing.
        tap("iv_close")
        assertTrue(room.get().isFinishing)
        room.pause().stop().destroy()
    }

    @Test
    fun hostOpensMoreViewersACardAndGoodsAndARoomClosedForAViolationEndsOnTheStatistics() {
        AppStart.boot()
        SpUtils.put("LOGIN_STATUS", false)
        api.answer("$live/room/liveStatistics", """{"meiLiTotal":5200,"sendGiftNum":86,"liveUserNum":1368,"likeNum":402,"fansProportion":"22.7%","startDate":"2026-12-18 19:30:00","endDate":"2026-12-18 21:05:30"}""")
        api.answer("$live/room/onlineUserRoom", viewers)
        api.answer("ssm-app/api/app/user/your", card)
        api.answer("$live/room/havePromotionProducts", """{"productType":2,"culturalBazaarList":[{"id":701,"goodsId":5101,"type":1,"name":"朱泥西施壶","limitNum":1,"inventory":3,"futurePrice":1280.0,"cardPic":{"url":"g.jpg"}},{"id":702,"goodsId":5102,"type":1,"name":"青花缠枝莲茶杯","limitNum":2,"inventory":10,"futurePrice":368.0,"cardPic":{"url":"h.jpg"}}]}""")
        val info = """{"chatId":55009,"roomNum":8809,"liveRecordDetailId":9909,"liveTitle":"紫砂壶拉坯直播","categoryItemCode":"ceramics","showExplainBtn":true,"viewUserTotal":"2"}"""
        AppStart.open(LiveRoomActivityV2Hoster::class.java, Intent(app, LiveRoomActivityV2Hoster::class.java).putExtra("liveinfo", info).putExtra("isHost", true))
        AppStart.idle(1000)
        AppStart.forgetStarted(app)
        tap("ivMore")
        assertTrue(onScreen("tvBeauty") != null && readsDark("镜像"))
        ShadowDialog.getLatestDialog()?.dismiss()

        tap("tv_online_num")
        row("rv", "青禾小满").findViewById<View>(R.id.avatar).performClick()
        assertTrue(AppStart.shows("喜欢紫砂与老茶"))
        tap("iv_live_room_bottom_product")
        assertTrue(AppStart.shows("青花缠枝莲茶杯") && readsDark("青花缠枝莲茶杯"))

        val msg = """{"msgType":"CLOSE_ILLEGAL_ROOM","msgContent":"{\"roomNum\":8809,\"prohibitLiveReason\":\"涉嫌违规\"}"}"""
        val listeners = RongCoreClient::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as List<*>
        listeners.filterIsInstance<OnReceiveMessageWrapperListener>().forEach {
            it.onReceivedMessage(Message.obtain("55009", Conversation.ConversationType.CHATROOM, TextMessage.obtain(msg)), ReceivedProfile(0, false))
        }
        shows("tv_desc", "涉嫌违规")
        assertTrue(Color.luminance((onScreen("tv_desc") as TextView).currentTextColor) < 0.5f)
        val end = AppStart.started(app)
        assertEquals(LiveEndActivity::class.java.name, end?.component?.className)
        assertEquals("9909", end!!.getStringExtra("key"))
        AppStart.open(LiveEndActivity::class.java, end)
        shows("rv", "5200", "86", "1368", "22.7%")
    }
}
