/*
 * Shows the settings screen for a chat group. It reads the group id from the launching intent,
 * loads the group's details through HomeViewModel and fills the name, notice, member count and
 * member list from the reply. The loaded details also set postId, used when leaving the group, and
 * isMemberHost, which controls whether the edit controls show and is passed to the notice editor.
 * A GroupInfoRequest arriving on the event bus goes to updateGroupInfo, and the details are then
 * reloaded.
 */
package com.aldafen.ssm.module.home.im

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.event.ExitGroupBeanEvent
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.ui.dialog.DialogExitInvite
import com.aldafen.ssm.module.home.adapter.GroupMemberAdapter
import com.aldafen.ssm.module.home.databinding.ActivityGroupSettingBinding
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class GroupSettingActivity : Hilt_GroupSettingActivity<ActivityGroupSettingBinding, HomeViewModel>() {

    override val mViewModel: HomeViewModel by viewModels()

    override fun createVB() = ActivityGroupSettingBinding.inflate(layoutInflater)



    /**
     * Stays empty if the intent has no JUMP_TO_GROUP_ID extra, and the detail request is still
     * sent with it.
     */
    var groupId = ""
    /**
     * Empty until the group details arrive, so leaving before then passes an empty id to unJoin.
     */
    var postId = ""
    private var groupName = ""
    private var groupNotice = ""
    /**
     * False until the details load, so the notice editor opened earlier receives false for
     * ISGROUP.
     */
    private var isMemberHost = false

    override fun ActivityGroupSettingBinding.initView() {


        groupId = intent.getStringExtra("JUMP_TO_GROUP_ID") ?: ""

        mBinding.titlebar.getLeftView().setOnClickListener {
            finish()
        }

        mBinding.titlebar.getRightView().apply {
            visible()
        }.setOnClickListener {
            // The report screen gets the group id under the post id key, and GroupIm marks it as a
            // group report.
            aRouterJump("/module_home/ReportActivity", "JUMP_TO_POST_ID", groupId
            ,"report_type",ReportTypeEnum.GroupIm.type)
        }

        mBinding.tvAll.setOnClickListener {
            aRouterJump("/module_home/GroupListActivity", "JUMP_TO_GROUP_ID", groupId)
        }

        mBinding.ivGroupSetting.setOnClickListener {
            // TYPE "2" opens the editor on the notice, seeded with the last loaded notice and told
            // whether this user owns the group.
            ARouter.getInstance().build("/module_home/SettingNoticeActivity")
                .withString("TYPE", "2")
                .withString("UPDATENOTICE", groupNotice)
                .withString("JUMP_TO_GROUP_ID", groupId)
                .withBoolean("ISGROUP", isMemberHost)
                .navigation()
        }

        mBinding.ivGroupName.setOnClickListener {
            // TYPE "1" opens the same editor on the name, with no ownership flag.
            ARouter.getInstance().build("/module_home/SettingNoticeActivity")
                .withString("TYPE", "1")
                .withString("UPDATENAME", groupName)
                .withString("JUMP_TO_GROUP_ID", groupId)
                .navigation()
        }

        getGroupDetail(groupId)

        mBinding.tvDel.setOnSingleClickListener {
            DialogExitInvite(this@GroupSettingActivity, {
                mViewModel.unJoin(postId) {
                    // lifecycleScope runs on the main dispatcher, so the exit event is posted and
                    // the screen closes on the main thread, whatever thread the callback came
                    // from.
                    lifecycleScope.launch {
                        EventBus.getDefault().post(ExitGroupBeanEvent(true,groupId))
                        finish()
                    }
                }
            }).show()
        }
    }

    private fun getGroupDetail(groupId:String) {
        mViewModel.getGroupDetail(groupId) {
            // A null reply leaves every field and flag as it was.
            it?.let { bean ->
                postId = bean.postId?:""
                // The count comes from the size of the members list, so a group with 5 members
                // shows (5).
                mBinding.tvAllMember.text = "「聚一聚」成员(${bean.members.size})"
                mBinding.tvName.text = bean.name.toString()
                groupName = bean.name

                bean.notice.let {
                    // The notice can arrive as the literal text "null"; both that and a real null
                    // count as no notice. Then tvNotice is cleared, and the editor
                    // opens with an empty draft.
                    if (it == null || it == "null"){
                        mBinding.tvNotice.text = ""
                        groupNotice = ""
                    }else{
                        mBinding.tvNotice.text = it
                        groupNotice = it
                    }
                }

                mBinding.rvGroup.apply {
                    // A new adapter is built on each load, so a reload replaces the list instead
                    // of adding to it.
                    val adapter = GroupMemberAdapter()
                    adapter.addData(bean.members)
                    setAdapter(adapter)
                }

                // The saved USERID defaults to 0 when none is stored, so then the user counts as
                // owner only if ownerUserId is also 0.
                isMemberHost = bean.ownerUserId == SpUtils.getInt("USERID", 0)

                if(isMemberHost){
                    mBinding.ivGroupName.visible()
                    mBinding.tvSettingNotice.visible()
                }else{
                    mBinding.ivGroupName.invisible()
                    mBinding.tvSettingNotice.invisible()
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GroupInfoRequest) {
        update(event)
    }

    private fun update(event: GroupInfoRequest) {
        mViewModel.updateGroupInfo(event) {
            // Reloading after the update shows the changed name or notice and refreshes the drafts
            // that the editors open with.
            getGroupDetail(groupId)
        }
    }
}
