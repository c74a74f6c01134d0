package com.dorvolix.rwg.util

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.ImageView
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.ShowPictureActivity
import com.dorvolix.rwg.base.ui.ShowPictureWithPageActivity
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskMini
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.data.YaoqingJixie
import com.dorvolix.rwg.ui.AddTaskActivity
import com.dorvolix.rwg.ui.ApiType
import com.dorvolix.rwg.ui.EditWuziActivity
import com.dorvolix.rwg.ui.HetongJiesuanActivity
import com.dorvolix.rwg.ui.ImportantMatterActivity
import com.dorvolix.rwg.ui.KanbanActivity
import com.dorvolix.rwg.ui.SelectUserActivity
import com.dorvolix.rwg.ui.ShenPiActivity
import com.liulishuo.okdownload.DownloadTask
import org.greenrobot.eventbus.EventBus
import java.io.File

object Utils {

    fun openSelectUser(context: Context,type:ApiType,ids:String?,projectId:Int,jixieUsers:ArrayList<YaoqingJixie>?,title:String,groupName:String,publicGroupName:String,isMultipleChoice:Boolean,needNoChoiceOption:Boolean,allowNotSelectAnyOne:Boolean){
        val intent=Intent(context, SelectUserActivity::class.java)
        intent.putExtra("type",type)
        intent.putExtra("ids",ids)
        intent.putExtra("pid",projectId)
        intent.putExtra("title",title)
        intent.putExtra("groupName",groupName)
        intent.putExtra("publicGroupName",publicGroupName)
        intent.putExtra("isMultipleChoice",isMultipleChoice)
        intent.putExtra("needNoChoiceOption",needNoChoiceOption)
        intent.putExtra("allowNotSelectAnyOne",allowNotSelectAnyOne)
        intent.putParcelableArrayListExtra("jixies",jixieUsers)
        context.startActivity(intent)
    }
    fun runInBackground(context: Context){
        // Runs on a new thread, off the caller's thread. Nothing reports when clearing finishes.
        Thread {
            clearCacheDirs(context)
        }.start()
    }

    fun openUrlByType(context: Context,url:String) {
        // Lowercased so ".PNG" or ".Mp4" still match. Anything that is neither an image nor .mp4
        // goes to the document preview.
        val lowCaseUrl=url.lowercase()
        if(lowCaseUrl.endsWith(".png") || lowCaseUrl.endsWith(".jpg") || lowCaseUrl.endsWith(".jpeg") || lowCaseUrl.endsWith(".gif")){
            showSinglePicture(context, url)
        }else if(lowCaseUrl.endsWith(".mp4")){
            openVideo(context, url)
        }else{
            previewDocument(context, url)
        }
    }
    fun postTaskEvents(task:Task){
        // These two events are always posted, in this order, before the assignee-specific one.
        EventBus.getDefault().post(SystemEvent(13,task))
        EventBus.getDefault().post(SystemEvent(11))
        // oddemployid is checked first, so when both ids are nonzero only event 10 is posted. When
        // both are zero neither is posted.
        if(task.oddemployid!=0){
            EventBus.getDefault().post(SystemEvent(10))
        }else if(task.oddmachineid!=0){
            EventBus.getDefault().post(SystemEvent(14))
        }

    }
    fun openAddTaskWithIds(context: Context,id:Int,jid:Int,jixieId:Int,parentId:Int,startDate:String?,endDate:String?,cid:Int,todoId:Int,projectId:Int,wuziId:Int,hetongId:Int,eventId:Int){
        val i= Intent(context, AddTaskActivity::class.java)
        i.putExtra("did",id)
        i.putExtra("jid",jid)
        i.putExtra("jixieId",jixieId)
        i.putExtra("pid",parentId)
        i.putExtra("startDate",startDate)
        i.putExtra("endDate",endDate)
        i.putExtra("cid",cid)
        i.putExtra("todoId",todoId)
        i.putExtra("projectId",projectId)
        i.putExtra("wuziId",wuziId)
        i.putExtra("hetongId",hetongId)
        i.putExtra("eventId",eventId)
        context.startActivity(i)
    }

    fun openContractSettlement(context: Context){
        val intent=Intent(context,HetongJiesuanActivity::class.java)
        context.startActivity(intent)
    }

