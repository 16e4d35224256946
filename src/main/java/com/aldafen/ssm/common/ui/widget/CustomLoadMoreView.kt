/*
 * Supplies the layout and the four state views that the BRVAH load-more footer switches between.
 */
package com.aldafen.ssm.common.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CustomeBrvahLoadMoreBinding

/** The app's load-more footer for BRVAH lists, from custome_brvah_load_more. */
open class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * Not attached to the parent here; the adapter adds the footer view itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        CustomeBrvahLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    /**
     * Each state view is looked up by id in the inflated layout, so that layout must contain all
     * four ids.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
