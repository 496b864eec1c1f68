// Backend replacement (the real HypnoWorld backend can't be had): serves the shipped media, uploaded images and pages, with Range.
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

final class Media {

    private final StubServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, StubServer.Upload> uploads = new ConcurrentHashMap<>();

    Media(StubServer server, Path dir) throws IOException {
        this.server = server;
        try (Stream<Path> list = Files.list(dir)) {
            for (Path p : (Iterable<Path>) list::iterator) {
                files.put(p.getFileName().toString(), Files.readAllBytes(p));
            }
        }
    }

    /** Keeps an uploaded image and returns the absolute URL it is served at. */
    String store(StubServer.Upload u) {
        Matcher m = Pattern.compile("(?i)\\.(png|jpe?g|gif|webp)$").matcher(u.filename());
        String name = StubServer.random("0123456789abcdef", 16) + (m.find() ? m.group().toLowerCase() : ".jpg");
        uploads.put(name, u);
        return server.url("uploads/" + name);
    }

    void serve(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/media/") && files.containsKey(name)) {
            send(ex, files.get(name), type(name));
        } else if (path.startsWith("/uploads/") && uploads.containsKey(name)) {
            StubServer.Upload u = uploads.get(name);
            send(ex, u.bytes(), u.type().matches("image/[\\w.+-]+") ? u.type() : type(name));
        } else if (path.startsWith("/pages/") && server.catalogue.pageHtml(name.replaceFirst("\\.html$", "")) != null) {
            send(ex, StubServer.html(server.catalogue.pageHtml(name.replaceFirst("\\.html$", ""))), "text/html; charset=utf-8");
        } else {
            StubServer.send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return switch (ext) {
            case "mp3" -> "audio/mpeg";
            case "wav" -> "audio/wav";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            default -> "application/octet-stream";
        };
    }

    /** Whole body (200) or the one byte range asked for (206); 416 when it lies outside. */
    private static void send(HttpExchange ex, byte[] b, String type) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        h.set("Accept-Ranges", "bytes");
        long from = 0, to = b.length - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d{0,18})-(\\d{0,18})").matcher(range == null ? "" : range.trim());
        if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, b.length - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Long.parseLong(m.group(2)));
                }
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + b.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        int len = (int) (to - from + 1);
        ex.sendResponseHeaders(code, len == 0 ? -1 : len);
        ex.getResponseBody().write(b, (int) from, len);
    }
}
