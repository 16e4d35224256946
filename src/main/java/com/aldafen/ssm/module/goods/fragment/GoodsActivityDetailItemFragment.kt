/*
 * Renders one goods page of an activity detail screen and handles its actions. initRequestData
 * asks GoodsViewModel for the detail. The observer stores the result in mGoodsDetail and calls
 * updateView, which fills the header, price, banner and counters, builds a status block for
 * activity type 0 to 3 (spikes, timed, Dutch, auction) and styles the confirm button. Countdown
 * timers and 5-second polling jobs then refresh those blocks or reload the page. Each starter
 * replaces the previous job or timer, and onDestroy cancels them all. Clicks read mGoodsDetail and
 * open share, comment, buy, bid or pay dialogs, whose callbacks either patch mGoodsDetail in place
 * or call refreshPageData.
 */
package com.aldafen.ssm.module.goods.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.common.bean.CommonForwardReqBody
import com.aldafen.ssm.common.bean.CommonLikeReqBody
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.ktx.singleClickLoginIntercept
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetCommentByGoods
import com.aldafen.ssm.common.ui.comment.dialog.GoodsCommentInfo
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.span.CustomBackgroundSpan
import com.aldafen.ssm.common.ui.toast.toastLight
import com.aldafen.ssm.common.web.WebIntent
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsBannerAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentItemGoodsDetailBinding
import com.aldafen.ssm.module.goods.databinding.GoodsLayoutGoodsStatusAuctionBinding
import com.aldafen.ssm.module.goods.databinding.GoodsLayoutGoodsStatusDutchBinding
import com.aldafen.ssm.module.goods.databinding.GoodsLayoutGoodsStatusSpikesBinding
import com.aldafen.ssm.module.goods.databinding.GoodsLayoutGoodsStatusTimedBinding
import com.aldafen.ssm.module.goods.dialog.AuctionBidParams
import com.aldafen.ssm.module.goods.dialog.AuctionBidRecordDialog
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsAuctionBind
import com.aldafen.ssm.module.goods.dialog.RuleDetailDialog
import com.aldafen.ssm.module.goods.net.bean.ActivityDetailBean
import com.aldafen.ssm.module.goods.net.bean.AuctionDetail
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoReq
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionBidServiceInfoResp
import com.aldafen.ssm.module.goods.net.bean.GoodsAuctionMaxPriceResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailBtoBean
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.SpikesDetail
import com.aldafen.ssm.module.goods.net.bean.TimedDetail
import com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel
import com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * One goods page. mVB is set in initView and mGoodsDetail is set by the detail observer; nearly
 * every other member reads one or both of them. Each job or timer field holds at most one running
 * countdown or poll, and a new one always cancels the old one before it starts.
 */
