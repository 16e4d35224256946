package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.RequestOtherCollectionVideoImageBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestDeleteCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestNewCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestRenameCollectionBean
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * All calls run in viewModelScope, so when this ViewModel is cleared, pending requests are
 * cancelled and their callbacks are not invoked.
 */
class MyViewModel(private val mRepository: MyRepository) : BaseViewModel() {

    /**
     * 新建视频集合
     */
    fun addVideoImageCollection(
        body: RequestNewCollectionBean,
        callback: (bean: Long) -> Unit
    ) {
        viewModelScope.launch {
            // On failure the error is only printed and the callback never runs, so callers get no
            // result for a failed create.
            mRepository.addVideoImageCollection(body)
                .catch { it.printStackTrace() }.collect {
                    // The callback runs once per value the repository flow emits, not necessarily
                    // once per call.
                    callback(it)
                }
        }
    }

    /**
     * 查询可添加到合集的视频列表
     */
    fun queryCollectionCandidateVideos(
        minPostId: Long,
        pageSize: Int,
        callback: (list: List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // On failure the callback still runs, with an empty list, so the caller always gets
            // one answer per page request.
            mRepository.queryCollectionCandidateVideos(minPostId, pageSize).catch {
                callback(emptyList())
            }.collect {
                callback(it)
            }
        }
    }

    /**
     * 合集内视频分页
     */
    fun queryCollectionVideos(
        collectionId: Long,
        videoId: Long,
        pageNum: Int,
        callback: (result: CollectionRelatedVideosResp) -> Unit
    ) {
        viewModelScope.launch {
            // On failure the callback gets a default-constructed CollectionRelatedVideosResp
            // instead of nothing.
            mRepository.queryCollectionVideos(collectionId, videoId, pageNum)
                .catch { callback(CollectionRelatedVideosResp()) }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 修改合集名
     */
    fun renameVideoImageCollection(
        body: RequestRenameCollectionBean,
        callback: (result: String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.renameVideoImageCollection(body)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 删除合集内容(包含视频和图片)
     */
    fun deleteVideoImageCollection(
        body: RequestDeleteCollectionBean,
        callback: (result: String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.deleteVideoImageCollection(body)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询用户贴子
     */
    fun queryUserPostFlow(
        userId: Int,
        menuType: String,
        searchWord: String?,
        businessType: Int,
        type: String?,
        pageNum: Int,
        pageSize: Int,
        callback: (result: List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // On failure the error is only printed and the callback is skipped, so the caller's
            // list stays unchanged.
            mRepository.queryUserPostFlow(
                userId, menuType, searchWord, businessType, type, pageNum, pageSize
            ).catch { it.printStackTrace() }.collect {
                callback(it)
            }
        }
    }

    /**
     * 查询他人贴子(根据合集分页)
     */
    fun queryOtherPostFlowInCollection(
        requestBean: RequestOtherCollectionVideoImageBean,
        callback: (result: List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryOtherPostFlowInCollection(requestBean)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }

}
