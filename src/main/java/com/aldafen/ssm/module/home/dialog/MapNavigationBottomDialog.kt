/*
 * Shows a bottom sheet with one row per map app given to newInstance and reports the tapped one to
 * the parent through the fragment result API. newInstance stores the enum names as a string list
 * argument. initView reads them back, turns each into a MapApp and adds a centered TextView row to
 * homeDialogMapItems. A tap sends the enum name under "map_app" and closes the sheet.
 */
package com.aldafen.ssm.module.home.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.aldafen.ssm.base.dialog.BaseBottomDialogFragment
import com.aldafen.ssm.module.home.databinding.HomeDialogMapNavigationBinding

/** Lists the installed map apps; the choice goes back as fragment result "map_navigation_request". */
class MapNavigationBottomDialog : BaseBottomDialogFragment<HomeDialogMapNavigationBinding>() {

    enum class MapApp(val label: String) { GAODE("高德地图"), BAIDU("百度地图") }

    companion object {
        private const val KEY_APPS = "map_apps"

        fun newInstance(options: List<MapApp>) = MapNavigationBottomDialog().apply {
            // Names are stored instead of enums so that the list fits a Bundle as an ArrayList of
            // String.
            arguments = bundleOf(KEY_APPS to ArrayList(options.map { it.name }))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomeDialogMapNavigationBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        val density = resources.displayMetrics.density
        // An unknown name is dropped by runCatching instead of throwing, so a list with one valid
        // and one unknown name gives one row. A missing argument adds no rows.
        arguments?.getStringArrayList(KEY_APPS)?.mapNotNull { runCatching { MapApp.valueOf(it) }.getOrNull() }
            ?.forEach { app ->
                val item = TextView(requireContext()).apply {
                    text = app.label
                    textSize = 16f
                    gravity = Gravity.CENTER
                    setOnClickListener {
                        setFragmentResult("map_navigation_request", bundleOf("map_app" to app.name))
                        // dismissAllowingStateLoss still closes the sheet if state was already
                        // saved.
                        dismissAllowingStateLoss()
                    }
                }
                // Row height is 52 dp in pixels, so at density 3.0 it is 156 px.
                mViewBinding.homeDialogMapItems.addView(
                    item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * density).toInt())
                )
            }
        mViewBinding.homeDialogMapCancel.setOnClickListener { dismissAllowingStateLoss() }
    }
}
