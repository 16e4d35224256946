package com.aldafen.ssm.module.publish

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.lib.media.CameraXManager
import com.aldafen.ssm.app.AppApplication
import com.aldafen.ssm.lib.media.camera.VideoResolution
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.module.publish.activity.PublishActivity
import com.aldafen.ssm.module.publish.bean.RecordState
import com.aldafen.ssm.module.publish.vm.PublishViewModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File
import java.time.Duration

/** The publish screen's camera and record states through PublishViewModel; CameraX here finds no camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class PublishJobsTest {
    private val vm = PublishViewModel()

    @After
    fun end() = AppStart.close()

    /** The device's gallery: its latest image is row 5, its latest video row 7. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED))
                .apply { addRow(arrayOf(if ("video" in uri.path.orEmpty()) 7L else 5L, 1_700_000_000L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun recordingMovesOnlyAlongItsStatesAndAnErrorReturnsToIdle() {
        vm.requestStartRecording()
        assertEquals(RecordState.Preparing, vm.recordState.value)
        vm.requestStopRecording()
        assertEquals(RecordState.Preparing, vm.recordState.value)
        vm.onRecordingRealStart()
        assertTrue(vm.recordState.value is RecordState.Recording)
        vm.requestStopRecording()
        assertEquals(RecordState.Saving, vm.recordState.value)
        vm.deleteVideo()
        assertEquals(RecordState.Saving, vm.recordState.value)
        val file = File("v.mp4")
        vm.onRecordingSaved(file)
        assertEquals(file, (vm.recordState.value as RecordState.Finished).file)
        vm.confirmVideo()
        assertEquals(RecordState.Confirm, vm.recordState.value)

        vm.onError("Camera not started")
        assertEquals(RecordState.Error("Camera not started"), vm.recordState.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RecordState.Idle, vm.recordState.value)
    }

    @Test
    fun withoutACameraTheResolutionFallsBackToSdAndTheLensToggles() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        vm.refreshSupportedResolutions(CameraXManager(activity, activity, PreviewView(activity)))
        assertEquals(VideoResolution.SD, vm.uiState.value.currentResolution)
        assertEquals(emptyList<VideoResolution>(), vm.uiState.value.supportedResolutions)
        vm.switchCamera()
        assertEquals(0, vm.uiState.value.lensFacing)
        vm.switchCamera()
        assertEquals(1, vm.uiState.value.lensFacing)
    }

    @Test
    @Config(application = AppApplication::class)
    @LazyApplication(LazyLoad.ON)
    fun theVideoTabShowsTheLatestVideoAfterTheImageTab() {
        val app = AppStart.boot()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val screen = AppStart.open(PublishActivity::class.java, Intent(app, PublishActivity::class.java).putExtra("key_publish_type", "image"))
        assertTrue(AppStart.waitFor { screen.mViewModel.uiState.value.latestImageUri != null })
        screen.mBinding.tabLayout.getTabAt(0)!!.view.performClick()
        assertTrue(AppStart.waitFor { screen.mViewModel.uiState.value.latestVideoUri == Uri.parse("content://media/external/video/media/7") })
    }
}
