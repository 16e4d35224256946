package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.module.home.net.bean.LiveCheckOutageExit
import com.aldafen.ssm.module.home.net.bean.PostFeedListBody
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

// Live-check, live-continue, live-end, SSO step, IM token, follow-feed and LBS-feed
// requests, each run in the view model scope and collected into its callback or live data.

class HomeViewModel: BaseViewModel() {

    private val mRepository = HomeRepository()

    /**
     * The empty catch drops any error, so on failure the callback is never called.
     */
    fun checkIsExistLiving(callback: (LiveCheckOutageExit) -> Unit) {
        viewModelScope.launch {
            mRepository.checkIsExistLiving()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun continueLive(callback: (Any?) -> Unit) {
        viewModelScope.launch {
            mRepository.continueLive()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun endLive(liveRecordDetailId: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            mRepository.endLive(liveRecordDetailId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * Unlike the other requests, a failure here still reaches the callback, with null, so the
     * caller learns that the request failed.
     */
    fun getSsoStep(token: String,callback: (LoginSuccessfulBean?)->Unit) {
        viewModelScope.launch {
            mRepository.getSsoStep(token)
                .catch { callback(null) }
                .collect { callback(it) }
        }
    }

    /**
     * A failed request leaves imToken at its previous value.
     */
    fun getImToken(userId: String) {
        viewModelScope.launch {

            mRepository.getImToken(userId)
                .catch { }
                .collect { imToken.value = it }
        }
    }

    fun postFollowfeeds(body: PostFeedListBody) {
        viewModelScope.launch {
            mRepository.postFollowfeeds(body)
                .catch { }
                .collect { }
        }
    }

    /**
     * The callback gets the id that was passed in, not the response, and runs only after
     * followUsers has been set.
     */
    fun getFollowUsers(id: Int,cancel:Boolean,callback:(Int)->Unit) {
        viewModelScope.launch {
            mRepository.getFollowUsers(id,cancel)
                .catch { }
                .collect {
                    followUsers.value = it
                    callback(id)
                }
        }
    }

    fun postLbsfeeds(body: PostFeedListBody){
        viewModelScope.launch {
            mRepository.postLbsfeeds(body)
                .catch { }
                .collect { }
        }
    }

}
