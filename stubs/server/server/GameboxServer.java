package server;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine.
 * Its state is read from stubs/server/data.json at start, and every answer is computed from that
 * state and the request. /api/ROUTE answers {"code":1,"msg":"ok","data":...} or an error code and
 * message; /page/NAME serves the app's web pages. start() takes a free port and points the app's
 * server setting (the system property gamebox.server) at it.
 */
public class GameboxServer {
    public static final int CODE_OK = 1;
    public static final int CODE_NOT_LOGGED_IN = 1001;
    public static final int CODE_BAD_REQUEST = 1002;
    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();

    public interface Route {
        JsonElement handle(Call call) throws ApiError;
    }

    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One request: its form fields and the user its token names.
     */
    public class Call {
        public final Map<String, String> params;

        Call(Map<String, String> params) {
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name) throws ApiError {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_BAD_REQUEST, "参数错误：" + name);
            }
        }

        /**
         * The signed-in user's record in the state; an error when the request has no valid token.
         */
        public JsonObject user() throws ApiError {
            JsonObject user = sessions.get(params.get("token"));
            if (user == null) {
                throw new ApiError(CODE_NOT_LOGGED_IN, "请先登录");
            }
            return user;
        }
    }

    public GameboxServer(int port) throws IOException {
        try (Reader reader = new FileReader(new File("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        route("user/login", this::login);
        route("user/logout", call -> {
            sessions.remove(call.param("token"));
            return null;
        });
        route("config", call -> data.get("config"));
        WelfareRoutes.register(this);
        SettingsRoutes.register(this);
        ZhuanyouRoutes.register(this);
        GoldRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts a server on a free port and points the app at it.
     */
    public static GameboxServer start() throws IOException {
        GameboxServer server = new GameboxServer(0);
        System.setProperty("gamebox.server", server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Runs the app's main looper, where the replies arrive, until done holds; fails after 20 s.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private JsonElement login(Call call) throws ApiError {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equals(call.param("account"))) {
                if (!user.get("password").getAsString().equals(call.param("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject reply = user.deepCopy();
                reply.remove("password");
                reply.addProperty("token", token);
                return reply;
            }
        }
        throw new ApiError(CODE_BAD_REQUEST, "账号或密码错误");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.startsWith("/page/")) {
            JsonElement page = data.getAsJsonObject("pages").get(path.substring("/page/".length()));
            String title = page == null ? "404" : page.getAsString();
            status = page == null ? 404 : 200;
            body = ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                    + "<script>function onResume(){document.title='" + title + "';}</script></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = answer(path.replaceFirst("^/api/", ""), parse(form)).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        JsonObject reply = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "没有这个接口：" + path);
            }
            JsonElement result = route.handle(new Call(params));
            reply.addProperty("code", CODE_OK);
            reply.addProperty("msg", "ok");
            reply.add("data", result);
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        }
        return reply;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
