// Stand-in for the app's back-end server (the real one can't be had): the executors of an important
// matter, each member's daily self-check items, and the handling step (with its task) an approval gets
// once it is passed.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers handlers and view hooks on the shared Backend when constructed. The noticeremind view
 * gains an assistanuserlist built from the ids in assistanuserids. Both day-item list routes first
 * insert the four items for each active project member who has none for today, then return only
 * today's rows. After workflow_audit, an approval in state 2 with no handling step gets one step
 * plus a task linked to it by workflowdeallogid. Workflow views list those steps together with
 * their tasks.
 */
final class Routines {
    /** The daily self-check items every member gets (type = the kind MyEventFragment routes; 0 = anything else). */
    private static final Object[][] DAY_ITEMS = {{2, "安全检查"}, {3, "质量巡检"}, {4, "召开班前会"}, {0, "其他补充事项"}};

    private final Backend b;

    Routines(Backend b) {
        this.b = b;
        b.views.put("noticeremind", (v, c) -> {
            JsonArray users = new JsonArray();
            for (int u : J.ids(v.get("assistanuserids"), "userid")) users.add(b.userBrief(u));
            v.add("assistanuserlist", users);
        });

        Backend.Route mine = Backend.route("L jobtitlepushnoticelog/list list jobtitlepushnoticelogid me=userid");
        Backend.Route all = Backend.route("L jobtitlepushnoticelog/list_all list jobtitlepushnoticelogid");
        b.on("jobtitlepushnoticelog/list", c -> dayItems(c, mine));
        b.on("jobtitlepushnoticelog/list_all", c -> dayItems(c, all));

        Backend.Handler audit = b.handler("workflow/workflow_audit");
        b.on("workflow/workflow_audit", c -> {
            JsonElement out = audit.handle(c);
            JsonObject row = b.get("workflow", c.i("workflowid"));
            if (row != null && J.i(row, "state") == 2 && b.find("workflowdeallog", d -> J.i(d, "workflowid") == J.i(row, "workflowid")).isEmpty()) {
                handling(row, c);
            }
            return out;
        });
        java.util.function.BiConsumer<JsonObject, Backend.Call> workflowView = b.views.get("workflow");
        b.views.put("workflow", (v, c) -> {
            if (workflowView != null) workflowView.accept(v, c);
            v.add("dealloglist", J.arr(b.find("workflowdeallog", d -> J.i(d, "workflowid") == J.i(v, "workflowid"))
                    .stream().map(d -> b.view("workflowdeallog", d, c)).collect(Collectors.toList())));
        });
        b.views.put("workflowdeallog", (v, c) -> {
            JsonObject task = b.first("task", t -> J.i(t, "workflowdeallogid") == J.i(v, "workflowdeallogid"));
            if (task != null) v.add("task", b.view("task", task, c));
        });
    }

    /** Writes today's items for the project's members the first time anyone asks, then lists as the route says. */
    private JsonElement dayItems(Backend.Call c, Backend.Route route) {
        String today = J.today();
        int project = c.project();
        for (JsonObject m : b.find("projectuser", m -> J.i(m, "projectid") == project && J.i(m, "isdelete") == 0)) {
            int user = J.i(m, "userid");
            if (b.first("jobtitlepushnoticelog", e -> J.i(e, "userid") == user && J.i(e, "projectid") == project
                    && J.s(e, "daynum").equals(today)) != null) continue;
            for (Object[] item : DAY_ITEMS) {
                b.insert("jobtitlepushnoticelog", "jobtitlepushnoticelogid", J.obj("projectid", project, "userid", user,
                        "respuserid", user, "type", item[0], "jobtitlepushnoticeid", item[0], "name", item[1],
                        "daynum", today, "state", 0, "isstatscore", 0));
            }
        }
        List<JsonObject> rows = b.select(route, c).stream().filter(e -> J.s(e, "daynum").equals(today)).collect(Collectors.toList());
        return b.answer('L', "jobtitlepushnoticelog", rows, c);
    }

    /** A passed approval gets one handling step for its applicant, and a task that points back at it. */
    private void handling(JsonObject row, Backend.Call c) {
        String name = "审批";
        for (JsonElement w : b.lookups.getAsJsonArray("workflows")) {
            if (J.i(w.getAsJsonObject(), "workflowconfigid") == J.i(row, "workflowconfigid")) name = J.s(w.getAsJsonObject(), "name");
        }
        int applicant = J.i(row, "userid");
        JsonObject step = b.insert("workflowdeallog", "workflowdeallogid", J.obj("projectid", J.i(row, "projectid"),
                "workflowid", J.i(row, "workflowid"), "workflowconfigid", J.i(row, "workflowconfigid"), "userid", applicant,
                "dealname", name + "办理", "state", 0, "remark", ""));
        b.insert("task", "taskid", J.obj("projectid", J.i(row, "projectid"), "userid", c.userid, "respuserid", applicant,
                "title", name + "办理", "startdate", J.today(), "enddate", J.addDays(J.today(), 7), "state", 0, "level", 1,
                "assiuserids", "", "workflowdeallogid", J.i(step, "workflowdeallogid")));
    }
}
