package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.RequestOtherLabelVideoImageBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestAddOrDeleteCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestExcludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestIncludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestVideoImageReeditedBean
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each method runs one repository flow in viewModelScope and hands every emitted value to the
 * callback; on failure the callback is never called.
 */
class MyViewModel(private val mRepository: MyRepository) : BaseViewModel() {

    /**
     * 查询他人发布的视频图片，带标签筛选
     */
    fun queryOtherUserPostFlowInLabel(
        requestBean: RequestOtherLabelVideoImageBean,
        callback: (List<VideoDetailsBean>) -> Unit
    ) {
        // The coroutine is cancelled when this ViewModel is cleared, so the callback is not called
        // afterwards. It runs on the main thread, so it may touch the UI.
        viewModelScope.launch {
            mRepository.queryOtherUserPostFlowInLabel(requestBean)
                .catch {
                    // The error is only logged; the caller gets no callback and no error value.
                    it.printStackTrace()
                }
                .collect {
                    // catch only covers errors from the repository flow. An exception thrown
                    // inside the callback passes through to viewModelScope. The callback runs once
                    // per emitted value, not once per call.
                    callback(it)
                }
        }
    }

    /**
     * 查询收藏中的视频图片
     */
    fun queryUserPostFlowInCollection(
        requestBean: RequestIncludeCollectionVideoImageBean,
        callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryUserPostFlowInCollection(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询未收藏的视频图片
     */
    fun queryUserPostFlowOutCollection(
        requestBean: RequestExcludeCollectionVideoImageBean,
        callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryUserPostFlowOutCollection(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 添加收藏视频图片
     */
    fun addCollectionVideoImage(
        requestBean: RequestAddOrDeleteCollectionVideoImageBean,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.addCollectionVideoImage(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 删除收藏视频图片
     */
    fun deleteCollectionVideoImage(
        requestBean: RequestAddOrDeleteCollectionVideoImageBean,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.deleteCollectionVideoImage(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询指定视频图片被谁重新编辑
     */
    fun getVideoImageWhoReeditedList(
        requestBean: RequestVideoImageReeditedBean,
        callback: (ArrayList<VideoImageReeditedBean>) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.getVideoImageWhoReeditedList(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

}
