// Backend replacement (the real HypnoWorld backend can't be had): HTTP server on 127.0.0.1, router and request parsing.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    interface Route {
        Object handle(Req r) throws Exception;
    }

    record Upload(String filename, String type, byte[] bytes) {
    }

    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        String token = "";
        Accounts.User user;

        String get(String key) {
            String v = f.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** Calls that go without a token (the link pages are opened in a browser). */
    private static final Set<String> OPEN = Set.of("get_pages", "login", "social_login", "registration",
            "forget_password", "verify_otp", "login_with_phone", "resend_otp", "verify_email", "reset_password");
    static final SecureRandom RANDOM = new SecureRandom();

    private final List<String> log = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    final JsonObject data;
    final Accounts accounts;
    final Catalogue catalogue;
    final Membership membership;
    final Media media;
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(Path dataDir) throws IOException {
        data = JsonParser.parseString(Files.readString(dataDir.resolve("catalogue.json"))).getAsJsonObject();
        media = new Media(this, dataDir.resolve("media"));
        accounts = new Accounts(this);
        catalogue = new Catalogue(this);
        membership = new Membership(this);
        accounts.routes(routes);
        catalogue.routes(routes);
        membership.routes(routes);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(Paths.get(System.getProperty("hypnoworld.serverData", "stubs/server/data")));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.pool = Executors.newFixedThreadPool(4);
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::exchange);
            s.http.start();
            s.log("START " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Stub server could not start: " + e, e);
        }
    }

    public static void main(String[] args) {
        start(Integer.getInteger("hypnoworld.port", 8080));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println(line);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/api/") && path.endsWith(".php")) {
                api(ex, path.substring(9, path.length() - 4));
            } else {
                media.serve(ex, path);
            }
        } catch (Exception e) {
            log("ERROR " + ex.getRequestURI() + " " + e);
            send(ex, 500, "text/plain", "Server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws Exception {
        Req r = parse(ex);
        Route route = routes.get(name);
        Object out;
        synchronized (this) {
            if (route == null) {
                out = err("Unknown call " + name);
            } else if (!OPEN.contains(name) && (r.user = accounts.byToken(r.token)) == null) {
                out = err("Invalid token");
            } else {
                out = route.handle(r);
            }
        }
        if (out instanceof JsonObject) {
            JsonObject o = (JsonObject) out;
            log("API " + name + " " + o.get("status").getAsString() + " " + o.get("msg").getAsString());
            send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            log("PAGE " + name);
            send(ex, 200, "text/html; charset=utf-8", html(out.toString()));
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String token = ex.getRequestHeaders().getFirst("token");
        r.token = token == null ? "" : token.trim();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("(?i)multipart/form-data.*boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (m.find()) {
            multipart(body, m.group(1), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) {
                r.f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = header(headers, "[; ]name=\"([^\"]*)\"");
            String filename = header(headers, "filename=\"([^\"]*)\"");
            if (filename != null) {
                String type = header(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
                r.files.add(new Upload(filename, type == null ? "application/octet-stream" : type.trim(), content));
            } else if (name != null) {
                r.f.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    static byte[] html(String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>HypnoWorld</title></head><body>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    static JsonObject ok(String msg) {
        return obj("status", "1", "msg", msg);
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    static JsonObject err(String msg) {
        return obj("status", "0", "msg", msg);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String random(String alphabet, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }
}
