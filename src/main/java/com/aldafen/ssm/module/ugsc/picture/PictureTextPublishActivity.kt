package com.aldafen.ssm.module.ugsc.picture

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.LocationResultEvent
import com.aldafen.ssm.base.ktx.canVerticalScroll
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.observeLiveData
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SelectAddressEvent
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.bean.AlertItemBean
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.LocationPoiItem
import com.aldafen.ssm.common.bean.PictureAddFirstEvent
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PicturePublishEvent
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PublishTopicImageSuccessEvent
import com.aldafen.ssm.common.bean.SelectUserEvent
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.comment.Video
import com.aldafen.ssm.common.ui.comment.dialog.DialogCopyright
import com.aldafen.ssm.common.ui.dialog.DialogCopyRight
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.module.ugsc.databinding.PictureTextPublishActivityBinding
import com.aldafen.ssm.module.ugsc.picture.adapter.PictureAdapter
import com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel
import com.aldafen.ssm.module.ugsc.publish.LocationLabelsAdapter
import com.aldafen.ssm.module.ugsc.publish.PublishLabelAdapter
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity
import com.aldafen.ssm.module.ugsc.publish.RecommendLabelsAdapter
import com.aldafen.ssm.module.ugsc.utils.NetworkUtils
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

@RegisterEventBus
@AndroidEntryPoint
class PictureTextPublishActivity :
    Hilt_PictureTextPublishActivity<PictureTextPublishActivityBinding, PictureTextPublishViewModel>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity, and its LiveData
     * (paramsDetail, postDetail, pictureError) survive a configuration change.
     */
    override val mViewModel: PictureTextPublishViewModel by viewModels()

    // 视频详情
    private var videoDetailBean: VideoDetailsBean? = null

    /**
     * Holds the visibility dialog most recently opened from llPermission, so the SelectUserEvent
     * handler can push the updated permissionList into it.
     */
    private var permissionDialog: DialogCopyRight? = null

    /**
     * Set from the loaded post's video in postDetail.
     */
    private var videoId: String? = null
    /**
     * Comes from videoDetailBean when present, otherwise from the "postId" intent extra with "" as
     * the fallback; publishContent sends it only when it is non-empty.
     */
    private var postId: String? = null

    // 源帖子ID
    private var originPostId: Long = 0

    private var isEdit: Boolean = false
    /**
     * Set to true when the picker returns new images and to false when an existing image is opened
     * in the photo editor.
     */
    var isAddImage: Boolean = false

    // 本地数据
    private var images: MutableList<LocalMedia>? = null

    // 是否编辑了图片
    private var isEditPic = false

    // 视频封面
    private var isEditCover = false
    /**
     * Filled either from the bean's keySource JSON in initParams or from the loaded post's video
     * image in postDetail, whichever runs last. It is sent as the feed's upload.
     */
    private var coverMediaList: ArrayList<LocalMedia> = ArrayList()

    // 版权设置
    private var copyrightSetIf: Boolean = true

    // 获取定位
    private var point: String? = ""

    // 定位具体地址
    private var address = ""

    // 权限设置
    var publicity = "all"

    // 标签
    private var labels = ArrayList<String>()

    // PublishLabelAdapter
    private lateinit var searchLabelAdapter: PublishLabelAdapter

    // 权限设置 list
    val permissionList = ArrayList<AlertItemBean>()

    // 权限设置选中的用户
    var publicityUserIdList = ArrayList<User>()

    // 笔名
    private var penName: String = ""

    // 定位坐标
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null

    // 定位省市城市
    private var mAddrass: String? = null

    private var locationPoi: LocationPoiItem? = null
    /**
     * One-shot flag. Set it right before code inserts text into etContent; the next topic-change
     * callback resets it and returns early, so the search panel stays closed.
     */
    private var isTopicChangeIntercept: Boolean = false
    private var oldContent = ""
    /**
     * Adapter for the horizontal image row. Its data is kept index-for-index with
     * paramsDetail.value.images by the drag, delete and add handlers.
     */
    val imageAdapter = PictureAdapter(arrayListOf<LocalMedia>())
    /**
     * Snapshot of the editor's topics, taken when the search panel is confirmed or a suggestion is
     * picked. tvExit uses it to restore a full topic that matches the topic being typed.
     */
    var confirmLabelsList: MutableList<String> = ArrayList()

    override fun createVB() = PictureTextPublishActivityBinding.inflate(layoutInflater)

    /**
     * Starts three independent requests (recommended labels, pen name, nearby places) and, when
     * editing, a fourth that loads the post. Each result arrives later through its own callback or
     * LiveData.
     */
    override fun initRequestData() {
        mViewModel.getPublishRecommendLabels { initRecommendLabels(it ?: return@getPublishRecommendLabels) }
        // 获取笔名
        mViewModel.getPublishPrepare {
            // If the server gives no author name, the account username is shown and the penName
            // field keeps its current value; otherwise the server name fills both.
            if (it?.authorName.isNullOrEmpty()) {
                mBinding.tvPenName.text = SpManager.username()
            } else {
                penName = it?.authorName ?: return@getPublishPrepare
                mBinding.tvPenName.text = penName
            }
        }

        //获取定位
        searchLocation()

        // 编辑贴
        if (isEdit) {
            // The loaded post comes back through mViewModel.postDetail, which initObserve routes
            // to postDetail().
            mViewModel.getPostDetail(postId!!, SpManager.userId())
        }
    }

    private fun searchLocation() {
        // Searches nearby places around the POI name and city code saved in SpUtils, using "" when
        // either is missing, and passes the results to initLocationLabels. It runs again when a
        // LocationResultEvent arrives after location permission is granted.
        MapManager.gaodeNearByPoiSearch(
            SpUtils.getString("POINAME", "") ?: "",
            SpUtils.getString("CITYCODE", "") ?: "",
            "", 1, 10
        ) {
            initLocationLabels(it)
        }
    }

    override fun PictureTextPublishActivityBinding.initView() {
        // Without image data there is nothing to publish, so the screen finishes before any view
        // is wired.
        val imageData = intent.getStringExtra("key_publish_image_data") //获取其他页面传递的图片数据
        if (imageData.isNullOrEmpty()) {
            finish()
            return
        }

        // Parsing happens in the view model; the result arrives through paramsDetail and is
        // applied by initParams.
        mViewModel.getPictureParams(imageData)

        this@initView.titleBar.leftView.singleClickListener {
            onBackPressed()
        }
        mBinding.pictureList.layoutManager = LinearLayoutManager(this@PictureTextPublishActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mBinding.pictureList.adapter = imageAdapter
        // With no item animator, swaps and removals redraw at once instead of animating.
        mBinding.pictureList.itemAnimator = null //取消动画效果

        // 长按列表拖曳功能
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only START/END drags fit the horizontal row. Swipe flags are 0, so onSwiped is
                // never triggered.
                return makeMovementFlags(ItemTouchHelper.START or ItemTouchHelper.END, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // onMove runs for each step of a drag, so a long drag becomes a chain of swaps
                // between neighbouring items. The same swap is applied to a copy of the bean's
                // images; for example [A,B,C] dragged from 0 to 1 becomes [B,A,C] in both places,
                // so selectedIndex sent to the photo editor still points at the image the user
                // tapped.
                imageAdapter.swapItems(fromPosition, toPosition)
                mViewModel.paramsDetail.value?.let { p -> p.images = p.images?.toMutableList()?.also { Collections.swap(it, fromPosition, toPosition) } }
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // When the drag ends and the state is back to idle, every cell is rebound so
                    // the row reflects the final order.
                    imageAdapter.notifyDataSetChanged()
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Not implementing swipe functionality
            }
        }).attachToRecyclerView(mBinding.pictureList)

        //删除图片
        imageAdapter.run {
            addChildClickViewIds(R.id.imageClose)
            // At least one image must remain. Otherwise the item at position is removed from the
            // adapter, the same index is filtered out of the bean's images, and the mask is hidden
            // because the count is now below five.
            setOnItemChildClickListener { _, _, position ->
                if (imageAdapter.data.size > 1) {
                    imageAdapter.removeAt(position)
                    mViewModel.paramsDetail.value?.let { p -> p.images = p.images?.filterIndexed { i, _ -> i != position } }
                    mBinding.viewMask.gone()
                } else
                    "至少选择一张图片".toastBlack()
            }

            //编辑
            setOnItemClickListener { _, view, position ->
                isAddImage = false
                // The whole params bean is serialized to JSON and sent with the tapped index, so
                // the bean's image order must match the row for the editor to open the right
                // image.
                ARouter.getInstance().build("/module_ugsc/EditPhotoActivity")
                    .withString("data", GsonUtils.get().toJson(mViewModel.paramsDetail.value))
                    .withInt("selectedIndex", position)
                    .navigation()
            }
        }

        //添加图片
        mBinding.imageAdd.singleClickListener {
            // A size above 4 means five images are already present. The picker limit is the
            // remaining room: with 3 images, up to 2 more can be chosen.
            if (imageAdapter.data.size > 4) {
                "最多发布5张图片".toastBlack()
                return@singleClickListener
            }
            VYMedia.selectImageOrVideo(
                this@PictureTextPublishActivity,
                SelectMimeType.ofImage(),
                5 - imageAdapter.data.size,
                1,
                null,
                300
            ) { result ->
                isAddImage = true
                imageAdapter.addData(result)
                // New picks are appended to both the adapter and the bean's images, keeping their
                // indices aligned. The mask is shown once the row reaches five.
                mViewModel.paramsDetail.value?.let { it.images = it.images?.plus(result) }
                if (imageAdapter.data.size > 4) {
                    mBinding.viewMask.visible()
                }
            }
        }

        //回调
        mBinding.etContent.setOnTopicChange { isEnd, topic ->
            L.i("onTopicChange:" + isEnd)
            // Consumes the one-shot flag set by code that inserts a topic, so that insertion does
            // not trigger a search.
            if (isTopicChangeIntercept) {
                isTopicChangeIntercept = false
                return@setOnTopicChange
            }
            // When isEnd is reported, the topic text is searched and the panel slides in if
            // hidden. Otherwise the panel and the search results close and the label button is
            // re-enabled.
            if (isEnd) {
                L.i("onTopicChange:" + topic)
                //弹出框输入框
                matchLabel(topic)
                if (mBinding.clTopic.getVisibility() == View.GONE) {
                    mBinding.clTopic.visible()
                    mBinding.clTopic.startAnimation(
                        AnimationUtils.loadAnimation(
                            this@PictureTextPublishActivity,
                            R.anim.anim_top_in
                        )
                    )
                }
            } else {
                //隐藏弹出框
                mBinding.tvLabel.setEnabled(true)
                mBinding.llSearchLabel.gone()
                mBinding.clTopic.gone()
            }
        }

        //添加标签
        var labelName: String? = intent.getStringExtra("key_topic_label")
        // replace removes every '#' in the extra, not just the leading one; for example "#旅行"
        // becomes "旅行". The intercept flag keeps this insertion from opening the search panel.
        if (labelName != null && labelName.startsWith("#")) {
            labelName = labelName.replace("#", "")
        }
        if (!labelName.isNullOrEmpty()) {
            isTopicChangeIntercept = true
            mBinding.etContent.insertTopic(labelName)
        }

        //退出
        mBinding.tvExit.singleClickListener {
            // Closes the panel. If a confirmed topic contains the topic currently being edited
            // (case-insensitive), the first such topic is inserted with its first character
            // dropped, which completes a partly typed topic from the confirmed list.
            isTopicChangeIntercept = true
            mBinding.clTopic.gone()
            mBinding.llSearchLabel.gone()
            if (confirmLabelsList.isNotEmpty()) {
                if (confirmLabelsList.any {
                        it.contains(mBinding.etContent.getCurrentEditTopic(), ignoreCase = true)
                    }) {
                    val label: String = confirmLabelsList.first {
                        it.contains(
                            mBinding.etContent.getCurrentEditTopic(),
                            ignoreCase = true
                        )
                    }
                    mBinding.etContent.insertTopic(label.substring(1))
                } else {
                    return@singleClickListener
                }
            }
        }

        // Confirming closes the panel and snapshots the editor's current topics into
        // confirmLabelsList for later use by tvExit.
        mBinding.tvExitConfirm.singleClickListener {
            isTopicChangeIntercept = true
            mBinding.clTopic.gone()
            val topic = mBinding.etContent.text.toString()
            mBinding.llSearchLabel.gone()
            confirmLabelsList = this@initView.etContent.getTopics().toMutableList()
        }

        mBinding.tvLabel.singleClickListener {
            // Saved before the editor text changes.
            oldContent = this@initView.etContent.text.toString()
            //添加标签
            mBinding.etContent.requestFocus()
            this@initView.etContent.run {
                var str = text.toString()
                val start = selectionStart
                val end = selectionEnd
                // Replaces the current selection with "# ", and the check below counts the result.
                // For example "abc" with the cursor at 3 becomes "abc# ", and the cursor moves to
                // 4, right after '#'. If the result would exceed 500 characters, the text is left
                // unchanged.
                str = str.substring(0, start) + "# " + str.substring(end)
                if (str.length > 500) {
                    "字数已达上限".toastBlack()
                    return@singleClickListener
                }
                setText(str)
                setSelection(start + 1)
            }

            // The button stays disabled until the panel closes, a suggestion is picked or a search
            // returns nothing, all of which re-enable it.
            mBinding.tvLabel.setEnabled(false)
            KeyBoardUtils.openKeybord(this@PictureTextPublishActivity, mBinding.etContent)
            // The empty-name search runs 300 ms later, after the keyboard has been asked to open,
            // and fills the panel with default suggestions.
            mBinding.etContent.postDelayed({
                matchLabel("")
            }, 300)
            mBinding.clTopic.visible()
            mBinding.clTopic.startAnimation(
                AnimationUtils.loadAnimation(
                    this@PictureTextPublishActivity,
                    R.anim.anim_top_in
                )
            )
        }

        //内容监听
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()
                // Cuts anything past 500 characters, including pasted text. The delete triggers
                // this watcher again, but the length is then exactly 500, so it stops there.
                if (text.length > 500) {
                    //截取前500个字符
                    "字数已达上限".toastBlack()
                    s?.delete(500, s.length)
                }
            }
        })

        // 滑动监听
        mBinding.etContent.setOnTouchListener { v, event ->
            if (v.id == R.id.et_content) {
                // While the editor can scroll, the parent is told not to intercept touches, so a
                // drag scrolls the text instead of the page. On ACTION_UP the parent may intercept
                // again.
                if (mBinding.etContent.canVerticalScroll()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself (cursor, selection,
            // scrolling).
            false
        }

        //收起键盘
        mBinding.ugscEditorTypeContainer.run {
            singleClickListener {
                KeyBoardUtils.closeKeybord(this@PictureTextPublishActivity, mBinding.etContent)
            }
        }

        //监听键盘高度
        var realHeight = 0
        mBinding.llRoot.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    this@initView.llRoot.getWindowVisibleDisplayFrame(rect)
                    val visibleHeight = rect.height()
                    if (realHeight == 0) {
                        realHeight = visibleHeight
                        return
                    }
                    // A smaller visible frame means something such as the keyboard is covering the
                    // window; for example a baseline of 2000 and a current 1200 shows the
                    // transparent overlay, and tapping it closes the keyboard.
                    if (visibleHeight < realHeight) {
                        this@initView.viewTransparent.visible()
                    } else {
                        this@initView.viewTransparent.gone()
                    }
                }
            })

        mBinding.viewTransparent.run {
            singleClickListener {
                KeyBoardUtils.closeKeybord(this@PictureTextPublishActivity, mBinding.etContent)
            }
        }

        // 作品形式
        mBinding.rbTake.run {
            singleClickListener {
                if (videoDetailBean != null) return@singleClickListener
                if (isEdit) return@singleClickListener

                if (!(mBinding.rbTake.isSelected && !mBinding.rbNetwork.isSelected && !mBinding.rbAi.isSelected)) {
                    mBinding.rbTake.isSelected = !mBinding.rbTake.isSelected
                }
            }
        }

        mBinding.rbNetwork.run {
            singleClickListener {
                if (videoDetailBean != null) return@singleClickListener
                if (isEdit) return@singleClickListener

                if (!(!mBinding.rbTake.isSelected && mBinding.rbNetwork.isSelected && !mBinding.rbAi.isSelected)) {
                    mBinding.rbNetwork.isSelected = !mBinding.rbNetwork.isSelected
                }
            }
        }
        mBinding.rbAi.run {
            singleClickListener {
                if (videoDetailBean != null) return@singleClickListener
                if (isEdit) return@singleClickListener

                if (!(!mBinding.rbTake.isSelected && !mBinding.rbNetwork.isSelected && mBinding.rbAi.isSelected)) {
                    mBinding.rbAi.isSelected = !mBinding.rbAi.isSelected
                }
            }
        }

        // 允许转载
        mBinding.rbAllow.run {
            singleClickListener {
                if (isEdit) return@singleClickListener

                copyrightSetIf = true
                mBinding.rbAllow.isSelected = true
                mBinding.rbDeny.isSelected = false
                mBinding.llPenName.visible()
                mBinding.llAgreement.visible()
            }
        }
        //禁止转载
        mBinding.rbDeny.run {
            singleClickListener {
                if (isEdit) return@singleClickListener

                copyrightSetIf = false
                mBinding.rbDeny.isSelected = true
                mBinding.rbAllow.isSelected = false
                mBinding.llPenName.gone()
                mBinding.llAgreement.gone()
            }
        }

        //版权说明弹窗
        mBinding.imgPanNameInfo.run {
            singleClickListener {
                // The info icon is only made visible in initParams when videoDetailBean is set.
                DialogCopyright(this@PictureTextPublishActivity, videoDetailBean!!).show()
            }
        }

        //笔名
        mBinding.llPenName.run {
            singleClickListener {
                if (isEdit) return@singleClickListener

                // Request code 100 is matched in onActivityResult to read back the chosen pen
                // name.
                ARouter.getInstance().build("/module_ugsc/PenNameActivity")
                    .withString("pen_name", mBinding.tvPenName.text.toString())
                    .navigation(this@PictureTextPublishActivity, 100)
            }
        }

        //编辑隐藏箭头
        if (isEdit) {
            mBinding.imgPenNameArrow.gone()
        }

        //获取位置
        mBinding.llLocation.setOnSingleClickListener {
            //动态申请权限
            XXPermissions.with(this@PictureTextPublishActivity)
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .permission(PermissionLists.getAccessFineLocationPermission())
                .interceptor(PermissionInterceptor()) // 设置权限拦截器
                .request(object : OnPermissionCallback {
                    override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                        if (deniedList.isEmpty()) {
                            RxBus.post(LocationResultEvent(true))
                        }
                    }
                })
        }

        // Tracks the commit click before publishContent runs its own checks, so the event is
        // recorded even if publishing is refused.
        mBinding.tvPublish.singleClickListener {
            SensorsAnalyticsAPI.getInstance().track("PUBLISH_IMAGE_COMMIT_CLICK")
            publishContent()
        }

        initAgreement()
        initSearchLabels()

        initPermission()
    }

    /**
     * Wires the view model's LiveData and the RxBus events. Each RxBus subscription is added to
     * compositeDisposable.
     */
    override fun initObserve() {

        observeLiveData(mViewModel.postDetail) {
            postDetail(it)
        }

        observeLiveData(mViewModel.paramsDetail) {
            initParams(it)
        }

        // A picture error only ends the wait dialog shown by publishContent; the screen and its
        // content stay as they are.
        mViewModel.pictureError.observe(this) {
            WaitDialog.dismiss()
        }

        compositeDisposable.add(RxBus.toFlowableUI(PictureAddFirstEvent::class.java).subscribe {
            //发帖完成
            WaitDialog.dismiss()
            // An event without a postId only dismisses the dialog, leaving the screen open; with a
            // postId the screen closes.
            if (!it.postId.isNullOrEmpty()) {
                finish()
            }
        })
        //定位结果回调
        compositeDisposable.add(RxBus.toFlowableUI(LocationResultEvent::class.java).subscribe {
            searchLocation()
        })
    }

    /**
     * A new image payload delivered to this running instance is parsed again; the result flows
     * through paramsDetail into initParams, which replaces the image list.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mViewModel.upData(intent?.getStringExtra("key_publish_image_data") ?: "")
    }

    //发布参数
    private fun initParams(bean: PictureParamsBean) {
        // Runs for every paramsDetail update. It resets the image row and the mask from the bean
        // before anything else reads images.
        isEdit = bean.isEdit ?: false
        images = bean.images?.toMutableList()
        imageAdapter.setList(images)
        if ((images?.size ?: 0) > 4) {
            mBinding.viewMask.visible()
        } else {
            mBinding.viewMask.gone()
        }
        //封面地址
        val keyData = bean.keySource
        // A keySource that fails to parse is only logged, and coverMediaList keeps its previous
        // content.
        try {
            if (!keyData.isNullOrEmpty()) {
                val itemType = object : TypeToken<ArrayList<LocalMedia>>() {}.type
                coverMediaList = Gson().fromJson<Any>(keyData, itemType) as ArrayList<LocalMedia>
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        //编辑返回数据
        videoDetailBean = bean.videoDetailsBean
        if (videoDetailBean != null) {
            postId = videoDetailBean!!.postId!!.toString()
            originPostId = videoDetailBean!!.originPostId ?: 0L
            mBinding.imgPanNameInfo.visible()
        } else {
            postId = intent.getStringExtra("postId") ?: ""
            originPostId = (intent.getStringExtra("origin_postid") ?: "0").toLong()
        }
        mLatitude = SpManager.latitude()
        mLongitude = SpManager.longitude()
        mAddrass = SpUtils.getString("ADDRESS", "")

        mBinding.rbTake.run {
            // Take starts selected only for a fresh post; Network starts selected when a video
            // detail is present.
            isSelected = videoDetailBean == null && !isEdit
            text = PublishVideoActivity.PublishCreationDesc.Take.desc
        }
        mBinding.rbNetwork.run {
            isSelected = videoDetailBean != null
            text = PublishVideoActivity.PublishCreationDesc.Network.desc
        }
        mBinding.rbAi.run {
            text = PublishVideoActivity.PublishCreationDesc.Ai.desc
        }

        // With a video detail, the source is shown as a fixed label: Network shrinks to wrap
        // content, loses its background and uses the theme text colour, and the other two options
        // are hidden.
        if (videoDetailBean != null) {
            mBinding.rbNetwork.run {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                background = null
                setTextColor(
                    ThemeKtx.getThemeColor(
                        this@PictureTextPublishActivity,
                        R.attr.skin_text_theme_main
                    )
                )
            }
            mBinding.rbTake.run {
                gone()
            }
            mBinding.rbAi.run {
                gone()
            }
        }

        if (mBinding.tvPenName.text.isNullOrEmpty()) {
            mBinding.tvPenName.text = SpManager.username()
        }
        // penName takes whatever the label shows at this point, which is the username if nothing
        // else has filled it yet.
        penName = mBinding.tvPenName.text.toString()

        bean.content?.let {
            if (it.isNotEmpty()) {
                mBinding.etContent.setText(bean.content)
                mBinding.etContent.setSelection(mBinding.etContent.text?.length ?: 0)
            }
        }

        // canEdit set to false forces "deny reposting"; null or true selects "allow", so only an
        // explicit false denies.
        if (bean.canEdit == false) {
            copyrightSetIf = false
            mBinding.rbDeny.isSelected = true
            mBinding.rbAllow.isSelected = false
            mBinding.llPenName.gone()
            mBinding.llAgreement.gone()
        } else {
            copyrightSetIf = true
            mBinding.rbAllow.isSelected = true
            mBinding.rbDeny.isSelected = false
            mBinding.llPenName.visible()
            mBinding.llAgreement.visible()

        }
    }

    /**
     * Builds the four visibility entries, with All pre-selected, and subscribes to user-picker
     * results for the Partly and NotSee modes.
     */
    private fun initPermission() {
        permissionList.add(
            AlertItemBean(
                PublishVideoActivity.PublishCreationPermission.All.desc,
                true
            )
        )
        permissionList.add(
            AlertItemBean(
                PublishVideoActivity.PublishCreationPermission.Self.desc,
                false
            )
        )
        permissionList.add(
            AlertItemBean(
                PublishVideoActivity.PublishCreationPermission.Partly.desc,
                false
            )
        )
        permissionList.add(
            AlertItemBean(
                PublishVideoActivity.PublishCreationPermission.NotSee.desc,
                false
            )
        )
        compositeDisposable.add(RxBus.toFlowableUI(SelectUserEvent::class.java).subscribe {
            // For Partly, an empty pick falls back to All. A non-empty pick shows the count, for
            // example Partly.desc + "·3", and stores that text as the entry's name. The other
            // mode's name is reset to its plain desc.
            if (it.type == PublishVideoActivity.PublishCreationPermission.Partly.code) {
                if (it.selectUserList.isNullOrEmpty()) {
                    publicity = PublishVideoActivity.PublishCreationPermission.All.type
                    mBinding.tvPermission.text = permissionList[0].name
                    permissionList[2].name =
                        PublishVideoActivity.PublishCreationPermission.Partly.desc
                } else {
                    mBinding.tvPermission.text =
                        PublishVideoActivity.PublishCreationPermission.Partly.desc + "·" + it.selectUserList.size
                    permissionList[2].name = mBinding.tvPermission.text.toString()
                }
                permissionList[3].name = PublishVideoActivity.PublishCreationPermission.NotSee.desc

                //如果是公开给部分人，但没有选中人
                if (publicity == PublishVideoActivity.PublishCreationPermission.All.type) {
                    permissionList.forEachIndexed { index, item ->
                        item.isSelect = index == 0
                    }
                    permissionDialog?.setList(permissionList)
                    mBinding.tvPermission.text = permissionList[0].name
                    "未选择任何人，已修改为公开".toastBlack()
                }

            } else if (it.type == PublishVideoActivity.PublishCreationPermission.NotSee.code) {
                if (it.selectUserList.isNullOrEmpty()) {
                    publicity = PublishVideoActivity.PublishCreationPermission.All.type
                    mBinding.tvPermission.text = permissionList[0].name
                    permissionList[3].name =
                        PublishVideoActivity.PublishCreationPermission.NotSee.desc
                } else {
                    mBinding.tvPermission.text =
                        PublishVideoActivity.PublishCreationPermission.NotSee.desc + "·" + it.selectUserList.size
                    permissionList[3].name = mBinding.tvPermission.text.toString()
                }
                permissionList[2].name = PublishVideoActivity.PublishCreationPermission.Partly.desc

                //如果是不给部分人看，但没有选中人
                if (publicity == PublishVideoActivity.PublishCreationPermission.All.type) {
                    permissionList.forEachIndexed { index, item ->
                        item.isSelect = index == 0
                    }
                    permissionDialog?.setList(permissionList)
                    mBinding.tvPermission.text = permissionList[0].name
                    "未选择任何人，已修改为公开".toastBlack()
                }
            }
            // Every SelectUserEvent, whatever its type, replaces the selected users; their ids are
            // sent as publicityUserIdList.
            publicityUserIdList.clear()
            publicityUserIdList.addAll(it.selectUserList)
        })
        // A new dialog is built on each click and kept in permissionDialog. Its callback marks
        // only the tapped entry as selected and maps positions 1 to 3 to Self, Partly and NotSee;
        // any other position maps to All.
        mBinding.llPermission.setOnSingleClickListener {
            permissionDialog =
                DialogCopyRight(this) { position: Int ->
                    permissionList.forEachIndexed { index, item ->
                        item.isSelect = index == position
                    }
                    publicity = when (position) {
                        1 -> PublishVideoActivity.PublishCreationPermission.Self.type
                        2 -> PublishVideoActivity.PublishCreationPermission.Partly.type
                        3 -> PublishVideoActivity.PublishCreationPermission.NotSee.type
                        else -> PublishVideoActivity.PublishCreationPermission.All.type
                    }
                    mBinding.tvPermission.text = permissionList[position].name
                }
            permissionDialog!!.show()
            permissionDialog!!.setTitle("权限设置")
            permissionDialog!!.setList(permissionList)
        }
        mBinding.tvPermission.text = permissionList[0].name

    }

    //用户协议
    private fun initAgreement() {
        // Makes the part of the agreement text from index 7 to the end clickable, so the text must
        // have at least 7 characters. LinkMovementMethod is needed for the ClickableSpan to
        // receive taps.
        val ss = SpannableStringBuilder(mBinding.tvAgreement.text.toString())

        ss.setSpan(
            AgreementClickSpan(),
            7,
            mBinding.tvAgreement.text.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.text = ss
        mBinding.tvAgreement.setOnSingleClickListener {

        }
        //是否同意协议
        mBinding.imgAgreement.run {
            singleClickListener {
                // This checkbox state is what publishContent checks when reposting is allowed.
                mBinding.imgAgreement.isSelected = !mBinding.imgAgreement.isSelected
            }
        }
    }

    /**
     * Shows the recommended labels as "#name " chips. Tapping one inserts it as a topic and
     * removes the chip, and the row hides once it is empty.
     */
    private fun initRecommendLabels(labels: List<String>) {
        val newList = ArrayList<String>()
        labels.forEach {
            newList.add("#$it ")
        }
        val labelsAdapter = RecommendLabelsAdapter()
        labelsAdapter.addData(newList)
        mBinding.rvLabel.adapter = labelsAdapter
        labelsAdapter.setOnItemClickListener { _, _, position ->
            val labelName = labelsAdapter.data[position].replace("#", "").replace(" ", "")
            // The 2 extra characters count the topic's '#' and the trailing space; for example 495
            // characters plus a 4-character label plus 2 is 501, so the insertion is refused.
            if ((mBinding.etContent.text.toString().length + labelName.length + 2) > 500) {
                "字数已达上限".toastBlack()
                return@setOnItemClickListener
            }
            isTopicChangeIntercept = true
            mBinding.etContent.insertTopic(labelName)
            labelsAdapter.removeAt(position)
            if (labelsAdapter.data.size == 0) {
                mBinding.rvLabel.gone()
            }
        }
    }

    private fun initLocationLabels(locationList: ArrayList<LocationPoiItem>) {
        // The first result pre-fills the location label for a new post; when editing, postDetail
        // sets the saved location instead.
        if (locationList.isNotEmpty() && !isEdit) {
            mBinding.tvLocation.text = locationList[0].title
        }
        // Inserts "不显示位置" at index 0 of the passed list itself. publishContent compares the label
        // with this exact string to send no location.
        locationList.add(0, LocationPoiItem("不显示位置"))
        val labelsAdapter = LocationLabelsAdapter()
        labelsAdapter.addData(locationList)
        mBinding.rvLocation.adapter = labelsAdapter
        labelsAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                mBinding.rvLocation.gone()
            }
            // Picking a chip clears the detailed address, so publishContent falls back to the chip
            // title. Choosing index 0 also hides the chip row.
            locationPoi = labelsAdapter.data[position]
            mBinding.tvLocation.text = locationPoi?.title
            address = ""
        }
    }

    private fun initSearchLabels() {
        // Picking a suggestion inserts it as a topic (with the intercept flag set), closes the
        // panel, re-enables the label button and snapshots the editor's topics.
        searchLabelAdapter = PublishLabelAdapter { label ->
            isTopicChangeIntercept = true
            mBinding.etContent.insertTopic(label.labelName)
            mBinding.tvLabel.setEnabled(true)
            mBinding.llSearchLabel.gone()
            mBinding.etContent.requestFocus()
            scrollBy()
            confirmLabelsList = mBinding.etContent.getTopics().toMutableList()
        }
        mBinding.rvSearchLabel.adapter = searchLabelAdapter
        //矫正搜索框位置
        mBinding.rvLabel.post {
            mBinding.llSearchLabel.layoutParams =
                (mBinding.llSearchLabel.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = mBinding.rvLabel.top
                }
        }
    }

    //确认发布
    private fun publishContent() {
        // Checks run in this order: bound phone, agreement when reposting is allowed, length. Each
        // failed check returns without building a feed.
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        if (copyrightSetIf && !mBinding.imgAgreement.isSelected) {
            "请同意《示例平台视频/图文复编辑协议》".toastBlack()
            return
        }
        mBinding.etContent.requestFocus()
        if (mBinding.etContent.text.toString().length > 500) {
            Toaster.show("字数已达上限")
            return
        }
        // This local address is "" when no location is chosen. Below, this.address (a detailed
        // address) takes priority over it inside Location, but the local value alone decides
        // whether any location is sent.
        val address =
            if (mBinding.tvLocation.text.toString() == "不显示位置") "" else mBinding.tvLocation.text.toString()
        val district = SpUtils.getString("LOCALDEFAULT", "")
        val location = Location("", this.address.ifEmpty { address }, district!!, mLatitude, mLongitude, point)

        // 作品类型
        var selectedText = ""
        // Builds a comma list of the selected sources, for example Take and Ai give "1,3," and the
        // trailing comma is cut below to "1,3". Nothing selected sends null.
        selectedText += if (mBinding.rbTake.isSelected) "1," else ""
        selectedText += if (mBinding.rbNetwork.isSelected) "2," else ""
        selectedText += if (mBinding.rbAi.isSelected) "3," else ""

        val feed =
            PostFeed(
                type = "图",
                content = mBinding.etContent.text.toString().trim(),
                labels = labels,
                location = if (address.isNotEmpty()) location else null,
                publicity = publicity,
                publicityUserIdList =
                ArrayList(publicityUserIdList.map {
                    it.userId
                }),
                upload = coverMediaList,
                copyrightSetIf = copyrightSetIf,
                originPostId = if (isEdit) postId?.toLong() else null,
                postId = postId?.takeIf { it.isNotEmpty() },
                authorName = if (copyrightSetIf) mBinding.tvPenName.text.toString() else "",
                materialSource = if (selectedText.isEmpty()) {
                    null
                } else {
                    selectedText.substring(0, selectedText.length - 1)
                },
                musicDto = mViewModel.paramsDetail.value?.musicBean,
                imagesLocalMedia = imageAdapter.data
            )
        if (!isEditPic) {
            feed.videoImage = null
        }
        feed.isEditPost = isEdit
        feed.isEditPic = isEditPic
        feed.isEditCover = isEditCover
        // Replaces labels with the topics currently in the editor.
        feed.labels = mBinding.etContent.getTopics()
        // The network check comes after the feed is built but before any event is posted, so
        // nothing is sent while offline.
        if (!NetworkUtils.hasNetwork(this)) {
            "请检查网络连接".toastBlack()
            return
        }
        if (!intent.getStringExtra("key_topic_label").isNullOrEmpty()) {
            RxBus.post(PublishTopicImageSuccessEvent())
        }
        // The actual upload is left to whoever handles PicturePublishEvent. The wait dialog is
        // dismissed by PictureAddFirstEvent or by pictureError.
        EventBus.getDefault().post(PicturePublishEvent(feed))

        WaitDialog.show("发布中...")
    }

    fun scrollBy() {
        mBinding.tvLabel.setEnabled(true)
    }

    /**
     * 监听内容处理标签显示
     */
    private fun processContent(content: String) {
        // Looks at the text after the last space; for example "hi #tra" gives "#tra", which starts
        // with '#', so the topic panel is shown.
        val str = content.split(" ").last()
        if (str.startsWith("#") && !str.contains(" ")) {
            mBinding.clTopic.visible()
        } else {
            mBinding.clTopic.gone()
        }
    }

    /**
     * A non-empty result fills the search panel; a null or empty result hides it and re-enables
     * the label button.
     */
    private fun matchLabel(name: String) {
        mViewModel.matchLabelsV1(name, 1, 20) {
            if (!it.isNullOrEmpty()) {
                searchLabelAdapter.setList(it)
                mBinding.llSearchLabel.visible()
            } else {
                mBinding.tvLabel.setEnabled(true)
                mBinding.llSearchLabel.gone()
            }
        }
    }


    //回显
    private fun postDetail(bean: PostDetailBean) {
        // The intercept flag keeps setText from opening the topic search panel.
        if (bean.content.length > 0) {
            isTopicChangeIntercept = true
            mBinding.etContent.setText(bean.content)
        }
        val video: Video = bean.video
        videoId = video.videoId
        coverMediaList.clear()
        // Replaces the cover list with one entry built from the post's video image URL and size.
        coverMediaList.add(LocalMedia().apply {
            customData = video.image!!.url
            width = video.image!!.width
            height = video.image!!.height
        })
        mBinding.rbTake.isSelected = false
        mBinding.rbNetwork.isSelected = false
        mBinding.rbAi.isSelected = false
        if (!bean.materialSource.isNullOrEmpty()) {
            val list = bean.materialSource!!
            // Each postCreationDesc call hides the other two options. For "1,3", Take is selected,
            // then Ai is selected and Take is hidden, so the lines below show again every option
            // left selected, and both Take and Ai appear.
            if (list.contains(",")) {
                list.split(",").forEach { item ->
                    postCreationDesc(item)
                }
                if (mBinding.rbTake.isSelected) mBinding.rbTake.visible()
                if (mBinding.rbNetwork.isSelected) mBinding.rbNetwork.visible()
                if (mBinding.rbAi.isSelected) mBinding.rbAi.visible()
            } else {
                postCreationDesc(list)
            }
        } else {
            // An empty materialSource is treated as Network.
            postCreationDesc(PublishVideoActivity.PublishCreationDesc.Network.type.toString())
        }

        // 禁止编辑
        if (bean.copyrightSetIf) {
            mBinding.rbAllow.run {
                isSelected = true
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                background = null
                setTextColor(
                    ThemeKtx.getThemeColor(
                        this@PictureTextPublishActivity,
                        R.attr.skin_text_theme_main
                    )
                )
            }
            mBinding.rbDeny.run {
                gone()
            }
        } else {
            mBinding.rbDeny.run {
                isSelected = true
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                background = null
                setTextColor(
                    ThemeKtx.getThemeColor(
                        this@PictureTextPublishActivity,
                        R.attr.skin_text_theme_main
                    )
                )
            }
            mBinding.rbAllow.run {
                gone()

            }
        }
        // Maps the saved visibility type to its label; any unknown value shows All.
        when (bean.publicity) {
            PublishVideoActivity.PublishCreationPermission.All.type -> {
                mBinding.tvPermission.text = PublishVideoActivity.PublishCreationPermission.All.desc
            }

            PublishVideoActivity.PublishCreationPermission.Self.type -> {
                mBinding.tvPermission.text =
                    PublishVideoActivity.PublishCreationPermission.Self.desc
            }

            PublishVideoActivity.PublishCreationPermission.Partly.type -> {
                mBinding.tvPermission.text =
                    PublishVideoActivity.PublishCreationPermission.Partly.desc
            }

            PublishVideoActivity.PublishCreationPermission.NotSee.type -> {
                mBinding.tvPermission.text =
                    PublishVideoActivity.PublishCreationPermission.NotSee.desc
            }

            else -> {
                mBinding.tvPermission.text = PublishVideoActivity.PublishCreationPermission.All.desc
            }
        }

        // A saved point is preferred for the label, with the address kept in the field. The
        // address is also saved under "ADDRESS". With no address, or no location at all, the label
        // reads "不显示位置".
        bean.location?.let {
            if (!it.address.isNullOrEmpty()) {
                if (!it.point.isNullOrEmpty()) {
                    mBinding.tvLocation.text = it.point
                    point = it.point
                    address = it.address!!
                } else {
                    mBinding.tvLocation.text = it.address
                    address = it.address!!
                    point = null
                }
                mLatitude = it.latitude
                mLongitude = it.longitude
                SpUtils.putString("ADDRESS", it.address ?: "")
            } else {
                mBinding.tvLocation.text = "不显示位置"
            }
        } ?: let {
            mBinding.tvLocation.text = "不显示位置"
        }
    }

    //作品创建状态
    private fun postCreationDesc(descValue: String) {
        // Compares against each type's string form. The matching option becomes a fixed, selected
        // label and the other two are hidden; a value that matches none changes nothing.
        if (descValue == PublishVideoActivity.PublishCreationDesc.Take.type.toString()) {
            mBinding.rbTake.run {
                isSelected = true
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                background = null
                setTextColor(
                    ThemeKtx.getThemeColor(
                        this@PictureTextPublishActivity,
                        R.attr.skin_text_theme_main
                    )
                )
            }
            mBinding.rbNetwork.run {
                gone()
            }
            mBinding.rbAi.run {
                gone()
            }
        } else if (descValue == PublishVideoActivity.PublishCreationDesc.Network.type.toString()) {
            mBinding.rbNetwork.run {
                isSelected = true
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                background = null
                setTextColor(
                    ThemeKtx.getThemeColor(
                        this@PictureTextPublishActivity,
                        R.attr.skin_text_theme_main
                    )
                )
            }
            mBinding.rbTake.run {
                gone()
            }
            mBinding.rbAi.run {
                gone()
            }
        } else if (descValue == PublishVideoActivity.PublishCreationDesc.Ai.type.toString()) {
            mBinding.rbAi.run {
                isSelected = true
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                background = null
                setTextColor(
                    ThemeKtx.getThemeColor(
                        this@PictureTextPublishActivity,
                        R.attr.skin_text_theme_main
                    )
                )
            }
            mBinding.rbNetwork.run {
                gone()
            }
            mBinding.rbTake.run {
                gone()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectAddressEvent) {
        // Only the "LOACTIONSELECT" key with type 0 is handled.
        if (event.key == "LOACTIONSELECT" && event.type == 0) {
            if (event.selectAddress) {
                L.e("指定接收到的 SMS :${event.message}")
                // The message is read as address/latitude/longitude/name, for example
                // "X/30.5/114.3/Y" shows Y and stores X, 30.5 and 114.3.
                val address = event.message.split("/")
                mBinding.tvLocation.text = address[3]
                mBinding.rvLocation.visible()
                this.address = address[0]
                mLatitude = address[1].toDouble()
                mLongitude = address[2].toDouble()
                point = address[3]
            } else {
                // Coordinates are cleared and the label is set to "不显示位置", so publishContent sends
                // no location.
                mLatitude = null
                mLongitude = null
                mBinding.tvLocation.text = "不显示位置"
                mBinding.rvLocation.gone()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 100) {
            // If the returned intent has no pen name, penName from the last initParams is shown.
            mBinding.tvPenName.text = data?.getStringExtra("pen_name") ?: penName
        }
    }

    override fun onBackPressed() {
        // super is not called, so back only leaves the screen through the dialog's agree button.
        exitPublish()
    }

    //退出发布
    private fun exitPublish() {
        // Assigned in onBind, before any of the dialog's buttons can be clicked.
        lateinit var dialogBinding: CommonDialogConfirmBinding
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialogBinding = CommonDialogConfirmBinding.bind(v)
                dialogBinding.tvTitle.text = "是否退出编辑？"
                dialogBinding.tvDisagree.singleClickListener {
                    dialog.dismiss()
                }
                dialogBinding.tvAgree.singleClickListener {
                    dialog.dismiss()
                    finish()
                }
            }
        })
    }

    // 协议链接样式与跳转
    private inner class AgreementClickSpan : ClickableSpan() {
        /**
         * Opens the agreement page in the in-app browser.
         */
        override fun onClick(widget: View) {
            aRouterJump(
                "/module_home/BrowserActivity",
                "url",
                "https://common.app.example/agreement/platformReEditingAgreement.html"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Draws the link in the theme's link colour without the default underline.
            ds.color = ThemeKtx.getThemeColor(
                this@PictureTextPublishActivity,
                R.attr.skin_text_link_click
            )
            ds.isUnderlineText = false // 去掉下划线
        }
    }
}
