/*
 * Shows the details of one crowdfunding share identified by the shareId argument: a header with
 * title, progress, sponsor avatars, banner and action buttons, and a list of related rows below
 * it. initView first requests the details from the view model. Its two LiveData streams then feed
 * the list adapter and the header. setDetailsData keeps the header bean in mBean, so the bottom
 * tip, comment and forward buttons act on it. List clicks arrive through the adapter's callBack
 * and recordCallBack and pass login, phone-binding and real-name checks before the actions run.
 * Like, collect, comment and delete results change item counters in place and refresh only the
 * affected row.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.base.ktx.increaseTextAttrColor
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.observeForeverSafe
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.singleClickLoginIntercept
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.utils.toGroupIm
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.CrowdfundingDetailsFragmentBinding
import com.aldafen.ssm.module.share.databinding.ShareLayoutBDetailContentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.CrowdfundingDetailsAdapter
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.CrowdfundingFeedAdapter.CrowdfundingFeedClickType
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTrend
import com.aldafen.ssm.module.share.main.crowdfunding.view.SponsorDialog
import com.aldafen.ssm.module.share.main.crowdfunding.view.TipRanksDialog
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import com.aldafen.ssm.common.utils.ShareUtil

/**
 * Implements ScreenAutoTracker; the screen name and event properties it reports come from
 * getScreenUrl and getTrackProperties at the end of the class.
 */
