package com.aldafen.ssm.module.ugsc.picture

import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia

/**
 * 本地图片列表类型
 */
class LocalMediaListType : TypeToken<List<LocalMedia>>()
