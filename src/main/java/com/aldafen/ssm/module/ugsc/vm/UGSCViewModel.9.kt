package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.BuyCultureVideoRequest
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UGSCViewModel : BaseViewModel() {

    private val mRepository = UgscRepository()


    /**
     * 获取指定作者的视频列表
     */
    fun allByPosterUserId(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int,
        callback: (BuyCultureVideoResponse) -> Unit,
    ) {
        // Requests run in viewModelScope, so they are cancelled and no callback fires once this
        // ViewModel is cleared.
        viewModelScope.launch {
            mRepository.allByPosterUserId(posterUserId, pageNum, pageSize)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }

    /**
     * 查询已购买的视频
     */
    fun alreadyBuy(
        posterUserId: Int,
        pageNum: Int,
        pageSize: Int,
        callback: (BuyCultureVideoResponse) -> Unit,
    ) {
        viewModelScope.launch {
            mRepository.alreadyBuy(posterUserId, pageNum, pageSize)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }

    fun buyCultureVideo(params: BuyCultureVideoRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.buyCultureVideo(params)
                .catch { it.printStackTrace() }
                .collect { callback.invoke() }
        }
    }

    /**
     * 查找关注信息
     */
    fun follows(
        followType: Int,
        fansPageNum: Int,
        followPageNum: Int,
        callback: (ArrayList<User>) -> Unit
    ) {
        viewModelScope.launch {
            // Only 0 (fans) and 1 (followed users) are handled; any other followType launches
            // nothing and the callback is never invoked. Both use a page size of 10.
            when (followType) {
                0 -> {
                    findFans(fansPageNum, 10, 50, callback)
                }
                1 -> {
                    findFollow(followPageNum, 10, 51, callback)
                }
            }
        }
    }

    /**
     * 搜索用户
     */
    fun findUserByLikeNickname(nickname: String, callback: (ArrayList<User>) -> Unit) {
        viewModelScope.launch {
            mRepository.findUserByLikeNickname(nickname)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it as ArrayList<User>) }
        }
    }

    /**
     * 判断 followerUserId 是否关注了 followedUserId
     */
    fun existsFollowed(
        followerUserId: Int,
        followedUserId: Int,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.existsFollowed(followerUserId, followedUserId)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }


    /**
     * 视频转换格式
     * @param data List<Content>
     * @return ArrayList<VideoDetailsBean>
     */
    fun convertVideoListData(data: List<Content>): ArrayList<VideoDetailsBean> {
        val videoListData = ArrayList<VideoDetailsBean>()
        // Entries missing postId or video are dropped, so the result can be shorter than the
        // input.
        data.forEach {
            if (it.postId != null && it.video != null) {
                val bean = VideoDetailsBean()
                bean.content = it.content
                bean.counter = it.counter
                bean.creator = it.creator
                bean.postId = it.postId
                bean.type = it.type
                bean.title = it.title
                bean.publishTime = it.publishTime
                // A new Video is built from the source fields rather than reusing the Content's
                // video instance.
                bean.video = Video(
                    it.video.url1,
                    it.video.url2,
                    it.video.videoId,
                    it.video.imageUrl,
                    it.video.url,
                    it.video.image,
                    it.video.videoUrl,
                    it.video.coverUrl,
                )
                videoListData.add(bean)
            }
        }
        return videoListData
    }


    /**
     * 字符串转换为视频列表对象
     */
    fun convertStringToVideoBeanList(videoBeanList: List<String>): ArrayList<VideoDetailsBean> {
        val data = ArrayList<VideoDetailsBean>()
        videoBeanList.forEach {
            // One bean per string with no filtering. A malformed JSON string makes Gson throw and
            // aborts the whole conversion.
            data.add(GsonUtils.get().fromJson(it, VideoDetailsBean::class.java))
        }
        return data
    }

    /**
     * 视频对象转换为字符串列表
     */
    fun convertVideoToStringList(data: List<VideoDetailsBean>): ArrayList<String> {
        val stringList = ArrayList<String>()
        data.forEach {
            // Uses the same filter as convertVideoListData, so incomplete beans are never
            // serialized.
            if (it.postId != null && it.video != null) {
                stringList.add(GsonUtils.get().toJson(it))
            }
        }
        return stringList
    }

    fun likedPost(
        pageNum: Int,
        pageSize: Int,
        userId: String,
        layoutIf: Boolean,
        callback: (postsList: List<Content>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.likedPost(pageNum, pageSize, userId, layoutIf)
                .catch { it.printStackTrace() }
                .collect { callback.invoke(it) }
        }
    }
}
