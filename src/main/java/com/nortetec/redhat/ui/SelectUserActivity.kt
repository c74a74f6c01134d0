/*
 * Lets the user pick people from contact groups fetched over the network and posts the choice on
 * EventBus. init reads the Intent extras, builds a frequently used group from locally saved
 * contacts, wires the search, clear-all and confirm controls, and starts one load chosen by type.
 * That load's callback feeds initDataWithGroup or initDataWithNoGroup. groups holds the full data,
 * while showGroups is what updateMembers draws: either the same Group objects, or filtered copies
 * that share the User objects after a search. The selection flags on User and Group are the shared
 * state, results lists the selected users for the summary views, and selectDone turns the flags
 * into one SelectUser event.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.SelectUserBinding
import org.greenrobot.eventbus.EventBus

/**
 * Must be started with a serializable ApiType under "type", because init casts that extra to the
 * non-null ApiType.
 */
class SelectUserActivity : BaseActivity() {

    private lateinit var binding: SelectUserBinding

    /**
     * Handed back unchanged as the first argument of the SystemEvent that selectDone posts.
     */
    private var from: Int = 0
    private var type: ApiType = ApiType.TaskManager
    private var projectId: Int = 0
    /**
     * Project id from the "pid" extra. A value of 0 or less means the stored projectId is used
     * instead, both for the saved-contact key and in loadTaskManager.
     */
    private var externalProjectId = 0
    /**
     * When true, selectDone posts a result even if no name or id was collected.
     */
    private var allowNotSelectAnyOne = false
    /**
     * Name given to the single group that initDataWithNoGroup builds.
     */
    private var groupName: String? = ""
    /**
     * When non-empty, initDataWithGroup adds a group with no members under this name; choosing it
     * stands for everyone and yields userId "-1".
     */
    private var publicGroupName: String? = ""
    private var title: String? = ""
    /**
     * Comma-separated user ids to preselect, e.g. "3,7" marks users 3 and 7. The values "-1" and
     * "-2" get special handling in initDataWithGroup.
     */
    private var ids: String? = ""
    /**
     * When false, group checkboxes are hidden and tapping a member clears every other member's
     * selection.
     */
    private var isMultipleChoice = true
    private var needNoChoiceOption = false
    private var user: User? = null
    /**
     * Only forwarded to YaoqingUserActivity by the title bar action; never read here.
     */
    private var jixieUsers: ArrayList<YaoqingJixie>? = null

    /**
     * dbType and dbProjectId form the key for locally saved contacts. init reads them to fill the
     * frequently used group, and selectDone writes each chosen user with a positive id.
     */
    private var dbType = 0
    private var dbProjectId = 0

    /**
     * Last submitted search text. selectDone reads the field's text directly instead of this
     * field.
     */
    private var keyword: String = ""

    /**
     * Every group as loaded, with the frequently used group always at index 0. Selection on
     * members is kept on these objects.
     */
    private var groups: MutableList<Group> = ArrayList()
    /**
     * Groups currently drawn: the same objects as groups, or per-group copies holding only the
     * members that match the search.
     */
    private var showGroups: MutableList<Group> = ArrayList()
    /**
     * Users shown in the summary. It is rebuilt from member flags, except where the public choice
     * or a clear button edits it directly.
     */
    private var results: MutableList<User> = ArrayList()

