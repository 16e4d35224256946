/*
 * Shows the categories of a LiveCategoryBean as a three-column grid and lets the user pick one of
 * them. The list and the category to highlight both come from the arguments set by newInstance, so
 * they survive re-creation. Binding each item records which holder shows the current choice in
 * mPreSelectedHolder. A click moves the highlight to the tapped holder and emits the item into the
 * activity-scoped LiveConfigViewModel.
 */
package com.aldafen.ssm.module.live.fragment

import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryBean
import com.aldafen.ssm.module.live.bean.resp.LiveCategoryItem
import com.aldafen.ssm.module.live.databinding.FragmentCategoryListSelectBinding
import com.aldafen.ssm.module.live.databinding.LiveItemCategoryContentBinding
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import com.aldafen.ssm.module.live.vm.LiveViewModel
import kotlinx.coroutines.launch

/**
 * Description: 分类列表选择
 */
class CategoryListSelectFragment : BaseFragment<FragmentCategoryListSelectBinding, LiveViewModel>() {

    companion object {
        private const val ARG_LIST_BEAN = "listBean"
        private const val ARG_SELECT_CATEGORY = "selectCategory"
        /**
         * selectCategory may be null, and then no item starts highlighted.
         */
        fun newInstance(listBean: LiveCategoryBean,selectCategory: LiveCategoryItem?) =CategoryListSelectFragment().apply { arguments = bundleOf(ARG_LIST_BEAN to listBean, ARG_SELECT_CATEGORY to selectCategory) }
    }

    /**
     * Null when the fragment has no arguments, and in that case the grid stays empty.
     */
    private val mListBean: LiveCategoryBean? by lazy { arguments?.getParcelable(ARG_LIST_BEAN) }

    /**
     * In the arguments, so a page the system re-creates highlights the same category.
     */
    private val selectCategory: LiveCategoryItem? by lazy { arguments?.getParcelable(ARG_SELECT_CATEGORY) }

    /**
     * Holder whose text view is highlighted now; the click handler clears its highlight before
     * marking the tapped holder.
     */
    private var mPreSelectedHolder: ViewBindingHolder<LiveItemCategoryContentBinding>? = null

    /**
     * Scoped to the host activity, unlike mViewModel, so the emitted category reaches code outside
     * this fragment.
     */
    private val mConfigVm by activityViewModels<LiveConfigViewModel>()

    override val mViewModel by viewModels<LiveViewModel>()

    override fun createVB(): FragmentCategoryListSelectBinding = FragmentCategoryListSelectBinding.inflate(layoutInflater)

    override fun FragmentCategoryListSelectBinding.initView() {
        rv.apply {
            setHasFixedSize(true)
            // The span count of 3 matches the first argument given to the spacing decoration
            // below.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridSpacingItemDecoration(3, getDp(10), getDp(12)))
            adapter = RVBindingAdapter<LiveCategoryItem, LiveItemCategoryContentBinding>(LiveItemCategoryContentBinding::class.java) { holder, item, _ ->
                if (item == selectCategory) this@CategoryListSelectFragment.mPreSelectedHolder = holder
                holder.binding.tvContent.run {
                    text = item.itemName
                    isSelected = item == selectCategory
                    // Ignore repeated clicks within 800 ms
                    var hasClick = false
                    var lastClickTime = 0L
                    setOnClickListener { view ->
                        val now = SystemClock.elapsedRealtime()
                        // The first click always passes, and only accepted clicks update
                        // lastClickTime. For clicks at 1000, 1500 and 1800 ms, the one at 1500 is
                        // dropped (500 < 800) and the one at 1800 goes through (800 ≥ 800). Both
                        // variables are created anew on each bind, so each bound item has its own
                        // window.
                        if (!hasClick || now - lastClickTime >= 800L) {
                            hasClick = true
                            lastClickTime = now
                            // The previously chosen holder, at first the one bound for the
                            // selectCategory passed in, is unhighlighted, and this one takes
                            // its place.
                            mPreSelectedHolder?.binding?.tvContent?.isSelected = false
                            isSelected = true
                            this@CategoryListSelectFragment.mPreSelectedHolder = holder
                            // emit is a suspending call, so it runs in a coroutine tied to the
                            // fragment's lifecycle.
                            lifecycleScope.launch { mConfigVm.liveCategoryConfig.emit(item) }
                        }
                        // Reports every click to the analytics tracker, including the ones dropped
                        // by the 800 ms check.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }.apply { mListBean?.let { setList(it.itemList) } }
        }
    }

}
