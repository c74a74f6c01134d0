// Stand-in for the app's back-end server (the real one can't be had): in-memory tables, sessions,
// the one route table and the generic rule that stores and returns what the app sends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    /** A failed call: isSuc false with this message and code (110 = login expired, 8080301 = predecessor not done). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(message, 1);
        }

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the posted body and its input object (wrapper objects such as "query" or "task" merged into one). */
    static final class Call {
        final String path;
        final JsonObject in = new JsonObject();
        int userid;
        int projectid;

        Call(String path, JsonObject body) {
            this.path = path;
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonObject()) J.merge(in, e.getValue().getAsJsonObject());
                else in.add(e.getKey(), e.getValue());
            }
        }

        int i(String key) {
            return J.i(in, key);
        }

        String s(String key) {
            return J.s(in, key);
        }

        /** The posted project, else the one the session was opened for. */
        int project() {
            int p = i("projectid");
            return p != 0 ? p : projectid;
        }
    }

    /** A route line: kind (S entity, T text, L list, P paged), path, op, id key, then table and options. */
    static final class Route {
        final char kind;
        final String path, op, idKey, table;
        final Map<String, String> opts = new HashMap<>();

        Route(String line) {
            String[] w = line.trim().split("\\s+");
            kind = w[0].charAt(0);
            path = w[1];
            op = w[2];
            idKey = w[3];
            String t = idKey.endsWith("id") ? idKey.substring(0, idKey.length() - 2) : idKey;
            for (int k = 4; k < w.length; k++) {
                int eq = w[k].indexOf('=');
                if (eq > 0) opts.put(w[k].substring(0, eq), w[k].substring(eq + 1));
                else t = w[k];
            }
            table = t;
        }
    }

    /** Rows posted beside a record (a post's files, a report's problems) kept in their own table. */
    private static final class Kid {
        final String posted, out, table, idKey;

        Kid(String posted, String out, String table, String idKey) {
            this.posted = posted;
            this.out = out;
            this.table = table;
            this.idKey = idKey;
        }
    }

    interface Handler {
        JsonElement handle(Call c);
    }

    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("user/sms", "user/regsms", "user/reg",
            "user/login", "user/passwordlogin", "basic/servertime", "appversion/new", "appversion/check",
            "project/member/list/test"));
    /** Keys that only page, sort or search, and fields the app keeps for its own screens. */
    private static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList("pageindex", "pagesize", "orderby",
            "isSelect", "isSelected", "isUpload", "localPath", "isShowDelete", "isFold", "isUnfold", "isAllSelect"));
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("key", "tag", "range", "date",
            "year", "month", "startdate", "enddate", "filestartdate", "fileenddate", "filterkey", "filtervalue"));

    /**
     * The generic routes: each line names the table (the id key without "id", unless given) and the rule.
     * Options: me=field (the caller's id is in that field), where=k:v (fixed filter), has=k (k is set),
     * all=v (a further "every state" value), ids=k (ids come from list k), set=k:v,k:v (values written),
     * as=from:to (a posted key renamed), log=k (append an audit entry to list k), each=k (one row per item of k).
     */
    private static final String[] ROUTES = {
            "P task/comment/list list commentid", "S task/comment/add add commentid", "T task/comment/remove remove commentid",
            "L task/list/oddmachine list taskid", "L task/list/oddemploy list taskid", "L task/pretaskchoose/list list taskid",
            "P task/list/search list taskid", "S task/rel/add add taskrelevanceid", "T task/rel/remove remove taskrelevanceid",
            "L task/rel/list list taskrelevanceid",
            "T dailyreport/add add dailyreportid", "T dailyreport/modify modify dailyreportid",
            "S dailyreport/newone latest dailyreportid me=userid", "P dailyreport/list list dailyreportid",
            "S dailyreport/detail info dailyreportid", "T dailyreport/delete remove dailyreportid",
            "S dailyreport/problemdetail info dailyreportproblemid",
            "S project/modify modify projectid", "L project/company/list lookup companies",
            "P clouddisk/list list clouddiskid", "S clouddisk/detail info clouddiskid", "P clouddisk/my list clouddiskid me=userid",
            "S clouddisk/new_one latest clouddiskid", "T clouddisk/add add clouddiskid", "T clouddisk/modify modify clouddiskid",
            "T clouddisk/delete remove clouddiskid", "S clouddisk/detailcomment info clouddiskcommentid",
            "T clouddisk/addclouddiskcomment add clouddiskcommentid", "T clouddisk/modifyclouddiskcomment modify clouddiskcommentid",
            "T clouddisk/deletecomment remove clouddiskcommentid", "P clouddisk/search list clouddiskid",
            "L clouddisk/contractlist list clouddiskfileid has=contractnum", "P clouddisk/searchfile list clouddiskfileid",
            "P clouddisk/taizhang list clouddiskfileid", "L clouddisk/tagnewlist lookup tags", "L clouddisk/tagnewlist4company lookup companytags",
            "L netdisk/folder/toplist list netdiskfolderid where=parentnetdiskfolderid:0", "L netdisk/folder/childlist list netdiskfolderid",
            "T netdisk/folder/modifyparentfolder modify netdiskfolderid ids=netdiskfolderids as=tonetdiskfolderid:parentnetdiskfolderid",
            "T netdisk/folder/modifyfoldername modify netdiskfolderid", "T netdisk/folder/delete remove netdiskfolderid ids=netdiskfolderids",
            "S netdisk/folder/add add netdiskfolderid", "P netdisk/file/list list netdiskfileid", "S netdisk/file/info info netdiskfileid",
            "L netdisk/file/extslist lookup filetypes", "T netdisk/file/add add netdiskfileid each=netdiskfiles",
            "S netdisk/file/modify modify netdiskfileid", "S netdisk/file/modifyfilename modify netdiskfileid",
            "T netdisk/file/modifyfoler modify netdiskfileid ids=netdiskfileids", "T netdisk/file/delete remove netdiskfileid ids=deletenetdiskfileids",
            "P netdisk/file/search list netdiskfileid",
            "L job/stationlist lookup stations", "S job/add add jobid", "P job/list list jobid", "P job/mylist list jobid me=userid",
            "S job/modify modify jobid", "S job/info info jobid",
            "S applyjob/add add applyjobid", "L applyjob/list list applyjobid", "P applyjob/myapplylist list applyjobid me=userid",
            "T applyjob/cancelapply modify applyjobid set=state:-1", "T applyjob/ok modify applyjobid",
            "T usersign/addworkhours modify usersignid",
            "L workflow/listall lookup workflows", "P workflow/workflow_list list workflowid", "S workflow/workflow_detail info workflowid",
            "S workflow/workflowdeallog_info info workflowdeallogid", "T workflow/workflow_audit modify workflowid log=auditloglist",
            "T workflow/workflow_delete remove workflowid", "T workflow/workflow_revoke modify workflowid set=state:-1 log=auditloglist",
            "T workflow/workflow_add add workflowid", "T workflow/workflow_update modify workflowid",
            "S workflow/workflow_type_11_new latest workflowid where=workflowconfigtype:11",
            "L aiprompt/aiprompt_systemlist lookup prompts", "L aiprompt/aiprompt_userlist list aipromptid me=userid",
            "T aiprompt/aiprompt_create add aipromptid", "T aiprompt/aiprompt_delete remove aipromptid",
            "S noticeremind/noticeremind_info info noticeremindid", "P noticeremind/noticeremind_alllist list noticeremindid",
            "T noticeremind/noticeremind_create add noticeremindid", "T noticeremind/noticeremind_edit modify noticeremindid",
            "T noticeremind/noticeremind_delete remove noticeremindid", "L noticeremind/noticeremind_createlist list noticeremindid me=userid",
            "L noticeremind/noticeremind_assislist list noticeremindid me=assistanuserids",
            "L noticeremind/noticeremind_resplist list noticeremindid me=respuserid",
            "P oddmachine/list list oddmachineid all=-1", "S oddmachine/stat stat oddmachineid", "S oddmachine/info info oddmachineid",
            "S oddmachine/add2 add oddmachineid", "S oddmachine/modify2 modify oddmachineid log=audituserlist",
            "T oddmachine/delete remove oddmachineid", "T oddmachine/confirm modify oddmachineid",
            "T oddmachine/notice modify oddmachineid set=isnotice:1", "T oddmachine/relatetask modify oddmachineid",
            "P oddmachine/list_byuserid list oddmachineid", "P oddmachine/list_byoccurcompany list oddmachineid",
            "P oddemploy/list list oddemployid all=-1", "S oddemploy/stat stat oddemployid", "S oddemploy/info info oddemployid",
            "S oddemploy/add2 add oddemployid", "S oddemploy/modify2 modify oddemployid log=audituserlist",
            "T oddemploy/delete remove oddemployid", "T oddemploy/confirm modify oddemployid",
            "L oddemploy/workertypelist lookup workertypes", "T oddemploy/notice modify oddemployid set=isnotice:1",
            "T oddemploy/relatetask modify oddemployid", "P oddemploy/list_byuserid list oddemployid",
            "P oddemploy/list_byoccurcompany list oddemployid",
            "L oddauditconfig/list lookup audittypes",
            "T userfinance/add add userfinanceid", "L userfinance/list list userfinanceid me=userid", "T userfinance/modify modify userfinanceid",
            "P processinspection/processinspection_list list processinspectionid", "S processinspection/processinspection_info info processinspectionid",
            "T processinspection/processinspection_type3ok modify processinspectionid as=type:type3oktype",
            "S processinspection/processinspection_stat stat processinspectionid",
            "T processinspection/processinspection_create add processinspectionid", "T processinspection/processinspection_edit modify processinspectionid",
            "L visa/cuoshi_list lookup measures", "L visa/type_list lookup visatypes", "S visa/stat stat taskid task has=visatype",
            "S visa/info get visabaseid", "T visa/base set visabaseid", "T visa/create add taskid task", "T visa/update modify taskid task",
            "S visa/visainfo info taskid task", "T visa/update_visaofflinestate modify taskid task",
            "T visa/reapply_visa modify taskid task set=visaofflinestate:0",
            "P contractsettlement/contractsettlement_list list contractsettlementid",
            "S contractsettlement/contractsettlementconfig_info get settlementconfigid",
            "T contractsettlement/contractsettlementconfig_set set settlementconfigid",
            "L contractsettlementconfig/list lookup settlementtypes", "S contractsettlement/contractsettlement_info info contractsettlementid",
            "T contractsettlement/contractsettlement_create add contractsettlementid",
            "T contractsettlement/contractsettlement_edit modify contractsettlementid",
            "S contractsettlement/contractsettlement_stat stat contractsettlementid",
            "T material/materialsconfig_set set materialsconfigid", "S material/materialsconfig_info get materialsconfigid",
            "P material/materials_list list materialid", "S material/materials_info info materialid", "T material/materials_create add materialid",
            "T material/materials_edit modify materialid", "S material/materials_stat stat materialid",
            "T tenderapplication/create add tenderapplicationid", "P tenderapplication/list list tenderapplicationid",
            "S tenderapplication/tender_view info tenderapplicationid", "L tenderapplication/tenderapplicationconfig_list lookup tendertypes",
            "T tenderapplication/tenderapplication_audit modify tenderapplicationid log=auditlist",
            "T tenderapplication/edit modify tenderapplicationid", "S tenderapplication/tenderapplication_stat stat tenderapplicationid",
            "T tenderapplication/tender_delete remove tenderapplicationid", "L tenderapplication/type_1_list list tenderapplicationid",
            "S tenderapplication/type_1_view latest tenderapplicationid",
            "L todolistscore/rangedate_sublist list todolistscoreid where=type:2", "L todolistscore/rangedate_addlist list todolistscoreid where=type:1",
            "L todolistscore/sublist list todolistscoreid where=type:2", "L todolistscore/addlist list todolistscoreid where=type:1",
            "L jobtitlepushnoticelog/list list jobtitlepushnoticelogid me=userid", "L jobtitlepushnoticelog/list_all list jobtitlepushnoticelogid",
            "S jobtitlepushnoticelog/stat stat jobtitlepushnoticelogid", "T jobtitlepushnoticelog/setstate modify jobtitlepushnoticelogid",
    };

    final File dataDir;
    final String baseUrl;
    final JsonObject lookups;
    final SecureRandom random = new SecureRandom();
    /** token -> {userid, projectid} */
    final Map<String, int[]> sessions = new HashMap<>();
    /** Per-table touches on a record's answer: names, joined rows, computed counts. */
    final Map<String, BiConsumer<JsonObject, Call>> views = new HashMap<>();
    /** Per-table steps after the generic add (notices, fields derived from the posted ones). */
    final Map<String, BiConsumer<JsonObject, Call>> added = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Kid>> kids = new HashMap<>();
    private final Map<String, LinkedHashMap<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    Backend(File dataDir, String baseUrl, JsonObject lookups) {
        this.dataDir = dataDir;
        this.baseUrl = baseUrl;
        this.lookups = lookups;
        for (String line : ROUTES) {
            Route r = new Route(line);
            routes.put(r.path, r);
        }
        kid("dailyreport", "dailyreportproblems", "dailyreportproblemlist", "dailyreportproblem", "dailyreportproblemid");
        kid("dailyreport", "dailyreportfiles", "dailyreportfiles", "dailyreportfile", "dailyreportfileid");
        kid("clouddisk", "clouddiskfiles", "clouddiskfiles", "clouddiskfile", "clouddiskfileid");
        kid("clouddiskcomment", "clouddiskfiles", "clouddiskfiles", "commentfile", "clouddiskfileid");
        kid("comment", "fileslist", "fileslist", "taskfile", "taskfileid");
        kid("workflow", "workflowfiles", "workflowfilelist", "workflowfile", "workflowfileid");
        kid("material", "materialfiles", "materialfilelist", "materialfile", "materialfileid");
        new Accounts(this);
        new Tasks(this);
        new Attendance(this);
        new Inbox(this);
        new Reports(this);
        new Outside(this);
        new Acceptances(this);
        new Settlements(this);
        new OddWork(this);
        new Materials(this);
        new Procurement(this);
        new Workflows(this);
        new Claims(this);
        new Routines(this);
        new Feed(this);
    }

    void on(String path, Handler h) {
        handlers.put(path, h);
    }

    /** The handler now answering path (for a module that adds to another's). */
    Handler handler(String path) {
        return handlers.get(path);
    }

    JsonElement dispatch(Call c) {
        Handler h = handlers.get(c.path);
        if (h != null) return h.handle(c);
        Route r = routes.get(c.path);
        if (r == null) throw new Fail("接口不存在: " + c.path, 404);
        return run(r, c);
    }

    private void kid(String parent, String posted, String out, String table, String idKey) {
        kids.computeIfAbsent(parent, k -> new ArrayList<>()).add(new Kid(posted, out, table, idKey));
    }

    // ---- tables ----

    private LinkedHashMap<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores a row under a new id; createdate and modifydate are stamped when the row lacks them. */
    JsonObject insert(String table, String idKey, JsonObject row) {
        int id = lastIds.merge(table, 1, Integer::sum);
        row.addProperty(idKey, id);
        String now = J.now();
        if (J.s(row, "createdate").isEmpty()) row.addProperty("createdate", now);
        row.addProperty("modifydate", now);
        table(table).put(id, row);
        return row;
    }

    JsonObject get(String table, int id) {
        return table(table).get(id);
    }

    JsonObject need(String table, int id) {
        JsonObject row = get(table, id);
        if (row == null) throw new Fail("数据不存在");
        return row;
    }

    List<JsonObject> rows(String table) {
        return new ArrayList<>(table(table).values());
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        return table(table).values().stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        return table(table).values().stream().filter(p).findFirst().orElse(null);
    }

    void delete(String table, String idKey, int id) {
        JsonObject row = table(table).remove(id);
        if (row == null) return;
        for (Kid k : kids.getOrDefault(table, List.of())) {
            table(k.table).values().removeIf(x -> J.i(x, idKey) == id);
        }
    }

    JsonObject user(int id) {
        JsonObject u = get("user", id);
        return u != null ? u : new JsonObject();
    }

    /** {userid, nickname, avatar} of a user, the shape the app's small user classes share. */
    JsonObject userBrief(int id) {
        JsonObject u = user(id);
        return J.obj("userid", id, "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"),
                "phonenum", J.s(u, "phonenum"));
    }

    // ---- the generic rule ----

    private JsonElement run(Route r, Call c) {
        switch (r.op) {
            case "add": {
                JsonElement each = r.opts.containsKey("each") ? c.in.get(r.opts.get("each")) : null;
                JsonObject made = null;
                if (each != null && each.isJsonArray()) {
                    for (JsonElement e : each.getAsJsonArray()) {
                        JsonObject row = fields(e.getAsJsonObject(), r);
                        if (J.i(row, "projectid") == 0) row.addProperty("projectid", c.project());
                        made = add(r.table, r.idKey, row, c);
                    }
                } else {
                    made = add(r.table, r.idKey, fields(c.in, r), c);
                }
                if (made == null) return new JsonPrimitive("");
                return r.kind == 'T' ? new JsonPrimitive(String.valueOf(J.i(made, r.idKey))) : view(r.table, made, c);
            }
            case "modify": {
                JsonObject last = null;
                for (int id : targets(r, c)) last = modify(r.table, r.idKey, need(r.table, id), fields(c.in, r), c, r.opts.get("log"));
                return r.kind == 'T' || last == null ? new JsonPrimitive("") : view(r.table, last, c);
            }
            case "remove":
                for (int id : targets(r, c)) delete(r.table, r.idKey, id);
                return new JsonPrimitive("");
            case "info":
                return view(r.table, need(r.table, c.i(r.idKey)), c);
            case "latest": {
                List<JsonObject> rows = select(r, c);
                return rows.isEmpty() ? JsonNull.INSTANCE : view(r.table, rows.get(0), c);
            }
            case "list":
                return answer(r.kind, r.table, select(r, c), c);
            case "set": {
                JsonObject row = first(r.table, x -> J.i(x, "projectid") == c.project());
                if (row == null) add(r.table, r.idKey, fields(c.in, r), c);
                else modify(r.table, r.idKey, row, fields(c.in, r), c, null);
                return new JsonPrimitive("");
            }
            case "get": {
                JsonObject row = first(r.table, x -> J.i(x, "projectid") == c.project());
                return row == null ? J.obj("projectid", c.project()) : view(r.table, row, c);
            }
            case "lookup":
                return lookups.has(r.idKey) ? lookups.get(r.idKey).deepCopy() : new JsonArray();
            case "stat":
                return stateCounts(select(r, c));
            default:
                throw new Fail("未知规则 " + r.op);
        }
    }

    private List<Integer> targets(Route r, Call c) {
        return r.opts.containsKey("ids") ? J.ids(c.in.get(r.opts.get("ids")), r.idKey) : List.of(c.i(r.idKey));
    }

    /** The posted fields a route writes: paging and screen-only keys dropped, renames and fixed values applied. */
    JsonObject fields(JsonObject in, Route r) {
        JsonObject row = in.deepCopy();
        NOT_FIELDS.forEach(row::remove);
        if (r != null) {
            if (r.opts.containsKey("ids")) row.remove(r.opts.get("ids"));
            if (r.opts.containsKey("as")) {
                String[] as = r.opts.get("as").split(":");
                JsonElement v = row.remove(as[0]);
                if (v != null) row.add(as[1], v);
            }
            if (r.opts.containsKey("set")) {
                for (String kv : r.opts.get("set").split(",")) {
                    String[] p = kv.split(":");
                    row.addProperty(p[0], Integer.parseInt(p[1]));
                }
            }
        }
        return row;
    }

    /** Generic add: a new id, the caller's project and user, dates, state 0 when absent, rows posted beside it. */
    JsonObject add(String table, String idKey, JsonObject row, Call c) {
        row.remove(idKey);
        if (J.i(row, "projectid") == 0) row.addProperty("projectid", c.project());
        if (J.i(row, "userid") == 0) row.addProperty("userid", c.userid);
        if (!row.has("state")) row.addProperty("state", 0);
        Map<Kid, JsonArray> posted = takeKids(table, row);
        normalizeDates(row);
        insert(table, idKey, row);
        saveKids(idKey, row, posted, c);
        BiConsumer<JsonObject, Call> after = added.get(table);
        if (after != null) after.accept(row, c);
        return row;
    }

    /** A new request (type 0): the fields posted, in preparation (state 0), the caller's to work. */
    JsonObject addRequest(String table, String idKey, Call c) {
        JsonObject row = fields(c.in, null);
        row.addProperty("type", 0);
        row.addProperty("state", 0);
        row.addProperty("respuserid", c.userid);
        return add(table, idKey, row, c);
    }

    /** The stages of a request: the rows of type 1 and up under it, in type order. */
    List<JsonObject> stages(String table, String parentKey, int requestId) {
        return find(table, x -> J.i(x, parentKey) == requestId && J.i(x, "type") > 0).stream()
                .sorted(Comparator.comparingInt(x -> J.i(x, "type"))).collect(Collectors.toList());
    }

    /** Generic modify: merges the posted fields (ids and the project kept), optionally logs the change. */
    JsonObject modify(String table, String idKey, JsonObject row, JsonObject changes, Call c, String log) {
        changes.remove(idKey);
        changes.remove("projectid");
        Map<Kid, JsonArray> posted = takeKids(table, changes);
        normalizeDates(changes);
        J.merge(row, changes);
        row.addProperty("modifydate", J.now());
        if (log != null) {
            JsonArray entries = row.has(log) && row.get(log).isJsonArray() ? row.getAsJsonArray(log) : new JsonArray();
            JsonObject entry = userBrief(c.userid);
            J.merge(entry, changes);
            entry.addProperty("createdate", J.now());
            entries.add(entry);
            row.add(log, entries);
        }
        saveKids(idKey, row, posted, c);
        return row;
    }

    private Map<Kid, JsonArray> takeKids(String table, JsonObject row) {
        Map<Kid, JsonArray> posted = new LinkedHashMap<>();
        for (Kid k : kids.getOrDefault(table, List.of())) {
            JsonElement v = row.remove(k.posted);
            if (v != null && v.isJsonArray()) posted.put(k, v.getAsJsonArray());
        }
        return posted;
    }

    private void saveKids(String parentKey, JsonObject parent, Map<Kid, JsonArray> posted, Call c) {
        int parentId = J.i(parent, parentKey);
        for (Map.Entry<Kid, JsonArray> e : posted.entrySet()) {
            Kid k = e.getKey();
            table(k.table).values().removeIf(x -> J.i(x, parentKey) == parentId);
            for (JsonElement item : e.getValue()) {
                if (!item.isJsonObject()) continue;
                JsonObject row = fields(item.getAsJsonObject(), null);
                row.remove(k.idKey);
                for (Map.Entry<String, JsonElement> p : parent.entrySet()) {
                    if (p.getKey().endsWith("id") && p.getValue().isJsonPrimitive() && J.i(row, p.getKey()) == 0) {
                        row.add(p.getKey(), p.getValue());
                    }
                }
                if (J.i(row, "userid") == 0) row.addProperty("userid", c.userid);
                normalizeDates(row);
                insert(k.table, k.idKey, row);
            }
        }
    }

    private static void normalizeDates(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (e.getKey().endsWith("date") && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                e.setValue(new JsonPrimitive(J.normalize(e.getValue().getAsString())));
            }
        }
    }

    /** Rows of a route's table that match the posted fields, newest first. */
    List<JsonObject> select(Route r, Call c) {
        return find(r.table, row -> matches(row, r, c)).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> J.i(x, r.idKey)).reversed())
                .collect(Collectors.toList());
    }

    private boolean matches(JsonObject row, Route r, Call c) {
        if (r.opts.containsKey("me") && !J.ids(row.get(r.opts.get("me")), "userid").contains(c.userid)) return false;
        if (r.opts.containsKey("where")) {
            String[] w = r.opts.get("where").split(":");
            if (J.i(row, w[0]) != Integer.parseInt(w[1])) return false;
        }
        if (r.opts.containsKey("has") && J.s(row, r.opts.get("has")).matches("|0|0\\.0")) return false;
        for (Map.Entry<String, JsonElement> e : c.in.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (NOT_FIELDS.contains(k) || k.equals(r.opts.get("ids")) || k.equals(r.opts.get("me"))) continue;
            if (k.equals("key") || k.equals("tag")) {
                String word = J.s(c.in, k).trim();
                if (!word.isEmpty() && !J.text(row).toLowerCase().contains(word.toLowerCase())) return false;
                continue;
            }
            if (NOT_FILTERS.contains(k)) continue;
            if (k.equals("projectid")) {
                if (row.has("projectid") && J.i(row, "projectid") != c.project()) return false;
                continue;
            }
            if (v.isJsonArray() || (k.endsWith("ids") && !row.has(k))) {
                String single = k.endsWith("ids") ? k.substring(0, k.length() - 1) : k;
                List<Integer> wanted = J.ids(v, single);
                if (!wanted.isEmpty() && !wanted.contains(J.i(row, single))) return false;
                continue;
            }
            if (!v.isJsonPrimitive()) continue;
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isNumber() || p.isBoolean()) {
                double d = J.d(c.in, k);
                boolean every = k.equals("state") ? d == 100 || String.valueOf((int) d).equals(r.opts.get("all")) : d == 0;
                if (!every && J.d(row, k) != d) return false;
            } else if (!p.getAsString().isEmpty() && !J.s(row, k).toLowerCase().contains(p.getAsString().toLowerCase())) {
                return false;
            }
        }
        return inDates(row, c.in);
    }

    /** startdate/enddate (or file…) bound the row's own period, or its day; year and month pick a month. */
    static boolean inDates(JsonObject row, JsonObject q) {
        String from = J.day(J.s(q, "startdate") + J.s(q, "filestartdate"));
        String to = J.day(J.s(q, "enddate") + J.s(q, "fileenddate"));
        int year = J.i(q, "year"), month = J.i(q, "month");
        if (from.isEmpty() && to.isEmpty() && year == 0) return true;
        String start, end;
        if (row.has("startdate") && row.has("enddate") && !q.has("filestartdate")) {
            start = J.day(J.s(row, "startdate"));
            end = J.day(J.s(row, "enddate"));
        } else {
            start = end = J.day(firstOf(row, "reportdate", "workdate", "inspectdate", "createdate"));
        }
        if (!from.isEmpty() && !end.isEmpty() && end.compareTo(from) < 0) return false;
        if (!to.isEmpty() && !start.isEmpty() && start.compareTo(to) > 0) return false;
        return year == 0 || start.startsWith(month > 0 ? String.format("%04d-%02d", year, month) : year + "-");
    }

    static String firstOf(JsonObject row, String... keys) {
        for (String k : keys) if (!J.s(row, k).isEmpty()) return J.s(row, k);
        return "";
    }

    /** A list answer: plain, or paged by pageindex/pagesize as {CurrentPage, Items, ItemsPerPage, TotalItems, TotalPages}. */
    JsonElement answer(char kind, String table, List<JsonObject> rows, Call c) {
        Function<JsonObject, JsonElement> v = row -> view(table, row, c);
        if (kind != 'P') return J.arr(rows.stream().map(v).collect(Collectors.toList()));
        int size = c.i("pagesize") > 0 ? c.i("pagesize") : 10;
        int page = Math.max(1, c.i("pageindex"));
        int n = rows.size();
        List<JsonElement> items = rows.subList(Math.min((page - 1) * size, n), Math.min(page * size, n))
                .stream().map(v).collect(Collectors.toList());
        return J.obj("CurrentPage", page, "Items", J.arr(items), "ItemsPerPage", size, "TotalItems", n,
                "TotalPages", (n + size - 1) / size);
    }

    /** Counts by state: allcount, stateNcount and stateN (state_N for negative states). */
    static JsonObject stateCounts(List<JsonObject> rows) {
        JsonObject p = J.obj("allcount", rows.size());
        Map<Integer, Integer> counts = new HashMap<>();
        rows.forEach(r -> counts.merge(J.i(r, "state"), 1, Integer::sum));
        counts.forEach((state, n) -> {
            String key = state < 0 ? "state_" + (-state) : "state" + state;
            p.addProperty(key, n);
            p.addProperty(key + "count", n);
        });
        return p;
    }

    /** A row as the app reads it: a copy with user names, rows kept beside it and the table's own touches. */
    JsonObject view(String table, JsonObject row, Call c) {
        JsonObject v = row.deepCopy();
        v.remove("password");
        for (Kid k : kids.getOrDefault(table, List.of())) {
            String parentKey = idKeyOf(row, table);
            int id = J.i(row, parentKey);
            v.add(k.out, J.arr(find(k.table, x -> J.i(x, parentKey) == id).stream()
                    .map(x -> view(k.table, x, c)).collect(Collectors.toList())));
        }
        if (J.i(v, "userid") > 0) {
            JsonObject u = user(J.i(v, "userid"));
            if (J.s(v, "nickname").isEmpty()) v.addProperty("nickname", J.s(u, "nickname"));
            if (J.s(v, "avatar").isEmpty()) v.addProperty("avatar", J.s(u, "avatar"));
        }
        if (J.i(v, "respuserid") > 0) {
            JsonObject u = user(J.i(v, "respuserid"));
            for (String k : new String[]{"respnickname", "resusername", "respname"}) {
                if (J.s(v, k).isEmpty()) v.addProperty(k, J.s(u, "nickname"));
            }
            for (String k : new String[]{"respavatar", "resuseravatar"}) {
                if (J.s(v, k).isEmpty()) v.addProperty(k, J.s(u, "avatar"));
            }
        }
        for (int n = 1; n <= 6; n++) {
            int id = J.i(v, "respuserid" + n);
            if (id > 0) v.add("respuserinfo" + n, userBrief(id));
        }
        BiConsumer<JsonObject, Call> touch = views.get(table);
        if (touch != null) touch.accept(v, c);
        return v;
    }

    private static String idKeyOf(JsonObject row, String table) {
        return row.has(table + "id") ? table + "id" : "id";
    }

    /** A new route object for handlers that reuse the generic filter (exports, derived lists). */
    static Route route(String line) {
        return new Route(line);
    }
}
