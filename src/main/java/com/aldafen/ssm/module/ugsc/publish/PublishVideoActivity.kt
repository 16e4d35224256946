package com.aldafen.ssm.module.ugsc.publish

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LocationResultEvent
import com.aldafen.ssm.base.ktx.canVerticalScroll
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.observeLiveData
import com.aldafen.ssm.base.ktx.screenHeight
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.VideoInfoUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.AlertItemBean
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PublishTopicVideoSuccessEvent
import com.aldafen.ssm.common.bean.SelectUserEvent
import com.aldafen.ssm.common.bean.ShareToVideoPublishParams
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogCopyright
import com.aldafen.ssm.common.ui.dialog.DialogCopyRight
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.activity.PhotoVideoPreviewActivity
import com.aldafen.ssm.module.ugsc.databinding.PublishVideoActivityBinding
import com.aldafen.ssm.module.ugsc.utils.NetworkUtils
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.security.MessageDigest

/**发布页面**/
@RegisterEventBus
@AndroidEntryPoint
class PublishVideoActivity : Hilt_PublishVideoActivity<PublishVideoActivityBinding, UGSCViewModel>() {

    /**
     * Obtained through viewModels(), so the view model is scoped to this activity and supplied by
     * Hilt.
     */
    override val mViewModel: UGSCViewModel by viewModels()

    override fun createVB() = PublishVideoActivityBinding.inflate(layoutInflater)

    companion object {
        const val KEY_SOURCE = "KEY_SOURCE"
        const val VIDEO_PATH = "video_path"
        const val KEY_COVER_PATH = "cover_path"
        const val EDIT_TYPE = "edit_type" //判断编辑还是发布 false-发布 true-编辑
        // Request code for the pen-name screen; onActivityResult only reads the returned name when
        // both this code and RESULT_OK match.
        const val REQUEST_CODE_PEN_NAME = 100
        const val POSTID = "postId"
        const val ISDELAFTEREDIT = "isDelAfterEdit" //是否走删除逻辑 编辑完之后
    }

    /**
     * Local video file; a new post without it makes initParams finish the screen. It is also sent
     * as videoLocalPath and is the preview source when not editing.
     */
    private var videoPath: String? = null
    /**
     * Set from the KEY_COVER_PATH extra or by bindVideoCover when the user picks a new cover
     * image.
     */
    internal var coverPath: String? = null
    /**
     * Set by getVideoCover as the raw duration divided by 1,000,000, so a raw value of 15,000,000
     * becomes 15; a missing value gives 0.
     */
    private var videoDuration: Long = 0
    /**
     * While false, publishContent clears feed.videoImage; the share and delete-after-edit branches
     * that run afterwards may set it again.
     */
    private var isEditPic = false
    private var isEdit = false//是否编辑
    private var isEditCover = false //编辑时是否修改了封面
    private var isDelAfterEdit = false//是否走删除逻辑

    /** 视频详情 */
    private var videoDetailBean: VideoDetailsBean? = null
    /**
     * Remote video of the post being edited, filled by postDetail; the preview uses it instead of
     * videoPath when isEdit is true.
     */
    private var videoUrl: String? = null
    /**
     * Video id of the edited post; publishContent sends it unless shareVideoParams supplies its
     * own id.
     */
    private var videoId: String? = null
    /**
     * Detail passed as JSON in delete-after-edit mode; publishContent dereferences it with !! in
     * that mode, so initRequestData must have parsed it first.
     */
    var postDetailBeanDel: PostDetailBean? = null
    /**
     * Kept as a string: it comes from videoDetailBean.postId or the "postId" extra. When non-empty
     * it must parse as a Long, because publishContent converts it for originPostId.
     */
    private var postId: String? = null
    /**
     * Taken from videoDetailBean, or from the "origin_postid" extra, which must then be numeric or
     * toLong throws.
     */
    private var originPostId: Long = 0
    /**
     * Cover images sent as feed.upload. It holds the parsed KEY_SOURCE list, or exactly one entry
     * after bindVideoCover or postDetail replaces it.
     */
    private var coverMediaList = ArrayList<LocalMedia>()

    /** 版权设置 */
    private var copyrightSetIf = true
    /**
     * Kept so the SelectUserEvent handler can push the reset list into an open dialog when
     * visibility falls back to public.
     */
    private var permissionDialog: DialogCopyRight? = null
    /**
     * Set true just before the code itself inserts a topic. The next onTopicChange callback then
     * resets it and hides the panel instead of starting a search.
     */
    private var isTopicChangeIntercept: Boolean = false //话题修改拦截

    /**经纬度**/
    private var mLatitude: Double? = null
    /**
     * Start from SpManager in initParams; postDetail or a SelectAddressEvent replaces them, and
     * choosing to hide the location sets both to null.
     */
    private var mLongitude: Double? = null

    /** 地址 */
    private var locationPoi: LocationPoiItem? = null
    /**
     * POI name sent in Location; set from post detail or an address event, and set to null when
     * only an address is known.
     */
    private var point: String? = ""
    private var mAddrass: String? = null
    /**
     * When non-empty it wins over the location text in publishContent; tapping an item in the
     * nearby list clears it, so that item's title is sent instead.
     */
    private var address = ""

    /**权限*/
    internal var publicity: String? = "all"
    private var labels: ArrayList<String?> = ArrayList()//嵌入话题/提及标签
    /**
     * Four visibility entries in PublishCreationPermission order. Dialog positions are mapped back
     * through entries by index, so the two orders must match; entries 2 and 3 may carry a "·count"
     * suffix.
     */
    internal val permissionList = ArrayList<AlertItemBean>()

    /** 联系人 */
    internal var publicityUserIdList: ArrayList<User> = ArrayList()

    /**页面分页**/
    private var pageIndex = 1
    /**
     * Topic search page size. pageIndex goes back to 1 for each new keyword and is increased only
     * by the load-more listener.
     */
    private var pageSize = 20

    /**搜索标签**/
    private lateinit var searchLabelAdapter: PublishLabelAdapter

    /**
     * Non-null only in the share flow. Its content pre-fills the caption, and its videoId and
     * videoImage override the feed fields in publishContent.
     */
    private var shareVideoParams: ShareToVideoPublishParams? = null

    /**笔名**/
    private var penName = ""

    /**上一次的内容**/
    private var oldContent = ""

