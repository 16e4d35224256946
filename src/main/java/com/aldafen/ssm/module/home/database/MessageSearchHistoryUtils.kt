/*
 * Adds, reads and clears message search history rows through the shared database helper. Adding
 * removes any row with the same userId before inserting, so a repeated entry moves to the newest
 * position; reading returns the 30 rows with the highest ids as MessageSearchHistoryBean objects,
 * newest first.
 */
package com.aldafen.ssm.module.home.database

import android.content.ContentValues
import android.content.Context
import com.aldafen.ssm.module.home.net.bean.MessageSearchHistoryBean

object MessageSearchHistoryUtils {


    fun addMessageSearchHistory(
        context: Context,
        userId : String,
        name : String,
        avatar : String,
        isGroup : Boolean = false
    ) {
        val helper = MessageSearchHistoryDatabaseHelper.instance(context).writableDatabase
        val values = ContentValues()
        values.put("userId", userId )
        values.put("name", name)
        values.put("avatar", avatar)
        // SQLite stores true as 1, matching the == 1 check when rows are read back.
        values.put("isGroup", isGroup)
        // 先删除表中相同唯一标识的旧记录，再插入一条新记录，使其排在最新位置
        helper.delete(MessageSearchHistoryDatabaseHelper.TAB_NAME, "userId = ?", arrayOf(userId))
        helper.insert(MessageSearchHistoryDatabaseHelper.TAB_NAME, null, values)
        // Closing makes the next readableDatabase or writableDatabase call on the shared helper
        // open the database again.
        helper.close()
    }



    /**
     * 获取所有搜索历史，并按最新顺序排列
     */
    fun getAllMessageSearchHistory(context: Context): List<MessageSearchHistoryBean> {
        // 获取可读数据库实例
        val helper = MessageSearchHistoryDatabaseHelper.instance(context).readableDatabase
        // 构造查询最新的30条数据的SQL语句
        val sql = String.format(
            "SELECT * FROM %s ORDER BY id DESC LIMIT 30",
            MessageSearchHistoryDatabaseHelper.TAB_NAME
        )

        // 执行查询
        val cursor = helper.rawQuery(sql, null)


        val list = mutableListOf<MessageSearchHistoryBean>()
        // If reading any row throws, the exception is dropped and the rows collected until then
        // are returned.
        try {
            // With ids 1 to 40 stored, the rows come back as ids 40 down to 11.
            if (cursor.moveToFirst()) {
                do {
                    // 根据列名获取列索引
                    val userIdIndex = cursor.getColumnIndex("userId")
                    val nameIndex = cursor.getColumnIndex("name")
                    val avatarIndex = cursor.getColumnIndex("avatar")
                    val isGroupIndex = cursor.getColumnIndex("isGroup")

                    val userId = cursor.getString(userIdIndex)
                    val name = cursor.getString(nameIndex)
                    val avatar = cursor.getString(avatarIndex)
                    val isGroup = cursor.getInt(isGroupIndex) == 1
                    list.add(
                        MessageSearchHistoryBean(userId, name,avatar, isGroup)
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {

        }

        // 关闭游标
        cursor.close()
        // 返回搜索历史列表
        return list
    }

    /**
     * 清空所有搜索历史
     */
    fun clearMessageSearchHistory(context: Context) {
        // Removes every row; with AUTOINCREMENT, later inserts still get ids above the highest one
        // used, so ordering stays newest first.
        val helper = MessageSearchHistoryDatabaseHelper.instance(context).writableDatabase
        // 删除所有记录
        helper.execSQL("DELETE FROM ${MessageSearchHistoryDatabaseHelper.TAB_NAME}")
    }


}
