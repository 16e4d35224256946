/*
 * Binds each collection bean to a list row by showing its name, and sends taps on the row's delete
 * and rename views to the one shared callback.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.my.R

class MyVideoImageCollectionEditAdapter(
    val layoutResId: Int,
    data: MutableList<MyVideoImageCollectionBean>? = null,
    val callback: (MyVideoImageCollectionBean, View) -> Unit
):BaseQuickAdapter<MyVideoImageCollectionBean, BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: MyVideoImageCollectionBean) {
        with(holder){
            getView<TextView>(R.id.tv_collection_name).text = item.collectionName
            // Both listeners pass the same item plus the tapped view, so the callback tells delete
            // from rename by that view's id.
            getView<View>(R.id.tv_collection_delete).setOnClickListener { callback.invoke(item, it) }
            getView<View>(R.id.tv_collection_rename).setOnClickListener { callback.invoke(item, it) }
        }
    }

}
