// Stand-in for the app's back-end server (the real one can't be had): SMS codes, register and login,
// tokens, the user, projects, groups and members, and the demo project (stubserver/demo.json). Every account is a trial account whose trial has
// ended (istry 1, tryenddate = creation date) with no bought seats; nothing here can change that.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Accounts {
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000;

    private final Backend b;
    /** "login:phone" / "reg:phone" -> {code, expiry} */
    private final Map<String, Object[]> codes = new HashMap<>();
    /** stubserver/demo.json: the demo project's name, its members and the code they sign in with. */
    private final JsonObject demo;
    private final int demoProject;

    Accounts(Backend b) {
        this.b = b;
        demo = J.resource("demo.json");
        demoProject = demoProject();
        b.views.put("project", this::projectTouches);
        b.on("user/sms", c -> sendCode(c, "login"));
        b.on("user/regsms", c -> sendCode(c, "reg"));
        b.on("user/reg", this::register);
        b.on("user/login", c -> {
            String phone = phone(c);
            // The demo code signs in the demo project's members, to that project only.
            boolean demoLogin = c.i("projectid") == demoProject && c.s("code").equals(J.s(demo, "code"))
                    && membership(J.i(byPhone(phone), "userid"), demoProject, false) != null;
            if (!demoLogin) checkCode("login", phone, c.s("code"));
            return login(byPhone(phone), c.i("projectid"));
        });
        b.on("user/passwordlogin", c -> {
            JsonObject user = byPhone(phone(c));
            if (user == null || J.s(user, "password").isEmpty() || !J.s(user, "password").equals(hash(c.s("password")))) {
                throw new Backend.Fail("手机号或密码错误");
            }
            return login(user, c.i("projectid"));
        });
        b.on("user/info", c -> {
            int project = c.project();
            // A removed member still gets the answer (isdelete 1), so the app logs out by itself.
            if (membership(c.userid, project, true) == null) throw new Backend.Fail("您不是该项目的成员");
            return userView(b.user(c.userid), project, token(c.userid, project));
        });
        b.on("user/delete", c -> {
            b.find("projectuser", m -> J.i(m, "userid") == c.userid).forEach(m -> leave(m, 1));
            b.sessions.values().removeIf(s -> s[0] == c.userid);
            return new JsonPrimitive("");
        });
        b.on("user/modifypassword", c -> {
            b.user(c.userid).addProperty("password", hash(c.s("password")));
            return new JsonPrimitive("");
        });
        b.on("user/modify", c -> {
            JsonObject user = b.get("user", c.userid);
            for (String k : new String[]{"truename", "avatar", "identitycardnum", "files"}) {
                if (c.in.has(k)) user.add(k, c.in.get(k));
            }
            if (!c.s("truename").trim().isEmpty()) user.addProperty("nickname", c.s("truename").trim());
            return new JsonPrimitive("");
        });

        b.on("project/list/join", c -> J.arr(b.find("projectuser", m -> J.i(m, "userid") == c.userid && J.i(m, "isdelete") == 0)
                .stream().map(m -> b.view("project", b.need("project", J.i(m, "projectid")), c)).collect(Collectors.toList())));
        b.on("project/baseinfo", c -> b.view("project", b.need("project", c.project()), c));
        b.on("project/childlistproject4company", c -> J.arr(b.find("project", p -> J.i(p, "projectcompanyid") == c.project())
                .stream().map(p -> b.view("project", p, c)).collect(Collectors.toList())));
        // Manager roles: the project's group roles above the team lead's (the app shows managers' menus for role > 10).
        b.on("project/manager_roles", c -> J.arr(b.find("projectusergroup", g -> J.i(g, "projectid") == c.project() && J.i(g, "role") > 10)
                .stream().map(g -> new JsonPrimitive(J.i(g, "role"))).distinct().collect(Collectors.toList())));

        Predicate<JsonObject> active = m -> J.i(m, "isdelete") == 0;
        for (String p : new String[]{"all", "all4renwugou", "all4company", "tongxunlu4taskordailyreport", "tongxunlu4clouddisk"}) {
            b.on("project/member/list/" + p, c -> groups(c.project(), g -> true, active));
        }
        b.on("project/member/list/all4renwugouhasisdelete", c -> groups(c.project(), g -> true, m -> true));
        b.on("project/member/list/all_noleader", c -> groups(c.project(), g -> true, active.and(m -> J.i(m, "isgroupheader") == 0)));
        b.on("project/member/list/list_project_fzr_group", c -> groups(c.project(), g -> J.i(g, "role") >= 10, active));
        b.on("project/member/list/list_project_fzr_nobanzuzhang_group", c -> groups(c.project(), g -> J.i(g, "role") > 10, active));
        // Demo accounts: the demo project's groups that hold members, with their members.
        b.on("project/member/list/test", c -> groups(demoProject, g -> b.first("projectuser",
                m -> J.i(m, "projectusergroupid") == J.i(g, "projectusergroupid") && active.test(m)) != null, active));
        for (String p : new String[]{"list4taskzrr", "list4taskzxz", "user_choose_list4taskzrrandzxz"}) {
            b.on("task/userchoose/" + p, c -> members(c, active));
        }
        b.on("project/member/list4banzuzhang", c -> {
            JsonObject mine = membership(c.userid, c.project(), true);
            return members(c, m -> J.i(m, "projectusergroupid") == J.i(mine, "projectusergroupid") && J.i(m, "userid") != c.userid);
        });
        b.on("project/member/list4xiaozuzhang", c -> members(c, m -> J.i(m, "parentuserid") == c.userid));
        b.on("project/member/add", this::addMember);
        b.on("project/member/renwugou_add", this::addMember);
        b.on("project/member/modify", this::modifyMember);
        b.on("project/member/remove", c -> removeMembers(c, 1));
        b.on("project/member/recoverremove", c -> removeMembers(c, 0));
        // Invite by phone: type 1 team lead, 2 machine operator, 3 project team member.
        b.on("oddemploy/invitenewuser", c -> {
            int type = c.i("type");
            String role = type == 1 ? "班组长" : type == 3 ? "项目组成员" : "工人";
            JsonObject group = b.first("projectusergroup", g -> J.i(g, "projectid") == c.project() && J.s(g, "name").equals(role));
            JsonObject m = join(c.project(), person(phone(c), ""), group, J.obj("parentuserid", c.userid, "ismachineoperator", type == 2 ? 1 : 0));
            return new JsonPrimitive(String.valueOf(J.i(m, "projectuserid")));
        });
    }

    // ---- codes and accounts ----

    private static String phone(Backend.Call c) {
        String phone = c.s("phonenum").trim();
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail("请输入正确的手机号");
        return phone;
    }

    /** A random code, shown on the server's console and written to <dataDir>/sms-code.txt; never in the answer. */
    private JsonElement sendCode(Backend.Call c, String purpose) {
        String phone = phone(c);
        if (purpose.equals("login") && byPhone(phone) == null) throw new Backend.Fail("该手机号尚未注册");
        String code = String.format("%06d", b.random.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, new Object[]{code, System.currentTimeMillis() + CODE_LIFETIME_MILLIS});
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        try {
            Files.write(b.dataDir.toPath().resolve("sms-code.txt"), code.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Backend.Fail("验证码发送失败");
        }
        return new JsonPrimitive("");
    }

    private void checkCode(String purpose, String phone, String code) {
        Object[] sent = codes.get(purpose + ":" + phone);
        if (sent == null || !sent[0].equals(code.trim()) || System.currentTimeMillis() > (long) sent[1]) {
            throw new Backend.Fail("验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }

    private JsonElement register(Backend.Call c) {
        String phone = phone(c);
        String name = c.s("projectname").trim();
        if (name.isEmpty()) throw new Backend.Fail("请输入项目名称");
        checkCode("reg", phone, c.s("code"));
        JsonObject user = person(phone, "");
        return login(user, newProject(name, user));
    }

    /** A new project with the groups every project starts with; its creator joins the owner's group. */
    private int newProject(String name, JsonObject user) {
        JsonObject project = b.insert("project", "projectid", J.obj("name", name, "userid", J.i(user, "userid"),
                "startdate", J.now(), "state", 0, "iscompanyproject", 0, "projectcompanyid", 0, "startweek", 1, "startmonthday", 1));
        int projectId = J.i(project, "projectid");
        JsonObject owner = null;
        for (JsonElement g : b.lookups.getAsJsonArray("groups")) {
            JsonObject group = b.insert("projectusergroup", "projectusergroupid", J.obj("projectid", projectId,
                    "name", J.s(g.getAsJsonObject(), "name"), "role", J.i(g.getAsJsonObject(), "role")));
            if (J.i(g.getAsJsonObject(), "owner") == 1) owner = group;
        }
        join(projectId, user, owner, new JsonObject());
        return projectId;
    }

    /** The demo project: its first member creates it, the others join the groups named beside them. */
    private int demoProject() {
        int projectId = 0;
        for (JsonElement e : demo.getAsJsonArray("members")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject user = person(J.s(d, "phonenum"), J.s(d, "nickname"));
            if (projectId == 0) {
                projectId = newProject(J.s(demo, "name"), user);
            } else {
                int p = projectId;
                join(p, user, b.first("projectusergroup", g -> J.i(g, "projectid") == p && J.s(g, "name").equals(J.s(d, "group"))),
                        new JsonObject());
            }
        }
        return projectId;
    }

    private JsonElement login(JsonObject user, int projectId) {
        if (user == null) throw new Backend.Fail("用户不存在，请先注册");
        int userId = J.i(user, "userid");
        JsonObject m = membership(userId, projectId, false);
        if (m == null) {
            m = b.first("projectuser", x -> J.i(x, "userid") == userId && J.i(x, "isdelete") == 0);
            if (m == null) throw new Backend.Fail("您已不在任何项目中");
        }
        return userView(user, J.i(m, "projectid"), token(userId, J.i(m, "projectid")));
    }

    private String token(int userId, int projectId) {
        String token = new java.math.BigInteger(128, b.random).toString(16);
        b.sessions.put(token, new int[]{userId, projectId});
        return token;
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return new java.math.BigInteger(1, d).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byPhone(String phone) {
        return b.first("user", u -> J.s(u, "phonenum").equals(phone));
    }

    /** The user with this phone, made when there is none yet. */
    private JsonObject person(String phone, String nickname) {
        JsonObject user = byPhone(phone);
        if (user == null) user = b.insert("user", "userid", J.obj("phonenum", phone, "nickname", nickname, "avatar", ""));
        if (J.s(user, "nickname").isEmpty() && !nickname.isEmpty()) user.addProperty("nickname", nickname);
        return user;
    }

    /** The user as login, register and user/info answer it: account, membership, project and trial state. */
    private JsonObject userView(JsonObject user, int projectId, String token) {
        JsonObject v = b.view("user", user, null);
        JsonObject m = membership(J.i(user, "userid"), projectId, true);
        J.merge(v, memberFields(m));
        JsonObject project = b.get("project", projectId);
        v.addProperty("projectid", projectId);
        v.addProperty("iscompanyproject", J.i(project, "iscompanyproject"));
        v.addProperty("companyname", J.s(project, "name"));
        v.addProperty("projectname", J.s(project, "name"));
        v.addProperty("istry", 1);
        v.addProperty("tryenddate", J.s(user, "createdate"));
        v.addProperty("buymembercount", 0);
        v.addProperty("token", token);
        return v;
    }

    private void projectTouches(JsonObject v, Backend.Call c) {
        int projectId = J.i(v, "projectid");
        v.addProperty("istry", 1);
        v.addProperty("tryenddate", J.s(v, "createdate"));
        v.addProperty("subscribeid", 0);
        v.addProperty("subscribemembercount", 0);
        v.addProperty("buymembercount", 0);
        v.addProperty("membercount", b.find("projectuser", m -> J.i(m, "projectid") == projectId && J.i(m, "isdelete") == 0).size());
        v.addProperty("respuserid", J.i(v, "userid"));
        if (c != null) {
            JsonObject m = membership(c.userid, projectId, true);
            v.addProperty("role", J.i(m, "role"));
            v.addProperty("isgroupheader", J.i(m, "isgroupheader"));
            v.addProperty("ismachineoperator", J.i(m, "ismachineoperator"));
        }
    }

    // ---- members ----

    JsonObject membership(int userId, int projectId, boolean withDeleted) {
        return b.first("projectuser", m -> J.i(m, "userid") == userId && J.i(m, "projectid") == projectId
                && (withDeleted || J.i(m, "isdelete") == 0));
    }

    private JsonObject memberFields(JsonObject m) {
        JsonObject v = m == null ? new JsonObject() : m.deepCopy();
        JsonObject g = b.get("projectusergroup", J.i(v, "projectusergroupid"));
        v.addProperty("role", J.i(g, "role"));
        v.addProperty("rolename", J.s(g, "name"));
        v.addProperty("projectusergroupname", J.s(g, "name"));
        return v;
    }

    /** A member as the app's Member and User classes read it: the person plus the membership. */
    private JsonObject memberView(JsonObject m) {
        JsonObject v = b.view("user", b.user(J.i(m, "userid")), null);
        J.merge(v, memberFields(m));
        if (J.s(m, "nickname").isEmpty()) v.addProperty("nickname", J.s(b.user(J.i(m, "userid")), "nickname"));
        return v;
    }

    private JsonObject join(int projectId, JsonObject user, JsonObject group, JsonObject extra) {
        int userId = J.i(user, "userid");
        JsonObject m = membership(userId, projectId, true);
        if (m != null && J.i(m, "isdelete") == 0) throw new Backend.Fail("该成员已在项目中");
        if (group == null) {
            group = b.find("projectusergroup", g -> J.i(g, "projectid") == projectId).stream()
                    .min((x, y) -> J.i(x, "role") - J.i(y, "role")).orElseThrow(() -> new Backend.Fail("项目没有分组"));
        }
        if (m == null) {
            m = b.insert("projectuser", "projectuserid", J.obj("projectid", projectId, "userid", userId,
                    "isgroupheader", 0, "ismachineoperator", 0, "parentuserid", 0, "startdate", J.now()));
        }
        J.merge(m, extra);
        m.addProperty("projectusergroupid", J.i(group, "projectusergroupid"));
        m.addProperty("role", J.i(group, "role"));
        m.addProperty("isdelete", 0);
        m.addProperty("startdate", J.now());
        m.addProperty("deletedate", "");
        m.addProperty("enddate", "");
        return m;
    }

    private void leave(JsonObject m, int isdelete) {
        m.addProperty("isdelete", isdelete);
        m.addProperty("deletedate", isdelete == 1 ? J.now() : "");
        m.addProperty("enddate", isdelete == 1 ? J.now() : "");
        if (isdelete == 0) m.addProperty("startdate", J.now());
    }

    private JsonElement groups(int projectId, Predicate<JsonObject> groupFilter, Predicate<JsonObject> memberFilter) {
        JsonArray out = new JsonArray();
        for (JsonObject g : b.find("projectusergroup", g -> J.i(g, "projectid") == projectId && groupFilter.test(g))) {
            JsonObject v = g.deepCopy();
            v.add("memberlist", J.arr(b.find("projectuser", m -> J.i(m, "projectusergroupid") == J.i(g, "projectusergroupid")
                    && memberFilter.test(m)).stream().map(this::memberView).collect(Collectors.toList())));
            out.add(v);
        }
        return out;
    }

    private JsonElement members(Backend.Call c, Predicate<JsonObject> filter) {
        return J.arr(b.find("projectuser", m -> J.i(m, "projectid") == c.project() && filter.test(m))
                .stream().map(this::memberView).collect(Collectors.toList()));
    }

    private static final String[] MEMBER_KEYS = {"jobtitle", "isgroupheader", "parentuserid", "unitcount", "unitprice", "paytype"};

    private JsonElement addMember(Backend.Call c) {
        JsonObject user = person(phone(c), c.s("nickname").trim());
        if (J.s(user, "identitycardnum").isEmpty()) user.addProperty("identitycardnum", c.s("identitycardnum"));
        JsonObject group = b.get("projectusergroup", c.i("projectusergroupid"));
        if (group != null && J.i(group, "projectid") != c.project()) group = null;
        JsonObject extra = new JsonObject();
        for (String k : MEMBER_KEYS) if (c.in.has(k)) extra.add(k, c.in.get(k));
        return memberView(join(c.project(), user, group, extra));
    }

    private JsonElement modifyMember(Backend.Call c) {
        JsonObject m = b.need("projectuser", c.i("projectuserid"));
        for (String k : MEMBER_KEYS) if (c.in.has(k)) m.add(k, c.in.get(k));
        JsonObject group = b.get("projectusergroup", c.i("projectusergroupid"));
        if (group != null && J.i(group, "projectid") == J.i(m, "projectid")) {
            m.addProperty("projectusergroupid", J.i(group, "projectusergroupid"));
            m.addProperty("role", J.i(group, "role"));
        }
        JsonObject user = b.user(J.i(m, "userid"));
        if (!c.s("nickname").trim().isEmpty()) user.addProperty("nickname", c.s("nickname").trim());
        if (c.in.has("identitycardnum")) user.addProperty("identitycardnum", c.s("identitycardnum"));
        String phone = c.s("phonenum").trim();
        if (!phone.isEmpty() && !phone.equals(J.s(user, "phonenum"))) {
            if (byPhone(phone) != null) throw new Backend.Fail("该手机号已被使用");
            user.addProperty("phonenum", phone(c));
        }
        return memberView(m);
    }

    private JsonElement removeMembers(Backend.Call c, int isdelete) {
        List<Integer> ids = J.ids(c.in.get("memberlist"), "projectuserid");
        for (int id : ids) leave(b.need("projectuser", id), isdelete);
        return new JsonPrimitive("");
    }
}
