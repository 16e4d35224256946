package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each call runs in viewModelScope, so work stops and no callback fires once the ViewModel is
 * cleared. The empty catch swallows flow errors, so a failed request never reaches the callback.
 */
class MyViewModel :BaseViewModel(){
    private val mRepository = MyRepository()

    /**
     * 我的收藏
     * @param pageNum page
     * @param callback callback
     */
    fun favoriteComment(pageNum: Int, callback: (CollectBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.favoriteComment(pageNum)
                .catch { }
                .collect {
                    // The callback runs once per emitted value; the cast throws ClassCastException
                    // if the repository emits another type.
                    callback.invoke(it as CollectBeanResponse)
                } }
    }

    /**
     * 历史新闻
     * @param pageNum page
     * @param callback callback
     */
    fun historyNewsQuery(pageNum: Int, serenetoneIf: Boolean?, callback: (HistoryResponse) -> Unit) {
        viewModelScope.launch {
            // The page size is fixed at 10. The user id falls back to 0 when "USERID" was never
            // saved.
            val request = HistoryRequest(pageNum, 10, serenetoneIf, SpUtils.getInt("USERID", 0))
            mRepository.historyNewsQuery(request)
                .catch { }
                .collect {
                    callback.invoke(it as HistoryResponse)
                }
        }
    }

    /**
     * 绑定邀请码
     * @param inviteCode inviteCode
     */
    fun bindInviteCode(inviteCode: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            mRepository.bindInviteCode(inviteCode)
                .catch { }
                .collect {
                    // The emitted value is discarded; the empty string only signals that binding
                    // completed.
                    callback.invoke("")
                }
        }
    }

    /**
     * 邀请用户信息
     * @param callback callback
     */
    fun getBindInfo(callback: (BindUserInfo) -> Unit) {
        viewModelScope.launch {
            mRepository.getBindInfo()
                .catch { }
                .collect {
                    callback.invoke(it as BindUserInfo)
                }
        }
    }

    /**
     * 用户钱包
     * @param callback callback
     */
    fun userWallet(callback: (WalletBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.userWallet()
                .catch { }
                .collect {
                    callback.invoke(it as WalletBeanResponse)
                }
        }
    }

    /**
     * 退出登录
     * @param callback callback
     */
    fun logout(callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.logout()
                .catch { }
                .collect {
                    // This is reached only if logout emits; on error the caller gets no callback.
                    callback.invoke()
                }
        }
    }

    /**
     * 充值明细
     * @param minId minId
     * @param callback callback
     */
    fun rechargeDetail(minId: Long, callback: (RechargeRecordResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.rechargeDetail(minId)
                .catch { }
                .collect {
                    callback.invoke(it as RechargeRecordResponse)
                }
        }
    }
}
