/*
 * Builds BottomDialog address pickers, with or without preset data, and attaches the listener only
 * when one is given. With a null listener the dialog keeps its default.
 */
package com.elrara.selector

import android.content.Context

import com.aldafen.ssm.common.bean.AddressItem

object AddressSelectorHelper {

    fun getAddressSelector(context: Context, listener: OnAddressSelectedListener? = null): BottomDialog {
        return BottomDialog(context).apply {
            listener?.let {
                setOnAddressSelectedListener(it)
            }
        }
    }

    /**
     * Passes the given AddressItem list to the dialog's data constructor.
     */
    fun getAddressSelector(context: Context, data: List<AddressItem>, listener: OnAddressSelectedListener? = null): BottomDialog{
        return BottomDialog(context, data).apply {
            listener?.let {
                setOnAddressSelectedListener(it)
            }
        }
    }

}
