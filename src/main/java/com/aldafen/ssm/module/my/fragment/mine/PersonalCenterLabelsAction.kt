/*
 * Builds the label list to bind and passes it, with a callback holding that same list, to the
 * fragment's view model.
 */
package com.aldafen.ssm.module.my.fragment.mine

import com.aldafen.ssm.common.bean.LabelSelectItem

/**
 * <pre>
 *   说明:    个人中心--标签【选择】之后处理绑定接口
 * </pre>
 */
class PersonalCenterLabelsAction(
    private val fragment: MineFragment
) : (ArrayList<LabelSelectItem>, ArrayList<LabelSelectItem>) -> Unit {
    override fun invoke(
        customLabels: ArrayList<LabelSelectItem>,
        allLabelList: ArrayList<LabelSelectItem>
    ) {
        val resultLabelList = arrayListOf<LabelSelectItem>()
        // Custom labels go first whatever their isSelect flag; e.g. 2 custom labels and 3 selected
        // out of 10 give 5 items.
        resultLabelList.addAll(customLabels)
        allLabelList.forEach {
            if (it.isSelect) {
                resultLabelList.add(it)
            }
        }
        fragment.mViewModel.bindLabelsWithType(
            resultLabelList,
            LabelSelectCallback(fragment, resultLabelList)
        )
    }
}
