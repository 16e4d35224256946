package com.aldafen.ssm.module.my

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.login.activity.BindPhoneNumberActivity
import com.aldafen.ssm.module.my.activity.BlackListActivity
import com.aldafen.ssm.module.my.activity.InviteCodeActivity
import com.aldafen.ssm.module.my.activity.ModifyInfoActivity
import com.aldafen.ssm.module.my.activity.MyAddressActivity
import com.aldafen.ssm.module.my.activity.wallet.BindWithDrawTypeActivity
import com.aldafen.ssm.module.my.activity.MyEditInfoActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.my.activity.MySuggestionListActivity
import com.aldafen.ssm.module.my.activity.SuggestionActivity
import com.aldafen.ssm.module.my.activity.SuggestionSuccessActivity
import com.aldafen.ssm.module.my.activity.home.MineHomeActivity
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity
import com.aldafen.ssm.module.my.activity.wallet.RechargeActivity
import com.aldafen.ssm.module.my.activity.wallet.RechargeRecordActivity
import com.aldafen.ssm.module.my.activity.wallet.WithdrawActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The next screen the program started, checked to be of this class. */
internal fun opened(screen: Class<*>): Intent {
    val next = AppStart.started(RuntimeEnvironment.getApplication())
    assertEquals(screen.name, next?.component?.className)
    return next!!
}

/** The list got n items and shows them as rows. */
internal fun rows(id: String, n: Int) {
    assertTrue(id, AppStart.waitFor { ((AppStart.shown(id) as? RecyclerView)?.adapter?.itemCount ?: 0) >= n })
    assertTrue("$id rows", AppStart.waitFor { (AppStart.shown(id) as RecyclerView).childCount >= n })
}

internal fun toast(text: String) = assertTrue(text, AppStart.waitFor { text in AppStart.toasts() })

/** The shown row of list `id` that holds the text `word`. */
internal fun row(id: String, word: String): android.view.View {
    fun find() = (AppStart.shown(id) as? RecyclerView)?.let { l -> (0 until l.childCount).map(l::getChildAt).firstOrNull { word in AppStart.texts(it) } }
    assertTrue("$id: $word", AppStart.waitFor { find() != null })
    return find()!!
}

