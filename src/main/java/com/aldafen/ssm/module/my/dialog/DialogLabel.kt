/*
 * Lets the user type custom labels and toggle preset system labels, then hands both lists back
 * through callback. create inflates the binding, and initView, which reads it, wires the input
 * box, the confirm buttons and the two flow adapters. Both constructor lists are changed in place:
 * custom labels are added and removed, and system labels have isSelect flipped, so the caller's
 * lists see those changes. isMaxCount caps custom labels plus selected system labels at five.
 * dismiss(true) puts system selections back to the positions recorded when their rows were built.
 */
package com.aldafen.ssm.module.my.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.LabelSelectItem
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.ui.widget.FastFlowAdapter
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.databinding.MyDialogEditLabelBinding
import com.aldafen.ssm.module.my.databinding.MyEditLabelItemBinding

/**
 * 编辑标签
 */
class DialogLabel(
    private val context: Context,
    private val customLabels: ArrayList<LabelSelectItem>,
    private val allSystemLabels: ArrayList<LabelSelectItem>,
    val callback: (
        customLabels: ArrayList<LabelSelectItem>,
        systemLabels: ArrayList<LabelSelectItem>
    ) -> Unit,
) : BaseDialog(context) {

    /**
     * Set in create; initView and every listener read it, so create must run before them.
     */
    private lateinit var binding: MyDialogEditLabelBinding

    /**
     * One limit shared by custom and system labels; isMaxCount compares their combined count
     * against it.
     */
    private val maxSelectCount = 5 // 标签最多选5个
    private var systemAdapter: FastFlowAdapter<LabelSelectItem>? = null
    private var customAdapter: FastFlowAdapter<LabelSelectItem>? = null
    /**
     * Positions of system labels that were already selected when their rows were built;
     * dismiss(true) restores selection from it. A position added twice only sets the same flag
     * twice.
     */
    private var selectedSystemLabelList = arrayListOf<Int>()

    /**
     * Back press and outside taps are disabled, so the dialog closes only through the close button
     * or code that calls dismiss.
     */
    override fun create(b: Bundle?) {
        binding = MyDialogEditLabelBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        binding.imgClose.singleClickListener {
            dismiss(true)
        }

        binding.etLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than >, so a null Editable counts as length 0; any text,
                // even spaces, makes the button read confirm and shows the clear icon, while empty
                // text makes it read cancel.
                val isText = s?.toString()?.length ?: 0 > 0
                if (isText) {
                    binding.tvCustomConfirm.text = "确认"
                    binding.imgClear.visible()
                } else {
                    binding.tvCustomConfirm.text = "取消"
                    binding.imgClear.gone()
                }
                // Shown on every edit, including when the box is cleared.
                binding.tvCustomConfirm.visible()
            }

        })

        binding.tvCustomConfirm.singleClickListener {
            // The branch follows the label the watcher last wrote, not the box contents read at
            // click time.
            if (binding.tvCustomConfirm.text == "确认") {
                // Checked before adding: with 3 system labels selected and 2 custom ones, 3 + 2 =
                // 5 reaches the limit and the new label is refused.
                if (isMaxCount()) {
                    toast("最多选择5个标签噢～")
                    return@singleClickListener
                }
                // Added with type 2 and the raw text, without trimming.
                customLabels.add(
                    LabelSelectItem(
                        type = 2,
                        labelName = binding.etLabel.text.toString()
                    )
                )
                // initCustomLabel may have hidden this row when the list started empty.
                binding.fflCustomLabel.visible()
                customAdapter?.notifyDataSetChanged()
                // Clearing fires the watcher, which makes the button visible again as cancel, so
                // hiding it must come after this line.
                binding.etLabel.setText("")
                binding.tvCustomConfirm.gone()
            } else {
                // Cancel path: the box is empty, so only the keyboard is closed.
                KeyBoardUtils.closeKeybord(
                    context,
                    binding.etLabel
                )
                binding.tvCustomConfirm.gone()
            }
        }

        binding.imgClear.singleClickListener {
            binding.etLabel.setText("")
        }

        binding.tvConfirm.singleClickListener {
            // Becomes true once any system label has isSelect true; later items cannot clear it.
            var isSelectSystemLabel = false

            // 确定结果
            allSystemLabels.forEach {
                if (!isSelectSystemLabel) {
                    isSelectSystemLabel = it.isSelect == true
                }
            }
            // Needs at least one custom label or one selected system label. The callback gets the
            // same list objects, and the dialog is not dismissed here.
            if (customLabels.isEmpty() && !isSelectSystemLabel) {
                toastBlack("请选择或填写标签")
            } else {
                callback.invoke(customLabels, allSystemLabels)
            }

        }

        // 自定义标签
        initCustomLabel()

        // 系统标签
        initAllSystemLabel()

    }

    /**
     * Custom rows always use the selected colours and have an empty rowBind, so only the two
     * delete targets change the list.
     */
    private fun initCustomLabel() {
        customAdapter = FastFlowAdapter(
            items = customLabels, rowView = { inflater, flex, item, position ->
                val itemBinding =
                    MyEditLabelItemBinding.inflate(
                        inflater,
                        null,
                        false
                    )
                itemBinding.imgDel.singleClickListener {
                    // Removes by equality and refreshes; imgDel and vDelBg do the same thing.
                    customLabels.remove(item)
                    customAdapter?.notifyDataSetChanged()
                }
                itemBinding.vDelBg.singleClickListener {
                    customLabels.remove(item)
                    customAdapter?.notifyDataSetChanged()
                }

                itemBinding.tvContent.backgroundTintList =
                    ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_common_label_selected)
                itemBinding.tvContent.setTextColor(
                    ThemeKtx.getThemeColor(
                        context,
                        R.attr.skin_text_common_label_selected
                    )
                )
                itemBinding.tvContent.text = item.labelName
                itemBinding.root
            },
            rowBind = { view, data, _ ->
            },
            footer = { inflater, flex ->
                MyEditLabelItemBinding.inflate(
                    inflater,
                    null,
                    false
                ).root
            },
            itemFilter = { expand, key ->
                (expand as? ImageView)?.isSelected = key
                false
            }
        )
        binding.fflCustomLabel.setAdapter(customAdapter)

        // Hidden when empty; the confirm path makes it visible again after the first add.
        if (customLabels.isEmpty()) {
            binding.fflCustomLabel.gone()
        }
    }

    /**
     * System rows hide the delete controls and take their colours from isSelect, recording each
     * selected position in selectedSystemLabelList as the row is built; rowBind flips the flag and
     * recolours the given view.
     */
    private fun initAllSystemLabel() {
        systemAdapter = FastFlowAdapter(
            items = allSystemLabels, rowView = { inflater, flex, item, position ->

                val itemBinding =
                    MyEditLabelItemBinding.inflate(
                        inflater,
                        null,
                        false
                    )
                itemBinding.imgDel.gone()
                itemBinding.vDelBg.gone()

                itemBinding.tvContent.text = item.labelName
                if (item.isSelect) {
                    // 选中回显
                    selectedSystemLabelList.add(position)
                    itemBinding.tvContent.backgroundTintList =
                        ThemeKtx.getThemeColorStateList(
                            context,
                            R.attr.skin_bg_common_label_selected
                        )
                    itemBinding.tvContent.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_common_label_selected
                        )
                    )
                } else {
                    itemBinding.tvContent.backgroundTintList =
                        ThemeKtx.getThemeColorStateList(
                            context,
                            R.attr.skin_bg_common_label_unselect
                        )
                    itemBinding.tvContent.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_common_label_unselect
                        )
                    )
                }
                itemBinding.root
            },
            rowBind = { view, data, position ->
                val ll =
                    view.findViewById<TextView>(com.aldafen.ssm.common.R.id.tv_content)

                if (isMaxCount() && !data.isSelect) {
                    // Only selecting is blocked at the limit; deselecting an already selected
                    // label still goes through because of the !data.isSelect test.
                    toast("最多选择5个标签噢～")
                    return@FastFlowAdapter
                }

                data.isSelect = !data.isSelect
                if (data.isSelect) {
                    // Recolours only this view in place; the adapter is not notified.
                    ll.backgroundTintList =
                        ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_common_label_selected)
                    ll.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_common_label_selected
                        )
                    )
                } else {
                    ll.backgroundTintList =
                        ThemeKtx.getThemeColorStateList(context, R.attr.skin_bg_common_label_unselect)
                    ll.setTextColor(
                        ThemeKtx.getThemeColor(
                            context,
                            R.attr.skin_text_common_label_unselect
                        )
                    )
                }
            },
            footer = { inflater, flex ->
                MyEditLabelItemBinding.inflate(
                    inflater,
                    null,
                    false
                ).root
            },
            itemFilter = { expand, key ->
                (expand as? ImageView)?.isSelected = key
                false
            }
        )
        binding.fflSystemLabel.setAdapter(systemAdapter)
        // Made visible first, then hidden again when the list is empty.
        binding.fflSystemLabel.visible()
        if (allSystemLabels.isEmpty()) {
            binding.fflSystemLabel.gone()
        }
    }

    /**
     * With isReset, every system label is cleared and then the recorded positions are set again:
     * if rows 1 and 3 were selected at build and the user turns 3 off and 4 on, closing leaves 1
     * and 3 selected. Custom labels are not reset.
     */
    fun dismiss(isReset: Boolean = false) {
        if (isReset) {
            // 标签重置
            allSystemLabels.forEach {
                it.isSelect = false
            }
            selectedSystemLabelList.forEach {
                allSystemLabels[it].isSelect = true
            }
        }
        dismiss()
    }

    /**
     * True when selected system labels plus custom labels reach five; both counts are recomputed
     * on each call.
     */
    fun isMaxCount() =
        allSystemLabels.count { it.isSelect } + customLabels.size >= maxSelectCount

}
