package com.aldafen.ssm.common.dialog

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.databinding.CommonAddressEditBottomDialogBinding
import com.aldafen.ssm.common.ui.dialog.CommonAddressEditBottomDialog
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.module.dialog.DialogBuyVideo
import com.aldafen.ssm.module.home.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The shared dialogs of the common layer, each shown on a screen as its callers do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class CommonDialogJobsTest {
    private val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java)
        .also { it.get().setTheme(com.aldafen.ssm.base.R.style.Default_Theme) }.setup().get()
    private val fm get() = activity.supportFragmentManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    private fun DialogFragment.view(id: Int): TextView = requireDialog().findViewById(id)

    @Test
    fun confirmDialogRunsConfirmAndCloses() {
        var confirmed = false
        val dialog = CommonConfirmDialog("Delete?", confirmCallback = { confirmed = true })
        dialog.show(fm)
        idle()
        assertEquals(View.GONE, dialog.view(R.id.tv_content).visibility)
        dialog.view(R.id.tv_agree).performClick()
        idle()
        assertTrue(confirmed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun confirmDialogKeepsItsTextsWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.aldafen.ssm.base.R.style.Default_Theme) }.setup()
        CommonConfirmDialog("Delete?", "Gone for good", "Keep", "Delete").show(screen.get().supportFragmentManager)
        idle()
        screen.recreate()
        idle()
        val dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<CommonConfirmDialog>().single()
        assertEquals(listOf("Delete?", "Gone for good", "Keep", "Delete"),
            listOf(R.id.tv_title, R.id.tv_content, R.id.tv_disagree, R.id.tv_agree).map { dialog.view(it).text.toString() })
        dialog.view(R.id.tv_agree).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun tipsDialogConfirms() {
        var confirmed = false
        val dialog = TipsCommonDialog.show(fm, "Tip", "Body", "OK") { confirmed = true }
        idle()
        assertEquals("Body", dialog.view(R.id.tvContent).text.toString())
        dialog.view(R.id.btnConfirm).performClick()
        idle()
        assertTrue(confirmed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun tipsDialogKeepsItsTextsWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.aldafen.ssm.base.R.style.Default_Theme) }.setup()
        TipsCommonDialog.show(screen.get().supportFragmentManager, "Tip", "Body", "OK")
        idle()
        screen.recreate()
        idle()
        val dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<TipsCommonDialog>().single()
        assertEquals("Body", dialog.view(R.id.tvContent).text.toString())
        dialog.view(R.id.btnConfirm).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun unfollowAsksFirst() {
        var unfollowed = false
        val dialog = DialogFollow(activity) { unfollowed = true }.apply { show() }
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(unfollowed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingShowsOnceAndHideWins() {
        activity.showLoading()
        idle()
        activity.showLoading()
        idle()
        assertEquals(1, fm.fragments.count { it is LoadingDialog })
        activity.hideLoading()
        idle()
        assertNull(fm.findFragmentByTag(LoadingDialog.TAG))

        activity.showLoading()
        activity.hideLoading()
        idle()
        assertNull(fm.findFragmentByTag(LoadingDialog.TAG))
    }

    @Test
    fun addressFormSavesOnlyAValidAddress() {
        val saved = mutableListOf<AddressRequest>()
        var areaAsked = 0
        val dialog = CommonAddressEditBottomDialog(
            activity, activity.window.decorView,
            addressResolver = { ApiResult.Error(-1, "") },
            onSelectArea = { done, code -> areaAsked = code; done("Zhejiang", "Hangzhou", "Xihu", 111) },
            onSave = { _, address -> saved += address },
        )
        dialog.show(fm)
        idle()
        val form = CommonAddressEditBottomDialogBinding.bind(dialog.requireView())
        form.etName.setText("Ann")
        form.etPhone.setText("12345")
        form.etAddress.setText("1 Lake Rd")
        form.etArea.performClick()
        assertEquals(-1, areaAsked)
        assertTrue(form.tvSure.isSelected)
        form.tvSure.performClick()
        idle()
        assertTrue(saved.isEmpty())

        form.etPhone.setText("13800138000")
        form.tvSure.performClick()
        val address = saved.single()
        assertEquals(listOf("Zhejiang", "Hangzhou", "Xihu", 111, "13800138000", "Ann"),
            listOf(address.province, address.city, address.district, address.areaCode, address.mobile, address.addressName))
    }

    @Test
    fun addressFormKeepsTheEditedAddressWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.aldafen.ssm.base.R.style.Default_Theme) }.setup()
        CommonAddressEditBottomDialog(
            screen.get(), screen.get().window.decorView,
            AddressRequest(7, "Zhejiang", "Hangzhou", "Xihu", "1 Lake Rd", "13800138000", "Ann", 0, 111), isUpdate = true,
            addressResolver = { ApiResult.Error(-1, "") },
            onSelectArea = { _, _ -> },
            onSave = { _, _ -> },
        ).show(screen.get().supportFragmentManager)
        idle()
        screen.recreate()
        idle()
        val dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<CommonAddressEditBottomDialog>().single()
        val form = CommonAddressEditBottomDialogBinding.bind(dialog.requireView())
        assertEquals(listOf("修改地址", "Ann", "1 Lake Rd"), listOf(form.tvTitle, form.etName, form.etAddress).map { it.text.toString() })
        form.ivClose.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aPaymentDialogSitsInTheMiddle() {
        val dialog = DialogBuyVideo(activity) { }.apply { show() }
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.window!!.attributes.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
    }

    @Test
    fun closingTheShareSheetTellsItsHostOnce() {
        var hidden = 0
        val share = ShareDialog(activity, "video", "9", 1, "", "t", "x", 0, false, callback = { })
        share.dialogInvisibleListener = object : ShareDialog.DialogInvisibleListener {
            override fun invisible() { hidden++ }
        }
        share.show()
        idle()
        activity.window.decorView.findViewById<View>(R.id.img_close).performClick()
        idle()
        assertEquals(1, hidden)
    }

    @Test
    fun shareSheetOffersRepostOfItsMediaOnly() {
        val picked = mutableListOf<Int>()
        ShareDialog(activity, "video", "9", 1, "", "t", "x", 0, false, isRepostVideo = true, isRepostImage = true,
            hasVideo = true, callback = { picked += it }).show()
        idle()
        val root = activity.window.decorView
        assertEquals(View.GONE, root.findViewById<View>(R.id.imageLayout).visibility)
        assertFalse(root.findViewById<View>(R.id.iv_qr_code).isShown)
        root.findViewById<View>(R.id.videoLayout).apply { assertEquals(View.VISIBLE, visibility)
            assertEquals(listOf("站内视频"), AppStart.texts(this)) }.performClick()
        idle()
        assertEquals(listOf(ShareDialog.ShareChannelEnum.ShareAppVideo.code), picked)
        assertNull(activity.window.decorView.findViewById(R.id.videoLayout))
    }
}
