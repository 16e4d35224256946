/*
 * Constants for opening the create-work page: its route path, the parameter keys passed to it and
 * numeric type codes.
 */
package com.aldafen.ssm.module.share.main.my

/** Request code of the create-work page opened from the demand detail. */
const val VALUE_REQUEST_DEFAULT = 1

object RouterPathConstance {
    object Publish {
        const val HM_COMMON_SHARE_CREATE = "/module_share/ZBJCreateWorkActivity"
    }
}

object ComParamConst {
    object PublishParam {
        const val ZBJ_SHARE_INFO_ID = "key"
        const val SHARE_TARGET_TYPE = "key_share_info_is_public_benefit"
        const val CHECK_PINS_REGION = "key_check_pins_region"
    }
}

object ZbjPublishConst {
    /**
     * WORK and SHARE_BENEFIT_TYPE share the value 1, so a bare 1 does not tell them apart.
     */
    const val WORK = 1
    const val SHARE_INFO_TYPE = 0
    const val SHARE_BENEFIT_TYPE = 1
}
