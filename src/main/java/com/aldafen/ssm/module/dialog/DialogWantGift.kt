/*
 * Shows a bottom-anchored dialog where the user writes a note and may attach one picked image,
 * then passes both to the caller's callback. All wiring happens in initView: the pick, delete and
 * publish listeners share one holder for the chosen image. A text watcher keeps the character
 * counter and the publish button's selected state in step with the note. Publishing is refused
 * while the note is empty.
 */
package com.aldafen.ssm.module.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.helper.Phoenix
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.comment.ScrollViewEditText
import com.aldafen.ssm.module.ugsc.R
import kotlin.jvm.internal.Ref

/**
 * The callback receives the note text and the picked image, or null when none is attached.
 */
class DialogWantGift(context: Activity,
                     val callback:(text:String, media: LocalMedia?)->Unit) : BaseDialog(context) {
    override fun create(b: Bundle?) {
        setContentView(R.layout.dialog_invite_want_layout)
        // A width scale of 1 with bottom gravity makes the dialog span the screen width at the
        // bottom.
        mWidthScale = 1f
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        // The listener lambdas share this mutable slot. It starts empty, so publishing without
        // picking passes null.
        val localMedia = Ref.ObjectRef<LocalMedia>()
        val ivDel = findViewById<ImageView>(R.id.iv_del)
        val tvInputNum = findViewById<TextView>(R.id.tv_input_num)
        val etNote = findViewById<ScrollViewEditText>(R.id.et_input_note)
        val ivAddPic = findViewById<SimpleDraweeView>(R.id.iv_add_pic)
        val ivAddPicDefault = findViewById<ImageView>(R.id.iv_add_pic_default)
        val tvNotePublish = findViewById<RTextView>(R.id.tv_note_publish)

        ivAddPicDefault.visible()
        // Pick one image and show it in place of the placeholder
        ivAddPicDefault.setOnSingleClickListener {
            VYMedia.pickSingleImage(context as Activity) {
                // An empty pick result returns early and keeps any earlier selection.
                if (it.isEmpty()) return@pickSingleImage
                localMedia.element = it[0]
                ivAddPic.visible()
                Phoenix.with(ivAddPic).load(it[0].availablePath)
                ivAddPicDefault.invisible()
            }
        }

        // Remove the picked image and restore the placeholder
        ivDel.setOnSingleClickListener {
            ivAddPicDefault.visible()
            localMedia.element =null
            ivAddPic.invisible()
            Phoenix.with(ivAddPic).load("")
        }

        tvNotePublish.setOnSingleClickListener {
            val text = etNote.text.toString()
            // Only an empty note is rejected, so a note of just spaces still publishes.
            if(text.isEmpty()){
                Toaster.show(R.string.txt_input_note)
                return@setOnSingleClickListener
            }
            // The callback runs before dismiss, while the dialog is still showing.
            callback(text,localMedia.element)
            etNote.isFocusable = false
            etNote.isFocusableInTouchMode = false
            dismiss()
        }

        etNote.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A 12-character note shows "12/50". The 50 is display text only and is not
                // enforced here.
                val maxNum = s.toString().length
                s?.let {
                    tvNotePublish.isSelected = s.isNotEmpty()
                    tvInputNum.text = "$maxNum/50"
                }
            }

        })
    }


}
