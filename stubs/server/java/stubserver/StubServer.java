/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on the JDK's com.sun.net.httpserver that
 * answers the paths of api/IService from the JSON files in stubs/server/data and keeps what the app saves in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int DEFAULT_PORT = 8089;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its query and form fields, its multipart files and the user its token names. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;
        public final StubServer server;

        Request(StubServer server, String path, String token) {
            this.server = server;
            this.path = path;
            this.token = token;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The logged-in user whose token came with the request, or null. */
        public JsonObject user() {
            return token == null ? null : server.tokens.get(token);
        }
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    /** The data files, loaded once per server and changed in memory by the calls that save. */
    private final Map<String, JsonElement> data = new HashMap<>();
    public final Map<String, JsonObject> tokens = new HashMap<>();
    public final File dataDir;
    private HttpServer http;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
        AccountApi.register(this);
        DictApi.register(this);
        HomeApi.register(this);
        NewsApi.register(this);
        ProfileApi.register(this);
        NewHouseApi.register(this);
        HouseApi.register(this);
        RentApi.register(this);
        SearchApi.register(this);
        CertApi.register(this);
        AppointmentApi.register(this);
        ApplyApi.register(this);
        KoreApi.register(this);
        ReleaseApi.register(this);
        ToolsApi.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The named data file (data/NAME.json) as this server holds it now. */
    public synchronized JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            try {
                byte[] bytes = Files.readAllBytes(new File(dataDir, n + ".json").toPath());
                return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + n, e);
            }
        });
    }

    public static JsonObject ok(Object result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result_code", "200");
        answer.addProperty("result_msg", "成功");
        answer.add("result", GSON.toJsonTree(result));
        return answer;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result_code", code);
        answer.addProperty("result_msg", msg);
        return answer;
    }

    /** The answer to a call that needs a login and came without a valid token. */
    public static JsonObject notLoggedIn() {
        return fail("500", "请先登录");
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Request request = new Request(this, path, exchange.getRequestHeaders().getFirst("Authorization"));
        parseForm(request.params, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(body, type, request.params, request.files);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.params, new String(body, StandardCharsets.UTF_8));
        }
        Handler handler = handlers.get(path);
        int status = 200;
        byte[] answer;
        String answerType = "application/json; charset=utf-8";
        try {
            Object result = handler == null ? null : handler.handle(request);
            if (handler == null) {
                status = 404;
                answer = GSON.toJson(fail("404", "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                answer = (byte[]) result;
                answerType = "application/octet-stream";
            } else {
                answer = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("stub server: " + exchange.getRequestMethod() + " /" + path + " " + request.params.keySet()
                + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", answerType);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parseForm(Map<String, String> into, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer(new File("stubs/server/data")).start(port);
    }
}
