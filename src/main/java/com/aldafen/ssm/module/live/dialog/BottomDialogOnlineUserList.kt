/*
 * Shows a bottom sheet of paged user lists for one live room, with a tab above each page. A
 * factory builds the dialog with the room number, host user id and live record detail id, picks
 * the tab titles and their matching list types, then shows it. initView hands the types and ids to
 * OnlineUserItemPagerAdapter and labels each tab with the title at the same position. The ids,
 * titles and types are written to the saved state and read back in onCreate, so a re-created
 * dialog rebuilds the same pages.
 */
package com.aldafen.ssm.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.databinding.FragmentBottomDialogOnlineUserListBinding
import com.aldafen.ssm.module.live.fragment.OnlineUserItemPagerAdapter
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "在线观看直播用户列表")
class BottomDialogOnlineUserList(
    private var roomNum: Int = 0,
    private var hostUserId: Int = 0,
    private var liveRecordDetailId: Int = 0
) : Hilt_BottomDialogOnlineUserList<FragmentBottomDialogOnlineUserListBinding>() {

    /**
     * Scoped to the hosting activity, so this is the same LiveViewModel instance the activity and
     * its other fragments get.
     */
    val mViewModel: LiveViewModel by activityViewModels()

    /**
     * Tab title string resources. Both factories overwrite this default, and onCreate replaces it
     * from the saved state.
     */
    private var tabString: Array<Int> = arrayOf<Int>(
        R.string.live_user_online,
        R.string.live_user_admin,
        R.string.live_user_mute
    )
    /**
     * Set by show and show2List, and by onCreate from the saved state. It needs one entry per
     * tabString entry, in the same order, because the pager position indexes both. Reading it
     * before either factory assigns it throws.
     */
    private lateinit var dataListType: Array<Int>

    /**
     * The ids and tabs are kept in the saved state, so a list the system re-creates (rotation,
     * process restore) shows the same tabs of the same room.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state exists only when the system re-creates the dialog, which builds it with the
        // default 0 ids, and this block then restores the real values. Each !! throws if a key
        // written by onSaveInstanceState is absent.
        savedInstanceState?.run {
            // Unpacks in the same order onSaveInstanceState packs: room number, host user id, live
            // record detail id.
            getIntArray(KEY_IDS)!!.let { roomNum = it[0]; hostUserId = it[1]; liveRecordDetailId = it[2] }
            tabString = getIntArray(KEY_TABS)!!.toTypedArray()
            dataListType = getIntArray(KEY_TYPES)!!.toTypedArray()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(KEY_IDS, intArrayOf(roomNum, hostUserId, liveRecordDetailId))
        outState.putIntArray(KEY_TABS, tabString.toIntArray())
        // This is written on every save, so dataListType must already be assigned by then.
        outState.putIntArray(KEY_TYPES, dataListType.toIntArray())
    }

    companion object {
        private const val KEY_IDS = "online_user_list_ids"
        private const val KEY_TABS = "online_user_list_tabs"
        private const val KEY_TYPES = "online_user_list_types"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            roomNum: Int,
            hostUserID: Int,
            liveRecordDetailId: Int
        ): BottomDialogOnlineUserList {
            return BottomDialogOnlineUserList(roomNum, hostUserID, liveRecordDetailId).apply {
                this.tabString = arrayOf(
                    R.string.live_user_online,
                    R.string.live_user_admin,
                    R.string.live_user_mute
                )
                // Types pair with titles by index: position 0 gets type 0 under the online title,
                // 1 gets type 1 under the admin title, and 2 gets type 2 under the mute title.
                this.dataListType = arrayOf(0, 1, 2)
                // Called on the new instance inside apply, after both arrays are set, so they are
                // in place before the dialog is shown.
                show(fragmentManager)
            }
        }

        @JvmStatic
        fun show2List(
            fragmentManager: FragmentManager,
            roomNum: Int,
            hostUserID: Int,
            liveRecordDetailId: Int
        ): BottomDialogOnlineUserList {
            return BottomDialogOnlineUserList(roomNum, hostUserID, liveRecordDetailId).apply {
                this.tabString = arrayOf(
                    R.string.live_user_online,
                    R.string.live_user_mute
                )
                // Drops the admin tab. Pager position 0 uses type 0 under the online title, and
                // position 1 uses type 2 under the mute title, so a type value is not the same as
                // its position.
                this.dataListType = arrayOf(0, 2)
                show(fragmentManager)
            }
        }
    }

    override fun initView(view: View) {
        tabString.forEachIndexed { index, i ->
            mViewBinding.viewPager.adapter = OnlineUserItemPagerAdapter(
                this@BottomDialogOnlineUserList,
                dataListType,
                roomNum,
                hostUserId,
                liveRecordDetailId
            )
            // Labels the tab at each pager position with the title at the same index in tabString,
            // which keeps each title paired with that page's type from dataListType.
            TabLayoutMediator(
                mViewBinding.tabLayout, mViewBinding.viewPager
            ) { tab, position ->
                tab.setText(tabString[position])
            }
                .attach()
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomDialogOnlineUserListBinding {
        return FragmentBottomDialogOnlineUserListBinding.inflate(layoutInflater)
    }


}
