/*
 * Holds a feedback description plus a nullable type that defaults to 1.
 */
package com.aldafen.ssm.common.bean

data class SearchFeedBackRequest (

    var description:String,
    var feedbackType:Int?=1,
)
