/*
 * When the upload configuration arrives, hands it to the comment dialog together with the upload
 * type and picked media captured at construction.
 */
package com.aldafen.ssm.module.together.circle

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment

class CommentUploadImageCallback(
  private val dialogComment: DialogComment, private val uploadType: String, private val media: LocalMedia
) : Function1<UGSCOSSConfigBean, Unit> {
  override fun invoke(p1: UGSCOSSConfigBean) {
    dialogComment.upload(p1, uploadType, media)
  }

}
