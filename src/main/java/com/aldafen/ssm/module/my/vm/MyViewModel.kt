/*
 * Backs the "my" pages of the app (profile, counters, post collections, history, follows,
 * blacklist, social binding, wallet, withdrawals, refunds, addresses, rewards, orders, income,
 * fans and merchants) by turning UI requests into repository calls. Most methods share one
 * pattern: launch a coroutine in viewModelScope, call a method on one of three injected
 * repositories that returns a Flow, attach a catch, then collect each value into a callback or
 * into one of the LiveData fields. The catch decides what the caller sees on failure: nothing, a
 * printed stack trace, a toast, a fallback value, or a call to mutationLoading. The LiveData
 * fields are the only state the methods share. All launched work is cancelled when the view model
 * is cleared. A few members return a Flow or suspend instead, and two pure helpers serialise post
 * lists to JSON strings.
 */
package com.aldafen.ssm.module.my.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.bean.AddressItem
import com.aldafen.ssm.common.bean.BaseInfo
import com.aldafen.ssm.common.bean.QueryPostReqBean
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.my.bean.QuickActionList
import com.aldafen.ssm.module.my.bean.ShopWindowStateBean
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import com.aldafen.ssm.module.my.di.bean.UserDetailBean
import com.aldafen.ssm.module.my.di.reop.MyRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.bean.SaveRemarkReq
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionBean
import com.aldafen.ssm.module.my.bean.OtherVideoImageCollectionLabelBean
import com.aldafen.ssm.module.my.bean.SaveQuickActionReq
import kotlinx.coroutines.flow.collect
import com.aldafen.ssm.common.bean.RequestOtherCollectionVideoImageBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestDeleteCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestNewCollectionBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestRenameCollectionBean
import com.aldafen.ssm.common.bean.RequestOtherLabelVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestAddOrDeleteCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestExcludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestIncludeCollectionVideoImageBean
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestVideoImageReeditedBean
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageReeditedBean
import com.google.gson.Gson
import com.aldafen.ssm.common.bean.PrivacyBeanResponse
import com.aldafen.ssm.common.bean.SuggestionRequest
import com.aldafen.ssm.common.bean.SuggestionResponse
import com.aldafen.ssm.common.bean.SupplementaryRequest
import com.aldafen.ssm.common.bean.SupplementaryResponse
import com.aldafen.ssm.common.bean.UpdateUserInfoRequest
import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse
import kotlinx.coroutines.Dispatchers
import com.aldafen.ssm.common.bean.BindSocialRequest
import com.aldafen.ssm.common.bean.SuggestionListRequest
import com.aldafen.ssm.common.bean.SuggestionListResponse
import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.bean.HistoryRequest
import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.common.bean.BindCardResponse
import com.aldafen.ssm.common.bean.WithDrawApplyRecordRequest
import com.aldafen.ssm.common.bean.WithdrawApplyRequest
import com.aldafen.ssm.module.my.di.bean.ApplyRefundRequest
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import com.aldafen.ssm.module.my.di.bean.RefundApplyReqBean
import com.aldafen.ssm.module.my.di.bean.WithDrawRecordResponse
import java.util.ArrayList
import com.aldafen.ssm.common.bean.AddressResolutionResponse
import com.aldafen.ssm.common.bean.ApiResult
import com.aldafen.ssm.common.bean.RewardInfo
import com.aldafen.ssm.common.bean.RewardInfoResponse
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ToastUtils
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.IncomeExpendBean
import com.aldafen.ssm.common.bean.IncomeExpendResponse
import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.bean.OrderInfoResponse
import com.aldafen.ssm.common.bean.RewardAddressRequest
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.module.my.bean.MerchantListBean
import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo
import com.aldafen.ssm.common.bean.IdBean
import com.aldafen.ssm.module.my.bean.MyAggregatorInformationBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The three repositories arrive through constructor injection. mRepository serves most calls,
 * commonRepository serves remarks, addresses, area trees and queryOne, and behaviorRepository is
 * used only for following merchants. The internal visibility lets code in the same module reach
 * the first and third directly.
 */