    /**
     * initParams runs first because the later steps read isEdit, videoDetailBean and
     * shareVideoParams. If it calls finish(), the rest of initView still runs.
     */
    override fun PublishVideoActivityBinding.initView() {

        initParams()

        // The title bar back arrow takes the same confirm-before-leave path as the system back
        // button.
        mBinding.titleBar.getLeftView().singleClickListener {
            exitPublish()
        }

        // Opens the preview with type 3. When editing there is no local file, so the remote
        // videoUrl is passed instead.
        mBinding.imgVideoCover.singleClickListener {
            val intent = Intent(this@PublishVideoActivity, PhotoVideoPreviewActivity::class.java)
            intent.putExtra("path", if (isEdit) videoUrl else videoPath)
            intent.putExtra("type", 3)
            startActivity(intent)
        }
        mBinding.tvEditorCover.singleClickListener {
            // Only the first picked image is used; bindVideoCover makes it the cover and marks
            // isEditCover.
            VYMedia.pickSingleImage(this@PublishVideoActivity) { media ->
                if (media.isNotEmpty()) bindVideoCover(media[0].path, media[0].width, media[0].height)
            }
        }
        // When the first argument is true, the second is the keyword for a fresh page-1 search;
        // when it is false, the topic panel and results close.
        mBinding.etContent.onTopicChange = { s, autoComplete ->
            L.i("onTopicChange:${s}")
            if (isTopicChangeIntercept) {
                // Consumes the one-shot flag raised by a programmatic insert, so that insert never
                // opens the search panel.
                isTopicChangeIntercept = false
                mBinding.clTopic.gone()
            } else {
                if (s) {
                    L.i("onTopicChange:${autoComplete}")
                    pageIndex = 1
                    matchLabel(autoComplete)
                    // The slide-in animation starts only when the panel goes from hidden to shown,
                    // so later keystrokes don't replay it.
                    if (mBinding.clTopic.visibility == View.GONE) {
                        mBinding.clTopic.visible()
                        mBinding.clTopic.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@PublishVideoActivity, R.anim.anim_top_in
                            )
                        )
                    }
                } else {
                    // Leaving topic entry re-enables the topic button that tvLabel disabled when
                    // it inserted '#'.
                    mBinding.tvLabel.isEnabled = true
                    mBinding.llSearchLabel.gone()
                    mBinding.clTopic.gone()
                }
            }
        }
        //带话题进入
        val topic = intent.getStringExtra("key_topic_label")
        // replace removes every '#', not only the leading one: "#a#b" becomes "ab". The text is
        // unchanged when it does not start with '#'.
        val cleanTopic = if (topic?.startsWith("#") == true) {
            topic.replace("#", "")
        } else {
            topic
        }
        if (!cleanTopic.isNullOrEmpty()) {
            // The flag is set before insertTopic, so the callback from this insert hides the panel
            // instead of searching.
            isTopicChangeIntercept = true
            mBinding.etContent.insertTopic(cleanTopic)
        }

        // Closes the topic panel. If confirmed topics exist, it finds the first one that contains
        // the topic being typed, ignoring case, and inserts it without its first character: with a
        // stored "#Travel" and a current topic "tra", "Travel" is inserted.
        mBinding.tvExit.singleClickListener {
            isTopicChangeIntercept = true
            mBinding.clTopic.gone()
            mBinding.llSearchLabel.gone()

            if (confirmLabelsList.isNotEmpty()) {
                var tempContent = mBinding.etContent.getCurrentEditTopic()
                if (confirmLabelsList.any { it.contains(tempContent, ignoreCase = true) }) {
                    val match = confirmLabelsList.first { it.contains(tempContent, ignoreCase = true) }
                    tempContent = match
                    mBinding.etContent.insertTopic(tempContent.substring(1))
                }
            }
        }

        // Stores the caption's current topics in confirmLabelsList, which tvExit later uses for
        // its completion.
        mBinding.tvExitConfirm.singleClickListener {
            isTopicChangeIntercept = true
            mBinding.clTopic.gone()
            val sb = mBinding.etContent.text.toString()
            // 隐藏搜索标签区域
            mBinding.llSearchLabel.gone()
            // 获取当前输入框中的话题
            confirmLabelsList = mBinding.etContent.getTopics().toMutableList()
        }

        // Inserts "# " at the cursor, replacing any selection. For "hello" with the cursor at 5
        // the text becomes "hello# " with the cursor at 6, just after '#'. The button stays
        // disabled until topic entry ends.
        mBinding.tvLabel.singleClickListener {
            oldContent = mBinding.etContent.text.toString()
            mBinding.etContent.requestFocus()
            val currentCursorPosition = mBinding.etContent.selectionStart
            val content = mBinding.etContent.text.toString()
            val start = mBinding.etContent.selectionStart
            val end = mBinding.etContent.selectionEnd

            // 使用光标位置或选中文本范围来插入话题
            val before = content.substring(0, start) // 插入位置前面的字符串
            val after = content.substring(end) // 插入位置后面的字符串
            val newContent = "$before# $after"
            // The 500-character limit is checked before setText: 499 characters plus "# " gives
            // 501 and is rejected, and nothing changes.
            if (newContent.length > 500) {
                toastBlack("字数已达上限")
                return@singleClickListener
            }
            mBinding.etContent.setText(newContent)

            mBinding.etContent.setSelection(currentCursorPosition + 1)
            mBinding.tvLabel.isEnabled = false
            KeyBoardUtils.openKeybord(this@PublishVideoActivity, mBinding.etContent)
            // The first results page, searched with an empty keyword, is requested 300 ms after
            // the keyboard is asked to open.
            mBinding.etContent.postDelayed({
                pageIndex = 1
                matchLabel("")
            }, 300)
            mBinding.clTopic.visible()
            mBinding.clTopic.startAnimation(
                AnimationUtils.loadAnimation(
                    this@PublishVideoActivity, R.anim.anim_top_in
                )
            )
        }
        // This runs before the TextWatcher below is attached, so the shared caption does not
        // trigger its limit toast or result hiding.
        if (!shareVideoParams?.content.isNullOrEmpty()) {
            mBinding.etContent.setText(shareVideoParams?.content)
            mBinding.etContent.setSelection(shareVideoParams!!.content.length)
            mBinding.etContent.requestFocus()
        }

        // The watcher hides search results when the text becomes empty and warns about length.
        // onTopicChange separately drives topic search.
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            /**
             * start: 开始替换字符的位置
             * count: 被替换字符串的长度
             * after: 替换字符串的长度
             */
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
                L.i("beforeTextChanged:${p0}")
                if (p0?.endsWith(" ") == true) {
                }
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                L.i("onTextChanged:${p0}")
                // Clearing the whole caption also ends any topic entry, so the results close and
                // the topic button is re-enabled.
                if (p0.isNullOrEmpty()) {
                    mBinding.llSearchLabel.gone()
                    mBinding.tvLabel.isEnabled = true
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                val content = p0.toString()
                // Uses >= 500, while the insert paths reject only above 500. The toast repeats on
                // every change at or past 500 characters, deletions included.
                if (content.length >= 500) {
                    toastBlack("字数已达上限")
                }
            }
        })

        // While the caption can scroll vertically, the parent may not intercept touches, so the
        // field scrolls its own text; ACTION_UP releases this. Returning false lets the EditText
        // handle the event as usual.
        mBinding.etContent.setOnTouchListener { view, event ->
            if (view.id == R.id.et_content && mBinding.etContent.canVerticalScroll()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }

        // Tracks the visible window height to detect the keyboard. A drop of more than 200 px
        // becomes the new baseline; a rise of more than 200 px counts as the keyboard closing.
        // Example: baseline 2000, keyboard open gives 1200 (baseline 1200), closing gives 2000
        // (baseline 2000, scrollBy runs).
        var rootViewVisibleHeight = 0
        llRoot.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            // 获取可视区域高度
            llRoot.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
            }

            if (rootViewVisibleHeight - visibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight
            }

            if (visibleHeight - rootViewVisibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight
                scrollBy()
            }

            // Fits the results panel between rvLabel's top and the keyboard. With screenHeight
            // 2000 and a visible height of 1200 (below 1700), the bottom margin becomes 800;
            // otherwise it is 0.
            val relativeParams = mBinding.llSearchLabel.layoutParams as ConstraintLayout.LayoutParams
            val oldTop = relativeParams.topMargin
            val oldBottom = relativeParams.bottomMargin
            relativeParams.topMargin = mBinding.rvLabel.top
            if (rootViewVisibleHeight < screenHeight - 300) {
                relativeParams.bottomMargin = screenHeight - rootViewVisibleHeight
            } else {
                relativeParams.bottomMargin = 0
            }
            // Setting the params asks for another layout pass: only when a margin changed.
            if (oldTop != relativeParams.topMargin || oldBottom != relativeParams.bottomMargin) {
                mBinding.llSearchLabel.layoutParams = relativeParams
            }
        }

        // A tap on empty root space closes the keyboard.
        mBinding.llRoot.singleClickListener {
            KeyBoardUtils.closeKeybord(this@PublishVideoActivity, mBinding.etContent)
        }

        // The three creation-source toggles may be combined. Take starts selected only for a new
        // post without videoDetailBean, and Network starts selected when videoDetailBean exists.
        mBinding.rbTake.isSelected = videoDetailBean == null && isEdit.not()
        mBinding.rbTake.text = PublishCreationDesc.Take.desc
        mBinding.rbTake.singleClickListener {
            if (videoDetailBean != null) return@singleClickListener
            if (isEdit) return@singleClickListener
            // Each toggle ignores a click that would deselect the only selected option, so at
            // least one source stays selected. Edit mode and videoDetailBean lock all three.
            if (mBinding.rbTake.isSelected && !mBinding.rbNetwork.isSelected && !mBinding.rbAi.isSelected) return@singleClickListener
            mBinding.rbTake.isSelected = !mBinding.rbTake.isSelected
        }
        mBinding.rbNetwork.isSelected = videoDetailBean != null
        mBinding.rbNetwork.text = PublishCreationDesc.Network.desc
        mBinding.rbNetwork.singleClickListener {
            if (videoDetailBean != null) return@singleClickListener
            if (isEdit) return@singleClickListener
            if (!mBinding.rbTake.isSelected && mBinding.rbNetwork.isSelected && !mBinding.rbAi.isSelected) return@singleClickListener
            mBinding.rbNetwork.isSelected = !mBinding.rbNetwork.isSelected
        }
        mBinding.rbAi.text = PublishCreationDesc.Ai.desc
        mBinding.rbAi.singleClickListener {
            if (videoDetailBean != null) return@singleClickListener
            if (isEdit) return@singleClickListener
            if (!mBinding.rbTake.isSelected && !mBinding.rbNetwork.isSelected && mBinding.rbAi.isSelected) return@singleClickListener
            mBinding.rbAi.isSelected = !mBinding.rbAi.isSelected
        }
        /** 版权设置 */
        mBinding.rbAllow.isSelected = true
        mBinding.rbAllow.singleClickListener {
            if (isEdit) return@singleClickListener
            copyrightSetIf = true
            mBinding.rbAllow.isSelected = true
            mBinding.rbDeny.isSelected = false
            mBinding.llPenName.visible()
            mBinding.llAgreement.visible()
        }
        mBinding.rbDeny.singleClickListener {
            if (isEdit) return@singleClickListener
            copyrightSetIf = false
            mBinding.rbDeny.isSelected = true
            mBinding.rbAllow.isSelected = false
            mBinding.llPenName.gone()
            mBinding.llAgreement.gone()
        }
        // A missing extra counts as true. Whichever choice is made also decides whether
        // publishContent requires the agreement checkbox and sends a pen name.
        if (intent.getBooleanExtra("can_post_edit", true)) {
            copyrightSetIf = true
            mBinding.rbAllow.isSelected = true
            mBinding.rbDeny.isSelected = false
            mBinding.llPenName.visible()
            mBinding.llAgreement.visible()
        } else {
            copyrightSetIf = false
            mBinding.rbDeny.isSelected = true
            mBinding.rbAllow.isSelected = false
            mBinding.llPenName.gone()
            mBinding.llAgreement.gone()
        }

        if (videoDetailBean != null) {
            val paramTake = mBinding.rbNetwork.layoutParams as LinearLayout.LayoutParams
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the label shrinks to fit its text.
            paramTake.width = -2
            mBinding.rbNetwork.layoutParams = paramTake
            mBinding.rbNetwork.background = null
            mBinding.rbNetwork.setTextColor(ThemeKtx.getThemeColor(this@PublishVideoActivity, R.attr.skin_text_theme_main))
            mBinding.rbTake.gone()
            mBinding.rbAi.gone()

            mBinding.imgPanNameInfo.visible()
            mBinding.imgPanNameInfo.singleClickListener {
                DialogCopyright(this@PublishVideoActivity, videoDetailBean!!).apply { show() }
            }
        }
        /** 笔名*/
        mBinding.tvPenName.text = SpManager.username()
        penName = mBinding.tvPenName.text.toString()
        // Opens the pen-name screen for a result, passing the current name. The row does nothing
        // while editing.
        mBinding.llPenName.singleClickListener {
            if (isEdit) return@singleClickListener
            ARouter.getInstance().build("/module_ugsc/PenNameActivity")
                .withString("pen_name", mBinding.tvPenName.text.toString())
                .navigation(this@PublishVideoActivity, REQUEST_CODE_PEN_NAME)
        }
        //编辑时 隐藏箭头 不可修改
        if (isEdit) {
            mBinding.imgPenNameArrow.gone()
        }

        // Asks for coarse and fine location through XXPermissions, with the project's
        // PermissionInterceptor handling the request flow.
        mBinding.llLocation.setOnSingleClickListener {
            XXPermissions.with(this@PublishVideoActivity).permission(PermissionLists.getAccessCoarseLocationPermission())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                    }
                })
        }

        // 发布
        mBinding.tvPublish.singleClickListener {
            // The analytics event is recorded before any checks, so it counts taps that
            // publishContent then aborts.
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_VIDEO_COMMIT_CLICK")
            publishContent()
        }
        // The agreement link, the topic-result adapter and the visibility list are set up after
        // the click handlers above.
        initAgreement()
        initSearchLabels()
        initPermission()

    }

    /**
     * Parses the launch extras into fields. The share flow and the normal flow are exclusive: only
     * the normal flow reads cover, source list, video detail and post ids.
     */
    private fun initParams() {
        videoPath = intent.getStringExtra(VIDEO_PATH)
        isEdit = intent.getBooleanExtra(EDIT_TYPE, false)
        // A new post needs a local video. finish() only schedules closing, so the caller keeps
        // running with the remaining fields unset.
        if (!isEdit && videoPath.isNullOrEmpty()) {
            finish()
            return
        }
        isDelAfterEdit = intent.getBooleanExtra(ISDELAFTEREDIT, false)
        val isShareToVideoPublish = intent.getBooleanExtra("SHARE_WORK", false)
        // In the share flow the JSON extra becomes ShareToVideoPublishParams; a null result shows
        // a toast and closes the screen. The cover comes from the shared remote image, so no frame
        // is extracted.
        if (isShareToVideoPublish) {
            val shareToVideoPublishParam = intent.getStringExtra("key_share_to_video_publish_data") ?: ""
            shareVideoParams = GsonUtils.get().fromJson(shareToVideoPublishParam, ShareToVideoPublishParams::class.java)
            if (shareVideoParams == null) {
                toastBlack("参数异常")
                finish()
                return
            }
            mBinding.tvEditorCover.text = "编辑封面"
            Glide.with(this).load(shareVideoParams!!.videoImage.url).into(mBinding.imgVideoCover)
        } else {
            coverPath = intent.getStringExtra(KEY_COVER_PATH)
            val source = intent.getStringExtra(KEY_SOURCE)
            // The KEY_SOURCE JSON becomes a LocalMedia list. A parse failure is logged and leaves
            // coverMediaList empty.
            try {
                if (!source.isNullOrEmpty()) {
                    val itemType = object : TypeToken<ArrayList<LocalMedia>>() {}.type
                    coverMediaList = Gson().fromJson<Any>(source, itemType) as ArrayList<LocalMedia>
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val data = intent.getStringExtra("video_detail_bean")
            videoDetailBean = GsonUtils.get().fromJson(data, VideoDetailsBean::class.java)
            // A non-null videoDetailBean must carry a postId, because of the !!; otherwise both
            // ids come from plain extras.
            if (videoDetailBean != null) {
                postId = videoDetailBean!!.postId!!.toString()
                originPostId = videoDetailBean!!.originPostId ?: 0
            } else {
                postId = intent.getStringExtra("postId") ?: ""
                originPostId = intent.getStringExtra("origin_postid")?.toLong() ?: 0
            }
            // The cover frame is extracted only for new posts. The check above guarantees
            // videoPath is set in that case.
            if (!isEdit) getVideoCover(videoPath!!)
        }
        // The starting coordinates and the stored address come from preferences; postDetail or the
        // address event may overwrite them.
        mLatitude = SpManager.latitude()
        mLongitude = SpManager.longitude()
        mAddrass = SpUtils.getString("ADDRESS", "")
    }

    /**
     * Fills permissionList in enum order with All selected, then listens for user-picker results
     * whose type matches the Partly or NotSee code.
     */
    private fun initPermission() {
        permissionList.add(AlertItemBean(PublishCreationPermission.All.desc, true))
        permissionList.add(AlertItemBean(PublishCreationPermission.Self.desc, false))
        permissionList.add(AlertItemBean(PublishCreationPermission.Partly.desc, false))
        permissionList.add(AlertItemBean(PublishCreationPermission.NotSee.desc, false))

        compositeDisposable.add(RxBus.toFlowableUI(SelectUserEvent::class.java).subscribe { e ->
            when (e.type) {
                // Choosing 3 users for Partly shows "<Partly desc>·3" and stores that name in
                // entry 2; entry 3 goes back to its plain label. An empty pick resets publicity to
                // all.
                PublishCreationPermission.Partly.code -> {
                    if (e.selectUserList.isNullOrEmpty()) {
                        publicity = PublishCreationPermission.All.type
                        mBinding.tvPermission.text = permissionList[0].name
                        permissionList[2].name = PublishCreationPermission.Partly.desc
                    } else {
                        mBinding.tvPermission.text =
                            "${PublishCreationPermission.Partly.desc}·${e.selectUserList.size}"
                        permissionList[2].name = mBinding.tvPermission.text.toString()
                    }
                    permissionList[3].name = PublishCreationPermission.NotSee.desc
                    // Runs whenever publicity is "all" at this point, including right after the
                    // empty-pick reset: only entry 0 stays selected, the open dialog is refreshed
                    // and a toast is shown.
                    if (publicity == PublishCreationPermission.All.type) {
                        permissionList.forEachIndexed { index, alertItemBean ->
                            alertItemBean.isSelect = index == 0
                        }
                        permissionDialog?.setList(permissionList)
                        mBinding.tvPermission.text = permissionList[0].name
                        toastBlack("未选择任何人，已修改为公开")
                    }
                }

                PublishCreationPermission.NotSee.code -> {
                    if (e.selectUserList.isNullOrEmpty()) {
                        publicity = PublishCreationPermission.All.type
                        mBinding.tvPermission.text = permissionList[0].name
                        permissionList[3].name = PublishCreationPermission.NotSee.desc
                    } else {
                        mBinding.tvPermission.text =
                            "${PublishCreationPermission.NotSee.desc}·${e.selectUserList.size}"
                        permissionList[3].name = mBinding.tvPermission.text.toString()
                    }
                    permissionList[2].name = PublishCreationPermission.Partly.desc
                    if (publicity == PublishCreationPermission.All.type) {
                        permissionList.forEachIndexed { index, alertItemBean ->
                            alertItemBean.isSelect = index == 0
                        }
                        permissionDialog?.setList(permissionList)
                        mBinding.tvPermission.text = permissionList[0].name
                        toastBlack("未选择任何人，已修改为公开")
                    }
                }
            }
            // The selected users are replaced on every event, whatever its type; publishContent
            // sends their user ids.
            publicityUserIdList.clear()
            publicityUserIdList.addAll(e.selectUserList)
        })

        // While the collection lock is on, the row only shows a toast. Otherwise a new dialog is
        // built on each tap, and its position picks the enum entry whose type becomes publicity.
        mBinding.llPermission.setOnSingleClickListener {
            if (isPermissionLockedByCollection) {
                toastBlack("合集中的作品必须为公开可见")
                return@setOnSingleClickListener
            }
            permissionDialog = DialogCopyRight(this) { position ->
                val permission = PublishCreationPermission.entries[position]
                publicity = permission.type
                mBinding.tvPermission.text = permission.desc
            }
            permissionDialog?.apply {
                show()
                setTitle("权限设置")
                setList(permissionList)
            }
        }
        // The label starts as entry 0, the public option.
        mBinding.tvPermission.text = permissionList[0].name
    }

    /**
     * True when the post being edited belongs to a non-empty collection; it blocks the visibility
     * dialog.
     */
    private var isPermissionLockedByCollection = false

    /**
     * Only a plain edit of a positive post id queries the server, and every other case unlocks.
     * The lock needs a non-null detail with a positive id, a non-blank name and at least one item.
     */
    private fun queryVideoCollectionForPermissionLock(postId: Int) {
        if (!isEdit || isDelAfterEdit || postId <= 0) {
            setPermissionLockedByCollection(false)
            return
        }
        mViewModel.queryVideoCollection(postId.toLong()) { detail ->
            setPermissionLockedByCollection(
                detail != null &&
                    detail.id > 0 &&
                    detail.collectionName.isNotBlank() &&
                    detail.collectionItemCount > 0
            )
        }
    }

    /**
     * The row is dimmed to 45% opacity but stays clickable, so a tap still explains the lock
     * through the toast.
     */
    private fun setPermissionLockedByCollection(locked: Boolean) {
        isPermissionLockedByCollection = locked
        mBinding.llPermission.alpha = if (locked) 0.45f else 1f
    }

    /**
     * Makes the text from index 7 to the end a clickable link, so the agreement text must have at
     * least 7 characters or setSpan throws. LinkMovementMethod is what lets the span receive
     * clicks.
     */
    private fun initAgreement() {
        val priacySpannableStr = SpannableStringBuilder(mBinding.tvAgreement.text.toString())
        priacySpannableStr.setSpan(AgreementClickSpan(), 7, mBinding.tvAgreement.text.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.text = priacySpannableStr
        mBinding.tvAgreement.setOnSingleClickListener { }

        mBinding.imgAgreement.singleClickListener {
            mBinding.imgAgreement.isSelected = !mBinding.imgAgreement.isSelected
        }
    }

    private fun initSearchLabels() {
        // Tapping a search result inserts it under the intercept flag, closes the results and
        // stores the caption's topics in confirmLabelsList.
        searchLabelAdapter = PublishLabelAdapter {
            isTopicChangeIntercept = true
            mBinding.etContent.insertTopic(it.labelName)
            mBinding.tvLabel.isEnabled = true
            mBinding.llSearchLabel.gone()
            mBinding.etContent.requestFocus()
            scrollBy()
            confirmLabelsList = mBinding.etContent.getTopics().toMutableList()
        }
        mBinding.rvSearchLabel.adapter = searchLabelAdapter
        // 设置加载更多监听器
        searchLabelAdapter.loadMoreModule.setOnLoadMoreListener {
            // 在这里加载更多数据
            pageIndex++
            matchLabel(labelKeyword)
        }
        // Load more is not offered when the first page does not fill the list.
        searchLabelAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Posted so the code runs after layout, when rvLabel.top has its measured value.
        mBinding.rvLabel.post {
            val relativeParams = mBinding.llSearchLabel.layoutParams as ConstraintLayout.LayoutParams
            relativeParams.topMargin = mBinding.rvLabel.top
            mBinding.llSearchLabel.layoutParams = relativeParams
        }
    }


    /**
     * Non-null post details from the view model go to postDetail. A LocationResultEvent on RxBus
     * reloads the nearby-place list.
     */
    override fun initObserve() {
        mViewModel.postDetail.observeLiveData(this) { e ->
            e?.let {
                postDetail(it)
            }
        }
        compositeDisposable.add(RxBus.toFlowableUI(LocationResultEvent::class.java).subscribe {
            searchLocation()
        })
    }

    /**
     * Loads recommended topics, the author name and nearby places for every launch, then applies
     * the post details that match the edit mode.
     */
    override fun initRequestData() {
        mViewModel.getPublishRecommendLabels { t ->
            t?.let {
                initRecommendLabels(it)
            }
        }
        // 获取预发布Prepare
        mViewModel.getPublishPrepare {
            // A non-empty server author name replaces the shown name and becomes the fallback
            // penName.
            if (it == null || it.authorName.isNullOrEmpty()) {
                mBinding.tvPenName.text = SpManager.username()
            } else {
                penName = it.authorName
                mBinding.tvPenName.text = penName
            }
        }
        // 请求获取地址列表
        searchLocation()
        //编辑时获取帖子详情
        if (isEdit) {
            // Edit mode needs postId, set by initParams; the result arrives through the postDetail
            // observer.
            mViewModel.getPostDetail(postId!!, SpManager.userId())
        }
        if (isDelAfterEdit) {
            LogUtils.e("手动转义手动转义手动转义")
            postDetailBeanDel = GsonUtils.get()
                .fromJson(intent.getStringExtra("post_detail_bean"), PostDetailBean::class.java)
            // Forcing the source to Network's type "2" makes postDetail show only the Network
            // option for this mode.
            postDetailBeanDel!!.materialSource = PublishCreationDesc.Network.type.toString()
            postDetail(postDetailBeanDel!!)
        }
    }

    /**获取地址列表**/
    private fun searchLocation() {
        // The nearby search uses the city code and POI name stored in preferences; a null value is
        // passed as an empty string.
        val cityCode = SpUtils.getString("CITYCODE", "")
        val poiName = SpUtils.getString("POINAME", "")
        MapManager.gaodeNearByPoiSearch(poiName ?: "", cityCode ?: "", "", 1, 10) { list ->
            initLocationLabels(list)
        }
    }

    /**初始化推荐话题**/
    private fun initRecommendLabels(labels: List<String>) {
        // Each label is shown as "#label ". A tap strips every '#' and space, so "#ice cream "
        // inserts "icecream".
        val list = ArrayList<String>()
        labels.forEach { e ->
            list.add("#${e} ")
        }
        val adapter = RecommendLabelsAdapter().apply { addData(list) }
        mBinding.rvLabel.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val itemText = item.replace("#", "").replace(" ", "")

            var sb = mBinding.etContent.text.toString()
            val currentLength = sb.length
            // Two characters are added to the topic's length. For "food" that makes 6, so a
            // 495-character caption reaches 501 and is rejected.
            val addLength = itemText.length + 2

            if (currentLength + addLength > 500) {
                toastBlack("字数已达上限")
                return@setOnItemClickListener
            }

            isTopicChangeIntercept = true
            mBinding.etContent.insertTopic(itemText)
            // The used chip is removed so the same topic can't be added twice, and the list hides
            // when it runs out.
            adapter.removeAt(position)
            if (adapter.data.size == 0) {
                mBinding.rvLabel.gone()
            }
        }
    }

    /**初始化位置标签**/
    private fun initLocationLabels(locationList: ArrayList<LocationPoiItem>) {
        // The first nearby place becomes the default location only for new posts, which keeps the
        // stored location when editing.
        if (locationList.isNotEmpty() && !isEdit) {
            mBinding.tvLocation.text = locationList[0].title
        }
        // This inserts the "no location" entry at index 0 of the caller's list. publishContent
        // treats that label text as having no location.
        locationList.add(0, LocationPoiItem("不显示位置"))
        val adapter = LocationLabelsAdapter().apply {
            addData(locationList)
        }
        mBinding.rvLocation.adapter = adapter
        // Picking any entry clears address so its title is what gets sent; picking index 0 also
        // hides the list.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) mBinding.rvLocation.gone()
            locationPoi = adapter.data[position]
            address = ""
            mBinding.tvLocation.text = locationPoi?.title
        }
    }


    /**填充postDetail**/
    private fun postDetail(postDetailBean: PostDetailBean) {
        // Copies a stored post into the controls for editing. The caption is set under the
        // intercept flag so its topics don't open search.
        LogUtils.json(LogUtils.E, postDetailBean)
        if (postDetailBean.content.isNotEmpty()) {
            isTopicChangeIntercept = true
            mBinding.etContent.setText(postDetailBean.content)
        }
        val video = postDetailBean.video
        videoUrl = video.videoUrl
        videoId = video.videoId
        coverMediaList.clear()
        // The remote cover is kept in customData together with its size, and video.image must be
        // non-null here.
        coverMediaList.add(LocalMedia().apply {
            customData = video.image!!.url
            width = video.image!!.width
            height = video.image!!.height
        })
        Glide.with(this@PublishVideoActivity).load(coverMediaList[0].customData).into(mBinding.imgVideoCover)

        // 作品成分
        mBinding.rbTake.isSelected = false
        mBinding.rbNetwork.isSelected = false
        mBinding.rbAi.isSelected = false
        val materialSource = postDetailBean.materialSource
        if (materialSource.isNullOrEmpty() == false) {
            if (materialSource.contains(",")) {
                materialSource.split(",").forEach { item ->
                    postCreationDesc(item)
                }
                listOf(mBinding.rbTake, mBinding.rbNetwork, mBinding.rbAi).forEach { if (it.isSelected) it.visible() }
            } else {
                postCreationDesc(materialSource)
            }
        } else {
            // An empty or missing source is shown as Network.
            postCreationDesc(PublishCreationDesc.Network.type.toString())
        }

        // 版权
        if (postDetailBean.copyrightSetIf == true) {
            mBinding.rbAllow.isSelected = true
            val paramTake = mBinding.rbAllow.layoutParams as LinearLayout.LayoutParams
            paramTake.width = -2
            mBinding.rbAllow.layoutParams = paramTake
            mBinding.rbAllow.background = null
            mBinding.rbAllow.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            mBinding.rbDeny.gone()
        } else {
            mBinding.rbDeny.isSelected = true
            val paramTake = mBinding.rbDeny.layoutParams as LinearLayout.LayoutParams
            paramTake.width = -2
            mBinding.rbDeny.layoutParams = paramTake
            mBinding.rbDeny.background = null
            mBinding.rbDeny.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            mBinding.rbAllow.gone()
        }

        // 权限设置
        if (postDetailBean.publicity == PublishCreationPermission.All.type) {
            publicity = PublishCreationPermission.All.type
            mBinding.tvPermission.text = PublishCreationPermission.All.desc
        } else if (postDetailBean.publicity == PublishCreationPermission.Self.type) {
            publicity = PublishCreationPermission.Self.type
            mBinding.tvPermission.text = PublishCreationPermission.Self.desc
        } else if (postDetailBean.publicity == PublishCreationPermission.Partly.type) {
            publicity = PublishCreationPermission.Partly.type
            mBinding.tvPermission.text = PublishCreationPermission.Partly.desc
        } else if (postDetailBean.publicity == PublishCreationPermission.NotSee.type) {
            publicity = PublishCreationPermission.NotSee.type
            mBinding.tvPermission.text = PublishCreationPermission.NotSee.desc
        } else {
            publicity = PublishCreationPermission.All.type
            mBinding.tvPermission.text = PublishCreationPermission.All.desc
        }
        // Dialog selection flags follow the label by name comparison.
        permissionList.forEach {
            it.isSelect = it.name == mBinding.tvPermission.text.toString()
        }
        // Checks whether a collection forces this post to stay public.
        queryVideoCollectionForPermissionLock(postDetailBean.postId)

        // 发布地址
        if (postDetailBean.location != null) {
            if (!postDetailBean.location!!.address.isNullOrEmpty()) {
                if (!postDetailBean.location!!.point.isNullOrEmpty()) {
                    mBinding.tvLocation.text = postDetailBean.location!!.point
                    point = postDetailBean.location!!.point
                    address = postDetailBean.location!!.address!!
                } else {
                    mBinding.tvLocation.text = postDetailBean.location!!.address
                    address = postDetailBean.location!!.address!!
                    point = null
                }
                mLatitude = postDetailBean.location!!.latitude
                mLongitude = postDetailBean.location!!.longitude
                SpUtils.putString("ADDRESS", postDetailBean.location!!.address ?: "")
            } else {
                mBinding.tvLocation.text = "不显示位置"
            }
        } else {
            mBinding.tvLocation.text = "不显示位置"
        }
    }

    /**
     * Compares the text with the type numbers as strings ("1", "2", "3"). A match is selected,
     * shown as a plain label and the other two hidden; " 3" with a space matches nothing and
     * changes nothing.
     */
    private fun postCreationDesc(text: String) {
        if (text == PublishCreationDesc.Take.type.toString()) {
            mBinding.rbTake.isSelected = true
            val paramTake = mBinding.rbTake.layoutParams as LinearLayout.LayoutParams
            paramTake.width = -2
            mBinding.rbTake.layoutParams = paramTake
            mBinding.rbTake.background = null
            mBinding.rbTake.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            mBinding.rbTake.visible()
            mBinding.rbNetwork.gone()
            mBinding.rbAi.gone()
        } else if (text == PublishCreationDesc.Network.type.toString()) {
            mBinding.rbNetwork.isSelected = true
            val paramTake = mBinding.rbNetwork.layoutParams as LinearLayout.LayoutParams
            paramTake.width = -2
            mBinding.rbNetwork.layoutParams = paramTake
            mBinding.rbNetwork.background = null
            mBinding.rbNetwork.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            mBinding.rbNetwork.visible()
            mBinding.rbTake.gone()
            mBinding.rbAi.gone()
        } else if (text == PublishCreationDesc.Ai.type.toString()) {
            mBinding.rbAi.isSelected = true
            val paramTake = mBinding.rbAi.layoutParams as LinearLayout.LayoutParams
            paramTake.width = -2
            mBinding.rbAi.layoutParams = paramTake
            mBinding.rbAi.background = null
            mBinding.rbAi.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_theme_main))
            mBinding.rbAi.visible()
            mBinding.rbNetwork.gone()
            mBinding.rbTake.gone()
        }
    }

    /**
     * Replaces the cover with one local image and marks the cover as edited, which
     * feed.isEditCover later reports.
     */
    internal fun bindVideoCover(coverUri: String, width: Int, height: Int) {
        isEditCover = true
        coverPath = coverUri
        coverMediaList.clear()
        coverMediaList.add(LocalMedia().apply {
            path = coverUri
            this.width = width
            this.height = height
        })
        mBinding.tvEditorCover.text = "编辑封面"
        Glide.with(this).load(coverUri).into(mBinding.imgVideoCover)
    }

    /** 发布视频 */
    private fun publishContent() {
        /** 未绑定手机号时先去绑定 */
        if (!SpManager.isBoundPhoneNumber()) {
            // Without a bound phone number the user is sent to the binding screen and nothing is
            // published.
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        /** 校验同意按钮 */
        if (copyrightSetIf && !mBinding.imgAgreement.isSelected) {
            toastBlack("请同意《青禾平台视频/图文复编辑协议》")
            return
        }

        // The "no location" label becomes an empty name, and an empty name means no Location is
        // attached. address, when set, takes the name's place inside Location.
        var locationName = mBinding.tvLocation.text.toString()
        if (locationName == "不显示位置") {
            locationName = ""
        }
        val addressName = (SpUtils.getString("LOCALDEFAULT", "")!!) //获取地址
        val location = Location("", address.ifEmpty { locationName }, addressName, mLatitude, mLongitude, point)

        // Builds the sources in fixed Take, Network, Ai order. Take plus Ai gives "1,3,", and
        // removeSuffix turns it into "1,3", the same format postDetail parses.
        var materialSource = ""
        if (mBinding.rbTake.isSelected) {
            materialSource += "1,"
        }
        if (mBinding.rbNetwork.isSelected) {
            materialSource += "2,"
        }
        if (mBinding.rbAi.isSelected) {
            materialSource += "3,"
        }

        // postId is sent only for a plain edit and never in delete-after-edit mode. originPostId
        // is derived whenever postId is non-empty.
        val postPost = if (isEdit) postId else null //编辑时传 postId
        val videoFrom = if (isDelAfterEdit) null else postPost
        val trimContent = mBinding.etContent.text.toString().trim()

        //分享进入时使用分享的视频 id
        val sharePostId = if (shareVideoParams != null) {
            shareVideoParams!!.videoId
        } else {
            videoId
        }

        val feed = PostFeed(
            type = "视频",
            content = trimContent,
            videoId = sharePostId,
            location = if (locationName.isNotEmpty()) location else null,
            publicity = publicity,
            publicityUserIdList = ArrayList(publicityUserIdList.map { it.userId }),
            upload = coverMediaList,
            videoLocalPath = videoPath,
            copyrightSetIf = copyrightSetIf,
            postId = videoFrom,
            originPostId = if (!postId.isNullOrEmpty()) postId!!.toLong() else null,
            authorName = if (copyrightSetIf) mBinding.tvPenName.text.toString() else "",
            materialSource = materialSource.removeSuffix(",")
        )
        // The overrides run in order: the cover clear, then the share fields, then the
        // delete-after-edit fields, which win last.
        if (!isEditPic) {
            feed.videoImage = null
        }
        feed.isEditPost = isEdit
        feed.isEditPic = isEditPic
        feed.isEditCover = isEditCover
        feed.labels = mBinding.etContent.getTopics()
        //二创等关联新的id
        shareVideoParams?.apply {
            feed.businessFrom = 1 // 1 二创 2 编辑
            feed.videoImage = videoImage
            feed.videoId = videoId
        }
        // Delete-after-edit is sent as a new post (isEditPost false, businessFrom 2) reusing the
        // earlier post's video fields.
        if (isDelAfterEdit) {
            feed.isEditPost = false
            feed.businessFrom = 2
            feed.videoImage = postDetailBeanDel!!.video.image
            feed.videoId = postDetailBeanDel!!.video.videoId
            feed.videoUrl = postDetailBeanDel!!.video.videoUrl
            feed.videoTime = postDetailBeanDel!!.video.videoTime
        }

        LogUtils.e("发布页提交的参数")
        LogUtils.json(LogUtils.E, feed)

        // The network check runs after the feed is built; without a network nothing is posted and
        // the screen stays open.
        if (!NetworkUtils.hasNetwork(this@PublishVideoActivity)) {
            toastBlack("请检查网络连接")
            return
        }

        // Launches that came with a topic announce success on RxBus before the feed is posted.
        val topicFromIntent = intent.getStringExtra("key_topic_label")
        if (!topicFromIntent.isNullOrEmpty()) {
            RxBus.post(PublishTopicVideoSuccessEvent())
        }

        // Publishing is done by posting the feed on the default EventBus; the screen closes
        // without waiting for any result.
        EventBus.getDefault().post(feed)
        finishAfterPublish()
    }

    /**
     * When asked, it first closes the named activity and opens home on the given tab ("video" by
     * default). CLEAR_TOP with SINGLE_TOP reuses an existing home instance. The screen finishes in
     * every case.
     */
    private fun finishAfterPublish() {
        if (intent.getBooleanExtra("key_return_home_after_publish", false)) {
            val finishActivityName = intent.getStringExtra("key_finish_activity_after_publish").orEmpty()
            ActivityStackManager.finishActivity(finishActivityName)
            ARouter.getInstance().build("/module_home/HomeActivity")
                .withBoolean("key_return_home_after_publish", true)
                .withString("key_return_home_tab_key", intent.getStringExtra("key_return_home_tab_key") ?: "video")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
        }
        finish()
    }

    /**
     * Topics captured when results are confirmed or picked; tvExit matches the topic being typed
     * against them.
     */
    var confirmLabelsList: List<String> = ArrayList()
    /**
     * The last searched keyword, reused by load more.
     */
    private var labelKeyword = ""

    /**
     * 匹配标签
     *
     * @param name 标签
     */
    private fun matchLabel(name: String) {
        // pageIndex is read when the response arrives. Page 1 replaces the list, or hides the
        // panel and re-enables the topic button when empty. Later pages append and complete, or an
        // empty page ends load more.
        labelKeyword = name
        mViewModel.matchLabelsV1(name, pageIndex, pageSize) { t ->
            if (pageIndex == 1) {
                if (!t.isNullOrEmpty()) {
                    searchLabelAdapter.setList(t)
                    mBinding.llSearchLabel.visible()
                } else {
                    mBinding.tvLabel.isEnabled = true
                    mBinding.llSearchLabel.gone()
                }
            } else {
                if (!t.isNullOrEmpty()) {
                    searchLabelAdapter.addData(t)
                    searchLabelAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    searchLabelAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }


    /**
     * Re-enables the topic button; it runs when the keyboard closes and after a search result is
     * inserted.
     */
    private fun scrollBy() {
        mBinding.tvLabel.isEnabled = true
    }

    /**
     * 处理文本 验证获取标签
     *
     * @param content 文本内容
     */
    private fun processContent(content: String) {
        //截取最后一串字符串
        val sb = content.split(" ").last()
        if (sb.startsWith("#") && !sb.contains(" ")) {
            mBinding.clTopic.visible()
        } else {
            mBinding.clTopic.gone()
        }

    }


    /**接收选择的地址**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectAddressEvent) {
        if (event.key == "LOACTIONSELECT" && event.type == 0) {
            if (event.selectAddress) {
                L.e("指定接收到的 SMS :${event.message}")
                val dels = event.message.split("/")
                mBinding.tvLocation.text = dels[3]
                mBinding.rvLocation.visible()
                address = dels[0]
                mLatitude = dels[1].toDouble()
                mLongitude = dels[2].toDouble()
                point = dels[3]
            } else {
                // Hiding the location clears the coordinates but leaves address and point as they
                // were.
                mLatitude = null
                mLongitude = null
                mBinding.tvLocation.text = "不显示位置"
                mBinding.rvLocation.gone()
            }
        }
    }

    /**
     * Extracts the duration and shows the video's first frame as the cover.
     */
    private fun getVideoCover(mVideoPath: String) {
        val videoMap = VideoInfoUtils.printVideoInfo(mVideoPath)
        val duration = videoMap["videoDuration"] as? Long ?: 0L
        videoDuration = duration / 1000 / 1000

        // frameOf(0L) with OPTION_CLOSEST decodes the frame nearest the start. The transformation
        // is only a hook that receives the decoded bitmap and returns it unchanged.
        val options = RequestOptions.frameOf(0L).centerCrop().apply {
            var isCoverShown = false
            // 取最接近的帧
            set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
            transform(object : BitmapTransformation() {
                override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                    // The flag makes only the first decoded bitmap reach the view. Glide runs
                    // transformations off the main thread, so the view is updated through
                    // runOnUiThread.
                    if (!isCoverShown) {
                        isCoverShown = true
                        runOnUiThread { mBinding.imgVideoCover.setImageBitmap(toTransform) }
                    }
                    return toTransform
                }

                override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                }
            })
        }
        // submit() starts the load without a view target; the bitmap reaches the view only through
        // the transformation above.
        Glide.with(this).setDefaultRequestOptions(options).load(mVideoPath).submit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without a name restores penName, the last known author name.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PEN_NAME) {
            mBinding.tvPenName.text = data?.getStringExtra("pen_name") ?: penName
        }
    }

    /**
     * super is not called, so back always goes through the confirm dialog and never closes the
     * screen directly.
     */
    override fun onBackPressed() {
        exitPublish()
    }

    private fun exitPublish() {
        // Filled in onBind so the cancel button can dismiss the dialog that CustomDialog.show
        // creates.
        var confirmDialog: CustomDialog? = null
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, rootView: View) {
                confirmDialog = dialog
                val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)
                val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
                // tv_agree is bound to tvCancel and finishes the screen. tv_disagree is bound to
                // tvConfirm and only dismisses the dialog.
                val tvCancel = rootView.findViewById<TextView>(R.id.tv_agree)
                val tvConfirm = rootView.findViewById<TextView>(R.id.tv_disagree)
                tvTitle.text = "你确定要放弃编辑？"
                tvContent.text = "可保存后再上传，记得及时上传哦～"
                tvCancel.text = "确定"
                tvConfirm.text = "取消"
                tvCancel.singleClickListener {
                    finish()
                }
                tvConfirm.singleClickListener {
                    confirmDialog?.dismiss()
                }
            }
        })
    }

    /**
     * Link style and click action for the agreement text. A tap opens the in-app browser on the
     * agreement page and records the click; the link uses the theme link colour without an
     * underline.
     */
    private inner class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity", "url",
                "https://common.platform.example/agreement/platformReEditingAgreement.html"
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ThemeKtx.getThemeColor(this@PublishVideoActivity, R.attr.skin_text_link_click)
            ds.isUnderlineText = false
        }
    }

    /**
     * type values form the comma-separated materialSource string, and desc strings are resolved
     * through string() when the enum is first used.
     */
    internal enum class PublishCreationDesc(val type: Int, val desc: String) {
        Take(1, string(R.string.txt_publish_take_self)),
        Network(2, string(R.string.txt_publish_form_network)),
        Ai(3, string(R.string.txt_publish_ai_gen));
    }

    /**
     * code matches SelectUserEvent.type, type is the publicity value sent in the feed, and desc is
     * the label. Entry order must match permissionList, because dialog positions index entries.
     */
    internal enum class PublishCreationPermission(val code: Int, val type: String, val desc: String) {
        All(0, "all", string(R.string.txt_publish_permission_all)),
        Self(1, "self", string(R.string.txt_publish_permission_self)),
        Partly(2, "partly_visible", string(R.string.txt_publish_permission_partly)),
        NotSee(3, "not_see", string(R.string.txt_publish_permission_not_see))
    }
}
