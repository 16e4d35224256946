/*
 * Identity for synced items: uniqueId matches items on update, and stableId keys pages.
 */
package com.aldafen.ssm.common.sync

interface ISyncItem {
    val uniqueId: String
    val stableId: Long
}
