/*
 * Builds a new task from a form and submits it. init wires every click handler, reads origin ids
 * and preset dates from the intent, and fills in defaults. It then overlays either a passed
 * TaskMini or a draft cached per user and project. Manager and executor picks come back later as
 * SystemEvent type 30, through the EventBus subscription that onCreate registers before init and
 * onDestroy removes. Save validates the form, sends a parameter map to ApiManager.addTask and, on
 * success, posts follow-up events, deletes the draft and finishes. Leaving goes through
 * BackPressDialogHelper, which either keeps the form as a DBTask draft or discards it.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TaskAdapter2
import app.binding.ActivityAddTaskBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.DBTask
import com.nortetec.redhat.data.DBUser
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskMini
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class AddTaskActivity : BaseActivity() {
    private lateinit var binding: ActivityAddTaskBinding
    /**
     * Points at this activity and is assigned in onCreate before init runs. The avatar rows
     * inflated in init and onEvent read it, so it must be set first.
     */
    private lateinit var context: AddTaskActivity
    private var user: User? = null
    /**
     * Comes from the "projectId" extra and defaults to 0. It keys the draft cache and the
     * front-task query; on save it is replaced by localProjectId whenever cid > 0.
     */
    private var projectId = 0
    private var jixieList: ArrayList<YaoqingJixie>? = null
    var did = 0
    var jid = 0
    var jixieId = 0
    var wuziId = 0
    var todoId = 0
    /**
     * Set to 0, 1 or 2 by textC1..textC3, or restored from a draft. On save, 1 forces oddemployid
     * to -1 and 2 forces oddmachineid to -1.
     */
    private var category = 0
    private var pid = 0
    var cid = 0
    private var localProjectId = 0
    var hetongId = 0
    var eventId = 0
    /**
     * Holds 0..3 from the four level buttons. It changes only through updateLevel, and init starts
     * it at 1.
     */
    private var taskLevel = 0
    private var taskState = 0 //状态
    /**
     * 0 means no manager is chosen, and save refuses to run. It is filled from TaskMini, from a
     * draft or from a type 30 event.
     */
    private var taskManagerUserId = 0 //任务负责人ID
    private var taskManagerUserAvatar: String? = ""
    private var userType = 0 //人员类型 0：负责人 1：执行者

    private var relateTaskType = 1 //关联任务类型 1：前置任务

    private var taskMini: TaskMini? = null

    //仅用于提交到服务器，关联操作时直接提交不做其它处理
    private var submitRelateTaskList: MutableList<Task> = arrayListOf()
    /**
     * Both plan dates are kept as yyyy.MM.dd for display and turned into dashes only when the
     * request is built. They are nullable because the intent extras may be absent.
     */
    private var planStartDate: String? = ""
    private var planEndDate: String? = ""

    //记录提交数据的用户列表
    private val selectUserList: MutableList<User> = arrayListOf()

    //已选执行者的ID，以逗号分隔
    private var zhiXingZheIds: String = ""
    /**
     * Shows relateTaskList inside the taskList overlay. Tapping a row copies the task into
     * submitRelateTaskList if its taskid is not there yet.
     */
    lateinit var  relateTaskAdapter: TaskAdapter2
    /**
     * Candidate front tasks are fetched from the server once. Later opens reuse the list because a
     * non-empty list skips the request.
     */
    val relateTaskList: MutableList<Task> = arrayListOf()
    private var relateSubscription: Subscription? = null

    private lateinit var helper: BackPressDialogHelper
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addRelateTaskView(task: Task) {
        val inflater = LayoutInflater.from(this)
        val itemView = inflater.inflate(R.layout.item_task_modify, null)
        val name: TextView = itemView.findViewById(R.id.task_name)
        val delete: View = itemView.findViewById(R.id.task_delete)
        name.text = "#" + task.taskid + " " + task.title
        delete.setOnClickListener {
            submitRelateTaskList.remove(task)
            binding.preTaskPanel.removeView(itemView)
        }
        binding.preTaskPanel.addView(itemView)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "InflateParams")
    private fun init() {
        binding.titleBar.setOnBackClickedListener { hideKeyboard();helper.showOrRestore() }
        binding.planSetView.setOnClickListener {

        }
        // Tapping the backdrop of the level overlay or the front-task overlay just hides it.
        binding.levelView.setOnClickListener {
            binding.levelView.visibility = View.GONE
        }
        binding.taskList.setOnClickListener {
            binding.taskList.visibility = View.GONE
        }
        //编辑计划时间
        binding.planTimeModify.setOnClickListener {
            // Preloads the two labels with the current plan dates, so pressing Ok without picking
            // anything keeps them.
            hideKeyboard()
            binding.planSetView.visibility = View.VISIBLE
            binding.planStart.text = planStartDate
            binding.planEnd.text = planEndDate
        }
        binding.planStartView.setOnClickListener { showSelectDateView(0) }
        binding.planEndView.setOnClickListener { showSelectDateView(1) }
        binding.planCancel.setOnClickListener { binding.planSetView.visibility = View.GONE }
        // Validates the two picked labels. Only if both are set and ordered are they copied into
        // planStartDate and planEndDate. Cancel leaves the stored dates untouched.
        binding.planOk.setOnClickListener {
            val start = binding.planStart.text.toString()
            val end = binding.planEnd.text.toString()
            if (start.isEmpty()){
                showToast("请选择计划开始时间")
                return@setOnClickListener
            }
            if (end.isEmpty()){
                showToast("请选择计划结束时间")
                return@setOnClickListener
            }
            // Removing the dots turns zero-padded yyyy.MM.dd into an eight-digit yyyyMMdd number.
            // Fixed-width fields make numeric order match calendar order.
            val startSN = start.replace(".", "").toInt()
            val endSN = end.replace(".", "").toInt()
            if (startSN > endSN) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }
            binding.planSetView.visibility = View.GONE
            planStartDate = start
            planEndDate = end
            binding.planTime.text = "$planStartDate - $planEndDate"
        }
        //编辑优先级
        binding.levelPanel.setOnClickListener {
            hideKeyboard()
            binding.levelView.visibility = View.VISIBLE
        }
        // level1..level4 map to levels 0..3.
        binding.level1.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(0)
        }
        binding.level2.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(1)
        }
        binding.level3.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(2)
        }
        binding.level4.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(3)
        }
        //设置负责人
        binding.managerPanel.setOnClickListener {
            hideKeyboard()
            // userType tells onEvent which role the pending picker result belongs to, so it must
            // be set before the picker opens.
            userType = 0
            getSelectUserList("选择责任人")
        }
        //设置执行者
        binding.userPanel.setOnClickListener {
            hideKeyboard()
            userType = 1
            getSelectUserList("选择执行者")
        }
        //添加前置任务
        binding.addPreTask.setOnClickListener {
            relateTaskType = 1
            hideKeyboard()
            // If data comes back null, the list is cleared and the overlay stays hidden.
            if (relateTaskList.isNotEmpty()) {
                binding.taskList.visibility = View.VISIBLE
            } else {
                ApiManager.getInstance().getCanFrontTask(projectId,object :
                    ListDataCallback<Task>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: List<Task>?) {
                        hideLoading()
                        relateTaskList.clear()
                        if (data != null) {
                            binding.taskList.visibility = View.VISIBLE
                            relateTaskList.addAll(data)
                            relateTaskAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailed(errorInfo: String?) {
                        hideLoading()
                        showToast(errorInfo)
                    }
                })
            }
        }
        //取消任务
        binding.cancel.setOnClickListener {
            hideKeyboard()
            helper.showOrRestore()
        }
        //保存被提交数据
        binding.save.setOnClickListener {
            // Checks run in this order: title, start date, end date, manager. The first failure
            // shows a toast and returns before any request is sent.
            val title = binding.editName.text.toString().trim()
            if (title.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }
            if (planStartDate.isNullOrEmpty()) {
                showToast("请选择计划开始结束时间")
                return@setOnClickListener
            }
            if (planEndDate.isNullOrEmpty()) {
                showToast("请选择计划开始结束时间")
                return@setOnClickListener
            }
            if (taskManagerUserId == 0) {
                showToast("请选择责任人")
                return@setOnClickListener
            }

            hideKeyboard()
            val params: HashMap<String, Any> = HashMap()
            params["title"] = title
            // A task raised with a cid is filed under the project stored in preferences instead of
            // the intent's project.
            val submitProjectId: Int = if (cid > 0) {
                localProjectId
            } else {
                projectId
            }
            params["projectid"] = submitProjectId
            //参数提交为后台时间格式
            params["startdate"] = planStartDate!!.replace(".", "-")
            params["enddate"] = planEndDate!!.replace(".", "-")
            params["level"] = taskLevel
            params["state"] = taskState
            params["respuserid"] = taskManagerUserId
            params["desc"] = binding.editDesc.text.toString().trim()

            //执行者
            if (selectUserList.isNotEmpty()) {
                // Executor ids come from selectUserList, not from the zhiXingZheIds string. The
                // key is omitted when no executor is chosen.
                val assiUserIds = arrayListOf<Int>()
                for (user in selectUserList) {
                    assiUserIds.add(user.userid)
                }
                params["addassilist"] = assiUserIds
            }
            //前置任务
            if (submitRelateTaskList.isNotEmpty()) {
                // Sends only the taskid of each chosen front task.
                val preTaskIds = arrayListOf<Int>()
                for (task in submitRelateTaskList) {
                    preTaskIds.add(task.taskid)
                }
                params["pretasklist"] = preTaskIds
            }
            // Each origin id above 0 adds its own key, so several keys can be sent together.
            if (did > 0) {
                //日志
                params["taskreportpendingcontentid"] = did
            }
            //零星用工
            if (jid > 0) {
                params["oddemployid"] = jid
            }
            //零星机械
            if (jixieId > 0) {
                params["oddmachineid"] = jixieId
            }
            //基于父任务的子任务添加
            if (pid > 0) {
                params["parentid"] = pid
            }
            //云盘
            if (cid > 0) {
                params["clouddiskid"] = cid
            }
            //物资提出的任务
            if (wuziId > 0) {
                params["materialid"] = wuziId
            }
            if (hetongId > 0) {
                params["contractsettlementid"] = hetongId
            }
            //任务类型处理
            if (category == 1) { //零星用工
                // This runs after the jid and jixieId keys, so category 1 or 2 overwrites
                // oddemployid or oddmachineid with -1 even when a real id was set.
                params["oddemployid"] = -1
            } else if (category == 2) { //零星机械
                params["oddmachineid"] = -1
            }
            //计划施工人数
            val preCount = binding.planPeopleCount.text.toString().trim()
            if (preCount.isNotEmpty()) {
                // Text that does not parse, or a count of 0, leaves workercount out. For example
                // "abc" becomes 0 and is skipped, while "4" is sent as 4.
                val count = preCount.toIntOrNull() ?: 0
                if (count > 0) params["workercount"] = count
            }
            // The request runs on ApiManager's callback. The form stays open on failure, with the
            // error shown as a toast.
            ApiManager.getInstance().addTask(params, object : SingleDataCallback<Task?>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: Task?) {
                    hideLoading()
                    showToast("创建成功")
                    if (jid > 0) { //用工创建任务
                        EventBus.getDefault().post(SystemEvent(10))
                    } else if (jixieId > 0) { // 机械创建任务
                        EventBus.getDefault().post(SystemEvent(14))
                    } else if (did > 0) { //日志 提交
                        EventBus.getDefault().post(SystemEvent(18))
                    } else if (cid > 0) { //云盘提出
                        EventBus.getDefault().post(SystemEvent(28))
                    } else if (wuziId > 0) { //物资
                        EventBus.getDefault().post(SystemEvent(36, data))
                    } else if (hetongId > 0) { //合同结算
                        EventBus.getDefault().post(SystemEvent(39, data))
                    }
                    if (todoId > 0) { //待办事项
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    if (eventId > 0) { //事件创建任务
                        EventBus.getDefault().post(SystemEvent(42, eventId))
                    }
                    EventBus.getDefault().post(SystemEvent(13))
                    // The draft is deleted before finishing, so the next open for this user and
                    // project starts clean.
                    deleteCache()
                    finish()
                }

                override fun onFailed(errorInfo: String?) {
                    hideLoading()
                    showToast(errorInfo)
                }
            })
        }
        //任务类型选择
        binding.taskCategoryPanel.setOnClickListener {
            // Opens the category overlay; tapping its backdrop closes it.
            hideKeyboard()
            binding.categoryView.visibility = View.VISIBLE
        }
        binding.categoryView.setOnClickListener { binding.categoryView.visibility = View.GONE }
        // Picking the current category again changes nothing. Switching to another category clears
        // the executors, because whether executor picking is multiple depends on category.
        binding.textC1.setOnClickListener { v: View? ->
            binding.categoryView.visibility = View.GONE
            if (category != 0) {
                category = 0
                binding.taskCategoryName.text = (v as TextView).text
                clearSelectZhixingzhe()
            }
        }
        binding.textC2.setOnClickListener { v: View? ->
            binding.categoryView.visibility = View.GONE
            if (category != 1) {
                category = 1
                binding.taskCategoryName.text = (v as TextView).text
                clearSelectZhixingzhe()
            }
        }
        binding.textC3.setOnClickListener { v: View? ->
            binding.categoryView.visibility = View.GONE
            if (category != 2) {
                category = 2
                binding.taskCategoryName.text = (v as TextView).text
                clearSelectZhixingzhe()
            }
        }

        // These extras are read after the listeners are wired. The handlers use them only on later
        // clicks, so they see these values.
        did = intent.getIntExtra("did",0) //记录参数如果大于0说明是日志提交
        jid = intent.getIntExtra("jid",0) //记录参数如果大于0说明是用工费用提交
        pid = intent.getIntExtra("pid",0)
        cid = intent.getIntExtra("cid",0)
        todoId = intent.getIntExtra("todoId",0) //记录参数如果大于0说明是由待办事项发起传递
        wuziId = intent.getIntExtra("wuziId",0) //记录参数如果大于0说明是物资发起
        hetongId = intent.getIntExtra("hetongId",0) //合同结算
        jixieId = intent.getIntExtra("jixieId",0) //记录参数如果大于0说明是机械申请提交
        jixieList = intent.getParcelableArrayListExtra("jixies")
        // Preset dates arrive in whatever form AppUtils.formatDateTime accepts and are reformatted
        // to yyyy.MM.dd below.
        planStartDate = intent.getStringExtra("startDate")
        planEndDate = intent.getStringExtra("endDate")
        projectId = intent.getIntExtra("projectId",0)
        eventId = intent.getIntExtra("eventId",0)
        taskMini = intent.getParcelableExtra("taskMini")

        // If no user is stored, the draft is keyed by user id 0.
        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        // onKeep copies the title, description, category, plan dates, level, worker count, manager
        // and executors into a DBTask. Its key comes from makePrimaryKey of user id and projectId.
        // Chosen front tasks are not part of the draft.
        helper = BackPressDialogHelper(this, object : BackPressDialogHelper.DialogActionListener {
            override fun onKeep() {
                val p = projectId
                val userId = user?.userid?:0
                val task = DBTask()
                task.userId = userId
                task.projectId = p
                task.desc = binding.editDesc.text.toString().trim()
                task.title = binding.editName.text.toString().trim()
                task.type = category
                task.startDate = planStartDate
                task.endDate = planEndDate
                task.level = taskLevel
                val preCount = binding.planPeopleCount.text.toString().trim()
                if (preCount.isNotEmpty()) {
                    task.workCount = Utils.parseIntOrDefault(preCount)
                }
                if (taskManagerUserId > 0) {
                    val dbUser = DBUser()
                    dbUser.userId = taskManagerUserId
                    dbUser.avatar = taskManagerUserAvatar
                    dbUser.name = binding.managerName.text.toString()
                    task.zeRenRen = dbUser
                }
                if (selectUserList.isNotEmpty()) {
                    for (user in selectUserList) {
                        val dbUser = DBUser()
                        dbUser.name = user.nickname
                        dbUser.userId = user.userid
                        dbUser.avatar = user.avatar
                        task.zhiXingZhe.add(dbUser)
                    }
                }
                task.dbId = DBTask.makePrimaryKey(userId,p)
                DatabaseHelper.getInstance().saveTask(task)
                finish()
            }

            // Discard deletes the cached draft before closing.
            override fun onDiscard() {
                deleteCache()
                finish()
            }

            // A back press while the dialog is involved goes to showOrRestore again.
            override fun onBackPressed() {
                helper.showOrRestore()
            }
        })

        //默认优先级
        updateLevel(1)
        // A worker count of 1 is the default; TaskMini or a draft may overwrite it below.
        binding.planPeopleCount.setText("1") //默认 1
        // Preset dates from the intent are reformatted. Otherwise the plan runs from today to two
        // days later.
        if (!planStartDate.isNullOrEmpty()) {
            planStartDate = AppUtils.formatDateTime(planStartDate, "yyyy.MM.dd")
            planEndDate = AppUtils.formatDateTime(planEndDate, "yyyy.MM.dd")
            binding.planTime.text = "$planStartDate - $planEndDate"
        } else {
            //默认计划时间：开始点：今天，结束点：两天后
            val calendar = Calendar.getInstance()
            // Calendar.add rolls over month and year ends, so day 30 of a 30-day month gives day 2
            // of the next month.
            calendar.add(Calendar.DAY_OF_YEAR,2)
            val end = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.time)
            val start: String = AppUtils.formatNow("yyyy.MM.dd")
            planEndDate = end
            planStartDate = start
            binding.planTime.text = "$planStartDate - $planEndDate"
        }

        // The category picker appears only when the task does not come from jid or jixieId.
        if (jid == 0 && jixieId == 0) {
            binding.taskCategoryView.visibility = View.VISIBLE
        }

        user?.iscompanyproject
        // With textC2 and textC3 hidden, only category 0 can be picked. A restored draft can still
        // bring back 1 or 2.
        binding.textC2.visibility = View.GONE
        binding.textC3.visibility = View.GONE
        // A TaskMini overrides the dates, name, worker count and manager. Its dates use dashes and
        // are converted to dots, and each date is replaced only when present.
        taskMini?.let {
            binding.editName.setText(it.name)
            var start = it.startdate
            if (!start.isNullOrEmpty()) {
                start = start.replace("-", ".")
                planStartDate = start
            }
            var end = it.enddate
            if (!end.isNullOrEmpty()) {
                end = end.replace("-",".")
                planEndDate = end
            }
            if (!planStartDate.isNullOrEmpty()) binding.planTime.text = "$planStartDate - $planEndDate"
            if (it.plan_workers > 0) binding.planPeopleCount.setText(it.plan_workers.toString())
            if (it.respuserid > 0) {
                taskManagerUserId = it.respuserid
                binding.managerName.text = it.respusername
                binding.managerAvatar.visibility = View.VISIBLE
                Utils.loadAvatar(this,binding.managerAvatar, it.respavatar)
            }
        }

        // The overlay closes on every tap. A task whose taskid is already chosen is not added
        // twice.
        relateTaskAdapter = TaskAdapter2(this, relateTaskList)
        relateTaskAdapter.setOnItemClickedListener { task: Task ->
            binding.taskList.visibility = View.GONE
            var hasSelect = false
            for (i in submitRelateTaskList.indices) {
                val selected = submitRelateTaskList[i]
                if (task.taskid == selected.taskid) {
                    hasSelect = true
                    break
                }
            }
            if (!hasSelect) {
                submitRelateTaskList.add(task)
                addRelateTaskView(task)
            }
        }
        binding.relateTaskRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.relateTaskRecyclerView.adapter = relateTaskAdapter



        //数据的初始化动作

        if (taskMini == null) {
            // The draft is looked up with the same user id and projectId key used by onKeep and
            // deleteCache. When pid is nonzero, the draft's dates are ignored and the preset or
            // default dates stay.
            val databaseHelper = DatabaseHelper.getInstance()
            val dbTask = databaseHelper.getTask(user?.userid ?: 0, projectId)
            dbTask?.let {
                binding.editName.setText(dbTask.title)
                category = dbTask.type
                // Any type other than 0 or 1 shows the machine-task label.
                binding.taskCategoryName.text = if (category == 0) {
                    "临时任务"
                } else if (category == 1) {
                    "零星用工任务"
                } else {
                    "零星机械任务"
                }
                if (pid == 0) {
                    planStartDate = dbTask.startDate
                    planEndDate = dbTask.endDate
                    if (!planStartDate.isNullOrEmpty()) binding.planTime.text = "$planStartDate - $planEndDate"
                }
                updateLevel(dbTask.level)
                dbTask.zeRenRen?.let {
                    taskManagerUserId = it.userId
                    taskManagerUserAvatar = it.avatar
                    binding.managerAvatar.visibility = View.VISIBLE
                    binding.managerName.text = it.name
                    Utils.loadAvatar(this,binding.managerAvatar,it.avatar)
                }
                if (dbTask.zhiXingZhe.isNotEmpty()) {
                    val sb = StringBuilder()
                    val temp = arrayListOf<User>()
                    for (user in dbTask.zhiXingZhe) {
                        // This rebuilds the comma-joined id string that preselects users in the
                        // picker; for ids 4 and 7 it yields "4,7". The list is non-empty, so
                        // dropping the trailing comma is always possible.
                        sb.append(user.userId).append(",")
                        val u = User()
                        u.userid = user.userId
                        u.avatar = user.avatar
                        u.nickname = user.name
                        temp.add(u)
                    }
                    sb.deleteCharAt(sb.length - 1)
                    zhiXingZheIds = sb.toString()
                    selectUserList.clear()
                    selectUserList.addAll(temp)

                    binding.doPeopleAvatars.removeAllViews()
                    binding.doPeopleAvatars.visibility = View.VISIBLE
                    // At most three avatars are shown, with a name only on the first. For example,
                    // five users give three avatars and "+2". Three or fewer leave the counter
                    // INVISIBLE, so it still keeps its space.
                    val count = min(3, temp.size)
                    for (i in 0 until count) {
                        val itemUser = temp[i]
                        val itemView: View =
                            LayoutInflater.from(context).inflate(R.layout.item_do_people, null)
                        val name: TextView = itemView.findViewById(R.id.name)
                        val avatar: ImageView = itemView.findViewById(R.id.avatar)
                        Utils.loadAvatar(context, avatar, itemUser.avatar)
                        if (i == 0) {
                            name.visibility = View.VISIBLE
                            name.text = itemUser.nickname
                        } else {
                            name.visibility = View.GONE
                        }
                        binding.doPeopleAvatars.addView(itemView)
                    }
                    if (temp.size > 3) {
                        binding.doPeopleCount.visibility = View.VISIBLE
                        binding.doPeopleCount.text = "+" + (temp.size - 3)
                    } else {
                        binding.doPeopleCount.visibility = View.INVISIBLE
                    }
                }
                // The draft's worker count always replaces the default "1".
                binding.planPeopleCount.setText(dbTask.workCount.toString())
                binding.editDesc.setText(dbTask.desc)
            }
        }
    }

    private fun hideKeyboard() {
        // editName supplies the window token used to close the keyboard.
        AppUtils.hideKeyboard(this, binding.editName)
    }

    /**
     * Clears both the id string and the list, so the picker preselection and the submitted
     * executors stay in agreement. The counter label is reused as a prompt.
     */
    private fun clearSelectZhixingzhe() {
        zhiXingZheIds = ""
        selectUserList.clear()
        binding.doPeopleAvatars.removeAllViews()
        binding.doPeopleAvatars.visibility = View.GONE
        binding.doPeopleCount.visibility = View.VISIBLE
        binding.doPeopleCount.text = "请选择执行者"
    }

    //清理数据库中缓存的任务
    fun deleteCache() {
        val databaseHelper = DatabaseHelper.getInstance()
        databaseHelper.deleteTask(user?.userid ?: 0, projectId)
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        val dia = DatePickerDialog(
            this, { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                val monthValue = month + 1
                val state = monthValue.toString()
                val month1 = if (monthValue < 10) "0$state" else state
                val data = dayOfMonth.toString()
                val result = year.toString() + "." + month1 + "." + (if (dayOfMonth < 10) "0" + data else data)
                if (type == 0) {
                    binding.planStart.text = result
                } else if (type == 1) {
                    binding.planEnd.text = result
                }
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        dia.show()
    }

    /**
     * The single place where level changes, so taskLevel and the icon and text always agree.
     */
    private fun updateLevel(level: Int) {
        taskLevel = level
        binding.levelIcon.visibility = View.VISIBLE
        Utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
    }

    /**
     * The manager is picked alone with no preselection. Executors are preselected from
     * zhiXingZheIds, and allowEmpty lets an empty result arrive, which onEvent turns into
     * clearSelectZhixingzhe. Multiple choice is allowed only for category 0 with every origin id
     * at 0.
     */
    private fun getSelectUserList(title: String) {
        if (userType == 0) { //选择负责人
            Utils.showSelectUser(this, ApiType.SelectUserForTaskDog, title = title, isMultiple = false)
        } else {
            //选择执行者
            val multipleChoice =
                (category == 0 && did == 0 && jid == 0 && cid == 0 && jixieId == 0 && wuziId == 0 && hetongId == 0
                        && eventId == 0 && todoId == 0 && pid == 0)
            Utils.showSelectUser(this, ApiType.SelectUserForTaskDog, zhiXingZheIds, title = title,
                isMultiple = multipleChoice, allowEmpty = true)
        }
    }

    /**
     * The binding must exist before init touches views. Registering with EventBus before init
     * means picker results are never missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    /**
     * Releases the dialog helper and unregisters from EventBus, so no events reach the destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper.release()
        unsubscribe(relateSubscription)
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            val select = event.data as SelectUser
            val ids = select.userId
            if (userType == 0) {
                //这个数据直接用到任务提交到服务器参数中，固需要转换成整型
                taskManagerUserId = Utils.parseIntOrDefault(ids?:"")
                taskManagerUserAvatar = select.avatar
                binding.managerAvatar.visibility = View.VISIBLE
                binding.managerName.text = select.name
                Utils.loadAvatar(this,binding.managerAvatar,select.avatar)
            } else {
                if (ids.isNullOrEmpty()) {
                    clearSelectZhixingzhe()
                } else {
                    zhiXingZheIds = ids
                    // ids and avatars are split on ASCII commas, while names are split on the
                    // full-width comma "，". The i-th entry of each forms one User, so ids "4,7"
                    // with names "A，B" give users 4/A and 7/B.
                    val idArray = ids.split(",")
                    val namesArray = select.name?.split("，")
                    val avatarsArray = select.avatar?.split(",")
                    selectUserList.clear()
                    for (i in idArray.indices) {
                        val id = idArray[i]
                        val avatar = avatarsArray?.get(i)
                        val name = namesArray?.get(i)
                        val user = User()
                        user.userid = Utils.parseIntOrDefault(id)
                        user.avatar = avatar
                        user.nickname = name
                        selectUserList.add(user)
                    }
                    // Redraws the avatar strip with the same at-most-three rule used when a draft
                    // is restored.
                    binding.doPeopleAvatars.removeAllViews()
                    binding.doPeopleAvatars.visibility = View.VISIBLE
                    val count = min(3, selectUserList.size)
                    for (i in 0 until count) {
                        val itemUser = selectUserList[i]
                        val itemView =
                            LayoutInflater.from(context).inflate(R.layout.item_do_people, null)
                        val name = itemView.findViewById<TextView>(R.id.name)
                        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                        Utils.loadAvatar(context, avatar, itemUser.avatar)
                        if (i == 0) {
                            name.visibility = View.VISIBLE
                            name.text = itemUser.nickname
                        } else {
                            name.visibility = View.GONE
                        }
                        binding.doPeopleAvatars.addView(itemView)
                    }
                    if (selectUserList.size > 3) {
                        binding.doPeopleCount.visibility = View.VISIBLE
                        binding.doPeopleCount.text = "+" + (selectUserList.size - 3)
                    } else {
                        binding.doPeopleCount.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * The light fullscreen status bar is reapplied on every resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
