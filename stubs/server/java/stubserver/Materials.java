// Stand-in for the app's back-end server (the real one can't be had): materials acceptance (物资验收).
// A record (type 0) gets six stage rows: 1 site arrangement, 2 quantity, 3 quality, 4 sampling or
// inspection, 5 documents, 6 exit management, each worked by its responsible person (from the project's
// materials settings, else the creator). Stage states: 0 not yet, 1 to do, 3 done. Record states:
// 0 in preparation, 1 in acceptance (after stage 1), 2 documents check (after 2-4), 3 done.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.stream.Collectors;

final class Materials {
    private static final String TABLE = "material";
    private static final String ID = "materialid";

    private final Backend b;
    private final Backend.Route records = Backend.route("P material/materials_list list materialid where=type:0");

    Materials(Backend b) {
        this.b = b;
        b.views.put(TABLE, (v, c) -> {
            if (J.i(v, "type") == 0) {
                v.add("childlist", J.arr(b.stages(TABLE, "parentmaterialid", J.i(v, ID)).stream().map(s -> b.view(TABLE, s, c)).collect(Collectors.toList())));
            } else if (J.i(v, "type") == 1) {
                v.add("othermateriallist", J.arr(b.stages(TABLE, "parentmaterialid", J.i(v, "parentmaterialid")).stream().filter(s -> J.i(s, "type") > 1)
                        .map(s -> {
                            JsonObject u = b.user(J.i(s, "respuserid"));
                            return J.obj("respuserid", J.i(s, "respuserid"), "respnickname", J.s(u, "nickname"),
                                    "respavatar", J.s(u, "avatar"), "type", J.i(s, "type"), "state", J.i(s, "state"));
                        }).collect(Collectors.toList())));
            }
        });
        b.on("material/materials_list", c -> b.answer('P', TABLE, b.select(records, c), c));
        b.on("material/materials_stat", c -> Backend.stateCounts(b.select(records, c)));
        b.on("material/materials_create", this::create);
        b.on("material/materials_edit", this::edit);
    }

    private JsonElement create(Backend.Call c) {
        JsonObject record = b.addRequest(TABLE, ID, c);
        JsonObject config = b.first("materialsconfig", x -> J.i(x, "projectid") == c.project());
        for (int type = 1; type <= 6; type++) {
            int resp = config == null ? 0 : J.i(config, "respuserid" + type);
            if (resp <= 0 && type < 6) resp = c.userid;
            JsonObject stage = J.obj("type", type, "state", type == 1 ? 1 : 0, "parentmaterialid", J.i(record, ID),
                    "title", J.s(record, "title"), "respuserid", resp);
            dynamic(stage);
            b.add(TABLE, ID, stage, c);
        }
        return new JsonPrimitive(String.valueOf(J.i(record, ID)));
    }

    private JsonElement edit(Backend.Call c) {
        JsonObject row = b.need(TABLE, c.i(ID));
        int type = J.i(row, "type");
        int resp = J.i(row, "respuserid");
        if (type > 0 && resp > 0 && resp != c.userid) throw new Backend.Fail("您不是该环节的负责人");
        JsonObject changes = b.fields(c.in, null);
        for (String k : new String[]{"state", "type", "parentmaterialid", "respuserid"}) changes.remove(k);
        b.modify(TABLE, ID, row, changes, c, null);
        if (type == 0) return new JsonPrimitive("");
        List<JsonObject> stages = b.stages(TABLE, "parentmaterialid", J.i(row, "parentmaterialid"));
        if (type == 1) {
            // The site arrangement names who works the later stages.
            for (JsonObject stage : stages) {
                int t = J.i(stage, "type");
                if (t > 1 && J.i(stage, "state") != 3 && c.in.has("respuserid" + t)) {
                    stage.addProperty("respuserid", c.i("respuserid" + t));
                }
            }
        }
        row.addProperty("state", 3);
        dynamic(row);
        JsonObject record = b.get(TABLE, J.i(row, "parentmaterialid"));
        boolean arranged = done(stages, 1), checked = arranged && done(stages, 2) && done(stages, 3) && done(stages, 4);
        for (JsonObject stage : stages) {
            int t = J.i(stage, "type");
            boolean open = t >= 2 && t <= 5 ? arranged : t == 6 && checked && done(stages, 5);
            if (open && J.i(stage, "state") == 0) {
                stage.addProperty("state", 1);
                dynamic(stage);
            }
        }
        if (record != null) {
            boolean all = stages.stream().allMatch(s -> J.i(s, "state") == 3);
            record.addProperty("state", all ? 3 : checked ? 2 : arranged ? 1 : 0);
            record.addProperty("modifydate", J.now());
        }
        return new JsonPrimitive("");
    }

    private static boolean done(List<JsonObject> stages, int type) {
        return stages.stream().anyMatch(s -> J.i(s, "type") == type && J.i(s, "state") == 3);
    }

    private void dynamic(JsonObject stage) {
        String who = J.i(stage, "respuserid") > 0 ? J.s(b.user(J.i(stage, "respuserid")), "nickname") : "";
        int state = J.i(stage, "state");
        stage.addProperty("dynamicstr", state == 3 ? who + " 已完成" : state == 1 ? who + " 待处理" : "未开始");
    }
}
