// Stand-in for the app's back-end server (the real one can't be had): tasks. States are
// 0 not started, 1 in progress, 2 waiting for acceptance, 3 done. A task cannot move on while a
// predecessor is not done (code 8080301) unless the change is forced.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Tasks {
    private final Backend b;

    Tasks(Backend b) {
        this.b = b;
        b.views.put("task", this::touches);
        b.views.put("taskrelevance", (v, c) -> {
            JsonObject other = b.get("task", J.i(v, "reletaskid"));
            if (other != null) v.add("reltaskinfo", b.view("task", other, c));
        });
        b.on("task/add", this::add);
        b.on("task/info", c -> b.view("task", b.need("task", c.i("taskid")), c));
        b.on("task/modify", c -> modify(c, true));
        b.on("task/modify/state/force", c -> modify(c, false));
        b.on("task/plan/modify", c -> modify(c, false));
        b.on("task/remove", c -> {
            for (int id : J.ids(c.in.get("tasklist"), "taskid")) remove(id);
            return new JsonPrimitive("");
        });
        b.on("task/batchadd", c -> {
            JsonElement children = c.in.get("childlist");
            if (children != null && children.isJsonArray()) {
                for (JsonElement e : children.getAsJsonArray()) {
                    JsonObject mini = e.getAsJsonObject();
                    String title = J.s(mini, "title").isEmpty() ? J.s(mini, "name") : J.s(mini, "title");
                    b.add("task", "taskid", J.obj("title", title, "parentid", c.i("taskid"), "respuserid", J.i(mini, "respuserid"),
                            "startdate", J.s(mini, "startdate"), "enddate", J.s(mini, "enddate"),
                            "planworkercount", J.i(mini, "workercount")), c);
                }
            }
            return new JsonPrimitive("");
        });
        // "My" lists: state 0 is the tab that shows every state.
        b.on("task/list/my", c -> page(c, t -> involves(t, c.userid)));
        b.on("task/list/mycreate", c -> page(c, t -> J.i(t, "userid") == c.userid));
        b.on("task/list/current", c -> {
            String[] range = window(c, c.i("range") == 2);
            return page(c, t -> J.day(J.s(t, "enddate")).compareTo(range[0]) >= 0 && J.day(J.s(t, "startdate")).compareTo(range[1]) <= 0);
        });
        b.on("task/list/current_week_month_date", c -> {
            String[] week = window(c, false), month = window(c, true);
            return J.obj("week_startdate", J.normalize(week[0]), "week_enddate", J.normalize(week[1]),
                    "month_startdate", J.normalize(month[0]), "month_enddate", J.normalize(month[1]));
        });
        b.on("task/list/children", c -> list(c, t -> J.i(t, "parentid") == c.i("taskid")));
        b.on("task/list/allhaschildren", c -> list(c, t -> !b.find("task", x -> J.i(x, "parentid") == J.i(t, "taskid")).isEmpty()));
        // The tasks the user may pick to link before / after taskid: the project's others not yet linked to it.
        b.on("task/rel/pre/list", this::linkable);
        b.on("task/rel/suf/list", this::linkable);
        b.on("task/file/list", c -> J.arr(b.find("taskfile", f -> J.i(f, "taskid") == c.i("taskid")).stream()
                .map(f -> b.view("taskfile", f, c)).collect(Collectors.toList())));
        // Claims are tasks with a claim type; filterkey 1 filters by type, 2 by state, 3 by initiator.
        b.on("visa/list", c -> {
            String[] keys = {"", "visatype", "state", "userid"};
            int key = c.i("filterkey");
            String word = c.s("key").trim();
            List<JsonObject> rows = b.find("task", t -> J.i(t, "projectid") == c.project() && J.i(t, "visatype") > 0
                    && (key < 1 || key > 3 || J.i(t, keys[key]) == c.i("filtervalue"))
                    && (word.isEmpty() || J.text(t).contains(word)));
            return b.answer('P', "task", newest(rows), c);
        });
    }

    private static boolean involves(JsonObject task, int userId) {
        return J.i(task, "respuserid") == userId || J.ids(task.get("assiuserids"), "userid").contains(userId);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        return rows.stream().sorted(Comparator.comparingInt((JsonObject t) -> J.i(t, "taskid")).reversed()).collect(Collectors.toList());
    }

    private JsonElement page(Backend.Call c, Predicate<JsonObject> filter) {
        int state = c.i("state");
        return b.answer('P', "task", newest(b.find("task", t -> J.i(t, "projectid") == c.project() && filter.test(t)
                && (state == 0 || J.i(t, "state") == state))), c);
    }

    private JsonElement list(Backend.Call c, Predicate<JsonObject> filter) {
        return b.answer('L', "task", newest(b.find("task", t -> J.i(t, "projectid") == c.project() && filter.test(t))), c);
    }

    /** This week's or month's first and last day, from the project's start weekday (1 = Monday) and month day. */
    private String[] window(Backend.Call c, boolean month) {
        JsonObject project = b.get("project", c.project());
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        if (month) {
            int first = Math.max(1, J.i(project, "startmonthday"));
            if (cal.get(Calendar.DAY_OF_MONTH) < first) cal.add(Calendar.MONTH, -1);
            cal.set(Calendar.DAY_OF_MONTH, Math.min(first, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
            String start = J.format(cal.getTime(), "yyyy-MM-dd");
            cal.add(Calendar.MONTH, 1);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            return new String[]{start, J.format(cal.getTime(), "yyyy-MM-dd")};
        }
        int first = J.i(project, "startweek") >= 1 && J.i(project, "startweek") <= 7 ? J.i(project, "startweek") : 1;
        int today = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        String start = J.addDays(J.today(), -((today - first + 7) % 7));
        return new String[]{start, J.addDays(start, 6)};
    }

    private JsonElement add(Backend.Call c) {
        JsonObject row = b.fields(c.in, null);
        List<Integer> helpers = J.ids(row.remove("addassilist"), "userid");
        List<Integer> before = J.ids(row.remove("pretasklist"), "taskid");
        row.addProperty("assiuserids", J.joinIds(helpers));
        if (row.has("workercount")) row.addProperty("planworkercount", J.i(row, "workercount"));
        JsonObject task = b.add("task", "taskid", row, c);
        int id = J.i(task, "taskid");
        for (int pre : before) {
            b.add("taskrelevance", "taskrelevanceid", J.obj("taskid", id, "reletaskid", pre, "ordernum", 1), c);
        }
        Set<Integer> told = new LinkedHashSet<>(helpers);
        told.add(J.i(task, "respuserid"));
        told.remove(c.userid);
        for (int u : told) Inbox.message(b, c, u, 1, 1, id, "新任务", J.s(task, "title"), null);
        return b.view("task", task, c);
    }

    private JsonElement modify(Backend.Call c, boolean checkPredecessors) {
        JsonObject task = b.need("task", c.i("taskid"));
        JsonObject changes = b.fields(c.in, null);
        List<Integer> add = J.ids(changes.remove("addassilist"), "userid");
        List<Integer> remove = J.ids(changes.remove("removeassilist"), "userid");
        if (!add.isEmpty() || !remove.isEmpty()) {
            Set<Integer> helpers = new LinkedHashSet<>(J.ids(task.get("assiuserids"), "userid"));
            helpers.addAll(add);
            helpers.removeAll(remove);
            changes.addProperty("assiuserids", J.joinIds(helpers));
        }
        if (changes.has("workercount")) changes.addProperty("planworkercount", J.i(changes, "workercount"));
        int from = J.i(task, "state"), to = changes.has("state") ? J.i(changes, "state") : from;
        if (to > from && checkPredecessors && related(J.i(task, "taskid"), true).stream().anyMatch(p -> J.i(p, "state") != 3)) {
            throw new Backend.Fail("该任务的前置任务没有完成", 8080301);
        }
        if (to != from) {
            if (to >= 1 && J.s(task, "realstartdate").isEmpty()) changes.addProperty("realstartdate", J.now());
            if (to == 3) {
                changes.addProperty("realenddate", J.now());
                changes.addProperty("finishpercent", 100);
            }
            if (to == 2 && J.i(task, "userid") != c.userid) {
                Inbox.message(b, c, J.i(task, "userid"), 1, 1, J.i(task, "taskid"), "任务待验收", J.s(task, "title"), null);
            }
        }
        b.modify("task", "taskid", task, changes, c, null);
        return b.view("task", task, c);
    }

    private void remove(int id) {
        for (JsonObject child : b.find("task", t -> J.i(t, "parentid") == id)) remove(J.i(child, "taskid"));
        b.delete("task", "taskid", id);
        b.find("taskrelevance", r -> J.i(r, "taskid") == id || J.i(r, "reletaskid") == id)
                .forEach(r -> b.delete("taskrelevance", "taskrelevanceid", J.i(r, "taskrelevanceid")));
    }

    private JsonElement linkable(Backend.Call c) {
        JsonObject task = b.need("task", c.i("taskid"));
        int id = J.i(task, "taskid");
        Set<Integer> linked = new LinkedHashSet<>();
        for (JsonObject r : b.rows("taskrelevance")) {
            if (J.i(r, "taskid") == id) linked.add(J.i(r, "reletaskid"));
            if (J.i(r, "reletaskid") == id) linked.add(J.i(r, "taskid"));
        }
        return J.arr(newest(b.find("task", t -> J.i(t, "projectid") == J.i(task, "projectid") && J.i(t, "taskid") != id
                && !linked.contains(J.i(t, "taskid")))).stream().map(t -> b.view("task", t, c)).collect(Collectors.toList()));
    }

    /** Predecessors (ordernum 1 links the related task before, 2 after) or successors of a task. */
    List<JsonObject> related(int taskId, boolean before) {
        int mine = before ? 1 : 2;
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject r : b.rows("taskrelevance")) {
            if (J.i(r, "taskid") == taskId && J.i(r, "ordernum") == mine) ids.add(J.i(r, "reletaskid"));
            if (J.i(r, "reletaskid") == taskId && J.i(r, "ordernum") == 3 - mine) ids.add(J.i(r, "taskid"));
        }
        return ids.stream().map(id -> b.get("task", id)).filter(t -> t != null).collect(Collectors.toList());
    }

    private void touches(JsonObject v, Backend.Call c) {
        int id = J.i(v, "taskid");
        JsonObject resp = b.userBrief(J.i(v, "respuserid"));
        resp.addProperty("taskid", id);
        resp.addProperty("projectid", J.i(v, "projectid"));
        v.add("respuser", resp);
        JsonArray helpers = new JsonArray();
        StringBuilder pairs = new StringBuilder();
        for (int u : J.ids(v.get("assiuserids"), "userid")) {
            JsonObject h = b.userBrief(u);
            h.addProperty("taskid", id);
            helpers.add(h);
            // The app reads assiuserids as "userid:role" pairs.
            JsonObject member = b.first("projectuser", m -> J.i(m, "userid") == u && J.i(m, "projectid") == J.i(v, "projectid"));
            pairs.append(pairs.length() == 0 ? "" : ",").append(u).append(':').append(J.i(member, "role"));
        }
        v.add("assilist", helpers);
        v.addProperty("assiuserids", pairs.toString());
        v.addProperty("haschildren", b.find("task", t -> J.i(t, "parentid") == id).isEmpty() ? 0 : 1);
        v.addProperty("commentcount", b.find("comment", x -> J.i(x, "taskid") == id).size());
        v.addProperty("filescount", b.find("taskfile", x -> J.i(x, "taskid") == id).size());
        v.addProperty("pretasks", J.joinIds(related(id, true).stream().map(t -> J.i(t, "taskid")).collect(Collectors.toList())));
        v.addProperty("suftasks", J.joinIds(related(id, false).stream().map(t -> J.i(t, "taskid")).collect(Collectors.toList())));
        JsonObject parent = b.get("task", J.i(v, "parentid"));
        if (parent != null) {
            v.add("parenttask", J.obj("taskid", J.i(parent, "taskid"), "title", J.s(parent, "title"), "projectid",
                    J.i(parent, "projectid"), "state", J.i(parent, "state"), "respuserid", J.i(parent, "respuserid")));
        }
        JsonObject project = b.get("project", J.i(v, "projectid"));
        v.addProperty("projectname", J.s(project, "name"));
        v.addProperty("iscompanyproject", J.i(project, "iscompanyproject"));
        String end = J.day(J.s(v, "enddate"));
        boolean late = J.i(v, "state") < 3 && !end.isEmpty() && end.compareTo(J.today()) < 0;
        v.addProperty("ishasdely", late ? 1 : 0);
        v.addProperty("delydays", late ? (int) ((J.parse(J.today()).getTime() - J.parse(end).getTime()) / 86_400_000L) : 0);
    }
}
