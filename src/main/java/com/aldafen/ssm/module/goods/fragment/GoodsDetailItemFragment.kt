/*
 * Shows the detail page for one goods item. It reads the goods and activity ids from the fragment
 * arguments and asks the view model for the detail. Each observed detail then refills the header,
 * banner, price, counters and bottom button. For goods with an activity, it inflates one status
 * layout chosen by activity type (0 spikes, 1 timed, 2 dutch, 3 auction) into a shared container
 * and starts that type's countdown timer or five-second polling job. Timers and jobs are kept in
 * fields so that each restart cancels the previous one and onDestroy cancels them all. Like,
 * favorite, comment, share and buy actions call view-model methods, and their callbacks patch the
 * cached detail in place.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetCommentByGoods
import com.aldafen.ssm.common.ui.comment.dialog.GoodsCommentInfo
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.span.CustomBackgroundSpan
import com.aldafen.ssm.common.ui.toast.toastLight
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsBannerAdapter
import com.aldafen.ssm.module.goods.databinding.FragmentItemGoodsDetailBinding
import com.aldafen.ssm.module.goods.databinding.LayoutGoodsStatusAuctionBinding
import com.aldafen.ssm.module.goods.databinding.LayoutGoodsStatusDutchBinding
import com.aldafen.ssm.module.goods.databinding.LayoutGoodsStatusSpikesBinding
import com.aldafen.ssm.module.goods.databinding.LayoutGoodsStatusTimedBinding
import com.aldafen.ssm.module.goods.dialog.AuctionBidParams
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsAuctionBind
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsBidHistory
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsDetail
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsH5
import com.aldafen.ssm.module.goods.net.bean.ActivityDetailBean
import com.aldafen.ssm.module.goods.net.bean.AuctionDetail
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.LikeOrCollectReq
import com.aldafen.ssm.module.goods.net.bean.SpikesDetail
import com.aldafen.ssm.module.goods.net.bean.TimedDetail
import com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imkit.IMCenter
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * mGoodsDetail is null until the first detail arrives, so every click handler and refresh helper
 * starts by returning early when it is missing.
 */
