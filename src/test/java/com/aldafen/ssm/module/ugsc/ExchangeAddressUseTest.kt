package com.aldafen.ssm.module.ugsc

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.module.StandIn
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The gift exchange sheet's address: pick another saved one, or add one when none is saved; 兑换 posts it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"], qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class ExchangeAddressUseTest {
    @get:Rule
    val api = StandIn()
    private val app get() = RuntimeEnvironment.getApplication()
    private val list = "ssm-app/api/app/user/userAddressList"
    private fun address(id: Int, name: String, phone: String, city: String, street: String, default: Int) =
        """{"id":$id,"province":"省","city":"$city","district":"区","address":"$street","mobile":"$phone","addressName":"$name","defaultIf":$default}"""
    private fun onScreen(v: View?) = v != null && v.getGlobalVisibleRect(Rect())
    private fun rows(id: String) = (AppStart.shown(id) as? RecyclerView)?.adapter?.itemCount ?: -1

    @Before
    fun start() { AppStart.boot() }

    @After
    fun end() = AppStart.close()

    /** The invite page with two gifts (no address of their own), the Silk scarf's exchange sheet open. */
    private fun openSheet() {
        val gift = { id: Int, name: String, coin: Int -> """{"id":$id,"type":1,"name":"$name","url":"","number":"1","ssmCoin":$coin,"status":0,"remark":""}""" }
        api.answer("ssm-app/api/app/invite-activity/info", javaClass.getResource("/ugsc/invite-info.json")!!.readText())
        api.answer("ssm-app/api/app/invite-activity/exchange-award", "[${gift(1, "Tea set", 100)},${gift(2, "Silk scarf", 200)}]")
        AppStart.open(InviteMemberActivity::class.java, Intent(app, InviteMemberActivity::class.java).putExtra("key", """{"postId":501}"""))
        assertTrue(AppStart.waitFor { rows("rv_show_good") == 3 })
        (AppStart.shown("rv_show_good") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(AppStart.waitFor { (AppStart.shown("tv_ssmcoin") as? TextView)?.text == "需200柴门币" })
    }

    /** 兑换 on the sheet: the exchange call it sends. */
    private fun exchange(): String {
        AppStart.later()
        return api.sent { AppStart.tap(AppStart.shown("tv_publish")!!); AppStart.waitFor { "兑换成功" in AppStart.toasts() } }
    }

    @Test
    fun theAddressRowOpensTheSavedAddressesAndThePickedOneIsExchanged() {
        api.answer(list, "[${address(7, "Zhang San", "13800138000", "杭州市", "1 West Lake Rd", 1)},${address(8, "Li Si", "13900139000", "苏州市", "18 Pingjiang Rd", 0)}]")
        openSheet()
        assertTrue(AppStart.waitFor { AppStart.shows("Zhang San 13800138000") })
        AppStart.tap(AppStart.views(AppStart.shown("rv_address")!!).first { (it as? TextView)?.text == "杭州市" })

        // The address dialog's list step: both saved addresses on the screen, the form hidden.
        assertTrue(AppStart.waitFor { rows("rv_address") == 2 && AppStart.shown("sc_address") == null })
        val picker = AppStart.shown("rv_address") as RecyclerView
        val second = picker.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(listOf("Zhang San 13800138000", "Li Si 13900139000").all { name -> AppStart.views(picker).any { (it as? TextView)?.text == name && onScreen(it) } })
        second.findViewById<View>(R.id.tv_bg).performClick()

        // The dialog closes and the sheet holds the picked address.
        assertTrue(AppStart.waitFor { AppStart.shown("sc_address") == null && "Li Si 13900139000" in AppStart.texts(AppStart.shown("rv_address")!!) && rows("rv_address") == 1 })
        val sent = exchange()
        assertTrue(sent, "invite-activity/exchange {\"awardId\":2,\"ssmCoin\":200,\"mobile\":\"13900139000\",\"addressName\":\"Li Si\",\"address\":\"18 Pingjiang Rd\"" in sent)
    }

    @Test
    fun withNoSavedAddressTheWordedRowOpensTheFormAndTheAddedAddressIsExchanged() {
        openSheet()
        AppStart.later()
        AppStart.tap(AppStart.shown("tv_publish")!!)
        assertTrue(AppStart.waitFor { "请输入地址" in AppStart.toasts() })
        // The empty row says 添加地址; the sheet's own 添加地址 / 输入地址 texts, which nothing listens to, are not shown.
        assertEquals(null, AppStart.shown("tv_add_address"))
        assertEquals(null, AppStart.shown("tv_input_address"))
        val row = AppStart.views(AppStart.shown("rv_address")!!).first { (it as? TextView)?.text == "添加地址" }
        assertTrue(onScreen(row))
        AppStart.later()
        AppStart.tap(row)

        // The form step: the four fields with their hints, on the screen, and 提交.
        assertTrue(AppStart.waitFor { onScreen(AppStart.shown("sc_address")) })
        val fields = listOf("et_city", "et_detail", "et_name", "et_phone").map { AppStart.shown(it) as TextView }
        assertTrue(fields.all { onScreen(it) })
        assertTrue(listOf("所在地区", "详细地址", "姓名", "手机号").zip(fields).all { (word, field) -> word in field.hint.toString() })
        AppStart.route(app) { AppStart.tap(fields[0]) }
        (AppStart.views(AppStart.shown("rv_province")!!).first { (it as? TextView)?.text == "河北省" }.parent as View).performClick()
        assertTrue(AppStart.waitFor { AppStart.shown("rv_city")?.let { "唐山市" in AppStart.texts(it) } == true })
        (AppStart.views(AppStart.shown("rv_city")!!).first { (it as? TextView)?.text == "唐山市" }.parent as View).performClick()
        AppStart.click("tv_select_btn")
        assertTrue(AppStart.waitFor { "唐山市" in fields[0].text })
        fields[1].text = "8 Xinhua Rd"; fields[2].text = "Wang Wu"; fields[3].text = "13700137000"

        // The server lists the new address once it is added.
        api.answer(list, "[${address(9, "Wang Wu", "13700137000", "唐山市", "8 Xinhua Rd", 0)}]")
        val added = api.sent { AppStart.click("tv_publish"); AppStart.waitFor { rows("rv_address") == 1 && AppStart.shown("sc_address") == null } }
        assertTrue(added, "user/v1/userAddress {\"province\":\"河北省\",\"city\":\"唐山市\",\"district\":\"\",\"address\":\"8 Xinhua Rd\",\"mobile\":\"13700137000\",\"addressName\":\"Wang Wu\"" in added)
        (AppStart.shown("rv_address") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_bg).performClick()

        assertTrue(AppStart.waitFor { AppStart.shown("sc_address") == null && "Wang Wu 13700137000" in AppStart.texts(AppStart.shown("rv_address")!!) })
        val sent = exchange()
        assertTrue(sent, "invite-activity/exchange {\"awardId\":2,\"ssmCoin\":200,\"mobile\":\"13700137000\",\"addressName\":\"Wang Wu\",\"address\":\"8 Xinhua Rd\"" in sent)
    }
}
