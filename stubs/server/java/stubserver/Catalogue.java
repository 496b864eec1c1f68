// Backend replacement (the real HypnoWorld backend can't be had): catalogue from the data file and the lists computed per user.
package stubserver;

import static stubserver.StubServer.err;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Catalogue {

    private final StubServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, LinkedHashSet<String>> favourites = new HashMap<>(), recents = new HashMap<>();
    private final Map<String, LinkedHashMap<String, Integer>> clicks = new HashMap<>();
    private final Map<String, List<JsonObject>> notes = new HashMap<>();

    Catalogue(StubServer server) {
        this.server = server;
        this.data = server.data;
        for (JsonElement e : data.getAsJsonArray("products")) {
            products.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    void routes(Map<String, StubServer.Route> r) {
        r.put("get_top_banner_data", q -> {
            JsonObject b = data.getAsJsonObject("banner");
            return ok("Banner", obj("title1", str(b, "title1"), "title2", str(b, "title2"), "title3", str(b, "title3"),
                    "img_path", media(str(b, "image"))));
        });
        r.put("get_category", q -> ok("Categories", map("categories",
                c -> obj("id", str(c, "id"), "category_name", str(c, "category_name"), "image", media(str(c, "image"))))));
        r.put("get_intro_screen", q -> ok("Intro screens", map("intro", i -> obj("id", str(i, "id"),
                "title", str(i, "title"), "description", str(i, "description"), "image", media(str(i, "image"))))));
        r.put("get_background_music", q -> ok("Background music", map("background_music", m -> obj("id", str(m, "id"),
                "name", str(m, "name"), "music_url", media(str(m, "music"))))));
        r.put("get_pages", q -> ok("Pages", pages()));
        r.put("get_comman", q -> ok("Common data", common(true)));
        r.put("get_membership_plan", q -> ok("Membership plans", common(false)));
        r.put("get_notification", this::notifications);

        r.put("get_product_by_category", q -> list(q, all().filter(p -> str(p, "cat_id").equals(q.get("cat_id")))));
        r.put("get_featured_product", q -> list(q, all().filter(p -> flag(p, "featured"))));
        r.put("get_top_display_product", q -> list(q, all().filter(p -> flag(p, "top_display"))));
        r.put("get_latest_free_product", q -> list(q, all().filter(p -> str(p, "membership").equals("Free"))
                .sorted(Comparator.comparing((JsonObject p) -> str(p, "created_date")).reversed())));
        r.put("get_recently_updated_product", q -> list(q, all()
                .sorted(Comparator.comparing((JsonObject p) -> str(p, "updated_date")).reversed())));
        r.put("get_recommended_product", this::recommended);
        r.put("get_product_recent", q -> list(q, newestFirst(recents, q)));
        r.put("get_favourite_product", q -> list(q, newestFirst(favourites, q)));
        r.put("search_product_by_name", q -> {
            String name = q.get("name").toLowerCase();
            return list(q, all().filter(p -> !name.isEmpty() && str(p, "name").toLowerCase().contains(name)));
        });

        r.put("post_product_favourite", q -> act(q, id -> touch(favourites, q, id), "Added to favourites"));
        r.put("post_product_unfavourite", q -> act(q, id -> set(favourites, q).remove(id), "Removed from favourites"));
        r.put("post_product_recent_tbl", q -> act(q, id -> touch(recents, q, id), "Added to recent"));
        r.put("post_product_recommended", q -> act(q, id -> {
            Map<String, Integer> c = clicks.computeIfAbsent(q.user.id, k -> new LinkedHashMap<>());
            Integer n = c.remove(id);
            c.put(id, n == null ? 1 : n + 1);
            return touch(recents, q, id);
        }, "Recorded"));
    }

    JsonObject plan(String id) {
        for (JsonElement e : data.getAsJsonArray("plans")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a notification for one user (trial started, payment made). */
    void notify(Accounts.User u, String title, String description) {
        List<JsonObject> list = notes.computeIfAbsent(u.id, k -> new ArrayList<>());
        list.add(0, obj("id", String.valueOf(1000 + notes.values().stream().mapToInt(List::size).sum()), "title", title,
                "description", description, "created_date", StubServer.date(System.currentTimeMillis())));
    }

    private String media(String file) {
        return file.isEmpty() ? "" : server.url("media/" + file);
    }

    private static boolean flag(JsonObject p, String key) {
        return p.has(key) && p.get(key).getAsBoolean();
    }

    private Stream<JsonObject> all() {
        return products.values().stream();
    }

    private JsonArray map(String key, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            out.add(f.apply(e.getAsJsonObject()));
        }
        return out;
    }

    private JsonObject product(JsonObject p, Accounts.User u) {
        String id = str(p, "id");
        return obj("id", id, "name", str(p, "name"),
                "description", str(p, "description"), "thumbnail", media(str(p, "thumbnail")),
                "background_images", media(str(p, "background_image")), "audio_url", media(str(p, "audio")),
                "duration", str(p, "duration"), "membership", str(p, "membership"),
                "is_favourite", set(favourites, u).contains(id) ? "1" : "0", "background_music_link", "");
    }

    private JsonObject list(StubServer.Req q, Stream<JsonObject> s) {
        JsonArray out = new JsonArray();
        s.forEach(p -> out.add(product(p, q.user)));
        return ok(out.isEmpty() ? "No data found" : "Products", out);
    }

    private LinkedHashSet<String> set(Map<String, LinkedHashSet<String>> m, Accounts.User u) {
        return m.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private LinkedHashSet<String> set(Map<String, LinkedHashSet<String>> m, StubServer.Req q) {
        return set(m, q.user);
    }

    /** Moves the product to the newest end of the user's set. */
    private boolean touch(Map<String, LinkedHashSet<String>> m, StubServer.Req q, String id) {
        set(m, q).remove(id);
        return set(m, q).add(id);
    }

    private Stream<JsonObject> newestFirst(Map<String, LinkedHashSet<String>> m, StubServer.Req q) {
        List<String> ids = new ArrayList<>(set(m, q));
        Collections.reverse(ids);
        return ids.stream().map(products::get);
    }

    private Object act(StubServer.Req q, Function<String, Boolean> action, String msg) {
        String id = q.get("product_id");
        if (!products.containsKey(id)) {
            return err("Product not found");
        }
        action.apply(id);
        return ok(msg);
    }

    /** The user's own most played products first (most clicks, then latest), then the ones the data recommends. */
    private Object recommended(StubServer.Req q) {
        Map<String, Integer> c = clicks.getOrDefault(q.user.id, new LinkedHashMap<>());
        List<String> ids = new ArrayList<>(c.keySet());
        Collections.reverse(ids);
        ids.sort(Comparator.comparing((String id) -> c.get(id)).reversed());
        all().filter(p -> flag(p, "recommended") && !ids.contains(str(p, "id"))).forEach(p -> ids.add(str(p, "id")));
        return list(q, ids.stream().map(products::get));
    }

    private JsonArray pages() {
        return map("pages", p -> {
            String link = server.url("pages/" + str(p, "id") + ".html");
            return obj("id", str(p, "id"), "title", str(p, "title"), "website_link", link);
        });
    }

    String pageHtml(String id) {
        for (JsonElement e : data.getAsJsonArray("pages")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "id").equals(id)) {
                return "<h1>" + str(p, "title") + "</h1><p>" + str(p, "content") + "</p>";
            }
        }
        return null;
    }

    private JsonObject common(boolean withPages) {
        JsonObject d = new JsonObject();
        if (withPages) {
            d.add("pages", pages());
        }
        JsonArray plans = map("plans", p -> obj("id", str(p, "id"), "title", str(p, "title"),
                "amount", str(p, "amount"), "duration", str(p, "duration")));
        d.add("membershipPlan", plans);
        return d;
    }

    private Object notifications(StubServer.Req q) {
        List<JsonObject> all = data.getAsJsonArray("notifications").asList().stream()
                .map(e -> e.getAsJsonObject().deepCopy()).collect(Collectors.toList());
        all.addAll(notes.getOrDefault(q.user.id, List.of()));
        all.sort(Comparator.comparing((JsonObject n) -> str(n, "created_date")).reversed());
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return ok(out.isEmpty() ? "No notification found" : "Notifications", out);
    }
}
