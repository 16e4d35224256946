/*
 * Classifies a deletion by its position and the pre-deletion last index. For example, deleting
 * position 2 when the last index was 4 leaves a next item at 2.
 */
package com.aldafen.ssm.module.ugsc.view.video

data class ShortVideoDeleteResult(
    val deletedPosition: Int,
    val oldLastIndex: Int
) {
    val hasNextAtSamePosition: Boolean = oldLastIndex > deletedPosition
    val hasPreviousAfterDeletingLast: Boolean = oldLastIndex == deletedPosition && oldLastIndex > 0
    val listBecameEmpty: Boolean = oldLastIndex == deletedPosition && oldLastIndex == 0
}
