// Stand-in for the app's back-end server (the real one can't be had): a small loopback HTTP server
// that speaks the protocol the app's network code implies. JSON calls go to Backend; this class
// serves uploads, stored files and the speech-recognition stand-in.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend;

    private StubServer(HttpServer http, File dataDir) throws IOException {
        this.http = http;
        JsonObject lookups = J.resource("lookups.json");
        Files.createDirectories(new File(dataDir, "files").toPath());
        backend = new Backend(dataDir, "http://127.0.0.1:" + http.getAddress().getPort() + "/", lookups);
        http.createContext("/", this::handle);
    }

    /** Starts a server bound to 127.0.0.1 (port 0 = any free port) keeping its files in dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, dataDir);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return backend.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: port [dataDir]. Prints the base URL and runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("stubserver").toFile();
        StubServer server = start(port, dataDir);
        System.err.println("Stand-in for the app's back-end server; files and sms-code.txt in " + dataDir);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if ((ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) && path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
            } else if (path.startsWith("stream/v1/asr")) {
                send(ex, 200, Outside.recognize(body));
            } else if (path.startsWith("upload/")) {
                send(ex, 200, upload(ex, body));
            } else {
                send(ex, 200, call(ex, path, body));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, J.obj("isSuc", false, "code", 500, "message", String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private JsonObject call(HttpExchange ex, String path, byte[] body) {
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonObject json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            Backend.Call c = new Backend.Call(path, json);
            if (!Backend.PUBLIC.contains(path)) session(ex, c);
            JsonElement result = backend.dispatch(c);
            return envelope(true, 0, "", result);
        } catch (Backend.Fail f) {
            return envelope(false, f.code, f.getMessage(), JsonNull.INSTANCE);
        }
    }

    /** Fills the caller from the AUTHORIZATION header ("jwt <token>"); an unknown token answers code 110. */
    private void session(HttpExchange ex, Backend.Call c) {
        String auth = ex.getRequestHeaders().getFirst("AUTHORIZATION");
        int[] s = backend.sessions.get(auth == null ? "" : auth.replaceFirst("^(?i)jwt\\s+", "").trim());
        if (s == null) throw new Backend.Fail("登录过期,请重新登录", 110);
        c.userid = s[0];
        c.projectid = s[1];
    }

    private static JsonObject envelope(boolean ok, int code, String message, JsonElement result) {
        return J.obj("code", code, "message", message, "isSuc", ok, "servertime", J.now(), "result", result);
    }

    /** Multipart upload (imgfile / videofile / file part): stores the bytes and answers the file's URL. */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        try {
            session(ex, new Backend.Call("upload", new JsonObject()));
        } catch (Backend.Fail f) {
            return J.obj("isSuc", false, "message", f.getMessage());
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return J.obj("isSuc", false, "message", "不是文件上传");
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, Math.max(start, headerEnd));
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (m.find()) {
                String name = m.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^\\p{L}\\p{N}._\\-]", "_");
                String stored = UUID.randomUUID().toString().substring(0, 8) + "-" + (name.isEmpty() ? "file" : name);
                try {
                    Files.write(new File(backend.dataDir, "files/" + stored).toPath(), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                } catch (IOException e) {
                    return J.obj("isSuc", false, "message", "保存文件失败");
                }
                String url = backend.baseUrl + "files/" + stored;
                return J.obj("isSuc", true, "result", url, "url", url, "oriurl", url, "message", "");
            }
            pos = next;
        }
        return J.obj("isSuc", false, "message", "没有收到文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** GET files/<name>: a stored upload or export; a query string (Glide's resize hint) is ignored. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(backend.dataDir, "files/" + name);
        if (name.contains("..") || name.contains("/") || !f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        if (ex.getRequestMethod().equals("HEAD")) {
            // HttpServer sends no length for HEAD itself; a downloader asks HEAD for the file's length
            ex.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