/** The "my" area's screens as their callers open them, on stand-in answers with several items. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class MyUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
    }

    @After
    fun end() = AppStart.close()


    @Test
    fun settingsShowTheCacheSizeClearItAndOpenTheBlacklistWithItsRows() {
        AppStart.open(MySettingsActivity::class.java)
        assertTrue((AppStart.shown("tv_setting_cache_size") as TextView).text.endsWith("B"))
        AppStart.click("ll_setting_clear_cache")
        AppStart.click("tv_agree")
        toast("清除成功")

        api.answer("ssm-app/api/app/user/blacklist", """{"content":[{"blockedUserDto":{"userId":3001,"nickname":"Zhou Heng"}},""" +
            """{"blockedUserDto":{"userId":3002,"nickname":"Xu Mei"}},{"blockedUserDto":{"userId":3003,"nickname":"Gao Feng"}}],"hasNext":false}""")
        AppStart.click("tv_setting_blacklist")
        val list = AppStart.open(BlackListActivity::class.java, opened(BlackListActivity::class.java))
        rows("my_work_rv", 3)
        assertTrue(AppStart.texts(list.window.decorView).containsAll(listOf("Zhou Heng", "Xu Mei", "Gao Feng")))
    }

    @Test
    fun walletScreensListTheirRowsAndCheckTheAmount() {
        api.answer("ssm-pay/api/pay/withdraw/withdrawType", """{"supportCardType":[1,2],"boundCardList":[{"cardId":1,"cardType":1,""" +
            """"cardNumber":"6222 **** **** 1234","cardBankName":"ICBC"}],"maxAmount":"500"}""")
        AppStart.open(WithdrawActivity::class.java, Intent(app, WithdrawActivity::class.java).putExtra("key_record_withdraw_type", 1))
        rows("rv_withdraw", 1)
        AppStart.click("btn_withdraw")
        toast("请输入提现金额")

        api.answer("ssm-pay/api/pay/order/my-recharge/detail", """{"rechargeDetailList":[""" +
            """{"id":801,"amount":"30.00","payChannel":"ALIPAY","ssmCoin":"300","status":"SUCCESS","payTime":"2026-11-30 20:11:00"},""" +
            """{"id":802,"amount":"6.00","payChannel":"WECHAT","ssmCoin":"60","status":"SUCCESS","payTime":"2026-12-02 08:45:00"}],"refundSwitch":true}""")
        AppStart.open(RechargeRecordActivity::class.java)
        rows("rv_record", 2)

        // A user with no bound phone is sent to binding and the recharge screen ends without asking for goods.
        val recharge = AppStart.open(RechargeActivity::class.java)
        opened(BindPhoneNumberActivity::class.java)
        AppStart.idle(300)
        assertTrue(recharge.isFinishing)
    }

    @Test
    fun withdrawingAllWhenTheServerSendsNoMaximumFillsZero() {
        api.answer("ssm-pay/api/pay/withdraw/withdrawType", """{"supportCardType":[1],"boundCardList":[{"cardId":1,"cardType":1,""" +
            """"cardNumber":"6222 **** **** 1234","cardBankName":"ICBC"}]}""")
        AppStart.open(WithdrawActivity::class.java, Intent(app, WithdrawActivity::class.java).putExtra("key_record_withdraw_type", 1))
        rows("rv_withdraw", 1)
        AppStart.click("tv_all_withdraw")
        assertEquals("0", (AppStart.shown("et_input_amount") as TextView).text.toString())
    }

    @Test
    fun feedbackListLeadsToTheFormWhichChecksThePhoneAndSends() {
        api.answer("ssm-app/api/app/user/feedbackList", """{"records":[{"id":71,"description":"Video stutters","status":0,""" +
            """"createTime":"2026-12-01 10:20:00"},{"id":72,"description":"Avatar not saved","status":1,"createTime":"2026-12-05 18:02:00"}],"hasNext":false}""")
        AppStart.open(MySuggestionListActivity::class.java)
        rows("my_work_rv", 2)
        AppStart.click("tv_submit")
        val form = AppStart.open(SuggestionActivity::class.java, opened(SuggestionActivity::class.java))
        for (word in listOf("问题描述", "联系电话")) assertTrue(word, AppStart.shows(word))
        assertEquals(listOf("请描述您遇到的问题", "请输入手机号（选填）"), listOf("et_content", "et_phone").map { (AppStart.shown(it) as TextView).hint.toString() })
        (AppStart.shown("et_content") as TextView).text = "Video stutters when I switch tabs"
        (AppStart.shown("et_phone") as TextView).text = "12345"
        AppStart.idle(1100) // the form takes no submit within a second of the last one
        AppStart.click("tv_submit")
        toast("请输入正确的电话号码")
        (AppStart.shown("et_phone") as TextView).text = "13800138000"
        AppStart.idle(1100)
        AppStart.click("tv_submit")
        opened(SuggestionSuccessActivity::class.java)
        assertNotNull(form)
    }

    @Test
    fun profilePagesShowTheUserWithTheGenderIconTheWorksTheLikeTotalsAndOpenEditing() {
        api.answer("ssm-app/api/app/user/your", """{"baseInfo":{"userId":2002,"nickname":"Lin Qiao","ssmId":"ssm2002","gender":"女",""" +
            """"slogan":"Ceramics"},"counter":{"followeds":130,"followers":986,"gotLikes":5400,"gotFavorites":870},"labels":["Pottery","Film"]}""")
        api.answer("ssm-app/api/app/post/query/queryUserPostFlow", """[{"postId":3001,"type":"视频","content":"Dusk","counter":{"likes":20}},""" +
            """{"postId":3002,"type":"视频","content":"Tea","counter":{"likes":8}}]""")
        val other = AppStart.open(OtherHomeDetailActivity::class.java,
            Intent(app, OtherHomeDetailActivity::class.java).putExtra("JUMP_TO_OTHERUSER", "2002"))
        assertTrue(AppStart.waitFor { AppStart.texts(other.window.decorView).containsAll(listOf("Lin Qiao", "Pottery", "Film")) })
        assertTrue(AppStart.waitFor { (AppStart.shown("img_sex") as? ImageView)?.drawable != null })
        row("home_invite_right", "20")
        row("home_invite_right", "8")
        AppStart.click("tv_like_num")
        assertTrue(AppStart.waitFor { liked("“Lin Qiao”共获得：5400个点赞、\n870个收藏") })
        AppStart.click("tv_know")
        assertTrue(AppStart.waitFor { !liked("共获得") })
        AppStart.close()

        AppStart.signIn()
        api.answer("ssm-app/api/app/user/me", """{"baseInfo":{"userId":1001,"nickname":"Tester"},"counter":{"gotLikes":310,"gotFavorites":92},"labels":[]}""")
        AppStart.open(MineHomeActivity::class.java)
        assertNotNull(AppStart.shown("vp2"))
        AppStart.click("tv_like_num")
        assertTrue(AppStart.waitFor { liked("共获得：310个点赞、92个收藏") })
        AppStart.click("tv_edit_info")
        opened(MyEditInfoActivity::class.java)
    }

    private fun liked(text: String) = AppStart.roots().flatMap { AppStart.texts(it) }.any { text in it }

    @Test
    fun anotherUsersMoreSheetBlocksThemAfterTheConfirm() {
        AppStart.signIn()
        api.answer("ssm-app/api/app/user/your", """{"baseInfo":{"userId":2002,"nickname":"Lin Qiao","ssmId":"ssm2002"},""" +
            """"counter":{"followeds":130,"followers":986},"labels":["Pottery","Film"]}""")
        val other = AppStart.open(OtherHomeDetailActivity::class.java,
            Intent(app, OtherHomeDetailActivity::class.java).putExtra("JUMP_TO_OTHERUSER", "2002"))
        assertTrue(AppStart.waitFor { "Pottery" in AppStart.texts(other.window.decorView) })
        AppStart.click("img_more")
        assertTrue(AppStart.shows("ID：ssm2002"))
        AppStart.click("layout_black")
        api.answer("ssm-app/api/app/user/blockStatus", "\"1\"")
        AppStart.click("tv_agree")
        assertTrue(AppStart.waitFor { "你已拉黑对方" in AppStart.texts(other.window.decorView) })
    }

    @Test
    fun formsCheckTheirInputAndTheAddressBookListsItsRows() {
        AppStart.open(MyEditInfoActivity::class.java)
        AppStart.click("ll_nickname")
        AppStart.open(ModifyInfoActivity::class.java, opened(ModifyInfoActivity::class.java))
        (AppStart.shown("et_nickname") as TextView).text = "A"
        AppStart.click("tv_confirm")
        toast("请设置2-8个字符")

        AppStart.open(BindWithDrawTypeActivity::class.java, Intent(app, BindWithDrawTypeActivity::class.java).putExtra("key_withdraw_channel_type", 1))
        AppStart.click("tv_sure")
        toast("请输入支付宝账号")

        AppStart.open(InviteCodeActivity::class.java, Intent(app, InviteCodeActivity::class.java).putExtra("key", "1"))
        assertTrue(!AppStart.shown("invite_submit")!!.isEnabled) // an empty code cannot be bound
        (AppStart.shown("et_input_code") as TextView).text = "INV2002"
        AppStart.click("invite_submit")
        toast("绑定成功")

        api.answer("ssm-app/api/app/user/userAddressList", """[{"id":7,"province":"浙江省","city":"杭州市","district":"西湖区","address":"1 West Lake Rd",""" +
            """"mobile":"13800138000","addressName":"Zhang San","defaultIf":1},{"id":8,"province":"江苏省","city":"苏州市","district":"姑苏区",""" +
            """"address":"18 Pingjiang Rd","mobile":"13900139000","addressName":"Li Si","defaultIf":0}]""")
        AppStart.open(MyAddressActivity::class.java)
        rows("rv_address", 2)
    }
}
