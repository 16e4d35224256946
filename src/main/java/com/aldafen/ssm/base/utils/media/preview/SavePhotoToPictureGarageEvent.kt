/*
 * Reports whether saving a photo succeeded, as one Boolean.
 */
package com.aldafen.ssm.base.utils.media.preview

data class SavePhotoToPictureGarageEvent(val isSuccess: Boolean)
