/*
 * Wraps a collection list, which may be null, as a change event.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

class MyVideoImageCollectionChangeEvent(val collectionList: List<MyVideoImageCollectionBean>?) {
}
