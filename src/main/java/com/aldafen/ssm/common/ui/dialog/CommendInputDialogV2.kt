/*
 * A bottom-anchored input dialog for writing a comment with an optional picture and @-mentions of
 * friends. Each text change looks for an "@word" token ending at the caret; when one is found, the
 * AtFriendListController list is refreshed, and its page requests go first to the listener's
 * onLoadAtFriends and otherwise to CommonApiService on the IO dispatcher. Picking a friend
 * replaces the token with an AtUser span and records the friend in atFriendList, keyed by the
 * user's Gson JSON. On send, getRealContent rewrites every span as "@" plus its JSON, and the
 * listener gets that string, the uploaded image and a copy of the map. show() and dismiss() reset
 * the mention state, coroutines and keyboard tracking, so reuse depends on going through them.
 */
package com.aldafen.ssm.common.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.databinding.HomeCommendInputDialogBinding
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.method.AtUser
import com.aldafen.ssm.common.helper.method.MethodContext
import com.aldafen.ssm.common.helper.method.Weibo
import com.aldafen.ssm.common.ui.AtFriendListController
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.ui.comment.KeyboardLayout
import com.aldafen.ssm.common.viewmodel.CommonApiService
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The constructor runs initView from the init block, so binding, the controller and all listeners
 * exist as soon as the object is built.
 */
