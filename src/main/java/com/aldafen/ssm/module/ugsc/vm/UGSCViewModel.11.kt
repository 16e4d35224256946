package com.aldafen.ssm.module.ugsc.vm

import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.HistoryRecordReq
import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import com.aldafen.ssm.module.ugsc.topic.bean.TopicReq
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import java.io.File

class UGSCViewModel : BaseViewModel() {
    private val mRepository: UgscRepository = UgscRepository()

    /**
     * 每日限量推荐轮播用户
     */
    fun getCircularRecommendUser(callback: (List<RecommendUserCircularBean>) ->
    Unit) {
        viewModelScope.launch {
            mRepository.getCircularRecommendUser().catch {
            }.collect {
                // The view state is flagged on every response, failed ones included. Errors caught
                // above are dropped and the callback is never called.
                mViewState.update = true
                if (it.isSuccess()) {
                    if (it.data != null) {
                        // The callback fires only on success with non-null data.
                        callback.invoke(it.data!!)
                    }
                }
            }
        }
    }

    /**
     * 下载视频到应用的下载目录，文件名为 postId.mp4
     * @param postId Int
     * @param videoPath String
     * @param callback Function3<Int, String, Int, Unit>
     */
    fun downloadVideo(postId: Int, videoPath: String, callback: (Int,
                                                                 String, Int) -> Unit) {
        // The name comes only from postId, so the same post always maps to the same file path.
        val file = File(BaseApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$postId.mp4")
        // One automatic retry, and progress is reported at most every 300 ms. Callback codes are 0
        // for downloading with a percent, 1 for done with the file path, and 2 for failed.
        // Pending, paused and warn report nothing.
        FileDownloader.getImpl().create(videoPath)
            .setAutoRetryTimes(1)
            .setCallbackProgressMinInterval(300)
            .setPath(file.absolutePath)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // Math is done in Long because soFarBytes * 100 overflows Int once past about
                    // 21 MB. For example, 50,000,000 of 100,000,000 bytes gives 50. An unknown or
                    // zero total reports 0.
                    val progress = if (totalBytes > 0) (soFarBytes.toLong() * 100 / totalBytes).toInt() else 0
                    callback.invoke(0, "downloading", progress)
                }

                override fun completed(task: BaseDownloadTask?) {
                    callback.invoke(1, file.absolutePath, 100)
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    callback.invoke(2, "failed", 0)
                }

                override fun warn(task: BaseDownloadTask?) {
                }
            }).start()
    }

    /**
     *标签数据获取
     */
    fun searchLabelFeeds(
        type: Int,
        label: String?,
        pageNum: Int,
        pageSize: Int,
        callback: (List<VideoDetailsBean>) -> Unit,
    ) {
        viewModelScope.launch {
            mRepository.searchLabelFeeds(TopicReq(type, label,
                pageNum, pageSize)).catch {
            }.collect {
                mViewState.update = true
                if (it.isSuccess()) {
                    if (it.data != null) {
                        callback.invoke(it.data!!)
                    }
                }
            }
        }
    }

    /**
     * 添加历史记录
     */
    fun addHistoryRecord(postId: String?) {
        // Null or empty ids are skipped. The id must be numeric, because toLong throws otherwise.
        if (!postId.isNullOrEmpty()) {
            viewModelScope.launch {
                mRepository.addHistoryRecord(HistoryRecordReq(
                    fileId = postId.toLong()
                )).catch {
                }.collect {

                }
            }
        }
    }

    /**
     * 是否直播
     */
    fun checkIsLiving(roomNum: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.checkIsLiving(roomNum).catch {
            }.collect {
                mViewState.update = true
                if (it.isSuccess()) {
                    // Missing data counts as not living.
                    callback.invoke(it.data ?: false)
                }
            }
        }
    }

    /**
     *
     * @param videoId Long
     * @param callback Function1<VideoCollectionResp, Unit>
     */
    fun queryVideoCollection(videoId: Long, callback:
        (VideoCollectionResp) -> Unit) {
        viewModelScope.launch {
            mRepository.queryVideoCollection(videoId).catch {
                // A thrown error still reaches the callback, as a VideoCollectionResp rebuilt from
                // the error's JSON fields.
                callback.invoke(Gson().fromJson(Gson().toJson(it),
                    VideoCollectionResp::class.java))
            }.collect {
                if (it.isSuccess()) {
                    callback.invoke(it.data)
                } else {
                    // A non-success response is converted to VideoCollectionResp the same way, so
                    // the caller always gets exactly one answer.
                    callback.invoke(Gson().fromJson(Gson().toJson(it),
                        VideoCollectionResp::class.java))
                }
            }
        }
    }

    /**
     * 获取合集-相关视频列表
     * @param videoId Long?
     * @param callback Function1<CollectionRelatedVideosResp, Unit>
     */
    fun queryCollectionVideos(
        collectionId: Long, videoId: Long?,
        pageNum: Int,
        callback: (CollectionRelatedVideosResp) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryCollectionVideos(collectionId,
                videoId, pageNum).catch {
                callback.invoke(Gson().fromJson(Gson().toJson(it),
                    CollectionRelatedVideosResp::class.java))
            }.collect {
                if (it.isSuccess()) {
                    // Success with null data becomes an empty list instead, so the callback never
                    // gets null.
                    callback.invoke(it.data ?: CollectionRelatedVideosResp(
                        arrayListOf(), 1, true))
                } else {
                    callback.invoke(Gson().fromJson(Gson().toJson(it),
                        CollectionRelatedVideosResp::class.java))
                }
            }
        }
    }


    /**
     * 行为埋点
     */
    private val behaviorRepository: CommonBehaviorRepository = CommonBehaviorRepository()
    fun behaviorTodo(req: ShareTodoReq, callback: (String) -> Unit) {
        viewModelScope.launch {
            behaviorRepository.behaviorTodo(req).catch {
            }.collect {

                mViewState.update = true
                if (it.isSuccess()) {
                    if (it.data != null) {
                        callback.invoke(it.data!!)
                    }
                }
            }
        }
    }

    companion object
}
