// Stand-in for the app's server, which can't be had: a small HTTP server on a free local port that
// does the real work of the endpoints the app calls (check-in, registration, logon, session info,
// logout, password reminder, the blog's RSS feed), keeping accounts, sessions and blog posts in
// memory, and answers in the JSON shapes the app's response classes read (the feed in RSS). Tests
// start it with StubServer.start(); its main prints the base URL. Every endpoint takes its fields
// as query or form parameters; the session comes back as the session_id parameter or the
// session_id cookie that logon and registration set.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

public final class StubServer {

    private static final class Account {
        String userId, email, password, firstName, lastName, userType, memberSince;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Account> accountsByEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Set<String> remindersSent = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final List<String[]> blogPosts = new CopyOnWriteArrayList<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("/app_checkin.pl", this::checkIn);
        route("/flatshare/reg.pl", this::register);
        route("/flatshare/logon.pl", this::logon);
        route("/session_info.pl", this::sessionInfo);
        route("/flatshare/logout.pl", this::logout);
        route("/flatshare/passwordreminder.pl", this::passwordReminder);
        http.createContext("/blog/feed/", this::blogFeed);
        route("/flatshare/location_search.pl", this::locationSearch);
        route("/flatshares/", this::searchFlatshares);
    }

    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Publishes a post on the blog; the feed lists the newest first. */
    public void addBlogPost(String title, String summary, String url) {
        blogPosts.add(0, new String[] {title, summary, url});
    }

    // --- Places (search suggestions): location_search.pl ---

    private final List<Map<String, Object>> places = new CopyOnWriteArrayList<>();

