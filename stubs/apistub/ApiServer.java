/*
 * Stand-in for the app's server (the backend behind K2Api), which cannot be had. This is not
 * rebuilt product code: it serves exactly K2Api's endpoints on the JDK's
 * HttpServer, bound to 127.0.0.1, with the state and rules in Store (seeded from
 * stubs/apistub/seed.json, read relative to the working directory, i.e. the repository root).
 * The SMS gateway is outside: each code sent is printed as "SMS <phone> <code>", and tests read it
 * with lastSmsCode. As a process: mvn -q compile exec:java -Dexec.args=PORT (see README).
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** The seed data file, relative to the working directory (the repository root). */
    public static final String SEED = "stubs/apistub/seed.json";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A file part of a multipart body. */
    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }

        String extension() { return filename != null && filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg"; }
    }

    /** One request: path groups, fields (form, JSON or multipart text parts), files, caller. */
    private static final class Call {
        String[] path;
        String token;
        Store.User user;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject json;
    }

    private interface Handler { JsonObject handle(Call c); }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port, JsonObject seed) throws IOException {
        store = new Store(seed);
        final Store s = store;
        route("GET", "/api/auth/profile", true, c -> s.profile(c.user));
        route("POST", "/api/auth/logout", true, c -> s.logout(c.user, c.token));
        route("PUT", "/api/auth/update_firebase_token", true, c -> s.pushToken(c.user, c.fields));
        route("PUT", "/api/auth/update", true, c -> s.updateProfile(c.user, c.fields, false));
        route("POST", "/api/v2/auth/register", false, c -> s.register(c.fields));
        route("POST", "/api/v2/auth/activate", false, c -> s.activate(c.fields));
        route("POST", "/api/v2/auth/login", false, c -> s.sendCode(c.fields.get("phone") == null ? "" : c.fields.get("phone")));
        route("GET", "/api/v2/user/new_code/([^/]+)", false, c -> s.sendCode(c.path[0]));
        route("PUT", "/api/v2/user/update", true, c -> s.updateProfile(c.user, c.fields, true));
        route("POST", "/api/v2/user/update_avatar", true, c -> s.avatar(c.user, c.files.get("avatar")));
        route("GET", "/api/v2/place", true, c -> s.place(c.user));
        route("GET", "/api/adv/all", true, c -> s.ads());
        route("GET", "/api/v2/user/history", true, c -> s.history(c.user));
        route("GET", "/api/v2/catalog/(\\d+)", true, c -> s.menu(Long.parseLong(c.path[0])));
        route("GET", "/api/v2/product/id/(\\d+)", true, c -> s.product(Long.parseLong(c.path[0])));
        route("GET", "/api/v2/basket/id/(\\d+)", true, c -> s.getCart(c.user, Long.parseLong(c.path[0])));
        route("POST", "/api/v2/basket/add", true, c -> s.addToCart(c.user, c.fields, c.json));
        route("DELETE", "/api/v2/basket/id/(\\d+)", true, c -> s.clearCart(c.user, Long.parseLong(c.path[0])));
        route("POST", "/api/v2/basket/delete", true, c -> s.removeFromCart(c.user, c.fields));
        route("GET", "/api/v2/order/get_data", true, c -> s.orderData(c.user));
        route("GET", "/api/article/all", true, c -> s.articles(c.user));
        route("GET", "/api/article/(\\d+)", true, c -> s.article(c.user, Long.parseLong(c.path[0])));
        route("POST", "/api/review/add", true, c -> s.addReview(c.user, c.fields, c.files.get("image")));
        route("POST", "/api/v2/order/basket", true, c -> s.makeOrder(c.user, c.fields));
        route("GET", "/api/discount", true, c -> s.discount(c.user));
        route("GET", "/api/coupon/all", true, c -> s.coupons(c.user));
        route("GET", "/api/invite/all", true, c -> s.myPlaces(c.user));
        route("POST", "/api/invite", true, c -> s.invite(c.user, c.fields));
        route("POST", "/api/invite/join", true, c -> s.join(c.user, c.fields));
        route("GET", "/api/v2/order/get_cities", true, c -> s.deliveryCities());
        route("GET", "/api/geo/search/([^/]+)", false, c -> s.findCity(c.path[0]));
        route("POST", "/api/like/add", true, c -> s.like(c.user, c.fields.get("type"), Store.num(c.fields, "item_id"), true));
        route("DELETE", "/api/like/(\\d+)/([^/]+)", true, c -> s.like(c.user, c.path[1], Long.parseLong(c.path[0]), false));
        // Needs no valid token: it identifies the caller by its own, possibly expired, token.
        route("GET", "/api/auth/refresh-token", false, c -> s.refresh(c.token));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    // ---- what tests and the README use ---------------------------------------------------------

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static ApiServer start(int port) throws IOException { return start(port, seed()); }

    /** Starts on the given seed state, e.g. an edited copy of seed() (a feed with no articles). */
    public static ApiServer start(int port, JsonObject seed) throws IOException { return new ApiServer(port, seed); }

    /** The seed state read from SEED. */
    public static JsonObject seed() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), UTF8)).getAsJsonObject();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL to put in the app's main_url preference, with the trailing slash Retrofit needs. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS gateway's side: the last code sent to this phone (e.g. "+375291112233"), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms(phone);
        }
    }

    /** The push token the app last sent for this user, or null (none sent, or logged out). */
    public String pushToken(String phone) {
        synchronized (store) {
            return store.pushToken(phone);
        }
    }

    /** Makes every token of this user expired, so its next request gets 401 and must refresh. */
    public void expireTokens(String phone) {
        synchronized (store) {
            store.expireTokens(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on port " + server.port() + " (" + server.baseUrl() + ")");
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (r.method.equals(method) && m.matches()) {
                    Call c = new Call();
                    c.path = new String[m.groupCount()];
                    for (int i = 0; i < c.path.length; i++) c.path[i] = decode(m.group(i + 1), false);
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    c.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                    readBody(ex, c);
                    send(ex, 200, answer(r, c));
                    return;
                }
            }
            byte[] file;
            synchronized (store) {
                file = "GET".equals(method) ? store.files.get(decode(path.substring(1), false)) : null;
            }
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, file.length);
                ex.getResponseBody().write(file);
                ex.close();
            } else {
                send(ex, 404, error("not found: " + method + " " + path));
            }
        } catch (Store.Expired e) {
            send(ex, 401, error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(String.valueOf(e)));
        }
    }

    private JsonObject answer(Route r, Call c) {
        JsonObject payload;
        try {
            synchronized (store) {
                if (r.auth) c.user = store.user(c.token);
                payload = r.handler.handle(c);
            }
        } catch (Store.Fail e) {
            return error(e.getMessage());
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("errors", new JsonArray());
        o.add("error", null);
        for (Map.Entry<String, JsonElement> e : payload.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        o.addProperty("error", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Percent-decodes; a "+" stays a "+" in paths (phones), and is a space only in form bodies. */
    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Form, JSON or multipart, whatever the method: the app sends all three. */
    private static void readBody(HttpExchange ex, Call c) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
        } else if (type.contains("json") || body[0] == '{') {
            JsonElement json = JsonParser.parseString(new String(body, UTF8));
            if (!json.isJsonObject()) return;
            c.json = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : c.json.entrySet())
                if (e.getValue().isJsonPrimitive()) c.fields.put(e.getKey(), e.getValue().getAsString());
        } else {
            for (String pair : new String(body, UTF8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) c.fields.put(decode(pair.substring(0, eq), true), decode(pair.substring(eq + 1), true));
            }
        }
    }

    /** A part with a filename is a file; any other part is a text field, whatever its Content-Type. */
    private static void readMultipart(byte[] body, String boundary, Call c) {
        byte[] delimiter = ("--" + boundary).getBytes(UTF8);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, UTF8);
                byte[] content = new byte[Math.max(0, next - 2 - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (name != null && filename != null) c.files.put(name, new Upload(filename, content));
                else if (name != null) c.fields.put(name, new String(content, UTF8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
