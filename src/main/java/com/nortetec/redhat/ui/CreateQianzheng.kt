/*
 * Runs one screen that either creates a new claim or shows and edits an existing one, chosen by
 * the "id" extra: 0 means create, a positive value means an existing task. onCreate inflates the
 * binding, registers on EventBus and calls init. init reads the extras, wires the type picker and
 * buttons, restores a local draft, then starts loadType and loadConfig. loadType fills the shared
 * type list and, for an existing task, chains into loadDetail. Picks from the user selector come
 * back through onEvent, routed by userType, and the ok button sends either a modify call or an add
 * call.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.binding.ActivityCreateQianzhengBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.DBQianZheng
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.ParamQianzheng
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * Keeps all form state except title and description in fields rather than in views, so submit, the
 * draft snapshot and the pickers all read the same ids.
 */
class CreateQianzheng : BaseActivity() {
    /**
     * Draft restored from the local database for the current user and local project. It is only
     * loaded when taskId is 0, and when it is present loadConfig takes the slot users from it
     * instead of asking the server.
     */
    private var dbData: DBQianZheng? = null
    /**
     * From the "jid" extra; when positive it adds oddemployid to the create request and decides
     * which event is posted after a successful create.
     */
    var jid: Int = 0
    /**
     * From the "cid" extra; when positive it adds clouddiskid, switches the create request's
     * projectid to localProjectId, and affects the success event.
     */
    var cid: Int = 0
    /**
     * Kept so loadType can cancel a pending type request before starting another, and so onDestroy
     * can cancel it.
     */
    private var typeSubscription: Subscription? = null
    /**
     * Backed by typeShadows, not types, so the popup content can be swapped between parent and
     * child lists.
     */
    private lateinit var typeAdapter: FilterAdapter
    private var user: User? = null
    /**
     * When positive, a successful edit posts event 33 carrying this id instead of event 11.
     */
    var todoId: Int = 0
    /**
     * Only created in create mode. In view and edit mode it stays null, so the helper?. calls do
     * nothing there.
     */
    private var helper: BackPressDialogHelper? = null
    var eventId: Int = 0
    /**
     * Assigned in onCreate before init runs, because network callbacks use it to load avatars and
     * to open the manage screen.
     */
    lateinit var context: CreateQianzheng
    private lateinit var binding: ActivityCreateQianzhengBinding
    /**
     * Together with isCreator and taskId this decides editability: an existing task can be edited
     * only when state is 0 and isCreator is true.
     */
    private var state: Int = 0
    private var isCreator: Boolean = false
    /**
     * Holds the last config returned by the server in create mode.
     */
    private var config: QianzhengConfig? = null
    /**
     * The parent type id sent to the server. loadType sets it to the first loaded type, then a
     * draft, detail or user pick may replace it.
     */
    private var typeId: Int = 0
    /**
     * The child type id. It is 0 whenever the chosen parent type has no child row.
     */
    private var typeChildId: Int = 0
    /**
     * Project id from preferences. Draft keys use it with the user id, and creation uses it as
     * projectid when cid is positive.
     */
    private var localProjectId: Int = 0
    /**
     * Project id from the intent; config, detail and modify calls use it.
     */
    private var projectId: Int = 0
    /**
     * Selected slot, 0 to 3, mapping to responsible persons 1 to 4. It is set before the selector
     * opens and read when the event 30 reply arrives.
     */
    private var userType: Int = 0
    var jixieId: Int = 0
    var from: Int = 0
    /**
     * The "id" extra. A value of 0 puts the whole screen in create mode, and that one check drives
     * most branches below.
     */
    private var taskId: Int = 0
    /**
     * Per-slot sub-task ids filled by loadDetail and sent back in the modify request beside each
     * slot's user. They stay 0 in create mode.
     */
    private var taskId1: Int = 0
    private var taskId2: Int = 0
    private var taskId3: Int = 0
    private var taskId4: Int = 0
    /**
     * A value of 0 means the slot has no one assigned. The ok handler requires slots 1 and 4 to be
     * non-zero.
     */
    private var userId1: Int = 0
    private var userId2: Int = 0
    private var userId3: Int = 0
    private var userId4: Int = 0
    /**
     * Only set by user picks in onEvent and written into the draft. Values restored from a draft
     * are shown but not copied back here.
     */
    private var userAvatar1: String? = ""
    private var userAvatar2: String? = ""
    private var userAvatar3: String? = ""
    private var userAvatar4: String? = ""
    /**
     * Tells the shared adapter click listener whether the popup currently lists parent types
     * (false) or children of typeId (true).
     */
    private var isTypeChild: Boolean = false

