/*
 * Runs one screen that creates, edits or shows a claim, choosing the mode in init() from the
 * intent's task id, isCreator and state. onCreate binds the layout, registers with EventBus and
 * calls init(), which wires the listeners and starts loadType() and loadConfig(). loadType()
 * starts loadDetail() for an existing task only after the type list has arrived, so detail ids can
 * be matched against it. The four owner slots are filled from config, from detail or from the user
 * picker, whose choice comes back through onEvent and is routed by userType. Submit sends either a
 * create or a modify request, each handled by a separate callback class that reads this activity's
 * public id fields.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FilterAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.ParamQianzheng
import com.dorvolix.rwg.data.QianzhengConfig
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import util.DateUtils
import databinding.CreateQianzhengBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class CreateQianzheng : BaseActivity() {

    private lateinit var binding: CreateQianzhengBinding

    /**
     * Master list of top-level claim types as loaded; it is not shown directly, but it is searched
     * by id when detail loads or when the subtype picker opens.
     */
    private val types = mutableListOf<Filter>()
    /**
     * Backing list of typeAdapter; it is cleared and refilled each time the picker opens, with
     * either the top-level types or the selected type's childlist.
     */
    private val typeShadows = mutableListOf<Filter>()
    private lateinit var typeAdapter: FilterAdapter
    /**
     * Tells the shared picker's click handler whether the chosen item is a subtype (writes
     * typeChildId) or a top-level type (writes typeId).
     */
    private var isTypeChild = false

    // 依据收集负责人
    private var userId1 = 0
    /**
     * taskIdN stays 0 until loadDetail fills it from the task's four children; only the modify
     * request sends it, paired with the matching userIdN.
     */
    private var taskId1 = 0

    /**
     * Slots 2 and 3 may stay 0: submit checks only slots 1 and 4, and onEvent turns a negative id
     * for these two slots into 0.
     */
    private var userId2 = 0
    private var taskId2 = 0

    private var userId3 = 0
    private var taskId3 = 0

    // 索赔办理负责人
    private var userId4 = 0
    private var taskId4 = 0

    /**
     * Project id from the intent; used for every load and for modify, while create swaps in
     * localProjectId when cid is set.
     */
    private var projectId = 0
    /**
     * Project id from PreferencesHelper, sent as projectid on create only when cid > 0.
     */
    private var localProjectId = 0
    /**
     * Set in onCreate before init(), so the network callbacks that load avatars, and
     * CreateQianzhengCreateCallback, find it initialised.
     */
    lateinit var context: CreateQianzheng
    var jixieId = 0
    var jid = 0
    var cid = 0
    var eventId = 0
    var todoId = 0
    private var config: QianzhengConfig? = null
    /**
     * Selected type and subtype ids, sent as visatype and visachildtype; typeChildId is 0 when the
     * chosen type has no subtypes.
     */
    private var typeId = 0
    private var typeChildId = 0
    /**
     * Which owner slot the open user picker serves (0 to 3 for slots 1 to 4); onEvent writes the
     * picked user there.
     */
    private var userType = 0
    /**
     * state and isCreator, together with taskId, decide edit rights; see canEdit().
     */
    private var state = 0
    private var isCreator = false
    var from = 0
    private var taskId = 0
    /**
     * Kept so loadType can drop an earlier type request and onDestroy can drop a pending one.
     */
    private var typeSubscription: Subscription? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // A missing extra reads as 0 or false, so an intent without "id" leaves taskId at 0 and
        // opens create mode.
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
        localProjectId = PreferencesHelper.getInstance().projectId
        // Three modes: taskId > 0 with creator and state 0 is edit, any other taskId > 0 is
        // read-only detail, and taskId of 0 or less is create.
        if (taskId > 0) {
            if (isCreator && state == 0) {
                // 创建人编辑
                binding.submit.text = "保存"
                binding.titleBar.setTitle("编辑索赔")
            } else {
                // 详情页
                binding.bottomLayout.visibility = View.GONE
                // Read-only mode hides the bottom bar with the submit button, disables both inputs
                // and hides the picker arrows; canEdit() also blocks the row clicks.
                binding.titleBar.setTitle("索赔详情")
                binding.titleInput.isEnabled = false
                binding.descInput.isEnabled = false
                binding.typeArrow.visibility = View.INVISIBLE
                binding.typeChildArrow.visibility = View.INVISIBLE
                binding.user1Arrow.visibility = View.INVISIBLE
                binding.user2Arrow.visibility = View.INVISIBLE
                binding.user3Arrow.visibility = View.INVISIBLE
                binding.user4Arrow.visibility = View.INVISIBLE
            }
        } else {
            binding.submit.text = "创建"
            binding.titleBar.setTitle("创建索赔")
        }
        // One adapter serves both the type and the subtype picker; isTypeChild tells the click
        // handler which id to set.
        typeAdapter = FilterAdapter(this, typeShadows)
        typeAdapter.setOnItemClickedListener {
            binding.typeListLayout.visibility = View.GONE
            if (isTypeChild) {
                typeChildId = it.id
                binding.typeChildName.text = it.name
            } else {
                it.name.let { text ->
                    typeId = it.id
                    binding.typeName.text = text
                    // 选中顶级索赔类型
                    // 工期索赔和现场索赔有子分类
                    if ("工期索赔" == text || "现场索赔" == text) {
                        // The first child is preselected so the subtype row shows a value at once;
                        // choosing the same type again resets it to the first child.
                        binding.typeChildLayout.visibility = View.VISIBLE
                        val list = it.childlist
                        if (!list.isNullOrEmpty()) {
                            val child = list[0]
                            typeChildId = child.id
                            binding.typeChildName.text = child.name
                        }
                    } else {
                        // Clearing typeChildId means a type without subtypes sends visachildtype
                        // 0, so switching away from a subtyped type leaves no old subtype behind.
                        typeChildId = 0
                        binding.typeChildLayout.visibility = View.GONE
                    }
                }
            }
        }
        binding.typeList.adapter = typeAdapter
        binding.typeList.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }
        binding.cancel.setOnClickListener {
            hidekeyboard()
            finish()
        }
        // A tap on the picker layout itself closes it without changing the selection.
        binding.typeListLayout.setOnClickListener { it.visibility = View.GONE }
        binding.typeLayout.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            isTypeChild = false
            typeShadows.clear()
            // Refilled from types on each open, so the top-level picker always starts from the
            // loaded list.
            typeShadows.addAll(Utils.deepCopy(types)!!)
            typeAdapter.notifyDataSetChanged()
            binding.typeListLayout.visibility = View.VISIBLE
        }
        binding.typeChildLayout.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            isTypeChild = true
            typeShadows.clear()
            // Subtypes come from the top-level type whose id equals the current typeId.
            val type = types.find { item -> item.id == typeId }
            if (type != null) {
                val list = type.childlist
                if (!list.isNullOrEmpty()) {
                    typeShadows.addAll(Utils.deepCopy(list as MutableList<Filter>)!!)
                    typeAdapter.notifyDataSetChanged()
                }
            }
            binding.typeListLayout.visibility = View.VISIBLE
        }
        binding.user1Layout.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            // userType records the slot before the picker opens, because onEvent receives the
            // result later with no slot of its own.
            userType = 0
            showSelectUserView()
        }
        binding.user2Layout.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 1
            showSelectUserView()
        }
        binding.user3Layout.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 2
            showSelectUserView()
        }
        binding.user4Layout.setOnClickListener {
            if (!canEdit()) return@setOnClickListener
            userType = 3
            showSelectUserView()
        }
        binding.submit.setOnClickListener {
            // Checks run in order: title, then slot 1, then slot 4; the first failure shows a
            // toast and stops the submit.
            val title = binding.titleInput.text.toString().trim()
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
            // An existing task goes to modify with (taskid, respuserid) pairs; a new one goes to
            // create with plain user ids.
            if (taskId > 0) {
                // 编辑接口
                val userids = mutableListOf<ParamQianzheng>()
                var param = ParamQianzheng()
                param.taskid = taskId1
                param.respuserid = userId1
                userids.add(param)
                param = ParamQianzheng()
                param.taskid = taskId2
                param.respuserid = userId2
                userids.add(param)
                param = ParamQianzheng()
                param.taskid = taskId3
                param.respuserid = userId3
                userids.add(param)
                param = ParamQianzheng()
                param.taskid = taskId4
                param.respuserid = userId4
                userids.add(param)
                val desc = binding.descInput.text.toString().trim()
                ApiManager.getInstance()
                    .modifyQianzheng(
                        projectId, taskId, title, typeId, typeChildId, userids, desc,
                        CreateQianzhengSaveCallback(this)
                    )
            } else {
                // 创建接口
                val userids = mutableListOf<Any>()
                // User ids go in slot order 1 to 4; slots 2 and 3 may be 0.
                userids.add(userId1)
                userids.add(userId2)
                userids.add(userId3)
                userids.add(userId4)
                val params: HashMap<String, Any> = HashMap()
                // With cid set, the claim is filed under the project from preferences instead of
                // the intent's project; e.g. projectId 5, localProjectId 8, cid 3 sends projectid
                // 8.
                params["projectid"] = if (cid > 0) localProjectId else projectId
                params["title"] = title
                params["visatype"] = typeId
                params["visachildtype"] = typeChildId
                params["respuserids"] = userids
                params["desc"] = binding.descInput.text.toString().trim()
                // Each optional link is added only when its id is positive, so an id of 0 leaves
                // that key out of the request.
                if (jid > 0) {
                    params["oddemployid"] = jid
                }
                if (jixieId > 0) {
                    params["oddmachineid"] = jixieId
                }
                if (cid > 0) {
                    params["clouddiskid"] = cid
                }
                ApiManager.getInstance()
                    .addQianzheng(params, CreateQianzhengCreateCallback(this))
            }
        }
        // loadType may start loadDetail when it returns; loadConfig acts only when taskId is 0, so
        // the two never fill the owner slots on the same screen.
        loadType()
        loadConfig()
    }

    private fun loadConfig() {
        // Only a new claim takes default owners from config; an existing claim gets them from
        // loadDetail instead.
        if (taskId == 0) {
            ApiManager.getInstance().getQianzhengConfig(projectId,
                object : SingleDataCallback<QianzhengConfig>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: QianzhengConfig?) {
                        hideLoading()
                        config = t
                        if (t != null) {
                            // 依据收集负责人
                            userId1 = t.respuserid1
                            userId2 = t.respuserid2
                            userId3 = t.respuserid3
                            // 索赔办理负责人
                            userId4 = t.respuserid4
                            // A positive id with user info shows that user, and an id of 0 or less
                            // shows "无" with the default avatar; the id is copied into the slot
                            // either way, so a 0 in slot 1 or 4 still fails the submit check.
                            if (t.respuserid1 > 0) {
                                val user = t.respuserinfo1
                                if (user != null) {
                                    binding.user1Name.text = user.nickname
                                    Utils.loadAvatar(context, binding.user1Avatar, user.avatar)
                                }
                            } else {
                                binding.user1Name.text = "无"
                                binding.user1Avatar.setImageResource(R.drawable.ic_default_avatar)
                            }
                            if (t.respuserid2 > 0) {
                                val user = t.respuserinfo2
                                if (user != null) {
                                    binding.user2Name.text = user.nickname
                                    Utils.loadAvatar(context, binding.user2Avatar, user.avatar)
                                }
                            } else {
                                binding.user2Name.text = "无"
                                binding.user2Avatar.setImageResource(R.drawable.ic_default_avatar)
                            }
                            if (t.respuserid3 > 0) {
                                val user = t.respuserinfo3
                                if (user != null) {
                                    binding.user3Name.text = user.nickname
                                    Utils.loadAvatar(context, binding.user3Avatar, user.avatar)
                                }
                            } else {
                                binding.user3Name.text = "无"
                                binding.user3Avatar.setImageResource(R.drawable.ic_default_avatar)
                            }
                            if (t.respuserid4 > 0) {
                                val user = t.respuserinfo4
                                if (user != null) {
                                    binding.user4Name.text = user.nickname
                                    Utils.loadAvatar(context, binding.user4Avatar, user.avatar)
                                }
                            } else {
                                binding.user4Name.text = "无"
                                binding.user4Avatar.setImageResource(R.drawable.ic_default_avatar)
                            }
                        }
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
        }
    }

    /**
     * Fills the form from an existing task; the task's visatype and visachildtype are matched by
     * id against types, which is why loadType calls this only after that list is filled.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getQianzhengDetail(projectId, taskId,
            object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: Task?) {
                    hideLoading()
                    if (t != null) {
                        binding.titleInput.setText(t.title)
                        binding.descInput.setText(t.desc)
                        // A visatype missing from types leaves in place the first type that
                        // loadType chose.
                        val vtype = types.find { item -> item.id == t.visatype }
                        if (vtype != null) {
                            typeId = vtype.id
                            binding.typeName.text = vtype.name
                            // 工期索赔和现场索赔有子分类
                            if ("工期索赔" == vtype.name || "现场索赔" == vtype.name) {
                                // The subtype row is shown only when the stored child id is found
                                // in this type's childlist.
                                val list = vtype.childlist
                                if (!list.isNullOrEmpty()) {
                                    val child = list.find { item -> item.id == t.visachildtype }
                                    if (child != null) {
                                        typeChildId = child.id
                                        binding.typeChildName.text = child.name
                                        binding.typeChildLayout.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        val list = t.childlist
                        if (!list.isNullOrEmpty()) {
                            // 子任务不为空，说明还存在负责人
                            if (list.size == 4) {
                                // 依据收集负责人
                                val q1 = list[0]
                                val q2 = list[1]
                                val q3 = list[2]
                                // 索赔办理负责人
                                val q4 = list[3]
                                userId1 = q1.respuserid
                                userId2 = q2.respuserid
                                userId3 = q3.respuserid
                                userId4 = q4.respuserid
                                // Subtask ids are kept for the modify request, which sends each
                                // one back with its owner.
                                taskId1 = q1.taskid
                                taskId2 = q2.taskid
                                taskId3 = q3.taskid
                                taskId4 = q4.taskid
                                binding.user1Name.text = Utils.formatName(q1.resusername)
                                Utils.loadAvatar(
                                    context,
                                    binding.user1Avatar,
                                    q1.resuseravatar
                                )
                                binding.user2Name.text = Utils.formatName(q2.resusername)
                                Utils.loadAvatar(
                                    context,
                                    binding.user2Avatar,
                                    q2.resuseravatar
                                )
                                binding.user3Name.text = Utils.formatName(q3.resusername)
                                Utils.loadAvatar(
                                    context,
                                    binding.user3Avatar,
                                    q3.resuseravatar
                                )
                                binding.user4Name.text = Utils.formatName(q4.resusername)
                                Utils.loadAvatar(
                                    context,
                                    binding.user4Avatar,
                                    q4.resuseravatar
                                )
                            }
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    // Detail has nothing to show without the task, so a failed load closes the
                    // screen.
                    finish()
                }
            })
    }

    private fun loadType() {
        // Drops any earlier request before starting a new one.
        unsubscribe(typeSubscription)
        typeSubscription = ApiManager.getInstance().getQianzhengTypeList(
            object : ListDataCallback<Filter>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: List<Filter>?) {
                    if (!list.isNullOrEmpty()) {
                        types.addAll(list)
                        typeShadows.addAll(list)
                        typeAdapter.notifyDataSetChanged()
                        // The selection defaults to the first type so a new claim has a type
                        // before the user picks one; for an existing claim loadDetail then
                        // overrides it.
                        val vtype = types[0]
                        typeId = vtype.id
                        binding.typeName.text = vtype.name
                        if (taskId > 0) {
                            loadDetail()
                        }
                    }
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectUserView() {
        hidekeyboard()
        // Slots 2 and 3 call openSelectUser with three extra trailing arguments (false, false,
        // true); onEvent likewise treats these two slots as optional.
        if (userType == 1 || userType == 2) {
            Utils.openSelectUser(
                this, ApiType.QianZhengTask, null, 0,
                null,
                "选择责任人", null,
                null, false, false, true
            )
        } else {
            Utils.openSelectUser(
                this, ApiType.QianZhengTask, null, 0,
                null,
                "选择责任人", null,
                null, false
            )
        }
    }

    /**
     * Receives SystemEvent from EventBus while registered between onCreate and onDestroy; only
     * type 30 is handled, and its data is cast to SelectUser.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            30 -> {
                // 刷新用户信息
                val user = event.data as SelectUser
                // A null userId is parsed from an empty string, so the result is whatever default
                // parseIntOrDefault gives.
                val userId = Utils.parseIntOrDefault(user.userId ?: "")
                when (userType) {
                    // Slots 1 and 4 take the id and name as they come, with no clamping.
                    0 -> {
                        // 依据收集负责人
                        userId1 = userId
                        binding.user1Name.text = user.name
                        Utils.loadAvatar(
                            this@CreateQianzheng,
                            binding.user1Avatar,
                            user.avatar
                        )
                    }
                    1 -> {
                        // Slots 2 and 3 map a negative id to 0 and a blank name to "不指定", so
                        // clearing the choice leaves the slot unset; e.g. userId -1 gives userId2
                        // = 0.
                        userId2 = if (userId < 0) 0 else userId
                        binding.user2Name.text =
                            if (user.name.isNullOrEmpty()) "不指定" else user.name
                        Utils.loadAvatar(
                            this@CreateQianzheng,
                            binding.user2Avatar,
                            user.avatar
                        )
                    }
                    2 -> {
                        userId3 = if (userId < 0) 0 else userId
                        binding.user3Name.text =
                            if (user.name.isNullOrEmpty()) "不指定" else user.name
                        Utils.loadAvatar(
                            this@CreateQianzheng,
                            binding.user3Avatar,
                            user.avatar
                        )
                    }
                    3 -> {
                        // 索赔办理负责人
                        userId4 = userId
                        binding.user4Name.text = user.name
                        Utils.loadAvatar(
                            this@CreateQianzheng,
                            binding.user4Avatar,
                            user.avatar
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateQianzhengBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration comes before init() so a picker result can be received; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        // context must be set before init(), because init starts requests whose callbacks use it.
        context = this
        init()
    }

    /**
     * && binds tighter than ||, so this is true for a new claim or for an existing one viewed by
     * its creator in state 0; e.g. taskId 7, isCreator true, state 1 gives false.
     */
    private fun canEdit(): Boolean {
        return taskId == 0 || taskId > 0 && isCreator && state == 0
    }

    private fun hidekeyboard() {
        DateUtils.hideKeyboard(this, binding.titleInput)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the type request and the EventBus registration made in onCreate.
        unsubscribe(typeSubscription)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
