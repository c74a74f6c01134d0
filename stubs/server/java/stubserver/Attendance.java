// Stand-in for the app's back-end server (the real one can't be had): attendance (usersign).
// One record per person, task and day (daynum yyyyMMdd): check-in/out with photos, the team lead's
// day sheet, the foreman's approval, and the statistics computed from those records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Attendance {
    private final Backend b;

    Attendance(Backend b) {
        this.b = b;
        b.on("usersign/checkstartnew", c -> {
            int today = J.dayNum(J.today());
            if (record(c.userid, c.i("taskid"), today) != null) throw new Backend.Fail("今天已经开始打卡");
            JsonObject row = sheet(c, c.userid, c.i("taskid"), today);
            for (String k : new String[]{"startimg", "address"}) row.addProperty(k, c.s(k));
            row.addProperty("startdate", J.now());
            row.addProperty("issign", 1);
            return new JsonPrimitive(J.i(row, "usersignid"));
        });
        b.on("usersign/checkend", c -> {
            JsonObject row = b.need("usersign", c.i("usersignid"));
            if (J.i(row, "userid") != c.userid) throw new Backend.Fail("不能替别人打卡");
            row.addProperty("enddate", J.now());
            row.addProperty("endimg", c.s("endimg"));
            row.addProperty("finishcount", J.d(c.in, "finishcount"));
            Date start = J.parse(J.s(row, "startdate"));
            // A worker's own hours, from check-in to check-out, until the team lead's sheet gives the day's hours.
            if (start != null && !filed(row)) row.addProperty("workhours", Math.round((System.currentTimeMillis() - start.getTime()) / 360_000.0) / 10.0);
            return new JsonPrimitive("");
        });
        b.on("usersign/info", c -> one(record(c.userid, c.i("taskid"), J.dayNum(J.today())), c));
        b.on("usersign/infobydate", c -> one(record(c.userid, c.i("taskid"), c.i("daynum")), c));
        // The executor's (team lead's) record of that task and day.
        b.on("usersign/zxzinfobydate", c -> {
            JsonObject task = b.get("task", c.i("taskid"));
            List<Integer> executors = J.ids(task == null ? null : task.get("assiuserids"), "userid");
            return one(b.first("usersign", r -> J.i(r, "taskid") == c.i("taskid") && J.i(r, "daynum") == c.i("daynum")
                    && (executors.isEmpty() || executors.contains(J.i(r, "userid")))), c);
        });
        b.on("usersign/usersign_rangdate_list", c -> list(c, r -> J.i(r, "userid") == c.userid && J.i(r, "taskid") == c.i("taskid")
                && Backend.inDates(J.obj("startdate", day(r), "enddate", day(r)), c.in)));
        b.on("usersign/today_task_list", c -> J.arr(b.find("task", t -> J.i(t, "projectid") == c.project() && J.i(t, "state") < 2
                && (J.i(t, "respuserid") == c.userid || J.ids(t.get("assiuserids"), "userid").contains(c.userid)))
                .stream().map(t -> b.view("task", t, c)).collect(Collectors.toList())));
        for (String k : new String[]{"startimg", "endimg"}) {
            b.on("usersign/add" + k, c -> images(c, k, true));
            b.on("usersign/delete" + k, c -> images(c, k, false));
        }
        b.on("usersign/tasksign/detaillist", c -> list(c, r -> J.i(r, "taskid") == c.i("taskid") && J.i(r, "daynum") == J.dayNum(c.s("date"))));
        for (String p : new String[]{"gongzhang_date_usersignlist", "bzz_date_usersignlist"}) {
            b.on("usersign/tasksign/" + p, c -> list(c, r -> J.i(r, "taskid") == c.i("taskid") && J.i(r, "daynum") == c.i("daynum")));
        }
        // The team lead's sheet: hours per worker for the day, kept as the worker's hours (workhours).
        b.on("usersign/tasksign/banzuzhang_checkall", c -> sheets(c, (row, hours) -> {
            row.addProperty("workhours", hours);
            row.addProperty("issign", 1);
            row.addProperty("parentuserid", c.userid);
        }));
        // The foreman's approval of the sheet.
        b.on("usersign/tasksign/gongzhang_checkall", c -> sheets(c, (row, hours) -> {
            row.addProperty("gongzhangworkerhours", hours);
            row.addProperty("state", 1);
            row.addProperty("checkuserid", c.userid);
            row.addProperty("checkdate", J.now());
        }));
        b.on("usersign/tasksign/memberlist_info_banzhuzhang", c -> J.arr(team(c).stream().map(m -> {
            JsonObject v = b.view("user", b.user(J.i(m, "userid")), c);
            J.merge(v, m);
            JsonObject r = record(J.i(m, "userid"), c.i("taskid"), c.i("daynum"));
            if (r != null) {
                v.add("usersign", b.view("usersign", r, c));
                v.addProperty("workcount", J.d(r, "workhours"));
            }
            return v;
        }).collect(Collectors.toList())));
        // The task's calendar: one entry per day from its (real) start up to today or its end, newest first, each with the
        // caller's own record of that day and the day's totals (the attendance screens build their grid from it).
        b.on("usersign/tasksign/statlist", c -> {
            JsonObject task = b.need("task", c.i("taskid"));
            String to = J.day(J.s(task, "enddate")).isEmpty() || J.day(J.s(task, "enddate")).compareTo(J.today()) > 0 ? J.today() : J.day(J.s(task, "enddate"));
            String from = J.day(J.s(task, "realstartdate")).isEmpty() ? J.day(J.s(task, "startdate")) : J.day(J.s(task, "realstartdate"));
            if (from.isEmpty() || from.compareTo(to) > 0) from = to;
            JsonArray out = new JsonArray();
            for (String d = to; d.compareTo(from) >= 0; d = J.addDays(d, -1)) {
                int n = J.dayNum(d);
                List<JsonObject> day = b.find("usersign", r -> J.i(r, "taskid") == c.i("taskid") && J.i(r, "daynum") == n);
                JsonObject r = record(c.userid, c.i("taskid"), n);
                JsonObject mine = r == null ? new JsonObject() : r;
                JsonObject u = b.user(r == null ? c.userid : J.i(r, "userid"));
                out.add(J.obj("dakaId", J.i(mine, "usersignid"), "startdate", d + " 00:00:00", "enddate", d + " 00:00:00",
                        "dakaStartDate", J.s(mine, "startdate"), "dakaEndDate", J.s(mine, "enddate"), "startImage", J.s(mine, "startimg"),
                        "endImage", J.s(mine, "endimg"), "name", J.s(u, "nickname"), "avatar", J.s(u, "avatar"),
                        "workhours", J.d(mine, "workhours"), "workercount", day.stream().mapToDouble(Attendance::sheetHours).sum(),
                        "gongzhangworkerhours", J.d(mine, "gongzhangworkerhours"), "isStart", !J.s(mine, "startdate").isEmpty(),
                        "isEnd", !J.s(mine, "enddate").isEmpty(), "isToday", d.equals(J.today()),
                        "shenheState", day.stream().mapToInt(x -> J.i(x, "state")).max().orElse(0),
                        // issign of a day: the team lead has sent the day sheet (a check-in alone leaves it 0)
                        "issign", day.stream().anyMatch(Attendance::filed) ? 1 : 0));
                if (out.size() > 366) break;
            }
            return out;
        });
        // Machines on a task: the details of the machinery requests linked to it.
        b.on("usersign/tasksign/statmachinedetaillist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : b.find("oddmachine", m -> J.i(m, "taskid") == c.i("taskid"))) {
                JsonElement details = m.get("detaillist");
                if (details != null && details.isJsonArray()) details.getAsJsonArray().forEach(out::add);
            }
            return out;
        });
        b.on("usersign/tasksign/remindtosign", c -> {
            JsonObject task = b.need("task", c.i("taskid"));
            List<Integer> people = new ArrayList<>(J.ids(task.get("assiuserids"), "userid"));
            if (people.isEmpty()) people.add(J.i(task, "respuserid"));
            people.forEach(u -> Inbox.message(b, c, u, 1, 1, J.i(task, "taskid"), "请及时打卡", J.s(task, "title"), null));
            return new JsonPrimitive("");
        });
        b.on("usersign/tasksign/remindtosign4machine", c -> {
            JsonObject row = b.need("usersign", c.i("usersignid"));
            JsonObject task = b.get("task", J.i(row, "taskid"));
            Inbox.message(b, c, J.i(row, "userid"), 1, 1, J.i(row, "taskid"), "请填写实际工作时长", J.s(task, "title"), null);
            return new JsonPrimitive("");
        });
        // Calendars (one entry per day of the month) and period statistics (type 0 day, 1 week, 2 month).
        b.on("usersign/report/calendarlist_person", c -> calendar(c, List.of(c.i("userid") > 0 ? c.i("userid") : c.userid)));
        b.on("usersign/report/statlist_person", c -> periods(c, List.of(c.i("userid") > 0 ? c.i("userid") : c.userid)));
        for (String who : new String[]{"banzuzhang", "xiaozuzhang"}) {
            Function<Backend.Call, List<Integer>> people = c -> team(c, who.equals("xiaozuzhang"));
            b.on("usersign/report/calendarlist_" + who, c -> calendar(c, people.apply(c)));
            b.on("usersign/report/statlist_" + who, c -> periods(c, people.apply(c)));
        }
    }

    private static String day(JsonObject r) {
        String n = String.valueOf(J.i(r, "daynum"));
        return n.length() == 8 ? n.substring(0, 4) + "-" + n.substring(4, 6) + "-" + n.substring(6) : "";
    }

    private JsonObject record(int userId, int taskId, int daynum) {
        return b.first("usersign", r -> J.i(r, "userid") == userId && J.i(r, "taskid") == taskId && J.i(r, "daynum") == daynum);
    }

    /** The person's record of that task and day, made when there is none. */
    private JsonObject sheet(Backend.Call c, int userId, int taskId, int daynum) {
        JsonObject r = record(userId, taskId, daynum);
        if (r != null) return r;
        JsonObject m = b.first("projectuser", x -> J.i(x, "userid") == userId && J.i(x, "projectid") == c.project());
        return b.insert("usersign", "usersignid", J.obj("projectid", c.project(), "taskid", taskId, "userid", userId,
                "daynum", daynum, "state", 0, "issign", 0, "startdate", "", "enddate", "", "startimg", "", "endimg", "",
                "projectusergroupid", J.i(m, "projectusergroupid"), "isgroupheader", J.i(m, "isgroupheader"),
                "unitprice", J.d(m, "unitprice")));
    }

    /** Whether the team lead's sheet holds this record (the sheet names the lead who filed it). */
    private static boolean filed(JsonObject r) {
        return J.i(r, "parentuserid") > 0;
    }

    /** A record's hours on the day sheet: the foreman's approved hours, else the team lead's. */
    private static double sheetHours(JsonObject r) {
        return J.d(r, "gongzhangworkerhours") > 0 ? J.d(r, "gongzhangworkerhours") : filed(r) ? J.d(r, "workhours") : 0;
    }

    private JsonElement one(JsonObject r, Backend.Call c) {
        return r == null ? JsonNull.INSTANCE : b.view("usersign", r, c);
    }

    private JsonElement list(Backend.Call c, Predicate<JsonObject> filter) {
        return b.answer('L', "usersign", b.find("usersign", filter), c);
    }

    private JsonElement images(Backend.Call c, String key, boolean add) {
        JsonObject row = b.need("usersign", c.i("usersignid"));
        List<String> images = new ArrayList<>(Arrays.asList(J.s(row, key).split(",")));
        images.removeIf(String::isEmpty);
        if (add) images.add(c.s(key));
        else images.remove(c.s(key));
        row.addProperty(key, String.join(",", images));
        return new JsonPrimitive("");
    }

    private interface SheetEntry {
        void apply(JsonObject row, double hours);
    }

    private JsonElement sheets(Backend.Call c, SheetEntry entry) {
        if (c.i("daynum") < 10_000_000) throw new Backend.Fail("请选择日期");
        JsonElement people = c.in.get("userlist");
        if (people != null && people.isJsonArray()) {
            for (JsonElement p : people.getAsJsonArray()) {
                JsonObject person = p.getAsJsonObject();
                entry.apply(sheet(c, J.i(person, "userid"), c.i("taskid"), c.i("daynum")), J.d(person, "workhours"));
            }
        }
        return new JsonPrimitive("");
    }

    /** The caller's team: members of the caller's group, or (as group head) the members under the caller. */
    private List<JsonObject> team(Backend.Call c) {
        JsonObject mine = b.first("projectuser", m -> J.i(m, "userid") == c.userid && J.i(m, "projectid") == c.project());
        return b.find("projectuser", m -> J.i(m, "projectid") == c.project() && J.i(m, "isdelete") == 0
                && (J.i(m, "parentuserid") == c.userid || J.i(m, "projectusergroupid") == J.i(mine, "projectusergroupid")));
    }

    private List<Integer> team(Backend.Call c, boolean underMe) {
        return (underMe ? b.find("projectuser", m -> J.i(m, "projectid") == c.project() && J.i(m, "parentuserid") == c.userid) : team(c))
                .stream().map(m -> J.i(m, "userid")).distinct().collect(Collectors.toList());
    }

    private JsonObject sum(List<JsonObject> records, String from, String to) {
        double hours = 0, workers = 0, done = 0, money = 0;
        for (JsonObject r : records) {
            hours += J.d(r, "workhours");
            workers += sheetHours(r);
            done += J.d(r, "finishcount");
            money += J.d(r, "allmoney");
        }
        return J.obj("statdate", from + " 00:00:00", "startdate", from + " 00:00:00", "enddate", to + " 00:00:00", "workhours", hours, "workercount", workers,
                "finishcount", done, "allmoney", money,
                "usercount", records.stream().map(r -> J.i(r, "userid")).distinct().count());
    }

    private JsonElement calendar(Backend.Call c, List<Integer> people) {
        String month = String.format("%04d-%02d", c.i("year"), c.i("month"));
        Map<String, List<JsonObject>> byDay = new java.util.TreeMap<>();
        for (JsonObject r : b.find("usersign", r -> J.i(r, "projectid") == c.project() && people.contains(J.i(r, "userid")) && day(r).startsWith(month))) {
            byDay.computeIfAbsent(day(r), k -> new ArrayList<>()).add(r);
        }
        return J.arr(byDay.entrySet().stream().map(e -> sum(e.getValue(), e.getKey(), e.getKey())).collect(Collectors.toList()));
    }

    private JsonElement periods(Backend.Call c, List<Integer> people) {
        int type = c.i("type");
        Map<String, List<JsonObject>> byPeriod = new java.util.TreeMap<>();
        for (JsonObject r : b.find("usersign", r -> J.i(r, "projectid") == c.project() && people.contains(J.i(r, "userid")) && !day(r).isEmpty())) {
            String d = day(r), start;
            if (type == 2) start = d.substring(0, 8) + "01";
            else if (type == 1) start = J.addDays(d, -((java.time.LocalDate.parse(d).getDayOfWeek().getValue() + 6) % 7));
            else start = d;
            byPeriod.computeIfAbsent(start, k -> new ArrayList<>()).add(r);
        }
        JsonArray out = new JsonArray();
        byPeriod.forEach((start, records) -> {
            String end = type == 2 ? java.time.LocalDate.parse(start).plusMonths(1).minusDays(1).toString()
                    : type == 1 ? J.addDays(start, 6) : start;
            out.add(sum(records, start, end));
        });
        return out;
    }
}
