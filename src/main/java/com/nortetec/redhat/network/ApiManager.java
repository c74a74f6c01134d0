/*
 * Builds the request parameters for each server call, hands them to an endpoint object and routes
 * the resulting call through one shared ApiHandler together with the caller's callback. A single
 * instance is created by init and read through getInstance. It owns three endpoint objects: api
 * for ordinary calls, imageApi for multipart uploads of images, files and videos, and voiceApi for
 * raw audio. Most methods fill a HashMap with fixed lowercase keys, often nest it under one outer
 * key such as query, task, folder or usersign, and pass it to the matching api method. Single
 * results go through requestSingleData, paged lists mostly through requestListData and unpaged
 * lists through requestResultListData, and most methods return the Subscription so the caller can
 * unsubscribe.
 */
package com.nortetec.redhat.network;

import android.content.Context;
import android.text.TextUtils;

import com.nortetec.redhat.data.AiFileParams;
import com.nortetec.redhat.data.Attachment;
import com.nortetec.redhat.data.BanzuDaka;
import com.nortetec.redhat.data.DeleteMember;
import com.nortetec.redhat.data.MemberParam;
import com.nortetec.redhat.data.MiniTask;
import com.nortetec.redhat.data.MultipleChoice;
import com.nortetec.redhat.data.ParamQianzheng;
import com.nortetec.redhat.data.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Generic over T only so the callback types line up with the caller's data type; no method here
 * reads or inspects T, and getInstance hands out the raw type, so each caller picks T where it
 * assigns the instance.
 */
public class ApiManager<T> {

    /**
     * Endpoint object used by every call except the multipart uploads and speech recognition; it
     * is built once, from the context given to the first init call.
     */
    private final Api api;

    /**
     * Endpoint object for the multipart uploads only: both uploadImage variants,
     * uploadFile(String) and uploadVideo reach the server through it.
     */
    private final ImageApi imageApi;

    /**
     * Used by speechRecognition alone; no other method touches it.
     */
    private final VoiceApi voiceApi;

    /**
     * Shared by all requests: each method passes it the endpoint call plus the callback, and most
     * return the Subscription it gives back. The field has the raw ApiHandler type, so calls on it
     * are unchecked and accept callbacks for any T.
     */
    private final ApiHandler apiHandler;

    /**
     * Process-wide instance. It stays null until init runs, and nothing in this class ever clears
     * or replaces it once set.
     */
    private static ApiManager sInstance;

    /**
     * Private, so the only way to get an instance is through init; all three endpoint objects are
     * created from the same context at this point.
     */
    private ApiManager(Context context) {
        api = Api.Companion.makeApiServer(context);
        imageApi = ImageApi.Companion.makeApiServer(context);
        voiceApi = VoiceApi.Companion.makeApiServer(context);
        apiHandler = new ApiHandler<>();
    }

