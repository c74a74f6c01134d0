package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.listener.OnItemClickListener
import app.common.AppUtils
import app.listener.TodoListener
import com.dorvolix.rwg.R
import com.google.gson.internal.LinkedTreeMap
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils

class TodoPagerAdapter(datas: List<Todo>) : PagerAdapter() {
    /**
     * Read from DatabaseHelper once, when the adapter is constructed, so a later change to the
     * stored user is not seen. The code treats it as nullable: with a null user, the project label
     * takes the else branch in instantiateItem and bindUserHeader sets a null nickname.
     */
    private val user = DatabaseHelper.getInstance().getUser()
    /**
     * Receives only the detail-button clicks that go through addDetailButton. While it is null
     * those clicks do nothing, because onDetailClick calls it with a safe call.
     */
    private var itemClickListener: OnItemClickListener<Todo>? = null
    /**
     * Receives every action-button click. Pass/confirm/finish buttons map to onTodoChanged,
     * reject/hold buttons map to onTodoAdded, and the middle modify button maps to onTodoRemoved.
     * While it is null, clicks are dropped.
     */
    private var todoButtonListener: TodoListener? = null
    private var today: String = ""
    private val todos = datas

    /**
     * Only pages instantiated after this call pick up the new value. Pages already on screen keep
     * their badge and date colour until notifyDataSetChanged rebuilds them.
     */
    fun setToday(today: String = "") {
        this.today = today
    }

    /**
     * The click lambdas read this field when a click happens, not when the page is bound, so
     * setting it after pages exist still reaches their buttons.
     */
    fun setOnItemClickedListener(onItemClickedListener: OnItemClickListener<Todo>?) {
        this.itemClickListener = onItemClickedListener
    }

    fun setOnTodoButtonClickedListener(listener: TodoListener?) {
        this.todoButtonListener = listener
    }


    /**
     * Every card and button layout in this class is inflated with a null parent, which Android's
     * lint flags as InflateParams. The root element's layout_* attributes are then not applied,
     * and the view takes the defaults of the LinearLayout or FrameLayout it is added to.
     */
    @SuppressLint("InflateParams")
    private fun bindMessage(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        // Used for types 203 and 204. If refdata is null, no card is added but the message buttons
        // still are. A non-null refdata that is not a LinkedTreeMap throws ClassCastException at
        // the cast.
        todo.refdata?.let { srcData ->
            val message = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Message::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_203, null)
            Utils.bindMessageItem(view, message)
            container.addView(view)
        }
        addMessageButtons(todo, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindApplyWithDetail(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val apply = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Apply::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_501, null)
            Utils.bindApplyItem(view, apply)
            container.addView(view)
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindApply(data: Todo, container: LinearLayout, btn: FrameLayout) {
        // Used for type 501. It renders the apply card, then replaces the default pass-button text
        // with its own passText while keeping the default rejectText.
        data.refdata?.let { srcData ->
            val apply = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Apply::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_501, null)
            Utils.bindApplyItem(view, apply)
            container.addView(view)
        }
        addPassRejectButtons(data, btn, passText = "去审批")
    }

