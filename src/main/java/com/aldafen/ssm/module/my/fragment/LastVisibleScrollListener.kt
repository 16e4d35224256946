/*
 * Keeps the fragment's lastVisibleItemPosition in step with the grid on every scroll, and compares
 * it with justLookPosition to call showJustLook(false) on the hosting OtherHomeDetailActivity.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity

// Hides the "just look" hint once the last fully visible item moves away from it.
class LastVisibleScrollListener(
    private val layoutManager: GridLayoutManager,
    private val fragment: OtherWorkPageFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        // This is -1 (NO_POSITION) when no item is fully visible.
        val curLastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // The first scroll only records the position. For example, with 5 stored, justLookPosition
        // 5 and a new position of 6, the hint hides and 6 is stored.
        if (fragment.lastVisibleItemPosition != null) {
            if (fragment.lastVisibleItemPosition == curLastVisibleItemPosition) {
                return
            }
            if (fragment.lastVisibleItemPosition == fragment.justLookPosition) {
                (fragment.requireActivity() as OtherHomeDetailActivity).showJustLook(false)
            }
        }
        fragment.lastVisibleItemPosition = curLastVisibleItemPosition
    }

}
