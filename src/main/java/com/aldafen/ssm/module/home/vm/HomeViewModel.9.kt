package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.SetTeenPasswordRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel(private val mRepository: HomeRepository) : BaseViewModel() {

    private val commonRepository = CommonRepository()

    








    /**
     * 开启儿童模式
     */
    fun childrenModelEnable(params: SetTeenPasswordRequest, callback: () -> Unit) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mRepository.childrenModelEnable(params)
                .catch { }
                .collect {
                    callback()
                }
        }
    }

    fun interactChat(params: InteractChatRequest) {
        viewModelScope.launch {
            mRepository.interactChat(params)
                .catch { }
                .collect { }
        }
    }

    fun postMyPersonal(callback: (() -> Unit)? = null) {
        // Collection runs on Dispatchers.IO, so the callback is invoked off the main thread. UI
        // work inside it must switch threads.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.postMyPersonal()
                .catch { }
                .collect {
                    if (callback != null) {
                        callback()
                    }
                }
        }
    }

    // 转化 自己发布的视频列表 viewPng 视频
    fun convertPublishVideoListData(data: List<PostFeed>): ArrayList<VideoDetailsBean> {
        val result = arrayListOf<VideoDetailsBean>()
        data.forEach {
            LogUtils.e("发布成功-转化数据")
            LogUtils.json(LogUtils.E, it)
            // Only a post with an id and a local video file plays from the local path. Otherwise
            // the server videoUrl is used. Both branches fill in a zeroed counter and the current
            // user as creator.
            if (it.postId != null && !it.videoLocalPath.isNullOrEmpty()) {
                val tempBean = VideoDetailsBean()
                tempBean.content = it.content
                tempBean.counter = Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0L, 0, 0L)
                // Creator comes from the stored login profile, since this list holds the user's
                // own posts.
                tempBean.creator = Creator(SpManager.avatar(), SpManager.username(), SpManager.userId())
                tempBean.postId = it.postId!!.toInt()
                tempBean.type = it.type
                tempBean.title = ""
                // "刚刚" (just now) is shown in place of a real publish time for a post the user has
                // just published.
                tempBean.publishTime = "刚刚"

                tempBean.culture = it.culture
                tempBean.copyrightSetIf = it.copyrightSetIf
                tempBean.extraInfo = it.extraInfo
                tempBean.cultureCreativeIf = it.cultureCreativeIf
                tempBean.originPostId = it.originPostId
                tempBean.materialSource = it.materialSource
                tempBean.video = Video("", "", it.videoId, "", "", it.videoImage, it.videoLocalPath, "", false, "", "")
                tempBean.authorName = it.authorName ?: ""
                result.add(tempBean)
            } else {
                val tempBean = VideoDetailsBean()
                tempBean.content = it.content
                tempBean.counter = Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0L, 0, 0L)
                tempBean.creator = Creator(SpManager.avatar(), SpManager.username(), SpManager.userId())
                tempBean.postId = it.postId!!.toInt()
                tempBean.type = it.type
                tempBean.title = ""
                tempBean.publishTime = "刚刚"
                tempBean.culture = it.culture
                tempBean.copyrightSetIf = it.copyrightSetIf
                tempBean.extraInfo = it.extraInfo
                tempBean.cultureCreativeIf = it.cultureCreativeIf
                tempBean.originPostId = it.originPostId
                tempBean.video = Video("", "", it.videoId, "", "", it.videoImage, it.videoUrl, "", false, "", "")
                tempBean.authorName = it.authorName ?: ""
                result.add(tempBean)
            }

        }
        return result
    }

    // 转化 新闻数据 viewPng 视频
    fun convertVideoListData(data: List<Content>): ArrayList<String> {
        val result = arrayListOf<String>()
        data.forEach {
            // Entries without a postId or video are dropped, so the result can be shorter than the
            // input. Each kept entry becomes a Gson JSON string.
            if (it.postId != null && it.video != null) {
                val tempBean = VideoDetailsBean()
                tempBean.content = it.content
                tempBean.counter = it.counter
                tempBean.creator = it.creator
                tempBean.postId = it.postId
                tempBean.type = it.type
                tempBean.title = it.title
                tempBean.publishTime = it.publishTime
                tempBean.video = Video(
                    it.video.url1,
                    it.video.url2,
                    it.video.videoId,
                    it.video.imageUrl,
                    it.video.url,
                    it.video.image,
                    it.video.videoUrl,
                    it.video.coverUrl
                )
                result.add(GsonUtils.get().toJson(tempBean))
            }
        }
        return result
    }

    // 发布动态
    fun publish(postFeed: PostFeed, images: List<LocalMedia>, callback: (String) -> Unit) {
        // only local files still need uploading
        val unUploadImages = images.filter { !it.path.startsWith("http") }
        // Only the image list is passed on, serialized to JSON. The map argument is ignored.
        getOSSVoucher(unUploadImages) { uploadedImages, _ ->
            callback(GsonUtils.get().toJson(uploadedImages))
        }
    }

    fun getOSSVoucher(
        images: List<LocalMedia>,
        callback: ((List<ImageX>, Map<String, String>) -> Unit)? = null
    ) {
        // Callbacks here run on Dispatchers.IO, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch {
                    if (callback != null) {
                        callback(listOf(), mapOf())
                    }
                }
                .collect {
                    // The callback fires here only when no images were passed, with empty results.
                    if (images.isEmpty() && callback != null) {
                        callback(listOf(), mapOf())
                    }
                }
        }
    }

    fun uploadVideoCover(
        images: List<LocalMedia>,
        callback: ((ImageX, Map<String, String>) -> Unit)? = null
    ) {

    }

}