    /**
     * Touches only showGroups, so during a search it clears the flag on the public copy. It stops
     * at the first public group, and initDataWithGroup adds at most one.
     */
    private fun cancelPublicSelectAll() {
        for (g in showGroups) {
            if (g.isPublic) {
                g.isAllSelect = false
                break
            }
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    /**
     * The load call runs last, so the listeners and the frequently used group exist before any
     * callback appends groups after it.
     */
    private fun init() {
        ids = intent.getStringExtra("ids")
        title = intent.getStringExtra("title")
        groupName = intent.getStringExtra("groupName")
        publicGroupName = intent.getStringExtra("publicGroupName")
        externalProjectId = intent.getIntExtra("pid", 0)
        type = intent.getSerializableExtra("type") as ApiType
        jixieUsers = intent.getParcelableArrayListExtra("jixies")
        isMultipleChoice = intent.getBooleanExtra("isMultipleChoice", true)
        needNoChoiceOption = intent.getBooleanExtra("needNoChoiceOption", false)
        allowNotSelectAnyOne = intent.getBooleanExtra("allowNotSelectAnyOne", false)
        from = intent.getIntExtra("from", 0)

        // Most loads use this stored id; only the saved-contact key and loadTaskManager prefer
        // externalProjectId.
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        if (title.isNullOrEmpty()) {
            binding.titleBar.setTitle("选择相关人员")
        } else {
            binding.titleBar.setTitle(title)
        }
        // Only the two WithCreate types get the add-user action. It opens YaoqingUserActivity and
        // closes this screen without posting any result.
        if (type == ApiType.LingxingJixieBanzuzhangWithCreate || type == ApiType.LingxingYonggongBanzuzhangWithCreate) {
            binding.titleBar.setAction(R.drawable.ic_add_user)
            binding.titleBar.setOnActionClickedListener {
                val intent = Intent(this, YaoqingUserActivity::class.java)
                intent.putParcelableArrayListExtra("jixies", jixieUsers)
                intent.putExtra("pid", externalProjectId)
                startActivity(intent)
                finish()
            }
        }
        // Added before any load, so it comes first in the list. It reaches the screen only when a
        // load returns data, because showGroups is filled only there.
        val g0 = Group()
        g0.name = FrequentlyUsedText
        groups.add(g0)

        // All five foreman types share one saved-contact bucket keyed by BaoGuanRen's ordinal;
        // other types use their own ordinal. Reordering the ApiType constants therefore changes
        // which stored contacts are found.
        dbType = when (type) {
            ApiType.BaoGuanRen,
            ApiType.LingxingJixieBanzuzhang,
            ApiType.LingxingJixieBanzuzhangWithCreate,
            ApiType.LingxingYonggongBanzuzhang,
            ApiType.LingxingYonggongBanzuzhangWithCreate -> {
                ApiType.BaoGuanRen.ordinal
            }
            else -> {
                type.ordinal
            }
        }
        dbProjectId = if (externalProjectId <= 0) projectId else externalProjectId
        // Saved contacts become new User objects, so their flags are separate from the same
        // person's entry in the loaded groups. selectDone collapses such pairs by userid.
        val contacts = DatabaseHelper.getInstance().getSavedContacts(dbType, dbProjectId)
        if (!contacts.isNullOrEmpty()) {
            val list: MutableList<User> = ArrayList()
            for (c in contacts) {
                val u = User()
                u.userid = c.userId
                u.nickname = c.name
                u.avatar = c.avatar
                u.phonenum = c.phone
                u.projectuserid = c.projectUserId
                list.add(u)
            }
            g0.memberlist = list
        }

        binding.resultListViewContainer.setOnClickListener {
            // Consume clicks on the result list itself
        }
        // Tapping the summary card opens the full result panel; tapping that panel's own
        // background hides it again.
        binding.resultCardView.setOnClickListener {
            hideKeyboard()
            binding.resultListView.visibility = View.VISIBLE
        }
        binding.resultListView.setOnClickListener {
            it.visibility = View.GONE
        }
        // Resets every member and group flag, including the search copies in showGroups, then
        // redraws and closes the panel. It does nothing when results is empty.
        binding.clearAll.setOnClickListener {
            if (results.isEmpty()) {
                return@setOnClickListener
            }
            results.clear()
            for (g in groups) {
                g.isAllSelect = false
                val memberList = g.memberlist
                if (memberList != null) {
                    for (m in memberList) {
                        m.isSelect = false
                    }
                }
            }
            for (g in showGroups) {
                g.isAllSelect = false
            }
            updateMembers()
            binding.resultListView.visibility = View.GONE
        }
        binding.editKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Acts only when the field becomes empty, and then puts the original groups back into
            // showGroups. If the public group was selected in the filtered view, that choice is
            // kept: public stays selected and every member is cleared. Otherwise each group's
            // all-select flag is recomputed from its members, because taps on filtered copies only
            // changed the shared User objects.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    val hasPublicSelected = showGroups.any { it.isPublic && it.isAllSelect }
                    if (hasPublicSelected) {
                        for (g in groups) {
                            g.isAllSelect = g.isPublic
                            val memberList = g.memberlist
                            if (memberList != null) {
                                for (m in memberList) {
                                    m.isSelect = false
                                }
                            }
                        }
                    } else {
                        for (g in groups) {
                            g.isAllSelect = false
                            updateGroupSelectAll(g)
                        }
                    }
                    showGroups.clear()
                    showGroups.addAll(groups)
                    updateMembers()
                }
            }
        })
        // Search runs only on the keyboard's search action, and a blank query leaves the view as
        // it is. Returning true for every action means the editor never applies its default
        // handling.
        binding.editKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                keyword = binding.editKeyword.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    showGroups.clear()
                    for (g in groups) {
                        // Each group is copied with its flags but with a fresh member list. The
                        // copies hold the same User objects, so taps on filtered rows change the
                        // real selection.
                        val g1 = Group()
                        g1.name = g.name
                        g1.isUnfold = g.isUnfold
                        g1.isPublic = g.isPublic
                        g1.isAllSelect = g.isAllSelect
                        g1.memberlist = ArrayList()

                        val memberList = g.memberlist
                        if (memberList != null) {
                            for (m in memberList) {
                                val name = m.nickname
                                val phone = m.phonenum
                                // Plain substring match on nickname or phone, e.g. "138" keeps
                                // every user whose phone contains those digits.
                                if ((!name.isNullOrEmpty() && name.contains(keyword)) || (!phone.isNullOrEmpty() && phone.contains(keyword))) {
                                    (g1.memberlist as ArrayList<User>).add(m)
                                }
                            }
                        }
                        showGroups.add(g1)
                        // Recomputed from the matching members only, so a group shows as
                        // all-selected when every visible match is selected. Groups with no
                        // matches, including the public one, keep the flag copied from the
                        // original.
                        updateGroupSelectAll(g1)
                    }
                    updateMembers()
                }
            }
            true
        }
        binding.ok.setOnClickListener {
            selectDone()
        }
        // Any other type starts no load, so only the frequently used group exists and nothing is
        // drawn.
        when (type) {
            ApiType.BaoGuanRen,
            ApiType.LingxingJixieBanzuzhang,
            ApiType.LingxingJixieBanzuzhangWithCreate,
            ApiType.LingxingYonggongBanzuzhang,
            ApiType.LingxingYonggongBanzuzhangWithCreate -> {
                loadBaoGuanRen()
            }
            ApiType.TaskUser -> {
                loadTaskUser()
            }
            ApiType.TaskManager -> {
                loadTaskManager()
            }
            ApiType.CloudContacts -> {
                loadCloudContacts()
            }
            ApiType.ManagerContacts ->{
                loadManagerContacts()
            }
            ApiType.QianZhengTask ->{
                loadUserWithQianZhengTask()
            }
            ApiType.SelectUserForTaskDog ->{
                loadUserWithTaskDog()
            }
            else -> {

            }
        }
    }

    /**
     * Used by the group-based loaders. A null or empty list changes nothing, leaving the screen
     * empty.
     */
    private fun initDataWithGroup(groups: List<Group>?) {
        if (!groups.isNullOrEmpty()) {
            if (!publicGroupName.isNullOrEmpty()) {
                val g = Group()
                g.isPublic = true
                g.name = publicGroupName
                // "-1" is the same id selectDone sends for the public choice, so a previous
                // "everyone" answer comes back as the public group selected.
                if (ids == "-1") {
                    g.isAllSelect = true
                }
                this.groups.add(g)
            }
            // Groups with no members are dropped before they are stored or drawn.
            val gs = groups.filter { !it.memberlist.isNullOrEmpty() }
            this.groups.addAll(gs)

            // Preselection happens only in multiple choice mode; single choice always starts with
            // nothing selected.
            if (isMultipleChoice) {
                if (!ids.isNullOrEmpty()) {
                    // Ids are compared as strings, so "3" matches userid 3 but " 3" with a space
                    // does not.
                    val uids = ids!!.split(",")
                    for (g in this.groups) {
                        // The frequently used group is skipped, so its copy of a listed person
                        // starts unselected.
                        if (g.name == FrequentlyUsedText) {
                            continue
                        }
                        val memberList = g.memberlist
                        if (memberList != null) {
                            val totalCount = memberList.size
                            var selectCount = 0
                            for (m in memberList) {
                                // With ids "-2", every member of the groups named exactly 决策层 or
                                // 管理层 is selected, whatever their id.
                                if (ids == "-2" && (g.name == "决策层" || g.name == "管理层")) {
                                    selectCount++
                                    m.isSelect = true
                                    this.results.add(m)
                                } else if (uids.contains(m.userid.toString())) {
                                    selectCount++
                                    m.isSelect = true
                                    this.results.add(m)
                                }
                            }
                            // A group is marked fully selected only when every member matched,
                            // e.g. 3 of 3; 2 of 3 leaves the flag as loaded.
                            if (totalCount == selectCount) {
                                g.isAllSelect = true
                            }
                        }
                    }
                }
            }
            // showGroups gets the same objects as groups here, so no search copies exist yet.
            this.showGroups.addAll(this.groups)
            updateMembers()
        }
    }

    /**
     * Wraps a flat user list in one group named groupName and adds to the list it was given.
     * Unlike initDataWithGroup, it applies no ids preselection.
     */
    private fun initDataWithNoGroup(users: MutableList<User>?) {
        if (!users.isNullOrEmpty()) {
            if (needNoChoiceOption) {
                val user = User()
                user.nickname = UnspecifiedUserName
                // Inserted at index 0 so the placeholder is the first row. It carries only a
                // nickname.
                users.add(0, user)
            }
            val g = Group()
            g.name = groupName
            g.memberlist = users
            groups.add(g)
            showGroups.addAll(groups)
            updateMembers()
        }
    }

    /**
     * Matches on userid alone, so two different User objects with the same id count as one person.
     */
    private fun isDuplicateUser(user: User, users: List<User>): Boolean {
        for (u in users) {
            if (u.userid == user.userid) {
                return true
            }
        }
        return false
    }

    /**
     * Each loader follows the same pattern: onStart shows the loading indicator; onFailed shows
     * the message and closes the screen without posting; onSuccess hands the list to one of the
     * init methods.
     */
    private fun loadBaoGuanRen() {
        ApiManager.getInstance().getBaoGuanRenList(projectId, object: ListDataCallback<Group>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<Group>?) {
                hideLoading()
                initDataWithGroup(list)
            }
        })
    }

    /**
     * Same flow as loadBaoGuanRen, for cloud contacts under the stored projectId.
     */
    private fun loadCloudContacts() {
        ApiManager.getInstance().getCloudContacts(projectId, object: ListDataCallback<Group>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<Group>?) {
                hideLoading()
                initDataWithGroup(list)
            }
        })
    }

    /**
     * Same flow as loadBaoGuanRen, for manager contacts under the stored projectId.
     */
    private fun loadManagerContacts() {
        ApiManager.getInstance().getManagerContacts(projectId, object: ListDataCallback<Group>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<Group>?) {
                hideLoading()
                initDataWithGroup(list)
            }
        })
    }

    private fun loadTaskManager() {
        // Chooses the project id the same way dbProjectId does.
        val pid = if (externalProjectId <= 0) projectId else externalProjectId
        ApiManager.getInstance().getTaskManager(pid, object: ListDataCallback<User>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<User>?) {
                hideLoading()
                initDataWithNoGroup(list)
            }
        })
    }

    /**
     * Flat user list under the stored projectId, so it goes through initDataWithNoGroup.
     */
    private fun loadTaskUser() {
        ApiManager.getInstance().getTaskUser(projectId, object: ListDataCallback<User>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<User>?) {
                hideLoading()
                initDataWithNoGroup(list)
            }
        })
    }

    /**
     * Grouped result under the stored projectId, shown through initDataWithGroup.
     */
    private fun loadUserWithQianZhengTask() {
        ApiManager.getInstance().getUserWithQianZhengTask(projectId, object: ListDataCallback<Group>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<Group>?) {
                hideLoading()
                initDataWithGroup(list)
            }
        })
    }

    /**
     * Grouped result under the stored projectId, shown through initDataWithGroup.
     */
    private fun loadUserWithTaskDog() {
        ApiManager.getInstance().getAllMemberWithTaskDog(projectId, object : ListDataCallback<Group>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onSuccess(list: MutableList<Group>?) {
                hideLoading()
                initDataWithGroup(list)
            }
        })
    }

    /**
     * Builds a SelectUser either from the public choice or from the chosen members, checks that it
     * is non-empty, posts it and closes the screen.
     */
    private fun selectDone() {
        hideKeyboard()
        // The live field text decides where the public flag is read. When the field is empty,
        // showGroups holds the originals, so groups is read; otherwise the flag may sit only on a
        // search copy in showGroups.
        val keyword = binding.editKeyword.text.toString().trim()
        val hasPublicSelected = if (keyword.isEmpty()) {
            groups.any { it.isPublic && it.isAllSelect }
        } else {
            showGroups.any { it.isPublic && it.isAllSelect }
        }
        val user = SelectUser()
        // The public choice replaces any member selection, which is why updateGroupSelect clears
        // members when it is chosen.
        if (hasPublicSelected) {
            user.userId = "-1"
            user.name = "公开"
        } else {
            val names = StringBuilder()
            val userIds = StringBuilder()
            val avatars = StringBuilder()
            val users: MutableList<User> = ArrayList()
            // Reads flags from groups, not results or showGroups, so chosen members hidden by a
            // search are still included. Each userid is taken once, in group order.
            for (g in groups) {
                val memberList = g.memberlist
                if (memberList != null) {
                    for (m in memberList) {
                        if (m.isSelect && !isDuplicateUser(m, users)) {
                            users.add(m)
                            // Ids and avatars are joined with commas and names with a full-width
                            // comma, e.g. users 3 and 7 give userId "3,7".
                            avatars.append(m.avatar).append(",")
                            userIds.append(m.userid).append(",")
                            names.append(m.nickname).append("，")
                            // Only positive ids are written to the saved-contact store, under the
                            // same dbType and dbProjectId key that init reads.
                            if (m.userid > 0) {
                                DatabaseHelper.getInstance().saveSavedContacts(dbType, dbProjectId, m)
                            }
                        }
                    }
                }
            }
            // Each separator is a single character, so one deleteCharAt removes the trailing one.
            if (names.isNotEmpty()) {
                names.deleteCharAt(names.length - 1)
            }
            if (userIds.isNotEmpty()) {
                userIds.deleteCharAt(userIds.length - 1)
            }
            if (avatars.isNotEmpty()) {
                avatars.deleteCharAt(avatars.length - 1)
            }
            user.name = names.toString()
            user.userId = userIds.toString()
            user.avatar = avatars.toString()
        }
        // Unless empty answers are allowed, both name and id must be non-empty; the public choice
        // always passes because it sets both.
        if (!allowNotSelectAnyOne) {
            if (user.name.isNullOrEmpty()) {
                showToast("请至少选择一个成员")
                return
            }
            if (user.userId.isNullOrEmpty()) {
                showToast("请至少选择一个成员")
                return
            }
        }
        // The screen closes only after posting; from goes back as the first argument, alongside 30
        // and the result.
        EventBus.getDefault().post(SystemEvent(from, 30, user))
        finish()
    }

    /**
     * Runs after a group checkbox has flipped the flag. Selecting the public group clears results
     * and every other group's flag and members, in groups and in the showGroups copies;
     * deselecting it changes nothing else. For a normal group, all its members take the new flag,
     * public is cleared and results is rebuilt.
     */
    private fun updateGroupSelect(group: Group) {
        if (group.isPublic) {
            if (group.isAllSelect) {
                results.clear()
                for (g in groups) {
                    if (!g.isPublic) {
                        g.isAllSelect = false
                        val memberList = g.memberlist
                        if (memberList != null) {
                            for (m in memberList) {
                                m.isSelect = false
                            }
                        }
                    }
                }
                for (g in showGroups) {
                    if (!g.isPublic) {
                        g.isAllSelect = false
                    }
                }
            }
        } else {
            cancelPublicSelectAll()
            val memberList = group.memberlist
            if (memberList != null) {
                for (m in memberList) {
                    // On a search copy the member list holds only the matches, so only those users
                    // are toggled.
                    m.isSelect = group.isAllSelect
                }
            }
            updateSelectResultList()
        }
        updateMembers()
    }

    /**
     * A null or empty member list leaves the flag untouched, which is how the public group keeps
     * its state.
     */
    private fun updateGroupSelectAll(group: Group) {
        val memberList = group.memberlist
        if (!memberList.isNullOrEmpty()) {
            val selectedCount = memberList.count { it.isSelect }
            val totalCount = memberList.size
            if (selectedCount == totalCount) {
                group.isAllSelect = true
            } else {
                group.isAllSelect = false
            }
        }
    }

    /**
     * Rebuilds the whole list from showGroups on every change, inflating one row per group and per
     * member. Each listener keeps its own Group and User, changes them, and then calls back into
     * this method.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateMembers() {
        binding.container.removeAllViews()
        for (group in showGroups) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_new_select_user_group, null)
            val arrowImage = view.findViewById<ImageView>(R.id.arrow)
            val selectImage = view.findViewById<ImageView>(R.id.group_select)
            val nameText = view.findViewById<TextView>(R.id.group_name)
            val memberContainer = view.findViewById<LinearLayout>(R.id.user_container)
            // Single choice hides the group checkbox and moves the name in by px(14) to fill the
            // gap.
            if (!isMultipleChoice) {
                selectImage.visibility = View.GONE
                nameText.layoutParams?.let {
                    val params = it as LinearLayout.LayoutParams
                    params.leftMargin = px(14).toInt()
                    nameText.layoutParams = it
                }
            }
            // The public group has no members, so it shows no count; other groups show their
            // current member count, e.g. "Name(4)".
            if (group.isPublic) {
                nameText.text = group.name
            } else {
                nameText.text = "${group.name}(${group.memberlist?.size ?: 0})"
            }
            // Hides the arrow's parent row when there are no members to unfold.
            if (group.memberlist.isNullOrEmpty()) {
                (arrowImage.parent as View).visibility = View.GONE
            } else {
                (arrowImage.parent as View).visibility = View.VISIBLE
            }
            if (group.isUnfold) {
                arrowImage.setImageResource(R.drawable.ic_white_arrow_up)
                if ((group.memberlist?.size ?: 0) > 0) {
                    memberContainer.visibility = View.VISIBLE
                } else {
                    memberContainer.visibility = View.GONE
                }
            } else {
                arrowImage.setImageResource(R.drawable.ic_white_arrow_down)
                memberContainer.visibility = View.GONE
            }
            if (group.isAllSelect) {
                selectImage.setImageResource(R.drawable.ic_user_group_selected)
            } else {
                selectImage.setImageResource(R.drawable.ic_user_group)
            }
            if (group.memberlist != null) {
                for (user in group.memberlist!!) {
                    val userView = LayoutInflater.from(this).inflate(R.layout.item_new_select_user, null)
                    val avatar = userView.findViewById<RoundedImageView>(R.id.avatar)
                    val circle = userView.findViewById<ImageView>(R.id.circle)
                    val nameView = userView.findViewById<TextView>(R.id.name)
                    val phoneView = userView.findViewById<TextView>(R.id.phone)
                    nameView.text = if (user.nickname.isNullOrEmpty()) "待设定" else user.nickname
                    // A userid of 0 shows no phone at all; otherwise a missing phone shows the
                    // placeholder text.
                    phoneView.text = if (user.userid == 0) "" else if (user.phonenum.isNullOrEmpty()) "待设定" else user.phonenum
                    Utils.loadAvatar(this, avatar, user.avatar)
                    if (user.isSelect) {
                        circle.setImageResource(R.drawable.ic_user_item_selected)
                    } else {
                        circle.setImageResource(R.drawable.ic_user_item)
                    }
                    // Flips the shared User first. Multiple choice then recomputes the group;
                    // single choice clears everyone else.
                    userView.setOnClickListener {
                        hideKeyboard()
                        user.isSelect = !user.isSelect
                        if (isMultipleChoice) {
                            updateUserSelect(group)
                        } else {
                            updateUserSelectWithSingleChoice(user)
                        }
                    }
                    memberContainer.addView(userView)
                }
            }
            // The summary is refreshed inside the group loop, so it is redrawn once per group and
            // not at all when showGroups is empty.
            updateSelectResult()
            arrowImage.setOnClickListener {
                hideKeyboard()
                // Folding only changes isUnfold and redraws; selection is untouched.
                group.isUnfold = !group.isUnfold
                updateMembers()
            }
            selectImage.setOnClickListener {
                hideKeyboard()
                // The flag is flipped before updateGroupSelect, which reads the new value.
                group.isAllSelect = !group.isAllSelect
                updateGroupSelect(group)
            }
            binding.container.addView(view)
        }
    }

    /**
     * Shows results as a count, as joined names (e.g. "A、B" for two users), and as rows in the
     * panel, each with its own clear button.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateSelectResult() {
        val total = results.size
        binding.selectCount.text = "已选择 $total 人"
        binding.selectCount2.text = "已选择 $total 人"
        binding.selectResultView.removeAllViews()
        val sb = StringBuilder()
        for ((index, user) in results.withIndex()) {
            sb.append(user.nickname)
            if (index != total - 1) {
                sb.append("、")
            }
            val view = LayoutInflater.from(this).inflate(R.layout.item_clear_select_user, null)
            val name = view.findViewById<TextView>(R.id.name)
            val clear = view.findViewById<TextView>(R.id.clear)
            val avatar = view.findViewById<RoundedImageView>(R.id.avatar)
            name.text = user.nickname
            Utils.loadAvatar(this, avatar, user.avatar)
            // Matches by projectuserid in every group, clears the first match in each and
            // recomputes that group's flag, then removes this entry from results and redraws. The
            // public flag is left alone.
            clear.setOnClickListener {
                for (g in groups) {
                    val memberList = g.memberlist
                    if (!memberList.isNullOrEmpty()) {
                        for (m in memberList) {
                            if (m.projectuserid == user.projectuserid) {
                                m.isSelect = false
                                updateGroupSelectAll(g)
                                break
                            }
                        }
                    }
                }
                results.remove(user)
                updateMembers()
            }
            binding.selectResultView.addView(view)
        }
        binding.selectResult.text = sb.toString()
    }

    /**
     * Rebuilds results from member flags in groups order. A person selected in two groups, as
     * separate objects or as the same one, is listed once per occurrence.
     */
    private fun updateSelectResultList() {
        results.clear()
        for (g in groups) {
            val memberList = g.memberlist
            if (memberList != null) {
                for (m in memberList) {
                    if (m.isSelect) {
                        results.add(m)
                    }
                }
            }
        }
    }

    /**
     * Order matters: the group flag, then clearing public, then results, and only then the redraw,
     * because updateMembers reads all three.
     */
    private fun updateUserSelect(group: Group) {
        updateGroupSelectAll(group)
        cancelPublicSelectAll()
        updateSelectResultList()
        updateMembers()
    }

    /**
     * Compares projectuserid, so copies of the same person in other groups keep their flag.
     * Deselecting leaves everyone else as they are.
     */
    private fun updateUserSelectWithSingleChoice(user: User) {
        if (user.isSelect) {
            for (g in groups) {
                val memberList = g.memberlist
                if (memberList != null) {
                    for (m in memberList) {
                        if (m.projectuserid != user.projectuserid) {
                            m.isSelect = false
                        }
                    }
                }
            }
        }
        updateSelectResultList()
        updateMembers()
    }
    /**
     * The binding must exist before init, which reads intent data into it and wires its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once in onCreate.
        Utils.setStatusBarLightFullscreen(this)
    }

    companion object {
        /**
         * Used both as the frequently used group's name and as the marker initDataWithGroup checks
         * to skip preselection, so changing it affects both.
         */
        private const val FrequentlyUsedText = "常用"
        private const val UnspecifiedUserName = "不指定"
    }
}
