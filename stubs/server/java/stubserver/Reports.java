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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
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
        // Deviations of each type (1 attendance, 2 progress, 3 labour): the rows of the two lists below.
        b.on("stat/new_warning_stat", c -> {
            JsonObject s = taskStat(c);
            int all = projectTasks(c, Reports::late).size(), current = projectTasks(c, Reports::untreated).size();
            for (int type = 1; type <= 3; type++) {
                s.addProperty("alltype" + type, all);
                s.addProperty("currenttype" + type, current);
            }
            return s;
        });
        b.on("stat/new_all_warning_tasklist", c -> tasks(c, Reports::late));
        b.on("stat/new_untreated_warning_tasklist", c -> tasks(c, Reports::untreated));
        b.on("stat/alltask_critical_list", c -> tasks(c, t -> b.first("taskrelevance",
                r -> J.i(r, "taskid") == J.i(t, "taskid") || J.i(r, "reletaskid") == J.i(t, "taskid")) != null));
        b.on("stat/base_important_task", c -> projectTasks(c, t -> J.i(t, "state") < 3 && J.i(t, "visatype") == 0 && J.i(t, "visapreparationtype") == 0).stream()
                .max(Comparator.comparingInt((JsonObject t) -> J.i(t, "level")).thenComparing(t -> J.s(t, "enddate"), Comparator.reverseOrder()))
                .<JsonElement>map(t -> b.view("task", t, c)).orElse(com.google.gson.JsonNull.INSTANCE));
        b.on("stat/board_task_plan_statbydate", c -> tasks(c, t -> chosen(c, t) && active(t, J.day(c.s("date")))));
        b.on("stat/board_task_usersign_statbydate", c -> tasks(c, t -> chosen(c, t) && !signs(c, J.day(c.s("date")), J.day(c.s("date")),
                r -> J.i(r, "taskid") == J.i(t, "taskid")).isEmpty()));

        // Per-record-type boards: counts by state, by creator, by subcontractor, and what is not finished, within the
        // period asked for (startdate, enddate) when one is. OddWork answers the labour and machinery counts; the claims'
        // are those of visa/stat (Claims).
        b.on("stat/board_visa_stat", c -> b.handler("visa/stat").handle(c));
        b.on("stat/board_visa_stat_groupbyuserid", c -> byCreator(visas(c)));
        b.on("stat/board_oddemploy_stat_groupbyuserid", c -> byCreator(inPeriod(c, "oddemploy")));
        b.on("stat/board_oddmachine_stat_groupbyuserid", c -> byCreator(inPeriod(c, "oddmachine")));
        b.on("stat/boardnew/oddemploy_nofinishlist", c -> b.answer('L', "oddemploy", unfinished(inPeriod(c, "oddemploy")), c));
        b.on("stat/boardnew/oddmachine_nofinishlist", c -> b.answer('L', "oddmachine", unfinished(inPeriod(c, "oddmachine")), c));
        b.on("stat/boardnew/visa_nofinishlist", c -> b.answer('L', "task", unfinished(visas(c)), c));
        for (String kind : new String[]{"oddemploy", "oddmachine"}) {
            // the subcontractors' requests by company, and the settled ones charged inside (0) or outside (1) the budget:
            // the rows the board's fenbaofang and zhibiao0/1 count
            b.on(kind + "/statbyfenbaofangcompany", c -> byCompany(rows(c, kind).stream()
                    .filter(r -> J.s(r, "occurcompany").equals("分包方")).collect(Collectors.toList())));
            b.on(kind + "/list_byzhibiao", c -> b.answer('P', kind, rows(c, kind).stream()
                    .filter(r -> J.i(r, "state") == 3 && J.i(r, "zhibiao") == c.i("zhibiao"))
                    .sorted(Comparator.comparingInt((JsonObject r) -> J.i(r, kind + "id")).reversed()).collect(Collectors.toList()), c));
        }
        b.on("stat/board_clouddisk_stat", c -> J.obj("allcount", inPeriod(c, "clouddisk").size(), "clouddiskcount", inPeriod(c, "clouddisk").size(),
                "filecount", inPeriod(c, "clouddiskfile").size(), "reportcount", inPeriod(c, "dailyreport").size(), "visacount", visas(c).size()));
        b.on("stat/board_clouddisk_groupbyuserid", c -> {
            Map<Integer, List<JsonObject>> posts = group(inPeriod(c, "clouddisk"), r -> J.i(r, "userid"));
            return J.arr(posts.entrySet().stream().map(e -> {
                JsonObject u = b.user(e.getKey());
                return J.obj("userid", e.getKey(), "resusername", J.s(u, "nickname"), "resuseravatar", J.s(u, "avatar"),
                        "counts", e.getValue().size(),
                        "filecount", inPeriod(c, "clouddiskfile").stream().filter(f -> J.i(f, "userid") == e.getKey()).count(),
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

        // Past periods (往期): the weeks (type 0) or months before the current one, since the project began, that hold
        // records, newest first; each is kept under its own report id. A period's report is made of the current
        // board's answers asked for that period.
        report("clouddiskreport", "statclouddiskreport", "detail", c -> inPeriod(c, "clouddisk"), (c, r) -> {
            r.add("statinfo", ask(c, "stat/board_clouddisk_stat"));
            r.add("statgroupbyuseridinfo", ask(c, "stat/board_clouddisk_groupbyuserid"));
        });
        report("visa", "statvisareport", "month_detail", this::visas, (c, r) -> {
            r.add("statinfo", ask(c, "stat/board_visa_stat"));
            r.add("applyinfo", ask(c, "stat/board_visa_stat_groupbyuserid"));
            r.add("nofinishlist", ask(c, "stat/boardnew/visa_nofinishlist"));
            r.add("listinfo", b.answer('L', "task", visas(c), c));
        });
        for (String[] kind : new String[][]{{"oddemploy", "oddemploy"}, {"machine", "oddmachine"}}) {
            report(kind[0], "stat" + kind[1] + "report", "month_detail", c -> inPeriod(c, kind[1]), (c, r) -> {
                r.add("statinfo", ask(c, "stat/board_" + kind[1] + "_stat"));
                r.add("applyinfo", ask(c, "stat/board_" + kind[1] + "_stat_groupbyuserid"));
                r.add("nofinishlist", ask(c, "stat/boardnew/" + kind[1] + "_nofinishlist"));
                r.add("listinfo", b.answer('L', kind[1], inPeriod(c, kind[1]), c));
            });
        }
        report("todolist", "stattodolist", "detail", c -> inPeriod(c, "todolist"), (c, r) -> r.add("groupbyuseridinfo", ask(c, "stat/reportnew/todolist/info")));
        b.on("stat/reportnew/todolist/exporttoexcel", c -> new JsonPrimitive(todoExport(during(c, b.need("stattodolist", c.i("stattodolistid"))))));
        report("taskreport", "stattaskreport", "detail", this::periodTasks, this::taskReport);
        b.on("stat/reportnew/usersignmonthlist", c -> J.arr(rows(c, "usersign").stream().filter(r -> J.i(r, "daynum") >= 10_000_000).map(r -> String.valueOf(J.i(r, "daynum")).substring(0, 6))
                .distinct().sorted(Comparator.reverseOrder()).map(ym -> {
                    String start = ym.substring(0, 4) + "-" + ym.substring(4) + "-01";
                    return J.obj("startdate", start, "enddate", java.time.LocalDate.parse(start).plusMonths(1).minusDays(1).toString());
                }).collect(Collectors.toList())));
        b.on("stat/reportnew/todolist/info", c -> J.arr(members(c.project(), m -> true).stream().map(m -> {
            List<JsonObject> todos = inPeriod(c, "todolist").stream().filter(t -> J.i(t, "userid") == J.i(m, "userid")).collect(Collectors.toList());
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
        return projectTasks(c, t -> J.i(t, "visatype") > 0 && Backend.inDates(t, c.in));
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

    private JsonObject taskStat(Backend.Call c) {
        String today = J.today();
        JsonObject s = taskCounts(projectTasks(c, t -> J.i(t, "visatype") == 0));
        List<JsonObject> members = members(c.project(), m -> true);
        J.merge(s, J.obj("usercount", members.size(), "todayplancount", planned(c, today),
                "todaytruecount", signedIn(c.project(), members, today, today),
                "ruchangcount", members.stream().filter(m -> J.day(J.s(m, "startdate")).startsWith(today.substring(0, 7))).count(),
                "tuichangcount", b.find("projectuser", m -> J.i(m, "projectid") == c.project()
                        && J.day(J.s(m, "deletedate")).startsWith(today.substring(0, 7))).size()));
        return s;
    }

    /** Counts of tasks by state and lateness: late ones not started (overduenostart) and started (overduenofinish). */
    private static JsonObject taskCounts(List<JsonObject> tasks) {
        JsonObject s = Backend.stateCounts(tasks);
        J.merge(s, J.obj("overduecount", tasks.stream().filter(Reports::late).count(),
                "overduenostartcount", tasks.stream().filter(Reports::lateStart).count(),
                "overduenofinishcount", tasks.stream().filter(Reports::lateEnd).count(),
                "nostartcount", tasks.stream().filter(t -> J.i(t, "state") == 0).count(),
                "finishcount", tasks.stream().filter(t -> J.i(t, "state") == 3).count(),
                "warningcount", tasks.stream().filter(Reports::late).count(),
                "delycount", tasks.stream().filter(t -> !J.s(t, "delayreason").isEmpty()).count()));
        return s;
    }

    private static boolean lateStart(JsonObject t) {
        String start = J.day(J.s(t, "startdate"));
        return J.i(t, "state") == 0 && !start.isEmpty() && start.compareTo(J.today()) < 0;
    }

    private static boolean lateEnd(JsonObject t) {
        return J.i(t, "state") > 0 && late(t);
    }

    private static boolean untreated(JsonObject t) {
        return late(t) && J.s(t, "delayreason").isEmpty();
    }

    /** Finished by its end date (a task finished without a recorded day counts as on time). */
    private static boolean onTime(JsonObject t) {
        String done = J.day(J.s(t, "realenddate"));
        return J.i(t, "state") == 3 && (done.isEmpty() || done.compareTo(J.day(J.s(t, "enddate"))) <= 0);
    }

    /**
     * A period's task report: its counts (state3 the tasks finished on time), per person in charge the late ones,
     * the ones finished on time, late and not finished, and late and not started, and the task lists behind them.
     */
    private void taskReport(Backend.Call c, JsonObject r) {
        List<JsonObject> tasks = periodTasks(c);
        JsonObject stat = taskCounts(tasks);
        stat.addProperty("state3", tasks.stream().filter(Reports::onTime).count());
        r.add("statinfo", stat);
        JsonArray byUser = new JsonArray(), onTime = new JsonArray(), lateEnd = new JsonArray(), lateStart = new JsonArray();
        group(tasks, t -> J.i(t, "respuserid")).forEach((userId, mine) -> {
            List<JsonObject> late = mine.stream().filter(t -> late(t) || J.i(t, "state") == 3 && !onTime(t)).collect(Collectors.toList());
            byUser.add(inCharge(userId, taskCounts(mine)));
            onTime.add(inCharge(userId, J.obj("allcount", mine.size(), "state3", mine.stream().filter(Reports::onTime).count())));
            if (!late.isEmpty()) {
                lateEnd.add(inCharge(userId, J.obj("allcount", late.size(), "state3", late.stream().filter(t -> J.i(t, "state") == 3).count(),
                        "state1", late.stream().filter(Reports::lateEnd).count())));
            }
            lateStart.add(inCharge(userId, J.obj("allcount", mine.size(), "state0", mine.stream().filter(Reports::lateStart).count())));
        });
        r.add("overduegroupbyuseridstatinfo", byUser);
        r.add("finishontimegroupbyuseridinfo", onTime);
        r.add("overduenofinishgroupbyuseridinfo", lateEnd);
        r.add("overduenostartgroupbyuseridinfo", lateStart);
        r.add("overduenofinishtaskinfo", b.answer('L', "task", tasks.stream().filter(Reports::lateEnd).collect(Collectors.toList()), c));
        r.add("overduenostarttaskinfo", b.answer('L', "task", tasks.stream().filter(Reports::lateStart).collect(Collectors.toList()), c));
        r.add("finishtaskinfo", b.answer('L', "task", tasks.stream().filter(t -> J.i(t, "state") == 3).collect(Collectors.toList()), c));
        r.add("doingtasklistinfo", b.answer('L', "task", tasks.stream().filter(t -> J.i(t, "state") == 1 || J.i(t, "state") == 2).collect(Collectors.toList()), c));
    }

    private JsonObject inCharge(int userId, JsonObject counts) {
        JsonObject u = b.user(userId);
        J.merge(counts, J.obj("respuserid", userId, "respname", J.s(u, "nickname"), "respavatar", J.s(u, "avatar")));
        return counts;
    }

    /**
     * A past-period report kind: stat/reportnew/KIND/datelist lists the periods whose rows (held) are not empty, each
     * kept in table under TABLEid (the id the app sends back); stat/reportnew/KIND/DETAIL makes that period's report.
     */
    private void report(String kind, String table, String detail, Function<Backend.Call, List<JsonObject>> held,
                        BiConsumer<Backend.Call, JsonObject> fill) {
        b.on("stat/reportnew/" + kind + "/datelist", c -> {
            JsonArray out = new JsonArray();
            for (String[] p : periods(c.project(), c.in.has("type") && c.i("type") == 0)) {
                JsonObject row = b.first(table, r -> J.i(r, "projectid") == c.project() && J.s(r, "startdate").equals(p[0]) && J.s(r, "enddate").equals(p[1]));
                Backend.Call in = during(c, row != null ? row : J.obj("projectid", c.project(), "startdate", p[0], "enddate", p[1]));
                if (held.apply(in).isEmpty()) continue;
                if (row == null) row = b.insert(table, table + "id", J.obj("projectid", c.project(), "startdate", p[0], "enddate", p[1]));
                JsonObject date = period(table, row);
                if (kind.equals("todolist")) date.addProperty("reporturl", todoExport(in));
                out.add(date);
            }
            return out;
        });
        b.on("stat/reportnew/" + kind + "/" + detail, c -> {
            JsonObject row = b.need(table, c.i(table + "id"));
            JsonObject r = period(table, row);
            fill.accept(during(c, row), r);
            return r;
        });
    }

    private static JsonObject period(String table, JsonObject row) {
        String start = J.s(row, "startdate"), end = J.s(row, "enddate");
        return J.obj(table + "id", J.i(row, table + "id"), "title", start + " - " + end, "startdate", J.normalize(start), "enddate", J.normalize(end));
    }

    /** The call asked again for a period's project and dates, as the board asks for its own. */
    private static Backend.Call during(Backend.Call c, JsonObject period) {
        Backend.Call p = new Backend.Call(c.path, J.obj("projectid", J.i(period, "projectid"), "startdate", J.s(period, "startdate"), "enddate", J.s(period, "enddate")));
        p.userid = c.userid;
        p.projectid = J.i(period, "projectid");
        return p;
    }

    /** Another answer for the same project and period. */
    private JsonElement ask(Backend.Call period, String path) {
        Backend.Call p = new Backend.Call(path, period.in);
        p.userid = period.userid;
        p.projectid = period.projectid;
        return b.dispatch(p);
    }

    /**
     * The whole weeks or months before the current one that end on or after the project's start, newest first: weeks
     * begin on the project's startweek (1 Monday … 7 Sunday, else Monday), months on its startmonthday (else the 1st).
     */
    private List<String[]> periods(int projectId, boolean weeks) {
        JsonObject project = b.get("project", projectId);
        String begin = J.day(J.s(project, "startdate"));
        int weekDay = J.i(project, "startweek"), monthDay = J.i(project, "startmonthday");
        LocalDate today = LocalDate.now();
        LocalDate from = weeks ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.of(weekDay >= 1 && weekDay <= 7 ? weekDay : 1)))
                : today.withDayOfMonth(monthDay >= 1 && monthDay <= 28 ? monthDay : 1);
        if (from.isAfter(today)) from = from.minusMonths(1);
        List<String[]> out = new ArrayList<>();
        while (!begin.isEmpty()) {
            LocalDate end = from.minusDays(1);
            from = weeks ? from.minusWeeks(1) : from.minusMonths(1);
            if (end.toString().compareTo(begin) < 0) break;
            out.add(new String[]{from.toString(), end.toString()});
        }
        return out;
    }

    /** The project's rows of a table within the period asked for (startdate, enddate), or all of them when none is. */
    private List<JsonObject> inPeriod(Backend.Call c, String table) {
        return b.find(table, r -> J.i(r, "projectid") == c.project() && Backend.inDates(r, c.in));
    }

    private List<JsonObject> periodTasks(Backend.Call c) {
        return projectTasks(c, t -> J.i(t, "visatype") == 0 && Backend.inDates(t, c.in));
    }

    /** The period's to-dos as a CSV file, one per report (written again on each ask); its URL. */
    private String todoExport(Backend.Call period) {
        List<JsonObject> rows = inPeriod(period, "todolist").stream().map(t -> b.view("todolist", t, period)).collect(Collectors.toList());
        return write("todolist-" + J.s(period.in, "startdate") + "-" + J.s(period.in, "enddate") + "-" + period.project() + ".csv", rows);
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
        return new JsonPrimitive(write(name + "-" + J.format(new java.util.Date(), "yyyyMMddHHmmss") + ".csv", rows));
    }

    private String write(String file, List<JsonObject> rows) {
        Set<String> columns = new LinkedHashSet<>();
        rows.forEach(r -> r.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()).forEach(e -> columns.add(e.getKey())));
        StringBuilder sb = new StringBuilder("\uFEFF").append(String.join(",", columns)).append("\r\n");
        for (JsonObject r : rows) {
            sb.append(columns.stream().map(k -> "\"" + J.s(r, k).replace("\"", "\"\"") + "\"").collect(Collectors.joining(","))).append("\r\n");
        }
        try {
            Files.write(new File(b.dataDir, "files/" + file).toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Backend.Fail("导出失败");
        }
        return b.baseUrl + "files/" + file;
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