    fun openApproval(context: Context){
        val intent=Intent(context,ShenPiActivity::class.java)
        context.startActivity(intent)
    }
    fun deleteFile(path:String?){
        if(!path.isNullOrEmpty()){
            val file=File(path)
            // Only regular files are deleted. Directories and missing paths are skipped, and a
            // failed delete is ignored.
            if(file.isFile && file.exists()){
                file.delete()
            }
        }
    }

    fun openUrl(context: Context,url:String){
        previewDocument(context, url)
    }

    fun openImportantMatter(context: Context){
        context.startActivity(Intent(context,ImportantMatterActivity::class.java))
    }

    fun showPicture(context: Context,image:String?){
        // A null or empty path opens nothing.
        if(!image.isNullOrEmpty()){
            val images= arrayListOf(image)
            val intent = Intent(context, ShowPictureActivity::class.java)
            intent.putStringArrayListExtra("images", images)
            context.startActivity(intent)
        }
    }
    fun isUserInvolved(task:Task):Boolean{
        // With no assignees in either field the task counts as involved, so this returns true.
        // When both are filled, assilist decides and assiuserids is never checked.
        if(task.assiuserids.isNullOrEmpty() && task.assilist.isNullOrEmpty()){
            return true
        }
        if(!task.assilist.isNullOrEmpty()){
            return task.assilist!!.any {
                it.userid==task.respuserid
            }
        }
        if(!task.assiuserids.isNullOrEmpty()){
            // A throwaway User carrying only respuserid, so isUserAssigned can match it against
            // assiuserids.
            val user= User()
            user.userid=task.respuserid
            return isUserAssigned(user, task)
        }
        return false
    }
    fun openDocument(context: Context,url:String){
        val lowCaseUrl=url.lowercase()
        // Any url not ending in .pdf, in any case, is shown as a picture.
        if(lowCaseUrl.endsWith(".pdf")){
            openUrl(context, url)
        }else{
            showSinglePicture(context, url)
        }
    }
    fun openAddTaskMini(context: Context,projectId:Int,taskMini:TaskMini){
        val intent=Intent(context,AddTaskActivity::class.java)
        intent.putExtra("projectId",projectId)
        intent.putExtra("taskMini",taskMini)
        context.startActivity(intent)
    }

    /**
     * Any text that is not a valid Int gives -1: "12" gives 12, "abc", "" and "99999999999"
     * (overflow) give -1. A literal "-1" gives the same result.
     */
    fun parseIntOrDefault(text:String):Int{
        return try {
            text.toInt()
        }catch (e:Exception){
            -1
        }
    }
    fun showPictureList(context: Context,images:List<String>,position:Int){
        // An empty list opens nothing.
        if(images.isNotEmpty()){
            val intent = Intent(context, ShowPictureWithPageActivity::class.java)
            // The cast needs images to be an ArrayList at runtime; other List types throw
            // ClassCastException here.
            intent.putExtra("images",images as ArrayList)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
    fun downloadToDocuments(context: Context,url:String){
        // The file name is the text after the last '/': "a/b/report.pdf" gives "report.pdf". With
        // no '/', lastIndexOf gives -1, so the whole url becomes the name. Any query string stays
        // in the name.
        val filename=url.substring(url.lastIndexOf("/")+1)
        val path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+File.separator+filename
        val file=File(path)
        val builder=DownloadTask.Builder(url,file).j(false).c(true).d(1)
        val task=builder.build()
        task.r(DownloadToastCallback(context,filename))
    }

    fun showImage(path:String?,player:AudioPlayer,view:ImageView){
        player.play(path, view)
    }

    fun openEditWuzi(context: Context,projectId:Int,wuziId:Int,todoId:Int,eventId:Int){
        val intent=Intent(context, EditWuziActivity::class.java)
        intent.putExtra("pid",projectId)
        intent.putExtra("wid",wuziId)
        intent.putExtra("todoId",todoId)
        intent.putExtra("eventId",eventId)
        context.startActivity(intent)
    }
    /**
     *打开看板
     */
    fun openKanban(context: Context,projectId:Int,name:String?){
        val intent=Intent(context,KanbanActivity::class.java)
        intent.putExtra("name",name)
        intent.putExtra("pid",projectId)
        context.startActivity(intent)
    }
}
