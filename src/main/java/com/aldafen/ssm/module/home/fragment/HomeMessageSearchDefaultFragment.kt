/*
 * Shows a horizontal row of recent search entries read from a local store, plus a paged vertical
 * list of fans loaded through HomeViewModel.fans with searchText as the query. Tapping a fan's
 * avatar or name saves that fan as a history entry and opens their home page. Tapping the
 * send-message button saves the entry too and opens a private chat. Tapping a history entry opens
 * a private or group chat through toGroupIm, which checks login and the bound phone number first.
 * onResume reloads both lists from page 1, and showing the fragment again reloads the history.
 */
package com.aldafen.ssm.module.home.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.adapter.MessageSearchContactsAdapter
import com.aldafen.ssm.module.home.adapter.MessageSearchHistoryAdapter
import com.aldafen.ssm.module.home.database.MessageSearchHistoryUtils
import com.aldafen.ssm.module.home.databinding.HomeMessageSearchDefaultFragmentBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeMessageSearchDefaultFragment :
    Hilt_HomeMessageSearchDefaultFragment<HomeMessageSearchDefaultFragmentBinding, HomeViewModel>() {

    /**
     * Passed to fans as the query on every page load, with null sent as an empty string.
     */
    private var searchText: String? = ""

    private lateinit var searchHistoryAdapter: MessageSearchHistoryAdapter

    private lateinit var moreConversationAdapter: MessageSearchContactsAdapter

    /**
     * Starts at 1 and is reset to 1 in onResume; the load-more listener raises it before calling
     * loadMoreConversation, so each call fetches the page this field names.
     */
    private var moreConversationPageNum = 1
    /**
     * A page that returns fewer items than this marks the end of paging in loadMoreConversation.
     */
    private val pageSize = 20

    override val mViewModel: HomeViewModel by viewModels()

    override fun createVB(): HomeMessageSearchDefaultFragmentBinding {
        return HomeMessageSearchDefaultFragmentBinding.inflate(layoutInflater)
    }

    override fun HomeMessageSearchDefaultFragmentBinding.initView() {
        // Only load-more is enabled on this refresh layout; pull-to-refresh is off, and onResume
        // handles going back to the first page.
        mBinding?.moreConversationRefresh?.setEnableAutoLoadMore(true)
        mBinding?.moreConversationRefresh?.setEnableRefresh(false)
        mBinding?.moreConversationRefresh?.setOnLoadMoreListener {
            moreConversationPageNum += 1
            loadMoreConversation()
        }
        mBinding?.rcLastSearchList?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        searchHistoryAdapter = MessageSearchHistoryAdapter()
        mBinding?.rcLastSearchList?.adapter = searchHistoryAdapter
        // Spacing uses R.dimen.dp_15 and R.dimen.dp_10: with three entries, position 0 gets dp_15
        // left and dp_10 right, position 1 gets dp_10 left and dp_15 right, and position 2, the
        // last, gets dp_10 on both sides. A single entry takes the first-item branch.
        mBinding?.rcLastSearchList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left =
                        resources.getDimension(R.dimen.dp_15).toInt()
                    outRect.right =
                        resources.getDimension(R.dimen.dp_10).toInt()
                } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.left =
                        resources.getDimension(R.dimen.dp_10).toInt()
                    outRect.right =
                        resources.getDimension(R.dimen.dp_10).toInt()
                } else {
                    outRect.right =
                        resources.getDimension(R.dimen.dp_15).toInt()
                    outRect.left =
                        resources.getDimension(R.dimen.dp_10).toInt()
                }
            }
        })
        // A history entry's userId is the target of a private conversation, or of a group one when
        // the entry was saved from a group.
        searchHistoryAdapter.setOnItemClickListener { _, _, position ->
            toGroupIm(searchHistoryAdapter.getItem(position).userId, searchHistoryAdapter.getItem(position).isGroup)
        }
        // The header, clear button and row are hidden at once, before the stored history is
        // cleared in the background.
        mBinding?.tvClear?.setOnClickListener {
            mBinding?.tvLastSearchText?.gone()
            mBinding?.tvClear?.gone()
            mBinding?.rcLastSearchList?.gone()
            clearMessageSearchHistory()
        }

        mBinding?.rcMoreConversationList?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        moreConversationAdapter = MessageSearchContactsAdapter()
        mBinding?.rcMoreConversationList?.adapter = moreConversationAdapter
        // These three child views get click callbacks; the avatar and the name lead to the same
        // place.
        moreConversationAdapter.addChildClickViewIds(R.id.iv_avatar)
        moreConversationAdapter.addChildClickViewIds(R.id.tv_name)
        moreConversationAdapter.addChildClickViewIds(R.id.tv_send_message)
        moreConversationAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_avatar,R.id.tv_name -> {
                    moreConversationAdapter.getItem(position).apply {
                        // The entry is saved with the fan's display name from UserRemarkManager,
                        // based on their userId and nickname, before opening their home page.
                        addOrUpdateSearchHistory(
                            userDto?.userId.toString(),
                            UserRemarkManager.getDisplayName(
                                userDto?.userId?.toLong(),
                                userDto?.nickname
                            ),
                            userDto.avatar ?: ""
                        )
                        aRouterJumpUserHome(userDto.userId)
                    }
                }

                R.id.tv_send_message -> {
                    moreConversationAdapter.getItem(position).let {
                        addOrUpdateSearchHistory(
                            it.userDto.userId.toString(),
                            UserRemarkManager.getDisplayName(
                                it.userDto?.userId?.toLong(),
                                it.userDto?.nickname
                            ),
                            it.userDto?.avatar ?: ""
                        )
                    }
                    // isGroup keeps its default of false, so this opens a private chat; nothing
                    // opens when userId is null.
                    moreConversationAdapter.getItem(position).userDto?.userId?.let {
                        toGroupIm(it.toString())
                    }

                }

                else -> {}
            }
        }

    }

    /**
     * The history may have changed while the fragment was hidden, so it is read again each time
     * the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadHistorySearch()
        }
    }

    private fun toGroupIm(targetId: String, isGroup: Boolean = false) {
        // Login is checked first, then the bound phone number, and only then does the chat open
        // (a private one unless isGroup). Without a context nothing opens.
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        } else {
            RouterHelper.toConversation(
                context ?: return,
                ConversationIdentifier(
                    if (isGroup) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE, targetId
                ),
                false,
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads from the first page, replacing the current list, and lets loading more
        // start again after an earlier last page.
        moreConversationPageNum = 1
        mBinding?.moreConversationRefresh?.resetNoMoreData()
        loadMoreConversation()
        // The history row is reloaded together with the list, so both match the store when the
        // user returns.
        loadHistorySearch()
    }

    /**
     * Runs in lifecycleScope, so the work stops with the fragment's lifecycle; the store is
     * cleared on the IO dispatcher with the context captured when the call starts, and nothing
     * happens without a context.
     */
    private fun clearMessageSearchHistory() {
        context?.let { ctx ->
            lifecycleScope.launch {
                async(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    // failures are ignored
                }) {
                    MessageSearchHistoryUtils.clearMessageSearchHistory(ctx)
                }.join()
            }
        }
    }

    /**
     * Stores the entry on the IO dispatcher in lifecycleScope; the name argument is the display
     * name the click handlers pass.
     */
    private fun addOrUpdateSearchHistory(userId: String, name: String, avatar: String) {
        context?.let { ctx ->
            lifecycleScope.launch {
                async(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    // failures are ignored
                }) {
                    MessageSearchHistoryUtils.addMessageSearchHistory(
                        ctx,
                        userId,
                        name,
                        avatar
                    )
                }.join()
            }
        }
    }


    /**
     * The store is read on the IO dispatcher, and the views are updated after await on the scope's
     * own dispatcher.
     */
    private fun loadHistorySearch() {
        context?.let { ctx ->
            lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
                // failures are ignored
            }) {
                val deferred =
                    async(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                        // failures are ignored
                    }) {
                        MessageSearchHistoryUtils.getAllMessageSearchHistory(ctx)
                    }
                val result = deferred.await()
                // An empty history hides the header, the clear button and the row; otherwise all
                // three are shown and the row's items are replaced with the result.
                if (result.isEmpty()) {
                    mBinding?.tvLastSearchText?.gone()
                    mBinding?.tvClear?.gone()
                    mBinding?.rcLastSearchList?.gone()
                } else {
                    mBinding?.tvLastSearchText?.visible()
                    mBinding?.tvClear?.visible()
                    mBinding?.rcLastSearchList?.visible()
                    searchHistoryAdapter.setList(result)
                }
            }
        }
    }


    /**
     * Returns without loading when isNeedLogin is true. Page 1 replaces the list, and later pages
     * are appended.
     */
    private fun loadMoreConversation() {
        if (isNeedLogin()) return
        mViewModel.fans(moreConversationPageNum, pageSize, searchText ?: "") {
            if (moreConversationPageNum == 1) {
                // A null or empty first page hides the section title and the list and returns
                // before either finish call, so later pages never reach this branch.
                if (it?.content.isNullOrEmpty()) {
                    mBinding?.tvMoreConversationText?.gone()
                    mBinding?.moreConversationRefresh?.gone()
                    return@fans
                }
                moreConversationAdapter.setList(it?.content)
            } else {
                moreConversationAdapter.addData(it?.content ?: arrayListOf())
            }
            mBinding?.tvMoreConversationText?.visible()
            mBinding?.moreConversationRefresh?.visible()
            // Null content counts as 0 items. With pageSize 20, a page of 20 calls finishLoadMore
            // and allows another load, while a page of 7 calls finishLoadMoreWithNoMoreData, which
            // stays in effect until onResume calls resetNoMoreData.
            if ((it?.content?.size ?: 0) < pageSize) {
                mBinding?.moreConversationRefresh?.finishLoadMoreWithNoMoreData()
            } else {
                mBinding?.moreConversationRefresh?.finishLoadMore()
            }
        }
    }
}
