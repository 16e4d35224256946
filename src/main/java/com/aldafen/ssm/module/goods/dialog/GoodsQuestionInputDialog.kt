package com.aldafen.ssm.module.goods.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.doAfterTextChanged
import com.aldafen.ssm.module.goods.databinding.GoodsDialogQuestionInputBinding

/**
 * Bottom input for asking a question or answering one; the draft goes back through onContentChanged.
 */
class GoodsQuestionInputDialog(
    context: Context,
    private val mode: InputMode,
    private val hint: String,
    private val initialContent: String,
    private val onContentChanged: (String) -> Unit,
    private val onSend: (String) -> Unit
) : AppCompatDialog(context) {

    enum class InputMode { ASK, ANSWER }

    private val binding = GoodsDialogQuestionInputBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        binding.etContent.hint = hint
        binding.etContent.setText(initialContent)
        binding.etContent.setSelection(initialContent.length)
        binding.btnSend.isEnabled = initialContent.isNotBlank()
        binding.etContent.doAfterTextChanged {
            val text = it?.toString().orEmpty()
            binding.btnSend.isEnabled = text.isNotBlank()
            onContentChanged(text)
        }
        binding.viewOutside.setOnClickListener { dismiss() }
        binding.btnSend.setOnClickListener {
            val content = binding.etContent.text.toString().trim()
            if (content.isNotEmpty()) onSend(content)
        }
        binding.etContent.requestFocus()
    }

    /** Called once the server took the text: the draft is cleared and the dialog closes. */
    fun dismissAfterSendSuccess() {
        binding.etContent.setText("")
        dismiss()
    }

    override fun dismiss() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.etContent.windowToken, 0)
        super.dismiss()
    }
}
