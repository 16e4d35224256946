package com.aldafen.ssm.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader
import com.aldafen.ssm.common.aliyun.AliyunVodUploader
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.bean.LivingDto
import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.ui.comment.ShowSelfListPagBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.home.net.bean.ActivityLaunchPageResp
import com.aldafen.ssm.module.home.net.bean.FeedListBean
import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import com.aldafen.ssm.module.home.net.bean.UserDetailBean
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import javax.inject.Inject

/**
 * Fetch methods return results through the callback passed to each call and do not update any of
 * the LiveData fields below.
 */
class HomeViewModel @Inject constructor(
    private val mRepository: HomeRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository,
    private val aliyunVodUploader: AliyunVodUploader,
    private val aliyunOssMediaUploader: AliyunOssMediaUploader,
    private val videoCoverMediaFactory: VideoCoverMediaFactory
) : BaseViewModel() {

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = 1
    }

    val imToken: MutableLiveData<String> = MutableLiveData()
    val discoveryFeedlist: MutableLiveData<FeedListBean> = MutableLiveData()
    val followUsers: MutableLiveData<String> = MutableLiveData()
    val localFeedlist: MutableLiveData<FeedListBean> = MutableLiveData()
    val userDetail: MutableLiveData<UserDetailBean> = MutableLiveData()
    val groupDetail: MutableLiveData<GroupDetailBean> = MutableLiveData()
    val joinInvitation: MutableLiveData<String> = MutableLiveData()
    val upDataUserInfo: MutableLiveData<String> = MutableLiveData()
    val queryResult: MutableLiveData<String> = MutableLiveData()
    val inviteList: MutableLiveData<PostInviationListBean> = MutableLiveData()
    val txFaceInfo: MutableLiveData<TXFaceInfoBean> = MutableLiveData()
    val txCheckFaceInfo: MutableLiveData<TXFaceInfoBean> = MutableLiveData()
    val txFaceResult: MutableLiveData<String> = MutableLiveData()
    val twoElement: MutableLiveData<String> = MutableLiveData()
    val bindUserInfo: MutableLiveData<BindUserInfo> = MutableLiveData()
    val showSelfList: MutableLiveData<ShowSelfListPagBean> = MutableLiveData()
    val picturePublishProcess: MutableLiveData<Int> = MutableLiveData()

    /**
     * The callback runs once for each value the repository flow emits, on the viewModelScope
     * dispatcher (main thread). Any failure is dropped, and the callback is then never called. The
     * job is cancelled when the ViewModel is cleared, so a late result is not delivered.
     */
    fun getCriticizeFeeds(callback: (List<CriticizeFeedsResp>) -> Unit) {
        viewModelScope.launch {
            mRepository.getCriticizeFeeds()
                .catch { }
                .collect { callback(it) }
        }
    }

    fun getCriticizeStar(callback: (CriticizeStarResp) -> Unit) {
        viewModelScope.launch {
            // On failure the callback still runs with a default-constructed CriticizeStarResp, so
            // callers must read its default fields as "no data". This is the only fetch here that
            // reports a failure at all.
            mRepository.getCriticizeStar()
                .catch { callback(CriticizeStarResp()) }
                .collect { callback(it) }
        }
    }

    /**
     * As with getCriticizeFeeds, a failed request ends without invoking the callback.
     */
    fun getLaunchPage(callback: (ActivityLaunchPageResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getLaunchPage()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * A failed request ends without invoking the callback.
     */
    fun getActivityBannerList(callback: (SysActivityBannerResp) -> Unit) {
        viewModelScope.launch {
            mRepository.getActivityBannerList()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * A failed request ends without invoking the callback, so a bad activityId gives the caller no
     * response.
     */
    fun queryActivityDetail(activityId: Int, callback: (SysActivityInfo) -> Unit) {
        viewModelScope.launch {
            mRepository.queryActivityDetail(activityId)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * A failed request ends without invoking the callback.
     */
    fun queryLiveInfo(roomNum: Int, callback: (LivingDto) -> Unit) {
        viewModelScope.launch {
            mRepository.queryLiveInfo(roomNum)
                .catch { }
                .collect { callback(it) }
        }
    }
}