@AndroidEntryPoint
class CrowdfundingDetailsFragment :
    Hilt_CrowdfundingDetailsFragment<CrowdfundingDetailsFragmentBinding, CrowdfundingViewModel>(), ScreenAutoTracker {

    /**
     * Both view models are scoped to this fragment by viewModels(); commonViewModel is only handed
     * to ShareDialog in share.
     */
    override val mViewModel: CrowdfundingViewModel by viewModels()
    val commonViewModel: CommonViewModel by viewModels()
    /**
     * Read lazily from the arguments set by newInstance. It is null when the fragment was built
     * without them, and the detail requests are then sent with an empty id.
     */
    private val shareId by lazy { arguments?.getString("shareId") }

    /**
     * Header bean last passed to setDetailsData. It stays null until the first details response,
     * so the bottom tip, comment and forward buttons do nothing before then.
     */
    internal var mBean: CrowdfundingFeedBean? = null
    /**
     * Bound in initView against the fragment's root view, so the header content views are reached
     * through a second binding over the same hierarchy. setDetailsData and the certificate button
     * depend on it being assigned first.
     */
    internal lateinit var mContentBinding: ShareLayoutBDetailContentBinding

    override fun createVB(): CrowdfundingDetailsFragmentBinding =
        CrowdfundingDetailsFragmentBinding.inflate(layoutInflater)

    /**
     * Created in initView with an empty list and filled by the crowdfundingDetailsLiveData
     * observer.
     */
    internal lateinit var adapter: CrowdfundingDetailsAdapter

    override fun CrowdfundingDetailsFragmentBinding.initView() {
        mContentBinding = ShareLayoutBDetailContentBinding.bind(root)

        // The click first passes the login intercept; clickTip then repeats the id and real-name
        // checks on the header bean.
        btnTip.singleClickLoginIntercept { _ ->
            mBean?.let { bean -> clickTip(bean) }
        }

        // Each listener gets its own BooleanRef and LongRef, so the like and collect buttons share
        // no mutable state with each other.
        tvLikeNum.setOnClickListener(LikeClickListener(Ref.BooleanRef(), Ref.LongRef(), 1000, false, this@CrowdfundingDetailsFragment))

        // The header post always opens comments at position 0 with business type 2. Record rows
        // use type 3.
        tvCommentNum.singleClickLoginIntercept { _ ->
            mBean?.let { bean -> showComment(0, bean, 2) }
        }

        tvCollectNum.setOnClickListener(CollectClickListener(Ref.BooleanRef(), Ref.LongRef(), 1000, false, this@CrowdfundingDetailsFragment))

        tvForward.singleClickLoginIntercept { _ ->
            mBean?.let { bean -> share(0, bean) }
        }

        recycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        adapter = CrowdfundingDetailsAdapter(mutableListOf())
        mBinding?.recycler?.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls after like, collect and
        // comment redraw rows without change animations.
        mBinding?.recycler?.itemAnimator = null
        // Handles clicks on crowdfunding rows. i is the adapter position, passed on so that later
        // updates refresh only that row.
        adapter.callBack = { i, item, type ->
            when (type) {
                CrowdfundingFeedClickType.ON_TIP -> {
                    // The checks run in a fixed order: login, then a bound phone number, then
                    // real-name authentication. The first that fails sends the user to its own
                    // screen or dialog. The empty branch simply ends handling when isToLogin
                    // returns true.
                    if (isToLogin()) {

                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else if (!SpManager.isRealNameAuth()) {
                        RealNameAuthDialog.show()
                    } else {
                        activity?.let { activity ->
                            val dialog = SponsorDialog(
                                activity,
                                item.shareId,
                                item.userId,
                                mViewModel
                            )
                            // After a sponsorship the details are requested again for the
                            // fragment's shareId, and row i is redrawn.
                            dialog.callBack = setCallBack@{
                                mViewModel.getCrowdfundingDetails(shareId ?: "")
                                adapter.notifyItemChanged(i)
                            }
                            XPopupHelper.showBottom(dialog).show()
                        }
                    }
                }

                // The rank sheet needs no login; showRankDialog ignores a null or empty share id.
                CrowdfundingFeedClickType.ON_TIP_RANKS -> {
                    showRankDialog(item.shareId)
                }

                CrowdfundingFeedClickType.ON_LIKE -> {
                    if (isToLogin()) {
                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        like(i, item)
                    }
                }

                // Comments open without the login and phone checks that like and collect require.
                CrowdfundingFeedClickType.ON_COMMENT -> {
                    showComment(i, item, 2)
                }

                CrowdfundingFeedClickType.ON_COLLECT -> {
                    if (isToLogin()) {

                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        collect(i, item)
                    }
                }

                CrowdfundingFeedClickType.ON_SHARE -> {
                    share(i, item)
                }

                CrowdfundingFeedClickType.ON_EDIT -> {
                    // The whole item goes to the edit screen as Gson JSON under "key", with type
                    // 2.
                    ARouter.getInstance().build("/module_share/CrowdfundEditActivity")
                        .withString("key", GsonUtils.get().toJson(item))
                        .withInt("type", 2)
                        .navigation()
                }

                CrowdfundingFeedClickType.ON_DELETE -> {
                    // Deletion happens only after the confirm dialog (DeleteDialogBinder).
                    CustomDialog.show(DeleteDialogBinder(this@CrowdfundingDetailsFragment, item, R.layout.common_dialog_confirm))
                }

                CrowdfundingFeedClickType.ON_MP -> {
                    if (isToLogin()) {

                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        // Opens a group chat with the item's author; a missing user id becomes an
                        // empty string.
                        this@CrowdfundingDetailsFragment.toGroupIm(item.userInfo?.userId?.toString() ?: "")
                    }
                }

                else -> {}
            }
        }
        // Record rows react only to like and comment. Comments from here use business type 3,
        // against 2 for crowdfunding rows.
        adapter.recordCallBack = { i, item, type ->
            when (type) {
                CrowdfundingFeedClickType.ON_LIKE -> {
                    if (isToLogin()) {
                    } else if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        like(i, item)
                    }
                }

                CrowdfundingFeedClickType.ON_COMMENT -> {
                    showComment(i, item, 3)
                }

                else -> {}
            }
        }
        // Runs last, so the adapter and bindings above exist before the first details request is
        // made.
        initData()
    }

    companion object {
        /**
         * Stores the id under the same "shareId" key that the lazy shareId property reads.
         */
        fun newInstance(shareId: String): CrowdfundingDetailsFragment {
            val bean = Bundle()
            bean.putString("shareId", shareId)
            return CrowdfundingDetailsFragment().apply {
                arguments = bean
            }
        }
    }

    private fun initData() {
        // Results arrive through the LiveData observed in initObserve, not as a return value.
        mViewModel.getCrowdfundingDetails(shareId ?: "")
    }

    override fun initObserve() {
        super.initObserve()
        // adapter is lateinit and assigned in initView, so it must already exist when the first
        // value arrives.
        mViewModel.crowdfundingDetailsLiveData.observeForeverSafe(this) { bean ->
            adapter.setList(bean)
        }
        // The header bean is force-unwrapped, so a null value on this stream would throw here.
        mViewModel.crowdfundingDetailsLiveDataV2.observeForeverSafe(this) { bean ->
            setDetailsData(mContentBinding, bean!!)
        }
        // A publish error replaces this screen with the empty-detail page and finishes the host
        // activity, but only when a shareId was supplied.
        mViewModel.ZBJPublishError.observe(this) {
            if (shareId.isNullOrEmpty().not()) {
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity").navigation()
                activity?.finish()
            }
        }
    }

    /**
     * Runs from the bottom tip button. Missing share or user ids end it silently, and without
     * real-name authentication the auth dialog is shown instead. The author is sent to create a
     * work for the share with share type "2". Everyone else gets the sponsor dialog.
     */
    internal fun clickTip(item: CrowdfundingFeedBean) {
        if (item.shareId == null || item.userId == null) return
        if (!SpManager.isRealNameAuth()) {
            RealNameAuthDialog.show()
            return
        }
        if (SpManager.isUserSelf(item.userInfo?.userId ?: 0)) {
            ARouter.getInstance().build("/module_share/ZBJCreateWorkActivity")
                .withString("ket_share_type", "2")
                .withString("key", item.shareId)
                .navigation()
            return
        }
        activity?.let { activity ->
            val dialog = SponsorDialog(
                activity,
                item.shareId,
                item.userId,
                mViewModel
            )
            // After a sponsorship the details are fetched for item.shareId. The completion
            // callback then runs initData, which requests them again for the fragment's own
            // shareId.
            dialog.callBack = setCallBack@{
                mViewModel.getCrowdfundingDetails(item.shareId) {
                    initData()
                }
            }
            XPopupHelper.showBottom(dialog).show()
        }
    }

    /**
     * Fills the header from bean and keeps it in mBean for the bottom buttons. It runs for every
     * value on crowdfundingDetailsLiveDataV2, so each listener set here is replaced by one bound
     * to the newest bean.
     */
    internal fun setDetailsData(
        binding: ShareLayoutBDetailContentBinding,
        bean: CrowdfundingFeedBean
    ) {
        mBean = bean
        binding.rTvTypeDesc.text = bean.typeDesc
        binding.tvTitle.text = bean.title
        binding.tvName.text =
            UserRemarkManager.getDisplayName(bean.userInfo?.userId?.toLong(), bean.userInfo?.nickname)
        binding.ivHeader.loadAvatar(bean.userInfo?.avatar)
        binding.tvTime.text = bean.remainDesc
        binding.tvProjectDesc.setContent(bean.content)
        //进度
        binding.progressTip.progress = bean.sponsorInfo?.sponsorPercent ?: 0
        // Missing sponsor info shows 0 for both the progress bar and the raised amount.
        binding.tvCoinHas.text = "${bean.sponsorInfo?.totalSponsorAmount ?: 0}"

        // For the author, self hides the private chat button and makes the tip button show the
        // record text and stay enabled.
        val self = SpManager.isUserSelf(bean.userInfo?.userId ?: 0)
        binding.btnPrivateChat.visibility = if (self) View.GONE else View.VISIBLE
        mContentBinding.btnViewCertificate.visibility =
            if (bean.certs?.isNotEmpty() == true) View.VISIBLE else View.GONE

        mBinding?.btnTip?.apply {
            isVisible = true

            text = if (self) {
                alpha = 1f
                setBackgroundResource(R.drawable.shape_solid_876235_8)
                isEnabled = true
                getString(R.string.share_detail_btn_recode)
            } else {
                // For others the button is active while the share is UNDERWAY or has no status
                // text. Otherwise it is dimmed to half opacity, disabled and labelled with
                // statusDesc. For example, a share in another status with statusDesc set gives a
                // grey, disabled button showing that text.
                if (bean.status == CrowdfundInfoStatus.UNDERWAY.code || bean.statusDesc.isNullOrEmpty()) {
                    alpha = 1f
                    setBackgroundResource(R.drawable.shape_solid_876235_8)
                    isEnabled = true
                    getString(R.string.share_detail_btn_tip)
                } else {
                    alpha = .5f
                    setBackgroundResource(R.drawable.shape_solid_999999_8)
                    isEnabled = false
                    bean.statusDesc
                }
            }
        }

        // Skipped when the fragment is detached, since getString and the theme colour need a
        // context.
        context?.apply {
            binding.tvCoin.let {
                // Only the amount after the label gets size 14 and normal style, because SpanUtils
                // applies each style setter to the text appended just before it.
                SpanUtils.with(it)
                    .append(getString(R.string.share_detail_amount))
                    .appendSpace(5)
                    .append("${bean.needCoins}")
                    .setFontSize(14, true)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    .create()
            }

            binding.tvPersonal.let {
                // Likewise only the sponsor count is size 14, bold and tinted with the theme's
                // main text colour; the text after it keeps the default styling.
                SpanUtils.with(it)
                    .append(getString(R.string.share_detail_personal))
                    .appendSpace(4)
                    .append("${bean.sponsorInfo?.sponsorUserSize ?: 0}")
                    .setFontSize(14, true)
                    .setSpans(
                        ForegroundColorSpan(
                            ThemeKtx.getThemeColor(
                                this,
                                R.attr.skin_text_theme_main
                            )
                        )
                    )
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    .appendSpace(4)
                    .append(getString(R.string.share_detail_txt_personal))
                    .create()
            }
        }

        // Only the first three rank users get an avatar loaded; later entries match no branch of
        // the when.
        bean.sponsorInfo?.sponsorRankUsers?.forEachIndexed { index, sponsor ->
            when (index) {
                0 -> {
                    binding.ivAvatar1.loadAvatar(sponsor?.avatar)
                }
                1 -> {
                    binding.ivAvatar2.loadAvatar(sponsor?.avatar)
                }
                2 -> {
                    binding.ivAvatar3.loadAvatar(sponsor?.avatar)
                }
            }
        }
        val size = bean.sponsorInfo?.sponsorRankUsers?.size ?: 0
        // Avatars show by count. The third shows when there are three or more rank users.
        binding.ivAvatar1.setVisible(size >= 1)
        binding.ivAvatar2.setVisible(size >= 2)
        binding.ivAvatar3.setVisible(size >= 3)
        // All three avatars open the same rank sheet for this share.
        binding.ivAvatar1.singleClick {
            showRankDialog(bean.shareId)
        }
        binding.ivAvatar2.singleClick {
            showRankDialog(bean.shareId)
        }
        binding.ivAvatar3.singleClick {
            showRankDialog(bean.shareId)
        }
        // When counters are missing, the buttons fall back to fixed label text. Selection mirrors
        // the liked and collected flags.
        mBinding?.tvLikeNum?.apply {
            isSelected = bean.actionInfo?.liked ?: false
            text = bean.counter?.likesStr ?: "点赞"
        }
        mBinding?.tvCommentNum?.text = bean.counter?.commentsStr ?: "评论"
        mBinding?.tvCollectNum?.apply {
            isSelected = bean.actionInfo?.collected ?: false
            text = bean.counter?.favoritesStr ?: "收藏"
        }
        setBanner(bean)
        // Rebound on each update, so the chat always targets the current author.
        binding.btnPrivateChat.singleClickLoginIntercept({ view ->
            this.toGroupIm(bean.userInfo?.userId?.toString() ?: "")
        })
        // The certificate listener gets its own refs, an interval argument of 800 and the current
        // bean. The button is visible only when certs is non-empty.
        mContentBinding.btnViewCertificate.setOnClickListener(
            CertsClickListener(Ref.BooleanRef(), Ref.LongRef(), 800L, bean, this)
        )
        // The 5 equals the length of the four-character label plus its tab, which is the prefix
        // placed before categoryDesc here and before rewardRule below.
        binding.acTvCategoryDesc.increaseTextAttrColor(
            "创意类型\t" + bean.categoryDesc,
            5,
            R.attr.skin_text_theme_main
        )
        binding.acTvRewardRule.increaseTextAttrColor(
            "奖励规则\t" + bean.rewardRule,
            5,
            R.attr.skin_text_theme_main
        )

        // The live animation shows only when isLiving is exactly true; null hides it.
        binding.layoutLiveLottie.isVisible = bean.userInfo?.isLiving == true
        // bizimp = false is passed to the login intercept here, unlike the other header clicks.
        binding.ivHeader.singleClickLoginIntercept(bizimp = false) { _ ->
            aRouterJumpUserHome(bean.userId)
        }
    }

    /**
     * Opens the sponsor rank sheet for share s. A null or empty id, or a detached fragment, shows
     * nothing.
     */
    internal fun showRankDialog(s: String?) {
        if (s.isNullOrEmpty()) {
            return
        }
        activity?.let { activity ->
            XPopupHelper.showBottom(
                TipRanksDialog(
                    activity,
                    s,
                    mViewModel
                )
            ).show()
        }
    }

    /**
     * Copies the images into ImageX items and sizes the banner from the first image only.
     */
    private fun setBanner(content: CrowdfundingFeedBean) {
        val banners = mutableListOf<ImageX>()
        content.images?.forEach {
            banners.add(ImageX(it.height, it.name, it.url, it.width))
        }
        mBinding?.imgBanner.apply {
            this?.let { banner ->
                if (banners.isNotEmpty()) {
                    banner.context?.apply {
                        // The height scales the first image to the full screen width and is capped
                        // at half the screen height. Example: on a 1080 by 2340 screen, a 1000 by
                        // 1500 image gives scale 1.08 and 1620 px, above the 1170 cap, so the
                        // banner is 1170 high. A 1000 by 800 image gives 864.
                        val height = (ScreenUtils.getScreenHeight(this)) / 2
                        val width = ScreenUtils.getScreenWidth(this)
                        val layoutParams1 = banner.layoutParams
                        val scale = (width / banners[0].width.toDouble()).toFloat()
                        val currentHeight = (banners[0].height * scale).toInt()
                        if (currentHeight >= height) {
                            layoutParams1.height = height
                        } else {
                            layoutParams1.height = currentHeight
                        }

                        banner.layoutParams = layoutParams1

                    }
                }
                // These run even with no images, so an empty adapter is still set and the layout
                // height keeps its previous value.
                banner.isAutoLoop(false)
                banner.setIndicator(CircleIndicator(banner.context))
                banner.setAdapter(CommonBannerAdapter(banner.context, banners), true)
                // The swipe threshold is a quarter of the system touch slop, for example 24
                // becomes 6, so a shorter drag counts as a swipe.
                banner.setTouchSlop(ViewConfiguration.get(banner.context).scaledTouchSlop / 4)
                // Image taps are not handled here; the position is posted on the
                // crowdfunding_detail_image_preview event for whichever observer listens.
                banner.setOnBannerListener { _, position, _ ->
                    LiveEventBus.get<Int>("crowdfunding_detail_image_preview").post(position)
                }
            }
        }
    }

    /**
     * Likes the main post as target SHARE_B_APPEAL; updating the item and its row is left to
     * LikeResultAction.
     */
    internal fun like(position: Int, item: CrowdfundingFeedBean) {
        mViewModel
            .todo(
                ShareTodoReq(
                    item.userId,
                    item.shareId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_APPEAL.code,
                    ShareTodoType.LIKE.code
                ),
                LikeResultAction(item, position, this)
            )
    }

    /**
     * Likes a record as SHARE_B_WORK, using the header author's id as the poster, so the header
     * should have loaded first. On success the flag flips and the count follows it. For example, 3
     * unliked becomes liked with 4, and a second tap returns it to 3.
     */
    internal fun like(position: Int, item: CrowdfundingTrend) {
        mViewModel
            .todo(
                ShareTodoReq(
                    mViewModel.crowdfundingDetailsLiveDataV2.value?.userId,
                    item.recordId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_WORK.code,
                    ShareTodoType.LIKE.code
                )
            ) {
                run {
                    item.actionInfo?.liked = !(item.actionInfo?.liked ?: false)
                    if (item.actionInfo?.liked == true) {
                        item.counter?.likes = (item.counter?.likes ?: 0) + 1
                    } else {
                        item.counter?.likes = (item.counter?.likes ?: 0) - 1
                    }
                    adapter.notifyItemChanged(position)
                }
            }
    }

    /**
     * Builds the VideoDetailsBean that DialogComment works on. Main posts use their own author,
     * while records borrow the author of the header bean. Any other item type leaves the bean at
     * its defaults.
     */
    internal fun showComment(position: Int, item: MultiItemEntity, businessType: Int) {
        val bean = VideoDetailsBean()
        when (item) {
            is CrowdfundingFeedBean -> {
                bean.postId = item.id
                bean.creator = item.userInfo
                bean.publishTime = item.createTime
                bean.businessType = businessType
                bean.location = item.location
            }
            is CrowdfundingTrend -> {
                bean.postId = item.id
                bean.creator = mViewModel.crowdfundingDetailsLiveDataV2.value?.userInfo
                bean.publishTime = item.createTime
                bean.businessType = businessType
                bean.location = item.location
            }
            else -> {}
        }
        activity?.let { activity ->
            val comment = DialogComment(activity, bean, false)
            comment.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onUploadImage(
                    postFeed: PostFeed,
                    uploadType: String,
                    localMedia: LocalMedia
                ) {
                    // The image is uploaded only after an OSS voucher for the post has been
                    // fetched.
                    mViewModel.getOSSVoucher(postFeed) {
                        comment.upload(it, uploadType, localMedia)
                    }
                }

                override fun onScroll(start: Float, current: Float, max: Float) {}

                override fun onDismiss(type: Int) {

                }

                override fun onScrollCancel() {

                }

                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commentType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (CommentListBean) -> Unit
                ) {
                    mViewModel.queryByCommentId(
                        commentId,
                        excludeCommentIds,
                        commentType,
                        pageNum,
                        pageSize,
                        callback
                    )
                }

                override fun onGetQueryByPostId(
                    postId: String,
                    pageNum: String,
                    pageSize: String,
                    commentType: String,
                    callback: (List<FirstContent>) -> Unit
                ) {
                    // businessType is taken from showComment rather than from the dialog, so every
                    // page is loaded with the same type.
                    mViewModel.getQueryByPostId(
                        postId,
                        pageNum,
                        pageSize,
                        commentType,
                        businessType,
                        callback
                    )
                }

                override fun onPostUserComment(
                    postId: PostUserComment,
                    callback: (FirstContent) -> Int
                ) {
                    // Before posting, the comment is tagged with this screen's business type and
                    // the header author. After success the row's comment count rises by one.
                    postId.businessType = businessType
                    postId.posterUserId = mViewModel.crowdfundingDetailsLiveDataV2.value?.userId
                    mViewModel.postUserComment(postId) {
                        run {
                            when (item) {
                                is CrowdfundingFeedBean -> {
                                    item.counter?.comments = (item.counter?.comments ?: 0) + 1
                                    adapter.notifyItemChanged(position)
                                }
                                is CrowdfundingTrend -> {
                                    item.counter?.comments = (item.counter?.comments ?: 0) + 1
                                    adapter.notifyItemChanged(position)
                                }
                            }
                            // The dialog is given the new comment.
                            callback.invoke(it)
                        }
                    }
                }

                override fun onLikeComment(
                    commentId: Int,
                    likeIf: Int,
                    callback: (Int) -> Unit
                ) {
                    // Passed straight to the view model; the dialog's callback receives the
                    // result.
                    mViewModel.likeComment(commentId, likeIf, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    // On deletion the row's count drops by one, and a null count becomes 0.
                    mViewModel.delComment(commentId) {
                        when (item) {
                            is CrowdfundingFeedBean -> {
                                // The count drops whenever delComment calls back.
                                item.counter?.comments =
                                    (item.counter?.comments ?: 1) - 1
                                adapter.notifyItemChanged(position)
                            }
                            is CrowdfundingTrend -> {
                                item.counter?.comments =
                                    (item.counter?.comments ?: 1) - 1
                                adapter.notifyItemChanged(position)
                            }
                        }
                        callback.invoke()
                    }
                }

                override fun onFans() {
                    // Loads the first page of friends into the dialog.
                    mViewModel.friends(1) {
                        comment.setFriend(it.content)
                    }
                }
            }
            comment.show()
        }
    }

    /**
     * Collects the main post; CollectCallback receives the item and position so it can update them
     * afterwards.
     */
    internal fun collect(position: Int, item: CrowdfundingFeedBean) {
        mViewModel
            .todo(
                ShareTodoReq(
                    item.userId,
                    item.shareId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_APPEAL.code,
                    ShareTodoType.COLLECT.code
                ),
                CollectCallback(item, position, this)
            )
    }

    internal fun share(position: Int, item: CrowdfundingFeedBean) {
        // Returns when detached, so the requireContext call below finds a context.
        context ?: return
        // The share link carries the share id plus the author's avatar and nickname, each passed
        // through ShareUtil.encodeQueryValue before entering the query. The image is the first
        // image URL, or an empty string, and ShareIdsCallback receives the item.
        ShareDialog(
            requireContext(),
            "SHARE_TYPE_SHARE",
            "0",
            item.userInfo?.userId,
            item.images?.firstOrNull()?.url ?: "",
            item.title,
            item.content,
            4,
            false,
            shareUrl = "?type=merchantCommonwork&shareId=${item.shareId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            shareCallback = ShareIdsCallback(item),
            callback = { },
        ).show()
    }

    /**
     * Screen name reported through ScreenAutoTracker for this page.
     */
    override fun getScreenUrl(): String {
        return "sdcDetail"
    }

    override fun getTrackProperties(): JSONObject {
        // postId is the header bean's id, or 0 before the details have loaded.
        return JSONObject().apply {
            put(
                "postId",
                mViewModel.crowdfundingDetailsLiveDataV2.value?.id ?: 0
            )
        }
    }
}
