// Stand-in for the app's back-end server (the real one can't be had): contract settlement and
// payment (合同结算). A request (type 0) gets its steps 1 contract execution (合同执行情况),
// 2 output value (产值计算) and 3 account reconciliation (账账核对), each worked by the person the
// project's settlement settings name for it (the creator when unset). Request states are 0 applied,
// 1 accounting, 2 paying, 3 done. Payments are never made here, so no request reaches 3.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers the contractsettlement view and routes on Backend. create stores a type-0 request and
 * adds its three step rows, each taking respuserid from settlementconfig respuserid1 to
 * respuserid3, or the caller when that is unset. edit ignores type, keeps the sent state only for
 * step 1 and forces other steps to 3. It then raises the parent to at least state 1 when step 1 is
 * submitted, and to 2 when step 3 completes. The stat route reports unpaid as the contactmoney
 * total minus the paymoney total.
 */
final class Settlements {
    private static final String TABLE = "contractsettlement";
    private static final String ID = "contractsettlementid";
    private static final String[] STEPS = {"合同执行情况", "产值计算", "账账核对"};

    private final Backend b;
    private final Backend.Route requests = Backend.route("P contractsettlement/contractsettlement_list list contractsettlementid where=type:0");

    Settlements(Backend b) {
        this.b = b;
        b.views.put(TABLE, (v, c) -> {
            int id = J.i(v, ID);
            if (J.i(v, "type") == 0) {
                v.add("childlist", J.arr(b.stages(TABLE, "parentcontractsettlementid", id).stream().map(s -> b.view(TABLE, s, c)).collect(Collectors.toList())));
            } else if (J.i(v, "type") == 1) {
                List<Integer> picked = J.ids(v.get("hetongzhixing_taskids"), "taskid");
                v.add("tasklist", J.arr(b.find("task", t -> J.i(t, ID) == id || picked.contains(J.i(t, "taskid"))).stream()
                        .map(t -> b.view("task", t, c)).collect(Collectors.toList())));
            }
        });
        b.on("contractsettlement/contractsettlement_list", c -> b.answer('P', TABLE, b.select(requests, c), c));
        b.on("contractsettlement/contractsettlement_stat", c -> {
            List<JsonObject> rows = b.select(requests, c);
            JsonObject stat = Backend.stateCounts(rows);
            double paid = rows.stream().mapToDouble(r -> J.d(r, "paymoney")).sum();
            stat.addProperty("paymoneyall", paid);
            stat.addProperty("unpaymoneyall", rows.stream().mapToDouble(r -> J.d(r, "contactmoney")).sum() - paid);
            return stat;
        });
        b.on("contractsettlement/contractsettlement_create", this::create);
        b.on("contractsettlement/contractsettlement_edit", this::edit);
    }

    /** A step the user is to work now: theirs, not done, and the step before it done. */
    static boolean awaits(Backend b, JsonObject step, int userId) {
        int type = J.i(step, "type");
        if (type <= 0 || J.i(step, "respuserid") != userId || J.i(step, "state") == 3) return false;
        if (type == 1) return true;
        int request = J.i(step, "parentcontractsettlementid");
        return b.first(TABLE, x -> J.i(x, "parentcontractsettlementid") == request && J.i(x, "type") == type - 1 && J.i(x, "state") == 3) != null;
    }

    private JsonElement create(Backend.Call c) {
        JsonObject request = b.addRequest(TABLE, ID, c);
        int id = J.i(request, ID);
        JsonObject config = b.first("settlementconfig", x -> J.i(x, "projectid") == J.i(request, "projectid"));
        for (int type = 1; type <= STEPS.length; type++) {
            int resp = J.i(config, "respuserid" + type);
            if (resp <= 0) resp = c.userid;
            b.add(TABLE, ID, J.obj("type", type, "state", 0, "parentcontractsettlementid", id,
                    "title", STEPS[type - 1], "respuserid", resp,
                    "dynamicstr", J.s(b.user(resp), "nickname") + " 待处理"), c);
        }
        return new JsonPrimitive(String.valueOf(id));
    }

    private JsonElement edit(Backend.Call c) {
        JsonObject row = b.need(TABLE, c.i(ID));
        JsonObject changes = b.fields(c.in, null);
        changes.remove("type");
        int type = J.i(row, "type");
        // Only the contract-execution step takes its state from the app (1 saved, 3 submitted).
        if (type != 1) changes.remove("state");
        b.modify(TABLE, ID, row, changes, c, null);
        if (type == 0) return new JsonPrimitive("");
        if (type != 1) row.addProperty("state", 3);
        String who = J.s(b.user(c.userid), "nickname");
        row.addProperty("dynamicstr", who + (J.i(row, "state") == 3 ? " 已完成" : " 已保存"));
        JsonObject request = b.get(TABLE, J.i(row, "parentcontractsettlementid"));
        if (request != null && J.i(row, "state") == 3) {
            if (type == 1) request.addProperty("state", Math.max(1, J.i(request, "state")));
            if (type == STEPS.length) request.addProperty("state", 2);
        }
        return new JsonPrimitive("");
    }
}
