/*
 * Shows search results for a keyword across three sections: recent searches read from a local
 * history store, matching contacts from the view model's fans call, and chat conversations that
 * contain a matching message, found through the RongIM client. The keyword first comes from the
 * "keyword" argument and is later replaced by each "event_msg_search" event, which updates both
 * result adapters and reruns the two network searches. Clicking a result first records it in the
 * history store, then opens a user home page or a private or group chat. Asynchronous replies
 * compare the keyword they were started with against the current searchText, and they drop their
 * results when the two differ.
 */
package com.aldafen.ssm.module.home.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.adapter.MessageSearchContactsAdapter
import com.aldafen.ssm.module.home.adapter.MessageSearchConversationAdapter
import com.aldafen.ssm.module.home.adapter.MessageSearchHistoryAdapter
import com.aldafen.ssm.module.home.database.MessageSearchHistoryUtils
import com.aldafen.ssm.module.home.databinding.HomeMessageSearchFragmentBinding
import com.aldafen.ssm.module.home.net.bean.MessageSearchConversation
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeMessageSearchFragment :
    Hilt_HomeMessageSearchFragment<HomeMessageSearchFragmentBinding, HomeViewModel>() {
    override val mViewModel: HomeViewModel by viewModels()
    private lateinit var contactsAdapter: MessageSearchContactsAdapter
    lateinit var conversationAdapter: MessageSearchConversationAdapter
    private lateinit var searchHistoryAdapter: MessageSearchHistoryAdapter//最近搜索
    /**
     * Current keyword. It is null when no "keyword" argument was passed. Callbacks compare against
     * it to tell whether their results are stale.
     */
    private var searchText: String? = ""
    /**
     * Only page 1 is ever requested, so at most this many contacts are asked for.
     */
    private val pageSize = 20

    override fun createVB(): HomeMessageSearchFragmentBinding =
        HomeMessageSearchFragmentBinding.inflate(layoutInflater)

    /**
     * The contacts and conversation adapters must be assigned here, because updateSearch writes
     * their searchText and would throw on an unassigned lateinit field.
     */
    override fun HomeMessageSearchFragmentBinding.initView() {
        //如果融云SDK未初始化，就先初始化
        if (!IMCenter.getInstance().isInitialized) {
            RxBus.post(InitSdk(true))
        }
        // Overwrites the "" default, so a missing argument leaves null; the adapters below then
        // receive "".
        searchText = arguments?.getString("keyword")
        mBinding?.tvClear?.setOnClickListener {
            clearMessageSearchHistory()
        }
        mBinding?.rcLastSearchList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        searchHistoryAdapter = MessageSearchHistoryAdapter()
        mBinding?.rcLastSearchList?.adapter = searchHistoryAdapter
        //最近搜索-item间隔
        mBinding?.rcLastSearchList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val res = this@HomeMessageSearchFragment.resources
                // Gives the first item 15 left and 10 right, the last item 10 on both sides, and
                // the others 10 left and 15 right. With three items, positions 0, 1 and 2 get
                // 15/10, 10/15 and 10/10. A single item takes the first branch.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = res.getDimension(R.dimen.dp_15).toInt()
                    outRect.right = res.getDimension(R.dimen.dp_10).toInt()
                } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.left = res.getDimension(R.dimen.dp_10).toInt()
                    outRect.right = res.getDimension(R.dimen.dp_10).toInt()
                } else {
                    outRect.right = res.getDimension(R.dimen.dp_15).toInt()
                    outRect.left = res.getDimension(R.dimen.dp_10).toInt()
                }
            }
        })
        // A history entry carries its own isGroup flag, so it reopens a private or a group chat as
        // it was recorded.
        searchHistoryAdapter.setOnItemClickListener { _, _, position ->
            toGroupIm(
                searchHistoryAdapter.getItem(position).userId,
                searchHistoryAdapter.getItem(position).isGroup
            )
        }
        //更多联系人
        mBinding?.rcContactsList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Built with the initial keyword; updateSearch later replaces it through the searchText
        // property instead of rebuilding the adapter.
        contactsAdapter = MessageSearchContactsAdapter(searchText ?: "")
        mBinding?.rcContactsList?.adapter = contactsAdapter
        //添加item点击事件（联系人item）
        contactsAdapter.addChildClickViewIds(R.id.iv_avatar)
        contactsAdapter.addChildClickViewIds(R.id.tv_name)
        contactsAdapter.addChildClickViewIds(R.id.tv_send_message)
        // Avatar and name clicks open the user's home page; the send-message button opens a
        // private chat. Both first write the contact into the search history, keyed by user id.
        contactsAdapter.setOnItemChildClickListener { _, view, position ->
            val item = contactsAdapter.getItem(position)
            when (view.id) {
                R.id.iv_avatar, R.id.tv_name -> {
                    // 添加到搜索历史记录
                    addOrUpdateSearchHistory(
                        item.userDto?.userId.toString(),
                        UserRemarkManager.getDisplayName(
                            item.userDto?.userId?.toLong(),
                            item.userDto?.nickname
                        ),
                        item.userDto.avatar ?: ""
                    )
                    // Reads the item again through getItem(position) rather than reusing item, so
                    // both refer to the same position.
                    aRouterJumpUserHome(contactsAdapter.getItem(position).userDto.userId)
                }
                R.id.tv_send_message -> {
                    //跳转单聊
                    // 添加到搜索历史记录
                    addOrUpdateSearchHistory(
                        item.userDto?.userId.toString(),
                        UserRemarkManager.getDisplayName(
                            item.userDto?.userId?.toLong(),
                            item.userDto?.nickname
                        ),
                        item.userDto.avatar ?: ""
                    )
                    // isGroup is left at its default of false, so this always opens a PRIVATE
                    // conversation.
                    toGroupIm(
                        contactsAdapter.getItem(position).userDto.userId.toString()
                    )
                }
            }
        }
        //更多单聊
        mBinding?.rcMoreConversationList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        conversationAdapter = MessageSearchConversationAdapter(searchText ?: "")
        mBinding?.rcMoreConversationList?.adapter = conversationAdapter
        //点击事件(聊天记录)
        conversationAdapter.setOnItemClickListener { _, _, position ->
            val item = conversationAdapter.getItem(position)
            //查询到的搜索结果
            if (item.userInfo != null) {
                val targetId = item.conversation?.targetId ?: ""
                val name = item.userInfo?.name ?: ""
                val portraitUri = item.userInfo?.portraitUri?.toString() ?: ""
                addOrUpdateSearchHistory(targetId, name, portraitUri)
                //跳转单聊
                toGroupIm(item.conversation?.targetId ?: "")
            } else {
                // The group branch saves the history entry with isGroup true, so clicking it later
                // in the recent list reopens a group chat.
                val groupInfo = item.groupInfo
                val targetId = item.conversation?.targetId ?: ""
                val name = item.groupInfo?.name ?: ""
                val portraitUri = groupInfo?.portraitUri?.toString() ?: ""
                addOrUpdateSearchHistory(targetId, name, portraitUri, true)
                //跳转群聊
                toGroupIm(item.conversation?.targetId ?: "",
                    true)
            }
        }
    }


    override fun initObserve() {
        super.initObserve()
        // Bound to this fragment's lifecycle. Each posted keyword goes through updateSearch, which
        // restarts both result searches.
        LiveEventBus.get<String>("event_msg_search").observe(this) { string: String ->
            updateSearch(string)
        }
    }

    /**
     * 添加或更新搜索历史记录到数据库
     * 
     * @param userId 用户ID，作为唯一标识
     * @param userName 用户名称，用于显示
     * @param avatarUrl 用户头像URL
     * @param isGroup 是否为群聊，默认为单聊
     */
    private fun addOrUpdateSearchHistory(userId: String, userName: String, avatarUrl: String, isGroup: Boolean = false) {
        // If the fragment is detached, no context is available and the record is silently skipped.
        val context = context ?: return
        lifecycleScope.launch {
            // The store write runs on Dispatchers.IO. join only waits for it inside the launched
            // coroutine; the click handler itself returns at once.
            val job = async(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                MessageSearchHistoryUtils.addMessageSearchHistory(context, userId, userName, avatarUrl, isGroup)
            }
            job.join()
        }
    }

    /**
     * Reloading on every resume makes the recent list include entries added just before leaving
     * for a chat or user page.
     */
    override fun onResume() {
        super.onResume()
        //最近搜索-》加载和更新搜索历史记录
        loadHistorySearch()
    }

    /**
     * 加载历史搜索记录并更新UI展示
     */
    private fun loadHistorySearch() {
        val context = context ?: return
        // The read runs on IO, and the UI is updated on the launch's main context after await. If
        // the read fails, the failure reaches this empty handler and the section is left as it
        // was.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val value = async(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                MessageSearchHistoryUtils.getAllMessageSearchHistory(context)
            }.await()
            
            // An empty history hides the header, the clear button and the list together, so no
            // empty strip is shown.
            if (value.isEmpty()) {
                mBinding?.tvLastSearchText?.gone()
                mBinding?.tvClear?.gone()
                mBinding?.rcLastSearchList?.gone()
            } else {
                mBinding?.tvLastSearchText?.visible()
                mBinding?.tvClear?.visible()
                mBinding?.rcLastSearchList?.visible()
                searchHistoryAdapter.setList(value)
            }
        }
    }

    /**
     * 清除数据库中的所有搜索历史记录
     */
    private fun clearMessageSearchHistory() {
        // 立即隐藏UI元素
        mBinding?.tvLastSearchText?.gone()
        mBinding?.tvClear?.gone()
        mBinding?.rcLastSearchList?.gone()
        
        // 在IO线程中执行数据库操作
        val context = context ?: return
        lifecycleScope.launch {
            // The Deferred is never awaited; the clear just runs on IO in the background.
            async(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                MessageSearchHistoryUtils.clearMessageSearchHistory(context)
            }
        }
    }

    /**
     * 跳转到聊天界面
     * 
     * @param targetId 聊天对象的ID
     * @param isGroup 是否为群聊，默认为单聊
     */
    private fun toGroupIm(targetId: String, isGroup: Boolean = false) {
        // Navigation stops if isToLogin() returns true. Otherwise an unbound phone number is
        // redirected to the bind screen before any chat opens.
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }

        // The same ConversationIdentifier path serves both chat kinds; only the type differs.
        val conversationType = if (isGroup) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
        val conversationIdentifier = ConversationIdentifier(conversationType, targetId)
        context?.let {
            RouterHelper.toConversation(it, conversationIdentifier, false, null)
        }
    }

    /**
     * Also called by updateSearch, so each new keyword refetches contacts and conversations but
     * not the local history.
     */
    override fun initRequestData() {
        super.initRequestData()
        //面板-》加载更多联系人
        loadMoreConversation()
        //聊天记录
        loadHistoryMessage()
    }




    /**
     * 加载更多联系人并更新adapter
     */
    private fun loadMoreConversation() {
        // Captured before the request so the callback can detect a newer keyword. Example: after
        // searching "a" and then "ab", a late reply for "a" has keyword "a" ≠ "ab" and is ignored.
        val keyword = searchText
        mViewModel.fans(1, pageSize, keyword ?: "") {
            if (keyword != searchText) return@fans
            val contentData = it?.content
            // A null page or empty content hides the contacts header and list, so an earlier
            // keyword's contacts are not left on screen.
            if (contentData.isNullOrEmpty()) {
                mBinding?.tvMoreContactsText?.gone()
                mBinding?.rcContactsList?.gone()
            } else {
                mBinding?.tvMoreContactsText?.visible()
                mBinding?.rcContactsList?.visible()
                contactsAdapter.setList(contentData)
            }
        }
    }

    /**
     * 加载更多单聊
     */
    private fun loadHistoryMessage() {
        // A fresh list for each call, shared by every per-conversation callback of this call only,
        // so results from an earlier keyword never mix in.
        val mResult = ArrayList<MessageSearchConversation>()
        val keyword = searchText
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversationList: List<Conversation>?) {
                // Counts finished searches, whether they succeeded or failed. The section is only
                // updated when the count reaches the conversation count. Example: with 3
                // conversations where 2 match and 1 errors, the third callback brings the count to
                // 3 and shows 2 results. A null or empty list starts no searches, so the section
                // keeps its previous state.
                var mDoSearchConversationCount = 0
                conversationList?.size.let {
                    for (i in 0 until (it ?: 0)) {
                        // One search is started per conversation. The callbacks can finish in any
                        // order.
                        conversationList?.get(i)?.let { threadConversation ->
                            RongIMClient.getInstance().searchMessages(
                                threadConversation.conversationType,
                                threadConversation.targetId,
                                keyword,
                                1,
                                0,
                                object : RongIMClient.ResultCallback<List<Message>>() {
                                    override fun onSuccess(msgEntityList: List<Message>?) {
                                        mDoSearchConversationCount++
                                        if (!msgEntityList.isNullOrEmpty()) {
                                            // Results are added in the order the callbacks finish,
                                            // not in conversation-list order. Only the first
                                            // returned message is kept.
                                            mResult.add(
                                                MessageSearchConversation(
                                                    threadConversation,
                                                    msgEntityList[0]
                                                )
                                            )
                                        }
                                        //所有会话消息都获取完成
                                        if (mDoSearchConversationCount == conversationList?.size && keyword == searchText) {
                                            if (mResult.isEmpty()) {
                                                mBinding?.rcMoreConversationList?.gone()
                                                mBinding?.tvMoreConversationText?.gone()
                                            } else {
                                                mBinding?.rcMoreConversationList?.visible()
                                                mBinding?.tvMoreConversationText?.visible()
                                                conversationAdapter.setList(mResult)
                                            }
                                        }
                                    }

                                    // A failed search still advances the counter; otherwise the
                                    // final update would never run once any conversation errors.
                                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                        mDoSearchConversationCount++
                                        //所有会话消息都获取完成
                                        if (mDoSearchConversationCount == conversationList?.size && keyword == searchText) {
                                            if (mResult.isEmpty()) {
                                                mBinding?.rcMoreConversationList?.gone()
                                                mBinding?.tvMoreConversationText?.gone()
                                            } else {
                                                mBinding?.rcMoreConversationList?.visible()
                                                mBinding?.tvMoreConversationText?.visible()
                                                conversationAdapter.setList(mResult)
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
            }

            // If the conversation list cannot be fetched, the section is hidden, but only while
            // the keyword is still current.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                if (keyword != searchText) return
                mBinding?.tvMoreConversationText?.gone()
                mBinding?.rcMoreConversationList?.gone()
            }
        })
    }

    /**
     * 更新
     */
    private fun updateSearch(key: String) {
        // searchText is set before initRequestData, so callbacks still running for the old keyword
        // fail their staleness check. The adapters also get the new key before the new results
        // arrive.
        searchText = key
        contactsAdapter.searchText = key
        conversationAdapter.searchText = key
        initRequestData()
    }

}
