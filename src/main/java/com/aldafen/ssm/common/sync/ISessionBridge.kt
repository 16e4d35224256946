package com.aldafen.ssm.common.sync

/**
 * The delegates call this whenever the selected page is within three of the end.
 */
interface ISessionBridge<T : ISyncItem> {
    /**
     * 加载下一页
     * 业务方可以在这里拿到 "lastItem" 并调用接口
     */
    fun loadNextPage()

    /**
     * "写"回修改
     * 当外部页面修改了数据（如点赞），需要通知 Session 以同步给所有观察者
     */
    fun updateItem(newItem: T)
}
