/*
 * Carries an optional source tag and picked media for a background change.
 */
package com.aldafen.ssm.base.utils.media.preview

import com.luck.picture.lib.entity.LocalMedia

data class MyCenterTopBackgroundChangeEvent(val from: String? = null, val newPath: LocalMedia? = null)
