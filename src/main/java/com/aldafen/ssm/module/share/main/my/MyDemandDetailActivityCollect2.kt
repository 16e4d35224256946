/*
 * When the result string is non-null, flips a work item's collected flag, moves its collect count
 * by one without going below zero, and refreshes that list row; no event is posted.
 */
package com.aldafen.ssm.module.share.main.my

import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class MyDemandDetailActivityCollect2(
    private val item: ZBJShareInfoWorkBean,
    private val activity: MyDemandDetailActivity,
    private val position: Int
  ) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
      p1?.let {
        item.haveWorkCollected = !(item.haveWorkCollected ?: false)

        if (item.counter == null) item.counter = ShareCounter(0, 0, 0, 0, 0, 0)
        if (item.haveWorkCollected!!) {
          item.counter!!.collects = item.counter!!.collects + 1
        } else {
          if (item.counter!!.collects > 0) item.counter!!.collects = item.counter!!.collects - 1
        }
        // There is no header case here; position is always used as a list row.
        activity.adapter.notifyItemChanged(position)
      }
    }
  }
