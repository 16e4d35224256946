/*
 * Shows a bottom sheet where the user writes a note, with a character counter out of 500, and may
 * attach one picked image. On publish it passes the text and the image to the caller's callback.
 * All the wiring happens in onBind: it looks up the views, shares a local mLocalMedia variable
 * among the pick, delete and publish click handlers, and adds a text watcher that keeps the
 * counter and the publish button's selected state in step with the input.
 */
package com.aldafen.ssm.module.ugsc.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.helper.Phoenix
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.ruffian.library.widget.RTextView
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.common.ui.comment.ScrollViewEditText
import com.aldafen.ssm.module.ugsc.R

@SuppressLint("ViewConstructor")
class DialogAddNote(context: FragmentActivity,
                    callback: (text: String, mLocalMedia: LocalMedia?) -> Unit) :
        BottomDialog("", "", object : OnBindView<BottomDialog>(R.layout.dialog_add_note) {

            override fun onBind(dialog: BottomDialog?, v: View?) {

                v?.run {

                    val ivDel = findViewById<ImageView>(R.id.iv_del)
                    val tvInputNum = findViewById<TextView>(R.id.tv_input_num)
                    val etInputNote = findViewById<ScrollViewEditText>(R.id.et_input_note)
                    val ivAddPic = findViewById<SimpleDraweeView>(R.id.iv_add_pic)
                    val ivAddPicDefault = findViewById<ImageView>(R.id.iv_add_pic_default)
                    val tvNotePublish = findViewById<RTextView>(R.id.tv_note_publish)
                    val ivClose = findViewById<ImageView>(R.id.iv_close)
                    // Lives only within one onBind call, so each binding starts with no
                    // attachment. The pick, delete and publish closures below all read and write
                    // this same variable.
                    var mLocalMedia: LocalMedia? = null
                    ivClose.setOnSingleClickListener {
                        dialog?.dismiss()
                    }

                    ivAddPicDefault.visible()
                    ivAddPicDefault.setOnSingleClickListener {

                        // Only the first item of the pick result is kept. The preview loads its
                        // availablePath, and the placeholder is hidden so that only the preview
                        // shows.
                        VYMedia.pickSingleImage(context) { t: ArrayList<LocalMedia> ->
                            mLocalMedia = t[0]
                            ivAddPic.visible()
                            Phoenix.with(ivAddPic)
                                .load(t[0]!!.availablePath)
                            ivAddPicDefault.invisible()
                        }
                    }

                    // Returns to the no-attachment state. Because mLocalMedia is cleared, a later
                    // publish passes null as the image to the callback.
                    ivDel.setOnSingleClickListener {
                        ivAddPicDefault.visible()
                        mLocalMedia = null
                        ivAddPic.invisible()
                        Phoenix.with(ivAddPic)
                            .load("")
                    }

                    tvNotePublish.setOnSingleClickListener {
                        val text = etInputNote.text.toString()
                        // Empty text blocks publishing with a toast. Whitespace-only text is not
                        // empty, so it passes this check.
                        if (text.isEmpty()) {
                            Toaster.show(R.string.txt_input_note)
                            return@setOnSingleClickListener
                        } else {

                            callback(text, mLocalMedia)
                            // Focus is taken from the input after the callback runs and before the
                            // dialog is dismissed.
                            etInputNote.isFocusable = false
                            etInputNote.isFocusableInTouchMode = false
                            dialog?.dismiss()
                        }
                    }

                    etInputNote.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?,
                                                       start: Int,
                                                       count: Int,
                                                       after: Int,
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence?,
                                                   start: Int,
                                                   before: Int,
                                                   count: Int,
                        ) {
                        }

                        // Runs after every edit. For example, typing 12 characters selects the
                        // publish button and shows "12/500". Deleting all the text deselects it
                        // and shows "0/500".
                        override fun afterTextChanged(s: Editable?) {

                            val text = s.toString().length
                            s?.let {
                                tvNotePublish.isSelected = s.isNotEmpty()
                                tvInputNum.text = "$text/500"
                            }
                        }
                    })
                }
            }
        })
