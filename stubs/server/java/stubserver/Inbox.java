// Stand-in for the app's back-end server (the real one can't be had): notices and to-dos.
// Notices are written when something happens to someone (a task given, a delay asked, a reminder).
// To-dos are derived from the stored records each time they are asked for; finishing or pausing
// one is the only thing kept about it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

final class Inbox {
    /** A kind of to-do: the record type the app opens for it, the table it reads, and whom it is for. */
    private static final class Rule {
        final int type;
        final String table, title;
        final BiPredicate<JsonObject, Backend.Call> forCaller;

        Rule(int type, String table, String title, BiPredicate<JsonObject, Backend.Call> forCaller) {
            this.type = type;
            this.table = table;
            this.title = title;
            this.forCaller = forCaller;
        }
    }

    private final Backend b;
    private final List<Rule> rules = new ArrayList<>();

    Inbox(Backend b) {
        this.b = b;
        rules.add(new Rule(1, "clouddisk", "动态提醒", (r, c) -> J.ids(r.get("reminduserids"), "userid").contains(c.userid)));
        rules.add(new Rule(2, "dailyreportproblem", "待解决问题", (r, c) -> J.i(r, "respuserid") == c.userid && J.i(r, "state") == 0));
        rules.add(new Rule(3, "task", "待开始任务", (r, c) -> J.i(r, "respuserid") == c.userid && J.i(r, "state") == 0));
        rules.add(new Rule(205, "task", "待验收任务", (r, c) -> J.i(r, "userid") == c.userid && J.i(r, "respuserid") != c.userid && J.i(r, "state") == 2));
        // A task-check request (a postponement asked of me) not yet answered; msg/taskcheck/check settles it.
        rules.add(new Rule(203, "msg", "任务延期申请待审核", (r, c) -> J.i(r, "userid") == c.userid && J.i(r, "ischeck") == 0 && r.has("msgevent")));
        rules.add(new Rule(201, "oddemploy", "零星用工待审核", (r, c) -> awaitsMyAudit(r, c, "audituserlist")));
        rules.add(new Rule(901, "tenderapplication", "招采待审核", (r, c) -> J.i(r, "type") == 0 && J.i(r, "state") == 0 && auditing(r, c.userid)));
        rules.add(new Rule(202, "oddmachine", "零星机械待审核", (r, c) -> awaitsMyAudit(r, c, "audituserlist")));
        rules.add(new Rule(502, "workflow", "审批待处理", (r, c) -> Workflows.awaits(r, c.userid)));
        rules.add(new Rule(701, "contractsettlement", "合同结算待处理", (r, c) -> Settlements.awaits(b, r, c.userid)));
        rules.add(new Rule(801, "processinspection", "工序验收待处理", (r, c) -> Acceptances.awaits(b, r, c.userid)));
        for (int k = 0; k < 4; k++) {
            int kind = k + 1;
            rules.add(new Rule(802 + kind, "processinspection", "工序验收待确认", (r, c) -> Acceptances.awaitsConfirm(r, c.userid, kind)));
        }

        b.added.put("clouddisk", (row, c) -> {
            for (int u : J.ids(row.get("reminduserids"), "userid")) {
                if (u != c.userid) message(b, c, u, 2, 10, J.i(row, "clouddiskid"), "动态提醒", J.s(row, "content"), null);
            }
        });
        b.added.put("dailyreport", (row, c) -> {
            for (JsonObject p : b.find("dailyreportproblem", p -> J.i(p, "dailyreportid") == J.i(row, "dailyreportid") && J.i(p, "respuserid") > 0)) {
                message(b, c, J.i(p, "respuserid"), 2, 11, J.i(p, "dailyreportproblemid"), "待解决问题", J.s(p, "content"), null);
            }
        });
        b.added.put("applyjob", (row, c) -> {
            JsonObject job = b.get("job", J.i(row, "jobid"));
            // remark: the applicant, whom ZhaopinMessageActivity shows on top
            if (job != null) message(b, c, J.i(job, "userid"), 3, 3, J.i(row, "jobid"), "新的应聘", J.s(job, "station"), null)
                    .addProperty("remark", String.valueOf(J.i(row, "userid")));
        });
        b.views.put("msg", (v, c) -> {
            JsonObject task = J.i(v, "reftype") <= 2 ? b.get("task", J.i(v, "refid")) : null;
            if (task != null) {
                JsonObject resp = b.user(J.i(task, "respuserid"));
                J.merge(v, J.obj("taskid", J.i(task, "taskid"), "taskname", J.s(task, "title"), "tasklevel", J.i(task, "level"),
                        "taskrespuserid", J.i(task, "respuserid"), "taskrespnickname", J.s(resp, "nickname"),
                        "taskrespavatar", J.s(resp, "avatar"), "taskrespphonenum", J.s(resp, "phonenum")));
            }
        });

        b.on("todolist/nofinishlist", c -> J.arr(open(c).stream().sorted(Comparator.comparingInt(t -> J.i(t, "ispause")))
                .map(t -> todoView(t, c)).collect(Collectors.toList())));
        b.on("todolist/todayfinishlist", c -> J.arr(finishedToday(c).stream().map(t -> todoView(t, c)).collect(Collectors.toList())));
        b.on("todolist/stat", c -> J.obj("nofinishcount", open(c).size(), "finishcount", finishedToday(c).size()));
        b.on("todolist/finish", c -> {
            JsonObject todo = mine(c);
            todo.addProperty("state", 1);
            todo.addProperty("finishdate", J.now());
            return new JsonPrimitive("");
        });
        b.on("todolist/pause", c -> {
            mine(c).addProperty("ispause", 1);
            return new JsonPrimitive("");
        });
        b.on("workflow/workflowauditlog_redpointscount", c -> new JsonPrimitive(open(c).stream().filter(t -> J.i(t, "type") == 502).count()));
        b.on("todolistscore/stat", c -> new JsonPrimitive(b.find("todolistscore", s -> J.i(s, "userid") == c.userid
                && J.i(s, "projectid") == c.project()).stream().mapToInt(s -> J.i(s, "score")).sum()));

        b.on("msg/list", c -> b.answer('P', "msg", messages(c, c.i("type")), c));
        b.on("msg/dotcount", c -> new JsonPrimitive(messages(c, c.i("type")).stream().filter(m -> J.i(m, "state") == 0).count()));
        b.on("msg/dotcountlist", c -> {
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                out.add(J.obj("type", type, "noreadcount", messages(c, type).stream().filter(m -> J.i(m, "state") == 0).count()));
            }
            return out;
        });
        b.on("msg/info", c -> b.view("msg", b.need("msg", c.i("msgid")), c));
        b.on("msg/setstate", c -> {
            b.need("msg", c.i("msgid")).addProperty("state", 1);
            return new JsonPrimitive("");
        });
        b.on("msg/setstateall", c -> {
            messages(c, 0).forEach(m -> m.addProperty("state", 1));
            return new JsonPrimitive("");
        });
        // A delay (and worker count) request goes to the task's creator, who passes (1) or rejects (-1) it.
        b.on("msg/taskcheck/add_taskdely_apply", this::askDelay);
        b.on("msg/taskcheck/add_planworkercount_and_dely_apply", this::askDelay);
        b.on("msg/taskcheck/check", c -> {
            JsonObject msg = b.need("msg", c.i("msgid"));
            msg.addProperty("ischeck", c.i("ischeck"));
            msg.addProperty("checkdate", J.now());
            JsonObject event = msg.has("msgevent") ? msg.getAsJsonObject("msgevent") : new JsonObject();
            event.addProperty("state", c.i("ischeck"));
            JsonObject task = b.get("task", J.i(msg, "refid"));
            if (task != null && c.i("ischeck") == 1) {
                if (!J.s(event, "delydate").isEmpty()) task.addProperty("enddate", J.s(event, "delydate"));
                if (J.i(event, "workercount") > 0) task.addProperty("planworkercount", J.i(event, "workercount"));
            }
            if (task != null && J.i(msg, "fromuserid") > 0) {
                message(b, c, J.i(msg, "fromuserid"), 1, 1, J.i(task, "taskid"), c.i("ischeck") == 1 ? "申请已通过" : "申请未通过",
                        J.s(task, "title"), null);
            }
            return new JsonPrimitive("");
        });
    }

    /** Writes a notice for a user; type is the notice tab (1 tasks, 2 posts, 3 recruitment, 4 reviews, such as task checks), reftype the record kind. */
    static JsonObject message(Backend b, Backend.Call c, int userId, int type, int reftype, int refid, String title, String content,
                              JsonObject event) {
        JsonObject m = J.obj("userid", userId, "fromuserid", c.userid, "projectid", c.project(), "type", type, "reftype", reftype,
                "refid", refid, "title", title, "content", content, "state", 0, "ischeck", 0, "ispush", 0);
        if (event != null) m.add("msgevent", event);
        return b.insert("msg", "msgid", m);
    }

    private List<JsonObject> messages(Backend.Call c, int type) {
        return b.find("msg", m -> J.i(m, "userid") == c.userid && J.i(m, "projectid") == c.project() && (type == 0 || J.i(m, "type") == type))
                .stream().sorted(Comparator.comparingInt((JsonObject m) -> J.i(m, "msgid")).reversed()).collect(Collectors.toList());
    }

    private JsonElement askDelay(Backend.Call c) {
        JsonObject task = b.need("task", c.i("taskid"));
        if (!c.s("delayreason").isEmpty()) task.addProperty("delayreason", c.s("delayreason"));
        JsonObject event = J.obj("type", 2, "refid", J.i(task, "taskid"), "reftype", 1, "projectid", J.i(task, "projectid"),
                "delydate", J.normalize(c.s("date")), "workercount", c.i("planworkercount"),
                "oldworkercount", J.i(task, "planworkercount"), "remark", c.s("delayreason"), "state", 0, "createdate", J.now());
        if (c.i("msgid") > 0) b.need("msg", c.i("msgid")).addProperty("ischeck", 1);
        message(b, c, J.i(task, "userid"), 4, 2, J.i(task, "taskid"), "任务延期申请", J.s(task, "title"), event);
        return new JsonPrimitive("");
    }

    /**
     * Waiting (state 0), someone else's, the caller a manager (role above 60), and not yet audited by the caller.
     * In an auditor list that carries states (OddWork's audituserlist) it is the caller's turn only at state 0.
     */
    private boolean awaitsMyAudit(JsonObject r, Backend.Call c, String log) {
        if (J.i(r, "state") != 0 || J.i(r, "userid") == c.userid) return false;
        JsonObject me = b.first("projectuser", m -> J.i(m, "userid") == c.userid && J.i(m, "projectid") == J.i(r, "projectid"));
        if (J.i(me, "role") <= 60) return false;
        JsonElement audits = r.get(log);
        if (audits != null && audits.isJsonArray()) {
            for (JsonElement a : audits.getAsJsonArray()) {
                JsonObject entry = a.getAsJsonObject();
                if (J.i(entry, "userid") == c.userid) return entry.has("state") && J.i(entry, "state") == 0 && log.equals("audituserlist");
            }
        }
        return true;
    }

    /** A procurement request whose current auditor (its auditlist entry at state 0) is the caller. */
    private static boolean auditing(JsonObject r, int userId) {
        JsonElement list = r.get("auditlist");
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement a : list.getAsJsonArray()) {
            if (J.i(a.getAsJsonObject(), "userid") == userId && J.i(a.getAsJsonObject(), "state") == 0) return true;
        }
        return false;
    }

    /** The caller's open to-dos now: one per (rule, record), kept under a stable id once seen, dated when its record was made. */
    private List<JsonObject> open(Backend.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (Rule rule : rules) {
            for (JsonObject r : b.find(rule.table, r -> J.i(r, "projectid") == c.project() && rule.forCaller.test(r, c))) {
                int refid = J.i(r, rule.table + "id");
                JsonObject todo = b.first("todolist", t -> J.i(t, "userid") == c.userid && J.i(t, "type") == rule.type && J.i(t, "refid") == refid);
                if (todo == null) {
                    todo = b.insert("todolist", "todolistid", J.obj("userid", c.userid, "projectid", c.project(), "type", rule.type,
                            "refid", refid, "title", rule.title, "content", Backend.firstOf(r, "title", "content", "name"),
                            "state", 0, "ispause", 0, "daynum", J.today(), "createdate", J.s(r, "createdate")));
                }
                if (J.i(todo, "state") == 0) out.add(todo);
            }
        }
        return out;
    }

    private List<JsonObject> finishedToday(Backend.Call c) {
        return b.find("todolist", t -> J.i(t, "userid") == c.userid && J.i(t, "projectid") == c.project() && J.i(t, "state") == 1
                && J.day(J.s(t, "finishdate")).equals(J.today()));
    }

    private JsonObject mine(Backend.Call c) {
        JsonObject todo = b.need("todolist", c.i("todolistid"));
        if (J.i(todo, "userid") != c.userid) throw new Backend.Fail("数据不存在");
        return todo;
    }

    private JsonObject todoView(JsonObject todo, Backend.Call c) {
        JsonObject v = todo.deepCopy();
        for (Rule rule : rules) {
            if (rule.type == J.i(todo, "type")) {
                JsonObject ref = b.get(rule.table, J.i(todo, "refid"));
                if (ref != null) v.add("refdata", b.view(rule.table, ref, c));
            }
        }
        JsonObject project = b.get("project", J.i(todo, "projectid"));
        v.addProperty("projectname", J.s(project, "name"));
        v.addProperty("iscompanyproject", J.i(project, "iscompanyproject"));
        return v;
    }
}
