package com.aldafen.ssm.module.live.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.live.adapter.GiftListAdapter
import com.aldafen.ssm.module.live.bean.LiveGiftInfo
import com.aldafen.ssm.module.live.databinding.DialogLiveGiftBinding

/**
 * Bottom gift panel of the audience room: the gift grid (a second tap on a gift sends it through
 * [sendGift]) and the diamond balance kept under "diamond" in SpUtils.
 */
class LiveGiftDialog(activity: Activity, sendGift: (LiveGiftInfo) -> Unit) : Dialog(activity) {
    private val binding = DialogLiveGiftBinding.inflate(layoutInflater)
    private val adapter = GiftListAdapter(arrayListOf(), sendGift)

    var diamondValue: Long = SpUtils.getLong("diamond", 0L)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.rvGiftList.layoutManager = GridLayoutManager(context, 4)
        binding.rvGiftList.adapter = adapter
        binding.tvTocharge.setOnClickListener { aRouterJump("/module_my/RechargeActivity") }
        setDiamond()
    }

    /** Reads the stored balance again and shows it. */
    fun setDiamond() {
        diamondValue = SpUtils.getLong("diamond", 0L)
        binding.tvDiamond.text = diamondValue.toString()
    }

    /** Takes a sent gift's price off the balance. */
    fun updateDiamond(amount: Int) {
        diamondValue -= amount
        SpUtils.putLong("diamond", diamondValue)
        binding.tvDiamond.text = diamondValue.toString()
    }

    fun setData(list: List<LiveGiftInfo>) {
        adapter.setList(list)
    }
}
