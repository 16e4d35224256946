/*
 * Backs the message centre and the customer chat screens. Each public request method launches a
 * coroutine on viewModelScope and collects one repository Flow. It hands results to a named
 * collector and failures to a named error handler; some of these get this ViewModel, and some get
 * only the caller's callback. Message-centre data lives in LiveData. The chat keeps a StateFlow of
 * conversations, a StateFlow of input state, a buffered Channel of one-off events and a StateFlow
 * of messages ordered newest first. setCurrentChat must run before sending or polling, because
 * those read the stored merchantsId and userId.
 */
package com.aldafen.ssm.module.message.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.mvvm.ListUiState
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.aliyun.OSSUploader
import com.aldafen.ssm.common.bean.MerchantsInfo
import com.aldafen.ssm.common.bean.MessageHomeOverBean
import com.aldafen.ssm.common.bean.SimpleUserInfo
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository
import com.aldafen.ssm.common.viewmodel.CommonRepository
import com.aldafen.ssm.module.message.di.bean.CustomerConversation
import com.aldafen.ssm.module.message.di.bean.CustomerMessage
import com.aldafen.ssm.module.message.di.bean.CustomerSendRequest
import com.aldafen.ssm.module.message.di.bean.MessageAggregateListPost
import com.aldafen.ssm.module.message.di.bean.MessageListBean
import com.aldafen.ssm.module.message.di.bean.MessageUiEvent
import com.aldafen.ssm.module.message.di.bean.MessageUiState
import com.aldafen.ssm.module.message.di.reop.MessageRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * mRepository is internal rather than private, so other code in the same module can reach the
 * repository through this ViewModel.
 */
