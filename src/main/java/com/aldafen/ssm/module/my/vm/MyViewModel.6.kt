package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.SupplementaryRequest
import com.aldafen.ssm.common.bean.SupplementaryResponse
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse
import com.aldafen.ssm.module.my.di.reop.MyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class MyViewModel(val mRepository: MyRepository) : BaseViewModel() {

    /**
     * 我的界面调加入的邀约请求
     */
    fun myJoinedInvites(pageNum: Int, callback: (MyJoinBeanResponse) -> Unit) {
        // The callback runs on viewModelScope's main dispatcher and is never called when the
        // request fails.
        viewModelScope.launch {
            // The payload is read from key "1"; if the key is missing or not an object, the
            // exception escapes collect because catch only covers upstream.
            mRepository.myJoinedInvites(pageNum).catch { }.collect {
                val dataObject = it["1"]
                val dataJsonObj = dataObject.asJsonObject
                val data =
                    Gson().fromJson(dataJsonObj.toString(), MyJoinBeanResponse::class.java)
                callback(data)
            }
        }
    }

    /**
     * oss
     */
    fun getOSSVoucher() {
        // Runs on the IO dispatcher, so commitEvent is called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The empty catch only handles upstream errors: on failure no event is committed, and
            // errors thrown while collecting are not caught here.
            mRepository.getOSSVoucher().catch {

            }.collect {
                // code is read from the element's JSON text, so a numeric 200 gives "200" and
                // parses to 200, but a string "200" gives a quoted text and toInt throws
                // NumberFormatException.
                commitEvent(
                    Event.GetOssVoucherBack(
                        1,
                        code = it["code"].toString().toInt(),
                        data = Gson().fromJson(it["data"], OSSResponse::class.java)
                    )
                )
            }
        }
    }

    fun updateInfo(body: UpdateUserInfoRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.updateInfo(body).catch {

            }.collect {
                callback()
            }
        }
    }

    fun getPrivacy(callback: (PrivacyBeanResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.getPrivacy().catch {

            }.collect {
                val data = Gson().fromJson(it, PrivacyBeanResponse::class.java)
                callback(data)
            }
        }
    }

    // The collected labels are not handed to the callback.
    fun labels(callback: (ArrayList<String>) -> Unit) {
        viewModelScope.launch {
            mRepository.labels().catch {

            }.collect {
            }
        }
    }

    /**
     * 删除当前用户
     */
    fun deletionForNoMobile(callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.deletionForNoMobile().catch {

            }.collect {
                callback()
            }
        }
    }

    /**
     * 用户反馈提交
     */
    fun addFeedback(request: SuggestionRequest, callback: (SuggestionResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.addFeedback(request).catch {

            }.collect {
                val data = Gson().fromJson(it, SuggestionResponse::class.java)
                callback(data)
            }
        }
    }

    fun addFeedbackSupplementary(request: SupplementaryRequest, callback: (SupplementaryResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.addFeedbackSupplementary(request).catch {

            }.collect {
                val data = Gson().fromJson(it, SupplementaryResponse::class.java)
                callback(data)
            }
        }
    }
}
