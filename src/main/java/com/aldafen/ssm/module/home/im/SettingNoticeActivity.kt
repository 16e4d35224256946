/*
 * Lets the user edit a group's name or its notice, depending on the TYPE intent extra read in
 * initView. Text watchers on both editors cut off overlong input and keep a counter label up to
 * date. Pressing the confirm view posts a GroupInfoRequest on the default EventBus with the group
 * id and only the edited field, then closes the screen. Without the ISGROUP flag, the notice is
 * only shown as read-only text.
 */
package com.aldafen.ssm.module.home.im

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.databinding.ActivitySettingNoticeBinding
import com.aldafen.ssm.module.home.net.bean.group.GroupInfoRequest
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SettingNoticeActivity :
    Hilt_SettingNoticeActivity<ActivitySettingNoticeBinding, HomeViewModel>() {

    /**
     * Holds the TYPE extra. It chooses both the layout in initView and the branch the confirm
     * listener takes.
     */
    private var type: String = ""
    /**
     * Group id from the JUMP_TO_GROUP_ID extra, sent as the first argument of every
     * GroupInfoRequest posted here. It is empty when the extra is absent.
     */
    private var postId: String = ""
    override val mViewModel: HomeViewModel by viewModels()

    companion object {
        const val TYEP_UPDATENOTICE = "2"
        const val TYPE_UPDATENAME = "1"
        const val TYPE = "TYPE"
        const val UPDATENAME = "UPDATENAME"
        const val UPDATENOTICE = "UPDATENOTICE"
        const val ISGROUP = "ISGROUP"
    }


    override fun createVB() = ActivitySettingNoticeBinding.inflate(layoutInflater)

    override fun ActivitySettingNoticeBinding.initView() {
        mBinding.titleBar.getLeftView().setOnClickListener { finish() }
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Setting the truncated text inside this callback fires the watcher again, but that
            // pass sees exactly 16 characters and stops. Pasting 20 characters keeps the first 16,
            // moves the cursor to the end and shows 16/16.
            override fun afterTextChanged(p0: Editable?) {
                mBinding.tvLength.text = "${p0.toString().length}/16"
                if (p0 != null) {
                    if (p0.length > 16) {
                        mBinding.etName.setText(p0.toString().substring(0, 16))
                        mBinding.etName.setSelection(16)
                        Toaster.show("「聚一聚」名称限制16个字")
                    }
                    // Read from the field rather than p0 so the counter shows the length after any
                    // truncation.
                    mBinding.tvLength.text = "${mBinding.etName.text?.length}/16"
                }
            }
        })
        mBinding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Same truncation as the name field, with a 500-character cap.
                if(p0.toString().length > 500){
                    mBinding.etDesc.setText(p0.toString().substring(0,500))
                    mBinding.etDesc.setSelection(500)
                    Toaster.show("「聚一聚」公告限制500个字")
                }
                mBinding.tvDesc.text ="${mBinding.etDesc.text?.length}/500"
            }
        })
        type = intent.getStringExtra(TYPE) ?: ""
        postId = intent.getStringExtra("JUMP_TO_GROUP_ID") ?: ""
        mBinding.tvNotice.gone()
        mBinding.llGroupHoster.gone()
        // Every type other than TYPE_UPDATENAME gets the notice layout. The confirm listener acts
        // only for TYPE_UPDATENAME and TYEP_UPDATENOTICE, so for any other value confirm does
        // nothing.
        if (type == TYPE_UPDATENAME) {
            mBinding.etName.setText(intent.getStringExtra(UPDATENAME) ?: "")
            mBinding.clSlogo.gone()
            mBinding.clName.visible()
            mBinding.titleBar.setTitle("修改「聚一聚」名称")
        } else {
            //修改公告
            mBinding.clSlogo.visible()
            mBinding.clName.gone()
            mBinding.titleBar.setTitle("「聚一聚」公告")
            mBinding.etDesc.setText(intent.getStringExtra(UPDATENOTICE) ?: "")
            // With ISGROUP the notice stays editable. Otherwise it appears in tvNotice, and the
            // editors, confirm view and divider are hidden.
            if(intent.getBooleanExtra(ISGROUP,false)){
                mBinding.tvNotice.gone()
                mBinding.llGroupHoster.gone()
            }else{
                mBinding.tvNotice.text = intent.getStringExtra(UPDATENOTICE) ?: ""
                mBinding.tvNotice.visible()
                mBinding.llGroupHoster.visible()
                mBinding.clName.gone()
                mBinding.clSlogo.gone()
                mBinding.myModifyNext.gone()
                mBinding.viewLine.gone()
            }

        }
        mBinding.myModifyNext.setOnClickListener {
            if (type == TYPE_UPDATENAME) {
                val name = (mBinding.etName.text?.toString()?.trim() ?: "")
                // The name is checked after trimming, so input of only spaces gets the empty-name
                // toast.
                if (name.isNotEmpty() && name.isNotEmpty() && name.length <= 16) {
                    // The name is set and the notice is null, so the request carries only the
                    // edited field.
                    EventBus.getDefault().post(GroupInfoRequest(postId, name, null))
                    finish()
                } else {
                    Toaster.show("「聚一聚」名称不能为空")
                }
            } else if ( type == TYEP_UPDATENOTICE) {
                val notice = (mBinding.etDesc.text?.toString()?.trim())
                // The notice is trimmed too, so whitespace alone is refused.
                if(notice.isNullOrEmpty()){
                    Toaster.show("公告不能为空")
                }else{
                    EventBus.getDefault().post(GroupInfoRequest(postId, null, notice))
                    finish()
                }
            }
        }
    }


}
