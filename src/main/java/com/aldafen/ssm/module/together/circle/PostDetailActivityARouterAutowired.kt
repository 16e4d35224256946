/*
 * Copies the "key_scroll_to_comment" extra into a PostDetailActivity's scrollToComment, using the
 * field's current value when the extra is absent, and fetches ARouter's SerializationService.
 */
package com.aldafen.ssm.module.together.circle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PostDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other target type.
        val substitute = target as PostDetailActivity
        substitute.scrollToComment = substitute.intent
            .getBooleanExtra(
                "key_scroll_to_comment", substitute.scrollToComment
            )
    }
}