@AndroidEntryPoint
class GoodsDetailItemFragment :
    Hilt_GoodsDetailItemFragment<FragmentItemGoodsDetailBinding, GoodsViewModel>() {

    /**
     * Read lazily from the "goods_detail_bean" argument; when that argument is absent this is null
     * and initRequestData sends no request at all.
     */
    private val mGoodsParams by lazy { arguments?.getParcelable<GoodsDetailSimpleData>("goods_detail_bean") }

    /**
     * Assigned at the start of initView; every view helper below writes through this binding, so
     * none of them may run before initView.
     */
    internal lateinit var mVB: FragmentItemGoodsDetailBinding

    override val mViewModel: GoodsViewModel by viewModels()
    /**
     * Serves only the comment dialog callbacks; the goods view model handles everything else on
     * this page.
     */
    private val commentViewModel: GoodsCommentViewModel by viewModels()

    /**
     * Built once on the first showCommentDialog call and reused afterwards; only the info passed
     * to show() changes between calls.
     */
    internal var mCommentDialog: DialogBottomSheetCommentByGoods? = null
    internal var mAuctionBidDialog: BottomDialogGoodsAuctionBind? = null

    /**
     * Holds the periodic bid-count job started by loopBidCount; the auction branch of
     * handleStatusAndTips cancels it before choosing a new path.
     */
    internal var mJobLoopBidCount: Job? = null//获取出价次数

    /**
     * 荷兰拍
     */
    internal var mCountDownTimerByDutch: CountDownTimer? = null//剩余时间倒计时 定时器
    /**
     * Points at the most recently inflated dutch status layout; the dutch timer writes its text
     * into tvTime here, so after a rebuild the ticks land in the new layout.
     */
    private var mStatusDutchBinding: LayoutGoodsStatusDutchBinding? = null

    /**
     * 限时抢
     */
    internal var mCountDownJobBySpikes: Job? = null//秒杀活动 倒计时job

    /**
     * 分时发售
     */
    internal var mJobLoopTimedDetail: Job? = null
    /**
     * Set by setStatusAndTipsTimedView so that each timed poll response can rewrite the price rows
     * of the layout currently shown.
     */
    internal var mStatusTimedBinding: LayoutGoodsStatusTimedBinding? = null

    /**
     * 竞拍
     */
    internal var mJobLoopAuctionMaxPrice: Job? = null //最新的最高竞拍价一直给详情页获取,最高竞拍人一直给详情页获取
    private var mCountDownTimerByAuction: CountDownTimer? = null//竞拍 剩余时间倒计时 定时器
    /**
     * Seeded with the start price when the auction view is built and overwritten by every
     * max-price response; showBidDialog refuses to open while it is null and treats 0.0 as no bid
     * yet.
     */
    internal var mGoodsAuctionMaxPrice: Double? = null //竞拍最高价 传递给出价dialog 用于计算加价区间
    /**
     * Replaced on each observer emission; the like, favorite and comment handlers mutate the
     * counters of this same object rather than reloading it.
     */
    internal var mGoodsDetail: GoodsDetailResp? = null
    private var mPostTopContentBean: PostTopContentBean? = null

    /**
     * Uses the child fragment manager, so every dialog shown from this page is owned by this
     * fragment.
     */
    private val pageFragmentManager get() = childFragmentManager

    private val mBannerAdapter by lazy { GoodsBannerAdapter() }


    override fun createVB(): FragmentItemGoodsDetailBinding {
        return FragmentItemGoodsDetailBinding.inflate(layoutInflater)
    }

    var mPosition: Int = 0
    /**
     * Stores the binding in mVB before initClick runs, because the handlers reach the views
     * through mVB. The banner is set up without auto looping and gets its pictures later from
     * updateView.
     */
    override fun FragmentItemGoodsDetailBinding.initView() {
        val binding = this
        LogUtils.d("initView: mGoodsParams=$mGoodsParams")
        mVB = binding
        ClickUtils.applySingleDebouncing(binding.ivBack, 800L) {
            activity?.finish()
        }

        binding.imgBanner.apply {
            isAutoLoop(false)
            setStartPosition(1)
            setIndicator(CircleIndicator(binding.root.context))
            setAdapter(mBannerAdapter, false)
        }

        initClick(mVB)
    }

    /**
     * Makes the first detail request from the argument ids; activityId may be null for goods that
     * are not in an activity.
     */
    override fun initRequestData() {
        super.initRequestData()
        mGoodsParams?.let {
            mViewModel.getGoodsDetail(it.goodsId, it.activityId)
        }
    }

    /**
     * Reloads the detail using the ids of the last loaded detail, which sends a new emission
     * through initObserve and rebuilds the whole page. Countdown ends, the end of a timed sale,
     * payment and the end of an auction all use it. It does nothing before the first load.
     */
    internal fun refreshPageData() {
        val goodsDetail = mGoodsDetail ?: return
        mViewModel.getGoodsDetail(goodsDetail.goodsId, activityId = goodsDetail.activityDetailDto?.activityId)
    }

    /**
     * The observer is the only path into updateView, so every rebuild of the status area, timers
     * and polling starts from a new emission here.
     */
    override fun initObserve() {
        super.initObserve()
        mViewModel.goodsDetail.observe(this) { result ->
            mGoodsDetail = result

            mGoodsDetail?.let { updateView(it) }
        }
    }


    /**
     * Jobs in lifecycleScope stop with the lifecycle anyway, but a CountDownTimer keeps ticking
     * until cancelled; that is why both timers are cancelled explicitly here along with the jobs.
     */
    override fun onDestroy() {
        super.onDestroy()
        mJobLoopBidCount?.cancel()
        mCountDownTimerByDutch?.cancel()
        mJobLoopTimedDetail?.cancel()
        mJobLoopAuctionMaxPrice?.cancel()
        mCountDownJobBySpikes?.cancel()
        mCountDownTimerByAuction?.cancel()
    }

    /**
     * Each handler is debounced (800 or 1000 ms) against double taps. Tapping a count label calls
     * performClick on its icon, so the label and icon share one handler.
     */
    private fun initClick(binding: FragmentItemGoodsDetailBinding) {
        ClickUtils.applySingleDebouncing(binding.ivAvatar, 800L) {
            gotoMerchantsHomePage()
        }

        ClickUtils.applySingleDebouncing(binding.tvTitle, 800L) {
            gotoMerchantsHomePage()
        }

        ClickUtils.applySingleDebouncing(binding.tvForward, 1000L) {
            mGoodsDetail?.let { forwardClick(it) }
        }
        ClickUtils.applySingleDebouncing(binding.tvShareBtn, 1000L) {
            mGoodsDetail?.let { forwardClick(it) }
        }
        ClickUtils.applySingleDebouncing(binding.tvDetail, 800L) {
            // The analytics event carries only the goods id, which is null before the first detail
            // has loaded.
            SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_DESC_CLICK", mGoodsDetail?.goodsId)
            mGoodsDetail?.detail?.let {
                BottomDialogGoodsDetail(it).show(pageFragmentManager)
            }
        }

        // For auction goods this opens the bid history. For every other activity type it opens a
        // chart page built by getGoodsChartUrl, titled with the more-price string.
        ClickUtils.applySingleDebouncing(binding.tvRuleWithMore, 800L) {
            val goodsDetail = mGoodsDetail ?: return@applySingleDebouncing
            val activityDetailBean = goodsDetail.activityDetailDto ?: return@applySingleDebouncing
            if (activityDetailBean.isAuctionType()) {
                BottomDialogGoodsBidHistory(
                    mGoodsDetail!!.goodsId,
                    activityDetailBean.activityId
                ).show(pageFragmentManager)
            } else {
                BottomDialogGoodsH5(
                    getGoodsChartUrl(mGoodsDetail!!.goodsId, activityDetailBean),
                    getString(R.string.goods_rule_more_price_action)
                ).show(pageFragmentManager)
            }
        }

        // The rule page comes from getGoodsRuleUrl; for an activity type outside 0 to 3 the dialog
        // gets an empty URL.
        ClickUtils.applySingleDebouncing(binding.tvActivityRule, 800L) {
            val goodsDetail = mGoodsDetail ?: return@applySingleDebouncing
            val activityDetailBean = goodsDetail.activityDetailDto ?: return@applySingleDebouncing
            BottomDialogGoodsH5(
                getGoodsRuleUrl(activityDetailBean),
                getString(R.string.goods_rule_activity_rule)
            ).show(pageFragmentManager)
        }

        ClickUtils.applySingleDebouncing(binding.ivLike, 1000L) { likeClick() }
        ClickUtils.applySingleDebouncing(binding.tvLikeNum, 1000L) { binding.ivLike.performClick() }
        ClickUtils.applySingleDebouncing(binding.ivComment, 1000L) { showCommentDialog() }
        ClickUtils.applySingleDebouncing(binding.tvCommentNum, 1000L) { binding.ivComment.performClick() }
        ClickUtils.applySingleDebouncing(binding.ivCollect, 1000L) { collectClick() }
        ClickUtils.applySingleDebouncing(binding.tvCollectNum, 1000L) { binding.ivCollect.performClick() }
        // Opens the customer chat only when the host activity is a BaseActivity; any other host
        // makes the tap do nothing.
        ClickUtils.applySingleDebouncing(binding.ivCustomer, 800L) {
            if (activity is BaseActivity<*, *>) {
                (activity as? BaseActivity<*, *>)?.toGroupIm(IMCenter.CUSTOMER_ID)
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvCustomer, 800L) { binding.ivCustomer.performClick() }
        ClickUtils.applySingleDebouncing(binding.tvConfirm, 1000L) {
            mGoodsDetail?.let { confirmBtnClick(it) }
        }
    }

    /**
     * Navigates by route path and passes only the merchants id; before the detail loads the tap is
     * ignored.
     */
    private fun gotoMerchantsHomePage() {
        // 商户主页 打开这个bean商户主页的 id
        val goodsDetail = mGoodsDetail ?: return
        ARouter.getInstance().build("/module_goods/MerchantsHomeActivity")
            .withString("key_merchants_id", goodsDetail.merchantsId)
            .navigation()
    }

    /**
     * The order matters. handleStatusAndTips may reset the price and tips that were set just above
     * it. setConfirmBtnStyle then styles the button from the new detail, and for a running auction
     * the deposit callback styles it a second time with the deposit amount.
     */
    private fun updateView(bean: GoodsDetailResp) {
        mVB.tvTitle.text = bean.merchantsName
        mVB.ivAvatar.loadAvatar(bean.merchantsLogo.url)
        mVB.tvGoodName.text = bean.name

        if (bean.detail.isNullOrEmpty()) {
            mVB.tvDetail.gone()
        } else {
            mVB.tvDetail.visible()
        }

        if (bean.activityDetailDto != null) {
            mVB.tvActivityRule.visible()
            SpanUtils.with(mVB.tvActivityRule)
                .append(getString(R.string.goods_rule_activity_rule))
                .setUnderline()
                .create()
        } else {
            mVB.tvActivityRule.gone()
        }
        // Sets the plain price with the default unit; auction status handling later replaces it
        // with the start, highest or final price.
        setPriceView(bean.priceStr)

        // banner view
        if (bean.mainPicList.isNotEmpty()) {
            mBannerAdapter.updateData(mVB.root.context, bean.mainPicList)
        }

        handleStatusAndTips(mVB, bean)

        // 点赞 收藏 按钮
        mVB.ivLike.isSelected = bean.likeIf
        mVB.ivCollect.isSelected = bean.favoriteIf
        // A count of zero or less shows a fixed word instead of a number; likes, comments and
        // favorites each use their own word.
        mVB.tvLikeNum.text = if (bean.likes > 0) bean.likes.toString() else "点赞"
        mVB.tvCommentNum.text = if (bean.comments > 0) bean.comments.toString() else "评论"
        mVB.tvCollectNum.text = if (bean.favorites > 0) bean.favorites.toString() else "收藏"

        // 底部 购买按钮
        setConfirmBtnStyle(mVB.tvConfirm, bean)
    }


    /**
     * Writes the main price as a bold "¥" at 15 dp, a 4-px gap and the bold price. A non-empty
     * startPrice adds a formatted start-price line; otherwise that line is cleared and hidden. For
     * example, an auction with bids calls this with the highest price, the "highest" unit and the
     * start price, so both lines appear.
     */
    internal fun setPriceView(
        mainPrice: String,
        mainPriceUnit: String = getString(R.string.goods_price_unit),
        startPrice: String = ""
    ) {
        mVB.tvGoodsPriceUnit.text = mainPriceUnit
        mVB.tvGoodsPrice.text = SpanUtils.with(mVB.tvGoodsPrice)
            .append("¥").setBold().setFontSize(15, true)
            .appendSpace(4)
            .append(mainPrice).setBold()
            .create()

        if (startPrice.isNotEmpty()) {
            mVB.tvGoodsPriceStart.text =
                String.format(getString(R.string.goods_detail_status_txt_auction_start_price), startPrice)
            mVB.tvGoodsPriceStart.visible()
        } else {
            mVB.tvGoodsPriceStart.text = ""
            mVB.tvGoodsPriceStart.gone()
        }
    }

    /**
     * 购买按钮 样式
     */
    internal fun setConfirmBtnStyle(view: AppCompatTextView, bean: GoodsDetailResp, tipsTxt: String = "") {
        // Goods count as the user's own when the goods userId equals the logged-in user id from
        // SpManager.
        val isMine = bean.userId == SpManager.userId()
        //true为可点击,false不可点击
        view.isEnabled = (bean.isEnableConfirm() || tipsTxt.isNotEmpty()) && !isMine || bean.activityDetailDto == null
        // The auction tips line is hidden first and shown again only by the deposit branch below
        // when tipsTxt is non-empty.
        mVB.tvAuctionTips.gone()

        // bgColor holds a color resource that is applied as the text color at the end; bgResId is
        // the background drawable.
        var bgColor: Int//文字颜色
        var bgResId: Int//背景样式
        var str: String //文字内容

        // Every branch assigns all three values, so the setters at the end always have a color, a
        // background and a text to apply.
        when (bean.activityDetailDto?.type) {
            0 -> {
                val spikesDetail = bean.activityDetailDto!!.spikesDetail/*限时抢*/
                when (spikesDetail.status) {
                    0 -> {
                        bgColor = R.color.color_54ffffff
                        bgResId = R.drawable.shape_solid_876235_12dp_33
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_spikes_await)
                    }

                    1 -> {
                        // A running spike sale with no stock keeps the in-progress text but
                        // switches to the grey look.
                        if (bean.activityDetailDto!!.isNotInventory()) {
                            bgColor = R.color.color_54ffffff
                            bgResId = R.drawable.shape_solid_999999_12dp_33
                        } else {
                            bgColor = R.color.color_E9D4BC
                            bgResId = R.drawable.shape_solid_876235_12
                        }
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_spikes_ing)
                    }

                    else -> {
                        bgColor = R.color.color_54ffffff
                        bgResId = R.drawable.shape_solid_999999_12dp_33
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_ended)
                    }
                }
            }

            1 -> {/*分时发售*/
                // The ended or out-of-stock case is checked first, so the waiting and buy looks
                // apply only while stock remains and the sale is not over.
                if (bean.activityDetailDto!!.timedDetail.isEnded() || bean.activityDetailDto!!.isNotInventory()) {
                    bgColor = R.color.color_54ffffff
                    bgResId = R.drawable.shape_solid_999999_12dp_33
                    str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_ended_empty)
                } else {
                    if (bean.activityDetailDto!!.timedDetail.isWait()) {
                        bgColor = R.color.color_54ffffff
                        bgResId = R.drawable.shape_solid_876235_12dp_33
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_await)
                    } else {
                        bgColor = R.color.color_E9D4BC
                        bgResId = R.drawable.shape_solid_876235_12
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_buy)
                    }
                }
            }

            2 -> {/*荷兰拍*/
                // Only a running dutch auction gets the active look; ended and waiting both use
                // grey and differ only in text.
                if (bean.activityDetailDto!!.dutchDetail.isIng()) {
                    bgColor = R.color.color_E9D4BC
                    bgResId = R.drawable.shape_solid_876235_12
                    str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_buy)
                } else {
                    bgColor = R.color.color_54ffffff
                    bgResId = R.drawable.shape_solid_999999_12dp_33
                    if (bean.activityDetailDto!!.dutchDetail.isEnded()) {
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_ended)
                    } else {
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_await)
                    }
                }
            }

            3 -> {/*竞拍*/
                val activityDetailBean = bean.activityDetailDto!!
                // needSecurityDeposit decides the branch below. Preview and auctioning get their
                // own looks only when no deposit is needed. A needed deposit, or any state that is
                // neither preview nor auctioning, falls to the last branch.
                val needSecurityDeposit = activityDetailBean.auctionDetail.needSecurityDeposit
                if (activityDetailBean.auctionDetail.isEnded()) {
                    bgColor = R.color.color_54ffffff
                    bgResId = R.drawable.shape_solid_999999_12dp_33
                    str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_ended)
                } else {
                    if (activityDetailBean.auctionDetail.isPreShow() && !needSecurityDeposit) {
                        bgColor = R.color.color_54ffffff
                        bgResId = R.drawable.shape_solid_876235_12dp_33
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_await)
                    } else if (activityDetailBean.auctionDetail.isAuctioning() && !needSecurityDeposit) {
                        bgColor = R.color.color_E9D4BC
                        bgResId = R.drawable.shape_solid_876235_12
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_ing)
                    } else {//needSecurityDeposit = true
                        bgColor = R.color.white
                        bgResId = R.drawable.shape_solid_876235_12
                        str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_yet_deposit_data)
                        // The deposit text is always formatted into the tips line, but that line
                        // becomes visible only when a tip amount was given; handleStatusAndTips
                        // passes none, and queryAuctionDepositData passes one when a deposit is
                        // required.
                        mVB.tvAuctionTips.text = String.format(getString(R.string.goods_price_unit_mate), tipsTxt)
                        if (tipsTxt.isNotEmpty()) {
                            mVB.tvAuctionTips.visible()
                        }
                    }
                }
            }

            else -> {
                bgColor = R.color.color_E9D4BC
                bgResId = R.drawable.shape_solid_876235_12
                str = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_buy)
            }
        }

        // The user's own activity goods keep the text chosen above and only get the grey
        // background; the button was already disabled by the enabled rule.
        if (isMine && bean.activityDetailDto != null) {
            bgResId = R.drawable.shape_solid_999999_12dp_33
        }

        // 活动不存在 但是商品已下架
        if (bean.activityDetailDto == null && !bean.onlineStatusIf) {
            view.isEnabled = false
            bgColor = R.color.color_54ffffff
            bgResId = R.drawable.shape_solid_999999_12dp_33
            str = getString(R.string.goods_detail_confirm_btn_txt_offline)
        }

        view.text = str
        view.setTextColor(ColorUtils.getColor(bgColor))
        view.setBackgroundResource(bgResId)
    }

    /**
     * 限时购,定时定价,竞拍  构建对应的状态view,并设置对应的点击按钮更多价格 | 活动规则
     */
    private fun handleStatusAndTips(binding: FragmentItemGoodsDetailBinding, bean: GoodsDetailResp) {
        binding.tvRuleWithTips.gone()
        binding.layoutRuleWithMore.gone()
        binding.layoutStatusContainer.apply {
            visibility = if (bean.activityDetailDto != null) View.VISIBLE else View.GONE
            removeAllViews()
        }
        if (bean.activityDetailDto == null) {
            return
        }

        when (bean.activityDetailDto?.type) {
            0 -> {/*限时抢*/
                // The spike countdown is started before the layout is built; it only logs and
                // reloads the page when it reaches zero.
                countdownSpikesRefresh(bean.activityDetailDto!!.spikesDetail)
                setStatusAndTipsSpikesView(binding, bean.activityDetailDto!!)
            }

            1 -> {/*分时发售*/
                // The timed price is polled only while the sale has not ended; the layout itself
                // is built in both cases.
                if (bean.activityDetailDto!!.timedDetail.isEnded().not()) {
                    loopTimedDetail(bean)
                }
                setStatusAndTipsTimedView(binding, bean.activityDetailDto!!.timedDetail)
            }

            2 -> {/*荷兰拍*/
                setStatusAndTipsDutchView(binding, bean)
            }

            3 -> {/*竞拍*/
                // An ended auction builds its view right away and queries the bid count once. A
                // running or preview auction waits for the deposit query, whose callback builds
                // the status view and starts periodic bid-count polling.
                mJobLoopBidCount?.cancel()
                if (bean.activityDetailDto!!.auctionDetail.isEnded()) {
                    //竞拍结束 只查询一次出价次数
                    mVB.tvAuctionTips.gone()
                    setStatusAndTipsAuctionView(binding, bean)
                    loopBidCount(bean.goodsId, bean.activityDetailDto!!.activityId, true)
                    return
                }
                queryAuctionDepositData(bean, bean.activityDetailDto!!)
            }
        }

    }

    /**
     * With isOnce the request runs a single time and the periodic job is left alone, as happens
     * after a bid. Otherwise the previous job is replaced by one that requests at once and then
     * every 5 s until it is cancelled.
     */
    internal fun loopBidCount(goodsId: Int, activityId: Int, isOnce: Boolean = false) {
        if (isOnce) {
            loopBidCountTask(goodsId, activityId, isOnce)
        } else {
            mJobLoopBidCount?.cancel()
            mJobLoopBidCount = lifecycleScope.launch {
                loopBidCountTask(goodsId, activityId, isOnce)
                while (isActive) {
                    delay(5_000)
                    loopBidCountTask(goodsId, activityId, isOnce)
                }
            }
        }
    }

    /**
     * The callback only logs the returned count.
     */
    private fun loopBidCountTask(goodsId: Int, activityId: Int, isOnce: Boolean) {
        mViewModel.getAuctionEnableBidCount(
            req = GoodsAuctionDataReq(goodsId, activityId),
            callback = { bidCount ->
                LogUtils.d("loopBidCount: isOnce=$isOnce, bidCount=$bidCount")
            }
        )
    }


    /**
     * 荷兰拍获取倒计时数组
     */
    private fun countdownDutchDetailRefresh(bean: GoodsDetailResp) {
        // Splits the remaining dutch time into whole days and a remainder, then runs a one-second
        // CountDownTimer over the remainder only, so the day prefix stays fixed for the whole run.
        if (bean.activityDetailDto == null) return

        val dutchDetail = bean.activityDetailDto!!.dutchDetail
        val textColor = ColorUtils.getColor(R.color.color_AE8551)
        val backgroundDrawable = ResourceUtils.getDrawable(R.drawable.shape_solid_e9d4bc_4)
        val dayValue = getString(R.string.goods_detail_status_txt_dutch_time_ing_day)

        // Maps seconds to whole days, only for one to four days. The ranges share their end points
        // and the first match wins, so 172800 s gives 1. Anything under 86400 or over 345600 gives
        // -1, and then no day is removed.
        fun getDay(countdownSecond: Long): Int {
            val day: Int
            when (countdownSecond) {
                in 86400L..172800L -> day = 1
                in 172800L..259200L -> day = 2
                in 259200L..345600L -> day = 3
                else -> day = -1
            }
            return day
        }

        val day: Int = getDay(dutchDetail.countdownSecond)
        LogUtils.d("countdownDutchDetailRefresh: day=$day")
        mCountDownTimerByDutch?.cancel()

        val countdownSecond = dutchDetail.countdownSecond
        var countdownSecondWithoutDay: Long
        // Example: 100000 s gives day 1, so the timer runs 100000 - 86400 = 13600 s and the first
        // tick shows "1 day  03 : 46 : 40". For 30000 s the day is -1, so all 30000 s are counted.
        if (day > 0) {
            countdownSecondWithoutDay = countdownSecond - 86400L * day
        } else {
            countdownSecondWithoutDay = countdownSecond
        }

        // When the timer ends, only the dutch detail is fetched again instead of the whole page;
        // its callback rebuilds the dutch layout, which starts a new countdown if the auction has
        // not ended.
        mCountDownTimerByDutch = object : CountDownTimer(countdownSecondWithoutDay * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateDutchCountDownView(
                    this@GoodsDetailItemFragment, day, dayValue, backgroundDrawable, textColor, " : ",
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                refreshDutchDetailTask(bean)
            }
        }.apply { start() }
    }

    /**
     * Copies status, future price, start and end times and countdown into the existing
     * dutchDetail, so the cached goods detail stays the same object. It then rebuilds the dutch
     * status view from it, which needs activityDetailDto to be non-null.
     */
    internal fun refreshDutchDetailTask(
        goodsDetail: GoodsDetailResp,
    ) {
        mViewModel.getDutchDetail(goodsDetail.activityDetailDto!!.activityId, callback = { dutchDetail ->
            goodsDetail.activityDetailDto!!.dutchDetail.apply {
                newStatus = dutchDetail.newStatus; futurePrice = dutchDetail.futurePrice
                startTime = dutchDetail.startTime; endTime = dutchDetail.endTime; countdownSecond = dutchDetail.countdownSecond
            }
            mVB.layoutStatusContainer.removeAllViews()
            setStatusAndTipsDutchView(mVB, goodsDetail)
        })
    }

    /**
     * Locks on the fragment instance while it builds the text. It does nothing when no dutch
     * layout exists. It writes "N day" (only when day > 0), the three time parts on badge spans
     * joined by " : ", and a trailing label; SpanUtils.create() puts the text into tvTime itself.
     */
    @Synchronized
    private fun updateDutchCountDownView(
        fragment: GoodsDetailItemFragment,
        day: Int,
        dayValue: String,
        backgroundDrawable: Drawable,
        textColor: Int,
        dot: String,
        countdownSecondWithoutDay: Long
    ) {
        fragment.mStatusDutchBinding?.tvTime?.let { tvTime ->
            val time = getCountDownArrayString(countdownSecondWithoutDay)
            Log.d("AppTag", "countdownDutchDetailRefresh: 倒计时=${countdownSecondWithoutDay}, time=${time.contentToString()}")

            val lastIndex = time.lastIndex
            val spannable = SpanUtils.with(tvTime)
            if (day > 0)
                spannable.append(String.format(dayValue, day)).append("  ")

            time.forEachIndexed { index, s ->
                spannable.append(s.trim()).setSpans(CustomBackgroundSpan(backgroundDrawable, textColor, getDp(3f)))
                if (index != lastIndex) {
                    spannable.append(dot)
                }
            }
            spannable.append("  ")
            spannable.append(fragment.getString(R.string.goods_detail_status_txt_dutch_time_ing))
            spannable.create()
        }
    }

    /**
     * Replaces any previous timed poll with one that requests at once and then every 5 s. It needs
     * an activity, because each request uses its activityId.
     */
    private fun loopTimedDetail(bean: GoodsDetailResp) {
        if (bean.activityDetailDto == null) return
        mJobLoopTimedDetail?.cancel()
        mJobLoopTimedDetail = lifecycleScope.launch {
            loopTimedDetailTask(bean)
            while (isActive) {
                delay(5_000)
                loopTimedDetailTask(bean)
            }
        }
    }

    /**
     * Each response rewrites the price rows of the timed layout currently shown. When the sale has
     * ended, the job cancels itself and the page is reloaded; that reload starts polling again
     * only if the new detail is not ended.
     */
    private fun loopTimedDetailTask(
        goodsDetail: GoodsDetailResp
    ) {
        mViewModel.getSplitTimeDetail(goodsDetail.activityDetailDto!!.activityId, callback = { timedDetail ->
            mStatusTimedBinding?.let { statusTimedBinding ->
                statusTimedBinding.tvPrice.text = SpanUtils.with(statusTimedBinding.tvPrice)
                    .append(getString(R.string.goods_timed_online_price)).append(getString(R.string.goods_auction_dialog_price_unit))
                    .append(timedDetail.priceStr)
                    .setFontSize(21, true).create()
                statusTimedBinding.tvPriceNextValue.text = timedDetail.priceNextStr
            }
            if (timedDetail.isEnded()) {
                mJobLoopTimedDetail?.cancel()
                refreshPageData()
            }
        })
    }

    /**
     * 秒杀活动 倒计时，结束后刷新页面
     */
    private fun countdownSpikesRefresh(spikesDetail: SpikesDetail) {
        if (spikesDetail.isEnded()) {
            return
        }

        val countdownSpikesTagByStart = "秒杀开始倒计时"
        val countdownSpikesTagByEnd = "秒杀结束倒计时"
        // The tag is only used in the log line of each tick.
        val countdownTag = when (spikesDetail.status) {
            0 -> {
                countdownSpikesTagByStart
            }

            1 -> {
                countdownSpikesTagByEnd
            }

            else -> {
                "unknown"
            }
        }

        var countdownSpikesBySecondSeconds = spikesDetail.countdownSecond

        mCountDownJobBySpikes?.cancel()
        mCountDownJobBySpikes = lifecycleScope.launch {
            while (isActive && countdownSpikesBySecondSeconds > 0) {
                LogUtils.d("$countdownTag: $countdownSpikesBySecondSeconds")
                delay(1_000)
                countdownSpikesBySecondSeconds--
            }
            if (isActive) {
                refreshPageData()
            }
        }
    }


    /**
     * 荷兰拍
     */
    internal fun setStatusAndTipsDutchView(binding: FragmentItemGoodsDetailBinding, bean: GoodsDetailResp) {
        val activityDetailBean = bean.activityDetailDto!!
        val dutchDetail = activityDetailBean.dutchDetail
        binding.tvRuleWithMore.text = getString(R.string.goods_rule_more_price_action)
        setMoreTipsView(dutchDetail.ruleDesc)


        binding.tvNationalPrice.visible()
        binding.tvNationalPriceValue.visible()
        binding.tvFuturePrice.visible()


        binding.tvNationalPrice.text = SpanUtils.with(binding.tvNationalPrice)
            .append(getString(R.string.goods_detail_status_txt_dutch_national_price))
            .setStrikethrough()
            .create()

        binding.tvNationalPriceValue.text = SpanUtils.with(binding.tvNationalPriceValue)
            .append("￥" + dutchDetail.nationalPriceStr)
            .setStrikethrough()
            .create()

        binding.tvFuturePrice.text = SpanUtils.with(binding.tvFuturePrice)
            .append(
                getString(
                    if (activityDetailBean.dutchDetail.isEnded()) {
                        R.string.goods_detail_status_txt_dutch_final_price
                    } else {
                        R.string.goods_detail_status_txt_dutch_future_price
                    }
                )
            )
            .append("￥" + dutchDetail.futurePriceStr)
            .setBold()
            .create()

        val statusDutchBinding = LayoutGoodsStatusDutchBinding.inflate(layoutInflater, binding.layoutStatusContainer, true)
        // The status text is ended, once or more, chosen by the dutchDetail state helpers in that
        // order.
        statusDutchBinding.tvStatus.text = if (dutchDetail.isEnded()) {
            getString(R.string.goods_detail_status_txt_dutch_ended)
        } else {
            if (dutchDetail.isOnce()) {
                getString(R.string.goods_detail_status_txt_dutch_once)
            } else {
                getString(R.string.goods_detail_status_txt_dutch_more)
            }
        }

        // A waiting auction shows its start time here, but the countdown started below overwrites
        // tvTime from its first tick on.
        if (dutchDetail.isWait()) {
            statusDutchBinding.tvTime.text = String.format(
                getString(R.string.goods_detail_status_txt_dutch_time_wait),
                dutchDetail.startTime
            )
        }

        if (dutchDetail.isEnded()) {
            statusDutchBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_F0E2D2))
            statusDutchBinding.tvStatus.setBackgroundResource(R.color.color_CEC0B0)
            statusDutchBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_999999))
            statusDutchBinding.tvTime.setBackgroundResource(R.color.color_E2E2E2)
            statusDutchBinding.tvTime.text = String.format(
                getString(R.string.goods_detail_status_txt_dutch_time_end),
                dutchDetail.endTime
            )
        } else {
            statusDutchBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_E9D4BC))
            statusDutchBinding.tvStatus.setBackgroundResource(R.color.color_4b3422)
            statusDutchBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_E9D4BC))
            statusDutchBinding.tvTime.setBackgroundResource(R.color.color_876235)
        }

        // Stored before the countdown starts, because updateDutchCountDownView reads this field
        // and skips its work while it is null.
        mStatusDutchBinding = statusDutchBinding

        // The countdown runs for every state except ended, including waiting.
        if (!bean.activityDetailDto!!.dutchDetail.isEnded()) {
            /*更新倒计时*/
            countdownDutchDetailRefresh(bean)
        }
    }


    /**
     * 竞拍
     */
    internal fun setStatusAndTipsAuctionView(binding: FragmentItemGoodsDetailBinding, bean: GoodsDetailResp) {
        val activityDetailBean = bean.activityDetailDto!!
        val auctionDetail = activityDetailBean.auctionDetail
        mGoodsAuctionMaxPrice = auctionDetail.startPrice
        // A preview shows a marquee tip (a deposit variant when a deposit is needed) and the start
        // price. Any other state switches the rule button to bid history and begins max-price
        // polling, which runs once for an ended auction.
        if (auctionDetail.isPreShow()) {
            if (auctionDetail.needSecurityDeposit) {
                setTipsView(getString(R.string.goods_rule_auction_preview_need_deposit_tips))
            } else {
                setTipsView(getString(R.string.goods_rule_auction_preview_tips))
            }
            setPriceView(
                auctionDetail.startPriceStr,
                getString(R.string.goods_price_unit_start)
            )
        } else {
            binding.tvRuleWithMore.text = getString(R.string.goods_rule_more_bid_history)

            /*轮询 最高竞拍价*/
            loopQueryAuctionMaxPrice(bean.goodsId, bean.activityDetailDto!!.activityId, auctionDetail)
        }

        val statusAuctionBinding =
            LayoutGoodsStatusAuctionBinding.inflate(layoutInflater, binding.layoutStatusContainer, true)
        // Status 0 and 1 run the shared auction countdown, and its ticks replace any preset tvTime
        // text. Status 2 shows the end time. For any other value the inflated layout keeps its
        // defaults.
        when (auctionDetail.status) {
            0 -> {
                statusAuctionBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_202D3C))
                statusAuctionBinding.tvTime.setBackgroundResource(R.color.color_1AAE8551)
                statusAuctionBinding.tvStatus.setBackgroundResource(R.color.color_876235)
                statusAuctionBinding.tvStatus.text = getString(R.string.goods_detail_status_txt_auction_await)
                statusAuctionBinding.tvTime.text =
                    String.format(getString(R.string.goods_detail_status_txt_auction_await_time), auctionDetail.startTime)
                setAuctionCountdownView(statusAuctionBinding.tvTime, auctionDetail)
            }

            1 -> {
                statusAuctionBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_E9D4BC))
                statusAuctionBinding.tvTime.setBackgroundResource(R.color.color_AE8551)
                statusAuctionBinding.tvStatus.setBackgroundResource(R.color.color_37261B)
                statusAuctionBinding.tvStatus.text = getString(R.string.goods_detail_status_txt_auction_ing)
                setAuctionCountdownView(statusAuctionBinding.tvTime, auctionDetail)
            }

            2 -> {
                statusAuctionBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_999999))
                statusAuctionBinding.tvTime.setBackgroundResource(R.color.color_E2E2E2)
                statusAuctionBinding.tvStatus.setBackgroundResource(R.color.color_999999)
                statusAuctionBinding.tvStatus.text = getString(R.string.goods_detail_status_txt_auction_ended)
                statusAuctionBinding.tvTime.text =
                    String.format(getString(R.string.goods_detail_status_txt_auction_ended_time), auctionDetail.endTime)
            }
        }
    }

    /**
     * One timer serves both the waiting and the running states; the old one is cancelled first,
     * and when the time runs out the whole page is reloaded.
     */
    private fun setAuctionCountdownView(tvTime: TextView, auctionDetail: AuctionDetail) {
        val textColor = ColorUtils.getColor(R.color.color_AE8551)
        val backgroundDrawable = ResourceUtils.getDrawable(R.drawable.shape_solid_e9d4bc_4)
        val dayValue = getString(R.string.goods_detail_status_txt_auction_ing_time)

        mCountDownTimerByAuction?.cancel()
        mCountDownTimerByAuction = object : CountDownTimer(auctionDetail.countdownSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateAuctionCountDownView(
                    this@GoodsDetailItemFragment, tvTime, dayValue, backgroundDrawable, textColor, " : ",
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                refreshPageData()
            }
        }.apply { start() }
    }

    /**
     * Unlike the dutch view there is no day split, so the hours can go past 24: 90000 s shows as
     * "25 : 00 : 00" after the fixed label. It locks on the fragment instance, and
     * SpanUtils.create() writes the text into the given tvTime.
     */
    @Synchronized
    private fun updateAuctionCountDownView(
        fragment: GoodsDetailItemFragment,
        tvTime: TextView,
        dayValue: String,
        backgroundDrawable: Drawable,
        textColor: Int,
        dot: String,
        countdownSecondWithoutDay: Long
    ) {
        (fragment.getCountDownArrayString(countdownSecondWithoutDay)).run {
            Log.d("AppTag", "setAuctionCountdownView: 倒计时=${countdownSecondWithoutDay}, time=${this}")

            val lastIndex = lastIndex
            val spannable = SpanUtils.with(tvTime).append(dayValue)
                .append("  ")
            forEachIndexed { index, s ->
                spannable.append(s.trim()).setSpans(CustomBackgroundSpan(backgroundDrawable, textColor, getDp(3f)))
                if (index != lastIndex) {
                    spannable.append(dot)
                }
            }
            spannable.create()
        }
    }


    /**
     * 分时发售
     */
    private fun setStatusAndTipsTimedView(binding: FragmentItemGoodsDetailBinding, timedDetail: TimedDetail) {
        binding.tvRuleWithMore.text = getString(R.string.goods_rule_more_price_action)
        if (timedDetail.isEnded()) {
            binding.tvShareBtn.gone()
            setMoreTipsView(getString(R.string.goods_rule_timed_ended_more_tips))
        } else {
            binding.tvShareBtn.visible()
            setMoreTipsView(getString(R.string.goods_rule_timed_more_tips))
        }

        val statusTimedBinding = LayoutGoodsStatusTimedBinding.inflate(layoutInflater, binding.layoutStatusContainer, true)
        statusTimedBinding.tvUserCount.text = SpanUtils.with(statusTimedBinding.tvUserCount)
            .append(getString(R.string.goods_timed_online_users)).append("0").setFontSize(21, true).create()
        statusTimedBinding.tvPrice.text = SpanUtils.with(statusTimedBinding.tvPrice)
            .append(getString(R.string.goods_timed_online_price)).append(getString(R.string.goods_auction_dialog_price_unit))
            .append(timedDetail.priceStr)
            .setFontSize(21, true).create()
        statusTimedBinding.tvPriceNextValue.text = timedDetail.priceNextStr
        mStatusTimedBinding = statusTimedBinding
    }

    /**
     * 秒杀活动
     */
    private fun setStatusAndTipsSpikesView(binding: FragmentItemGoodsDetailBinding, bean: ActivityDetailBean) {
        // Uses the marquee tips row, which hides the more-tips row, to show the purchase limit.
        setTipsView(String.format(getString(R.string.goods_rule_spikes_tips), bean.spikesDetail.limitNum.toString()))

        val statusSpikesBinding = LayoutGoodsStatusSpikesBinding.inflate(layoutInflater, binding.layoutStatusContainer, true)
        when (bean.spikesDetail.status) {
            0 -> {
                statusSpikesBinding.tvStatus.setBackgroundResource(R.color.color_876235)
                statusSpikesBinding.tvStatus.text = getString(R.string.goods_detail_status_txt_spikes_await)
                statusSpikesBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_202D3C))
                statusSpikesBinding.tvTime.setBackgroundResource(R.color.color_1AAE8551)

                val b = bean.inventory.toString()
                val timeValue = String.format(
                    getString(R.string.goods_detail_status_txt_spikes_await_time),
                    bean.spikesDetail.startTime,
                    b,
                )
                // lastIndexOf highlights the last occurrence of the inventory digits. This relies
                // on the inventory being the last place those digits appear in the formatted text,
                // after the start time.
                statusSpikesBinding.tvTime.text = SpannableString(timeValue).apply {
                    setSpan(
                        CustomBackgroundSpan(
                            ResourceUtils.getDrawable(R.drawable.shape_solid_876235_4),
                            ColorUtils.getColor(R.color.white),
                            getDp(3f)
                        ),
                        timeValue.lastIndexOf(b),
                        timeValue.lastIndexOf(b) + b.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

            1 -> {
                statusSpikesBinding.tvStatus.setBackgroundResource(R.color.color_37261B)
                statusSpikesBinding.tvStatus.text = getString(R.string.goods_detail_status_txt_spikes_ing)
                statusSpikesBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_E9D4BC))
                statusSpikesBinding.tvTime.setBackgroundResource(R.color.color_AE8551)

                val b = bean.inventory.toString()
                val timeValue = String.format(getString(R.string.goods_detail_status_txt_spikes_ing_time), b)
                statusSpikesBinding.tvTime.text = SpannableString(timeValue).apply {
                    setSpan(
                        CustomBackgroundSpan(
                            ResourceUtils.getDrawable(R.drawable.shape_solid_e9d4bc_4),
                            ColorUtils.getColor(R.color.color_AE8551),
                            getDp(3f)
                        ),
                        timeValue.lastIndexOf(b),
                        timeValue.lastIndexOf(b) + b.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

            // An ended spike sale shows the end time in grey; for any status other than 0, 1 and 2
            // the layout keeps its defaults.
            2 -> {
                statusSpikesBinding.tvStatus.setBackgroundResource(R.color.color_999999)
                statusSpikesBinding.tvStatus.text = StringUtils.getString(R.string.goods_detail_status_txt_spikes_ended)
                statusSpikesBinding.tvTime.text =
                    String.format(
                        StringUtils.getString(R.string.goods_detail_status_txt_spikes_ended_time),
                        bean.spikesDetail.endTime
                    )
                statusSpikesBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_999999))
                statusSpikesBinding.tvTime.setBackgroundResource(R.color.color_E2E2E2)
            }
        }
    }

    /**
     * The marquee tips row and the more-tips row are mutually exclusive. Selection and focus make
     * the single-line text scroll, and focus is requested in post() so that it happens after
     * layout.
     */
    private fun setTipsView(content: String) {
        mVB.layoutRuleWithMore.gone()

        mVB.tvRuleWithTips.run {
            visible()
            text = content
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            post {
                requestFocus()//布局完成后再获取焦点，使跑马灯滚动
            }
        }
    }

    /**
     * Shows the row that has the more button and hides the marquee row; it takes a CharSequence so
     * that callers can pass styled text.
     */
    private fun setMoreTipsView(content: CharSequence) {
        mVB.tvRuleWithTips.gone()

        mVB.layoutRuleWithMore.visible()
        mVB.tvRuleWithMoreTips.text = content
    }

    /**
     * The callback builds the auction status view, starts periodic bid-count polling and styles
     * the button a second time. The deposit amount is passed as the tip text only when
     * needSecurityDeposit is set, which is what makes the tips line appear.
     */
    private fun queryAuctionDepositData(bean: GoodsDetailResp, activityDetailBean: ActivityDetailBean) {
        mViewModel.queryUserAuctionDepositData(
            GoodsAuctionDataReq(bean.goodsId, activityDetailBean.activityId),
            callback = {
                setStatusAndTipsAuctionView(mVB, bean)
                loopBidCount(bean.goodsId, activityDetailBean.activityId)
                setConfirmBtnStyle(
                    mVB.tvConfirm,
                    bean,
                    if (activityDetailBean.auctionDetail.needSecurityDeposit) activityDetailBean.auctionDetail.securityDepositAmount else ""
                )
            }
        )
    }

    /**
     * 轮询 最高竞拍价
     */
    private fun loopQueryAuctionMaxPrice(goodsId: Int, activityId: Int, auctionDetail: AuctionDetail, isOnce: Boolean = false) {
        if (auctionDetail.isEnded() || isOnce) {
            if (auctionDetail.isEnded()) mJobLoopAuctionMaxPrice?.cancel()
            loopQueryAuctionMaxPriceTask(goodsId, activityId, auctionDetail)
        } else {
            mJobLoopAuctionMaxPrice?.cancel()
            mJobLoopAuctionMaxPrice = lifecycleScope.launch {
                loopQueryAuctionMaxPriceTask(goodsId, activityId, auctionDetail)
                while (isActive) {
                    delay(5_000)
                    loopQueryAuctionMaxPriceTask(goodsId, activityId, auctionDetail)
                }
            }
        }
    }

    /**
     * The max price is stored before the views are updated, so a bid dialog opened right
     * afterwards starts from the latest price.
     */
    private fun loopQueryAuctionMaxPriceTask(goodsId: Int, activityId: Int, auctionDetail: AuctionDetail) {
        mViewModel.queryAuctionMaxPrice(
            GoodsAuctionDataReq(goodsId, activityId),
            callback = { maxPriceResp ->
                mGoodsAuctionMaxPrice = maxPriceResp.maxPrice
                updateAuctionTipsAndPrice(auctionDetail, maxPriceResp)
            }
        )
    }

    /**
     * Handles only status 1 (running) and status 2 (ended); other statuses leave the price and
     * tips unchanged. A maxPrice of exactly 0.0 is treated as no bid so far.
     */
    internal fun updateAuctionTipsAndPrice(auctionDetail: AuctionDetail, maxPriceResp: GoodsAuctionMaxPriceResp) {
        when (auctionDetail.status) {
            1 -> {
                if (maxPriceResp.maxPrice == 0.0) {
                    setMoreTipsView(getString(R.string.goods_rule_auction_ing_more_tips))
                    setPriceView(auctionDetail.startPriceStr, getString(R.string.goods_price_unit_start))
                } else {
                    val maxPriceTxt = String.format(
                        getString(R.string.goods_rule_auction_ing_has_more_tips),
                        maxPriceResp.maxPriceStr,
                        maxPriceResp.userName
                    )
                    // The badge span covers characters 0 to 2 of the formatted text, so it
                    // highlights the first two characters whatever they are.
                    setMoreTipsView(SpannableString(maxPriceTxt).apply {
                        setSpan(
                            CustomBackgroundSpan(
                                ResourceUtils.getDrawable(R.drawable.shape_solid_876235_4),
                                ColorUtils.getColor(R.color.white),
                                getDp(3f)
                            ),
                            0,
                            2,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    })
                    // While bidding, the highest bid becomes the main price and the start price
                    // moves to the secondary line.
                    setPriceView(
                        maxPriceResp.maxPriceStr,
                        getString(R.string.goods_price_unit_highest),
                        auctionDetail.startPriceStr
                    )
                }
            }

            2 -> {
                // The final price is written first; when there were no bids, the second
                // setPriceView below replaces it with the start price and the method returns.
                setPriceView(maxPriceResp.maxPriceStr, getString(R.string.goods_price_unit_final))
                if (maxPriceResp.maxPrice == 0.0) {
                    setMoreTipsView(getString(R.string.goods_rule_auction_ing_more_tips))
                    setPriceView(auctionDetail.startPriceStr, getString(R.string.goods_price_unit_start))
                    return
                }
                val maxPriceTxt = String.format(
                    getString(R.string.goods_rule_auction_ended_more_tips),
                    maxPriceResp.userName, maxPriceResp.maxPriceStr
                )
                setMoreTipsView(SpannableString(maxPriceTxt).apply {
                    val userNameTxt = maxPriceResp.userName
                    // indexOf finds the first occurrence, so if the user name also appears earlier
                    // in the text, the color goes there. A value that is not found gives -1.
                    val userNameTxtIndex = indexOf(userNameTxt)
                    setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.color_37261B)),
                        userNameTxtIndex,
                        userNameTxtIndex + userNameTxt.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    val maxPriceStr = maxPriceResp.maxPriceStr
                    val maxPriceTxtIndex = indexOf(maxPriceStr)
                    setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.color_37261B)),
                        maxPriceTxtIndex,
                        maxPriceTxtIndex + maxPriceStr.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                })
            }
        }
    }

    /**
     * Chooses cancel or add from the cached likeIf. The local state changes only when the callback
     * reports success, so a failed request leaves the icon and count as they were.
     */
    internal fun likeClick() {
        val goodsDetail = mGoodsDetail ?: return
        if (goodsDetail.likeIf) {
            mViewModel.cancelCommonLike(
                CommonLikeReqBody.normalGoods(goodsDetail.goodsId.toLong()),
                callback = { if (it) applyLikeState(goodsDetail, this, false) }
            )
        } else {
            mViewModel.addCommonLike(
                CommonLikeReqBody.normalGoods(goodsDetail.goodsId.toLong()),
                callback = { if (it) applyLikeState(goodsDetail, this, true) }
            )
        }
    }

    /**
     * Flips the flag and moves the count by one, never below 0. For example, 1 like cancelled
     * gives 0, and the label then shows the like text instead of a number.
     */
    private fun applyLikeState(goodsDetail: GoodsDetailResp, fragment: GoodsDetailItemFragment, likeIf: Boolean) {
        goodsDetail.likeIf = likeIf
        if (goodsDetail.likeIf) {
            goodsDetail.likes += 1
        } else {
            goodsDetail.likes = if (goodsDetail.likes > 0) goodsDetail.likes - 1 else 0
        }
        fragment.mVB.ivLike.isSelected = goodsDetail.likeIf
        fragment.mVB.tvLikeNum.text =
            if (goodsDetail.likes == 0) fragment.getString(R.string.goods_txt_click_like) else goodsDetail.likes.toString()
    }


    /**
     * Works the same way as likeClick, for favorites.
     */
    internal fun collectClick() {
        val goodsDetail = mGoodsDetail ?: return
        if (goodsDetail.favoriteIf) {
            mViewModel.cancelCommonFavorite(
                CommonFavoriteReqBody.normalGoods(goodsDetail.goodsId.toLong()),
                callback = { if (it) applyCollectState(goodsDetail, this, false) }
            )
        } else {
            mViewModel.addCommonFavorite(
                CommonFavoriteReqBody.normalGoods(goodsDetail.goodsId.toLong()),
                callback = { if (it) applyCollectState(goodsDetail, this, true) }
            )
        }
    }

    /**
     * Same counting rule as applyLikeState: the favorite count moves by one, never below 0, and a
     * count of 0 shows the favorites text.
     */
    private fun applyCollectState(goodsDetail: GoodsDetailResp, fragment: GoodsDetailItemFragment, collectIf: Boolean) {
        goodsDetail.favoriteIf = collectIf
        if (goodsDetail.favoriteIf) {
            goodsDetail.favorites += 1
        } else {
            goodsDetail.favorites = if (goodsDetail.favorites > 0) goodsDetail.favorites - 1 else 0
        }
        fragment.mVB.ivCollect.isSelected = goodsDetail.favoriteIf
        fragment.mVB.tvCollectNum.text =
            if (goodsDetail.favorites == 0) fragment.getString(R.string.goods_txt_favorites) else goodsDetail.favorites.toString()
    }

    //转发
    internal fun forwardClick(goodsDetail: GoodsDetailResp) {
        // Builds the share query from the ids. Example: goods 12 in activity 5 gives
        // "?type=goodShare&goodsId=12&activityId=5"; without an activity the activityId part is
        // left out.
        val activityId: Int? = goodsDetail.activityDetailDto?.activityId
        var params = "?type=goodShare&goodsId=${goodsDetail.goodsId}"
        if (activityId != null) {
            params += "&activityId=$activityId"
        }
        // The first main picture serves as the share image, with an empty string when there is
        // none; the share callback only logs the chosen share type.
        val shareDialog = ShareDialog(
            requireContext(),
            "SHARE_TYPE_SHARE",
            goodsDetail.goodsId.toString(),
            SpManager.userId(),
            goodsDetail.mainPicList.firstOrNull()?.url ?: "",
            goodsDetail.name,
            goodsDetail.detail,
            4,
            false,
            shareUrl = params,
            callback = { shareType ->
                LogUtils.d("forwardClick: goodsId=${goodsDetail.goodsId}, shareType=$shareType")
            }
        )
        shareDialog.show()
    }

    /**
     * Returns when no detail is loaded. The listener is attached only when the dialog is first
     * created, so it keeps the bean from that first call and loads comments by that bean's goods
     * id.
     */
    internal fun showCommentDialog(isHotComment: Boolean = false) {
        val bean = mGoodsDetail ?: return
        // The elvis operator runs this block only while no dialog exists, so the dialog and its
        // listener are set up once per fragment.
        mCommentDialog ?: apply {
            mCommentDialog = DialogBottomSheetCommentByGoods(requireActivity(), isHotComment) { aRouterJumpUserHome(it) }
            mCommentDialog?.videoDialogListener = (object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onDismiss(type: Int) {}
                override fun onScroll(start: Float, current: Float, max: Float) {}
                override fun onScrollCancel() {}
                override fun onFans() {
                    commentViewModel.friends(1, callback = { mCommentDialog?.setFriend(it.content) })
                }

                override fun onUploadImage(postFeed: PostFeed, uploadType: String, localMedia: LocalMedia) {
                    commentViewModel.getOSSVoucher(postFeed, callback = {
                        mCommentDialog?.upload(it, uploadType, localMedia)
                    })
                }

                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commentType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (CommentListBean) -> Unit
                ) {
                    commentViewModel.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize, callback)
                }

                override fun onGetQueryByPostId(
                    postId: String, pageNum: String, pageSize: String, commentType: String,
                    callback: (List<FirstContent>) -> Unit
                ) {
                    commentViewModel.getQueryByPostId(bean.goodsId.toString(), pageNum, pageSize, commentType, 4, callback)
                }

                override fun onPostUserComment(
                    postUserComment: PostUserComment,
                    callback: (FirstContent) -> Int
                ) {
                    // After a successful post the cached comment count goes up by one and the
                    // label shows the number right away.
                    commentViewModel.postUserComment(postUserComment, callback = { firstContent ->
                        callback(firstContent)
                        mGoodsDetail?.let { detail ->
                            detail.comments += 1
                            mVB.tvCommentNum.text = detail.comments.toString()
                        }
                    })
                }

                override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                    commentViewModel.likeComment(commentId, likeIf, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    // This count is taken from the current detail and is decremented in the delete
                    // callback.
                    commentViewModel.delComment(commentId) {
                        callback()
                        mGoodsDetail?.let { detail ->
                            detail.comments = (detail.comments - 1).coerceAtLeast(0)
                            mVB.tvCommentNum.text = if (detail.comments == 0) getString(R.string.goods_txt_comment) else detail.comments.toString()
                        }
                    }
                }
            })
        }

        // Built from the current detail on every call, so the reused dialog always gets the latest
        // counts and flags.
        val commentInfo = GoodsCommentInfo(
            userId = bean.userId,
            name = bean.name,
            goodsId = bean.goodsId,
            deliveryTimeTxt = bean.deliveryTimeTxt,
            merchantsName = bean.merchantsName,
            merchantsLogo = bean.merchantsLogo.url,
            merchantsId = bean.merchantsId,
            likes = bean.likes,
            comments = bean.comments,
            favorites = bean.favorites,
            likeIf = bean.likeIf,
            favoriteIf = bean.favoriteIf,
            postTopContentBean = mPostTopContentBean
        )
        mCommentDialog?.show(commentInfo)
    }

    internal fun confirmBtnClick(bean: GoodsDetailResp) {
        // The user's own activity goods do nothing. Goods without an activity go on even when they
        // are the user's own.
        if (bean.activityDetailDto == null || bean.userId != SpManager.userId()) { //非活动商品 或 不是自己的商品
            if (bean.activityDetailDto != null && bean.activityDetailDto!!.isAuctionType()) {//竞拍
                // For an auction, real-name verification comes first, then the deposit. Only a
                // running auction without a deposit asks for the service fee: no remaining bids
                // and not free opens the fee payment, otherwise the bid dialog opens. In any other
                // auction state the tap does nothing.
                if (!SpManager.isRealNameAuth()) {
                    RealNameAuthDialog.show()
                } else {
                    if (bean.activityDetailDto!!.auctionDetail.needSecurityDeposit) {
                        showPayDialog(
                            bean,
                            0.0,
                            true,
                            bean.activityDetailDto!!.auctionDetail.securityDepositAmount
                        )
                    } else {
                        if (bean.activityDetailDto!!.auctionDetail.isAuctioning()) {
                            //只有进行中的 才需要请求接口查询出价次数
                            mViewModel.queryAuctionServiceFee(
                                GoodsAuctionBidServiceInfoReq(activityId = bean.activityDetailDto!!.activityId)
                            ) {
                                if (it.remainNum <= 0 && !it.isFree()) {
                                    showPayDialog(bean, it.auctionServiceFeeAmount)
                                } else {
                                    showBidDialog(bean, bean.activityDetailDto!!.auctionDetail, it)
                                }
                            }
                        }
                    }
                }
            } else {
                // An out-of-stock spike sale shows a toast instead of opening the order sheet;
                // every other case opens it with the optional activity id.
                if (bean.activityDetailDto != null && bean.activityDetailDto!!.isSpikesType() && bean.activityDetailDto!!.isNotInventory()) {
                    toastLight(getString(R.string.goods_spikes_not_inventory_tips))
                    return
                }
                HomeTraditionalCultureOrderFragment.show(
                    pageFragmentManager,
                    bean.goodsId,
                    bean.activityDetailDto?.activityId,
                    bean.merchantsId
                )
            }
        }
    }


    //出价提示
    private fun showBidDialog(
        goodsDetail: GoodsDetailResp,
        auctionDetail: AuctionDetail,
        bidServiceInfo: GoodsAuctionBidServiceInfoResp
    ) {
        // Bidding needs a known current price. A 0.0 value is replaced by the start price, so the
        // bid dialog computes its range from the start.
        if (mGoodsAuctionMaxPrice == null) {
            toastLight(getString(R.string.goods_auction_dialog_not_price_tips))
            return
        }

        if (mGoodsAuctionMaxPrice == 0.0) {
            mGoodsAuctionMaxPrice = auctionDetail.startPrice
        }

        // The dialog's listeners lead back here: recharge opens the fee payment, finishing reloads
        // the page, and a bid refresh runs a single bid-count query and a single max-price query
        // while the periodic jobs keep going.
        mAuctionBidDialog = BottomDialogGoodsAuctionBind().apply {
            mOnAuctionRechargeBidListener = {
                showPayDialog(goodsDetail, bidServiceInfo.auctionServiceFeeAmount)
            }

            mOnAuctionFinishedListener = {
                refreshPageData()
            }

            mOnAuctionBidRefreshListener = {
                loopBidCount(goodsDetail.goodsId, goodsDetail.activityDetailDto?.activityId ?: 0, isOnce = true)
                loopQueryAuctionMaxPrice(goodsDetail.goodsId, goodsDetail.activityDetailDto?.activityId ?: 0, auctionDetail, true)
            }

            // Needs at least one SKU and a non-null activity, since first() and !! are applied to
            // them here.
            show(
                pageFragmentManager, bundleOf(
                    "goods_auction_bid_bean"
                            to AuctionBidParams(
                        skuId = goodsDetail.goodsSkuDTOList.first().skuId,
                        goodsId = goodsDetail.goodsId,
                        activityId = goodsDetail.activityDetailDto!!.activityId,
                        countdownSecond = auctionDetail.countdownSecond,
                        currentMaxPrice = mGoodsAuctionMaxPrice!!,
                        isFree = bidServiceInfo.isFree(),
                        remainNum = bidServiceInfo.remainNum,
                        auctionServiceFeeRemainNumTip = bidServiceInfo.auctionServiceFeeRemainNumTip
                    )
                )
            )
        }
    }

    //启动支付窗口
    private fun showPayDialog(
        goodsDetail: GoodsDetailResp,
        bidServiceFeeAmount: Double,
        isSecurityDeposit: Boolean = false,
        securityDepositAmount: String = ""
    ) {
        // The same payment sheet serves both the deposit (isSecurityDeposit true, fee 0.0) and the
        // bid service fee; its callback reloads the page so the button and status show the new
        // state.
        HomeTraditionalCultureAuctionDepositFragment({
            L.e("tabList--->>>GoodsDetailsActivity---callback")
            refreshPageData()
        }).show(
            pageFragmentManager, bundleOf(
                "goods_auction_pay_bean" to AuctionDepositAndBidParams(
                    skuId = goodsDetail.goodsSkuDTOList.first().skuId,
                    goodsId = goodsDetail.goodsId,
                    activityId = goodsDetail.activityDetailDto!!.activityId,
                    bidServiceFree = bidServiceFeeAmount,
                    securityDepositAmount = securityDepositAmount,
                    isSecurityDeposit = isSecurityDeposit
                )
            )
        )
    }

    /**
     * Each activity type 0 to 3 maps to one fixed rule page; any other type gives an empty string.
     */
    private fun getGoodsRuleUrl(activityDetailBean: ActivityDetailBean): String {
        return when (activityDetailBean.type) {
            0 -> "https://common.shop.example/rules/rule_secKill.html"
            1 -> "https://common.shop.example/rules/rule_timed.html"
            2 -> "https://common.shop.example/rules/rule_dutch.html"
            3 -> "https://common.shop.example/rules/rule_auction.html"
            else -> ""
        }
    }

    private fun getGoodsChartUrl(goodsId: Int, activityDetailBean: ActivityDetailBean): String {
        // activityType is 1 for timed sales and 2 for everything else. For example, goods 12 in
        // timed activity 5 ends with "goodsId=12&activityId=5&activityType=1".
        return "${RouteUrl.WEBVIEW.shareUrlHost}/#/goodChart?goodsId=$goodsId&activityId=${activityDetailBean.activityId}&activityType=${if (activityDetailBean.isTimedType()) 1 else 2}"
    }


    /**
     * 秒转化成时分秒
     *
     * @param countdownSecond
     * @return
     */
    private fun getCountDownArrayString(countdownSecond: Long): Array<String> {
        // Whole hours, then minutes and seconds from the remainder. Example: 3725 s gives 1 h,
        // remainder 125, then 2 min and 5 s, so the result is ["01", "02", "05"].
        val hour = countdownSecond / 3600
        val remainder = countdownSecond % 3600
        val min = remainder / 60
        val second = remainder % 60

        // %02d pads to at least two digits but never cuts any off, so 125 hours stays "125".
        val h = String.format(Locale.getDefault(), "%02d", hour)
        val m = String.format(Locale.getDefault(), "%02d", min)
        val s = String.format(Locale.getDefault(), "%02d", second)
        return arrayOf(h, m, s)

    }
}
