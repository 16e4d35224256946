package com.aldafen.ssm.module.ugsc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.activity.SplashActivity
import com.aldafen.ssm.module.ugsc.activity.HistoryActivity
import com.aldafen.ssm.module.ugsc.activity.InviteActivity
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity
import com.aldafen.ssm.module.ugsc.activity.LocationSelectActivity
import com.aldafen.ssm.module.ugsc.activity.SelectUserActivity
import com.aldafen.ssm.module.ugsc.creation.CreationListActivity
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity
import com.aldafen.ssm.module.ugsc.topic.TopicActivity
import com.aldafen.ssm.module.ugsc.topic.TopicVideoFragment
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.PicturePublishEvent
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.banner.Banner
import com.aldafen.ssm.module.ugsc.edit.adapter.EditImageAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity
import com.aldafen.ssm.module.ugsc.fragment.AUIVideoListPlayerFragment
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerFragment
import com.aldafen.ssm.module.ugsc.picture.PictureTextPublishActivity
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Takes the feed the publish screen hands on (HomeActivity uploads it in the app). */
class SentFeeds { val feeds = mutableListOf<PostFeed>(); @Subscribe fun on(feed: PostFeed) { feeds += feed } }

/** Ugsc screens opened as their callers open them, over the API stand-in: rewards, invite detail, history, invitation, user picker. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class UgscUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private fun res(name: String) = javaClass.getResource("/ugsc/$name.json")!!.readText()
    private fun rows(id: String) = (AppStart.shown(id) as? RecyclerView)?.adapter?.itemCount ?: -1
    private fun text(id: String) = (AppStart.shown(id) as? TextView)?.text?.toString()

    @Before
    fun start() { AppStart.boot() }

    @After
    fun end() = AppStart.close()

    @Test
    fun theSignedOutFriendTabAsksToSignIn() {
        api.answer("ssm-app/api/app/post/query/friendRecommendFeeds",
            """[{"postId":501,"type":"视频","targetType":0,"businessType":0},{"postId":502,"type":"视频","targetType":0,"businessType":0}]""")
        AppStart.open(SplashActivity::class.java)
        AppStart.click("home_dialog_splash_agree")
        AppStart.open(HomeActivity::class.java, AppStart.started(app))
        AppStart.click("tab_friend")
        assertTrue(AppStart.waitFor { text("tv_login") == "去登录" })
        assertEquals("关注好友，查看更多动态", text("tv_login_follow"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun inviteMemberShowsCoinsRewardsTheExchangeAndTheInviteDetail() {
        api.answer("ssm-app/api/app/invite-activity/info", res("invite-info"))
        api.answer("ssm-app/api/app/invite-activity/exchange-award", res("exchange-award"))
        api.answer("ssm-app/api/app/invite-activity/invite-detail",
            """[{"type":1,"ssmCoin":"50","avatar":"","nickname":"Lily","timeStr":"2026-12-01"},{"type":2,"ssmCoin":"30","avatar":"","nickname":"Bob","timeStr":"2026-12-02"}]""")
        AppStart.open(InviteMemberActivity::class.java, Intent(app, InviteMemberActivity::class.java).putExtra("key", """{"postId":501}"""))
        assertTrue(AppStart.waitFor { text("tv_remind_diamond") == "350" })
        assertEquals("4", text("tv_invite_num"))
        assertEquals(2, rows("rv_get"))
        assertEquals(3, rows("rv_show_good")) // two gifts and the wish entry

        // A gift's row opens its exchange sheet, standing on the screen; sending it exchanges that gift to the first address.
        api.answer("ssm-app/api/app/user/userAddressList", res("address-list"))
        (AppStart.shown("rv_show_good") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.waitFor { text("tv_ssmcoin") == "需100柴门币" && rows("rv_address") == 2 })
        assertTrue(listOf("tv_exchange_name", "tv_ssmcoin", "rv_address").all { AppStart.shown(it)!!.getGlobalVisibleRect(android.graphics.Rect()) })
        assertEquals(listOf("Tea set", "兑换"), listOf(text("tv_exchange_name"), text("tv_publish")))
        val calls = api.sent { AppStart.tap(AppStart.shown("tv_publish")!!); AppStart.waitFor { "兑换成功" in AppStart.toasts() } }
        assertTrue(calls, calls.contains("invite-activity/exchange {\"awardId\":1,\"ssmCoin\":100,\"mobile\":\"13900001111\",\"addressName\":\"Lily\""))

        AppStart.click("tv_invite_detail")
        assertTrue(AppStart.waitFor { rows("rv_invite") == 2 })
    }

    @Test
    fun historyListsTheStoriesAndSelectUserListsFansAndFollowed() {
        api.answer("ssm-app/api/app/historynews/pageQuery", res("history"))
        AppStart.open(HistoryActivity::class.java)
        assertTrue(AppStart.waitFor { rows("rv_history") == 3 })

        api.answer("ssm-app/api/app/user/follows", """{"hasNext":false,"content":[{"userId":11,"nickname":"Lily"},{"userId":12,"nickname":"Bob"}]}""")
        AppStart.open(SelectUserActivity::class.java, Intent(app, SelectUserActivity::class.java).putExtra("type", "1").putExtra("value", "[]"))
        // The default "all" tab merges the followed users and the fans (one answer here for both).
        assertTrue(AppStart.waitFor { rows("rv_all") == 4 })
    }

    @Test
    fun invitationShowsTheInviterAndAcceptingCloses() {
        val card = """{"inviteNickName":"Lily","inviteAvatar":"","inviteUserId":4001,"postId":501,"userId":1001,"msgId":31}"""
        val screen = AppStart.open(InviteActivity::class.java, Intent(app, InviteActivity::class.java).putExtra("key", card))
        assertEquals("Lily", text("tv_name"))
        AppStart.click("tv_agree")
        assertTrue(AppStart.waitFor { screen.isFinishing })
    }

    @Test
    fun theAddressPickerListsTheProvincesThenTheChosenOnesCities() {
        AppStart.open(LocationSelectActivity::class.java, Intent(app, LocationSelectActivity::class.java).putExtra("JUMP_TO_GO_ADDRESS", "1"))
        assertEquals(31, rows("rv_province"))
        (AppStart.views(AppStart.shown("rv_province")!!).first { (it as? TextView)?.text == "河北省" }.parent as View).performClick()
        assertEquals("河北省", text("tv_select_address"))
        assertTrue(AppStart.waitFor { AppStart.shown("rv_city")?.let { AppStart.texts(it).containsAll(listOf("石家庄市", "唐山市")) } == true })
    }

    @Test
    fun creationListShowsTheReEditsOfThePost() {
        val post = { id: Int, name: String -> """{"postId":$id,"type":"视频","creator":{"nickname":"$name","userId":$id},"counter":{"likes":$id,"likesShow":"$id"}}""" }
        api.answer("ssm-app/api/app/post/query/reeditFeeds", "[${post(1, "RiverFan")},${post(2, "TeaMaster")},${post(3, "ArtLi")}]")
        AppStart.open(CreationListActivity::class.java, Intent(app, CreationListActivity::class.java).putExtra("video_detail_bean", """{"postId":501}"""))
        assertTrue(AppStart.waitFor { rows("rv_creation") == 4 }) // the post's header and its three re-edits
        assertTrue(AppStart.shows("RiverFan"))
    }

    @Test
    fun videoPublishAsksForTheAgreementThenSendsTheTypedText() {
        AppStart.signIn()
        val sent = SentFeeds().also { EventBus.getDefault().register(it) }
        val intent = Intent(app, PublishVideoActivity::class.java).putExtra("video_path", "/storage/emulated/0/DCIM/x.mp4").putExtra("cover_path", "/storage/emulated/0/DCIM/x.jpg")
        val screen = AppStart.open(PublishVideoActivity::class.java, intent)
        (AppStart.shown("et_content") as TextView).text = "River walk at dawn"
        AppStart.click("tv_publish")
        assertTrue(AppStart.toasts().any { it.startsWith("请同意") })
        AppStart.click("img_agreement")
        AppStart.idle(900)
        AppStart.click("tv_publish")
        EventBus.getDefault().unregister(sent)
        assertEquals(listOf("River walk at dawn"), sent.feeds.map { it.content })
        assertEquals("/storage/emulated/0/DCIM/x.mp4", sent.feeds[0].videoLocalPath)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theDanmuSettingsSheetFromALongPressTurnsDanmuOff() {
        api.answer("ssm-app/api/cpt/dict/queryAppMenuNew", """[{"key":"video","value":"视频","selectTab":1,"children":[]}]""")
        val post = { id: Int -> """{"postId":$id,"type":"视频","content":"Walk $id","creator":{"userId":$id,"nickname":"Fan $id"},"video":{"videoId":"v$id","url":"https://video.example.com/$id.mp4"},"coverImage":{"height":1280,"width":720,"url":""}}""" }
        api.answer("ssm-app/api/app/post/query/videoRecommendFeeds", "[${post(501)},${post(502)},${post(503)}]")
        AppStart.open(SplashActivity::class.java)
        AppStart.click("home_dialog_splash_agree")
        AppStart.open(HomeActivity::class.java, AppStart.started(app))
        assertTrue(AppStart.waitFor { AppStart.shown("flVideoContainer") != null })
        AppStart.press(AppStart.shown("flVideoContainer")!!)
        AppStart.click("tv_danmu_setting")
        assertTrue(AppStart.waitFor { text("tv_danmu_switch") == "弹幕开关" })
        assertEquals(listOf("弹幕透明度", "弹幕行数"), listOf(text("tv_alpha"), text("tv_line_num")))
        AppStart.click("danmu_switch")
        assertFalse(SpManager.danmuIsOpen())
        assertEquals(null, AppStart.shown("sb_alpha")) // the opacity and line settings hide with danmu off
    }

    @Test
    fun photoEditingShowsThePickedPhotosAndMovesTheChosenOneToTheCover() {
        val picked = listOf("p1", "p2").map { LocalMedia().apply { path = "/storage/emulated/0/DCIM/$it.jpg"; mimeType = "image/jpeg" } }
        AppStart.route(app) { RouterHelper.toPhotoCover("heritage", picked) }
        val banner = AppStart.shown("banner") as Banner<*, *>
        assertTrue(banner.height > 0 && banner.width > 0)
        assertEquals(2, banner.itemCount)
        val strip = AppStart.shown("imageRecycler") as RecyclerView
        assertEquals(2, rows("imageRecycler"))
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, banner.currentItem)
        AppStart.click("tvSetCover")
        assertEquals(listOf("p2", "p1"), (strip.adapter as EditImageAdapter).data.map { it.path.substringAfterLast('/').substringBefore('.') })
        assertEquals(0, banner.currentItem)
    }

    @Test
    fun deletingAnEarlierPhotoKeepsTheChosenOneForEditing() {
        val picked = listOf("p1", "p2", "p3").map { LocalMedia().apply { path = "/storage/emulated/0/DCIM/$it.jpg"; mimeType = "image/jpeg" } }
        AppStart.route(app) { RouterHelper.toPhotoCover("heritage", picked) }
        val strip = AppStart.shown("imageRecycler") as RecyclerView
        assertEquals(3, rows("imageRecycler"))
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(app.resources.getIdentifier("imageClose", "id", app.packageName)).performClick()
        AppStart.shown("editBtn")!!.performClick() // opens the editor on the chosen photo, now the second
        val adapter = strip.adapter as EditImageAdapter
        assertEquals(listOf("p2", "p3"), adapter.data.map { it.path.substringAfterLast('/').substringBefore('.') })
        assertEquals(1, adapter.selected)
    }

    private fun posts(type: String, vararg ids: Int) =
        ids.map { Gson().fromJson("""{"postId":$it,"type":"$type","content":"Post $it","counter":{"likes":1}}""", VideoDetailsBean::class.java) }

    private inline fun <reified F> fragment() =
        AppStart.fragments((AppStart.open(AUIVideoListPlayerActivity::class.java, AppStart.started(app))).supportFragmentManager)
            .filterIsInstance<F>().first()

    @Test
    fun aPicturePostOpensOnItselfAndAPassedPictureListAtTheRowAsked() {
        api.answer("ssm-app/api/app/post/detail", """{"postId":603,"type":"图","content":"Old town doors","images":[{"url":"https://img.example.com/p.jpg","width":600,"height":800}]}""")
        AppStart.forgetStarted(app)
        RouterHelper.toVideoStylePostDetailWithBeans(603, 0, VideoFromEnum.SingleCommon.viewType, "图")
        val byId = fragment<PictureTextPlayerFragment>()
        assertTrue(AppStart.waitFor { byId.currentVideoInfo?.postId == 603 })

        AppStart.forgetStarted(app)
        RouterHelper.toVideoStylePostDetailWithBeans(612, 0, VideoFromEnum.Topic.viewType, "图", 2, videoList = posts("图", 610, 611, 612))
        val list = fragment<PictureTextPlayerFragment>()
        assertTrue(AppStart.waitFor { list.currentPos == 2 && list.currentVideoInfo?.postId == 612 })
    }

    @Test
    fun aVideoListOpenedAtARowPlaysThatRow() {
        AppStart.forgetStarted(app)
        RouterHelper.toVideoStylePostDetailWithBeans(703, 0, VideoFromEnum.Topic.viewType, "", 2, videoList = posts("视频", 701, 702, 703))
        val player = fragment<AUIVideoListPlayerFragment>()
        assertTrue(AppStart.waitFor { player.getCurrentPos() == 2 })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theCopyrightSheetOfAReEditedPostListsItsHistory() {
        api.answer("ssm-app/api/app/post/query/derive-path",
            """[{"postId":480,"userId":2001,"authorName":"River Pen","createTime":"2026-11-02 09:30:00","creator":{"nickname":"RiverFan","userId":2001},"type":"视频"},{"postId":501,"userId":2002,"authorName":"Tea Pen","createTime":"2026-12-01 10:00:00","creator":{"nickname":"TeaMaster","userId":2002},"type":"视频"}]""")
        AppStart.open(PublishVideoActivity::class.java, Intent(app, PublishVideoActivity::class.java)
            .putExtra("video_path", "/storage/emulated/0/DCIM/x.mp4").putExtra("cover_path", "/storage/emulated/0/DCIM/x.jpg")
            .putExtra("video_detail_bean", """{"postId":501,"originPostId":480,"type":"视频","content":"Morning river walk","creator":{"nickname":"RiverFan","userId":2001}}"""))
        AppStart.click("img_pan_name_info")
        assertTrue(AppStart.waitFor { (AppStart.shown("vp_copyright")?.height ?: 0) > 0 && rows("rv") == 2 })
        // the second row's time stands inside the sheet, not below its pager
        assertTrue(AppStart.roots().flatMap { AppStart.views(it) }.any { (it as? TextView)?.text?.startsWith("改编后发布时间") == true && it.getGlobalVisibleRect(android.graphics.Rect()) })
    }

    @Test
    fun aNewPictureOrVideoPostHidesTheCopyrightMark() {
        AppStart.open(PictureTextPublishActivity::class.java, Intent(app, PictureTextPublishActivity::class.java)
            .putExtra("key_publish_image_data", """{"images":[{"path":"/storage/emulated/0/DCIM/p1.jpg","realPath":"/storage/emulated/0/DCIM/p1.jpg","mimeType":"image/jpeg"}]}"""))
        assertTrue(AppStart.waitFor { AppStart.shown("tv_publish") != null })
        assertEquals(null, AppStart.shown("img_pan_name_info"))
        AppStart.close()
        AppStart.open(PublishVideoActivity::class.java, Intent(app, PublishVideoActivity::class.java).putExtra("video_path", "/storage/emulated/0/DCIM/x.mp4"))
        assertTrue(AppStart.shown("ll_pen_name") != null && AppStart.shown("img_pan_name_info") == null)
    }

    private val pickedPhoto = arrayListOf(LocalMedia().apply { path = "/sdcard/c.jpg"; mimeType = "image/jpeg"; width = 640; height = 480 })

    /** Taps [id], which opens the media picker, and answers as the picker does: Cancel gives an empty list. */
    private fun pick(id: String, picked: ArrayList<LocalMedia>) {
        AppStart.pickerReady()
        AppStart.later()
        AppStart.click(id)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.run { if (picked.isEmpty()) onCancel() else onResult(picked) }
    }

    @Test
    fun theVideoCoverPickerClosedWithNoPictureKeepsTheFormAndAPickedPictureBecomesTheCover() {
        val screen = AppStart.open(PublishVideoActivity::class.java, Intent(app, PublishVideoActivity::class.java).putExtra("video_path", "/storage/emulated/0/DCIM/x.mp4"))
        pick("tv_editor_cover", arrayListOf())
        assertFalse(screen.isFinishing)
        assertEquals("", text("tv_editor_cover"))
        pick("tv_editor_cover", pickedPhoto)
        assertEquals("编辑封面", text("tv_editor_cover"))
    }

    @Test
    fun theWishGiftPickerClosedWithNoPictureKeepsTheDialogAndAPickedPictureIsShown() {
        api.answer("ssm-app/api/app/invite-activity/info", res("invite-info"))
        AppStart.open(InviteMemberActivity::class.java, Intent(app, InviteMemberActivity::class.java).putExtra("key", """{"postId":501}"""))
        AppStart.click("iv_want_reward")
        pick("iv_add_pic_default", arrayListOf())
        assertTrue(AppStart.shown("iv_add_pic_default") != null)
        pick("iv_add_pic_default", pickedPhoto)
        assertEquals(null, AppStart.shown("iv_add_pic_default")) // the picked picture stands in its place
    }

    @Test
    fun aTypedQuestionIsSentWithThePostId() {
        AppStart.signIn()
        api.answer("ssm-app/api/app/post/detail", """{"postId":501,"type":"视频","content":"River walk","creator":{"nickname":"RiverFan","userId":2001},"counter":{"likes":1}}""")
        AppStart.open(AUIVideoListPlayerActivity::class.java, Intent(app, AUIVideoListPlayerActivity::class.java)
            .putExtra("view_type", VideoFromEnum.SingleCommon.viewType).putExtra("post_id", 501).putExtra("user_id", 0))
        assertTrue(AppStart.waitFor { AppStart.shown("flVideoContainer") != null })
        AppStart.press(AppStart.shown("flVideoContainer")!!)
        AppStart.click("tv_clear_screen")
        AppStart.click("img_clear_screen_question")
        AppStart.click("ll_input")
        (AppStart.shown("et_comment") as TextView).text = "Is the tea shop open now?"
        api.answer("ssm-app/api/app/postOperate/comment", """{"fromUser":{"nickname":"Tester","userId":1001},"commentId":9101,"comment":"Is the tea shop open now?","commentType":"question","postId":501}""")
        val calls = api.sent { AppStart.click("tv_send"); AppStart.idle(500) }
        assertTrue(calls, calls.contains("postOperate/comment") && calls.contains("\"postId\":501,\"commentType\":\"question\""))
    }

    private val picturePost = """{"postId":603,"type":"图","content":"Old town doors","auditStatus":"pass","counter":{"comments":7,"forwardsShow":1},"creator":{"nickname":"DoorLi","userId":3003},"images":[{"url":"https://img.example.com/p.jpg","width":600,"height":800}]}"""

    private fun openPicturePost() = AppStart.open(AUIVideoListPlayerActivity::class.java, Intent(app, AUIVideoListPlayerActivity::class.java)
        .putExtra("view_type", VideoFromEnum.SingleCommon.viewType).putExtra("post_id", 603).putExtra("user_id", 0).putExtra("key", "图"))

    @Test
    fun aCommentPostedOnAPicturePostIsSentAndCounted() {
        AppStart.signIn()
        api.answer("ssm-app/api/app/post/detail", picturePost)
        openPicturePost()
        assertTrue(AppStart.waitFor { text("tv_comment_number") == "7" })
        AppStart.click("img_comment")
        AppStart.click("ll_input")
        (AppStart.shown("et_comment") as TextView).text = "Fine old doors"
        api.answer("ssm-app/api/app/postOperate/comment", """{"fromUser":{"nickname":"Tester","userId":1001},"commentId":9102,"comment":"Fine old doors","commentType":"comment","postId":603}""")
        val calls = api.sent { AppStart.click("tv_send"); AppStart.idle(500) }
        assertTrue(calls, calls.contains("postOperate/comment") && calls.contains("\"postId\":603"))
        assertTrue(AppStart.waitFor { text("tv_comment_number") == "8" })
    }

    @Test
    fun dislikingAPicturePostFromItsMoreSheetSendsTheImageDislike() {
        api.answer("ssm-app/api/app/post/detail", picturePost)
        openPicturePost()
        assertTrue(AppStart.waitFor { AppStart.shown("fragment") != null })
        AppStart.press(AppStart.shown("fragment")!!)
        val calls = api.sent { AppStart.click("tv_dislike"); AppStart.idle(500) }
        assertTrue(calls, calls.contains("postOperate/dislikePost {\"type\":4,\"postId\":\"603\""))
    }

    @Test
    fun editingAVideoWhoseDetailDidNotLoadStillPublishes() {
        AppStart.signIn()
        api.answer("ssm-app/api/app/post/detail", """{"code":"500","msg":"busy","data":null}""")
        val sent = SentFeeds().also { EventBus.getDefault().register(it) }
        val screen = AppStart.open(PublishVideoActivity::class.java, Intent(app, PublishVideoActivity::class.java).putExtra("edit_type", true).putExtra("postId", "501"))
        AppStart.click("img_agreement")
        AppStart.idle(900)
        AppStart.click("tv_publish")
        EventBus.getDefault().unregister(sent)
        assertEquals(listOf(501L), sent.feeds.map { it.originPostId })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aVideoPublishSendsThePickedPlacesAddress() {
        AppStart.signIn()
        SpUtils.put("LOCALDEFAULT", "杭州")
        val sent = SentFeeds().also { EventBus.getDefault().register(it) }
        AppStart.open(PublishVideoActivity::class.java, Intent(app, PublishVideoActivity::class.java).putExtra("video_path", "/storage/emulated/0/DCIM/x.mp4"))
        AppStart.idle(300)
        sendEvent(SelectAddressEvent("LOACTIONSELECT", "杭州市西湖区龙井路1号/30.2/120.1/龙井茶室", true, 0, "浙江省", "杭州市", "杭州市", ""))
        AppStart.click("img_agreement")
        AppStart.idle(900)
        AppStart.click("tv_publish")
        EventBus.getDefault().unregister(sent)
        val location = sent.feeds.single().location!!
        assertEquals(listOf("杭州市西湖区龙井路1号", "杭州", "龙井茶室"), listOf(location.address, location.city, location.point))
    }

    @Test
    fun aDislikedFriendPostOffersItsReasons() {
        AppStart.signIn()
        val post = { id: Int -> """{"postId":$id,"type":"视频","content":"Walk $id","creator":{"userId":$id,"nickname":"Fan $id"},"video":{"videoId":"v$id","url":"https://video.example.com/$id.mp4"},"coverImage":{"height":1280,"width":720,"url":""}}""" }
        api.answer("ssm-app/api/app/post/query/friendRecommendFeeds", "[${post(511)},${post(512)}]")
        api.answer("ssm-app/api/app/postOperate/dislikePost", "\"ok\"")
        AppStart.open(HomeActivity::class.java)
        AppStart.click("tab_friend")
        assertTrue(AppStart.waitFor { AppStart.shown("fl_video_container") != null })
        AppStart.press(AppStart.shown("fl_video_container")!!)
        AppStart.click("tv_dislike")
        assertTrue(AppStart.waitFor { AppStart.shown("tv_to_select") != null })
        AppStart.click("tv_to_select")
        assertTrue(AppStart.shown("rv_list") != null)
    }

    @Test
    fun aTopicListOffersFollowingAnAuthorNotYetFollowed() {
        api.answer("ssm-app/api/app/post/query/searchLabelFeeds",
            """{"labelName":"#茶器","postDetailList":[{"postId":801,"type":"视频","content":"Tea cups","creator":{"userId":2001,"nickname":"RiverFan"},"extraInfo":{"followStatus":"NO"}}]}""")
        AppStart.open(TopicActivity::class.java, Intent(app, TopicActivity::class.java).putExtra("key", "茶器"))
        assertTrue(AppStart.shows("RiverFan"))
        assertTrue(AppStart.shown("tv_follow") != null)
    }

    /** The count under [id] on the topic's picture page, whose one post has 5 likes and 5 favorites, neither taken yet. */
    private fun topicPictureCount(id: String): () -> TextView? {
        AppStart.signIn()
        api.answer("ssm-app/api/app/post/query/searchLabelFeeds", """{"labelName":"#茶器","postDetailList":[{"postId":802,"type":"图文","content":"Tea cups",""" +
            """"likeIf":false,"favoriteIf":false,"creator":{"userId":2001,"nickname":"RiverFan"},"counter":{"likes":5,"likesShow":"5","favorites":5,"favoritesShow":"5"}}]}""")
        val screen = AppStart.open(TopicActivity::class.java, Intent(app, TopicActivity::class.java).putExtra("key", "茶器").putExtra("view_type", 1))
        val page = { AppStart.fragments(screen.supportFragmentManager).filterIsInstance<TopicVideoFragment>().firstOrNull { it.type == 1 }?.view }
        return { page()?.findViewById(app.resources.getIdentifier(id, "id", app.packageName)) }
    }

    @Test
    fun likingATopicPictureRaisesItsLikes() {
        val likes = topicPictureCount("tvLikeNum")
        assertTrue(AppStart.waitFor { likes()?.text?.toString() == "5" })
        likes()!!.performClick()
        assertTrue(AppStart.waitFor { likes()!!.text.toString() == "6" })
    }

    @Test
    fun collectingATopicPictureRaisesItsFavorites() {
        val favorites = topicPictureCount("tvCollectNum")
        assertTrue(AppStart.waitFor { favorites()?.text?.toString() == "5" })
        favorites()!!.performClick()
        assertTrue(AppStart.waitFor { favorites()!!.text.toString() == "6" })
    }

    @Test
    fun aTopicThatCannotReachTheServerSaysSo() {
        System.setProperty(NetBaseUrlConstant.HOST_SETTING, "http://127.0.0.1:9/") // nothing answers there
        AppStart.open(TopicActivity::class.java, Intent(app, TopicActivity::class.java).putExtra("key", "茶器"))
        assertTrue(AppStart.toasts().toString(), AppStart.waitFor { AppStart.toasts().any { "127.0.0.1:9" in it } })
    }

    class SentPictures { var feed: PostFeed? = null; @Subscribe fun on(event: PicturePublishEvent) { feed = event.postFeed } }

    @Test
    fun aPickedPlaceIsPublishedWithItsStreetAddress() {
        AppStart.signIn()
        val sent = SentPictures().also { EventBus.getDefault().register(it) }
        AppStart.open(PictureTextPublishActivity::class.java, Intent(app, PictureTextPublishActivity::class.java)
            .putExtra("key_publish_image_data", """{"images":[{"path":"/storage/emulated/0/DCIM/p1.jpg","mimeType":"image/jpeg"}]}"""))
        EventBus.getDefault().post(SelectAddressEvent("LOACTIONSELECT", "8 Riverside Road/30.1/120.2/Tea House", true, 0, "", "", "", null))
        AppStart.click("img_agreement")
        AppStart.later()
        AppStart.click("tv_publish")
        EventBus.getDefault().unregister(sent)
        assertEquals("8 Riverside Road" to "Tea House", sent.feed!!.location!!.address to sent.feed!!.location!!.point)
    }
}
