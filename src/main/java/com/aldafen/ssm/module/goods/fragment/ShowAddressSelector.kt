/*
 * Loads the area tree from the view model, then opens a bottom address selector that passes the
 * chosen province, city and area names to the caller and closes itself.
 */
package com.aldafen.ssm.module.goods.fragment

import com.elrara.selector.AddressSelectorHelper
import com.elrara.selector.BottomDialog
import com.elrara.selector.OnAddressSelectedListener
import kotlin.jvm.internal.Ref

internal suspend fun HomeTraditionalCultureOrderFragment.showAddressSelector(
    onSelected: (String, String, String, Int) -> Unit,
    selectedAreaCode: Int
) {
    val alreadySheet = mViewModel.getAllAreasTree()
    // The holder lets the selection listener dismiss the dialog it is passed to, since that dialog
    // exists only after the helper returns.
    val addressSelectorDialog = Ref.ObjectRef<BottomDialog?>()
    addressSelectorDialog.element =
        AddressSelectorHelper.getAddressSelector(
            requireContext(),
            alreadySheet,
            OnAddressSelectedListener { provinceBean, cityBean, areaBean ->
                onSelected(
                    provinceBean?.name ?: "",
                    cityBean?.name ?: "",
                    areaBean?.name ?: "",
                    // id of the deepest selected level, -1 when nothing is selected
                    areaBean?.id ?: cityBean?.id ?: provinceBean?.id ?: -1
                )
                addressSelectorDialog.element?.dismiss()
            })
    // The listener is set before show, so a non-negative selectedAreaCode is preselected; a
    // negative code opens with nothing chosen.
    addressSelectorDialog.element?.setOnShowListener {
        if (selectedAreaCode >= 0) {
            addressSelectorDialog.element?.select(selectedAreaCode)
        }
    }
    addressSelectorDialog.element?.show()
}
