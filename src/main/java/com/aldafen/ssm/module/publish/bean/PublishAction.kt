/*
 * Publish commands; the only one opens the gallery and carries the chosen publish type.
 */
package com.aldafen.ssm.module.publish.bean

import com.aldafen.ssm.common.manage.PublishType

sealed class PublishAction {

    data class OpenGallery(
        val publishType: PublishType
    ): PublishAction()

}
