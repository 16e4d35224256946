/*
 * Mutable suggestion payload; all four fields are non-null and have no defaults.
 */
package com.aldafen.ssm.common.bean

data class SuggestionRequest(
    var description: String,
    var imageUrlList: ArrayList<ImageX>,
    var mobile: String,
    var suggestionType: Int,
)
