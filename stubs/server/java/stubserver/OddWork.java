// Stand-in for the app's back-end server (the real one can't be had): casual labour (oddemploy) and casual
// machinery (oddmachine) requests. A new request goes to the project's managers (role above 60, the
// applicant left out) one after another: 0 under review, 1 passed, -1 rejected; a passed request waits
// for its task, becomes 2 (to settle) once that task is done, and 3 when the business manager settles it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class OddWork {
    /** Auditor states the app shows: -100 waiting, -2 ended, -1 rejected, 0 reviewing, 1 passed, 2 corrected. */
    private static final int WAITING = -100, ENDED = -2;

    private final Backend b;

    OddWork(Backend b) {
        this.b = b;
        for (String kind : new String[]{"oddemploy", "oddmachine"}) {
            String id = kind + "id";
            Backend.Route list = Backend.route("P " + kind + "/list list " + id + " all=-1");
            b.views.put(kind, (v, c) -> attachTask(kind, v, c));
            b.on(kind + "/add2", c -> add(kind, c));
            b.on(kind + "/modify2", c -> audit(kind, c));
            b.on(kind + "/confirm", c -> settle(kind, c));
            b.on(kind + "/info", c -> b.view(kind, promote(kind, b.need(kind, c.i(id))), c));
            b.on(kind + "/list", c -> {
                rows(kind, c).forEach(r -> promote(kind, r));
                return b.answer('P', kind, b.select(list, c), c);
            });
            b.on(kind + "/stat", c -> stat(kind, c));
            b.on("stat/board_" + kind + "_stat", c -> stat(kind, c));
        }
    }

    private List<JsonObject> rows(String kind, Backend.Call c) {
        return b.find(kind, r -> J.i(r, "projectid") == c.project());
    }

    private JsonElement add(String kind, Backend.Call c) {
        JsonObject row = b.fields(c.in, null);
        row.add("audituserlist", auditors(kind, c, c.userid));
        JsonObject saved = b.add(kind, kind + "id", row, c);
        numberDetails(kind, saved);
        return b.view(kind, saved, c);
    }

    /** The project's managers other than the applicant, highest role first; the first one reviews now. */
    private JsonArray auditors(String kind, Backend.Call c, int applicant) {
        List<JsonObject> members = b.find("projectuser", m -> J.i(m, "projectid") == c.project()
                && J.i(m, "isdelete") == 0 && J.i(m, "role") > 60 && J.i(m, "userid") != applicant);
        members.sort(Comparator.comparingInt((JsonObject m) -> -J.i(m, "role")));
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            JsonObject a = b.userBrief(J.i(m, "userid"));
            a.addProperty("state", list.size() == 0 ? 0 : WAITING);
            a.addProperty("auditremark", "");
            a.addProperty("createdate", J.now());
            list.add(a);
        }
        return list;
    }

    /** Detail rows get their own ids, which change logs and corrections refer to. */
    private void numberDetails(String kind, JsonObject row) {
        JsonElement details = row.get("detaillist");
        if (details == null || !details.isJsonArray()) return;
        String detailId = kind + "detailid";
        for (JsonElement d : details.getAsJsonArray()) {
            if (!d.isJsonObject() || J.i(d.getAsJsonObject(), detailId) != 0) continue;
            int seq = J.i(row, "detailseq") + 1;
            row.addProperty("detailseq", seq);
            d.getAsJsonObject().addProperty(detailId, J.i(row, kind + "id") * 100 + seq);
        }
    }

    private JsonElement audit(String kind, Backend.Call c) {
        JsonObject row = b.need(kind, c.i(kind + "id"));
        if (J.i(row, "state") != 0) throw new Backend.Fail("该申请已审核");
        JsonArray list = row.has("audituserlist") && row.get("audituserlist").isJsonArray()
                ? row.getAsJsonArray("audituserlist") : new JsonArray();
        JsonObject mine = null;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (J.i(a, "state") == 0 && J.i(a, "userid") == c.userid) mine = a;
        }
        if (mine == null) throw new Backend.Fail("您不是当前审核人");
        int action = c.i("auditstate");
        mine.addProperty("modifydate", J.now());
        if (action == -1) {
            mine.addProperty("state", -1);
            mine.addProperty("auditremark", c.s("rejectinfo"));
            row.addProperty("rejectinfo", c.s("rejectinfo"));
            for (JsonElement e : list) {
                if (J.i(e.getAsJsonObject(), "state") == WAITING) e.getAsJsonObject().addProperty("state", ENDED);
            }
            row.addProperty("state", -1);
        } else {
            if (action == 2) correct(kind, row, c);
            mine.addProperty("state", action == 2 ? 2 : 1);
            mine.addProperty("auditremark", c.s("auditremark"));
            JsonObject next = null;
            for (JsonElement e : list) {
                if (next == null && J.i(e.getAsJsonObject(), "state") == WAITING) next = e.getAsJsonObject();
            }
            if (next != null) next.addProperty("state", 0);
            else row.addProperty("state", 1);
        }
        row.addProperty("modifydate", J.now());
        return b.view(kind, row, c);
    }

    /** A correction by the auditor: the posted request replaces the old one, each change logged with its remark. */
    private void correct(String kind, JsonObject row, Backend.Call c) {
        JsonArray logs = row.has("modifylogs") && row.get("modifylogs").isJsonArray() ? row.getAsJsonArray("modifylogs") : new JsonArray();
        String who = J.s(b.user(c.userid), "nickname");
        String[][] fields = {{"remark1", "1", "workdaynum"}, {"remark4", "4", "occurcompany"}, {"remark6", "6", "balancetype"}};
        for (String[] f : fields) {
            if (c.in.has(f[0])) {
                logs.add(J.obj("type", Integer.parseInt(f[1]), "userid", c.userid, "userrolename", who, "createdate", J.now(),
                        "content", "修改为" + J.s(c.in, f[2]), "remark", c.s(f[0]), kind + "id", J.i(row, kind + "id")));
            }
        }
        JsonElement details = c.in.get("detaillist");
        if (details != null && details.isJsonArray()) {
            JsonArray kept = new JsonArray();
            for (JsonElement d : details.getAsJsonArray()) {
                JsonObject o = d.getAsJsonObject().deepCopy();
                int state = J.i(o, kind.equals("oddemploy") ? "employdetailstate" : "machinedetailstate");
                for (String r : new String[]{"remark1", "remark2", "remark3", "remark5", "remark7"}) {
                    if (!J.s(o, r).isEmpty()) {
                        logs.add(J.obj("type", 10 + Integer.parseInt(r.substring(6)), "userid", c.userid, "userrolename", who,
                                "createdate", J.now(), "content", state == -1 ? "删除" : "修改", "remark", J.s(o, r),
                                kind + "detailid", J.i(o, kind + "detailid"), kind + "id", J.i(row, kind + "id")));
                    }
                }
                if (state != -1) kept.add(o);
            }
            row.add("detaillist", kept);
        }
        JsonObject changes = b.fields(c.in, null);
        for (String k : new String[]{"detaillist", "state", "auditstate", "auditremark", "audituserlist", "userid"}) changes.remove(k);
        J.merge(row, changes);
        row.add("modifylogs", logs);
        numberDetails(kind, row);
    }

    private JsonElement settle(String kind, Backend.Call c) {
        JsonObject row = promote(kind, b.need(kind, c.i(kind + "id")));
        if (J.i(row, "state") != 2 && J.i(row, "state") != 3) throw new Backend.Fail("该申请还不能结算");
        for (String k : new String[]{"confirmmoney", "confirmtxt", "confirmimgs", "zhibiao"}) {
            if (c.in.has(k)) row.add(k, c.in.get(k));
        }
        row.addProperty("state", 3);
        row.addProperty("modifydate", J.now());
        return new JsonPrimitive("");
    }

    /** A passed request whose task is done is ready to settle. */
    private JsonObject promote(String kind, JsonObject row) {
        if (J.i(row, "state") == 1) {
            JsonObject task = taskOf(kind, row);
            if (task != null && J.i(task, "state") == 3) row.addProperty("state", 2);
        }
        return row;
    }

    private JsonObject taskOf(String kind, JsonObject row) {
        int taskId = J.i(row, "taskid");
        int id = J.i(row, kind + "id");
        return taskId > 0 ? b.get("task", taskId) : b.first("task", t -> J.i(t, kind + "id") == id);
    }

    private void attachTask(String kind, JsonObject v, Backend.Call c) {
        JsonObject task = taskOf(kind, v);
        if (task != null && !v.has("task")) v.add("task", b.view("task", task, c));
    }

    /** Counts by state, and count and settled money by responsible party and by budget (zhibiao), within the period asked for. */
    private JsonElement stat(String kind, Backend.Call c) {
        List<JsonObject> rows = rows(kind, c).stream().filter(r -> Backend.inDates(r, c.in)).map(r -> promote(kind, r)).collect(Collectors.toList());
        JsonObject p = Backend.stateCounts(rows);
        String[][] parties = {{"jianshedanwei", "建设单位"}, {"fenbaofang", "分包方"}, {"xiangmubu", "项目部"}};
        for (String[] party : parties) {
            p.add(party[0], group(rows.stream().filter(r -> J.s(r, "occurcompany").equals(party[1])).collect(Collectors.toList())));
        }
        for (int z = 0; z <= 1; z++) {
            int zhibiao = z;
            p.add("zhibiao" + z, group(rows.stream().filter(r -> J.i(r, "state") == 3 && J.i(r, "zhibiao") == zhibiao)
                    .collect(Collectors.toList())));
        }
        return p;
    }

    private static JsonObject group(List<JsonObject> rows) {
        return J.obj("allcount", rows.size(), "allmoney", rows.stream().mapToDouble(r -> J.d(r, "confirmmoney")).sum());
    }
}
