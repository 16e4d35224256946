/*
 * Runs a bottom-anchored comment input dialog that collects text, one picked picture and
 * @-mentions of friends, then passes the result to an OnTextSendListener. Typing '@' or tapping
 * the @ button opens a friend list run by AtFriendListController. Its pages come from the
 * listener's onLoadAtFriends or, if the listener declines, from CommonApiService off the main
 * thread. Each chosen friend becomes an AtUser span in the EditText and an entry in atFriendList,
 * and deletions keep the two in step. On send, getRealContent rewrites every span as '@' plus its
 * JSON; on dismiss, the draft goes to onDismiss, and show() re-registers the keyboard listener
 * that dismiss() removes.
 */
package com.aldafen.ssm.common.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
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
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.databinding.HomeCommendInputDialogBinding
import com.aldafen.ssm.common.helper.ResponseCodeEnum
import com.aldafen.ssm.common.helper.method.AtUser
import com.aldafen.ssm.common.helper.method.MethodContext
import com.aldafen.ssm.common.helper.method.Weibo
import com.aldafen.ssm.common.ui.comment.Content
import com.aldafen.ssm.common.viewmodel.CommonApiService
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CommendInputDialog(
    context: FragmentActivity,
    theme: Int,
) : AppCompatDialog(context, theme) {

    /**
     * Inflated by initView, which the init block calls, so it exists before any public setter can
     * run.
     */
    lateinit var binding: HomeCommendInputDialogBinding

    private val maxNumber = 200
    lateinit var atFriendController: AtFriendListController
    /**
     * Builds the AtUser spans for the EditText; initView sets its method and attaches it to
     * etComment before any mention is inserted.
     */
    private val methodContext = MethodContext()
    /**
     * Uploaded picture descriptor set by setImage. The send button and IME send accept it without
     * text, and it is reset after each send or picture delete.
     */
    private var image: ImageX? = null

    /**
     * Mentions currently in the text, keyed by the Gson JSON of their AtUser, so remove can
     * rebuild the same key from a span's userId and nickname; a second insert of an equal AtUser
     * overwrites the entry.
     */
    private var atFriendList: LinkedHashMap<String, Friend> =
        linkedMapOf()

    private var activity: Activity = context
    private var imm: InputMethodManager? = null

    private var mOnTextSendListener: OnTextSendListener? = null
    private lateinit var softInputListener: KeyboardUtils.OnSoftInputChangedListener
    /**
     * Main-thread scope for friend searches and page loads. SupervisorJob keeps one failing child
     * from cancelling the scope, and dismiss cancels only the children, so the scope still works
     * after the next show.
     */
    private val dialogScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the pending debounce or search; each new query cancels it so only the latest search
     * word reaches the controller.
     */
    private var atSearchJob: Job? = null
    /**
     * Resolved through the Hilt entry point on first use, which happens only when the listener
     * does not load friend pages itself.
     */
    private val commonApiService by lazy {
        EntryPointAccessors.fromApplication(
            activity.applicationContext,
            CommendInputDialogEntryPoint::class.java
        ).commonApiService()
    }

    /**
     * While this is 1, the keyboard hiding does not dismiss the dialog. The picture button sets it
     * before asking for the picker; setPic and the Txt/At input types set it back to 0.
     */
    var keyBoardFlag = 1 //1，弹出图片选取  0，弹框

    /**
     * Snapshot of the friend list data, refreshed from the controller on dismiss and reported
     * through onDismiss; setFriend hands a list to the controller.
     */
    var userList: MutableList<Content> = mutableListOf()

    private var inputClickType = InputClickType.Txt // 默认显示普通类型输入框

    @ColorInt
    var aitTextColor = Color.WHITE
    /**
     * Null means no keyboard state has been seen yet, so the first listener callback after show or
     * init always counts as a change.
     */
    private var lastKeyboardVisibility: Boolean? = null
    private var isAtOpt = false
    private var localMedia: LocalMedia? = null
    /**
     * The '@' range and search word the open friend list belongs to; insertAtFriend replaces
     * exactly this range with the chosen mention.
     */
    private var currentAtQuery: AtQuery? = null
    /**
     * Raised while the code edits the text itself, so afterTextChanged does not reopen or hide the
     * friend list halfway through the edit.
     */
    private var suppressAtQuery = false
    /**
     * Toast text for over-length input; questionLayout switches it to the question wording.
     */
    private var txtMaxLenToast = "评论不能超过200字哦！"

    init {
        initView()
        lastKeyboardVisibility = null
        // Mention spans use the theme's ait-user colour, read after the views exist.
        aitTextColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_ait_user)
    }


    /**
     * Sets up the window, every click and key handler, the keyboard and text listeners, and the
     * mention method; it runs once from init.
     */
    fun initView() {
        //去掉ActionBar
        val actionBar = actionBar
        actionBar?.hide()
        //去掉Dialog标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // The no-title window feature requested just above must come before setContentView,
        // because window features cannot be requested once content is set.
        binding = HomeCommendInputDialogBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        window?.apply {
            //设置dialog的具体位置
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) // 键盘弹出时，重新设置内容高度
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            //设置dialog大小
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // The window fills the screen with a 0.31 dim behind it; with SOFT_INPUT_ADJUST_RESIZE
            // the content is resized when the keyboard opens, so the bottom-aligned input stays
            // above it.
            attributes.dimAmount = 0.31f // 设置背景灰色阴影 0-1
            setGravity(Gravity.BOTTOM)
            setAttributes(attributes)
        }
        setCancelable(true)


        // The controller gets three callbacks: a live set of user ids already in atFriendList, a
        // page loader that passes its request version through, and a row click handler.
        atFriendController = AtFriendListController(
            binding.rvFriend,
            { atFriendList.values.map { it.userId }.toSet() },
            { pageNum, pageSize, searchWord, requestVersion ->
                requestAtFriendPage(pageNum, pageSize, searchWord, requestVersion)
            },
            { user ->
                handleAtFriendClick(user)
            },
        )

        //设置键盘监听
        softInputListener = KeyboardUtils.OnSoftInputChangedListener { height: Int ->
            val isKeyboardVisible = KeyboardUtils.isSoftInputVisible(activity)
            // Only real visibility changes are handled; repeated callbacks reporting the same
            // state are logged and ignored.
            if (isKeyboardVisible != lastKeyboardVisibility) {
                LogUtils.e("KeyboardUtils State Change -> IsVisible: $isKeyboardVisible")

                if (!isKeyboardVisible) {
                    // A closing keyboard dismisses the dialog unless keyBoardFlag is 1, the value
                    // the picture button sets before the picker is requested.
                    if (keyBoardFlag != 1) {
                        this.dismiss()
                    }
                } else {
                    LogUtils.e("检测到键盘显示 (State Change)")
                }


                lastKeyboardVisibility = isKeyboardVisible

            } else {

                LogUtils.e("KeyboardUtils Event -> State Unchanged (IsVisible: $isKeyboardVisible)")
            }
        }
        // Registered on the host activity's window rather than the dialog's; dismiss unregisters
        // it and show registers it again.
        KeyboardUtils.registerSoftInputChangedListener(activity.window, softInputListener)

        // 点击任意地方可以退出
        binding.viewOutside.setOnClickListener {
            dismiss()
        }
        binding.homeCommentRlBackground.setOnClickListener { } //点击背景防止穿透

        binding.homeAtBtn.singleClickListener {
            showAtFriendListFromButton()
        }

        // 图片
        binding.homePictureBtn.singleClickListener {
            keyBoardFlag = 1
            selectPic()
        }
        //返回键监听
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                this@CommendInputDialog.dismiss()
            }
            false
        }
        imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        binding.etComment.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // 键盘动作监听
        binding.etComment.setOnEditorActionListener { v: TextView?, actionId, event ->
            when (actionId) {
                // DONE closes the dialog only when there is text; a picture with no text still
                // gets the toast. Returning true consumes the action.
                EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                    if (binding.etComment.text.isNullOrEmpty() && image == null) {
                        toast("请输入内容")
                    } else {
                        if (binding.etComment.text.isNotEmpty()) {
                            this@CommendInputDialog.dismiss()
                        } else {
                            toast("请输入内容")
                        }
                    }
                    true
                }

                EditorInfo.IME_ACTION_SEND -> {
                    //发送
                    if (binding.etComment.text.isNullOrEmpty() && image == null) {
                        toast("请输入内容")
                        true
                    } else {
                        // Reports the content at once, then clears the text and picture and
                        // dismisses 100 ms later. The reset comes before dismiss, so onDismiss
                        // receives an empty draft. Returning false leaves the action to the
                        // editor's default handling.
                        mOnTextSendListener?.onClickSend(getRealContent(), image, atFriendList)
                        // 清空内容
                        binding.etComment.postDelayed({
                            binding.etComment.setText("")
                            localMedia = null
                            image = null
                            binding.rlPic.gone()
                            // 关闭软键盘
                            this@CommendInputDialog.dismiss()
                        }, 100)
                        false
                    }

                }

                else -> false
            }
        }
        // 发送
        binding.tvSend.setOnSingleClickListener {
            if (binding.etComment.text.isNullOrEmpty() && image == null) {
                toast("请输入评论内容")
            } else {
                // Sends immediately. Text, media and image are reset before dismiss, so onDismiss
                // then reports an emptied draft rather than the sent one.
                mOnTextSendListener!!.onClickSend(
                    getRealContent(),
                    image,
                    atFriendList
                )

                binding.etComment.setText("")
                localMedia = null
                image = null
                binding.rlPic.gone()
                dismiss()
            }
        }

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // For a pure deletion (after == 0) whose range exactly matches one mention span,
                // that mention leaves atFriendList and is deselected in the list. This runs before
                // the text changes, while span positions still match the deleted range.
                if (after == 0) { //删除文字时同步移除对应的@
                    remove(0, start, start + count)
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Warns once the text reaches 200 characters; this check is separate from any
                // limit set through setMaxNumber.
                if (s.toString().length >= 200) {
                    toast(txtMaxLenToast)
                }
                // Every edit re-evaluates the '@' query first and then the send button state.
                handleAtQueryChanged()
                checkSend()
            }
        })
        //监听布局变化，记录键盘造成的高度差
        binding.llInput?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val r = Rect()
            val decorView = window?.decorView ?: return@addOnLayoutChangeListener
            decorView.getWindowVisibleDisplayFrame(r)

            val void =
                window?.decorView?.rootView ?: return@addOnLayoutChangeListener
            val screenHeight = void.height

            // diff is the height below the visible display frame, usually taken by the keyboard;
            // for example, a 2400 px root with a frame ending at 1500 gives 900. It is only logged
            // and kept in mLastDiff, which dismiss resets to 0.
            val diff = screenHeight - r.bottom
            L.i("layout: screenHeight=$screenHeight, r.bottom=${r.bottom}, diff=" + diff + ", mLastDiff=" + mLastDiff)
            mLastDiff = diff
        }

        methodContext.setMethod(Weibo)
        // The method must be set before init attaches the mention handling to etComment.
        methodContext.init(binding.etComment)
        // Deleting the picture clears both the local media and the uploaded image, then updates
        // the send button.
        binding.ivDel.setOnSingleClickListener {
            localMedia = null
            image = null
            binding.rlPic.gone()
            checkSend()
        }

        binding.ivCommentPic.setOnSingleClickListener {
            // Preview needs a picked local media; the listener is told before the media preview
            // opens.
            localMedia?.let {
                mOnTextSendListener?.onPreviewImg()
                VYMedia.preVideo(activity, arrayListOf(it)) { }
            }
        }
    }

    private var mLastDiff: Int = 0


    /**
     * Send is enabled when the trimmed text is non-empty or a local media is picked, so text made
     * only of spaces counts as empty. The disabled look combines the selected state with 0.3
     * alpha.
     */
    private fun checkSend() {
        val text = binding.etComment.text.trim() //验证空格
        if (text.isNotEmpty() || localMedia != null) {
            binding.tvSend.isSelected = false
            binding.tvSend.isEnabled = true
            binding.tvSend.alpha = 1f
        } else {
            binding.tvSend.isSelected = true
            binding.tvSend.isEnabled = false
            binding.tvSend.alpha = 0.3f
        }
    }

    /**
     * Replaces all existing input filters on etComment with one MyLengthFilter capped at the given
     * count.
     */
    fun setMaxNumber(maxNumber: Int) {
        binding.etComment.filters =
            arrayOf<InputFilter>(MyLengthFilter(maxNumber, activity))
    }

    fun setHint(text: String?) {
        binding.etComment.hint = text
    }

    fun setText(text: String?) {
        binding.etComment.setText(text)
    }

    fun setText(text: Editable?) {
        binding.etComment.setText(text)
    }

    /**
     * Resets per-show state: keyboard tracking, the pending query and the friend list. The
     * listener is unregistered first, so it is never registered twice. The window is shown with
     * FLAG_NOT_FOCUSABLE, which is cleared right after, and the keyboard is requested 300 ms
     * later.
     */
    override fun show() {
        lastKeyboardVisibility = null
        KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        KeyboardUtils.registerSoftInputChangedListener(activity.window, softInputListener)
        currentAtQuery = null
        atSearchJob?.cancel()
        atFriendController.clear()
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        binding.etComment.postDelayed({
            showKeyboard()
        }, 300)
    }

    /**
     * Hides the keyboard, then unregisters the listener so a later hide callback cannot call
     * dismiss again. Next it stops searches, copies the controller data into userList and passes
     * the whole draft to onDismiss before the window closes. The text and mentions themselves stay
     * in place until a send or clearData.
     */
    override fun dismiss() {

        imm?.hideSoftInputFromWindow(binding.etComment.windowToken, 0)
        KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        atSearchJob?.cancel()
        dialogScope.coroutineContext.cancelChildren()
        userList = atFriendController.currentData()
        mOnTextSendListener?.onDismiss(localMedia, image, binding.etComment.text, atFriendList, userList)
        super.dismiss()
        // 保证每次都会清除
        mLastDiff = 0
        lastKeyboardVisibility = null
    }

    fun setmOnTextSendListener(onTextSendListener: OnTextSendListener?) {
        mOnTextSendListener = onTextSendListener
    }

    //弹出输入法
    fun showKeyboard() {
        binding.etComment.isFocusable = true
        binding.etComment.isFocusableInTouchMode = true
        binding.etComment.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etComment, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The controller's id supplier reads this property each time, so the new map takes effect at
     * once; syncSelectedUsers then updates the list from it.
     */
    fun setAtFriendList(list: LinkedHashMap<String, Friend>) {
        atFriendList = list
        atFriendController.syncSelectedUsers()
    }

    /**
     * Stores the given list and also passes it to the controller as its legacy data.
     */
    fun setFriend(list: MutableList<Content>) {
        userList = list
        atFriendController.setLegacyList(list)
    }

    /**
     * Reuses an '@' query already under the caret; otherwise it inserts '@' at the clamped caret.
     * For example, "hi" with the caret at 2 becomes "hi@" with the caret at 3, and the list opens
     * for AtQuery(2, 3, null), which means no search word. Suppression stops the watcher from
     * handling the insert itself.
     */
    private fun showAtFriendListFromButton() {
        val content = binding.etComment.text ?: return
        val activeQuery = findActiveAtQuery()
        if (activeQuery == null) {
            val cursor = binding.etComment.selectionStart.coerceIn(0, content.length)
            suppressAtQuery = true
            content.insert(cursor, "@")
            binding.etComment.setSelection(cursor + 1)
            suppressAtQuery = false
            openAtFriendList(AtQuery(cursor, cursor + 1, null))
        } else {
            openAtFriendList(activeQuery)
        }
    }

    /**
     * Runs after every edit that the code does not make itself. With no '@' query under the caret,
     * the list hides and any pending search is cancelled; otherwise the list is refreshed for the
     * new word.
     */
    private fun handleAtQueryChanged() {
        if (suppressAtQuery) return
        val activeQuery = findActiveAtQuery()
        if (activeQuery == null) {
            currentAtQuery = null
            atSearchJob?.cancel()
            atFriendController.hide()
        } else {
            openAtFriendList(activeQuery)
        }
    }

    private fun openAtFriendList(query: AtQuery) {
        currentAtQuery = query
        requestAtFriends(query.searchWord)
    }

    /**
     * A non-blank search word waits SEARCH_DELAY_MS first, so quick typing cancels earlier
     * searches before they run; a blank word refreshes at once.
     */
    private fun requestAtFriends(searchWord: String?) {
        atSearchJob?.cancel()
        atSearchJob = dialogScope.launch {
            if (!searchWord.isNullOrBlank()) {
                delay(SEARCH_DELAY_MS)
            }
            atFriendController.refresh(searchWord)
        }
    }

    private fun requestAtFriendPage(
        pageNum: Int,
        pageSize: Int,
        searchWord: String?,
        requestVersion: Int
    ) {
        // If the listener returns true, it owns loading and its callback result is posted to the
        // list view's thread; a null listener counts as false.
        val handledByListener = mOnTextSendListener?.onLoadAtFriends(
            pageNum,
            pageSize,
            searchWord
        ) { data ->
            binding.rvFriend.post {
                atFriendController.submitPage(pageNum, searchWord, requestVersion, data)
            }
        } ?: false
        if (handledByListener) return

        // Fallback load: the request runs on the IO dispatcher, and the page is kept only for
        // SUCCESS or SUCCESS_NEW codes. Other codes and any thrown error give null, which is still
        // submitted with the same page number and request version.
        dialogScope.launch {
            val data = withContext(Dispatchers.IO) {
                runCatching {
                    commonApiService.friends(
                        pageNum,
                        pageSize,
                        true,
                        searchWord
                    ).takeIf {
                        it.code == ResponseCodeEnum.SUCCESS.code ||
                            it.code == ResponseCodeEnum.SUCCESS_NEW.code
                    }?.data
                }.getOrNull()
            }
            atFriendController.submitPage(pageNum, searchWord, requestVersion, data)
        }
    }

    /**
     * The clicked row's isAt decides the action: true inserts the mention, false removes every
     * span of that user, text included.
     */
    private fun handleAtFriendClick(content: Content) {
        isAtOpt = true
        if (content.isAt) {
            insertAtFriend(content)
        } else {
            remove(content.userDto.userId, 0, 0)
        }
    }

    private fun insertAtFriend(content: Content) {
        val editable = binding.etComment.text ?: return
        val ss = AtUser(content.userDto.userId, content.userDto.nickname)
        val spannable = methodContext.newSpannable(ss, aitTextColor)
        // The stored query is reused only if it still fits the text and still starts with '@'.
        // Otherwise the query under the caret is used, and if there is none the mention is
        // appended at the end.
        val activeQuery = currentAtQuery?.takeIf {
            it.end <= editable.length &&
                editable.subSequence(it.start, it.end).toString().startsWith("@")
        } ?: findActiveAtQuery()
        val start = activeQuery?.start ?: editable.length
        val end = activeQuery?.end ?: editable.length
        suppressAtQuery = true
        // For example, replacing "@to" at 3..6 with a 5-character span leaves the caret at 8, just
        // after the mention.
        editable.replace(start, end, spannable)
        binding.etComment.setSelection(start + spannable.length)
        suppressAtQuery = false

        val user = Friend(content.userDto.avatar, content.userDto.nickname, content.userDto.userId)
        // Keyed by the JSON of the same AtUser that the span is built from, which is the key
        // remove rebuilds later.
        atFriendList[GsonUtils.get().toJson(ss)] = user
        atFriendController.setUserSelected(content.userDto.userId, true)
        currentAtQuery = null
        atSearchJob?.cancel()
        checkSend()
    }

    private fun findActiveAtQuery(): AtQuery? {
        val content = binding.etComment.text ?: return null
        val selectionStart = binding.etComment.selectionStart
        val selectionEnd = binding.etComment.selectionEnd
        if (selectionStart < 0 || selectionStart != selectionEnd || selectionStart > content.length) return null
        if (isSelectionInsideAtSpan(selectionStart)) return null

        for (index in selectionStart - 1 downTo 0) {
            val char = content[index]
            if (char == '@') {
                if (isIndexInsideAtSpan(index)) return null
                val word = content.subSequence(index + 1, selectionStart).toString().trim()
                return AtQuery(index, selectionStart, word.takeIf { it.isNotEmpty() })
            }
            if (char.isWhitespace()) return null
        }
        return null
    }

    /**
     * The range (start+1)..end makes a caret right after a mention count as inside it, while a
     * caret right before it does not; e.g. a span at 0..5 matches carets 1 to 5.
     */
    private fun isSelectionInsideAtSpan(selection: Int): Boolean {
        val content = binding.etComment.text ?: return false
        return content.getSpans(0, content.length, AtUser::class.java).any { span ->
            val start = content.getSpanStart(span)
            val end = content.getSpanEnd(span)
            start >= 0 && end >= 0 && selection in (start + 1)..end
        }
    }

    /**
     * Half-open test: an '@' at the span's own start index belongs to that mention, so it cannot
     * start a new query.
     */
    private fun isIndexInsideAtSpan(index: Int): Boolean {
        val content = binding.etComment.text ?: return false
        return content.getSpans(0, content.length, AtUser::class.java).any { span ->
            val start = content.getSpanStart(span)
            val end = content.getSpanEnd(span)
            start >= 0 && end >= 0 && index in start until end
        }
    }

    //图片
    fun setPic(local: LocalMedia) {
        // Shows an 8 dp rounded, center-cropped thumbnail and enables sending. keyBoardFlag goes
        // back to 0, so a closing keyboard dismisses the dialog again.
        binding.rlPic.visible()
        this.localMedia = local
        Glide.with(activity)
            .load(local.availablePath)
            .apply(
                RequestOptions()
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(activity.dp2px(8f))
                        )
                    )
            )
            .into(binding.ivCommentPic)
        checkSend()
        keyBoardFlag = 0
    }

    /**
     * Builds the image from the picked media's height and width, a current-millis string and the
     * URL (empty if null); with no local media, image keeps its old value.
     */
    fun setImage(imageUrl: String?) {
        localMedia?.apply {
            image = ImageX(height, System.currentTimeMillis().toString(), imageUrl ?: "", width)
        }
        checkSend()
    }

    interface OnTextSendListener {
        fun onClickSend(message: String, image: ImageX?, friendMap: LinkedHashMap<String, Friend>)

        fun onSendPic()

        fun onAtFriend()

        fun onInputTextString(msg: String)

        fun onPreviewImg()

        /**
         * Return true to load pages yourself and answer through callback; the default false makes
         * the dialog call CommonApiService.
         */
        fun onLoadAtFriends(
            pageNum: Int,
            pageSize: Int,
            searchWord: String?,
            callback: (FanListBean?) -> Unit
        ): Boolean = false

        /**
         * Called on every dismiss with the unsent draft; after a send, the fields are already
         * reset.
         */
        fun onDismiss(
            local: LocalMedia?,
            image: ImageX?,
            content: Editable,
            atFriendList: LinkedHashMap<String, Friend>,
            userlist: MutableList<Content>
        ) {
        }
    }

    /**
     * 删除第 userId 的人艾特
     * userId = 0  或者 @"" 删除start——end的人艾特
     */
    private fun remove(userId: Int, start: Int, end: Int) {
        // With a non-zero userId, each matching span and its text are deleted and its map entry
        // and selection dropped. With 0, only the map entry and selection of a span lying exactly
        // on start..end are dropped, because the caller is already deleting that text.
        val spans = binding.etComment.text?.getSpans(
            0,
            binding.etComment.length(),
            AtUser::class.java
        )
        if (spans != null) {
            for (ss in spans) {
                val s = binding.etComment.text?.getSpanStart(ss) ?: -1
                val e = binding.etComment.text?.getSpanEnd(ss) ?: -1
                if (userId != 0) {
                    if (ss.userId == userId) {
                        (binding.etComment.text as SpannableStringBuilder).removeSpan(ss)
                        (binding.etComment.text as SpannableStringBuilder).replace(s, e, "")
                        // The span is removed before its text is replaced, so the watcher's
                        // removal pass for this delete no longer finds it.
                        atFriendList.remove(GsonUtils.get().toJson(AtUser(ss.userId, ss.nickname)))
                        atFriendController.setUserSelected(ss.userId, false)
                    }
                } else {
                    if (s == start && e == end) {
                        atFriendList.remove(GsonUtils.get().toJson(AtUser(ss.userId, ss.nickname)))
                        atFriendController.setUserSelected(ss.userId, false)
                    }
                }
            }
        }
    }

    /**
     * 获取评论的标准格式
     *
     * @return 评论内容：每个@用户替换为 @{AtUser的json}
     */
    private fun getRealContent(): String {
        val ait =
            binding.etComment.text?.getSpans(0, binding.etComment.length(), AtUser::class.java)!!

        // Each line pairs a span's JSON with its start and end, ordered by start so that offset
        // only grows from left to right.
        val split =
            ait.sortedBy { binding.etComment.text!!.getSpanStart(it) }.joinToString("\n") { span ->
                GsonUtils.get().toJson(span) + "|" + binding.etComment.text?.getSpanStart(span)
                    .toString() + "|" + binding.etComment.text!!.getSpanEnd(span).toString()
            }.split("\n")

        //要修改的文本
        val editComment = StringBuilder(binding.etComment.text.toString())

        var offset = 0

        // 每项格式：AtUser的json|起始下标|结束下标
        for (info in split) {
            // The last two fields are the indices, and everything before them is joined back as
            // JSON. For example, a nickname containing '|' yields four parts, and the first two
            // are rejoined.
            val content = info.split("|").let { if (it.size > 3) listOf(it.dropLast(2).joinToString("|")) + it.takeLast(2) else it }
            if (content.isNotEmpty() && split.isNotEmpty()) {

                // With no spans, the join gives "" and the split gives one empty entry, which is
                // skipped, so the plain text is returned unchanged.
                if (content[0].isNotEmpty()) {
                    val json = JSONObject(content[0])
                    val startIndex = content[1].toInt() + offset
                    val endIndex = content[2].toInt() + offset

                    editComment.replace(
                        startIndex,
                        endIndex,
                        "@$json"
                    )

                    // The replacement "@"+json is one character longer than the JSON, so the shift
                    // is json length + 1 - span length. For example, a 4-character span replaced
                    // by a 20-character JSON moves later spans by 17.
                    offset += json.toString().length - (endIndex - startIndex) + 1
                }

            }
        }

        return editComment.toString()
    }

    /**
     * 自定义长度过滤器，超出max时提示并截断
     */
    inner class MyLengthFilter constructor(max: Int, private val context: Context) : InputFilter {
        private val max: Int = max

        /**
         *
         * @param source 新输入的字符串
         * @param start 新输入的字符串起始下标，一般为0
         * @param end 新输入的字符串终点下标
         * @param dest 输入之前文本框内容
         * @param dstart 被替换内容的起始坐标
         * @param dend 被替换内容的终点坐标
         * @return 输入内容
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // keep is how many new characters still fit. For example, with max 200, 198 existing
            // characters and a 5-character paste replacing nothing, keep is 2 and only the first 2
            // characters are inserted.
            val keep = max - (dest.length - (dend - dstart))
            // 如果为0了，说明超出最大限制，不输入
            if (keep <= 0) {
                toast(txtMaxLenToast)
                return ""
            } else if (keep >= end - start) {
                // 字符未超限，正常输入
                return null // keep original
            } else {
                // 字符超过限制，截取可以保留的字符
                var temp = keep + start
                // If the cut would split a surrogate pair, one more character is dropped; if that
                // leaves nothing, the input is rejected.
                if (Character.isHighSurrogate(source[temp - 1])) {
                    --temp
                    if (temp == start) {
                        return ""
                    }
                }
                return source.subSequence(start, temp)
            }
        }
    }

    fun selectPic() {
        mOnTextSendListener?.onSendPic()
    }

    fun atFriend() {
        showAtFriendListFromButton()
    }

    fun setVisibleAtPic(visible: Int) {
        binding.homeAtBtn.visibility = visible
        binding.homePictureBtn.visibility = visible
    }

    fun commentLayout(picMedia: LocalMedia?) {
        // Raises the comment box to at least 62 dp tall.
        binding.etComment.minHeight = activity.dp2px(62F)
    }

    /**
     * Question mode hides the bottom bar with the @ and picture buttons, adds a 10 dp bottom
     * margin under the input, and uses the question hint, toast and a 40 dp minimum height.
     */
    fun questionLayout() {
        txtMaxLenToast = "提问不能超过200字哦！"
        binding.llBottom.gone()
        val lp = binding.llInput.layoutParams as LinearLayout.LayoutParams
        lp.bottomMargin = activity.dp2px(10f)
        binding.llInput.layoutParams = lp
        binding.etComment.hint = "我也来问大家"
        binding.etComment.minHeight = activity.dp2px(40f)

    }

    /**
     * Picks how the dialog opens. Pic sets keyBoardFlag to 1 and clicks the picture button, so the
     * listener is asked for a picture; At clicks the @ button, which inserts or reuses an '@'
     * query.
     */
    fun setInputClickType(clickType: InputClickType) {
        inputClickType = clickType
        when (clickType) {
            InputClickType.Txt -> {
                keyBoardFlag = 0
            }

            InputClickType.Pic -> {
                keyBoardFlag = 1
                binding.homePictureBtn.callOnClick()
            }

            InputClickType.At -> {
                keyBoardFlag = 0
                binding.homeAtBtn.callOnClick()
            }
        }
    }

    enum class InputClickType(val type: Int, val desc: String) {
        Txt(0, "输入框"),
        Pic(1, "图片"),
        At(2, "@关注人")
    }

    override fun onStop() {
        super.onStop()
        L.e("onStop")
    }

    /**
     * Resets the whole draft so a later dismiss reports nothing. The views are touched only once
     * binding exists, while the fields are always cleared.
     */
    fun clearData() {
        if (::binding.isInitialized) {
            binding.rlPic.gone()
            binding.etComment.setText("")
            atFriendController.clear()
        }
        atFriendList.clear()
        userList.clear()
        localMedia = null
        image = null
    }

    /**
     * Lets this dialog, which Hilt does not inject, fetch CommonApiService from the singleton
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CommendInputDialogEntryPoint {
        fun commonApiService(): CommonApiService
    }

    /**
     * start is the '@' index and end the caret (exclusive); searchWord is the trimmed text between
     * them, or null if nothing follows the '@'.
     */
    private data class AtQuery(
        val start: Int,
        val end: Int,
        val searchWord: String?
    )

    companion object {
        /**
         * Debounce in ms applied only to non-blank search words.
         */
        private const val SEARCH_DELAY_MS = 300L
    }
}
