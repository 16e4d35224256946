/*
 * Sale state: status codes 0 waiting, 1 in progress, 2 ended, checked by two predicates.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SpikesDetail(
        val status: Int,
        val limitNum: Int,
        val startTime: String,
        val endTime:String,
        /**
         * 秒杀倒计时，单位：s
         */
        val countdownSecond: Long
){

    fun isIng():Boolean{
        return status == STATUS_ING
    }

    /**
     * Status 0 and unknown codes make both isIng and isEnded false.
     */
    fun isEnded():Boolean{
        return status == STATUS_ENDED
    }

    companion object{
        const val STATUS_WAIT = 0
        const val STATUS_ING = 1
        const val STATUS_ENDED = 2
    }
}
