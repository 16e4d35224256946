package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.RecommendUserResBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.VideoExtraContentResBean
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.danmu.bytedance.data.DanmakuData
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import com.aldafen.ssm.module.ugsc.publish.PublishPrepareResBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when this ViewModel is cleared and its
 * callback stops firing after that.
 */
class UGSCViewModel : BaseViewModel() {

    internal val mRepository = UgscRepository()
    private val danmuData = MutableLiveData<List<DanmakuData>>()

    fun postMyCreated(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean, callback: (List<Content>) -> Unit) {
        // Errors from the repository flow are printed and dropped, so the callback is never called
        // on failure. catch only covers the upstream flow, so an exception thrown inside the
        // callback fails the launched coroutine instead.
        viewModelScope.launch {
            mRepository.postMyCreated(pageNum, pageSize, userId, layoutIf)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun favoritePost(pageNum: Int, pageSize: Int, userId: String?, layoutIf: Boolean, callback: (List<Content>) -> Unit) {
        viewModelScope.launch {
            mRepository.favoritePost(pageNum, pageSize, userId, layoutIf)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun danmuData(postId: Int, userId: Int?,duration: Long) {
        viewModelScope.launch {
            // postValue may be called off the main thread. If several lists are posted before the
            // main thread runs, only the last one is delivered.
            mRepository.danmuData(postId)
                .catch { it.printStackTrace() }
                .collect { danmuData.postValue(it) }
        }
    }

    fun sendDanmu(postId: Int, timeMsel: Long, content: String) {
        viewModelScope.launch {
            // Inside launch, a bare this is the coroutine scope, so the label is needed to pass
            // the ViewModel itself.
            sendDanmuRequest(postId, timeMsel, content,this@UGSCViewModel)
        }
    }

    fun copyrightHistory(postId: Int, pageIndex: Int, pageSize: Int,downIf:Boolean=false, callback: (List<CopyrightHistoryItemBean>) -> Unit) {
        viewModelScope.launch {
            copyrightHistoryRequest(postId, pageIndex, pageSize,downIf, this@UGSCViewModel, callback)
        }
    }

    fun getVideoExtraContent(postId: Int, callback: (VideoExtraContentResBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getVideoExtraContent(postId)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun getPublishRecommendLabels(callback: (List<String>) -> Unit) {
        viewModelScope.launch {
            mRepository.getPublishRecommendLabels()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun getPublishPrepare(callback: (PublishPrepareResBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getPublishPrepare()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun getCreationList(postId: Int, pageNum: Int, pageSize: Int, callback: (List<VideoDetailsBean>) -> Unit) {
        viewModelScope.launch {
            getCreationListRequest(postId, pageNum, pageSize, this@UGSCViewModel, callback)
        }
    }

    fun getRecommendUser(callback: (RecommendUserResBean) -> Unit) {
        viewModelScope.launch {
            mRepository.getRecommendUser()
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }
}
