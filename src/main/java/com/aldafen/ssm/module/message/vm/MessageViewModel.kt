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

class MessageViewModel @Inject constructor(
    private val mRepository: MessageRepository,
    private val commonRepository: CommonRepository,
    private val behaviorRepository: CommonBehaviorRepository
) : BaseViewModel() {
    private val _aggregateListPost: MutableLiveData<MessageListBean> = MutableLiveData()
    private val _overViewMessage: MutableLiveData<MessageHomeOverBean> = MutableLiveData()
    private val _follow: MutableLiveData<String> = MutableLiveData()

    val aggregateListPost: MutableLiveData<MessageListBean>
        get() = _aggregateListPost
    val overViewMessage: MutableLiveData<MessageHomeOverBean>
        get() = _overViewMessage
    val follow: MutableLiveData<String> get() = _follow

    fun postOverViewMessage() {
        viewModelScope.launch {
            val request = mRepository.postOverViewMessage()
            // Each request is collected on viewModelScope, so leaving the screen cancels it.
            // Loading and Complete drive the shared wait dialog.
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Null data is ignored, so observers keep the previous value.
                        result.data?.apply {
                            // postValue can be called from any thread; if several posts land
                            // before the main thread runs, observers get only the last.
                            _overViewMessage.postValue(this)
                        }
                    }

                    is Result.Error -> {
                        showMessage(result.msg)
                    }

                    is Result.Loading -> {
                        showWaitDialog()
                    }

                    is Result.Complete -> {
                        dismissWaitDialog()
                    }
                }
            }
        }
    }

    fun postPageAggregateList(body: MessageAggregateListPost) {
        viewModelScope.launch {
            val request = mRepository.postPageAggregateList(body)
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.apply {
                            _aggregateListPost.postValue(this)
                        }
                    }

                    is Result.Error -> {
                        showMessage(result.msg)
                    }

                    is Result.Loading -> {
                        showWaitDialog()
                    }

                    is Result.Complete -> {
                        dismissWaitDialog()
                    }
                }
            }
        }
    }

    /**
     * Success is ignored; only errors and the wait dialog reach the UI.
     */
    fun readAllByAggregateType(body: String) {
        viewModelScope.launch {
            val request = mRepository.readAllByAggregateType(body)
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Error -> {
                        showMessage(result.msg)
                    }

                    is Result.Loading -> {
                        showWaitDialog()
                    }

                    is Result.Complete -> {
                        dismissWaitDialog()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun follow(followedUserId: Int, cancel: String) {
        viewModelScope.launch {
            val request = mRepository.follow(followedUserId, cancel)
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.apply {
                            // Only fanNum is exposed to observers, not the whole result.
                            _follow.postValue(this.fanNum)
                        }
                    }

                    is Result.Error -> {
                        showMessage(result.msg)
                    }

                    is Result.Loading -> {
                        showWaitDialog()
                    }

                    is Result.Complete -> {
                        dismissWaitDialog()
                    }
                }
            }
        }
    }

    fun followedUserId(followedUserId: Int, cancel: String, callback: () -> Unit) {
        viewModelScope.launch {
            val request = mRepository.followedUserId(followedUserId, cancel)
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        // The callback fires only on Success. Errors and flow failures are silent
                        // here and show no dialog.
                        callback()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun refuseInviteJoin(msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val request = mRepository.refuseInviteJoin(msgId)
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        callback()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    fun getJoinInvitation(postId: Int, inviteUserId: Int, msgId: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val request = mRepository.getJoinInvitation(postId, inviteUserId, msgId)
            request.catch { e -> e.printStackTrace() }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        callback()
                    }

                    else -> {
                    }
                }
            }
        }
    }


    // ==================== Customer ====================
    private val _customerConversation = MutableStateFlow(ListUiState<CustomerConversation>())
    val customerConversation = _customerConversation.asStateFlow()

    fun fetchCustomerConversation(pageNum: Int) {
        viewModelScope.launch {
            _customerConversation.fetchCustomerConversationBody(pageNum,this@MessageViewModel)
        }
    }

    private val _uiState = MutableStateFlow(
        MessageUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Both ids start empty and are used by every send and poll, so setCurrentChat has to run
     * before either.
     */
    private var merchantsId: String = ""
    private var userId: String = ""

    fun setCurrentChat( merchantsId: String,userId: String) {
        this.merchantsId = merchantsId
        this.userId = userId
    }

    // ┏━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┓
    // ┃ 🎯 Flow 2:事件流 (Event Flow)               ┃
    // ┃ 用途:一次性事件（Toast、导航）                            ┃
    // ┃ 特性:消费后不再保存                                      ┃
    // ┗━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┛
    private val _uiEvent = Channel<MessageUiEvent>(Channel.BUFFERED)
    /**
     * BUFFERED keeps events sent while nothing is collecting. receiveAsFlow hands each event to a
     * single collector, so a second collector never sees the same event.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    // ┏━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┓
    // ┃ 🎯 Flow 3:消息列表流 (Message List Flow)         ┃
    // ┃ 用途:聊天消息列表                                        ┃
    // ┗━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━┛
    private val _customerMsgList = MutableStateFlow<List<CustomerMessage>>(emptyList())
    val customerMsgList = _customerMsgList.asStateFlow()

    // ==========================================
    // 2. 业务方法：页面主动操作
    // ==========================================


    // 当用户在输入框里输入时，实时同步到 State 里，并计算一下能否发送
    fun onContentChanged(newContent: String) {
        // 基于最新的 State 用 copy 生成新状态
        _uiState.update { it.copy(
            content = newContent,
            canSend = newContent.isNotBlank() && !it.isLoading
        ) }
    }

    // 发送文本、订单、视频消息
    fun sendTextMessage(content: String) {
        // The guard reads the content held in uiState, while the message sent is the content
        // argument. When the state content is blank, nothing is sent and no event is emitted.
        val say = _uiState.value.content

        if (say.isNotBlank()) {
            sendMessage(merchantsId, userId, CustomerMessage.ChatType.TEXT.type, content)
        }
    }

    fun sendOrderMessage(orderInfo: String) {
        sendMessage(merchantsId, userId, CustomerMessage.ChatType.ORDER.type, orderInfo)
    }
    fun sendVideoMessage(videoInfo: String) {
        sendMessage(merchantsId, userId, CustomerMessage.ChatType.VIDEO.type, videoInfo)
    }



    // ==========================================
    // 3. 业务方法：数据流与状态变更
    // ==========================================

    private fun sendMessage(merchantsId: String, userId: String, chatType: Int, content: String) {
        // isLoading and canSend are locked first so repeated taps cannot start overlapping sends.
        viewModelScope.launch {
            // 发送前置操作：开启 Loading，锁死发送按钮
            _uiState.update { 
                
                it.copy(
                    isLoading = true,
                    canSend = false
                )
            }

            try {
                // 组装请求体
                val request = CustomerSendRequest(
                    fromUid = userId,
                    toUid = merchantsId,
                    chatType = chatType,
                    content = content
                )

                // 调用网络并收集返回值
                val result = mRepository.sendCustomerMsg(request)
                // The catch operator only handles failures of the upstream flow. An exception
                // thrown inside collect falls through to the try/catch around it.
                result.catch { e ->

                    // 请求流出错时恢复按钮状态
                    _uiState.update {

                        it.copy(
                            isLoading =  false,
                            canSend = true
                        )
                    }

                }.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            result.data?.let { data ->
                                // 交给 mergeMessages 去做去重、更新和通知 UI
                                mergeMessages(data.newerList)

                                // 当消息被正式放入列表后，立刻重启轮询
                                restartPolling()
                            }
                        }

                        is Result.Error -> {

                            result.msg.let { message ->
                                // 将网络错误通过一次性事件通道抛给 Fragment 弹窗
                                _uiEvent.send(MessageUiEvent.ShowToast(message))
                            }

                        }



                        is Result.Loading -> {

                        }

                        is Result.Complete -> {

                        }
                    }
                }
            } catch (e: Exception) {
                // 协程直接抛出异常时，必须在这里把按钮放出来，否则按钮将一直不可用
                _uiState.update { 
                    
                    it.copy(
                        isLoading = false,
                        canSend = true
                    )
                }
                _uiEvent.send(MessageUiEvent.ShowToast("网络错误: ${e.message}"))
            }
        }
    }

    fun loadLatestMessages(merchantsId: String,userId: String) {
        viewModelScope.launch {
            // 传空 beforeId，获取最新一页消息
            val result = mRepository.queryCustomerHistory(beforeId = null
                , toUid = merchantsId
                , fromUid = userId)
            result.catch { e ->

            }.collect { result ->

                when (result) {
                    is Result.Success -> {
                        // Replaces the list outright. Null data leaves it untouched, and errors
                        // are dropped without an event. isEndOfHistory and isLoadingHistory are
                        // not reset here.
                        result.data?.let { data ->
                            // 一次性全量替换 UI 列表
                            _customerMsgList.value = data.messageList
                        }
                    }

                    is Result.Error -> {
                    }

                    is Result.Loading -> {
                    }
                    is Result.Complete -> {

                    }
                }
            }
        }
    }

    private var isEndOfHistory = false
    private var isLoadingHistory = false // 防抖锁

    // 💡 加载更多历史记录 (Append)
    fun loadMoreHistory(merchantsId: String,userId: String) {
        // 如果正在请求中，或者已经到底了，直接拦截
        if (isLoadingHistory || isEndOfHistory) return

        // The list is newest-first, so last() is the oldest loaded message and becomes beforeId.
        // With an empty list there is no anchor and nothing is requested.
        val currentList = _customerMsgList.value
        if (currentList.isEmpty()) return

        // 获取当前列表中最早一条消息的 ID
        val beforeId = currentList.last().id

        // Set before launch so a second call made before this one finishes is rejected by the
        // guard above.
        isLoadingHistory = true

        viewModelScope.launch {
            try {
                // 把最老的 ID 交给后端，获取比这个 ID 更早的消息
                mRepository.queryCustomerHistory(beforeId = beforeId, toUid = merchantsId, fromUid = userId).catch { e ->
                    e.printStackTrace()
                }.collect { result ->

                    when (result) {
                        is Result.Success -> {
                            result.data?.let { data ->

                                val list = data.messageList

                                // A null list leaves isEndOfHistory unchanged, so a later call
                                // asks again; only an empty list stops further paging.
                                if (list != null) {
                                    // 服务器返回空列表，说明已经没有更早的消息
                                    if (list.isEmpty()) {
                                        isEndOfHistory = true
                                    } else {
                                        val orderedOlderList = list.reversed()

                                        // 交给统一的合并方法
                                        mergeMessages(orderedOlderList)
                                    }
                                }

                            }
                        }
                        is Result.Error -> {

                            result.msg?.let { message ->
                                // 将网络错误通过一次性事件通道抛给 Fragment 弹窗
                                _uiEvent.send(MessageUiEvent.ShowToast(message))
                            }

                        }
                        is Result.Loading -> {

                        }

                        is Result.Complete -> {

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success, error and cancellation alike, so the lock cannot stay set.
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
    private fun mergeMessages(newerMessages: List<CustomerMessage>) {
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
    private fun restartPolling() {
        // Stopping first is what gets startPolling past its isActive guard; calling startPolling
        // alone would keep the old loop and its timing.
        stopPolling()
        startPolling()
    }

    // 💡 启动轮询
    fun startPolling() {
        // 如果当前已经处于运行状态，不能重复启动
        if (pollingJob?.isActive == true) return

        // The first poll runs at once. Each later poll starts 5000 ms after the previous one
        // finished, so slow requests stretch the period instead of overlapping.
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
        // cancel() makes isActive false immediately, which lets startPolling launch a new job
        // straight away even if the old one has not finished unwinding.
        pollingJob?.cancel()
    }


    // ==================== 5 秒轮询 ====================

    // 💡 当前正在运行的轮询协程
    private var pollingJob: Job? = null

    private suspend fun pollNewMessages() {
        // 拿到前端当前列表最上面的一条消息 ID（也就是当前最新的消息）
        val currentLatestId = _customerMsgList.value.firstOrNull()?.id
        
        // This catch also swallows CancellationException thrown inside the request, so the polling
        // loop ends through its isActive check or the cancellable delay rather than through this
        // call.
        try {
            // lastId is the id at index 0, the newest message shown, or null while the list is
            // empty.
            val result = mRepository.queryNewestCustomerMsg(
                lastId = currentLatestId,
                toUid = merchantsId,
                fromUid = userId
            )

            result.catch { e ->
                // 循环里静默处理网络异常
            }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        // mergeMessages keeps the list newest-first. It reverses the batch, puts
                        // it ahead of the current list, then distinctBy keeps the first copy of
                        // each id, so the fetched copy wins. For example, current [5,4,3] and
                        // batch [5,6] give [6,5,5,4,3], which becomes [6,5,4,3].
                        result.data?.let { data -> mergeMessages(data.newerList) }
                    }
                    else -> {

                    }
                }
            }
        } catch (e: Exception) {
            // 拦截由于退出屏幕引发的 CancellationException
        }
    }

    fun getOSSVoucher(callback: (UGSCOSSConfigBean) -> Unit) {
        // Collection runs on Dispatchers.IO, so the callback is invoked on a background thread;
        // callers touching views from it need to switch to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val request = commonRepository.getOSSVoucher()
            request.catch { e -> e.printStackTrace()
                showMessage("token获取失败")
            }.collect { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.apply { callback(this) }
                    }

                    is Result.Error -> {
                        showMessage(result.msg)
                    }

                    is Result.Loading -> {
                        showWaitDialog()
                    }

                    is Result.Complete -> {
                        dismissWaitDialog()
                    }
                }
            }
        }
    }

    /**
     * 上传本地图片
     */
    fun uploadMessageImage(bean: UGSCOSSConfigBean, localMedia: LocalMedia) {
        // A fresh uploader is made for each image, and the media list passed holds exactly one
        // item.
        val ossUploader = OSSUploader()
        // targetDir loses its first character before "/" is appended, so "/chat" becomes "chat/".
        // An empty targetDir makes substring(1, 0) throw. accessEndpoint also gets a trailing "/".
        ossUploader.upload(
            bean.uploadEndpoint,
            bean.stsSecurityToken,
            bean.stsAccessKeyId,
            bean.stsAccessKeySecret,
            bean.bucket,
            bean.accessEndpoint + "/",
            bean.targetDir.substring(1, bean.targetDir.length) + "/",
            arrayListOf(localMedia),
            object : OSSUploader.OSSUploadHelperCallback {
                override fun onBegin(position: Int) {
                }

                // The image link is sent with the TEXT chat type, through the same locking and
                // merge path as typed text.
                override fun onAliUploadSuccess(uploadUrl: String, position: Int, mediaType: String) {
                    // 上传成功后发送图片链接
                    sendMessage(merchantsId, userId, CustomerMessage.ChatType.TEXT.type, uploadUrl)

                    dismissWaitDialog()
                }

                override fun onUploadError(msg: String, position: Int) {
                    dismissWaitDialog()
                    showMessage("图片上传失败：$msg")
                }
            }
        )
    }

    /**
     * [验证order是否存在]
     */
    fun checkOrderIsExist(orderId: String, callback: () -> Unit) {
        viewModelScope.launch {
            mRepository.checkOrderIsExist(orderId).catch { e ->
                e.printStackTrace()
            }.collect { result ->
                when (result) {
                    is Result.Success -> { callback()}
                    else -> Unit
                }
            }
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
        viewModelScope.launch {
            // A failed flow lets the send go ahead with an empty message, while a server error
            // blocks it. Loading and Complete never call back.
            mRepository.checkGoodsDetail(goodsId, activityId)
                .catch { e ->
                    e.printStackTrace()
                    // 💡 兜底策略：如果网络崩溃，不能锁死用户的发言权
                    callback(true, "")
                }.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // 校验通过，允许发送
                            callback(true, "校验通过")
                        }
                        is Result.Error -> {
                            // 校验报错时仅做拦截，不再向 UI 弹窗，但要告诉用户不能发送
                            callback(false, result.msg ?: "商品状态异常")
                        }
                        else -> Unit
                    }
                }
        }
    }

    // 私有的 LiveData
    private val _merchantsInfo = MutableLiveData<MerchantsInfo>()
    // 对外公开
    val merchantsHomeInfo: MutableLiveData<MerchantsInfo> get() = _merchantsInfo

    // 用户基础信息缓存
    private val _userCache = MutableLiveData<List<SimpleUserInfo>>()
    val simpleUserList: MutableLiveData<List<SimpleUserInfo>> get() = _userCache

    /**
     * 批量获取用户基础信息
     */
    fun fetchBaseUserInfos(userIdList: List<String>) {

        viewModelScope.launch {
            // Flow failures are dropped; only Result.Error reaches pushError.
            commonRepository.fetchBaseUserInfos(userIdList).catch {

            }.collect { result->
                when (result) {
                    is Result.Success -> {
                        result.data?.let { list ->
                            _userCache.postValue(list)
                        }
                    }
                    is Result.Error -> {
                        pushError(result.msg)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 查询店铺主页信息
     */
    fun queryMerchantsHomePageInfoByMerchantsId(merchantsId: String) {// 通过 merchantsId 查询店铺信息并存入 merchantsHomeInfo
        viewModelScope.launch {
            commonRepository.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
                .catch {

                }.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            result.data.let { data ->
                                if (data != null) {
                                    // Null data is never posted, so observers keep the earlier
                                    // shop info.
                                    this@MessageViewModel._merchantsInfo.postValue(data)// 存入 查询到的店铺情报
                                }
                            }
                        }
                        is Result.Error -> {
                            pushError(result.msg)
                        }

                        else -> {

                        }
                    }
                }
        }
    }

}
