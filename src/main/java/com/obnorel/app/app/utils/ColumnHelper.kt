/*
 * Merges the server's column list with the user's saved subscribed and unsubscribed columns and
 * keeps the results in AppCache. handlerColumn first runs compareColumnData, which reads the last
 * saved first-level, subscribed and unsubscribed lists as JSON from the default MMKV store. It
 * appends columns that appeared since then to the subscribed list and drops ones the server no
 * longer has. updateLocalColumn then rebuilds both lists, in saved order, from the objects of the
 * passed server list.
 */
package com.obnorel.app.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnorel.app.app.AppCache
import com.obnorel.app.const_.FileConst
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.FirstLevelColumn
import com.obnorel.dependencies.Utils.Loger
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object ColumnHelper {
    val gson = Gson()
    /**
     * Gson needs this token to rebuild the generic ArrayList<ColumnBean>, since a plain class
     * literal loses the element type.
     */
    val type: Type = object : TypeToken<ArrayList<ColumnBean>>() {}.type


    /**
     * The order matters: updateLocalColumn matches against AppCache.subColumn as compareColumnData
     * left it.
     */
    fun handlerColumn(serviceColumns: ArrayList<ColumnBean>): ArrayList<ColumnBean> {
        compareColumnData()
        return updateLocalColumn(serviceColumns)
    }

    fun updateLocalColumn(serviceColumns: ArrayList<ColumnBean>):ArrayList<ColumnBean> {
        //之前的订阅列表
        val subColumn = AppCache.subColumn
        //之前的未订阅列表
        val unSubColumn = AppCache.unSubColumn
        // With no saved subscriptions the server list is returned as is, and AppCache is not
        // written.
        if (subColumn.isNullOrEmpty()) return serviceColumns


        //更新订阅栏目
        val newSubColumnList = arrayListOf<ColumnBean>()
        //更新未订阅栏目
        val newUnSubColumnList = arrayListOf<ColumnBean>()

        // The outer loop follows the saved list, so the result keeps the user's order. For saved
        // [B, X] and server [A, B], only B is kept, and A is left out of the subscribed list.
        subColumn.forEach { sub ->
            //更新已订阅栏目
            if (!serviceColumns.isNullOrEmpty()) {
                serviceColumns.forEach {
                    if (sub.columnID == it.columnID) {
                        newSubColumnList.add(it)
                    }
                }
            }
        }


        //更新未订阅栏目
        // Saved unsubscribed columns the server still lists stay unsubscribed, as the server's copy.
        unSubColumn?.forEach { unSub ->
            serviceColumns.forEach {
                if (it.columnID == unSub.columnID) {
                    newUnSubColumnList.add(it)
                }
            }
        }


        AppCache.subColumn = newSubColumnList
        AppCache.unSubColumn = newUnSubColumnList
       return newSubColumnList
    }

    /**
     * 上一次内存的频道信息做差
     */
    fun compareColumnData() {
        val firstColumn = MMKV.defaultMMKV().decodeString(FileConst.CACHE_FIRSTLEVENCOLUMN)
        //记录订阅
        val localSubColumnsList = MMKV.defaultMMKV().decodeString(FileConst.CACHE_SUB_COLUMN)
        //记录未订阅
        val localUnSubColumnsList = MMKV.defaultMMKV().decodeString(FileConst.CACHE_UNSUB_COLUMN)
        //第一次安装没有值
        if (firstColumn.isNullOrEmpty() || localSubColumnsList.isNullOrEmpty()) return


        // After both removals, what remains is the cached server columns that neither saved list
        // holds, that is, ones new since the last save. Removal relies on ColumnBean equality.
        val serviceFirstColumnsList = gson.fromJson( firstColumn, FirstLevelColumn::class.java).columns!!
        val localSubColumnsTempList = gson.fromJson<ArrayList<ColumnBean>>(localSubColumnsList, type)
        if (localSubColumnsTempList.isNullOrEmpty()) return

        //现在服务器的一级栏目   减去   已保存的订阅栏目
        serviceFirstColumnsList.removeAll(localSubColumnsTempList.toSet())

        //现在服务器的一级栏目   减去   已保存的未订阅栏目
        val localUnSubColumnsTempList = gson.fromJson<ArrayList<ColumnBean>>(localUnSubColumnsList, type)
        if (!localUnSubColumnsTempList.isNullOrEmpty()) {
            serviceFirstColumnsList.removeAll(localUnSubColumnsTempList.toSet())
        }

        Loger.e("123", "removeAll订阅以及非订阅-------" + serviceFirstColumnsList.size + "-------------")


        // Each fromJson call builds a separate list, so the removeAll calls below on one copy
        // leave the others intact.
        val localSubColumnsTemp = gson.fromJson<ArrayList<ColumnBean>>(localSubColumnsList, type)
        localSubColumnsTemp?.addAll(serviceFirstColumnsList)
        val subColumnTemp = gson.toJson(localSubColumnsTemp)

        val serviceColumnsList = gson.fromJson(firstColumn, FirstLevelColumn::class.java).columns!!
        val newSubColumnNew = gson.fromJson<ArrayList<ColumnBean>>(subColumnTemp, type)

        val newSubColumnNew1 = gson.fromJson<ArrayList<ColumnBean>>(subColumnTemp, type)
        newSubColumnNew1?.removeAll(serviceColumnsList.toSet())


        // newSubColumnNew1 holds merged entries missing from the server, and removing them leaves
        // the result. Example: server [A, B, C, D], saved subscribed [B, X], unsubscribed [C]; new
        // [A, D], merged [B, X, A, D], result [B, A, D].
        newSubColumnNew?.removeAll(newSubColumnNew1!!.toSet())
        AppCache.subColumn = newSubColumnNew


        Loger.e("123", "----------------------------------------------------------")
        Loger.e("123", "subColumnTemp-----------" + gson.toJson(newSubColumnNew))
        if (localUnSubColumnsList.isNullOrEmpty()) return
        val unSubColumns1 = gson.fromJson<ArrayList<ColumnBean>>(localUnSubColumnsList, type)
        val unSubColumns2 = gson.fromJson<ArrayList<ColumnBean>>(localUnSubColumnsList, type)
        Loger.e("123", "未订阅的步骤一样，比对一下---" + unSubColumns1.size + "-------------------")
        Loger.e("123", "未订阅的步骤一样，比对一下---" + unSubColumns2.size + "-------------------")
        if (unSubColumns1.isNullOrEmpty()) return
        unSubColumns1.removeAll(serviceColumnsList.toSet())
        // If no unsubscribed entries are stale, AppCache.unSubColumn is left as it was.
        if (unSubColumns1.size == 0){
            Loger.e("123", "unSub-remove之后size=0---说明跟服务器一致，下面不执行了------")
            return
        }
        // unSubColumns2 keeps only the saved unsubscribed columns the server still lists.
        unSubColumns2.removeAll(unSubColumns1.toSet())
        AppCache.unSubColumn = unSubColumns2
    }
}