    /**
     * Master type list from the server, appended once per successful loadType. Lookups by typeId
     * scan it.
     */
    private val types: ArrayList<Filter> = ArrayList<Filter>()
    /**
     * The adapter's backing list, cleared and refilled from types or from one type's children each
     * time the popup opens.
     */
    private val typeShadows: ArrayList<Filter> = ArrayList<Filter>()


    /**
     * The && binds tighter than ||. For example, taskId 0 gives true; taskId 5 with isCreator true
     * and state 0 gives true; taskId 5 with state 1 gives false.
     */
    private fun canEdit(): Boolean {
        return taskId == 0 || taskId > 0 && isCreator && 0 == state
    }

    /**
     * Removes the draft keyed by the user id (0 when no user was loaded) and localProjectId. It is
     * called on discard and after a successful create.
     */
    public fun deleteCache() {
        DatabaseHelper.getInstance().deleteQianZheng(user?.userid ?: 0, localProjectId)
    }

    private fun hidekeyboard(){
        AppUtils.hideKeyboard(this,binding.editTitle)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {

        // Missing extras fall back to 0 or false, so a plain launch with no extras opens the
        // create mode.
        projectId = intent.getIntExtra("projectId", 0)
        from = intent.getIntExtra("from", 0)
        state = intent.getIntExtra("state", 0)
        isCreator = intent.getBooleanExtra("isCreator", false)
        jid = intent.getIntExtra("jid", 0)
        cid = intent.getIntExtra("cid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        jixieId = intent.getIntExtra("jixieId", 0)
        taskId = intent.getIntExtra("id", 0)
        eventId = intent.getIntExtra("eventId", 0)

        // The user may be null; every draft key then uses user id 0.
        user = DatabaseHelper.getInstance().getUser()
        localProjectId = PreferencesHelper.getInstance().projectId


        // There are three modes: an existing task that is editable, an existing task that is
        // read-only, and a new task.
        if (taskId > 0) {
            if (isCreator && 0 == state) {
                binding.ok.text = "保存"
                binding.titleBar.title = "编辑索赔"
            } else {
                // Read-only mode hides the button row, disables the text fields and hides the
                // arrows. The click handlers below also check canEdit, so the pickers stay closed.
                binding.btnView.visibility = View.GONE
                binding.titleBar.title = "索赔详情"

                binding.editTitle.isEnabled = false
                binding.editDesc.isEnabled = false
                binding.typeArrow.visibility = View.INVISIBLE
                binding.typeChildArrow.visibility = View.INVISIBLE
                binding.user1NameArrow.visibility = View.INVISIBLE
                binding.user2NameArrow.visibility = View.INVISIBLE
                binding.user3NameArrow.visibility = View.INVISIBLE
                binding.user4NameArrow.visibility = View.INVISIBLE
            }
        } else {
            binding.ok.text = "创建"
            binding.titleBar.title = "创建索赔"
            // The dialog is only needed where a draft can exist, that is, for new claims.
            helper = BackPressDialogHelper(this, object : BackPressDialogHelper.DialogActionListener {
                override fun onKeep() {

                    // Snapshot of the current form. Type and user ids come from fields, while
                    // names are read back from the views, so both must be in sync when keep is
                    // chosen.
                    val zheng = DBQianZheng()
                    val userId = user?.userid ?: 0
                    zheng.userId = userId
                    zheng.projectId = localProjectId
                    zheng.name = binding.editTitle.text.toString().trim()
                    zheng.desc = binding.editDesc.text.toString().trim()
                    zheng.parentTypeId = typeId
                    zheng.childTypeId = typeChildId

                    zheng.user1Id = userId1
                    zheng.user2Id = userId2
                    zheng.user3Id = userId3
                    zheng.user4Id = userId4

                    zheng.user1Avatar =  userAvatar1
                    zheng.user2Avatar =  userAvatar2
                    zheng.user3Avatar =  userAvatar3
                    zheng.user4Avatar =  userAvatar4

                    zheng.user1Name = binding.user1Name.text.toString()
                    zheng.user2Name = binding.user2Name.text.toString()
                    zheng.user3Name = binding.user3Name.text.toString()
                    zheng.user4Name = binding.user4Name.text.toString()

                    // The key is built from the same user and project pair that getQianZheng and
                    // deleteQianZheng use, so the draft can be found again on the next launch.
                    zheng.dbId = DBQianZheng.makePrimaryKey(userId, localProjectId)

                    DatabaseHelper.getInstance().saveQianZheng(zheng)

                    finish()
                }

                override fun onDiscard() {
                    deleteCache()
                    finish()
                }

                // A system back press goes through the same check as the back arrow, so an
                // untouched form closes without a dialog.
                override fun onBackPressed() {
                    saveToDBIfNeed()
                }
            })
        }

        typeAdapter = FilterAdapter(this, typeShadows)
        // One listener serves both popup modes. It hides the popup first, then applies the pick to
        // the parent or child fields according to isTypeChild.
        typeAdapter.setOnItemClickedListener {
            binding.typeList.visibility = View.GONE
            if (isTypeChild) {
                typeChildId = it.id
                binding.typeChild.text = it.name
            } else {
                val selectTypeName = it.name
                typeId = it.id
                binding.type.text = selectTypeName
                // Only these two parent type names have a child row. Picking one shows the row and
                // preselects its first child; any other type hides the row and resets typeChildId
                // to 0.
                if ("工期索赔" == selectTypeName || "现场索赔" == selectTypeName) {
                    binding.typeChildView.visibility = View.VISIBLE
                    it.childlist?.let { list ->
                        if (list.isNotEmpty()) {
                            val filter = list[0]
                            typeChildId = filter.id
                            binding.typeChild.text = filter.name
                        }

                    }


                } else {
                    typeChildId = 0
                    binding.typeChildView.visibility = View.GONE
                }
            }
        }
        binding.typeListView.adapter = typeAdapter
        binding.typeListView.layoutManager = LinearLayoutManager(this)


        // The back arrow and the cancel button follow one path: close the keyboard, then either
        // finish or offer to keep a draft.
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            saveToDBIfNeed()
        }

        binding.cancel.setOnClickListener {
            hidekeyboard()
            saveToDBIfNeed()
        }
        // Tapping the popup background closes it without changing the selection.
        binding.typeList.setOnClickListener {
            binding.typeList.visibility = View.GONE
        }
        binding.user1View.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 0
            hidekeyboard()
            showSelectUserView()
        }
        // Refills the popup with all parent types and marks it as the parent list before showing
        // it.
        binding.typeView.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            hidekeyboard()
            isTypeChild = false
            typeShadows.clear()
            typeShadows.addAll(Utils.deepCopy(types))
            typeAdapter.notifyDataSetChanged()
            binding.typeList.visibility = View.VISIBLE
        }
        // Lists the children of the parent matching typeId. The popup is shown even when no match
        // or no children were found.
        binding.typeChildView.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            hidekeyboard()
            isTypeChild = true
            typeShadows.clear()
            for (filter in types) {
                if (filter.id == typeId) {
                    filter.childlist?.let {
                        if (it.isNotEmpty()) {
                            typeShadows.addAll(Utils.deepCopy(it))
                            typeAdapter.notifyDataSetChanged()
                        }
                    }
                    break
                }
            }
            binding.typeList.visibility = View.VISIBLE
        }
        binding.user2View.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 1
            hidekeyboard()
            showSelectUserView()
        }
        binding.user3View.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 2
            hidekeyboard()
            showSelectUserView()
        }
        binding.user4View.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 3
            hidekeyboard()
            showSelectUserView()
        }

        // Checks run in this order: title, slot 1, slot 4. Slots 2 and 3 may stay 0.
        binding.ok.setOnClickListener {
            val title = binding.editTitle.text.toString().trim()
            if (title.isEmpty()) {
                showToast("请输入索赔名称")
                return@setOnClickListener
            }

            if (userId1 == 0) {
                showToast("请选择依据收集负责人")
                return@setOnClickListener
            }

            if (userId4 == 0) {
                showToast("请选择索赔办理负责人")
                return@setOnClickListener
            }
            hidekeyboard()
            // Edit branch: it sends four entries in slot order, each pairing the slot's sub-task
            // id from loadDetail with its current user id.
            if (taskId > 0) {
                //编辑
                val respLists: ArrayList<ParamQianzheng> = ArrayList()
                respLists.add(ParamQianzheng().apply {
                    this.taskid = this@CreateQianzheng.taskId1
                    this.respuserid = this@CreateQianzheng.userId1

                })

                respLists.add(ParamQianzheng().apply {
                    this.taskid = this@CreateQianzheng.taskId2
                    this.respuserid = this@CreateQianzheng.userId2

                })

                respLists.add(ParamQianzheng().apply {
                    this.taskid = this@CreateQianzheng.taskId3
                    this.respuserid = this@CreateQianzheng.userId3

                })

                respLists.add(ParamQianzheng().apply {
                    this.taskid = this@CreateQianzheng.taskId4
                    this.respuserid = this@CreateQianzheng.userId4

                })

                val qianzhengDesc: String = binding.editDesc.text.toString().trim()
                ApiManager.getInstance().modifyQianzheng(
                    projectId,
                    taskId,
                    title,
                    typeId,
                    typeChildId,
                    respLists,
                    qianzhengDesc,
                    object : SingleDataCallback<String>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(data: String?) {
                            hideLoading()
                            showToast("保存成功")
                            if (todoId > 0) {
                                EventBus.getDefault().post(SystemEvent(33, todoId))
                            } else {
                                EventBus.getDefault().post(SystemEvent(11))
                            }
                            finish()
                        }

                        override fun onFailed(msg: String?) {
                            hideLoading()
                            showToast(msg)

                        }

                    })


            } else {
                //创建
                val respLists: ArrayList<Int> = ArrayList()
                // Slot order is kept, and empty optional slots are sent as 0.
                respLists.add(userId1)
                respLists.add(userId2)
                respLists.add(userId3)
                respLists.add(userId4)
                val params: HashMap<String, Any> = HashMap()
                // For example, with cid 7, projectId 0 and localProjectId 12, projectid is 12.
                // With cid 0 it is the intent's projectId.
                params["projectid"] = if (this.cid > 0) this.localProjectId else this.projectId
                params["title"] = title
                params["visatype"] = this.typeId
                params["visachildtype"] = this.typeChildId
                params["respuserids"] = respLists
                params["desc"] = binding.editDesc.text.toString().trim()

                // Link ids are only added to the map when positive, so absent extras send no key
                // at all.
                if (jid > 0) {
                    params["oddemployid"] = jid
                }
                if (jixieId > 0) {
                    params["oddmachineid"] = jixieId
                }
                if (cid > 0) {
                    params["clouddiskid"] = cid
                }

                ApiManager.getInstance().addQianzheng(params, object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("创建成功")
                        // Only one of these events is posted, checked in the order jid, jixieId,
                        // cid. For example, jid 3 with cid 5 posts only event 10. Only when all
                        // three are 0 does from choose between event 11 and opening the manage
                        // screen.
                        if (jid > 0) {
                            EventBus.getDefault().post(SystemEvent(10))
                        } else if (jixieId > 0) {
                            EventBus.getDefault().post(SystemEvent(14))

                        } else if (cid > 0) {
                            EventBus.getDefault().post(SystemEvent(28))
                        } else {
                            if (from == 0) {
                                EventBus.getDefault().post(SystemEvent(11))
                            } else {
                                Utils.openQianzhengManage(context)
                            }
                        }

                        // This event is posted in addition to the one above, whenever eventId is
                        // positive.
                        if (eventId > 0) {
                            EventBus.getDefault().post(SystemEvent(42, eventId))

                        }
                        // The draft is deleted only after a successful create. On failure the form
                        // stays open and the stored draft is untouched.
                        deleteCache()
                        finish()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                })
            }

        }

        // Create mode only. This must run before loadType and loadConfig, because both read
        // dbData.
        if (taskId == 0) {
            dbData = DatabaseHelper.getInstance().getQianZheng(user?.userid ?: 0, localProjectId)
            dbData?.let {
                binding.editTitle.setText(it.name)
                binding.editDesc.setText(it.desc)
            }
        }
        // The two requests start together, so their callbacks may arrive in either order; each
        // touches its own fields.
        loadType()
        loadConfig()
    }

    /**
     * Does nothing for an existing task, whose slots come from loadDetail instead.
     */
    private fun loadConfig() {


        if (taskId == 0) {
            //索赔配置
            if (dbData == null) {
                // With no draft, the server config supplies the default responsible persons.
                ApiManager.getInstance().getQianzhengConfig(projectId, object : SingleDataCallback<QianzhengConfig>() {
                    override fun onStart() {
                        showLoading()
                    }

                    // Each respuseridN is copied into its slot. If an id is positive but its info
                    // is null, the view is left unchanged; an id of 0 shows "无" and the default
                    // avatar.
                    override fun onSuccess(data: QianzhengConfig?) {
                        hideLoading()
                        config = data
                        data?.let {
                            userId1 = it.respuserid1
                            userId2 = it.respuserid2
                            userId3 = it.respuserid3
                            userId4 = it.respuserid4
                            if (it.respuserid1 > 0) {
                                it.respuserinfo1?.let { respuserinfo -> binding.user1Name.text = respuserinfo.nickname
                                    Utils.loadAvatar(context, binding.user1Avatar, respuserinfo.avatar)
                                }


                            } else {
                                binding.user1Name.text = "无"
                                binding.user1Avatar.setImageResource(R.drawable.ic_default_avatar)

                            }
                            if (it.respuserid2 > 0) {
                                it.respuserinfo2?.let { respuserinfo -> binding.user2Name.text = respuserinfo.nickname
                                    Utils.loadAvatar(context, binding.user2Avatar, respuserinfo.avatar)
                                }


                            } else {
                                binding.user2Name.text = "无"
                                binding.user2Avatar.setImageResource(R.drawable.ic_default_avatar)

                            }

                            if (it.respuserid3 > 0) {
                                it.respuserinfo3?.let { respuserinfo -> binding.user3Name.text = respuserinfo.nickname
                                    Utils.loadAvatar(context, binding.user3Avatar, respuserinfo.avatar)
                                }


                            } else {
                                binding.user3Name.text = "无"
                                binding.user3Avatar.setImageResource(R.drawable.ic_default_avatar)

                            }

                            if (it.respuserid4 > 0) {
                                it.respuserinfo4?.let { respuserinfo -> binding.user4Name.text = respuserinfo.nickname
                                    Utils.loadAvatar(context, binding.user4Avatar, respuserinfo.avatar)
                                }


                            } else {
                                binding.user4Name.text = "无"
                                binding.user4Avatar.setImageResource(R.drawable.ic_default_avatar)

                            }
                        }

                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                })
            } else {
                // With a draft, the slots come from the saved ids, names and avatar strings, and
                // the server config is not requested.
                dbData?.let {
                    userId1 = it.user1Id
                    userId2 = it.user2Id
                    userId3 = it.user3Id
                    userId4 = it.user4Id
                    if (userId1 > 0) {
                        binding.user1Name.text = it.user1Name
                        Utils.loadAvatar(context, binding.user1Avatar, it.user1Avatar)
                    } else {
                        binding.user1Name.text = "无"
                        binding.user1Avatar.setImageResource(R.drawable.ic_default_avatar)
                    }
                    if (userId2 > 0) {
                        binding.user2Name.text = it.user2Name
                        Utils.loadAvatar(context, binding.user2Avatar, it.user2Avatar)
                    } else {
                        binding.user2Name.text = "无"
                        binding.user2Avatar.setImageResource(R.drawable.ic_default_avatar)
                    }


                    if (userId3 > 0) {
                        binding.user3Name.text = it.user3Name
                        Utils.loadAvatar(context, binding.user3Avatar, it.user3Avatar)
                    } else {
                        binding.user3Name.text = "无"
                        binding.user3Avatar.setImageResource(R.drawable.ic_default_avatar)
                    }


                    if (userId4 > 0) {
                        binding.user4Name.text = it.user4Name
                        Utils.loadAvatar(context, binding.user4Avatar, it.user4Avatar)
                    } else {
                        binding.user4Name.text = "无"
                        binding.user4Avatar.setImageResource(R.drawable.ic_default_avatar)
                    }

                }
            }
        }
    }

    /**
     * Only called from loadType after types are filled, so task.visatype can be matched to a name.
     * A failure closes the screen, since there is nothing to show.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getQianzhengDetail(projectId, taskId, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: Task?) {
                hideLoading()
                data?.let { task ->
                    binding.editTitle.setText(task.title)
                    binding.editDesc.setText(task.desc)


                    // If visatype matches no loaded type, typeId and the label keep the first-type
                    // default set by loadType.
                    for (filter in types) {
                        if (filter.id == task.visatype) {
                            typeId = filter.id
                            binding.type.text = filter.name
                            // The child row is shown only when the task's visachildtype matches a
                            // child of this type.
                            if ("工期索赔" == filter.name || "现场索赔" == filter.name) {

                                val childList = filter.childlist
                                if (childList != null && childList.isNotEmpty()) {
                                    for (filter1 in childList) {
                                        if (filter1.id == task.visachildtype) {
                                            typeChildId = filter1.id
                                            binding.typeChild.text = filter1.name
                                            binding.typeChildView.visibility = View.VISIBLE
                                            break
                                        }
                                    }
                                }

                            }
                            break
                        }
                    }


                    val childlist = task.childlist
                    if (childlist != null && childlist.isNotEmpty()) {
                        // Slots are filled only when exactly four child tasks come back, taken in
                        // list order as slots 1 to 4. Any other count leaves every slot at 0, so
                        // saving stops at the slot 1 check.
                        if (childlist.size == 4) {
                            run {
                                val task1 = childlist[0]
                                val task2 = childlist[1]
                                val task3 = childlist[2]
                                val task4 = childlist[3]
                                userId1 = task1.respuserid
                                userId2 = task2.respuserid
                                userId3 = task3.respuserid
                                userId4 = task4.respuserid
                                taskId1 = task1.taskid
                                taskId2 = task2.taskid
                                taskId3 = task3.taskid
                                taskId4 = task4.taskid
                                binding.user1Name.text = Utils.formatUserName(task1.resusername)
                                Utils.loadAvatar(context, binding.user1Avatar, task1.resuseravatar)
                                binding.user2Name.text = Utils.formatUserName(task2.resusername)
                                Utils.loadAvatar(context, binding.user2Avatar, task2.resuseravatar)
                                binding.user3Name.text = Utils.formatUserName(task3.resusername)
                                Utils.loadAvatar(context, binding.user3Avatar, task3.resuseravatar)
                                binding.user4Name.text = Utils.formatUserName(task4.resusername)
                                Utils.loadAvatar(context, binding.user4Avatar, task4.resuseravatar)
                            }
                        }
                    }
                }
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
                finish()
            }

        })
    }

    /**
     * Cancels any pending type request, then fetches the list. An empty or null result leaves
     * types empty and skips loadDetail and the draft type restore.
     */
    private fun loadType() {
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: MutableList<Filter>?) {
                list?.let { filters ->
                    if (filters.isNotEmpty()) {

                        types.addAll(filters)
                        typeShadows.addAll(filters)
                        typeAdapter.notifyDataSetChanged()

                        // This first-type default is what saveToDBIfNeed compares against to tell
                        // whether the user changed anything.
                        val filter = types[0]
                        typeId = filter.id
                        binding.type.text = filter.name
                        // Edit mode chains into loadDetail only now, after types exist. Create
                        // mode instead applies the draft's type ids over the default.
                        if (taskId > 0) {
                            loadDetail()
                        } else {
                            dbData?.let {
                                typeId = it.parentTypeId
                                typeChildId = it.childTypeId
                                for (filter in types) {
                                    if (filter.id == typeId) {
                                        binding.type.text = filter.name
                                        if ("工期索赔" == filter.name || "现场索赔" == filter.name) {
                                            filter.childlist?.let { childlist ->
                                                if (childlist.isNotEmpty()) {
                                                    for (filter1 in childlist) {
                                                        if (filter1.id == typeChildId) {
                                                            binding.typeChild.text = filter1.name
                                                            binding.typeChildView.visibility = View.VISIBLE
                                                            break
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        break
                                    }
                                }

                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Decides between finishing at once and showing the keep/discard dialog. Edit mode always
     * finishes. Create mode finishes only when title and description are empty and typeId still
     * equals the first type. For example, an empty form with a different type picked shows the
     * dialog, and so does an empty form when types never loaded.
     */
    private fun saveToDBIfNeed() {
        if (taskId == 0) {

            val title = binding.editTitle.text.toString().trim()
            val desc = binding.editDesc.text.toString().trim()
            if (title.isEmpty() && desc.isEmpty()) {
                if (types.isNotEmpty() && typeId == types[0].id) {
                    finish()
                } else {
                    helper?.showOrRestore()
                }
            } else {
                helper?.showOrRestore()
            }
        } else {
            finish()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectUserView() {
        hidekeyboard()
        // The 2nd and 3rd responsible persons may also be left unassigned
        if (userType == 1 || userType == 2) {
            Utils.showSelectUser(this, ApiType.QianZhengTask, title = "选择责任人", isMultiple = false, showNone = true)
        }else{
            Utils.showSelectUser(this, ApiType.QianZhengTask, title = "选择责任人", isMultiple = false)

        }
    }

    /**
     * The binding must exist before setContentView. Registration and the context assignment come
     * before init, because init starts requests whose callbacks use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateQianzhengBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    /**
     * Releases the dialog helper, cancels the type request and unregisters, so no callback or
     * event reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper?.release()
        unsubscribe(typeSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every SystemEvent posted on the default bus; only type 30 is handled here.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            // a user was picked in the select-user view
            30 -> {
                // The payload is cast directly to SelectUser. A null userId is parsed from "".
                val user = event.data as SelectUser
                var i = Utils.parseIntOrDefault(user.userId ?: "")
                // Slots 1 and 4 take the parsed id as it is. Slots 2 and 3 turn negative ids into
                // 0 and show "不指定" for a missing name, which is how the "none" choice clears them.
                if (userType == 0) {
                    userId1 = i
                    binding.user1Name.text = user.name
                    userAvatar1 =user.avatar
                    Utils.loadAvatar(this, binding.user1Avatar, user.avatar)
                } else {
                    if (userType == 2) {
                        userId3 = if (i < 0) 0 else i
                        binding.user3Name.text = if (user.name.isNullOrEmpty()) "不指定" else user.name
                        userAvatar3 =user.avatar
                        Utils.loadAvatar(this, binding.user3Avatar, user.avatar)
                    } else {
                        if (userType == 1) {
                            userId2 = if (i < 0) 0 else i
                            binding.user2Name.text = if (user.name.isNullOrEmpty()) "不指定" else user.name
                            userAvatar2 =user.avatar
                            Utils.loadAvatar(this, binding.user2Avatar, user.avatar)
                        } else {
                            if (userType == 3) {
                                userId4 = i
                                binding.user4Name.text = user.name
                                userAvatar4 =user.avatar
                                Utils.loadAvatar(this, binding.user4Avatar, user.avatar)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The status bar style is applied again on every resume, not only on the first creation.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

}
