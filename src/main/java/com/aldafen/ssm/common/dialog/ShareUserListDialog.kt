/*
 * Shows a bottom sheet listing the user's follows, with a search box, paging and a send button on
 * each row. onCreate wires the search field, the clear and confirm buttons and the refresh and
 * load-more gestures. Each of them sets mPageNum and calls requestData, which asks CommonViewModel
 * for a page filtered by the search text. Results come back through the followsList observer into
 * setUserData, which replaces or appends the adapter data. sentMap, cleared by showDialog, records
 * which user ids were already sent, so sendCallback fires at most once per id per showing.
 */
package com.aldafen.ssm.common.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.databinding.CommonItemShareDialogRecentUserMoreBinding
import com.aldafen.ssm.common.databinding.DialogVideoShareMoreUserBinding
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Both collaborators are optional: without commonViewModel no request is made, and without
 * lifecycleOwner no result is observed, so the list stays empty. sendCallback receives the user id
 * of the tapped row.
 */
class ShareUserListDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val commonViewModel: CommonViewModel? = null,
    val sendCallback: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_share_more_user
    }

    /**
     * Bound lazily to popupImplView, the view inflated from getImplLayoutId, so it is first used
     * in onCreate.
     */
    val binding: DialogVideoShareMoreUserBinding by lazy {
        DialogVideoShareMoreUserBinding.bind(popupImplView)
    }

    /**
     * Only key presence matters; the value is always true. It is read when rows bind and on send
     * taps.
     */
    val sentMap = HashMap<Int, Boolean>()

    override fun onCreate() {
        super.onCreate()
        val binding = binding
        hostWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        binding.rvUser.adapter = adapter
        // Every search action restarts from page 1. The listener returns true for any action, not
        // only search, so all editor actions are consumed.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPageNum = 1
                requestData()
            }
            true
        }
        // Focus only toggles the confirm and clean controls; leaving the field hides both.
        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updateEditUi(true)
            } else {
                updateEditUi(false)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Recomputes the controls after each edit, so the confirm label and the clean icon
            // follow whether the text is empty.
            override fun afterTextChanged(s: Editable?) {
                updateEditUi(true)
            }

        })
        binding.ivClose.setOnSingleClickListener {
            dismiss()
        }
        // Clearing the text and reloading page 1 requests the list with an empty filter.
        binding.ivClean.setOnSingleClickListener {
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
            closeInputMethod(binding.etSearch)
            mPageNum = 1
            requestData()
        }
        // Both branches reload page 1. Only the empty-text branch clears focus, which through the
        // focus listener also hides the confirm and clean controls.
        binding.tvCustomConfirm.setOnClickListener {
            if (binding.etSearch.text.toString().isEmpty()) {
                binding.etSearch.clearFocus()
                closeInputMethod(binding.etSearch)
                mPageNum = 1
                requestData()
            } else {
                closeInputMethod(binding.etSearch)
                mPageNum = 1
                requestData()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            mPageNum = 1
            requestData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, because setUserData reads mPageNum to
            // decide between append and replace.
            mPageNum++
            requestData()
        }
        // The observer is removed again in onDismiss.
        if (lifecycleOwner != null) {
            commonViewModel?.followsList?.observe(lifecycleOwner, followsObserver)
        }
        requestData()
    }

    /**
     * Initialized at construction, so it already exists when onCreate registers it.
     */
    private val followsObserver = Observer<FanListBean?> {
        setUserData(it)
    }

    override fun onDismiss() {
        // Detaching here stops later emissions from reaching views of a dismissed popup.
        commonViewModel?.followsList?.removeObserver(followsObserver)
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    fun closeInputMethod(view: View) {
        KeyBoardUtils.closeKeybord(context, view)
    }

    /**
     * Shared between the request path and setUserData. It must be set before each requestData
     * call, or a reply would be treated as the wrong page.
     */
    private var mPageNum = 1
    private val pageSize = 20

    private
    fun requestData() {
        // Sends the current search text as the filter on every request, including load-more.
        commonViewModel?.follows(mPageNum, pageSize, true, binding.etSearch.text.toString())
    }

    private fun updateEditUi(show: Boolean) {
        val content = binding.etSearch.text.toString()
        if (show) {
            binding.tvCustomConfirm.visible()
            if (content.isNotEmpty()) {
                binding.tvCustomConfirm.text = "确认"
                if (!binding.ivClean.isVisible) {
                    binding.ivClean.visible()
                }
            } else {
                binding.tvCustomConfirm.text = "取消"
                if (binding.ivClean.isVisible) {
                    binding.ivClean.gone()
                }
            }
        } else {
            binding.tvCustomConfirm.gone()
            binding.ivClean.gone()
        }
    }

    private val adapter =
        object : BaseQuickAdapter<Content, BaseViewHolder>(R.layout.common_item_share_dialog_recent_user_more) {
            override fun convert(holder: BaseViewHolder, item: Content) {
                val itemBinding = CommonItemShareDialogRecentUserMoreBinding.bind(holder.itemView)
                itemBinding.tvName.text =
                    UserRemarkManager.getDisplayName(item.userDto.userId.toLong(), item.userDto.nickname)
                itemBinding.ivAvatar.loadImgByCenterCrop(item.userDto.avatar)
                // Recycled rows are re-styled from sentMap on a full bind, so the sent state
                // survives scrolling.
                if (sentMap.containsKey(item.userDto.userId)) {
                    itemBinding.ivSend.text = "已发送"
                    itemBinding.ivSend.isSelected = (true)
                } else {
                    itemBinding.ivSend.text = "发送"
                    itemBinding.ivSend.isSelected = (false)
                }
                itemBinding.ivAvatar.setOnClickListener {
                    aRouterJumpUserHome(item.userDto.userId)
                }
                itemBinding.ivSend.setOnClickListener {
                    val id = item.userDto.userId
                    // This guard makes repeated taps on the same user do nothing after the first
                    // send.
                    if (!sentMap.containsKey(id)) {
                        sendCallback.invoke(id)
                        sentMap[id] = true
                        // Passing the item as a payload routes the refresh to the payload overload
                        // below instead of a full rebind.
                        notifyItemChanged(holder.bindingAdapterPosition, item)
                    }
                }
            }

            // Partial refresh after sending: only restyle the send button
            override fun convert(holder: BaseViewHolder, item: Content, payloads: List<Any>) {
                // With no payload this falls back to the normal full bind.
                if (payloads.isNullOrEmpty()) {
                    super.convert(holder, item, payloads)
                    return
                }
                val itemBinding = CommonItemShareDialogRecentUserMoreBinding.bind(holder.itemView)
                itemBinding.ivSend.text = "已发送"
                // Only this payload path applies the themed text colour, background and tint for
                // the sent state.
                itemBinding.ivSend.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_share_user_send))
                itemBinding.ivSend.setBackgroundResource(R.drawable.common_shape_r8)
                itemBinding.ivSend.backgroundTintList =
                    ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_share_user_send)
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                adapter.getItemOrNull(position)
            }
        }

    fun showDialog() {
        // Each showing starts with no users marked as sent.
        sentMap.clear()
        XPopup.Builder(context).enableDrag(false).isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .asCustom(this@ShareUserListDialog)
            .show()

    }

    private fun setUserData(bean: FanListBean?) {
        // Both spinners are stopped first, whichever gesture started the request.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Page 1 replaces the list and treats a null or empty reply as empty. Later pages ignore a
        // null reply and append.
        if (mPageNum == 1) {
            if (bean == null || bean.content.isEmpty()) {
                updateUI(true)
                return
            }
            adapter.setNewInstance(bean.content)
            updateUI(false)
        } else {
            if (bean == null) {
                return
            }
            adapter.addData(bean.content)
            // The index is the last row before the appended rows. For example, with 20 old rows
            // and 20 new ones, data.size is 40 and row 19 is notified.
            adapter.notifyItemChanged(adapter.data.size - bean.content.size - 1)
            updateUI(false)
            // hasNext decides whether load-more stays enabled or shows the no-more-data state.
            if (bean.hasNext) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * With no search text, an empty result hides both the list and the search-empty container.
     * With search text, the container is shown instead.
     */
    private fun updateUI(isEmptyFollow: Boolean) {
        if (binding.etSearch.text.toString().isEmpty()) {
            if (isEmptyFollow) {
                binding.refreshLayout.gone()
                binding.csSearchEmptyContainer.gone()
            } else {
                binding.refreshLayout.visible()
                binding.csSearchEmptyContainer.gone()
            }
        } else {
            if (isEmptyFollow) {
                binding.refreshLayout.gone()
                binding.csSearchEmptyContainer.visible()
            } else {
                binding.refreshLayout.visible()
                binding.csSearchEmptyContainer.gone()
            }
        }
    }
}
