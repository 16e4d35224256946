package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.module.ugsc.net.bean.history.PublishHistoryRequest
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * All requests run in viewModelScope, so they are cancelled when this ViewModel is cleared, and
 * pending callbacks then never fire.
 */
class UGSCViewModel : BaseViewModel() {

    internal val mRepository = UgscRepository()

    /**
     * 历史新闻天数条件查询
     */
    fun historyNewsQuery(pageNum: Int, serenetoneIf: Boolean?, callback: (HistoryResponse) -> Unit) {
        viewModelScope.launch {
            // If "USERID" was never stored, the request is sent with userId 0. Pages hold 5 items
            // here, unlike hotNewsQuery.
            val request = HistoryRequest(pageNum, pageSize = 5, serenetoneIf = serenetoneIf, userId = SpUtils.getInt("USERID", 0))
            // The empty catch swallows every failure, so the callback runs once per emitted value
            // on success and never on error; callers get no failure signal.
            mRepository.historyNewsQuery(request)
                .catch { }
                .collect { callback(it) }
        }
    }

    fun hotNewsQuery(pageNum: Int, callback: (HistoryResponse) -> Unit) {
        viewModelScope.launch {
            // Page size is left at its default here
            val request = HistoryRequest(pageNum, serenetoneIf = null, userId = SpUtils.getInt("USERID", 0))
            mRepository.hotNewsQuery(request)
                .catch { }
                .collect { callback(it) }
        }
    }


    fun inviteRecommendUserJoin() {
        viewModelScope.launch {
            mRepository.inviteRecommendUserJoin()
                .catch { }
                .collect { }
        }
    }

    fun likeInviteRecommendUser(postId: Int, recommandUserId: Int, isLike: Boolean) {
        viewModelScope.launch {
            mRepository.likeInviteRecommendUser(postId, recommandUserId, isLike)
                .catch { }
                .collect { }
        }
    }

    fun refuseInviteJoin(msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // As above, a failed refusal leaves the callback uncalled.
            mRepository.refuseInviteJoin(msgId)
                .catch { }
                .collect { callback() }
        }
    }


    fun acceptJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.acceptJoinInvitation(postId, inviteUserId, msgId)
                .catch { }
                .collect { callback() }
        }
    }


    /** 历史新闻发布 */
    fun saveHistoryNews(params: PublishHistoryRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.saveHistoryNews(params)
                .catch { }
                .collect { callback() }
        }
    }

}
