package com.aldafen.ssm.module.ugsc.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.HistoryContent
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

// View model calls for history news (like, forward, and template query), comment
// favoriting and forwarding, keep-call, and the reward lists, each run in the view
// model scope and delivered to a callback.
class UGSCViewModel: BaseViewModel() {
    private val mRepository = UgscRepository()

    fun isLikeHistoryNews(historyNewsId: Int, isLike: Boolean, callback: (Boolean) -> Unit) {
        // Launched in viewModelScope, so the request is cancelled and its callback dropped once
        // the view model is cleared.
        viewModelScope.launch {
            val collector = mRepository.isLikeHistoryNews(historyNewsId, isLike)
            // The empty catch swallows errors, so the callback runs only on success, once per
            // emitted value, and passes back the requested isLike, not anything from the response.
            collector.catch { }.collect { callback(isLike) }
        }
    }

    fun hisotryNewsForward(historyNewsId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.hisotryNewsForward(historyNewsId)
            collector.catch { }.collect { callback() }
        }
    }

    fun queryHistoryTemplate(callback: (ArrayList<HistoryContent>) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.queryHistoryTemplate()
            collector.catch { }.collect { callback(it) }
        }
    }

    fun favoriteAnnotations(commentId: Int, favoriteIf: Int, callback: (Int) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.favoriteAnnotations(commentId, favoriteIf)
            // As with likes, favoriteIf is echoed back unchanged, and on failure the callback
            // never runs.
            collector.catch { }
                .collect { callback(favoriteIf) }
        }
    }

    fun commentForward(commentId: Int) {
        viewModelScope.launch {
            val collector = mRepository.commentForward(commentId)
            // Collecting is what runs the request. The result and any error are discarded.
            collector.catch { }.collect { }
        }
    }

    fun keepCall() {
        viewModelScope.launch {
            val collector = mRepository.keepCall()
            collector.catch { }.collect { }
        }
    }

    fun interactAwards(callback: (ArrayList<RewardGiftBane>) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.interactAwards()
            collector.catch { }.collect { callback(it) }
        }
    }

    fun rewards(callback: (ArrayList<RewardUserBane>) -> Unit) {
        viewModelScope.launch {
            val collector = mRepository.rewards()
            collector.catch { }.collect { callback(it) }
        }
    }

}
