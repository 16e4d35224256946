/*
 * Shows a dialog anchored to the bottom with one text note that setData fills. initView finds the
 * note view and gives the root container a fixed height, so the container's height does not follow
 * the length of the note.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.ugsc.R

class MoreNoteDialog(context: Context) : BaseDialog(context) {
    private var tv: TextView? = null
    private var sc: LinearLayout? = null

    override fun create(savedInstanceState: Bundle) {
        setContentView(R.layout.dialog_more_note)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        mWidthScale = 0.95f
        mDimAmount = 0.5f
        gravity = Gravity.BOTTOM
    }

    /**
     * Does nothing if initView has not yet stored tv.
     */
    fun setData(content: String) {
        tv?.text = content
    }

    override fun initView() {
        tv = findViewById(R.id.tv_note)

        sc = findViewById(R.id.rl_root)
        sc?.let {
            // Assigning the params back through the setter makes the view lay out again. Changing
            // the height field alone would not start a new layout pass.
            it.layoutParams.apply {
                height = 300.getDp()
                it.layoutParams = this
            }
        }
    }
}