    /**
     * Returns null until init has been called, so init must run before the first call here. The
     * raw return type lets each caller bind T at its own use site, which is why the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static ApiManager getInstance() {
        return sInstance;
    }

    /**
     * Only the first call builds the instance; any later call is a no-op and its context is
     * ignored, so the endpoint objects keep the context supplied the first time.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new ApiManager(context);
        }
    }

    /**
     * 登录
     */
    public Subscription login(String phone, String code, int projectId, SingleDataCallback<T> singleDataCallback) {
        // Sent as a flat map with no outer wrapper, unlike the many calls that nest under query;
        // projectid travels as an Integer beside the two string values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("phonenum", phone);
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.login(params), singleDataCallback);
    }

    /**
     * 获取登录手机验证码
     */
    public Subscription sendCode(String phone, SingleDataCallback<T> singleDataCallback) {
        // The phone number is the only key; sendCodeForRegister builds exactly the same one-entry
        // map and differs only in the api method it calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phonenum", phone);
        return apiHandler.requestSingleData(api.sendCode(params), singleDataCallback);
    }

    /**
     * 获取注册手机验证码
     */
    public Subscription sendCodeForRegister(String phone, SingleDataCallback<T> singleDataCallback) {
        // Same map shape as sendCode, so the endpoint alone decides which kind of code is
        // requested.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phonenum", phone);
        return apiHandler.requestSingleData(api.sendCodeForRegister(params), singleDataCallback);
    }

    /**
     * 注册项目
     */
    public Subscription register(String projectName, String phone, String code, SingleDataCallback<T> singleDataCallback) {
        // Three string keys sent flat; a null argument is stored as a null value, since HashMap
        // accepts null values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectname", projectName);
        params.put("phonenum", phone);
        params.put("code", code);
        return apiHandler.requestSingleData(api.register(params), singleDataCallback);
    }

    /**
     * 修改用户资料
     */
    public Subscription updateUserInfo(String name, String avatar, String identityCardNum, String files, SingleDataCallback<T> singleDataCallback) {
        // truename, avatar and identitycardnum are always put, even when the argument is null or
        // empty, so those keys are present in every request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("truename", name);
        params.put("avatar", avatar);
        params.put("identitycardnum", identityCardNum);
        // TextUtils.isEmpty is true for both null and an empty string, so in either case the files
        // key is left out entirely instead of being sent blank.
        if (!TextUtils.isEmpty(files)) {
            params.put("files", files);
        }
        // The user fields travel nested under the single key user, so the endpoint receives a
        // one-entry outer map whose value is the map built above.
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("user", params);
        return apiHandler.requestSingleData(api.updateUserInfo(wrapper), singleDataCallback);
    }

    /**
     * 获取用户信息
     */
    public Subscription getUserInfo(int projectId, SingleDataCallback<T> singleDataCallback) {
        // Flat single-key map; compare getProjectInfo, which sends the same projectid key to a
        // different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getUserInfo(params), singleDataCallback);
    }

    /**
     * 上传图片
     */
    public Subscription uploadImage(String imgPath, UploadImageCallback uploadImgCallback) {
        // The File object only wraps the path; OkHttp reads the bytes when the request body is
        // written, so a missing or unreadable file surfaces at send time rather than here.
        File imageFile = new File(imgPath);
        // A second plain-text part whose content is the local path string itself; it is passed as
        // the second argument of imageApi.uploadImage next to the image part.
        RequestBody outRangeBody = RequestBody.create(MediaType.parse("text/*"), imgPath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // The form field is named imgfile and the file name sent is only the last path segment,
        // for example a path ending in /DCIM/a.jpg is sent with the name a.jpg.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("imgfile", imageFile.getName(), body);
        return apiHandler.requestUploadImage(imageApi.uploadImage(imagePart, outRangeBody), uploadImgCallback);
    }

    /**
     * 上传打卡图片
     */
    public Subscription uploadImageWithDaka(String imgPath, UploadImageCallback uploadImgCallback) {
        // Unlike uploadImage, this variant assembles the whole multipart body itself and calls the
        // imageApi.uploadImage overload that takes a single MultipartBody.
        File imageFile = new File(imgPath);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("imgfile", imageFile.getName(), body);
        //圈外打卡
        MultipartBody.Part outRangeBody = MultipartBody.Part.createFormData("outrange", "false");
        // FORM sets the body type to multipart/form-data; the parts are written in the order they
        // are added, imgfile first and outrange second.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(imagePart).addPart(outRangeBody).build();
        return apiHandler.requestUploadImage(imageApi.uploadImage(multipartBody), uploadImgCallback);
    }


    /**
     * 上传音频进行语音识别
     */
    public void speechRecognition(String voicePath, VoiceRecognizeCallback voiceRecognizeCallback) {
        // The whole file is sent as one audio/wav body rather than a multipart form. The method
        // returns nothing, so the caller receives no Subscription for this request.
        File file = new File(voicePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/wav"), file);
        apiHandler.requestSpeechRecognition(voiceApi.speechRecognition(requestBody), voiceRecognizeCallback);
    }

    /**
     * 获取部分配置信息
     */
    public Subscription getServerConfig(SingleDataCallback<T> singleDataCallback) {
        // Takes no parameters; the endpoint call is handed straight to requestSingleData.
        return apiHandler.requestSingleData(api.getServerConfig(), singleDataCallback);
    }

    /**
     * 获取工作积分
     */
    public Subscription getWorkScore(int projectId, SingleDataCallback<T> singleDataCallback) {
        // projectid is nested under query, the outer key most read calls in this class use.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getWorkScore(wrapper), singleDataCallback);
    }

    /**
     * 获取当前服务器时间
     */
    public Subscription getServerTime(SingleDataCallback<T> singleDataCallback) {
        // No parameters at all; the server decides the returned time, nothing is computed on the
        // device.
        return apiHandler.requestSingleData(api.getServerTime(), singleDataCallback);
    }

    /**
     * 获取未读消息
     */
    public Subscription getUnreadMessage(int type, int projectId, SingleDataCallback<T> singleDataCallback) {
        // Both type and projectid are nested under query; type is passed through with no range
        // check.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getUnreadMessage(wrapper), singleDataCallback);
    }

    /**
     * 获取未读消息列表
     */
    public Subscription getUnreadMessgeList(int projectId, ListDataCallback<T> singleDataCallback) {
        // Although the callback parameter is named singleDataCallback, it is a ListDataCallback,
        // and this unpaged list goes through requestResultListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getUnreadMessgeList(wrapper), singleDataCallback);
    }

    /**
     * 获取消息列表
     */
    public Subscription getMessageList(int type, int projectId, int pageIndex, ListDataCallback<T> listDataCallback) {
        // Pages are fixed at 10 items and only pageIndex comes from the caller; the paged response
        // is routed through requestListData rather than requestResultListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getMessageList(wrapper), listDataCallback);
    }

    /**
     * 获取消息详情
     */
    public Subscription getMessageDetail(int msgId, SingleDataCallback<T> singleDataCallback) {
        // Built as a HashMap of String to Integer rather than String to Object, matching the
        // argument type api.getMessageDetail takes; msgid is the only key.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("msgid", msgId);
        return apiHandler.requestSingleData(api.getMessageDetail(params), singleDataCallback);
    }


    /**
     * 标记消息已读
     */
    public Subscription setMessageWithRead(int msgId, SingleDataCallback<T> singleDataCallback) {
        // Same single msgid key as getMessageDetail but stored in an Object-valued map and sent
        // flat to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgid", msgId);
        return apiHandler.requestSingleData(api.setMessageWithRead(params), singleDataCallback);
    }

    /**
     * 标记所有消息已读
     */
    public Subscription setMessageAllRead(int projectId, SingleDataCallback<T> singleDataCallback) {
        // Scoped by projectid alone and sent flat, so no message ids are involved in this call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.setMessageAllRead(params), singleDataCallback);
    }

    /**
     * 获取我的云盘列表
     */
    public Subscription getMyCloud(int projectId, int pageIndex, ListDataCallback<T> listDataCallback) {
        // Fixed page size of 10, with pageIndex from the caller, nested under query and routed
        // through requestListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getMyCloud(wrapper), listDataCallback);
    }

    /**
     * 获取访客列表
     */
    public Subscription getGuestList(ListDataCallback<T> listDataCallback) {
        // No parameters; the unpaged list result goes through requestResultListData.
        return apiHandler.requestResultListData(api.getGuestList(), listDataCallback);
    }

    /**
     * 获取工种列表
     */
    public Subscription getWorkerTypeList(ListDataCallback<T> listDataCallback) {
        // Same shape as getGuestList: no parameters, unpaged list handler.
        return apiHandler.requestResultListData(api.getWorkerTypeList(), listDataCallback);
    }

    /**
     * 获取项目信息
     */
    public Subscription getProjectInfo(int projectId, SingleDataCallback<T> callback) {
        // Flat projectid map; compare getKanbanProjectInfo, which nests the same key under query
        // for another endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getProjectInfo(params), callback);
    }

    /**
     * 修改项目信息
     */
    public Subscription updateProjectInfo(HashMap<String, Object> params, SingleDataCallback<T> callback) {
        // The caller's map is placed under project as it stands. HashMap.put stores the reference,
        // so the caller's own map object becomes the inner payload and every key in it is the
        // caller's choice.
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("project", params);
        return apiHandler.requestSingleData(api.updateProjectInfo(wrapper), callback);
    }

    /**
     * 获取项目列表
     */
    public Subscription getProjectList(ListDataCallback<T> callback) {
        // No parameters; unpaged list of projects via requestResultListData.
        return apiHandler.requestResultListData(api.getProjectList(), callback);
    }

    /**
     * Takes no parameters; the list result goes through requestResultListData like the other
     * unpaged lists.
     */
    public Subscription getFlagList(ListDataCallback<T> listDataCallback) {
        return apiHandler.requestResultListData(api.getFlagList(), listDataCallback);
    }

    /**
     * Same shape as getFlagList; only the api method differs.
     */
    public Subscription getCompanyFlagList(ListDataCallback<T> listDataCallback) {
        return apiHandler.requestResultListData(api.getCompanyFlagList(), listDataCallback);
    }

    /**
     * projectid under query, unpaged list; the same wrapper and handler as getCompanyAllMember and
     * getManagerContacts.
     */
    public Subscription getCompanyProjectList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getCompanyProjectList(wrapper), listDataCallback);
    }

    /**
     * 获取组织下所有成员
     */
    public Subscription getCompanyAllMember(int projectId, ListDataCallback<T> listDataCallback) {
        // projectid under query; the result list is unpaged and handled by requestResultListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getCompanyAllMember(wrapper), listDataCallback);
    }

    /**
     * 获取组织下所有负责人
     */
    public Subscription getManagerContacts(int projectId, ListDataCallback<T> listDataCallback) {
        // Identical request shape to getCompanyAllMember; only the endpoint differs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getManagerContacts(wrapper), listDataCallback);
    }

    /**
     * 获取所有成员
     */
    public Subscription getAllMember(int projectId, ListDataCallback<T> listDataCallback) {
        // Identical request shape to getCompanyAllMember and getManagerContacts, sent to
        // api.getAllMember.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAllMember(wrapper), listDataCallback);
    }

    /**
     * 获取云盘联系人列表
     */
    public Subscription getCloudContacts(int projectId, ListDataCallback<T> listDataCallback) {
        // projectid under query, unpaged list handler; same shape as the member-list calls above.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getCloudContacts(wrapper), listDataCallback);
    }

    /**
     * 获取文件列表
     */
    public Subscription getFileList(int projectId, String orderby, int netdiskFolderId, int pageIndex, ListDataCallback<T> listDataCallback) {
        // Page size is 20 here, twice the 10 used by getMessageList and getMyCloud. orderby is
        // sent as the caller's string, and netdiskfolderid selects which folder is listed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("orderby", orderby);
        params.put("netdiskfolderid", netdiskFolderId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 20);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getFileList(wrapper), listDataCallback);
    }

    /**
     * 获取文件夹路径
     */
    public Subscription getFilePath(int projectId, int netdiskFolderId, ListDataCallback<T> listDataCallback) {
        // Nested under folder rather than query; addDir, renameDir, moveDir, deleteDir,
        // getChildDir and getRootDir use the same folder key, while getTreeDir and getFavDir use
        // query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("netdiskfolderid", netdiskFolderId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestResultListData(api.getFilePath(wrapper), listDataCallback);
    }

    /**
     * 创建文件夹
     */
    public Subscription addDir(int projectId, String name, int parentNetdiskFolderId, SingleDataCallback<T> callback) {
        // parentnetdiskfolderid names the parent folder; no id is sent for the new folder itself.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("name", name);
        params.put("parentnetdiskfolderid", parentNetdiskFolderId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestSingleData(api.addDir(wrapper), callback);
    }


    /**
     * 获取文件夹树结构
     */
    public Subscription getTreeDir(int projectId, ListDataCallback<T> listDataCallback) {
        // orderby is fixed to modifydate, so unlike getChildDir and getRootDir the caller cannot
        // choose the order, and the params go under query rather than folder.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("orderby", "modifydate");
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTreeDir(wrapper), listDataCallback);
    }

    /**
     * 重命名文件夹
     */
    public Subscription renameDir(int projectId, String name, int netdiskFolderId, SingleDataCallback<T> callback) {
        // The folder to rename is identified by netdiskfolderid and projectid; all three keys
        // travel under folder.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("netdiskfolderid", netdiskFolderId);
        params.put("name", name);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestSingleData(api.renameDir(wrapper), callback);
    }

    /**
     * 移动文件夹
     */
    public Subscription moveDir(int projectId, List<Integer> netdiskFolderIds, int toNetdiskFolderId, SingleDataCallback<T> callback) {
        // The source ids are put as a List, so any number of folders move to the single target
        // folder in one call; an empty list is sent as is.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("netdiskfolderids", netdiskFolderIds);
        params.put("tonetdiskfolderid", toNetdiskFolderId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestSingleData(api.moveDir(wrapper), callback);
    }

    /**
     * 删除文件夹
     */
    public Subscription deleteDir(List<Integer> netdiskFolderIds, SingleDataCallback<T> callback) {
        // Only the id list is sent, with no projectid, under the folder key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("netdiskfolderids", netdiskFolderIds);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestSingleData(api.deleteDir(wrapper), callback);
    }

    /**
     * 获取文件夹子文件夹
     */
    public Subscription getChildDir(int projectId, String orderBy, int netdiskFolderId, ListDataCallback<T> listDataCallback) {
        // The netdiskFolderId argument is sent as parentnetdiskfolderid, so the request asks for
        // the children of that folder; orderBy is passed through.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("orderby", orderBy);
        params.put("parentnetdiskfolderid", netdiskFolderId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestResultListData(api.getChildDir(wrapper), listDataCallback);
    }

    /**
     * 获取常用文件夹
     */
    public Subscription getFavDir(int projectId, ListDataCallback<T> listDataCallback) {
        // projectid under query; unpaged list via requestResultListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getFavDir(wrapper), listDataCallback);
    }

    /**
     * 重命名文件
     */
    public Subscription renameFile(int netdiskFileId, String fileName, SingleDataCallback<T> callback) {
        // Nested under netdiskfile, the same outer key used by moveFile and modifyFile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("filename", fileName);
        params.put("netdiskfileid", netdiskFileId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("netdiskfile", params);
        return apiHandler.requestSingleData(api.renameFile(wrapper), callback);
    }

    /**
     * 移动文件
     */
    public Subscription moveFile(List<Integer> netdiskFileIds, int netdiskFolderId, SingleDataCallback<T> callback) {
        // Many file ids and one target folder id, both under netdiskfile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("netdiskfileids", netdiskFileIds);
        params.put("netdiskfolderid", netdiskFolderId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("netdiskfile", params);
        return apiHandler.requestSingleData(api.moveFile(wrapper), callback);
    }

    /**
     * 查询文件
     */
    public Subscription searchFile(HashMap<String, Object> params, ListDataCallback<T> listDataCallback) {
        // The query contents come entirely from the caller; this method only adds the query
        // wrapper, so any paging keys must already be in the caller's map. The response goes
        // through requestListData.
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.searchFile(wrapper), listDataCallback);
    }

    /**
     * 查询云盘
     */
    public Subscription searchCloudFile(HashMap<String, Object> params, ListDataCallback<T> listDataCallback) {
        // Same wrapping as searchFile but sent to api.searchCloudFile.
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.searchCloudFile(wrapper), listDataCallback);
    }

    /**
     * 获取文件详情
     */
    public Subscription getFileDetail(int projectId, int netdiskFileId, SingleDataCallback<T> callback) {
        // projectid and netdiskfileid together under query; single result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("netdiskfileid", netdiskFileId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getFileDetail(wrapper), callback);
    }

    /**
     * 上传文件
     */
    public Subscription uploadFile(List<Map<String, Object>> params, SingleDataCallback<T> callback) {
        // The records go under netdiskfiles in a plain HashMap of String to Object, because the
        // value is a list of maps rather than one map.
        HashMap<String, Object> wrapper = new HashMap<>();
        wrapper.put("netdiskfiles", params);
        return apiHandler.requestSingleData(api.uploadFile(wrapper), callback);
    }

    /**
     * 上传文件
     */
    public Subscription uploadFile(String file, UploadImageCallback callback) {
        File imageFile = new File(file);
        RequestBody outRangeBody = RequestBody.create(MediaType.parse("text/*"), file);
        RequestBody body = RequestBody.create(MediaType.parse("*/*"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), body);
        return apiHandler.requestUploadImage(imageApi.uploadFile(imagePart, outRangeBody), callback);
    }

    /**
     * 上传文件
     */
    public Subscription uploadFile2(List<MultipleChoice> params, SingleDataCallback<T> callback) {
        // Same endpoint and outer key as uploadFile with a list of maps; only the element type,
        // MultipleChoice, differs.
        HashMap<String, Object> wrapper = new HashMap<>();
        wrapper.put("netdiskfiles", params);
        return apiHandler.requestSingleData(api.uploadFile(wrapper), callback);
    }

    /**
     * 删除文件
     */
    public Subscription deleteFile(int projectId, List<Integer> deleteNetdiskFileIds, SingleDataCallback<T> callback) {
        // Nested under netfile, which differs from the netdiskfile key used by renameFile,
        // moveFile and modifyFile.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("deletenetdiskfileids", deleteNetdiskFileIds);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("netfile", params);
        return apiHandler.requestSingleData(api.deleteFile(wrapper), callback);
    }

    /**
     * 编辑文件
     */
    public Subscription modifyFile(Map<String, Object> params, SingleDataCallback<T> callback) {
        // The caller's map goes under netdiskfile unchanged; it is typed as Map, so any Map
        // implementation is accepted.
        HashMap<String, Object> wrapper = new HashMap<>();
        wrapper.put("netdiskfile", params);
        return apiHandler.requestSingleData(api.modifyFile(wrapper), callback);
    }

    /**
     * selectDate is a caller-formatted string sent unchanged under date, and taskids narrows the
     * tasks returned; the list is unpaged.
     */
    public Subscription getTaskListByRealWork(int projectId, String selectDate, List<Integer> taskids, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", selectDate);
        params.put("projectid", projectId);
        params.put("taskids", taskids);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskListByRealWork(wrapper), listDataCallback);
    }

    /**
     * 删除日报
     */
    public Subscription deleteRiBao(int dailyReportId, SingleDataCallback<T> callback) {
        // Flat single-key map; the report is identified by dailyreportid alone.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dailyreportid", dailyReportId);
        return apiHandler.requestSingleData(api.deleteRiBao(params), callback);
    }

    /**
     * 新增日报
     */
    public Subscription addRiBao(HashMap<String, Object> params, SingleDataCallback<T> callback) {
        // Passes the caller's map straight to the endpoint with no wrapper, so the caller builds
        // every key.
        return apiHandler.requestSingleData(api.addRiBao(params), callback);
    }

    /**
     * 获取根文件夹
     */
    public Subscription getRootDir(int projectId, String orderby, ListDataCallback<T> listDataCallback) {
        // Top-level folders of the project, nested under folder with a caller-chosen orderby.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("orderby", orderby);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("folder", params);
        return apiHandler.requestResultListData(api.getRootDir(wrapper), listDataCallback);
    }

    /**
     * 获取文件类型列表
     */
    public void getFileTypeList(int projectId, ListDataCallback<T> listDataCallback) {
        // Returns void, so the Subscription produced by requestResultListData is discarded and the
        // caller has no handle to unsubscribe this request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        apiHandler.requestResultListData(api.getFileTypeList(params), listDataCallback);
    }

    /**
     * 获取负责人和执行者
     */
    public void getManagerAndZhiXingZhe(int projectId, ListDataCallback<T> listDataCallback) {
        // Also void, discarding the Subscription; the request itself is projectid under query with
        // an unpaged list result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        apiHandler.requestResultListData(api.getManagerAndZhiXingZhe(wrapper), listDataCallback);
    }


    /**
     * 获取日报列表
     */
    public Subscription getRiBaoList(int projectId, String startDate, String endDate, List<Integer> userids,
                                     int pageIndex, ListDataCallback<T> listDataCallback) {
        // startdate and enddate are strings passed through as given, userids filters the reports
        // by user, and pages hold 10 items.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        params.put("userids", userids);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getRiBaoList(wrapper), listDataCallback);
    }

    /**
     * Takes the same parameters and builds the same map as getTaskListByRealWork; only the api
     * method differs.
     */
    public Subscription getTaskListByPlanWork(int projectId, String selectDate, List<Integer> taskIds, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", selectDate);
        params.put("projectid", projectId);
        params.put("taskids", taskIds);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskListByPlanWork(wrapper), callbackListener);
    }

    /**
     * 获取今日任务
     */
    public Subscription getTodayTask(int projectId, ListDataCallback<T> callbackListener) {
        // projectid under query; unpaged list via requestResultListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTodayTask(wrapper), callbackListener);
    }


    /**
     * 获取当前任务
     */
    public Subscription getCurrentTask(int projectId, SingleDataCallback<T> singleDataCallback) {
        // Sent flat, whereas getCurrentTaskRangeDate sends the same projectid nested under query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getCurrentTask(params), singleDataCallback);
    }

    /**
     * 获取当前任务的日期范围
     */
    public Subscription getCurrentTaskRangeDate(int projectId, SingleDataCallback<T> singleDataCallback) {
        // projectid under query, single result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getCurrentTaskRangeDate(wrapper), singleDataCallback);
    }

    /**
     * 获取项目外成员
     */
    public Subscription getOutProjectUserList(int projectId, ListDataCallback<T> listDataCallback) {
        // projectid under query; unpaged list handled by requestResultListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getOutProjectUserList(wrapper), listDataCallback);
    }

    /**
     * 获取项目成员
     */
    public Subscription getInProjectUserList(int projectId, ListDataCallback<T> listDataCallback) {
        // Same request shape as getOutProjectUserList; only the endpoint differs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getInProjectUserList(wrapper), listDataCallback);
    }

    /**
     * 获取权限文件夹数量
     */
    public Subscription getPermissionDirCount(int projectId, SingleDataCallback<T> listCallback) {
        // Sent flat; the count comes back as a single result even though the callback parameter is
        // named listCallback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getPermissionDirCount(params), listCallback);
    }

    /**
     * 获取权限列表
     */
    public Subscription getPermissionList(int projectId, ListDataCallback<T> listCallback) {
        // Flat projectid map with an unpaged list result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getPermissionList(params), listCallback);
    }

    /**
     * projectid under query; same shape as getAllMember but a different endpoint.
     */
    public Subscription getAllMemberWithoutLeader(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAllMemberWithoutLeader(wrapper), listDataCallback);
    }

    /**
     * 设置权限
     */
    public Subscription setPermissionList(int projectId, List<Permission> permissions, SingleDataCallback<T> callback) {
        // The Permission objects go as one list under typelist, flat beside projectid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("typelist", permissions);
        return apiHandler.requestSingleData(api.setPermissionList(params), callback);
    }

    /**
     * 添加成员
     */
    public Subscription addMember(int projectId, MemberParam member, SingleDataCallback<T> singleDataCallback) {
        // The MemberParam object is put whole under member, flat beside projectid; modifyMember,
        // updateMemeber and addMemberWithTaskDog build the same shape.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("member", member);
        return apiHandler.requestSingleData(api.addMember(params), singleDataCallback);
    }

    /**
     * 移除成员
     */
    public Subscription deleteMember(int projectId, List<DeleteMember> deleteMemebers, SingleDataCallback<T> singleDataCallback) {
        // The members to remove go as a list under memberlist; restoreMember sends the same shape
        // to another endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("memberlist", deleteMemebers);
        return apiHandler.requestSingleData(api.deleteMember(params), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getAllMemberWithTaskDog(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAllMemberWithTaskDog(wrapper), listDataCallback);
    }

    /**
     * 回复云盘
     */
    public Subscription addCloudComment(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        // The caller's map is sent flat with no wrapper, so the caller supplies every key.
        return apiHandler.requestSingleData(api.addCloudComment(params), singleDataCallback);
    }

    /**
     * 修改云盘
     */
    public Subscription updateCloud(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        // Caller map sent flat, as in addCloudComment.
        return apiHandler.requestSingleData(api.updateCloud(params), singleDataCallback);
    }

    /**
     * 发布云盘
     */
    public Subscription addCloud(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        // Caller map sent flat, as in addCloudComment and updateCloud.
        return apiHandler.requestSingleData(api.addCloud(params), singleDataCallback);
    }

    /**
     * 搜索云盘
     */
    public Subscription searchCloud(int projectId, int pageIndex, String tag, String key, ListDataCallback<T> listDataCallback) {
        // tag and key are caller strings, pages hold 10 items, and the paged response goes through
        // requestListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("tag", tag);
        params.put("key", key);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.searchCloud(wrapper), listDataCallback);
    }


    /**
     * 获取云盘列表（tag 为 -1）
     */
    public Subscription searchCloud2(int projectId, int pageIndex, int pageSize, ListDataCallback<T> listDataCallback) {
        // The same endpoint as searchCloud, with tag fixed to the string -1, key empty and the
        // page size chosen by the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("tag", "-1");
        params.put("key", "");
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.searchCloud(wrapper), listDataCallback);
    }


    /**
     * 获取云盘列表（tag 为 -2）
     */
    public Subscription searchCloud3(int projectId, int pageIndex, int pageSize, ListDataCallback<T> listDataCallback) {
        // Identical to searchCloud2 except that tag is the string -2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("tag", "-2");
        params.put("key", "");
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.searchCloud(wrapper), listDataCallback);
    }


    /**
     * 获取评论
     */
    public Subscription getCloudCommentDetail(int projectId, int cloudDiskCommentId, SingleDataCallback<T> singleDataCallback) {
        // projectid and clouddiskcommentid together under query; single result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("clouddiskcommentid", cloudDiskCommentId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getCloudCommentDetail(wrapper), singleDataCallback);
    }

    /**
     * 获取资料详情
     */
    public Subscription getCloudDetail(int projectId, int cloudDiskId, SingleDataCallback<T> singleDataCallback) {
        // projectid and clouddiskid together under query; single result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("clouddiskid", cloudDiskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getCloudDetail(wrapper), singleDataCallback);
    }

    /**
     * 更新评论
     */
    public Subscription updateCloudComment(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        // The caller's map is sent flat, with no wrapper.
        return apiHandler.requestSingleData(api.updateCloudComment(params), singleDataCallback);
    }

    /**
     * 删除评论
     */
    public Subscription deleteCloudComment(int cloudDiskCommentId, SingleDataCallback<T> singleDataCallback) {
        // Only the comment id is sent, flat.
        HashMap<String, Object> params = new HashMap<>();
        params.put("clouddiskcommentid", cloudDiskCommentId);
        return apiHandler.requestSingleData(api.deleteCloudComment(params), singleDataCallback);
    }

    /**
     * 删除云盘资料
     */
    public Subscription deleteCloud(int cloudDiskId, SingleDataCallback<T> singleDataCallback) {
        // Only clouddiskid is sent, flat.
        HashMap<String, Object> params = new HashMap<>();
        params.put("clouddiskid", cloudDiskId);
        return apiHandler.requestSingleData(api.deleteCloud(params), singleDataCallback);
    }

    /**
     * 获取我的记账列表
     */
    public Subscription getMyJizhangList(int projectId, SingleDataCallback<T> singleDataCallback) {
        // Returns through requestSingleData with a SingleDataCallback even though the name reads
        // as a list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getMyJizhangList(wrapper), singleDataCallback);
    }

    /**
     * 获取可导出考勤的月份
     */
    public Subscription getKaoqinExportMonth(int projectId, ListDataCallback<T> listCallback) {
        // projectid under query; the months come back as an unpaged list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKaoqinExportMonth(wrapper), listCallback);
    }

    /**
     * 获取考勤统计
     */
    public Subscription getKaoqinTongji(int projectId, int type, int userId, ListDataCallback<T> listDataCallback) {
        // type, userid and projectid all under query; type is passed through without validation.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("userid", userId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKaoqinTongji(wrapper), listDataCallback);
    }

    /**
     * 获取考勤日历
     */
    public Subscription getKaoqinCalendar(int projectId, int year, int month, int userId, ListDataCallback<T> listDataCallback) {
        // year and month are the caller's ints sent as given, with no range check on month.
        HashMap<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("userid", userId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKaoqinCalendar(wrapper), listDataCallback);
    }

    /**
     * 获取班组考勤日历
     */
    public Subscription getBanzuKaoqinCalendar(int projectId, int year, int month, ListDataCallback<T> listDataCallback) {
        // Same as getKaoqinCalendar without userid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getBanzuKaoqinCalendar(wrapper), listDataCallback);
    }

    /**
     * 获取班组考勤统计
     */
    public Subscription getBanzuKaoqinTongji(int projectId, int type, ListDataCallback<T> listDataCallback) {
        // Same as getKaoqinTongji without userid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getBanzuKaoqinTongji(wrapper), listDataCallback);
    }

    /**
     * 按日期获取班组成员
     */
    public Subscription getBanzuMemberByDate(int projectId, int taskId, int dayNum, ListDataCallback<T> listDataCallback) {
        // Sent flat, whereas getGongrenDakaRecord nests the same three keys under query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("daynum", dayNum);
        params.put("taskid", taskId);
        return apiHandler.requestResultListData(api.getBanzuMemberByDate(params), listDataCallback);
    }

    /**
     * 获取小组考勤日历
     */
    public Subscription getXiaozuKaoqinCalendar(int projectId, int year, int month, ListDataCallback<T> listDataCallback) {
        // Same keys as getBanzuKaoqinCalendar, sent to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getXiaozuKaoqinCalendar(wrapper), listDataCallback);
    }

    /**
     * 获取小组考勤统计
     */
    public Subscription getXiaozuKaoqingTongji(int projectId, int type, ListDataCallback<T> listDataCallback) {
        // Same keys as getBanzuKaoqinTongji, sent to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getXiaozuKaoqingTongji(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getDayEventList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getDayEventList(wrapper), listDataCallback);
    }

    /**
     * projectid under query; the count arrives as a single result.
     */
    public Subscription getReviewCount(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getReviewCount(wrapper), singleDataCallback);
    }

    /**
     * Same shape as getReviewCount, different endpoint.
     */
    public Subscription getDayEventCount(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getDayEventCount(wrapper), singleDataCallback);
    }

    /**
     * 添加签证
     */
    public Subscription addQianzheng(HashMap<String, Object> taskDate, SingleDataCallback<T> singleDataCallback) {
        // The caller's map is placed under task as it stands.
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", taskDate);
        return apiHandler.requestSingleData(api.addQianzheng(wrapper), singleDataCallback);
    }

    /**
     * 获取最新的日报
     */
    public Subscription getLatestRiBao(int projectId, SingleDataCallback<T> singleDataCallback) {
        // projectid under query; single result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getLatestRiBao(wrapper), singleDataCallback);
    }

    /**
     * 获取新版本
     */
    public Subscription getNewVersion(String appVersion, SingleDataCallback<T> singleDataCallback) {
        // type is always 201 here; only appversion comes from the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 201);
        params.put("appversion", appVersion);
        return apiHandler.requestSingleData(api.getNewVersion(params), singleDataCallback);
    }


    /**
     * 获取审核版本
     */
    public Subscription getAuditedVersion(SingleDataCallback<T> singleDataCallback) {
        // Same fixed type of 201 as getNewVersion, without appversion.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 201);
        return apiHandler.requestSingleData(api.getAuditedVersion(params), singleDataCallback);
    }

    /**
     * No parameters; unpaged list result.
     */
    public Subscription getCuoshiList(ListDataCallback<T> listDataCallback) {
        return apiHandler.requestResultListData(api.getCuoshiList(), listDataCallback);
    }


    /**
     * 看板：按日获取工人出勤
     */
    public Subscription getBoardGongrenChuqinByDay(int projectId, String selectedDate, ListDataCallback<T> singleDataCallback) {
        // selectedDate is a caller string sent as date, flat beside projectid; unpaged list
        // result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("date", selectedDate);
        return apiHandler.requestResultListData(api.getBoardGongrenChuqinByDay(params), singleDataCallback);
    }


    /**
     * 看板：使用次数
     */
    public Subscription getBoardUseCount(int projectId, ListDataCallback<T> singleDataCallback) {
        // Flat projectid map, unpaged list result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getBoardUseCount(params), singleDataCallback);
    }

    /**
     * 看板：单位使用次数
     */
    public Subscription getBoardCompanyUseCount(int projectId, ListDataCallback<T> singleDataCallback) {
        // Same shape as getBoardUseCount, different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getBoardCompanyUseCount(params), singleDataCallback);
    }

    /**
     * 看板：按周获取工人出勤
     */
    public Subscription getBoardGongrenChuqinByWeek(int projectId, ListDataCallback<T> singleDataCallback) {
        // Same shape as getBoardUseCount; no date is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getBoardGongrenChuqinByWeek(params), singleDataCallback);
    }

    /**
     * 获取记账列表
     */
    public Subscription getJizhangList(int projectId, int year, int month, ListDataCallback<T> listDataCallback) {
        // year and month are sent as the caller's ints under query.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("year", year);
        params.put("month", month);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getJizhangList(wrapper), listDataCallback);
    }

    /**
     * 记账，type 为 0 时完成量固定为 1
     */
    public Subscription jizhang(int projectId, int type, float finishCount, float unitPrice, String workDate, SingleDataCallback<T> singleDataCallback) {
        // The record fields are nested under userfinance, the same key modifyJizhang uses.
        HashMap<String, Object> params = new HashMap<>();
        params.put("workdate", workDate);
        params.put("projectid", projectId);
        params.put("type", type);
        // For example type 0 with finishCount 3.5 sends 1.0, and type 1 with 3.5 sends 3.5. The
        // cast widens a float, so a value such as 0.1f arrives as 0.10000000149011612.
        params.put("finishcount", type == 0 ? (double) 1 : (double) finishCount);
        // unitprice is boxed as a Float rather than widened to double, so the two numeric fields
        // carry different boxed types.
        params.put("unitprice", unitPrice);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("userfinance", params);
        return apiHandler.requestSingleData(api.jizhang(wrapper), singleDataCallback);
    }

    /**
     * 修改记账，type 为 0 时完成量固定为 1
     */
    public Subscription modifyJizhang(int projectId, int type, float finishCount, float unitPrice, int userFinanceId, SingleDataCallback<T> singleDataCallback) {
        // Mirrors jizhang but identifies an existing record by userfinanceid and sends no
        // workdate.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userfinanceid", userFinanceId);
        params.put("projectid", projectId);
        params.put("type", type);
        params.put("finishcount", type == 0 ? (double) 1 : (double) finishCount);
        params.put("unitprice", unitPrice);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("userfinance", params);
        return apiHandler.requestSingleData(api.modifyJizhang(wrapper), singleDataCallback);
    }


    /**
     * 添加抄送人员
     */
    public Subscription updateTaskUser(int taskid, int projectid, List<Integer> resplist, SingleDataCallback<T> singleDataCallback) {
        // Goes to the general updateTaskInfo endpoint; the addassilist key is what sets this apart
        // from deleteTaskUser, which sends removeassilist.
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        params.put("projectid", projectid);
        params.put("addassilist", resplist);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * 删除抄送人员
     */
    public Subscription deleteTaskUser(int taskid, int projectid, List<Integer> resplist, SingleDataCallback<T> singleDataCallback) {
        // Same endpoint and wrapper as updateTaskUser, with the list under removeassilist instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        params.put("projectid", projectid);
        params.put("removeassilist", resplist);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * 获取待办数量
     */
    public Subscription getTodoCount(int projectId, SingleDataCallback<T> singleDataCallback) {
        // projectid under query; single count result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getTodoCount(wrapper), singleDataCallback);
    }

    /**
     * 获取日报问题详情
     */
    public Subscription getProblemDetail(int projectId, int dailyReportProblemId, SingleDataCallback<T> singleDataCallback) {
        // projectid and dailyreportproblemid under query; single result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("dailyreportproblemid", dailyReportProblemId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getProblemDetail(wrapper), singleDataCallback);
    }


    /**
     * 强制修改任务状态
     */
    public Subscription forceModifyTaskState(int projectId, int taskId, int state, SingleDataCallback<T> singleDataCallback) {
        // state is passed through without validation, nested under task, to a dedicated endpoint
        // rather than updateTaskInfo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("state", state);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.forceModifyTaskState(wrapper), singleDataCallback);
    }

    /**
     * 获取待办列表
     */
    public Subscription getTodoList(int projectId, ListDataCallback<T> singleDataCallback) {
        // projectid under query; unpaged list result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTodoList(wrapper), singleDataCallback);
    }

    /**
     * 获取已完成待办列表
     */
    public Subscription getTodoFinishList(int projectId, ListDataCallback<T> singleDataCallback) {
        // Same shape as getTodoList, different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTodoFinishList(wrapper), singleDataCallback);
    }

    /**
     * 完成待办
     */
    public Subscription finishTodo(int projectId, int todolistid, SingleDataCallback<T> singleDataCallback) {
        // Although it changes data, its params are nested under query like the read calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("todolistid", todolistid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.finishTodo(wrapper), singleDataCallback);
    }

    /**
     * 挂起待办
     */
    public Subscription pendingTodo(int projectId, int todolistid, SingleDataCallback<T> singleDataCallback) {
        // Same shape as finishTodo, different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("todolistid", todolistid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.pendingTodo(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getTaskUser(int projectId, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskUser(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result, same shape as getTaskUser.
     */
    public Subscription getTaskWithHasChild(int projectId, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskWithHasChild(wrapper), singleDataCallback);
    }

    /**
     * Sent flat rather than under query; unpaged list result.
     */
    public Subscription getKeyTaskList(int projectId, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getKeyTaskList(params), singleDataCallback);
    }

    /**
     * Flat projectid map, unpaged list result.
     */
    public Subscription getBanzuMemberList(int projectId, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getBanzuMemberList(params), singleDataCallback);
    }


    /**
     * The three keys projectid, taskid and daynum go under query; dayNum is passed through as
     * given.
     */
    public Subscription getGongrenDakaRecord(int projectId, int taskId, int dayNum, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("daynum", dayNum);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getGongrenDakaRecord(wrapper), singleDataCallback);
    }

    /**
     * 提醒班组长打卡
     */
    public Subscription tixingBanzuzhangDaka(int taskid, SingleDataCallback<T> singleDataCallback) {
        // Only taskid is sent, flat.
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        return apiHandler.requestSingleData(api.tixingBanzuzhangDaka(params), singleDataCallback);
    }


    /**
     * 获取班组长打卡情况
     */
    public Subscription getBanzuzhangDakaInfo(int projectId, int taskId, int dayNum, SingleDataCallback<T> singleCallback) {
        // The same three keys as getGongrenDakaRecord but nested under usersign, and the result is
        // single.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("daynum", dayNum);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.getBanzuzhangDakaInfo(wrapper), singleCallback);
    }

    /**
     * 获取我的任务
     */
    public Subscription getMyTask(int projectid, int pageIndex, int state, ListDataCallback<T> singleDataCallback) {
        // Page size 20, with state and pageIndex from the caller; the paged response goes through
        // requestListData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 20);
        params.put("state", state);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getMyTask(wrapper), singleDataCallback);
    }

    /**
     * 获取我新增的任务
     */
    public Subscription getMyCreateTask(int projectid, int pageIndex, int state, ListDataCallback<T> singleDataCallback) {
        // Same keys and page size as getMyTask, sent to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("projectid", projectid);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 20);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getMyCreateTask(wrapper), singleDataCallback);
    }

    /**
     * outpasscard and projectid travel under workflow, the same key addApply and updateApply use.
     */
    public Subscription getLastMoney(int projectId, String outpasscard, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("outpasscard", outpasscard);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("workflow", params);
        return apiHandler.requestSingleData(api.getLastMoney(wrapper), singleDataCallback);
    }

    /**
     * 获取日期范围内的打卡
     */
    public Subscription getRangeDakaList(int projectid, int taskid, String startdate, String enddate, ListDataCallback<T> singleDataCallback) {
        // startdate and enddate are caller strings; the list is unpaged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("taskid", taskid);
        params.put("startdate", startdate);
        params.put("enddate", enddate);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getRangeDakaList(wrapper), singleDataCallback);
    }

    /**
     * 获取某天的打卡列表
     */
    public Subscription getSomedayCheckInList(int projectid, int taskid, int daynum, ListDataCallback<T> singleDataCallback) {
        // daynum is the caller's int; the list is unpaged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("taskid", taskid);
        params.put("daynum", daynum);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getSomedayCheckInList(wrapper), singleDataCallback);
    }

    /**
     * 修改密码
     */
    public Subscription modifyPassword(String password, SingleDataCallback<T> singleDataCallback) {
        // The password string is put unchanged under password and sent flat.
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", password);
        return apiHandler.requestSingleData(api.modifyPassword(params), singleDataCallback);
    }

    /**
     * Nested under clouddiskdefaultmanager; unpaged list result.
     */
    public Subscription getDefaultCloudFileSeeUser(int projectid, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("clouddiskdefaultmanager", params);
        return apiHandler.requestResultListData(api.getDefaultCloudFileSeeUser(wrapper), singleDataCallback);
    }

    /**
     * 班组长代签签到
     */
    public Subscription banzuCheckIn(int projectid, int taskid, int daynum, List<BanzuDaka> userList, SingleDataCallback<T> singleDataCallback) {
        // The users go as a list of BanzuDaka under userlist, with task and day keys beside them,
        // all under usersign.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("taskid", taskid);
        params.put("daynum", daynum);
        params.put("userlist", userList);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.banzuCheckIn(wrapper), singleDataCallback);
    }

    /**
     * 工长审核考勤
     */
    public Subscription gongzhangShenheKaoqin(int projectid, int taskid, int daynum, List<BanzuDaka> userList, SingleDataCallback<T> singleDataCallback) {
        // Builds exactly the same map as banzuCheckIn; only the api method differs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("taskid", taskid);
        params.put("daynum", daynum);
        params.put("userlist", userList);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.gongzhangShenheKaoqin(wrapper), singleDataCallback);
    }

    /**
     * 签退打卡
     */
    public Subscription todayCheckout(int usersignId, String endImg, SingleDataCallback<T> singleDataCallback) {
        // finishcount is always 1.0 as a double; only usersignid and endimg come from the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignId);
        params.put("endimg", endImg);
        params.put("finishcount", 1d);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.todayCheckout(wrapper), singleDataCallback);
    }

    /**
     * 获取我的打卡信息
     */
    public Subscription getMyDakaInfo(int projectid, int taskid, int daynum, SingleDataCallback<T> singleDataCallback) {
        // Same three keys as getBanzuzhangDakaInfo under usersign, sent to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("taskid", taskid);
        params.put("daynum", daynum);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.getMyDakaInfo(wrapper), singleDataCallback);
    }

    /**
     * 请求今日打卡
     */
    public Subscription getTodayDakaInfo(int projectid, int taskid, SingleDataCallback<T> singleDataCallback) {
        // Same as getMyDakaInfo without daynum.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("taskid", taskid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.getTodayDakaInfo(wrapper), singleDataCallback);
    }

    /**
     * 获取加分列表
     */
    public Subscription addScoreList(int projectid, int userid, String startdate, String enddate, ListDataCallback<T> singleDataCallback) {
        // startdate and enddate are caller strings; reduceScoreList sends the same keys to its own
        // endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("userid", userid);
        params.put("startdate", startdate);
        params.put("enddate", enddate);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.addScoreList(wrapper), singleDataCallback);
    }

    /**
     * 提醒机械工人打卡
     */
    public Subscription tixingJixieWorkerDaka(int usersignId, SingleDataCallback<T> singleDataCallback) {
        // Only usersignid is sent, nested under usersign.
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.tixingJixieWorkerDaka(wrapper), singleDataCallback);
    }

    /**
     * Returns void, so the Subscription is discarded; the image name is sent under startimg, the
     * same key addCheckInImage uses.
     */
    public void deleteCheckInImage(int usersignId, String imgFileName, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignId);
        params.put("startimg", imgFileName);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        apiHandler.requestSingleData(api.deleteCheckInImage(wrapper), singleDataCallback);
    }

    /**
     * 上传视频
     */
    public Subscription uploadVideo(String path, UploadImageCallback callback) {
        // Same pattern as uploadImage but typed video/mp4 and named videofile, sent through
        // imageApi.uploadVideo with the path string as a second text part.
        File imageFile = new File(path);
        RequestBody outRangeBody = RequestBody.create(MediaType.parse("text/*"), path);
        RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("videofile", imageFile.getName(), body);
        return apiHandler.requestUploadImage(imageApi.uploadVideo(imagePart, outRangeBody), callback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getTaskWithLingxingJixie(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskWithLingxingJixie(wrapper), listDataCallback);
    }

    /**
     * Links the record to a task; all three ids travel under oddmachine.
     */
    public Subscription relateTaskWithLingxingJixie(int projectId, int oddMachineId, int taskId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddmachineid", oddMachineId);
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.relateTaskWithLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * A single request with page 1 and page size 10000 asks for the whole list at once; the paged
     * overload below takes pageIndex instead.
     */
    public Subscription getQianzhengList(int projectId, int filterKey, int filterValue, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("filterkey", filterKey);
        params.put("filtervalue", filterValue);
        params.put("pageindex", 1);
        params.put("pagesize", 10000);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getQianzhengList(wrapper), listDataCallback);
    }

    /**
     * isVisaTypeAll and isApplyToVisa are int flags, and visatypelist is sent as given alongside
     * them; all five keys go under query.
     */
    public Subscription exportQianzhengLedger(int projectId, int isVisaTypeAll, int isApplyToVisa, int userId, List<Integer> visatypeList, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("isvisatypeall", isVisaTypeAll);
        params.put("isapplytovisa", isApplyToVisa);
        params.put("visatypelist", visatypeList);
        params.put("userid", userId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.exportQianzhengLedger(wrapper), callbackListener);
    }

    /**
     * The name argument is sent as title and description as desc; the child records go as a list
     * under childtasklist, all nested under task.
     */
    public Subscription modifyQianzheng(int projectId, int taskId, String name, int visatype, int visachildtype, List<ParamQianzheng> paramQianzheng, String description, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("title", name);
        params.put("visatype", visatype);
        params.put("visachildtype", visachildtype);
        params.put("childtasklist", paramQianzheng);
        params.put("desc", description);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.modifyQianzheng(wrapper), callbackListener);
    }

    /**
     * No parameters; unpaged list result.
     */
    public Subscription getQianzhengTypeList(ListDataCallback<T> listDataCallback) {
        return apiHandler.requestResultListData(api.getQianzhengTypeList(), listDataCallback);
    }

    /**
     * taskid under query; unpaged list result.
     */
    public Subscription getRelateTask(int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getRelateTask(wrapper), listDataCallback);
    }

    /**
     * Page 1 with page size 100000 asks for every comment at once, though the response still goes
     * through the paged requestListData.
     */
    public Subscription getTaskComment(int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("pageindex", 1);
        params.put("pagesize", 100000);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getTaskComment(wrapper), listDataCallback);
    }

    /**
     * taskid under query; single result.
     */
    public Subscription getTaskDetail(int taskId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getTaskDetail(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getQianzhengHistoryDate(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getQianzhengHistoryDate(wrapper), listDataCallback);
    }

    /**
     * statvisareportid under query; single result.
     */
    public Subscription getHistoryQianzheng(int statVisaReportId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statvisareportid", statVisaReportId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getHistoryQianzheng(wrapper), singleDataCallback);
    }

    /**
     * Same shape as getQianzhengHistoryDate, different endpoint.
     */
    public Subscription getLingxingJixieHistoryDate(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getLingxingJixieHistoryDate(wrapper), listDataCallback);
    }

    /**
     * statoddmachinereportid under query; single result.
     */
    public Subscription getHistoryLingxingJixie(int statOddMachineReportId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statoddmachinereportid", statOddMachineReportId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getHistoryLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * Page 1 with page size 100000 fetches the whole list for the caller's state in one request.
     */
    public Subscription getLingxingJixieList(int projectId, int state, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", 1);
        params.put("pagesize", 100000);
        params.put("state", state);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getLingxingJixieList(wrapper), listDataCallback);
    }

    /**
     * Reuses the getLingxingJixieList endpoint with state fixed to -1, the caller's key and page
     * size 10.
     */
    public Subscription searchLingxingJixie(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", -1);
        params.put("key", key);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getLingxingJixieList(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getLingxingYonggongHistoryDate(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getLingxingYonggongHistoryDate(wrapper), listDataCallback);
    }


    /**
     * statoddemployreportid under query; single result.
     */
    public Subscription getHistoryLingxingYonggong(int statOddEmployReportId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statoddemployreportid", statOddEmployReportId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getHistoryLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * Same whole-list request as getLingxingJixieList, sent to the Yonggong endpoint.
     */
    public Subscription getLingxingYonggongList(int projectId, int state, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("state", state);
        params.put("pageindex", 1);
        params.put("pagesize", 100000);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getLingxingYonggongList(wrapper), listDataCallback);
    }

    /**
     * Reuses the getLingxingYonggongList endpoint with state fixed to -1 and page size 10.
     */
    public Subscription searchLingxingYonggong(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("state", -1);
        params.put("key", key);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getLingxingYonggongList(wrapper), listDataCallback);
    }

    /**
     * Nested under oddmachine rather than query; single result.
     */
    public Subscription getLingxingJixieDetail(int projectId, int oddMachineId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oddmachineid", oddMachineId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.getLingxingJixieDetail(wrapper), singleDataCallback);
    }

    /**
     * Nested under oddemploy, the key every Yonggong write call here also uses.
     */
    public Subscription getLingxingYonggongDetail(int projectId, int oddEmployId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddemployid", oddEmployId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.getLingxingYonggongDetail(wrapper), singleDataCallback);
    }

    /**
     * Returns void and sends no parameters, so the caller has no Subscription for this request.
     */
    public void getAliToken(SingleDataCallback<T> singleDataCallback) {
        apiHandler.requestSingleData(api.getAliToken(), singleDataCallback);
    }

    /**
     * The child tasks go as a list of MiniTask under childlist, flat beside the two ids.
     */
    public Subscription splitTask(int projectId, int taskId, List<MiniTask> tasks, SingleDataCallback<T> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("childlist", tasks);
        return apiHandler.requestSingleData(api.splitTask(params), callback);
    }

    /**
     * 获取我的申请模板
     */
    public Subscription getMyApplyList(int projectId, ListDataCallback<T> callbackListener) {
        // A map of String to Integer, matching the argument type api.getMyApplyList takes.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getMyApplyList(map), callbackListener);
    }

    /**
     * 获取自定义模板上传列表
     */
    public Subscription getCustomApply(int projectId, int workflowConfigId, ListDataCallback<T> callbackListener) {
        // projectid and workflowconfigid sent flat; unpaged list result.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("workflowconfigid", workflowConfigId);
        return apiHandler.requestResultListData(api.getCustomApply(map), callbackListener);
    }

    /**
     * 添加我的申请模板
     */
    public Subscription addMyApply(int projectId, List<Integer> workflowConfigIdList, SingleDataCallback<T> callbackListener) {
        // The template ids go as a list under workflowconfigidlist, flat.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("workflowconfigidlist", workflowConfigIdList);
        return apiHandler.requestSingleData(api.addMyApply(map), callbackListener);
    }

    /**
     * 删除申请
     */
    public Subscription deleteApply(int projectId, int workflowId, SingleDataCallback<T> callbackListener) {
        // Sent flat, whereas cancelApply sends the same two keys nested under query.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("workflowid", workflowId);
        return apiHandler.requestSingleData(api.deleteApply(map), callbackListener);
    }

    /**
     * The caller's map goes under workflow unchanged.
     */
    public Subscription addApply(HashMap<String, Object> params, SingleDataCallback<T> callbackListener) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("workflow", params);
        return apiHandler.requestSingleData(api.addApply(wrapper), callbackListener);
    }

    /**
     * Same wrapping as addApply, different endpoint.
     */
    public Subscription updateApply(HashMap<String, Object> params, SingleDataCallback<T> callbackListener) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("workflow", params);
        return apiHandler.requestSingleData(api.updateApply(wrapper), callbackListener);
    }

    /**
     * Integer-valued map like getMyApplyList, sent to a different endpoint.
     */
    public Subscription getApplyList(int projectId, ListDataCallback<T> callbackListener) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getApplyList(map), callbackListener);
    }

    /**
     * projectid and workflowid sent flat; single result.
     */
    public Subscription getApplyDetail(int projectId, int workflowId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("workflowid", workflowId);
        return apiHandler.requestSingleData(api.getApplyDetail(params), callbackListener);
    }

    /**
     * The wrapper is created before the inner map is filled; HashMap.put stores the reference, so
     * the order of building would not change what the wrapper holds.
     */
    public Subscription downloadApply(int projectId, int workflowId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("workflowid", workflowId);
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.downloadApply(wrapper), singleDataCallback);
    }

    /**
     * taskid under query; unpaged list result.
     */
    public Subscription getAttachmentList(int taskId, ListDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAttachmentList(wrapper), singleDataCallback);
    }

    /**
     * commentid under query; single result.
     */
    public Subscription deleteTaskComment(int commentId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentid", commentId);
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.deleteTaskComment(wrapper), singleDataCallback);
    }

    /**
     * workflowdeallogid identifies the record, under query.
     */
    public Subscription getApplyDetailFromTask(int projectId, int workflowDealLogId, SingleDataCallback<T> callbackListener) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("workflowdeallogid", workflowDealLogId);
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getApplyDetailFromTask(wrapper), callbackListener);
    }

    /**
     * Same keys as deleteApply, nested under query instead of sent flat.
     */
    public Subscription cancelApply(int projectId, int workflowId, SingleDataCallback<T> callbackListener) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("workflowid", workflowId);
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.cancelApply(wrapper), callbackListener);
    }

    /**
     * state and respuserid filter the list; pages hold 10 items.
     */
    public Subscription getWuziList(int projectId, int pageIndex, int state, int respuserid, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", state);
        params.put("respuserid", respuserid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getWuziList(wrapper), callbackListener);
    }

    /**
     * Flat projectid map; single result.
     */
    public Subscription getWuziConfig(int projectId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getWuziConfig(params), callbackListener);
    }

    /**
     * userId1 through userId6 map in order to respuserid1 through respuserid6, nested under
     * materialsconfig.
     */
    public Subscription setWuziConfig(int projectId, int userId1, int userId2
            , int userId3, int userId4, int userId5, int userId6, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("respuserid1", userId1);
        map.put("respuserid2", userId2);
        map.put("respuserid3", userId3);
        map.put("respuserid4", userId4);
        map.put("respuserid5", userId5);
        map.put("respuserid6", userId6);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("materialsconfig", map);
        return apiHandler.requestSingleData(api.setWuziConfig(wrapper), singleDataCallback);
    }

    /**
     * Four responsible ids in argument order plus flowname, nested under visabase.
     */
    public Subscription setQianzhengConfig(int projectId, int userId1, int userId2
            , int userId3, int userId4, String flowName, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("respuserid1", userId1);
        map.put("respuserid2", userId2);
        map.put("respuserid3", userId3);
        map.put("respuserid4", userId4);
        map.put("flowname", flowName);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("visabase", map);
        return apiHandler.requestSingleData(api.setQianzhengConfig(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getWuziStat(int projectId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getWuziStat(wrapper), callbackListener);
    }


    /**
     * Only materialid is sent, flat.
     */
    public Subscription getWuziDetail(int materialId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("materialid", materialId);
        return apiHandler.requestSingleData(api.getWuziDetail(params), callbackListener);
    }

    /**
     * The caller's map goes under material unchanged.
     */
    public Subscription addWuzi(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("material", params);
        return apiHandler.requestSingleData(api.addWuzi(wrapper), singleDataCallback);
    }

    /**
     * Same wrapping as addWuzi, different endpoint.
     */
    public Subscription updateWuzi(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("material", params);
        return apiHandler.requestSingleData(api.updateWuzi(wrapper), singleDataCallback);
    }


    /**
     * The caller's map goes under processinspection, the same key addGongxuYanshou uses.
     */
    public Subscription updateGongxuYanshou(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("processinspection", params);
        return apiHandler.requestSingleData(api.updateGongxuYanshou(wrapper), singleDataCallback);
    }

    /**
     * Same paging and filter keys as getWuziList, sent to a different endpoint.
     */
    public Subscription getGongxuYanshouList(int projectId, int pageIndex, int state, int respuserid, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", state);
        params.put("respuserid", respuserid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getGongxuYanshouList(wrapper), callbackListener);
    }

    /**
     * Five responsible ids in argument order, nested under contractsettlementconfig.
     */
    public Subscription setHetongJiesuanConfig(int projectId, int userId1, int userId2
            , int userId3, int userId4, int userId5, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("respuserid1", userId1);
        map.put("respuserid2", userId2);
        map.put("respuserid3", userId3);
        map.put("respuserid4", userId4);
        map.put("respuserid5", userId5);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("contractsettlementconfig", map);
        return apiHandler.requestSingleData(api.setHetongJiesuanConfig(wrapper), singleDataCallback);
    }

    /**
     * Nested under task, the same outer key the Qianzheng write calls use.
     */
    public Subscription getQianzhengDetail(int projectId, int taskId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectid", projectId);
        map.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", map);
        return apiHandler.requestSingleData(api.getQianzhengDetail(wrapper), singleDataCallback);
    }

    /**
     * projectid plus paging with size 10 under query.
     */
    public Subscription getZhaopinList(int projectId, int pageIndex, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getZhaopinList(wrapper), callbackListener);
    }

    /**
     * Same request shape as getZhaopinList, different endpoint.
     */
    public Subscription getMyZhaopin(int projectId, int pageIndex, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getMyZhaopin(wrapper), callbackListener);
    }

    /**
     * The caller's map goes under job unchanged.
     */
    public Subscription addZhaopin(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("job", params);
        return apiHandler.requestSingleData(api.addZhaopin(wrapper), singleDataCallback);
    }

    /**
     * Same wrapping as addZhaopin, different endpoint.
     */
    public Subscription modifyZhaopin(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("job", params);
        return apiHandler.requestSingleData(api.modifyZhaopin(wrapper), singleDataCallback);
    }

    /**
     * id is sent as jobid, flat.
     */
    public Subscription getZhaopinDetail(int id, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jobid", id);
        return apiHandler.requestSingleData(api.getZhaopinDetail(params), singleDataCallback);
    }

    /**
     * id is sent as jobid and count as workercount, nested under applyjob.
     */
    public Subscription baoming(int id, int count, SingleDataCallback<T> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jobid", id);
        params.put("workercount", count);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("applyjob", params);
        return apiHandler.requestSingleData(api.baoming(wrapper), callback);
    }

    /**
     * Flat jobid map; unpaged list result.
     */
    public Subscription getYingpinList(int jobId, ListDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jobid", jobId);
        return apiHandler.requestResultListData(api.getYingpinList(params), singleDataCallback);
    }

    /**
     * id is sent as applyjobid with the caller's state, flat.
     */
    public Subscription signYingpin(int id, int state, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyjobid", id);
        params.put("state", state);
        return apiHandler.requestSingleData(api.signYingpin(params), singleDataCallback);
    }


    /**
     * id is sent as applyjobid, flat.
     */
    public Subscription cancelYingpin(int id, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyjobid", id);
        return apiHandler.requestSingleData(api.cancelYingpin(params), singleDataCallback);
    }

    /**
     * No projectid is sent, only paging with size 10.
     */
    public Subscription getMyYingpinList(int pageIndex, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getMyYingpinList(wrapper), callbackListener);
    }

    /**
     * The caller's map goes under contractsettlement unchanged.
     */
    public Subscription addHetongJiesuan(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("contractsettlement", params);
        return apiHandler.requestSingleData(api.addHetongJiesuan(wrapper), singleDataCallback);
    }

    /**
     * Same paging and filter keys as getWuziList, sent to the HetongJiesuan endpoint.
     */
    public Subscription getHetongJiesuanList(int projectId, int pageIndex, int state, int respuserid, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", state);
        params.put("respuserid", respuserid);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getHetongJiesuanList(wrapper), callbackListener);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getHetongJiesuanStat(int projectId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getHetongJiesuanStat(wrapper), callbackListener);
    }

    /**
     * Same wrapping as addHetongJiesuan, different endpoint.
     */
    public Subscription updateHetongJiesuan(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("contractsettlement", params);
        return apiHandler.requestSingleData(api.updateHetongJiesuan(wrapper), singleDataCallback);
    }

    /**
     * Flat projectid map; single result.
     */
    public Subscription getHetongJiesuanConfig(int projectId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getHetongJiesuanConfig(params), callbackListener);
    }

    /**
     * Returns void, so the Subscription is discarded; projectid goes under query.
     */
    public void getHetongNumberList(int projectId, ListDataCallback<T> callbackListListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        apiHandler.requestResultListData(api.getHetongNumberList(wrapper), callbackListListener);
    }

    /**
     * Only contractsettlementid is sent, flat.
     */
    public Subscription getHetongJiesuanDetail(int contractSettlementId, SingleDataCallback<T> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contractsettlementid", contractSettlementId);
        return apiHandler.requestSingleData(api.getHetongJiesuanDetail(params), callback);
    }

    /**
     * Returns void, discarding the Subscription; flat projectid map.
     */
    public void getHetongJiesuanTypes(int projectId, ListDataCallback<T> callbackListListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        apiHandler.requestResultListData(api.getHetongJiesuanTypes(params), callbackListListener);
    }

    /**
     * The caller's map goes under tenderapplication, the same key modifyZhaocai and reviewZhaocai
     * use.
     */
    public Subscription addZhaocai(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("tenderapplication", params);
        return apiHandler.requestSingleData(api.addZhaocai(wrapper), singleDataCallback);
    }

    /**
     * Same keys as the Wuzi and HetongJiesuan lists; page size 10.
     */
    public Subscription getZhaocaiList(int projectId, int state, int respuserid, int pageindex, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("state", state);
        params.put("respuserid", respuserid);
        params.put("pageindex", pageindex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getZhaocaiList(wrapper), callbackListener);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getZhaocaiStat(int projectId, SingleDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getZhaocaiStat(wrapper), callbackListener);
    }

    /**
     * Same wrapping as addZhaocai, different endpoint.
     */
    public Subscription modifyZhaocai(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("tenderapplication", params);
        return apiHandler.requestSingleData(api.modifyZhaocai(wrapper), singleDataCallback);
    }

    /**
     * id is sent as tenderapplicationid, flat.
     */
    public Subscription getZhaocaiDetail(int id, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenderapplicationid", id);
        return apiHandler.requestSingleData(api.getZhaocaiDetail(params), singleDataCallback);
    }


    /**
     * id is sent as parenttenderapplicationid, and the result is a list; getZhaocaiStep1Detail
     * sends the same key for a single result.
     */
    public Subscription getZhaocaiStep1LookDetail(int id, ListDataCallback<T> callbackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parenttenderapplicationid", id);
        return apiHandler.requestResultListData(api.getZhaocaiStep1LookDetail(params), callbackListener);
    }

    /**
     * id is sent as tenderapplicationid, flat.
     */
    public Subscription endZhaocai(int id, SingleDataCallback<T> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenderapplicationid", id);
        return apiHandler.requestSingleData(api.endZhaocai(params), callback);
    }

    /**
     * Returns void, discarding the Subscription; flat projectid map.
     */
    public void getZhaocaiTypes(int projectId, ListDataCallback<T> callbackListListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        apiHandler.requestResultListData(api.getZhaocaiTypes(params), callbackListListener);
    }

    /**
     * Same usersignid and startimg keys as deleteCheckInImage, but this one returns its
     * Subscription.
     */
    public Subscription addCheckInImage(int usersignId, String img, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignId);
        params.put("startimg", img);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.addCheckInImage(wrapper), singleDataCallback);
    }


    /**
     * Returns void, so the Subscription is discarded; the image name goes under endimg.
     */
    public void deleteCheckOutImage(int usersignId, String img, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignId);
        params.put("endimg", img);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        apiHandler.requestSingleData(api.deleteCheckOutImage(wrapper), singleDataCallback);
    }

    /**
     * Same keys as deleteCheckOutImage, sent to the add endpoint and returning the Subscription.
     */
    public Subscription addCheckOutImage(int usersignId, String img, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignId);
        params.put("endimg", img);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.addCheckOutImage(wrapper), singleDataCallback);
    }

    /**
     * 提交工时
     */
    public Subscription submitWorkHours(int usersignid, double workhours, SingleDataCallback<T> singleDataCallback) {
        // workhours is a double sent as given, under usersign.
        HashMap<String, Object> params = new HashMap<>();
        params.put("usersignid", usersignid);
        params.put("workhours", workhours);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.submitWorkHours(wrapper), singleDataCallback);
    }

    /**
     * The paged overload of getQianzhengList: the caller chooses the page and each page holds 10
     * items.
     */
    public Subscription getQianzhengList(int projectid, int filterkey, int filtervalue, int pageIndex, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectid);
        params.put("filterkey", filterkey);
        params.put("filtervalue", filtervalue);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getQianzhengList(wrapper), listDataCallback);
    }

    /**
     * Reuses the getHetongJiesuanList endpoint with state fixed to 100, respuserid fixed to 0 and
     * the caller's key.
     */
    public Subscription SearchHetongJiesuan(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", 100);
        params.put("respuserid", 0);
        params.put("key", key);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getHetongJiesuanList(wrapper), listDataCallback);
    }

    /**
     * Same wrapping as updateGongxuYanshou, different endpoint.
     */
    public Subscription addGongxuYanshou(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("processinspection", params);
        return apiHandler.requestSingleData(api.addGongxuYanshou(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under noticeremind, the same key modifyImportantEvent uses.
     */
    public Subscription addImportantEvent(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("noticeremind", params);
        return apiHandler.requestSingleData(api.addImportantEvent(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under oddmachine unchanged.
     */
    public Subscription addLingxingJixie(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.addLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under oddemploy unchanged.
     */
    public Subscription addLingxingYonggong(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.addLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * Builds the same map as addMember; only the api method differs.
     */
    public Subscription addMemberWithTaskDog(int projectId, MemberParam member, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("member", member);
        return apiHandler.requestSingleData(api.addMemberWithTaskDog(params), singleDataCallback);
    }

    /**
     * relateTaskId is sent under the key reletaskid and orderNum as ordernum, nested under
     * taskrel.
     */
    public Subscription addRelateTask(int taskId, int projectId, int relateTaskId, int orderNum, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("reletaskid", relateTaskId);
        params.put("ordernum", orderNum);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("taskrel", params);
        return apiHandler.requestSingleData(api.addRelateTask(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under task unchanged.
     */
    public Subscription addTask(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.addTask(wrapper), singleDataCallback);
    }

    /**
     * parentid is always 0; attachment is added only when it is neither null nor empty.
     */
    public Subscription addTaskComment(int taskId, int projectId, String content, String attachment, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("content", content);
        params.put("parentid", 0);
        if (!TextUtils.isEmpty(attachment)) {
            params.put("attachment", attachment);
        }
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("comment", params);
        return apiHandler.requestSingleData(api.addTaskComment(wrapper), singleDataCallback);
    }

    /**
     * 针对某条消息添加带标记的任务评论
     */
    public Subscription addTaskComment2(int msgId, int taskId, int projectId, String content, String attachment, List<Attachment> files,
                                        SingleDataCallback<T> singleDataCallback) {
        // ismark is always 1 and msgid ties the comment to a message; otherwise it builds the same
        // map as addTaskComment3.
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("content", content);
        params.put("parentid", 0);
        params.put("ismark", 1);
        params.put("msgid", msgId);
        if (!TextUtils.isEmpty(attachment)) {
            params.put("attachment", attachment);
        }
        // fileslist is added only for a non-null, non-empty list, so an empty list leaves the key
        // out entirely.
        if (files != null && !files.isEmpty()) {
            params.put("fileslist", files);
        }
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("comment", params);
        return apiHandler.requestSingleData(api.addTaskComment(wrapper), singleDataCallback);
    }

    /**
     * Same as addTaskComment plus the optional fileslist; all three comment variants use the same
     * api.addTaskComment endpoint.
     */
    public Subscription addTaskComment3(int taskId, int projectId, String content, String attachment, List<Attachment> files,
                                        SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("content", content);
        params.put("parentid", 0);
        if (!TextUtils.isEmpty(attachment)) {
            params.put("attachment", attachment);
        }
        if (files != null && !files.isEmpty()) {
            params.put("fileslist", files);
        }
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("comment", params);
        return apiHandler.requestSingleData(api.addTaskComment(wrapper), singleDataCallback);
    }

    /**
     * Returns void, so the Subscription is discarded; projectid and content are sent flat.
     */
    public void analyseText(int projectId, String content, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("content", content);
        apiHandler.requestSingleData(api.analyseText(params), singleDataCallback);
    }

    /**
     * msgid, taskid, date and planworkercount are sent flat; date is a caller string.
     */
    public Subscription applyDelay(int msgId, int taskId, int planWorkerCount, String date, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("msgid", msgId);
        params.put("date", date);
        params.put("planworkercount", planWorkerCount);
        return apiHandler.requestSingleData(api.applyDelay(params), singleDataCallback);
    }

    /**
     * Same as applyDelay but with delayreason in place of msgid, sent to a different endpoint.
     */
    public Subscription applyTaskDelay(int taskId, String delayReason, int planWorkerCount, String date, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("date", date);
        params.put("delayreason", delayReason);
        params.put("planworkercount", planWorkerCount);
        return apiHandler.requestSingleData(api.applyTaskDelay(params), singleDataCallback);
    }

    /**
     * 购买项目订阅，devicetype 固定为 2
     */
    public Subscription buyProject(int projectId, int subscribeId, int oneMemberCount, SingleDataCallback<T> singleDataCallback) {
        // subscribeid and onemembercount come from the caller and are sent flat.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("subscribeid", subscribeId);
        params.put("devicetype", 2);
        params.put("onemembercount", oneMemberCount);
        return apiHandler.requestSingleData(api.buyProject(params), singleDataCallback);
    }

    /**
     * isCheck is an int sent as given beside msgid.
     */
    public Subscription checkTask(int msgId, int isCheck, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgid", msgId);
        params.put("ischeck", isCheck);
        return apiHandler.requestSingleData(api.checkTask(params), singleDataCallback);
    }

    /**
     * type is passed through without validation.
     */
    public Subscription confirmGongxuYanshouResult(int processInspectionId, int type, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("processinspectionid", processInspectionId);
        params.put("type", type);
        return apiHandler.requestSingleData(api.confirmGongxuYanshouResult(params), singleDataCallback);
    }

    /**
     * Only aipromptid is sent, flat.
     */
    public Subscription deleteFavQuestion(int aiPromptId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("aipromptid", aiPromptId);
        return apiHandler.requestSingleData(api.deleteFavQuestion(params), singleDataCallback);
    }

    /**
     * Only noticeremindid is sent, flat.
     */
    public Subscription deleteImportantEvent(int noticeRemindId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("noticeremindid", noticeRemindId);
        return apiHandler.requestSingleData(api.deleteImportantEvent(params), singleDataCallback);
    }

    /**
     * taskrelevanceid under query; addRelateTask creates the link under taskrel instead.
     */
    public Subscription deleteRelateTask(int taskRelevanceId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskrelevanceid", taskRelevanceId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.deleteRelateTask(wrapper), singleDataCallback);
    }

    /**
     * The ids go as a list under tasklist inside query.
     */
    public Subscription deleteTask(List<Integer> taskIds, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tasklist", taskIds);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.deleteTask(wrapper), singleDataCallback);
    }

    /**
     * The ids go as a list under clouddiskfileids, flat.
     */
    public Subscription downloadCloudLedger(List<Integer> cloudDiskFileIds, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("clouddiskfileids", cloudDiskFileIds);
        return apiHandler.requestSingleData(api.downloadCloudLedger(params), singleDataCallback);
    }

    /**
     * Only processinspectionid is sent, flat.
     */
    public Subscription downloadGongxuExcel(int processInspectionId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("processinspectionid", processInspectionId);
        return apiHandler.requestSingleData(api.downloadGongxuExcel(params), singleDataCallback);
    }

    /**
     * projectid and oddmachineid under query; single result.
     */
    public Subscription downloadLingxingJixie(int projectId, int oddMachineId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddmachineid", oddMachineId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.downloadLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * Same shape as downloadLingxingJixie, with oddemployid in place of oddmachineid.
     */
    public Subscription downloadLingxingYonggong(int projectId, int oddEmployId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddemployid", oddEmployId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.downloadLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * Same shape as getKanbanTodoHistoryDetail, sent to the download endpoint.
     */
    public Subscription downloadTodoList(int statTodoListId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("stattodolistid", statTodoListId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.downloadTodoList(wrapper), singleDataCallback);
    }

    /**
     * Same keys and wrapper as getLingxingJixieDetail, different endpoint.
     */
    public Subscription endLingxingJixie(int projectId, int oddMachineId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oddmachineid", oddMachineId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.endLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * Same keys and wrapper as getLingxingYonggongDetail, different endpoint.
     */
    public Subscription endLingxingYonggong(int projectId, int oddEmployId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddemployid", oddEmployId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.endLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * Carries page 1 with page size 10000 and an empty key like a list query, yet the response is
     * handled as a single result.
     */
    public Subscription exportCloudLedger(int projectId, String tag, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", 1);
        params.put("pagesize", 10000);
        params.put("tag", tag);
        params.put("key", "");
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.exportCloudLedger(wrapper), singleDataCallback);
    }

    /**
     * 按日期范围导出考勤（type 固定为 2）
     */
    public Subscription exportKaoqin(int projectId, String startDate, String endDate, SingleDataCallback<T> singleDataCallback) {
        // Shares the api.exportUserSign endpoint with exportUserSign; this variant adds a date
        // range.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("type", 2);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.exportUserSign(wrapper), singleDataCallback);
    }

    /**
     * All six values go under query as given; the date strings are not checked.
     */
    public Subscription exportLingxingJixieLedger(int projectId, String startDate, String endDate, String occurCompany, String companyName, int userId,
                                                  SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        params.put("occurcompany", occurCompany);
        params.put("companyname", companyName);
        params.put("userid", userId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.exportLingxingJixieLedger(wrapper), singleDataCallback);
    }

    /**
     * Builds the same map as exportLingxingJixieLedger, sent to the Yonggong endpoint.
     */
    public Subscription exportLingxingYonggongLedger(int projectId, String startDate, String endDate, String occurCompany, String companyName, int userId,
                                                     SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        params.put("occurcompany", occurCompany);
        params.put("companyname", companyName);
        params.put("userid", userId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.exportLingxingYonggongLedger(wrapper), singleDataCallback);
    }

    /**
     * type comes from the caller and no dates are sent.
     */
    public Subscription exportUserSign(int projectId, int type, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("type", type);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.exportUserSign(wrapper), singleDataCallback);
    }

    /**
     * The title goes under aiprompt beside projectid.
     */
    public Subscription favQuestion(int projectId, String title, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("title", title);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("aiprompt", params);
        return apiHandler.requestSingleData(api.favQuestion(wrapper), singleDataCallback);
    }

    /**
     * Flat projectid and taskid; unpaged list result.
     */
    public Subscription getAISplitTaskList(int projectId, int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        return apiHandler.requestResultListData(api.getAISplitTaskList(params), listDataCallback);
    }

    /**
     * Returns void, so the Subscription is discarded; prompt and the AiFileParams list go under
     * query.
     */
    public void getAiFileResult(int projectId, String prompt, List<AiFileParams> files, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("prompt", prompt);
        params.put("files", files);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        apiHandler.requestSingleData(api.getAiFileResult(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getAllEvent(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAllEvent(wrapper), listDataCallback);
    }

    /**
     * Sent flat with page 1 and page size 10000; respuserids is always an empty list, so the key
     * is present but holds no ids.
     */
    public Subscription getAllImportant(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", 1);
        params.put("pagesize", 10000);
        params.put("respuserids", new ArrayList<>());
        return apiHandler.requestListData(api.getAllImportant(params), listDataCallback);
    }

    /**
     * Same shape as getAllMemberWithTaskDog, different endpoint.
     */
    public Subscription getAllMemberWithTaskDog2(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAllMemberWithTaskDog2(wrapper), listDataCallback);
    }

    /**
     * state and workflowconfigid filter the list; pages hold 10 items.
     */
    public Subscription getApplyListByState(int projectId, int state, int workflowConfigId, int pageIndex, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("state", state);
        params.put("workflowconfigid", workflowConfigId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getApplyListByState(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getAuditType(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getAuditType(wrapper), listDataCallback);
    }

    /**
     * Same shape as getGoodWorkList, different endpoint.
     */
    public Subscription getBadWorkList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getBadWorkList(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getBaoGuanRenList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getBaoGuanRenList(wrapper), listDataCallback);
    }

    /**
     * No parameters; unpaged list result.
     */
    public Subscription getBuyRules(ListDataCallback<T> listDataCallback) {
        return apiHandler.requestResultListData(api.getBuyRules(), listDataCallback);
    }

    /**
     * taskid under query; unpaged list result.
     */
    public Subscription getCanBackTask(int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getCanBackTask(wrapper), listDataCallback);
    }

    /**
     * Takes projectid, unlike getCanBackTask which takes taskid.
     */
    public Subscription getCanFrontTask(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getCanFrontTask(wrapper), listDataCallback);
    }

    /**
     * startdate and enddate are sent flat as caller strings.
     */
    public Subscription getChuqinByDate(int projectId, String startDate, String endDate, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        return apiHandler.requestResultListData(api.getChuqinByDate(params), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getCloudHistoryDate(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getCloudHistoryDate(wrapper), listDataCallback);
    }

    /**
     * Whole list in one request: page 1, page size 10000, with the caller's tag.
     */
    public Subscription getCloudLedger(int projectId, String tag, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", 1);
        params.put("pagesize", 10000);
        params.put("tag", tag);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getCloudLedger(wrapper), listDataCallback);
    }

    /**
     * refType is an int while refId is a string; pages hold 10 items.
     */
    public Subscription getCloudList(int projectId, int refType, String refId, int pageIndex, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("reftype", refType);
        params.put("refid", refId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getCloudList(wrapper), listDataCallback);
    }

    /**
     * range and state come from the caller; pages hold 20 items.
     */
    public Subscription getDangqiTask(int projectId, int pageIndex, int range, int state, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 20);
        params.put("range", range);
        params.put("state", state);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getDangqiTask(wrapper), listDataCallback);
    }

    /**
     * Flat projectid map; unpaged list result.
     */
    public Subscription getFavQuestionList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getFavQuestionList(params), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getFenbaofangList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getFenbaofangList(wrapper), listDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getFirstCloud(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getFirstCloud(wrapper), singleDataCallback);
    }

    /**
     * taskid under query; unpaged list result.
     */
    public Subscription getFrontTask(int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getFrontTask(wrapper), listDataCallback);
    }

    /**
     * Only processinspectionid is sent, flat.
     */
    public Subscription getGongxuYanshouDetail(int processInspectionId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("processinspectionid", processInspectionId);
        return apiHandler.requestSingleData(api.getGongxuYanshouDetail(params), singleDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getGongxuYanshouStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getGongxuYanshouStat(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getGoodWorkList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getGoodWorkList(wrapper), listDataCallback);
    }

    /**
     * statclouddiskreportid under query; single result.
     */
    public Subscription getHistoryCloud(int statCloudDiskReportId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statclouddiskreportid", statCloudDiskReportId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getHistoryCloud(wrapper), singleDataCallback);
    }

    /**
     * stattaskreportid under query; single result.
     */
    public Subscription getHistoryKanbanTask(int statTaskReportId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("stattaskreportid", statTaskReportId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getHistoryKanbanTask(wrapper), singleDataCallback);
    }

    /**
     * Only noticeremindid is sent, flat.
     */
    public Subscription getImportantDetail(int noticeRemindId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("noticeremindid", noticeRemindId);
        return apiHandler.requestSingleData(api.getImportantDetail(params), singleDataCallback);
    }

    /**
     * Flat projectid only; the overload that also takes respUserIds adds a respuserids list.
     */
    public Subscription getImportantListByCreator(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getImportantListByCreator(params), listDataCallback);
    }

    /**
     * Same shape as getImportantListByCreator, different endpoint.
     */
    public Subscription getImportantListByZerenren(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getImportantListByZerenren(params), listDataCallback);
    }

    /**
     * Same shape as getImportantListByCreator, different endpoint.
     */
    public Subscription getImportantListByZhixingzhe(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getImportantListByZhixingzhe(params), listDataCallback);
    }

    /**
     * taskid and projectid under query; unpaged list result.
     */
    public Subscription getJixieTaskKaoqin(int projectId, int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getJixieTaskKaoqin(wrapper), listDataCallback);
    }

    /**
     * No parameters; unpaged list result.
     */
    public Subscription getJobTitleList(ListDataCallback<T> listDataCallback) {
        return apiHandler.requestResultListData(api.getJobTitleList(), listDataCallback);
    }

    /**
     * Same keys as getKanbanPianchaTask, sent to a different endpoint.
     */
    public Subscription getKanbanAllPianchaTask(int projectId, int refType, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("reftype", refType);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanAllPianchaTask(wrapper), listDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getKanbanCloudStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanCloudStat(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getKanbanCloudUserStat(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanCloudUserStat(wrapper), listDataCallback);
    }

    /**
     * Whole list in one request with page size 10000, filtered by userid.
     */
    public Subscription getKanbanLingxingJixieByCreator(int projectId, int userId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", 1);
        params.put("pagesize", 10000);
        params.put("userid", userId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getKanbanLingxingJixieByCreator(wrapper), listDataCallback);
    }

    /**
     * The query comes entirely from the caller's map; any paging must already be in it.
     */
    public Subscription getKanbanLingxingJixieByFashengfang(HashMap<String, Object> params, ListDataCallback<T> listDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getKanbanLingxingJixieByFashengfang(wrapper), listDataCallback);
    }

    /**
     * Caller-built query, as in getKanbanLingxingJixieByFashengfang.
     */
    public Subscription getKanbanLingxingJixieByZhibiao(HashMap<String, Object> params, ListDataCallback<T> listDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getKanbanLingxingJixieByZhibiao(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getKanbanLingxingJixieCreatorStat(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanLingxingJixieCreatorStat(wrapper), listDataCallback);
    }

    /**
     * Same shape as getKanbanLingxingJixieCreatorStat, different endpoint.
     */
    public Subscription getKanbanLingxingJixieFenbaofangStat(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanLingxingJixieFenbaofangStat(wrapper), listDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getKanbanLingxingJixieStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanLingxingJixieStat(wrapper), singleDataCallback);
    }

    /**
     * Mirrors getKanbanLingxingJixieByCreator for the Yonggong endpoint.
     */
    public Subscription getKanbanLingxingYonggongByCreator(int projectId, int userId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", 1);
        params.put("pagesize", 10000);
        params.put("userid", userId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getKanbanLingxingYonggongByCreator(wrapper), listDataCallback);
    }

    /**
     * Caller-built query placed under query unchanged.
     */
    public Subscription getKanbanLingxingYonggongByFashengfang(HashMap<String, Object> params,
                                                              ListDataCallback<T> listDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getKanbanLingxingYonggongByFashengfang(wrapper), listDataCallback);
    }

    /**
     * Caller-built query, as in getKanbanLingxingYonggongByFashengfang.
     */
    public Subscription getKanbanLingxingYonggongByZhibiao(HashMap<String, Object> params, ListDataCallback<T> listDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getKanbanLingxingYonggongByZhibiao(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getKanbanLingxingYonggongCreatorStat(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanLingxingYonggongCreatorStat(wrapper), listDataCallback);
    }

    /**
     * Same shape as getKanbanLingxingYonggongCreatorStat, different endpoint.
     */
    public Subscription getKanbanLingxingYonggongFenbaofangStat(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanLingxingYonggongFenbaofangStat(wrapper), listDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getKanbanLingxingYonggongStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanLingxingYonggongStat(wrapper), singleDataCallback);
    }

    /**
     * refType is passed through under reftype.
     */
    public Subscription getKanbanPianchaTask(int projectId, int refType, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("reftype", refType);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanPianchaTask(wrapper), listDataCallback);
    }

    /**
     * Same projectid key as getProjectInfo, nested under query for a different endpoint.
     */
    public Subscription getKanbanProjectInfo(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanProjectInfo(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getKanbanQianzhengCreatorStat(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanQianzhengCreatorStat(wrapper), listDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getKanbanQianzhengStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanQianzhengStat(wrapper), singleDataCallback);
    }

    /**
     * type is passed through under query.
     */
    public Subscription getKanbanTaskHistoryDate(int projectId, int type, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("type", type);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanTaskHistoryDate(wrapper), listDataCallback);
    }

    /**
     * type is always 1 here, while getKanbanTodoStat takes its type from the caller.
     */
    public Subscription getKanbanTodoHistory(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanTodoHistory(wrapper), listDataCallback);
    }

    /**
     * stattodolistid under query; single result.
     */
    public Subscription getKanbanTodoHistoryDetail(int statTodoListId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("stattodolistid", statTodoListId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanTodoHistoryDetail(wrapper), singleDataCallback);
    }

    /**
     * type and projectid under query; unpaged list result.
     */
    public Subscription getKanbanTodoStat(int projectId, int type, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getKanbanTodoStat(wrapper), listDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getKanbanYujing(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getKanbanYujing(wrapper), singleDataCallback);
    }

    /**
     * Same shape as getKanbanLingxingJixieStat, different endpoint.
     */
    public Subscription getLingxingJixieStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getLingxingJixieStat(wrapper), singleDataCallback);
    }

    /**
     * Same shape as getKanbanLingxingYonggongStat, different endpoint.
     */
    public Subscription getLingxingYonggongStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getLingxingYonggongStat(wrapper), singleDataCallback);
    }

    /**
     * Flat projectid map; unpaged list result.
     */
    public Subscription getManagerRoles(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getManagerRoles(params), listDataCallback);
    }

    /**
     * The files go as a list of maps under query beside projectid; single result.
     */
    public Subscription getNameWithAi(int projectId, List<Map<String, Object>> files, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("files", files);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getNameWithAi(wrapper), singleDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getNoFinishLingxingJixieList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getNoFinishLingxingJixieList(wrapper), listDataCallback);
    }

    /**
     * Same shape as getNoFinishLingxingJixieList, different endpoint.
     */
    public Subscription getNoFinishLingxingYonggongList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getNoFinishLingxingYonggongList(wrapper), listDataCallback);
    }

    /**
     * Same shape as getNoFinishLingxingJixieList, different endpoint.
     */
    public Subscription getNoFinishQianzhengList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getNoFinishQianzhengList(wrapper), listDataCallback);
    }

    /**
     * Flat projectid map; single result.
     */
    public Subscription getQianzhengConfig(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.getQianzhengConfig(params), singleDataCallback);
    }

    /**
     * projectid under query; single result.
     */
    public Subscription getQianzhengStat(int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getQianzhengStat(wrapper), singleDataCallback);
    }

    /**
     * projectid and dailyreportid under query; single result.
     */
    public Subscription getRiBaoDetail(int projectId, int dailyReportId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("dailyreportid", dailyReportId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.getRiBaoDetail(wrapper), singleDataCallback);
    }

    /**
     * Flat projectid map; unpaged list result.
     */
    public Subscription getSystemQuestionList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getSystemQuestionList(params), listDataCallback);
    }

    /**
     * taskid and projectid under query; unpaged list result.
     */
    public Subscription getTaskChildList(int projectId, int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskChildList(wrapper), listDataCallback);
    }

    /**
     * date is a caller string sent as given.
     */
    public Subscription getTaskKaoqinDetail(int projectId, int taskId, String date, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("date", date);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskKaoqinDetail(wrapper), listDataCallback);
    }

    /**
     * Same as getTaskKaoqinDetail without date.
     */
    public Subscription getTaskKaoqinTongji(int projectId, int taskId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskKaoqinTongji(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getTaskManager(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskManager(wrapper), listDataCallback);
    }

    /**
     * Same shape as getTaskWithLingxingJixie, different endpoint.
     */
    public Subscription getTaskWithLingxingYonggong(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getTaskWithLingxingYonggong(wrapper), listDataCallback);
    }

    /**
     * projectid under query; unpaged list result.
     */
    public Subscription getUserWithQianZhengTask(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.getUserWithQianZhengTask(wrapper), listDataCallback);
    }

    /**
     * Flat projectid map; unpaged list result.
     */
    public Subscription getXiaozuMemberList(int projectId, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        return apiHandler.requestResultListData(api.getXiaozuMemberList(params), listDataCallback);
    }

    /**
     * Same key as getZhaocaiStep1LookDetail but handled as a single result.
     */
    public Subscription getZhaocaiStep1Detail(int parentTenderApplicationId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parenttenderapplicationid", parentTenderApplicationId);
        return apiHandler.requestSingleData(api.getZhaocaiStep1Detail(params), singleDataCallback);
    }

    /**
     * The caller's map goes under oddmachine unchanged.
     */
    public Subscription jiesuanLingxingJixie(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.jiesuanLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under oddemploy unchanged.
     */
    public Subscription jiesuanLingxingYonggong(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.jiesuanLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * Same keys as login with password in place of code.
     */
    public Subscription loginWithPassword(String phone, String password, int projectId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phonenum", phone);
        params.put("password", password);
        params.put("projectid", projectId);
        return apiHandler.requestSingleData(api.loginWithPassword(params), singleDataCallback);
    }

    /**
     * No parameters; single result.
     */
    public Subscription logoffAccount(SingleDataCallback<T> singleDataCallback) {
        return apiHandler.requestSingleData(api.logoffAccount(), singleDataCallback);
    }

    /**
     * Same wrapping as addImportantEvent, different endpoint.
     */
    public Subscription modifyImportantEvent(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("noticeremind", params);
        return apiHandler.requestSingleData(api.modifyImportantEvent(wrapper), singleDataCallback);
    }

    /**
     * Same map shape as addMember, different endpoint.
     */
    public Subscription modifyMember(int projectId, MemberParam member, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("member", member);
        return apiHandler.requestSingleData(api.modifyMember(params), singleDataCallback);
    }

    /**
     * Same keys and wrapper as getLingxingJixieDetail, different endpoint.
     */
    public Subscription noticeFenbaoshang(int projectId, int oddMachineId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oddmachineid", oddMachineId);
        params.put("projectid", projectId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.noticeFenbaoshang(wrapper), singleDataCallback);
    }

    /**
     * projectid and taskid under task.
     */
    public Subscription reapplyQianzheng(int projectId, int taskId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.reapplyQianzheng(wrapper), singleDataCallback);
    }

    /**
     * Same keys as addScoreList, different endpoint.
     */
    public Subscription reduceScoreList(int projectId, int userId, String startDate, String endDate, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("userid", userId);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestResultListData(api.reduceScoreList(wrapper), listDataCallback);
    }

    /**
     * Mirrors relateTaskWithLingxingJixie under oddemploy.
     */
    public Subscription relateTaskWithLingxingYonggong(int projectId, int oddEmployId, int taskId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddemployid", oddEmployId);
        params.put("taskid", taskId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.relateTaskWithLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * Same memberlist shape as deleteMember, different endpoint.
     */
    public Subscription restoreMember(int projectId, List<DeleteMember> members, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("memberlist", members);
        return apiHandler.requestSingleData(api.restoreMember(params), singleDataCallback);
    }

    /**
     * state and remark under query; remark is sent as given, null included.
     */
    public Subscription reviewApply(int projectId, int workflowId, int state, String remark, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("workflowid", workflowId);
        params.put("state", state);
        params.put("remark", remark);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.reviewApply(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under tenderapplication unchanged.
     */
    public Subscription reviewZhaocai(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("tenderapplication", params);
        return apiHandler.requestSingleData(api.reviewZhaocai(wrapper), singleDataCallback);
    }

    /**
     * state and jobtitlepushnoticelogid under query.
     */
    public Subscription runDayEvent(int jobTitlePushNoticeLogId, int state, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("jobtitlepushnoticelogid", jobTitlePushNoticeLogId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.runDayEvent(wrapper), singleDataCallback);
    }

    /**
     * Reuses getGongxuYanshouList with state 100, respuserid 0 and the caller's key.
     */
    public Subscription searchGongxuYanshou(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", 100);
        params.put("respuserid", 0);
        params.put("key", key);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getGongxuYanshouList(wrapper), listDataCallback);
    }

    /**
     * Reuses getQianzhengList with filterkey and filtervalue both 0.
     */
    public Subscription searchQianzheng(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("projectid", projectId);
        params.put("filterkey", 0);
        params.put("filtervalue", 0);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getQianzhengList(wrapper), listDataCallback);
    }

    /**
     * Page size 20 with the caller's key.
     */
    public Subscription searchTask(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 20);
        params.put("key", key);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.searchTask(wrapper), listDataCallback);
    }

    /**
     * Reuses getWuziList with state 100 and respuserid 0.
     */
    public Subscription searchWuzi(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("state", 100);
        params.put("respuserid", 0);
        params.put("key", key);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getWuziList(wrapper), listDataCallback);
    }

    /**
     * Reuses getZhaocaiList with state 100 and respuserid 0.
     */
    public Subscription searchZhaocai(int projectId, int pageIndex, String key, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("state", 100);
        params.put("respuserid", 0);
        params.put("pageindex", pageIndex);
        params.put("pagesize", 10);
        params.put("key", key);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestListData(api.getZhaocaiList(wrapper), listDataCallback);
    }

    /**
     * Same keys and wrapper as getLingxingYonggongDetail, different endpoint.
     */
    public Subscription sendMessageToFenbaoshang(int projectId, int oddEmployId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("oddemployid", oddEmployId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.sendMessageToFenbaoshang(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under oddmachine unchanged.
     */
    public Subscription shenheLingxingJixie(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddmachine", params);
        return apiHandler.requestSingleData(api.shenheLingxingJixie(wrapper), singleDataCallback);
    }

    /**
     * The caller's map goes under oddemploy unchanged.
     */
    public Subscription shenheLingxingYonggong(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("oddemploy", params);
        return apiHandler.requestSingleData(api.shenheLingxingYonggong(wrapper), singleDataCallback);
    }

    /**
     * address and startimg are caller strings, nested under usersign.
     */
    public Subscription todayCheckinNew(int projectId, int taskId, String address, String startImg, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("taskid", taskId);
        params.put("startimg", startImg);
        params.put("address", address);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("usersign", params);
        return apiHandler.requestSingleData(api.todayCheckinNew(wrapper), singleDataCallback);
    }

    /**
     * Same map shape as modifyMember, different endpoint.
     */
    public Subscription updateMemeber(int projectId, MemberParam member, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("member", member);
        return apiHandler.requestSingleData(api.updateMemeber(params), singleDataCallback);
    }

    /**
     * The caller's map goes under task unchanged.
     */
    public Subscription updateQianzhengShenheState(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateQianzhengShenheState(wrapper), singleDataCallback);
    }

    /**
     * The caller's map is sent flat with no wrapper.
     */
    public Subscription updateRiBao(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        return apiHandler.requestSingleData(api.updateRiBao(params), singleDataCallback);
    }

    /**
     * Uses the shared updateTaskInfo endpoint; delayreason is the only field beyond the ids.
     */
    public Subscription updateTaskDelayReason(int taskId, int projectId, String delayReason, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("delayreason", delayReason);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * The generic form; the named update helpers below build their maps and call the same
     * endpoint.
     */
    public Subscription updateTaskInfo(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * The body is identical to updateTaskInfo's.
     */
    public Subscription updateTaskInfoFree(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * level is sent as given through the shared endpoint.
     */
    public Subscription updateTaskLevel(int taskId, int projectId, int level, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("level", level);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * The new respuserid goes through the shared updateTaskInfo endpoint.
     */
    public Subscription updateTaskManager(int taskId, int projectId, int respUserId, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("respuserid", respUserId);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * Dates go under query to its own endpoint, not updateTaskInfo.
     */
    public Subscription updateTaskPlanDate(int taskId, String startDate, String endDate, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("startdate", startDate);
        params.put("enddate", endDate);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("query", params);
        return apiHandler.requestSingleData(api.updateTaskPlanDate(wrapper), singleDataCallback);
    }

    /**
     * state through the shared updateTaskInfo endpoint; forceModifyTaskState uses its own
     * endpoint.
     */
    public Subscription updateTaskState(int taskId, int projectId, int state, SingleDataCallback<T> singleDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("projectid", projectId);
        params.put("state", state);
        HashMap<String, HashMap<String, Object>> wrapper = new HashMap<>();
        wrapper.put("task", params);
        return apiHandler.requestSingleData(api.updateTaskInfo(wrapper), singleDataCallback);
    }

    /**
     * The caller's map is sent flat with no wrapper.
     */
    public Subscription yaoqingChengyuan(HashMap<String, Object> params, SingleDataCallback<T> singleDataCallback) {
        return apiHandler.requestSingleData(api.yaoqingChengyuan(params), singleDataCallback);
    }

    /**
     * Overload that adds respUserIds as a respuserids list; a null list is stored as a null value.
     */
    public Subscription getImportantListByCreator(int projectId, List<Integer> respUserIds, ListDataCallback<T> listDataCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectid", projectId);
        params.put("respuserids", respUserIds);
        return apiHandler.requestResultListData(api.getImportantListByCreator(params), listDataCallback);
    }
}
