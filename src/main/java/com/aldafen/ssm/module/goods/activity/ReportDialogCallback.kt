package com.aldafen.ssm.module.goods.activity

/**
 * Top-level callback taking a dialog id and an item id, returning Unit.
 */
val ReportDialogCallback: (Int, Int) -> Unit = { dialogId, itemId ->

}
