// Stand-in for the app's back-end server (the real one can't be had): plain stand-ins for what the
// real server gets from outside services (speech recognition, AI, payment, app store) plus the clock.
// They answer from the request's own content (the app store from the versions published in the data
// folder) and never call out; payments are always refused.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class Outside {
    Outside(Backend b) {
        b.on("basic/servertime", c -> new JsonPrimitive(J.now()));
        b.on("appversion/new", c -> newestVersion(b, c));
        b.on("appversion/check", c -> J.obj("version", "", "type", c.i("type")));
        // Trial accounts stay unpaid: nothing can be bought here.
        b.on("pay/subscribelist", c -> {
            throw new Backend.Fail("测试服务器不支持续费");
        });
        b.on("pay/create_payment", c -> {
            throw new Backend.Fail("测试服务器不支持支付");
        });
        // The token is a random hex string made here, with an expiry an hour ahead; Alibaba
        // Cloud's token service issues its own tokens, and its speech services accept only tokens
        // it has issued.
        b.on("basic/aliyuntoken", c -> J.obj("token", UUID.randomUUID().toString().replace("-", ""),
                "expireTime", (int) (System.currentTimeMillis() / 1000) + 3600));
        // Speech analysis: the recognised text becomes a task for the speaker, starting today.
        b.on("task/aitask_audiotext", c -> {
            JsonObject me = b.user(c.userid);
            return J.obj("name", c.s("content"), "istask", !c.s("content").trim().isEmpty(), "days", 1,
                    "startdate", J.today(), "enddate", J.today(), "respuserid", c.userid,
                    "respusername", J.s(me, "nickname"), "respavatar", J.s(me, "avatar"), "plan_workers", 0);
        });
        // Task split: one sub-task per line of the task's own description, dated by day (SplitTaskActivity dots the dashes).
        b.on("task/aisplit", c -> {
            JsonObject task = b.need("task", c.i("taskid"));
            JsonArray out = new JsonArray();
            for (String line : J.s(task, "desc").split("[\\r\\n；;]+")) {
                if (line.trim().isEmpty()) continue;
                out.add(J.obj("title", line.trim(), "name", line.trim(), "respuserid", J.i(task, "respuserid"),
                        "startdate", J.day(J.s(task, "startdate")), "enddate", J.day(J.s(task, "enddate")), "workercount", 0));
            }
            return out;
        });
        b.on("aliagent/ai_file_getfilenamebyai", c -> J.obj("name", baseName(fileUrls(c).isEmpty() ? "" : fileUrls(c).get(0))));
        b.on("aliagent/ai_search_file", c -> {
            StringBuilder sb = new StringBuilder(c.s("prompt"));
            for (String url : fileUrls(c)) sb.append(sb.length() == 0 ? "" : "\n").append(baseName(url));
            return new JsonPrimitive(sb.toString());
        });
    }

    /**
     * The newest version published in DATADIR/files (appversion-<code>.json, holding its message and force
     * flag, beside appversion-<code>.apk), with its APK's address; the running version when none is.
     */
    private static JsonElement newestVersion(Backend b, Backend.Call c) {
        File files = new File(b.dataDir, "files");
        String[] entries = files.list((dir, name) -> name.matches("appversion-\\d+\\.json")
                && new File(dir, name.replace(".json", ".apk")).isFile());
        String code = entries == null ? null : Arrays.stream(entries).map(name -> name.replaceAll("\\D", ""))
                .max(Comparator.comparingLong(Long::parseLong)).orElse(null);
        if (code == null) return J.obj("version", c.s("appversion"), "type", c.i("type"), "url", "", "force", 0);
        File entry = new File(files, "appversion-" + code + ".json");
        JsonObject published;
        try {
            published = JsonParser.parseString(new String(Files.readAllBytes(entry.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new Backend.Fail("版本信息读取失败");
        }
        return J.obj("version", code, "type", c.i("type"), "url", b.baseUrl + "files/appversion-" + code + ".apk",
                "message", J.s(published, "message"), "force", J.i(published, "force"),
                "createdate", J.format(new Date(entry.lastModified()), J.DATE_TIME));
    }

    private static List<String> fileUrls(Backend.Call c) {
        List<String> urls = new ArrayList<>();
        if (!c.s("fileurl").isEmpty()) urls.add(c.s("fileurl"));
        JsonElement files = c.in.get("files");
        if (files != null && files.isJsonArray()) {
            for (JsonElement f : files.getAsJsonArray()) {
                if (f.isJsonObject()) urls.add(J.s(f.getAsJsonObject(), "fileurl"));
                else if (f.isJsonPrimitive()) urls.add(f.getAsString());
            }
        }
        return urls;
    }

    private static String baseName(String url) {
        String name = url.replaceAll("\\?.*", "").replaceAll(".*/", "").replaceFirst("^[0-9a-f]{8}-", "");
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The speech-recognition stand-in (VoiceApi's stream/v1/asr): a text body is its own transcript;
     * a WAV whose samples are UTF-8 text (what a test's microphone stand-in records) reads as that
     * text; other audio answers success with nothing recognised.
     */
    static JsonObject recognize(byte[] body) {
        // Alibaba Cloud's speech recognition transcribes the speech it hears in the audio; here a
        // body without a RIFF header is taken as its own transcript, and a WAV's samples after the
        // 44-byte header are read as UTF-8 text rather than heard.
        boolean audio = body.length >= 4 && new String(body, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF");
        String text = audio ? spokenText(body) : new String(body, StandardCharsets.UTF_8).trim();
        return J.obj("status", 20000000, "result", text, "message", "SUCCESS",
                "task_id", UUID.randomUUID().toString().replace("-", ""));
    }

    private static String spokenText(byte[] wav) {
        if (wav.length <= 44) return "";
        try {
            String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(wav, 44, wav.length - 44)).toString().trim();
            return text.chars().allMatch(ch -> ch >= 0x20) ? text : "";
        } catch (CharacterCodingException e) {
            return "";
        }
    }
}
