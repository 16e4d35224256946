/*
 * Handles the question dialog request. init keeps a context, and showQuestionDialog acts only when
 * that context is a FragmentActivity. On first use it builds one DialogBottomSheetQuestion and
 * then shows it for each item. Calls made before init, or with a context that is not an activity,
 * do nothing.
 */
package com.aldafen.ssm.module.ugsc.route

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.route.IUgscModuleService
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel

class UgscModuleServiceImpl : IUgscModuleService {

    private var mQuestionDialog: DialogBottomSheetQuestion? = null

    var context : Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun showQuestionDialog(
        owner: ViewModelStoreOwner,
        item: VideoDetailsBean
    ) {
        val context = context
        if (context is FragmentActivity) {
            val ugscViewModel = ViewModelProvider(owner).get(UGSCViewModel::class.java)
            // The dialog is built once and reused, so the view model from a later owner is never
            // passed to it.
            mQuestionDialog = mQuestionDialog ?: DialogBottomSheetQuestion(
                context,
                ugscViewModel
            )
            mQuestionDialog!!.show(item)
        }
    }
}
