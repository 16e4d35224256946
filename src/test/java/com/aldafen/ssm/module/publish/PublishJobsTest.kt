/*
 * Walks PublishViewModel's record state machine and its camera options with no network and no
 * camera. The record test shows that each request is ignored unless the current state allows it,
 * and that an error resets to Idle after a delay on the main looper. The camera test builds a
 * CameraXManager on a bare activity; with no camera found, the resolution list stays empty and SD
 * is chosen.
 */
package com.aldafen.ssm.module.publish

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.lib.media.CameraXManager
import com.aldafen.ssm.lib.media.camera.VideoResolution
import com.aldafen.ssm.module.publish.bean.RecordState
import com.aldafen.ssm.module.publish.vm.PublishViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The publish screen's camera and record states through PublishViewModel; CameraX here finds no camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class PublishJobsTest {
    /**
     * A plain field; JUnit creates a new test instance for each test, so each test gets a fresh
     * view model.
     */
    private val vm = PublishViewModel()

    @Test
    fun recordingMovesOnlyAlongItsStatesAndAnErrorReturnsToIdle() {
        vm.requestStartRecording()
        assertEquals(RecordState.Preparing, vm.recordState.value)
        // Stop is ignored while Preparing; only onRecordingRealStart moves the state to Recording.
        vm.requestStopRecording()
        assertEquals(RecordState.Preparing, vm.recordState.value)
        vm.onRecordingRealStart()
        assertTrue(vm.recordState.value is RecordState.Recording)
        vm.requestStopRecording()
        assertEquals(RecordState.Saving, vm.recordState.value)
        // Delete is ignored while Saving.
        vm.deleteVideo()
        assertEquals(RecordState.Saving, vm.recordState.value)
        val file = File("v.mp4")
        vm.onRecordingSaved(file)
        assertEquals(file, (vm.recordState.value as RecordState.Finished).file)
        vm.confirmVideo()
        assertEquals(RecordState.Confirm, vm.recordState.value)

        // onError replaces Confirm with an Error that carries the message.
        vm.onError("Camera not started")
        assertEquals(RecordState.Error("Camera not started"), vm.recordState.value)
        // Idling the main looper two seconds ahead runs the delayed reset to Idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(RecordState.Idle, vm.recordState.value)
    }

    @Test
    fun withoutACameraTheResolutionFallsBackToSdAndTheLensToggles() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        vm.refreshSupportedResolutions(CameraXManager(activity, activity, PreviewView(activity)))
        assertEquals(VideoResolution.SD, vm.uiState.value.currentResolution)
        assertEquals(emptyList<VideoResolution>(), vm.uiState.value.supportedResolutions)
        // Each switch flips lensFacing, first to 0, then back to 1.
        vm.switchCamera()
        assertEquals(0, vm.uiState.value.lensFacing)
        vm.switchCamera()
        assertEquals(1, vm.uiState.value.lensFacing)
    }
}
