// Stand-in for the app's back-end server (the real one can't be had): claims (签证·索赔, visa). A
// claim is a task with a claim type and four stage tasks (visapreparationtype 1 依据收集, 2 现场反馈,
// 3 技术评估, 4 索赔办理), each worked by the person chosen for it. Claim states: 0 申请准备, 1 审核中
// (once stage 4 asks for the claim), 3 归档 (claim won, 确认单, or no claim asked). The offline review
// steps are the project's configured flow names (visa/base flowname, "@"-joined).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

final class Claims {
    private static final String[] STAGES = {"依据收集", "现场反馈", "技术评估", "索赔办理"};

    private final Backend b;

    Claims(Backend b) {
        this.b = b;
        BiConsumer<JsonObject, Backend.Call> taskView = b.views.get("task");
        b.views.put("task", (v, c) -> {
            taskView.accept(v, c);
            if (J.i(v, "visatype") > 0) {
                v.add("childlist", J.arr(stages(J.i(v, "taskid")).stream().map(s -> b.view("task", s, c)).collect(Collectors.toList())));
                if (J.i(v, "state") > 0) v.addProperty("flowname", flowName(J.i(v, "projectid")));
            }
        });
        b.on("visa/create", this::create);
        b.on("visa/update", this::update);
        b.on("visa/update_visaofflinestate", this::offlineState);
        b.on("visa/reapply_visa", this::reapply);
        b.on("visa/stat", this::stat);
        Backend.Handler modify = b.handler("task/modify");
        b.on("task/modify", c -> {
            JsonElement answer = modify.handle(c);
            stageSaved(b.need("task", c.i("taskid")), c);
            return answer;
        });
    }

    private List<JsonObject> stages(int claimId) {
        return b.find("task", t -> J.i(t, "parentid") == claimId && J.i(t, "visapreparationtype") > 0).stream()
                .sorted(Comparator.comparingInt(t -> J.i(t, "visapreparationtype"))).collect(Collectors.toList());
    }

    private String flowName(int projectId) {
        return J.s(b.first("visabase", x -> J.i(x, "projectid") == projectId), "flowname");
    }

    private JsonElement create(Backend.Call c) {
        JsonObject row = b.fields(c.in, null);
        JsonElement posted = row.remove("respuserids");
        int[] resp = new int[STAGES.length];
        if (posted != null && posted.isJsonArray()) {
            for (int k = 0; k < resp.length && k < posted.getAsJsonArray().size(); k++) resp[k] = posted.getAsJsonArray().get(k).getAsInt();
        }
        row.addProperty("state", 0);
        row.addProperty("respuserid", c.userid);
        JsonObject claim = b.add("task", "taskid", row, c);
        for (int type = 1; type <= STAGES.length; type++) {
            b.add("task", "taskid", J.obj("title", STAGES[type - 1], "parentid", J.i(claim, "taskid"), "visapreparationtype", type,
                    "respuserid", resp[type - 1], "state", 0), c);
        }
        return new JsonPrimitive(String.valueOf(J.i(claim, "taskid")));
    }

    private JsonElement update(Backend.Call c) {
        JsonObject changes = b.fields(c.in, null);
        JsonElement stages = changes.remove("childtasklist");
        b.modify("task", "taskid", b.need("task", c.i("taskid")), changes, c, null);
        if (stages != null && stages.isJsonArray()) {
            for (JsonElement e : stages.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                JsonObject stage = b.get("task", J.i(s, "taskid"));
                if (stage != null) stage.addProperty("respuserid", J.i(s, "respuserid"));
            }
        }
        return new JsonPrimitive("");
    }

    /** Stage 4's answer moves the claim on: asked for (1) to review, otherwise (2, 3) to the archive. */
    private void stageSaved(JsonObject stage, Backend.Call c) {
        if (J.i(stage, "visapreparationtype") != 4 || !c.in.has("isapplytovisa")) return;
        JsonObject claim = b.get("task", J.i(stage, "parentid"));
        if (claim == null) return;
        int apply = c.i("isapplytovisa");
        claim.addProperty("isapplytovisa", apply);
        claim.addProperty("visaofflinestate", "");
        if (apply == 1) {
            claim.addProperty("state", 1);
            claim.addProperty("applymoney", J.d(c.in, "applymoney"));
        } else {
            claim.addProperty("state", 3);
            claim.addProperty("remark", c.s("remark"));
        }
    }

    private JsonElement offlineState(Backend.Call c) {
        JsonObject claim = b.need("task", c.i("taskid"));
        String state = c.s("visaofflinestate");
        String[] flow = flowName(J.i(claim, "projectid")).split("@");
        for (String k : new String[]{"rejectinfo", "confirmmoney", "endinfo"}) {
            if (c.in.has(k)) claim.add(k, c.in.get(k));
        }
        switch (state) {
            case "驳回":
                state = "被驳回";
                break;
            case "索赔成功":
                claim.addProperty("state", 3);
                break;
            case "确认单":
            case "结束申请":
                state = "确认单";
                claim.addProperty("state", 3);
                break;
            default:
                if (state.equals(flow[flow.length - 1])) state = "审核完成";
        }
        claim.addProperty("visaofflinestate", state);
        claim.addProperty("modifydate", J.now());
        return new JsonPrimitive("");
    }

    /** Back to preparation, with 索赔办理 in progress again (the confirmation text of QianzhengGuanliActivity). */
    private JsonElement reapply(Backend.Call c) {
        JsonObject claim = b.need("task", c.i("taskid"));
        claim.addProperty("state", 0);
        claim.addProperty("visaofflinestate", "");
        claim.addProperty("isapplytovisa", 0);
        for (JsonObject stage : stages(J.i(claim, "taskid"))) {
            if (J.i(stage, "visapreparationtype") == 4) stage.addProperty("state", 1);
        }
        return new JsonPrimitive("");
    }

    private JsonElement stat(Backend.Call c) {
        List<JsonObject> claims = b.find("task", t -> J.i(t, "projectid") == c.project() && J.i(t, "visatype") > 0 && Backend.inDates(t, c.in));
        return J.obj("doingcount", claims.stream().filter(t -> inState(t, -1)).count(),
                "succount", claims.stream().filter(t -> inState(t, 4)).count(),
                "failcount", claims.stream().filter(t -> inState(t, 5)).count(),
                "sucmoney", claims.stream().filter(t -> inState(t, 4)).mapToDouble(t -> J.d(t, "confirmmoney")).sum());
    }

    /** The states the claim lists filter by: -1 under way, 4 won (索赔成功), 5 closed by a confirmation (确认单), else the state itself. */
    static boolean inState(JsonObject claim, int state) {
        switch (state) {
            case -1:
                return J.i(claim, "state") < 3;
            case 4:
                return J.i(claim, "state") == 3 && J.s(claim, "visaofflinestate").equals("索赔成功");
            case 5:
                return J.i(claim, "state") == 3 && J.s(claim, "visaofflinestate").equals("确认单");
            default:
                return J.i(claim, "state") == state;
        }
    }
}
