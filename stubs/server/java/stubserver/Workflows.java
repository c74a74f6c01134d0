// Stand-in for the app's back-end server (the real one can't be had): the review of applications
// (审批申请, workflow). States: 0 saved, 1 submitted (待审批), 2 approved, -1 rejected or revoked. A
// submitted application gets one audit entry per project manager (role above 60) other than the
// applicant (the top manager when there is none); any rejection rejects it, all approvals approve it. The applicant revokes a submitted
// one and applies again (entries reset) after a rejection or revoke.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Workflows {
    private static final String TABLE = "workflow", ID = "workflowid", LOG = "auditloglist";

    private final Backend b;

    Workflows(Backend b) {
        this.b = b;
        b.views.put(TABLE, (v, c) -> v.addProperty("hasaudituserids", J.i(v, "state") == 1 ? J.joinIds(
                entries(v).stream().filter(e -> J.i(e, "state") == 0).map(e -> J.i(e, "userid")).collect(Collectors.toList())) : ""));
        b.on("workflow/workflow_add", this::save);
        b.on("workflow/workflow_update", this::save);
        b.on("workflow/workflow_audit", this::audit);
        b.on("workflow/workflow_revoke", this::revoke);
        b.on("workflow/workflow_list", this::list);
        b.on("workflow/workflowauditlog_redpointscount",
                c -> new JsonPrimitive(b.find(TABLE, r -> J.i(r, "projectid") == c.project() && awaits(r, c.userid)).size()));
    }

    /** Submitted and the user's own entry not yet given. */
    static boolean awaits(JsonObject row, int userId) {
        if (J.i(row, "state") != 1) return false;
        JsonObject mine = entry(row, userId);
        return mine != null && J.i(mine, "state") == 0;
    }

    private static List<JsonObject> entries(JsonObject row) {
        JsonElement log = row.get(LOG);
        List<JsonObject> out = new ArrayList<>();
        if (log != null && log.isJsonArray()) {
            for (JsonElement e : log.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject entry(JsonObject row, int userId) {
        return entries(row).stream().filter(e -> J.i(e, "userid") == userId).findFirst().orElse(null);
    }

    private JsonElement save(Backend.Call c) {
        JsonObject row;
        if (c.i(ID) > 0) {
            row = b.modify(TABLE, ID, b.need(TABLE, c.i(ID)), b.fields(c.in, null), c, null);
        } else {
            row = b.add(TABLE, ID, b.fields(c.in, null), c);
        }
        if (J.i(row, "state") == 1) submit(row);
        return new JsonPrimitive(String.valueOf(J.i(row, ID)));
    }

    /** Audit entries for the project's other managers; a manager with nobody above reviews their own. */
    private void submit(JsonObject row) {
        JsonArray log = new JsonArray();
        List<JsonObject> members = b.find("projectuser", m -> J.i(m, "projectid") == J.i(row, "projectid") && J.i(m, "isdelete") == 0);
        List<JsonObject> reviewers = members.stream().filter(m -> J.i(m, "role") > 60 && J.i(m, "userid") != J.i(row, "userid"))
                .sorted(Comparator.comparingInt(m -> -J.i(m, "role"))).collect(Collectors.toList());
        if (reviewers.isEmpty()) {
            members.stream().max(Comparator.comparingInt(m -> J.i(m, "role"))).ifPresent(reviewers::add);
        }
        reviewers.forEach(m -> {
                    JsonObject e = b.userBrief(J.i(m, "userid"));
                    e.addProperty(ID, J.i(row, ID));
                    e.addProperty("state", 0);
                    e.addProperty("remark", "");
                    e.addProperty("createdate", J.now());
                    log.add(e);
                });
        row.add(LOG, log);
    }

    private JsonElement audit(Backend.Call c) {
        JsonObject row = b.need(TABLE, c.i(ID));
        JsonObject mine = entry(row, c.userid);
        if (J.i(row, "state") != 1 || mine == null || J.i(mine, "state") != 0) throw new Backend.Fail("该申请单无需您审批");
        mine.addProperty("state", c.i("state") < 0 ? -1 : 1);
        mine.addProperty("remark", c.s("remark"));
        mine.addProperty("modifydate", J.now());
        if (J.i(mine, "state") == -1) {
            row.addProperty("state", -1);
        } else if (entries(row).stream().allMatch(e -> J.i(e, "state") == 1)) {
            row.addProperty("state", 2);
        }
        row.addProperty("modifydate", J.now());
        return new JsonPrimitive("");
    }

    private JsonElement revoke(Backend.Call c) {
        JsonObject row = b.need(TABLE, c.i(ID));
        if (J.i(row, "userid") != c.userid) throw new Backend.Fail("只有申请人可以撤回");
        if (J.i(row, "state") == 1) {
            row.addProperty("state", -1);
        } else if (J.i(row, "state") == -1) {
            row.addProperty("state", 1);
            submit(row);
        }
        row.addProperty("modifydate", J.now());
        return new JsonPrimitive("");
    }

    /** One type's own applications by state (100 = all), or, without a type, those the caller reviews. */
    private JsonElement list(Backend.Call c) {
        int config = c.i("workflowconfigid"), state = c.i("state");
        List<JsonObject> rows = b.find(TABLE, r -> {
            if (J.i(r, "projectid") != c.project()) return false;
            if (config > 0) {
                return J.i(r, "userid") == c.userid && J.i(r, "workflowconfigid") == config && (state == 100 || J.i(r, "state") == state);
            }
            JsonObject mine = entry(r, c.userid);
            if (mine == null) return false;
            return state == 1 ? awaits(r, c.userid) : J.i(mine, "state") == state;
        }).stream().sorted(Comparator.comparingInt((JsonObject r) -> J.i(r, ID)).reversed()).collect(Collectors.toList());
        return b.answer('P', TABLE, rows, c);
    }
}
