/*
 * Holds the publish camera screen's state in one StateFlow and drives a video recording state
 * machine through a second one. requestStartRecording moves Idle to Preparing, and the UI reports
 * the real start through onRecordingRealStart. That starts a timer loop which republishes
 * Recording about every 100 ms and calls requestStopRecording at the duration cap.
 * requestStopRecording moves to Saving, and onRecordingSaved then publishes Finished. startTime is
 * shared between the timer and onRecordingSaved, so onRecordingRealStart must come before
 * onRecordingSaved. Photo and gallery requests are one-off events, sent through a SharedFlow and a
 * buffered Channel.
 */
package com.aldafen.ssm.module.publish.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.manage.PublishType
import com.aldafen.ssm.lib.media.CameraXManager
import com.aldafen.ssm.lib.media.camera.VideoResolution
import com.aldafen.ssm.lib.media.utils.GalleryUtils
import com.aldafen.ssm.module.publish.bean.PublishAction
import com.aldafen.ssm.module.publish.bean.PublishCameraState
import com.aldafen.ssm.module.publish.bean.RecordState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * 发布界面 ViewModel。
 *
 * 该类负责管理发布界面的业务逻辑，将业务逻辑从界面层中分离出来。
 * 具体职责包括：
 * 1. 管理发布界面的 UI 状态。
 * 2. 管理内容发布界面中各种操作的状态，例如切换摄像头、拍照、录制视频、打开相册等。
 * »摄像头朝向（前置/后置）
 * »最近获取到的媒体库最新图片/视频的Uri
 * »支持的拍摄分辨率列表
 * »当前选中的拍摄分辨率
 * 3. 视频录制与处理
 * »根据录制状态更新状态，包括空闲、准备中、录制中、保存中、完成、删除、确认、错误等。
 * »视频生成成功后，生成文件对象和时长。
 * »通过 onRecordingRealStart 传递摄像头实际已经开始录制
 * »开启(startTimer)和结束(stopTimer)视频录制的计时器
 * 4. 限制最大录制时长
 *
 */
class PublishViewModel : BaseViewModel() {

    /** 发布界面 UI 状态 (StateFlow) */
    private val _uiState = MutableStateFlow(PublishCameraState())
    val uiState: StateFlow<PublishCameraState> = _uiState.asStateFlow()

    // --- Camera State & Actions ---
    /** 录制状态 (StateFlow) */
    private val _recordState = MutableStateFlow<RecordState>(RecordState.Idle)
    val recordState: StateFlow<RecordState> = _recordState.asStateFlow()

    /** 拍照状态 (SharedFlow) */
    private val _takePhotoState = MutableSharedFlow<Int>()
    /**
     * No replay or buffer is configured, so an emission made while nothing is collecting is lost.
     */
    val takePhotoState: SharedFlow<Int> = _takePhotoState.asSharedFlow()
    // --- Timer ---
    /** 录制计时器 Job */
    private var timerJob: Job? = null
    /** 录制开始时间 */
    private var startTime: Long = 0L
    /** 最大录制时长（毫秒） */
    private var maxRecordDuration = 60000L
    /**
     * 切换前置和后置摄像头
     */
    fun switchCamera() = with(_uiState.value) {
        // Toggles between 1 and 0, and any value other than 1 becomes 1. For example, 1 gives 0
        // and 0 gives 1.
        val newFacing = if (lensFacing == 1) {
            0
        } else {
            1
        }
        _uiState.update { it.copy(lensFacing = newFacing) }
    }
    /**
     * 请求进行拍照
     */

    fun requestTakePhoto() {
        viewModelScope.launch {
            _takePhotoState.emit(1)
        }
    }

    /** 请求开始录制视频 */
    fun requestStartRecording() {
        // Only Idle can move to Preparing, so repeated taps while preparing or recording leave the
        // state unchanged.
        if (_recordState.value is RecordState.Idle) {
            _recordState.value = RecordState.Preparing
        }
    }

    fun resetRecordState() {
        _recordState.value = RecordState.Idle
    }

