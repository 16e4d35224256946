/*
 * Shows the question bottom sheet for a video item and keeps one dialog per ViewModelStoreOwner.
 * showQuestionDialog takes the owner as the activity when it is one, otherwise the context stored
 * by init, and does nothing unless that is a FragmentActivity. The dialog shares the owner-scoped
 * UGSCViewModel, and a destroy observer clears the cached dialog and owner.
 */
package com.aldafen.ssm.module.ugsc.route

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.route.IUgscModuleService
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel

class UgscModuleServiceImpl : IUgscModuleService {

    private var mQuestionDialog: DialogBottomSheetQuestion? = null
    private var mQuestionOwner: ViewModelStoreOwner? = null

    var context : Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun showQuestionDialog(
        owner: ViewModelStoreOwner,
        item: VideoDetailsBean
    ) {
        // The owner is the calling activity; the context from init() is the Application.
        val context = owner as? FragmentActivity ?: context
        // Without a FragmentActivity there is no lifecycle to observe, so the call is silently
        // dropped.
        if (context is FragmentActivity) {
            val ugscViewModel = ViewModelProvider(owner).get(UGSCViewModel::class.java)
            // The dialog is built once per owner and reused while the same owner asks again.
            if (mQuestionOwner !== owner) {
                // A dialog built for an earlier owner is discarded so it never shows on a new
                // owner's window.
                mQuestionDialog = null
                context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && mQuestionOwner === owner) {
                        mQuestionDialog = null
                        mQuestionOwner = null
                    }
                })
            }
            mQuestionOwner = owner
            // A new dialog is built only when none is cached for this owner.
            mQuestionDialog = mQuestionDialog ?: DialogBottomSheetQuestion(
                context,
                ugscViewModel
            )
            mQuestionDialog!!.show(item)
        }
    }
}
