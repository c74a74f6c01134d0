package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.common.AppUtils
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.google.gson.internal.LinkedTreeMap
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils

/**
 * Holds a fixed list; getItemPosition forces every page to be rebuilt when the adapter is notified
 * of a change.
 */
class TodoDonePagerAdapter(private val datas: List<Todo>) : PagerAdapter() {

    /**
     * Read once when the adapter is built, so a later change of the stored user only shows up in a
     * new adapter. A null user takes the non-company branch of the project label and makes
     * isResponsible false in bindTaskPlainCard.
     */
    private val currentUser: User? = DatabaseHelper.getInstance().user
    /**
     * Set through setOnItemClickedListener; when it stays null, the to-next button does nothing.
     */
    private var onItemClickListener: OnItemClickListener<Todo>? = null

    override fun getCount() = datas.size

    /**
     * instantiateItem returns the inflated page view as its key object, so a plain equality check
     * is enough to match a page to its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflates with no parent because the page is added to the container by hand at the end of
        // this method.
        val contentView = View.inflate(container.context, R.layout.item_todo_done, null)
        val index = contentView.findViewById<TextView>(R.id.index)
        val title = contentView.findViewById<TextView>(R.id.title)
        val date = contentView.findViewById<TextView>(R.id.date)
        val flag = contentView.findViewById<ImageView>(R.id.flag)
        val contentBox = contentView.findViewById<LinearLayout>(R.id.content_view)
        val toNext = contentView.findViewById<TextView>(R.id.to_next)
        val projectInfo = contentView.findViewById<TextView>(R.id.project_info)

        val todo = datas[position]
        title.text = todo.title
        // Pads the one-based position to two digits below ten: position 0 shows "01", 8 shows
        // "09", 9 shows "10".
        index.text = if (position < 9) "0${position + 1}" else "${position + 1}"
        date.text = AppUtils.formatDateTime(todo.createdate, "yyyy.MM.dd")
        // Branches are tested in order, so the first matching set wins: 205 falls in 201..205 and
        // is red, 502 is green, 305 gets the plain flag, and 100 or 401 fall through to blue.
        when (todo.type) {
            501, 601, 602, 701, 702, in 201..205, in 801..806, in 901..903 -> {
                flag.setImageResource(R.drawable.ic_todo_flag_red)
            }
            502, in 1..9 -> {
                flag.setImageResource(R.drawable.ic_todo_flag_green)
            }
            in 301..311 -> {
                flag.setImageResource(R.drawable.ic_todo_flag)
            }
            else -> {
                flag.setImageResource(R.drawable.ic_todo_flag_blue)
            }
        }

        // Chooses the project label from the current user's flag and the item's flag together. A
        // user with 0 sees a fixed label only on items whose flag is non-zero. A null user, or a
        // user with a non-zero flag, sees the item's project name (or empty text) only on items
        // whose flag is 0.
        if (currentUser != null && currentUser.iscompanyproject == 0) {
            if (todo.iscompanyproject == 0) {
                projectInfo.visibility = View.GONE
            } else {
                projectInfo.visibility = View.VISIBLE
                projectInfo.text = "公司"
            }
        } else {
            if (todo.iscompanyproject == 0) {
                projectInfo.visibility = View.VISIBLE
                projectInfo.text = todo.projectname ?: ""
            } else {
                projectInfo.visibility = View.GONE
            }
        }

        // Picks the detail card by type. Several binders share a layout and differ only in name,
        // such as 3 and 205, or 5 and 201. Types matched by no branch clear the content box, so it
        // stays empty.
        when (todo.type) {
            1, 4, 9 -> {
                bindCloudCard(todo, contentBox)
            }
            2 -> {
                bindTextCard(todo, contentBox)
            }
            3, 302, 303, 304, 306, 307, 401, 402, 403, 404 -> {
                bindTaskRow(todo, contentBox)
            }
            5, 308, 310 -> {
                bindEmployeeItem(todo, contentBox)
            }
            6, 309, 311 -> {
                bindMachineItem(todo, contentBox)
            }
            7, 305 -> {
                bindTaskPlainCard(todo, contentBox)
            }
            8 -> {
                bindUserListCard(todo, contentBox)
            }
            201 -> {
                bindEmployeeCard(todo, contentBox)
            }
            202 -> {
                bindMachineCard(todo, contentBox)
            }
            203, 204 -> {
                bindMessageCard(todo, contentBox)
            }
            205 -> {
                bindTaskCard(todo, contentBox)
            }
            301 -> {
                bindDailyReportCard(todo, contentBox)
            }
            501 -> {
                bindApplyCard(todo, contentBox)
            }
            502 -> {
                bindApplyList(todo, contentBox)
            }
            601, 602 -> {
                bindMaterialCard(todo, contentBox)
            }
            701 -> {
                bindContractCard(todo, contentBox)
            }
            702 -> {
                // 待办：合同结算
                bindContractCard(todo, contentBox)
            }
            801, 802, 803, 804, 805, 806 -> {
                bindInspectionCard(todo, contentBox)
            }
            901 -> {
                bindTenderCard(todo, contentBox)
            }
            902 -> {
                bindTenderBidCard(todo, contentBox)
            }
            903 -> {
                bindTenderCardNested(todo, contentBox)
            }
            else -> {
                contentBox.removeAllViews()
            }
        }

        // The to-next button is only shown when there are at least two items to move between.
        if (datas.size < 2) {
            toNext.visibility = View.GONE
        } else {
            toNext.visibility = View.VISIBLE
        }
        // Hands the item of this page, not the current pager position, to the listener.
        toNext.setOnClickListener { onItemClickListener?.onItemClick(todo)}

        container.addView(contentView)
        return contentView
    }

    /**
     * The key object is the page view returned by instantiateItem, so it is removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE tells ViewPager that no existing page keeps its place, so after
     * notifyDataSetChanged every page is destroyed and instantiated again with fresh data.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * 日报
     */
    @SuppressLint("InflateParams")
    private fun bindDailyReportCard(todo: Todo, box: LinearLayout) {
        // Unlike the other binders this one always adds a card: without refdata it shows
        // placeholders and has no click action.
        val context = box.context
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_301, null)
        val name = contentView.findViewById<TextView>(R.id.name)
        val date = contentView.findViewById<TextView>(R.id.date)
        val weather = contentView.findViewById<TextView>(R.id.weather)
        val temperature = contentView.findViewById<TextView>(R.id.temperature)
        val work = contentView.findViewById<TextView>(R.id.content)

