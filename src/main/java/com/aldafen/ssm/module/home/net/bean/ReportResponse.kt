/*
 * Data for one report option: its description text and whether it is selected.
 */
package com.aldafen.ssm.module.home.net.bean

data class ReportResponse(
    val desc: String,
    var selected: Boolean,
)
