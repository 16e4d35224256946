/*
 * A dialog that shows a plain title and an HTML-formatted message, and cannot be dismissed by the
 * back key or by touching outside it. The constructor stores the title and message, and initView
 * looks up the two text views and copies the stored values into them. create sets the layout and
 * the inherited mWidthScale and mDimAmount fields. setTitle and setConent write only to the views,
 * so a call made before initView is dropped rather than saved.
 */
package com.aldafen.ssm.module.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.module.ugsc.R

class DialogFinishRoom : BaseDialog {
    private var titleView: TextView? = null
    private var contentView: TextView? = null

    private var title: String? = null
    private var content: String? = null
    private var mListener: DialogClickListener? = null

    /**
     * This constructor leaves title and content null, so initView shows empty text.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}
    constructor(context: Context, title: String?, content: String?) : super(context) {
        this.title = title
        this.content = content
    }

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_mycustom_close)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mWidthScale = 0.9f
        mDimAmount = 0.6f
    }

    override fun initView() {
        titleView = findViewById(R.id.dialog_custom_title)
        contentView = findViewById(R.id.dialog_custom_content)
        // Applies the values kept by the constructor, because the views did not exist when it ran.
        setTitle(title)
        setConent(content)
    }

    /**
     * The null check makes an early call do nothing, and the title field is not updated, so
     * initView later shows the constructor's value.
     */
    fun setTitle(title: String?) {
        if (titleView != null) {
            titleView!!.text = title
        }
    }

    fun setConent(conent: String?) {
        if (contentView != null) {
            // The message goes through Html.fromHtml, so its markup shows as formatting. A null
            // message gives null text and clears the view.
            val htmlContent = if (conent != null) Html.fromHtml(conent) else null
            contentView?.text = htmlContent
        }
    }

    fun setDialogClickListener(listener: DialogClickListener?) {
        mListener = listener
    }

    interface DialogClickListener {
        fun onDialogConfirm()
    }
}
