/*
 * Enumerates the row actions a crowdfunding list reports through its adapter callback, each with
 * an integer code and a display label.
 */
package com.aldafen.ssm.module.share.main.Interact.adapter

enum class CrowdfundOnClickType(val code: Int, val des: String) {
    DELETE(0, "删除"),
    EDIT(1, "编辑"),
    CLOSE(2, "关闭"),
    APPLY1(3, "第一期资金申请/查看"),
    APPLY2(4, "第二期资金申请/查看");

}
