/*
 * A mutable list of invitation items, made through the empty constructor.
 */
package com.aldafen.ssm.common.bean

class PostInviationListBean : ArrayList<PostInviationListBeanItem>{
    constructor() : super()
    /**
     * Delegates to removeAt, so it returns the removed item and throws on an out-of-range index.
     */
    public fun remove_2(index: Int):PostInviationListBeanItem{
        return removeAt(index)
    }
}