    /** 请求结束录制视频 */
    fun requestStopRecording() {
        // A stop request made while still Preparing is ignored, because only Recording can move to
        // Saving.
        if (_recordState.value is RecordState.Recording) {
            _recordState.value = RecordState.Saving
            // Saving is set before the timer is cancelled. When this runs from the timer's own
            // loop, the cancel hits that running job, and the loop's break ends it.
            stopTimer()
        }
    }
    /** UI 层通知录制状态生效 */
    fun onRecordingRealStart() {
        startTimer()
    }
    /** UI层通知录制视频文件生成 */
    fun onRecordingSaved(file: File) {
        // Elapsed time is counted from the timer's start, so it includes saving time. For example,
        // a startTime of 1000 and a save at 31500 give 30500 ms.
        val duration = System.currentTimeMillis() - startTime
        _recordState.value = RecordState.Finished(file, duration)
    }

    /** 用户删除已录制的视频 */
    fun deleteVideo() {
        if (_recordState.value is RecordState.Finished) {
            _recordState.value = RecordState.Deleting
        }
    }

    /** 用户确认视频 */
    fun confirmVideo() {
        if (_recordState.value is RecordState.Finished) {
            _recordState.value = RecordState.Confirm
        }
    }

    /** 录制错误处理 */
    fun onError(msg: String) {
        // The timer is cancelled first, so its loop cannot overwrite Error with Recording.
        stopTimer()
        _recordState.value = RecordState.Error(msg)
        // 错误提示 2 秒后自动消失
        viewModelScope.launch {
            // After 2000 ms the state goes back to Idle, whatever it is at that moment.
            delay(2000)
            _recordState.value = RecordState.Idle
        }
    }

    // --- Internal Timer Logic ---
    /** 开始计时器 */
    private fun startTimer() {
        startTime = System.currentTimeMillis()
        // Any earlier loop is cancelled, so only one job writes Recording.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (isActive) {
                val currentDuration = System.currentTimeMillis() - startTime
                _recordState.value = RecordState.Recording(currentDuration)

                // With the 60000 ms cap, a tick at 60040 ms has just set Recording.
                // requestStopRecording therefore accepts it, sets Saving and cancels this job.
                if (currentDuration >= maxRecordDuration) {
                    requestStopRecording()
                    break
                }
                delay(100)
            }
        }
    }
    /** 停止计时器 */
    private fun stopTimer() {
        timerJob?.cancel()
    }
    // --- Resolution Logic ---/** 刷新支持的视频录制分辨率 */
    fun refreshSupportedResolutions(cameraManager: CameraXManager) {
        val supported = cameraManager.getSupportedResolutions()
        val currentRes = _uiState.value.currentResolution

        // The current resolution is kept while the camera still supports it. Otherwise HD is
        // chosen, then SD, then the first supported entry, and SD is used when the list is empty.
        val nextRes = if (currentRes != null && supported.contains(currentRes)) {
            currentRes
        } else {
            // 优先 HD，其次 SD，再取第一个，都没有则用 SD
            supported.find { it == VideoResolution.HD }
                ?: supported.find { it == VideoResolution.SD }
                ?: supported.firstOrNull()
                ?: VideoResolution.SD
        }

        _uiState.update { it.copy(supportedResolutions = supported, currentResolution = nextRes) }
        // The camera manager is given the chosen resolution here, but selectResolution only
        // changes the UI state.
        cameraManager.updateResolution(nextRes)
    }
    /** 手动选择分辨率 */
    fun selectResolution(res: VideoResolution) {
        _uiState.update { it.copy(currentResolution = res) }
    }

    /** 异步加载最新的媒体信息 (IO 线程) */
    fun loadLatestMedia(context: Context, mode:PublishType) {
        // Gallery queries run on the IO dispatcher. update applies its change atomically, so
        // writing the state from this thread keeps concurrent changes.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val media = if (mode == PublishType.IMAGE) {
                    GalleryUtils.getLatestImage(context)
                } else {
                    GalleryUtils.getLatestVideo(context)
                }
                _uiState.update {
                    if (mode == PublishType.IMAGE) {
                        it.copy(latestImageUri = media)
                    } else {
                        it.copy(latestVideoUri = media)
                    }
                }
            } catch (e: Exception) {
                // On failure the exception is printed and the state keeps its previous URIs.
                e.printStackTrace()
            }
        }
    }

    /** UI 事件流通道 (用于一次性事件，如打开相册) */
    private val _actionChannel = Channel<PublishAction>(Channel.BUFFERED)
    val actionFlow = _actionChannel.receiveAsFlow()
    fun requestOpenGallery(publishType: PublishType) {
        viewModelScope.launch {
            // send suspends only when the buffer is full.
            _actionChannel.send(PublishAction.OpenGallery(publishType))
        }
    }

}
