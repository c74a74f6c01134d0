// Stand-in for the app's back-end server (the real one can't be had): statistics computed from the
// stored records, exports (a CSV file of the stored rows, or a zip of stored files, answered as a URL),
// and the per-project settings that are not plain records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Reports {
    private final Backend b;

    Reports(Backend b) {
        this.b = b;
        // Project kanban: task counts by state and lateness, members, today's plan against check-ins.
        b.on("stat/new_projectinfostat", this::taskStat);
        b.on("stat/new_warning_stat", this::taskStat);
        b.on("stat/new_all_warning_tasklist", c -> tasks(c, t -> late(t)));
        b.on("stat/new_untreated_warning_tasklist", c -> tasks(c, t -> late(t) && J.s(t, "delayreason").isEmpty()));
        b.on("stat/alltask_critical_list", c -> tasks(c, t -> b.first("taskrelevance",
                r -> J.i(r, "taskid") == J.i(t, "taskid") || J.i(r, "reletaskid") == J.i(t, "taskid")) != null));
        b.on("stat/base_important_task", c -> projectTasks(c, t -> J.i(t, "state") < 3 && J.i(t, "visatype") == 0 && J.i(t, "visapreparationtype") == 0).stream()
                .max(Comparator.comparingInt((JsonObject t) -> J.i(t, "level")).thenComparing(t -> J.s(t, "enddate"), Comparator.reverseOrder()))
                .<JsonElement>map(t -> b.view("task", t, c)).orElse(com.google.gson.JsonNull.INSTANCE));
        b.on("stat/board_task_plan_statbydate", c -> tasks(c, t -> chosen(c, t) && active(t, J.day(c.s("date")))));
        b.on("stat/board_task_usersign_statbydate", c -> tasks(c, t -> chosen(c, t) && !signs(c, J.day(c.s("date")), J.day(c.s("date")),
                r -> J.i(r, "taskid") == J.i(t, "taskid")).isEmpty()));

        // Per-record-type boards: counts by state, by creator, by subcontractor, and what is not finished.
        b.on("stat/board_visa_stat", c -> Backend.stateCounts(visas(c)));
        b.on("stat/board_oddemploy_stat", c -> Backend.stateCounts(rows(c, "oddemploy")));
        b.on("stat/board_oddmachine_stat", c -> Backend.stateCounts(rows(c, "oddmachine")));
        b.on("stat/board_visa_stat_groupbyuserid", c -> byCreator(visas(c)));
        b.on("stat/board_oddemploy_stat_groupbyuserid", c -> byCreator(rows(c, "oddemploy")));
        b.on("stat/board_oddmachine_stat_groupbyuserid", c -> byCreator(rows(c, "oddmachine")));
        b.on("oddemploy/statbyfenbaofangcompany", c -> byCompany(rows(c, "oddemploy")));
        b.on("oddmachine/statbyfenbaofangcompany", c -> byCompany(rows(c, "oddmachine")));
        b.on("stat/boardnew/oddemploy_nofinishlist", c -> b.answer('L', "oddemploy", unfinished(rows(c, "oddemploy")), c));
        b.on("stat/boardnew/oddmachine_nofinishlist", c -> b.answer('L', "oddmachine", unfinished(rows(c, "oddmachine")), c));
        b.on("stat/boardnew/visa_nofinishlist", c -> b.answer('L', "task", unfinished(visas(c)), c));
        b.on("stat/board_clouddisk_stat", c -> J.obj("allcount", rows(c, "clouddisk").size(), "clouddiskcount", rows(c, "clouddisk").size(),
                "filecount", rows(c, "clouddiskfile").size(), "reportcount", rows(c, "dailyreport").size(), "visacount", visas(c).size()));
        b.on("stat/board_clouddisk_groupbyuserid", c -> {
            Map<Integer, List<JsonObject>> posts = group(rows(c, "clouddisk"), r -> J.i(r, "userid"));
            return J.arr(posts.entrySet().stream().map(e -> {
                JsonObject u = b.user(e.getKey());
                return J.obj("userid", e.getKey(), "resusername", J.s(u, "nickname"), "resuseravatar", J.s(u, "avatar"),
                        "counts", e.getValue().size(),
                        "filecount", rows(c, "clouddiskfile").stream().filter(f -> J.i(f, "userid") == e.getKey()).count(),
                        "taskcount", projectTasks(c, t -> J.i(t, "userid") == e.getKey() && J.i(t, "visatype") == 0).size(),
                        "visacount", visas(c).stream().filter(t -> J.i(t, "userid") == e.getKey()).count());
            }).collect(Collectors.toList()));
        });

        // People on site: this month's arrivals and leavers, and who is here today by group.
        b.on("stat/boardnew/currentmonth_ruchanglist", c -> people(c, m -> J.day(J.s(m, "startdate")).startsWith(J.today().substring(0, 7))));
        b.on("stat/boardnew/currentmonth_tuichanglist", c -> people(c, m -> J.day(J.s(m, "deletedate")).startsWith(J.today().substring(0, 7))));
        b.on("stat/currentusers", c -> J.arr(groups(c.project()).stream().map(g -> {
            List<JsonObject> members = members(c.project(), m -> J.i(m, "projectusergroupid") == J.i(g, "projectusergroupid"));
            return J.obj("title", J.s(g, "name"), "allcount", members.size(), "count", signedIn(c.project(), members, J.today(), J.today()));
        }).collect(Collectors.toList())));
        b.on("stat/currentusers4company", c -> J.arr(b.find("project", p -> J.i(p, "projectcompanyid") == c.project()).stream().map(p -> {
            List<JsonObject> members = members(J.i(p, "projectid"), m -> true);
            return J.obj("title", J.s(p, "name"), "allcount", members.size(), "count", signedIn(J.i(p, "projectid"), members, J.today(), J.today()));
        }).collect(Collectors.toList())));
        b.on("stat/task_day_planandrealy", c -> planAndReal(c, J.day(c.s("date")).isEmpty() ? J.today() : J.day(c.s("date")), null));
        b.on("stat/rangedate_planandrealy", c -> planAndReal(c, J.day(c.s("startdate")), J.day(c.s("enddate"))));
        b.on("stat/compare_plan_sign", c -> {
            JsonArray out = new JsonArray();
            String monday = J.addDays(J.today(), -((java.time.LocalDate.now().getDayOfWeek().getValue() + 6) % 7));
            for (int d = 0; d < 7; d++) {
                String day = J.addDays(monday, d);
                List<JsonObject> members = members(c.project(), m -> true);
                int signed = signedIn(c.project(), members, day, day);
                out.add(J.obj("name", day.substring(5), "startdate", day, "enddate", day, "plancount", planned(c, day),
                        "truecount", signed, "allusercount", members.size(), "signusercount", signed));
            }
            return out;
        });

        // Period reports are snapshots the real server takes on a schedule; this one takes none.
        for (String kind : new String[]{"clouddiskreport", "visa", "todolist", "taskreport", "machine", "oddemploy"}) {
            b.on("stat/reportnew/" + kind + "/datelist", c -> new JsonArray());
        }
        for (String detail : new String[]{"clouddiskreport/detail", "visa/month_detail", "todolist/detail", "taskreport/detail",
                "machine/month_detail", "oddemploy/month_detail", "todolist/exporttoexcel"}) {
            b.on("stat/reportnew/" + detail, c -> {
                throw new Backend.Fail("暂无往期数据");
            });
        }
        b.on("stat/reportnew/usersignmonthlist", c -> J.arr(rows(c, "usersign").stream().filter(r -> J.i(r, "daynum") >= 10_000_000).map(r -> String.valueOf(J.i(r, "daynum")).substring(0, 6))
                .distinct().sorted(Comparator.reverseOrder()).map(ym -> {
                    String start = ym.substring(0, 4) + "-" + ym.substring(4) + "-01";
                    return J.obj("startdate", start, "enddate", java.time.LocalDate.parse(start).plusMonths(1).minusDays(1).toString());
                }).collect(Collectors.toList())));
        b.on("stat/reportnew/todolist/info", c -> J.arr(members(c.project(), m -> true).stream().map(m -> {
            List<JsonObject> todos = b.find("todolist", t -> J.i(t, "userid") == J.i(m, "userid") && J.i(t, "projectid") == c.project());
            JsonObject v = b.view("user", b.user(J.i(m, "userid")), c);
            long done = todos.stream().filter(t -> J.i(t, "state") == 1).count();
            J.merge(v, J.obj("allcount", todos.size(), "finishcount", done, "nofinishcount", todos.size() - done));
            return v;
        }).collect(Collectors.toList())));

        b.added.put("userfinance", (row, c) -> row.addProperty("allmoney", J.d(row, "finishcount") * J.d(row, "unitprice")));
        // my entries of the month asked for (query year, month), by their work date
        b.on("userfinance/list", c -> J.arr(rows(c, "userfinance").stream().filter(r -> J.i(r, "userid") == c.userid
                && J.s(r, "workdate").startsWith(String.format("%d-%02d", c.i("year"), c.i("month"))))
                .map(r -> b.view("userfinance", r, c)).collect(Collectors.toList())));
        b.on("userfinance/stat", c -> {
            List<JsonObject> mine = rows(c, "userfinance").stream().filter(r -> J.i(r, "userid") == c.userid).collect(Collectors.toList());
            return J.obj("sumallmoney", mine.stream().mapToDouble(r -> J.d(r, "finishcount") * J.d(r, "unitprice")).sum(),
                    "items", J.arr(mine.stream().map(r -> J.obj("workdate", J.s(r, "workdate"), "finishcount", J.d(r, "finishcount"),
                            "allmoney", J.d(r, "finishcount") * J.d(r, "unitprice"), "workercount", 1)).collect(Collectors.toList())));
        });
        b.on("netdisk/folder/user_folder_permisson_count", c -> new JsonPrimitive(rows(c, "netdiskfolder").size()));
        b.on("netdisk/folder/tree_for_user", c -> tree(rows(c, "netdiskfolder"), 0));
        b.on("netdisk/folder/folderparentslist", c -> {
            List<JsonElement> chain = new ArrayList<>();
            for (JsonObject f = b.get("netdiskfolder", c.i("netdiskfolderid")); f != null; f = b.get("netdiskfolder", J.i(f, "parentnetdiskfolderid"))) {
                chain.add(0, b.view("netdiskfolder", f, c));
                if (chain.size() > 100) break;
            }
            return J.arr(chain);
        });
        // Folders used most: those the newest files were put in.
        b.on("netdisk/folderoften/list", c -> J.arr(rows(c, "netdiskfile").stream().sorted(Comparator.comparingInt((JsonObject f) -> J.i(f, "netdiskfileid")).reversed())
                .map(f -> b.get("netdiskfolder", J.i(f, "netdiskfolderid"))).filter(f -> f != null).distinct().limit(10)
                .map(f -> b.view("netdiskfolder", f, c)).collect(Collectors.toList())));
        b.views.put("netdiskfile", (v, c) -> v.addProperty("netdiskfoldername", J.s(b.get("netdiskfolder", J.i(v, "netdiskfolderid")), "name")));

        // Approvals: the types each user keeps on their list, and the fields a chosen type has.
        b.on("workflow/addworkflowconfig", c -> {
            JsonObject mine = b.first("myworkflow", r -> J.i(r, "userid") == c.userid && J.i(r, "projectid") == c.project());
            if (mine == null) mine = b.insert("myworkflow", "myworkflowid", J.obj("userid", c.userid, "projectid", c.project()));
            Set<Integer> ids = new LinkedHashSet<>(J.ids(mine.get("workflowconfigidlist"), "workflowconfigid"));
            ids.addAll(J.ids(c.in.get("workflowconfigidlist"), "workflowconfigid"));
            mine.addProperty("workflowconfigidlist", J.joinIds(ids));
            return new JsonPrimitive("");
        });
        b.on("workflow/myworkflowconfig", c -> {
            JsonObject mine = b.first("myworkflow", r -> J.i(r, "userid") == c.userid && J.i(r, "projectid") == c.project());
            List<Integer> ids = J.ids(mine == null ? null : mine.get("workflowconfigidlist"), "workflowconfigid");
            JsonArray out = new JsonArray();
            for (JsonElement w : b.lookups.getAsJsonArray("workflows")) {
                if (ids.contains(J.i(w.getAsJsonObject(), "workflowconfigid"))) out.add(w.deepCopy());
            }
            return out;
        });
        b.on("workflow/workflow_fieldall", c -> {
            JsonObject fields = b.lookups.getAsJsonObject("workflowfields");
            String key = String.valueOf(c.i("workflowconfigid"));
            return fields.has(key) ? fields.get(key).deepCopy() : new JsonArray();
        });
        b.added.put("workflow", (row, c) -> {
            for (JsonElement w : b.lookups.getAsJsonArray("workflows")) {
                JsonObject type = w.getAsJsonObject();
                if (J.i(type, "workflowconfigid") == J.i(row, "workflowconfigid")) {
                    row.addProperty("workflowconfigtype", J.i(type, "workflowconfigtype"));
                    row.addProperty("workflowconfigname", J.s(type, "name"));
                    row.addProperty("name", J.s(type, "name"));
                    row.addProperty("type", J.i(type, "type"));
                }
            }
        });

        // Feed ledger managers per ledger type, and the people who see new post files by default.
        b.on("clouddisk/manager/updatemanager", c -> {
            JsonObject row = b.first("ledgermanager", r -> J.i(r, "projectid") == c.project());
            if (row == null) row = b.insert("ledgermanager", "ledgermanagerid", J.obj("projectid", c.project()));
            row.add("typelist", c.in.has("typelist") ? c.in.get("typelist").deepCopy() : new JsonArray());
            return new JsonPrimitive("");
        });
        b.on("clouddisk/manager/list", c -> managers(c));
        b.on("clouddiskdefaultmanager/member/list", c -> {
            Map<Integer, JsonObject> users = new LinkedHashMap<>();
            for (JsonElement type : managers(c)) {
                JsonElement list = type.getAsJsonObject().get("managerlist");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement m : list.getAsJsonArray()) {
                        if (m.isJsonObject()) users.putIfAbsent(J.i(m.getAsJsonObject(), "userid"), b.view("user", b.user(J.i(m.getAsJsonObject(), "userid")), c));
                    }
                }
            }
            return J.arr(users.values());
        });

        // Recruitment: places left on a job, and the job an application is for.
        b.views.put("job", (v, c) -> {
            int signed = b.find("applyjob", a -> J.i(a, "jobid") == J.i(v, "jobid") && J.i(a, "state") == 1).stream().mapToInt(a -> J.i(a, "workercount")).sum();
            v.addProperty("employsigncount", signed);
            v.addProperty("employremaincount", Math.max(0, J.i(v, "employcount") - signed));
            // whether the caller has applied (a cancelled application does not count)
            v.addProperty("issign", b.find("applyjob", a -> J.i(a, "jobid") == J.i(v, "jobid") && J.i(a, "userid") == c.userid
                    && J.i(a, "state") != -1).isEmpty() ? 0 : 1);
        });
        b.views.put("applyjob", (v, c) -> {
            JsonObject job = b.get("job", J.i(v, "jobid"));
            if (job != null) v.add("jobinfo", b.view("job", job, c));
            v.addProperty("phonenum", J.s(b.user(J.i(v, "userid")), "phonenum"));
        });

        // Exports: the rows the matching list would show, as a CSV file.
        b.on("clouddisk/exportexcel", c -> csv(c, "clouddisk-ledger", b.select(Backend.route("P x list clouddiskfileid"), c)));
        b.on("clouddisk/clouddiskfileszip", this::zip);
        b.on("visa/exportexcel", c -> {
            List<Integer> types = J.ids(c.in.get("visatypelist"), "id");
            return csv(c, "visa-ledger", visas(c).stream().filter(t -> (c.i("isvisatypeall") == 1 || types.isEmpty() || types.contains(J.i(t, "visatype")))
                    && (c.i("userid") == 0 || J.i(t, "userid") == c.i("userid"))).collect(Collectors.toList()));
        });
        for (String kind : new String[]{"oddemploy", "oddmachine"}) {
            b.on(kind + "/exportexcel", c -> csv(c, kind + "-ledger", b.select(Backend.route("L x list " + kind + "id"), c)));
            b.on(kind + "/exportexcelby" + kind + "id", c -> csv(c, kind, details(b.need(kind, c.i(kind + "id")))));
        }
        b.on("processinspection/processinspection_excel", c -> csv(c, "processinspection",
                List.of(b.need("processinspection", c.i("processinspectionid")))));
        b.on("workflow/workflow_exportprint", c -> csv(c, "workflow", List.of(b.view("workflow", b.need("workflow", c.i("workflowid")), c))));
        b.on("stat/exportusersign", c -> csv(c, "usersign", rows(c, "usersign").stream()
                .filter(r -> Backend.inDates(J.obj("createdate", String.valueOf(J.i(r, "daynum"))
                        .replaceFirst("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3")), c.in))
                .map(r -> b.view("usersign", r, c)).collect(Collectors.toList())));
    }

    private List<JsonObject> rows(Backend.Call c, String table) {
        return b.find(table, r -> J.i(r, "projectid") == c.project());
    }

    private List<JsonObject> projectTasks(Backend.Call c, Predicate<JsonObject> filter) {
        return b.find("task", t -> J.i(t, "projectid") == c.project() && filter.test(t));
    }

    private List<JsonObject> visas(Backend.Call c) {
        return projectTasks(c, t -> J.i(t, "visatype") > 0);
    }

    private JsonElement tasks(Backend.Call c, Predicate<JsonObject> filter) {
        return b.answer('L', "task", projectTasks(c, filter), c);
    }

    private static boolean late(JsonObject t) {
        String end = J.day(J.s(t, "enddate"));
        return J.i(t, "state") < 3 && !end.isEmpty() && end.compareTo(J.today()) < 0;
    }

    private static boolean active(JsonObject t, String day) {
        return J.day(J.s(t, "startdate")).compareTo(day) <= 0 && J.day(J.s(t, "enddate")).compareTo(day) >= 0;
    }

    private static boolean chosen(Backend.Call c, JsonObject t) {
        List<Integer> ids = J.ids(c.in.get("taskids"), "taskid");
        return ids.isEmpty() || ids.contains(J.i(t, "taskid"));
    }

    private JsonElement taskStat(Backend.Call c) {
        List<JsonObject> tasks = projectTasks(c, t -> J.i(t, "visatype") == 0);
        String today = J.today();
        Predicate<JsonObject> startLate = t -> J.i(t, "state") == 0 && !J.day(J.s(t, "startdate")).isEmpty() && J.day(J.s(t, "startdate")).compareTo(today) < 0;
        Predicate<JsonObject> endLate = t -> J.i(t, "state") > 0 && late(t);
        JsonObject s = Backend.stateCounts(tasks);
        List<JsonObject> members = members(c.project(), m -> true);
        J.merge(s, J.obj("overduecount", tasks.stream().filter(Reports::late).count(),
                "overduenostartcount", tasks.stream().filter(startLate).count(),
                "overduenofinishcount", tasks.stream().filter(endLate).count(),
                "nostartcount", tasks.stream().filter(t -> J.i(t, "state") == 0).count(),
                "finishcount", tasks.stream().filter(t -> J.i(t, "state") == 3).count(),
                "warningcount", tasks.stream().filter(Reports::late).count(),
                "delycount", tasks.stream().filter(t -> !J.s(t, "delayreason").isEmpty()).count(),
                "usercount", members.size(), "todayplancount", planned(c, today),
                "todaytruecount", signedIn(c.project(), members, today, today),
                "ruchangcount", members.stream().filter(m -> J.day(J.s(m, "startdate")).startsWith(today.substring(0, 7))).count(),
                "tuichangcount", b.find("projectuser", m -> J.i(m, "projectid") == c.project()
                        && J.day(J.s(m, "deletedate")).startsWith(today.substring(0, 7))).size()));
        return s;
    }

    private static <K> Map<K, List<JsonObject>> group(List<JsonObject> rows, Function<JsonObject, K> key) {
        Map<K, List<JsonObject>> out = new LinkedHashMap<>();
        rows.forEach(r -> out.computeIfAbsent(key.apply(r), k -> new ArrayList<>()).add(r));
        return out;
    }

    private static double money(JsonObject r) {
        return J.d(r, "confirmmoney") > 0 ? J.d(r, "confirmmoney") : J.d(r, "applymoney");
    }

    private JsonElement byCreator(List<JsonObject> rows) {
        return J.arr(group(rows, r -> J.i(r, "userid")).entrySet().stream().map(e -> {
            JsonObject s = Backend.stateCounts(e.getValue());
            JsonObject u = b.user(e.getKey());
            J.merge(s, J.obj("userid", e.getKey(), "respuserid", e.getKey(), "resusername", J.s(u, "nickname"),
                    "resuseravatar", J.s(u, "avatar"), "respname", J.s(u, "nickname"), "respavatar", J.s(u, "avatar"),
                    "allmoney", e.getValue().stream().mapToDouble(Reports::money).sum()));
            return s;
        }).collect(Collectors.toList()));
    }

    private JsonElement byCompany(List<JsonObject> rows) {
        return J.arr(group(rows, r -> J.s(r, "companyname")).entrySet().stream().map(e -> J.obj("companyname", e.getKey(),
                "allcount", e.getValue().size(), "allmoney", e.getValue().stream().mapToDouble(Reports::money).sum(),
                "allconfirmmoney", e.getValue().stream().mapToDouble(r -> J.d(r, "confirmmoney")).sum())).collect(Collectors.toList()));
    }

    private static List<JsonObject> unfinished(List<JsonObject> rows) {
        return rows.stream().filter(r -> J.i(r, "state") != 3).collect(Collectors.toList());
    }

    private List<JsonObject> groups(int projectId) {
        return b.find("projectusergroup", g -> J.i(g, "projectid") == projectId);
    }

    private List<JsonObject> members(int projectId, Predicate<JsonObject> filter) {
        return b.find("projectuser", m -> J.i(m, "projectid") == projectId && J.i(m, "isdelete") == 0 && filter.test(m));
    }

    private JsonElement people(Backend.Call c, Predicate<JsonObject> filter) {
        return J.arr(b.find("projectuser", m -> J.i(m, "projectid") == c.project() && filter.test(m)).stream().map(m -> {
            JsonObject v = b.view("user", b.user(J.i(m, "userid")), c);
            J.merge(v, m);
            return v;
        }).collect(Collectors.toList()));
    }

    private List<JsonObject> signs(Backend.Call c, String from, String to, Predicate<JsonObject> filter) {
        int f = J.dayNum(from), t = J.dayNum(to);
        return b.find("usersign", r -> J.i(r, "projectid") == c.project() && J.i(r, "daynum") >= f && J.i(r, "daynum") <= t
                && J.i(r, "issign") == 1 && filter.test(r));
    }

    private int signedIn(int projectId, List<JsonObject> members, String from, String to) {
        Set<Integer> ids = members.stream().map(m -> J.i(m, "userid")).collect(Collectors.toSet());
        int f = J.dayNum(from), t = J.dayNum(to);
        return (int) b.find("usersign", r -> J.i(r, "projectid") == projectId && J.i(r, "daynum") >= f && J.i(r, "daynum") <= t
                && J.i(r, "issign") == 1 && ids.contains(J.i(r, "userid"))).stream().map(r -> J.i(r, "userid")).distinct().count();
    }

    private int planned(Backend.Call c, String day) {
        return projectTasks(c, t -> J.i(t, "state") < 3 && active(t, day)).stream().mapToInt(t -> J.i(t, "planworkercount")).sum();
    }

    /** Per group: workers planned on the group's tasks against the group's check-ins, for a day or a range. */
    private JsonElement planAndReal(Backend.Call c, String from, String to) {
        String end = to == null || to.isEmpty() ? from : to;
        JsonArray out = new JsonArray();
        for (JsonObject g : groups(c.project())) {
            List<JsonObject> members = members(c.project(), m -> J.i(m, "projectusergroupid") == J.i(g, "projectusergroupid"));
            Set<Integer> ids = members.stream().map(m -> J.i(m, "userid")).collect(Collectors.toSet());
            List<JsonObject> tasks = projectTasks(c, t -> ids.contains(J.i(t, "respuserid")) && J.day(J.s(t, "enddate")).compareTo(from) >= 0
                    && J.day(J.s(t, "startdate")).compareTo(end) <= 0);
            out.add(J.obj("name", J.s(g, "name"), "projectusergroupid", J.i(g, "projectusergroupid"), "projectid", c.project(),
                    "role", J.i(g, "role"), "gongrencount", members.size(),
                    "plancount", tasks.stream().mapToInt(t -> J.i(t, "planworkercount")).sum(),
                    "truecount", signs(c, from, end, r -> ids.contains(J.i(r, "userid"))).stream().map(r -> J.i(r, "userid")).distinct().count(),
                    "taskids", J.arr(tasks.stream().map(t -> new JsonPrimitive(J.i(t, "taskid"))).collect(Collectors.toList()))));
        }
        return out;
    }

    private JsonArray tree(List<JsonObject> folders, int parent) {
        JsonArray out = new JsonArray();
        for (JsonObject f : folders) {
            if (J.i(f, "parentnetdiskfolderid") != parent) continue;
            out.add(J.obj("netdiskfolderid", J.i(f, "netdiskfolderid"), "name", J.s(f, "name"), "parentnetdiskfolderid", parent,
                    "modifydate", J.s(f, "modifydate"), "children", tree(folders, J.i(f, "netdiskfolderid"))));
        }
        return out;
    }

    private JsonArray managers(Backend.Call c) {
        JsonObject row = b.first("ledgermanager", r -> J.i(r, "projectid") == c.project());
        return row == null ? new JsonArray() : row.getAsJsonArray("typelist").deepCopy();
    }

    /** A request's own row followed by one row per item of its detail list. */
    private static List<JsonObject> details(JsonObject row) {
        List<JsonObject> out = new ArrayList<>(List.of(row));
        JsonElement items = row.get("detaillist");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Writes the rows' plain fields as a CSV file under files/ and answers its URL. */
    private JsonElement csv(Backend.Call c, String name, List<JsonObject> rows) {
        Set<String> columns = new LinkedHashSet<>();
        rows.forEach(r -> r.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> columns.add(e.getKey())));
        StringBuilder sb = new StringBuilder("\uFEFF").append(String.join(",", columns)).append("\r\n");
        for (JsonObject r : rows) {
            sb.append(columns.stream().map(k -> "\"" + J.s(r, k).replace("\"", "\"\"") + "\"").collect(Collectors.joining(","))).append("\r\n");
        }
        String file = name + "-" + J.format(new java.util.Date(), "yyyyMMddHHmmss") + ".csv";
        try {
            Files.write(new File(b.dataDir, "files/" + file).toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Backend.Fail("导出失败");
        }
        return new JsonPrimitive(b.baseUrl + "files/" + file);
    }

    /** Puts the chosen feed files that are stored here into one zip and answers its URL. */
    private JsonElement zip(Backend.Call c) {
        String file = "clouddisk-files-" + J.format(new java.util.Date(), "yyyyMMddHHmmss") + ".zip";
        try (OutputStream out = new FileOutputStream(new File(b.dataDir, "files/" + file)); ZipOutputStream zip = new ZipOutputStream(out)) {
            Set<String> names = new LinkedHashSet<>();
            for (int id : J.ids(c.in.get("clouddiskfileids"), "clouddiskfileid")) {
                String url = J.s(b.need("clouddiskfile", id), "fileurl");
                String stored = url.startsWith(b.baseUrl + "files/") ? url.substring((b.baseUrl + "files/").length()) : "";
                File f = new File(b.dataDir, "files/" + stored);
                if (stored.isEmpty() || stored.contains("/") || !f.isFile() || !names.add(stored)) continue;
                zip.putNextEntry(new ZipEntry(stored));
                Files.copy(f.toPath(), zip);
                zip.closeEntry();
            }
            if (names.isEmpty()) throw new Backend.Fail("没有可下载的文件");
        } catch (IOException e) {
            throw new Backend.Fail("下载失败");
        }
        return new JsonPrimitive(b.baseUrl + "files/" + file);
    }
}
