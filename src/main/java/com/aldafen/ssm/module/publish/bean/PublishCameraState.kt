/*
 * Immutable snapshot of camera screen state, as a data class that can be copied with changed
 * fields.
 */
package com.aldafen.ssm.module.publish.bean

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.aldafen.ssm.lib.media.camera.VideoResolution

/**
 * The defaults describe a fresh screen: back lens, flash off, not recording, zero duration, HD
 * resolution and no thumbnails.
 */
data class PublishCameraState(
    val lensFacing: Int = CameraSelector.LENS_FACING_BACK,
    val flashMode: Int = ImageCapture.FLASH_MODE_OFF,
    val isRecording: Boolean = false,
    val recordingDuration: Long = 0L,

    val supportedResolutions: List<VideoResolution> = emptyList(),
    val currentResolution: VideoResolution = VideoResolution.HD,
    //最新一帧缩略图
    val latestVideoUri: Uri? = null,
    //最新一张图封面如果存在
    val latestImageUri: Uri? = null
)
