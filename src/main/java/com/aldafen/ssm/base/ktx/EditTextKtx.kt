/*
 * Adds behaviours to EditText: input filters that strip spaces or newlines, a check for whether
 * the content can scroll vertically, and an editor-action handler that passes trimmed text to a
 * search callback. The filter helpers append to the existing filters instead of replacing them.
 */
package com.aldafen.ssm.base.ktx

import android.content.Context
import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 过滤空格和换行
 */
fun EditText.filterBlankAndCarriageReturn() {
    var list = this.filters.toMutableList()
    list.add(InputFilter { source, start, end, dest, dstart, dend ->
        val text = source.subSequence(start, end).toString()
        if (text.contains(" ") || text.contains("\n")) {
            return@InputFilter text.replace(" ", "").replace("\n", "")
        }
        // Returning null keeps the input unchanged, so input that has no space or newline is not
        // rewritten.
        null
    })
    filters = list.toTypedArray()
}

/**
 * 移除换行
 */
fun EditText.filterEnter() {
    var list = this.filters.toMutableList()
    list.add(InputFilter { source, start, end, dest, dstart, dend ->
        source.toString().replace("\n", "")
    })
    filters = list.toTypedArray()
}

fun EditText.canVerticalScroll(): Boolean {
    val scrollY = scrollY
    // The scroll range is content height minus visible height, e.g. 500 - (300 - 20 - 20) = 240; 0
    // means the content fits exactly.
    val scrollRange = layout.height - (height - compoundPaddingTop - compoundPaddingBottom)
    return if (scrollRange == 0) false else scrollY > 0 || scrollY < scrollRange - 1
}

/**
 * 监听搜索
 */
fun EditText.onSearch(autoHideKeyboard: Boolean = true, onSearch: (String) -> Unit) {
    setOnEditorActionListener { textView, actionId, keyEvent ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
        ) {
            onSearch.invoke(textView.text.toString().trim())
            if (autoHideKeyboard) {
                val inputMethodManager =
                    textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
            }
            // Returning true consumes the action, so the IME does not handle it as well.
            true
        } else false
    }
}