class MessageViewModel @Inject constructor(
    internal val mRepository: MessageRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {
    /**
     * These backing fields are written only through the collectors, which receive the ViewModel
     * instance.
     */
    private val _aggregateListPost: MutableLiveData<MessageListBean> = MutableLiveData()
    private val _overViewMessage: MutableLiveData<MessageHomeOverBean> = MutableLiveData()
    private val _follow: MutableLiveData<String> = MutableLiveData()

    /**
     * The getter returns the same MutableLiveData object as the backing field, so observers get a
     * writable reference and not a read-only copy.
     */
    val aggregateListPost: MutableLiveData<MessageListBean>
        get() = _aggregateListPost
    val overViewMessage: MutableLiveData<MessageHomeOverBean>
        get() = _overViewMessage
    val follow: MutableLiveData<String> get() = _follow

    fun postOverViewMessage() {
        viewModelScope.launch {
            // Each request is collected on viewModelScope, so leaving the screen cancels it.
            mRepository.postOverViewMessage()
                .catch { PostOverViewMessageErrorHandler.emit(it) }
                .collect(PostOverViewMessageCollector(this@MessageViewModel))
        }
    }

    /**
     * Each call starts a fresh coroutine, and calls are not deduplicated, so two quick calls with
     * different page bodies can finish in either order.
     */
    fun postPageAggregateList(body: MessageAggregateListPost) {
        viewModelScope.launch {
            mRepository.postPageAggregateList(body)
                .catch { PageAggregateErrorHandler.emit(it) }
                .collect(PostPageAggregateListCollector(this@MessageViewModel))
        }
    }

    /**
     * A new ReadAllErrorHandler is built for every failure and invoked with the catching
     * FlowCollector and the exception.
     */
    fun readAllByAggregateType(body: String) {
        viewModelScope.launch {
            mRepository.readAllByAggregateType(body)
                .catch { e -> ReadAllErrorHandler()(this, e) }
                .collect(ClearUnreadCollector(this@MessageViewModel))
        }
    }

    /**
     * follow gives its collector the whole ViewModel, while followedUserId below only passes the
     * caller's callback, so only this variant can write ViewModel state such as _follow.
     */
    fun follow(followedUserId: Int, cancel: String) {
        viewModelScope.launch {
            mRepository.follow(followedUserId, cancel)
                .catch { e -> handleFollowError(e) }
                .collect(FollowCollector(this@MessageViewModel))
        }
    }

    /**
     * The callback goes to FollowedUserIdCollector, and errors go to handleFollowedUserIdError,
     * which is not given the callback.
     */
    fun followedUserId(followedUserId: Int, cancel: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.followedUserId(followedUserId, cancel)
                .catch { e -> handleFollowedUserIdError(e) }
                .collect(FollowedUserIdCollector(callback))
        }
    }

    /**
     * msgId identifies the invitation message; the callback reaches only the success collector,
     * not RefuseInviteJoinErrorHandler.
     */
    fun refuseInviteJoin(msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.refuseInviteJoin(msgId)
                .catch { e -> RefuseInviteJoinErrorHandler()(this, e) }
                .collect(RefuseInviteJoinCollector(callback))
        }
    }

    /**
     * All three ids are forwarded unchanged to the repository; failures go to
     * JoinInvitationErrorHandler, which is not given the callback.
     */
    fun getJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.getJoinInvitation(postId, inviteUserId, msgId)
                .catch { JoinInvitationErrorHandler.emit(it) }
                .collect(JoinInvitationCallbackCollector(callback))
        }
    }


    // ==================== Customer ====================
    internal val _customerConversation = MutableStateFlow(ListUiState<CustomerConversation>())
    /**
     * This is a read-only view of _customerConversation; updates to the list come through the
     * internal mutable flow.
     */
    val customerConversation = _customerConversation.asStateFlow()

    /**
     * This runs fetchCustomerConversationPage(pageNum) inside a coroutine on viewModelScope.
     */
    fun fetchCustomerConversation(pageNum: Int) {
        viewModelScope.launch {
            fetchCustomerConversationPage(pageNum)
        }
    }

    /**
     * This holds the input draft plus the isLoading and isButtonEnabled flags that
     * onContentChanged and sendMessage rewrite with copy.
     */
    internal val _uiState = MutableStateFlow(
        MessageUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * This is the current chat pair. The send methods and pollNewMessages read these fields, while
     * loadLatestMessages and loadMoreHistory use their own arguments and never store them here.
     */
    internal var merchantsId: String = ""
    internal var userId: String = ""

    /**
     * Call this before sendTextMessage, sendOrderMessage, sendVideoMessage or startPolling. It
     * only stores the ids; it does not reload the list or restart polling.
     */
    fun setCurrentChat( merchantsId: String,userId: String) {
        this.merchantsId = merchantsId
        this.userId = userId
    }

    // ┏━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┓
    // ┃ 🎯 Flow 2:事件流 (Event Flow)               ┃
    // ┃ 用途:一次性事件（Toast、导航）                            ┃
    // ┃ 特性:消费后不再保存                                      ┃
    // ┗━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┛
    internal val _uiEvent = Channel<MessageUiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to one collector only. The BUFFERED capacity lets senders
     * queue events while nobody is collecting.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    // ┏━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┓
    // ┃ 🎯 Flow 3:消息列表流 (Message List Flow)         ┃
    // ┃ 用途:聊天消息列表                                        ┃
    // ┗━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┛
    internal val _customerMsgList = MutableStateFlow<List<CustomerMessage>>(emptyList())
    /**
     * Index 0 holds the newest message and the last element the oldest; pollNewMessages reads the
     * head and loadMoreHistory reads the tail.
     */
    val customerMsgList = _customerMsgList.asStateFlow()

    // ==========================================
    // 2. 业务方法：页面主动操作
    // ==========================================


    // 当用户在输入框里输入时，实时同步到 State 里，并计算一下能否发送
    fun onContentChanged(newContent: String) {
        // 基于最新的 State 用 copy 生成新状态
        _uiState.update { it.copy(
            content = newContent,
            isButtonEnabled = newContent.isNotBlank() && !it.isLoading
        ) }
    }

    // 发送文本、订单、视频消息
    fun sendTextMessage(content: String) {
        // The blank check reads the draft held in uiState, while the text sent is the content
        // argument. For example, with a draft of "" nothing is sent, whatever argument is passed.
        val say = _uiState.value.content

        // Only TEXT messages are guarded by this check. Order and video messages below are sent
        // without any content check.
        if (say.isNotBlank()) {
            sendMessage(merchantsId, userId, CustomerMessage.ChatType.TEXT.type, content)
        }
    }

    /**
     * This reuses sendMessage, so it also sets isLoading and disables the button for the duration
     * of the request.
     */
    fun sendOrderMessage(orderInfo: String) {
        sendMessage(merchantsId, userId, CustomerMessage.ChatType.ORDER.type, orderInfo)
    }
    fun sendVideoMessage(videoInfo: String) {
        sendMessage(merchantsId, userId, CustomerMessage.ChatType.VIDEO.type, videoInfo)
    }



    // ==========================================
    // 3. 业务方法：数据流与状态变更
    // ==========================================

    internal fun sendMessage(merchantsId: String, userId: String, chatType: Int, content: String) {
        // isLoading and isButtonEnabled are locked first so repeated taps cannot start overlapping sends.
        viewModelScope.launch {
            // 发送前置操作：开启 Loading，锁死发送按钮
            _uiState.update { 
                
                // Both the success collector and the error handler are given the ViewModel
                // instance. This method itself never sets isLoading back to false.
                it.copy(
                    isLoading = true,
                    isButtonEnabled = false
                )
            }

            // 组装请求体
            val request = CustomerSendRequest(
                userId = userId,
                merchantId = merchantsId,
                chatType = chatType,
                content = content
            )

            // 调用网络并收集返回值
            mRepository.sendCustomerMsg(request)
                .catch { e -> SendMessageErrorHandler(this@MessageViewModel)(this, e) }
                .collect(SendMessageSuccessCollector(this@MessageViewModel))
        }
    }

    /**
     * A null historyMaxId asks for the newest page. The merchantsId and userId passed here are not
     * saved into the fields used by sending and polling.
     */
    fun loadLatestMessages(merchantsId: String,userId: String) {
        viewModelScope.launch {
            // 传空 historyMaxId，获取最新一页消息
            mRepository.queryCustomerHistory(historyMaxId = null
                , merchantId = merchantsId
                , userId = userId)
                .catch { LatestMessagesErrorHandler.emit(it) }
                .collect(LatestMessagesCollector(this@MessageViewModel))
        }
    }

    /**
     * When this is true, loadMoreHistory returns at once. The field is internal, so it can be set
     * from elsewhere in the module.
     */
    internal var isEndOfHistory = false
    /**
     * This is a plain var read and written without synchronisation, so it assumes calls come from
     * the main thread.
     */
    private var isLoadingHistory = false // 防抖锁

    // 💡 加载更多历史记录 (Append)
    fun loadMoreHistory(merchantsId: String,userId: String) {
        // 如果正在请求中，或者已经到底了，直接拦截
        if (isLoadingHistory || isEndOfHistory) return

        val currentList = _customerMsgList.value
        // With an empty list there is no oldest id to page from, so loadLatestMessages has to fill
        // the list first.
        if (currentList.isEmpty()) return

        // 获取当前列表中最早一条消息的 ID
        val beforeId = currentList.last().id

        // The flag is set before launch, so a second call made before the coroutine starts is
        // already blocked.
        isLoadingHistory = true

        viewModelScope.launch {
            try {
                // 把最老的 ID 交给后端，获取比这个 ID 更早的消息
                mRepository.queryCustomerHistory(historyMaxId = beforeId, merchantId = merchantsId, userId = userId)
                    .catch { MoreHistoryErrorHandler.emit(it) }
                    .collect(MoreHistoryCollector(this@MessageViewModel))
            } finally {
                // The finally block clears the lock even when the request fails or the coroutine
                // is cancelled; otherwise paging would stay blocked for good.
                isLoadingHistory = false
            }
        }
    }

    // 收到新消息时，插入列表最顶端
    fun onNewMessageReceived(msg: CustomerMessage) {
        // 取出原来的列表，把新消息放在最前面，再重新发射出去
        _customerMsgList.update { listOf(msg) + it }
    }

    // 合并新消息并按 ID 去重
    // 传入的一般是按时间正序排列的新消息 (例如 [新消息A, 新消息B])
    internal fun mergeMessages(newerMessages: List<CustomerMessage>) {
        // 1. 翻转为倒序，与列表顺序一致
        val safeServerNewerList = newerMessages.reversed()

        // 2. 数据流合并与去重
        _customerMsgList.update { currentList ->
            val mergedList = safeServerNewerList + currentList // 新消息头插

            // 防止列表里出现两条 ID 完全相同的消息
            mergedList.distinctBy { it.id }
        }
    }

    // 重启轮询
    internal fun restartPolling() {
        // cancel marks the old job inactive right away, so startPolling's isActive check passes
        // and a new loop starts at once.
        stopPolling()
        startPolling()
    }

    // 💡 启动轮询
    fun startPolling() {
        // 如果当前已经处于运行状态，不能重复启动
        if (pollingJob?.isActive == true) return

        // The first poll happens immediately, and the delay only starts after each request
        // finishes. For example, if a request takes 1 s, polls start at 0 s, 6 s and 12 s, not on
        // a fixed 5 s grid.
        pollingJob = viewModelScope.launch {
            // 轮询循环
            while (isActive) {
                // 1. 拉取最新消息
                pollNewMessages()

                // 2. 每次间隔 5 秒
                // 5000 毫秒 = 5 秒
                delay(5000L)
            }
        }
    }

    // 💡 停止轮询
    fun stopPolling() {
        // pollingJob is not nulled after cancel. startPolling relies on isActive being false
        // rather than on null.
        pollingJob?.cancel()
    }


    // ==================== 5 秒轮询 ====================

    // 💡 当前正在运行的轮询协程
    private var pollingJob: Job? = null

    /**
     * The id is read once, before the request. A message inserted by onNewMessageReceived during
     * the request is kept, because mergeMessages puts the server batch ahead of the current list.
     */
    private suspend fun pollNewMessages() {
        // 拿到前端当前列表最上面的一条消息 ID（也就是当前最新的消息）
        val currentLatestId = _customerMsgList.value.firstOrNull()?.id
        
        // The catch clause also swallows CancellationException. The polling loop still ends,
        // because isActive turns false and delay throws on a cancelled job.
        try {
            // latestMessageId is the id at index 0, the newest message shown, or null while the list
            // is empty. mergeMessages keeps the list newest-first: it reverses the batch, puts it
            // ahead of the current list, then distinctBy keeps the first copy of each id.
            mRepository.queryNewestCustomerMsg(
                latestMessageId = currentLatestId,
                merchantId = merchantsId,
                userId = userId
            ).catch { PollNewMessagesErrorHandler.emit(it) }
                .collect(PollNewMessagesCollector(this@MessageViewModel))
        } catch (e: Exception) {
            // 拦截由于退出屏幕引发的 CancellationException
        }
    }

    /**
     * Dispatchers.IO means the collector and error handler, both of which receive the callback,
     * run on a background thread rather than the main thread.
     */
    fun getOSSVoucher(callback: (UGSCOSSConfigBean?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.getOSSVoucher()
                .catch { OssVoucherErrorHandler(this@MessageViewModel, callback).emit(it) }
                .collect(OssVoucherCollector(this@MessageViewModel, callback))
        }
    }

    /**
     * 上传本地图片
     */
    fun uploadMessageImage(bean: UGSCOSSConfigBean, localMedia: LocalMedia) {
        // A new uploader is built per image. targetDir drops its first character and gains a
        // trailing slash, so "/chat/img" becomes "chat/img/"; targetDir must therefore be at least
        // one character long.
        val ossUploader = OSSUploader()
        ossUploader.upload(
            bean.uploadEndpoint,
            bean.stsSecurityToken,
            bean.stsAccessKeyId,
            bean.stsAccessKeySecret,
            bean.bucket,
            bean.accessEndpoint + "/",
            bean.targetDir.substring(1, bean.targetDir.length) + "/",
            arrayListOf(localMedia),
            MessageImageUploadCallback(localMedia, this)
        )
    }

    /**
     * [验证order是否存在]
     */
    fun checkOrderIsExist(orderId: String, callback: () -> Unit) {
        // The callback goes only to CheckOrderIsExistCollector; handleCheckOrderIsExistError is
        // called with the exception alone.
        viewModelScope.launch {
            mRepository.checkOrderIsExist(orderId)
                .catch { e -> handleCheckOrderIsExistError(e) }
                .collect(CheckOrderIsExistCollector(callback))
        }
    }


    /**
     * 校验商品真实性及可见性
     * @param goodsId 商品ID
     * @param activityId 活动ID，可为空
     * @param callback 回调：(isSuccess: Boolean, message: String)
     */
    fun checkGoodsDetail(
        goodsId: Int,
        activityId: Int?,
        callback: (Boolean, String) -> Unit
    ) {
        // Both the success collector and handleCheckGoodsDetailError receive the callback, so the
        // caller is told about failures as well.
        viewModelScope.launch {
            mRepository.checkGoodsDetail(goodsId, activityId)
                .catch { e -> handleCheckGoodsDetailError(e, callback) }
                .collect(CheckGoodsDetailCollector(callback))
        }
    }

    // 私有的 LiveData
    private val _merchantsInfo = MutableLiveData<MerchantsInfo>()
    // 对外公开
    val merchantsHomeInfo: MutableLiveData<MerchantsInfo> get() = _merchantsInfo

    // 用户基础信息缓存
    private val _userCache = MutableLiveData<List<SimpleUserInfo?>?>()
    /**
     * Both the list and its elements may be null, so observers have to check each level.
     */
    val simpleUserList: MutableLiveData<List<SimpleUserInfo?>?> get() = _userCache

    /**
     * 批量获取用户基础信息
     */
    fun fetchBaseUserInfos(userIdList: List<String>) {

        // userIdList is forwarded as given, including an empty list or duplicate ids.
        viewModelScope.launch {
            commonRepository.fetchBaseUserInfos(userIdList)
                .catch { e -> handleFetchBaseUserInfosError(e) }
                .collect(FetchBaseUserInfosCollector(this@MessageViewModel))
        }
    }

    /**
     * 查询店铺主页信息
     */
    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String) {// 通过 merchantsId 查询店铺信息并存入 merchantsHomeInfo
        // The explicit type argument on catch fixes the flow's element type as a nullable list of
        // MerchantsInfo for the error handler.
        viewModelScope.launch {
            commonRepository.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
                .catch<List<MerchantsInfo>?> { e -> QueryMerchantsErrorHandler()(this, e) }
                .collect(MerchantsHomePageCollector(this@MessageViewModel))
        }
    }

}
