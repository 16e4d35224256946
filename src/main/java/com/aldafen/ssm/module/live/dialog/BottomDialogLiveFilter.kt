/*
 * A bottom sheet lets the user pick a live-stream filter from a horizontal list and set its
 * strength with a seek bar. Both controls change the filter object held in the activity-scoped
 * LiveConfigViewModel in place, and each change is pushed straight away through updateFilterValue.
 * The config is saved only when the sheet is dismissed. The bind callback remembers which row
 * binding shows the selection, so a tap can clear the old highlight without rebinding the list.
 */
package com.aldafen.ssm.module.live.dialog

import android.content.DialogInterface
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.bean.LiveFilterType
import com.aldafen.ssm.module.live.databinding.DialogLiveFilterBinding
import com.aldafen.ssm.module.live.databinding.LiveFilterItemBinding
import com.aldafen.ssm.module.live.utils.BeautyLevelConverter
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "直播滤镜调节弹窗")
class BottomDialogLiveFilter:
    Hilt_BottomDialogLiveFilter<DialogLiveFilterBinding>() {
    private lateinit var mAdapter: RVBindingAdapter<LiveFilterType.LiveFilterPair, LiveFilterItemBinding>
    /**
     * Binding of the row currently drawn as selected; it is set both while binding and on a tap,
     * and is null until a selected row has been bound.
     */
    private var mSelectBinding: LiveFilterItemBinding? = null
    override var dimAmount: Float = 0.1f
    private val mConfigVm: LiveConfigViewModel by activityViewModels()
    /**
     * The lazy value is the filter object inside getLiveConfig() and is changed in place, so the save
     * in onDismiss picks up both the filter choice and the level.
     */
    private val mSelectFilter by lazy { mConfigVm.getLiveConfig().filter }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLiveFilterBinding {
        return DialogLiveFilterBinding.inflate(layoutInflater)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The config is saved on every dismiss, even if nothing changed. Because mSelectFilter is
        // the same object, the saved config includes every filter and level edit.
        mConfigVm.saveLiveConfig(mConfigVm.getLiveConfig())
    }

    override fun initView(view: View) {
        mAdapter = RVBindingAdapter(
            LiveFilterItemBinding::class.java,
            convert = { holder, item, position ->
                if (item == LiveFilterType.None) {
                    holder.binding.imageNone.visibility = View.VISIBLE
                    holder.binding.image.setImageDrawable(null)
                }else {
                    holder.binding.imageNone.visibility = View.GONE
                    holder.binding.image.setImageResource(R.mipmap.live_filter_img)
                }
                holder.binding.name.text = item.value
                holder.binding.name.isSelected = item == mSelectFilter.filter
                holder.binding.imageSelect.visibility = if (item == mSelectFilter.filter){ View.VISIBLE }else{ View.GONE }
                if (item == mSelectFilter.filter){
                    // Remembering this binding lets a later tap on another row switch this row's
                    // highlight off.
                    mSelectBinding = holder.binding
                }

                // 800ms 内的重复点击忽略
                var hasClick = false
                var lastClickTime = 0L
                holder.binding.root.setOnClickListener {
                    // The debounce state is declared inside convert, so each bind of a row gets
                    // its own 800 ms window, and rebinding a row resets it.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // For example, a second tap 500 ms after the first is ignored, while one at
                    // 900 ms goes through.
                    if (hasClick && elapsedRealtime - lastClickTime < 800L){ return@setOnClickListener }
                    hasClick = true
                    lastClickTime = elapsedRealtime

                    // Tapping the filter that is already selected does nothing, so
                    // updateFilterValue is not sent again.
                    if (item == mSelectFilter.filter){ return@setOnClickListener }

                    mSelectBinding?.name?.isSelected = false
                    mSelectBinding?.imageSelect?.visibility = View.GONE

                    holder.binding.name.isSelected = true
                    holder.binding.imageSelect.visibility = View.VISIBLE
                    // 应用滤镜
                    mSelectFilter.filter = item
                    mConfigVm.updateFilterValue(mSelectFilter)
                    mSelectBinding = holder.binding
                    // The level bar is shown for every filter except None.
                    mViewBinding.seekLevel.visibility = if (item == LiveFilterType.None){View.GONE}else{View.VISIBLE}
                }
            })
        mViewBinding.rvFilter.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // The list of rows is the view model's liveFilterList, set before the adapter is attached.
        mAdapter.setList(mConfigVm.liveFilterList)
        mViewBinding.rvFilter.adapter = mAdapter
        // The progress is set before the listener is attached, so this initial value does not
        // trigger an updateFilterValue call.
        mViewBinding.seekLevel.progress = BeautyLevelConverter.filterLevelToProgress(mSelectFilter.level)
        mViewBinding.seekLevel.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // fromUser is not checked, so any progress change, not only a drag, rewrites the
                // level and pushes an update at once.
                mSelectFilter.level = BeautyLevelConverter.progressToFilterLevel(progress)
                mConfigVm.updateFilterValue(mSelectFilter)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            BottomDialogLiveFilter().show(fragmentManager)
        }
    }
}