    @SuppressLint("InflateParams")
    private fun bindUserList(data: Todo, container: LinearLayout, btn: FrameLayout) {
        // Used for type 8. refdata must be an ArrayList whose elements are all LinkedTreeMap; any
        // other shape throws ClassCastException. Each element becomes one layout_todo_type_8 row,
        // in list order. For a three-element list, three rows are appended to the container and
        // then one detail button is added.
        data.refdata?.let { x ->
            val list = x as ArrayList<*>
            // An empty list adds no rows, but the detail button below is still attached.
            if (list.isNotEmpty()) {
                val users = list.map {
                    Utils.convertMap(it as LinkedTreeMap<*, *>, User::class.java)
                }
                // The lambda parameter named user shadows the adapter's user field. Inside this
                // loop, user is the list element being rendered, not the stored user.
                users.forEach { user ->
                    val view = LayoutInflater.from(container.context)
                        .inflate(R.layout.layout_todo_type_8, null)

                    val tvName = view.findViewById<TextView>(R.id.name)
                    val tvJob = view.findViewById<TextView>(R.id.job)
                    val tvPhone = view.findViewById<TextView>(R.id.phone)
                    val ivAvatar = view.findViewById<ImageView>(R.id.avatar)

                    tvName.text = user.nickname
                    tvJob.text = user.projectusergroupname
                    tvPhone.text = user.phonenum
                    // The avatar is loaded with the container's context, the same context used to
                    // inflate the row.
                    Utils.loadAvatar(container.context, ivAvatar, user.avatar)

                    container.addView(view)
                }
            }
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindUserHeader(data: Todo, container: LinearLayout, btn: FrameLayout) {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_todo_type_301, null)

        val tvName = view.findViewById<TextView>(R.id.name)
        val tvDate = view.findViewById<TextView>(R.id.date)
        tvName.text = user?.nickname
        tvDate.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")

        container.addView(view)
        // Uses the default pass and reject texts of addPassRejectButtons.
        addPassRejectButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithPass(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            // Every task card rendered with layout_todo_type_3 in this class hides the
            // chakan_kaoqin child after bindTaskItem. bindTaskItem runs first, so this overrides
            // any visibility it set.
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_todo_type_401_btn, null)

        val tvPass = view.findViewById<TextView>(R.id.btn_pass)
        val tvReject = view.findViewById<TextView>(R.id.btn_reject)

        tvPass.setOnClickListener { v -> onPassClick401(this, data, v) }
        tvReject.setOnClickListener { v -> onRejectClick401(this, data, v) }

        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithConfirm(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_todo_type_402_btn, null)

        val tvYes = view.findViewById<TextView>(R.id.btn_pass)
        val tvNo = view.findViewById<TextView>(R.id.btn_reject)

        tvYes.setOnClickListener { v -> onPassClick402(this, data, v) }
        tvNo.setOnClickListener { v -> onRejectClick402(this, data, v) }

        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithDetail403(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }

        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_403_btn, null)
        view.findViewById<TextView>(R.id.to_detail).setOnClickListener { v ->
            onDetailClick403(
                this, data, v
            )
        }
        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithDetail404(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }

        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_404_btn, null)
        view.findViewById<TextView>(R.id.to_detail).setOnClickListener { v ->
            onDetailClick404(
                this, data, v
            )
        }
        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun bindApproval(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val yonggong = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingYonggong::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_5, null)
            Utils.bindLabourItem(view, yonggong)
            container.addView(view)
        }
        addApproveButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindMachineRecord(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val machine = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingJixie::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_6, null)
            Utils.bindLingxingJixieItem(view, machine)
            container.addView(view)
        }
        addApproveButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindEquipmentRecord(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val yonggong = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingYonggong::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_5, null)
            Utils.bindLabourItem(view, yonggong)
            container.addView(view)
        }
        addPassRejectButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindMachineStatus(data:Todo, container: LinearLayout, btn: FrameLayout){
        data.refdata?.let{srcData ->
            val machine = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingJixie::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_6, null)
            Utils.bindLingxingJixieItem(view, machine)
            container.addView(view)
        }
        addPassRejectButtons(data, btn)
    }
    @SuppressLint("InflateParams")
    private fun bindMachineDetail(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val machine = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingJixie::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_6, null)
            Utils.bindLingxingJixieItem(view, machine)
            container.addView(view)
        }

        addDetailButton(data, btn)
    }


    @SuppressLint("InflateParams")
    private fun bindMachineItem(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val machine = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingJixie::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_6, null)
            Utils.bindLingxingJixieItem(view, machine)
            container.addView(view)
        }

        addThreeButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindEquipmentUser(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val yonggong = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingYonggong::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_5, null)
            Utils.bindLabourItem(view, yonggong)
            container.addView(view)
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskBrief(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        todo.refdata?.let { srcData ->
            val srcMap = srcData as LinkedTreeMap<*, *>?
            val task = Utils.convertMap(srcMap, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_7, null)
            Utils.bindVisaCard(view, task, user)
            container.addView(view)
        }
        addDetailButton(todo, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithButtons(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val srcMap = srcData as LinkedTreeMap<*, *>
            val task = Utils.convertMap(srcMap, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }

        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_205_btn, null)

        val tvPass = view.findViewById<TextView>(R.id.btn_pass)
        val tvReject = view.findViewById<TextView>(R.id.btn_reject)
        tvPass.setOnClickListener { v -> onTaskPassClick(this, data, v) }
        tvReject.setOnClickListener { v -> onTaskRejectClick(this, data, v) }

        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun bindEquipmentAudit(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val yonggong = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, LingxingYonggong::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_5, null)
            Utils.bindLabourItem(view, yonggong)
            container.addView(view)
        }
        addThreeButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindContract(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val jiesuan = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, HetongJiesuan::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_701, null)
            Utils.bindSettlementView(view, jiesuan)
            container.addView(view)
        }

        addPassRejectButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindContractDetail(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val jiesuan = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, HetongJiesuan::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_701, null)
            Utils.bindSettlementView(view, jiesuan)
            container.addView(view)
        }

        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithDetail(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }
        addFinishButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskView(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        todo.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_7, null)
            Utils.bindVisaCard(view, task, user)
            container.addView(view)
        }
        addFinishButton(todo, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskModifyDetail(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        todo.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }
        addFinishButton(todo, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindCloudItem(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        todo.refdata?.let { srcData ->
            val cloud = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Cloud::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_1, null)
            val context: Context = container.context

            val tvDate = view.findViewById<TextView>(R.id.date)
            val tvName = view.findViewById<TextView>(R.id.name)
            val tvContent = view.findViewById<TextView>(R.id.content)
            val ivAvatar = view.findViewById<ImageView>(R.id.avatar)

            tvName.text = cloud.nickname
            tvContent.text = cloud.content
            // The pattern includes hour and minute, unlike the page header date, which is
            // day-only.
            tvDate.text = AppUtils.formatDateTime(cloud.createdate, "yyyy年MM月dd日 HH:mm")
            Utils.loadAvatar(context, ivAvatar, cloud.avatar)

            container.addView(view)
        }
        addDetailButton(todo, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskRecord(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        todo.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }
        addFinishButton(todo, btn)
    }


    @SuppressLint("InflateParams")
    private fun bindContent(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val map = srcData as LinkedTreeMap<*, *>
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_2, null)

            val tvContent = view.findViewById<TextView>(R.id.content)
            // A missing "content" key yields null and an empty TextView. A value that is not a
            // CharSequence, such as a number parsed by Gson, throws ClassCastException.
            tvContent.text = map["content"] as CharSequence?
            container.addView(view)
        }
        addDetailButton(data, btn)
    }
    @SuppressLint("InflateParams")
    private fun bindWuzi(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val wuzi = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Wuzi::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_601, null)
            Utils.bindWuziItem(view, wuzi)
            container.addView(view)
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindWuziPending(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val wuzi = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Wuzi::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_601, null)
            Utils.bindWuziItem(view, wuzi)
            container.addView(view)

            val todoType = wuzi.type
            // The Wuzi's own type picks the strip. For example, type 1 gives one finish button
            // whose text is replaced by finishText, and every other value, such as 0 or 2, gives
            // the pass/reject pair below.
            if (todoType == 1) {
                addFinishButton(data, btn, finishText = "去处理")
            } else {
                // Both texts are overridden. The clicks still map to onTodoChanged and
                // onTodoAdded, as in every addPassRejectButtons strip.
                addPassRejectButtons(data, btn, passText = "去处理", rejectText = "等待验收")
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun bindTaskCard(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindTaskWithModify(todo: Todo, container: LinearLayout, btn: FrameLayout) {
        todo.refdata?.let { srcData ->
            val task = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Task::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_3, null)
            Utils.bindTaskItem(view, task, user)
            view.findViewById<View>(R.id.chakan_kaoqin).visibility = View.GONE
            container.addView(view)
        }
        addFinishButton(todo, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindAcceptanceCheck(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val check = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, GongxuYanshou::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_801, null)
            Utils.bindInspectionItem(view, check)
            container.addView(view)
        }
        addPassRejectButtons(data, btn, rejectText = "待检查")
    }

    @SuppressLint("InflateParams")
    private fun bindAcceptanceDone(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val check = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, GongxuYanshou::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_801, null)
            Utils.bindInspectionItem(view, check)
            container.addView(view)
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindAcceptanceConfirm(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val check = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, GongxuYanshou::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_801, null)
            Utils.bindInspectionItem(view, check)
            container.addView(view)
        }
        addPassRejectButtons(data, btn, passText = "去确认", rejectText = "暂不确认")
    }

    @SuppressLint("InflateParams")
    private fun bindMaterialPurchase(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val junxuji = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Zhaocai::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_901, null)
            Utils.bindZhaocaiItem(view, junxuji, true)
            container.addView(view)
        }
        addThreeButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindMaterialOrder(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val junxuji = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Zhaocai::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_901, null)
            Utils.bindZhaocaiItem(view, junxuji)
            container.addView(view)
        }
        addPassRejectButtons(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun bindMaterialType(data: Todo, container: LinearLayout, btn: FrameLayout) {
        data.refdata?.let { srcData ->
            val junxuji = Utils.convertMap(srcData as LinkedTreeMap<*, *>?, Zhaocai::class.java)
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_todo_type_901, null)
            // Type 0 calls bindZhaocaiItem with (true); any other value, including 1, calls it
            // with (false, true).
            if (junxuji.type == 0) {
                Utils.bindZhaocaiItem(view, junxuji, true)
            } else {
                Utils.bindZhaocaiItem(view, junxuji, false, true)
            }
            container.addView(view)
        }
        addDetailButton(data, btn)
    }

    @SuppressLint("InflateParams")
    private fun addThreeButtons(data: Todo, btn: FrameLayout) {
        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_201_btn, null)

        val tvPass = view.findViewById<TextView>(R.id.btn_pass)
        val tvModify = view.findViewById<TextView>(R.id.btn_modify)
        val tvReject = view.findViewById<TextView>(R.id.btn_reject)

        tvPass.setOnClickListener { v -> onThreePassClick(this, data, v) }
        tvModify.setOnClickListener { v -> onThreeModifyClick(this, data, v) }
        tvReject.setOnClickListener { v -> onThreeRejectClick(this, data, v) }

        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun addPassRejectButtons(
        data: Todo,
        btn: FrameLayout,
        passText: String = "去完成",
        rejectText: String = "暂且搁置"
    ) {
        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_301_btn, null)

        val tvPass = view.findViewById<TextView>(R.id.btn_pass)
        val tvReject = view.findViewById<TextView>(R.id.btn_reject)

        // The label is set in code on every bind, so any text declared in layout_todo_type_301_btn
        // is always replaced by passText or its default.
        tvPass.text = passText
        tvPass.setOnClickListener { v -> onPassButtonClick(this, data, v) }
        tvReject.text = rejectText
        tvReject.setOnClickListener { v -> onRejectButtonClick(this, data, v) }

        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun addMessageButtons(data: Todo, btn: FrameLayout) {
        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_203_btn, null)

        val tvPass = view.findViewById<TextView>(R.id.btn_pass)
        val tvReject = view.findViewById<TextView>(R.id.btn_reject)

        tvPass.setOnClickListener { v -> onMessagePassClick(this, data, v) }
        tvReject.setOnClickListener { v -> onMessageRejectClick(this, data, v) }

        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun addDetailButton(data: Todo, btn: FrameLayout) {
        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_1_btn, null)
        view.findViewById<TextView>(R.id.to_detail).setOnClickListener { v -> onDetailClick(this, data, v) }
        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun addFinishButton(data: Todo, btn: FrameLayout, finishText: String = "去完成") {
        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_302_btn, null)

        val tvFinish = view.findViewById<TextView>(R.id.to_finish)
        tvFinish.text = finishText
        tvFinish.setOnClickListener { v -> onFinishButtonClick(this, data, v) }
        btn.addView(view)
    }

    @SuppressLint("InflateParams")
    private fun addApproveButtons(data: Todo, btn: FrameLayout) {
        val view = LayoutInflater.from(btn.context)
            .inflate(R.layout.layout_todo_type_308_btn, null)

        val tvPass = view.findViewById<TextView>(R.id.btn_pass)
        val tvReject = view.findViewById<TextView>(R.id.btn_reject)

        tvPass.setOnClickListener { v -> onApprovePassClick(this, data, v) }
        tvReject.setOnClickListener { v -> onApproveRejectClick(this, data, v) }

        btn.addView(view)
    }

    /**
     * instantiateItem returns the page's root view itself as the key object, so identity
     * comparison between view and key is enough.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    /**
     * The size is read from the list on each call. The pager sees a size change only through
     * notifyDataSetChanged.
     */
    override fun getCount() = todos.size

    // Pages are always rebuilt when the data set changes
    override fun getItemPosition(obj: Any) = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(container.context, R.layout.item_todo, null)
        val tvIndex = view.findViewById<TextView>(R.id.index)
        val tvTitle = view.findViewById<TextView>(R.id.title)
        val tvDate = view.findViewById<TextView>(R.id.date)
        val ivFlag = view.findViewById<ImageView>(R.id.flag)
        val tvToday = view.findViewById<TextView>(R.id.today_text)

		// content_view receives the type-specific card or rows, and btn_view receives exactly one
		// button strip for every type handled below.
		val contentView = view.findViewById<LinearLayout>(R.id.content_view)
		val btnView = view.findViewById<FrameLayout>(R.id.btn_view)
        val tvProjectInfo = view.findViewById<TextView>(R.id.project_info)

        // Throws IndexOutOfBoundsException if the pager asks for a position past the list;
        // getCount keeps the pager within the list's size.
        val data = todos[position]
        tvTitle.text = data.title
        // The index is one-based and zero-padded below ten. For example, position 0 shows "01",
        // position 8 shows "09" and position 9 shows "10".
        tvIndex.text = if (position < 9) "0${position + 1}" else "${position + 1}"
        val date = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
        tvDate.text = date
        // A match shows the today badge and sets one date colour; anything else, including today
        // never being set, hides the badge and uses the other colour.
        if (date == today) {
            tvToday.visibility = View.VISIBLE
            tvDate.setTextColor(Color.parseColor("#1E1F20"))
        } else {
            tvToday.visibility = View.GONE
            tvDate.setTextColor(Color.parseColor("#E56862"))
        }

        // Flag colour by todo type group
        when (data.type) {
            501 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_red)
            502 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_green)
            601, 602 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_red)
            701, 702 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_red)
            in 1..9 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_green)
            in 201..205 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_red)
            in 301..311 -> ivFlag.setImageResource(R.drawable.ic_todo_flag)
            in 801..806 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_red)
            in 901..903 -> ivFlag.setImageResource(R.drawable.ic_todo_flag_red)
            else -> ivFlag.setImageResource(R.drawable.ic_todo_flag_blue)
        }

		if (user?.iscompanyproject == 0) {
			if(data.iscompanyproject == 0){
				tvProjectInfo.visibility = View.GONE
			}else{
				tvProjectInfo.visibility = View.VISIBLE
				tvProjectInfo.text = "公司"
			}
		} else {
			if (data.iscompanyproject == 0) {
				tvProjectInfo.visibility = View.VISIBLE
				tvProjectInfo.text = data.projectname ?: ""
			} else {
				tvProjectInfo.visibility = View.GONE
			}
		}


        // Each known type calls exactly one bind method, which fills both content_view and
        // btn_view. Several types share a method: 1, 4 and 9; 203 and 204; 306 and 307; 803–806.
        when (data.type) {
            1 -> {
                bindCloudItem(data, contentView, btnView)
            }
            2 -> {
                bindContent(data, contentView, btnView)
            }
            3 -> {
                bindTaskCard(data, contentView, btnView)
            }
            4 -> {
                bindCloudItem(data, contentView, btnView)
            }
            5 -> {
                bindEquipmentUser(data, contentView, btnView)
            }
            6 -> {
                bindMachineDetail(data, contentView, btnView)
            }
            7 -> {
                bindTaskBrief(data, contentView, btnView)
            }
            8 -> {
                bindUserList(data, contentView, btnView)
            }
            9 -> {
                bindCloudItem(data, contentView, btnView)
            }
            201 -> {
                bindEquipmentAudit(data, contentView, btnView)
            }
            202 -> {
                bindMachineItem(data, contentView, btnView)
            }
            203 -> {
                bindMessage(data, contentView, btnView)
            }
            204 -> {
                bindMessage(data, contentView, btnView)
            }
            205 -> {
                bindTaskWithButtons(data, contentView, btnView)
            }
            301 -> {
                bindUserHeader(data, contentView, btnView)
            }
            302 -> {
                bindTaskWithModify(data, contentView, btnView)
            }
            303 -> {
                bindTaskModifyDetail(data, contentView, btnView)
            }
            304 -> {
                bindTaskRecord(data, contentView, btnView)
            }
            305 -> {
                bindTaskView(data, contentView, btnView)
            }
            306 -> {
                bindTaskWithDetail(data, contentView, btnView)
            }
            307 -> {
                bindTaskWithDetail(data, contentView, btnView)
            }
            308 -> {
                bindApproval(data, contentView, btnView)
            }
            309 -> {
                bindMachineRecord(data, contentView, btnView)
            }
            310 -> {
                bindEquipmentRecord(data, contentView, btnView)
            }
            311 -> {
                bindMachineStatus(data, contentView, btnView)
            }
            401 -> {
                bindTaskWithPass(data, contentView, btnView)
            }
            402 -> {
                bindTaskWithConfirm(data, contentView, btnView)
            }
            403 -> {
                bindTaskWithDetail403(data, contentView, btnView)
            }
            404 -> {
                bindTaskWithDetail404(data, contentView, btnView)
            }
            501 -> {
                bindApply(data, contentView, btnView)
            }
            502 -> {
                bindApplyWithDetail(data, contentView, btnView)
            }
            601 -> {
                bindWuziPending(data, contentView, btnView)
            }
            602 -> {
                bindWuzi(data, contentView, btnView)
            }
            701 -> {
                bindContract(data, contentView, btnView)
            }
            702 -> {
                bindContractDetail(data, contentView, btnView)
            }
            801 -> {
                bindAcceptanceCheck(data, contentView, btnView)
            }
            802 -> {
                bindAcceptanceDone(data, contentView, btnView)
            }
            803, 804 -> {
                bindAcceptanceConfirm(data, contentView, btnView)
            }
            805, 806 -> {
                bindAcceptanceConfirm(data, contentView, btnView)
            }
            901 -> {
                bindMaterialPurchase(data, contentView, btnView)
            }
            902 -> {
                bindMaterialOrder(data, contentView, btnView)
            }
            903 -> {
                bindMaterialType(data, contentView, btnView)
            }
            else -> {
                // For an unrecognised type, both areas are emptied, so any children declared by
                // item_todo are removed and the page shows only its header.
                btnView.removeAllViews()
                contentView.removeAllViews()
            }
        }

        // PagerAdapter requires instantiateItem to add the page to the container itself; returning
        // the view alone would leave the page blank.
        container.addView(view)

        return view
    }

    /**
     * The key object is the page view returned by instantiateItem, so it can be cast and removed
     * directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Each handler receives the adapter explicitly and reads its listener at click time. The
     * clicked View parameter is passed through but plays no part in choosing the callback.
     */
    private fun onPassClick401(
        adapter: TodoPagerAdapter, data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onRejectClick401(
        adapter: TodoPagerAdapter, data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    private fun onPassClick402(
        adapter: TodoPagerAdapter,
        data: Todo,
        view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onRejectClick402(
        adapter: TodoPagerAdapter, data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    /**
     * A detail-style button reported as onTodoAdded, which matches the reject buttons rather than
     * the item-click path.
     */
    private fun onDetailClick403(adapter: TodoPagerAdapter, data: Todo, view: View) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    /**
     * A detail-style button reported as onTodoChanged, which matches the pass buttons.
     */
    private fun onDetailClick404(adapter: TodoPagerAdapter, data: Todo, view: View) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onDetailClick(
        adapter: TodoPagerAdapter, data: Todo, view: View
    ) {
        adapter.itemClickListener?.onItemClick(data)
    }

    private fun onTaskPassClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onTaskRejectClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    private fun onMessagePassClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onMessageRejectClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    private fun onThreePassClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)

    }

    private fun onThreeModifyClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        // This is the sole caller of onTodoRemoved in the class, reached only from the
        // three-button strip of types 201, 202 and 901.
        adapter.todoButtonListener?.onTodoRemoved(data)

    }

    private fun onThreeRejectClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)

    }

    private fun onFinishButtonClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onRejectButtonClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    private fun onPassButtonClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

    private fun onApproveRejectClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoAdded(data)
    }

    private fun onApprovePassClick(
        adapter: TodoPagerAdapter,
        data: Todo, view: View
    ) {
        adapter.todoButtonListener?.onTodoChanged(data)
    }

}
