/*
 * Handles a suggestion tap by storing the word as activity.keywords, copying it into the search
 * field and running search().
 */
package com.aldafen.ssm.module.home.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.aldafen.ssm.base.ktx.gone

/** 搜索联想词点击。 */
internal class SearchTermsItemClickListener(
    private val activity: SearchActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.keywords = activity.searchTermsAdapter!!.data[position]
        activity.mBinding.etSearch.setText(activity.keywords)
        // The list is hidden after setText, so it ends up gone whatever that text change
        // triggered.
        activity.mBinding.rvSearchTermsSearchActivity.gone()
        activity.search()
    }
}
