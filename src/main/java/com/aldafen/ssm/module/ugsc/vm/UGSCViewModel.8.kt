package com.aldafen.ssm.module.ugsc.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.ExchangeWardRequest
import com.aldafen.ssm.common.bean.InviteMemberInfo
import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

@HiltViewModel
class UGSCViewModel @Inject constructor(private val application: Application) : BaseViewModel() {
    //repo注入自动实例化
    @Inject
    internal lateinit var mRepository: UgscRepository

    //common repo注入自动实例化
    @Inject
    internal lateinit var commonRepository: CommonRepository

    //behavior repo注入自动实例化
    @Inject
    internal lateinit var behaviorRepository: CommonBehaviorRepository
    fun myReward(callback: (myRewardResponse: MyRewardResponse) -> Unit) {
        // The latch is only counted down and read, never awaited, so the main thread is not
        // blocked. Two emissions bring it to zero and trigger the callback.
        val counter = CountDownLatch(2)
        val myRewardResponse = Ref.ObjectRef<MyRewardResponse>()
        myRewardResponse.element =
            MyRewardResponse(
                "",
                "",
                "",
                arrayListOf(),
                arrayListOf()
            )
        viewModelScope.launch {
            // A failing request is only printed and never counts down, so if either request fails
            // the callback never runs.
            mRepository.myReward().catch { throwable ->
                throwable.printStackTrace()
            }.collect {
                // The callback fires once both requests have been collected
                counter.countDown()
                if (counter.count == 0L) {
                    callback(myRewardResponse.element)
                }
            }

            // This starts only after the first flow completes, because collect suspends, so the
            // two requests run one after the other.
            mRepository.exchangeReward().catch { throwable ->
                throwable.printStackTrace()
            }.collect {
                counter.countDown()
                if (counter.count == 0L) {
                    callback(myRewardResponse.element)
                }
            }
        }
    }

    fun inviteDetail(callback: (rules: ArrayList<InviteMemberInfo>) -> Unit) {
        viewModelScope.launch {
            // On error nothing is passed back, so the caller gets no callback at all. It gets one
            // callback per emitted list.
            mRepository.inviteDetail().catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback(it) }
        }
    }

    fun rewardDetail(callback: (rule: ArrayList<RewardInfo>) -> Unit) {
        viewModelScope.launch {
            mRepository.rewardDetail().catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback(it) }
        }
    }


    fun userAddressDelete(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressDelete(id).catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback() }
        }
    }

    fun userAddressDefault(id: Int, callback: () -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressDefault(id).catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback() }
        }
    }

    fun exChange(params: ExchangeWardRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.exChange(params).catch { throwable ->
                throwable.printStackTrace()
            }.collect { callback() }
        }
    }

    fun addPostAgainEdit(postId: Int) {
        viewModelScope.launch {
            // Collecting is what starts the flow. Emitted values are ignored and there is no
            // callback.
            behaviorRepository.addPostAgainEdit(postId).catch { throwable ->
                throwable.printStackTrace()
            }.collect { }
        }
    }


}
