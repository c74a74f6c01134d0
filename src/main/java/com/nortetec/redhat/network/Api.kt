/*
 * Declares every HTTP endpoint the app calls as one Retrofit interface and builds the object that
 * implements it. makeApiServer sets up an OkHttp client, then hands it to Retrofit with a Gson
 * converter and an RxJava 1 call adapter. The client has an interceptor that stamps device, app
 * and token headers onto each request, plus a disk cache and timeouts. Each method POSTs to a path
 * relative to getBaseUrl(), and Gson writes its HashMap argument as the JSON body. The method
 * returns an Observable that decodes the reply into BaseSingleData, BaseListData or
 * BaseListNoPageData. No request leaves until a caller subscribes, and the token header is read at
 * send time, so one instance can be built before any token is stored.
 */
package com.nortetec.redhat.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.nortetec.redhat.data.AiName
import com.nortetec.redhat.data.AliToken
import com.nortetec.redhat.data.AppVersion
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.ApplyHandle
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.AuditedVersion
import com.nortetec.redhat.data.BuyRule
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudComment
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.CustomApply
import com.nortetec.redhat.data.DayEvent
import com.nortetec.redhat.data.DirTree
import com.nortetec.redhat.data.FavQuestion
import com.nortetec.redhat.data.Fenbaofang
import com.nortetec.redhat.data.FileType
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Flag
import com.nortetec.redhat.data.GongchouJson
import com.nortetec.redhat.data.GongchouTongji
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.HetongJiesuanType
import com.nortetec.redhat.data.HistoryCloud
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.HistoryLingxingJixie
import com.nortetec.redhat.data.HistoryLingxingYonggong
import com.nortetec.redhat.data.HistoryQianzheng
import com.nortetec.redhat.data.HistoryTask
import com.nortetec.redhat.data.Important
import com.nortetec.redhat.data.JiXie
import com.nortetec.redhat.data.Jizhang
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.data.KanbanCloudUser
import com.nortetec.redhat.data.KaoqinMonth
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.MessageList
import com.nortetec.redhat.data.MiniTask
import com.nortetec.redhat.data.PayParam
import com.nortetec.redhat.data.Permission
import com.nortetec.redhat.data.PianchaTask
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.Problem
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.QianzhengNoFinish
import com.nortetec.redhat.data.RelateTask
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.ServerConfig
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskChuqin
import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskDogGroup
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.data.TaskMini
import com.nortetec.redhat.data.TaskRangeDate
import com.nortetec.redhat.data.TaskTongji
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.data.TodoCount
import com.nortetec.redhat.data.TodoHistoryDetail
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.UserGroup
import com.nortetec.redhat.data.Work
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.data.ZhaocaiType
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.data.BaseListData
import com.nortetec.redhat.network.data.BaseListNoPageData
import com.nortetec.redhat.network.data.BaseSingleData
import com.nortetec.redhat.util.getBaseUrl
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable
import app.common.AppUtils
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit needs only each method's path annotation, body type and return type; there is no
 * hand-written implementation, and all calls go through the proxy that makeApiServer returns.
 */
interface Api {
    companion object {
        /**
         * Nothing is memoized here: each call builds a new OkHttpClient with its own connection
         * pool, plus a new Cache object over the same HttpResponseCache directory. Requests share
         * connections only when callers keep and reuse one returned Api.
         */
        fun makeApiServer(context: Context): Api {
            val okHttpBuilder = OkHttpClient.Builder()
            // Adds the client identification and auth headers to every request
            okHttpBuilder.interceptors().add(Interceptor { chain ->
                val builder = chain.request().newBuilder()
                // The lambda runs on every request, so the token is read from PreferencesHelper at
                // send time. A token stored after login takes effect on the next call without
                // rebuilding the client. The version code and device info are also recomputed per
                // request. A null token is sent as an empty AUTHORIZATION value rather than
                // leaving the header out. addHeader appends rather than replaces, so if an
                // endpoint ever declared one of these names too, both values would go out.
                builder.addHeader("devicetype", "2")
                    .addHeader("appname", "renwugou")
                    .addHeader("appversion", AppUtils.getVersionCode(context))
                    .addHeader("deviceinfo", AppUtils.getDeviceInfo(context))
                    .addHeader("AUTHORIZATION", PreferencesHelper.getInstance().getToken() ?: "")
                // The response from proceed is returned untouched, so status codes and bodies
                // reach Retrofit exactly as the server sent them. Because this is registered
                // through interceptors(), it runs once per call, ahead of OkHttp's cache and
                // network layers.
                chain.proceed(builder.build())
            })
            // 10 * 1024 * 1024 gives 10,485,760 bytes; once stored entries pass this total, OkHttp
            // evicts the least recently used ones.
            val cacheSize: Long = 10 * 1024 * 1024
            // The directory sits under the app's cache dir, so Android may delete it when storage
            // runs low, and nothing here depends on its contents surviving.
            val cache = Cache(File(context.cacheDir, "HttpResponseCache"), cacheSize)
            okHttpBuilder.cache(cache)
            // Connect and read timeouts are 20 s each. The read timeout applies to each read, not
            // to the whole response, and the write timeout stays at OkHttp's default. An expired
            // timeout reaches subscribers as an IOException in onError.
            okHttpBuilder.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
            // The client is built only after the interceptor, cache and timeouts are set, because
            // an OkHttpClient cannot be reconfigured once built.
            val client = okHttpBuilder.build()
            // Gson uses this pattern for java.util.Date fields in the data classes. The quoted T
            // and Z are literal characters, so the pattern carries no zone offset, and dates are
            // formatted in the device's default time zone.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .create()
            // Endpoint paths below have no leading slash, so Retrofit resolves each one against
            // the path part of getBaseUrl(). That base must end in '/', otherwise baseUrl() throws
            // IllegalArgumentException when this runs.
            val retrofit = Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
            // Retrofit checks each method's annotations and types lazily, the first time that
            // method is invoked, so a malformed declaration below fails at call time, not here.
            return retrofit.create(Api::class.java)
        }
    }

    /**
     * The flat map becomes one JSON object with one property per entry. Values are serialized by
     * their runtime type, so an Int goes out as a JSON number and a String as a quoted string.
     * register, both login calls and getUserInfo all decode into BaseSingleData<User>.
     */
    @POST("user/reg")
    fun register(@Body body: HashMap<String, Any>): Observable<BaseSingleData<User>>

