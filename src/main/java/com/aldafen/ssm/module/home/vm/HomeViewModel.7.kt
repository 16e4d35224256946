package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.QueryListResponse
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.bean.PostTypeResponse
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

//home页面vm
class HomeViewModel : BaseViewModel() {
    //home API请求
    internal val mRepository = HomeRepository()
    //通用API请求
    private val commonRepository = CommonRepository()
    //获取post类型
    fun postType(groupId: String, callback: (PostTypeResponse) -> Unit) {
        // Runs in viewModelScope, so the request is cancelled and the callback skipped once this
        // ViewModel is cleared.
        viewModelScope.launch {
            // Errors are swallowed, so the callback never runs on failure. It runs once for each
            // value the flow emits.
            mRepository.postType(groupId)
                .catch { }
                .collect { callback(it) }
        }
    }

    fun dislikePost(postId: String, callback: () -> Unit) {
        viewModelScope.launch {
            // On failure nothing is called back. The callback fires only after a successful
            // emission.
            mRepository.dislikePost(postId)
                .catch { }
                .collect { callback() }
        }
    }

    fun dislikeAuthor(userId: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.dislikeAuthor(userId)
                .catch { }
                .collect { callback() }
        }
    }

    //获取举报类型
    fun getReportType(callback: (arrayList:ArrayList<String>) -> Unit) {
        viewModelScope.launch {
            commonRepository.getReportType()
                .catch { }
                .collect { callback(it) }
        }
    }
    //举报
    fun reportTypes(types: String, postId: String, reportType: Int, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.reportTypes(types,postId,reportType).catch { }
        .collect { callback() }
        }
    }
    //查询单个
    fun queryOne(name: String, group: String,callback: (voiceTag:String) -> Unit) {
        viewModelScope.launch {
            // On any failure the callback still runs, with an empty string.
            commonRepository.queryOne(name, group)
                .catch { callback("") }
                .collect { callback(it) }
        }
    }
    //查询多个
    fun queryList(
        names: Array<String>,
        group: String,
        callback: (List<QueryListResponse>) -> Unit
    ) {
        viewModelScope.launch {
            // On failure the callback gets an empty list, the same result as a query with no
            // matches.
            mRepository.queryList(names, group)
                .catch { callback(emptyList()) }
                .collect { callback(it) }
        }
    }

}
