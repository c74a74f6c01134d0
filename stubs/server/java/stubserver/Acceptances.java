// Stand-in for the app's back-end server (the real one can't be had): process acceptance and
// handover (工序验收及移交). A request (type 0) gets three stage rows: 1 self-inspection (自检),
// 2 mutual/handover inspection (互检/交接检), 3 special inspection (专检). States are -1 failed,
// 0 in preparation, 1 in acceptance, 3 done.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.stream.Collectors;

final class Acceptances {
    private static final String TABLE = "processinspection";
    private static final String ID = "processinspectionid";
    /** Special-inspection confirmations: posted type 1..4, the state field it sets and whose it is. */
    private static final String[][] CONFIRMS = {
            {"zhuanjian_zhiliangstate", "type3zhiliangrespuserid"},
            {"zhuanjian_anquanstate", "type3anquanrespuserid"},
            {"zhuanjian_wuzistate", "type3wuzirespuserid"},
            {"zhuanjian_shangwustate", "type3shangwurespuserid"}};

    private final Backend b;
    private final Backend.Route requests = Backend.route("P processinspection/processinspection_list list processinspectionid where=type:0");

    Acceptances(Backend b) {
        this.b = b;
        b.views.put(TABLE, (v, c) -> {
            if (J.i(v, "type") == 0) {
                v.add("childlist", J.arr(b.stages(TABLE, "parentprocessinspectionid", J.i(v, ID)).stream().map(s -> b.view(TABLE, s, c)).collect(Collectors.toList())));
            }
        });
        b.on("processinspection/processinspection_list", c -> b.answer('P', TABLE, b.select(requests, c), c));
        b.on("processinspection/processinspection_stat", c -> Backend.stateCounts(b.select(requests, c)));
        b.on("processinspection/processinspection_create", this::create);
        b.on("processinspection/processinspection_edit", this::edit);
        b.on("processinspection/processinspection_type3ok", this::confirm);
    }

    /** A stage the user is to work now: theirs, not started, and (after the self-check) the self-check done. */
    static boolean awaits(Backend b, JsonObject stage, int userId) {
        if (J.i(stage, "type") <= 0 || J.i(stage, "respuserid") != userId || J.i(stage, "state") != 0) return false;
        if (J.i(stage, "type") == 1) return true;
        int request = J.i(stage, "parentprocessinspectionid");
        return b.first(TABLE, x -> J.i(x, "parentprocessinspectionid") == request && J.i(x, "type") == 1 && J.i(x, "state") == 3) != null;
    }

    /** A saved special inspection waiting for this user's confirmation of the given kind (1..4). */
    static boolean awaitsConfirm(JsonObject stage, int userId, int kind) {
        return J.i(stage, "type") == 3 && J.i(stage, "state") == 1 && J.i(stage, CONFIRMS[kind - 1][1]) == userId
                && J.i(stage, CONFIRMS[kind - 1][0]) == 0;
    }

    private JsonElement create(Backend.Call c) {
        JsonObject request = b.addRequest(TABLE, ID, c);
        int id = J.i(request, ID);
        for (int type = 1; type <= 3; type++) {
            JsonObject stage = J.obj("type", type, "state", 0, "parentprocessinspectionid", id,
                    "title", J.s(request, "title"), "part", J.s(request, "part"), "content", J.s(request, "content"),
                    "respuserid", J.i(request, "type" + type + "respuserid"));
            if (type == 3) {
                for (String k : new String[]{"type3respuserid", "type3zhiliangrespuserid", "type3anquanrespuserid",
                        "type3wuzirespuserid", "type3shangwurespuserid", "inspectdate"}) {
                    stage.add(k, request.get(k) == null ? new JsonPrimitive(0) : request.get(k));
                }
                for (String k : new String[]{"type3zhiliangrespnickname", "type3anquanrespnickname",
                        "type3wuzirespnickname", "type3shangwurespnickname"}) {
                    stage.addProperty(k, J.s(request, k));
                }
            }
            int resp = J.i(stage, "respuserid");
            stage.addProperty("dynamicstr", resp > 0 ? J.s(b.user(resp), "nickname") + " 待处理" : "");
            b.add(TABLE, ID, stage, c);
        }
        return new JsonPrimitive(String.valueOf(id));
    }

    private JsonElement edit(Backend.Call c) {
        JsonObject row = b.need(TABLE, c.i(ID));
        JsonObject changes = b.fields(c.in, null);
        changes.remove("state");
        changes.remove("type");
        b.modify(TABLE, ID, row, changes, c, null);
        int type = J.i(row, "type");
        JsonObject request = b.get(TABLE, J.i(row, "parentprocessinspectionid"));
        String who = J.s(b.user(c.userid), "nickname");
        if (type == 0) {
            // The people chosen on the request follow to stages nobody has worked yet.
            for (JsonObject stage : b.stages(TABLE, "parentprocessinspectionid", J.i(row, ID))) {
                if (J.i(stage, "state") == 0) stage.addProperty("respuserid", J.i(row, "type" + J.i(stage, "type") + "respuserid"));
            }
        } else if (type == 1) {
            boolean pass = J.i(row, "zijian_biaoguanzhiliangisok") != 0 && J.i(row, "zijian_changneizuoyeisok") != 0
                    && J.i(row, "zijian_changneianquanisok") != 0 && J.i(row, "zijian_changneichengpinbaohusheshiisok") != 0;
            row.addProperty("zijian_isok", pass ? 1 : 0);
            setState(row, pass ? 3 : -1, who + (pass ? " 自检合格" : " 自检不合格"));
            if (request != null) request.addProperty("state", pass ? 1 : -1);
        } else if (type == 2) {
            setState(row, 3, who + " 已接收");
        } else if (type == 3) {
            // A saved special inspection waits for each responsible person to confirm it again.
            for (String[] k : CONFIRMS) row.addProperty(k[0], 0);
            setState(row, 1, who + " 已提交专检结果");
        }
        return new JsonPrimitive("");
    }

    private JsonElement confirm(Backend.Call c) {
        JsonObject row = b.need(TABLE, c.i(ID));
        int kind = c.i("type");
        if (J.i(row, "type") != 3 || kind < 1 || kind > CONFIRMS.length) throw new Backend.Fail("参数错误");
        if (J.i(row, CONFIRMS[kind - 1][1]) != c.userid) throw new Backend.Fail("您不是该项的责任人");
        row.addProperty(CONFIRMS[kind - 1][0], 1);
        boolean done = true;
        for (int k = 0; k < CONFIRMS.length; k++) {
            if (k == 3 && J.i(row, CONFIRMS[k][1]) <= 0) continue;
            done &= J.i(row, CONFIRMS[k][0]) == 1;
        }
        if (done) {
            setState(row, 3, "专检已全部确认");
            JsonObject request = b.get(TABLE, J.i(row, "parentprocessinspectionid"));
            if (request != null) request.addProperty("state", 3);
        } else {
            row.addProperty("dynamicstr", J.s(b.user(c.userid), "nickname") + " 已确认");
        }
        row.addProperty("modifydate", J.now());
        return new JsonPrimitive("");
    }

    private static void setState(JsonObject row, int state, String dynamic) {
        row.addProperty("state", state);
        row.addProperty("dynamicstr", dynamic);
    }
}
