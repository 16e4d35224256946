package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.QueryOneResponse
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UGSCViewModel @Inject constructor(
    private val mRepository: UgscRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {

    val postDetail = MutableLiveData<PostDetailBean>()
    val queryOne = MutableLiveData<QueryOneResponse>()
    val danmuData = MutableLiveData<List<DanmakuData>>()
    val sendDanmuData = MutableLiveData<DanmakuData>()

    /**
     * 获取oss信息
     */
    fun getOSSVoucher(
        bean: PostFeed,
        callback: (ossData: UGSCOSSConfigBean) -> Unit
    ) {
        // The callback runs on an IO thread, not the main thread, so view updates or
        // LiveData.setValue inside it must be moved back to the main thread first.
        viewModelScope.launch(Dispatchers.IO) {
            // The empty catch swallows errors, so on failure the callback is never called and the
            // caller gets no error signal.
            commonRepository.getOSSVoucher()
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 获取视频详情
     */
    fun getPostDetail(
        userId: String,
        postId: String,
        excludePostIds: String?,
        callback: (feedData: VideoDetailsBean) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.getPostDetail(
                userId,
                postId,
                excludePostIds
            )
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    fun upDateVideoDetail(
        userId: String,
        postId: String,
        excludePostIds: String?,
        callback: (feedData: VideoDetailsBean) -> Unit
    ) {

        // This sends the same repository request as getPostDetail. Both launch in viewModelScope,
        // so no callback comes if the ViewModel is cleared before the response arrives.
        viewModelScope.launch {
            mRepository.getPostDetail(
                userId,
                postId,
                excludePostIds
            )
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    /*
     *    查询一级评论
     */
    fun getQueryByPostId(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        callback: (List<FirstContent>) -> Unit
    ) {
        viewModelScope.launch {
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType)
                .catch { }
                .collect { callback(it) }
        }
    }

    /*
  *    查询一级评论
  */
    fun getQueryByBusinessType(
        postId: String,
        pageNum: String,
        pageSize: String = "15",
        commentType: String,
        businessType: Int,
        callback: (List<FirstContent>) -> Unit
    ) {
        viewModelScope.launch {
            // This is the same query as getQueryByPostId with businessType added. pageSize is
            // passed as a string and is "15" unless given. The empty catch means no callback on
            // failure.
            behaviorRepository.getQueryByPostId(postId, pageNum, pageSize, commentType,businessType)
                .catch { }
                .collect { callback(it) }
        }
    }

    companion object {
        const val DOWNLOAD_CALLBACK_SUCCESS = 0
        const val DOWNLOAD_CALLBACK_ERROR = 1
        const val DOWNLOAD_CALLBACK_PROGRESS = 2
    }

}
