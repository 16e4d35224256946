package com.aldafen.ssm.module.ugsc.publish

import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia

/**
 * 本地媒体列表的BeanType
 */
class LocalMediaListToken() : TypeToken<List<LocalMedia>>()
