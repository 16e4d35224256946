/*
 * Shows one footer row under a paged list, either a loading view or an end-of-list view. Assigning
 * state sends RecyclerView the insert, remove or change event that matches how the row count
 * moved. Binding then shows one of the two views and hides the other.
 */
package com.aldafen.ssm.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.R

class LoadMoreFooterAdapter : RecyclerView.Adapter<LoadMoreFooterAdapter.VH>() {

    sealed class State {
        object Hidden : State()
        object Loading : State()
        object NoMore : State()
    }

    // The footer is a single row that exists only while the state is not Hidden
    var state: State = State.Hidden
        set(value) {
            val old = field
            // The new value is stored before notifying, so getItemCount already returns the new
            // count when RecyclerView handles the event.
            field = value
            when {
                old is State.Hidden && value !is State.Hidden -> notifyItemInserted(0)
                old !is State.Hidden && value is State.Hidden -> notifyItemRemoved(0)
                // Setting Loading again while already Loading still rebinds the row; setting
                // Hidden while Hidden sends nothing.
                old !is State.Hidden && value !is State.Hidden -> notifyItemChanged(0)
            }
        }

    override fun getItemCount(): Int = if (state is State.Hidden) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_more_footer, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Hidden needs no branch, since no row exists to bind then.
        when (state) {
            is State.Loading -> {
                holder.tvLoading.visibility = View.VISIBLE
                holder.tvNoMore.visibility = View.GONE
            }

            is State.NoMore -> {
                holder.tvLoading.visibility = View.GONE
                holder.tvNoMore.visibility = View.VISIBLE
            }

            else -> Unit
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLoading: View = itemView.findViewById(R.id.load_more_loading_view)
        val tvNoMore: View = itemView.findViewById(R.id.load_more_no_more_view)
    }
}
