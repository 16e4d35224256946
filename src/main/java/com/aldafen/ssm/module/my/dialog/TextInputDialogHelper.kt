/*
 * Builds and shows a custom dialog with a title, a single-line editor, a clear button and cancel
 * and confirm buttons, driven entirely by the given config. The text watcher enforces the length
 * limit and refreshes the clear button and confirm button state. Confirm hands the trimmed text
 * and the dialog to onSubmit without dismissing it, so the caller decides when to close. When the
 * keyboard is shown, the host window's soft input mode is switched to always-visible plus resize,
 * and the saved mode is put back on dismiss.
 */
package com.aldafen.ssm.module.my.dialog

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyTextInputDialogBinding

class TextInputDialogHelper(
    private val context: Context,
    private val config: TextInputDialogConfig,
    private val onSubmit: (CustomDialog, String) -> Unit
) {

    fun show(): CustomDialog {
        // Both locals are shared by the nested helpers and the dialog callbacks. The editor is
        // only known after onBind runs, so keyboard requests made before that do nothing.
        var inputEditText: EditText? = null
        var originalSoftInputMode: Int? = null

        // Falls back to the constructor context when the dialog has no owning activity. A null
        // result makes the soft input helpers skip the window entirely.
        fun hostActivity(dialog: CustomDialog): Activity? {
            return dialog.ownActivity ?: context as? Activity
        }

        // 记录宿主窗口原始的软键盘模式，关闭时恢复
        fun prepareSoftInputMode(dialog: CustomDialog) {
            val window = hostActivity(dialog)?.window ?: return
            // Only the first call saves the mode, because the keyboard is requested twice per
            // show. Without this check, the second call would save the always-visible mode and
            // restore would then keep it.
            if (originalSoftInputMode == null) {
                originalSoftInputMode = window.attributes.softInputMode
            }
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        fun restoreSoftInputMode(dialog: CustomDialog) {
            // If the mode was never changed, for example because no activity was found or
            // autoShowKeyboard is off, nothing is restored.
            val originalMode = originalSoftInputMode ?: return
            hostActivity(dialog)?.window?.setSoftInputMode(originalMode)
        }

        fun focusInputAndShowKeyboard(
            dialog: CustomDialog,
            delayMs: Long = 0L
        ) {
            val input = inputEditText ?: return
            // Runs on the editor's message queue, so it executes after the current layout pass
            // rather than inside onBind. It asks for the keyboard both through the insets
            // controller and through InputMethodManager.
            val runnable = Runnable {
                prepareSoftInputMode(dialog)
                input.requestFocus()
                input.setSelection(input.text?.length ?: 0)
                val window = hostActivity(dialog)?.window
                if (window != null) {
                    WindowInsetsControllerCompat(window, input)
                        .show(WindowInsetsCompat.Type.ime())
                }
                input.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?.let { it as? InputMethodManager }
                    ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            if (delayMs > 0L) {
                input.postDelayed(runnable, delayMs)
            } else {
                input.post(runnable)
            }
        }

        val dialog = CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.my_text_input_dialog) {

            override fun onBind(dialog: CustomDialog, v: View) {
                // The mask color is applied to the dialog on each bind.
                dialog.setMaskColor(color(R.color.color_80000000))
                val binding = MyTextInputDialogBinding.bind(v)
                inputEditText = binding.etTextInputDialogContent

                binding.tvTextInputDialogTitle.setText(config.title)
                binding.etTextInputDialogContent.setHint(config.hint)
                config.cancelText?.let(binding.tvTextInputDialogCancel::setText)
                config.confirmText?.let(binding.tvTextInputDialogConfirm::setText)

                binding.tvTextInputDialogCancel.setOnClickListener {
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                binding.ivTextInputDialogClear.setOnClickListener {
                    binding.etTextInputDialogContent.text?.clear()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // The watcher is added before the default text is set, so an over-long default is
                // also cut and triggers the toast.
                binding.etTextInputDialogContent.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        val content = s?.toString().orEmpty()
                        // A negative maxLength turns the limit off. Example: with maxLength 10 and
                        // 12 characters pasted, delete(10, 12) keeps the first 10. That delete
                        // fires this watcher again with 10 characters, and that nested call
                        // updates the state, so this one returns.
                        if (config.maxLength >= 0 && content.length > config.maxLength) {
                            s?.delete(config.maxLength, content.length)
                            config.maxLengthToast?.let { toastBlack(it.toString()) }
                            return
                        }
                        updateInputState(binding, content)
                    }
                })
                val initialText = config.defaultText.orEmpty()
                if (initialText.isNotEmpty()) {
                    binding.etTextInputDialogContent.setText(initialText)
                    binding.etTextInputDialogContent.setSelection(binding.etTextInputDialogContent.text.length)
                }
                // Sets the initial clear and confirm state even when there is no default text,
                // because setText, and with it the watcher, is skipped in that case.
                updateInputState(binding, initialText)
                if (config.autoShowKeyboard) {
                    // This is the first of two keyboard requests; onShow repeats it after
                    // KEYBOARD_SHOW_DELAY_MS.
                    focusInputAndShowKeyboard(dialog)
                }
                binding.tvTextInputDialogConfirm.setOnClickListener {
                    val content = binding.etTextInputDialogContent.text.toString().trim()
                    // Checked again here even though the button is disabled for blank input.
                    // Trimming means "  a " is submitted as "a", and whitespace-only input counts
                    // as empty.
                    if (!config.allowEmptySubmit && content.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    onSubmit(dialog, content)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            private fun updateInputState(binding: MyTextInputDialogBinding, content: String) {
                // The clear icon follows the raw text, while confirm follows the trimmed text.
                // Example: "  " shows the clear icon but leaves confirm disabled at alpha 0.45.
                val enabled = config.allowEmptySubmit || content.trim().isNotEmpty()
                binding.ivTextInputDialogClear.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvTextInputDialogConfirm.isEnabled = enabled
                binding.tvTextInputDialogConfirm.isSelected = enabled
                binding.tvTextInputDialogConfirm.alpha = if (enabled) 1f else 0.45f
            }
        })
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onShow(dialog: CustomDialog) {
                    super.onShow(dialog)
                    if (config.autoShowKeyboard) {
                        focusInputAndShowKeyboard(dialog, KEYBOARD_SHOW_DELAY_MS)
                    }
                }

                override fun onDismiss(dialog: CustomDialog) {
                    // Restores the host window's mode before the library's own dismiss handling.
                    restoreSoftInputMode(dialog)
                    super.onDismiss(dialog)
                }
            })
        dialog.show()
        return dialog
    }

    private companion object {
        /**
         * Dialog 显示后请求键盘前的延迟。
         */
        const val KEYBOARD_SHOW_DELAY_MS = 250L
    }
}
