/*
 * Builds request parameters for three keyword searches and one hot list, sends them through
 * HttpService, and parses each response body with gson into an AllColumnMessage. Each call returns
 * its own new MutableLiveData, which gets a value later when the request finishes. All four
 * methods share pageNum: they ask for page 1 on refresh or pageNum + 1 otherwise, and change
 * pageNum only on success, so a failed load-more asks for the same page again. The three searches
 * report errors as a message with success set to false, while getHotArticles reports nothing.
 */
package com.obnorel.app.search.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.special.bean.AllColumnMessage

class SearchModel: BaseModel() {
  /**
   * Holds the last page loaded successfully by any of the methods, starting at 1.
   */
  var pageNum=1
  fun search(keyWord:String,location:Int,startTime:String,endTime:String,index:Int,refresh:Boolean,cid:Int)
  :MutableLiveData<AllColumnMessage>{
    // Each !! throws before any request is made if the config or any link down to the id is null.
    val headLineColumnId = AppCache.config?.config?.home?.searchColumnId!!
    val expertRoomId = AppCache.config?.config?.home?.searchMagazineId!!
    val headLinePaperId = AppCache.config?.config?.home?.searchPaperId!!
    val data=MutableLiveData<AllColumnMessage>()
    val params= HashMap<String, Any>()
    params["keyWord"]=keyWord
    params["searchLocation"]=location
    params["subSiteID"] = 1
    if (cid != 0)
    {
      //当栏目Id不为0时，以栏目Id为准
      params["columnID"] = cid
    }
    else
    {
      // This branch is reached only when cid is 0, so index 3 also sends 0, just like any unknown
      // index.
      when (index)
      {
        0-> params["paperId"] = headLineColumnId
        1-> params["paperId"] = headLinePaperId
        2-> params["paperId"] = expertRoomId
        3-> params["paperId"] = cid
        else -> params["paperId"] = 0
      }
    }

    params["beginTime"] = startTime
    params["endTime"] = endTime
    params["orderType"] = 1
    // With pageNum at 3, a load-more asks for page 4, and pageNum becomes 4 only after that page
    // arrives.
    val pageNumber = if (refresh) 1 else pageNum + 1
    params["pageNumber"] = pageNumber
    params["pageSize"] = 20
    HttpService.get("searchKeyword",params)
        .map { t -> gson.fromJson(t.string(),AllColumnMessage::class.java) }
        .subscribe(object :BaseObserver<AllColumnMessage>(this){
          override fun onNextBase(t: AllColumnMessage) {
            data.value=t
            if (refresh)pageNum=1 else pageNum+=1
          }
          // The error is turned into a message with success false and the exception text, so
          // observers handle failure through the same LiveData.
          override fun onErrorBase(e: Throwable?) {
            val messsage=AllColumnMessage()
            messsage.success=false
            messsage.msg=e?.message
            data.value=messsage
          }

        })
    return data
  }


  /**
   * Has no column-id branch and uses siteID instead of subSiteID; the paper id is picked from
   * index alone.
   */
  fun epaperSearch(keyWord:String,location:Int,startTime:String,endTime:String,index:Int,refresh:Boolean,cid:Int)
      :MutableLiveData<AllColumnMessage>{
    val data=MutableLiveData<AllColumnMessage>()
    val headLineColumnId = AppCache.config?.config?.home?.searchColumnId!!.toInt()
    // The names are crossed: index 1 sends searchPaperId and index 2 sends searchMagazineId.
    val headLinePaperId = AppCache.config?.config?.home?.searchMagazineId!!
    val headLineExPaperId = AppCache.config?.config?.home?.searchPaperId!!
    val params= HashMap<String, Any>()
    params["keyWord"]=keyWord
    params["searchLocation"]=location
    when (index)
    {
      1-> params["paperId"] = headLineExPaperId
      2-> params["paperId"] = headLinePaperId
      else -> params["paperId"] = 0
    }
    params["siteID"] = 1
    params["orderType"] = 1


    params["beginTime"] = startTime
    params["endTime"] = endTime
    val pageNumber = if (refresh) 1 else pageNum + 1
    params["pageNumber"] = pageNumber
    params["pageSize"] = 20
    HttpService.get("https://api.news.example/epaper/searchKeyword",params)
        .map { t -> gson.fromJson(t.string(),AllColumnMessage::class.java) }
        .subscribe(object :BaseObserver<AllColumnMessage>(this){
          override fun onNextBase(t: AllColumnMessage) {
            data.value=t
            if (refresh)pageNum=1 else pageNum+=1
          }
          override fun onErrorBase(e: Throwable?) {
            val messsage=AllColumnMessage()
            messsage.success=false
            messsage.msg=e?.message
            data.value=messsage
          }

        })
    return data
  }

  /**
   * The keyword goes under orKeywords and the parameters are sent as a JSON body, not as a query.
   */
  fun esArticleSearch(keyWord:String,location:Int,startTime:String,endTime:String,index:Int,refresh:Boolean,cid:Int)
      :MutableLiveData<AllColumnMessage>{
    val data=MutableLiveData<AllColumnMessage>()
    val params= HashMap<String, Any>()
    params["orKeywords"]=keyWord
    //1标题，2正文
    when (location) {
      1->params["position"]="title"
      2->params["position"]="content"
    }
    params["siteID"] = 1
    params["orderBy"] = "timeDesc"


    params["beginDate"] = startTime
    params["endDate"] = endTime
    val pageNumber = if (refresh) 1 else pageNum + 1
    params["pageNumber"] = pageNumber
    params["pageSize"] = 20
    // The search is always limited to these two fixed column ids, with containSubCols including
    // their sub-columns.
    params["columnId"] = intArrayOf(1,29135)
    params["containSubCols"] = 1

    HttpService.postJson("https://api.news.example/es/articleSearch",params)
        .map { t -> gson.fromJson(t.string(),AllColumnMessage::class.java) }
        .subscribe(object :BaseObserver<AllColumnMessage>(this){
          override fun onNextBase(t: AllColumnMessage) {
            data.value=t
            if (refresh)pageNum=1 else pageNum+=1
          }
          override fun onErrorBase(e: Throwable?) {
            val messsage=AllColumnMessage()
            messsage.success=false
            messsage.msg=e?.message
            data.value=messsage
          }

        })
    return data
  }

  /**
   * Always asks for the same first ten entries, but refresh still moves the shared pageNum after a
   * success.
   */
  fun getHotArticles(refresh:Boolean):MutableLiveData<AllColumnMessage>
  {
    val data=MutableLiveData<AllColumnMessage>()
    val params= HashMap<String, Any>()
    params["cid"]=0
    params["containSubCols"]=1
    params["type"]=-1
    params["lastFileID"]=0
    params["rowNumber"]=0
    params["pageSize"]=10
    HttpService.get("getHotList",params)
        .map { t ->gson.fromJson(t.string(),AllColumnMessage::class.java) }
        .subscribe(object :BaseObserver<AllColumnMessage>(this){
          override fun onNextBase(t: AllColumnMessage) {
            data.value=t
            if (refresh)pageNum=1 else pageNum+=1
          }
          // On failure data never gets a value, so observers are not notified at all.
          override fun onErrorBase(e: Throwable?) {
          }
        })
    return data
  }
}