@AndroidEntryPoint
class GoodsActivityDetailItemFragment :
    Hilt_GoodsActivityDetailItemFragment<GoodsFragmentItemGoodsDetailBinding, GoodsViewModel>(),
    GoodsDetailPage {
    /**
     * The goods and activity ids passed by the host under the "goods_detail_bean" key, read once
     * on first use. When the argument is missing this is null, and initRequestData then sends no
     * request.
     */
    private val mGoodsParams by lazy {
        arguments?.getParcelable<GoodsDetailSimpleData>("goods_detail_bean")
    }

    override var mPosition = 0
    /**
     * The same binding the base class passes as the receiver of initView, kept so that helpers
     * outside that receiver scope can reach views. It is lateinit, so any view update that runs
     * before initView throws.
     */
    internal lateinit var mVB: GoodsFragmentItemGoodsDetailBinding

    private val mBannerAdapter: GoodsBannerAdapter by lazy { GoodsBannerAdapter() }

    /**
     * The child fragment manager, so the buy, bid and pay dialogs belong to this page rather than
     * to the host activity.
     */
    internal val pageFragmentManager: FragmentManager
        get() = childFragmentManager

    /**
     * Jumps the banner without animation. A position at or beyond itemCount is ignored, and
     * nothing happens while the base binding is null.
     */
    override fun setImgBannerPos(pos: Int) {
        mBinding?.run {
            if (imgBanner.itemCount > pos) {
                imgBanner.setCurrentItemPost(pos, false)
            }
        }
    }

    /**
     * Builds the full-screen preview set from the loaded main pictures, keyed by the goods id and
     * kept in list order. For example, 3 pictures give a set of 3 ImageX entries. It returns null
     * before the first load and when the picture list is empty.
     */
    override fun getPreviewImageSet(): PreImageSet? {
        val goods = mGoodsDetail ?: return null
        val data = goods.mainPicList.map {
            ImageX(it.height, it.name, it.url, it.width)
        }.toMutableList()
        return if (data.isNotEmpty()) {
            PreImageSet(goods.goodsId.toString(), data)
        } else {
            null
        }
    }

    /**
     * This model is scoped to the page and serves the detail, polling and actions. sharedViewModel
     * is scoped to the host activity, so shop-detail and full-screen image requests reach code
     * outside this fragment. Comment traffic goes through a separate page-scoped model.
     */
    override val mViewModel: GoodsViewModel by viewModels()
    val sharedViewModel: GoodsSharedViewModel by activityViewModels()
    private val commentViewModel: GoodsCommentViewModel by viewModels()

    /**
     * The latest detail from the observer, null until the first response arrives. The like,
     * collect and comment callbacks change counters on this same object rather than reloading it.
     */
    internal var mGoodsDetail: GoodsDetailResp? = null

    override fun createVB(): GoodsFragmentItemGoodsDetailBinding {
        return GoodsFragmentItemGoodsDetailBinding.inflate(layoutInflater)
    }

    override fun GoodsFragmentItemGoodsDetailBinding.initView() {
        LogUtils.d("initView: mGoodsParams=$mGoodsParams")
        // Must be stored before anything else, because updateView and every later helper reach
        // views through mVB.
        mVB = this
        ivBack.singleClick {
            requireActivity().finish()
        }
        // Auto-loop is turned off. Tapping a banner image only asks the shared model to open that
        // position full-screen; this page does not open the viewer itself.
        mVB.imgBanner.apply {
            isAutoLoop(false)
            setStartPosition(1)
            setIndicator(CircleIndicator(this@initView.root.context))
            setAdapter(mBannerAdapter, false)
            setOnBannerListener { _, position, _ ->
                sharedViewModel.requestGoodsDetailImageFullScreen(position)
            }
        }
        initClick(mVB)
    }

    /**
     * Sends the first detail request from the arguments. activityId may be null for plain goods.
     */
    override fun initRequestData() {
        super.initRequestData()
        mGoodsParams?.run {
            mViewModel.getGoodsDetail(goodsId, activityId)
        }
    }

    /**
     * Reloads using the ids of the current detail, which redraws the whole page through the
     * observer and restarts whichever polling the status needs. It does nothing before the first
     * load. Countdown ends, the bid dialog's finish and the pay dialog's callback all come back
     * through here.
     */
    internal fun refreshPageData() {
        mGoodsDetail?.run {
            mViewModel.getGoodsDetail(goodsId, activityDetailDto?.activityId)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Null emissions are skipped. mGoodsDetail is stored before updateView because the click
        // handlers and async callbacks started during the redraw read it.
        mViewModel.goodsDetail.observe(this) {
            it ?: return@observe
            mGoodsDetail = it
            sharedViewModel.requestShopDetail(it.goodsId, it.merchantsId)
            updateView(it)
        }
    }

    /**
     * Jobs launched in lifecycleScope would end with the lifecycle anyway. CountDownTimer is not
     * tied to the lifecycle, so the two timers must be cancelled here or their ticks would keep
     * touching views after destroy.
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
     * Wires every click once, from initView. Handlers read mGoodsDetail at tap time, so taps
     * before the first load do nothing.
     */
    private fun initClick(binding: GoodsFragmentItemGoodsDetailBinding) {
        //页面跳转到商家店铺
        fun gotoMerchantsHomePage() {
            // Shared by the avatar, the title and both customer-service views. It needs a loaded
            // detail to supply the merchant id.
            mGoodsDetail?.run {
                ARouter.getInstance().build("/module_goods/MerchantsHomeActivity")
                    .withString("key_merchants_id", merchantsId).navigation()
            }
        }
        binding.apply {
            ivAvatar.singleClick {
                gotoMerchantsHomePage()
            }
            tvTitle.singleClick {
                gotoMerchantsHomePage()
            }
            // Forward and share run the same code and open the same share dialog.
            tvForward.singleClickLoginIntercept {
                mGoodsDetail?.run {
                    forwardClick(this)
                }
            }
            tvShareBtn.singleClickLoginIntercept {
                mGoodsDetail?.run {
                    forwardClick(this)
                }
            }
            tvDetail.singleClick {
                mGoodsDetail?.run {
                    L.e("tabList--->>>GoodsDetailsActivity-->>>RuleDetailDialog")
                    showRuleDetail(childFragmentManager)
                }
            }

            // One view serves two jobs. The status builders set its text to the bid-history label
            // (auction, once past preview) or to the price-trend label (Dutch and timed). The
            // click compares the current text with those two strings to pick an action, and any
            // other text does nothing.
            tvRuleWithMore.singleClick {
                tvRuleWithMore.run {
                    when {
                        text == getString(R.string.goods_rule_more_bid_history) -> {
                            //浏览竞拍记录
                            mGoodsDetail?.run {
                                AuctionBidRecordDialog(goodsId, activityDetailDto?.activityId ?: 0)
                                    .show(childFragmentManager)
                            }
                        }

                        text == getString(R.string.goods_rule_more_price_action) -> {
                            ///浏览价格走势
                            mGoodsDetail?.run {
                                // The price chart needs the activity id and type, so goods without
                                // an activity skip it.
                                val activityDetail = activityDetailDto ?: return@run
                                val chartUrl = getGoodsChartUrl(goodsId, activityDetail)
                                // 跳转到自定义webView
                                this@GoodsActivityDetailItemFragment.activity?.let {
                                    WebIntent.start(
                                        it,
                                        it.resources.getString(R.string.main_module_menu_mine_share_price_history),
                                        chartUrl,
                                        ""
                                    )
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            // The link is shown only for goods with an activity. The page address comes from
            // getGoodsRuleUrl by activity type, and it is an empty string for unknown types.
            tvActivityRule.singleClick {
                mGoodsDetail?.run {
                    activityDetailDto?.run {
                        //跳转到活动规则页-webview
                        val ruleUrl = getGoodsRuleUrl(this)
                        // 跳转到自定义webView
                        this@GoodsActivityDetailItemFragment.activity?.let {
                            WebIntent.start(
                                it,
                                it.resources.getString(R.string.goods_rule_activity_rule),
                                ruleUrl,
                                ""
                            )
                        }
                    }
                }
            }
            //点赞
            ivLike.singleClickLoginIntercept(noDuplication = true) {
                // Like and collect pass noDuplication. Each count label forwards its tap to the
                // matching icon through performClick, so both views share one handler.
                likeClick()
            }
            tvLikeNum.singleClickLoginIntercept(noDuplication = true) {
                ivLike.performClick()
            }
            //评论
            ivComment.singleClickLoginIntercept {
                showCommentDialog()
            }
            tvCommentNum.singleClickLoginIntercept {
                ivComment.performClick()
            }
            //收藏
            ivCollect.singleClickLoginIntercept(noDuplication = true) {
                collectClick()
            }
            tvCollectNum.singleClickLoginIntercept(noDuplication = true) {
                ivCollect.performClick()
            }
            //客服
            ivCustomer.singleClick {
                gotoMerchantsHomePage()
            }
            tvCustomer.singleClick {
                ivCustomer.performClick()
            }
            //购买（参与活动）
            tvConfirm.singleClickLoginIntercept(noDuplication = true) {
                // setConfirmBtnStyle already sets whether the button is enabled, but
                // confirmBtnClick checks own goods and spikes stock again on its own.
                mGoodsDetail?.run {
                    confirmBtnClick(this)
                }
            }
        }
    }

    /**
     * Redraws the page from one detail response in a fixed order: header, price, banner, status
     * block and tips, counters, then the confirm button. Callbacks started by handleStatusAndTips
     * may later overwrite the price view and the confirm button, so this pass only sets the
     * baseline.
     */
    private fun updateView(bean: GoodsDetailResp) {
        mVB.apply {
            // 设置店铺名称
            tvTitle.text = bean.merchantsName
            // 加载店铺头像
            ivAvatar.loadAvatar(bean.merchantsLogo.url)

            // 设置商品名称
            tvGoodName.text = bean.name
            // 显示商品详情
            if (!bean.detail.isNullOrEmpty()) {
                // The detail link is shown only when the detail text is non-empty, because the
                // rule dialog it opens shows that text.
                tvDetail.visible()
            } else {
                tvDetail.gone()
            }
            bean.run {
                // The underlined rule link exists only for activity goods, matching the click
                // handler's activityDetailDto check.
                if (activityDetailDto != null) {
                    tvActivityRule.visible()
                    SpanUtils.with(tvActivityRule)
                        .append(getString(R.string.goods_rule_activity_rule))
                        .setUnderline().create()
                } else {
                    tvActivityRule.gone()
                }
            }

            bean.run {
                // Default price with the plain unit and no start price. The auction path replaces
                // it asynchronously.
                setPriceView(priceStr)
            }

            // 更新 Banner 数据
            if (bean.mainPicList.isNotEmpty()) {
                // An empty picture list sends nothing to the adapter, so the banner keeps whatever
                // it already showed.
                mBannerAdapter.updateData(mVB.root.context, bean.mainPicList)
            }

            //处理非普通状态下和规则提示
            handleStatusAndTips(mVB, bean)

            // 底部功能区
            ivLike.isSelected = bean.likeIf
            ivCollect.isSelected = bean.favoriteIf
            // 设置点赞、评论、收藏数
            tvLikeNum.text = if (bean.likes > 0) "${bean.likes}" else "点赞"
            // Each counter shows its number when it is above zero and a fixed label otherwise. For
            // example, comments = 0 shows the comment label and comments = 12 shows "12".
            tvCommentNum.text = if (bean.comments > 0) "${bean.comments}" else "评论"
            tvCollectNum.text = if (bean.favorites > 0) "${bean.favorites}" else "收藏"
            // 设置购买按钮
            tvConfirm.setConfirmBtnStyle(bean)
        }
    }

    /**
     * Draws the price as a bold ¥ sign, a 4-unit space and the bold amount, with the unit label in
     * its own view. The start-price line appears only for a non-empty startPrice. Otherwise it is
     * cleared and hidden, so a start price left over from an earlier auction state does not
     * linger.
     */
    internal fun setPriceView(mainPrice: String, mainPriceUnit: String = getString(R.string.goods_price_unit), startPrice: String = "") {
        mVB.apply {
            tvGoodsPriceUnit.text = mainPriceUnit
            tvGoodsPrice.text = SpanUtils.with(tvGoodsPrice)
                .append("¥").setBold().setFontSize(15, true).appendSpace(4)
                .append(mainPrice).setBold().create()
            if (startPrice.isNotEmpty()) {
                tvGoodsPriceStart.text = String.format(getString(R.string.goods_detail_status_txt_auction_start_price), startPrice)
                tvGoodsPriceStart.visible()
            } else {
                tvGoodsPriceStart.text = ""
                tvGoodsPriceStart.gone()
            }
        }
    }

    /**
     * Chooses only the confirm button's text colour and background tint. Whether the button is
     * enabled is set separately through isEnabled.
     */
    enum class ButtonState {
        READY,// 未开始
        ENABLE,// 可买或可参与
        DISABLE,// 已结束（禁用）
    }

    //设置购买按钮样式
    internal fun AppCompatTextView.setConfirmBtnStyle(bean: GoodsDetailResp, tipsTxt: String = "") {
        // tipsTxt carries the remaining bid count from loopBidCountTask; an empty string means no
        // count is known yet. Own goods are found by matching the seller id with the signed-in
        // user id.
        val selfBuy = (bean.userId == SpManager.userId())
        // True only for an auction activity whose auction has ended. It is false for plain goods
        // and for every other activity type.
        val auctionEnded = bean.activityDetailDto?.let { it.isAuctionType() && it.auctionDetail.isEnded() } == true
        //可确认或有提示文案且非自身商品时可点；普通商品始终可点
        isEnabled = ((bean.isEnableConfirm() || (tipsTxt.isNotEmpty() && !auctionEnded)) && (!selfBuy)) || bean.activityDetailDto == null
        var text = ""
        var buttonState: ButtonState

        // Hidden first on every restyle. Only the auction fallback branch below can show it again.
        mVB.tvAuctionTips.gone()

        buttonState = ButtonState.READY
        // Type codes unknown to this switch fall to the else branch and behave like plain goods.
        // The trailing ?: run block handles goods with no activity at all.
        bean.activityDetailDto?.apply {
            when (type) {
                // 秒杀
                0 -> {
                    when (spikesDetail.status) {
                        0 -> {
                            buttonState = ButtonState.READY
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_spikes_await)
                        }

                        1 -> {
                            // Ongoing spikes with no stock get disabled colours but keep the
                            // ongoing label.
                            buttonState = if (isNotInventory()) ButtonState.DISABLE else ButtonState.ENABLE
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_spikes_ing)
                        }

                        else -> {
                            buttonState = ButtonState.DISABLE
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_ended)
                        }
                    }
                }

                // 定时营销
                1 -> {
                    // Ended or out of stock is checked before waiting. A waiting timed sale with
                    // no stock is therefore disabled and shows the ended/empty label.
                    buttonState = when {
                        timedDetail.isEnded() || isNotInventory() -> ButtonState.DISABLE
                        timedDetail.isWait() -> ButtonState.READY
                        else -> ButtonState.ENABLE
                    }
                    text = StringUtils.getString(
                        when (buttonState) {
                            ButtonState.READY -> R.string.goods_detail_confirm_btn_txt_await
                            ButtonState.ENABLE -> R.string.goods_detail_confirm_btn_txt_buy
                            else -> R.string.goods_detail_confirm_btn_txt_ended_empty
                        }
                    )
                }

                // 荷兰拍
                2 -> {
                    // Only an ongoing Dutch auction is enabled. A disabled one shows the ended
                    // label once ended and the waiting label in every other case.
                    buttonState = when {
                        dutchDetail.isIng() -> ButtonState.ENABLE
                        else -> ButtonState.DISABLE
                    }
                    text = if (buttonState == ButtonState.ENABLE) {
                        StringUtils.getString(R.string.goods_detail_confirm_btn_txt_buy)
                    } else {
                        StringUtils.getString(
                            when {
                                dutchDetail.isEnded() -> R.string.goods_detail_confirm_btn_txt_ended

                                else -> R.string.goods_detail_confirm_btn_txt_await
                            }
                        )
                    }
                }

                // 竞拍
                3 -> {
                    // When a deposit is required, both preview and ongoing auctions skip their own
                    // branches and land in the else branch, which asks for the deposit.
                    val payDeposit = auctionDetail.needSecurityDeposit
                    when {
                        auctionDetail.isEnded() -> {
                            buttonState = ButtonState.DISABLE
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_ended)
                        }

                        (auctionDetail.isPreShow() && !payDeposit) -> {
                            buttonState = ButtonState.READY
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_await)
                        }

                        (auctionDetail.isAuctioning() && !payDeposit) -> {
                            buttonState = ButtonState.ENABLE
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_ing)
                        }

                        else -> {
                            // This branch is also reached for any auction status the branches
                            // above do not match. The tip line always gets tipsTxt through the
                            // format string, but it becomes visible only when tipsTxt is
                            // non-empty.
                            buttonState = ButtonState.ENABLE
                            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_auction_yet_deposit_data)
                            mVB.tvAuctionTips.text =
                                String.format(getString(R.string.goods_price_unit_mate), tipsTxt)
                            if (tipsTxt.isNotEmpty()) mVB.tvAuctionTips.visible()
                        }
                    }
                }

                else -> {
                    buttonState = ButtonState.ENABLE
                    text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_buy)
                }
            }
        } ?: run {
            buttonState = ButtonState.ENABLE
            text = StringUtils.getString(R.string.goods_detail_confirm_btn_txt_buy)
        }
        // Own activity goods keep the computed label but take the disabled colours; isEnabled is
        // already false for them from the rule above.
        if (selfBuy && bean.activityDetailDto != null) {
            buttonState = ButtonState.DISABLE
        }
        // Offline plain goods override everything computed so far: the button is disabled, gets
        // the disabled colours and shows the offline label.
        if (bean.activityDetailDto == null && (!bean.onlineStatusIf)) {
            isEnabled = false
            buttonState = ButtonState.DISABLE
            text = getString(R.string.goods_detail_confirm_btn_txt_offline)
        }
        // Both colours are theme attributes resolved against the button's own context each time
        // the style is applied.
        val textColor = if (buttonState == ButtonState.DISABLE) {
            R.attr.skin_text_goods_detail_buy_disable
        } else if (buttonState == ButtonState.READY) {
            R.attr.skin_text_goods_detail_buy_ready
        } else {
            R.attr.skin_text_goods_detail_buy_enable
        }
        val bgColor = if (buttonState == ButtonState.DISABLE) {
            R.attr.skin_bg_goods_detail_buy_disable
        } else if (buttonState == ButtonState.READY) {
            R.attr.skin_bg_goods_detail_buy_ready
        } else {
            R.attr.skin_bg_goods_detail_buy_enable
        }

        this.text = text
        setTextColor(ThemeKtx.getThemeColor(this.context, textColor))
        // The background is tinted rather than replaced, so the drawable's shape from the layout
        // stays.
        backgroundTintList = ColorStateList.valueOf(ThemeKtx.getThemeColor(this.context, bgColor))
    }

    /**
     * Each poll job field holds at most one loop. Every starter cancels the previous job before
     * launching, so the redraws caused by refreshPageData do not stack loops.
     */
    internal var mJobLoopBidCount: Job? = null
    internal var mJobLoopTimedDetail: Job? = null //定时刷新数据
    internal var mJobLoopAuctionMaxPrice: Job? = null //定时刷新数据
    /**
     * Resets both tip views and the status container, then builds the status block for the
     * activity type and starts the refresh that type needs. Plain goods return right after the
     * reset with the container hidden. Status codes not handled here leave the container visible
     * but empty.
     */
    private fun handleStatusAndTips(
        mVB: GoodsFragmentItemGoodsDetailBinding,
        it: GoodsDetailResp
    ) {
        mVB.tvRuleWithTips.gone()
        mVB.layoutRuleWithMore.gone()
        mVB.layoutStatusContainer.run {
            visibility = if (it.activityDetailDto != null) View.VISIBLE else View.GONE
            removeAllViews()
        }
        val activityDetail = it.activityDetailDto ?: return
        when (activityDetail.type) {
            // 秒杀
            0 -> {
                // Spikes: the countdown only reloads the page when it reaches zero; the status
                // view is drawn from the loaded data.
                countdownSpikesRefresh(activityDetail.spikesDetail)
                setStatusAndTipsSpikesView(mVB, activityDetail)
            }

            // 定时营销
            1 -> {
                // Timed sales are polled only while not ended. The status view is drawn at once
                // from the loaded data in both cases.
                if (!activityDetail.timedDetail.isEnded()) {
                    loopTimedDetail(it)
                }
                setStatusAndTipsTimedView(mVB, activityDetail.timedDetail)
            }

            // 荷兰拍
            2 -> {
                setStatusAndTipsDutchView(mVB, it)
            }

            // 竞拍
            3 -> {
                // Cancelled first because only the unended path restarts the bid-count poll, and
                // that happens later, in the deposit callback.
                mJobLoopBidCount?.cancel()
                if (activityDetail.auctionDetail.isEnded()) {
                    mVB.tvAuctionTips.gone()
                    setStatusAndTipsAuctionView(mVB, it)
                    // An ended auction gets one bid-count request, which restyles the button once,
                    // and no polling.
                    loopBidCount(it.goodsId, activityDetail.activityId, true)
                } else {
                    // Not ended: the status view is drawn only after the deposit query returns,
                    // and bid-count polling starts in the same callback.
                    queryAuctionDepositData(it, activityDetail)
                }
            }
        }
    }

    /**
     * With isOnce, the request is sent directly and any running poll is left alone; the bid dialog
     * uses this after a bid. Otherwise the running poll is replaced by one that requests now and
     * then every 5 seconds until cancelled.
     */
    internal fun loopBidCount(
        goodsId: Int,
        activityId: Int,
        isOnce: Boolean = false
    ) {
        if (isOnce) {
            loopBidCountTask(goodsId, activityId, isOnce)
        } else {
            mJobLoopBidCount?.cancel()
            mJobLoopBidCount = lifecycleScope.launch {
                loopBidCountTask(goodsId, activityId, isOnce)
                while (isActive) {
                    delay(5_000L)
                    loopBidCountTask(goodsId, activityId, isOnce)
                }
            }
        }
    }

    /**
     * Each result restyles the confirm button with the count as tipsTxt. For example, bidCount 3
     * gives "3", which can enable an unended auction button. A count of 0 still gives "0", which
     * is non-empty.
     */
    private fun loopBidCountTask(goodsId: Int, activityId: Int, isOnce: Boolean) {
        mViewModel.getAuctionEnableBidCount(
            GoodsAuctionDataReq(
                goodsId,
                activityId
            )
        ) { bidCount ->
            LogUtils.d("loopBidCount: isOnce=$isOnce, bidCount=$bidCount")
            mGoodsDetail?.let {
                mVB.tvConfirm.setConfirmBtnStyle(it, bidCount.toString())
            }
        }
    }


    /**
     * Holds at most one Dutch countdown. It is replaced on each redraw and cancelled in onDestroy.
     */
    internal var mCountDownTimerByDutch: CountDownTimer? = null
    /**
     * Counts down only the part of the remaining time below whole days and shows the whole days as
     * separate text. day is 1 for 86,400–172,800 s, 2 up to 259,200 s, 3 up to 345,600 s, and -1
     * otherwise, in which case the full time is counted. Example: 100,000 s gives day 1 and 13,600
     * s, shown as 03:46:40.
     */
    private fun countdownDutchDetailRefresh(bean: GoodsDetailResp) {
        val activityDetail = bean.activityDetailDto ?: return
        val dutchDetail = activityDetail.dutchDetail
        val restTimes = dutchDetail.countdownSecond

        // The colour, drawable and day format are resolved once here and reused on every tick. The
        // drawable is null when the fragment has no context.
        val color = getThemeColor(R.attr.skin_text_goods_detail_status_point)
        val background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.goods_bg_detail_point
            )
        }
        val pre = getString(R.string.goods_detail_status_txt_dutch_time_ing_day)
        // 剩余整天数单独显示，倒计时只显示不足一天的部分
        val day = when {
            ((restTimes in 86_400..172_800)) -> {
                1
            }

            ((restTimes in (172_801..259_200))) -> {
                2
            }

            ((restTimes in (259_201..345_600))) -> {
                3
            }

            else -> {
                -1
            }
        }
        LogUtils.d("countdownDutchDetailRefresh: day=$day")
        // Cancelled before the new timer is built, so a redraw never leaves two timers writing to
        // the same view.
        mCountDownTimerByDutch?.cancel()
        val futureTime = if (day > 0) {
            (restTimes - 86_400 * day)
        } else {
            restTimes
        }.times(1000)
        // Ticks every second. onTick receives the remaining milliseconds and passes them on as
        // whole seconds.
        val mCountDownTimer = object : CountDownTimer(futureTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownView(
                    this@GoodsActivityDetailItemFragment,
                    day,
                    pre,
                    background,
                    " : ",
                    color,
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                // When the countdown ends, the Dutch detail is fetched first and the page reload
                // follows from that callback.
                refreshDutchDetailTask(bean)
            }
        }
        mCountDownTimerByDutch = mCountDownTimer
        mCountDownTimer.start()
    }

    /**
     * Requires an activity on the bean (!!). refreshPageData runs only from the view model
     * callback, so the Dutch detail request always completes before the reload.
     */
    internal fun refreshDutchDetailTask(bean: GoodsDetailResp) {
        mViewModel.getDutchDetail(
            bean.activityDetailDto!!.activityId
        ) {
            refreshPageData()
        }
    }

    /**
     * Writes into the time view of the Dutch status layout that is currently inflated, and returns
     * if none has been inflated. Builds the optional day text plus two spaces, then HH : MM : SS
     * with each number on the point background, then two spaces and the trailing label.
     */
    @Synchronized
    internal fun updateCountDownView(
        fragment: GoodsActivityDetailItemFragment,
        day: Int,
        pre: String,
        background: Drawable?,
        divideSpace: String,
        color: Int,
        leftTime: Long
    ) {
        fragment.mStatusDutchBinding?.run {
            val tvTime = tvTime ?: return
            val time = fragment.getCountDownArrayString(leftTime)
            Log.d(
                "GoodsApp",
                "countdownDutchDetailRefresh: 倒计时=$leftTime, time=${time.contentToString()}"
            )
            val lastIndex = time.lastIndex
            val sb = SpanUtils.with(tvTime)
            // The day text is omitted when day is -1. In that case the hours field alone can
            // exceed 24; for example, 400,000 s shows 111 hours.
            if (day > 0) {
                sb.append(String.format(pre, day)).append("  ")
            }
            time.forEachIndexed { index, s ->
                background?.let {
                    sb.append(s.trim())
                        .setSpans(
                            CustomBackgroundSpan(
                                drawable = it,
                                spaceColor = color,
                                spaceDp = getDp(3f),
                            )
                        )
                }
                if (index != lastIndex) {
                    sb.append(divideSpace)
                }
            }
            sb.append("  ")
            // create() applies the built text to the view given to SpanUtils.with, so no separate
            // setText call is needed.
            sb.append(fragment.getString(R.string.goods_detail_status_txt_dutch_time_ing)).create()
        }
    }

    /**
     * Requires an activity. Replaces any running timed poll with one that fetches now and then
     * every 5 seconds until the job is cancelled or replaced.
     */
    private fun loopTimedDetail(
        bean: GoodsDetailResp
    ) {
        bean.activityDetailDto ?: return
        mJobLoopTimedDetail?.cancel()
        mJobLoopTimedDetail = lifecycleScope.launch {
            loopTimedDetailTask(bean)
            while (isActive) {
                delay(5_000L)
                loopTimedDetailTask(bean)
            }
        }
    }

    /**
     * Each response rebuilds the timed status layout from a new TimedDetail made of the price,
     * rule description, next price and new status. The share button and tip text therefore follow
     * the latest status.
     */
    private fun loopTimedDetailTask(bean: GoodsDetailResp) {
        mViewModel.getSplitTimeDetail(
            bean.activityDetailDto!!.activityId
        ) {
            setStatusAndTipsTimedView(mVB, TimedDetail(it.price, it.currRuleDesc, it.nextPrice, it.newStatus))
        }
    }

    internal var mCountDownJobBySpikes: Job? = null
    /**
     * Ended spikes need no countdown. Otherwise a coroutine counts countdownSecond down once per
     * second, logging with a label chosen by status, and then reloads the page so the status can
     * move on. A value of 0 or less skips the loop and reloads at once. Nothing on screen shows
     * this count.
     */
    private fun countdownSpikesRefresh(spikesDetail: SpikesDetail) {
        if (spikesDetail.isEnded()) return
        val debugTAG: String
        when (spikesDetail.status) {
            1 -> {
                debugTAG = "秒杀结束倒计时"
            }

            0 -> {
                debugTAG = "秒杀开始倒计时"
            }

            else -> {
                debugTAG = "unknown"
            }
        }
        var countSecond = spikesDetail.countdownSecond
        mCountDownJobBySpikes?.cancel()
        // Replacing the job means a redraw restarts the count from the new countdownSecond instead
        // of running two counts.
        mCountDownJobBySpikes = lifecycleScope.launch {
            while (isActive && countSecond > 0) {
                delay(1_000L)
                countSecond--
                LogUtils.d("$debugTAG: $countSecond")
            }
            refreshPageData()
        }
    }

    /**
     * Uses requireContext, which throws when the fragment is detached. Call it only while the page
     * is attached.
     */
    fun getThemeColor(attr: Int): Int {
        return ThemeKtx.getThemeColor(requireContext(), attr)
    }

    /**
     * Binding of the Dutch status layout currently in the container. The countdown writes through
     * this field, so ticks reach the latest inflated view.
     */
    private var mStatusDutchBinding: GoodsLayoutGoodsStatusDutchBinding? = null
    /**
     * Requires an activity (!!). Points the more-link at the price trend with the Dutch rule text,
     * strikes through the national price and shows the future or final price in bold. It then
     * inflates the status layout: the label depends on ended/once/more, and the colours and time
     * text depend on wait/ended/going.
     */
    internal fun setStatusAndTipsDutchView(
        mVB: GoodsFragmentItemGoodsDetailBinding,
        bean: GoodsDetailResp
    ) {
        val dutchDetail = bean.activityDetailDto!!.dutchDetail

        mVB.tvRuleWithMore.text = getString(R.string.goods_rule_more_price_action)
        setMoreTipsView(dutchDetail.ruleDesc)

        mVB.tvNationalPrice.visible()
        mVB.tvNationalPriceValue.visible()
        mVB.tvFuturePrice.visible()
        val preInfo = getString(R.string.goods_detail_status_txt_dutch_national_price)
        val endInfo = "￥" + dutchDetail.nationalPriceStr
        SpanUtils.with(mVB.tvNationalPrice).append(preInfo).setStrikethrough().create()
        SpanUtils.with(mVB.tvNationalPriceValue).append(endInfo).setStrikethrough().create()
        SpanUtils.with(mVB.tvFuturePrice)
            .append(getString(if (bean.activityDetailDto!!.dutchDetail.isEnded()) R.string.goods_detail_status_txt_dutch_final_price else R.string.goods_detail_status_txt_dutch_future_price))
            .append("￥" + dutchDetail.futurePriceStr).setBold().create()

        mStatusDutchBinding = mVB.layoutStatusContainer.run {
            removeAllViews()
            GoodsLayoutGoodsStatusDutchBinding.inflate(layoutInflater, this, true).apply {
                tvStatus.text = if (dutchDetail.isEnded()) {
                    getString(R.string.goods_detail_status_txt_dutch_ended)
                } else if (dutchDetail.isOnce()) {
                    getString(R.string.goods_detail_status_txt_dutch_once)
                } else {
                    getString(R.string.goods_detail_status_txt_dutch_more)
                }
                // Waiting and ended states write a fixed time text. In the ongoing state the time
                // view is left for the countdown ticks to fill.
                if (dutchDetail.isWait()) {
                    tvTime.text =
                        getString(R.string.goods_detail_status_txt_dutch_time_wait).format(
                            dutchDetail.startTime
                        )

                    tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_ready_status_dutch))
                    tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_ready_status_dutch))
                    tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_ready_time_dutch))
                    tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_ready_time_dutch))
                } else if (dutchDetail.isEnded()) {
                    tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_finish_status_dutch))
                    tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_finish_status_dutch))
                    tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_finish_time_dutch))
                    tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_finish_time_dutch))
                    tvTime.text =
                        getString(R.string.goods_detail_status_txt_dutch_time_end).format(
                            dutchDetail.endTime
                        )
                } else {
                    tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_going_status_dutch))
                    tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_going_status_dutch))
                    tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_going_time_dutch))
                    tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_going_time_dutch))
                }
            }
        }
        // An ended Dutch auction starts no countdown, so no timer reloads the page.
        if (!bean.activityDetailDto!!.dutchDetail.isEnded()) {
            countdownDutchDetailRefresh(bean)
        }
    }

    /**
     * Highest bid handed to the bid dialog. Each auction redraw seeds it with the start price, and
     * each max-price result replaces it. showBidDialog refuses to open while it is null and treats
     * 0.0 as no bid yet.
     */
    internal var mGoodsAuctionMaxPrice: Double? = null
    internal fun setStatusAndTipsAuctionView(
        mVB: GoodsFragmentItemGoodsDetailBinding,
        bean: GoodsDetailResp
    ) {
        val activityDetail = bean.activityDetailDto!!
        val auctionDetail = activityDetail.auctionDetail

        mGoodsAuctionMaxPrice = auctionDetail.startPrice

        // Preview only shows tips and the start price, and fetches no max price.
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
            // Past preview, the more-link opens the bid history and the max price is fetched. The
            // fetch repeats every 5 seconds unless the auction has ended.
            mVB.tvRuleWithMore.text = getString(R.string.goods_rule_more_bid_history)
            //初始化数据一次，后续只在竞拍中时才进行刷新
            loopQueryAuctionMaxPrice(
                bean.goodsId,
                activityDetail.activityId,
                auctionDetail
            )
        }
        mVB.layoutStatusContainer.run {
            removeAllViews()
            GoodsLayoutGoodsStatusAuctionBinding.inflate(layoutInflater, this, true).apply {
                // Status 0, 1 and 2 each set their own colours. Any other status leaves the
                // inflated layout's default look and no countdown.
                when (auctionDetail.status) {
                    // 未开始
                    0 -> {
                        tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_ready_status))
                        tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_ready_status))
                        tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_ready_time))
                        tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_ready_time))
                        tvStatus.text = getString(R.string.goods_detail_status_txt_auction_await)
                        tvTime.text =
                            getString(R.string.goods_detail_status_txt_auction_await_time).format(
                                auctionDetail.startTime
                            )
                        // Waiting and ongoing both count down from countdownSecond, and the ticks
                        // replace the start-time text set just above.
                        setAuctionCountdownView(tvTime, auctionDetail)
                    }

                    // 竞拍中
                    1 -> {
                        tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_going_status))
                        tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_going_status))
                        tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_going_time))
                        tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_going_time))
                        tvStatus.text = getString(R.string.goods_detail_status_txt_auction_ing)
                        setAuctionCountdownView(tvTime, auctionDetail)
                    }

                    // 已结束
                    2 -> {
                        tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_finish_status))
                        tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_finish_status))
                        tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_finish_time))
                        tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_finish_time))
                        tvStatus.text = getString(R.string.goods_detail_status_txt_auction_ended)
                        tvTime.text =
                            getString(R.string.goods_detail_status_txt_auction_ended_time).format(
                                auctionDetail.endTime
                            )
                    }
                }
            }
        }
    }

    /**
     * Holds at most one auction countdown; cancelled in onDestroy because CountDownTimer is not
     * lifecycle-bound.
     */
    private var mCountDownTimerByAuction: CountDownTimer? = null
    /**
     * Counts countdownSecond down and redraws prefix + HH : MM : SS into tvTime every second. When
     * it finishes it reloads the page, so the auction block is rebuilt for its next status.
     */
    private fun setAuctionCountdownView(tvTime: TextView, auctionDetail: AuctionDetail) {
        val color = getThemeColor(R.attr.skin_text_goods_detail_status_point)
        val background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.goods_bg_detail_point
            )
        }
        val preInfo = getString(R.string.goods_detail_status_txt_auction_ing_time)
        mCountDownTimerByAuction?.cancel()
        val futureTime = auctionDetail.countdownSecond.times(1000)
        val mCountDownTimer = object : CountDownTimer(futureTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateAuctionCountDownView(
                    this@GoodsActivityDetailItemFragment,
                    tvTime,
                    preInfo,
                    background,
                    " : ",
                    color,
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                refreshPageData()
            }
        }
        mCountDownTimerByAuction = mCountDownTimer
        mCountDownTimer.start()
    }

    /**
     * Same layout as the Dutch tick but with a fixed prefix first and no day part. A null drawable
     * again leaves only the separators.
     */
    @Synchronized
    private fun updateAuctionCountDownView(
        fragment: GoodsActivityDetailItemFragment,
        tvTime: TextView,
        pre: String,
        background: Drawable?,
        divideSpace: String,
        color: Int,
        leftTime: Long
    ) {
        val time = fragment.getCountDownArrayString(leftTime)
        Log.d(
            "GoodsApp",
            "setAuctionCountdownView: 倒计时=$leftTime, time=$time"
        )
        val lastIndex = time.lastIndex

        val sb = SpanUtils.with(tvTime).append(pre).append("  ")
        time.forEachIndexed { index, s ->
            background?.let {
                sb.append(s.trim()).setSpans(
                    CustomBackgroundSpan(
                        drawable = it,
                        spaceColor = color,
                        spaceDp = getDp(3f)
                    )
                )
            }
            if (index != lastIndex) {
                sb.append(divideSpace)
            }
        }
        sb.create()
    }

    /**
     * Binding of the timed status layout most recently inflated; each poll result replaces it.
     */
    internal var mStatusTimedBinding: GoodsLayoutGoodsStatusTimedBinding? = null
    /**
     * Rebuilds the timed block from one TimedDetail. It sets the more-link to the price trend,
     * hides the share button once ended, then shows the user-count line, the current price with
     * currency and the next price.
     */
    private fun setStatusAndTipsTimedView(
        mVB: GoodsFragmentItemGoodsDetailBinding,
        timedDetail: TimedDetail
    ) {
        mVB.tvRuleWithMore.text = getString(R.string.goods_rule_more_price_action)

        if (timedDetail.isEnded()) {
            mVB.tvShareBtn.gone()
            setMoreTipsView(getString(R.string.goods_rule_timed_ended_more_tips))
        } else {
            mVB.tvShareBtn.visible()
            setMoreTipsView(getString(R.string.goods_rule_timed_more_tips))
        }
        mStatusTimedBinding = mVB.layoutStatusContainer.run {
            removeAllViews()
            GoodsLayoutGoodsStatusTimedBinding.inflate(layoutInflater, this, true).also {
                SpanUtils.with(it.tvUserCount)
                    .append(getString(R.string.goods_timed_online_users))
                    .append("0").setFontSize(21, true).create()

                SpanUtils.with(it.tvPrice)
                    .append(getString(R.string.goods_timed_online_price))
                    .append(getString(R.string.goods_auction_dialog_price_unit))
                    .append(timedDetail.priceStr).setFontSize(21, true).create()
                it.tvPriceNextValue.text = timedDetail.priceNextStr
            }
        }
    }

    /**
     * Shows the purchase-limit tip, then a status layout for status 0 (waiting, with start time
     * and stock), 1 (ongoing, with stock) or 2 (ended, with end time).
     */
    private fun setStatusAndTipsSpikesView(
        mVB: GoodsFragmentItemGoodsDetailBinding,
        bean: ActivityDetailBean
    ) {
        setTipsView(
            getString(R.string.goods_rule_spikes_tips).format(
                bean.spikesDetail.limitNum.toString()
            )
        )

        mVB.layoutStatusContainer.run {
            removeAllViews()
            GoodsLayoutGoodsStatusSpikesBinding.inflate(layoutInflater, this, true).apply {
                when (bean.spikesDetail.status) {
                    // 未开始
                    0 -> {
                        tvStatus.text = StringUtils.getString(R.string.goods_detail_status_txt_spikes_await)
                        // The stock number must appear in the formatted text. lastIndexOf picks
                        // its final occurrence, so the same digits appearing earlier, for example
                        // in the start time, are not highlighted by mistake.
                        val inventory = bean.inventory.toString()
                        val temp = StringUtils.getString(R.string.goods_detail_status_txt_spikes_await_time)
                            .format(
                                bean.spikesDetail.startTime,
                                inventory
                            )
                        val spannableString = SpannableString(temp)
                        // Waiting loads its drawable through ResourceUtils and always sets the
                        // span. The ongoing branch below skips the span when the context drawable
                        // is null.
                        val drawable = ResourceUtils.getDrawable(R.drawable.goods_bg_detail_time_ready_point)
                        spannableString.setSpan(
                            CustomBackgroundSpan(
                                drawable = drawable,
                                spaceColor = getThemeColor(R.attr.skin_text_goods_detail_status_point_ready),
                                spaceDp = getDp(3f),
                            ),
                            temp.lastIndexOf(inventory),
                            temp.lastIndexOf(inventory) + inventory.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        tvTime.text = spannableString
                        tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_ready_status))
                        tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_ready_status))
                        tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_ready_time))
                        tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_ready_time))
                    }

                    // 秒杀中
                    1 -> {

                        tvStatus.text = StringUtils.getString(R.string.goods_detail_status_txt_spikes_ing)
                        tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_going_status))
                        tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_going_status))
                        tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_going_time))
                        tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_going_time))
                        val inventory = bean.inventory.toString()
                        val temp = StringUtils.getString(R.string.goods_detail_status_txt_spikes_ing_time)
                            .format(inventory)
                        val spannableString = SpannableString(temp)
                        val drawable = this@GoodsActivityDetailItemFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.goods_bg_detail_point
                            )
                        }
                        drawable?.let {
                            spannableString.setSpan(
                                CustomBackgroundSpan(
                                    drawable = it,
                                    spaceColor = getThemeColor(R.attr.skin_text_goods_detail_status_point),
                                    spaceDp = getDp(3f),
                                ),
                                temp.lastIndexOf(inventory),
                                temp.lastIndexOf(inventory) + inventory.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                        tvTime.text = spannableString
                    }

                    // 已结束
                    2 -> {
                        tvStatus.text = StringUtils.getString(R.string.goods_detail_status_txt_spikes_ended)
                        tvTime.text =
                            StringUtils.getString(R.string.goods_detail_status_txt_spikes_ended_time)
                                .format(
                                    bean.spikesDetail.endTime
                                )

                        tvStatus.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_finish_status))
                        tvStatus.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_finish_status))
                        tvTime.setTextColor(getThemeColor(R.attr.skin_text_goods_detail_finish_time))
                        tvTime.setBackgroundColor(getThemeColor(R.attr.skin_bg_goods_detail_finish_time))
                    }
                }
            }
        }
    }

    /**
     * Shows a single-line tip and hides the more-link row, which is the opposite of
     * setMoreTipsView. Focus is requested in a posted runnable so that it runs after the view is
     * laid out.
     */
    private fun setTipsView(txt: String) {
        val tvTips = mVB.tvRuleWithTips
        mVB.layoutRuleWithMore.gone()
        tvTips.run {
            visible()
            text = txt
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            post { requestFocus() }
        }
    }

    /**
     * Shows the more-link row with its text and hides the single-line tip, so only one of the two
     * is ever visible after either call.
     */
    private fun setMoreTipsView(txt: CharSequence) {
        mVB.tvRuleWithTips.gone()
        mVB.layoutRuleWithMore.visible()
        mVB.tvRuleWithMoreTips.text = txt
    }

    /**
     * Queries the user's deposit state first. Only its callback draws the auction status and
     * starts bid-count polling, so nothing auction-specific appears until the query returns.
     */
    private fun queryAuctionDepositData(
        bean: GoodsDetailResp,
        activityDetail: ActivityDetailBean
    ) {
        mViewModel.queryUserAuctionDepositData(
            GoodsAuctionDataReq(
                bean.goodsId,
                activityDetail.activityId
            )
        ) {
            setStatusAndTipsAuctionView(mVB, bean)
            loopBidCount(bean.goodsId, activityDetail.activityId)
        }
    }

    /**
     * Stores the returned max price for the bid dialog, then redraws the tips and price for the
     * auction status captured at load.
     */
    private fun loopQueryAuctionMaxPriceTask(
        goodsId: Int,
        activityId: Int,
        auctionDetail: AuctionDetail
    ) {
        mViewModel.queryAuctionMaxPrice(
            GoodsAuctionDataReq(
                goodsId,
                activityId
            )
        ) {
            mGoodsAuctionMaxPrice = it.maxPrice
            updateAuctionTipsAndPrice(auctionDetail, it)
        }
    }

    /**
     * Ended: cancels any poll and fetches once for the final price. isOnce: fetches once and
     * leaves a running poll alone. Otherwise the poll is replaced by a 5-second loop.
     * auctionDetail is captured, so its status stays as loaded until the next reload.
     */
    private fun loopQueryAuctionMaxPrice(
        goodsId: Int,
        activityId: Int,
        auctionDetail: AuctionDetail,
        isOnce: Boolean = false
    ) {
        if (auctionDetail.isEnded() || isOnce) {
            if (auctionDetail.isEnded()) mJobLoopAuctionMaxPrice?.cancel()
            loopQueryAuctionMaxPriceTask(goodsId, activityId, auctionDetail)
        } else {
            mJobLoopAuctionMaxPrice?.cancel()
            mJobLoopAuctionMaxPrice = lifecycleScope.launch {
                loopQueryAuctionMaxPriceTask(goodsId, activityId, auctionDetail)
                while (isActive) {
                    delay(5_000L)
                    loopQueryAuctionMaxPriceTask(goodsId, activityId, auctionDetail)
                }
            }
        }
    }

    /**
     * Redraws the tips and price for the current max bid, depending on the loaded auction status.
     * Statuses other than 1 and 2 change nothing here.
     */
    internal fun updateAuctionTipsAndPrice(
        auctionDetail: AuctionDetail,
        auctionPriceBean: GoodsAuctionMaxPriceResp
    ) {

        when (auctionDetail.status) {
            // 竞拍中
            1 -> {
                // A max price of 0.0 is read as no bid yet, so the start price and the no-bid tip
                // are shown.
                if (auctionPriceBean.maxPrice == 0.0) {
                    val format = getString(R.string.goods_rule_auction_ing_more_tips)
                    setMoreTipsView(format)
                    setPriceView(
                        auctionDetail.startPriceStr,
                        getString(R.string.goods_price_unit_start)
                    )
                } else {
                    val userName = auctionPriceBean.userName
                    val maxPriceStr = auctionPriceBean.maxPriceStr
                    val format = getString(R.string.goods_rule_auction_ing_has_more_tips)
                    val finalTxt = format.format(maxPriceStr, userName)
                    val spannableString = SpannableString(finalTxt)
                    val drawable = GradientDrawable().apply {
                        setColor(getThemeColor(R.attr.skin_bg_goods_detail_tips_point))
                        cornerRadius = requireContext().resources.getDimension(R.dimen.dp_4)
                    }
                    // The rounded background span covers characters 0–2 of the formatted tip.
                    spannableString.setSpan(
                        CustomBackgroundSpan(
                            drawable = drawable,
                            spaceColor = getThemeColor(R.attr.skin_text_goods_detail_tips_point),
                            spaceDp = getDp(3f),
                        ),
                        0,
                        2,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setMoreTipsView(spannableString)
                    setPriceView(
                        auctionPriceBean.maxPriceStr,
                        getString(R.string.goods_price_unit_highest),
                        auctionDetail.startPriceStr
                    )
                }
            }

            // 已结束
            2 -> {
                // The final price is drawn first. With no bids, the start price then replaces it.
                setPriceView(
                    auctionPriceBean.maxPriceStr,
                    getString(R.string.goods_price_unit_final)
                )
                if (auctionPriceBean.maxPrice == 0.0) {
                    val format = getString(R.string.goods_rule_auction_ing_more_tips)
                    setMoreTipsView(format)
                    setPriceView(
                        auctionDetail.startPriceStr,
                        getString(R.string.goods_price_unit_start)
                    )
                } else {
                    val userName = auctionPriceBean.userName
                    val maxPriceStr = auctionPriceBean.maxPriceStr
                    val format = getString(R.string.goods_rule_auction_ended_more_tips)
                        .format(userName, maxPriceStr)
                    val spannableString = SpannableString(format)
                    // Each highlight starts at the first occurrence of the user name or price in
                    // the formatted text.
                    val itemFirst = format.indexOf(userName)
                    spannableString.setSpan(
                        ForegroundColorSpan(getThemeColor(R.attr.skin_text_main)),
                        itemFirst,
                        itemFirst + userName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val itemSecond = format.indexOf(maxPriceStr)
                    spannableString.setSpan(
                        ForegroundColorSpan(getThemeColor(R.attr.skin_text_main)),
                        itemSecond,
                        itemSecond + maxPriceStr.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setMoreTipsView(spannableString)
                }
            }
        }
    }

    /**
     * Plain goods return without a request. The current likeIf chooses add or cancel, and the
     * result is applied locally only after the request succeeds.
     */
    internal fun likeClick() {
        mGoodsDetail?.run {
            val activityDetail = activityDetailDto ?: return@run
            val goodsActivity = CommonLikeReqBody.goodsActivity(
                goodsId.toLong(),
                activityDetail.activityId.toLong()
            )
            if (likeIf) {
                mViewModel.cancelCommonLike(goodsActivity) {
                    setLike(this, this@GoodsActivityDetailItemFragment, false)
                }
            } else {
                mViewModel.addCommonLike(goodsActivity) {
                    setLike(this, this@GoodsActivityDetailItemFragment, true)
                }
            }
        }
    }

    /**
     * Applies a confirmed toggle to the bean and the icon without reloading. Unliking never drops
     * below 0. For example, likes 1 then unlike gives 0, which shows the label instead of a
     * number.
     */
    internal fun setLike(bean: GoodsDetailResp, fragment: GoodsActivityDetailItemFragment, like: Boolean) {
        bean.likeIf = like
        if (bean.likeIf) {
            bean.likes++
        } else {
            bean.likes = if (bean.likes > 0) bean.likes - 1 else 0
        }
        fragment.mVB.ivLike.isSelected = bean.likeIf
        fragment.mVB.tvLikeNum.text = if (bean.likes == 0) {
            fragment.getString(R.string.goods_txt_click_like)
        } else {
            bean.likes.toString()
        }
    }

    /**
     * Same flow as likeClick for favourites: plain goods are skipped and favoriteIf chooses add or
     * cancel.
     */
    internal fun collectClick() {
        mGoodsDetail?.run {
            val activityDetail = activityDetailDto ?: return@run
            val goodsActivity = CommonFavoriteReqBody.goodsActivity(
                goodsId.toLong(),
                activityDetail.activityId.toLong()
            )
            if (favoriteIf) {
                mViewModel.cancelCommonFavorite(goodsActivity) {
                    setCollect(this, this@GoodsActivityDetailItemFragment, false)
                }
            } else {
                mViewModel.addCommonFavorite(goodsActivity) {
                    setCollect(this, this@GoodsActivityDetailItemFragment, true)
                }
            }
        }
    }

    /**
     * Applies a confirmed favourite toggle locally, with the count floored at 0 and the label
     * shown at 0.
     */
    internal fun setCollect(
        bean: GoodsDetailResp,
        fragment: GoodsActivityDetailItemFragment,
        collect: Boolean
    ) {
        bean.favoriteIf = collect
        if (bean.favoriteIf) {
            bean.favorites++
        } else {
            bean.favorites = if (bean.favorites > 0) bean.favorites - 1 else 0
        }
        fragment.mVB.ivCollect.isSelected = bean.favoriteIf
        fragment.mVB.tvCollectNum.text = if (bean.favorites == 0) {
            fragment.getString(R.string.goods_txt_favorites)
        } else {
            bean.favorites.toString()
        }
    }

    /**
     * Builds the share query from the goods id plus the activity id when there is one. For
     * example, goods 12 with activity 7 gives "?type=goodShare&goodsId=12&activityId=7". The first
     * main picture, or an empty string, is used as the image.
     */
    internal fun forwardClick(bean: GoodsDetailResp) {
        val activityId = bean.activityDetailDto?.activityId
        var forwardUrl = "?type=goodShare&goodsId=${bean.goodsId}"
        if (activityId != null) {
            forwardUrl += "&activityId=$activityId"
        }
        ShareDialog(
            requireContext(),
            "SHARE_TYPE_SHARE",
            bean.goodsId.toString(),
            SpManager.userId(),
            (bean.mainPicList.firstOrNull()?.url ?: ""),
            bean.name,
            bean.detail,
            4,
            false,
            shareUrl = forwardUrl,
            forwardComplete = { platform ->
                forwardReport(bean, platform)
            }) { type ->
            LogUtils.d("forwardClick: type=$type, goodsId=${bean.goodsId}")
        }.show()
    }

    /**
     * Reports a finished share. Activity goods report the activity id with contentType 1, and
     * plain goods report the goods id with contentType 2. For example, goods 12 with activity 7
     * reports 7 and 1. The result is only logged.
     */
    fun forwardReport(goodsDetail: GoodsDetailResp, platform: String) {
        val activityId = goodsDetail.activityDetailDto?.activityId
        //上报
        val body = CommonForwardReqBody(
            contentId = (activityId ?: goodsDetail.goodsId).toLong(),
            contentType = if (activityId != null) 1 else 2,
            forwardType = 2,
            platform = platform,
        )
        val callback: (Boolean) -> Unit = { success ->
            LogUtils.d("forwardReport: success=$success")
        }
        mViewModel.forward(body, callback)
    }

    /**
     * Created on the first open and reused afterwards.
     */
    internal lateinit var mCommentDialog: DialogBottomSheetCommentByGoods
    private var mPostTopContentBean: PostTopContentBean? = null
    /**
     * Does nothing before the first load. The dialog and its listeners are created once, so they
     * keep the detail from the first call. The goods summary passed to show is rebuilt from the
     * current detail on every open.
     */
    internal fun showCommentDialog(hotComment: Boolean = false) {
        val bean = mGoodsDetail ?: return
        if (!this::mCommentDialog.isInitialized) {
            // 初始化商品详情评论弹窗
            mCommentDialog = DialogBottomSheetCommentByGoods(requireActivity(), hotComment) {
                // The comment count callback writes to the detail captured at creation, not to a
                // later reloaded one.
                bean.comments = it
            }.apply {
                videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                    override fun onDismiss(type: Int) {

                    }

                    override fun onFans() {
                        //粉丝
                        commentViewModel.friends(1) {
                            LogUtils.d("onFans: $it")
                        }
                    }

                    override fun onScroll(start: Float, current: Float, max: Float) {
                    }

                    override fun onScrollCancel() {
                    }

                    override fun onUploadImage(
                        postFeed: PostFeed,
                        uploadType: String,
                        localMedia: LocalMedia
                    ) {
                        commentViewModel.getOSSVoucher(postFeed) {
                            LogUtils.d("onUploadImage: uploadType=$uploadType, path=${localMedia.path}, voucher=$it")
                        }
                    }

                    override fun onQueryByCommentId(
                        commentId: Int,
                        excludeCommentIds: String,
                        commentType: String,
                        pageNum: Int,
                        pageSize: Int,
                        function: (CommentListBean) -> Unit
                    ) {
                        commentViewModel.queryByCommentId(
                            commentId,
                            excludeCommentIds,
                            commentType,
                            pageNum,
                            pageSize,
                            function
                        )
                    }

                    override fun onGetQueryByPostId(
                        postId: String,
                        pageNum: String,
                        pageSize: String,
                        commentType: String,
                        function: (List<FirstContent>) -> Unit
                    ) {
                        //商品id，页码，条数，评论类型，targetType,callback
                        commentViewModel.getQueryByPostId(
                            bean.goodsId.toString(),
                            pageNum,
                            pageSize,
                            commentType,
                            4,
                            function
                        )
                    }

                    override fun onPostUserComment(
                        postId: PostUserComment,
                        function: (FirstContent) -> Int
                    ) {
                        // After the dialog's own callback runs, the page counter goes up by one
                        // and always shows a number.
                        commentViewModel.postUserComment(postId) { content ->
                            function(content)
                            mGoodsDetail?.let { detail ->
                                detail.comments++
                                mVB.tvCommentNum.text = detail.comments.toString()
                            }
                        }
                    }

                    override fun onLikeComment(commentId: Int, likeIf: Int, function: (Int) -> Unit) {
                        commentViewModel.likeComment(commentId, likeIf, function)
                    }

                    override fun onDelComment(commentId: Int, function: () -> Unit) {
                        // Takes the count from the current detail and decrements it in the delete
                        // callback.
                        commentViewModel.delComment(commentId) {
                            function()
                            // The count is clamped at 0, and 0 shows the comment label.
                            mGoodsDetail?.let { detail ->
                                detail.comments = (detail.comments - 1).coerceAtLeast(0)
                                mVB.tvCommentNum.text = if (detail.comments == 0) {
                                    getString(R.string.goods_txt_comment)
                                } else {
                                    detail.comments.toString()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Counts and flags are copied from the current detail each time, so the dialog header
        // matches the page.
        val goods = GoodsCommentInfo(
            userId = bean.userId, name = bean.name, goodsId = bean.goodsId,
            deliveryTimeTxt = bean.deliveryTimeTxt, merchantsName = bean.merchantsName,
            merchantsLogo = bean.merchantsLogo.url,
            merchantsId = bean.merchantsId,
            likes = bean.likes,
            comments = bean.comments,
            favorites = bean.favorites,
            likeIf = bean.likeIf,
            favoriteIf = bean.favoriteIf,
            mPostTopContentBean
        )
        mCommentDialog.show(goods)
    }

    /**
     * Own activity goods stop here. Auctions need real-name auth, then either the deposit dialog
     * or, while bidding is open, a service-fee check before the bid dialog. An auction that is
     * neither deposit-required nor ongoing does nothing. Other goods open the buy dialog, except
     * spikes with no stock, which only get a toast.
     */
    internal fun confirmBtnClick(
        bean: GoodsDetailResp,
    ) {
        //购买（参与活动）
        if (bean.activityDetailDto != null && (bean.userId == SpManager.userId())) {
            //自身商品，禁止购买
            return
        }
        val activityDetail = bean.activityDetailDto
        if (activityDetail != null && activityDetail.isAuctionType()) {
            if (!SpManager.isRealNameAuth()) {
                RealNameAuthDialog.show()
                return
            }
            if (activityDetail.auctionDetail.needSecurityDeposit) {
                showPayDialog(
                    bean,
                    bidServiceFeeAmount = 0.00,
                    isSecurityDeposit = true,
                    securityDepositAmount = activityDetail.auctionDetail.securityDepositAmount
                )
            } else if (activityDetail.auctionDetail.isAuctioning()) {
                // Fetches the service-fee state every time, so the bid dialog always opens with
                // the current remaining count.
                mViewModel.queryAuctionServiceFee(
                    GoodsAuctionBidServiceInfoReq(
                        activityDetail.activityId
                    )
                ) {
                    // With no remaining bids and isFree() false, the service fee is charged before
                    // any bid.
                    if (it.remainNum <= 0 && !it.isFree()) {
                        // With no free bids left and no free allowance, the fee payment dialog
                        // opens instead of the bid dialog.
                        showPayDialog(bean, bidServiceFeeAmount = it.auctionServiceFeeAmount)
                        return@queryAuctionServiceFee
                    }
                    showBidDialog(bean, activityDetail.auctionDetail, it)
                }
            }
        } else {
            //秒杀商品无库存时提示
            if (activityDetail != null && activityDetail.isSpikesType() && activityDetail.isNotInventory()) {
                toastLight(getString(R.string.goods_spikes_not_inventory_tips))
                return
            }
            showBuyDialog(bean)
        }
    }


    internal var mAuctionBidDialog: BottomDialogGoodsAuctionBind? = null

    /**
     * Opens the order sheet for the goods, passing the activity id (null for plain goods) and the
     * merchant.
     */
    private fun showBuyDialog(bean: GoodsDetailResp) {
        HomeTraditionalCultureOrderFragment.show(
            pageFragmentManager,
            bean.goodsId,
            bean.activityDetailDto?.activityId,
            bean.merchantsId
        )
    }

    /**
     * Refuses to open until a max price is known. A max price of 0.0 is replaced by the start
     * price, so the dialog always starts from a real amount.
     */
    private fun showBidDialog(
        goodsDetail: GoodsDetailResp,
        auctionDetail: AuctionDetail,
        bidServiceInfo: GoodsAuctionBidServiceInfoResp
    ) {
        if (mGoodsAuctionMaxPrice == null) {
            toastLight(getString(R.string.goods_auction_dialog_not_price_tips))
            return
        } else {
            if (mGoodsAuctionMaxPrice == 0.0) {
                mGoodsAuctionMaxPrice = auctionDetail.startPrice
            }
        }
        //使用底部弹窗进行竞拍出价
        val dialog = BottomDialogGoodsAuctionBind().apply {
            // Recharge opens fee payment, finish reloads the page, and a completed bid triggers
            // one-shot bid-count and max-price requests.
            mOnAuctionRechargeBidListener = {
                showPayDialog(goodsDetail, bidServiceFeeAmount = bidServiceInfo.auctionServiceFeeAmount)
            }
            mOnAuctionFinishedListener = {
                refreshPageData()
            }
            mOnAuctionBidRefreshListener = {
                loopBidCount(
                    goodsDetail.goodsId,
                    goodsDetail.activityDetailDto?.activityId ?: 0,
                    true
                )
                loopQueryAuctionMaxPrice(
                    goodsDetail.goodsId,
                    goodsDetail.activityDetailDto?.activityId ?: 0,
                    auctionDetail,
                    true
                )
            }
        }
        // Requires at least one SKU, because first() throws on an empty list, and an activity
        // (!!).
        dialog.show(
            this@GoodsActivityDetailItemFragment.pageFragmentManager,
            bundleOf(
                "goods_auction_bid_bean" to AuctionBidParams(
                    goodsDetail.goodsSkuDTOList.first().skuId,
                    goodsDetail.goodsId,
                    goodsDetail.activityDetailDto!!.activityId,
                    auctionDetail.countdownSecond,
                    mGoodsAuctionMaxPrice!!,
                    bidServiceInfo.isFree(),
                    bidServiceInfo.remainNum,
                    bidServiceInfo.auctionServiceFeeRemainNumTip,
                )
            )
        )
        mAuctionBidDialog = dialog
    }

    /**
     * Shared by the deposit and service-fee paths. isSecurityDeposit selects which one, and the
     * unused amount is passed as 0.00 or "".
     */
    private fun showPayDialog(
        goodsDetail: GoodsDetailResp,
        bidServiceFeeAmount: Double,
        isSecurityDeposit: Boolean = false,
        securityDepositAmount: String = ""
    ) {
        // Requires an activity (!!) and at least one SKU.
        AuctionDepositAndBidParams(
            skuId = goodsDetail.goodsSkuDTOList.first().skuId,
            goodsId = goodsDetail.goodsId,
            activityId = goodsDetail.activityDetailDto?.activityId!!,
            securityDepositAmount = securityDepositAmount,
            bidServiceFree = bidServiceFeeAmount,
            isSecurityDeposit = isSecurityDeposit
        ).let {

            // Closing the payment flow reloads the page, so the deposit or fee state and the
            // button are redrawn.
            HomeTraditionalCultureAuctionDepositFragment {
                L.e("tabList--->>>GoodsDetailsActivity---callback")
                refreshPageData()
            }.apply {
                show(pageFragmentManager, bundleOf("goods_auction_pay_bean" to it))
            }
        }
    }

    /**
     * Maps activity type 0–3 to its rule page. Any other type gives an empty string.
     */
    internal fun getGoodsRuleUrl(activityDetail: ActivityDetailBean): String {
        return when (activityDetail.type) {
            0 -> {
                //秒杀规则链接
                "https://common.app.example/rules/rule_secKill.html"
            }

            1 -> {
                //定时营销规则链接
                "https://common.app.example/rules/rule_timed.html"
            }

            2 -> {
                //荷兰拍规则链接
                "https://common.app.example/rules/rule_dutch.html"
            }

            3 -> {
                //竞拍规则链接
                "https://common.app.example/rules/rule_auction.html"
            }

            else -> ""
        }
    }

    /**
     * The chart type is 1 for timed activities and 2 for all others. For example, goods 5 with
     * timed activity 9 gives "/#/goodChart?goodsId=5&activityId=9&activityType=1".
     */
    internal fun getGoodsChartUrl(goodsId: Int, activityDetail: ActivityDetailBean): String {
        return RouteUrl.WEBVIEW.getShareUrlHost() + "/#/goodChart?goodsId=${goodsId}&activityId=${activityDetail.activityId}&activityType=${if (activityDetail.isTimedType()) 1 else 2}"
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds, with hours not capped at 24. For
     * example, 3,725 s gives "01", "02", "05" and 90,000 s gives "25", "00", "00".
     */
    private fun getCountDownArrayString(leftTime: Long): Array<String> {
        val hours = leftTime / 3600
        val minutes = leftTime % 3600 / 60
        val seconds = leftTime % 3600 % 60

        return arrayOf(
            String.format(Locale.getDefault(), "%02d", hours),
            String.format(Locale.getDefault(), "%02d", minutes),
            String.format(Locale.getDefault(), "%02d", seconds)
        )
    }
}

/** The goods' rules and detail text in RuleDetailDialog (the detail tab's text link). */
internal fun GoodsDetailResp.showRuleDetail(fragmentManager: androidx.fragment.app.FragmentManager) {
    // Sends only the refund, delivery, detail and load-address fields. Both price strings are
    // passed as empty strings.
    RuleDetailDialog().show(
        fragmentManager, bundleOf(
            "goods_detail_dto_key" to GoodsDetailBtoBean(
                nationalPriceStr = "",
                endPriceStr = "",
                ruleRefundDesc = ruleRefundDesc,
                ruleDeliveryDesc = ruleDeliveryDesc,
                detail = detail,
                loadUrl = loadUrl
            )
        )
    )
}
