// Stand-in for the app's back-end server (the real one can't be had): procurement requests (tenderapplication).
// A submitted request (type 0) goes to the project's managers (role above 60, the applicant left out) one after
// another; once all pass it gets its four step rows: type 1 price enquiry (one per enquirer), 2 recommended
// suppliers, 3 company tender tracking, 4 contract review. Request states: -1 draft, 0 in review, -2 rejected,
// then 1 → 2 → 3 → 4 as the enquiry, the recommendation and the tracking are saved.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Procurement {
    private static final String T = "tenderapplication", ID = "tenderapplicationid";
    /** Auditor states the app shows: -100 waiting, -2 ended. */
    private static final int WAITING = -100, ENDED = -2;

    private final Backend b;
    private final Backend.Route list = Backend.route("P " + T + "/list list " + ID + " where=type:0");

    Procurement(Backend b) {
        this.b = b;
        b.views.put(T, this::touch);
        b.on(T + "/create", c -> new JsonPrimitive(String.valueOf(J.i(create(c), ID))));
        b.on(T + "/edit", this::edit);
        b.on(T + "/tenderapplication_audit", this::audit);
        b.on(T + "/list", c -> b.answer('P', T, b.select(list, c), c));
        b.on(T + "/tenderapplication_stat", c -> Backend.stateCounts(b.select(list, c)));
        b.on(T + "/type_1_list", c -> J.arr(enquiries(c.i("parenttenderapplicationid")).stream()
                .map(r -> b.view(T, r, c)).collect(Collectors.toList())));
        b.on(T + "/type_1_view", c -> {
            List<JsonObject> rows = enquiries(c.i("parenttenderapplicationid"));
            JsonObject mine = rows.stream().filter(r -> J.i(r, "respuserid") == c.userid).findFirst()
                    .orElse(rows.isEmpty() ? null : rows.get(0));
            if (mine == null) throw new Backend.Fail("数据不存在");
            return b.view(T, mine, c);
        });
    }

    private JsonObject create(Backend.Call c) {
        JsonObject row = b.fields(c.in, null);
        row.addProperty("type", 0);
        row.addProperty("respuserid", c.userid);
        typeName(row);
        if (J.i(row, "state") == 0) row.add("auditlist", auditors(c));
        return b.add(T, ID, row, c);
    }

    private void typeName(JsonObject row) {
        for (JsonElement t : b.lookups.getAsJsonArray("tendertypes")) {
            if (J.i(t.getAsJsonObject(), "tenderapplicationconfigid") == J.i(row, "tenderapplicationconfigid")) {
                row.addProperty("tenderapplicationconfigname", J.s(t.getAsJsonObject(), "name"));
            }
        }
    }

    /** The project's managers other than the applicant, highest role first; the first one reviews now. */
    private JsonArray auditors(Backend.Call c) {
        List<JsonObject> members = b.find("projectuser", m -> J.i(m, "projectid") == c.project()
                && J.i(m, "isdelete") == 0 && J.i(m, "role") > 60 && J.i(m, "userid") != c.userid);
        members.sort(Comparator.comparingInt((JsonObject m) -> -J.i(m, "role")));
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            JsonObject a = b.userBrief(J.i(m, "userid"));
            a.addProperty("state", list.size() == 0 ? 0 : WAITING);
            a.addProperty("auditremark", "");
            list.add(a);
        }
        return list;
    }

    /** A request saved again (a draft submitted), or a step saved by its responsible person. */
    private JsonElement edit(Backend.Call c) {
        JsonObject row = b.need(T, c.i(ID));
        JsonObject changes = b.fields(c.in, null);
        JsonElement quotes = changes.remove("shangjiaxunjialist");
        if (quotes != null) changes.add("xunjiainfo", quotes);
        if (J.i(row, "type") == 0) {
            boolean submitted = J.i(row, "state") == -1 && J.i(changes, "state") == 0;
            b.modify(T, ID, row, changes, c, null);
            typeName(row);
            if (submitted) row.add("auditlist", auditors(c));
        } else {
            changes.remove("state");
            b.modify(T, ID, row, changes, c, null);
            row.addProperty("state", 10);
            row.addProperty("dynamicstr", J.s(b.user(c.userid), "nickname") + " 已提交");
            advance(b.need(T, J.i(row, "parenttenderapplicationid")));
        }
        return new JsonPrimitive("");
    }

    private JsonElement audit(Backend.Call c) {
        JsonObject row = b.need(T, c.i(ID));
        if (J.i(row, "state") != 0) throw new Backend.Fail("该申请已审核");
        JsonArray list = row.has("auditlist") && row.get("auditlist").isJsonArray() ? row.getAsJsonArray("auditlist") : new JsonArray();
        JsonObject mine = null;
        for (JsonElement e : list) {
            if (J.i(e.getAsJsonObject(), "state") == 0 && J.i(e.getAsJsonObject(), "userid") == c.userid) mine = e.getAsJsonObject();
        }
        if (mine == null) throw new Backend.Fail("您不是当前审核人");
        int action = c.i("auditstate");
        mine.addProperty("auditremark", c.s("auditremark"));
        if (action == -1) {
            mine.addProperty("state", -1);
            for (JsonElement e : list) {
                if (J.i(e.getAsJsonObject(), "state") == WAITING) e.getAsJsonObject().addProperty("state", ENDED);
            }
            row.addProperty("state", -2);
        } else {
            if (action == 2) correct(row, c);
            mine.addProperty("state", action == 2 ? 2 : 1);
            JsonObject next = null;
            for (JsonElement e : list) {
                if (next == null && J.i(e.getAsJsonObject(), "state") == WAITING) next = e.getAsJsonObject();
            }
            if (next != null) next.addProperty("state", 0);
            else start(row, list, c);
        }
        row.addProperty("modifydate", J.now());
        return new JsonPrimitive("");
    }

    /** An auditor's correction of the content or the contract template, each logged with its remark. */
    private void correct(JsonObject row, Backend.Call c) {
        JsonArray logs = row.has("modifylogs") && row.get("modifylogs").isJsonArray() ? row.getAsJsonArray("modifylogs") : new JsonArray();
        JsonObject member = b.first("projectuser", m -> J.i(m, "userid") == c.userid && J.i(m, "projectid") == c.project());
        String role = J.s(b.get("projectusergroup", J.i(member, "projectusergroupid")), "name");
        if (!c.s("remarka").isEmpty()) {
            logs.add(J.obj("type", 1, "userid", c.userid, "userrolename", role, "createdate", J.now(),
                    "content", c.s("caigouneirong"), "remark", c.s("remarka")));
        }
        if (!c.s("remarkb").isEmpty()) {
            logs.add(J.obj("type", 2, "userid", c.userid, "userrolename", role, "createdate", J.now(),
                    "content", "修改合同模板", "remark", c.s("remarkb")));
        }
        row.add("modifylogs", logs);
        if (c.in.has("caigouneirong")) row.add("caigouneirong", c.in.get("caigouneirong"));
        if (c.in.has("hetongdoclist")) row.add("hetongdoclist", c.in.get("hetongdoclist").deepCopy());
    }

    /** All auditors passed: the enquiry starts and the step rows are made. */
    private void start(JsonObject row, JsonArray auditors, Backend.Call c) {
        int applicant = J.i(row, "respuserid");
        List<Integer> viewers = new ArrayList<>();
        viewers.add(applicant);
        for (JsonElement e : auditors) viewers.add(J.i(e.getAsJsonObject(), "userid"));
        row.addProperty("resp1userids", String.valueOf(applicant));
        row.addProperty("viewuserids", J.joinIds(viewers));
        row.addProperty("state", 1);
        for (int enquirer : J.ids(row.get("resp1userids"), "userid")) step(row, 1, enquirer, c);
        for (int type = 2; type <= 4; type++) step(row, type, applicant, c);
    }

    private void step(JsonObject parent, int type, int resp, Backend.Call c) {
        b.add(T, ID, J.obj("type", type, "parenttenderapplicationid", J.i(parent, ID), "projectid", J.i(parent, "projectid"),
                "title", J.s(parent, "title"), "respuserid", resp, "state", 0, "dynamicstr", "", "refid", 0), c);
    }

    private List<JsonObject> steps(int parentId) {
        return b.find(T, r -> J.i(r, "type") > 0 && J.i(r, "parenttenderapplicationid") == parentId);
    }

    private List<JsonObject> enquiries(int parentId) {
        return steps(parentId).stream().filter(r -> J.i(r, "type") == 1).collect(Collectors.toList());
    }

    /** The request moves on once each step before it is saved: 1 → 2 (enquiry), → 3 (recommendation), → 4 (tracking). */
    private void advance(JsonObject parent) {
        int state = J.i(parent, "state");
        if (state < 1 || state > 4) return;
        int reached = 1;
        for (int type = 1; type <= 3; type++) {
            int t = type;
            List<JsonObject> rows = steps(J.i(parent, ID)).stream().filter(r -> J.i(r, "type") == t).collect(Collectors.toList());
            if (rows.isEmpty() || rows.stream().anyMatch(r -> J.i(r, "state") != 10)) break;
            reached = type + 1;
        }
        parent.addProperty("state", Math.max(state, reached));
    }

    /** A request lists one step row per type; a step carries its request. */
    private void touch(JsonObject v, Backend.Call c) {
        if (J.i(v, "type") == 0) {
            JsonArray children = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                int t = type;
                List<JsonObject> rows = steps(J.i(v, ID)).stream().filter(r -> J.i(r, "type") == t).collect(Collectors.toList());
                if (rows.isEmpty()) continue;
                JsonObject first = rows.get(0);
                boolean done = rows.stream().allMatch(r -> J.i(r, "state") == 10);
                children.add(J.obj("type", type, ID, J.i(first, ID), "state", done ? 10 : 0,
                        "dynamicstr", J.s(first, "dynamicstr"), "refid", J.i(first, "refid")));
            }
            v.add("childlist", children);
        } else {
            JsonObject parent = b.get(T, J.i(v, "parenttenderapplicationid"));
            if (parent != null) {
                v.add("parenttenderapplication", J.obj(ID, J.i(parent, ID), "state", J.i(parent, "state"),
                        "title", J.s(parent, "title"), "viewuserids", J.s(parent, "viewuserids"),
                        "resp1userids", J.s(parent, "resp1userids")));
            }
        }
    }
}
