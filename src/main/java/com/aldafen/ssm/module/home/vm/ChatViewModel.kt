/*
 * ViewModel behind a chat screen: it sends text, media, location, shared-post and check-in
 * messages through the IM SDK and reports one-off UI events over a buffered channel.
 * setCurrentChat must run before any send, interceptor or scoring method, because those read the
 * lateinit targetId and targetType. initInterceptor(true) can cap outgoing messages: while the
 * peer has never replied, an IM interceptor lets the first three through, then stores each later
 * one locally as FAILED and follows it with a forbid-speak notice. Send and receive counters gate
 * a score dialog, and speech-to-text runs with a retry and a send-original fallback that share the
 * last audio Uri.
 */
package com.aldafen.ssm.module.home.vm

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.asr.AsrException
import com.aldafen.ssm.common.asr.TencentAsrManager
import com.aldafen.ssm.common.bean.InteractChatRequest
import com.aldafen.ssm.common.bean.InteractScoreRequest
import com.aldafen.ssm.common.bean.InviteChatRequest
import com.aldafen.ssm.common.im.FollowNoticeMessage
import com.aldafen.ssm.common.im.ForbidSpeakNoticeMessage
import com.aldafen.ssm.common.im.MyCheckInMessage
import com.aldafen.ssm.common.im.MySharePostMessage
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.module.home.net.bean.InviteCheckListResponse
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean
import com.aldafen.ssm.module.home.net.reop.HomeRepository
import com.aldafen.ssm.module.home.net.reop.IMMsgRepository
import io.rong.common.rlog.RLog
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.db.EMUserInfoDB
import io.rong.imkit.feature.destruct.DestructManager
import io.rong.imkit.manager.AudioRecordManager
import io.rong.imkit.model.GroupNotificationMessageData
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage
import io.rong.message.GroupNotificationMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.litepal.LitePal

/**
 * 聊天页 ViewModel
 *
 * - 一次性事件通过 Channel<ChatViewEvent> 传递
 */
