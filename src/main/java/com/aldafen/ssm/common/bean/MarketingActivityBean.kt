/*
 * Holds one marketing activity's type, id, status and start time. The constants give integer codes
 * for types and statuses.
 */
package com.aldafen.ssm.common.bean

data class MarketingActivityBean(
    var type: Int,
    val activityId: Int,
    var activityStatus: Int,
    val activityStartTime:String
){
    companion object {
        const val TYPE_FLASH_SALE: Int = 0
        const val TYPE_SEGMENTED_TIMING: Int = 1
        const val TYPE_DUTCH_STYLE: Int = 2
        const val TYPE_AUCTION_GOODS: Int = 3

        /**
         * Status codes reuse the values 0 to 2 from the type codes. type and activityStatus are
         * plain Ints, so nothing limits them to these constants.
         */
        const val Status_NOT_STARTED: Int = 0
        const val Status_ON_GOING: Int = 1
        const val Status_COMPLETED: Int = 2
    }
}
