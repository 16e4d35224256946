/*
 * Shows a bottom sheet with one user list for a live room, either the online audience or the charm
 * value list, chosen by type. show builds the dialog with the type and ids. initView sets the
 * title from the type, attaches the list adapter and its avatar click handler, then calls
 * initData. initData asks the activity-scoped LiveViewModel for the matching data and adds it to
 * the adapter. For the online list the current user's entry is shown in its own row above the
 * list, and the type and ids survive re-creation through the saved state.
 */
package com.aldafen.ssm.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.dialog.BaseBottomSheetDialogFragment
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.live.R
import com.aldafen.ssm.module.live.databinding.FragmentBottomDialogUserSingleListBinding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SensorsDataFragmentTitle(title = "单列表用户列表（观众端在线用户列表/主播端魅力值列表）")
class BottomDialogUserSingleList(
    private var type: Int = 0,
    private var roomNum: Int = 0,
    private var hostUserId: Int = 0,
    private var liveRecordDetailId: Int = 0
) : Hilt_BottomDialogUserSingleList<FragmentBottomDialogUserSingleListBinding>() {

    /**
     * Shared with the hosting activity, so both list types read from the activity's LiveViewModel.
     */
    val mViewModel: LiveViewModel by activityViewModels()

    /**
     * Built on first use from the same type that picks the title and the data source in
     * initData.
     */
    val adapter by lazy { BottomUserListRecyelerAdapter(type) }

    /**
     * The type and ids are kept in the saved state, so a list the system re-creates (rotation,
     * process restore) shows the same users of the same room.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe calls are used here, so without the saved array the constructor values, or their
        // default 0, stay. Indices follow the order onSaveInstanceState packs them: type, room
        // number, host user id, live record detail id.
        savedInstanceState?.getIntArray(KEY_IDS)?.let {
            type = it[0]
            roomNum = it[1]
            hostUserId = it[2]
            liveRecordDetailId = it[3]
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(KEY_IDS, intArrayOf(type, roomNum, hostUserId, liveRecordDetailId))
    }

    companion object {
        private const val KEY_IDS = "user_single_list_ids"

        //用户在线列表
        const val BOTTOM_USER_SINGLE_LIST_TYPE_USER_LIST_ONLINE = 0

        //魅力值列表
        const val BOTTOM_USER_SINGLE_LIST_TYPE_CHARM_VALUE = 1

        /**
         * This is a source-only IntDef: lint limits an Int annotated with TypeList to 0 or 1, and
         * nothing of it is kept at run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            BottomDialogUserSingleList.BOTTOM_USER_SINGLE_LIST_TYPE_USER_LIST_ONLINE,
            BottomDialogUserSingleList.BOTTOM_USER_SINGLE_LIST_TYPE_CHARM_VALUE
        )
        annotation class TypeList

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            roomNum: Int,
            hostUserID: Int,
            liveRecordDetailId: Int
        ): BottomDialogUserSingleList {
            // Only the type passed here decides the title and the data source once the dialog's
            // view is built.
            return BottomDialogUserSingleList(type, roomNum, hostUserID, liveRecordDetailId).apply {
                show(fragmentManager)
            }
        }
    }

    override fun initView(view: View) {
        // There is no else branch, so a type other than 0 or 1 leaves the title as laid out and
        // initData then loads nothing.
        when (type) {
            BOTTOM_USER_SINGLE_LIST_TYPE_USER_LIST_ONLINE -> {
                mViewBinding.title.text = getString(R.string.live_txt_live_online_audience)
            }

            BOTTOM_USER_SINGLE_LIST_TYPE_CHARM_VALUE -> {
                mViewBinding.title.text = getString(R.string.live_txt_live_glamour_list)
            }
        }
        mViewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rv.adapter = adapter
        // The callback's value is passed to BottomDialogLiveInfoCard together with this room's
        // host id, room number and record id. It is shown through childFragmentManager, so the
        // card is managed by this dialog.
        adapter.setOnAvatarClickCallback {
            BottomDialogLiveInfoCard(
                it, hostUserId, roomNum, liveRecordDetailId
            ) { _, _, _ ->
            }.show(childFragmentManager)
        }
        // Runs after the adapter is attached, so data delivered to the callbacks goes straight
        // into the shown list.
        initData()
    }


    private fun initData() {
        when (type) {
            BOTTOM_USER_SINGLE_LIST_TYPE_USER_LIST_ONLINE -> {
                // Requests by room number. The result carries the current user apart from the rest
                // of the users.
                mViewModel.onLineUser(roomNum) {
                    kotlin.run {
                        //当前用户单独显示
                        it.currUserDetail?.let { user ->
                            mViewBinding.includeCurrentUser.apply {
                                // The current-user row is made visible only when currUserDetail is
                                // non-null. Otherwise it keeps its layout visibility.
                                this.root.visible()
                                // Glide.with given this fragment ties the avatar load to the
                                // dialog's lifecycle.
                                Glide.with(this@BottomDialogUserSingleList).load(user.avatar)
                                    .into(this.avatar)
                                // The shown name comes from UserRemarkManager, keyed by the user
                                // id widened to Long, with the nickname passed alongside.
                                this.name.text = UserRemarkManager.getDisplayName(
                                    user.userId.toLong(),
                                    user.nickname
                                )
                            }
                        }
                        // Filled from the same result as the current-user row above.
                        adapter.addData(it.getUserList())
                    }
                }
            }

            BOTTOM_USER_SINGLE_LIST_TYPE_CHARM_VALUE -> {
                // Unlike the online list, no room number is passed. Whatever the view model
                // returns is logged and handed to the adapter as is.
                mViewModel.contributeRoomV2 {
                    L.e("LiveRoomActivityV2--->BottomDialogUserSingleList---initViews---contributeRoomV2=$it")
                    adapter.addData(it)
                }
            }
        }

    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomDialogUserSingleListBinding {
        return FragmentBottomDialogUserSingleListBinding.inflate(layoutInflater)
    }


}
