package com.aldafen.ssm.module.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.my.activity.AboutActivity
import com.aldafen.ssm.module.my.activity.ErrorPostActivity
import com.aldafen.ssm.module.my.activity.MyAddressActivity
import com.aldafen.ssm.module.my.activity.MyAccountSecurityActivity
import com.aldafen.ssm.module.my.activity.MySettingsActivity
import com.aldafen.ssm.module.my.activity.SuggestionActivity
import com.aldafen.ssm.module.my.activity.SuggestionDetailActivity
import com.aldafen.ssm.module.my.activity.UserAgreementActivity
import com.aldafen.ssm.module.my.activity.home.MineHomeActivity
import com.aldafen.ssm.module.my.activity.MyEditInfoActivity
import com.aldafen.ssm.module.my.activity.QuickActionActivity
import com.aldafen.ssm.module.my.activity.history.MyViewHistoryActivity
import com.aldafen.ssm.module.my.activity.interact.InteractActivity
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.route.navigator.MyNavigator
import com.hjq.bar.TitleBar
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionEditActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionManageActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageReeditedActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageListActivity
import com.aldafen.ssm.module.my.activity.wallet.BindWithDrawTypeActivity
import com.aldafen.ssm.module.my.activity.wallet.MyIncomeActivity
import com.aldafen.ssm.module.my.activity.wallet.RechargeRecordActivity
import com.aldafen.ssm.module.my.activity.wallet.RefundApplyActivity
import com.aldafen.ssm.module.my.activity.wallet.WithDrawRecordActivity
import com.aldafen.ssm.module.my.activity.wallet.bank.BankCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** More of the "my" area's screens, opened as their callers open them, on the recorded answers (2-3 items a list). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
@LazyApplication(LazyLoad.ON)
class MyScreensUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.boot()
        api.answers(answers)
    }

    @After
    fun end() = AppStart.close()

    private val answers = "/com/aldafen/ssm/module/my/api"

    private fun shows(screen: Activity, vararg words: String) =
        assertTrue(words.joinToString(), AppStart.waitFor { AppStart.texts(screen.window.decorView).let { t -> words.all { w -> t.any { it.contains(w) } } } })

    @Test
    fun signedInMyPageShowsTheProfileWithItsIntroduction() {
        AppStart.signIn()
        val mine = AppStart.open(MineHomeActivity::class.java)
        shows(mine, "Tester", "Walking the old town at dusk")
    }

    @Test
    fun settingsRowsOpenAccountSecurityAgreementsAndAbout() {
        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("tv_setting_account_security")
        AppStart.open(MyAccountSecurityActivity::class.java, opened(MyAccountSecurityActivity::class.java))
        assertTrue(AppStart.waitFor { AppStart.shown("my_account_bind_wx")?.isSelected == true })
        AppStart.click("my_account_bind_wx")
        AppStart.click("tv_agree")
        toast("微信已解除绑定")
        AppStart.close()

        AppStart.open(MySettingsActivity::class.java)
        AppStart.click("tv_setting_agreement")
        AppStart.open(UserAgreementActivity::class.java, opened(UserAgreementActivity::class.java))
        AppStart.click("tv_setting_privacy")
        val browser = AppStart.started(app)!!
        assertTrue(browser.component!!.className.endsWith("BrowserActivity"))
        assertTrue(browser.getStringExtra("url")!!.endsWith("privacyPolicy.html"))

        AppStart.click("tv_setting_about_us")
        shows(AppStart.open(AboutActivity::class.java, opened(AboutActivity::class.java)), "柴门小童")
    }

    @Test
    fun walletRecordsAndAccountsListTheirRowsAndARechargeCanBeRefunded() {
        AppStart.open(WithDrawRecordActivity::class.java, Intent(app, WithDrawRecordActivity::class.java).putExtra("key_record_withdraw_type", 1))
        rows("rv_record", 2)

        AppStart.open(BankCardActivity::class.java, Intent(app, BankCardActivity::class.java).putExtra("key_withdraw_channel_type", 1))
        rows("rv", 2)
        assertNull(AppStart.shown("tv_agree")) // the delete dialog's words are not the screen's
        AppStart.click("tv_add_bank")
        opened(BindWithDrawTypeActivity::class.java)
        AppStart.close()

        AppStart.open(MyIncomeActivity::class.java, Intent(app, MyIncomeActivity::class.java).putExtra("type", "LIVE_INCOME")
            .putExtra("title", "Live income").putExtra("subTitle", "Culture").putExtra("amount", "88.00").putExtra("withdrawType", 0))
        rows("rv_wallet", 2)

        AppStart.open(RechargeRecordActivity::class.java)
        rows("rv_record", 2)
        row("rv_record", "ALIPAY充值30.00").findViewById<View>(R.id.ll_recharge_status).performClick()
        assertEquals("30.00", (AppStart.shown("tv_amount") as TextView).text.toString())
        assertTrue("退款金额" in AppStart.texts(AppStart.shown("tv_amount")!!.rootView))
        (AppStart.shown("et_input_amount") as TextView).text = "Paid twice"
        api.answer("ssm-pay/api/pay/order/my-recharge/detail", """{"rechargeDetailList":[{"id":801,"amount":"30.00","payChannel":"ALIPAY",""" +
            """"ssmCoin":"300","refundAmount":"30.00","refundCoinDeduction":"300","status":"REFUND_SUCCESS","payTime":"2026-11-30 20:11:00"}],"refundSwitch":true}""")
        AppStart.click("tv_apply")
        row("rv_record", "已退单").findViewById<View>(R.id.ll_recharge_status).performClick()
        assertTrue(AppStart.shows("¥30.00"))
        assertTrue(AppStart.shows("退款金额"))
    }

    @Test
    fun emptyBankCardFormNamesEachFieldAndAsksForTheCardNumberFirst() {
        val form = AppStart.open(BindWithDrawTypeActivity::class.java, Intent(app, BindWithDrawTypeActivity::class.java).putExtra("key_withdraw_channel_type", 0))
        for ((id, word) in listOf("et_name" to "姓名", "et_id_card" to "身份证号", "et_bank_card" to "请输入您的银行卡号",
                "et_bank_name" to "请输入银行开户行", "et_bank_phone" to "请输入银行卡预留手机号")) {
            val field = AppStart.shown(id) as TextView
            assertEquals(word, field.hint.toString())
            assertEquals(id, form.window.decorView.width, field.width)
        }
        AppStart.click("tv_sure")
        toast("请输入您的银行卡号")
    }

    @Test
    fun settingTheSecondAddressAsDefaultMovesTheMarkToIt() {
        AppStart.open(MyAddressActivity::class.java)
        fun marked(street: String) = row("rv_address", street).let {
            (it.findViewById<ImageView>(R.id.iv_check).drawable.current as GradientDrawable).color!!.defaultColor != Color.TRANSPARENT &&
                it.findViewById<TextView>(R.id.tv_default).currentTextColor == app.getColor(R.color.color_BD9323)
        }
        assertTrue(AppStart.waitFor { marked("1 West Lake Rd") && !marked("18 Pingjiang Rd") })
        row("rv_address", "18 Pingjiang Rd").findViewById<View>(R.id.tv_default).performClick()
        assertTrue(AppStart.waitFor { marked("18 Pingjiang Rd") && !marked("1 West Lake Rd") })
    }

    @Test
    fun myTabQuickActionsOpenInteractionsWithTheLikedPostsAndTheFullList() {
        AppStart.signIn()
        AppStart.open(MineHomeActivity::class.java)
        row("rvQuickActionMenu", "Interaction").performClick()
        shows(AppStart.open(InteractActivity::class.java, opened(InteractActivity::class.java)), "收藏", "评论", "Boats and lanterns", "Stone lanes",
            "Lovely light here", "Where is this?")
        row("rvQuickActionMenu", "全部功能").performClick()
        val all = opened(QuickActionActivity::class.java)
        shows(AppStart.open(QuickActionActivity::class.java, all), "Orders", "Invite", "History")
    }

    @Test
    fun viewHistoryListsTheViewedPostsAndClearAllEmptiesThePageOnScreen() {
        val history = AppStart.open(MyViewHistoryActivity::class.java)
        fun seen() = AppStart.texts(history.window.decorView).count { it == "Boats and lanterns" }
        assertTrue(AppStart.waitFor { seen() > 0 })
        val before = seen()
        history.findViewById<TitleBar>(R.id.titleBar).rightView.performClick()
        assertTrue(AppStart.waitFor { seen() == before - 1 }) // the page on screen is emptied
    }

    @Test
    fun rewardFromAMessageShowsTheGiftItsDeliveryAndAddress() {
        AppStart.route(app) { aRouterJump("/module_my/RewardDetailActivity", "key", "11") }
        for (word in listOf("Tea gift box", "SF Express SF1234567890", "Zhang San  13800138000", "备注：Deliver after 6pm")) assertTrue(word, AppStart.shows(word))
    }

    @Test
    fun collectionManageAddsAPickedWorkAndRenamesTheCollection() {
        AppStart.signIn()
        MyNavigator.toCollectionManage(501, "Trip", 1001, true)
        val manage = AppStart.open(MyVideoImageCollectionManageActivity::class.java, AppStart.started(app))
        AppStart.click("tv_add")
        rows("rc", 2)
        row("rc", "Longjing hills").performClick()
        AppStart.click("tv_selected_sure")
        toast("添加成功")
        AppStart.click("tv_more")
        AppStart.click("tv_rename")
        (AppStart.shown("et_text_input_dialog_content") as TextView).text = "Autumn"
        assertTrue(Color.luminance((AppStart.shown("tv_text_input_dialog_confirm") as TextView).currentTextColor) < 0.5f)
        AppStart.click("tv_text_input_dialog_confirm")
        toast("重命名成功")
        assertEquals("Autumn", manage.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun profileEditingPicksGenderAndLabelsInItsDialogsAndOffersTheAlbum() {
        val edit = AppStart.open(MyEditInfoActivity::class.java)
        fun shown(word: String) = AppStart.waitFor { AppStart.texts(edit.window.decorView).any { word in it } }
        api.answer("ssm-app/api/app/user/detail", javaClass.getResource("$answers/ssm-app/api/app/user/detail.json")!!.readText().replace("\"gender\":\"1\"", "\"gender\":\"女\""))
        AppStart.click("ll_sex")
        AppStart.click("tv_select1")
        toast("修改成功")
        assertTrue(AppStart.waitFor { (AppStart.shown("tv_sex") as TextView).text == "女" })
        AppStart.click("ll_label")
        (AppStart.shown("et_label") as TextView).text = "Kilns"
        AppStart.click("tv_custom_confirm")
        api.answer("ssm-app/api/app/user/labelsWithType", """[{"type":1,"labelName":"Travel"},{"type":2,"labelName":"Kilns"}]""")
        AppStart.click("tv_confirm")
        assertTrue(shown("Kilns"))
        AppStart.click("img_avatar")
        AppStart.pickerReady()
        AppStart.click("tv_picture")
        assertTrue(AppStart.started(app)!!.component!!.className.contains("PictureSelector"))
    }

    @Test
    fun regionPickerListsTheProvincesAndSendsThePickedProvinceAndCity() {
        val edit = AppStart.open(MyEditInfoActivity::class.java)
        assertTrue(AppStart.waitFor { AppStart.click("ll_location"); AppStart.roots().flatMap(AppStart::views).any { it is NumberPicker && "北京市" in it.displayedValues.orEmpty() } })
        val sent = api.sent {
            AppStart.wheel("江苏省")
            AppStart.wheel("苏州市")
            AppStart.views(AppStart.roots().last()).first { (it as? TextView)?.text == "确定" }.performClick()
            toast("修改成功")
        }
        assertTrue(sent, "\"hometown\":\"江苏省苏州市\"" in sent)
        assertEquals("江苏省苏州市", edit.findViewById<TextView>(R.id.tv_location).text.toString())
    }

    @Test
    fun refundFormAsksForTheApplicantFirst() {
        AppStart.open(RefundApplyActivity::class.java)
        AppStart.click("tv_submit")
        toast("请输入申诉人姓名")
    }

    @Test
    fun refundAmountsWithDecimalsCanBeTypedDigitByDigit() {
        AppStart.open(RefundApplyActivity::class.java)
        val amount = AppStart.shown("et_amount") as EditText
        for (typed in listOf("12.34", "0.5")) {
            amount.setText("")
            typed.forEach { amount.append(it.toString()) }
            assertEquals(typed, amount.text.toString())
        }
    }

    @Test
    fun aRefundApplicationIsSentWithItsUploadedImages() {
        val host = System.getProperty(NetBaseUrlConstant.HOST_SETTING)!!.removeSuffix("/") // the stand-in takes the uploads too
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"accessEndpoint":"$host","bucket":"refunds","targetDir":"/refund","uploadEndpoint":"$host","stsAccessKeyId":"k","stsAccessKeySecret":"s","stsSecurityToken":"t"}""")
        api.answer("ssm-app/api/app/user/underage/applyUnderageConsumeRefund", "true")
        fillRefundForm()
        val calls = api.sent { AppStart.click("tv_submit"); AppStart.waitFor { "申请成功" in AppStart.toasts() } }
        val sent = Regex("POST /ssm-app/api/app/user/underage/applyUnderageConsumeRefund (.*)").find(calls)?.groupValues?.get(1)
        assertTrue(calls + AppStart.toasts(), sent != null && Regex("\"paternityImageList\":\\[\\{[^\\]]*\"url\":\"[^\"]*refund/certificate/").containsMatchIn(sent))
        assertTrue(sent, Regex("\"rechargeImageList\":\\[\\{[^\\]]*\"url\":\"[^\"]*refund/recharge/").containsMatchIn(sent!!))
    }

    @Test
    fun aRefundWhoseUploadVoucherIsRefusedClosesItsWaitDialog() {
        api.answer("ssm-app/api/cpt/oss/getSdkConfig", """{"code":"400","msg":"暂不能上传"}""")
        fillRefundForm()
        AppStart.click("tv_submit")
        assertTrue(AppStart.toasts().toString(), AppStart.waitFor { "暂不能上传" in AppStart.toasts() })
        AppStart.later()
        assertFalse(AppStart.roots().flatMap { AppStart.texts(it) }.any { "提交中" in it })
    }

    private fun fillRefundForm() {
        AppStart.open(RefundApplyActivity::class.java)
        for ((id, text) in listOf("et_name" to "Zhang San", "et_id_num" to "11010519491231002X", "et_mobile" to "13800138000", "et_amount" to "30", "et_reason" to "Paid by my son"))
            (AppStart.shown(id) as TextView).text = text
        for (grid in listOf("rv_certificate", "rv_recharge")) {
            AppStart.pickerReady()
            AppStart.later()
            (AppStart.shown(grid) as RecyclerView).getChildAt(0).performClick()
            val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo.path; mimeType = "image/jpeg" }))
        }
        AppStart.click("cb_agree")
    }

    @Test
    fun aGenderChangeThatCannotReachTheServerSaysSo() {
        System.setProperty(NetBaseUrlConstant.HOST_SETTING, "http://127.0.0.1:9/") // nothing answers there
        val edit = AppStart.open(MyEditInfoActivity::class.java)
        AppStart.idle(1000)
        val shown = AppStart.toasts().size
        AppStart.click("ll_sex")
        AppStart.click("tv_select1")
        assertTrue(AppStart.toasts().toString(), AppStart.waitFor { AppStart.toasts().drop(shown).any { "127.0.0.1:9" in it } })
        assertFalse("修改成功" in AppStart.toasts())
        assertFalse(edit.findViewById<TextView>(R.id.tv_sex).text == "女")
    }

    @Test
    fun worksShowTheirCollectionsAndANewCollectionIsListed() {
        shows(AppStart.open(VideoImageListActivity::class.java, Intent(app, VideoImageListActivity::class.java).putExtra("view_type", "video")),
            "Trip", "Night city")
        AppStart.close()

        AppStart.open(MyVideoImageCollectionEditActivity::class.java, Intent(app, MyVideoImageCollectionEditActivity::class.java).putExtra("view_type", "video"))
        AppStart.click("tv_empty_new_collection")
        (AppStart.shown("et_text_input_dialog_content") as TextView).text = "Autumn walks"
        AppStart.click("tv_text_input_dialog_confirm")
        rows("rc", 3)
        AppStart.close()
    }

    @Test
    fun aCollectionMadeWhileSearchingTheWorksBringsTheCollectionsBack() {
        val works = AppStart.open(VideoImageListActivity::class.java, Intent(app, VideoImageListActivity::class.java).putExtra("view_type", "video"))
        shows(works, "Trip", "Night city")
        (AppStart.shown("et_search") as TextView).text = "Night"
        AppStart.click("tv_custom_confirm")
        api.answer("ssm-app/api/app/collection/list", """[{"id":501,"collectionName":"Trip"},{"id":502,"collectionName":"Tea"},""" +
            """{"id":503,"collectionName":"Night city"},{"id":504,"collectionName":"Autumn walks"}]""")
        AppStart.open(MyVideoImageCollectionEditActivity::class.java, Intent(app, MyVideoImageCollectionEditActivity::class.java).putExtra("view_type", "video"))
        AppStart.click("tv_empty_new_collection")
        (AppStart.shown("et_text_input_dialog_content") as TextView).text = "Autumn walks"
        AppStart.click("tv_text_input_dialog_confirm")
        assertTrue(AppStart.waitFor { AppStart.views(works.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == "Autumn walks" } })
    }

    @Test
    fun ordersOfASignedInUserListTheBoughtEpisodes() {
        AppStart.signIn()
        AppStart.route(app) { aRouterJump("/module_my/MyOrderActivity") } // as DialogBuyVideoSuccess opens it
        for (word in listOf("全部", "Episode pack: Kiln stories", "Episode pack: Tea roads")) assertTrue(word, AppStart.shows(word))
    }

    @Test
    fun reeditedWorkListsItsReeditsUnderThePost() {
        val screen = AppStart.open(MyVideoImageReeditedActivity::class.java, Intent(app, MyVideoImageReeditedActivity::class.java)
            .putExtra("view_type", "video").putExtra("JUMP_TO_POST_ID", 3001)) // as VideoImageFragment opens it
        shows(screen, "原作历史", "二创历史", "Lake at dawn, remixed", "Lanterns, slow version")
    }

    @Test
    fun feedbackDetailLeadsToAFollowUpAndErrorReportCloses() {
        AppStart.open(SuggestionDetailActivity::class.java, Intent(app, SuggestionDetailActivity::class.java)
            .putExtra("url", """{"id":71,"description":"Video stutters when switching tabs","mobile":"13800138000"}"""))
        AppStart.click("tv_submit")
        assertEquals("71", opened(SuggestionActivity::class.java).getStringExtra("feedback_id"))

        val error = AppStart.open(ErrorPostActivity::class.java)
        AppStart.click("tv_other")
        assertTrue(error.isFinishing)
    }
}
