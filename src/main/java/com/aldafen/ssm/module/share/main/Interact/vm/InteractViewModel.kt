/*
 * Loads a user's paged interaction records and browsing history from InteractRepository and
 * publishes them as LiveData for the UI to observe. Each public method launches a coroutine in
 * viewModelScope, builds its request from pageNum, pageSize and SpManager.userId(), collects the
 * repository flow and posts the result. An upstream error is shown as a toast, logged and posted
 * to myShareError. The two mixed-list loaders share _mixedLiveData, so the last one to emit
 * decides what observers see. deleteHistoryProject clears both lists on success.
 */
package com.aldafen.ssm.module.share.main.Interact.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.Interact.bead.InteractBean
import com.aldafen.ssm.module.share.main.Interact.bead.InteractReq
import com.aldafen.ssm.module.share.main.Interact.repository.InteractRepository
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InteractViewModel @Inject constructor(
    private val mRepository: InteractRepository
) : BaseViewModel() {

    val pageSize = 10
    /**
     * Starts at 1 and is never changed here, so callers set it before a load to page; each request
     * reads its value when its coroutine starts.
     */
    var pageNum = 1


    /**
     * Shared by all four loaders, so observers cannot tell which call failed from this value
     * alone.
     */
    val myShareError: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Receives the raw records from getMyBehaviorInfoList, and null after a successful
     * deleteHistoryProject.
     */
    val interactLiveData: MutableLiveData<List<InteractBean>> = MutableLiveData()
    private val _mixedLiveData = MutableLiveData<List<ShareAMixedUIModel>?>()
    val mixedLiveData: LiveData<List<ShareAMixedUIModel>?> get() = _mixedLiveData


     /**
      * Posts records unmapped and runs on viewModelScope's default dispatcher, unlike the
      * mixed-list loaders below.
      */
     fun getMyBehaviorInfoList(targetType: Int, behaviorType: Int) {
        viewModelScope.launch {
            mRepository
                .getMyBehaviorInfoList(InteractReq(pageNum, pageSize, targetType, behaviorType, SpManager.userId()))
                .catch {
                    toastBlack(it.message ?: "")
                    Log.e("tag", it.message ?: "")
                    // catch ends the flow after the error, so collect gets no further item and the
                    // list LiveData keeps its previous value.
                    myShareError.postValue(it)
                }
                .collect {
                    interactLiveData.postValue(it.records)
                }
        }
    }

     fun getMyBehaviorShareAMixedList(targetType: Int, behaviorType: Int) {
        // Runs on Dispatchers.IO, so every result goes out through postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getMyBehaviorInfoList(
                InteractReq(
                    pageNum, pageSize, targetType, behaviorType, SpManager.userId()
                )
            )
                .catch {
                    toastBlack(it.message ?: "")
                    Log.e("tag", it.message ?: "")
                    myShareError.postValue(it)
                }
                .map {
                    // If records is null the whole list stays null, and observers get the same
                    // null they get after a deletion.
                    it.records?.map { item ->
                        L.e("SSSSSSSS," + Thread.currentThread().name)
                        // targetType 为 1 时为 0，其余（含空）为 1
                        val itemType = if (item.targetType == 1) 0 else 1
                        // The cover is the first image's url, or the video cover when images is
                        // null or empty or that url is null. The last four fields are always null
                        // here.
                        ShareAMixedUIModel(
                            itemType,
                            item.targetId,
                            item.title,
                            item.images?.firstOrNull()?.url ?: item.videoInfo?.image?.url,
                            item.createTime,
                            item.status,
                            item.statusDesc,
                            item.sourceId,
                            item.sourceUserNickname,
                            item.counter?.likes,
                            null,
                            null,
                            null,
                            null,
                        )
                    }
                }
                .collect {
                    _mixedLiveData.postValue(it)
                }
        }
    }


     /**
      * Maps items in the same way as getMyBehaviorShareAMixedList, but the records come from
      * queryHistoryProject, with searchWord passed through even when null.
      */
     fun getHistoryShareAMixedList(
        targetType: Int, searchWord: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.queryHistoryProject(
                pageNum, pageSize, searchWord, SpManager.userId(), targetType
            )
                .catch {
                    toastBlack(it.message ?: "")
                    Log.e("tag", it.message ?: "")
                    myShareError.postValue(it)
                }
                .map {
                    it.records?.map {
                        // targetType 为 1 时为 0，其余（含空）为 1
                        val itemType = if (it.targetType == 1) 0 else 1
                        ShareAMixedUIModel(
                            itemType,
                            it.targetId,
                            it.title,
                            it.images?.firstOrNull()?.url ?: it.videoInfo?.image?.url,
                            it.createTime,
                            it.status,
                            it.statusDesc,
                            it.sourceId,
                            it.sourceUserNickname,
                            it.counter?.likes,                            // 点赞
                            null,
                            null,
                            null,
                            null,
                        )
                    }
                }
                .collect {
                    _mixedLiveData.postValue(it)
                }
        }
    }

    /**
     * 删除历史记录，成功后清空列表数据。
     */
     fun deleteHistoryProject(targetType: Int) {
        viewModelScope.launch {
            mRepository.deleteHistoryProject(SpManager.userId(), targetType)
                .catch {
                    toastBlack(it.message ?: "")
                    Log.e("tag", it.message ?: "")
                    myShareError.postValue(it)
                }
                .collect {
                    // Both lists are cleared on every emission of the delete flow, so any screen
                    // showing either list empties.
                    interactLiveData.postValue(null)
                    _mixedLiveData.postValue(null)

                }
        }
    }


}
