/*
 * Loads one page of share feed records off the main thread and reports the result through two
 * LiveData fields: the records list on success, or a Throwable when the flow fails or emits null.
 * The request reads pageNum when getHomeData is called, so a caller must set it first.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJFeedReq
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class ZBJFeedViewModel @Inject constructor(
    private val mRepository: ZBJRepository,
) : BaseViewModel() {
    val ZBJPublishError: MutableLiveData<Throwable> = MutableLiveData()

    val ZBJFeedLiveData: MutableLiveData<List<ShareFeedBean>?> = MutableLiveData()

    val pageSize = 10
    var pageNum = 1

    fun getHomeData(isPublicBenefit: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getHomeData(
                ZBJFeedReq(
                    pageNum,
                    pageSize,
                    0,
                    SpManager.userId(),
                    isPublicBenefit
                )
            ).catch {
                // postValue is needed because this runs on the IO dispatcher, not the main thread.
                ZBJPublishError.postValue(it)
            }.collect {
                if (it == null) {
                    // A null emission is reported as a Throwable with no message.
                    ZBJPublishError.postValue(Throwable())
                } else {
                    ZBJFeedLiveData.postValue(it.records)
                }
            }
        }
    }

}
