package com.aldafen.ssm.common

import android.content.Intent
import android.widget.TextView
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.home.activity.HomeActivity
import com.aldafen.ssm.module.home.activity.TeenagerActivity
import com.aldafen.ssm.module.my.activity.AboutActivity
import com.aldafen.ssm.module.my.activity.InviteCodeActivity
import com.aldafen.ssm.module.my.activity.UserAgreementActivity
import com.aldafen.ssm.module.my.activity.wallet.RechargeRecordActivity
import com.aldafen.ssm.module.my.activity.wallet.RefundApplyActivity
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity
import org.junit.After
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

/** The yellow theme's cream pages and white sheets opened as the app opens them: their texts read dark. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class YellowThemeUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        AppStart.signIn()
        ThemeManager.applyTheme(ThemeManager.ThemeType.YELLOW)
    }

    @After
    fun end() {
        AppStart.close()
        ThemeManager.applyTheme(ThemeManager.ThemeType.BLUE)
    }

    @Test
    fun theMyTabsPagesReadDark() {
        AppStart.open(AboutActivity::class.java)
        assertTrue(AppStart.readsDark("version V1.0"))
        AppStart.open(UserAgreementActivity::class.java)
        assertTrue(AppStart.readsDark("用户协议") && AppStart.readsDark("隐私政策"))
        AppStart.open(TeenagerActivity::class.java)
        assertTrue(AppStart.readsDark("开启青少年模式"))
        AppStart.open(RefundApplyActivity::class.java)
        assertTrue(AppStart.readsDark("姓名") && AppStart.readsDark("退款金额"))
        AppStart.open(InviteCodeActivity::class.java, Intent(app, InviteCodeActivity::class.java).putExtra("key", 1))
        (AppStart.shown("et_input_code") as TextView).text = "INV2002"
        assertTrue(AppStart.readsDark("INV2002"))
        AppStart.open(RechargeRecordActivity::class.java)
        assertTrue(AppStart.readsDark("暂无数据"))
    }

    @Test
    fun theActivityTabReadsDark() {
        api.answer("ssm-app/api/app/criticism/query/star", """{"criticismId":701,"content":"视频加载太慢了","ssmCoin":200,
            "creator":{"nickname":"用户甲","userId":4001},"location":{"city":"北京"},"createTimeStr":"2026-12-10"}""")
        AppStart.open(HomeActivity::class.java)
        AppStart.click("tab_activity")
        assertTrue(AppStart.readsDark("更多") && AppStart.readsDark("用户甲") && AppStart.readsDark("视频加载太慢了"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theVideoCommentSheetReadsDarkOnItsWhite() {
        api.answer("ssm-app/api/app/post/detail", """{"postId":501,"type":"视频","content":"River walk","creator":{"nickname":"RiverFan","userId":2001},"counter":{"likes":1,"comments":1}}""")
        api.answer("ssm-app/api/app/comment/queryForLevel", """[{"fromUser":{"nickname":"Lily","userId":4001},"commentId":9001,
            "comment":"Lovely river view","commentType":"POST","type":"POST","postId":501,"publishTime":"2026-12-01","subComments":[]}]""")
        AppStart.open(AUIVideoListPlayerActivity::class.java, Intent(app, AUIVideoListPlayerActivity::class.java)
            .putExtra("view_type", VideoFromEnum.SingleCommon.viewType).putExtra("post_id", 501).putExtra("user_id", 0))
        assertTrue(AppStart.waitFor { AppStart.shown("img_comment") != null })
        AppStart.idle(1500)
        AppStart.click("img_comment")
        assertTrue(AppStart.readsDark("评论 1条") && AppStart.readsDark("RiverFan") && AppStart.readsDark("Lily") && AppStart.readsDark("Lovely river view"))
    }

    @Test
    fun theNavyInviteDetailDialogKeepsItsEmptyTextLight() {
        AppStart.open(InviteMemberActivity::class.java, Intent(app, InviteMemberActivity::class.java).putExtra("key", """{"postId":501}"""))
        AppStart.click("tv_invite_detail")
        assertTrue(AppStart.readsDark("暂无数据", dark = false))
    }
}
