/*
 * Shows a group's members. It reads the group id from the launching intent, fetches the group,
 * then sets a member-count title and fills the member list.
 */
package com.aldafen.ssm.module.home.im

import androidx.activity.viewModels
import com.aldafen.ssm.module.home.adapter.GroupMemberListAdapter
import com.aldafen.ssm.module.home.databinding.ActivityGroupListBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述: 群成员列表
 */
@AndroidEntryPoint
class GroupListActivity : Hilt_GroupListActivity<ActivityGroupListBinding, HomeViewModel>() {

    override val mViewModel: HomeViewModel by viewModels()

    override fun createVB(): ActivityGroupListBinding = ActivityGroupListBinding.inflate(layoutInflater)

    override fun ActivityGroupListBinding.initView() {
        // A missing extra becomes an empty id, which is still passed to the fetch.
        val groupId = intent.getStringExtra("JUMP_TO_GROUP_ID") ?: ""
        mBinding.titlebar.leftView.setOnClickListener {
            finish()
        }

        mViewModel.getGroupDetail(groupId) {
            // A null result leaves the title and list untouched; with five members the title ends
            // in (5).
            it?.let {
                mBinding.titlebar.setTitle("「聚一聚」成员(${it.members.size})")
                mBinding.rvList.adapter =  GroupMemberListAdapter().apply {
                    addData(it.members)
                }
            }
        }

    }

}