class ChatViewModel @Inject constructor(
        private val mRepository: HomeRepository,
        private val msgRepository: IMMsgRepository,
        private val asrManager: TencentAsrManager
) : BaseViewModel() {

    /**
     * Assigned only by setCurrentChat, so reading it earlier throws. Private-chat paths
     * (interactChat, interactScore, conditionIsOk) call toInt() on it, so a private targetId must
     * be numeric.
     */
    lateinit var targetId: String
        private set
    lateinit var targetType: Conversation.ConversationType
        private set
    /**
     * Only stored and returned for callers; the send methods build their own
     * ConversationIdentifier from targetType and targetId.
     */
    private var conversationIdentifier: ConversationIdentifier? = null

    /**
     * Filled by getGroupDetail and renamed by updateGroupName. Its postId is read by
     * sendMsgResult, checkInPageQuery and checkInInvite, so those depend on getGroupDetail having
     * finished.
     */
    internal val _groupInfo = MutableStateFlow<GroupDetailBean?>(null)
    val groupInfo = _groupInfo.asStateFlow()

    private val gson = Gson()

    // ─── 主要状态 ─────────────────────────────────────────────────────────────────

    private val _msgSendResult = MutableStateFlow("")
    val msgSendResult = _msgSendResult.asStateFlow()

    /**
     * Buffered, so events sent while nothing collects are held up to the buffer size.
     * receiveAsFlow hands each event to a single collector and never replays it, which fits toasts
     * and dialogs.
     */
    internal val _viewEvent = Channel<ChatViewEvent>(Channel.BUFFERED)
    val viewEvent = _viewEvent.receiveAsFlow()

    /**
     * Holds the last non-blank recognition result; blank, failed and retried recognitions leave
     * the previous text in place.
     */
    private val _transcribeText = MutableStateFlow("")
    val transcribeText = _transcribeText.asStateFlow()

    /**
     * Saved by startTranscribe so retryTranscribe and sendOriginalAudio can reuse the same
     * recording; both return early while it is still null.
     */
    private var lastAudioUri: Uri? = null
    private var lastAudioDuration: Int = 0


    init {
        // Collecting starts at construction, so incoming messages are counted even before
        // setCurrentChat is called.
        observeIncomingMessages()
    }

    private fun observeIncomingMessages() {
        // Collection runs on the IO dispatcher for the life of viewModelScope, so
        // handleSingleMessage and the otherSendMsgTime counter run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            msgRepository.receiveMessages()
                    .collect { message ->
                        handleSingleMessage(message)
                    }
        }
    }

    fun getConversationIdentifier() = conversationIdentifier

    fun setConversationIdentifier(conversationIdentifier: ConversationIdentifier?) {
        this.conversationIdentifier = conversationIdentifier
    }

    fun setCurrentChat(groupId: String, groupType: Conversation.ConversationType) {
        this.targetId = groupId
        this.targetType = groupType
    }

    /**
     * With intercept true, the decision is asynchronous: up to 200 history messages are fetched
     * (starting message id -1) and split into the current user's and everyone else's, with follow
     * and forbid-speak notices left out. On a history error, needInterceptor and messageCount keep
     * their previous values.
     */
    fun initInterceptor(intercept: Boolean) {
        if (intercept) {
            RongIMClient.getInstance()
                    .getHistoryMessages(
                            targetType,
                            targetId,
                            -1,
                            200,
                            object : RongIMClient.ResultCallback<List<Message>>() {
                                override fun onSuccess(list: List<Message>?) {
                                    // Example: the history holds two of the user's texts and
                                    // nothing from the peer. The limit is installed with
                                    // messageCount = 2, so only one more message gets through.
                                    val oldList =
                                            list?.filter {
                                                it.senderUserId == "${SpManager.userId()}" &&
                                                        it.content !is FollowNoticeMessage &&
                                                        it.content !is ForbidSpeakNoticeMessage
                                            }
                                    val newList =
                                            list?.filter {
                                                it.senderUserId != "${SpManager.userId()}" &&
                                                        it.content !is FollowNoticeMessage &&
                                                        it.content !is ForbidSpeakNoticeMessage
                                            }
                                    // A single message from the peer removes the limit by clearing
                                    // the global interceptor on IMCenter.
                                    if (newList?.isNotEmpty() == true) {
                                        needInterceptor = false
                                        IMCenter.getInstance().setMessageInterceptor(null)
                                    } else {
                                        needInterceptor = true

                                        // A null history list makes both filtered lists null, so
                                        // this branch runs with a count of zero.
                                        messageCount = oldList?.size ?: 0
                                        addInterceptor()
                                    }
                                }

                                override fun onError(e: RongIMClient.ErrorCode?) {}
                            }
                    )
        } else {
            needInterceptor = false
            IMCenter.getInstance().setMessageInterceptor(null)
        }
    }

    /**
     * Seeded from history by initInterceptor and raised by both send interceptor callbacks and by
     * sendImageOrVideo. Together they cap the user's own messages in the conversation at three.
     */
    private var messageCount = 0
    private var needInterceptor = false
    /**
     * Installs the interceptor on the IMCenter singleton, replacing any interceptor set earlier.
     */
    private fun addInterceptor() {

        IMCenter.getInstance().setMessageInterceptor(
                object : MessageInterceptor {

                    override fun interceptOnSendMessage(message: Message): Boolean {

                        // The count rises before the test. With a seed of 2, the next send makes
                        // it 3 and passes; the one after makes it 4 and is blocked.
                        messageCount++

                        if (messageCount <= 3) {
                            return false;
                        } else {
                            // Returning true stops the SDK from sending. The user instead sees a
                            // locally stored FAILED copy, and the forbid-speak notice is inserted
                            // after it.
                            insertFailMessage(message.content) {
                                insertNoticeMessage()
                            }
                            return true
                        }
                    }

                    override fun interceptOnSentMessage(message: Message): Boolean {
                        return false
                    }

                    override fun interceptOnInsertIncomingMessage(
                            type: Conversation.ConversationType,
                            targetId: String,
                            senderId: String,
                            receivedStatus: Message.ReceivedStatus,
                            content: MessageContent,
                            time: Long
                    ): Boolean {
                        // Messages whose content type the SDK could not recognise are dropped
                        // instead of being stored.
                        if (content is UnknownMessage) {
                            return true
                        }
                        return false
                    }

                    override fun interceptOnInsertOutgoingMessage(
                            type: Conversation.ConversationType,
                            targetId: String,
                            sentStatus: Message.SentStatus,
                            content: MessageContent,
                            time: Long
                    ): Boolean {
                        return false
                    }

                    // This overload takes a result callback. When it blocks, it reports
                    // PARAMETER_ERROR to that callback, so the caller's insert still finishes
                    // (with an error) instead of waiting forever.
                    override fun interceptOnInsertOutgoingMessage(
                            type: Conversation.ConversationType,
                            targetId: String,
                            sentStatus: Message.SentStatus,
                            content: MessageContent,
                            time: Long,
                            callback: RongIMClient.ResultCallback<Message>
                    ): Boolean {

                        messageCount++

                        if (messageCount <= 3) {
                            return false;
                        } else {
                            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
                            insertFailMessage(content) {
                                insertNoticeMessage()
                            }
                            return true
                        }
                    }

                    // Received messages are never blocked, even while the limit is active.
                    override fun interceptReceivedMessage(
                            message: Message,
                            left: Int,
                            hasPackage: Boolean,
                            offline: Boolean
                    ): Boolean {
                        return false
                    }
                }
        )
    }

    private fun insertFailMessage(messageContent: MessageContent,
                                  callback: () -> Unit = {}) {
        // Inserts a local copy marked FAILED, stamped with the current time. The callback runs
        // whether or not the insert succeeded, so the notice still follows a failed insert.
        // LoadMore (showing the inserted message) is emitted only on success.
        RongIMClient.getInstance().insertOutgoingMessage(targetType, targetId,
                Message.SentStatus.FAILED,
                messageContent, System.currentTimeMillis(),
                object : RongIMClient.ResultCallback<Message>() {
                    override fun onSuccess(t: Message?) {
                        viewModelScope.launch {
                            _viewEvent.send(ChatViewEvent.LoadMore)
                        }
                        callback()
                    }

                    override fun onError(e: RongIMClient.ErrorCode?) {
                        callback()
                    }
                })
    }

    /**
     * Stores a follow notice only in the local conversation, marked SENT and without an explicit
     * timestamp. On success it re-publishes the blocked-message list.
     */
    fun insertFollowNoticeMessage() {
        RongIMClient.getInstance().insertOutgoingMessage(targetType, targetId,
                Message.SentStatus.SENT,
                FollowNoticeMessage.obtain(),
                object : RongIMClient.ResultCallback<Message>() {
                    override fun onSuccess(t: Message?) {
                        viewModelScope.launch {
                            blockMsg()
                        }
                    }

                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
    }

    /**
     * Called after insertFailMessage once the send limit is hit. The notice gets the current time,
     * so it sorts after the failed copy that was just stored.
     */
    internal fun insertNoticeMessage() {
        RongIMClient.getInstance().insertOutgoingMessage(targetType, targetId,
                Message.SentStatus.SENT,
                ForbidSpeakNoticeMessage.obtain(),
                System.currentTimeMillis(),
                object : RongIMClient.ResultCallback<Message>() {
                    override fun onSuccess(t: Message?) {
                        viewModelScope.launch {
                            blockMsg()
                        }
                    }

                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
    }

    /**
     * Pushes server group data into the SDK's display caches. A null or empty avatar falls back to
     * the app logo, and member names pass through UserRemarkManager so the user's own remarks
     * replace nicknames.
     */
    internal fun updateGroupInfo(bean: GroupDetailBean) {
        val group = Group(
                bean.groupId, bean.name,
                if (!bean.avatar.isNullOrEmpty()) Uri.parse(bean.avatar) else
                    Uri.parse(
                            "https://static.appcdn.example/app-logo.png"
                    )
        )
        // Member entries are refreshed before the group entry; each is keyed by groupId plus the
        // member's userId turned into a string.
        bean.members.forEach {
            RongUserInfoManager.getInstance().refreshGroupUserInfoCache(
                    GroupUserInfo(
                            bean.groupId, "${it.user.userId}",
                            UserRemarkManager.getDisplayName(it.user.userId, it.user.nickname),
                            it.user.avatar,
                    )
            )
        }
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group)
    }

    fun sendImageOrVideo(path: String, duration: Long? = null) {
        val uri = Uri.parse("file://${path}")
        val targetType = this@ChatViewModel.targetType
        val targetId = this@ChatViewModel.targetId
        val msgContent =
                if (duration != null && duration != 0L) {
                    SightMessage.obtain(uri, duration.toInt() / 1000)
                } else {
                    ImageMessage.obtain(uri)
                }
        /* 消息数量大于 3条后发送消息会失败 */
        if (needInterceptor && 3 <= messageCount) {
            messageCount++
            insertFailMessage(msgContent) {
                insertNoticeMessage()
            }
            return
        }
        // Messages to the customer-service id carry IMCenter.USER_INFO in their extra field.
        if (targetId == IMCenter.CUSTOMER_ID) {
            msgContent.extra = IMCenter.USER_INFO
        }
        // Videos are sent with no callback and images with an empty one, so upload results are
        // ignored either way.
        if (duration != null && duration != 0L) {
            IMCenter.getInstance()
                    .sendMediaMessage(
                            Message.obtain(
                                    ConversationIdentifier(targetType, targetId), msgContent
                            ),
                            null,
                            null,
                            null
                    )
        } else {
            IMCenter.getInstance()
                    .sendMediaMessage(
                            Message.obtain(
                                    ConversationIdentifier(targetType, targetId), msgContent
                            ),
                            null,
                            null,
                            object : IRongCallback.ISendMediaMessageCallback {
                                override fun onProgress(message: Message?, progress: Int) {
                                }

                                override fun onCanceled(message: Message?) {
                                }

                                override fun onAttached(message: Message?) {
                                }

                                override fun onSuccess(message: Message?) {
                                }

                                override fun onError(
                                        message: Message?,
                                        errorCode: RongIMClient.ErrorCode?
                                ) {
                                }
                            }
                    )
        }
    }

    /**
     * Sends a location with a static-map thumbnail Uri built from longitude first, then latitude,
     * around the given point. On success the blocked-message list is re-published.
     */
    fun sendLocation(lat: Double, lng: Double, poi: String) {
        val targetType = this@ChatViewModel.targetType
        IMCenter.getInstance()
                .sendLocationMessage(
                        Message.obtain(
                                targetId, targetType,
                                LocationMessage.obtain(
                                        lat, lng, poi,
                                        Uri.parse("http://restapi.amap.com/v3/staticmap?location=$lng,$lat&zoom=17&scale=2&size=150*150&markers=mid,,A:$lng,$lat&key=YOUR_AMAP_KEY")
                                ).apply {
                                    if (targetId == IMCenter.CUSTOMER_ID) {
                                        setExtra(IMCenter.USER_INFO)
                                    }
                                }
                        ),
                        null,
                        null,
                        object : IRongCallback.ISendMessageCallback {
                            override fun onAttached(message: Message?) {
                            }

                            override fun onSuccess(message: Message?) {
                                viewModelScope.launch {
                                    blockMsg()
                                }
                            }

                            override fun onError(
                                    message: Message?,
                                    errorCode: RongIMClient.ErrorCode?
                            ) {
                            }
                        }
                )
    }

    /**
     * String templates turn null fields into the text "null". For example, a post with no cover
     * image url gets "null" as its cover value. Any content type other than "图" is flagged as
     * video.
     */
    fun sendSharMsg(content: Content) {
        val targetId = this.targetId
        val targetType = this.targetType
        val msgContent = MySharePostMessage().apply {
            setNickName(content.creator?.nickname)
            setContent("${content.content}")
            setAvar("${content.creator?.avatar}")
            setSenderAvar("${content.userDto?.avatar}")
            setCoverImgUrl("${content.coverImage.url}")
            setMember("${content.members}")
            setTitle("${content.title}")
            setPostId("${content.postId}")
            setVideo(content.type != "图")
        }
        IMCenter.getInstance()
                .sendMessage(
                        Message.obtain(
                                targetId,
                                targetType,
                                msgContent
                        ), null,
                        null,
                        object : IRongCallback.ISendMessageCallback {
                            override fun onAttached(message: Message?) {
                                L.e("onAttached")
                            }

                            override fun onSuccess(message: Message?) {
                                L.e("onSuccess")
                                viewModelScope.launch {
                                    blockMsg()
                                }
                            }

                            override fun onError(
                                    message: Message?,
                                    errorCode: RongIMClient.ErrorCode?
                            ) {

                            }
                        }
                )
    }

    /**
     * Sends a check-in message with no fields set and re-publishes the blocked list on success;
     * send errors are ignored.
     */
    fun sendCheckMsg() {
        val targetId = this.targetId
        val targetType = this.targetType
        val msgContent = MyCheckInMessage().apply {

        }
        IMCenter.getInstance()
                .sendMessage(
                        Message.obtain(
                                targetId,
                                targetType,
                                msgContent
                        ), null,
                        null,
                        object : IRongCallback.ISendMessageCallback {
                            override fun onAttached(message: Message?) {
                                L.e("onAttached")
                            }

                            override fun onSuccess(message: Message?) {
                                L.e("onSuccess")
                                viewModelScope.launch {
                                    blockMsg()

                                }
                            }

                            override fun onError(
                                    message: Message?,
                                    errorCode: RongIMClient.ErrorCode?
                            ) {
                            }
                        }
                )
    }

    /**
     * recordTime goes straight to SightMessage.obtain without conversion. A null result is logged
     * and nothing is sent. When burn-after-reading is active, the sight destruct time is applied.
     */
    fun sendShortVideoMsg(file: File, recordTime: Int, pushContent: String?) {
        var sightMessage = SightMessage.obtain(Uri.fromFile(file), recordTime)
        if (sightMessage == null) {
            RLog.e("SightPlugin", "onActivityResult SightMessage null")
            return
        }
        /* 设置阅后即焚 */
        if (DestructManager.isActive()) {
            sightMessage.destructTime = DestructManager.SIGHT_DESTRUCT_TIME
        }
        val message =
                Message.obtain(ConversationIdentifier(targetType, targetId), sightMessage)
        IMCenter.getInstance().sendMediaMessage(message, pushContent, null, null)
    }


    /**
     * A null Uri does nothing. The Uri's path is read as a local file, and a missing or empty file
     * is only logged.
     */
    fun sendAudioMsg(mAudioPath: Uri?, duration: Int, pushContent: String?) {
        mAudioPath?.let {
            val audioFile = File(it.path as String)
            if (audioFile.exists() && audioFile.length() != 0L) {
                // The duration is capped at the recorder's maximum. For example, a requested 75
                // with a maximum of 60 sends 60.
                val MAX_VOICE_DURATION =
                    AudioRecordManager.getInstance().maxVoiceDuration
                val audioDuration =
                    Math.min(duration, MAX_VOICE_DURATION)

                // High-quality voice goes through sendMediaMessage, which uploads the file;
                // ordinary voice goes through sendMessage. Both use the voice destruct time when
                // burn-after-reading is active.
                if (RongConfigCenter.featureConfig().getVoiceMessageType() ===
                    IMCenter.VoiceMessageType.HighQuality
                ) {
                    val info: MessageContent =
                        HQVoiceMessage.obtain(mAudioPath, audioDuration)

                    /* 设置阅后即焚 */
                    if (DestructManager.isActive()) {
                        info.destructTime =
                            DestructManager.VOICE_DESTRUCT_TIME
                    }

                    IMCenter.getInstance().sendMediaMessage(
                        Message.obtain(ConversationIdentifier(targetType, targetId), info),
                        pushContent,
                        null,
                        null
                    )
                } else {
                    val info: MessageContent =
                        VoiceMessage.obtain(mAudioPath, audioDuration)

                    /* 设置阅后即焚 */
                    if (DestructManager.isActive()) {
                        info.destructTime =
                            DestructManager.VOICE_DESTRUCT_TIME
                    }
                    IMCenter.getInstance().sendMessage(
                        Message.obtain(ConversationIdentifier(targetType, targetId), info),
                        pushContent,
                        null,
                        null
                    )
                }
            } else {
                L.e("sendAudioFile fail cause of file length 0 or audio permission denied")
            }
        }

    }


    /**
     * Whitespace-only text is dropped silently. Text longer than MAX_MESSAGE_LENGTH_TO_SEND raises
     * a toast event and is not sent. Send results are ignored.
     */
    fun sendTextMessage(
            content: String,
            pushContent: String?
    ) {
        if (TextUtils.isEmpty(content.trim { it <= ' ' })) {
            return
        }
        if (content.length > MAX_MESSAGE_LENGTH_TO_SEND) {
            viewModelScope.launch {
                _viewEvent.send(
                    ChatViewEvent.ShowToast(
                        StringUtils.getString(io.rong.imkit.R.string.rc_message_too_long)
                    )
                )
            }
            return
        }
        var textMessage = TextMessage.obtain(content)
        /* 设置阅后即焚 */
        if (DestructManager.isActive()) {
            val length = content.length
            // Burn time grows with length. Up to 20 characters it is 10. For 45 characters it is
            // 10 + 25 × 0.5 = 22.5, which Math.round makes 23.
            val destructTime: Long = if (length <= 20) {
                10
            } else {
                Math.round(10 + (length - 20) * 0.5)
            }
            textMessage.isDestruct = true
            textMessage.destructTime = destructTime
        }
        val message =
            Message.obtain(ConversationIdentifier(targetType, targetId), textMessage)
        //设置少部分消息需要扩展字段
        message.extra = "name"
        val map: HashMap<String, String> = HashMap<String, String>()
        map["name"] = "test"
        message.canIncludeExpansion = true
        message.expansion = map

        IMCenter.getInstance().sendMessage(
            message,
            pushContent,
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                }

                override fun onSuccess(message: Message?) {
                }

                override fun onError(
                        message: Message?,
                        errorCode: RongIMClient.ErrorCode?
                ) {
                }
            }
        )
    }


    /**
     * Registers an SDK listener for messages the server rejects. Each rejection shows a toast and
     * flags the newest stored EMUserInfoDB row through the private initInterceptor.
     */
    fun block() {
        RongIMClient.getInstance().setMessageBlockListener { info ->
            toastMsg("该消息违规，不可发送")
            initInterceptor()
        }
    }

    /** 拉黑 消息拦截 */
    private fun initInterceptor() {
        // Rows are ordered by TIME, and the last one is taken as the blocked message. It is
        // flagged by setting content to "1" and saved by its emMsgId; after a successful save,
        // every flagged row is published.
        val result = LitePal.order("TIME").find(EMUserInfoDB::class.java)
        // A null or empty table leaves everything unchanged and sends no event.
        if (result?.isNotEmpty() == true && result.size > 0) {
            val emUserInfoDB = result[result.size - 1]
            emUserInfoDB.content = "1"
            val b1 = emUserInfoDB.saveOrUpdate("emMsgId=?", emUserInfoDB.emMsgId)
            if (b1) {
                val list = LitePal.findAll(EMUserInfoDB::class.java).filter { it.content == "1" }
                if (list.isNotEmpty()) {
                    viewModelScope.launch {
                        _viewEvent.send(ChatViewEvent.UpdateListBlock(list as ArrayList<EMUserInfoDB>))
                    }
                }
            }
        }
    }

    /**
     * Waits 500 ms inside viewModelScope before re-reading the flagged rows.
     */
    fun blockMsgWithDelay() {
        viewModelScope.launch {
            delay(500)
            blockMsg()
        }
    }

    /**
     * Reads every EMUserInfoDB row and keeps those whose content is "1". It emits only when at
     * least one is flagged, so the UI never hears that the list became empty.
     */
    fun blockMsg() {
        val list = LitePal.findAll(EMUserInfoDB::class.java).filter { it.content == "1" }
        if (list.isNotEmpty()) {
            viewModelScope.launch {
                _viewEvent.send(ChatViewEvent.UpdateListBlock(list as ArrayList<EMUserInfoDB>))
            }
        }
    }

    /** 可以发文字时，请求后台 */
    fun inviteChat(params: InviteChatRequest) {
        // Results are discarded. A failure becomes a toast, with an empty string when the error
        // has no message.
        viewModelScope.launch {
            mRepository.inviteChat(params)
                    .catch { toastMsg(it.message ?: "") }
                    .collect { }
        }
    }

    /** 可以发文字时，请求后台 */
    fun interactChat(params: InteractChatRequest) {
        viewModelScope.launch {
            mRepository.interactChat(params)
                    .catch { toastMsg(it.message ?: "") }
                    .collect { }
        }
    }

    /** 判断是否可以弹出评分 */
    fun conditionIsOk(toUserId: Int, callback: () -> Unit) {
        // callback runs once for each value the repository emits. Errors become toasts, and the
        // callback is skipped.
        viewModelScope.launch {
            mRepository.conditionIsOk(toUserId)
                    .catch { toastMsg(it.message ?: "") }
                    .collect { callback() }
        }
    }

    /** 交互评分 */
    fun interactScore(score: Int) {
        // Scores the peer in a private chat; targetId must parse as an Int, and only failures are
        // reported, as toasts.
        viewModelScope.launch {
            mRepository.interactScore(
                    InteractScoreRequest(
                            targetId.toInt(),
                            score
                    )
            ).catch { toastMsg(it.message ?: "") }
                    .collect { }
        }
    }

    /**
     * mCurrentSendMsgTime counts sendMsgResult calls. otherSendMsgTime counts incoming private
     * messages from the IO collector, from any sender.
     */
    private var mCurrentSendMsgTime = 0
    private var otherSendMsgTime = 0

    /**
     * Group chats report to inviteChat with the group's postId, using "0" when group info has not
     * loaded. Private chats report to interactChat with targetId as the user id.
     */
    fun sendMsgResult(content: String) {
        mCurrentSendMsgTime++
        if (targetType == Conversation.ConversationType.GROUP) {
            var postId = _groupInfo.value?.postId ?: "0"
            inviteChat(InviteChatRequest(postId.toInt(), targetId, content))
        } else {
            interactChat(InteractChatRequest(0, targetId.toInt(), content))
        }
        // From the sending side, only the fifth send triggers the check; later checks come from
        // incoming messages.
        if (mCurrentSendMsgTime == 5) {
            conditionIsOk()
        }
    }

    fun conditionIsOk() {
        // Both counters must be at least 5. Example: the user has sent 5 and the peer 3, so
        // nothing happens. When the peer's fifth message arrives, the server check runs, and each
        // further incoming private message repeats it.
        if (otherSendMsgTime >= 5 && mCurrentSendMsgTime >= 5) {
            conditionIsOk(targetId.toInt()) {
                viewModelScope.launch {
                    _viewEvent.send(ChatViewEvent.ShowScoreDialog)
                }
            }
        }
    }

    private fun handleSingleMessage(message: Message) {
        L.e("Received Message: ${message.content}")
        L.e("Conversation Type: ${message.conversationType}")

        // Only private messages are counted; group messages and other types skip the scoring
        // check.
        when (message.conversationType) {
            Conversation.ConversationType.GROUP -> {}
            Conversation.ConversationType.PRIVATE -> {
                otherSendMsgTime++
                if (otherSendMsgTime >= 5) {
                    conditionIsOk()
                }
            }

            else -> {}
        }

        // The parsed notification data is discarded, and only parse errors are logged.
        when (message.content) {
            is GroupNotificationMessage -> {
                L.e("Group Notification Conversation Type: ${message.conversationType}")
                try {
                    // 尝试解析JSON数据
                    gson.fromJson(
                        (message.content as GroupNotificationMessage).data,
                        GroupNotificationMessageData::class.java
                    )
                } catch (e: Exception) {
                    L.e("JSON Parse Error: ${e.message}")
                }
            }
        }
    }

    /**
     * Always removes a GROUP conversation with targetId, whatever targetType is; the result is
     * ignored.
     */
    fun removeConversation() {
        IMCenter.getInstance().removeConversation(
            Conversation.ConversationType.GROUP,
            targetId, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                }
            }
        )
    }

    /**
     * Toasts go through the event channel, so they reach the screen only when it collects
     * viewEvent.
     */
    fun toastMsg(content: String) {
        viewModelScope.launch {
            _viewEvent.send(ChatViewEvent.ShowToast(content))
        }
    }

    /** 群动态详情 */
    fun getGroupDetail() {
        // Stores the bean before refreshing the SDK caches, so collectors of groupInfo may see it
        // first. Errors are only logged, and groupInfo keeps its old value.
        viewModelScope.launch {
            mRepository.getGroupDetail(targetId)
                    .catch { L.e("${it.message}") }
                    .collect { bean ->
                        _groupInfo.value = bean
                        updateGroupInfo(bean)
                    }
        }
    }

    /** 群动态详情群名修改 */
    fun updateGroupName(newName: String) {
        // Does nothing while no group info has loaded.
        _groupInfo.update { it?.copy(name = newName) }
    }

    /** 群动态详情分页查询面签流或邀请签到人 */
    fun checkInPageQuery(pageNum: Int, checkIf: Boolean, callback: (InviteCheckListResponse) -> Unit) {
        // Without a numeric postId in loaded group info, it returns and the callback never runs.
        // The same rule holds in checkInInvite.
        val postId = _groupInfo.value?.postId?.toIntOrNull() ?: return
        viewModelScope.launch {
            mRepository.checkInPageQuery(postId, pageNum, checkIf)
                    .catch { L.e("${it.message}") }
                    .collect { callback(it) }
        }
    }

    /** 签到邀请接口 */
    fun checkInInvite(checkIf: Boolean, callback: () -> Unit) {
        val postId = _groupInfo.value?.postId?.toIntOrNull() ?: return
        viewModelScope.launch {
            mRepository.checkInInvite(postId, checkIf)
                    .catch { L.e("${it.message}") }
                    .collect { callback() }
        }
    }




    /**
     * Events follow this order: Transcribing, then TranscribeSlow if no result comes within 4 s,
     * then exactly one outcome event. duration is used only when the original audio is sent later.
     */
    fun startTranscribe(audioUri: Uri, duration: Int, audioFormat: String = "aac") {
        lastAudioUri = audioUri
        lastAudioDuration = duration
        viewModelScope.launch {
            _viewEvent.send(ChatViewEvent.Transcribing)

            // 长时间无结果时切换为“识别较慢”
            val slowJob = launch {
                delay(4000)
                _viewEvent.send(ChatViewEvent.TranscribeSlow)
            }

            val result = asrManager.recognizeAudio(audioUri, audioFormat)
            // Cancelling here keeps a late slow event from following a fast result. A 2 s result
            // sends no slow event; a 6 s result sends it before the outcome.
            slowJob.cancel()

            result.onSuccess { resp ->
                if (resp.getFullText().isBlank()) {
                    _viewEvent.send(ChatViewEvent.TranscribeEmpty)
                } else {
                    _transcribeText.value = resp.getFullText()
                    _viewEvent.send(ChatViewEvent.TranscribeSuccess(resp.getFullText()))
                }
            }

            result.onFailure { error ->
                when (error) {
                    is AsrException.NetworkOrUnknownException -> {
                        _viewEvent.send(ChatViewEvent.TranscribeNetworkError)
                    }

                    is AsrException.SdkErrorCodeException -> {
                        // SDK error codes in this fixed list are reported as network errors, and
                        // any other SDK code as a plain failure.
                        if (error.code in listOf(4008, 4009, 5001, 5002, 5003)) {
                            _viewEvent.send(ChatViewEvent.TranscribeNetworkError)
                        } else {
                            _viewEvent.send(ChatViewEvent.TranscribeFail)
                        }
                    }

                    else -> {
                        _viewEvent.send(ChatViewEvent.TranscribeFail)
                    }
                }
            }
        }
    }

    // 重试转写
    fun retryTranscribe() {
        // Retries use the default "aac" format, not any format passed to the first attempt.
        val audioUri = lastAudioUri ?: return
        startTranscribe(audioUri, lastAudioDuration)
    }

    // 发送原音频
    fun sendOriginalAudio() {
        // Sends the remembered recording with its saved duration and no push content.
        val audioUri = lastAudioUri ?: return
        sendAudioMsg(audioUri, lastAudioDuration, null)
    }




    /**
     * Compared with String.length, so the limit counts UTF-16 chars, not user-visible characters.
     */
    private val MAX_MESSAGE_LENGTH_TO_SEND = 5500
}
