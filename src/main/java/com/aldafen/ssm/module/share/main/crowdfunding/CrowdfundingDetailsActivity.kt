/*
 * Shows one crowdfunding project: initView reads the share id from the launching intent under
 * "key", wires the bottom bar and the list, then asks CrowdfundingViewModel for the details. Two
 * LiveData streams come back: one fills the list adapter, the other drives setDetailsData, which
 * fills the header views, the tip button, the sponsor avatars and the banner, and stores the bean
 * in mBean. Bottom-bar listeners act on mBean, so they do nothing until the details have arrived,
 * while list callbacks act on the tapped row item and its position. Like, collect, comment, delete
 * and tip requests all go through the view model with a callback object that receives the result;
 * actions started from the page itself pass -1 instead of a row index.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.base.ktx.increaseText
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.ScreenUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.XPopupHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.CrowdfundingDetailsActivityBinding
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
import org.json.JSONException
import org.json.JSONObject
import com.aldafen.ssm.common.utils.ShareUtil

/**
 * The generated Hilt base class handles injection; ScreenAutoTracker makes the screen supply its
 * own screen name and extra properties to the analytics SDK through the two overrides at the
 * bottom.
 */
@AndroidEntryPoint
class CrowdfundingDetailsActivity :
    Hilt_CrowdfundingDetailsActivity<CrowdfundingDetailsActivityBinding, CrowdfundingViewModel>(), ScreenAutoTracker {

    /**
     * Scoped to this activity, and passed by reference into SponsorDialog and TipRanksDialog, so
     * those dialogs issue their requests through the same instance.
     */
    override val mViewModel: CrowdfundingViewModel by viewModels()
    override fun createVB() = CrowdfundingDetailsActivityBinding.inflate(layoutInflater)

    /**
     * Assigned in initView before initData sends the first request; the list observer in
     * initObserve writes into it.
     */
    internal lateinit var adapter: CrowdfundingDetailsAdapter
    /**
     * Bound to the same root view as the activity binding, so it gives typed access to the views
     * of the included content layout.
     */
    internal lateinit var mContentBinding: ShareLayoutBDetailContentBinding

    /**
     * Stays null until the first details result reaches setDetailsData; barClickListener skips its
     * action while it is null.
     */
    internal var mBean: CrowdfundingFeedBean? = null

    /**
     * Read from the intent extra "key"; when the extra is missing, an empty string is sent to the
     * view model instead.
     */
    private var shareId: String? = null
    /**
     * Used here only to hand to ShareDialog.
     */
    val commonViewModel: CommonViewModel by viewModels()

    /**
     * Runs after the base status-bar setup, so the light-icon setting applied here overrides
     * anything set there.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun CrowdfundingDetailsActivityBinding.initView() {
        // Binding to root rather than inflating reuses the views already created by createVB.
        mContentBinding = ShareLayoutBDetailContentBinding.bind(root)
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        shareId = intent.getStringExtra("key")

        // Single debouncing with 1000 ms drops repeat taps within a second, so one tap sends at
        // most one request; the like, comment and collect listeners all require a bound phone
        // (needBind = true).
        ClickUtils.applySingleDebouncing(btnTip, 1000L, TipClickListener(true, this@CrowdfundingDetailsActivity))
        ClickUtils.applySingleDebouncing(tvLikeNum, 1000L, likeClickListener(true))
        ClickUtils.applySingleDebouncing(tvCommentNum, 1000L, commentClickListener(true))
        ClickUtils.applySingleDebouncing(tvCollectNum, 1000L, collectClickListener(true))
        ClickUtils.applySingleDebouncing(tvForward, 1000L, forwardClickListener(true))

        // A vertical LinearLayoutManager gives a single-column list.
        recycler.apply {
            val layoutManager = LinearLayoutManager(this@CrowdfundingDetailsActivity)
            layoutManager.orientation = RecyclerView.VERTICAL
            this.layoutManager = layoutManager
        }

        adapter = CrowdfundingDetailsAdapter(arrayListOf())
        mBinding.recycler.adapter = adapter
        // With no item animator, rows that are rebound after a like or comment count changes
        // update without change animations.
        mBinding.recycler.itemAnimator = null
        // Dispatches row clicks by type; the setCallBack label lets the login check return from
        // this lambda only, not from initView.
        adapter.callBack = setCallBack@{ position, item, type ->
            when (type) {
                CrowdfundingFeedClickType.ON_TIP -> {
                    if (isToLogin()) return@setCallBack
                    // Tipping is gated in order: logged in, then bound phone, then real-name auth,
                    // and only then the sponsor dialog opens.
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else if (!SpManager.isRealNameAuth()) {
                        RealNameAuthDialog.show()
                    } else {
                        XPopupHelper.showBottom(
                            SponsorDialog(
                                this@CrowdfundingDetailsActivity,
                                item.shareId,
                                item.userId, mViewModel
                            ).apply {
                                // When the sponsor dialog reports back, an ItemDetailsLoader built
                                // from this row and its position is invoked with the dialog's
                                // result.
                                callBack = setCallBack@{
                                    ItemDetailsLoader(this@CrowdfundingDetailsActivity, item, position)(it)
                                }
                            }
                        ).show()
                    }
                }
                // Opening the rank list needs no login here, and a null shareId is passed as an
                // empty string rather than skipped as showRankDialog does.
                CrowdfundingFeedClickType.ON_TIP_RANKS -> {
                    XPopupHelper.showBottom(
                        TipRanksDialog(
                            this@CrowdfundingDetailsActivity,
                            item.shareId ?: "", mViewModel
                        )
                    ).show()
                }

                CrowdfundingFeedClickType.ON_LIKE -> {
                    if (isToLogin()) return@setCallBack
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        like(position, item)
                    }
                }

                CrowdfundingFeedClickType.ON_COMMENT -> {
                    // Business type 2 is used for the project itself; record rows below use 3, and
                    // the value is carried into every comment query and post.
                    showComment(position, item, 2)
                }

                CrowdfundingFeedClickType.ON_COLLECT -> {
                    if (isToLogin()) return@setCallBack
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        collect(position, item)
                    }
                }

                CrowdfundingFeedClickType.ON_SHARE -> {
                    share(position, item)
                }
                // The whole row bean is serialized to JSON and passed under "key", with type 2, to
                // the edit screen.
                CrowdfundingFeedClickType.ON_EDIT -> {
                    ARouter.getInstance()
                        .build("/module_share/CrowdfundEditActivity")
                        .withString(
                            "key",
                            GsonUtils.get().toJson(item)
                        )
                        .withInt("type", 2)
                        .navigation()
                }

                CrowdfundingFeedClickType.ON_DELETE -> {
                    // Deletion is only sent after the user taps the agree button; both buttons
                    // dismiss the dialog first.
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            v.findViewById<TextView>(R.id.tv_title)?.text = "确认删除?"
                            v.findViewById<TextView>(R.id.tv_content)?.text = "删除后无法恢复，确认删除"
                            v.findViewById<TextView>(R.id.tv_agree)?.text = "确认"
                            v.findViewById<TextView>(R.id.tv_disagree)?.text = "取消"
                            v.findViewById<TextView>(R.id.tv_disagree)?.setOnClickListener {
                                dialog.dismiss()
                            }
                            v.findViewById<TextView>(R.id.tv_agree)?.setOnClickListener {
                                dialog.dismiss()
                                // A null shareId is sent as an empty string; DeleteDoneCallback
                                // receives the deleted item and this activity for the follow-up.
                                mViewModel.del(item.shareId ?: "", DeleteDoneCallback(item, this@CrowdfundingDetailsActivity))
                            }
                        }
                    })
                }

                CrowdfundingFeedClickType.ON_MP -> {
                    if (isToLogin()) return@setCallBack
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        // Passes the poster's user id as a string, or an empty string when the row
                        // has no user info.
                        toGroupIm(item.userInfo?.userId?.toString() ?: "")
                    }
                }

                else -> {}
            }
        }

        // Separate callback for record (CrowdfundingTrend) rows; only like and comment are
        // handled, every other type is ignored.
        adapter.recordCallBack = setRecordCallBack@{ position, item, type ->
            when (type) {
                CrowdfundingFeedClickType.ON_LIKE -> {
                    if (isToLogin()) return@setRecordCallBack
                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {
                        like(position, item)
                    }
                }

                CrowdfundingFeedClickType.ON_COMMENT -> {
                    showComment(position, item, 3)
                }

                else -> {}
            }
        }

        initData()
    }

    private fun initData() {
        // An empty id is sent when the intent had no "key" extra.
        mViewModel.getCrowdfundingDetails(shareId = shareId ?: "")
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces the whole adapter list rather than appending.
        mViewModel.crowdfundingDetailsLiveData.observe(this) {
            adapter.setList(it)
        }

        // Header data arrives on a separate stream from the list rows.
        mViewModel.crowdfundingDetailsLiveDataV2.observe(this) {
            setDetailsData(mContentBinding, it)
        }

        mViewModel.ZBJPublishError.observe(this) {
            // Redirects to the empty-detail screen and closes only when an id was supplied; with
            // no id the error leaves this screen open.
            if (shareId.isNullOrEmpty().not()) {
                ARouter.getInstance().build("/module_ugsc/DetailEmptyActivity")
                    .navigation()
                finish()
            }
        }
    }

    /**
     * Inside this extension, shareId and userId resolve to the bean's own properties, not the
     * activity's shareId field, because the extension receiver takes precedence. It checks only
     * the ids and real-name status: the owner is sent to the create-work screen with
     * "ket_share_type" = "2", anyone else gets the sponsor dialog, whose callback reloads the
     * details through SetDetailsDataCallback.
     */
    fun CrowdfundingFeedBean.clickTip() {
        if (shareId == null || userId == null) return
        if (!SpManager.isRealNameAuth()) {
            RealNameAuthDialog.show()
            return
        }
        if (SpManager.isUserSelf(userInfo?.userId ?: 0)) {
            ARouter.getInstance().build("/module_share/ZBJCreateWorkActivity")
                .withString("ket_share_type", "2")
                .withString("key", shareId)
                .navigation()
        } else {
            XPopupHelper.showBottom(
                SponsorDialog(
                    this@CrowdfundingDetailsActivity,
                    shareId,
                    userId, mViewModel
                ).apply {
                    callBack = setCallBack@{
                        mViewModel.getCrowdfundingDetails(this@clickTip.shareId,
                            SetDetailsDataCallback(this@CrowdfundingDetailsActivity)
                        )
                    }
                }).show()
        }
    }

    /**
     * Called for every details emission, so each step rewrites state fully instead of assuming a
     * fresh layout; mBean is updated first so bottom-bar taps use the newest data.
     */
    fun setDetailsData(contentBinding: ShareLayoutBDetailContentBinding, bean: CrowdfundingFeedBean) {
        mBean = bean

        contentBinding.run {
            rTvTypeDesc.text = (bean.typeDesc)
            tvTitle.text = bean.title

            tvName.text = bean.userInfo?.nickname
            ivHeader.loadAvatar(bean.userInfo?.avatar)
            tvTime.text = bean.remainDesc

            tvProjectDesc.setContent(bean.content)
            // A missing sponsor percent shows as an empty bar (0) rather than leaving the old
            // value.
            progressTip.setProgress(bean.sponsorInfo?.sponsorPercent?:0)
            tvCoinHas.text = bean.sponsorInfo?.totalSponsorAmount?.toString() ?: "0"

            // A missing user id compares as 0 against the signed-in user; the private-chat button
            // is hidden for the owner.
            val isSelf = SpManager.isUserSelf(bean.userInfo?.userId ?: 0)
            btnPrivateChat.isVisible = isSelf.not()
            // The certificate button shows only for a non-empty certs list; null counts as empty.
            mContentBinding.btnViewCertificate.isVisible = bean.certs?.isNotEmpty() ?: false

            // The owner sees the record button; others can tip while the project is underway
            mBinding.btnTip.apply {
                isVisible = true
                // Each branch sets alpha, background and enabled together because the view is
                // reused across reloads. Example: a non-owner viewing a project whose status is
                // not UNDERWAY but whose statusDesc is non-empty gets a dimmed (0.7), disabled
                // button showing that statusDesc; an empty statusDesc keeps the tip button active.
                text = if (isSelf) {
                    alpha = 1f
                    setBackgroundResource(R.drawable.shape_solid_876235_8)
                    isEnabled = true
                    getString(R.string.share_detail_btn_recode)
                } else if (bean.status == CrowdfundInfoStatus.UNDERWAY.code
                    || bean.statusDesc.isNullOrEmpty()
                ) {
                    alpha = 1f
                    setBackgroundResource(R.drawable.shape_solid_876235_8)
                    isEnabled = true
                    getString(R.string.share_detail_btn_tip)
                } else {
                    alpha = 0.7f
                    setBackgroundResource(R.drawable.shape_solid_999999_8)
                    isEnabled = false
                    bean.statusDesc
                }
            }

            // Builds the amount line: the label, five spaces, then needCoins at 14 sp in the
            // bundled ali_dakai font; only the number span gets the size and font.
            SpanUtils.with(tvCoin)
                .append(getString(R.string.share_detail_amount))
                .appendSpace(5)
                .append("${bean.needCoins}")
                .setFontSize(14, true)
                .setTypeface(
                    Typeface.create(
                        ResourcesCompat.getFont(
                            baseContext,
                            R.font.ali_dakai
                        ), Typeface.NORMAL
                    )
                )
                .create()

            // Builds the sponsor-count line: label, four spaces, the count (0 when absent) in
            // color_876235 and bold ali_dakai, four spaces, then the trailing text.
            SpanUtils.with(tvPersonal)
                .append(getString(R.string.share_detail_personal))
                .appendSpace(4)
                .append((bean.sponsorInfo?.sponsorUserSize ?: 0).toString())
                .setFontSize(14, true)
                .setSpans(
                    ForegroundColorSpan(
                        getColor(R.color.color_876235)
                    )
                )
                .setTypeface(
                    Typeface.create(
                        ResourcesCompat.getFont(
                            baseContext,
                            R.font.ali_dakai
                        ), Typeface.BOLD
                    )
                )
                .appendSpace(4)
                .append(getString(R.string.share_detail_txt_personal))
                .create()

            // Only the first three rank users are shown; any entries beyond index 2 are ignored.
            bean.sponsorInfo?.sponsorRankUsers?.forEachIndexed { index, sponsorRankUser ->
                when(index){
                    0->{
                        ivAvatar1.loadAvatar(sponsorRankUser?.avatar)
                    }
                    1->{
                        ivAvatar2.loadAvatar(sponsorRankUser?.avatar)
                    }
                    2->{
                        ivAvatar3.loadAvatar(sponsorRankUser?.avatar)
                    }
                }
            }
            // Visibility follows the list size. Example: with 2 rank users, avatars 1 and 2 show
            // and avatar 3 is hidden, so a stale third image from an earlier load never stays
            // visible.
            val count = bean.sponsorInfo?.sponsorRankUsers?.size ?: 0

            ivAvatar1.setVisible(count >= 1)
            ivAvatar2.setVisible(count >= 2)
            ivAvatar3.setVisible(count >= 3)
            // Every avatar opens the same rank dialog, with an 800 ms debounce.
            ClickUtils.applySingleDebouncing(ivAvatar1,800) {
                showRankDialog(bean.shareId)
            }
            ClickUtils.applySingleDebouncing(ivAvatar2,800) {
                showRankDialog(bean.shareId)
            }
            ClickUtils.applySingleDebouncing(ivAvatar3,800) {
                showRankDialog(bean.shareId)
            }

            // When the counter is missing, the fallback label text is shown instead of a number;
            // isSelected drives the liked/collected look.
            mBinding.tvLikeNum.apply {
                isSelected = bean.actionInfo?.liked == true
                text = bean.counter?.likesStr ?: "点赞"
            }
            mBinding.tvCommentNum.apply {
                text = bean.counter?.commentsStr ?: "评论"
            }
            mBinding.tvCollectNum.apply {
                isSelected = bean.actionInfo?.collected == true
                text = bean.counter?.favoritesStr ?: "收藏"
            }

            setBanner(bean)

            // Reattached on every reload so the listeners capture the current bean rather than one
            // from an earlier emission.
            ClickUtils.applySingleDebouncing(btnPrivateChat, 1000L, ContactClickListener(true, this@CrowdfundingDetailsActivity, bean))
            ClickUtils.applySingleDebouncing(mContentBinding.btnViewCertificate, 800L, certificateClickListener(bean))

            // The label and the value are joined with a tab; a null categoryDesc or rewardRule is
            // printed as the text "null" by the string template.
            acTvCategoryDesc.increaseText("创意类型\t${bean.categoryDesc}",5,R.color.color_876235)
            acTvRewardRule.increaseText("奖励规则\t${bean.rewardRule}",5,R.color.color_876235)
            // The live animation layer shows only when isLiving is exactly true.
            layoutLiveLottie.isVisible=bean.userInfo?.isLiving==true

            ClickUtils.applySingleDebouncing(ivHeader,1000,LiveOrHomeClickListener(false, bean))
        }
    }

    /**
     * Returns without opening anything for a null or empty id.
     */
    private fun showRankDialog(shareId: String?) {
        if (shareId.isNullOrEmpty()) return
        XPopupHelper.showBottom(
            TipRanksDialog(
                this@CrowdfundingDetailsActivity,
                shareId, mViewModel
            )
        ).show()
    }

    /**
     * Copies the project images into ImageX objects for the shared banner adapter and the preview
     * dialog.
     */
    private fun setBanner(content: CrowdfundingFeedBean) {
        val list = arrayListOf<ImageX>()
        content.images?.forEach {
            list.add(
                ImageX(
                    height = it.height,
                    name = it.name,
                    url = it.url,
                    width = it.width
                )
            )
        }

        mBinding.imgBanner.apply {
            // Banner height follows the first image's aspect ratio, capped at half the screen height
            if (list.isNotEmpty()) {
                // The cap is half the screen height and the width is the full screen width.
                val h = ScreenUtils.getScreenHeight(this@CrowdfundingDetailsActivity) / 2
                val w = ScreenUtils.getScreenWidth(this@CrowdfundingDetailsActivity)
                layoutParams.apply {
                    // The first image's aspect ratio sets the height. Example: on a 1080×2400
                    // screen, a 1000×2000 image gives scale 1.08 and height 2160, which is capped
                    // at 1200; a 1000×800 image gives 864, which is used as is. With no images the
                    // height is left unchanged.
                    val scale = (w.toDouble() / list[0].width).toFloat()
                    val bannerHeight = (list[0].height * scale).toInt()
                    if (bannerHeight >= h) {
                        height = h
                    } else {
                        height = bannerHeight
                    }
                }
                setLayoutParams(layoutParams)
            }
            // Looping is off, and the touch slop is a quarter of the system value so horizontal
            // swipes are picked up sooner inside the scrolling page.
            isAutoLoop(false)
            setIndicator(CircleIndicator(context))
            setAdapter(
                CommonBannerAdapter(
                    context,
                    list
                ), true
            )
            setTouchSlop(ViewConfiguration.get(context).scaledTouchSlop / 4)
            // Tapping a slide opens the full-screen preview at that slide's index.
            setOnBannerListener { _, position, _ ->
                PreImageAndVideoDialogV39(
                    context, 0, arrayListOf(PreImageSet(content.shareId, list)),
                    position
                ).show()
            }
        }
    }

    /** Bottom-bar clicks: login first, then (with needBind) a bound phone, then the action on mBean. */
    private fun barClickListener(needBind: Boolean, action: (CrowdfundingFeedBean) -> Unit) = View.OnClickListener {
        // Unlike the list callbacks, a logged-out tap here posts a JUMP_TO_TOLOGIN event instead
        // of calling isToLogin.
        if (!isLogin()) {
            sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
        } else if (needBind && !SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
        } else {
            // A tap before the details have loaded does nothing.
            mBean?.let(action)
        }
    }

    /**
     * Each bottom-bar action passes -1 as the position because it acts on the project header, not
     * on a list row.
     */
    private fun likeClickListener(needBind: Boolean) = barClickListener(needBind) { like(-1, it) }
    private fun commentClickListener(needBind: Boolean) = barClickListener(needBind) { showComment(-1, it, 2) }
    private fun collectClickListener(needBind: Boolean) = barClickListener(needBind) { collect(-1, it) }
    private fun forwardClickListener(needBind: Boolean) = barClickListener(needBind) { share(-1, it) }

    /** 证书图片预览 */
    private fun certificateClickListener(bean: CrowdfundingFeedBean) = View.OnClickListener {
        // Does nothing when certs is null; the preview opens at the first certificate.
        bean.certs?.let { certs ->
            PreImageAndVideoDialogV39(this, 0, arrayListOf(PreImageSet(bean.shareId, certs.toMutableList())), 0).show()
        }
    }

    /**
     * Likes the project itself: the target is the share id with type SHARE_B_APPEAL, owned by the
     * item's user.
     */
    private fun like(position: Int, item: CrowdfundingFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userId,
                behaviorTargetId = item.shareId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_B_APPEAL.code,
                behaviorType = ShareTodoType.LIKE.code
            ), LikeFeedCallback(item, position, this@CrowdfundingDetailsActivity)
        )
    }

    /**
     * Likes a record row: the target is the recordId with type SHARE_B_WORK, and the target user
     * is the project owner taken from the current details value, null if the details have not
     * arrived.
     */
    private fun like(position: Int, item: CrowdfundingTrend) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = mViewModel.crowdfundingDetailsLiveDataV2.value?.userId,
                behaviorTargetId = item.recordId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_B_WORK.code,
                behaviorType = ShareTodoType.LIKE.code
            ), LikeTrendCallback(item, this@CrowdfundingDetailsActivity, position)
        )
    }

    /**
     * Maps either row type onto a VideoDetailsBean for the shared comment dialog; for a record row
     * the creator is the project owner from the loaded details. Any other item type leaves the
     * bean at its defaults.
     */
    fun showComment(position: Int, item: MultiItemEntity, businessType: Int) {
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
        }
        val comment = DialogComment(this, bean, false)
        comment.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onDismiss(type: Int) {}
            override fun onUploadImage(
                postFeed: PostFeed,
                uploadType: String,
                localMedia: LocalMedia,
            ) {
                // Image uploads first fetch an OSS voucher; UploadImageAction carries the dialog,
                // upload type and media to finish the upload.
                mViewModel.getOSSVoucher(postFeed,UploadImageAction(comment, uploadType, localMedia))
            }

            override fun onScroll(start: Float, current: Float, max: Float) {}
            override fun onScrollCancel() {}
            override fun onQueryByCommentId(
                commentId: Int,
                excludeCommentIds: String,
                commentType: String,
                pageNum: Int,
                pageSize: Int,
                callback: (CommentListBean) -> Unit,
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
                callback: (List<FirstContent>) -> Unit,
            ) {
                // The captured businessType is added so that only comments for this project or
                // record type are loaded.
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
                callback: (FirstContent) -> Int,
            ) {
                // The outgoing request is filled in with the business type and the project owner's
                // id before it is sent; the owner id is null if the details have not loaded.
                postId.businessType = businessType
                postId.posterUserId = mViewModel.crowdfundingDetailsLiveDataV2.value?.userId
                mViewModel.postUserComment(
                    postId, PostUserCommentAction(callback, item, position, this@CrowdfundingDetailsActivity)
                )
            }

            override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                mViewModel.likeComment(commentId, likeIf, callback)
            }

            override fun onDelComment(commentId: Int, callback: () -> Unit) {
                // DelCommentAction gets the item and position along with the dialog callback, so
                // the row can be updated after removal.
                mViewModel.delComment(
                    commentId,
                    DelCommentAction(callback, item, position, this@CrowdfundingDetailsActivity)
                )
            }

            override fun onFans() {
                // The fan list result is routed back into this comment dialog through
                // FansSelectAction.
                mViewModel.friends(1,
                    FansSelectAction(comment))
            }
        }

        comment.show()
    }

    /**
     * Same request as the project like, but with behavior type COLLECT; CollectResultCallback
     * receives the item and position.
     */
    fun collect(position: Int, item: CrowdfundingFeedBean) {
        mViewModel.todo(
            ShareTodoReq(
                targetUserId = item.userId,
                behaviorTargetId = item.shareId,
                behaviorUserId = SpManager.userId(),
                behaviorTargetType = ShareTargetType.SHARE_B_APPEAL.code,
                behaviorType = ShareTodoType.COLLECT.code
            ), CollectResultCallback(item, position, this@CrowdfundingDetailsActivity)
        )
    }

    /**
     * The share card uses the first image URL, or an empty string when there are no images; avatar
     * and nickname are query-encoded before being added to shareUrl.
     */
    fun share(position: Int, item: CrowdfundingFeedBean) {
        ShareDialog(
            this,
            "SHARE_TYPE_SHARE",
            "0",
            item.userInfo?.userId,
            item.images?.firstOrNull()?.url ?: "",
            item.title,
            item.content,
            4,
            false,
            shareUrl = "?type=merchantCommonwork&shareId=${item.shareId}&share_avatar=${ShareUtil.encodeQueryValue(item.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(item.userInfo?.nickname)}",
            commonViewModel = commonViewModel,
            shareCallback = ShareDialogCallback(item),
            callback = ShareDialogChannelAction(item),
            lifecycleOwner = this,
        ).show()
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("postId",mViewModel.crowdfundingDetailsLiveDataV2.value?.id?:0)
        }
    }

    /**
     * A fixed screen name for every project.
     */
    override fun getScreenUrl(): String {
        return "sdcDetail"
    }

}
