/*
 * Shows the detail screen for one task and lets the user change its level and state, link or
 * unlink related tasks, edit the delay reason, and post records that carry images and files.
 * onCreate inflates the binding, registers this activity with EventBus and runs init, which wires
 * every click handler. onResume calls loadDetail; its success stores the task, redraws it with
 * updateDetail, and then starts the attachment, related-task, record and apply-form loads.
 * updateDetail derives the editable and canChangeStatePartial flags, and those two flags decide
 * which panels, arrows and action buttons appear. State changes either patch the held task in
 * place or post SystemEvent(13), which onEvent answers by reloading the whole detail.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.RHCustomDialog
import com.nortetec.redhat.base.widget.RHSplitTaskDialog
import com.nortetec.redhat.base.widget.RHZhengGaiFanKuiDialog
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.ApplyHandle
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.MiniTask
import com.nortetec.redhat.data.RelateTask
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.CommentImageAdapter
import app.adapter.TaskAdapter2
import app.binding.ActivityTaskDetailBinding
import app.common.AppUtils
import app.common.GlideUtils

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class TaskDetailActivity : BaseActivity() {
    /**
     * Read from the "id" intent extra in init, defaulting to 0. It is the key for every request
     * this screen sends.
     */
    @JvmField var taskId = 0
    /**
     * Lets a user who is not editable still open the state picker. The choices are then narrowed
     * by the statePanel handler in init.
     */
    var canChangeStatePartial = false
    /**
     * The activity itself, assigned in onCreate before init runs. Callbacks and click lambdas that
     * need a Context read it.
     */
    lateinit var context: TaskDetailActivity
    lateinit var relateTaskAdapter: TaskAdapter2
    /**
     * The related-task row whose more button was tapped last. It is set together with relateTaskId
     * in addRelateTaskView.
     */
    var relateTaskView: View? = null
    lateinit var binding: ActivityTaskDetailBinding
    /**
     * Assigned only in the success callback of loadDetail. Every handler that reads it depends on
     * a detail load having finished first; reading it earlier throws because the property is
     * lateinit.
     */
    lateinit var task: Task
    private var user: User? = null
    /**
     * One Subscription per request kind. Each load method passes the old one to unsubscribe before
     * storing the new one, so a repeated load leaves only one response pending per kind.
     */
    private var subscription: Subscription? = null
    private var detailSubscription: Subscription? = null
    private var relateSubscription: Subscription? = null
    private var commentSubscription: Subscription? = null
    private var applyDetailSubscription: Subscription? = null
    /**
     * Computed in updateDetail. It gates the level picker, the full state picker, the more menu
     * and the more button on related-task rows.
     */
    private var editable = false
    /**
     * Filled from the apply detail in loadApplyDetailIfNeed. toApplyDetail is shown only when this
     * is above 0, and its click handler passes the value on in an Apply.
     */
    private var workflowId = 0
    private lateinit var imageAdapter: CommentImageAdapter
    /**
     * These labels are also the dispatch keys. updateActionButton writes them onto btn1 and btn2,
     * and handleActionButton1 and handleActionButton2 switch on the button text, so both sides
     * must keep using the same constants.
     */
    private val StartText = "开始"
    private val SplitText = "拆解"
    private val FinishText = "完成"
    private val AcceptanceText = "验收"
    private val RejectText = "不通过"
    private val RectificationText = "整改"
    /**
     * Sent to addRelateTask when a candidate row is tapped. Whichever of the two add-type buttons
     * was tapped last sets it.
     */
    private var relateTaskType = 2 //1：紧前任务,2：紧后任务
    /**
     * Draft attachments for the record being composed. init hands these same list instances to
     * mediaMenu and imageAdapter, so additions made by the menu show up here without copying.
     * clearCommentData empties both lists.
     */
    private val files = ArrayList<Attachment>()
    private val imageList = ArrayList<ImagePojo>()
    /**
     * The taskrelevanceid of the relation chosen through a row's more button. deleteRelateTask
     * sends it.
     */
    private var relateTaskId = 0

    /**
     * Runs once from onCreate. It wires every click handler, then reads taskId and the stored user
     * and builds the two adapters. The handlers read task, taskId and the lists only when tapped,
     * so assigning taskId after the listeners causes no problem.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        Utils.instance.setStatusBarHeight(binding.statusBarHeight)

        //不做任何处理，防止事件穿透
        binding.peopleListView.setOnClickListener {}
        binding.placeholderView.setOnClickListener {}
        binding.deleteRelateTaskPanel.setOnClickListener {}
        binding.addRelateTaskTypePanel.setOnClickListener {}

        // Hides the keyboard before finishing so the soft input does not stay up over the previous
        // screen.
        binding.back.setOnClickListener {
            hideKeyboard()
            finish()
        }
        // A record needs text, at least one image or at least one file. With no attachments it
        // posts at once. Otherwise every isUpload flag is cleared first, so checkUploadState
        // cannot find both lists complete until the last upload of this send has finished, and the
        // comment is added a single time.
        binding.sendComment.setOnClickListener {
            val text = binding.editComment.text.toString().trim()
            if (text.isEmpty() && imageList.isEmpty() && files.isEmpty()) {
                showToast("请输入记录内容")
                return@setOnClickListener
            }

            if (imageList.isEmpty() && files.isEmpty()) {
                addComment(text)
            } else {
                showLoading()
                files.forEach { it.isUpload = false }
                imageList.forEach { it.isUpload = false }

                // 并发上传
                for (file in files) {
                    uploadFile(file)
                }
                for (image in imageList) {
                    uploadImage(image)
                }
            }
        }
        binding.addImage.setOnClickListener {
            hideKeyboard()
            binding.mediaMenu.showMenu()
        }
        // Each overlay closes itself when tapped outside its content. The empty listeners set
        // above on the inner panels consume taps, so a tap inside a panel does not reach the
        // overlay and close it.
        binding.deleteRelateTaskView.setOnClickListener { it.visibility = View.GONE }
        binding.addRelateTaskTypeView.setOnClickListener { it.visibility = View.GONE }
        binding.taskList.setOnClickListener { it.visibility = View.GONE }
        binding.levelView.setOnClickListener { it.visibility = View.GONE }
        binding.stateView.setOnClickListener { it.visibility = View.GONE }
        binding.taskMoreView.setOnClickListener { it.visibility = View.GONE }
        // Unlinks the relation whose more button was tapped last, because relateTaskId is set in
        // addRelateTaskView.
        binding.deleteRelateTask.setOnClickListener {

            binding.deleteRelateTaskView.visibility = View.GONE

            ApiManager.getInstance().deleteRelateTask(relateTaskId, CancelRelateTaskCallback(this))
        }
        // The two add-type buttons store opposite relateTaskType values and fetch candidates
        // through different endpoints and callbacks. The stored type is what addRelateTask sends
        // later, when a candidate row in relateTaskAdapter is tapped.
        binding.addRelateTaskType1.setOnClickListener {
            relateTaskType = 2
            ApiManager.getInstance().getCanBackTask(taskId, RelateTaskListCallback(this))
        }
        binding.addRelateTaskType2.setOnClickListener {
            relateTaskType = 1
            ApiManager.getInstance().getFrontTask(taskId, RelateTaskListRefreshCallback(this))
        }
        binding.addRelateTask.setOnClickListener { binding.addRelateTaskTypeView.visibility = View.VISIBLE }
        // The level picker opens only when editable is true. Its four options send levels 0 to 3
        // through updateLevel.
        binding.levelPanel.setOnClickListener {
            if (editable) {
                binding.levelView.visibility = View.VISIBLE
            }
        }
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
        // An editable user gets the picker with its options as they are. A partial user sees a
        // narrowed list: in state 0 only state2 is left (it sends 1), and in state 1 only state1
        // (sends 0) and state3 (sends 2) are left.
        binding.statePanel.setOnClickListener {
            if (editable) {
                binding.stateView.visibility = View.VISIBLE
            } else if (canChangeStatePartial) {
                binding.stateView.visibility = View.VISIBLE
                if (task.state == 0) {
                    binding.state1.visibility = View.GONE
                    binding.state3.visibility = View.GONE
                    binding.state4.visibility = View.GONE
                    binding.state5.visibility = View.GONE
                    binding.state6.visibility = View.GONE
                    binding.state2.visibility = View.VISIBLE
                } else if (task.state == 1) {
                    binding.state2.visibility = View.GONE
                    binding.state4.visibility = View.GONE
                    binding.state5.visibility = View.GONE
                    binding.state6.visibility = View.GONE
                    binding.state1.visibility = View.VISIBLE
                    binding.state3.visibility = View.VISIBLE
                }
            }
            // This step runs after either branch, and also when neither branch opened the picker.
            // It sets state3 on its own terms, hidden when isTaskResponsible is true and shown
            // otherwise. In state 0 it can therefore show state3 again next to state2.
            if (Utils.instance.isTaskResponsible(task)) {
                binding.state3.visibility = View.GONE
            } else {
                binding.state3.visibility = View.VISIBLE
            }
        }
        // The six options send 0, 1, 2, 3, -1 and -2 in order. updateState ignores a choice equal
        // to the current state and sends no request.
        binding.state1.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(0)
        }
        binding.state2.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(1)
        }
        binding.state3.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(2)
        }
        binding.state4.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(3)
        }
        binding.state5.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(-1)
        }
        binding.state6.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(-2)
        }
        binding.taskMore.setOnClickListener { binding.taskMoreView.visibility = View.VISIBLE }
        binding.taskModify.setOnClickListener {
            binding.taskMoreView.visibility = View.GONE

            // A linetype of 7 opens ModifyZhouqiTaskActivity with the id. Every other type goes
            // through startModifyTask.
            if (task.linetype == 7) {
                val intent = Intent(this, ModifyZhouqiTaskActivity::class.java)
                intent.putExtra("id", taskId)
                startActivity(intent)
            } else {
                Utils.instance.startModifyTask(this, taskId)
            }
        }
        binding.taskChild.setOnClickListener {
            binding.taskMoreView.visibility = View.GONE
            Utils.instance.startTaskPlan(this, taskId = taskId, startDate = task.startdate, endDate = task.enddate,
                    projectId = task.projectid)
        }
        binding.taskDelete.setOnClickListener {
            binding.taskMoreView.visibility = View.GONE

            // When oddemployid is nonzero, deletion is refused once the state is above 0.
            // Otherwise deleteTask receives a one-element list holding this task's id.
            if (task.oddemployid != 0) {
                if (task.state > 0) {
                    showToast("零星用工任务开始后不可删除")
                    return@setOnClickListener
                }
            }
            val list = listOf(taskId)
            ApiManager.getInstance().deleteTask(list, DeleteTaskCallback(this))
        }
        binding.taskDelay.setOnClickListener {
            binding.taskMoreView.visibility = View.GONE
            val intent = Intent(this, TaskDelayActivity::class.java)
            // Passes task.taskid and the planned end date to TaskDelayActivity. The result is seen
            // when onResume reloads the detail.
            intent.putExtra("id", task.taskid)
            intent.putExtra("endDate", task.enddate)
            startActivity(intent)
        }
        binding.allPeopleView.setOnClickListener { it.visibility = View.GONE }
        binding.submitReason.setOnClickListener { updateDelayReason() }
        // The Apply passed on carries only projectid and the workflowId found by
        // loadApplyDetailIfNeed.
        binding.toApplyDetail.setOnClickListener {
            val apply = Apply()
            apply.projectid = task.projectid
            apply.workflowid = workflowId
            Utils.instance.startApplyForm(this, apply)
        }
        // Tapping outside the add-record panel drops the draft, including its text, images and
        // files.
        binding.addCommentView.setOnClickListener {
            clearCommentData(true)
            it.visibility = View.GONE
        }
        binding.addTaskComment.setOnClickListener {
            hideKeyboard()
            binding.addCommentView.visibility = View.VISIBLE
        }
        binding.btn1.setOnClickListener { handleActionButton1() }
        binding.btn2.setOnClickListener { handleActionButton2() }

        taskId = intent.getIntExtra("id", 0)
        // The current user comes from the local database. It can be null, so every comparison
        // below uses safe calls.
        user = DatabaseHelper.getInstance().user
        binding.fileMoreMenu.init(permissionManager)
        binding.fileMoreMenu.canSaveToFileCenter(false)
        binding.mediaMenu.init(imageList, files, permissionManager)
        // A callback type of 4 redraws the draft file rows. Any other type shows the image strip
        // and refreshes imageAdapter. Each happens only when its list is non-empty.
        binding.mediaMenu.setOnMenuItemClickedListener { type: Int ->
            if (type == 4) {
                if (files.isNotEmpty()) {
                    updateAddRecordFiles()
                }
            } else {
                if (imageList.isNotEmpty()) {
                    binding.recyclerView.visibility = View.VISIBLE
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
        // The adapter wraps imageList itself, so calling notifyDataSetChanged after that list
        // changes is all it needs.
        imageAdapter = CommentImageAdapter(this, imageList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = imageAdapter

        // Inside the lambda, task is the tapped candidate and this.task is the task on screen. The
        // request links the two with the relateTaskType stored by the add-type buttons.
        relateTaskAdapter = TaskAdapter2(this, relateTaskList)
        relateTaskAdapter.setOnItemClickedListener { task: Task ->
            binding.taskList.visibility = View.GONE
            binding.addRelateTaskTypeView.visibility = View.GONE
            ApiManager.getInstance().addRelateTask(taskId, this.task.projectid, task.taskid, relateTaskType, AddRelateTaskCallback(this))
        }
        binding.relateTaskRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.relateTaskRecyclerView.adapter = relateTaskAdapter
    }

    /**
     * Posts the record with its text, the comma-joined image URLs (empty when there are no images)
     * and the draft files list. On success it clears the draft and closes the panel. When the
     * server returns the record, it reloads the whole record list instead of inserting one row.
     */
    private fun addComment(content: String, images: String = "") {
        hideKeyboard()

        ApiManager.getInstance().addTaskComment3(taskId, task.projectid, content, images, files, object : SingleDataCallback<TaskComment>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: TaskComment?) {
                hideLoading()
                clearCommentData(true)
                binding.addCommentView.visibility = View.GONE
                showToast("添加成功")
                if (data != null) {
                    binding.commentText.visibility = View.VISIBLE
                    binding.commentList.visibility = View.VISIBLE
                    loadComment()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Initialised when the object is built, before onCreate calls init, so relateTaskAdapter
     * receives a list that already exists. The adapter shares this same instance.
     */
    val relateTaskList: MutableList<Task> = ArrayList()

    /**
     * Empties both draft lists and redraws the file rows and the image strip. The typed text is
     * kept unless clearComment is true, so a caller can drop the attachments and keep the words.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearCommentData(clearComment: Boolean = false) {
        files.clear()
        imageList.clear()

        updateAddRecordFiles()

        imageAdapter.notifyDataSetChanged()
        binding.recyclerView.visibility = View.GONE

        hideKeyboard()

        if (clearComment) {
            binding.editComment.setText("")
        }
    }

    /**
     * Dispatches on the label that updateActionButton last put on btn1. Start, Finish and Accept
     * each confirm first and then send a state through updateTaskState; Rectify opens a feedback
     * dialog for the task.
     */
    private fun handleActionButton1() {
        when (binding.btn1.text) {
            StartText -> {
                val builder = RHCustomDialog.Builder(this)
                builder.setTitle("开始任务")
                builder.setMessage("确定要开始此任务吗？")
                builder.setPositiveListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    updateTaskState(task, 1)
                }
                builder.create().show()
            }
            SplitText -> {
                val builder = RHSplitTaskDialog.Builder(this)
                builder.setConfirmListener { dialog: DialogInterface, type: Int ->
                    dialog.dismiss()

                    val miniTask = MiniTask()
                    miniTask.title = task.title
                    // The MiniTask carries the title and both dates reformatted as yyyy.MM.dd for
                    // the task creation screen.
                    miniTask.startdate = AppUtils.formatDateTime(task.startdate, "yyyy.MM.dd")
                    miniTask.enddate = AppUtils.formatDateTime(task.enddate, "yyyy.MM.dd")

                    if (type == 0) { //手动
                        //任务拆解	手动拆解
                        Utils.instance.startCreateTask(this, task.taskid, miniTask = miniTask, projectId = task.projectid)
                    } else { //AI
                        // The fully qualified name refers to SplitTaskCallback in package
                        // com.nortetec.redhat.ui, not to the nested
                        // TaskDetailActivity.SplitTaskCallback declared further down.
                        ApiManager.getInstance().getAISplitTaskList(task.projectid, task.taskid, com.nortetec.redhat.ui.SplitTaskCallback(this, miniTask))
                    }
                }
                builder.create().show()
            }
            FinishText -> {
                val builder = RHCustomDialog.Builder(this)
                builder.setTitle("完成任务")
                builder.setMessage("确定要完成此任务吗？")
                builder.setPositiveListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()

                    // Worked cases: visapreparationtype 1 sends 3 directly. With
                    // visapreparationtype 0, a user for whom isTaskResponsible is true sends 3,
                    // and any other user sends 2.
                    val utils = Utils.instance
                    if (task.visapreparationtype > 0) {
                        updateTaskState(task, 3)
                    } else {
                        if (utils.isTaskResponsible(task)) {
                            updateTaskState(task, 3)
                        } else {
                            updateTaskState(task, 2)
                        }
                    }
                }
                builder.create().show()
            }
            AcceptanceText -> {
                val builder = RHCustomDialog.Builder(this)
                builder.setTitle("验收任务")
                builder.setMessage("确定要验收此任务吗？")
                builder.setPositiveListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    updateTaskState(task, 3)
                }
                builder.create().show()
            }
            RectificationText -> {
                val builder = RHZhengGaiFanKuiDialog.Builder(this)
                builder.setTask(task)
                builder.create().show()
            }
        }
    }

    /**
     * Both options btn2 can carry send state 1. Start here means starting without splitting.
     * Reject moves the task back to state 1 from the awaiting-acceptance state, where btn2 shows
     * this label.
     */
    private fun handleActionButton2() {
        when (binding.btn2.text) {
            StartText -> {
                val builder = RHCustomDialog.Builder(this)
                builder.setTitle("开始任务")
                builder.setMessage("确定不拆解便开始此任务吗？")
                builder.setPositiveListener { dialog2: DialogInterface, _: Int ->
                    dialog2.dismiss()
                    updateTaskState(task, 1)
                }
                builder.create().show()
            }
            RejectText -> {
                val builder = RHCustomDialog.Builder(this)
                builder.setTitle("不通过任务")
                builder.setMessage("确定要不通过此任务吗？")
                builder.setPositiveListener { dialog2: DialogInterface, _: Int ->
                    dialog2.dismiss()
                    updateTaskState(task, 1)
                }
                builder.create().show()
            }
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editComment)
    }

    /**
     * Runs on every onResume and on every type 13 event, so any earlier detail request is
     * cancelled first. A null task or a failed request closes the screen, because nothing else
     * here can work without task.
     */
    private fun loadDetail() {
        unsubscribe(detailSubscription)

        detailSubscription = ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onSuccess(task: Task?) {
                if (task == null) {
                    showToast("获取数据失败")
                    finish()
                } else {
                    this@TaskDetailActivity.task = task
                    updateDetail()

                    // These loads start only after task is assigned, because loadApplyDetailIfNeed
                    // reads task.workflowdeallogid. Each load replaces its own Subscription.
                    loadAttachment()
                    loadRelateTask()
                    loadComment()
                    loadApplyDetailIfNeed()
                }
            }

            override fun onFailed(message: String?) {
                showToast(message)

                //获取详情失败,直接关闭
                finish()
            }
        })
    }

    /**
     * Rebuilds the whole header from task. It derives editable and canChangeStatePartial first,
     * because the panels, arrows and action buttons below all depend on them. It runs again on
     * every reload, so each view it fills is reset or cleared before it is refilled.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        val utils = Utils.instance

        // 是否可以编辑
        val canEdit = user?.userid == task.respuserid || utils.isRoleInList(user?.role)

        // 可以编辑
        val isOwner = user?.userid == task.userid
        // Example: a user who created the task (task.userid) but is neither the responsible user
        // nor in the role list is editable only when linetype is 3.
        editable = canEdit || (task.linetype == 3 && isOwner)

        // Partial state rights go to anyone in assilist, and only while the task is in state 0 or
        // 1. return@forEach only ends the current iteration. The flag is reset on each load and
        // set to true here; updateState and StateChangeListener also clear it.
        canChangeStatePartial = false
        task.assilist?.takeIf { it.isNotEmpty() }?.forEach { user2 ->
            user?.let {
                if (user2.userid == it.userid) {
                    if (task.state == 0 || task.state == 1) {
                        canChangeStatePartial = true
                        return@forEach
                    }
                }
            }
        }

        // Editable users get the more menu and both picker arrows. A linetype of 7 also hides the
        // add-relation entry.
        if (editable) {
            (binding.taskMore.parent as View).visibility = View.VISIBLE
            binding.levelArrow.visibility = View.VISIBLE
            binding.stateArrow.visibility = View.VISIBLE
            if (task.linetype == 7) {
                binding.addRelateTaskView.visibility = View.GONE
            }
            // Past the end time, an editable user gets an editable reason box with a submit
            // button. A non-editable user sees the reason read-only, and only when one exists.
            if (utils.isPastEndDateByTime(task)) {
                binding.submitReason.visibility = View.VISIBLE
                binding.overdueView.visibility = View.VISIBLE
                binding.overdueText.setText(task.delayreason)
                binding.overdueText.isEnabled = true
            }
            // Example: for a task with linetype 1, no odd-work ids and no parent, the child-plan
            // entry appears in state 0, and in state 1 only when haschildren is 1.
            if (task.linetype != 7 && task.oddemployid == 0 && task.oddmachineid == 0
                && (task.parenttask == null || task.parenttask!!.visapreparationtype == 0)
                && (task.state == 0 || (task.haschildren == 1 && task.state == 1))) {
                binding.taskChild.visibility = View.VISIBLE
            }
            // The delay entry is hidden unless the user is the responsible user and the state is
            // 1. This code only hides it, so it stays visible only if the layout starts it that
            // way.
            if (!(user?.userid == task.respuserid && task.state == 1)) {
                binding.taskDelay.visibility = View.GONE
            }
        } else {
            binding.levelArrow.visibility = View.GONE
            binding.stateArrow.visibility = View.GONE
            binding.addRelateTaskView.visibility = View.GONE
            if (utils.isPastEndDateByTime(task) && !TextUtils.isEmpty(task.delayreason)) {
                binding.submitReason.visibility = View.GONE
                binding.overdueView.visibility = View.VISIBLE
                binding.overdueText.setText(task.delayreason)
                binding.overdueText.isEnabled = false
            }
            // A partial user in state 1 gets the more menu with modify, delete and child-plan
            // hidden. In every other case the menu row is hidden.
            if (canChangeStatePartial) { //检查修改状态权限
                binding.stateArrow.visibility = View.VISIBLE
                if (task.state == 1) {
                    (binding.taskMore.parent as View).visibility = View.VISIBLE
                    binding.taskModify.visibility = View.GONE
                    binding.taskDelete.visibility = View.GONE
                    binding.taskChild.visibility = View.GONE
                } else {
                    (binding.taskMore.parent as View).visibility = View.GONE
                }
            } else {
                (binding.taskMore.parent as View).visibility = View.GONE
            }
        }

        // 项目
        if (user?.iscompanyproject == 0) {
            // The row shows only when the user's and the task's iscompanyproject flags differ. A
            // user with flag 0 sees the fixed label for a task with a nonzero flag. A user with a
            // nonzero flag sees the project name for a task with flag 0.
            if (task.iscompanyproject == 0) {
                binding.projectView.visibility = View.GONE
            } else {
                binding.projectView.visibility = View.VISIBLE
                binding.projectInfo.text = "公司"
            }
        } else {
            if (task.iscompanyproject == 0) {
                binding.projectView.visibility = View.VISIBLE
                binding.projectInfo.text = task.projectname ?: ""
            } else {
                binding.projectView.visibility = View.GONE
            }
        }

        // 标题
        binding.title.text = task.title

        // 任务发起人
        binding.creatorName.text = task.nickname
        utils.loadAvatar(this, binding.creatorAvatar, task.avatar)

        // 实际时间
        if (TextUtils.isEmpty(task.realstartdate) && TextUtils.isEmpty(task.realenddate)) {
            binding.realDateView.visibility = View.GONE
        } else {
            binding.realDateView.visibility = View.VISIBLE
            binding.realDate.text = (AppUtils.formatDateTime(task.realstartdate, "MM.dd") + " - "
                    + AppUtils.formatDateTime(task.realenddate, "MM.dd"))
        }

        // 计划时间
        var planDate = ""
        // Example: a start date alone gives "03.01", both dates give "03.01 - 03.05", and an end
        // date alone gives " - 03.05".
        if (!TextUtils.isEmpty(task.startdate)) {
            planDate = AppUtils.formatDateTime(task.startdate, "MM.dd")
        }
        if (!TextUtils.isEmpty(task.enddate)) {
            planDate += (" - "
                    + AppUtils.formatDateTime(task.enddate, "MM.dd"))
        }
        binding.planDate.text = planDate

        // 计划人数
        binding.planPeopleCount.text = task.planworkercount.toString()

        // 责任人
        val respuser = task.respuser
        // Without a responsible user, the avatar is hidden and the name shows the fixed "none"
        // label.
        if (respuser == null) {
            binding.managerAvatar.visibility = View.GONE
            binding.managerName.text = "无"
        } else {
            binding.managerAvatar.visibility = View.VISIBLE
            utils.loadAvatar(this, binding.managerAvatar, respuser.avatar)
            binding.managerName.text = respuser.nickname
        }

        // 执行人
        val assilist = task.assilist
        // A null list leaves this row as it was. An empty list shows the "none" label in place of
        // avatars.
        if (assilist != null) {
            if (assilist.isEmpty()) {
                binding.doPeopleAvatars.visibility = View.GONE
                binding.doPeopleCount.visibility = View.VISIBLE
                binding.doPeopleCount.text = "无"
            } else {
                // Cleared first because updateDetail runs on every reload and would otherwise
                // stack duplicate avatars.
                binding.doPeopleAvatars.removeAllViews()
                binding.doPeopleAvatars.visibility = View.VISIBLE

                // 添加头像，最多取3个
                for (i in 0 until min(3, assilist.size)) {
                    val user = assilist[i]
                    val view = LayoutInflater.from(this).inflate(R.layout.item_do_people, null)
                    val name = view.findViewById<TextView>(R.id.name)
                    val avatarView = view.findViewById<ImageView>(R.id.avatar)
                    utils.loadAvatar(this, avatarView, user.avatar)
                    // Example: with 2 executors, two avatars are shown, the first with a bold
                    // name, and the count is hidden. With 5 executors, three avatars are shown
                    // without names, followed by "+2".
                    if (i == 0 && assilist.size <= 3) {
                        name.visibility = View.VISIBLE
                        name.text = user.nickname
                        name.typeface = Typeface.DEFAULT_BOLD
                    }
                    binding.doPeopleAvatars.addView(view)
                }

                // +1
                if (assilist.size > 3) {
                    binding.doPeopleCount.visibility = View.VISIBLE
                    binding.doPeopleCount.text = "+" + (assilist.size - 3)
                } else {
                    binding.doPeopleCount.visibility = View.GONE
                }

                // 点击查看全部执行人
                if (assilist.size > 1) {
                    // Set only when there is more than one executor. The full list is rebuilt on
                    // each tap from the assilist captured at this load.
                    binding.peopleView.setOnClickListener {
                        binding.peopleListView.removeAllViews()
                        binding.allPeopleView.visibility = View.VISIBLE
                        for (user2 in assilist) {
                            val view1 = LayoutInflater.from(this).inflate(R.layout.item_do_people, null)
                            val name1 = view1.findViewById<TextView>(R.id.name)
                            val avatar1 = view1.findViewById<ImageView>(R.id.avatar)
                            utils.loadAvatar(this, avatar1, user2.avatar)
                            name1.visibility = View.VISIBLE
                            name1.text = user2.nickname
                            binding.peopleListView.addView(view1)
                        }
                    }
                }
            }
        }

        // 任务级别
        utils.setLevelIconAndText(task.level, binding.levelIcon, binding.levelText)

        // 任务状态
        utils.setStateText(task.state, binding.stateText)

        // 任务进度
        binding.taskProgressBar.updateProgress(task)

        // 任务描述
        binding.desc.text = utils.formatDescription(task.desc)

        // 操作按钮
        if (editable || canChangeStatePartial) {
            // Only editable or partial users get buttons. The number passed to updateActionButton
            // picks the label set, and -1 hides both buttons.
            when (task.state) {
                0 -> { //待开始
                    // For linetype 7 or odd-work tasks in state 0, the responsible user or an
                    // assigned user gets Start alone.
                    if (task.linetype == 7 || task.oddemployid != 0 || task.oddmachineid != 0) {
                        updateActionButton(if (user?.userid == task.respuserid || utils.isUserAssigned(user, task)) {
                            0
                        } else {
                            -1
                        })
                    } else {
                        // isPrepared is true only when a parent exists and that parent's
                        // visapreparationtype is 0. Example: a responsible user with haschildren 0
                        // under such a parent gets Split plus Start (1); without a parent the same
                        // user gets Start (0).
                        val isPrepared = task.parenttask != null && task.parenttask!!.visapreparationtype == 0
                        if (user?.userid == task.respuserid) {
                            updateActionButton(
                                    if (task.haschildren == 1 || !isPrepared) {
                                        0
                                    } else {
                                        1
                                    })
                        } else if (utils.isUserAssigned(user, task)) {
                            updateActionButton(0)
                        } else if (utils.isRoleInList(user?.role)) {
                            updateActionButton(
                                    if (task.haschildren != 1 && isPrepared) {
                                        5
                                    } else {
                                        -1
                                    })
                        } else {
                            updateActionButton(-1)
                        }
                    }
                }

                1 -> { //进行中
                    // In state 1, the responsible user or an assigned user gets Finish.
                    updateActionButton(if (user?.userid == task.respuserid || utils.isUserAssigned(user, task)) {
                        2
                    } else {
                        -1
                    })
                }

                2 -> { //待验收
                    // In state 2, the responsible user or the creator (isOwner) gets Accept plus
                    // Reject.
                    updateActionButton(if (user?.userid == task.respuserid || isOwner) {
                        3
                    } else {
                        -1
                    })
                }

                3 -> { //已完成
                    // In state 3, the responsible user or a user in the role list gets Rectify.
                    updateActionButton(if (user?.userid == task.respuserid || utils.isRoleInList(user?.role)) {
                        4
                    } else {
                        -1
                    })
                }

                else -> updateActionButton(-1)
            }
        } else {
            updateActionButton(-1)
        }
    }

    /**
     * Public so that code outside this class can offer manual splitting when the AI split returns
     * nothing. Confirming builds the same MiniTask as the manual path in handleActionButton1.
     */
    fun showAIError(task: Task) {
        val builder = RHCustomDialog.Builder(this)
        builder.setTitle("温馨提示")
        builder.setMessage("AI拆解失败,是否继续手动拆解？")
        builder.setPositiveListener { dialog: DialogInterface, _: Int ->
            dialog.dismiss()

            val miniTask = MiniTask()
            miniTask.title = task.title
            miniTask.startdate = AppUtils.formatDateTime(task.startdate, "yyyy.MM.dd")
            miniTask.enddate = AppUtils.formatDateTime(task.enddate, "yyyy.MM.dd")

            //任务拆解	手动拆解
            Utils.instance.startCreateTask(this, task.taskid, miniTask = miniTask, projectId = task.projectid)
        }
        builder.create().show()
    }

    /**
     * Rebuilds the whole record list from the server response. An empty or null response hides the
     * heading and the list.
     */
    fun loadComment() {
        unsubscribe(commentSubscription)

        commentSubscription = ApiManager.getInstance().getTaskComment(taskId, object : ListDataCallback<TaskComment>() {
            override fun onSuccess(data: List<TaskComment>?) {
                binding.commentList.removeAllViews()
                if (data == null || data.isEmpty()) {
                    binding.commentText.visibility = View.GONE
                    binding.commentList.visibility = View.GONE
                } else {
                    binding.commentText.visibility = View.VISIBLE
                    binding.commentList.visibility = View.VISIBLE
                    for (comment in data) {
                        addCommentView(comment)
                    }
                }
            }
        })
    }

    /**
     * Inflates one record row. It fills avatar, name, relative time and the mark icon, then an
     * image grid from the comma-separated attachment field, file rows from fileslist, and a delete
     * button.
     */
    @SuppressLint("InflateParams")
    private fun addCommentView(comment: TaskComment) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_task_comment, null)
        val avatarView = view.findViewById<ImageView>(R.id.avatar)
        val nameView = view.findViewById<TextView>(R.id.name)
        val timeView = view.findViewById<TextView>(R.id.time)
        val ismarkView = view.findViewById<ImageView>(R.id.yijian)
        val contentView = view.findViewById<TextView>(R.id.content)
        val imageListView = view.findViewById<GridLayout>(R.id.grid_layout)
        val fileListView = view.findViewById<LinearLayout>(R.id.file_list_view)
        val deleteCommentView = view.findViewById<ImageView>(R.id.delete_comment)
        val utils = Utils.instance
        utils.loadAvatar(this, avatarView, comment.avatar)
        nameView.text = comment.nickname
        timeView.text = AppUtils.formatTimeAgo(comment.createdate)
        ismarkView.visibility = if (comment.ismark == 1) View.VISIBLE else View.GONE
        (deleteCommentView.parent as View).visibility = if (user!=null && comment.userid == user!!.userid && comment.issystem != 1) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(comment.content)) {
            contentView.visibility = View.GONE
        } else {
            contentView.text = comment.content
            contentView.visibility = View.VISIBLE
        }

        //set image
        if (!TextUtils.isEmpty(comment.attachment)) {
            val imageUrl = comment.attachment?.split(",")?.toMutableList()
            if (imageUrl != null) {
                imageListView.columnCount = 3
                // Three columns, with rows rounded up. Example: 4 URLs give 4 / 3 + 1 = 2 rows,
                // and 6 URLs give exactly 2.
                imageListView.rowCount = if (imageUrl.size % 3 == 0) (imageUrl.size / 3) else ((imageUrl.size / 3) + 1)

                for (url in imageUrl) {
                    val view1 = LayoutInflater.from(this).inflate(R.layout.item_task_comment_image, null)
                    val imageView = view1.findViewById<ImageView>(R.id.image)
                    val playView = view1.findViewById<ImageView>(R.id.video_play)
                    // Lowercased once so each extension test ignores case. An mp4 tile gets both
                    // the play overlay and a Glide thumbnail.
                    val lowerCaseUrl = url.lowercase(Locale.ROOT)
                    playView.visibility = if (lowerCaseUrl.endsWith(".mp4")) View.VISIBLE else View.GONE

                    when {
                        lowerCaseUrl.endsWith(".png") || lowerCaseUrl.endsWith(".jpg") || lowerCaseUrl.endsWith(".jpeg") || lowerCaseUrl.endsWith(".gif") || lowerCaseUrl.endsWith(".mp4") -> {
                            GlideUtils.loadGifOrImage(this, url, imageView)
                        }

                        lowerCaseUrl.endsWith(".doc") || lowerCaseUrl.endsWith(".docx") -> {
                            imageView.setImageResource(R.drawable.ic_file_big_word)
                        }

                        lowerCaseUrl.endsWith(".ppt") || lowerCaseUrl.endsWith(".pptx") -> {
                            imageView.setImageResource(R.drawable.ic_file_big_ppt)
                        }

                        lowerCaseUrl.endsWith(".xls") || lowerCaseUrl.endsWith(".xlsx") -> {
                            imageView.setImageResource(R.drawable.ic_file_big_excel)
                        }

                        lowerCaseUrl.endsWith(".pdf") -> {
                            imageView.setImageResource(R.drawable.ic_file_big_pdf)
                        }

                        else -> {
                            imageView.setImageResource(R.drawable.ic_file_big_file)
                        }
                    }

                    // Every tile, whether an image or a document icon, opens its own URL through
                    // openFileByUrl.
                    imageView.setOnClickListener { utils.openFileByUrl(context, url) }
                    imageListView.addView(view1)
                }
            }
        }

        if (!comment.fileslist.isNullOrEmpty()) {
            updateRecordFiles(fileListView, comment.fileslist, comment.createdate)
        }
        deleteCommentView.setOnClickListener {
            // The result is handled by TaskDetailDeleteCommentCallback, which receives this
            // activity.
            ApiManager.getInstance().deleteTaskComment(comment.commentid, TaskDetailDeleteCommentCallback(this))
        }
        binding.commentList.addView(view)
    }

    /**
     * Rebuilds the attachment list. Unlike the record tiles, ext is compared exactly as received,
     * so an extension in a different case falls through to the generic icon, as a null ext does.
     */
    @SuppressLint("InflateParams")
    private fun loadAttachment() {
        unsubscribe(subscription)

        subscription = ApiManager.getInstance().getAttachmentList(taskId, object : ListDataCallback<Attachment>() {

            override fun onSuccess(data: List<Attachment>?) {
                binding.attachmentList.removeAllViews()
                if (data == null || data.isEmpty()) {
                    binding.attachmentView.visibility = View.GONE
                } else {
                    binding.attachmentView.visibility = View.VISIBLE
                    for (attachment in data) {
                        val view = LayoutInflater.from(context).inflate(R.layout.item_attachment, null)
                        val icon = view.findViewById<ImageView>(R.id.icon)
                        val name = view.findViewById<TextView>(R.id.name)
                        val size = view.findViewById<TextView>(R.id.size)
                        val open = view.findViewById<ImageView>(R.id.open)
                        if (attachment.ext != null) {
                            when (attachment.ext!!) {
                                "pdf" -> icon.setImageResource(R.drawable.ic_file_pdf)
                                "doc", "docx" -> icon.setImageResource(R.drawable.ic_file_word)
                                "xls", "xlsx" -> icon.setImageResource(R.drawable.ic_file_excel)
                                "ppt", "pptx" -> icon.setImageResource(R.drawable.ic_file_ppt)
                                "png", "jpg", "jpeg", "gif" -> icon.setImageResource(R.drawable.ic_file_image)
                                else -> icon.setImageResource(R.drawable.ic_file_file)
                            }
                        } else {
                            icon.setImageResource(R.drawable.ic_file_file)
                        }
                        name.text = attachment.name
                        size.text = attachment.remark
                        // url is read with !! only when the open button is tapped, not while the
                        // row is built.
                        open.setOnClickListener { Utils.instance.openFileByUrl(context, attachment.url!!) }
                        binding.attachmentList.addView(view)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the related-task list; each entry becomes one row through addRelateTaskView.
     */
    private fun loadRelateTask() {
        unsubscribe(relateSubscription)
        relateSubscription = ApiManager.getInstance().getRelateTask(taskId, object : ListDataCallback<RelateTask>() {
            override fun onSuccess(data: List<RelateTask>?) {
                binding.relateList.removeAllViews()
                if (data == null || data.isEmpty()) {
                    binding.relateView.visibility = View.GONE
                } else {
                    binding.relateView.visibility = View.VISIBLE
                    for (task in data) {
                        addRelateTaskView(task)
                    }
                }
            }
        })
    }

    /**
     * Public row builder for one relation. The row's content comes from reltaskinfo, while taskid
     * and reletaskid decide which side of the relation this task is on. The more button appears
     * only for editable users.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun addRelateTaskView(task: RelateTask) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_task_detail_task, null)
        val taskStateColor = view.findViewById<View>(R.id.task_state_color)
        val taskState = view.findViewById<TextView>(R.id.task_state)
        val taskTitle = view.findViewById<TextView>(R.id.task_title)
        val taskInfo = view.findViewById<TextView>(R.id.task_info)
        val taskLevelIcon = view.findViewById<ImageView>(R.id.task_level_icon)
        val taskLevelText = view.findViewById<TextView>(R.id.task_level_text)
        val taskDate = view.findViewById<TextView>(R.id.task_date)
        val taskPeopleCount = view.findViewById<TextView>(R.id.task_people_count)
        val taskType = view.findViewById<TextView>(R.id.task_type)
        val taskMore = view.findViewById<ImageView>(R.id.task_more)
        (taskMore.parent as View).visibility = if (editable) View.VISIBLE else View.GONE

        taskTitle.text = "#${task.reltaskinfo?.taskid} ${task.reltaskinfo?.title}"
        taskInfo.text = task.reltaskinfo?.respuser?.nickname + " | 工期：" + Utils.instance.getTaskDays(task.reltaskinfo) + "天 | "
        taskDate.text = AppUtils.formatDateTime(task.reltaskinfo?.startdate, "MM/dd") + " - " + AppUtils.formatDateTime(task.reltaskinfo?.enddate, "MM/dd")
        taskPeopleCount.text = task.reltaskinfo?.planworkercount.toString() + '人'

        task.reltaskinfo?.let {
            val utils = Utils.instance
            utils.setLevelIconAndText(it.level, taskLevelIcon, taskLevelText)
            utils.setTaskStateBackgroundWithOverdue(it, taskStateColor)
            utils.setStateTextWithColor(it.state, taskState)
        }

        // When this task is the relation's taskid, the row is labelled as a preceding task. When
        // it is the reletaskid, the row is labelled as a following task. If neither matches, the
        // label keeps the layout's text.
        if (taskId == task.taskid) {
            taskType.text = "紧前任务"
        } else if (taskId == task.reletaskid) {
            taskType.text = "紧后任务"
        }
        // Remembers this relation and shows the delete confirmation panel, whose button sends
        // relateTaskId.
        taskMore.setOnClickListener {
            relateTaskView = view
            relateTaskId = task.taskrelevanceid

            binding.deleteRelateTaskView.visibility = View.VISIBLE
        }
        view.setOnClickListener {
            // Opens the related task's detail, using 0 when reltaskinfo is missing.
            Utils.instance.openTaskDetail(it.context, task.reltaskinfo?.taskid ?: 0)
        }
        binding.relateList.addView(view)
    }

    /**
     * Runs only when the task has a workflowdeallogid above 0. A null response leaves workflowId
     * and the button as they were.
     */
    private fun loadApplyDetailIfNeed() {
        if (task.workflowdeallogid > 0) {
            unsubscribe(applyDetailSubscription)
            applyDetailSubscription = ApiManager.getInstance().getApplyDetailFromTask(task.projectid, task.workflowdeallogid, object : SingleDataCallback<ApplyHandle>() {
                override fun onSuccess(data: ApplyHandle?) {
                    if (data != null) {
                        workflowId = data.workflowid
                        binding.toApplyDetail.visibility = if (workflowId > 0) View.VISIBLE else View.GONE
                    }
                }
            })
        }
    }

    /**
     * Public, and sends the record only once every item in both draft lists has isUpload set.
     * Example: after a send resets the flags, with two images and one file, the first two items
     * marked fail the test and only the third passes.
     */
    fun checkUploadState() {
        var isAllImageUploaded = true
        var isAllFileUploaded = true
        for (i in imageList) {
            if (!i.isUpload) {
                isAllImageUploaded = false
                break
            }
        }
        for (i in files) {
            if (!i.isUpload) {
                isAllFileUploaded = false
                break
            }
        }

        if (isAllImageUploaded && isAllFileUploaded) {
            // Joins the non-empty URLs with commas and trims the trailing comma. Example: "a", ""
            // and "b" give "a,b". Empty lists give an empty string.
            val imageBuilder = StringBuffer()
            for (imagePojo in imageList) {
                if (!TextUtils.isEmpty(imagePojo.url)) {
                    imageBuilder.append(imagePojo.url)
                    imageBuilder.append(",")
                }
            }
            if (imageBuilder.isNotEmpty()) {
                imageBuilder.deleteCharAt(imageBuilder.length - 1)
            }

            addComment(binding.editComment.text.toString().trim(), imageBuilder.toString())
        }
    }

    /**
     * An item without a localPath is marked uploaded at once and checked, so it still counts
     * toward completion. Otherwise the upload goes to TaskDetailAttachmentUploadCallback together
     * with the item.
     */
    private fun uploadFile(file: Attachment) {
        val path = file.localPath

        //该文件已经上传过了
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(path, TaskDetailAttachmentUploadCallback(file, this))
        }
    }

    /**
     * A type of 0 goes through uploadImage. Any other type goes through uploadVideo, with a
     * different callback class.
     */
    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath

        //该文件已经上传过了
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            if (image.type == 0) {
                //图片
                ApiManager.getInstance().uploadImage(path, TaskDetailImagePojoUploadCallback(image, this))
            } else {
                //视频
                ApiManager.getInstance().uploadVideo(path, ImagePojoUploadRetryCallback(image, this))
            }
        }
    }

    /**
     * Maps an action number to button labels and colours. 0 is Start, 1 is Split plus Start, 2 is
     * Finish, 3 is Accept plus Reject, 4 is Rectify and 5 is Split alone. Any other value hides
     * both buttons.
     */
    private fun updateActionButton(actionType: Int) {
        when (actionType) {
            0 -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn2.visibility = View.GONE
                binding.btn1.text = StartText
                binding.btn1.setBackgroundResource(R.drawable.bg_green_4)
            }

            1 -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn2.visibility = View.VISIBLE
                binding.btn1.text = SplitText
                binding.btn1.setBackgroundResource(R.drawable.bg_blue_4)
                binding.btn2.text = StartText
                binding.btn2.setBackgroundResource(R.drawable.bg_green_4)
            }

            2 -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn2.visibility = View.GONE
                binding.btn1.text = FinishText
                binding.btn1.setBackgroundResource(R.drawable.bg_green_4)
            }

            3 -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn2.visibility = View.VISIBLE
                binding.btn1.text = AcceptanceText
                binding.btn1.setBackgroundResource(R.drawable.bg_yellow_4)
                binding.btn2.text = RejectText
                binding.btn2.setBackgroundResource(R.drawable.bg_red_4)
            }

            4 -> { //整改	status=3
                binding.btn1.visibility = View.VISIBLE
                binding.btn2.visibility = View.GONE
                binding.btn1.text = RectificationText
                binding.btn1.setBackgroundResource(R.drawable.bg_blue_4)
            }

            5 -> {
                binding.btn1.visibility = View.VISIBLE
                binding.btn2.visibility = View.GONE
                binding.btn1.text = SplitText
                binding.btn1.setBackgroundResource(R.drawable.bg_blue_4)
            }

            else -> {
                binding.btn1.visibility = View.GONE
                binding.btn2.visibility = View.GONE
            }
        }
    }


    //************************************ 修改任务等级和状态 ***********************************
    private fun updateTaskState(task: Task, state: Int) {
        // Used by the action buttons. Unlike updateState, it does not patch task. Success posts
        // SystemEvent(13), which onEvent receives while this activity is registered and answers
        // with a full loadDetail. Failure hands the server message to showForceUpdateStateIfNeed.
        ApiManager.getInstance().updateTaskState(task.taskid, task.projectid, state, object : SingleDataCallback<Task>() {
            override fun onSuccess(data: Task?) {
                hideLoading()
                showToast("操作成功")

                // EventBus事件
                EventBus.getDefault().post(SystemEvent(13))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showForceUpdateStateIfNeed(message, state, task)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * Passes the failure message, the target state and the task to confirmTaskState. If that
     * reports a successful update, the same reload event is posted.
     */
    private fun showForceUpdateStateIfNeed(message: String?, state: Int, task: Task) {
        Utils.instance.confirmTaskState(this, message, state, task, object : TaskUpdateListener() {
            override fun onUpdateSuccess(task: Task?) {
                // EventBus事件
                EventBus.getDefault().post(SystemEvent(13))
            }
        })
    }

    //修改等级
    private fun updateLevel(level: Int) {
        // The held task and the level views change only when the server returns data.
        // postTaskEvents then receives the patched task.
        ApiManager.getInstance().updateTaskLevel(taskId, task.projectid, level, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Task?) {
                hideLoading()
                showToast("操作成功")
                if (data != null) {
                    task.level = level
                    Utils.instance.setLevelIconAndText(level, binding.levelIcon, binding.levelText)

                    Utils.instance.postTaskEvents(task)
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    //修改状态
    private fun updateState(state: Int) {
        // Used by the state picker. A choice equal to the current state returns early with no
        // request. On failure, confirmTaskState gets a StateChangeListener carrying the target
        // state.
        if (state == task.state) {
            return
        }
        ApiManager.getInstance().updateTaskState(taskId, task.projectid, state, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Task?) {
                hideLoading()
                showToast("操作成功")
                if (data != null) {
                    task.state = state
                    Utils.instance.setStateText(state, binding.stateText)

                    Utils.instance.postTaskEvents(task)
                    // Example: a partial user moving the task from 1 to 2 loses partial rights and
                    // the arrow. Moving it from 1 to 0 keeps both.
                    if (canChangeStatePartial && task.state > 1) {
                        canChangeStatePartial = false
                        binding.stateArrow.visibility = View.GONE
                    }
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                Utils.instance.confirmTaskState(context, message, state, task, StateChangeListener(this@TaskDetailActivity, state))
            }
        })
    }

    /**
     * Applies the same local patch as the success path of updateState after confirmTaskState
     * reports success. It updates the held task's state, the state text, the task events and the
     * partial flag. It holds a strong reference to the activity.
     */
    class StateChangeListener(private val activity: TaskDetailActivity, private val targetState: Int) : TaskUpdateListener() {
        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        override fun onUpdateSuccess(task: Task?) {
            if (task != null) {
                activity.task.state = targetState

                //更新详情
                Utils.instance.setStateText(targetState, activity.binding.stateText)

                Utils.instance.postTaskEvents(activity.task)
                if (activity.canChangeStatePartial && activity.task.state > 1) {
                    activity.canChangeStatePartial = false
                    activity.binding.stateArrow.visibility = View.GONE
                }
            }
        }
    }

    //编辑提交原因
    private fun updateDelayReason() {
        // A blank reason is refused before any request. The held task gets the new reason only
        // when the server returns data.
        val reason = binding.overdueText.text.toString().trim()
        if (reason.isEmpty()) {
            showToast("原因不能为空")
            return
        }
        hideKeyboard()
        ApiManager.getInstance().updateTaskDelayReason(taskId, task.projectid, reason, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Task?) {
                hideLoading()
                showToast("提交成功")
                if (data != null) {
                    task.delayreason = reason
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Clears and refills one record's file rows. Each row gets this record's date and the shared
     * fileMoreMenu and aiFileDialog.
     */
    private fun updateRecordFiles(fileListView: LinearLayout, files: List<Attachment>?, date: String?) {
        fileListView.removeAllViews()
        files?.forEach { file ->
            Utils.instance.addFileItemView(this, file, date, binding.fileMoreMenu, binding.aiFileDialog, fileListView)
        }
    }

    /**
     * Redraws the draft file rows from files. Deleting one removes it from the list and redraws
     * every row, so the remaining rows never keep stale positions.
     */
    @SuppressLint("InflateParams")
    private fun updateAddRecordFiles() {
        binding.fileListView.removeAllViews()
        for (file in files) {
            val fileView = LayoutInflater.from(this).inflate(R.layout.item_add_record_file, null)
            val fileIcon = fileView.findViewById<ImageView>(R.id.file_icon)
            val fileName = fileView.findViewById<TextView>(R.id.file_name)
            val fileDelete = fileView.findViewById<ImageView>(R.id.file_delete)
            fileName.text = file.filename
            val cFile = CFile()
            // A temporary CFile carries only the extension, so setFileIcon can choose the icon.
            cFile.fileext = file.fileext
            Utils.instance.setFileIcon(cFile, fileIcon)
            fileDelete.setOnClickListener {
                files.remove(file)
                updateAddRecordFiles()
            }
            binding.fileListView.addView(fileView)
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending request does not keep a closed
     * screen alive. Each callback does nothing once the activity is gone. A result opens
     * SmartSplitActivity with the task, the result and the MiniTask; a null result or a failure
     * offers manual splitting.
     */
    class SplitTaskCallback(activity: TaskDetailActivity, miniTask: MiniTask) : SingleDataCallback<MiniTask>() {
        private val activityWeakReference: WeakReference<TaskDetailActivity?> = WeakReference(activity)
        private val miniTask: MiniTask = miniTask

        override fun onStart() {
            val activity = activityWeakReference.get()
            activity?.showLoading()
        }

        override fun onFailed(message: String?) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.hideLoading()
                activity.showAIError(activity.task)
            }
        }

        override fun onSuccess(data: MiniTask?) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.hideLoading()
                if (data == null) {
                    activity.showAIError(activity.task)
                } else {
                    val intent = Intent(activity, SmartSplitActivity::class.java)
                    intent.putExtra("task", activity.task)
                    intent.putExtra("data", data)
                    intent.putExtra("miniTask", miniTask)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * The binding must exist before init wires views, and context must be set before any handler
     * or callback uses it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        context = this
        init()
    }

    /**
     * Passes all five subscriptions to unsubscribe and unregisters from EventBus, matching the
     * register call in onCreate.
     */
    public override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(detailSubscription)
        unsubscribe(relateSubscription)
        unsubscribe(commentSubscription)
        unsubscribe(applyDetailSubscription)
        EventBus.getDefault().unregister(this)
    }

    public override fun onResume() {
        super.onResume()

        Utils.instance.setStatusBarLightFullscreen(this)

        // Reloading on every resume refreshes the screen after returning from the modify, delay or
        // split screens.
        loadDetail()
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 13 is handled. updateTaskState and showForceUpdateStateIfNeed post this type,
        // so their changes come back here as a full reload.
        if (event.type == 13) {
            loadDetail()
        }
    }
}