class MyViewModel @Inject constructor(
    internal val mRepository: MyRepository,
    private val behaviorRepository: CommonBehaviorRepository,
    internal val commonRepository: CommonRepository
) : BaseViewModel() {

    // 个人中心主页
    val personalCenterBean = MutableLiveData<MyPersonalCenterBean>()

    // 当前用户信息
    val userDetail = MutableLiveData<UserDetailBean>()
    val ossconfig = MutableLiveData<UGSCOSSConfigBean>()
    val likeResult_work = MutableLiveData<String>()

    // 我的快捷操作列表
    val quickActionList = MutableLiveData<QuickActionList>()

    // 地址列表
    internal val _addressItem = MutableLiveData<List<AddressItem>>()
    /**
     * Read-only view of the same object as _addressItem, so observers of addressItem see every
     * value set on _addressItem.
     */
    val addressItem: LiveData<List<AddressItem>> = _addressItem

    // 橱窗状态
    internal val _shopWindowState = MutableLiveData<ShopWindowStateBean>()
    /**
     * Holds the same instance as _shopWindowState, which is why getShopWindowStatus can cast this
     * property back to MutableLiveData and write to it.
     */
    val shopWindowState: LiveData<ShopWindowStateBean> = _shopWindowState

    /**
     * Exposes viewModelScope so callers can launch work that is cancelled together with this view
     * model.
     */
    val coroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * Publishes the profile through personalCenterBean and uses the callback only as a completion
     * signal. The catch is empty, so on failure neither the LiveData nor the callback is touched.
     */
    fun postMyPersonal(callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.postMyPersonal()
                .catch {
                }
                .collect {
                    // postValue hands the value to the main thread asynchronously, so the callback
                    // below must not assume observers have already received it.
                    personalCenterBean.postValue(it)
                    // The callback runs in a child coroutine of the launch above, not inline
                    // inside collect.
                    launch { callback() }
                }
        }
    }

    /**
     * Unlike the overload without an id, this overload leaves personalCenterBean unchanged and
     * hands the bean to the callback.
     */
    fun postMyPersonal(id: String, callback: (MyPersonalCenterBean) -> Unit) {
        viewModelScope.launch {
            mRepository.postMyPersonal(id)
                .catch {
                    // On failure the callback still gets a bean, filled with empty strings, false,
                    // nulls, zero counters and an empty list, so the caller is not left waiting.
                    callback(MyPersonalCenterBean(BaseInfo("", "", false, null, "", "", "", null, "", "", null, 0), Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0, 0), arrayListOf(), 0))
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * Same failure rule as above: when the repository flow fails, the callback receives a Counter
     * whose numbers are all 0 and whose strings are empty.
     */
    fun queryUserCounter(userId: String, callback: (Counter) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserCounter(userId)
                .catch {
                    callback(Counter(0, 0, 0, 0, "", "", "", 0, 0, 0, 0, 0))
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * The catch is empty, so if the request fails the callback is never invoked.
     */
    fun queryUserPostFlowCount(id: String, callback: (QueryUserPostFlowCountResponse) -> Unit) {
        viewModelScope.launch {
            mRepository.queryUserPostFlowCount(id)
                .catch {
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * The result reaches the UI only through userDetail, and failures leave the previous value in
     * place.
     */
    fun postMyPersonalDetail() {
        viewModelScope.launch {
            mRepository.postMyPersonalDetail()
                .catch {
                }
                .collect {
                    userDetail.postValue(it!!)
                }
        }
    }

    /**
     * 获取我的快捷操作列表
     */
    fun getQuickActionList(callback: ((QuickActionList) -> Unit)? = null) {
        // Updates quickActionList and the optional callback together. A null emission becomes an
        // empty QuickActionList in both. On failure only the callback gets an empty list, and the
        // LiveData keeps its last value.
        viewModelScope.launch {
            mRepository.getQuickActionList()
                .catch {
                    callback?.invoke(QuickActionList())
                }
                .collect {
                    if (it == null) {
                        quickActionList.postValue(QuickActionList())
                        callback?.invoke(QuickActionList())
                    } else {
                        quickActionList.postValue(it!!)
                        callback?.invoke(it)
                    }
                }
        }
    }
    /**
     * 保存快捷操作
     */
    fun saveQuickAction(codes: List<String>,callback: (data:Boolean) -> Unit) {
        // Reports the outcome as a boolean: true for each value the save flow emits, false when it
        // fails upstream. catch only covers the upstream flow, so an exception thrown inside the
        // callback is not turned into false.
        viewModelScope.launch {
            mRepository.saveQuickAction(
               SaveQuickActionReq(
                   codes = codes
               )
            )
                .catch { callback(false) }
                .collect { callback(true) }
        }
    }

    /**
     * 保存用户备注
     */
    fun saveUserRemark(targetUserId:Long,nicknameRemark:String,callback: (data:Boolean) -> Unit) {
        // Same boolean pattern as saveQuickAction, but the request goes through commonRepository
        // with the target id and the remark text.
        viewModelScope.launch {
            commonRepository.saveUserRemark(SaveRemarkReq(targetUserId, nicknameRemark))
                .catch { callback(false) }
                .collect { callback(true) }
        }
    }

    /**
     * 获取标签数据
     */
    fun getDefaultLabels(callback: (datas:ArrayList<String>) -> Unit) {
        // Failures are dropped silently, so callers get no callback at all when the label request
        // fails.
        viewModelScope.launch {
            mRepository.getUserLabels()
                .catch { }
                .collect { callback(it) }
        }
    }


    /**
     * 获取标签墙
     */
    fun getLabelsWithType(callback: (datas:ArrayList<LabelSelectItem>) -> Unit) {
        // Like getDefaultLabels, a failed request ends without calling the callback.
        viewModelScope.launch {
            mRepository.getLabelsWithType()
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 绑定标签
     */
    fun bindLabelsWithType(labelList: ArrayList<LabelSelectItem>,callback: (status:Int?) -> Unit) {
        viewModelScope.launch {
            // The work is handed to BindLabelsWithTypeTask, which is given the labels, this view
            // model and the callback. It runs inside the coroutine launched here, so it ends with
            // viewModelScope.
            BindLabelsWithTypeTask(labelList, this@MyViewModel, callback).execute()
        }
    }

    /**
     * 我的作品
     */
    fun postMyCreated(pageNum:Int,pageSize:Int,userId:String?,layoutIf:Boolean,callback: (datas:List<Content>) -> Unit) {
        viewModelScope.launch {
            // The paging arguments and layoutIf are forwarded unchanged. Failures produce no
            // callback.
            mRepository.postMyCreated(pageNum, pageSize, userId, layoutIf)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 查询用户的首页数据
     */
    fun queryUserPostCollectionOrLabel(userId:Int,type:Int,callback: (datas:OtherVideoImageCollectionLabelBean) -> Unit) {
        viewModelScope.launch {
            // userId and type are passed through as is. The callback fires only for emitted
            // results.
            mRepository.queryUserPostCollectionOrLabel(userId,type)
                .catch { }
                .collect { callback(it) }
        }
    }
    /**
     * 查询用户的首页已收藏的图集列表
     */
    fun queryCollectionList(type:Int,callback: (datas:List<MyVideoImageCollectionBean>) -> Unit) {
        viewModelScope.launch {
            // The callback fires only on success. A failed query is silent.
            mRepository.queryCollectionList(type)
                .catch { }
                .collect { callback(it) }
        }
    }


    /**
     * 新建视频集合
     */
    fun addVideoImageCollection(
        body: RequestNewCollectionBean,
        callback: (bean: Long) -> Unit
    ) {
        viewModelScope.launch {
            // The callback receives the Long emitted by the repository. On failure the stack trace
            // is printed and the callback is skipped.
            mRepository.addVideoImageCollection(body)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询可添加到合集的视频列表
     */
    fun queryCollectionCandidateVideos(
        minPostId: Long,
        pageSize: Int,
        callback: (list: List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // On failure the callback gets an empty list, so a paging caller can treat an error
            // like an exhausted page.
            mRepository.queryCollectionCandidateVideos(minPostId, pageSize).catch {
                callback(emptyList())
            }.collect {
                callback(it)
            }
        }
    }

    /**
     * 合集内视频分页
     */
    fun queryCollectionVideos(
        collectionId: Long,
        videoId: Long,
        pageNum: Int,
        callback: (result: CollectionRelatedVideosResp?) -> Unit
    ) {
        viewModelScope.launch {
            mRepository.queryCollectionVideos(collectionId, videoId, pageNum)
                .catch { CollectionVideosErrorHandler(callback).onError(it) }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 修改合集名
     */
    fun renameVideoImageCollection(
        body: RequestRenameCollectionBean,
        callback: (result: String) -> Unit
    ) {
        viewModelScope.launch {
            // Success passes the emitted string on. Failure only prints the stack trace.
            mRepository.renameVideoImageCollection(body)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 删除合集内容(包含视频和图片)
     */
    fun deleteVideoImageCollection(
        body: RequestDeleteCollectionBean,
        callback: (result: String) -> Unit
    ) {
        viewModelScope.launch {
            // Same pattern as rename: the emitted string reaches the callback only when the
            // request succeeds.
            mRepository.deleteVideoImageCollection(body)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询用户贴子
     */
    fun queryUserPostFlow(
        userId: Int,
        menuType: String,
        searchWord: String?,
        businessType: Int,
        type: String?,
        pageNum: Int,
        pageSize: Int,
        callback: (result: List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // The seven parameters are passed positionally, so their order here must match the
            // QueryPostReqBean constructor parameters.
            mRepository.queryUserPostFlow(
                QueryPostReqBean(userId, menuType, searchWord, businessType, type, pageNum, pageSize)
            ).catch { it.printStackTrace() }.collect {
                callback(it)
            }
        }
    }

    /**
     * 查询他人贴子(根据合集分页)
     */
    fun queryOtherPostFlowInCollection(
        requestBean: RequestOtherCollectionVideoImageBean,
        callback: (result: List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // The request bean is forwarded unchanged. Errors are printed and no callback is made.
            mRepository.queryOtherPostFlowInCollection(requestBean)
                .catch { it.printStackTrace() }.collect {
                    callback(it)
                }
        }
    }


    /**
     * 查询他人发布的视频图片，带标签筛选
     */
    fun queryOtherUserPostFlowInLabel(
        requestBean: RequestOtherLabelVideoImageBean,
        callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // On failure only the stack trace is printed, and the caller receives nothing.
            mRepository.queryOtherUserPostFlowInLabel(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询收藏中的视频图片
     */
    fun queryUserPostFlowInCollection(
        requestBean: RequestIncludeCollectionVideoImageBean,
        callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // Forwards the include-collection request. The callback runs only when a list is
            // emitted.
            mRepository.queryUserPostFlowInCollection(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询未收藏的视频图片
     */
    fun queryUserPostFlowOutCollection(
        requestBean: RequestExcludeCollectionVideoImageBean,
        callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // Mirror of the include query, with the exclude-collection request bean.
            mRepository.queryUserPostFlowOutCollection(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 添加收藏视频图片
     */
    fun addCollectionVideoImage(
        requestBean: RequestAddOrDeleteCollectionVideoImageBean,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            // The emitted string is passed to the callback. A failed add is only printed.
            mRepository.addCollectionVideoImage(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 删除收藏视频图片
     */
    fun deleteCollectionVideoImage(
        requestBean: RequestAddOrDeleteCollectionVideoImageBean,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Uses the same request type as the add call, with the same failure handling.
            mRepository.deleteCollectionVideoImage(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * 查询指定视频图片被谁重新编辑
     */
    fun getVideoImageWhoReeditedList(
        requestBean: RequestVideoImageReeditedBean,
        callback: (ArrayList<VideoImageReeditedBean>) -> Unit
    ) {
        viewModelScope.launch {
            // The callback receives the emitted list. Failures print the stack trace only.
            mRepository.getVideoImageWhoReeditedList(requestBean)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback(it)
                }
        }
    }


    /**
     *   获取有谁修改了我的图片
     */
    fun getVideoImageReeditedWhoList(
        requestBean: RequestVideoImageReeditedBean,
        callback: (ArrayList<VideoImageReeditedBean>) -> Unit,
    ) {
        viewModelScope.launch {
            // The empty catch means a failed request never reaches the callback.
            mRepository.getVideoImageReeditedWhoList(requestBean)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 获取用户搜索历史记录
     */
    fun queryUserHistoryFlow(
        searchWord: String?,
        historyCategory: Int,
        pageNum: Int,
        pageSize: Int, callback: (List<VideoDetailsBean>) -> Unit
    ) {
        viewModelScope.launch {
            // The repository takes its arguments in a different order from this method: pageNum,
            // pageSize, searchWord, historyCategory.
            mRepository.queryHistoryPost(pageNum, pageSize, searchWord, historyCategory)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 删除搜索历史记录
     */
    fun deleteHistoryPost(
        historyCategory: Int,
        callback: (Any?) -> Unit
    ) {
        viewModelScope.launch {
            // Whatever the delete flow emits, including null, is passed to the callback untyped.
            mRepository.deleteHistoryPost(historyCategory)
                .catch { }
                .collect { callback(it) }
        }
    }

    /**
     * 喜欢
     */
    fun likedPost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
        callback: (MutableList<Content>) -> Unit
    ) {
        viewModelScope.launch {
            // toMutableList builds a new list, so the caller can add or remove items without
            // touching the emitted list.
            mRepository.likedPost(pageNum, pageSize, userId, layoutIf)
                .catch { }
                .collect { callback(it.toMutableList()) }
        }
    }

    /**
     * 收藏
     */
    fun favoritePost(
        pageNum: Int,
        pageSize: Int,
        userId: String?,
        layoutIf: Boolean,
        callback: (MutableList<Content>) -> Unit
    ) {
        viewModelScope.launch {
            // Same as likedPost: each emission is copied into a mutable list before the callback.
            mRepository.favoritePost(pageNum, pageSize, userId, layoutIf)
                .catch { }
                .collect { callback(it.toMutableList()) }
        }
    }

    /**
     * 关注和取关
     */
    fun followedUserId(followedUserId: Int, cancel: String, callback: () -> Unit) {
        viewModelScope.launch {
            // The cancel string is forwarded verbatim to choose follow or unfollow. The callback
            // carries no result and is skipped on failure.
            mRepository.followedUserId(followedUserId, cancel)
                .catch { }
                .collect { callback() }
        }
    }

    /**
     * 查询关注状态
     */
    fun followStatus(followedUserId: Int, followerUserId: Int, callback: (String) -> Unit) {
        viewModelScope.launch {
            // The status arrives as the raw string emitted by the repository.
            mRepository.followStatus(followedUserId, followerUserId)
                .catch { }
                .collect { callback(it) }
        }
    }


    /**
     * 我的界面调加入的邀约请求
     */
    fun myJoinedInvites(pageNum: Int, callback: (MyJoinBeanResponse) -> Unit) {
        viewModelScope.launch {
            // Only successful pages reach the callback. Failures are dropped.
            mRepository.myJoinedInvites(pageNum).catch { }.collect {
                callback(it)
            }
        }
    }

    /**
     * oss
     */
    fun getOSSVoucher() {
        // Runs on Dispatchers.IO rather than the main dispatcher, so both the error path and
        // OssVoucherCollector, which receives this view model, execute off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // A failure also closes the wait dialog of a submit that waits for the voucher.
            mRepository.getOSSVoucher().catch { OssVoucherErrorHandler()(this, it); dismissWaitDialog() }
                .collect(OssVoucherCollector(this@MyViewModel))
        }
    }

    fun updateInfo(body: UpdateUserInfoRequest, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.updateInfo(body).catch {
                // The failure is passed to the updateInfoErrorIgnored extension, and the callback
                // is not invoked.
                it.updateInfoErrorIgnored()
            }.collect {
                callback()
            }
        }
    }

    fun getPrivacy(callback: (PrivacyBeanResponse) -> Unit) {
        // An empty catch: the callback fires only when the privacy settings are emitted.
        viewModelScope.launch {
            mRepository.getPrivacy().catch {

            }.collect {
                callback(it)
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
            // The callback carries no data and signals only a successful deletion.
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
            // The feedback response reaches the callback only on success.
            mRepository.addFeedback(request).catch {

            }.collect {
                callback(it)
            }
        }
    }

    fun addFeedbackSupplementary(request: SupplementaryRequest, callback: (SupplementaryResponse) -> Unit) {
        // Same pattern as addFeedback, using the supplementary request and response types.
        viewModelScope.launch {
            mRepository.addFeedbackSupplementary(request).catch {

            }.collect {
                callback(it)
            }
        }
    }

    fun feedbackList(pageNum: Int, pageSize: Int, callback: (SuggestionListResponse) -> Unit) {
        viewModelScope.launch {
            // The paging values are wrapped into a SuggestionListRequest before the call.
            mRepository.feedbackList(SuggestionListRequest(pageNum, pageSize))
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun blacklist(pageNum: Int, pageSize: Int, callback: (BlackListResponse) -> Unit) {
        viewModelScope.launch {
            // Page number and size are forwarded. Errors print a stack trace and produce no
            // callback.
            mRepository.blacklist(pageNum, pageSize)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun blockUser(blockedUserId: String, type: Int, blockIf: Boolean, callback: () -> Unit) {
        viewModelScope.launch {
            // blockIf and type are passed through unchanged. The callback is a bare success
            // signal.
            mRepository.blockUser(blockedUserId, type, blockIf)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun blockStatus(blockedUserId: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            // The block status is the raw string from the repository.
            mRepository.blockStatus(blockedUserId)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun bindSocial(body: BindSocialRequest, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            // The bind result is untyped (Any?) and handed over as emitted.
            mRepository.bindSocial(body)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun unbindSocial(socialType: String, callback: () -> Unit) {
        viewModelScope.launch {
            // Succeeds silently into a no-argument callback, or fails with a printed trace.
            mRepository.unbindSocial(socialType)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun userComment(pageNum: Int, commentType: String, callback: (CollectBeanResponse) -> Unit) {
        viewModelScope.launch {
            // let on a nullable value means null emissions are skipped, so the callback only ever
            // sees a non-null response.
            mRepository.userComment(pageNum, commentType)
                .catch { it.printStackTrace() }
                .collect { it?.let(callback) }
        }
    }


    /**
     * 我的收藏
     * @param pageNum page
     * @param callback callback
     */
    fun favoriteComment(pageNum: Int, callback: (CollectBeanResponse) -> Unit) {
        // Failures are dropped. Each emitted value is cast to CollectBeanResponse before it is
        // passed on.
        viewModelScope.launch {
            mRepository.favoriteComment(pageNum)
                .catch { }
                .collect {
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
            // The page size is fixed at 10, and the user id is read from stored preferences under
            // the key "USERID". If nothing is stored, the request carries user id 0.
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
                    // The response content is discarded, and the callback always receives an empty
                    // string as a success signal.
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
            // On success the emitted value is cast to BindUserInfo. Failures are silent.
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
            // The wallet value is cast to WalletBeanResponse before the callback.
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
            // The callback signals only that logout returned a value. A failed logout is silent.
            mRepository.logout()
                .catch { }
                .collect {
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
            // minId is forwarded unchanged, and the result is cast to RechargeRecordResponse.
            mRepository.rechargeDetail(minId)
                .catch { }
                .collect {
                    callback.invoke(it as RechargeRecordResponse)
                }
        }
    }

    fun getWithdrawType(
        withdrawType: Int,
        callback: (RechargeTypeResponse) -> Unit
    ) {
        viewModelScope.launch {
            // The withdraw type selects what the repository returns. Errors print a stack trace
            // only.
            mRepository.getWithdrawType(withdrawType)
                .catch { it.printStackTrace() }
                .collect { callback(it) }

        }
    }

    fun bindCard(params: BindCardResponse, callback: () -> Unit) {
        viewModelScope.launch {
            // A BindCardResponse instance serves as the request body here. The callback signals
            // success only.
            mRepository.bindCard(params)
                .catch { it.printStackTrace() }
                .collect { callback() }

        }
    }

    fun withdrawApply(params: WithdrawApplyRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // A no-argument callback on success. A printed stack trace on failure.
            mRepository.withdrawApply(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun withdrawApplyDetail(
        params: WithDrawApplyRecordRequest,
        callback: (ArrayList<WithDrawRecordResponse>) -> Unit,
    ) {
        viewModelScope.launch {
            // The record list is passed straight to the callback.
            mRepository.withdrawApplyDetail(params)
                .catch { it.printStackTrace() }
                .collect { callback(it) }
        }
    }

    fun applyRefund(params: ApplyRefundRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // Success invokes the callback. Failure only prints.
            mRepository.applyRefund(params)
                .catch { it.printStackTrace() }
                .collect { callback() }
        }
    }

    fun applyRefundUnderage(params: RefundApplyReqBean,callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Boolean outcome: true per emission, false when the upstream refund flow fails.
            mRepository.applyRefundUnderage(params)
                .catch { callback(false) }
                .collect { callback(true) }
        }
    }

    fun userAddressList(callback: (ArrayList<AddressRequest>) -> Unit) {
        viewModelScope.launch {
            commonRepository.userAddressList()
                .catch { it.printStackTrace() }
                .collect { callback(ArrayList(it.orEmpty().filterNotNull())) }
        }
    }

    /**
     * Get the address area tree
     */
    suspend fun getAllAreasTree(): List<AddressItem> =
        withContext(Dispatchers.IO) {
            var result = ArrayList<AddressItem>()
            // Errors are swallowed by catch, so a failed load returns an empty list rather than
            // throwing. If the flow emits more than once, the last result wins.
            commonRepository.getAllAreasTree()
                .catch { }
                .collect {
                    result = ArrayList(it.orEmpty().filterNotNull())
                }
            // withContext returns this list to the suspended caller, so this method has to be
            // called from a coroutine.
            result
        }

    /**
     * Refresh the address area tree cache
     */
    fun refreshAllAreasTreeCache() {
        // Runs on Dispatchers.IO and ignores every emission. Only the repository's own side effect
        // of the refresh matters.
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.refreshAllAreasTreeCache()
                .catch { }
                .collect { }
        }
    }

    /**
     * Delete address
     *
     * @param id Address ID
     */
    fun userAddressDelete(
        id: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // A no-argument callback confirms the deletion. A failed delete stays silent.
            commonRepository.userAddressDelete(id)
                .catch { }
                .collect {
                    callback()
                }
        }
    }

    /**
     * Set default address
     *
     * @param id Address ID
     */
    fun userAddressDefault(
        id: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // Same as delete: the callback fires only when the default change succeeds.
            commonRepository.userAddressDefault(id)
                .catch { }
                .collect {
                    callback()
                }
        }
    }

    /**
     * Save address
     *
     * @param params Address parameters
     */
    fun userAddress(
        params: AddressRequest,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // The callback fires only after the save flow emits. Errors are dropped.
            commonRepository.userAddress(params)
                .catch { }
                .collect {
                    callback()
                }
        }
    }

    /**
     * Resolve address text.
     */
    suspend fun addressResolution(content: String): ApiResult<AddressResolutionResponse> =
        commonRepository.addressResolution(content)

    /**
     * Get reward list
     *
     * @param pageNum Page number
     * @param callback Receives the loaded data
     */
    fun rewardList(
        pageNum: Int,
        callback: (RewardInfoResponse) -> Unit
    ) {
        viewModelScope.launch {
            // The page number is forwarded. The reward page reaches the callback only on success.
            mRepository.rewardList(pageNum)
                .catch { }
                .collect {
                    callback(it)
                }
        }
    }

    /**
     * Get reward details
     *
     * @param id Reward ID
     * @param callback Receives the loaded data
     */
    fun rewardDetail(
        id: Int,
        callback: (RewardInfo) -> Unit
    ) {
        viewModelScope.launch {
            // The reward detail is delivered only on success. Failures produce no callback.
            mRepository.rewardDetail(id)
                .catch { }
                .collect {
                    callback(it)
                }
        }
    }

    fun setAddress(params: RewardAddressRequest, callback: () -> Unit) {
        viewModelScope.launch {
            // On failure the throwable's message is shown as a short toast, and the callback is
            // not called.
            mRepository.setAddress(params)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback()
                }
        }
    }

    fun myOrder(pageNum: Int, status: String?, callback: (response: OrderInfoResponse) -> Unit) {
        viewModelScope.launch {
            // The page size is fixed at 20 here. status may be null and is forwarded as is.
            mRepository.myOrder(pageNum, 20, status)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun incomeExpend(callback: (response: IncomeExpendResponse) -> Unit) {
        viewModelScope.launch {
            // Errors become a short toast of the throwable message. Successes go to the callback.
            mRepository.incomeExpend()
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun incomeExpendV1(callback: (d: ArrayList<IncomeExpendBean>) -> Unit) {
        viewModelScope.launch {
            // Same toast-on-failure handling as incomeExpend, with the list-based response.
            mRepository.incomeExpendV1()
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun inviteIncome(
        pageNum: Int,
        dateStr: String,
        type: String,
        callback: (response: IncomeInfoRequest) -> Unit
    ) {
        viewModelScope.launch {
            // An InviteIncomeTask is built from the arguments and this view model, then invoked
            // with the launched coroutine's scope.
            InviteIncomeTask(type, this@MyViewModel, pageNum, dateStr, callback)(this)
        }
    }

    fun incomeExpendDetail(
        pageNum: Int,
        pageSize: Int,
        dateStr: String,
        type: String,
        callback: (response: ArrayList<IncomeInfo>) -> Unit
    ) {
        viewModelScope.launch {
            // All four filter values are forwarded. A failure shows a toast instead of calling
            // back.
            mRepository.incomeExpendDetail(pageNum, pageSize, dateStr, type)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    fun getPostLike(postId: String, liekIf: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // Each emission is collected by PostLikeCollector, which holds this view model and the
            // callback. Failures are dropped.
            mRepository.getPostLike(postId, liekIf)
                .catch { }
                .collect(PostLikeCollector(this@MyViewModel, callback))
        }
    }

    fun fans(
        pageNum: Int,
        pageSize: Int,
        searchText: String?,
        callback: (response: FanListBean) -> Unit
    ) {
        viewModelScope.launch {
            // The search text may be null. Failures show a toast.
            mRepository.fans(pageNum, pageSize, searchText)
                .catch {
                    it.apply {
                        ToastUtils.showShort(message)
                    }
                }.collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 关注列表
     */
    fun follows(pageNum: Int, pageSize: Int, mutuallyFirstIf: Boolean, search: String?,
                callback: ((FanListBean) -> Unit)) {
        viewModelScope.launch {
            // mutuallyFirstIf and the search text are forwarded. Failures are printed.
            mRepository.follows(pageNum, pageSize, mutuallyFirstIf, search)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     *  互相关发现列表
     */
    fun mutuallyFollows(
        pageNum: Int,
        pageSize: Int,
        search: String?,
        callback: ((FanListBean) -> Unit)
    ) {
        viewModelScope.launch {

            // Same shape as follows, without the ordering flag.
            mRepository.mutuallyFollows(pageNum, pageSize, search)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 互相关首页推荐
     */
    fun recommendFollowList(
        callback: ((List<Content>?) -> Unit)
    ) {
        viewModelScope.launch {
            // The callback accepts a nullable list, and the emitted value is passed on unchanged.
            mRepository.recommendFollowList()
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 关注商家列表
     * @param pageNum      请求页码
     * @param pageSize     分页大小
     * @param search       搜索关键词
     */
    fun merchantsFollowed(
        pageNum: Int, pageSize: Int, search: String?, callback: ((ArrayList<MerchantListBean>) -> Unit)
    ) {
        viewModelScope.launch {
            // The merchant list arrives as emitted. Errors print a stack trace only.
            mRepository.merchantsFollowed(pageNum, pageSize, search)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it)
                }
        }
    }

    /**
     * 视频数据
     */
    fun convertVideoToStringList(data:List<VideoDetailsBean>):ArrayList<String>{
        // Serialises each post to JSON and keeps only playable ones. An item needs a postId. An
        // item of type "图" is kept even without a video, and any other type also needs a video.
        // Example: postId 1 of type "图" with no video is kept, postId 2 of another type with no
        // video is dropped, and an item with no postId is dropped.
        val playList = arrayListOf<String>()
        data.forEach {
            if(it.postId!=null) {
                if(it.type=="图"){
                    playList.add(GsonUtils.get().toJson(it))
                }else {
                    if(it.video!=null) {
                        playList.add(GsonUtils.get().toJson(it))
                    }
                }
            }
        }
        return playList
    }
    /**
     * Keeps only items with a video. Each one is copied field by field into a new VideoDetailsBean
     * with a rebuilt Video, then serialised to JSON. Fields not copied here keep the defaults of
     * VideoDetailsBean.
     */
    fun convertVideoListData(data: List<Content>): java.util.ArrayList<String> {
        val playList = arrayListOf<String>()
        data.forEach {
            if (it.video != null) {
                val videoDataBean = VideoDetailsBean()
                videoDataBean.apply {
                    content = it.content
                    counter = it.counter
                    creator = it.creator
                    postId = it.postId
                    type = it.type
                    title = it.title
                    publishTime = it.publishTime
                    video = Video(
                        url1 = it.video.url1,
                        url2 = it.video.url2,
                        videoId = it.video.videoId,
                        imageUrl = it.video.imageUrl,
                        url = it.video.url,
                        image = it.video.image,
                        videoUrl = it.video.videoUrl,
                        coverUrl = it.video.coverUrl,
                    )
                }
                playList.add(GsonUtils.get().toJson(videoDataBean))
            }
        }
        return playList
    }
    fun parseProvince(
        fileName: String, callback: (MapManager.ProvinceCityAreaBean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback runs on the IO dispatcher, so any UI work inside it has to switch back
            // to the main thread.
            callback(MapManager.parseProvince(fileName))
        }
    }
    fun queryOne(name: String, group: String, callback: (String?) -> Unit) {
        viewModelScope.launch {
            // The callback gets null both on failure and when the emitted item is null. Otherwise
            // it gets the item's value.
            commonRepository.queryOne(name, group)
                .catch {
                    callback(null)
                }.collect {
                    callback(it?.value)
                }
        }
    }

    fun bankBindList(cardType: String, callback: (ArrayList<WithdrawBindCardInfo>) -> Unit) {
        viewModelScope.launch {
            // A null list is replaced by an empty ArrayList, so the callback never receives null.
            mRepository.bankBindList(cardType)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    callback.invoke(it ?: arrayListOf())
                }
        }
    }


    /**
     * 解绑银行卡
     *
     * @param cardId 银行卡标识符
     * @param callback 成功回调
     */
    fun bankBindDel(cardId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            // The card id is wrapped in an IdBean. Failures go to mutationLoading, and the
            // callback is skipped.
            mRepository.bankBindDel(IdBean(cardId)).catch { mutationLoading(err = it) }
                .collect {
                    callback.invoke()
                }
        }
    }

    fun brandInfo(callback: (ArrayList<Any>) -> Unit){
        viewModelScope.launch {
            // The untyped list is delivered on success. Errors are routed to mutationLoading.
            mRepository.brandInfo().catch { mutationLoading(err = it) }.collect {
                callback.invoke(it)
            }
        }
    }

    fun getShopWindowStatus(){
        viewModelScope.launch {
            // Assigning through .value, rather than postValue, relies on viewModelScope running on
            // the main dispatcher.
            mRepository.getShopWindowState().catch { mutationLoading(err = it) }.collect {
                // 更新橱窗状态
                (shopWindowState as MutableLiveData).value = it
            }
        }
    }


    /**
     * 判断用户是否是商家
     *
     * @param userId 用户标识符
     * @return Flow<Boolean> 一个布尔型的Flow序列，表示是否是商家
     */
    fun checkIsEntry(userId : Int) : Flow<Boolean>{
        // A cold flow: nothing is requested until the caller collects, and each collection queries
        // the repository again. A failure is reported through mutationLoading and ends the flow
        // without emitting.
        return flow {
            mRepository.checkIsEntry(userId).catch { mutationLoading(err = it) }
                .collect {
                    emit(it)
                }
        }
    }


    /**
     * 查询用户聚合信息
     *
     * @param pageNum   页码
     * @param pageSize  每页大小
     * @param commentType 评论类型
     * @param callback  成功回调
     */
    fun queryUserAggregatorInf(pageNum:Int,pageSize:Int,
                               commentType:String,
                               callback: (ArrayList<MyAggregatorInformationBean>) -> Unit){
        viewModelScope.launch {
            // The paging values and comment type are forwarded. Errors are routed to
            // mutationLoading.
            mRepository.queryUserAggregatorInf(pageNum,pageSize,commentType).catch { mutationLoading(err = it) }.collect {
                    callback.invoke(it)
            }
        }
    }


    /**
     * 查询视频详情
     *
     * @param postId   文章Id
     * @param currUserId  当前用户Id
     * @param callback  回调，失败时回传空的详情
     */
    fun queryUserFlowDetail(postId: String,currUserId: Int,callback: (VideoDetailsBean) -> Unit) {
        viewModelScope.launch {
            // On failure mutationLoading is told first, and then the callback receives an empty
            // VideoDetailsBean.
            mRepository.queryUserFlowDetail(postId,currUserId).catch { mutationLoading(err = it)
                callback.invoke(VideoDetailsBean())
            }.collect {
                callback.invoke(it)
            }
        }
    }

    /**
     * 关注和取消
     *
     * @param isFollow  是否关注
     * @param merchantsId   商家id
     * @return Flow<Boolean> 关注或取消关注的结果
     */
    suspend fun followAndCancel(isFollow :Boolean,merchantsId: String?):Flow<Boolean>{
        // isFollow picks cancel or follow. A null merchant id becomes an empty string through
        // orEmpty. The returned flow runs only when the caller collects it, and failures are
        // routed to mutationLoading.
        return if (!isFollow){
            // 取消关注
            behaviorRepository.cancelFollowMerchants(merchantsId.orEmpty()).catch {
                mutationLoading(err = it)
            }
        }else{
            // 关注
            behaviorRepository.followMerchants(merchantsId.orEmpty()).catch {
                mutationLoading(err = it)
            }
        }
    }

}
