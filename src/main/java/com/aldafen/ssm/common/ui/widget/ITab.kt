/*
 * Contract for a tab that can refuse selection and is told when it gains or loses selection.
 */
package com.aldafen.ssm.common.ui.widget

interface ITab {
    fun canSelected(): Boolean
    fun selected()
    fun unSelected()
}
