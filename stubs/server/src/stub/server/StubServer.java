/*
 * Stand-in for the app's backend, which can't be had here: a small working HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that serves RetrofitService's paths under /api/. Its state lives in memory and
 * starts from the seed files in stubs/server/seed/; every answer is worked out from that data and the earlier requests.
 * Replies use the app's envelope {"code", "message", "data"}: 1000 = success; an error has a message and data null;
 * 8007 = the "token" header is missing or unknown on a call that needs a user.
 * Run alone: java -cp <classes>:<gson.jar> stub.server.StubServer [port] [seed folder]
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int OK = 1000;
    public static final int FAILED = 9999;
    public static final int LOGIN_EXPIRED = 8007;

    /** One endpoint: works out the reply's data from the request and the store. */
    public interface Route {
        Object handle(Request request) throws ApiException;
    }

    /** An answer with a code other than 1000 (data null). */
    public static class ApiException extends Exception {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiException(String message) {
            this(FAILED, message);
        }
    }

    /** A reply whose data and message are both set (e.g. question/getExamUrl puts the URL in the message). */
    public static class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, java.util.List<byte[]>> fileLists = new LinkedHashMap<>();
        public String body = "";
        final String token;
        final Store store;
        public String pathParam;

        Request(String path, Map<String, String> query, String token, Store store) {
            this.path = path;
            this.query = query;
            this.token = token;
            this.store = store;
        }

        public String str(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        public int integer(String name, int def) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        public boolean bool(String name) {
            return "true".equals(query.get(name));
        }

        /** The user of the "token" header; 8007 when there is none. */
        public JsonObject user() throws ApiException {
            JsonObject user = store.userByToken(token);
            if (user == null) {
                throw new ApiException(LOGIN_EXPIRED, "登录已过期，请重新登录");
            }
            return user;
        }

        public JsonObject userOrNull() {
            return store.userByToken(token);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final Store store;
    private HttpServer server;

    public StubServer(Store store) {
        this.store = store;
        StartRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PracticeRoutes.register(this);
        ExamRoutes.register(this);
        SpecialRoutes.register(this);
        MineRoutes.register(this);
        WalletRoutes.register(this);
        MallRoutes.register(this);
        RecordRoutes.register(this);
    }

    /** path is relative to /api/; a trailing "{}" takes the last segment as the path parameter. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered so far for a path, or null (an area may extend another's endpoint). */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::serve);
        server.createContext("/files/", this::serveFile);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Request request = new Request(path, parseQuery(exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders().getFirst("token"), store);
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            readBody(exchange, request);
            Route route = routes.get(path);
            if (route == null && path.lastIndexOf('/') > 0) {
                route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "{}");
                request.pathParam = path.substring(path.lastIndexOf('/') + 1);
            }
            if (route == null) {
                throw new ApiException(404, "接口不存在: " + path);
            }
            Object data;
            synchronized (store) {
                data = route.handle(request);
            }
            reply.put("code", OK);
            if (data instanceof Reply) {
                reply.put("message", ((Reply) data).message);
                reply.put("data", ((Reply) data).data);
            } else {
                reply.put("message", "成功");
                reply.put("data", data);
            }
        } catch (ApiException e) {
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            reply.put("code", 500);
            reply.put("message", "服务器错误: " + e);
            reply.put("data", null);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] file = store.uploads.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", file);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(key, value);
        }
        return query;
    }

    /** A JSON body (question/commitExamPaper), form fields (passwords) or multipart parts (oss uploads: part "file"). */
    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                int nameAt = head.indexOf("name=\"");
                if (nameAt < 0) {
                    continue;
                }
                String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                String content = part.substring(headEnd + 4, part.length() - 2);
                byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
                request.files.put(name, data);
                request.fileLists.computeIfAbsent(name, k -> new java.util.ArrayList<>()).add(data);
            }
        } else {
            request.body = new String(bytes, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                request.query.putAll(parseQuery(request.body));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static JsonObject parseObject(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : Store.DEFAULT_SEED);
        StubServer server = new StubServer(Store.load(seed)).start(port);
        System.out.println("stub server: " + server.baseUrl());
    }
}
