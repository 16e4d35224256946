/*
 * Builds a three-level region picker entirely in code. levels holds the loaded list for each
 * level, and selected holds the chosen index for each level (-1 for none). level is the level on
 * screen, and the adapter reads it on every call. Picking an item clears the deeper levels and
 * asks the provider for the children. Reaching the last level or getting an empty answer ends the
 * selection. showLevel must run after any change to these arrays so the tabs and the list are
 * redrawn.
 */
package com.elrara.selector

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.aldafen.ssm.common.bean.AddressItem

/**
 * Address selector at the bottom of the screen: tabs for province, city and county over a list
 * of the current level. Picking an item opens the next level; when a level has nothing below,
 * the listener gets the chosen items. A tab goes back to its level.
 */
class BottomDialog @JvmOverloads constructor(
    context: Context,
    data: List<AddressItem> = emptyList()
) : Dialog(context) {

    private val provider: AddressProvider = DefaultAddressProvider(data)
    private var listener: OnAddressSelectedListener? = null
    private val levels = arrayOfNulls<List<AddressItem>>(LEVELS)
    /**
     * -1 means nothing is chosen at that level, and item() then yields null.
     */
    private val selected = IntArray(LEVELS) { -1 }
    private var level = 0
    private val tabs: List<TextView>
    private val listView: ListView
    private val adapter = LevelAdapter()

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            text = "请选择所在地区"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.BLACK)
            setPadding(0, dp(14), 0, dp(14))
        })
        val tabBar = LinearLayout(context)
        tabs = List(LEVELS) { i ->
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(dp(12), dp(8), dp(12), dp(8))
                // Tabs of levels that are not loaded yet ignore clicks.
                setOnClickListener { if (levels[i] != null) showLevel(i) }
                tabBar.addView(this)
            }
        }
        root.addView(tabBar)
        listView = ListView(context).apply {
            adapter = this@BottomDialog.adapter
            setOnItemClickListener { _, _, position, _ -> onItemPicked(position) }
        }
        root.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)))
        setContentView(root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Only provinces load up front. Cities and counties are fetched once a parent is picked.
        provider.provideProvinces { setLevel(0, it) }
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener) {
        this.listener = listener
    }

    /** Opens the selector on the region with this id (any level). */
    fun select(areaId: Int) {
        // Holds one index per level, for example [2, 5, -1] when the id is a city.
        val positions = provider.getSelectAreaPosition(areaId)
        for (i in 0 until LEVELS) {
            // The loop goes one level deeper only if that level's list is already stored. That
            // happens when the receiver given to requestLevel ran before it returned; otherwise
            // the loop stops at the deepest loaded level.
            val items = levels[i] ?: break
            val p = positions.getOrElse(i) { -1 }
            // A -1 or an index past the list stops the loop, so a province id selects only level
            // 0.
            if (p !in items.indices) break
            selected[i] = p
            clearBelow(i)
            level = i
            // An empty child list is not stored, so the loop ends on the next pass.
            if (i + 1 < LEVELS) requestLevel(i + 1, items[p].id) { next -> if (!next.isNullOrEmpty()) setLevel(i + 1, next) }
        }
        showLevel(level)
    }

    private fun onItemPicked(position: Int) {
        val current = levels[level] ?: return
        selected[level] = position
        clearBelow(level)
        // Level 2 is the county level, so a pick there ends the selection without another request.
        if (level + 1 >= LEVELS) {
            finishSelection()
            return
        }
        // This reads level when the receiver runs. An empty or null child list means the picked
        // region has no subdivisions, so the selection ends with the deeper levels null.
        requestLevel(level + 1, current[position].id) { next ->
            if (next.isNullOrEmpty()) finishSelection() else setLevel(level + 1, next)
        }
    }

    private fun requestLevel(target: Int, parentId: Int, receiver: AddressProvider.AddressReceiver<AddressItem>) {
        // Target 1 asks for cities, and any other target asks for counties.
        if (target == 1) provider.provideCitiesWith(parentId, receiver) else provider.provideCountiesWith(parentId, receiver)
    }

    private fun setLevel(i: Int, items: List<AddressItem>?) {
        // A null answer is stored as an empty list, so its tab still appears with no rows.
        levels[i] = items ?: emptyList()
        selected[i] = -1
        showLevel(i)
    }

    private fun clearBelow(i: Int) {
        for (j in i + 1 until LEVELS) {
            levels[j] = null
            selected[j] = -1
        }
    }

    private fun showLevel(i: Int) {
        level = i
        tabs.forEachIndexed { index, tab ->
            tab.visibility = if (levels[index] != null) View.VISIBLE else View.GONE
            tab.text = item(index)?.name ?: "请选择"
            tab.setTextColor(if (index == level) SELECTED_COLOR else Color.BLACK)
        }
        adapter.notifyDataSetChanged()
        // When returning to a level that has a pick, this scrolls the list to that row.
        if (selected[level] >= 0) listView.setSelection(selected[level])
    }

    private fun finishSelection() {
        showLevel(level)
        // For example, a province without cities reports (province, null, null).
        listener?.onAddressSelected(item(0), item(1), item(2))
    }

    /**
     * getOrNull turns the -1 in selected, or a level not loaded, into null.
     */
    private fun item(i: Int): AddressItem? = levels[i]?.getOrNull(selected[i])

    /**
     * This truncates the pixel value: dp(14) at density 2.75 is 38.5, which gives 38.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    private inner class LevelAdapter : BaseAdapter() {
        // The adapter reads the current level on every call, so notifyDataSetChanged after level
        // changes switches the list shown.
        override fun getCount(): Int = levels[level]?.size ?: 0

        override fun getItem(position: Int): AddressItem? = levels[level]?.get(position)

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused when it is a TextView.
            val view = convertView as? TextView ?: TextView(parent.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(dp(16), dp(12), dp(16), dp(12))
            }
            view.text = getItem(position)?.name
            view.setTextColor(if (position == selected[level]) SELECTED_COLOR else Color.DKGRAY)
            return view
        }
    }

    private companion object {
        const val LEVELS = 3
        /**
         * The hex literal is above the Int range, so Kotlin types it as a Long, and toInt gives
         * the colour int.
         */
        const val SELECTED_COLOR = 0xFFE4393C.toInt()
    }
}
