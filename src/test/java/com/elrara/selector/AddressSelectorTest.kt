package com.elrara.selector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.module.StandIn
import com.elrara.dialog.DialogAddAddressBottom
import com.elrara.dialog.repo.AddressRepository
import com.kongzue.dialogx.DialogX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The region picker the address dialogs open: province -> city -> county, back by tabs, preselection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class AddressSelectorTest {
    @get:Rule val standIn = StandIn()
    private val tree = listOf(
        AddressItem(1, "Zhejiang", true, listOf(AddressItem(11, "Hangzhou", true, listOf(AddressItem(111, "Xihu"), AddressItem(112, "Binjiang"))))),
        AddressItem(2, "Jiangsu", true, listOf(AddressItem(21, "Nanjing", true, listOf(AddressItem(211, "Gulou"))), AddressItem(22, "Suzhou"))),
    )
    private val picked = mutableListOf<List<String?>>()
    private val dialog = AddressSelectorHelper.getAddressSelector(BaseApplication.application, tree) { p, c, d ->
        picked += listOf(p?.name, c?.name, d?.name)
    }.apply { show() }
    private val root = (dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as LinearLayout
    private val list = root.getChildAt(2) as ListView
    private val tabs = (root.getChildAt(1) as LinearLayout).let { bar -> List(bar.childCount) { bar.getChildAt(it) as TextView } }

    private fun rows() = List(list.adapter.count) { (list.adapter.getItem(it) as AddressItem).name }
    private fun pick(i: Int) = list.performItemClick(null, i, i.toLong())
    private fun shownTabs() = tabs.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    @Test
    fun picksDownToCountyAndBackByTab() {
        assertEquals(listOf("Zhejiang", "Jiangsu"), rows())
        pick(0)
        assertEquals(listOf("Hangzhou"), rows())
        pick(0)
        pick(1)
        assertEquals(listOf(listOf("Zhejiang", "Hangzhou", "Binjiang")), picked)
        assertEquals(listOf("Zhejiang", "Hangzhou", "Binjiang"), shownTabs())

        tabs[0].performClick()
        pick(1)
        assertEquals(listOf("Jiangsu", "请选择"), shownTabs())
        assertEquals(listOf("Nanjing", "Suzhou"), rows())
        pick(1)
        assertEquals(listOf("Jiangsu", "Suzhou", null), picked.last())
    }

    @Test
    fun opensOnAGivenCounty() {
        dialog.select(211)
        assertEquals(listOf("Jiangsu", "Nanjing", "Gulou"), shownTabs())
        assertEquals(listOf("Gulou"), rows())
    }

    @Test
    fun pastedAddressIsSavedWithTheAreaCodeOfItsNames() {
        standIn.answer("ssm-app/api/app/area/getAllAreasTree", """[{"id":33,"name":"浙江省","hasChild":true,"children":[{"id":3301,"name":"杭州市","hasChild":true,"children":[{"id":330106,"name":"西湖区"}]}]}]""")
        AddressRepository.addressItem.clear()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogX.init(screen)
        var saved = false
        DialogAddAddressBottom(screen, screen.window.decorView) { saved = true }.show(screen)
        shadowOf(Looper.getMainLooper()).idle()
        fun <T : View> view(id: Int) = screen.window.decorView.findViewById<T>(id)
        view<EditText>(R.id.et_paste).setText("张三 13800138000 浙江省杭州市西湖区文三路1号")
        view<View>(R.id.tv_identify).performClick()
        standIn.waitFor { AddressRepository.addressItem.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        val sent = standIn.sent {
            view<View>(R.id.tv_sure).performClick()
            standIn.waitFor { saved }
        }
        assertTrue(sent, sent.contains("\"district\":\"西湖区\"") && sent.contains("\"areaCode\":330106"))
    }
}
