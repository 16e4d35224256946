/*
 * Parses the JSON passed under the "key" extra into a ShareFeedBean, then picks one form fragment
 * from its status and places it in R.id.fragment. Drafts, and entries whose audit status is doubt
 * or deny, open ZBJPublishFragment with mode 1 and the raw JSON. Every other entry opens
 * MyDemandEditFragment. A missing or unparsable extra closes the screen.
 */
package com.aldafen.ssm.module.share.main.my

import androidx.activity.viewModels
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.MyDemandEditActivityBinding
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoAuditStatus
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import com.aldafen.ssm.module.share.main.zbj.ZBJPublishFragment
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyDemandEditActivity :
    Hilt_MyDemandEditActivity<MyDemandEditActivityBinding, MyShareViewModel>() {
    override val mViewModel: MyShareViewModel by viewModels<MyShareViewModel>()

    private var data: ShareFeedBean? = null

    override fun createVB() = MyDemandEditActivityBinding.inflate(layoutInflater)

    override fun MyDemandEditActivityBinding.initView() {
        mBinding.titleBar.leftView.setOnClickListener {
            finish()

        }

        data =
            GsonUtils.get().fromJson(intent.getStringExtra("key"), ShareFeedBean::class.java)

        // Without this guard, the later non-null assertion on data would throw.
        if (data == null) {
            finish()
            return
        }
        // A recreated screen gets its form back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.fragment) != null) return
        // The draft check runs first, and its return keeps the audit-status branch from adding a
        // second fragment to the same container.
        data?.shareInfoStatus?.takeIf {
            it == ShareInfoStatus.DRAFT.code
        }?.run {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment,
                    ZBJPublishFragment.newInstance(1, intent.getStringExtra("key"))
                )
                .commitNow()
            return
        }
        // After commitNow, run yields Unit, which is never null. So the elvis fallback runs only
        // when takeIf rejects the audit status.
        data!!.shareInfoAuditStatus.takeIf {
            it == ShareInfoAuditStatus.AUDIT_DOUBT.code
                    || it == ShareInfoAuditStatus.AUDIT_DENY.code
        }?.run {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment,
                    ZBJPublishFragment.newInstance(1, intent.getStringExtra("key"))
                )
                .commitNow()
        } ?: supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment,
                MyDemandEditFragment.newInstance(
                    intent.getStringExtra("key") ?: ""
                )
            )
            .commitNow()
    }
}
