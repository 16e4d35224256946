/*
 * Shows one goods detail page. It loads the detail and the best review for the goods id passed in
 * the arguments, then fills the banner, price, tags, review block and action counts.
 * initRequestData starts the view model calls. The goodsDetail observer then stores the result in
 * mGoodsDetail, runs updateView, asks the activity-shared view model for the shop and starts a
 * delivery time estimate. Review and estimate collection each run in one lifecycleScope job, which
 * is cancelled before a new one starts. Click handlers do nothing until mGoodsDetail is set, and
 * the favorite and forward counts are changed in place on that object.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.singleClick
import com.aldafen.ssm.base.ktx.singleClickLoginIntercept
import com.aldafen.ssm.common.bean.CommonFavoriteReqBody
import com.aldafen.ssm.common.bean.CommonForwardReqBody
import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.constant.Constants
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.router.RouterPool
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.GoodsBannerAdapter
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsReviewList
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentItemGoodsNormalDetailBinding
import com.aldafen.ssm.module.goods.net.bean.GoodsBestReviewResp
import com.aldafen.ssm.module.goods.net.bean.GoodsDetailResp
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class GoodsNormalDetailItemFragment : Hilt_GoodsNormalDetailItemFragment<GoodsFragmentItemGoodsNormalDetailBinding, GoodsViewModel>(), GoodsDetailPage {
    override var mPosition : Int = 0

    /**
     * Read once from the arguments. When it is absent, initRequestData issues no request, so the
     * page stays unfilled.
     */
    private val mGoodsParams: GoodsDetailSimpleData? by lazy {
        arguments?.getParcelable("goods_detail_bean")
    }
    private val mBannerAdapter: GoodsBannerAdapter by lazy { GoodsBannerAdapter() }
    /**
     * Assigned in initView. Every method that touches views expects initView to have run already,
     * and only updateLogisticsTime checks for this.
     */
    private lateinit var mVB: GoodsFragmentItemGoodsNormalDetailBinding
    /**
     * Stays null until the first non-null detail arrives. setCollect and forwardReport change its
     * favorite and forward fields in place, so the counts shown here follow those edits.
     */
    internal var mGoodsDetail: GoodsDetailResp? = null

    override val mViewModel: GoodsViewModel by viewModels()
    /**
     * Scoped to the activity, so shop-detail and full-screen image requests reach whatever else in
     * that activity observes this model.
     */
    internal val sharedViewModel: GoodsSharedViewModel by activityViewModels()
    /**
     * Holds the current estimate collection so a new request can cancel it. Without that, an older
     * estimate could overwrite the label after a newer one.
     */
    private var mTimeEstimateJob: Job? = null
    private var mReviewJob: Job? = null
    override fun createVB(): GoodsFragmentItemGoodsNormalDetailBinding {
        return GoodsFragmentItemGoodsNormalDetailBinding.inflate(layoutInflater)
    }

    /**
     * Binds the views once. The banner does not auto-loop, a click on it asks the shared model to
     * show that image full screen, and each page selection refreshes the index label.
     */
    override fun GoodsFragmentItemGoodsNormalDetailBinding.initView() {
        mVB = this
        ivBack.singleClick(800L) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        imgBanner.let {
            it.isAutoLoop(false)
            it.setIndicator(CircleIndicator(root.context))
            it.setAdapter(mBannerAdapter, false)

            it.setOnBannerListener { _: Any?, position: Int, _ ->
                sharedViewModel.requestGoodsDetailImageFullScreen(position)
            }
            it.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateBannerIndex(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        initClick(this)
    }

    /**
     * Detail and review are requested together for the same argument goods id. The review result
     * arrives through its own job, not through the goodsDetail observer.
     */
    override fun initRequestData() {
        super.initRequestData()
        mGoodsParams?.let {
            mViewModel.getGoodsDetail(it.goodsId, null)
            requestBestReview(it.goodsId)
        }

    }

    override fun initObserve() {
        super.initObserve()
        // Null emissions are skipped, so the last shown detail and mGoodsDetail stay as they were.
        mViewModel.goodsDetail.observe(this) {
            if (it == null) {
                return@observe
            }
            mGoodsDetail = it
            sharedViewModel.requestShopDetail(it.goodsId, it.merchantsId)
            updateView(it)
            // Runs after updateView, so the promise text that updateView set is then replaced. It
            // becomes the merchant promise when not logged in, or a non-blank server estimate when
            // logged in.
            requestTimeEstimate(it.goodsId)
        }
    }

    /**
     * The previous collection is cancelled, so only the newest flow drives updateReview. Every
     * emission is passed on, including null.
     */
    private fun requestBestReview(goodsId: Int) {
        mReviewJob?.cancel()
        mReviewJob = lifecycleScope.launch {
            mViewModel.queryGoodsBestReview(goodsId).collect { review ->
                updateReview(review)
            }
        }
    }

    /**
     * When not logged in, no request is sent and the label shows the merchant promise from the
     * cached detail. That text is empty if the detail is not loaded or has no delivery text.
     */
    fun requestTimeEstimate(goodsId: Int, to: String? = null) {
        if (SpManager.isNotLogin()) {
            mVB.tvPromise.text = mGoodsDetail?.let(::buildDeliveryPromiseText).orEmpty()
            return
        }
        mTimeEstimateJob?.cancel()
        mTimeEstimateJob = lifecycleScope.launch {
            mViewModel.getTimeEstimate(
                TimeEstimateReq(goodsId = goodsId, to = to)
            ).collect { result ->
                updateLogisticsTime(
                    goodsId = goodsId,
                    deliveryTimeDesc = result?.deliveryTimeDesc.orEmpty()
                )
            }
        }
    }

    /**
     * Three cases keep the current text. The binding may not exist yet, the description may be
     * blank, or the goods id may differ from the loaded detail. The last guard drops estimates for
     * goods this page no longer shows.
     */
    fun updateLogisticsTime(goodsId: Int, deliveryTimeDesc: String) {
        if (!::mVB.isInitialized) return
        if (deliveryTimeDesc.isBlank() || mGoodsDetail?.goodsId != goodsId) return
        mVB.tvPromise.text = deliveryTimeDesc
    }

    /**
     * Navigation handlers use an 800 ms click interval. The login-intercepted action icons use
     * 1000 ms.
     */
    private fun initClick(binding: GoodsFragmentItemGoodsNormalDetailBinding) {
        binding.ivAvatar.singleClick(800L) {
            mGoodsDetail?.let {
                ARouter.getInstance()
                    .build("/module_goods/MerchantsHomeActivity")
                    .withString("key_merchants_id", it.merchantsId)
                    .navigation()
            }
        }
        binding.tvTitle.singleClick(800L) {
            mGoodsDetail?.let {
                ARouter.getInstance()
                    .build("/module_goods/MerchantsHomeActivity")
                    .withString("key_merchants_id", it.merchantsId)
                    .navigation()
            }
        }
        binding.tvDetail.singleClick(800L) {
            mGoodsDetail?.showRuleDetail(childFragmentManager)
        }
        binding.layoutLogistics.setOnClickListener(
            LogisticsTimeClickListener(Ref.BooleanRef(), Ref.LongRef(), 800L, this)
        )
        // The review list opens only once the detail is loaded and commentIf is true.
        binding.layoutReview.singleClick(800L) {
            val goodsDetail = mGoodsDetail ?: return@singleClick
            if (!goodsDetail.commentIf) return@singleClick
            BottomDialogGoodsReviewList(goodsDetail.goodsId).show(childFragmentManager)
        }

        binding.ivQuestion.singleClickLoginIntercept(1000L, true) {
            // The local copy shadows the field, so the id comes from one snapshot that can no
            // longer be null.
            val mGoodsDetail = this@GoodsNormalDetailItemFragment.mGoodsDetail ?: return@singleClickLoginIntercept
            ARouter.getInstance()
                .build(RouterPool.Goods.GoodsQuestionActivity)
                .withInt(Constants.Extra.GOODS_DETAIL_ID, mGoodsDetail.goodsId)
                .navigation()
        }
        // The count labels forward their clicks to the matching icon
        binding.tvQuestionNum.singleClickLoginIntercept(1000L, true) {
            binding.ivQuestion.performClick()
        }
        binding.ivCollect.singleClickLoginIntercept(1000L, true) {
            collectClick()
        }
        binding.tvCollectNum.singleClickLoginIntercept(1000L, true) {
            binding.ivCollect.performClick()
        }
        binding.ivForward.singleClickLoginIntercept(1000L, false) {
            mGoodsDetail?.let {
                forwardClick(it)
            }
        }
        binding.tvForwardNum.singleClickLoginIntercept(1000L, false) {
            binding.ivForward.performClick()
        }
        // The customer entry reuses the avatar handler, which opens the merchant home for the
        // loaded detail.
        binding.ivCustomer.singleClickLoginIntercept(1000L, false) {
            binding.ivAvatar.performClick()
        }
        binding.tvCustomer.singleClickLoginIntercept(1000L, false) {
            binding.ivCustomer.performClick()
        }
        binding.tvConfirm.singleClickLoginIntercept(1000L, true) {
            val goodsDetail = mGoodsDetail ?: return@singleClickLoginIntercept
            // Plain goods have no activity id.
            HomeTraditionalCultureOrderFragment.show(childFragmentManager, goodsDetail.goodsId, null, goodsDetail.merchantsId)
        }
    }

    /**
     * Fills every static part of the page from one response. mGoodsDetail has already been set by
     * the observer when this runs.
     */
    private fun updateView(resp: GoodsDetailResp) {
        mVB.tvTitle.text = resp.merchantsName

        mVB.ivAvatar.loadAvatar(resp.merchantsLogo.url)

        mVB.tvGoodName.text = resp.name

        // The rule-detail entry appears only when there is detail text to show.
        mVB.tvDetail.isVisible = !resp.detail.isNullOrEmpty()

        // The price is a bold currency sign at size 15 followed by the bold price string.
        mVB.tvGoodsPrice.text = SpanUtils.with(mVB.tvGoodsPrice).append("¥").setBold().setFontSize(15, true).append(resp.priceStr).setBold().create()

        mVB.tvDeliveryTime.bindTag(resp.deliveryTimeTxt.orEmpty())
        mVB.tvReturnPolicy.bindTag(resp.returnPolicyTxt.orEmpty())
        mVB.tvShipping.bindTag(resp.shippingTxt.orEmpty())
        mVB.tvPromise.text = getLogisticsEntryText(resp)

        // With no pictures the adapter is not updated and the label reads 0/0. With pictures the
        // index label resets to the first page.
        if (resp.mainPicList.isNotEmpty()) {
            mBannerAdapter.updateData(mVB.root.context, resp.mainPicList)
            updateBannerIndex(0)
        } else {
            mVB.tvBannerIndex.text = "0/0"
        }

        mVB.ivCollect.isSelected = resp.favoriteIf
        // Zero or negative counts fall back to the label text instead of a number.
        mVB.tvCollectNum.text = if (resp.favorites > 0) resp.favorites.toString() else getString(R.string.goods_txt_favorites)

        mVB.tvForwardNum.text = if (resp.forwards > 0) resp.forwards.toString() else getString(R.string.goods_txt_forward)
    }

    /**
     * Text that is blank or whitespace-only hides the tag, so empty policy fields take no space.
     */
    private fun AppCompatTextView.bindTag(text: String) {
        this.text = text
        this.isVisible = text.isNotBlank()
    }

    /**
     * Uses a fixed prompt when there is no delivery text, and otherwise puts the delivery text
     * after the same order prefix.
     */
    private fun getLogisticsEntryText(resp: GoodsDetailResp): String {
        val deliveryTimeTxt = resp.deliveryTimeTxt.orEmpty()
        return if (deliveryTimeTxt.isNotBlank()) {
            "现在下单，$deliveryTimeTxt"
        } else {
            "现在下单，查看预计送达时间"
        }
    }

    /**
     * Returns an empty string when there is no delivery text, so the promise label for logged-out
     * users is cleared rather than left with a prefix.
     */
    internal fun buildDeliveryPromiseText(resp: GoodsDetailResp): String {
        val deliveryTimeTxt = resp.deliveryTimeTxt.orEmpty()
        return if (deliveryTimeTxt.isNotBlank()) {
            "商家承诺$deliveryTimeTxt"
        } else {
            ""
        }
    }

    /**
     * The review block is always made visible. The count title is always set, and the no-review
     * label shows when the count is zero or below. Reviewer details show only when the count is
     * positive and the content is not blank. For example, count 3 with blank content shows the
     * title 3 with no body.
     */
    internal fun updateReview(review: GoodsBestReviewResp?) {
        val reviewCount = review?.count ?: 0
        val hasReviewContent = review?.let { reviewCount > 0 && !it.content.isNullOrBlank() } ?: false
        mVB.layoutReview.isVisible = true
        mVB.tvReviewTitle.text = SpanUtils.with(mVB.tvReviewTitle)
            .append("评价 ")
            .append(reviewCount.toString())
            .setForegroundColor(
                ThemeKtx.getThemeColor(
                    mVB.root.context,
                    R.attr.skin_text_goods_detail_review_count
                )
            )
            .create()
        mVB.tvNoReview.isVisible = reviewCount <= 0
        mVB.ivReviewAvatar.isVisible = hasReviewContent
        mVB.tvReviewNick.isVisible = hasReviewContent
        mVB.reviewRating.isVisible = hasReviewContent
        mVB.tvReviewSku.isVisible = hasReviewContent
        mVB.tvReviewContent.isVisible = hasReviewContent
        mVB.tvDateLocation.isVisible = hasReviewContent
        // A null review already makes hasReviewContent false. The null check lets the lines below
        // use review as non-null.
        if (!hasReviewContent || review == null) return

        mVB.ivReviewAvatar.loadAvatar(review.fromUser.avatar)
        mVB.tvReviewNick.text = review.fromUser.nickname.orEmpty()
        mVB.reviewRating.setScore(review.score)
        mVB.tvReviewSku.text = review.skuName?.takeIf { it.isNotBlank() }?.let { "已购:$it" }.orEmpty()
        // Overrides the visibility set above: the purchased-SKU line is hidden when skuName is
        // blank, even if the review has content.
        mVB.tvReviewSku.isVisible = !review.skuName.isNullOrBlank()
        mVB.tvReviewContent.text = review.content
        mVB.tvDateLocation.text = buildReviewDateLocation(review.publishTime, review.city)
    }

    /**
     * Keeps the first maxLength characters and adds three dots, so "abcdef" with 4 becomes
     * "abcd...". Strings at or under the limit are returned unchanged.
     */
    private fun String.ellipsisAfter(maxLength: Int): String {
        return if (length > maxLength) take(maxLength) + "..." else this
    }

    /**
     * Drops everything from the first space, then drops the year when splitting on dashes gives at
     * least three parts. A value with fewer parts is kept as is. A blank city is left out, so no
     * separator is added.
     */
    private fun buildReviewDateLocation(publishTime: String, city: String?): String {
        val datePart = publishTime.substringBefore(" ")
        val dateSegments = datePart.split("-")
        val date = if (dateSegments.size >= 3) {
            "${dateSegments[1]}-${dateSegments[2]}"
        } else {
            datePart
        }
        return listOf(date, city)
            .filterNot { it.isNullOrBlank() }
            .joinToString("·")
    }

    /**
     * Whether to add or cancel depends on the cached favoriteIf. Local state changes only when the
     * call succeeds, and the callback updates the captured object, not whatever mGoodsDetail holds
     * later.
     */
    internal fun collectClick() {
        val goodsDetail = mGoodsDetail ?: return
        val requestBody = CommonFavoriteReqBody.normalGoods(goodsDetail.goodsId.toLong())
        if (goodsDetail.favoriteIf) {
            mViewModel.cancelCommonFavorite(requestBody) { success ->
                if (success) {
                    setCollect(goodsDetail, false)
                }
            }
        } else {
            mViewModel.addCommonFavorite(requestBody) { success ->
                if (success) {
                    setCollect(goodsDetail, true)
                }
            }
        }
    }

    /**
     * The count never drops below zero. For example, cancelling at 1 gives 0, and the label then
     * falls back to the text.
     */
    internal fun setCollect(resp: GoodsDetailResp, isCollect: Boolean) {
        resp.favoriteIf = isCollect
        if (resp.favoriteIf) {
            resp.favorites++
        } else {
            resp.favorites = if (resp.favorites > 0) {
                resp.favorites - 1
            } else {
                0
            }
        }

        mVB.ivCollect.isSelected = resp.favoriteIf
        mVB.tvCollectNum.text = if (resp.favorites == 0) getString(R.string.goods_txt_favorites) else resp.favorites.toString()
    }

    /**
     * The share link extra carries the goods id. The preview image is the first main picture, or
     * empty when there are none. A completed share reports the platform through forwardReport.
     */
    internal fun forwardClick(goodsDetail: GoodsDetailResp) {
        val shareExtra = "?type=goodShare&goodsId=${goodsDetail.goodsId}"
        ShareDialog(requireContext(),
            "SHARE_TYPE_SHARE",
            goodsDetail.goodsId.toString(),
            SpManager.userId(),
            goodsDetail.mainPicList.firstOrNull()?.url.orEmpty(),
            goodsDetail.name,
            goodsDetail.detail,
            4,
            false,
            shareUrl = shareExtra,
            forwardComplete = {
                forwardReport(goodsDetail, it)
            },
            callback = {}
        ).show()
    }

    /**
     * The count is increased on mGoodsDetail before the report is sent and whatever its result.
     * The report itself uses the id of the goodsDetail passed in. For example, 0 forwards becomes
     * a label of 1.
     */
    fun forwardReport(goodsDetail: GoodsDetailResp, platform: String?) {
        mGoodsDetail?.forwards = (mGoodsDetail?.forwards ?: 0) + 1
        mVB.tvForwardNum.text = mGoodsDetail?.forwards?.takeIf { it > 0 }?.toString()
            ?: getString(R.string.goods_txt_forward)
        mViewModel.forward(
            CommonForwardReqBody(
                contentId = goodsDetail.goodsId.toLong(),
                contentType = 2,
                forwardType = 2,
                platform = platform,
            ),
            callback = { _ ->
                // Result of the forward report is not used
            }
        )
    }

    /**
     * Converts the zero-based page to one-based: position 2 of 5 pictures shows 3/5. An empty
     * adapter shows 0/0.
     */
    private fun updateBannerIndex(position: Int) {
        val itemCount = mBannerAdapter.getRealCount()
        mVB.tvBannerIndex.text = if (itemCount > 0) "${position + 1}/$itemCount" else "0/0"
    }

    /**
     * Reads the base class binding, which may be null, and ignores positions at or past the banner
     * item count.
     */
    override fun setImgBannerPos(pos : Int) {
        mBinding?.let {
            it.imgBanner.let { imagePos ->
                if (imagePos.itemCount > pos) {
                    imagePos.setCurrentItemPost(pos, false)
                }
            }
        }
    }
    /**
     * Copies the main pictures into preview items keyed by the goods id. Returns null when the
     * detail is not loaded or has no pictures.
     */
    override fun getPreviewImageSet(): PreImageSet? {
        return mGoodsDetail?.let {
            val imageItems = it.mainPicList.map { item ->
                ImageX(
                    height = item.height,
                    name = item.name,
                    url = item.url,
                    width = item.width
                )
            }.toMutableList()

            if (imageItems.isNotEmpty()) {
                PreImageSet(it.goodsId.toString(), imageItems)
            } else {
                null
            }
        }
    }

}
