package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.module.home.net.bean.PayAllSuccessBean
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so a pending call is cancelled when this ViewModel is
 * cleared and its callback never fires.
 */
class HomeViewModel : BaseViewModel() {

    private val mRepository: HomeRepository = HomeRepository()

    /** 全款 */
    fun allPayed(groupId: String, allPayed: Boolean, callback: (Int) -> Unit) {
        // The empty catch drops upstream failures, so on error the callback is simply not invoked.
        // An exception thrown by the callback itself is not caught there.
        viewModelScope.launch {
            mRepository.allPayed(groupId, allPayed)
                .catch { }
                .collect{callback(it)}
        }
    }

    /** 全款 */
    fun allPayedMember(groupId: String, callback: (PayAllSuccessBean) -> Unit) {
        viewModelScope.launch {
            mRepository.allPayedMember(groupId)
                .catch { }
                .collect{callback(it)}
        }
    }

    /** 全款 */
    fun allPayedPlusMeili(groupId: String, targetUserId : Int, callback: () -> Unit) {
        // The emitted value is ignored. The callback runs once per emission, not once per call.
        viewModelScope.launch {
            mRepository.allPayedPlusMeili(groupId, targetUserId)
                .catch { }
                .collect{callback()}
        }
    }

    /** 退出/解散 帖子/群聊 */
    fun unJoin(postId: String, callback : () -> Unit) {
        viewModelScope.launch {
            mRepository.unJoin(postId).catch { }.collect {
                    callback()
            }
        }
    }

    /** 请求 粉丝列表 */
    fun fans(pageNum: Int, type: String, mutuallyFirstIf: Boolean, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            mRepository.fans(pageNum, type, mutuallyFirstIf).catch { }.collect {
                    callback(it)
            }
        }
    }

    /** 请求 粉丝列表 */
    fun fans(pageNum: Int, pageSize: Int, search: String, callback: (FanListBean) -> Unit) {
        viewModelScope.launch {
            mRepository.fans(pageNum, pageSize, search).catch { }.collect {
                    callback(it)
            }
        }
    }


    /** 请求 关注用户 */
    fun followedUserId(followedUserId: String, cancel: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.followedUserId(followedUserId, cancel).catch { }.collect {
                    callback()
            }
        }
    }

}