    @POST("user/login")
    fun login(@Body body: HashMap<String, Any>): Observable<BaseSingleData<User>>

    /**
     * Shares body and result types with login; only the path differs, so the keys the caller puts
     * in the map alone decide what user/passwordlogin receives.
     */
    @POST("user/passwordlogin")
    fun loginWithPassword(@Body body: HashMap<String, Any>): Observable<BaseSingleData<User>>

    /**
     * user/sms and user/regsms have identical signatures, so nothing in the types stops a caller
     * from using the wrong one; the flow must choose the path.
     */
    @POST("user/sms")
    fun sendCode(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("user/regsms")
    fun sendCodeForRegister(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("user/info")
    fun getUserInfo(@Body body: HashMap<String, Any>): Observable<BaseSingleData<User>>

    @POST("user/delete")
    fun logoffAccount(): Observable<BaseSingleData<String>>

    @POST("user/modifypassword")
    fun modifyPassword(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * Methods typed HashMap<String, HashMap<String, Any>> require every top-level value to be a
     * map. Gson writes the body as a JSON object whose properties are nested objects, so no plain
     * scalar can sit at the top level of these requests.
     */
    @POST("user/modify")
    fun updateUserInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * The task listings decode into BaseListData, while siblings such as getTaskChildList use
     * BaseListNoPageData. The wrapper must match the reply's JSON shape; a mismatch surfaces in
     * onError as a Gson JsonSyntaxException from the converter.
     */
    @POST("task/list/my")
    fun getMyTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Task>>

    @POST("task/list/mycreate")
    fun getMyCreateTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Task>>

    @POST("task/list/current")
    fun getDangqiTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Task>>

    @POST("task/list/search")
    fun searchTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Task>>

    @POST("task/info")
    fun getTaskDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Task>>

    /**
     * addTask, forceModifyTaskState, updateTaskInfo and updateTaskPlanDate decode the reply into a
     * Task rather than a String, so a caller can take the updated task from the reply instead of
     * calling getTaskDetail again.
     */
    @POST("task/add")
    fun addTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Task>>

    @POST("task/remove")
    fun deleteTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("task/modify/state/force")
    fun forceModifyTaskState(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Task>>

    /**
     * Comments come back in the BaseListData wrapper, while addTaskComment returns the single new
     * TaskComment, which a caller can append without reloading the list.
     */
    @POST("task/comment/list")
    fun getTaskComment(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<TaskComment>>

    @POST("task/comment/add")
    fun addTaskComment(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TaskComment>>

    @POST("task/comment/remove")
    fun deleteTaskComment(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Attachments use the unpaged wrapper; the result type gives no page parameters, so any
     * limiting is up to the body the caller builds.
     */
    @POST("task/file/list")
    fun getAttachmentList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Attachment>>

    /**
     * list4taskzrr, list4taskzxz and the combined path below have identical signatures and each
     * returns an unpaged list of User; only the path selects the set.
     */
    @POST("task/userchoose/list4taskzrr")
    fun getTaskManager(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    @POST("task/userchoose/list4taskzxz")
    fun getTaskUser(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    @POST("task/userchoose/user_choose_list4taskzrrandzxz")
    fun getManagerAndZhiXingZhe(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    /**
     * task/rel/suf/list, task/rel/pre/list and task/pretaskchoose/list all return unpaged Task
     * lists, so one adapter type can display any of them.
     */
    @POST("task/rel/suf/list")
    fun getCanBackTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("task/rel/pre/list")
    fun getFrontTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("task/pretaskchoose/list")
    fun getCanFrontTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("task/list/children")
    fun getTaskChildList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("task/list/allhaschildren")
    fun getTaskWithHasChild(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    /**
     * The oddmachine and oddemploy variants filter tasks on the server by path; the request type
     * is the same nested map as the other task listings.
     */
    @POST("task/list/oddmachine")
    fun getTaskWithLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("task/list/oddemploy")
    fun getTaskWithLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("task/modify")
    fun updateTaskInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Task>>

    @POST("task/plan/modify")
    fun updateTaskPlanDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Task>>

    /**
     * addRelateTask returns the created RelateTask, getRelateTask returns the current set and
     * deleteRelateTask returns only a String, so a removal is confirmed by success, not by a
     * returned object.
     */
    @POST("task/rel/add")
    fun addRelateTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<RelateTask>>

    @POST("task/rel/remove")
    fun deleteRelateTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("task/rel/list")
    fun getRelateTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<RelateTask>>

    /**
     * The daily report calls mix body shapes. add, modify and delete take a flat map, while
     * newone, list, detail and problemdetail take the nested form, so fields cannot be copied
     * between them without rewrapping.
     */
    @POST("dailyreport/add")
    fun addRiBao(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("dailyreport/modify")
    fun updateRiBao(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("dailyreport/newone")
    fun getLatestRiBao(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<RiBao>>

    @POST("dailyreport/list")
    fun getRiBaoList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<RiBao>>

    /**
     * Detail and latest both decode into RiBao, but detail's reply sits in the single wrapper
     * while list's sits in BaseListData.
     */
    @POST("dailyreport/detail")
    fun getRiBaoDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<RiBao>>

    @POST("dailyreport/delete")
    fun deleteRiBao(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("dailyreport/problemdetail")
    fun getProblemDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Problem>>

    /**
     * No body: the project list depends only on the interceptor's headers, so it changes when the
     * stored token changes.
     */
    @POST("project/list/join")
    fun getProjectList(): Observable<BaseListNoPageData<Project>>

    /**
     * getProjectInfo posts a flat map, but updateProjectInfo posts the nested form; both decode a
     * Project.
     */
    @POST("project/baseinfo")
    fun getProjectInfo(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Project>>

    @POST("project/modify")
    fun updateProjectInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Project>>

    @POST("project/company/list")
    fun getFenbaofangList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Fenbaofang>>

    /**
     * Every member listing in this block decodes into an unpaged list of Group, except
     * getAllMemberWithTaskDog2, which uses TaskDogGroup; the two classes are not interchangeable
     * when Gson decodes.
     */
    @POST("project/member/list/all")
    fun getAllMember(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    @POST("project/member/list/all_noleader")
    fun getAllMemberWithoutLeader(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    @POST("project/member/list/all4renwugou")
    fun getAllMemberWithTaskDog(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    @POST("project/member/list/all4renwugouhasisdelete")
    fun getAllMemberWithTaskDog2(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<TaskDogGroup>>

    @POST("project/member/list/list_project_fzr_group")
    fun getBaoGuanRenList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    @POST("project/member/list/list_project_fzr_nobanzuzhang_group")
    fun getUserWithQianZhengTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    /**
     * No body, like getProjectList; its Group result has the same type as the listings above.
     */
    @POST("project/member/list/test")
    fun getGuestList(): Observable<BaseListNoPageData<Group>>

    @POST("project/member/list/tongxunlu4taskordailyreport")
    fun getManagerContacts(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    /**
     * addMember and addMemberWithTaskDog take flat maps and both return the saved Member;
     * deleteMember and restoreMember return only a String.
     */
    @POST("project/member/add")
    fun addMember(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Member>>

    @POST("project/member/renwugou_add")
    fun addMemberWithTaskDog(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Member>>

    @POST("project/member/remove")
    fun deleteMember(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("project/member/recoverremove")
    fun restoreMember(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * modifyMember and updateMemeber post to the same path, project/member/modify, with the same
     * body and result types, so either produces the same request.
     */
    @POST("project/member/modify")
    fun modifyMember(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Member>>

    @POST("project/member/modify")
    fun updateMemeber(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Member>>

    /**
     * The company-wide project and member listings take nested bodies and reuse the Project and
     * Group types of the per-project calls.
     */
    @POST("project/childlistproject4company")
    fun getCompanyProjectList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Project>>

    @POST("project/member/list/all4company")
    fun getCompanyAllMember(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    /**
     * getCloudList, getMyCloud and searchCloud return Cloud rows in BaseListData; getCloudDetail
     * and getFirstCloud return a single Cloud.
     */
    @POST("clouddisk/list")
    fun getCloudList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Cloud>>

    @POST("clouddisk/detail")
    fun getCloudDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Cloud>>

    @POST("clouddisk/my")
    fun getMyCloud(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Cloud>>

    @POST("clouddisk/new_one")
    fun getFirstCloud(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Cloud>>

    /**
     * Posts under project/member/list although it sits with the clouddisk calls, and returns the
     * same unpaged Group list as the member endpoints.
     */
    @POST("project/member/list/tongxunlu4clouddisk")
    fun getCloudContacts(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Group>>

    /**
     * addCloud and updateCloud take flat maps and return only a String, so a caller needs
     * getCloudDetail afterwards to see the stored record.
     */
    @POST("clouddisk/add")
    fun addCloud(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("clouddisk/modify")
    fun updateCloud(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * Both flag lists have no body, so their contents depend only on the headers; the 4company
     * variant differs only by path.
     */
    @POST("clouddisk/tagnewlist4company")
    fun getCompanyFlagList(): Observable<BaseListNoPageData<Flag>>

    @POST("clouddisk/tagnewlist")
    fun getFlagList(): Observable<BaseListNoPageData<Flag>>

    @POST("clouddisk/delete")
    fun deleteCloud(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * Comment detail uses the nested body; add, modify and delete comment use flat maps and return
     * a String.
     */
    @POST("clouddisk/detailcomment")
    fun getCloudCommentDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<CloudComment>>

    @POST("clouddisk/addclouddiskcomment")
    fun addCloudComment(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("clouddisk/modifyclouddiskcomment")
    fun updateCloudComment(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("clouddisk/deletecomment")
    fun deleteCloudComment(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("clouddisk/search")
    fun searchCloud(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Cloud>>

    /**
     * Contract numbers come back as CloudFile rows, the same type as searchCloudFile and
     * getCloudLedger, so one class has to fit all three replies.
     */
    @POST("clouddisk/contractlist")
    fun getHetongNumberList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CloudFile>>

    @POST("clouddisk/searchfile")
    fun searchCloudFile(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<CloudFile>>

    /**
     * Folder navigation: toplist, childlist, folderoften and folderparentslist all decode into
     * CFile. getFileList and getFileDetail use that same class, so one class decodes both folder
     * and file results.
     */
    @POST("netdisk/folder/toplist")
    fun getRootDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CFile>>

    @POST("netdisk/folder/childlist")
    fun getChildDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CFile>>

    @POST("netdisk/folderoften/list")
    fun getFavDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CFile>>

    /**
     * The tree result uses its own DirTree type rather than CFile.
     */
    @POST("netdisk/folder/tree_for_user")
    fun getTreeDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<DirTree>>

    @POST("netdisk/folder/modifyparentfolder")
    fun moveDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("netdisk/folder/modifyfoldername")
    fun renameDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("netdisk/folder/delete")
    fun deleteDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * addDir returns the created CFile, while moveDir, renameDir and deleteDir return only a
     * String.
     */
    @POST("netdisk/folder/add")
    fun addDir(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<CFile>>

    @POST("netdisk/file/list")
    fun getFileList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<CFile>>

    @POST("netdisk/file/info")
    fun getFileDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<CFile>>

    /**
     * A flat map, unlike the nested bodies the other netdisk calls use.
     */
    @POST("netdisk/file/extslist")
    fun getFileTypeList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<FileType>>

    @POST("netdisk/folder/folderparentslist")
    fun getFilePath(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CFile>>

    /**
     * No multipart part is declared: whatever the map holds goes out as JSON, and the reply is
     * only a String.
     */
    @POST("netdisk/file/add")
    fun uploadFile(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * modifyFile takes a flat map and renameFile a nested one, yet both return the updated CFile;
     * moveFile and deleteFile return a String.
     */
    @POST("netdisk/file/modify")
    fun modifyFile(@Body body: HashMap<String, Any>): Observable<BaseSingleData<CFile>>

    @POST("netdisk/file/modifyfilename")
    fun renameFile(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<CFile>>

    @POST("netdisk/file/modifyfoler")
    fun moveFile(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("netdisk/file/delete")
    fun deleteFile(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("netdisk/file/search")
    fun searchFile(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<CFile>>

    /**
     * An Int payload: Gson's Int adapter throws if the server sends a fraction or a value beyond
     * Int range, and that failure reaches onError.
     */
    @POST("netdisk/folder/user_folder_permisson_count")
    fun getPermissionDirCount(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Int>>

    @POST("clouddiskdefaultmanager/member/list")
    fun getDefaultCloudFileSeeUser(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    /**
     * getPermissionList and setPermissionList both use flat maps; the setter returns only a
     * String, so a refreshed list needs another getPermissionList call.
     */
    @POST("clouddisk/manager/list")
    fun getPermissionList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Permission>>

    @POST("clouddisk/manager/updatemanager")
    fun setPermissionList(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * The ledger list is paged in BaseListData, while the export and zip endpoints return a single
     * String.
     */
    @POST("clouddisk/taizhang")
    fun getCloudLedger(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<CloudFile>>

    @POST("clouddisk/exportexcel")
    fun exportCloudLedger(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("clouddisk/clouddiskfileszip")
    fun downloadCloudLedger(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * No body, and the reply is an unpaged list of plain strings.
     */
    @POST("job/stationlist")
    fun getJobTitleList(): Observable<BaseListNoPageData<String>>

    @POST("msg/list")
    fun getMessageList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Message>>

    /**
     * The body is typed HashMap<String, Int>, so only Int values fit; an id held as Long or String
     * must be converted before it goes in the map.
     */
    @POST("msg/info")
    fun getMessageDetail(@Body body: HashMap<String, Int>): Observable<BaseSingleData<Message>>

    /**
     * setstate and setstateall take flat maps, while the unread-count endpoints use the nested
     * form.
     */
    @POST("msg/setstate")
    fun setMessageWithRead(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("msg/setstateall")
    fun setMessageAllRead(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * The unread count is an Int; getUnreadMessgeList returns per-list counts as MessageList rows.
     */
    @POST("msg/dotcount")
    fun getUnreadMessage(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Int>>

    @POST("msg/dotcountlist")
    fun getUnreadMessgeList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<MessageList>>

    /**
     * Neither config/info nor basic/servertime takes a body.
     */
    @POST("config/info")
    fun getServerConfig(): Observable<BaseSingleData<ServerConfig>>

    /**
     * The time arrives as a String, so it is not parsed with the Gson date pattern; parsing is
     * left to the caller.
     */
    @POST("basic/servertime")
    fun getServerTime(): Observable<BaseSingleData<String>>

    @POST("usersign/info")
    fun getTodayDakaInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TaskDaka>>

    /**
     * No body: the token returned as AliToken depends only on the interceptor's headers.
     */
    @POST("basic/aliyuntoken")
    fun getAliToken(): Observable<BaseSingleData<AliToken>>

    @POST("todolist/nofinishlist")
    fun getTodoList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Todo>>

    @POST("todolist/todayfinishlist")
    fun getTodoFinishList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Todo>>

    @POST("todolist/stat")
    fun getTodoCount(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TodoCount>>

    /**
     * finishTodo and pendingTodo return only a String, so list counts must be reloaded through
     * getTodoCount afterwards.
     */
    @POST("todolist/finish")
    fun finishTodo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("todolist/pause")
    fun pendingTodo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Like getMessageDetail, the body allows only Int values; the reply is every Apply with no
     * paging wrapper.
     */
    @POST("workflow/listall")
    fun getApplyList(@Body body: HashMap<String, Int>): Observable<BaseListNoPageData<Apply>>

    /**
     * Same Apply type as getApplyList, but in BaseListData and with a nested body.
     */
    @POST("workflow/workflow_list")
    fun getApplyListByState(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Apply>>

    /**
     * Same Int-only body and unpaged Apply result as getApplyList; only the path differs.
     */
    @POST("workflow/myworkflowconfig")
    fun getMyApplyList(@Body body: HashMap<String, Int>): Observable<BaseListNoPageData<Apply>>//我可以申请的流程列表

    @POST("workflow/workflow_detail")
    fun getApplyDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Apply>>

    /**
     * Returns ApplyHandle rather than Apply, although it reads the same workflow area as
     * getApplyDetail.
     */
    @POST("workflow/workflowdeallog_info")
    fun getApplyDetailFromTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<ApplyHandle>>

    /**
     * audit, revoke, add and update take nested bodies and return a String, while delete takes a
     * flat map.
     */
    @POST("workflow/workflow_audit")
    fun reviewApply(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("workflow/workflow_delete")
    fun deleteApply(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("workflow/workflow_revoke")
    fun cancelApply(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("workflow/workflow_add")
    fun addApply(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("workflow/addworkflowconfig")
    fun addMyApply(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("workflow/workflow_fieldall")
    fun getCustomApply(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<CustomApply>>

    @POST("workflow/workflow_update")
    fun updateApply(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Decodes a full Apply from workflow_type_11_new, the same class as getApplyDetail.
     */
    @POST("workflow/workflow_type_11_new")
    fun getLastMoney(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Apply>>

    @POST("workflow/workflow_exportprint")
    fun downloadApply(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * System and user prompt lists both decode into FavQuestion and take flat maps; creating a
     * prompt uses the nested form.
     */
    @POST("aiprompt/aiprompt_systemlist")
    fun getSystemQuestionList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<FavQuestion>>

    @POST("aiprompt/aiprompt_userlist")
    fun getFavQuestionList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<FavQuestion>>

    @POST("aiprompt/aiprompt_create")
    fun favQuestion(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("aiprompt/aiprompt_delete")
    fun deleteFavQuestion(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("stat/reportnew/clouddiskreport/datelist")
    fun getCloudHistoryDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<HistoryDate>>

    @POST("stat/reportnew/clouddiskreport/detail")
    fun getHistoryCloud(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<HistoryCloud>>

    /**
     * Untreated and all warning lists differ only by path and both return unpaged PianchaTask
     * rows.
     */
    @POST("stat/new_untreated_warning_tasklist")
    fun getKanbanPianchaTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<PianchaTask>>

    @POST("stat/new_all_warning_tasklist")
    fun getKanbanAllPianchaTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<PianchaTask>>

    /**
     * Unfinished machine, employ and visa lists each use their own type: LingxingJixie,
     * LingxingYonggong and QianzhengNoFinish.
     */
    @POST("stat/boardnew/oddmachine_nofinishlist")
    fun getNoFinishLingxingJixieList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<LingxingJixie>>

    @POST("stat/boardnew/oddemploy_nofinishlist")
    fun getNoFinishLingxingYonggongList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<LingxingYonggong>>

    @POST("stat/boardnew/visa_nofinishlist")
    fun getNoFinishQianzhengList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<QianzhengNoFinish>>

    @POST("stat/reportnew/visa/month_detail")
    fun getHistoryQianzheng(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<HistoryQianzheng>>

    @POST("stat/reportnew/visa/datelist")
    fun getQianzhengHistoryDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<HistoryDate>>

    /**
     * Users who entered and left this month come back as plain User rows, the same class as the
     * login reply.
     */
    @POST("stat/boardnew/currentmonth_ruchanglist")
    fun getInProjectUserList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    @POST("stat/boardnew/currentmonth_tuichanglist")
    fun getOutProjectUserList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    /**
     * CreatorStat is also the result of the machine and employ per-user board stats, so it has to
     * fit all three grouped replies.
     */
    @POST("stat/board_visa_stat_groupbyuserid")
    fun getKanbanQianzhengCreatorStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CreatorStat>>

    // 获取当前进行的项目的信息：担任角色，项目总数
    @POST("stat/new_projectinfostat")
    fun getKanbanProjectInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Stat>>

    /**
     * Pojo decodes many unrelated stat replies. Gson leaves any field absent from a reply at its
     * JVM default, which can put null into a Kotlin non-null property.
     */
    @POST("stat/board_visa_stat")
    fun getKanbanQianzhengStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    /**
     * Key tasks and the current important task take flat maps, unlike the nested stat bodies
     * around them.
     */
    @POST("stat/alltask_critical_list")
    fun getKeyTaskList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Task>>

    @POST("stat/base_important_task")
    fun getCurrentTask(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Task>>

    // 统计当前任务的起始日期
    @POST("task/list/current_week_month_date")
    fun getCurrentTaskRangeDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TaskRangeDate>>

    /**
     * Stat also decodes getKanbanProjectInfo and the fenbaofang statistics lists, so its fields
     * serve several unrelated replies.
     */
    @POST("stat/new_warning_stat")
    fun getKanbanYujing(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Stat>>

    @POST("stat/reportnew/todolist/info")
    fun getKanbanTodoStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<User>>

    @POST("stat/reportnew/todolist/detail")
    fun getKanbanTodoHistoryDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TodoHistoryDetail>>

    @POST("stat/reportnew/todolist/datelist")
    fun getKanbanTodoHistory(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<HistoryDate>>

    @POST("stat/reportnew/todolist/exporttoexcel")
    fun downloadTodoList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("stat/reportnew/taskreport/datelist")
    fun getKanbanTaskHistoryDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<HistoryDate>>

    @POST("stat/reportnew/taskreport/detail")
    fun getHistoryKanbanTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<HistoryTask>>

    /**
     * The noticeremind calls mix shapes. info, alllist, delete and the three role lists take flat
     * maps, while create and edit take nested ones.
     */
    @POST("noticeremind/noticeremind_info")
    fun getImportantDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Important>>

    /**
     * All Important records come back paged in BaseListData; the creator, zhixingzhe and zerenren
     * lists use the unpaged wrapper.
     */
    @POST("noticeremind/noticeremind_alllist")
    fun getAllImportant(@Body body: HashMap<String, Any>): Observable<BaseListData<Important>>

    @POST("noticeremind/noticeremind_create")
    fun addImportantEvent(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("noticeremind/noticeremind_edit")
    fun modifyImportantEvent(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("noticeremind/noticeremind_delete")
    fun deleteImportantEvent(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("noticeremind/noticeremind_createlist")
    fun getImportantListByCreator(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Important>>

    @POST("noticeremind/noticeremind_assislist")
    fun getImportantListByZhixingzhe(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Important>>

    @POST("noticeremind/noticeremind_resplist")
    fun getImportantListByZerenren(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Important>>

    /**
     * The per-user cloud board stat has its own type, KanbanCloudUser; the overall figures decode
     * into Pojo.
     */
    @POST("stat/board_clouddisk_groupbyuserid")
    fun getKanbanCloudUserStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<KanbanCloudUser>>

    @POST("stat/board_clouddisk_stat")
    fun getKanbanCloudStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    /**
     * The oddmachine block: list is paged, stat is Pojo, and info returns one LingxingJixie. add2
     * and modify2 return the saved record, while delete, confirm and both exports return a String.
     */
    @POST("oddmachine/list")
    fun getLingxingJixieList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingJixie>>

    @POST("oddmachine/stat")
    fun getLingxingJixieStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("oddmachine/info")
    fun getLingxingJixieDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<LingxingJixie>>

    @POST("stat/reportnew/machine/datelist")
    fun getLingxingJixieHistoryDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<HistoryDate>>

    @POST("stat/reportnew/machine/month_detail")
    fun getHistoryLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<HistoryLingxingJixie>>

    @POST("oddmachine/add2")
    fun addLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<LingxingJixie>>

    @POST("oddmachine/modify2")
    fun shenheLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<LingxingJixie>>

    @POST("oddmachine/delete")
    fun endLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddmachine/exportexcel")
    fun exportLingxingJixieLedger(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddmachine/exportexcelbyoddmachineid")
    fun downloadLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddmachine/confirm")
    fun jiesuanLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * jizhang and modifyJizhang return only a String; getJizhangList returns unpaged Jizhang rows.
     */
    @POST("userfinance/add")
    fun jizhang(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("userfinance/list")
    fun getJizhangList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Jizhang>>

    @POST("oddauditconfig/list")
    fun getAuditType(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<AuditType>>

    /**
     * Despite the List in its name, userfinance/stat decodes a single GongchouJson object, not a
     * list.
     */
    @POST("userfinance/stat")
    fun getMyJizhangList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<GongchouJson>>

    @POST("userfinance/modify")
    fun modifyJizhang(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * These mirror the oddmachine block path for path: list, stat, info, add2, modify2, delete,
     * confirm, exportexcel and the per-record export. LingxingYonggong takes the place of
     * LingxingJixie.
     */
    @POST("oddemploy/list")
    fun getLingxingYonggongList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingYonggong>>

    @POST("oddemploy/stat")
    fun getLingxingYonggongStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("oddemploy/info")
    fun getLingxingYonggongDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<LingxingYonggong>>

    @POST("stat/reportnew/oddemploy/datelist")
    fun getLingxingYonggongHistoryDate(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<HistoryDate>>

    @POST("stat/reportnew/oddemploy/month_detail")
    fun getHistoryLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<HistoryLingxingYonggong>>

    @POST("oddemploy/add2")
    fun addLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<LingxingYonggong>>

    @POST("oddemploy/modify2")
    fun shenheLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<LingxingYonggong>>

    @POST("oddemploy/delete")
    fun endLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddemploy/confirm")
    fun jiesuanLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddemploy/exportexcel")
    fun exportLingxingYonggongLedger(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddemploy/exportexcelbyoddemployid")
    fun downloadLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * A flat map, unlike the nested bodies used by the rest of the oddemploy block.
     */
    @POST("oddemploy/invitenewuser")
    fun yaoqingChengyuan(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * No body; the worker types come back as plain strings.
     */
    @POST("oddemploy/workertypelist")
    fun getWorkerTypeList(): Observable<BaseListNoPageData<String>>

    /**
     * oddemploy/notice and oddmachine/notice have identical signatures and differ only by path.
     */
    @POST("oddemploy/notice")
    fun sendMessageToFenbaoshang(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddmachine/notice")
    fun noticeFenbaoshang(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Both relatetask calls return only a String, so the linked task lists are read again through
     * getTaskWithLingxingYonggong and getTaskWithLingxingJixie.
     */
    @POST("oddemploy/relatetask")
    fun relateTaskWithLingxingYonggong(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("oddmachine/relatetask")
    fun relateTaskWithLingxingJixie(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * The board drill-downs come in employ/machine pairs: by creator, by occurring company and by
     * zhibiao are paged, while the fenbaofang stats are unpaged Stat lists.
     */
    @POST("oddmachine/list_byuserid")
    fun getKanbanLingxingJixieByCreator(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingJixie>>

    @POST("oddemploy/list_byuserid")
    fun getKanbanLingxingYonggongByCreator(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingYonggong>>

    @POST("oddemploy/statbyfenbaofangcompany")
    fun getKanbanLingxingYonggongFenbaofangStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Stat>>

    @POST("oddmachine/statbyfenbaofangcompany")
    fun getKanbanLingxingJixieFenbaofangStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Stat>>

    @POST("oddemploy/list_byoccurcompany")
    fun getKanbanLingxingYonggongByFashengfang(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingYonggong>>

    @POST("oddmachine/list_byoccurcompany")
    fun getKanbanLingxingJixieByFashengfang(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingJixie>>

    @POST("oddemploy/list_byzhibiao")
    fun getKanbanLingxingYonggongByZhibiao(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingYonggong>>

    @POST("oddmachine/list_byzhibiao")
    fun getKanbanLingxingJixieByZhibiao(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<LingxingJixie>>

    /**
     * Per-user machine and employ board stats share CreatorStat; the totals below decode into
     * Pojo.
     */
    @POST("stat/board_oddmachine_stat_groupbyuserid")
    fun getKanbanLingxingJixieCreatorStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CreatorStat>>

    @POST("stat/board_oddemploy_stat_groupbyuserid")
    fun getKanbanLingxingYonggongCreatorStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<CreatorStat>>

    @POST("stat/board_oddemploy_stat")
    fun getKanbanLingxingYonggongStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("stat/board_oddmachine_stat")
    fun getKanbanLingxingJixieStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    /**
     * Both current-user counts take flat maps and return TaskTongji rows; the company variant
     * differs only by path.
     */
    @POST("stat/currentusers")
    fun getBoardUseCount(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<TaskTongji>>

    @POST("stat/currentusers4company")
    fun getBoardCompanyUseCount(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<TaskTongji>>

    /**
     * Day and range attendance both decode into UserGroup lists, while the week comparison uses
     * TaskChuqin.
     */
    @POST("stat/task_day_planandrealy")
    fun getBoardGongrenChuqinByDay(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<UserGroup>>

    @POST("stat/compare_plan_sign")
    fun getBoardGongrenChuqinByWeek(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<TaskChuqin>>

    /**
     * Months available for attendance export come back as KaoqinMonth rows.
     */
    @POST("stat/reportnew/usersignmonthlist")
    fun getKaoqinExportMonth(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<KaoqinMonth>>

    /**
     * The plan-based and sign-based listings share types and differ only by path.
     */
    @POST("stat/board_task_plan_statbydate")
    fun getTaskListByPlanWork(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("stat/board_task_usersign_statbydate")
    fun getTaskListByRealWork(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    @POST("stat/rangedate_planandrealy")
    fun getChuqinByDate(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<UserGroup>>

    /**
     * The processinspection list is paged. info, type3ok and excel take flat maps, while create,
     * edit and stat take nested ones.
     */
    @POST("processinspection/processinspection_list")
    fun getGongxuYanshouList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<GongxuYanshou>>

    @POST("processinspection/processinspection_info")
    fun getGongxuYanshouDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<GongxuYanshou>>

    @POST("processinspection/processinspection_type3ok")
    fun confirmGongxuYanshouResult(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("processinspection/processinspection_stat")
    fun getGongxuYanshouStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("processinspection/processinspection_create")
    fun addGongxuYanshou(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("processinspection/processinspection_edit")
    fun updateGongxuYanshou(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("processinspection/processinspection_excel")
    fun downloadGongxuExcel(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * No body; the measures come back as plain strings.
     */
    @POST("visa/cuoshi_list")
    fun getCuoshiList(): Observable<BaseListNoPageData<String>>

    /**
     * Visa rows decode into Task, the same class as the task endpoints, and getQianzhengDetail
     * also returns a Task.
     */
    @POST("visa/list")
    fun getQianzhengList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Task>>

    @POST("visa/stat")
    fun getQianzhengStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    /**
     * The config read takes a flat map, while setQianzhengConfig posts the nested form;
     * QianzhengConfig also decodes the contract settlement and material configs.
     */
    @POST("visa/info")
    fun getQianzhengConfig(@Body body: HashMap<String, Any>): Observable<BaseSingleData<QianzhengConfig>>

    /**
     * No body; the visa types come back as Filter rows.
     */
    @POST("visa/type_list")
    fun getQianzhengTypeList(): Observable<BaseListNoPageData<Filter>>

    @POST("visa/update")
    fun modifyQianzheng(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("visa/visainfo")
    fun getQianzhengDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Task>>

    @POST("visa/create")
    fun addQianzheng(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("visa/base")
    fun setQianzhengConfig(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("visa/update_visaofflinestate")
    fun updateQianzhengShenheState(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("visa/exportexcel")
    fun exportQianzhengLedger(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("visa/reapply_visa")
    fun reapplyQianzheng(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("contractsettlement/contractsettlement_list")
    fun getHetongJiesuanList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<HetongJiesuan>>

    /**
     * Decodes into QianzhengConfig, the same class as getQianzhengConfig and getWuziConfig, so a
     * field change in that class affects all three reads.
     */
    @POST("contractsettlement/contractsettlementconfig_info")
    fun getHetongJiesuanConfig(@Body body: HashMap<String, Any>): Observable<BaseSingleData<QianzhengConfig>>

    @POST("contractsettlement/contractsettlementconfig_set")
    fun setHetongJiesuanConfig(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * The types list takes a flat map and returns HetongJiesuanType rows; the list, detail and
     * stat calls use HetongJiesuan or Pojo.
     */
    @POST("contractsettlementconfig/list")
    fun getHetongJiesuanTypes(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<HetongJiesuanType>>

    @POST("contractsettlement/contractsettlement_info")
    fun getHetongJiesuanDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<HetongJiesuan>>

    @POST("contractsettlement/contractsettlement_create")
    fun addHetongJiesuan(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("contractsettlement/contractsettlement_edit")
    fun updateHetongJiesuan(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("contractsettlement/contractsettlement_stat")
    fun getHetongJiesuanStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    /**
     * The material config setter is nested, while its getter below takes a flat map and shares
     * QianzhengConfig.
     */
    @POST("material/materialsconfig_set")
    fun setWuziConfig(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("material/materialsconfig_info")
    fun getWuziConfig(@Body body: HashMap<String, Any>): Observable<BaseSingleData<QianzhengConfig>>

    @POST("material/materials_list")
    fun getWuziList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Wuzi>>

    @POST("material/materials_info")
    fun getWuziDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Wuzi>>

    @POST("material/materials_create")
    fun addWuzi(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("material/materials_edit")
    fun updateWuzi(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("material/materials_stat")
    fun getWuziStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("todolistscore/rangedate_sublist")
    fun reduceScoreList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Work>>

    @POST("todolistscore/rangedate_addlist")
    fun addScoreList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Work>>

    @POST("todolistscore/sublist")
    fun getBadWorkList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Work>>

    @POST("todolistscore/addlist")
    fun getGoodWorkList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Work>>

    /**
     * The score is an Int, with the same Gson integer rules as the other Int replies.
     */
    @POST("todolistscore/stat")
    fun getWorkScore(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Int>>

    /**
     * Shares the msg/taskcheck prefix and both types with applyTaskDelay, which posts to
     * add_taskdely_apply.
     */
    @POST("msg/taskcheck/add_planworkercount_and_dely_apply")
    fun applyDelay(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>> //增加工人  or 工期

    /**
     * An Int count from the workflow audit log, separate from the message counts from
     * getUnreadMessage.
     */
    @POST("workflow/workflowauditlog_redpointscount")
    fun getReviewCount(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Int>>

    /**
     * baoming returns the created Yingpin. The list is unpaged with a flat body, while myapplylist
     * is paged with a nested one.
     */
    @POST("applyjob/add")
    fun baoming(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Yingpin>>

    @POST("applyjob/list")
    fun getYingpinList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Yingpin>>

    @POST("applyjob/myapplylist")
    fun getMyYingpinList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Yingpin>>

    /**
     * cancelYingpin and signYingpin take flat maps and return a String.
     */
    @POST("applyjob/cancelapply")
    fun cancelYingpin(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("applyjob/ok")
    fun signYingpin(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * The tenderapplication block: create, list, audit, edit and stat are nested, while view,
     * config list, delete and the two type_1 calls take flat maps.
     */
    @POST("tenderapplication/create")
    fun addZhaocai(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("tenderapplication/list")
    fun getZhaocaiList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Zhaocai>>

    @POST("tenderapplication/tender_view")
    fun getZhaocaiDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Zhaocai>>

    @POST("tenderapplication/tenderapplicationconfig_list")
    fun getZhaocaiTypes(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<ZhaocaiType>>

    @POST("tenderapplication/tenderapplication_audit")
    fun reviewZhaocai(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("tenderapplication/edit")
    fun modifyZhaocai(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("tenderapplication/tenderapplication_stat")
    fun getZhaocaiStat(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("tenderapplication/tender_delete")
    fun endZhaocai(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * Despite Detail in its name, this decodes an unpaged list of Zhaocai; type_1_view below
     * returns a single one.
     */
    @POST("tenderapplication/type_1_list")
    fun getZhaocaiStep1LookDetail(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Zhaocai>>

    @POST("tenderapplication/type_1_view")
    fun getZhaocaiStep1Detail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Zhaocai>>

    /**
     * add and modify return the saved Job; list and mylist are paged; info takes a flat map.
     */
    @POST("job/add")
    fun addZhaopin(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Job>>

    @POST("job/list")
    fun getZhaopinList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Job>>

    @POST("job/mylist")
    fun getMyZhaopin(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListData<Job>>

    @POST("job/modify")
    fun modifyZhaopin(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Job>>

    @POST("job/info")
    fun getZhaopinDetail(@Body body: HashMap<String, Any>): Observable<BaseSingleData<Job>>

    /**
     * The start and end image calls come in add/delete pairs, each returning only a String.
     */
    @POST("usersign/addstartimg")
    fun addCheckInImage(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("usersign/deletestartimg")
    fun deleteCheckInImage(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("usersign/addendimg")
    fun addCheckOutImage(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("usersign/deleteendimg")
    fun deleteCheckOutImage(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Range, per-task detail and dated lists all decode into TaskDaka rows, the class that also
     * decodes today's punch info.
     */
    @POST("usersign/usersign_rangdate_list")
    fun getRangeDakaList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<TaskDaka>>

    @POST("usersign/tasksign/detaillist")
    fun getTaskKaoqinDetail(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<TaskDaka>>

    /**
     * The personal, banzuzhang and xiaozuzhang calendars and stats all decode into GongchouTongji
     * lists, so one adapter type can render any level.
     */
    @POST("usersign/report/calendarlist_person")
    fun getKaoqinCalendar(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<GongchouTongji>>

    @POST("usersign/report/statlist_person")
    fun getKaoqinTongji(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<GongchouTongji>>

    @POST("usersign/tasksign/banzuzhang_checkall")
    fun banzuCheckIn(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Machine attendance uses JiXie rows, not TaskDaka.
     */
    @POST("usersign/tasksign/statmachinedetaillist")
    fun getJixieTaskKaoqin(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<JiXie>>

    /**
     * A flat map, unlike the dated usersign queries around it, and it returns Member rows.
     */
    @POST("usersign/tasksign/memberlist_info_banzhuzhang")
    fun getBanzuMemberByDate(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Member>>

    @POST("usersign/infobydate")
    fun getMyDakaInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TaskDaka>>

    @POST("usersign/tasksign/gongzhang_checkall")
    fun gongzhangShenheKaoqin(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("usersign/tasksign/statlist")
    fun getTaskKaoqinTongji(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<TaskKaoqinTongji>>

    @POST("usersign/tasksign/gongzhang_date_usersignlist")
    fun getGongrenDakaRecord(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<TaskDaka>>

    @POST("usersign/tasksign/bzz_date_usersignlist")
    fun getSomedayCheckInList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<TaskDaka>>

    /**
     * The banzuzhang reminder takes a flat map, while the machine reminder takes a nested one;
     * both return a String.
     */
    @POST("usersign/tasksign/remindtosign")
    fun tixingBanzuzhangDaka(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("usersign/tasksign/remindtosign4machine")
    fun tixingJixieWorkerDaka(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("usersign/report/calendarlist_banzuzhang")
    fun getBanzuKaoqinCalendar(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<GongchouTongji>>

    @POST("usersign/report/statlist_banzuzhang")
    fun getBanzuKaoqinTongji(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<GongchouTongji>>

    @POST("usersign/report/calendarlist_xiaozuzhang")
    fun getXiaozuKaoqinCalendar(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<GongchouTongji>>

    @POST("usersign/report/statlist_xiaozuzhang")
    fun getXiaozuKaoqingTongji(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<GongchouTongji>>

    @POST("usersign/zxzinfobydate")
    fun getBanzuzhangDakaInfo(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<TaskDaka>>

    @POST("usersign/today_task_list")
    fun getTodayTask(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<Task>>

    /**
     * The AI file search returns a String, while the naming call decodes an AiName.
     */
    @POST("aliagent/ai_search_file")
    fun getAiFileResult(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("aliagent/ai_file_getfilenamebyai")
    fun getNameWithAi(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<AiName>>

    /**
     * Daily and full event lists both decode into DayEvent; the count is Pojo and setstate returns
     * a String.
     */
    @POST("jobtitlepushnoticelog/list")
    fun getDayEventList(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<DayEvent>>

    @POST("jobtitlepushnoticelog/stat")
    fun getDayEventCount(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Pojo>>

    @POST("jobtitlepushnoticelog/list_all")
    fun getAllEvent(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseListNoPageData<DayEvent>>

    @POST("jobtitlepushnoticelog/setstate")
    fun runDayEvent(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    @POST("usersign/addworkhours")
    fun submitWorkHours(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * Check-in returns an Int, while check-out and work hours return a String, so the two punch
     * replies are read differently.
     */
    @POST("usersign/checkstartnew")
    fun todayCheckinNew(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<Int>>

    @POST("usersign/checkend")
    fun todayCheckout(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * analyseText decodes TaskMini and getAISplitTaskList decodes MiniTask. They are separate
     * classes, so Gson will not decode one reply as the other.
     */
    @POST("task/aitask_audiotext")
    fun analyseText(@Body body: HashMap<String, Any>): Observable<BaseSingleData<TaskMini>>

    @POST("task/batchadd")
    fun splitTask(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    @POST("task/aisplit")
    fun getAISplitTaskList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<MiniTask>>

    /**
     * The role list is unpaged Int values, with the same Gson integer rules as the Int counts.
     */
    @POST("project/manager_roles")
    fun getManagerRoles(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Int>>

    /**
     * The banzuzhang and xiaozuzhang member lists share the flat body and Member type and differ
     * only by path.
     */
    @POST("project/member/list4banzuzhang")
    fun getBanzuMemberList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Member>>

    @POST("project/member/list4xiaozuzhang")
    fun getXiaozuMemberList(@Body body: HashMap<String, Any>): Observable<BaseListNoPageData<Member>>

    /**
     * appversion/new decodes AppVersion, while appversion/check decodes AuditedVersion.
     */
    @POST("appversion/new")
    fun getNewVersion(@Body body: HashMap<String, Any>): Observable<BaseSingleData<AppVersion>>

    @POST("appversion/check")
    fun getAuditedVersion(@Body body: HashMap<String, Any>): Observable<BaseSingleData<AuditedVersion>>

    @POST("stat/exportusersign")
    fun exportUserSign(@Body body: HashMap<String, HashMap<String, Any>>): Observable<BaseSingleData<String>>

    /**
     * No body; the rules come back as BuyRule rows.
     */
    @POST("pay/subscribelist")
    fun getBuyRules(): Observable<BaseListNoPageData<BuyRule>>

    /**
     * The flat map goes out as JSON, and the reply decodes into PayParam.
     */
    @POST("pay/create_payment")
    fun buyProject(@Body body: HashMap<String, Any>): Observable<BaseSingleData<PayParam>>

    @POST("msg/taskcheck/add_taskdely_apply")
    fun applyTaskDelay(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>

    /**
     * Shares the msg/taskcheck prefix with the delay requests above and, like them, returns only a
     * String.
     */
    @POST("msg/taskcheck/check")
    fun checkTask(@Body body: HashMap<String, Any>): Observable<BaseSingleData<String>>
}
