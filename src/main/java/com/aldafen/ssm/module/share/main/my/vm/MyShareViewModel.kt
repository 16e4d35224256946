/*
 * Loads a user's paged share, crowdfunding, mixed, works and history lists and the crowdfunding
 * types through MyShareViewRepository flows, and sends delete, close and modify requests. Each
 * list load builds its request from the shared pageNum and pageSize when it launches, so callers
 * set pageNum before calling. Results go to collector objects built with this view model. Most
 * upstream failures are posted to myShareError, but getTypes and getShareInfoDetail only print
 * them. Single actions return their result through a callback instead of LiveData.
 */
package com.aldafen.ssm.module.share.main.my.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.my.bean.ShareByUserIdReq
import com.aldafen.ssm.module.share.main.my.repository.MyShareViewRepository
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJDeleteReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * 自报集我的分享页面ViewModel
 */
class  MyShareViewModel @Inject constructor(private val mRepository: MyShareViewRepository) :
    BaseViewModel() {

    /**
     * Fixed page size sent with every paged request, ten items per page.
     */
    val pageSize = 10
    /**
     * Read only when a request is built, so it is not tied to any one call. For example, setting
     * it to 3 before getShareByUserId asks for page 3 with size 10. Starts at 1.
     */
    var pageNum = 1

    /**
     * One error sink shared by most calls, so this value alone does not show which request failed.
     */
    val myShareError = MutableLiveData<Throwable?>()
    val myShareDemandLiveData = MutableLiveData<List<ShareFeedBean>?>()
    val typesLiveData: MutableLiveData<List<ShareZBJTypeBean>?> = MutableLiveData()
    val myShareWorkLiveData = MutableLiveData<List<ZBJShareInfoWorkBean>?>()
    val crowdfundingFeedLiveData = MutableLiveData<List<CrowdfundingFeedBean>?>()

    val shareAMixedLiveData = MutableLiveData<List<ShareAMixedUIModel>?>()

    /**
     * 自报集首页信息获取
     */
    fun getShareByUserId(userId: Int, searchContent: String?) {
        // Runs on the IO dispatcher, so the error path uses postValue, which may be called off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getShareByUserId(
                ShareByUserIdReq(pageNum, pageSize, userId, null, searchContent)
            ).catch { myShareError.postValue(it) }
                .collect(ShareByUserIdCollector(this@MyShareViewModel))
        }
    }

    fun getMyCrowdfund(userId: Int, searchContent: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepository.getMyCrowdfund(
                ShareByUserIdReq(pageNum, pageSize, userId, null, searchContent)
            ).catch { myShareError.postValue(it) }
                .collect(GetMyCrowdfundCollector(this@MyShareViewModel))
        }
    }

    fun getShareAMixedByUserId(userId: Int, searchContent: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository flow is wrapped before catch is applied, so failures raised inside
            // the wrapper also reach myShareError.
            ShareAMixedMappingFlow(mRepository.getShareAMixturesByUserId(
                ShareByUserIdReq(pageNum, pageSize, userId, null, searchContent)
            ))
                .catch { myShareError.postValue(it) }
                .collect(GetShareAMixedByUserIdCollector(this@MyShareViewModel))
        }
    }

    fun deleteShareInfo(shareId: String, callback: (String?) -> Unit) {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher and the
        // callback runs on the main thread. Catch covers only upstream errors, so an exception
        // thrown inside the callback is not posted.
        viewModelScope.launch {
            mRepository.deleteShareInfo(ZBJDeleteReq(shareId))
                .catch { myShareError.postValue(it) }
                .collect { callback(it) }
        }
    }

    fun deleteShareInfoWork(shareId: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.deleteShareInfoWork(ZBJDeleteReq(shareId))
                .catch { myShareError.postValue(it) }
                .collect { callback(it) }
        }
    }

    fun shareClose(shareId: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.shareClose(ZBJDeleteReq(shareId))
                .catch { myShareError.postValue(it) }
                .collect { callback(it) }
        }
    }

    /**
     * 获取作品列表
     */
    fun getWorksByUserId(searchContent: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the user id from SpManager instead of a parameter, so it always lists the
            // stored user's works, unlike the loads that take a userId.
            mRepository.getWorksByUserId(
                ShareByUserIdReq(pageNum, pageSize, SpManager.userId(), null, searchContent)
            ).catch { myShareError.postValue(it) }
                .collect(WorksByUserIdCollector(this@MyShareViewModel))
        }
    }

    /**
     * 获取求知集类型
     */
    fun getTypes() {
        viewModelScope.launch {
            // Failures are only printed here, so typesLiveData observers get no error signal and
            // myShareError is not set.
            mRepository.getCrowdfundingType()
                .catch { it.printStackTrace() }
                .collect(TypesCollector(this@MyShareViewModel))
        }
    }

    /**
     * 查看项目详情
     * @param shareInfoId String
     */
    fun getShareInfoDetail(shareInfoId: String, callback: (ShareFeedBean?) -> Unit) {
        viewModelScope.launch {
            // On failure the callback is never invoked, so a caller waiting on it gets no reply at
            // all.
            mRepository.getShareInfoDetail(shareInfoId)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    /**
     * 修改自身项目
     * @param req ZBJPublishReq
     */
    fun modifyShareInfo(req: ZBJPublishReq, callback: (ShareFeedBean?) -> Unit) {
        viewModelScope.launch {
            mRepository.modifyShareInfo(req)
                .catch { myShareError.postValue(it) }
                .collect { callback(it) }
        }
    }

    /**
     * 关闭
     * @param shareId String
     * @param callback Function1<String?, Unit>
     */
    fun close(shareId: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            // Passes the raw id, while shareClose and deleteShareInfo wrap it in ZBJDeleteReq.
            mRepository.close(shareId)
                .catch { myShareError.postValue(it) }
                .collect { callback(it) }
        }
    }

    /**
     * 删除
     * @param shareId String
     * @param callback Function1<String?, Unit>
     */
    fun del(shareId: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            mRepository.del(shareId)
                .catch { myShareError.postValue(it) }
                .collect { callback(it) }
        }
    }

    /**
     * 查询历史投标项目
     * @param targetType Int
     * @param searchWord String?
     */
    fun getHistoryInfoList(
        targetType: Int,
        searchWord: String?
    ) {
        // Uses the same pageNum field as the other list loads, so changing it for history paging
        // also changes the page that the next feed request asks for.
        viewModelScope.launch {
            // The records go to crowdfundingFeedLiveData, which deleteHistoryProject clears.
            mRepository.queryHistoryProject(pageNum, pageSize, searchWord, SpManager.userId(), targetType)
                .catch { myShareError.postValue(it) }
                .collect(GetHistoryInfoListCollector(this@MyShareViewModel))
        }
    }

    /**
     * 清空历史记录
     */
    fun deleteHistoryProject(targetType: Int) {
        viewModelScope.launch {
            // The emitted value is ignored. Each emission posts an empty history list, which clears
            // what observers show.
            mRepository.deleteHistoryProject(SpManager.userId(), targetType)
                .catch { myShareError.postValue(it) }
                .collect { crowdfundingFeedLiveData.postValue(mutableListOf()) }
        }
    }

}
