/*
 * Lets the user split one task into several child tasks, edit each child's name, planned date
 * range, responsible user and worker count, and submit them together. The childs list holds the
 * models and childViews holds one inflated row per model at the same index. Row listeners set
 * currentIndex before they open the date panel or the user selector. Later results (the plan OK
 * button, the type-30 event) write into the model and row at that index. Rows come from blank
 * defaults, an intent list, or child tasks loaded from the server, and save() validates them and
 * posts them in one request.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.binding.SplitTaskBinding2
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.MiniTask
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Date

class SplitTaskActivity : BaseActivity() {
    private lateinit var binding: SplitTaskBinding2
    private var taskId = 0
    private var projectId = 0
    /**
     * Mode taken from the "type" extra: 0 starts with minChild blank rows, and any other value
     * fills the rows from the "tasks" parcelable list.
     */
    private var type = 0
    private var task: MiniTask? = null
    /**
     * Lower bound on the number of rows: init creates this many in mode 0, and the delete button
     * refuses to go below it.
     */
    private val minChild = 2
    /**
     * Models and their row views must stay index-aligned, because every handler looks both up by
     * the same index; each path either appends to both or clears and rebuilds both.
     */
    private val childs: MutableList<MiniTask> = mutableListOf()
    private val childViews: MutableList<View> = mutableListOf()
    /**
     * Row currently being edited, set by any row interaction and read when a date range or
     * selected user comes back.
     */
    private var currentIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplitTaskBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration here is paired with unregister in onDestroy, so events are only received
        // while the activity exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 25 carries a MiniTask whose children replace the current rows, and type 30 carries
        // a SelectUser for the row at currentIndex.
        if (event.type == 25) {
            val miniTask = event.data as MiniTask
            loadChildTask(miniTask)
        } else if (event.type == 30) {
            val user = event.data as SelectUser
            val userId = user.userId
            // A null userId becomes 0, which save() rejects as no responsible user; non-numeric
            // text makes parseInt throw NumberFormatException.
            val id = if (userId != null) Integer.parseInt(userId) else 0
            val childTask = childs[currentIndex]
            childTask.respuserid = id
            childTask.name = user.name
            val avatar = user.avatar
            childTask.avatar = avatar
            val itemView = childViews[currentIndex]

            val headImage = itemView.findViewById<ImageView>(R.id.manager_avatar)
            // The avatar starts hidden in the row layout and is shown once a user is assigned.
            headImage.visibility = View.VISIBLE

            Utils.instance.loadAvatar(this, headImage, avatar)
            itemView.findViewById<TextView>(R.id.manager_name).text = user.name
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addItemView(index: Int) {
        val inflater = LayoutInflater.from(this)
        val itemView = inflater.inflate(R.layout.item_split_task, null)
        val editName = itemView.findViewById<EditText>(R.id.edit_name)
        val editDate = itemView.findViewById<View>(R.id.edit_date)
        val editManager = itemView.findViewById<View>(R.id.edit_manager)
        val planDate = itemView.findViewById<TextView>(R.id.plan_date)
        val headImage = itemView.findViewById<ImageView>(R.id.manager_avatar)
        val headName = itemView.findViewById<TextView>(R.id.manager_name)
        val editCount = itemView.findViewById<EditText>(R.id.edit_count)
        val delete = itemView.findViewById<ImageView>(R.id.delete)

        // Fields are filled from the model before any TextWatcher is attached, so these setText
        // calls neither move currentIndex nor write back into the model.
        val item = childs[index]
        if (!item.title.isNullOrEmpty()) {
            editName.setText(item.title)
        }
        if (!item.startdate.isNullOrEmpty()) {
            planDate.text = "${item.startdate} - ${item.enddate}"
        }
        // A respuserid of 0 or less means no user is assigned yet, and the avatar stays hidden.
        if (item.respuserid > 0) {
            headImage.visibility = View.VISIBLE
            headName.text = item.name
            Utils.instance.loadAvatar(this, headImage, item.avatar)
        }
        if (item.workercount > 0) {
            editCount.setText(item.workercount.toString())
        }

        // 选择计划开始-完成时间
        editDate.setOnClickListener {
            // Each listener captures the index the row had when it was built; that is why deleting
            // a row rebuilds all rows.
            currentIndex = index
            showPlanSetView()
        }

        // 选择责任人
        editManager.setOnClickListener {
            currentIndex = index
            showManagerView()
        }

        // 输入任务名称
        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing in a row also makes it current, so the write below always targets the row
                // being edited.
                currentIndex = index
                s?.let {
                    val content = s.toString().trim()
                    val task = childs[currentIndex]
                    task.title = content
                }
            }
        })

        editCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                currentIndex = index
                s?.let {
                    val content = s.toString().trim()
                    // Anything not above zero, including empty text, is stored as 0, which save()
                    // also leaves as 0.
                    val size = Utils.instance.parseIntOrDefault(content)
                    if (size > 0) {
                        val task = childs[currentIndex]
                        task.workercount = size
                    } else {
                        val task = childs[currentIndex]
                        task.workercount = 0
                    }
                }
            }
        })

        // 删除
        delete.setOnClickListener {
            if (childs.size <= minChild) {
                showToast("拆解任务数不能少于" + minChild + "个")
            } else {
                // After removal the remaining rows are rebuilt from scratch so their captured
                // indexes match the list again. For example, after deleting index 1 of 3, the old
                // third row would still write to index 2, which no longer exists.
                childs.removeAt(index)
                // 清除列表
                childViews.clear()
                binding.listView.removeAllViews()
                // 重新添加列表
                currentIndex = 0
                var i = 0
                for (item in childs) {
                    addItemView(i)
                    i++
                }
            }
        }

        // View and childViews entry are appended in the same order as childs, which keeps the
        // lists aligned.
        binding.listView.addView(itemView)
        childViews.add(itemView)
    }

    private fun hideKeyboard() {
        // Only the first row's name field is passed to AppUtils.hideKeyboard, and nothing happens
        // when there are no rows.
        if (childViews.isNotEmpty()) {
            val itemView = childViews[0]
            val editNumber = itemView.findViewById<EditText>(R.id.edit_name)
            if (editNumber != null) AppUtils.hideKeyboard(
                this,
                editNumber
            )
        }
    }

    private fun hidePlanSetView() {
        binding.planSetView.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun init() {
        type = intent.getIntExtra("type", 0)
        taskId = intent.getIntExtra("id", 0)
        // The parent task supplies the default dates for new rows and the header title; it may be
        // null, in which case new rows get null dates.
        task = intent.getParcelableExtra("task")
        projectId = intent.getIntExtra("pid", 0)

        // 时间选择
        binding.planSetView.setOnClickListener(View.OnClickListener { v: View? -> }) // 阻断事件
        binding.planStartView.setOnClickListener { showSelectDateView(0) }
        binding.planEndView.setOnClickListener { showSelectDateView(1) }
        binding.planCancel.setOnClickListener { hidePlanSetView() }
        binding.planOk.setOnClickListener {
            val s = binding.planStart.text.toString()
            val e = binding.planEnd.text.toString()
            if (s.isEmpty()) {
                showToast("请选择计划开始时间")
                return@setOnClickListener
            }
            if (e.isEmpty()) {
                showToast("请选择计划结束时间")
                return@setOnClickListener
            }
            // Dates are kept as zero-padded yyyy.MM.dd, so removing the dots gives an eight-digit
            // yyyyMMdd number whose numeric order matches calendar order. An equal start and end
            // is therefore accepted.
            val strart = s.replace(".", "").toInt()
            val end = e.replace(".", "").toInt()
            if (strart > end) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }
            hidePlanSetView()
            // The range is written to the row whose date field opened the panel.
            val childTask = childs[currentIndex]
            childTask.startdate = s
            childTask.enddate = e
            childViews[currentIndex].findViewById<TextView>(R.id.plan_date).text = "$s - $e"
        }

        // 添加拆解任务
        binding.addItem.setOnClickListener {
            hideKeyboard()
            // A new row inherits the parent task's date range so only the name and user must be
            // entered.
            val item = MiniTask()
            item.startdate = task?.startdate
            item.enddate = task?.enddate
            childs.add(item)
            addItemView(childs.size - 1)
        }
        binding.cancel.setOnClickListener {
            hideKeyboard()
            finish()
        }
        binding.save.setOnClickListener { save() }

        binding.titleBar.setOnActionClickedListener {
            Utils.instance.selectTask(
                this,
                0,
                2,
                0,
                projectId
            )
        }
        binding.taskTitle.text = "#$taskId ${task?.title}"

        if (type == 0) { // 生成
            // The range 0..<minChild gives indexes 0 and 1, each added to childs before
            // addItemView reads it.
            for (i in 0..<minChild) {
                val item = MiniTask()
                item.startdate = task?.startdate
                item.enddate = task?.enddate
                childs.add(item)
                addItemView(i)
            }
        } else {
            val taskList = intent.getParcelableArrayListExtra<MiniTask>("tasks")
            if (taskList != null) {
                var i = 0
                for (item in taskList) {
                    // Incoming tasks carry their label in name and dash-separated dates, which are
                    // converted to the title field and the dotted form the rows and the date check
                    // expect.
                    item.title = item.name
                    val startdate = item.startdate
                    val enddate = item.enddate
                    item.startdate = startdate?.replace("-", ".")
                    item.enddate = enddate?.replace("-", ".")
                    childs.add(item)
                    addItemView(i)
                    i++
                }
            }
        }
    }

    /**
     * Replaces all rows with the children of the given task, rescaling each child's dates from
     * that task's span onto the current parent's span.
     */
    private fun loadChildTask(miniTask: MiniTask) {
        ApiManager.getInstance().getTaskChildList(projectId, miniTask.taskid,
            object : ListDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(d: List<Task>?) {
                    hideLoading()
                    // A null or empty result leaves the existing rows untouched.
                    if (d != null && !d.isEmpty()) {
                        childs.clear()
                        childViews.clear()
                        binding.listView.removeAllViews()

                        var i = 0
                        val s1 =
                            task?.startdate?.replace(".", "-") + " 00:00:00"
                        val s2 =
                            task?.enddate?.replace(".", "-") + " 00:00:00"
                        val startMillis: Long = AppUtils.parseDateNormalized(s1,"yyyy.MM.dd").time
                        val endMillis: Long = AppUtils.parseDateNormalized(s2,"yyyy.MM.dd").time
                        // allDays is the current parent's span in milliseconds and allDays1 is the
                        // source task's span, and their ratio scales every offset below.
                        val allDays = (endMillis - startMillis)

                        val startTime1 =  AppUtils.parseDateNormalized(miniTask.startdate,"yyyy.MM.dd").time
                        val endTime1 =  AppUtils.parseDateNormalized(miniTask.enddate,"yyyy.MM.dd").time

                        val allDays1 = (endTime1 - startTime1)
                        for (item in d) {
                            val item1 = MiniTask()
                            item1.title = item.title
                            val user = item.respuser
                            item1.name = user?.nickname
                            item1.avatar = user?.avatar
                            item1.workercount = item.planworkercount
                            item1.respuserid = item.respuserid

                            val startTime2 =  AppUtils.parseDateNormalized(item.startdate,"yyyy.MM.dd").time
                            val endTime2 =  AppUtils.parseDateNormalized(item.enddate,"yyyy.MM.dd").time
                            // 计算小子任务时间
                            val sdt = Date(startMillis + ((startTime2 - startTime1) * 1.0f / allDays1 * allDays).toLong())
                            val edt = Date(endMillis + ((endTime2 - endTime1) * 1.0f / allDays1 * allDays).toLong())

                            val calendar = Calendar.getInstance()
                            calendar.setTime(sdt)
                            var year = calendar.get(Calendar.YEAR)
                            var month = calendar.get(Calendar.MONTH) + 1
                            var day = calendar.get(Calendar.DAY_OF_MONTH)
                            // Rebuilt as yyyy.MM.dd with two-digit month and day, the same form
                            // the date panel produces.
                            item1.startdate =
                                year.toString() + "." + Utils.instance.padTwoDigits(month) + "." + Utils.instance.padTwoDigits(
                                    day
                                )

                            calendar.setTime(edt)
                             year = calendar.get(Calendar.YEAR)
                             month = calendar.get(Calendar.MONTH) + 1
                             day = calendar.get(Calendar.DAY_OF_MONTH)
                            item1.enddate =
                                year.toString() + "." + Utils.instance.padTwoDigits(month) + "." + Utils.instance.padTwoDigits(
                                    day
                                )
                            childs.add(item1)
                            addItemView(i)
                            i++
                        }
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
    }

    private fun save() {
        hideKeyboard()
        // Validation stops at the first row that fails and shows one message for it, and nothing
        // is sent in that case.
        var ok = true
        for (item in childs) {
            if (item.title.isNullOrEmpty()) {
                showToast("请输入任务名称")
                ok = false
                break
            }
            if (item.startdate.isNullOrEmpty()) {
                showToast("请选择开始-结束时间")
                ok = false
                break
            }
            // Dates are converted back to dash form in place just before submission, as the
            // server-facing format.
            item.startdate = item.startdate?.replace(".", "-")
            item.enddate = item.enddate?.replace(".", "-")
            if (item.respuserid <= 0) {
                showToast("请选择责任人")
                ok = false
                break
            }
            if (item.workercount <= 0) {
                item.workercount=0
            }
        }
        if (ok) {
            // The whole childs list is sent in one request for projectId and taskId.
            ApiManager.getInstance().splitTask(projectId, taskId, childs,
                object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(d: String?) {
                        hideLoading()
                        showToast("拆解成功")
                        // Event type 13 is posted before finishing so other subscribers can react
                        // to the split.
                        EventBus.getDefault().post(SystemEvent(13))
                        finish()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }
                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showManagerView() {
        hideKeyboard()
        // The chosen user is applied by the type-30 branch of onEvent to the row at currentIndex.
        Utils.instance.selectUser(this,null,null,projectId,null,"选择责任人","责任人",null,false)
    }

    private fun showPlanSetView() {
        hideKeyboard()
        val childTask = childs[currentIndex]
        binding.planSetView.visibility = View.VISIBLE
        // Stored dates may be in either dash or dot form, and both are shown dotted.
        binding.planStart.setText(childTask.startdate?.replace("-", ".")) // 计划开始时间
        binding.planEnd.setText(childTask.enddate?.replace("-", ".")) // 计划完成时间
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this, { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                var m = (monthOfYear + 1).toString()
                if (monthOfYear + 1 < 10) {
                    m = "0$m"
                }
                var d = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    d = "0$d"
                }
                val select = "$year.$m.$d"
                if (type == 0) {
                    binding.planStart.setText(select)
                } else {
                    binding.planEnd.setText(select)
                }
            },
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
        ).show()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
