/*
 * Shows a vertical ViewPager2 of merchant brand-story pages, one BrandStoryFragment per
 * RecommendMerchantsItemBean. The BrandStoryIntent subtype picks the page source: a paged category
 * list from listViewModel, one merchant's home info from mViewModel, or a list handed over through
 * IDataCacheService. Every source ends in fillData, which submits the list to the diff-backed
 * adapter and, while the preview dialog is showing, rebuilds its image sets. The selected page
 * index drives the license button, load-more requests and the position posted back to the calling
 * list on pause.
 */
package com.aldafen.ssm.module.goods.activity

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.PreImageSet
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.constant.EventSyncGoodsPositionToList
import com.aldafen.ssm.common.constant.EventSyncPreImageAndVideoPositionToList
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.route.IDataCacheService
import com.aldafen.ssm.common.route.intent.common.ListSyncIntent
import com.aldafen.ssm.common.route.intent.goods.BrandStoryIntent
import com.aldafen.ssm.common.ui.PreImageAndVideoDialogV39
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.goods.databinding.GoodsActivityBrandStoryBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrandStoryActivity : Hilt_BrandStoryActivity<GoodsActivityBrandStoryBinding, GoodsViewModel>() {
    val merchantsId by lazy { intent.getStringExtra(KEY_MERCHANTS_ID) }
    override val mViewModel: GoodsViewModel by viewModels()
    val listViewModel: TraditionalCultureRecommendViewModel by viewModels()
    /**
     * Only a ListSyncIntent carries a start position; any other intent, or a missing extra, starts
     * at page 0.
     */
    private val initPosition by lazy { (pageIntent as? ListSyncIntent)?.position ?: 0 }
    /**
     * The empty default makes onPause skip the sync event for intents that are not a
     * ListSyncIntent.
     */
    private val eventFlag by lazy { (pageIntent as? ListSyncIntent)?.flag ?: "" }

    /**
     * This is null when the extra is missing; initRequestData then requests nothing, and
     * initObserve attaches no data observer.
     */
    private val pageIntent by lazy {
        intent.getParcelableExtra<BrandStoryIntent>(KEY_BRAND_STORY_INTENT)
    }
    /**
     * Written only by onPageSelected; read by the license button and by onPause.
     */
    var currentPos = 0

    override fun createVB(): GoodsActivityBrandStoryBinding = GoodsActivityBrandStoryBinding.inflate(layoutInflater)

    override fun GoodsActivityBrandStoryBinding.initView() {
        titleBar.leftView.setOnSingleClickListener { finish() }
        titleBar.rightView.setOnSingleClickListener {
            // If currentPos is past the adapter's list or the merchant has no merchantsId, the
            // click does nothing.
            RouterHelper.toMerchantsLicense(pageAdapter.getData().getOrNull(currentPos)?.merchantsId  ?: return@setOnSingleClickListener)
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(ThemeManager.isStatusDarkFont())
            .init()
    }

    private val pageAdapter: PageFragmentAdapter by lazy {
        PageFragmentAdapter(supportFragmentManager, lifecycle)
    }

    override fun initObserve() {
        super.initObserve()
        // offscreenPageLimit 1 keeps one neighbouring page alive on each side of the current one.
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.adapter = pageAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                L.d("onPageSelected $position")
                currentPos = position
                // Loading more fires at two positions: the third-from-last page and the last page.
                // With 10 items that is position 7 and position 9.
                if(pageAdapter.itemCount - position == 3 || pageAdapter.itemCount == position + 1) {
                    listViewModel.loadMore()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
        // The data observer is chosen once, by intent subtype. ByListData needs none because
        // initRequestData fills the pager directly.
        when (pageIntent) {
            is BrandStoryIntent.ByCategory -> {
                lifecycleScope.launch {
                    // The collection runs in lifecycleScope without repeatOnLifecycle, so it keeps
                    // going while the activity is stopped, until it is destroyed.
                    listViewModel.uiState.collect { state ->
                        fillData(state.list)
                    }
                }
            }

            is BrandStoryIntent.ByMerchantId -> {
                mViewModel.merchantsHomeInfo.observe(this) {
                    // The single merchant is wrapped in a one-item list, so the pager shows
                    // exactly one page.
                    fillData(listOf(it))
                }
            }

            else -> {

            }
        }

        LiveEventBus.get<EventSyncPreImageAndVideoPositionToList>("event_select_position")
            .observe(this) {
                // An event is applied only when its key equals this activity's hashCode string and
                // its position is below the current item count. The jump is made without
                // animation.
                if(it.key == hashCode().toString() && it.position < pageAdapter.itemCount) {
                    mBinding.viewPager.setCurrentItem(it.position, false)
                }
            }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // A null pageIntent returns early, so no request is made.
        when (val intent = pageIntent ?: return) {
            is BrandStoryIntent.ByCategory -> {
                listViewModel.switchCategory(intent.categoryCode ?: "", intent.requestType)
            }

            is BrandStoryIntent.ByMerchantId -> {
                mViewModel.queryMerchantsHomePageInfoByMerchantsId(intent.merchantId)
            }

            is BrandStoryIntent.ByListData -> {
                // The work is posted to the view pager so that it runs after the current
                // main-thread pass. The cache entry is removed even when the list is null or
                // empty, so a second read of the same key finds nothing.
                mBinding.viewPager.post {
                    val dataCacheService = ARouter.getInstance().navigation(IDataCacheService::class.java)
                    // A missing entry gives null; a null or empty list leaves the pager unchanged.
                    val list = dataCacheService.get(intent.cacheKey) as List<RecommendMerchantsItemBean>?
                    if (!list.isNullOrEmpty()) {
                        fillData(list)
                    }
                    // 使用后立即移除
                    dataCacheService.remove(intent.cacheKey)
                }
            }
        }
    }

    override fun onPause() {
         // The current page is posted back only when the page was opened with a non-empty flag;
         // the event's other two values are sent as 0 and null.
         if(eventFlag.isNotEmpty()) LiveEventBus.get<EventSyncGoodsPositionToList>("goods_details_sync_position_to_list")
            .post(EventSyncGoodsPositionToList(eventFlag, 0, null, currentPos))
        super.onPause()
    }
    var preDialog: PreImageAndVideoDialogV39? = null
    private fun fillData(list : List<RecommendMerchantsItemBean>) {
        // This is read before submitList. For a first list submitted to an empty AsyncListDiffer,
        // currentList updates at once, so itemCount afterwards would no longer be 0.
        val isInitData = pageAdapter.itemCount == 0
        pageAdapter.submitList(list)
        if(preDialog?.isShowing == true) {
            // Each merchant becomes one PreImageSet: its images come first, then its video
            // appended as an image with type 1. The video's image object is changed in place.
            // videoTime is multiplied by 1000, so 15 becomes 15000.
            preDialog?.submitList(list.map { item->
                val imageList = mutableListOf<ImageX>()
                item.images?.let { imageList.addAll(it) }
                item.video?.let {
                    val image = it.image
                    image.type = 1
                    image.videoId = it.videoId
                    image.videoUrl = it.videoUrl
                    image.videoTime = it.videoTime * 1000
                    imageList.add(image)
                }
                PreImageSet(item.merchantsId, imageList)
            }.toMutableList())
        }

        // The jump to initPosition happens only on the first fill, so later submits such as
        // load-more keep the user's page. It is posted so that the pager has taken in the new
        // items first.
        if (isInitData) {
            mBinding.viewPager.post {
                if(initPosition != 0) mBinding.viewPager.setCurrentItem(initPosition, false)
            }
        }
    }

    /**
     * The AsyncListDiffer is given this adapter as its update target, so diff results reach the
     * pager as item change notifications. Stable item ids are derived from each merchantsId.
     */
    class PageFragmentAdapter(fm: FragmentManager, lc: Lifecycle) : FragmentStateAdapter(fm, lc) {

        private val diffCallback = object : DiffUtil.ItemCallback<RecommendMerchantsItemBean>() {
            override fun areItemsTheSame(
                oldItem: RecommendMerchantsItemBean,
                newItem: RecommendMerchantsItemBean
            ): Boolean {
                // Items are the same merchant when merchantsId matches; their contents count as
                // unchanged only when the beans are equal.
                return oldItem.merchantsId == newItem.merchantsId
            }

            override fun areContentsTheSame(
                oldItem: RecommendMerchantsItemBean,
                newItem: RecommendMerchantsItemBean
            ): Boolean {
                return oldItem == newItem
            }
        }
        private val differ = AsyncListDiffer(this, diffCallback)
        fun getCurrentData(index: Int) = differ.currentList.getOrNull(index)
        fun getData(): MutableList<RecommendMerchantsItemBean> = differ.currentList
        fun submitList(list: List<RecommendMerchantsItemBean>) {
            differ.submitList(list)
        }

        override fun getItemCount(): Int {
            return differ.currentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Positions outside the current list get an empty placeholder Fragment.
            return if (position < 0 || position >= differ.currentList.size) {
                Fragment()
            } else {
                val bean = differ.currentList[position]
                BrandStoryFragment.newInstance(bean)
            }
        }

        override fun getItemId(position: Int): Long {
            return if (position < 0 || position >= differ.currentList.size) {
                -1L
            } else {
                // merchantsId must be a non-null numeric string. Null throws NullPointerException,
                // and non-numeric text throws NumberFormatException.
                differ.currentList[position].merchantsId!!.toLong()
            }
        }

        override fun containsItem(itemId: Long): Boolean {
            // This must agree with getItemId, so that FragmentStateAdapter drops saved fragments
            // of merchants no longer in the list.
            return differ.currentList.any {
                it.merchantsId!!.toLong() == itemId
            }
        }
    }

    companion object {
        /**
         * Intent extra keys: this one holds the BrandStoryIntent, and the one below holds the
         * merchant id string.
         */
        const val KEY_BRAND_STORY_INTENT = "key_brand_story_intent"
        const val KEY_MERCHANTS_ID = "key_merchants_id"
    }
}
