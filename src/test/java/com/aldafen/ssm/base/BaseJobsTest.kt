package com.aldafen.ssm.base

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aldafen.ssm.base.ktx.debounceFlow
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.upgrade.UpgradeAppManager
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.bean.AppUpgradeInfo
import com.aldafen.ssm.base.utils.media.preview.download.DownloadCallback
import com.aldafen.ssm.base.utils.media.preview.download.DownloadFileDescriptor
import com.aldafen.ssm.base.utils.media.preview.download.DownloadResponse
import com.aldafen.ssm.base.utils.media.preview.download.DownloadService
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Vector

/**
 * The jobs of base, run by the real BaseApplication: upgrade prompt, loading box, download service.
 * Instrumenting BaseApplication lets Robolectric skip its System.loadLibrary of the absent OAID library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class BaseJobsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun launch() = Robolectric.buildActivity(FragmentActivity::class.java)
        .also { it.get().setTheme(R.style.Default_Theme) }.setup()

    private fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun appTracksResumedActivity() {
        val controller = launch()
        val activity = controller.get()
        assertSame(activity, ActivityStackManager.getCurrentActivity())
        assertSame(activity, UpgradeAppManager.getInstance().activityWR?.get())
        controller.pause().stop().destroy()
        assertTrue(ActivityStackManager.activityStack.none { it.get() === activity })
    }

    @Test
    fun forcedUpgradeHasNoWayOut() {
        launch()
        UpgradeAppManager.getInstance().showUpgrade(AppUpgradeInfo(forceUpdate = true, releaseNotes = "2.0"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.view<View>(R.id.img_close).visibility)
        assertEquals("2.0", dialog.view<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun optionalUpgradeSkipsAndShowsDownload() {
        val activity = launch().get()
        var result = -1
        UpgradeAppManager.getInstance().showUpgrade(activity, AppUpgradeInfo(forceUpdate = false)) { result = it }
        val dialog = ShadowDialog.getLatestDialog()
        val button = dialog.view<TextView>(R.id.upgrade_now)
        UpgradeAppManager.getInstance().upgradeDialog!!.updateDownloadingProgress(1, 40)
        assertEquals("下载中40%", button.text)
        assertFalse(button.isEnabled)
        UpgradeAppManager.getInstance().upgradeDialog!!.updateDownloadingProgress(1, 100)
        assertEquals("立即安装", button.text)
        assertTrue(button.isEnabled)

        dialog.view<View>(R.id.img_close).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertEquals(UpgradeAppManager.UPDATE_SKIP, result)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingPercentOnlyMovesForward() {
        val loading = LoadingDialog(launch().get())
        loading.show()
        val dialog = ShadowDialog.getLatestDialog()
        val bar = dialog.view<ProgressBar>(R.id.iv_progress)
        assertEquals(View.GONE, bar.visibility)
        loading.setProgress(40)
        loading.setProgress(30)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.tv_download).visibility)
        assertEquals(40, bar.progress)
        loading.dismiss()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingClosesWhileActivityFinishes() {
        val activity = launch().get()
        val loading = LoadingDialog(activity)
        loading.show()
        val dialog = ShadowDialog.getLatestDialog()
        activity.finish()
        loading.dismiss()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun downloadServiceSavesImage() {
        val src = tmp.newFile("src.png").apply { writeText("image bytes") }
        val dest = tmp.newFolder()
        val events = Vector<String>()
        val app = BaseApplication.application
        DownloadService.downloadImage(app, DownloadFileDescriptor(src.path, dest.path, "a.png", null), object : DownloadCallback {
            override fun onStart(d: DownloadFileDescriptor) { events += "start" }
            override fun onProgress(d: DownloadFileDescriptor, progress: Long, total: Long) {}
            override fun onFinish(d: DownloadFileDescriptor) { events += "finish" }
            override fun onFail(d: DownloadFileDescriptor, r: DownloadResponse) { events += "fail ${r.exception}" }
        })
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (events.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("start", "finish"), events)
        assertEquals("image bytes", File(dest, "a.png").readText())
    }

    @Test
    fun debounceFlowPassesOnlyTheLastOfAQuickRun() = runBlocking {
        assertEquals(listOf(1, 3), flowOf(1, 2, 3).debounceFlow(300).toList())
    }
}
