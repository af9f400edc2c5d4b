// Stand-in for the app's own back end, which can't be had here: a small local HTTP server with
// in-memory state that serves only the endpoints the app calls, in the shapes of the app's own models.
// It does the real work: a code it sends is the code it checks, what is saved is what is read back.
// The app reaches it through one setting (the system property "app.api.baseUrl", read where the app
// builds its Retrofit clients), which the start command and the tests set to this server's address.
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final String SETTING = "app.api.baseUrl";

    /** One request: method, path (without the base URL's prefix), query, JSON body and the session's user. */
    public static final class Call {
        public final String method, path;
        public final Map<String, String> query;
        public final Map<String, Object> body;
        public final Map<String, String> pathParams = new HashMap<>();
        public final User user;

        Call(String method, String path, Map<String, String> query, Map<String, Object> body, User user) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.user = user;
        }

        public String str(String key) {
            Object v = body.get(key);
            return v == null ? null : v.toString();
        }
    }

    /** A reply: status, JSON body (or null for none) and headers. */
    public static final class Reply {
        final int status; final Object body; final Map<String, String> headers = new LinkedHashMap<>();
        Reply(int status, Object body) { this.status = status; this.body = body; }
        public Reply header(String k, String v) { headers.put(k, v); return this; }
    }

    public static Reply ok(Object body) { return new Reply(200, body); }
    public static Reply empty() { return new Reply(200, null); }

    /** An error in the body shape the app reads (SpringErrorResponse: status, message, reason_code). */
    public static Reply error(int status, String code, String message) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("status", status);
        b.put("message", message);
        b.put("reason_code", code);
        return new Reply(status, b);
    }

    public interface Handler { Reply handle(Call call); }

    private static final class Route {
        final String method; final Pattern path; final List<String> names; final boolean auth; final Handler handler;
        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method; this.auth = auth; this.handler = handler;
            names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder("(?:.*/)?");
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append("/?");
            path = Pattern.compile(re.toString());
        }
    }

    /** A user of the stand-in: what sign-up and the account screens save and read back. */
    public static final class User {
        public final String id = UUID.randomUUID().toString();
        public final Map<String, Object> fields = new ConcurrentHashMap<>();
        public String phone, token, passcode;
    }

    final Moshi moshi = new Moshi.Builder().build();
    final JsonAdapter<Map<String, Object>> mapAdapter =
            moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    final JsonAdapter<Object> anyAdapter = moshi.adapter(Object.class);
    final SecureRandom random = new SecureRandom();
    final List<Route> routes = new ArrayList<>();
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    /** The last code sent to each phone number (the stand-in's SMS). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer() {
        Endpoints.register(this);
    }

    public void route(String method, String template, boolean auth, Handler handler) {
        routes.add(new Route(method, template, auth, handler));
    }

    /** Sends a new 6-digit code to [phone]; the stand-in prints it where an SMS would arrive. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": your code is " + code);
        return code;
    }

    /** True when [code] is the last code sent to [phone]; a code is good once. */
    public boolean checkCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    /** Signs [user] in: a fresh session token that later calls carry. */
    public String newSession(User user) {
        if (user.token != null) usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return user.token;
    }

    public User userFor(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> {
            User u = new User();
            u.phone = p;
            return u;
        });
    }

    public synchronized StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(SETTING, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty(SETTING);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = new LinkedHashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(java.net.URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> body = raw.isBlank() ? new LinkedHashMap<>() : mapAdapter.fromJson(raw);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            User user = null;
            if (auth != null) user = usersByToken.get(auth.replaceFirst("(?i)^(Bearer|JWT|Token)\\s+", "").trim());
            Reply reply = null;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (!r.method.equals(method) || !m.matches()) continue;
                if (r.auth && user == null) { reply = error(401, "unauthorized", "Sign in again."); break; }
                Call call = new Call(method, path, query, body, user);
                for (int i = 0; i < r.names.size(); i++) call.pathParams.put(r.names.get(i), m.group(i + 1));
                reply = r.handler.handle(call);
                break;
            }
            if (reply == null) reply = error(404, "not_found", "No such endpoint: " + method + " " + path);
            System.out.println("[stub-server] " + method + " " + path + " -> " + reply.status);
            byte[] out = reply.body == null ? new byte[0] : anyAdapter.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }
}
