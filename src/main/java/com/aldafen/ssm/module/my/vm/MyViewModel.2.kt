package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.SaveRemarkReq
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import com.aldafen.ssm.module.my.bean.SaveQuickActionReq
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyViewModel : BaseViewModel() {

    /**
     * Both repositories are fetched once, when the ViewModel is created, and reused for every
     * call.
     */
    private val mRepository =
        HttpHiltEntryPoint.build().getMyRepository()

    private val commonRepository =
        HttpHiltEntryPoint.build().getCommonRepository()
    /**
     * 保存快捷操作
     */
    fun saveQuickAction(codes: List<String>,callback: (data:Boolean) -> Unit) {
        // Runs in viewModelScope, so clearing the ViewModel cancels the request and the callback
        // may never run. It gets true once per emitted value and false on an upstream error; a
        // flow that completes without emitting calls neither.
        viewModelScope.launch {
            mRepository.saveQuickAction(
               SaveQuickActionReq(
                   codes = codes
               )
            )
                .catch { callback(false) }
                .collect { callback(true) }
        }
    }

    /**
     * 保存用户备注
     */
    fun saveUserRemark(targetUserId:Long,nicknameRemark:String,callback: (data:Boolean) -> Unit) {
        // Same contract as saveQuickAction. An exception thrown by the callback inside collect is
        // not caught by this catch.
        viewModelScope.launch {
            commonRepository.saveUserRemark(SaveRemarkReq(targetUserId, nicknameRemark))
                .catch { callback(false) }
                .collect { callback(true) }
        }
    }

    /**
     * 获取标签数据
     */
    fun getDefaultLabels(callback: (datas:ArrayList<String>) -> Unit) {
        // Failures are swallowed, so on error the callback is never called and callers get no
        // signal to end loading. The query methods below behave the same way.
        viewModelScope.launch {
            mRepository.getUserLabels()
                .catch { }
                .collect { callback(it) }
        }
    }


    /**
     * 获取标签墙
     */
    fun getLabelsWithType(callback: (datas:ArrayList<LabelSelectItem>) -> Unit) {
        viewModelScope.launch {
            mRepository.getLabelsWithType()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 绑定标签
     */
    fun bindLabelsWithType(labelList: ArrayList<LabelSelectItem>,callback: (status:Int) -> Unit) {
        viewModelScope.launch {
            // The repository's status is passed on unchanged.
            mRepository.bindLabelsWithType(labelList)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 我的作品
     */
    fun postMyCreated(pageNum:Int,pageSize:Int,userId:String?,layoutIf:Boolean,callback: (datas:List<Content>) -> Unit) {
        viewModelScope.launch {
            mRepository.postMyCreated(pageNum, pageSize, userId, layoutIf)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 查询用户的首页数据
     */
    fun queryUserPostCollectionOrLabel(userId:Int,type:Int,callback: (datas:OtherVideoImageCollectionLabelBean) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserPostCollectionOrLabel(userId,type)
                .catch { }
                .collect { callback(it) }
        }
    }
    /**
     * 查询用户的首页已收藏的图集列表
     */
    fun queryCollectionList(type:Int,callback: (datas:List<MyVideoImageCollectionBean>) -> Unit) {
        viewModelScope.launch {
            mRepository.queryCollectionList(type)
                .catch { }
                .collect { callback(it) }
        }
    }

}
