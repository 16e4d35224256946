/*
 * Reuses CustomLoadMoreView's layout and replaces the load-end label with the text given to the
 * constructor, while getLoadEndView just delegates.
 */
package com.aldafen.ssm.common.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.R

class CommentLoadMoreView(val loadMoreEndText: String) : CustomLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val root = super.getRootView(parent)
        // When the inflated root has no view with this id, the text is left as it is.
        root.findViewById<TextView>(R.id.tv_load_more_load_end)?.text = loadMoreEndText
        return root
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return super.getLoadEndView(holder)
    }
}