        if (todo.refdata == null) {
            // With no report data the current user's nickname and the item's own date stand in,
            // and the text fields show "-" or the unfilled label.
            name.text = currentUser?.nickname
            date.text = AppUtils.formatDateTime(todo.createdate, "yyyy.MM.dd")
            weather.text = "-"
            temperature.text = "-"
            work.text = "未填写"
        } else {
            // Here refdata is the untyped map left by the JSON parser, and it is converted into a
            // RiBao model before binding.
            val map = todo.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            val ribao = utils.convertMap(map, RiBao::class.java)
            name.text = ribao.nickname
            date.text = AppUtils.formatDateTime(ribao.createdate, "yyyy.MM.dd")
            // orDefault supplies "-" for the weather, temperature and content fields when the
            // report lacks them.
            weather.text = utils.orDefault(ribao.tianqi, "-")
            temperature.text = utils.orDefault(ribao.wendu, "-")
            work.text = utils.orDefault(ribao.content, "-")
            // Opens the report detail with both the report id and its project id.
            contentView.setOnClickListener { utils.startRiBaoDetail(context, ribao.dailyreportid, ribao.projectid) }
        }
        box.addView(contentView)
    }

    /**
     * 日报问题
     */
    @SuppressLint("InflateParams")
    private fun bindTextCard(data: Todo, box: LinearLayout) {
        // When refdata is missing nothing is added, so the box keeps only what its layout already
        // holds. The same guard is used by every binder below.
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_2, null)
            val content = contentView.findViewById<TextView>(R.id.content)
            // Reads the text straight from the map instead of converting it to a model class.
            content.text = map["content"] as CharSequence?
            contentView.setOnClickListener {
                val utils = Utils
                // Gson stores untyped JSON numbers in a LinkedTreeMap as Double, so the ids are
                // cast to Double and truncated. For example, 42.0 becomes 42.
                val id = (map["dailyreportproblemid"] as Double).toInt()
                val projectid = (map["projectid"] as Double).toInt()
                utils.startDaiJieJueActivity(context, id, projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 通知信息
     */
    @SuppressLint("InflateParams")
    private fun bindMessageCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Converts the map to a Message; binding the view's fields is left to Utils.
            val message = utils.convertMap(map, Message::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_203, null)
            utils.bindMessageItem(contentView, message)
            // Opens the message detail with the message id and the fixed argument 4.
            contentView.setOnClickListener { utils.openMessageDetail(context, message.msgid, 4) }
            box.addView(contentView)
        }
    }

    /**
     * 任务
     */
    @SuppressLint("InflateParams")
    private fun bindTaskCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for type 205. It inflates the same layout and has the same click logic as
            // bindTaskRow.
            val task = utils.convertMap(map, Task::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_3, null)
            utils.bindTaskItem(contentView, task, currentUser)
            contentView.setOnClickListener {
                // A positive visapreparationtype sends the click to the visa task screen with that
                // type and the project id. Zero or a negative value opens the general task detail.
                if (task.visapreparationtype > 0) {
                    utils.startQianzhengTaskDetail(context, task.taskid, task.visapreparationtype, task.projectid)
                } else {
                    utils.openTaskDetail(context, task.taskid)
                }
            }
            box.addView(contentView)
        }
    }

    /**
     * 任务
     */
    @SuppressLint("InflateParams")
    private fun bindTaskRow(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 3, 302–304, 306, 307 and 401–404. It draws the same card as
            // bindTaskCard.
            val task = utils.convertMap(map, Task::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_3, null)
            utils.bindTaskItem(contentView, task, currentUser)
            contentView.setOnClickListener {
                if (task.visapreparationtype > 0) {
                    utils.startQianzhengTaskDetail(context, task.taskid, task.visapreparationtype, task.projectid)
                } else {
                    utils.openTaskDetail(context, task.taskid)
                }
            }
            box.addView(contentView)
        }
    }

    /**
     * 任务（layout_todo_type_7）
     */
    @SuppressLint("InflateParams")
    private fun bindTaskPlainCard(todo: Todo, box: LinearLayout) {
        if (todo.refdata != null) {
            val map = todo.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 7 and 305. This card is drawn by bindVisaCard instead of
            // bindTaskItem.
            val task = utils.convertMap(map, Task::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_7, null)
            utils.bindVisaCard(contentView, task, currentUser)
            contentView.setOnClickListener {
                // Passes the task state and whether the current user is the responsible person.
                // isResponsible is false when there is no current user or the ids differ.
                utils.openTaskWithOptions(
                    context, task.taskid,
                    state = task.state,
                    isResponsible = currentUser != null && task.respuserid == currentUser.userid,
                    projectid = task.projectid
                )
            }
            box.addView(contentView)
        }
    }

    /**
     * 零星用工
     */
    @SuppressLint("InflateParams")
    private fun bindEmployeeCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for type 201. It matches bindEmployeeItem except for the variable name.
            val ygRecord = utils.convertMap(map, LingxingYonggong::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_5, null)
            utils.bindLabourItem(contentView, ygRecord)
            contentView.setOnClickListener {
                utils.openEmployeeDetail(context, ygRecord.oddemployid, projectid = ygRecord.projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 零星用工
     */
    @SuppressLint("InflateParams")
    private fun bindEmployeeItem(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 5, 308 and 310.
            val emp = utils.convertMap(map, LingxingYonggong::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_5, null)
            utils.bindLabourItem(contentView, emp)
            contentView.setOnClickListener {
                utils.openEmployeeDetail(context, emp.oddemployid, projectid = emp.projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 零星机械
     */
    @SuppressLint("InflateParams")
    private fun bindMachineCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for type 202. It matches bindMachineItem.
            val jxRecord = utils.convertMap(map, LingxingJixie::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_6, null)
            utils.bindLingxingJixieItem(contentView, jxRecord)
            contentView.setOnClickListener {
                utils.openMachineDetail(context, jxRecord.oddmachineid, projectid = jxRecord.projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 零星机械
     */
    @SuppressLint("InflateParams")
    private fun bindMachineItem(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 6, 309 and 311.
            val jxRecord = utils.convertMap(map, LingxingJixie::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_6, null)
            utils.bindLingxingJixieItem(contentView, jxRecord)
            contentView.setOnClickListener {
                utils.openMachineDetail(context, jxRecord.oddmachineid, projectid = jxRecord.projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 待办：合同结算
     */
    @SuppressLint("InflateParams")
    private fun bindContractCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for both 701 and 702. It converts to a HetongJiesuan model.
            val settlement = utils.convertMap(map, HetongJiesuan::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_701, null)
            utils.bindSettlementView(contentView, settlement)
            // Passes the whole settlement model, its project id and the to-do record id, so the
            // opened screen can refer back to this to-do.
            contentView.setOnClickListener { utils.openSettlement(context, settlement, settlement.projectid, data.todolistid) }
            box.addView(contentView)
        }
    }

    /**
     * 待办：物资
     */
    @SuppressLint("InflateParams")
    private fun bindMaterialCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 601 and 602.
            val wuzi = utils.convertMap(map, Wuzi::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_601, null)
            utils.bindWuziItem(contentView, wuzi)
            // Opens the material record with project id, material id and the to-do id.
            contentView.setOnClickListener { utils.openMaterial(context, wuzi.projectid, wuzi.materialid, data.todolistid) }
            box.addView(contentView)
        }
    }

    /**
     * 待办：申请
     */
    @SuppressLint("InflateParams")
    private fun bindApplyCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for type 501. It matches bindApplyList.
            val apply = utils.convertMap(map, Apply::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_501, null)
            utils.bindApplyItem(contentView, apply)
            // The current user is passed along, so the opener can choose between the apply screen
            // and the workflow screen.
            contentView.setOnClickListener { utils.openApplyOrWorkflow(context, currentUser, apply, data.todolistid) }
            box.addView(contentView)
        }
    }

    /**
     * 待办：申请
     */
    @SuppressLint("InflateParams")
    private fun bindApplyList(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for type 502. It draws the same card as bindApplyCard.
            val apply = utils.convertMap(map,
                    Apply::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_501, null)
            utils.bindApplyItem(contentView, apply)
            contentView.setOnClickListener { utils.openApplyOrWorkflow(context, currentUser, apply, data.todolistid) }
            box.addView(contentView)
        }
    }

    /**
     * 人员列表
     */
    @SuppressLint("InflateParams")
    private fun bindUserListCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            // For this type refdata is a JSON array, not a single object. Each element must be a
            // map, and each one becomes a User.
            val temp = data.refdata as ArrayList<*>
            // An empty array adds no rows.
            if (temp.isNotEmpty()) {
                val utils = Utils
                val mapList = ArrayList<User>()
                // Converts every element first; then the second loop adds one row per user in
                // array order.
                for (map in temp) {
                    mapList.add(utils.convertMap(map as LinkedTreeMap<String, Any>, User::class.java))
                }
                for (user in mapList) {
                    val context = box.context
                    val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_8, null)

                    val name = contentView.findViewById<TextView>(R.id.name)
                    val group = contentView.findViewById<TextView>(R.id.job)
                    val phone = contentView.findViewById<TextView>(R.id.phone)
                    val avatar = contentView.findViewById<ImageView>(R.id.avatar)

                    name.text = user.nickname
                    group.text = user.projectusergroupname
                    phone.text = user.phonenum
                    // The avatar is loaded through Utils from the user's avatar field. These rows
                    // have no click handler.
                    utils.loadAvatar(context, avatar, user.avatar)

                    box.addView(contentView)
                }
            }
        }
    }

    /**
     * 云盘
     */
    @SuppressLint("InflateParams")
    private fun bindCloudCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 1, 4 and 9. This binder fills its own views and uses Utils only for
            // conversion, the avatar and the click.
            val cloud = utils.convertMap(map, Cloud::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_1, null)

            val date = contentView.findViewById<TextView>(R.id.date)
            val name = contentView.findViewById<TextView>(R.id.name)
            val content = contentView.findViewById<TextView>(R.id.content)
            val avatar = contentView.findViewById<ImageView>(R.id.avatar)

            name.text = cloud.nickname
            content.text = cloud.content
            // Uses a longer date pattern that includes the time, unlike the page header's
            // "yyyy.MM.dd".
            date.text = AppUtils.formatDateTime(cloud.createdate, "yyyy年MM月dd日 HH:mm")
            utils.loadAvatar(context, avatar, cloud.avatar)

            // Opens the cloud-disk entry with its id and project id.
            contentView.setOnClickListener { utils.openCloudDisk(context, cloud.clouddiskid, projectid = cloud.projectid) }
            box.addView(contentView)
        }
    }

    /**
     * 验收
     */
    @SuppressLint("InflateParams")
    private fun bindInspectionCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>
            val utils = Utils
            // Used for types 801 through 806, which all share the 801 layout.
            val inspection = utils.convertMap(map, GongxuYanshou::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_801, null)
            utils.bindInspectionItem(contentView, inspection)
            contentView.setOnClickListener {
                // Passes the project id, the inspection id and the to-do id.
                utils.openInspection(context, inspection.projectid,
                        inspection.processinspectionid, data.todolistid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 招采
     */
    @SuppressLint("InflateParams")
    private fun bindTenderCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>

            val utils = Utils
            // Used for type 901. It binds with the third argument set to true and opens the tender
            // detail by this record's own application id.
            val tenderBidding = utils.convertMap(map, Zhaocai::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_901, null)
            utils.bindZhaocaiItem(contentView, tenderBidding, true)
            contentView.setOnClickListener {
                utils.openTenderDetail(context, tenderBidding.tenderapplicationid, projectid = tenderBidding.projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 招采：非 0 类型的条目打开其上级申请
     */
    @SuppressLint("InflateParams")
    private fun bindTenderCardNested(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>

            val utils = Utils
            // Used for type 903. Records of type 0 are drawn and opened as themselves. Any other
            // type is drawn as a child entry and opens its parent application.
            val tenderBidding = utils.convertMap(map, Zhaocai::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_901, null)
            if (tenderBidding.type == 0) {
                utils.bindZhaocaiItem(contentView, tenderBidding, true)
            } else {
                utils.bindZhaocaiItem(contentView, tenderBidding, isChild = true)
            }
            contentView.setOnClickListener {
                // If a child record has no parent application, the id becomes null and 0 is passed
                // instead.
                val tenderapplicationid = if (tenderBidding.type == 0) {
                    tenderBidding.tenderapplicationid
                } else {
                    tenderBidding.parenttenderapplication?.tenderapplicationid
                }
                utils.openTenderDetail(context, tenderapplicationid ?: 0, projectid = tenderBidding.projectid)
            }
            box.addView(contentView)
        }
    }

    /**
     * 招采
     */
    @SuppressLint("InflateParams")
    private fun bindTenderBidCard(data: Todo, box: LinearLayout) {
        if (data.refdata != null) {
            val map = data.refdata as LinkedTreeMap<String, Any>

            val utils = Utils
            // Used for type 902. It binds with the default arguments, and its click goes through
            // openZhaocai with the whole model, the to-do id and the current user.
            val tenderBidding = utils.convertMap(map, Zhaocai::class.java)

            val context = box.context
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_todo_type_901, null)
            utils.bindZhaocaiItem(contentView, tenderBidding)
            contentView.setOnClickListener {
                utils.openZhaocai(context, tenderBidding, data.todolistid, currentUser)
            }
            box.addView(contentView)
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the to-next clicks on pages that
     * already exist as well as on new ones, because each page's click handler reads the field when
     * it fires.
     */
    fun setOnItemClickedListener(onItemClickListener: OnItemClickListener<Todo>?) {
        this.onItemClickListener = onItemClickListener
    }

}
