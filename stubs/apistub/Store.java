/*
 * Stand-in for the app's server (the backend behind K2Api), which cannot be had. This is not
 * rebuilt product code: it is written from the client's calls. It keeps the whole
 * state in memory, seeded from stubs/apistub/seed.json, and computes every reply from that state
 * and the request. ApiServer holds the HTTP side; this class holds the state and the rules.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

final class Store {

    /** An application error: sent as HTTP 200 with status "error" and this message in errors. */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** An unknown, revoked or expired token: answered with HTTP 401 (refresh-token never answers it). */
    static final class Expired extends RuntimeException {
        Expired() { super("unauthorized"); }
    }

    static final class User {
        long id, cityId;
        String phone, name, surname, sex = "none", birthday, marital = "none", avatar, pushToken, createdAt, updatedAt;
        boolean activated, complete;
    }

    static final class Member { int level = 1; double points; }

    static final class Line { long id, productId, variantId; List<Long> values; int count; }

    static final class Cart { long placeId, calcId, changedAt; final List<Line> lines = new ArrayList<>(); }

    static final class Review { long id, placeId, userId; Integer rating; String comment, image, answer, answerAt, createdAt; }

    final JsonObject settings;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<Long, JsonObject> geo = new LinkedHashMap<>();
    private final Map<Long, JsonObject> places = new LinkedHashMap<>();
    private final Map<Long, JsonObject> products = new HashMap<>();
    private final List<JsonObject> articles = new ArrayList<>(), coupons = new ArrayList<>(), ads = new ArrayList<>();
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>();        // token -> {userId, expiresAt}
    private final Map<String, String> smsCodes = new HashMap<>();      // phone -> pending code
    private final Map<String, Long> smsExpiry = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();       // phone -> last code sent
    private final Map<Long, Map<Long, Member>> members = new HashMap<>();
    private final Map<String, Cart> carts = new HashMap<>();           // "user:place"
    private final Map<Long, long[]> inviteCodes = new HashMap<>();     // code -> {userId, placeId}
    private final List<Review> reviews = new ArrayList<>();
    private final Map<Long, List<String[]>> history = new HashMap<>(); // {type, text, created_at}
    private final Map<String, Long> imageIds = new HashMap<>();
    private final Random random = new Random();
    private long nextUser, nextCalc = 1, nextLine = 1, nextOrder = 1001, nextReview, nextUpload = 1;

    Store(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("geo")) geo.put(id(e), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            places.put(id(place), place);
            for (JsonElement c : place.getAsJsonArray("menu"))
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                    p.getAsJsonObject().addProperty("place_id", id(place));
                    products.put(id(p), p.getAsJsonObject());
                }
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
            Set<Long> likers = new LinkedHashSet<>();
            for (JsonElement u : e.getAsJsonObject().getAsJsonArray("liked_by")) likers.add(u.getAsLong());
            likes.put(id(e), likers);
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) coupons.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("ads")) ads.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = id(o);
            u.phone = str(o, "phone");
            u.name = str(o, "name");
            u.surname = str(o, "surname");
            u.sex = str(o, "sex");
            u.birthday = str(o, "birthday");
            u.marital = str(o, "marital_status");
            u.cityId = o.get("city").getAsLong();
            u.createdAt = u.updatedAt = str(o, "created_at");
            u.activated = u.complete = true;
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id);
            for (JsonElement m : o.getAsJsonArray("memberships")) {
                JsonObject mo = m.getAsJsonObject();
                addMember(u, places.get(mo.get("place_id").getAsLong()), 0, u.createdAt).points = mo.get("points").getAsDouble();
                member(u, mo.get("place_id").getAsLong()).level = mo.get("level").getAsInt();
            }
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Review r = new Review();
            r.id = id(o);
            r.placeId = o.get("place_id").getAsLong();
            r.userId = o.get("user_id").getAsLong();
            r.rating = o.has("rating") ? o.get("rating").getAsInt() : null;
            r.comment = str(o, "comment");
            r.image = str(o, "image");
            r.createdAt = str(o, "created_at");
            if (o.has("answer")) {
                r.answer = str(o.getAsJsonObject("answer"), "comment");
                r.answerAt = str(o.getAsJsonObject("answer"), "created_at");
            }
            reviews.add(r);
            nextReview = Math.max(nextReview, r.id);
        }
        addImages(seed);
        files.put(str(settings, "placeholder_avatar"), Png.solid(str(settings, "placeholder_avatar")));
    }

    /** Every string under storage/ in the seed is an image path: a small PNG is drawn for it. */
    private void addImages(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) addImages(m.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) addImages(x);
        else if (e.isJsonPrimitive() && e.getAsString().startsWith("storage/")) files.put(e.getAsString(), Png.solid(e.getAsString()));
    }

    // ---- time, ids, params --------------------------------------------------------------------

    /** Wall-clock time from Date: a test host may replace System.currentTimeMillis in app code. */
    static long now() { return new Date().getTime(); }

    static String stamp(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis)); }

    private static long id(JsonElement e) { return e.getAsJsonObject().get("id").getAsLong(); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON object from key, value pairs; a value is a JsonElement, number, boolean, string or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject wrap(JsonElement data) { return obj("data", data); }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    /** A request field, trimmed; "" when absent. */
    private static String field(Map<String, String> p, String key) { return p.get(key) == null ? "" : p.get(key).trim(); }

    static long num(Map<String, String> p, String key) {
        try {
            return Long.parseLong(field(p, key));
        } catch (NumberFormatException e) {
            throw new Fail(key + " is required");
        }
    }

    private static double round2(double v) { return Math.round(v * 100.0) / 100.0; }

    private static String money(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round2(v)); }

    private static double pct(JsonObject setting, String key) {
        String v = str(setting, key);
        return blank(v) ? 0 : Double.parseDouble(v);
    }

    private JsonObject venue() { return places.values().iterator().next(); }

    private JsonObject place(long id) {
        JsonObject p = places.get(id);
        if (p == null) throw new Fail("place not found");
        return p;
    }

    private Member member(User u, long placeId) {
        Map<Long, Member> m = members.get(u.id);
        return m == null ? null : m.get(placeId);
    }

    private void addHistory(User u, String type, String text, String at) {
        List<String[]> list = history.get(u.id);
        if (list == null) history.put(u.id, list = new ArrayList<>());
        list.add(new String[] {type, text, at});
    }

    // ---- sign-in and tokens -------------------------------------------------------------------

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** The SMS gateway is outside: the code is printed (phone and code) and kept. */
    private void sendCode(User u) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        smsCodes.put(u.phone, code);
        smsExpiry.put(u.phone, now() + settings.get("sms_code_ttl_seconds").getAsLong() * 1000);
        lastSms.put(u.phone, code);
        System.out.println("SMS " + u.phone + " " + code);
    }

    String lastSms(String phone) { return lastSms.get(phone); }

    String pushToken(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.pushToken;
    }

    JsonObject register(Map<String, String> p) {
        String phone = field(p, "phone");
        if (!phone.matches("\\+\\d{11,15}")) throw new Fail("please_fill_valid_phone");
        User u = byPhone(phone);
        if (u != null && u.activated) throw new Fail("user already exists");
        if (u == null) {
            u = new User();
            u.id = ++nextUser;
            u.phone = phone;
            u.createdAt = u.updatedAt = stamp(now());
            users.put(u.id, u);
        }
        sendCode(u);
        return new JsonObject();
    }

    /** Login and resend: a new code for a known phone. */
    JsonObject sendCode(String phone) {
        User u = byPhone(phone.trim());
        if (u == null) throw new Fail("user not found");
        sendCode(u);
        return new JsonObject();
    }

    JsonObject activate(Map<String, String> p) {
        User u = byPhone(field(p, "phone"));
        if (u == null) throw new Fail("user not found");
        String code = smsCodes.get(u.phone);
        if (code == null || smsExpiry.get(u.phone) < now() || !code.equals(field(p, "code")))
            throw new Fail("invalid code");
        smsCodes.remove(u.phone);
        u.activated = true;
        return auth(u, issueToken(u));
    }

    String issueToken(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()) + Long.toHexString(u.id);
        tokens.put(token, new long[] {u.id, now() + settings.get("token_ttl_seconds").getAsLong() * 1000});
        return token;
    }

    void expireTokens(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        for (long[] t : tokens.values()) if (t[0] == u.id) t[1] = Math.min(t[1], now() - 1);
    }

    /** A request's user: a missing token is an application error; unknown, revoked or expired ones a 401. */
    User user(String token) {
        if (token == null) throw new Fail("unauthorized");
        long[] t = tokens.get(token);
        if (t == null) throw new Expired();
        if (t[1] <= now()) throw new Expired();
        return users.get(t[0]);
    }

    /** Accepts any known token, expired or not; the old one stops working, the new one works at once. */
    JsonObject refresh(String token) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null) throw new Fail("unauthorized");
        t[1] = Math.min(t[1], now());
        User u = users.get(t[0]);
        return auth(u, issueToken(u));
    }

    JsonObject logout(User u, String token) {
        tokens.remove(token);
        u.pushToken = null;
        return new JsonObject();
    }

    JsonObject pushToken(User u, Map<String, String> p) {
        if (blank(p.get("firebase_token"))) throw new Fail("firebase_token is required");
        u.pushToken = p.get("firebase_token");
        return new JsonObject();
    }

    // ---- profile ------------------------------------------------------------------------------

    JsonObject profile(User u) { return auth(u, null); }

    /** Fill-profile (all fields, marks the profile complete) and edit-profile (changed fields only). */
    JsonObject updateProfile(User u, Map<String, String> p, boolean full) {
        boolean any = false;
        for (String k : new String[] {"name", "surname", "sex", "birthday", "marital_status", "city"}) any |= p.containsKey(k);
        if (!any) throw new Fail("nothing to update");
        if (full && (blank(p.get("name")) || blank(p.get("surname")))) throw new Fail("name and surname are required");
        if (p.containsKey("name") && blank(p.get("name"))) throw new Fail("name is required");
        String sex = p.containsKey("sex") ? (blank(p.get("sex")) ? "none" : field(p, "sex")) : u.sex;
        if (!Arrays.asList("male", "female", "none").contains(sex)) throw new Fail("unknown sex " + sex);
        String marital = p.containsKey("marital_status") ? (blank(p.get("marital_status")) ? "none" : field(p, "marital_status")) : u.marital;
        if (!Arrays.asList("single", "married", "relations", "none").contains(marital)) throw new Fail("unknown marital status " + marital);
        String birthday = u.birthday;
        if (full || p.containsKey("birthday")) {
            birthday = field(p, "birthday").length() >= 10 ? field(p, "birthday").substring(0, 10) : field(p, "birthday");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            try {
                f.parse(birthday);
            } catch (ParseException e) {
                throw new Fail("birthday is not a date");
            }
        }
        long city = u.cityId;
        if (full || p.containsKey("city")) {
            city = field(p, "city").matches("\\d{1,18}") ? Long.parseLong(field(p, "city")) : -1;
            if (!geo.containsKey(city)) throw new Fail("city not found");
        }
        if (p.containsKey("name")) u.name = field(p, "name");
        if (p.containsKey("surname")) u.surname = field(p, "surname");
        u.sex = sex;
        u.marital = marital;
        u.birthday = birthday;
        u.cityId = city;
        if (full) u.complete = true;
        u.updatedAt = stamp(now());
        return auth(u, null);
    }

    JsonObject avatar(User u, ApiServer.Upload file) {
        if (file == null || file.bytes.length == 0) throw new Fail("avatar is required");
        u.avatar = "storage/avatars/" + u.id + "-" + nextUpload++ + file.extension();
        files.put(u.avatar, file.bytes);
        u.updatedAt = stamp(now());
        return auth(u, null);
    }

    private JsonObject auth(User u, String token) {
        return wrap(obj("user", user(u), "token", token));
    }

    private JsonObject user(User u) {
        JsonObject city = geo.get(u.cityId);
        return obj("id", u.id, "name", u.name, "surname", u.surname, "sex", u.sex, "birthday", u.birthday, "marital_status", u.marital,
                "remember_token", null, "created_at", u.createdAt, "updated_at", u.updatedAt, "city", city == null ? null : city.deepCopy(),
                "country", city == null ? null : str(city, "country"), "avatar", u.avatar, "status", u.activated ? "active" : "pending",
                "phone", u.phone, "profile", u.complete ? obj("completed", true) : null);
    }

    JsonObject findCity(String name) {
        JsonArray found = new JsonArray();
        String q = name.trim().toLowerCase(Locale.ROOT);
        for (JsonObject c : geo.values()) {
            if (found.size() < 20 && !q.isEmpty() && str(c, "name").toLowerCase(Locale.ROOT).contains(q)) found.add(obj("id", c.get("id"), "name", c.get("name")));
        }
        return wrap(obj("city", found));
    }

    // ---- the venue ----------------------------------------------------------------------------

    private JsonObject image(String path, long itemId) {
        Long id = imageIds.get(path);
        if (id == null) imageIds.put(path, id = (long) imageIds.size() + 1);
        return obj("id", id, "slug", path, "item_id", itemId, "type", "image");
    }

    private JsonArray images(JsonArray paths, long itemId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : paths) a.add(image(e.getAsString(), itemId));
        return a;
    }

    private double rating(long placeId) {
        double sum = 0;
        int n = 0;
        for (Review r : reviews) if (r.placeId == placeId && r.rating != null) { sum += r.rating; n++; }
        return n == 0 ? 0 : round2(sum / n);
    }

    JsonObject place(User viewer) { return wrap(place(venue(), viewer, true)); }

    private JsonObject place(JsonObject seed, User viewer, boolean withReviews) {
        long id = id(seed);
        String created = str(seed, "created_at");
        Member m = viewer == null ? null : member(viewer, id);
        JsonArray rs = new JsonArray(), branches = new JsonArray(), logo = new JsonArray(), links = new JsonArray();
        if (withReviews) for (int i = reviews.size() - 1; i >= 0; i--) if (reviews.get(i).placeId == id) rs.add(review(reviews.get(i)));
        for (JsonElement b : seed.getAsJsonArray("branches")) branches.add(branch(b.getAsJsonObject(), id, created));
        logo.add(image(str(seed, "logotype"), id));
        for (JsonElement l : seed.getAsJsonArray("links"))
            links.add(obj("id", id * 100 + links.size() + 1, "link", l.getAsJsonObject().get("link"), "type", l.getAsJsonObject().get("type"), "place_id", id));
        return obj("id", id, "name", str(seed, "name"), "phone", str(seed, "phone"), "description", str(seed, "description"),
                "created_at", created, "updated_at", created, "likes", new JsonArray(), "catalog", new JsonArray(), "is_liked", false,
                "is_joined", m != null, "images", images(seed.getAsJsonArray("images"), id), "reviews", rs, "addresses", branches,
                "logotype", logo, "articles", new JsonArray(), "place_setting", setting(seed, created),
                "point", m == null ? 0 : round2(m.points), "links", links, "rating", rating(id));
    }

    private JsonObject setting(JsonObject seed, String created) {
        long id = id(seed);
        JsonObject s = seed.getAsJsonObject("setting").deepCopy();
        s.addProperty("id", id);
        s.addProperty("place_id", id);
        s.addProperty("created_at", created);
        s.addProperty("updated_at", created);
        int[] levels = new int[3];
        for (Map<Long, Member> m : members.values()) if (m.containsKey(id)) levels[Math.min(3, m.get(id).level) - 1]++;
        s.add("count_users", obj("first_level", levels[0], "second_level", levels[1], "third_level", levels[2]));
        return s;
    }

    private JsonObject branch(JsonObject b, long placeId, String created) {
        long id = id(b);
        JsonArray schedule = new JsonArray(), phones = new JsonArray(), hours = b.getAsJsonArray("hours");
        for (int day = 0; day < hours.size(); day++) {
            String[] range = hours.get(day).getAsString().split("-");
            schedule.add(obj("id", id * 10 + day, "start", range[0], "end", range[1], "dayNumber", day, "address_id", id));
        }
        for (JsonElement number : b.getAsJsonArray("phones")) phones.add(obj("id", id * 10 + phones.size(), "number", number, "address_id", id));
        return obj("id", id, "city", b.get("city"), "address", b.get("address"), "additional_info", b.get("additional_info"),
                "place_id", placeId, "shedule", schedule, "created_at", created, "updated_at", created, "phones", phones,
                "lat", b.get("lat"), "lng", b.get("lng"));
    }

    private JsonObject review(Review r) {
        JsonArray imgs = new JsonArray();
        if (r.image != null) imgs.add(image(r.image, r.id));
        JsonObject answer = r.answer == null ? null : obj("id", r.id, "comment", r.answer, "place_id", r.placeId, "created_at", r.answerAt,
                "updated_at", r.answerAt, "user_id", 0, "review_id", r.id, "place_image", new JsonArray());
        return obj("id", r.id, "comment", r.comment, "place_id", r.placeId, "created_at", r.createdAt, "updated_at", r.createdAt,
                "user_id", r.userId, "user", user(users.get(r.userId)), "rating", r.rating, "images", imgs, "answer", answer);
    }

    JsonObject addReview(User u, Map<String, String> p, ApiServer.Upload photo) {
        Integer rating = blank(p.get("rating")) ? null : field(p, "rating").matches("[1-5]") ? Integer.valueOf(field(p, "rating")) : 0;
        if (rating != null && rating == 0) throw new Fail("rating must be from 1 to 5");
        if (rating == null && blank(p.get("comment"))) throw new Fail("comment is required");
        Review r = new Review();
        r.id = ++nextReview;
        r.placeId = id(venue());
        r.userId = u.id;
        r.rating = rating;
        r.comment = field(p, "comment");
        r.createdAt = stamp(now());
        if (photo != null) {
            r.image = "storage/reviews/" + r.id + "-" + nextUpload++ + photo.extension();
            files.put(r.image, photo.bytes);
        }
        reviews.add(r);
        return new JsonObject();
    }

    JsonObject ads() {
        JsonArray list = new JsonArray();
        for (JsonObject a : ads) {
            list.add(obj("id", a.get("id"), "name", a.get("name"), "image", images(a.getAsJsonArray("images"), id(a)), "video", a.get("video"),
                    "text", a.get("text"), "created_at", a.get("created_at"), "updated_at", a.get("created_at")));
        }
        return wrap(list);
    }

    JsonObject history(User u) {
        JsonArray list = new JsonArray();
        List<String[]> items = history.containsKey(u.id) ? history.get(u.id) : Collections.<String[]>emptyList();
        for (int i = items.size() - 1; i >= 0; i--) list.add(obj("type", items.get(i)[0], "text", items.get(i)[1], "created_at", items.get(i)[2]));
        return wrap(list);
    }

    // ---- menu and cart ------------------------------------------------------------------------

    private JsonObject product(JsonObject seed) {
        JsonObject o = seed.deepCopy();
        o.add("image", image(str(seed, "image"), id(seed)));
        for (JsonElement v : o.getAsJsonArray("variants")) v.getAsJsonObject().addProperty("price", money(v.getAsJsonObject().get("value").getAsDouble()));
        return o;
    }

    JsonObject menu(long placeId) {
        JsonArray list = new JsonArray();
        for (JsonElement c : place(placeId).getAsJsonArray("menu")) {
            JsonObject seed = c.getAsJsonObject();
            JsonArray ps = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("products")) ps.add(product(p.getAsJsonObject()));
            list.add(obj("id", seed.get("id"), "name", seed.get("name"), "image", image(str(seed, "image"), id(seed)),
                    "place_id", placeId, "products", ps));
        }
        return wrap(list);
    }

    JsonObject product(long id) {
        JsonObject p = products.get(id);
        if (p == null) throw new Fail("product not found");
        return wrap(product(p));
    }

    /** The basket path's id is a place id; an unknown one (e.g. a product id) means the venue. */
    private Cart cart(User u, long placeId) {
        if (!places.containsKey(placeId)) placeId = id(venue());
        String key = u.id + ":" + placeId;
        Cart c = carts.get(key);
        if (c == null) {
            carts.put(key, c = new Cart());
            c.placeId = placeId;
            c.calcId = nextCalc++;
        }
        return c;
    }

    private void changed(Cart c) {
        c.calcId = nextCalc++;
        c.changedAt = now();
    }

    private static JsonObject find(JsonArray list, long id) {
        for (JsonElement e : list) if (id(e) == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject getCart(User u, long placeId) { return cartJson(cart(u, placeId)); }

    /** The product screen sends JSON with chosen option values; the cart's "+" sends a form without them. */
    JsonObject addToCart(User u, Map<String, String> p, JsonObject json) {
        JsonObject product = products.get(num(p, "product_id"));
        if (product == null) throw new Fail("product not found");
        long variantId = num(p, "variant_id");
        if (find(product.getAsJsonArray("variants"), variantId) == null) throw new Fail("variant not found");
        if (p.get("payment_method") != null && !"money".equals(p.get("payment_method"))) throw new Fail("unknown payment method");
        long placeId = product.get("place_id").getAsLong();
        Cart c = cart(u, placeId);
        Line line = null;
        if (json != null && json.has("options") && json.get("options").isJsonObject()) {
            Set<Long> chosen = new TreeSet<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("options").entrySet()) {
                JsonObject option = e.getKey().matches("\\d{1,18}") ? find(product.getAsJsonArray("options"), Long.parseLong(e.getKey())) : null;
                if (option == null) throw new Fail("option not found");
                JsonArray picked = e.getValue().getAsJsonArray();
                if (picked.size() > 1 && option.get("multiple").getAsInt() != 1) throw new Fail(str(option, "name") + ": choose one");
                for (JsonElement v : picked) {
                    long valueId = id(v);
                    if (find(option.getAsJsonArray("options"), valueId) == null) throw new Fail("option value not found");
                    chosen.add(valueId);
                }
            }
            List<Long> values = new ArrayList<>(chosen);
            for (Line l : c.lines) if (l.productId == id(product) && l.variantId == variantId && l.values.equals(values)) line = l;
            if (line == null) line = newLine(c, id(product), variantId, values);
        } else {
            for (Line l : c.lines) if (line == null && l.productId == id(product) && l.variantId == variantId) line = l;
            if (line == null) line = newLine(c, id(product), variantId, new ArrayList<Long>());
        }
        line.count++;
        changed(c);
        return cartJson(c);
    }

    private Line newLine(Cart c, long productId, long variantId, List<Long> values) {
        Line l = new Line();
        l.id = nextLine++;
        l.productId = productId;
        l.variantId = variantId;
        l.values = values;
        c.lines.add(l);
        return l;
    }

    JsonObject removeFromCart(User u, Map<String, String> p) {
        long productId = num(p, "product_id"), variantId = num(p, "variant_id");
        Cart c = cart(u, p.containsKey("place_id") ? num(p, "place_id") : id(venue()));
        for (Line l : c.lines) {
            if (l.productId == productId && l.variantId == variantId) {
                if (--l.count == 0) c.lines.remove(l);
                changed(c);
                return cartJson(c);
            }
        }
        throw new Fail("item not in cart");
    }

    JsonObject clearCart(User u, long placeId) {
        Cart c = cart(u, placeId);
        c.lines.clear();
        changed(c);
        return new JsonObject();
    }

    private double total(Cart c) {
        double total = 0;
        for (Line l : c.lines) total += linePrice(l) * l.count;
        return round2(total);
    }

    private double linePrice(Line l) {
        JsonObject product = products.get(l.productId);
        double price = find(product.getAsJsonArray("variants"), l.variantId).get("value").getAsDouble();
        return price + addons(l);
    }

    private double addons(Line l) {
        double sum = 0;
        for (JsonElement o : products.get(l.productId).getAsJsonArray("options"))
            for (JsonElement v : o.getAsJsonObject().getAsJsonArray("options"))
                if (l.values.contains(id(v))) sum += v.getAsJsonObject().get("value").getAsDouble();
        return sum;
    }

    /** The cart's parts sit at the response root, where CartResponse reads them. */
    private JsonObject cartJson(Cart c) {
        JsonArray lines = new JsonArray();
        int count = 0;
        for (Line l : c.lines) {
            JsonObject product = product(products.get(l.productId));
            JsonObject details = obj("id", l.productId, "name", product.get("name"), "image", product.get("image"));
            JsonArray options = new JsonArray();
            for (JsonElement op : product.getAsJsonArray("options")) {
                JsonObject chosen = op.getAsJsonObject().deepCopy();
                JsonArray values = new JsonArray();
                for (JsonElement v : chosen.getAsJsonArray("options")) if (l.values.contains(id(v))) values.add(v);
                chosen.add("options", values);
                if (values.size() > 0) options.add(chosen);
            }
            lines.add(obj("id", l.id, "product_id", l.productId, "variant_id", l.variantId, "count", l.count, "addons_price", addons(l),
                    "total_price", round2(linePrice(l) * l.count), "details", details,
                    "variant", find(product.getAsJsonArray("variants"), l.variantId), "options", options));
            count += l.count;
        }
        double total = total(c);
        return obj("place", obj("id", c.placeId, "name", places.get(c.placeId).get("name")),
                "items", obj("products", lines, "total_price", total, "count", count),
                "calculation", obj("id", c.calcId, "total_price", total));
    }

    // ---- order --------------------------------------------------------------------------------

    /** The place being ordered from: that of the caller's last changed non-empty cart, else the venue. */
    private long orderPlace(User u) {
        Cart last = null;
        for (Cart c : carts(u)) if (!c.lines.isEmpty() && (last == null || c.changedAt > last.changedAt)) last = c;
        return last == null ? id(venue()) : last.placeId;
    }

    private List<Cart> carts(User u) {
        List<Cart> list = new ArrayList<>();
        for (Map.Entry<String, Cart> e : carts.entrySet()) if (e.getKey().startsWith(u.id + ":")) list.add(e.getValue());
        return list;
    }

    private double baseDiscount(User u, long placeId) {
        JsonObject s = places.get(placeId).getAsJsonObject("setting");
        Member m = member(u, placeId);
        if (m == null || "cashback".equals(str(s, "bonus_type"))) return 0;
        String[] levels = {"first_discount", "second_discount", "third_discount"};
        double level = pct(s, levels[Math.min(3, m.level) - 1]);
        return level > 0 ? level : pct(s, "basic_discount");
    }

    JsonObject orderData(User u) {
        long placeId = orderPlace(u);
        Member m = member(u, placeId);
        double rate = settings.get("allowed_points_rate").getAsDouble(), base = baseDiscount(u, placeId), points = m == null ? 0 : round2(m.points);
        return wrap(obj("base_discount", base, "client_points", points, "allowed_points_rate", rate));
    }

    JsonObject makeOrder(User u, Map<String, String> p) {
        long calcId = num(p, "id");
        Cart c = null;
        for (Cart x : carts(u)) if (x.calcId == calcId) c = x;
        if (c == null) throw new Fail("cart has changed");
        if (c.lines.isEmpty()) throw new Fail("cart is empty");
        if (!cities().contains(field(p, "city"))) throw new Fail("no delivery to this city");
        if (blank(p.get("street")) || blank(p.get("house"))) throw new Fail("street and house are required");
        if (!field(p, "points_pay").matches("-?\\d+(\\.\\d+)?")) throw new Fail("points_pay is required");
        double points = Double.parseDouble(field(p, "points_pay"));
        JsonObject place = places.get(c.placeId);
        JsonObject s = place.getAsJsonObject("setting");
        Member m = member(u, c.placeId);
        double total = total(c), base = baseDiscount(u, c.placeId);
        double allowed = Math.min(m == null ? 0 : m.points, round2(total * settings.get("allowed_points_rate").getAsDouble()));
        if (points < 0 || points > allowed + 0.005) throw new Fail("points over the allowed amount");
        double discount = round2(total * base / 100 + points), pay = Math.max(0, round2(total - discount));
        if (m != null) m.points = round2(m.points - points);
        long orderId = nextOrder++;
        addHistory(u, "order", "Заказ <b>№" + orderId + "</b> в " + str(place, "name") + ": " + money(total) + " руб., скидка "
                + money(discount) + " руб., к оплате <b>" + money(pay) + " руб.</b>", stamp(now()));
        if (m != null && "cashback".equals(str(s, "bonus_type"))) {
            double cashback = round2(pay * pct(s, "cashback_amount") / 100);
            m.points = round2(m.points + cashback);
            addHistory(u, "cashback", "Начислено <b>" + money(cashback) + "</b> баллов за заказ №" + orderId, stamp(now()));
        }
        c.lines.clear();
        changed(c);
        return wrap(obj("order_id", orderId));
    }

    /** Delivery goes to the cities where the places have branches. */
    private List<String> cities() {
        List<String> list = new ArrayList<>();
        for (JsonObject p : places.values())
            for (JsonElement b : p.getAsJsonArray("branches")) {
                String name = str(geo.get(b.getAsJsonObject().get("city").getAsLong()), "name");
                if (!list.contains(name)) list.add(name);
            }
        return list;
    }

    JsonObject deliveryCities() {
        JsonArray a = new JsonArray();
        for (String c : cities()) a.add(c);
        return wrap(a);
    }

    // ---- bonus programme: discount number, coupons, invites, joins ----------------------------

    JsonObject discount(User u) {
        return wrap(obj("number", 1000000 + u.id, "is_joined", member(u, id(venue())) != null));
    }

    JsonObject coupons(User u) {
        JsonArray list = new JsonArray();
        String now = stamp(now());
        for (JsonObject c : coupons) {
            long placeId = c.get("place_id").getAsLong();
            String[] validTo = str(c, "valid_to").split(" ");
            if (member(u, placeId) == null || (validTo[0] + " " + validTo[1] + ":59").compareTo(now) < 0) continue;
            list.add(obj("id", c.get("id"), "place_id", placeId, "name", c.get("name"), "description", c.get("description"),
                    "price", c.get("price"), "discount_price", c.get("discount_price"), "valid_to_date", validTo[0], "valid_to_time", validTo[1],
                    "created_at", c.get("created_at"), "updated_at", c.get("created_at"), "image", image(str(c, "image"), id(c)),
                    "place", place(places.get(placeId), u, false), "code", 10000000 + u.id * 1000 + id(c)));
        }
        return wrap(list);
    }

    JsonObject myPlaces(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject p : places.values()) if (member(u, id(p)) != null) list.add(place(p, u, false));
        return wrap(list);
    }

    /** The caller's unused invite code for a place; a join uses it up, and the next call makes a new one. */
    JsonObject invite(User u, Map<String, String> p) {
        long placeId = id(place(num(p, "place_id")));
        if (member(u, placeId) == null) throw new Fail("you are not a member of this place");
        Long code = null;
        for (Map.Entry<Long, long[]> e : inviteCodes.entrySet()) if (e.getValue()[0] == u.id && e.getValue()[1] == placeId) code = e.getKey();
        if (code == null) {
            do {
                code = 100000L + random.nextInt(900000);
            } while (inviteCodes.containsKey(code) || joinCode(String.valueOf(code)) != null);
            inviteCodes.put(code, new long[] {u.id, placeId});
        }
        return wrap(obj("code", code));
    }

    private JsonObject joinCode(String code) {
        for (JsonObject p : places.values())
            for (JsonElement c : p.getAsJsonArray("join_codes")) if (c.getAsString().equals(code)) return p;
        return null;
    }

    JsonObject join(User u, Map<String, String> p) {
        String code = field(p, "code");
        long[] invite = code.matches("\\d{1,18}") ? inviteCodes.get(Long.parseLong(code)) : null;
        JsonObject place = invite != null ? places.get(invite[1]) : joinCode(code);
        if (place == null) throw new Fail("invalid code");
        if (invite != null && invite[0] == u.id) throw new Fail("this is your own code");
        if (member(u, id(place)) != null) throw new Fail("already joined");
        JsonObject s = place.getAsJsonObject("setting");
        addMember(u, place, pct(s, "reward_guests"), stamp(now()));
        if (invite != null) {
            inviteCodes.remove(Long.parseLong(code));
            User inviter = users.get(invite[0]);
            Member m = member(inviter, id(place));
            if (m != null) m.points = round2(m.points + pct(s, "reward_invitations"));
            addHistory(inviter, "enter", "По вашему приглашению к " + str(place, "name") + " присоединился <b>" + u.name
                    + "</b>: +" + money(pct(s, "reward_invitations")) + " баллов", stamp(now()));
        }
        return wrap(place(place, u, false));
    }

    private Member addMember(User u, JsonObject place, double points, String at) {
        Map<Long, Member> m = members.get(u.id);
        if (m == null) members.put(u.id, m = new HashMap<>());
        Member member = new Member();
        member.points = points;
        m.put(id(place), member);
        addHistory(u, "enter", "Вы присоединились к <b>" + str(place, "name") + "</b>" + (points > 0 ? ": +" + money(points) + " баллов" : ""), at);
        return member;
    }

    // ---- news and likes -----------------------------------------------------------------------

    private JsonObject article(JsonObject a, User viewer) {
        Set<Long> likers = likes.get(id(a));
        JsonArray photos = new JsonArray();
        for (long id : likers) {
            String avatar = users.get(id).avatar;
            if (photos.size() < 3) photos.add(avatar != null ? avatar : str(settings, "placeholder_avatar"));
        }
        return obj("id", a.get("id"), "place_id", a.get("place_id"), "title", a.get("title"), "content", a.get("content"),
                "created_at", a.get("created_at"), "updated_at", a.get("created_at"), "likes_count", likers.size(),
                "image", images(a.getAsJsonArray("images"), id(a)), "is_liked", likers.contains(viewer.id),
                "place", place(places.get(a.get("place_id").getAsLong()), viewer, false), "user_photos", photos);
    }

    private JsonObject article(long id) {
        for (JsonObject a : articles) if (id(a) == id) return a;
        throw new Fail("article not found");
    }

    JsonObject articles(User u) {
        List<JsonObject> sorted = new ArrayList<>(articles);
        Collections.sort(sorted, (a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        JsonArray list = new JsonArray();
        for (JsonObject a : sorted) list.add(article(a, u));
        return wrap(obj("articles", list));
    }

    JsonObject article(User u, long id) {
        return wrap(obj("article", article(article(id), u)));
    }

    /** Like or unlike an article (idempotent); the reply carries the new count. */
    JsonObject like(User u, String type, long itemId, boolean add) {
        if (!"article".equals(type)) throw new Fail("unknown like type");
        Set<Long> likers = likes.get(id(article(itemId)));
        if (add) likers.add(u.id);
        else likers.remove(u.id);
        return wrap(obj("likes_count", likers.size()));
    }
}
