package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class Task : Parcelable{

    /**
     * No-argument constructor that leaves every field at its declared default; the Parcel
     * constructor delegates here first so that all fields are initialised before the parcel values
     * overwrite them.
     */
    constructor()
    /**
     * Rebuilds a task by reading values in exactly the order writeToParcel writes them, because a
     * Parcel holds no field names. Adding, removing or reordering one read without the matching
     * write shifts every later read, for example turning a string slot into an int read.
     * parenttask, respuser and assilist are not part of the parcel, so a task rebuilt here has
     * them as null.
     */
    constructor(parcel: Parcel) : this() {
        taskid = parcel.readInt()
        projectid = parcel.readInt()
        oddemployid = parcel.readInt()
        oddmachineid = parcel.readInt()
        // readString returns null when null was written, so a title that was null before parceling
        // comes back as null, not as the empty default.
        title = parcel.readString()
        type = parcel.readInt()
        userid = parcel.readInt()
        avatar = parcel.readString()
        nickname = parcel.readString()
        createdate = parcel.readString()
        startdate = parcel.readString()
        enddate = parcel.readString()
        level = parcel.readInt()
        parentid = parcel.readInt()
        desc = parcel.readString()
        state = parcel.readInt()
        remark = parcel.readString()
        realstartdate = parcel.readString()
        realenddate = parcel.readString()
        lastenddate = parcel.readString()
        worktimetype = parcel.readInt()
        finishpercent = parcel.readInt()
        gongzhangpercent = parcel.readInt()
        linetype = parcel.readInt()
        respuserid = parcel.readInt()
        planworkercount = parcel.readInt()
        ancestraltaskids = parcel.readString()
        haschildren = parcel.readInt()
        commentcount = parcel.readInt()
        filescount = parcel.readInt()
        iscurrentmaster = parcel.readInt()
        delayreason = parcel.readString()
        correntplan = parcel.readString()
        pretasks = parcel.readString()
        suftasks = parcel.readString()
        oldid = parcel.readString()
        oldrel = parcel.readString()
        oldoutline = parcel.readString()
        resuseravatar = parcel.readString()
        resusername = parcel.readString()
        visatype = parcel.readInt()
        visachildtype = parcel.readInt()
        visaischange = parcel.readInt()
        visafinishcount = parcel.readString()
        visapreparationtype = parcel.readInt()
        visatxt = parcel.readString()
        visaimgs = parcel.readString()
        visasendname = parcel.readString()
        visasenddate = parcel.readString()
        visareceivename = parcel.readString()
        visareceivedate = parcel.readString()
        isapplytovisa = parcel.readInt()
        // Both money values travel as doubles, and a write paired with a read of a different width
        // would misalign everything after it.
        applymoney = parcel.readDouble()
        confirmmoney = parcel.readDouble()
        visaofflinestate = parcel.readString()
        rejectinfo = parcel.readString()
        endinfo = parcel.readString()
        lastcommentcontent = parcel.readString()
        isaddshigongcuoshi = parcel.readInt()
        isimpactguanjiangongqi = parcel.readInt()
        isimpactchildtasks = parcel.readInt()
        shigongcuoshitxt = parcel.readString()
        guanjiangongqidays = parcel.readInt()
        impactchildtaskdays = parcel.readInt()
        flowname = parcel.readString()
        delydays = parcel.readInt()
        ishasdely = parcel.readInt()
        // Booleans are stored as one byte, and any nonzero byte reads as true, so issignin = true
        // is written as 1 and read back as 1 != 0, giving true.
        issignin = parcel.readByte() != 0.toByte()
        issigncheck = parcel.readByte() != 0.toByte()
        assiuserids = parcel.readString()
        // Each nested list is rebuilt through the same CREATOR, so child tasks, and their own
        // children, are read by this constructor recursively. A list that was null when written is
        // read back as null rather than as an empty list.
        childlist = parcel.createTypedArrayList(CREATOR)
        tasklist = parcel.createTypedArrayList(CREATOR)
        brothertasklist = parcel.createTypedArrayList(CREATOR)
        isrotationtask = parcel.readInt()
        rotationenddate = parcel.readString()
        gongrensigndate = parcel.readString()
        isdelay = parcel.readInt()
        planpercent = parcel.readInt()
        projectname = parcel.readString()
        iscompanyproject = parcel.readInt()
        dailyreportproblemid = parcel.readInt()
        workflowdeallogid = parcel.readInt()
        action = parcel.readInt()
        count = parcel.readInt()
        // isSelect is the last value in the parcel and must stay last on both sides unless both
        // methods change together.
        isSelect = parcel.readByte() != 0.toByte()
    }

    /**
     * Numeric fields default to 0 and string fields to "", so a task built with the no-argument
     * constructor never has null strings until one is set or read as null from a parcel.
     */
    var taskid : Int = 0
    var projectid : Int = 0
    var oddemployid : Int = 0
    var oddmachineid : Int = 0
    var title : String? = ""
    var type : Int = 0
    var userid : Int = 0
    var avatar : String? = ""
    var nickname : String? = ""
    var createdate : String? = ""
    var startdate : String? = ""
    var enddate : String? = ""
    var level : Int = 0
    var parentid : Int = 0
    var desc : String? = ""
    var state : Int = 0
    var remark : String? = ""
    var realstartdate : String? = ""
    var realenddate : String? = ""
    var lastenddate : String? = ""
    var worktimetype : Int = 0
    var finishpercent : Int = 0
    var gongzhangpercent : Int = 0
    var linetype : Int = 0
    /**
     * Held only in memory: writeToParcel does not write this field.
     */
    var parenttask: SimpleTask? = null       //父任务
    var resuseravatar: String? = ""          //任务负责人头像
    var resusername: String? = ""            //任务负责人名称
    /**
     * Held only in memory, like parenttask; the parcel carries only respuserid, resusername and
     * resuseravatar.
     */
    var respuser: TaskUser? = null            //任务负责人
    var respuserid: Int = 0                   //任务负责人用户编号
    var planworkercount: Int = 0             //计划工人数
    var ancestraltaskids: String? = "" //祖先任务ID集合
    var haschildren: Int = 0                 //是否有子任务
    var commentcount: Int = 0//评论数目
    var filescount: Int = 0//任务文件数目
    var iscurrentmaster: Int = 0//是否是师傅对应的任务
    /**
     * Not parceled. The ids in assiuserids are parceled, but the TaskUser list itself is not.
     */
    var assilist: List<TaskUser>? = null// 任务可执行人列表
    var delayreason: String? = ""            //延误原因
    var correntplan: String? = ""            //整改措施
    var pretasks: String? = ""       //前置任务
    var suftasks: String? = "" //后续任务
    var oldid: String? = ""
    var oldrel: String? = ""
    var oldoutline: String? = ""
    var visatype: Int = 0             //签证类型
    var visachildtype: Int = 0        //签证子类型
    var visaischange: Int = 0         //是否是变项
    var visafinishcount: String? = ""       //签证完成量
    var visapreparationtype: Int = 0  //签证准备工作
    var visatxt: String? = ""               //文字说明
    var visaimgs: String? = ""              //签证图片
    var visasendname: String? = ""          //提交人
    var visasenddate: String? = ""          //提交时间
    var visareceivename: String? = ""       //签证接收人
    var visareceivedate: String? = ""       //接收时间
    var isapplytovisa: Int = 0         //是否申请签证
    var applymoney: Double = 0.0          //预估合计
    var confirmmoney: Double = 0.0        //建设确定合计
    var visaofflinestate: String? = ""      //签证离线标志
    var rejectinfo: String? = ""            //反馈信息
    var endinfo: String? = ""          //完成情况
    var lastcommentcontent: String? = "" //最后一条备注
    var isaddshigongcuoshi: Int = 0    //是否增加施工措施费
    var isimpactguanjiangongqi: Int = 0//是否影响管井工期
    var isimpactchildtasks: Int = 0    //是否影响子任务
    var shigongcuoshitxt: String? = ""      //施工措施文字说明
    var guanjiangongqidays: Int = 0    //管井工期天数
    var impactchildtaskdays: Int = 0   //影响子任务天数
    var flowname: String? = ""        //流程名称
    /**
     * Type is inferred as Int from the literal 0, the same as the explicitly typed flags above.
     */
    var delydays       = 0       //任务延误天数
    var ishasdely      = 0       //是否已经延误
    /**
     * The only sign-in flags kept as Boolean, which is why they use writeByte and readByte rather
     * than writeInt.
     */
    var issignin       = false                //是否签收
    var issigncheck    = false                //是否校验过签收
    var assiuserids: String? = ""//任务可执行人编号
    var childlist       : List<Task>? = null     //子节点任务列表
    /**
     * Parceled in the same position pattern as childlist and brothertasklist, between them, so the
     * three list reads must stay in this order.
     */
    var tasklist        : List<Task>? = null
    var brothertasklist : List<Task>? = null   //兄弟节点任务列表
    var isrotationtask: Int = 0       //是否轮转任务
    var rotationenddate: String? = "" //轮转任务结束时间
    var gongrensigndate: String? = "" //工人签字时间
    var isdelay: Int = 0              //是否被延迟
    var planpercent: Int = 0          //计划完成百分比
    var projectname: String? = ""     //对应的项目名称
    var iscompanyproject: Int = 0     //是否公司项目
    var dailyreportproblemid = 0//日志问题编号
    var workflowdeallogid = 0 //审批日志编号
    var action = 0//操作
    var count = 0//数目计数
    /**
     * Parceled like the other fields, so a selection made on one screen survives being passed to
     * another through an Intent or Bundle.
     */
    var isSelect: Boolean = false


    /**
     * Writes each parceled field in a fixed order that the Parcel constructor mirrors one for one.
     * flags is not consulted, so the output is the same for every call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskid)
        parcel.writeInt(projectid)
        parcel.writeInt(oddemployid)
        parcel.writeInt(oddmachineid)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(userid)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeString(createdate)
        parcel.writeString(startdate)
        parcel.writeString(enddate)
        parcel.writeInt(level)
        parcel.writeInt(parentid)
        parcel.writeString(desc)
        parcel.writeInt(state)
        parcel.writeString(remark)
        parcel.writeString(realstartdate)
        parcel.writeString(realenddate)
        parcel.writeString(lastenddate)
        parcel.writeInt(worktimetype)
        parcel.writeInt(finishpercent)
        parcel.writeInt(gongzhangpercent)
        parcel.writeInt(linetype)
        parcel.writeInt(respuserid)
        parcel.writeInt(planworkercount)
        parcel.writeString(ancestraltaskids)
        parcel.writeInt(haschildren)
        parcel.writeInt(commentcount)
        parcel.writeInt(filescount)
        parcel.writeInt(iscurrentmaster)
        parcel.writeString(delayreason)
        parcel.writeString(correntplan)
        parcel.writeString(pretasks)
        parcel.writeString(suftasks)
        parcel.writeString(oldid)
        parcel.writeString(oldrel)
        parcel.writeString(oldoutline)
        parcel.writeString(resuseravatar)
        parcel.writeString(resusername)
        parcel.writeInt(visatype)
        parcel.writeInt(visachildtype)
        parcel.writeInt(visaischange)
        parcel.writeString(visafinishcount)
        parcel.writeInt(visapreparationtype)
        parcel.writeString(visatxt)
        parcel.writeString(visaimgs)
        parcel.writeString(visasendname)
        parcel.writeString(visasenddate)
        parcel.writeString(visareceivename)
        parcel.writeString(visareceivedate)
        parcel.writeInt(isapplytovisa)
        parcel.writeDouble(applymoney)
        parcel.writeDouble(confirmmoney)
        parcel.writeString(visaofflinestate)
        parcel.writeString(rejectinfo)
        parcel.writeString(endinfo)
        parcel.writeString(lastcommentcontent)
        parcel.writeInt(isaddshigongcuoshi)
        parcel.writeInt(isimpactguanjiangongqi)
        parcel.writeInt(isimpactchildtasks)
        parcel.writeString(shigongcuoshitxt)
        parcel.writeInt(guanjiangongqidays)
        parcel.writeInt(impactchildtaskdays)
        parcel.writeString(flowname)
        parcel.writeInt(delydays)
        parcel.writeInt(ishasdely)
        // Writes 1 for true and 0 for false, matching the readByte != 0 test on the read side.
        parcel.writeByte(if (issignin) 1 else 0)
        parcel.writeByte(if (issigncheck) 1 else 0)
        parcel.writeString(assiuserids)
        // writeTypedList calls writeToParcel on every element, so the whole subtree under this
        // task is written recursively. The lists must form a tree: a task that reached itself
        // through these lists would recurse without end.
        parcel.writeTypedList(childlist)
        parcel.writeTypedList(tasklist)
        parcel.writeTypedList(brothertasklist)
        parcel.writeInt(isrotationtask)
        parcel.writeString(rotationenddate)
        parcel.writeString(gongrensigndate)
        parcel.writeInt(isdelay)
        parcel.writeInt(planpercent)
        parcel.writeString(projectname)
        parcel.writeInt(iscompanyproject)
        parcel.writeInt(dailyreportproblemid)
        parcel.writeInt(workflowdeallogid)
        parcel.writeInt(action)
        parcel.writeInt(count)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    /**
     * Returns 0 because no parceled field is a file descriptor.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static Task.CREATOR field that Android looks
     * up when unparceling. The constructor also passes it to createTypedArrayList to build nested
     * tasks.
     */
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // Every task read from a parcel, including nested ones, goes through the Parcel
            // constructor above.
            return Task(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls; the framework fills the slots
         * afterwards.
         */
        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }



}