    /** Adds a place the location search finds by its name, with the areas it covers; returns its id. */
    public String addPlace(String name, String... areaNames) {
        String id = String.valueOf(places.size() + 1);
        List<Map<String, Object>> areas = new java.util.ArrayList<>();
        for (String areaName : areaNames) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("id", id + "_" + (areas.size() + 1));
            area.put("name", areaName);
            areas.add(area);
        }
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("id", id);
        place.put("name", name);
        place.put("areas", areas);
        places.add(place);
        return id;
    }

    /** The places whose name contains the query q, at most limit of them. */
    private Map<String, Object> locationSearch(Map<String, String> params, HttpExchange exchange) {
        String query = params.getOrDefault("q", "").trim().toLowerCase();
        int limit = Integer.parseInt(params.getOrDefault("limit", "20"));
        List<Map<String, Object>> results = new java.util.ArrayList<>();
        for (Map<String, Object> place : places) {
            if (!query.isEmpty() && results.size() < limit && ((String) place.get("name")).toLowerCase().contains(query)) {
                results.add(place);
            }
        }
        Map<String, Object> reply = success();
        reply.put("results", results);
        return reply;
    }

    // --- Rooms offered (flatshares): search by place, paged ---

    private final List<Map<String, Object>> offeredAdverts = new CopyOnWriteArrayList<>();

    /** Adds a room offered in the area (neighbourhood) and postcode given, at a monthly rent; returns its advert id. */
    public String addOfferedAdvert(String title, String area, String postcode, int monthlyRent) {
        String id = String.valueOf(100000 + offeredAdverts.size() + 1);
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("advert_id", id);
        advert.put("ad_title", title);
        advert.put("neighbourhood_name", area);
        advert.put("postcode", postcode);
        advert.put("min_rent", String.valueOf(monthlyRent));
        advert.put("per", "pcm");
        advert.put("ad_status", "live");
        advert.put("date_ad_placed", LocalDate.now().toString());
        offeredAdverts.add(advert);
        return id;
    }

    /**
     * The rooms offered whose area, postcode or title contains the where field, newest first, one page of
     * max_per_page (default 10) at a time; page counts from 1.
     */
    private Map<String, Object> searchFlatshares(Map<String, String> params, HttpExchange exchange) {
        String where = params.getOrDefault("where", "").trim().toLowerCase();
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> advert : offeredAdverts) {
            String place = (advert.get("neighbourhood_name") + " " + advert.get("postcode") + " " + advert.get("ad_title")).toLowerCase();
            if (where.isEmpty() || place.contains(where)) found.add(0, advert);
        }
        int perPage = Integer.parseInt(params.getOrDefault("max_per_page", "10"));
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int from = Math.min(found.size(), (page - 1) * perPage);
        Map<String, Object> reply = success();
        reply.put("count", String.valueOf(found.size()));
        reply.put("results", found.subList(from, Math.min(found.size(), from + perPage)));
        return reply;
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    private void route(String path, BiFunction<Map<String, String>, HttpExchange, Map<String, Object>> handler) {
        http.createContext(path, exchange -> {
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            byte[] body = gson.toJson(handler.apply(params, exchange)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The session id from the session_id parameter, else from the session_id cookie. */
    private static String sessionId(Map<String, String> params, HttpExchange exchange) {
        String id = params.get("session_id");
        if (id != null) return id;
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session_id")) return kv[1];
            }
        }
        return null;
    }

    private static Map<String, Object> success() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", "1");
        reply.put("response_type", "success");
        return reply;
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", "0");
        reply.put("response_type", "error");
        if (code != null) {
            reply.put("response_id", code);
            reply.put("error_id", code);
        }
        reply.put("response", message);
        return reply;
    }

    private Map<String, Object> openSession(Account account, HttpExchange exchange) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, account);
        exchange.getResponseHeaders().add("Set-Cookie", "session_id=" + id + "; Path=/");
        return withSession(id, account);
    }

    private static Map<String, Object> withSession(String id, Account account) {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("session_id", id);
        session.put("session_type", "normal");
        session.put("user_id", account.userId);
        session.put("email", account.email);
        session.put("first_name", account.firstName);
        session.put("last_name", account.lastName);
        session.put("usertype", account.userType);
        session.put("usertype_new", account.userType);
        session.put("member_since", account.memberSince);
        Map<String, Object> reply = success();
        reply.put("session", session);
        return reply;
    }

    private Map<String, Object> checkIn(Map<String, String> params, HttpExchange exchange) {
        return success();
    }

    private Map<String, Object> register(Map<String, String> params, HttpExchange exchange) {
        String email = params.get("email");
        String password = params.get("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return error(null, "An email and a password are needed");
        }
        Account account = new Account();
        account.email = email;
        account.password = password;
        account.firstName = params.get("first_name");
        account.lastName = params.get("last_name");
        account.userType = params.getOrDefault("usertype_new", params.get("usertype"));
        account.memberSince = LocalDate.now().toString();
        account.userId = String.valueOf(nextUserId.getAndIncrement());
        if (accountsByEmail.putIfAbsent(email.toLowerCase(), account) != null) {
            return error("650", "This email address is already registered");
        }
        return openSession(account, exchange);
    }

    private Map<String, Object> logon(Map<String, String> params, HttpExchange exchange) {
        String email = params.get("email");
        Account account = email == null ? null : accountsByEmail.get(email.toLowerCase());
        if (account == null) return error("604", "No account with this email address");
        if (!account.password.equals(params.get("password"))) return error("605", "Incorrect password");
        return openSession(account, exchange);
    }

    private Map<String, Object> sessionInfo(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        return withSession(id, account);
    }

    private Map<String, Object> logout(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        if (id == null || sessions.remove(id) == null) return error("600", "Not logged in");
        exchange.getResponseHeaders().add("Set-Cookie", "session_id=; Path=/; Max-Age=0");
        return success();
    }

    private Map<String, Object> passwordReminder(Map<String, String> params, HttpExchange exchange) {
        String email = params.get("email");
        if (email == null || !accountsByEmail.containsKey(email.toLowerCase())) {
            return error("604", "No account with this email address");
        }
        if (!remindersSent.add(email.toLowerCase())) {
            return error("1102", "A password reminder was already sent to this email address");
        }
        Map<String, Object> reply = success();
        reply.put("response", "A password reminder has been sent to " + email);
        return reply;
    }

    private void blogFeed(HttpExchange exchange) throws IOException {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>");
        for (String[] post : blogPosts) {
            rss.append("<item><title>").append(xml(post[0])).append("</title><description>").append(xml(post[1]))
                    .append("</description><link>").append(xml(post[2])).append("</link><guid>").append(xml(post[2]))
                    .append("</guid></item>");
        }
        byte[] body = rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
