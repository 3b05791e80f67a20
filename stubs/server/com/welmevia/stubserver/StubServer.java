/*
 * Stand-in for the app's own server: the host in Configuration and the /api/v1 paths that
 * Contract2 declares. The real server can't be had, so this small one answers the app's calls
 * from its request bodies, in the JSON shapes its response classes read, and keeps real state
 * (Backend) while it runs. Seed data comes from seed.json beside this file.
 * It listens on 127.0.0.1 only: new StubServer(0).start() binds a free port, url() gives
 * "http://127.0.0.1:PORT/" for Configuration.getInstance().setHost(...), stop() ends it.
 */
package com.welmevia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /**
     * Headers the app's api interceptor (NetworkModule) sets on every call: all four app headers
     * must be there on /api/ paths, and the token must be a live one on a signed-in user's paths.
     */
    static final String HEADER_TOKEN = "X-Token";
    static final String HEADER_DEVICE_ID = "X-Device-Id";
    static final String HEADER_APPLICATION_ID = "X-Application-Id";
    static final String HEADER_SECRET = "X-Secret";
    static final String HEADER_DEVICE_TYPE = "X-Device-Type";

    private final int port;
    private final Backend backend = new Backend(Seed.load());
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubServer(int port) {
        this.port = port;

        // Public calls
        route("POST", "/api/v1/signup", false, c -> backend.signUp(c.user("install_source")));
        route("POST", "/api/v1/signin", false, c -> backend.signIn(c.user("email"), c.user("password")));
        route("POST", "/api/v1/reset_password", false, c -> backend.resetPassword(c.user("email")));
        route("PATCH", "/api/v1/auth_services/([^/]+)", false, c -> backend.quickAuth(c.session, c.group(1), c.user("token")));
        route("GET", "/api/v1/faq", false, c -> backend.faq());
        route("GET", "/api/v1/settings", false, c -> backend.settings());
        route("GET", "/api/v1/levels", false, c -> backend.levels());
        route("GET", "/api/v1/sdk", false, c -> backend.partners());
        route("GET", "/api/v1/mobile_apps/android/last", false, c -> backend.lastVersion());
        route("GET", "/api/v1/competitors", false, c -> backend.competitors());
        // The offer's download link leads here: the click is recorded, then the store opens
        route("GET", "/go/(\\d+)/(\\d+)", false, c -> backend.click(c.number(1), c.number(2), c.exchange));

        // Calls of a signed-in user
        route("GET", "/api/v1/my", true, c -> backend.profile(c.user));
        route("PATCH", "/api/v1/my", true, c -> backend.writeProfile(c.user, c.object("user")));
        route("GET", "/api/v1/my/balance", true, c -> backend.balance(c.user));
        route("GET", "/api/v1/my/history", true, c -> backend.history(c.user, c.page()));
        route("GET", "/api/v1/my/referrals_history", true, c -> backend.referralsHistory(c.user, c.page()));
        route("GET", "/api/v1/my/referrals_details", true, c -> backend.referralsDetails(c.user));
        route("POST", "/api/v1/my/withdrawal", true, c -> backend.withdrawal(c.user, c.object("withdrawal_request")));
        route("PATCH", "/api/v1/my/update_promo", true, c -> backend.updatePromo(c.user, c.user("promo_code")));
        route("POST", "/api/v1/my/request_confirmation", true, c -> backend.requestConfirmation(c.user));
        route("POST", "/api/v1/my/confirm_phone", true, c -> backend.confirmPhone(c.user, c.user("phone_code")));
        route("POST", "/api/v1/my/register_device", true, c -> backend.registerDevice(c.user, c.string("device_token")));
        route("POST", "/api/v1/my/unregister_device", true, c -> backend.unregisterDevice(c.user, c.string("device_token")));
        route("POST", "/api/v1/my/push_test", true, c -> backend.pushTest(c.user, c.body));
        route("POST", "/api/v1/my/competitors", true, c -> backend.reportCompetitors(c.user, c.body));
        route("GET", "/api/v1/offers", true, c -> backend.offers(c.user, c.page(), url()));
        route("GET", "/api/v1/offers/bundles", true, c -> backend.bundles(c.user));
        route("GET", "/api/v1/offer_executions", true, c -> backend.executions(c.user, url()));
        route("POST", "/api/v1/offers/(\\d+)/check_result", true, c -> backend.checkResult(c.user, c.number(1), c.postbackDeviceId()));
        route("POST", "/api/v1/offers/(\\d+)/prepared_reviews/take", true, c -> backend.takePreparedReview(c.user, c.number(1)));
        route("POST", "/api/v1/events", true, c -> backend.event(c.user, c.object("event")));
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The bound port (the free one picked when 0 was given). */
    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last confirmation code sent by SMS to this phone (digits only), or null. */
    public String smsCode(String phone) {
        synchronized (backend) {
            return backend.smsCode(phone);
        }
    }

    /**
     * For tests, read only: what the server recorded for the user signed in with this token, as
     * {"devices":[token…],"competitors":[bundle…],"executions":[offer id…],"install_source":…}, or null.
     */
    public JsonObject recorded(String token) {
        synchronized (backend) {
            Backend.Session session = backend.session(token);
            if (session == null) return null;
            JsonObject recorded = new JsonObject();
            recorded.add("devices", new Gson().toJsonTree(session.user.devices));
            recorded.add("competitors", new Gson().toJsonTree(session.user.competitors));
            recorded.add("executions", new Gson().toJsonTree(session.user.executions.keySet()));
            recorded.addProperty("install_source", session.user.installSource);
            return recorded;
        }
    }

    private void route(String method, String path, boolean signedIn, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), signedIn, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            answer = dispatch(exchange);
            if (answer == null) {
                status = 204;
            }
        } catch (Backend.ApiError error) {
            status = error.status;
            answer = error.body;
        } catch (RuntimeException e) {
            status = 500;
            answer = Backend.errorBody("Внутренняя ошибка сервера");
        }
        if (exchange.getResponseHeaders().containsKey("Location")) {
            exchange.sendResponseHeaders(302, -1);
        } else if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private JsonElement dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;

            if (path.startsWith("/api/")) {
                for (String header : new String[]{HEADER_APPLICATION_ID, HEADER_SECRET, HEADER_DEVICE_TYPE, HEADER_DEVICE_ID}) {
                    String value = exchange.getRequestHeaders().getFirst(header);
                    if (value == null || value.trim().isEmpty()) {
                        throw new Backend.ApiError(403, Backend.errorBody("Запрос не от приложения: нет заголовка " + header));
                    }
                }
            }
            Call call = new Call(exchange, matcher, readBody(exchange));
            synchronized (backend) {
                call.session = backend.session(exchange.getRequestHeaders().getFirst(HEADER_TOKEN));
                if (route.signedIn) {
                    if (call.session == null) {
                        throw new Backend.ApiError(401, Backend.errorBody("Требуется авторизация"));
                    }
                    call.user = call.session.user;
                }
                return route.handler.handle(call);
            }
        }
        throw new Backend.ApiError(pathKnown ? 405 : 404, Backend.errorBody(pathKnown ? "Метод не поддерживается" : "Не найдено"));
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonSyntaxException ignored) {
            // answered below
        }
        throw new Backend.ApiError(400, Backend.errorBody("Неверный формат запроса"));
    }

    interface Handler {
        JsonElement handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean signedIn;
        final Handler handler;

        Route(String method, Pattern path, boolean signedIn, Handler handler) {
            this.method = method;
            this.path = path;
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    /** One request: its path groups, query, JSON body and, when signed in, its user. */
    static class Call {
        final HttpExchange exchange;
        final Matcher matcher;
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();
        Backend.Session session;
        Backend.User user;

        Call(HttpExchange exchange, Matcher matcher, JsonObject body) {
            this.exchange = exchange;
            this.matcher = matcher;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        String group(int i) {
            return matcher.group(i);
        }

        long number(int i) {
            return Long.parseLong(matcher.group(i));
        }

        /** page query parameter, 1 when absent or not a positive number. */
        int page() {
            try {
                return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        JsonObject object(String key) {
            JsonElement element = body.get(key);
            if (element == null || !element.isJsonObject()) {
                throw new Backend.ApiError(400, Backend.errorBody("В запросе нет объекта «" + key + "»"));
            }
            return element.getAsJsonObject();
        }

        String string(String key) {
            return Backend.text(body, key);
        }

        /** A field of the {"user":{...}} object most bodies send. */
        String user(String key) {
            return Backend.text(object("user"), key);
        }

        /** {"postback":{"device_id":{"device_id":...,"ad_id":...}}} → the device id. */
        String postbackDeviceId() {
            JsonElement inner = object("postback").get("device_id");
            return inner != null && inner.isJsonObject() ? Backend.text(inner.getAsJsonObject(), "device_id") : null;
        }
    }

    /** Seed data: seed.json beside this file (project root relative), else on the class path. */
    static class Seed {
        static JsonObject load() {
            try {
                java.nio.file.Path file = java.nio.file.Paths.get("stubs", "server", "seed.json");
                String text;
                if (java.nio.file.Files.exists(file)) {
                    text = new String(java.nio.file.Files.readAllBytes(file), StandardCharsets.UTF_8);
                } else {
                    try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
                        if (in == null) throw new IllegalStateException("seed.json not found (stubs/server/seed.json)");
                        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                return new Gson().fromJson(text, JsonObject.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
