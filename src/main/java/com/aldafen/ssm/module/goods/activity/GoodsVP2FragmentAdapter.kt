/*
 * Backs a ViewPager2 with one fragment page per goods entry, choosing the normal or activity page
 * by whether activityId is set. AsyncListDiffer diffs each submitted list, and the count, ids and
 * containsItem all read its currentList so they agree. Stable ids pack goodsId and activityId into
 * one Long.
 */
package com.aldafen.ssm.module.goods.activity

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.module.goods.fragment.GoodsActivityDetailItemFragment
import com.aldafen.ssm.module.goods.fragment.GoodsDetailPage
import com.aldafen.ssm.module.goods.fragment.GoodsNormalDetailItemFragment

class GoodsVP2FragmentAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Items count as the same when their packed ids match, and their contents are compared with
     * the bean's equals.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<GoodsDetailSimpleData>() {
        override fun areItemsTheSame(
            oldItem: GoodsDetailSimpleData,
            newItem: GoodsDetailSimpleData
        ): Boolean {
            return oldItem.stableItemId() == newItem.stableItemId()
        }

        override fun areContentsTheSame(
            oldItem: GoodsDetailSimpleData,
            newItem: GoodsDetailSimpleData
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Diff results go straight to this adapter's notify methods, so callers only need submitList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    private fun createFragment(position: Int, bean: GoodsDetailSimpleData): Fragment {
        val fragment: Fragment = if (bean.activityId == null)
            GoodsNormalDetailItemFragment()
        else
            GoodsActivityDetailItemFragment()
        (fragment as GoodsDetailPage).mPosition = position
        fragment.arguments = bundleOf(
            "goods_detail_bean" to bean
        )
        return fragment
    }

    // 按位置查找已创建的页面
    fun getCurrentFragment(position: Int): GoodsDetailPage? {
        // Scans the fragments the manager currently holds and returns the first page at this
        // position, or null if none is attached.
        return fragmentManager.fragments.find {
            (it is GoodsDetailPage) && it.mPosition == position
        } as? GoodsDetailPage
    }

    fun getCurrentData(index: Int): GoodsDetailSimpleData? {
        return differ.currentList.getOrNull(index)
    }

    // 绑定新数据
    fun submitList(list: List<GoodsDetailSimpleData>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    // 越界时返回空Fragment
    override fun createFragment(position: Int): Fragment {
        if(position in differ.currentList.indices)
            return createFragment(position, differ.currentList[position])
        else
            return Fragment()
    }

    // 越界时返回 -1
    override fun getItemId(position: Int): Long {
        return if (position in differ.currentList.indices)
            differ.currentList[position].stableItemId()
        else
            -1
    }

    /**
     * FragmentStateAdapter uses this to decide whether a saved fragment for itemId should be kept;
     * it scans currentList linearly.
     */
    override fun containsItem(itemId: Long): Boolean {
        return differ.currentList.any { it.stableItemId() == itemId }
    }

    private fun GoodsDetailSimpleData.stableItemId(): Long {
        // goodsId fills the high 32 bits and the masked activityId fills the low 32. For example,
        // goodsId 5 with activityId 7 gives 0x500000007, while with no activity it gives
        // 0x5FFFFFFFF.
        val activityPart = (activityId?.toLong()?.and(0xFFFFFFFFL)) ?: 0xFFFFFFFFL // 普通商品用全1
        return (goodsId.toLong() shl 32) xor activityPart
    }
}
