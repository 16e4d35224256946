package com.aldafen.ssm.lib.media

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.aldafen.ssm.lib.media.camera.VideoResolution
import java.io.File

/**
 * Binds preview, photo and video capture of the chosen lens to the lifecycle; photos and videos go
 * into the app's files directory.
 */
class CameraXManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView
) {
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    private val executor = ContextCompat.getMainExecutor(context)
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var recording: Recording? = null
    private var resolution = VideoResolution.HD

    private fun selector() = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    fun startCamera() {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val provider = future.get()
            cameraProvider = provider
            bindUseCases(provider)
        }, executor)
    }

    private fun bindUseCases(provider: ProcessCameraProvider) {
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        val imageCapture = ImageCapture.Builder().build()
        val recorder = Recorder.Builder().setQualitySelector(QualitySelector.from(resolution.quality)).build()
        val videoCapture = VideoCapture.withOutput(recorder)
        this.preview = preview
        this.imageCapture = imageCapture
        this.videoCapture = videoCapture
        provider.unbindAll()
        try {
            provider.bindToLifecycle(lifecycleOwner, selector(), preview, imageCapture, videoCapture)
        } catch (e: Exception) {
            Log.e(TAG, "bind camera failed", e)
        }
    }

    fun pausePreview() {
        preview?.let { cameraProvider?.unbind(it) }
    }

    fun unbindAll() {
        cameraProvider?.unbindAll()
    }

    fun getSupportedResolutions(): List<VideoResolution> {
        val provider = cameraProvider ?: return emptyList()
        val info = selector().filter(provider.availableCameraInfos).firstOrNull() ?: return emptyList()
        return QualitySelector.getSupportedQualities(info).mapNotNull { VideoResolution.fromQuality(it) }
    }

    /** Takes effect on the next startCamera(): a recorder's quality is fixed once built. */
    fun updateResolution(res: VideoResolution) {
        resolution = res
    }

    fun startRecordVideo(onStart: () -> Unit, onFinish: (File?, String?) -> Unit) {
        val capture = videoCapture ?: return onFinish(null, "Camera not started")
        val file = newFile("VID_", ".mp4")
        var pending = capture.output.prepareRecording(context, FileOutputOptions.Builder(file).build())
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        ) pending = pending.withAudioEnabled()
        var current: Recording? = null
        current = pending.start(executor) { event ->
            when (event) {
                is VideoRecordEvent.Start -> onStart()
                is VideoRecordEvent.Finalize -> {
                    if (recording === current) recording = null
                    if (event.hasError()) {
                        file.delete()
                        onFinish(null, event.cause?.message)
                    } else {
                        onFinish(file, null)
                    }
                }
            }
        }
        recording = current
    }

    fun stopRecordVideo() {
        recording?.stop()
        recording = null
    }

    fun takePhoto(callback: (Boolean, String?) -> Unit) {
        val capture = imageCapture ?: return callback(false, null)
        val file = newFile("IMG_", ".jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(), executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    callback(true, file.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "take photo failed", exception)
                    callback(false, null)
                }
            })
    }

    private fun newFile(prefix: String, suffix: String): File {
        val dir = File(context.filesDir, "camera").apply { mkdirs() }
        return File(dir, prefix + System.currentTimeMillis() + suffix)
    }

    private companion object {
        const val TAG = "CameraXManager"
    }
}
