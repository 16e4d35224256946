/*
 * Shows a merchant's shop information in three sections: an original-content summary, brand
 * details and qualification images. The ViewModel is shared with the host activity. A load starts
 * from the merchant id in the arguments during initRequestData, and again whenever
 * merchantsHomeInfo emits a non-blank id; requestShopInfo drops a repeat of the last requested id.
 * Each shopInfo value drives bindShopInfo, which runs one binder per section; each binder reports
 * whether its section shows, and the empty layout appears when none does. Two instances of a
 * private adapter render thumbnails and report taps by position, either opening the merchant's
 * user home or previewing qualification images in a dialog.
 */
package com.aldafen.ssm.module.goods.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentMerchantsHomeShopInfoBinding
import com.aldafen.ssm.module.goods.databinding.GoodsItemMerchantsHomeInfoImageBinding
import com.aldafen.ssm.module.goods.net.bean.MerchantsBrand
import com.aldafen.ssm.module.goods.net.bean.MerchantsQualification
import com.aldafen.ssm.module.goods.net.bean.OriginalContent
import com.aldafen.ssm.module.goods.net.bean.ShopInfoResp
import com.aldafen.ssm.module.goods.vm.GoodsViewModel

class MerchantsHomeShopInfoFragment :
    BaseFragment<GoodsFragmentMerchantsHomeShopInfoBinding, GoodsViewModel>() {

    companion object {
        private const val KEY_MERCHANTS_ID = "key_merchants_id"
        /**
         * The id travels in the fragment arguments; merchantsId reads it lazily, and a missing
         * argument becomes an empty string, which skips the initial request.
         */
        fun newInstance(merchantsId: String): MerchantsHomeShopInfoFragment {
            return MerchantsHomeShopInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MERCHANTS_ID, merchantsId)
                }
            }
        }
    }

    /**
     * activityViewModels scopes GoodsViewModel to the activity, so this fragment observes the same
     * LiveData instances the activity and its other fragments see.
     */
    override val mViewModel: GoodsViewModel by activityViewModels()
    private val merchantsId: String by lazy { arguments?.getString(KEY_MERCHANTS_ID).orEmpty() }
    /**
     * Filled by bindOriginalContent; while it is null, taps on the original-content section or its
     * thumbnails do nothing.
     */
    private var merchantsUserId: Int? = null
    /**
     * Last id sent to the ViewModel. It stops a second request when the arguments and
     * merchantsHomeInfo carry the same id, and it is preferred as the preview key.
     */
    private var requestedMerchantsId: String? = null

    /**
     * The lazy value caches whatever is computed on first access, including the 56.getDp()
     * fallback when no context is attached yet.
     */
    private val originalImageSize by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.dp_56) ?: 56.getDp()
    }
    /**
     * Square 56 by 56 thumbnails; the tap callback is openOriginalContent, which ignores the
     * position it receives.
     */
    private val originalImageAdapter by lazy {
        ShopInfoImageAdapter(::openOriginalContent, originalImageSize, originalImageSize)
    }
    private val qualificationImageHeight by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.dp_90) ?: 90.getDp()
    }
    private val qualificationImageWidth by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.dp_160) ?: 160.getDp()
    }
    /**
     * Qualification images are 160 wide by 90 tall, and a tap previews the list starting at the
     * tapped index.
     */
    private val qualificationImageAdapter by lazy {
        ShopInfoImageAdapter(::previewQualificationImages, qualificationImageWidth, qualificationImageHeight)
    }

    /**
     * Both lists keep the data last bound, so click callbacks read the same images the adapters
     * show. originalImages keeps the full list even though its adapter receives at most three.
     */
    private var originalImages: List<ImageX> = emptyList()
    private var qualificationImages: List<ImageX> = emptyList()

    override fun createVB(): GoodsFragmentMerchantsHomeShopInfoBinding {
        return GoodsFragmentMerchantsHomeShopInfoBinding.inflate(layoutInflater)
    }

    override fun GoodsFragmentMerchantsHomeShopInfoBinding.initView() {
        layoutEmpty.tvEmpty.text = getString(R.string.goods_merchants_home_info_empty)
        // With isHorizontal, a LinearLayoutManager is used, so spanCount 3 reaches only the
        // spacing decoration.
        setupImageList(
            recyclerView = rvOriginalImages,
            adapter = originalImageAdapter,
            spanCount = 3,
            isHorizontal = true,
            spacingHorizontal = 8.getDp()
        )
        // A one-column grid stacks qualification images vertically with 8 dp gaps.
        setupImageList(
            recyclerView = rvQualificationImages,
            adapter = qualificationImageAdapter,
            spanCount = 1,
            spacingVertical = 8.getDp()
        )
    }

    override fun initObserve() {
        super.initObserve()
        // A non-blank id from the shared merchantsHomeInfo loads that merchant; an id other than
        // the last requested one starts a new request.
        mViewModel.merchantsHomeInfo.observe(viewLifecycleOwner) {
            if (it.merchantsId.isNotBlank()) {
                requestShopInfo(it.merchantsId)
            }
        }
        // A null value is passed through, and bindShopInfo then shows the empty layout.
        mViewModel.shopInfo.observe(viewLifecycleOwner) {
            bindShopInfo(it)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        if (merchantsId.isNotEmpty()) {
            requestShopInfo(merchantsId)
        }
    }

    private fun requestShopInfo(merchantsId: String) {
        // Example: the arguments give "42", and merchantsHomeInfo then emits "42": only one
        // request is made. A later "43" triggers a second request. The field lives on the fragment
        // instance, so a recreated view does not re-request the same id and relies on shopInfo
        // redelivering its latest value.
        if (merchantsId.isBlank() || requestedMerchantsId == merchantsId) return
        requestedMerchantsId = merchantsId
        mViewModel.requestShopInfo(merchantsId)
    }

    private fun setupImageList(
        recyclerView: RecyclerView,
        adapter: ShopInfoImageAdapter,
        spanCount: Int,
        isHorizontal: Boolean = false,
        spacingHorizontal: Int = 0,
        spacingVertical: Int = 0
    ) {
        recyclerView.layoutManager = if (isHorizontal) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(requireContext(), spanCount)
        }
        recyclerView.adapter = adapter
        // Adding a decoration only when none exists keeps spacing from stacking if setupImageList
        // runs again on the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacingHorizontal,
                    spacingVertical
                )
            )
        }
    }

    private fun bindShopInfo(shopInfo: ShopInfoResp?) {
        // With no binding attached, nothing is bound.
        mBinding?.run {
            val originalVisible = bindOriginalContent(shopInfo?.originalContent)
            val brandVisible = bindBrand(shopInfo?.merchantsBrand)
            val qualificationVisible = bindQualification(shopInfo?.merchantsQualification)
            // All three binders have already run before the OR, so each section hides or shows
            // itself even when an earlier section is visible.
            val hasContent = originalVisible || brandVisible || qualificationVisible
            layoutContent.isVisible = hasContent
            layoutEmpty.root.isVisible = !hasContent
        }
    }

    private fun GoodsFragmentMerchantsHomeShopInfoBinding.bindOriginalContent(
        originalContent: OriginalContent?
    ): Boolean {
        originalImages = originalContent?.images.orEmpty()
        merchantsUserId = originalContent?.merchantsUserId
        // Example: count 0 with two images shows the section, while count 0 with no images hides
        // it and clears the thumbnails.
        val visible = originalContent != null && (originalContent.count > 0 || originalImages.isNotEmpty())
        layoutOriginal.isVisible = visible
        if (!visible) {
            originalImageAdapter.submitList(emptyList())
            return false
        }
        // Ignore repeated clicks within 800 ms
        var hasClick = false
        var lastClickTime = 0L
        // Each bind replaces the listener, so the click timing state below starts over whenever
        // the shop info rebinds.
        layoutOriginal.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // The first tap always passes; later taps pass only 800 ms after the last accepted
            // tap. Taps at 1000, 1500 and 1900 ms open at 1000 and 1900 only.
            if (!hasClick || now - lastClickTime >= 800L) {
                hasClick = true
                lastClickTime = now
                openOriginalContent()
            }
        }
        // A positive server count wins, otherwise the image count is shown. Example: count 12 with
        // 3 images shows 12, and count 0 with 5 images shows 5.
        val count = originalContent?.takeIf { it.count > 0 }?.count ?: originalImages.size
        tvOriginalTitle.text = getString(R.string.goods_merchants_home_original_title)
        tvOriginalCount.text =
            getString(R.string.goods_merchants_home_original_count, count)
        rvOriginalImages.isVisible = originalImages.isNotEmpty()
        // Only the first three thumbnails are shown, even when the count text says more.
        originalImageAdapter.submitList(originalImages.take(3))
        return true
    }

    private fun GoodsFragmentMerchantsHomeShopInfoBinding.bindBrand(merchantsBrand: MerchantsBrand?): Boolean {
        if (merchantsBrand == null) {
            layoutBrand.isVisible = false
            return false
        }
        // Codes "1" and "2" become localized labels, and any other value is shown trimmed as it
        // came.
        val brandType = buildBrandTypeText(merchantsBrand.brandType)
        val trademarkHolder = merchantsBrand.trademarkHolder.trim()
        val trademarkValidity = merchantsBrand.trademarkValidity.orEmpty().trim()
        // The section shows if any one of the three fields is non-blank; each row is then hidden
        // individually when its own value is blank.
        val hasValue = brandType.isNotBlank() || trademarkHolder.isNotBlank() || trademarkValidity.isNotBlank()
        layoutBrand.isVisible = hasValue
        if (!hasValue) return false

        layoutBrandType.isVisible = brandType.isNotBlank()
        tvBrandType.text = brandType
        layoutTrademarkHolder.isVisible = trademarkHolder.isNotBlank()
        tvTrademarkHolder.text = trademarkHolder
        layoutTrademarkValidity.isVisible = trademarkValidity.isNotBlank()
        tvTrademarkValidity.text = trademarkValidity
        return true
    }

    private fun GoodsFragmentMerchantsHomeShopInfoBinding.bindQualification(
        merchantsQualification: MerchantsQualification?
    ): Boolean {
        if (merchantsQualification == null) {
            qualificationImages = emptyList()
            layoutQualification.isVisible = false
            qualificationImageAdapter.submitList(emptyList())
            return false
        }
        // The business license comes first, then industry qualifications, and entries with blank
        // URLs are skipped. Indices in this list are the positions the adapter reports and
        // previewImages opens.
        qualificationImages = mutableListOf<ImageX>().apply {
            merchantsQualification.businessLicense?.takeIf { it.url.isNotBlank() }?.let(::add)
            merchantsQualification.industryQualifications.orEmpty()
                .filter { it.url.isNotBlank() }
                .forEach(::add)
        }
        val depositStatus = merchantsQualification.securityDepositStatus.trim()
        // Only the deposit status and the images decide visibility; the verify-status row alone
        // cannot make the section show.
        val hasContent = depositStatus.isNotBlank() || qualificationImages.isNotEmpty()
        layoutQualification.isVisible = hasContent
        if (!hasContent) {
            layoutDepositStatus.isVisible = false
            layoutQualificationImages.isVisible = false
            qualificationImageAdapter.submitList(emptyList())
            return false
        }

        layoutDepositStatus.isVisible = depositStatus.isNotBlank()
        tvDepositStatus.text = depositStatus
        // The title is always set, but its row shows only when both typeDesc and realNameStatus
        // are non-blank.
        tvVerifyStatusTitle.text = "${merchantsQualification.typeDesc.orEmpty()}："
        tvVerifyStatus.text = merchantsQualification.realNameStatus.orEmpty()
        layoutVerifyStatus.isVisible = !merchantsQualification.typeDesc.isNullOrBlank() &&
            !merchantsQualification.realNameStatus.isNullOrBlank()
        layoutQualificationImages.isVisible = qualificationImages.isNotEmpty()
        qualificationImageAdapter.submitList(qualificationImages)
        return true
    }

    private fun buildBrandTypeText(brandType: String): String {
        val value = brandType.trim()
        return when (value) {
            "1" -> getString(R.string.goods_merchants_home_brand_type_self)
            "2" -> getString(R.string.goods_merchants_home_brand_type_authorized)
            else -> value
        }
    }

    /**
     * The default lets the section click call this without an argument. Every thumbnail leads to
     * the same user home, since position is unused.
     */
    private fun openOriginalContent(position: Int = 0) {
        merchantsUserId?.let { RouterHelper.toUserHome(it.toString()) }
    }

    private fun previewQualificationImages(position: Int) {
        previewImages(qualificationImages, position, "qualification")
    }

    private fun previewImages(images: List<ImageX>, index: Int, type: String) {
        if (images.isEmpty()) return
        // Key priority is the requested id, then the argument id, then the type itself. Example:
        // requested "42" gives "42-qualification", and all ids blank gives
        // "qualification-qualification".
        val key = requestedMerchantsId?.takeIf { it.isNotBlank() } ?: merchantsId.ifBlank { type }
        // The non-empty check above keeps images.indices non-empty, so coerceIn clamps a stale tap
        // position to the last image instead of failing.
        PreImageAndVideoDialogV39(
            requireContext(),
            0,
            arrayListOf(
                PreImageSet(
                    "$key-$type",
                    images.toMutableList(),
                )
            ),
            index.coerceIn(images.indices)
        ).show()
    }

    /**
     * Holds a plain copy of the submitted list; every submitList replaces all rows.
     */
    private class ShopInfoImageAdapter(
        private val onClick: (Int) -> Unit,
        private val imageWidth: Int,
        private val imageHeight: Int
    ) : RecyclerView.Adapter<ShopInfoImageAdapter.ViewHolder>() {
        private val data = mutableListOf<ImageX>()

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(list: List<ImageX>) {
            data.clear()
            data.addAll(list)
            // A full refresh rebinds every visible row, and each bind installs a fresh click
            // listener.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = GoodsItemMerchantsHomeInfoImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding, onClick, imageWidth, imageHeight)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(data[position])
        }

        override fun getItemCount() = data.size

        class ViewHolder(
            private val binding: GoodsItemMerchantsHomeInfoImageBinding,
            private val onClick: (Int) -> Unit,
            private val imageWidth: Int,
            private val imageHeight: Int
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ImageX) {
                binding.ivImage.run {
                    // Width and height come from the constructor on every bind, overriding the
                    // item layout's own size.
                    layoutParams = layoutParams.apply {
                        width = imageWidth
                        height = imageHeight
                    }
                    loadImgByCenterCrop(item.url)
                }

                // Ignore repeated clicks within 800 ms
                var hasClick = false
                var lastClickTime = 0L
                binding.root.setOnClickListener {
                    val now = SystemClock.elapsedRealtime()
                    if (!hasClick || now - lastClickTime >= 800L) {
                        hasClick = true
                        lastClickTime = now
                        // The position is read at click time, not bind time, so it matches the
                        // row's current index; NO_POSITION during a pending update drops the tap.
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            onClick(position)
                        }
                    }
                }
            }
        }
    }
}
