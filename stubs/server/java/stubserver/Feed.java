// Stand-in for the app's back-end server (the real one can't be had): the project feed's own rules.
// A post carries its comments and the people it reminds / lets see; the feed pages ask for a kind of
// post (all, plain, with a task, by publisher, with images, with files); the ledger types are listed
// before anyone has set their managers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Feed {
    private final Backend b;

    Feed(Backend b) {
        this.b = b;
        b.views.put("clouddisk", (v, c) -> {
            int id = J.i(v, "clouddiskid");
            List<JsonObject> comments = b.find("clouddiskcomment", x -> J.i(x, "clouddiskid") == id);
            comments.sort(Comparator.comparingInt(x -> J.i(x, "clouddiskcommentid")));
            JsonArray out = new JsonArray();
            for (JsonObject comment : comments) {
                JsonObject cv = b.view("clouddiskcomment", comment, c);
                cv.add("clouddiskcommentfiles", cv.get("clouddiskfiles"));
                out.add(cv);
            }
            v.add("clouddiskcomments", out);
            v.addProperty("clouddiskcommentcount", comments.size());
            v.addProperty("isrelatetask", hasTask(id) ? 1 : 0);
            users(v, "reminduserids", "reminduser");
            users(v, "canviewuserids", "canviewuser");
        });
        b.views.put("clouddiskcomment", (v, c) -> users(v, "reminduserids", "reminduser"));

        // reftype -1: every post; 2 with refid "0": plain posts, "2": posts a task was made from;
        // 3: refid lists the publishers ("" or "-1" = everyone)
        b.on("clouddisk/list", c -> {
            int type = c.i("reftype");
            String refid = c.s("refid");
            Predicate<JsonObject> kind = row -> true;
            if (type == 2) kind = row -> hasTask(J.i(row, "clouddiskid")) == refid.equals("2");
            if (type == 3 && !refid.isEmpty() && !refid.equals("-1")) {
                List<Integer> who = J.ids(c.in.get("refid"), "userid");
                kind = row -> who.contains(J.i(row, "userid"));
            }
            return b.answer('P', "clouddisk", posts(c, kind), c);
        });

        // tag "-1": posts with images, "-2": posts with files; any other tag is a word to look for
        Backend.Route search = Backend.route("P clouddisk/search list clouddiskid");
        b.on("clouddisk/search", c -> {
            String tag = c.s("tag");
            if (!tag.equals("-1") && !tag.equals("-2")) return b.answer('P', "clouddisk", b.select(search, c), c);
            Predicate<JsonObject> kind = tag.equals("-1") ? row -> !J.s(row, "previewimages").isEmpty()
                    : row -> !b.find("clouddiskfile", f -> J.i(f, "clouddiskid") == J.i(row, "clouddiskid")).isEmpty();
            return b.answer('P', "clouddisk", posts(c, kind), c);
        });

        b.on("clouddisk/manager/list", c -> {
            JsonObject saved = b.first("ledgermanager", r -> J.i(r, "projectid") == c.project());
            JsonElement list = saved == null ? null : saved.get("typelist");
            if (list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0) return list.deepCopy();
            JsonArray types = new JsonArray();
            for (JsonElement tag : b.lookups.getAsJsonArray("tags")) {
                JsonObject t = tag.getAsJsonObject();
                types.add(J.obj("taizhangtype", J.i(t, "tagid"), "taizhangtypename", J.s(t, "tagname"), "managerlist", new JsonArray()));
            }
            return types;
        });
    }

    /** The project's posts of one kind, newest first. */
    private List<JsonObject> posts(Backend.Call c, Predicate<JsonObject> kind) {
        return b.find("clouddisk", row -> J.i(row, "projectid") == c.project() && kind.test(row)).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> J.i(x, "clouddiskid")).reversed())
                .collect(Collectors.toList());
    }

    private boolean hasTask(int clouddiskid) {
        return !b.find("task", t -> J.i(t, "clouddiskid") == clouddiskid).isEmpty();
    }

    /** The users named by a comma list of ids, as the app's AtUser entries. */
    private void users(JsonObject v, String idsKey, String out) {
        JsonArray users = new JsonArray();
        for (int id : J.ids(v.get(idsKey), "userid")) {
            if (id > 0) users.add(b.userBrief(id));
        }
        v.add(out, users);
    }
}
