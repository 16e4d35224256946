/*
 * Runs a one-to-one chat screen between a customer and a merchant, whose ids are read from the
 * launching intent on every access. initView wires the reversed message list, the input box, the
 * attachment panel and the adapter callbacks. initObserve collects the view model's event and
 * message streams and fills the header, and initRequestData loads the newest page of messages.
 * handleData runs from initObserve and again from onNewIntent: it sets the current chat, renders
 * an optional order card from intent JSON and requests either merchant or user header info.
 * Keyboard insets, the shared keyboardHeight and llPanel's visibility together decide whether the
 * attachment panel or the soft keyboard fills the bottom of the screen.
 */
package com.aldafen.ssm.module.message.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.dialog.PictureLoadingDialog
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.toJson
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.Constants
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.message.R
import com.aldafen.ssm.module.message.adapter.MessageCustomerMsgAdapter
import com.aldafen.ssm.module.message.adapter.MessageCustomerMsgAdapter.ImageVH
import com.aldafen.ssm.module.message.adapter.MessageCustomerMsgAdapter.OrderVH
import com.aldafen.ssm.module.message.adapter.MessageCustomerMsgAdapter.TextVH
import com.aldafen.ssm.module.message.adapter.MessageCustomerMsgAdapter.VideoVH
import com.aldafen.ssm.module.message.databinding.MessageCustomerMessageActivityBinding
import com.aldafen.ssm.module.message.di.bean.CustomerMsgOrder
import com.aldafen.ssm.module.message.di.bean.MessageUiEvent
import com.aldafen.ssm.module.message.vm.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageCustomerMessageActivity : Hilt_MessageCustomerMessageActivity<MessageCustomerMessageActivityBinding, MessageViewModel>() {

    override val mViewModel: MessageViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()
    /**
     * Shared between the submitList callback in initObserve and the adapter observer in
     * setupAutoScroll. Whichever runs first clears it, and that first insertion does not trigger
     * the auto scroll to the newest message.
     */
    var isFirstLoad = true
    val msgAdapter = MessageCustomerMsgAdapter()
    /**
     * Sizes the attachment panel so that it matches the soft keyboard. initView replaces this
     * value with the saved height or a dimension resource, and the insets listener keeps it
     * current.
     */
    private var keyboardHeight = 800 // 初始默认值 (px)

    /**
     * Read from the intent on each access, so after onNewIntent calls setIntent, every later read
     * sees the new chat. A missing extra gives an empty string.
     */
    val userId_2: String
        get() = intent.getStringExtra("customer_user_id") ?: ""

    val merchantsId: String
        get() = intent.getStringExtra("customer_merchants_id") ?: ""

    /**
     * Raw JSON for the order card. Null or empty means handleData hides the card.
     */
    val orderInfo: String?
        get() = intent.getStringExtra("customer_order_info")

    /**
     * Updated only by the window insets listener, and read by the add button to choose how to swap
     * the keyboard for the panel.
     */
    private var isKeyboardShowing = false

    override fun createVB(): MessageCustomerMessageActivityBinding {
        return MessageCustomerMessageActivityBinding.inflate(layoutInflater)
    }

    override fun MessageCustomerMessageActivityBinding.initView() {
        // Without both ids there is no chat to load, so the screen closes before any listener or
        // adapter is set up.
        if (merchantsId.isEmpty() || userId_2.isEmpty()) {
            finish()
            return
        }

        val savedHeight = SpManager.getKeyboardHeight()
        // A stored height above zero comes from a keyboard that has already been measured.
        // Otherwise the panel uses the dp_282 dimension until the keyboard is first shown.
        keyboardHeight = if (savedHeight > 0) savedHeight else resources.getDimensionPixelSize(R.dimen.dp_282)

        val layoutManager = LinearLayoutManager(this@MessageCustomerMessageActivity)
        // With reverse layout, index 0 is drawn at the bottom. The newest message sits at position
        // 0, so every scrollToPositionWithOffset(0, 0) in this class means jump to the latest
        // message.
        layoutManager.reverseLayout = true

        apply {
            
            ivBack.setOnSingleClickListener { finish() }
            
            ivAvatar.setOnSingleClickListener { avatarClickJump() }

            rcMessageList.itemAnimator = null
            rcMessageList.layoutManager = layoutManager
            // The layout manager must be set here, before setupAutoScroll, scrollToBottom and the
            // listeners below cast rcMessageList.layoutManager to LinearLayoutManager.
            rcMessageList.adapter = msgAdapter

            editBtn.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit is passed to the view model; the field itself is cleared only
                    // when a SendSuccess event arrives in initObserve.
                    mViewModel.onContentChanged(s.toString())
                }
            })

            inputPanelSendBtn.setOnSingleClickListener {
                mViewModel.sendTextMessage(editBtn.text.toString())
            }

            // Reacts when the list's height changes, such as when the keyboard or panel opens. For
            // example, a drop from 1600 to 1100 px differs by 500, which is more than 50, so the
            // list is re-anchored on the newest message, but only if the user was already within
            // the first three positions.
            rcMessageList.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                val heightChanged = Math.abs((bottom - top) - (oldBottom - oldTop)) > 50
                if (heightChanged) {
                    val lm = rcMessageList.layoutManager as LinearLayoutManager
                    // Posted so that the visible position is read after the new layout has
                    // finished.
                    rcMessageList.post {
                        val firstVisible = lm.findFirstVisibleItemPosition()
                        if (firstVisible <= 2) {
                            lm.scrollToPositionWithOffset(0, 0)
                        }
                    }
                }
            }

            // Because the layout is reversed, the last visible position is the oldest message on
            // screen. With 40 items, reaching position 35 (40 - 5) requests the next older page.
            // This can fire on many scroll frames, so the view model receives repeated calls.
            rcMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItem = lm.findLastVisibleItemPosition()
                    val totalItemCount = lm.itemCount
                    if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 5) {
                        mViewModel.loadMoreHistory(merchantsId, userId_2)
                    }
                }
            })

            // Returning false lets the container handle the touch normally; the keyboard is only
            // hidden as a side effect of ACTION_DOWN.
            clContainer.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyBoardUtils.hideKeybord(this@MessageCustomerMessageActivity, editBtn)
                }
                false
            }

            // On ACTION_DOWN, a tap inside a message bubble keeps the keyboard and panel as they
            // are. A tap on empty space, on any other row type, or outside the bubble's on-screen
            // rect hides both. For example, tapping the blank side of a short text row falls
            // outside rc_text's rect and closes the input. Returning false keeps scrolling and
            // item clicks working.
            rcMessageList.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val rv = v as RecyclerView
                    val child = rv.findChildViewUnder(event.x, event.y)
                    if (child != null) {
                        try {
                            val vh = rv.getChildViewHolder(child)
                            val isTargetVH = vh is TextVH || vh is ImageVH || vh is VideoVH || vh is OrderVH
                            if (isTargetVH) {
                                var targetView: View? = null
                                when (vh) {
                                    is TextVH -> targetView = vh.getView<View>(R.id.rc_text)
                                    is ImageVH -> targetView = vh.getView<View>(R.id.rc_content)
                                    is VideoVH -> targetView = vh.getView<View>(R.id.rc_message)
                                    is OrderVH -> targetView = vh.getView<View>(R.id.ll_content)
                                }
                                if (targetView != null) {
                                    val rect = Rect()
                                    targetView.getGlobalVisibleRect(rect)
                                    // getGlobalVisibleRect gives screen coordinates, so the raw
                                    // event coordinates are compared instead of event.x and
                                    // event.y.
                                    val isTouchWithinContent = rect.contains(event.rawX.toInt(), event.rawY.toInt())
                                    if (!isTouchWithinContent) {
                                        KeyBoardUtils.hideKeybord(this@MessageCustomerMessageActivity, editBtn)
                                        llPanel.visibility = View.GONE
                                    }
                                } else {
                                    KeyBoardUtils.hideKeybord(this@MessageCustomerMessageActivity, editBtn)
                                    llPanel.visibility = View.GONE
                                }
                            } else {
                                KeyBoardUtils.hideKeybord(this@MessageCustomerMessageActivity, editBtn)
                                llPanel.visibility = View.GONE
                            }
                        } catch (ignored: Exception) {}
                    } else {
                        KeyBoardUtils.hideKeybord(this@MessageCustomerMessageActivity, editBtn)
                        llPanel.visibility = View.GONE
                    }
                }
                false
            }
        }

        setupAutoScroll()
        initKeyboardListener()
        setupEvents()

        ivAlbum.setOnClickListener { pickImage() }
        ivVideo.setOnClickListener { pickVideo() }

        msgAdapter.actionEvent = object : MessageCustomerMsgAdapter.ActionEvent {

            // The order page is opened only after the view model's existence check calls back.
            // When the chat's user id is the logged-in user's own, the buyer's order detail opens;
            // otherwise the merchant's order detail opens.
            override fun openOrder(orderId: String) {
                mViewModel.checkOrderIsExist(orderId) {
                    if (userId_2 == SpManager.userId().toString()) {
                        RouterHelper.toWeb(RouteUrl.WEBVIEW.getOrderDetail(orderId))
                    } else {
                        RouterHelper.toWeb(RouteUrl.WEBVIEW.getMerchantsOrderDetail(orderId))
                    }
                }
            }

            override fun openImage(image: ImageX, position: Int) {
                // Previews a single image by wrapping it in a one-element set and starting the
                // dialog at index 0; the adapter's position is not used.
                PreImageAndVideoDialogV39(this@MessageCustomerMessageActivity,
                    0,
                    ArrayList<PreImageSet>().also {
                        it.add(PreImageSet("", mutableListOf(image)))
                    },

                    0).show()
            }

            override fun openVideo(video: ImageX, position: Int) {
                PreImageAndVideoDialogV39(this@MessageCustomerMessageActivity,
                    0,
                    ArrayList<PreImageSet>().also {
                        it.add(PreImageSet("", mutableListOf(video)))
                    },
                    0).show()
            }

            override fun avatarClick() {
                avatarClickJump()
            }

        }
    }

    /**
     * Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
     * handleData runs last, after the header observers are registered, so the info it requests has
     * a listener ready.
     */
    override fun initObserve() {
        super.initObserve()
        // 监听 UI 事件
        lifecycleScope.launch {
            // SendSuccess clears the input; other event types are ignored here.
            mViewModel.uiEvent.collect { event ->
                when (event) {
                    is MessageUiEvent.SendSuccess -> {
                        mBinding.editBtn.text.clear()
                    }
                    is MessageUiEvent.ShowToast -> {
                        toast(event.msg)
                    }
                    else -> {}
                }
            }
        }
        // 监听消息列表
        lifecycleScope.launch {
            // isFirstLoad is checked in the commit callback, after the list has been applied. The
            // first non-empty page then starts scrolled to the newest message.
            mViewModel.customerMsgList.collect { list ->
                msgAdapter.submitList(list) {
                    if (isFirstLoad) {
                        mBinding.rcMessageList.scrollToPosition(0)
                        isFirstLoad = false
                    }
                }
            }
        }
        // Merchant info fills the header only when the logged-in user is the customer in this
        // chat, so the customer sees the merchant's logo and name.
        mViewModel.merchantsHomeInfo.observe(this) {
            if (userId_2 == SpManager.userId().toString()) {
                mBinding.apply {
                    ivAvatar.loadAvatar(it.merchantsLogo.url)
                    tvName.text = it.merchantsName
                }
            }
        }

        // On the merchant side, the header shows the first fetched user. The displayed name goes
        // through UserRemarkManager, which receives null when userId_2 is not numeric.
        mViewModel.simpleUserList.observe(this) {
            if (userId_2 != SpManager.userId().toString()) {
                it?.getOrNull(0)?.let { simpleUser ->
                    mBinding.apply {
                        ivAvatar.loadAvatar(simpleUser.avatar)
                        tvName.text = UserRemarkManager.getDisplayName(this@MessageCustomerMessageActivity.userId_2.toLongOrNull(), simpleUser.nickname)
                    }
                }
            }
        }

        handleData()
    }

    override fun initRequestData() {
        super.initRequestData()
        // Loads the newest page for the current intent's ids. onNewIntent calls this again to
        // reload for a new chat.
        mViewModel.loadLatestMessages(merchantsId, userId_2)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent is required because userId_2, merchantsId and orderInfo are getters
        // that read intent; without it, handleData and the reload would still use the old chat.
        setIntent(intent)

        handleData()

        initRequestData()
    }

    // 头像点击跳转
    private fun avatarClickJump() {
        // The same ownership test as the header: the customer is taken to the merchant's home, and
        // the merchant to the customer's home.
        if (userId_2 == SpManager.userId().toString()) {
            // 商家主页
            RouterHelper.toMerchantsHome(merchantsId)
        } else {
            // 用户主页
            RouterHelper.toUserHome(userId_2)
        }
    }

    /**
     * Safe to call more than once; each call resets the current chat, rebuilds or hides the order
     * card and re-requests header info for whichever side is viewing.
     */
    private fun handleData() {
        mBinding.apply {
            // 设置当前聊天状态
            mViewModel.setCurrentChat(merchantsId, userId_2)

            // 处理订单卡片的显示与隐藏状态
            if (orderInfo.isNullOrEmpty()) {
                layoutOrderCard.root.gone()
            } else {
                try {
                    // 解析订单数据并渲染
                    val orderData = GsonUtils.get().fromJson(orderInfo, CustomerMsgOrder::class.java)
                    layoutOrderCard.apply {
                        // 加载订单缩略图
                        val imageUrl = orderData.images.getOrNull(0)?.url
                        Glide.with(this@MessageCustomerMessageActivity).load(imageUrl).into(ivImage)
                        tvName.text = orderData.name
                        tvPrice.text = "${orderData.price}"
                        tvSpeci.text = orderData.firstSkuName
                        tvCount.text = "x" + orderData.count

                        // Maps the goods type code to its label. Any code outside the five known
                        // types shows the fallback label.
                        tvTag.text = when(orderData.type) {
                            Constants.GoodsType.FLASH_SALE.type -> Constants.GoodsType.FLASH_SALE.desc
                            Constants.GoodsType.SEGMENTED_TIMING.type -> Constants.GoodsType.SEGMENTED_TIMING.desc
                            Constants.GoodsType.DUTCH_STYLE.type -> Constants.GoodsType.DUTCH_STYLE.desc
                            Constants.GoodsType.AUCTION_GOODS.type -> Constants.GoodsType.AUCTION_GOODS.desc
                            Constants.GoodsType.ANTI_BIDDING.type -> Constants.GoodsType.ANTI_BIDDING.desc
                            else -> "爆款商品"
                        }
                        root.visible()
                        ivClose.visible()
                        tvSend.visible()

                        // 关闭卡片
                        ivClose.setOnSingleClickListener {
                            layoutOrderCard.root.gone()
                        }

                        // 点击卡片跳转详情
                        root.setOnSingleClickListener {
                            mViewModel.checkOrderIsExist(orderData.orderId) {
                                // 判断是买家还是卖家, 跳转相应详情页
                                if (userId_2 == SpManager.userId().toString()) {
                                    RouterHelper.toWeb(RouteUrl.WEBVIEW.getOrderDetail(orderData.orderId))
                                } else {
                                    RouterHelper.toWeb(RouteUrl.WEBVIEW.getMerchantsOrderDetail(orderData.orderId))
                                }
                            }
                        }

                        // 发送订单消息
                        tvSend.setOnClickListener {
                            orderInfo?.let { order ->
                                mViewModel.sendOrderMessage(order)
                                root.gone()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The header request matches the observers in initObserve: merchant info when the
            // logged-in user is the customer, otherwise the user info list.
            if (userId_2 == SpManager.userId().toString()) {
                // 商家主页
                mViewModel.queryMerchantsHomePageInfoByMerchantsId(merchantsId)
            } else {
                // 用户主页
                mViewModel.fetchBaseUserInfos(arrayListOf(userId_2))
            }
        }
    }

    // 自动吸底滚动
    private fun setupAutoScroll() {
        // Relies on initView having already set the LinearLayoutManager. The observer stays
        // registered for the adapter's lifetime.
        val lm = mBinding.rcMessageList.layoutManager as LinearLayoutManager
        msgAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // 首次加载的插入不触发滚动
                if (isFirstLoad) {
                    isFirstLoad = false
                    return
                }
                // 只有在消息插在头部（新消息到达）时才尝试跳转
                if (positionStart == 0) {
                    // 1. 判断用户是否正在往上翻看历史 (第一可见位置 > 1)
                    val isScrollingHistory = lm.findFirstVisibleItemPosition() > 1

                    // 2. 判断最新一条消息是否是我发出的
                    val hasMyNewMessage = msgAdapter.currentList.getOrNull(0)?.senderUserId == SpManager.userId().toString()

                    // 满足以下任一条件时强制滚动到最新消息：
                    // A. 用户原本就站在底部没动 (!isScrollingHistory)
                    // B. 用户原本在往上翻记录，但自己刚发了一条消息 (hasMyNewMessage)
                    val forceScrollToLatest = !isScrollingHistory || hasMyNewMessage

                    if (forceScrollToLatest) {
                        // Posted so that the scroll runs after the RecyclerView has laid out the
                        // inserted rows.
                        mBinding.rcMessageList.post {
                            lm.scrollToPositionWithOffset(0, 0)
                        }
                    }
                }
            }
        })
    }

    private fun pickImage() {
        // Only the first picked image is used. Uploading waits for an OSS voucher, and a null
        // voucher silently drops the pick.
        VYMedia.pickSingleImage(this) { medias ->
            val media = medias.getOrNull(0) ?: return@pickSingleImage
            mViewModel.getOSSVoucher { ossInfo ->
                if (ossInfo != null) {
                    mViewModel.uploadMessageImage(ossInfo, media)
                }
            }
        }
    }

    private fun pickVideo() {
        // Holds the activity for the lambdas below, where a bare this would not refer to the
        // activity.
        val that = this;
        VYMedia.selectImageOrVideo(
            activity = that,
            chooseMode = SelectMimeType.ofVideo(),
            maxSelectNum = 1,
            maxVideoSelectNum = 30,
            selectMaxDuration = 30
        ) { medias ->
            if (!medias.isNullOrEmpty()) {
                // 显示Loading
                val dialog = PictureLoadingDialog(that)
                // The loading dialog cannot be dismissed by tapping outside it; only the upload
                // callback closes it, whether or not the upload succeeded.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                // 上传视频
                val media = medias[0]
                commonViewModel.uploadVideo(media) { code, videoId, videoUrl, relativePath ->
                    dialog.dismiss()
                    // Only code 0 sends a message; any other code just closes the dialog.
                    if (code == 0) {
                        // 格式化视频时长：如果小于1秒则按1秒计算
                        val videoTime = media.duration / 1000
                        // Duration is in milliseconds and truncated to whole seconds. For example,
                        // 800 ms gives 0, which becomes 1, and 12500 ms gives 12.
                        val formatTime = if (videoTime < 1) 1 else videoTime
                        // 构建视频消息内容
                        val videoImage = JsonObject().apply {
                            addProperty("width", media.width)
                            addProperty("height", media.height)
                            addProperty("name", media.fileName)
                            // The preview object carries the callback's videoUrl, while the
                            // message's videoUrl below is built from the video domain plus
                            // relativePath.
                            addProperty("url", videoUrl)
                        }
                        val message = mutableMapOf(
                            "videoId" to (videoId ?: ""),
                            // 相对路径拼接视频域名
                            "videoUrl" to (RouteUrl.VIDEO.getVideoDomain() + relativePath),
                            "videoImage" to videoImage,
                            "videoTime" to formatTime,
                        )
                        // 发送视频消息
                        mViewModel.sendVideoMessage(message.toJson())
                    }
                }
            }
        }
    }

    // ====================================================================================
    // 下面是键盘控制的逻辑
    // ====================================================================================

    // 监听键盘事件
    private fun initKeyboardListener() {
        // Installed on the decor view so that IME insets reach this listener. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val isImeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            isKeyboardShowing = isImeVisible

            // For example, a measured IME of 900 px against a stored 800 px updates both the field
            // and the saved value, so the panel opens at 900 px from then on. A visible panel is
            // closed because the keyboard now occupies that space.
            if (isImeVisible && imeHeight > 0) {
                if (keyboardHeight != imeHeight) {
                    keyboardHeight = imeHeight
                    SpManager.saveKeyboardHeight(keyboardHeight)
                }
                if (mBinding.llPanel.visibility == View.VISIBLE) {
                    mBinding.llPanel.visibility = View.GONE
                }
                scrollToBottom()
            }
            windowInsets
        }
    }

    private fun setupEvents() {
        // Tapping the input while the panel is open swaps back to the keyboard.
        mBinding.editBtn.setOnClickListener {
            if (mBinding.llPanel.visibility == View.VISIBLE) {
                showKeyboard()
            }
        }

        mBinding.editBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && mBinding.llPanel.visibility == View.VISIBLE) {
                mBinding.llPanel.visibility = View.GONE
            }
        }

        // Three cases. If the keyboard is up, the panel is sized to it and set INVISIBLE, so it
        // takes up space while the keyboard hides; it becomes visible on the next frame, which
        // keeps the list from jumping. If the panel is open, it closes. Otherwise the panel opens
        // at keyboard height and the list scrolls to the newest message.
        mBinding.inputPanelAddBtn.setOnClickListener {
            if (isKeyboardShowing) {
                lockPanelHeight()
                mBinding.llPanel.visibility = View.INVISIBLE
                hideKeyboard()
                mBinding.llPanel.post {
                    mBinding.llPanel.visibility = View.VISIBLE
                }
            } else if (mBinding.llPanel.visibility == View.VISIBLE) {
                mBinding.llPanel.visibility = View.GONE
            } else {
                lockPanelHeight()
                mBinding.llPanel.visibility = View.VISIBLE
                scrollToBottom()
            }
        }
    }

    private fun lockPanelHeight() {
        val params = mBinding.llPanel.layoutParams
        // Layout params are reassigned only on a change, which avoids a relayout when the height
        // is already correct.
        if (params.height != keyboardHeight) {
            params.height = keyboardHeight
            mBinding.llPanel.layoutParams = params
        }
    }

    private fun showKeyboard() {
        // Focus is requested first because the input method shows the keyboard only for a focused
        // view.
        mBinding.editBtn.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.editBtn, InputMethodManager.SHOW_IMPLICIT)
        scrollToBottom()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.editBtn.windowToken, 0)
    }

    private fun scrollToBottom() {
        // Posted so that the scroll happens after any pending layout of the list.
        mBinding.rcMessageList.post {
            val lm = mBinding.rcMessageList.layoutManager as LinearLayoutManager
            lm.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun onBackPressed() {
        // Back closes an open attachment panel first; only a second press leaves the screen.
        if (mBinding.llPanel.visibility == View.VISIBLE) {
            mBinding.llPanel.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

}