class CommendInputDialogV2(private val context: FragmentActivity, theme: Int) :
    AppCompatDialog(context, theme) {
    companion object {
        /**
         * Debounce before refreshing the friend list for a non-blank search word; a bare "@"
         * refreshes at once.
         */
        private const val SEARCH_DELAY_MS = 300L
    }

    lateinit var binding: HomeCommendInputDialogBinding
    private var isAtOpt = false
    /**
     * Assigned in initView; show() clears it and handleAtQueryChanged hides it.
     */
    private lateinit var atFriendController: AtFriendListController

    //最多输入的字数
    private val maxNumber = 200

    //弹出键盘时视图被顶起的偏移量
    private var mLastDiff = 0

    //选中图片文件地址
    private var localMedia: LocalMedia? = null

    /**
     * Looked up near the end of initView; every use is a safe call, so a missing service only
     * skips hiding the keyboard.
     */
    private var imm: InputMethodManager? = null

    //@ 的好友列表
    private val atFriendList = linkedMapOf<String, Friend>()

    /**
     * Stored by setInputClickType; the shown code reads it nowhere else.
     */
    private var inputClickType: InputClickType = InputClickType.Txt

    /**
     * Builds the AtUser spans; initView sets the Weibo method before calling init with the edit
     * text.
     */
    private val methodContext = MethodContext()
    /**
     * SupervisorJob keeps one failed search or page load from cancelling the others; dismiss only
     * cancels children, so the scope stays usable after the next show().
     */
    private val dialogScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Resolved through the Hilt entry point only when a page request falls back to the built-in
     * API.
     */
    private val commonApiService: CommonApiService by lazy {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            CommendInputDialogV2EntryPoint::class.java
        ).commonApiService()
    }
    /**
     * Latest debounced refresh; each new request cancels the previous one, so only the newest
     * search word reaches the controller.
     */
    private var atSearchJob: Job? = null
    private var currentAtQuery: AtQuery? = null
    /**
     * Raised around programmatic edits so the text watcher does not start a new query while the
     * dialog itself inserts "@" or a span.
     */
    private var suppressAtQuery = false

    /**
     * 本地以及上传图片后的信息
     */
    private var image: ImageX? = null
    /**
     * Holds -1 until the init block reads the skin color; spans built before then would get -1.
     */
    var aitTextColor: Int = -1

    init {
        initView()
        aitTextColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_ait_user)
    }

    fun initView() {
        actionBar?.hide()
        // Window features must be requested before setContentView, so this stays ahead of the
        // inflate and setContentView calls.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = HomeCommendInputDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setGravity(Gravity.BOTTOM)
            // Asks for the soft keyboard when the window gains focus; showKeyboard also opens it
            // explicitly after show().
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Full-width, content-height window pinned to the bottom, with the background dimmed
            // to 0.31.
            params.dimAmount = 0.31f
            attributes = params
        }
        setCancelable(true)
        // selectedUserIds is recomputed from atFriendList on every call, so the list always
        // reflects the spans currently recorded.
        atFriendController = AtFriendListController(
            recyclerView = binding.rvFriend,
            selectedUserIds = {
                atFriendList.values.map { it.userId }.toSet()
            },
            onLoadPage = { pageNum, pageSize, searchWord, requestVersion ->
                requestAtFriendPage(pageNum, pageSize, searchWord, requestVersion)
            },
            onItemClick = { content ->
                handleAtFriendClick(content)
            }
        )

        // Keyboard state events are ignored here; closing the keyboard is detected by the layout
        // listener on llInput instead.
        binding.kblRoot.setOnkbdStateListener(object : KeyboardLayout.OnKybdsChangeListener {
            override fun onKeyBoardStateChange(state: Int) {
            }
        })
        binding.homeAtBtn.singleClickListener {
            showAtFriendListFromButton()
        }
        binding.homePictureBtn.singleClickListener {
            // The keyboard is hidden before the listener opens the picker; the result comes back
            // through setPic and then setImage.
            imm?.hideSoftInputFromWindow(binding.etComment.windowToken, 0)
            mOnTextSendListener?.onSendPic()
        }
        // Only the first back press dismisses (repeats are ignored); returning false leaves the
        // key event unconsumed.
        setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dismiss()
            }
            false
        }
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        binding.etComment.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etComment.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Done action: empty text with no image, or text longer than maxNumber, only shows
                // a toast; non-empty text dismisses without calling onClickSend, so the text
                // reaches the listener only through onDismiss. Empty text with an image falls to
                // the last branch and also toasts.
                EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                    when {
                        binding.etComment.text.isNullOrEmpty() && image == null -> {
                            toast("请输入内容")
                            return@setOnEditorActionListener true
                        }

                        binding.etComment.text.length > maxNumber -> {
                            toast("评论的太多啦！")
                            return@setOnEditorActionListener true
                        }

                        binding.etComment.text.isNotEmpty() -> {
                            dismiss()
                        }

                        else -> {
                            toast("请输入内容")
                        }
                    }
                    return@setOnEditorActionListener true
                }
                //软键盘发送事件
                EditorInfo.IME_ACTION_SEND -> {
                    when {
                        binding.etComment.text.isNullOrEmpty() && image == null -> {
                            toast("请输入内容")
                            true
                        }

                        else -> {
                            mOnTextSendListener?.onClickSend(
                                getRealContent(), image,
                                LinkedHashMap(atFriendList)
                            )
                            // The reset waits 100 ms, then clears the text, mentions and pictures
                            // before dismissing, so onDismiss sees no media and an empty string.
                            binding.etComment.postDelayed({
                                binding.etComment.setText("")
                                atFriendList.clear()
                                localMedia = null
                                image = null
                                binding.rlPic.gone()
                                dismiss()
                            }, 100)
                            // Returning false after a send leaves the action unhandled, letting
                            // the IME apply its default behaviour too.
                            false
                        }
                    }
                }
                else -> false
            }
        }
        // Same checks as the send action, but the reset runs at once; the listener is
        // force-unwrapped, so it must be set before this button is tapped.
        binding.tvSend.setOnSingleClickListener {
            when {
                binding.etComment.text.isNullOrEmpty() && image == null -> {
                    toast("请输入内容")
                }
                else -> {
                    mOnTextSendListener!!.onClickSend(
                        getRealContent(), image,
                        LinkedHashMap(atFriendList)
                    )
                    binding.etComment.setText("")
                    atFriendList.clear()
                    localMedia = null
                    image = null
                    binding.rlPic.gone()
                    dismiss()
                }
            }
        }
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // after == 0 is a pure deletion; remove with userId 0 drops bookkeeping for any
                // span whose range equals the deleted range. Example: a span over 3..8 deleted as
                // start 3, count 5 gives the range 3..8, which matches.
                if (after == 0) {
                    remove(0, start, count + start)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // This toast uses a literal 200; actual length limits come from MyLengthFilter if
                // setMaxNumber was called.
                if (s.toString().length >= 200) {
                    toast("评论不能超过200字哦！")
                }
                // Mention handling runs before checkSend, so the button state reflects text after
                // any list update.
                handleAtQueryChanged()
                checkSend()
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // heightDiff is the screen height minus the bottom of the visible frame. Example: screen
        // 2400 with the frame bottom at 1500 gives 900 (keyboard up); a later bottom of 2400 gives
        // 0 while mLastDiff is 900, so the dialog dismisses when the keyboard closes.
        binding.llInput.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val rect = Rect()
            //获取当前界面可视部分
            window!!.decorView.getWindowVisibleDisplayFrame(rect)
            //获取屏幕的高度
            val screenHeight = window!!.decorView.rootView.height
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            val heightDiff = screenHeight - rect.bottom
            L.i("layout:$screenHeight:${rect.bottom}:${rect.height()}")
            if (heightDiff <= 0 && mLastDiff > 0) {
                dismiss()
            }
            mLastDiff = heightDiff
        }
        methodContext.setMethod(Weibo)
        methodContext.init(binding.etComment)
        // Removing the picture clears both the local media and the uploaded image, then
        // re-evaluates the send button.
        binding.ivDel.setOnSingleClickListener {
            localMedia = null
            image = null
            binding.rlPic.gone()
            checkSend()
        }
        // Preview is only possible while a local media item is set.
        binding.ivCommentPic.setOnSingleClickListener {
            localMedia?.let {
                mOnTextSendListener?.onPreviewImg()
                VYMedia.preVideo(context, arrayListOf(it)) {}
            }
        }
    }

    /**
     * The button enables on trimmed text or on a picked local media; isSelected is set to the
     * opposite of isEnabled. The send paths themselves test image, not localMedia.
     */
    private fun checkSend() {
        if (binding.etComment.text.trim().isNotEmpty() || localMedia != null) {
            binding.tvSend.isSelected = false
            binding.tvSend.isEnabled = true
        } else {
            binding.tvSend.isSelected = true
            binding.tvSend.isEnabled = false
        }
    }

    /**
     * The keyboard is hidden while the window token is still valid, pending searches and page
     * loads are cancelled, and the listener is told about the media and trimmed text before the
     * window closes; the keyboard-tracking state is reset afterwards for the next show().
     */
    override fun dismiss() {
        imm?.hideSoftInputFromWindow(binding.etComment.windowToken, 0)
        atSearchJob?.cancel()
        dialogScope.coroutineContext.cancelChildren()
        if (mOnTextSendListener != null) {
            mOnTextSendListener!!.onDismiss(localMedia, binding.etComment.text.trim().toString())
        }
        super.dismiss()
        mLastDiff = 0
        binding.kblRoot.setmHasInit(false)
        binding.kblRoot.setmHasKeybord(false)
    }

    /**
     * Stale query and list data from a previous session are cleared before the window appears; the
     * keyboard is requested only after super.show().
     */
    override fun show() {
        currentAtQuery = null
        atSearchJob?.cancel()
        atFriendController.clear()
        super.show()
        showKeyboard()
    }

    /**
     * Replaces every existing input filter with one MyLengthFilter; the maxNumber field used by
     * the Done check stays 200.
     */
    fun setMaxNumber(maxNumber: Int) {
        binding.etComment.filters = arrayOf(MyLengthFilter(maxNumber, context))
    }

    fun setHint(text: String?) {
        binding.etComment.hint = text
    }

    /**
     * Goes through the text watcher, so it can open the friend list and changes the send button
     * state.
     */
    fun setText(text: String?) {
        binding.etComment.setText(text)
    }

    private var mOnTextSendListener: OnTextSendListener? = null

    fun setmOnTextSendListener(onTextSendListener: OnTextSendListener?) {
        mOnTextSendListener = onTextSendListener
    }

    fun showKeyboard() {
        binding.etComment.isFocusable = true
        binding.etComment.isFocusableInTouchMode = true
        binding.etComment.requestFocus()
        KeyBoardUtils.openKeybord(context, binding.etComment)
    }

    /**
     * Passes a caller-supplied list straight to the controller's setLegacyList.
     */
    fun setFriend(list: MutableList<Content>) {
        atFriendController.setLegacyList(list)
    }

    private fun showAtFriendListFromButton() {
        val editable = binding.etComment.text ?: return
        val query = findActiveAtQuery()
        if (query == null) {
            val insertIndex = binding.etComment.selectionStart.coerceIn(0, editable.length)
            suppressAtQuery = true
            editable.insert(insertIndex, "@")
            binding.etComment.setSelection(insertIndex + 1)
            suppressAtQuery = false
            openAtFriendList(AtQuery(insertIndex, insertIndex + 1, searchWord = null))
        } else {
            openAtFriendList(query)
        }
    }

    /**
     * Called after every text change: without a token under the caret the query is dropped, any
     * pending search cancelled and the list hidden.
     */
    private fun handleAtQueryChanged() {
        if (suppressAtQuery) return

        val query = findActiveAtQuery()
        if (query == null) {
            currentAtQuery = null
            atSearchJob?.cancel()
            atFriendController.hide()
            return
        }
        openAtFriendList(query)
    }

    private fun openAtFriendList(query: AtQuery) {
        currentAtQuery = query
        requestAtFriends(query.searchWord)
    }

    private fun requestAtFriends(searchWord: String?) {
        atSearchJob?.cancel()
        atSearchJob = dialogScope.launch {
            if (!searchWord.isNullOrBlank()) {
                delay(SEARCH_DELAY_MS)
            }
            atFriendController.refresh(searchWord)
        }
    }

    /**
     * The listener gets the first chance to load a page; when it returns true it must call the
     * callback, which is posted to the RecyclerView so submitPage runs on the main thread.
     * requestVersion is passed back unchanged.
     */
    private fun requestAtFriendPage(
        pageNum: Int,
        pageSize: Int,
        searchWord: String?,
        requestVersion: Int
    ) {
        val handled = mOnTextSendListener?.onLoadAtFriends(
            pageNum = pageNum,
            pageSize = pageSize,
            searchWord = searchWord,
            callback = { fanList ->
                binding.rvFriend.post {
                    atFriendController.submitPage(pageNum, searchWord, requestVersion, fanList)
                }
            }
        ) ?: false

        if (handled) {
            return
        }

        // Fallback load: any exception, or a response code other than the two success codes,
        // submits a null page to the controller.
        dialogScope.launch {
            val fanList = withContext(Dispatchers.IO) {
                runCatching {
                    commonApiService.friends(
                        pageNum = pageNum,
                        pageSize = pageSize,
                        mutuallyFirstIf = true,
                        searchWord = searchWord
                    ).takeIf { response ->
                        response.code == ResponseCodeEnum.SUCCESS.code ||
                            response.code == ResponseCodeEnum.SUCCESS_NEW.code
                    }?.data
                }.getOrNull()
            }
            atFriendController.submitPage(pageNum, searchWord, requestVersion, fanList)
        }
    }

    /**
     * A selected item inserts a mention; an unselected one deletes every span of that user along
     * with its text.
     */
    private fun handleAtFriendClick(content: Content) {
        isAtOpt = true
        if (content.isAt) {
            insertAtFriend(content)
        } else {
            remove(content.userDto.userId, 0, 0)
        }
    }

    /**
     * The token to replace is currentAtQuery if it still fits the text and starts with "@",
     * otherwise a freshly found token, otherwise an empty range at the end, so the span is
     * appended.
     */
    private fun insertAtFriend(content: Content) {
        val editable = binding.etComment.text ?: return
        val atUser = AtUser(content.userDto.userId, content.userDto.nickname)
        val span = methodContext.newSpannable(atUser, aitTextColor = aitTextColor)
        val query = currentAtQuery?.takeIf {
            it.end <= editable.length &&
                editable.subSequence(it.start, it.end).toString().startsWith("@")
        } ?: findActiveAtQuery() ?: AtQuery(
            start = editable.length,
            end = editable.length,
            searchWord = null
        )

        suppressAtQuery = true
        editable.replace(query.start, query.end, span)
        binding.etComment.setSelection(query.start + span.length)
        suppressAtQuery = false
        // The key is the Gson JSON of the AtUser, the same key remove rebuilds, so picking the
        // same user again overwrites the entry instead of adding another.
        atFriendList[GsonUtils.get().toJson(atUser)] =
            Friend(content.userDto.avatar, content.userDto.nickname, content.userDto.userId)
        atFriendController.setUserSelected(content.userDto.userId, true)
        currentAtQuery = null
        atSearchJob?.cancel()
        checkSend()
    }

    private fun findActiveAtQuery(): AtQuery? {
        val editable = binding.etComment.text ?: return null
        val selectionStart = binding.etComment.selectionStart
        val selectionEnd = binding.etComment.selectionEnd
        if (selectionStart < 0 || selectionStart != selectionEnd || selectionStart > editable.length) {
            return null
        }
        if (isSelectionInsideAtSpan(selectionStart)) {
            return null
        }

        for (index in selectionStart - 1 downTo 0) {
            val char = editable[index]
            if (char == '@') {
                if (isIndexInsideAtSpan(index)) {
                    return null
                }

                val searchWord = editable.subSequence(index + 1, selectionStart)
                    .toString()
                    .trim()
                    .takeIf { it.isNotEmpty() }
                return AtQuery(index, selectionStart, searchWord)
            }
            if (char.isWhitespace()) {
                return null
            }
        }
        return null
    }

    /**
     * A caret counts as inside a span when it is after the span start and up to its end, so a
     * caret right after a mention does not start a new query.
     */
    private fun isSelectionInsideAtSpan(selection: Int): Boolean {
        val editable = binding.etComment.text ?: return false
        return editable.getSpans(0, editable.length, AtUser::class.java).any { span ->
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            spanStart >= 0 && spanEnd >= 0 && selection > spanStart && selection <= spanEnd
        }
    }

    /**
     * An index counts as inside when it is from the span start up to, but not including, its end,
     * so an "@" that belongs to a mention is never taken as a new token.
     */
    private fun isIndexInsideAtSpan(index: Int): Boolean {
        val editable = binding.etComment.text ?: return false
        return editable.getSpans(0, editable.length, AtUser::class.java).any { span ->
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            spanStart >= 0 && spanEnd >= 0 && index >= spanStart && index < spanEnd
        }
    }

    /**
     * Shows the preview with center-crop and 8 dp corners; image stays null until setImage is
     * called with the uploaded address.
     */
    fun setPic(local: LocalMedia) {
        binding.rlPic.visible()
        localMedia = local
        Glide.with(context).load(local.availablePath)
            .apply(
                RequestOptions().transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(dp2px(context, 8f))
                    )
                )
            ) //四个角为8dp的圆角
            .into(binding.ivCommentPic)
    }

    /**
     * ImageX is built only when both the address and the local media are present, using the
     * media's height and width and the current time in milliseconds as text.
     */
    fun setImage(imageX: String?) {
        if (imageX != null && localMedia != null)
            image = ImageX(
                localMedia!!.height, System.currentTimeMillis().toString(),
                imageX, localMedia!!.width
            )
        checkSend()
    }

    /**
     * With a non-zero userId, every span of that user is removed together with its text. With
     * userId 0, only spans whose range exactly equals start..end are dropped from the map and
     * deselected, and the text is left alone.
     */
    private fun remove(userId: Int, start: Int, end: Int) {
        val list: Array<AtUser>? =
            binding.etComment.text?.getSpans(
                0,
                binding.etComment.length(),
                AtUser::class.java
            )
        list?.forEach { atUser ->
            val lastIndex = binding.etComment.text?.getSpanStart(atUser) ?: -1
            val end1 = binding.etComment.text?.getSpanEnd(atUser) ?: -1
            if (userId != 0) {
                if (atUser.userId == userId) {
                    (binding.etComment.text as SpannableStringBuilder).removeSpan(atUser)
                    (binding.etComment.text as SpannableStringBuilder).replace(
                        lastIndex,
                        end1,
                        ""
                    )
                    atFriendList.remove(
                        GsonUtils.get()
                            .toJson(AtUser(atUser.userId, atUser.nickname))
                    )
                    atFriendController.setUserSelected(atUser.userId, false)
                }
            } else {
                if (lastIndex == start && end1 == end) {
                    atFriendList.remove(
                        GsonUtils.get()
                            .toJson(AtUser(atUser.userId, atUser.nickname))
                    )
                    atFriendController.setUserSelected(atUser.userId, false)
                }
            }
        }
    }

    /**
     * Each span, in text order, becomes "json|start|end"; the lines are joined and split again.
     * With no spans the split yields one empty string, which the emptiness check skips.
     */
    private fun getRealContent(): String {
        val list: Array<AtUser> =
            binding.etComment.text!!.getSpans(
                0,
                binding.etComment.length(),
                AtUser::class.java
            )
        val realList: List<String> = list.sortedBy { binding.etComment.text!!.getSpanStart(it) }.joinToString("\n") {
            (GsonUtils.get().toJson(it) + "|"
                    + binding.etComment.text?.getSpanStart(it) + "|"
                    + binding.etComment.text!!.getSpanEnd(it))
        }.split("\n")
        var content: String = binding.etComment.text.toString()
        val resultStr = StringBuilder(content)
        var ax = 0
        realList.forEach { realStr ->
            val realList1 = realStr.split("|").let { if (it.size > 3) listOf(it.dropLast(2).joinToString("|")) + it.takeLast(2) else it }
            if (realList1.isNotEmpty() && realList.isNotEmpty()) {
                if (realList1[0].isNotEmpty()) {
                    val j = JSONObject(realList1[0])
                    resultStr.replace(
                        realList1[1].toInt() + ax,
                        realList1[2].toInt() + ax, "@$j"
                    )
                    // ax accumulates the growth from earlier replacements: JSON length minus span
                    // length, plus one for the "@". Example: a 5-char span at 3..8 with 40-char
                    // JSON adds 36, so a span at 10..15 is replaced at 46..51.
                    ax = ax + j.toString().length - (realList1[2].toInt() - realList1[1].toInt()) + 1
                }
            }
        }
        return resultStr.toString()
    }

    /**
     * Takes a View visibility constant and applies it to both the @ and picture buttons.
     */
    fun setVisibleAtPic(visible: Int) {
        binding.homeAtBtn.visibility = visible
        binding.homePictureBtn.visibility = visible
    }

    /**
     * start is the index of the "@", end is the caret (exclusive), and searchWord is the trimmed
     * text between them, or null when blank.
     */
    private data class AtQuery(
        val start: Int,
        val end: Int,
        val searchWord: String?
    )

    /**
     * Looked up through EntryPointAccessors.fromApplication, because the dialog is built directly
     * rather than injected.
     */
    interface CommendInputDialogV2EntryPoint {
        fun commonApiService(): CommonApiService
    }

    /**
     * keep is the room left after the replaced range is freed. Example: max 200, 198 chars and
     * nothing selected, pasting 5 gives keep 2, so two chars are kept; if the second is a high
     * surrogate, only one is kept, so an emoji is never split in half.
     */
    class MyLengthFilter(private val max: Int, private val context: Context) : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned,
            dstart: Int, dend: Int
        ): CharSequence? {
            //剩余可输入的长度
            val keep = max - (dest.length - (dend - dstart))
            when {
                keep <= 0 -> {
                    toast("评论的内容太多了，分成多条评论来发吧~")
                    return ""
                }
                keep >= end - start -> {
                    //剩余长度足够，允许输入
                    return null  //return null代表不进行拦截
                }
                else -> {
                    //如果超过最大限制值，只显示最大限制值的内容
                    val showMax = keep + start
                    //这个判断是是避免表情截断导致乱码问题，其中一个唯一字符用两个字符表示，一个是前缀，一个是后缀
                    if (Character.isHighSurrogate(source[showMax - 1])) {
                        if (showMax - 1 == start) {
                            return ""
                        }
                        return source.subSequence(start, showMax - 1)
                    }
                    return source.subSequence(start, showMax)
                }
            }
        }
    }

    /**
     * Only onClickSend, onInputTextString and onPreviewImg have no default body and must be
     * implemented.
     */
    interface OnTextSendListener {
        fun onClickSend(
            message: String,
            image: ImageX?,
            friendMap: LinkedHashMap<String, Friend>
        )

        fun onInputTextString(msg: String)
        fun onDismiss(local: LocalMedia?, content: String) {

        }

        fun onAtFriend() {

        }

        fun onSendPic() {

        }

        fun onPreviewImg()

        /**
         * Return true to load the page yourself and deliver it through callback; the default false
         * uses the built-in friends API.
         */
        fun onLoadAtFriends(
            pageNum: Int,
            pageSize: Int,
            searchWord: String?,
            callback: (FanListBean) -> Unit
        ): Boolean {
            return false
        }
    }

    /**
     * At and Pic simulate taps on their buttons, so At inserts "@" and opens the list, and Pic
     * starts the picker; Txt only stores the value.
     */
    fun setInputClickType(clickType: InputClickType) {
        inputClickType = clickType
        when (clickType) {
            InputClickType.At -> {
                binding.homeAtBtn.callOnClick()
            }
            InputClickType.Pic -> {
                binding.homePictureBtn.callOnClick()
            }
            else -> {

            }
        }
    }

    fun commentLayout(picMedia: LocalMedia?) {
        binding.etComment.minHeight = dp2px(context, 62f)
    }

    /**
     * Hides llBottom and tightens the input; the cast requires llInput to sit inside a
     * LinearLayout.
     */
    fun questionLayout() {
        binding.llBottom.gone()
        val params =
            binding.llInput.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = dp2px(context, 10f)
        binding.llInput.layoutParams = params
        binding.etComment.hint = "我也来问大家"
        binding.etComment.minHeight = dp2px(context, 40f)
    }

    enum class InputClickType(val type: Int, val desc: String) {
        Txt(0, "输入框"),
        Pic(1, "图片"),
        At(2, "@关注人"),
    }
}
