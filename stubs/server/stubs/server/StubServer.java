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
        long paidUntil; // the end of the account's upgrade (epoch seconds), 0 when unpaid
        final List<Map<String, Object>> boosts = new CopyOnWriteArrayList<>(); // the boosts the account holds, as the session lists them (boost_tokens)
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Account> accountsByEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Set<String> remindersSent = ConcurrentHashMap.newKeySet();
    private final Map<String, AtomicInteger> confirmationEmailsSent = new ConcurrentHashMap<>();
    private final Map<String, String[]> facebookUsers = new ConcurrentHashMap<>();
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
        route("/flatshare/resend_conf_email.pl", this::resendConfirmationEmail);
        route("/flatshare/facebook_connect.pl", this::facebookConnect);
        http.createContext("/blog/feed/", this::blogFeed);
        route("/flatshare/push_token.pl", this::pushToken);
        route("/flatshare/shortlist.pl", this::shortlist);
        http.createContext("/api/1.0/interests", this::interestCatalogue);
        http.createContext("/api/1.0/users/", this::userInterests);
        route("/flatshare/mydetails.pl", this::myDetails);
        route("/flatshare/savesearch.pl", this::saveSearch);
        route("/flatshare/mylistings.pl", this::myListings);
        route("/flatshare/mythreads_beta.pl", this::threads);
        route("/flatshare/location_search.pl", this::locationSearch);
        route("/flatshares/", this::searchFlatshares);
        // posting an advert
        route("/flatshare/place-ad.pl", this::placeAdvert);
        route("/api/v1.0/addresses", this::addresses);
        http.createContext("/flatshare/areas.pl", this::areasOfLevel);
        // message labels
        http.createContext("/api/1.0/labels/", this::labelThreads);
        // featured ads
        http.createContext("/api/1.0/featured-ads/", this::featuredAds);
        // an advert's details
        route("/flatshare/advert_detail.pl", this::contactAdvertiser);
        http.createContext("/photos/", this::photo);
        // own adverts
        http.createContext("/flatshare/upload-photos.pl", exchange -> media(exchange, this::advertPhotos));
        http.createContext("/flatshare/upload-videos.pl", exchange -> media(exchange, this::advertVideos));
        route("/api/1.0/interested-listings", this::interestedListings);
        // auto-reply templates
        route("/flatshare/message_templates.pl", this::replyTemplates);
        // campaigns opened and topped up (the rest of featured ads goes on to the featured ads
        // handler), and the Stripe stand-in
        http.createContext("/api/1.0/featured-ads/campaigns", this::campaignPayments);
        http.createContext("/v1/", this::stripe);
        // a user's rooms wanted
        route("/flatmates/", this::userWantedAdverts);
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
        advert.put("ad_status", "Live");
        advert.put("date_ad_placed", LocalDate.now().toString());
        offeredAdverts.add(advert);
        return id;
    }

    /**
     * The rooms offered whose area, postcode or title contains the where field, newest first, one page of
     * max_per_page (default 10) at a time; page counts from 1.
     */
    private Map<String, Object> searchFlatshares(Map<String, String> params, HttpExchange exchange) {
        if (exchange.getRequestURI().getPath().matches("/flatshares/[^/]+/?")) return offeredAdvert(params, exchange);
        if (params.containsKey("user_id")) return userOfferedAdverts(params); // a user's profile
        String where = params.getOrDefault("where", "").trim().toLowerCase();
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> advert : offeredAdverts) {
            String place = (advert.get("neighbourhood_name") + " " + advert.get("postcode") + " " + advert.get("ad_title")).toLowerCase();
            if ((where.isEmpty() || place.contains(where) || withinRadius(params, where, advert)) && shown(params, exchange, advert) && matchesFilters(params, advert)) found.add(0, advert);
        }
        sortResults(params, found);
        found.replaceAll(advert -> withContext(params, exchange, advert));
        int perPage = Integer.parseInt(params.getOrDefault("max_per_page", "10"));
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int from = Math.min(found.size(), (page - 1) * perPage);
        Map<String, Object> reply = success();
        reply.put("count", String.valueOf(found.size()));
        reply.put("results", found.subList(from, Math.min(found.size(), from + perPage)));
        reply.putAll(searchAround(params, exchange, where, found.size()));
        return reply;
    }

    /** Registration (start): the registered account's name and user type ("first last / type"), or null when none has this email. */
    public String registeredAccount(String email) {
        Account account = accountsByEmail.get(email.toLowerCase());
        return account == null ? null : account.firstName + " " + account.lastName + " / " + account.userType;
    }

    // Accounts a test signs in with, and what the server saw.

    /** Opens an account that can log on with [email] and [password]; returns its user id. */
    public String addAccount(String email, String password, String firstName, String lastName) {
        Account account = new Account();
        account.email = email;
        account.password = password;
        account.firstName = firstName;
        account.lastName = lastName;
        account.userType = "seeker";
        account.memberSince = LocalDate.now().toString();
        account.userId = String.valueOf(nextUserId.getAndIncrement());
        accountsByEmail.put(email.toLowerCase(), account);
        return account.userId;
    }

    /** Whether the account [email] holds an open session. */
    public boolean isSignedIn(String email) {
        return sessions.values().stream().anyMatch(a -> a.email.equalsIgnoreCase(email));
    }

    /** Whether a password reminder was sent to [email]. */
    public boolean reminderSent(String email) {
        return remindersSent.contains(email.toLowerCase());
    }

    // --- Email confirmation (resend_conf_email): the confirmation emails sent to each address ---

    /** How many confirmation emails were sent again to [email] at its signed-in user's request. */
    public int confirmationEmailsSent(String email) {
        AtomicInteger sent = confirmationEmailsSent.get(email.toLowerCase());
        return sent == null ? 0 : sent.get();
    }

    private Map<String, Object> resendConfirmationEmail(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        confirmationEmailsSent.computeIfAbsent(account.email.toLowerCase(), e -> new AtomicInteger()).incrementAndGet();
        Map<String, Object> reply = success();
        reply.put("response", "A confirmation email has been sent to " + account.email);
        return reply;
    }

    // --- Facebook sign-in (facebook_connect): the server asks Facebook whose an access token is; this
    // stand-in for Facebook knows the users a test gives it ---

    /** A Facebook user who signed in on Facebook's page and was handed [accessToken]. */
    public void addFacebookUser(String accessToken, String email, String firstName, String lastName) {
        facebookUsers.put(accessToken, new String[] {email, firstName, lastName});
    }

    /** Signs in the account of the token's Facebook user, opening one (without a password) on first use. */
    private Map<String, Object> facebookConnect(Map<String, String> params, HttpExchange exchange) {
        String token = params.get("access_token");
        String[] user = token == null ? null : facebookUsers.get(token);
        if (user == null) return error("700", "Facebook did not accept the access token");
        Account account = accountsByEmail.get(user[0].toLowerCase());
        boolean created = account == null;
        if (created) {
            addAccount(user[0], "", user[1], user[2]);
            account = accountsByEmail.get(user[0].toLowerCase());
        }
        Map<String, Object> reply = openSession(account, exchange);
        reply.put("require_custom_password", account.password.isEmpty() ? "1" : "0");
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

    private Map<String, Object> withSession(String id, Account account) {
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
        session.put("uuid", account.userId); // the user's public id, the one their profile is asked by
        session.put("myads_offered_count_total", String.valueOf(advertsByUser.getOrDefault(account.userId, List.of()).size())); // payments
        if (campaignsByUser.containsKey(account.userId)) session.put("is_fad_user", "1"); // payments
        if (profilePhotos.containsKey(account.userId)) session.put("profile_photo_url", baseUrl() + "profile-photos/" + account.userId + ".jpg");
        if (account.paidUntil > 0) { session.put("paid", "yes"); session.put("unix_access_exp", String.valueOf(account.paidUntil)); }
        if (!account.boosts.isEmpty()) session.put("boost_tokens", account.boosts);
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

    // region Message threads (mythreads_beta.pl): each account's threads with another user about an
    // advert, newest first, and their messages.
    private static final class MessageThread {
        String id, advertId, subject, otherUserId, otherFirstName, otherLastName;
        Account owner;
        boolean deleted;
        String status = "unread";
        /** Each message: its id, "in" or "out", its text. */
        final List<String[]> messages = new CopyOnWriteArrayList<>();
    }

    private final List<MessageThread> threads = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextThreadId = new AtomicInteger(1000);

    /**
     * Starts a thread in the inbox of the account with [email]: [otherFirstName] [otherLastName]
     * wrote [message] about the advert titled [subject]. Returns the thread id.
     */
    public String addThread(String email, String otherFirstName, String otherLastName, String subject, String message) {
        return addThread(email, null, otherFirstName, otherLastName, subject, message);
    }

    /** As above, about the advert [advertId] (a new id when null). */
    public String addThread(String email, String advertId, String otherFirstName, String otherLastName, String subject, String message) {
        MessageThread thread = new MessageThread();
        thread.id = String.valueOf(nextThreadId.getAndIncrement());
        thread.owner = accountsByEmail.get(email.toLowerCase());
        thread.advertId = advertId != null ? advertId : String.valueOf(nextThreadId.getAndIncrement());
        thread.subject = subject;
        thread.otherUserId = String.valueOf(nextUserId.getAndIncrement());
        thread.otherFirstName = otherFirstName;
        thread.otherLastName = otherLastName;
        thread.messages.add(new String[] {thread.id + "1", "in", message});
        threads.add(0, thread);
        return thread.id;
    }

    /** Adds a message to the thread [threadId]: "in" from the other user, "out" from the account. */
    public void addMessage(String threadId, String direction, String text) {
        for (MessageThread thread : threads) {
            if (thread.id.equals(threadId)) thread.messages.add(new String[] {threadId + (thread.messages.size() + 1), direction, text});
        }
    }

    /** The texts of the messages of the thread [threadId], oldest first. */
    public List<String> messages(String threadId) {
        List<String> texts = new java.util.ArrayList<>();
        for (MessageThread thread : threads) {
            if (thread.id.equals(threadId)) thread.messages.forEach(message -> texts.add(message[2]));
        }
        return texts;
    }

    private Map<String, Object> threads(Map<String, String> params, HttpExchange exchange) {
        String session = sessionId(params, exchange);
        Account account = session == null ? null : sessions.get(session);
        if (account == null) return error("600", "Not logged in");
        if ("get_thread".equals(params.get("action"))) return thread(account, params.get("thread_id"));
        if ("save_note".equals(params.get("action"))) return saveNote(account, params);
        if (params.containsKey("delete_selected") || params.containsKey("undelete_selected")) return manageThreads(account, params);
        if ("reply".equals(params.get("formaction"))) return reply(account, params.get("message_id"), params.get("message"));
        if ("bulk_reply".equals(params.get("action"))) return bulkReply(account, params);
        List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (MessageThread thread : threads) {
            // The deleted folder lists the deleted threads; every other list leaves them out.
            if (thread.owner != account || thread.deleted != "deleted".equals(params.get("folder"))) continue;
            // A label_id lists only the threads that label is on.
            if (params.containsKey("label_id") && !threadsByLabel.getOrDefault(params.get("label_id"), Set.of()).contains(thread.id)) continue;
            String[] last = thread.messages.get(thread.messages.size() - 1);
            Map<String, Object> preview = new LinkedHashMap<>();
            preview.put("thread_id", thread.id);
            preview.put("advert_id", thread.advertId);
            preview.put("conversation_with", thread.otherUserId);
            preview.put("conversation_with_first_name", thread.otherFirstName);
            preview.put("conversation_with_last_name", thread.otherLastName);
            preview.put("direction", last[1]);
            preview.put("snippet_long", last[2]);
            preview.put("subject", thread.subject);
            preview.put("thread_status", thread.status);
            list.add(preview);
        }
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int max = Integer.parseInt(params.getOrDefault("max_per_page", "100"));
        Map<String, Object> reply = success();
        reply.put("threads", list.subList(Math.min(offset, list.size()), Math.min(offset + max, list.size())));
        reply.put("thread_count_total", list.size());
        return reply;
    }

    private MessageThread threadOf(Account account, String threadId) {
        for (MessageThread thread : threads) {
            if (thread.owner == account && thread.id.equals(threadId)) return thread;
        }
        return null;
    }

    /** Sends [text] in the account's thread about the advert [advertId]. */
    private Map<String, Object> reply(Account account, String advertId, String text) {
        if (text == null || text.isBlank()) return error("803", "Please enter a message");
        for (MessageThread thread : threads) {
            if (thread.owner == account && thread.advertId.equals(advertId)) {
                String id = thread.id + (thread.messages.size() + 1);
                thread.messages.add(new String[] {id, "out", text});
                thread.status = "replied";
                Map<String, Object> reply = success();
                reply.put("message_id", id);
                return reply;
            }
        }
        return error(null, "No such conversation");
    }

    /** One thread with its messages, oldest first. */
    private Map<String, Object> thread(Account account, String threadId) {
        MessageThread thread = threadOf(account, threadId);
        if (thread == null) return error(null, "No such conversation");
        thread.status = "read";
        List<Map<String, Object>> messages = new java.util.ArrayList<>();
        for (String[] message : thread.messages) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("message_id", message[0]);
            item.put("message_plaintext", message[2]);
            item.put("direction", message[1]);
            item.put("user_id_from", "out".equals(message[1]) ? account.userId : thread.otherUserId);
            item.put("advert_id", thread.advertId);
            if (message.length > 3) item.put("response_type", message[3]);
            messages.add(item);
        }
        Map<String, Object> reply = success();
        reply.put("thread_id", thread.id);
        reply.put("subject", thread.subject);
        reply.put("advert_id", thread.advertId);
        reply.put("conversation_with", thread.otherUserId);
        reply.put("conversation_with_first_name", thread.otherFirstName);
        reply.put("conversation_with_last_name", thread.otherLastName);
        reply.put("conversation", messages);
        reply.put("conversation_note", notes.get(thread.id));
        return reply;
    }
    // endregion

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

    // ---- Saved adverts (shortlist.pl): the adverts each account saved, newest first ----

    private final Map<String, Map<String, Object>> advertsById = new ConcurrentHashMap<>();
    private final Map<String, List<String>> savedByUserId = new ConcurrentHashMap<>();

    /** Puts an advert on the site ("offered" or "wanted") and saves it for the account with [email]. */
    public void saveAdvert(String email, String advertId, String type, String title) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("advert_id", advertId);
        advert.put("flatshare_type", type);
        advert.put("ad_title", title);
        advert.put("ad_status", "Live");
        advertsById.put(advertId, advert);
        Account account = accountsByEmail.get(email.toLowerCase());
        savedByUserId.computeIfAbsent(account.userId, k -> new CopyOnWriteArrayList<>()).add(0, advertId);
    }

    private Map<String, Object> shortlist(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        Map<String, Object> hiding = hide(account, params);
        if (hiding != null) return hiding;
        List<String> saved = savedByUserId.computeIfAbsent(account.userId, k -> new CopyOnWriteArrayList<>());
        String advertId = params.get("flatshare_id");
        String function = params.getOrDefault("function", "");
        if (function.equals("add") && advertId != null && params.get("context") == null) {
            advertsById.computeIfAbsent(advertId, k -> {
                Map<String, Object> advert = new LinkedHashMap<>();
                advert.put("advert_id", advertId);
                advert.put("flatshare_type", params.getOrDefault("flatshare_type", "offered"));
                return advert;
            });
            if (!saved.contains(advertId)) saved.add(0, advertId);
            Map<String, Object> reply = success();
            reply.put("result", "added");
            return reply;
        }
        if (function.equals("remove") && advertId != null) {
            saved.remove(advertId);
            return removed();
        }
        if (function.equals("list")) {
            int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
            int max = Integer.parseInt(params.getOrDefault("max_per_page", "100"));
            List<Map<String, Object>> listed = shortlisted(account, params); // joins4: the folder and order asked for
            List<Object> results = new java.util.ArrayList<>();
            for (int i = offset; i < listed.size() && results.size() < max; i++) results.add(listed.get(i));
            Map<String, Object> reply = success();
            reply.put("results", results);
            reply.put("count", listed.size());
            return reply;
        }
        return error(null, "Unknown function");
    }

    // --- Interests: the catalogue the app pages through and searches for suggestions (and adds the
    // interests users type to), and each account's own interests (GET /api/1.0/users/{userId}/interests,
    // POST to attach {"id"}, DELETE .../interests/{interestId} to detach).

    /** By id, in the order added (i1, i2, ..., i10). */
    private final Map<String, String> interestNames = new java.util.concurrent.ConcurrentSkipListMap<>(
            java.util.Comparator.comparingInt((String id) -> Integer.parseInt(id.substring(1))));
    private final Map<String, Set<String>> interestsByUser = new ConcurrentHashMap<>();
    private final AtomicInteger nextInterestId = new AtomicInteger(1);

    /** Adds an interest to the catalogue (the app lists it and offers it as a suggestion); returns its id. */
    public String addInterest(String name) {
        String id = "i" + nextInterestId.getAndIncrement();
        interestNames.put(id, name);
        return id;
    }

    private final AtomicInteger interestChangesRefused = new AtomicInteger();

    /** The next [count] interests attached to or detached from an account are refused, as a busy server's are. */
    public void refuseInterestChanges(int count) {
        interestChangesRefused.set(count);
    }

    /** The names of the interests the account with this email has. */
    public List<String> interestsOf(String email) {
        Account account = accountsByEmail.get(email.toLowerCase());
        Set<String> ids = account == null ? null : interestsByUser.get(account.userId);
        return ids == null ? List.of() : ids.stream().map(interestNames::get).toList();
    }

    private List<Map<String, Object>> interestJson(java.util.Collection<String> ids) {
        List<Map<String, Object>> data = new java.util.ArrayList<>();
        for (String id : ids) {
            Map<String, Object> interest = new LinkedHashMap<>();
            interest.put("id", id);
            interest.put("name", interestNames.get(id));
            interest.put("close_variant", false);
            data.add(interest);
        }
        return data;
    }

    /** ?q=text&limit=n: the interests whose names hold the text; else ?page=n (from 1, 100 a page). */
    private Map<String, Object> interests(Map<String, String> params, HttpExchange exchange) {
        List<String> ids;
        String q = params.get("q");
        if (q != null) {
            int limit = Integer.parseInt(params.getOrDefault("limit", "200"));
            ids = interestNames.entrySet().stream()
                    .filter(e -> e.getValue().toLowerCase().contains(q.toLowerCase()))
                    .map(Map.Entry::getKey).limit(limit).toList();
        } else {
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            ids = interestNames.keySet().stream().skip((page - 1) * 100L).limit(100).toList();
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", interestJson(ids));
        return reply;
    }

    /** POST {"name"}: adds the interest a user typed to the catalogue (409 when one has that name already); GET: as above. */
    private void interestCatalogue(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        Object reply;
        if (exchange.getRequestMethod().equals("POST")) {
            String name = String.valueOf(gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class).get("name"));
            if (interestNames.values().stream().anyMatch(name::equalsIgnoreCase)) {
                exchange.sendResponseHeaders(409, -1);
                exchange.close();
                return;
            }
            reply = Map.of("data", interestJson(List.of(addInterest(name))).get(0));
        } else {
            reply = interests(params, exchange);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void userInterests(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", api, 1.0, users, {userId}, interests[, {interestId}]
        if (parts.length == 6 && parts[5].equals("labels")) {
            userLabels(exchange, parts[4]);
            return;
        }
        if (parts.length == 6 && parts[5].equals("profile")) {
            userProfile(exchange, parts[4]);
            return;
        }
        if (parts.length == 6 && (parts[5].equals("blocked") || parts[5].equals("spam"))) { // the lists the interests sync refreshes; no one is blocked or reported here
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        if (parts.length < 6 || !parts[5].equals("interests")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (!exchange.getRequestMethod().equals("GET") && interestChangesRefused.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        Set<String> own = interestsByUser.computeIfAbsent(parts[4], k -> new java.util.concurrent.CopyOnWriteArraySet<>());
        Object reply = null;
        switch (exchange.getRequestMethod()) {
            case "GET" -> reply = Map.of("data", interestJson(own));
            case "POST" -> {
                Map<?, ?> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
                Object id = body == null ? null : body.get("id");
                if (id != null && interestNames.containsKey(id.toString())) own.add(id.toString());
            }
            case "DELETE" -> {
                if (parts.length > 6) own.remove(parts[6]);
            }
            default -> { }
        }
        byte[] body = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // Push tokens (misc): the devices' push tokens registered for each signed-in user.

    private final Map<String, Set<String>> pushTokens = new ConcurrentHashMap<>();

    private Map<String, Object> pushToken(Map<String, String> params, HttpExchange exchange) {
        String token = params.get("token");
        if (token == null || token.isEmpty()) return error(null, "A token is needed");
        if ("unregister".equals(params.get("action"))) {
            // A device drops its token once its user has signed out, so this needs no session.
            boolean removed = false;
            for (Set<String> tokens : pushTokens.values()) removed |= tokens.remove(token);
            return removed ? success() : error("1153", "Push notification token not found");
        }
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        pushTokens.computeIfAbsent(account.userId, k -> ConcurrentHashMap.newKeySet()).add(token);
        return success();
    }

    /** The push tokens registered for the user {@code userId}. */
    public Set<String> pushTokens(String userId) {
        return Set.copyOf(pushTokens.getOrDefault(userId, Set.of()));
    }

    // Email and push preferences and search status (misc): mydetails.pl reads each account's alert
    // settings (email_preferences) and edits them (edit=email_preferences) or its user type
    // (edit=usertype_new).

    private static final String[][] DEFAULT_ALERTS = {
        {"new_message_email", "IMMEDIATELY"}, {"new_message_push", "Y"}, {"new_viewing_email", "EVERY_DAY"},
        {"viewings_push", "Y"}, {"new_interest_email", "EVERY_DAY"}, {"new_interest_push", "Y"},
        {"account_info_push", "Y"}, {"emailtipsandpromotions", "N"}, {"tips_and_promos_push", "N"},
        {"saved_search_instant_push", "IMMEDIATELY"}, {"saved_search_push", "NEVER"}, {"emailnewsletters", "N"},
        {"matching_ads_instant_push", "IMMEDIATELY"}, {"matching_ads_push", "NEVER"}, {"emailnotify_justin", "Y"},
        {"emailnotify", "N"}, {"live_rent_free_push", "N"}, {"news_blogs_push", "N"}, {"speed_flatmating_push", "N"},
        {"emailspeedflatmating", "N"},
    };

    private final Map<String, Map<String, String>> alertsByUser = new ConcurrentHashMap<>();

    private Map<String, String> alertsOf(Account account) {
        return alertsByUser.computeIfAbsent(account.userId, k -> {
            Map<String, String> alerts = new ConcurrentHashMap<>();
            for (String[] alert : DEFAULT_ALERTS) alerts.put(alert[0], alert[1]);
            return alerts;
        });
    }

    /** Sets the account [email]'s alert preference [name] (e.g. new_message_email) to [value]. */
    public void setAlert(String email, String name, String value) {
        alertsOf(accountsByEmail.get(email.toLowerCase())).put(name, value);
    }

    /** The account [email]'s user type (what it searches for or offers), as the server keeps it. */
    public String userType(String email) {
        return accountsByEmail.get(email.toLowerCase()).userType;
    }

    /** The account's first and last name, as the server now holds them; null for no such account. */
    public String accountName(String email) {
        Account account = accountsByEmail.get(email.toLowerCase());
        return account == null ? null : account.firstName + " " + account.lastName;
    }

    /** The account [email]'s alert preference [name]. */
    public String alert(String email, String name) {
        return alertsOf(accountsByEmail.get(email.toLowerCase())).get(name);
    }

    private Map<String, Object> myDetails(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        Map<String, String> alerts = alertsOf(account);
        String edit = params.get("edit");
        if ("email_preferences".equals(edit)) {
            params.forEach((name, value) -> { if (alerts.containsKey(name)) alerts.put(name, value); });
        } else if ("usertype_new".equals(edit)) {
            account.userType = params.getOrDefault("usertype_new", "");
        } else if ("name".equals(edit)) {
            String first = params.getOrDefault("first_name", "").trim();
            String last = params.getOrDefault("last_name", "").trim();
            if (first.isEmpty() || last.isEmpty()) return error(null, "A first and a last name are needed");
            account.firstName = first;
            account.lastName = last;
        } else if ("password".equals(edit) || "email".equals(edit)) {
            String refused = changeCredentials(account, edit, params);
            if (refused != null) return error(refused, "Incorrect password");
        } else if (edit != null) {
            return error(null, "Unknown edit " + edit);
        }
        Map<String, Object> reply = withSession(id, account);
        List<Map<String, Object>> preferences = new java.util.ArrayList<>();
        alerts.forEach((name, value) -> preferences.add(preferenceEntry(name, value)));
        reply.put("email_preferences", preferences);
        return reply;
    }

    // Saved searches (misc): each account's saved searches with their email alerts (savesearch.pl
    // lists them, and saves one: new, or in place of search_id).

    private final Map<String, Map<String, Map<String, String>>> savedSearchesByUser = new ConcurrentHashMap<>();
    private final AtomicInteger nextSearchId = new AtomicInteger(1);

    private Map<String, Map<String, String>> savedSearchesOf(Account account) {
        return savedSearchesByUser.computeIfAbsent(account.userId, k -> new java.util.concurrent.ConcurrentSkipListMap<>());
    }

    /** Saves a search [name] of [type] (offered/wanted) for the account [email]; returns its id. */
    public String addSavedSearch(String email, String name, String type, boolean dailyAlerts, boolean instantAlerts) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("search_name", name);
        params.put("flatshare_type", type);
        params.put("emailnotify", dailyAlerts ? "Y" : "N");
        params.put("emailnotify_justin", instantAlerts ? "Y" : "N");
        return storeSearch(accountsByEmail.get(email.toLowerCase()), params);
    }

    /** The account [email]'s saved search named [name] (its fields as saved), or null. */
    public Map<String, String> savedSearch(String email, String name) {
        return savedSearchesOf(accountsByEmail.get(email.toLowerCase())).values().stream()
                .filter(s -> name.equals(s.get("search_name"))).findFirst().orElse(null);
    }

    private String storeSearch(Account account, Map<String, String> params) {
        String id = params.get("search_id");
        if (id == null || id.isEmpty()) id = String.valueOf(nextSearchId.getAndIncrement());
        Map<String, String> search = new LinkedHashMap<>(params);
        search.put("search_id", id);
        savedSearchesOf(account).put(id, search);
        return id;
    }

    private Map<String, Object> saveSearch(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        Map<String, Object> reply = success();
        if ("POST".equals(exchange.getRequestMethod())) {
            if (params.getOrDefault("search_name", "").isEmpty()) return error(null, "A name is needed");
            reply.put("search_id", storeSearch(account, params));
        }
        List<Map<String, String>> searches = new java.util.ArrayList<>();
        for (Map<String, String> saved : savedSearchesOf(account).values()) {
            Map<String, String> search = new LinkedHashMap<>();
            search.put("search_id", saved.get("search_id"));
            search.put("search_name", saved.get("search_name"));
            search.put("search_type", saved.getOrDefault("flatshare_type", "offered"));
            search.put("where", saved.getOrDefault("where", ""));
            search.put("daily_email_alerts_activated", saved.getOrDefault("emailnotify", "N"));
            search.put("instant_email_alerts_activated", saved.getOrDefault("emailnotify_justin", "N"));
            searches.add(search);
        }
        reply.put("saved_searches", searches);
        return reply;
    }

    // My adverts (start): each account's own adverts, as mylistings.pl lists them a page at a time.

    private final Map<String, List<Map<String, Object>>> advertsByUser = new ConcurrentHashMap<>();
    private final AtomicInteger nextAdvertId = new AtomicInteger(100001);

    /** Places an advert of the account [email] titled [title] with [status] ("live", "pending", "deactivated"); returns its id. */
    public String addMyAdvert(String email, String title, String status) {
        Account account = accountsByEmail.get(email.toLowerCase());
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("advert_id", String.valueOf(nextAdvertId.getAndIncrement()));
        advert.put("ad_title", title);
        advert.put("ad_status", status);
        advertsByUser.computeIfAbsent(account.userId, k -> new CopyOnWriteArrayList<>()).add(advert);
        return (String) advert.get("advert_id");
    }

    /** The status the server holds for the advert [advertId], or null when there is none. */
    public String myAdvertStatus(String advertId) {
        return advertsByUser.values().stream().flatMap(List::stream)
                .filter(a -> advertId.equals(a.get("advert_id"))).map(a -> (String) a.get("ad_status")).findFirst().orElse(null);
    }

    private Map<String, Object> myListings(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        if (MY_ADVERT_FUNCTIONS.contains(params.getOrDefault("function", ""))) return myAdvertFunction(account, params);
        List<Map<String, Object>> adverts = advertsByUser.getOrDefault(account.userId, List.of());
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int perPage = 20, from = Math.min(adverts.size(), (page - 1) * perPage);
        Map<String, Object> reply = success();
        reply.put("results", adverts.subList(from, Math.min(adverts.size(), from + perPage)));
        reply.put("count", adverts.size());
        reply.put("page", page);
        return reply;
    }

    // ---- private notes, ... on the message threads ----

    /** The private note each thread's owner keeps on it, by thread id. */
    private final Map<String, String> notes = new ConcurrentHashMap<>();

    /** The note the account keeps on the thread [threadId], or null. */
    public String note(String threadId) {
        return notes.get(threadId);
    }

    private Map<String, Object> saveNote(Account account, Map<String, String> params) {
        MessageThread thread = threadOf(account, params.get("thread_id"));
        if (thread == null) return error(null, "No such conversation");
        notes.put(thread.id, params.getOrDefault("conversation_note", ""));
        return success();
    }

    /** Whether the thread [threadId] is deleted (in its owner's deleted folder). */
    public boolean isDeleted(String threadId) {
        return threads.stream().anyMatch(thread -> thread.id.equals(threadId) && thread.deleted);
    }

    /** Deletes or undeletes the account's threads named manage_<other user id>_<advert id>. */
    private Map<String, Object> manageThreads(Account account, Map<String, String> params) {
        boolean delete = params.containsKey("delete_selected");
        for (MessageThread thread : threads) {
            if (thread.owner == account && params.containsKey("manage_" + thread.otherUserId + "_" + thread.advertId)) thread.deleted = delete;
        }
        return success();
    }

    /** The labels each user made (id, name, colour), by user id; the threads each label is on, by label id. */
    private final Map<String, List<Map<String, String>>> labelsByUser = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> threadsByLabel = new ConcurrentHashMap<>();
    private final AtomicInteger nextLabelId = new AtomicInteger(500);

    /** Adds a label named [name] to the account [email]'s labels; returns its id. */
    public String addLabel(String email, String name) {
        return addLabel(accountsByEmail.get(email.toLowerCase()).userId, name, "#FF9900").get("id");
    }

    private Map<String, String> addLabel(String userId, String name, String color) {
        Map<String, String> label = Map.of("id", String.valueOf(nextLabelId.getAndIncrement()), "name", name, "color", color);
        labelsByUser.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(label);
        return label;
    }

    /** The names of the labels the account [email] made. */
    public List<String> labelNames(String email) {
        List<String> names = new java.util.ArrayList<>();
        labelsByUser.getOrDefault(accountsByEmail.get(email.toLowerCase()).userId, List.of()).forEach(label -> names.add(label.get("name")));
        return names;
    }

    /** /api/1.0/users/{userId}/labels: GET lists the user's labels, POST makes one from the body's name and colour. */
    private void userLabels(HttpExchange exchange, String userId) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<?, ?> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            json(exchange, Map.of("data", addLabel(userId, String.valueOf(body.get("name")), String.valueOf(body.get("color")))));
        } else {
            json(exchange, Map.of("data", labelsByUser.getOrDefault(userId, List.of())));
        }
    }

    /** Puts the label [labelId] on the thread [threadId], as the conversation's labels sheet does. */
    public void labelThread(String labelId, String threadId) {
        threadsByLabel.computeIfAbsent(labelId, k -> ConcurrentHashMap.newKeySet()).add(threadId);
    }

    /** The ids of the labels on the thread [threadId]. */
    public Set<String> labelsOf(String threadId) {
        Set<String> on = new java.util.TreeSet<>();
        threadsByLabel.forEach((label, threadIds) -> { if (threadIds.contains(threadId)) on.add(label); });
        return on;
    }

    /** /api/1.0/labels/{id}: DELETE deletes the label; /message-threads: POST puts the label on the threads of the body; DELETE .../{threadId} takes it off. */
    private void labelThreads(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", api, 1.0, labels, {labelId}[, message-threads[, {threadId}]]
        if (parts.length == 5 && "DELETE".equals(exchange.getRequestMethod())) {
            labelsByUser.values().forEach(labels -> labels.removeIf(label -> label.get("id").equals(parts[4])));
            threadsByLabel.remove(parts[4]);
            json(exchange, Map.of());
            return;
        }
        Set<String> on = threadsByLabel.computeIfAbsent(parts[4], k -> ConcurrentHashMap.newKeySet());
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<?, ?> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            for (Object thread : (List<?>) body.get("threads")) on.add(String.valueOf(((Map<?, ?>) thread).get("id")));
        } else if ("DELETE".equals(exchange.getRequestMethod()) && parts.length > 6) {
            on.remove(parts[6]);
        }
        json(exchange, Map.of());
    }

    // ---- the deleted folder, auto-reply templates and bulk replies ----

    /** Each account's reply templates (id, name, text), by user id. */
    private final Map<String, List<Map<String, String>>> templatesByUser = new ConcurrentHashMap<>();

    /** Moves the thread [threadId] to its owner's deleted folder. */
    public void deleteThread(String threadId) {
        threads.forEach(thread -> { if (thread.id.equals(threadId)) thread.deleted = true; });
    }

    /** Adds a reply template named [name] with [text] to the account [email]'s templates; returns its id. */
    public String addReplyTemplate(String email, String name, String text) {
        String id = String.valueOf(nextLabelId.getAndIncrement());
        templatesByUser.computeIfAbsent(accountsByEmail.get(email.toLowerCase()).userId, k -> new CopyOnWriteArrayList<>())
                .add(Map.of("id", id, "name", name, "text", text));
        return id;
    }

    /** message_templates.pl: the signed-in account's reply templates. */
    private Map<String, Object> replyTemplates(Map<String, String> params, HttpExchange exchange) {
        String session = sessionId(params, exchange);
        Account account = session == null ? null : sessions.get(session);
        if (account == null) return error("600", "Not logged in");
        Map<String, Object> reply = success();
        reply.put("templates", templatesByUser.getOrDefault(account.userId, List.of()));
        return reply;
    }

    /**
     * bulk_reply: sends the template etemplate as an automatic reply in the account's threads about
     * the adverts message_id (comma separated), and deletes them when delete_messages_after_sending.
     */
    private Map<String, Object> bulkReply(Account account, Map<String, String> params) {
        String text = null;
        for (Map<String, String> template : templatesByUser.getOrDefault(account.userId, List.of())) {
            if (template.get("id").equals(params.get("etemplate"))) text = template.get("text");
        }
        if (text == null) return error(null, "No such template");
        List<String> advertIds = List.of(params.getOrDefault("message_id", "").split(","));
        for (MessageThread thread : threads) {
            if (thread.owner != account || !advertIds.contains(thread.advertId)) continue;
            thread.messages.add(new String[] {thread.id + (thread.messages.size() + 1), "out", text, "auto-reply"});
            thread.status = "replied";
            if (params.containsKey("delete_messages_after_sending")) thread.deleted = true;
        }
        return success();
    }

    private void json(HttpExchange exchange, Object reply) throws IOException {
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- upgrades ----

    /** Registers an upgrade of [days] days bought by the account (as the server does once a purchase is verified). */
    public void registerUpgrade(String email, int days) {
        accountsByEmail.get(email.toLowerCase()).paidUntil = System.currentTimeMillis() / 1000 + days * 86400L;
    }

    /** The account [email] holds [amount] boosts usable until [expiryDate]: only a test's own call records them, as Play billing answers unpaid here. */
    public void addBoosts(String email, int amount, String expiryDate) {
        accountsByEmail.get(email.toLowerCase()).boosts.add(Map.of("amount", amount, "expiry_date", expiryDate));
    }

    /** Whether the account [email] holds an upgrade that has not run out. */
    public boolean isUpgraded(String email) {
        return accountsByEmail.get(email.toLowerCase()).paidUntil > System.currentTimeMillis() / 1000;
    }

    // ---- one advert's actions (renew, deactivate, activate) and stats, on mylistings.pl ----

    private static final Set<String> MY_ADVERT_FUNCTIONS = Set.of("renew", "deactivate", "activate", "advert_stats");
    /** An advert may be renewed once this many days have passed since it was placed or last renewed. */
    private static final int RENEW_EVERY_DAYS = 7;
    private final Map<String, java.time.LocalDate> lastRenewed = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> statsByAdvert = new ConcurrentHashMap<>();

    /** Sets when the advert [advertId] was placed or last renewed, [daysAgo] days before today (placing counts as today). */
    public void setMyAdvertLastRenewed(String advertId, int daysAgo) {
        lastRenewed.put(advertId, java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(daysAgo));
    }

    /** Records the advert's [views], [emails] and phone calls ([tels]) on [date] ("yyyy-MM-dd"). */
    public void addMyAdvertStats(String advertId, String date, int views, int emails, int tels) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date);
        day.put("views", views);
        day.put("emails", emails);
        day.put("tels", tels);
        statsByAdvert.computeIfAbsent(advertId, k -> new ConcurrentHashMap<>()).put(date, day);
    }

    private Map<String, Object> myAdvertFunction(Account account, Map<String, String> params) {
        String advertId = params.get("advert_id");
        Map<String, Object> advert = advertsByUser.getOrDefault(account.userId, List.of()).stream()
                .filter(a -> a.get("advert_id").equals(advertId)).findFirst().orElse(null);
        if (advert == null) return error("404", "No such advert");
        String function = params.get("function");
        if (function.equals("advert_stats")) {
            Map<String, Object> reply = success();
            reply.put("stats", statsByAdvert.getOrDefault(advertId, Map.of()));
            return reply;
        }
        if (function.equals("renew")) {
            java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            java.time.LocalDate last = lastRenewed.getOrDefault(advertId, today);
            if (last.plusDays(RENEW_EVERY_DAYS).isAfter(today)) {
                return error("951", "Your advert can be renewed once every " + RENEW_EVERY_DAYS + " days");
            }
            lastRenewed.put(advertId, today);
            advert.put("ad_status", "Live");
        } else {
            advert.put("ad_status", function.equals("activate") ? "Live" : "Deactivated");
        }
        Map<String, Object> reply = success();
        reply.put("myads", Map.of("wanted".equals(params.get("advert_type")) ? "wanted" : "offered", List.of(advert)));
        return reply;
    }

    // ---- place-ad.pl places the signed-in account's advert among its own adverts ----

    private final Map<String, Map<String, String>> postedAdverts = new ConcurrentHashMap<>();

    private Map<String, Object> placeAdvert(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        String title = params.get("ad_title");
        if (title == null || title.isBlank()) return error("ad_title", "Ad title cannot be empty");
        String advertId = addMyAdvert(account.email, title, "live");
        postedAdverts.put(advertId, new LinkedHashMap<>(params));
        Map<String, Object> reply = success();
        reply.put("advert_id", advertId);
        return reply;
    }

    /** The address lookup's addresses: uuid, snippet ("12 Park Road, Leeds") and postcode. */
    private final List<Map<String, String>> addressBook = new CopyOnWriteArrayList<>();

    /** Adds the address [snippet] at [postcode] to the address lookup; returns its uuid. */
    public String addAddress(String postcode, String snippet) {
        Map<String, String> address = new LinkedHashMap<>();
        address.put("uuid", UUID.randomUUID().toString());
        address.put("snippet", snippet);
        address.put("postcode", postcode);
        addressBook.add(address);
        return address.get("uuid");
    }

    /** The addresses at the postcode asked for (spaces and case aside), or whose text holds the text asked for. */
    private Map<String, Object> addresses(Map<String, String> params, HttpExchange exchange) {
        String postcode = params.getOrDefault("postcode", "").replace(" ", "").toUpperCase();
        String text = params.getOrDefault("text", "").toLowerCase();
        List<Map<String, String>> found = new java.util.ArrayList<>();
        for (Map<String, String> address : addressBook) {
            boolean match = !postcode.isEmpty() ? address.get("postcode").replace(" ", "").toUpperCase().equals(postcode)
                    : !text.isEmpty() && address.get("snippet").toLowerCase().contains(text);
            if (match) found.add(Map.of("uuid", address.get("uuid"), "snippet", address.get("snippet")));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", found);
        return reply;
    }

    /** The areas of the posting flow's areas picker: id, name and the id of the area they are in (none at the top level). */
    private final List<Map<String, String>> areaTree = new CopyOnWriteArrayList<>();

    /** Adds the area [name] inside the area [parentId] (null: a top-level area); returns its id. */
    public String addArea(String parentId, String name) {
        Map<String, String> area = new LinkedHashMap<>();
        area.put("id", String.valueOf(areaTree.size() + 1));
        area.put("name", name);
        if (parentId != null) area.put("parent", parentId);
        areaTree.add(area);
        return area.get("id");
    }

    /** areas.pl: the areas inside the "parent" asked for (the top-level ones without it), as a list. */
    private void areasOfLevel(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String parent = params.get("parent");
        List<Map<String, String>> found = new java.util.ArrayList<>();
        for (Map<String, String> area : areaTree) {
            if (java.util.Objects.equals(parent, area.get("parent"))) found.add(Map.of("id", area.get("id"), "name", area.get("name")));
        }
        byte[] body = gson.toJson(found).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The photos uploaded to the posted advert [advertId] (caption, sort_order, size), in the order they came. */
    public List<Map<String, String>> photosOf(String advertId) {
        return photosByAdvert.getOrDefault(advertId, List.of()).stream().map(p -> {
            Map<String, String> photo = new LinkedHashMap<>();
            for (String key : List.of("caption", "sort_order", "size")) photo.put(key, (String) p.get(key));
            return photo;
        }).toList();
    }

    /** The fields the advert [advertId] was posted with (place-ad.pl), or null when it was not posted. */
    public Map<String, String> postedAdvert(String advertId) {
        return postedAdverts.get(advertId);
    }

    /** The ids of the adverts the account [email] placed, oldest first. */
    public List<String> advertIdsOf(String email) {
        Account account = accountsByEmail.get(email.toLowerCase());
        List<String> ids = new java.util.ArrayList<>();
        for (Map<String, Object> advert : advertsByUser.getOrDefault(account.userId, List.of())) ids.add((String) advert.get("advert_id"));
        return ids;
    }

    // ---- hidden (unsuitable) adverts, and each advert's saved or hidden state in the results ----

    private final Map<String, Set<String>> hiddenByUserId = new ConcurrentHashMap<>();

    /** The ids of the adverts the account [email] saved, newest first. */
    public List<String> savedAdvertIds(String email) {
        return savedByUserId.getOrDefault(accountsByEmail.get(email.toLowerCase()).userId, List.of());
    }

    /** The ids of the adverts the account [email] hid from its searches. */
    public Set<String> hiddenAdvertIds(String email) {
        return hiddenByUserId.getOrDefault(accountsByEmail.get(email.toLowerCase()).userId, Set.of());
    }

    /** shortlist.pl's hiding: function=unsuitable hides an advert, function=remove with context=unsuitable shows it again; null for other calls. */
    private Map<String, Object> hide(Account account, Map<String, String> params) {
        String advertId = params.get("flatshare_id");
        Set<String> hidden = hiddenByUserId.computeIfAbsent(account.userId, k -> ConcurrentHashMap.newKeySet());
        if ("unsuitable".equals(params.get("function")) && advertId != null) {
            hidden.add(advertId);
            return success();
        }
        if ("remove".equals(params.get("function")) && "unsuitable".equals(params.get("context")) && advertId != null) {
            hidden.remove(advertId);
            return removed();
        }
        return null;
    }

    /** The answer to a remove: the app's unsaved-advert response reads its result. */
    private static Map<String, Object> removed() {
        Map<String, Object> reply = success();
        reply.put("result", "removed");
        return reply;
    }

    private Account signedIn(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        return id == null ? null : sessions.get(id);
    }

    /** False for an advert the signed-in user hid, when the search asks to leave hidden adverts out (hide_unsuitable=1). */
    private boolean shown(Map<String, String> params, HttpExchange exchange, Map<String, Object> advert) {
        Account account = signedIn(params, exchange);
        return account == null || !"1".equals(params.get("hide_unsuitable"))
                || !hiddenByUserId.getOrDefault(account.userId, Set.of()).contains(advert.get("advert_id"));
    }

    /** A copy of [advert] whose context tells the signed-in user's relation to it: "shortlist" (saved) or "unsuitable" (hidden). */
    private Map<String, Object> withContext(Map<String, String> params, HttpExchange exchange, Map<String, Object> advert) {
        Account account = signedIn(params, exchange);
        if (account == null) return advert;
        Map<String, Object> copy = new LinkedHashMap<>(advert);
        Object id = advert.get("advert_id");
        if (hiddenByUserId.getOrDefault(account.userId, Set.of()).contains(id)) copy.put("context", "unsuitable");
        else if (savedByUserId.getOrDefault(account.userId, List.of()).contains(id)) copy.put("context", "shortlist");
        return copy;
    }

    /** The search's filters the app sends: keyword (every word in the title), min_rent and max_rent (monthly). */
    private static boolean matchesFilters(Map<String, String> params, Map<String, Object> advert) {
        String title = ((String) advert.get("ad_title")).toLowerCase();
        for (String word : params.getOrDefault("keyword", "").toLowerCase().split("\\s+")) {
            if (!title.contains(word)) return false;
        }
        int rent = Integer.parseInt((String) advert.get("min_rent"));
        String min = params.get("min_rent"), max = params.get("max_rent");
        return (min == null || rent >= Integer.parseInt(min)) && (max == null || rent <= Integer.parseInt(max));
    }

    /** sort_by: price_low_to_high or price_high_to_low by rent; otherwise newest first, as found. */
    private static void sortResults(Map<String, String> params, List<Map<String, Object>> found) {
        java.util.Comparator<Map<String, Object>> byRent = java.util.Comparator.comparingInt(a -> Integer.parseInt((String) a.get("min_rent")));
        String sort = params.getOrDefault("sort_by", "");
        if (sort.equals("price_low_to_high")) found.sort(byRent);
        if (sort.equals("price_high_to_low")) found.sort(byRent.reversed());
    }

    // ---- one advert by id (/flatshares/{id}/), and what the details screen shows of it ----

    /** The room offered whose id the path names, as its details page reads it (advert_summary, with the signed-in user's context), or error 102. */
    private Map<String, Object> offeredAdvert(Map<String, String> params, HttpExchange exchange) {
        String id = exchange.getRequestURI().getPath().split("/")[2];
        for (Map<String, Object> advert : offeredAdverts) {
            if (id.equals(advert.get("advert_id"))) {
                Map<String, Object> reply = success();
                reply.put("advert_summary", withContext(params, exchange, advert));
                return reply;
            }
        }
        return error("102", "This advert is no longer available");
    }

    /** Sets a field of the room offered [advertId] as the server's advert JSON names it (ad_text, advertiser_name, latitude, ...). */
    public void setAdvertField(String advertId, String field, Object value) {
        for (Map<String, Object> advert : offeredAdverts) {
            if (advertId.equals(advert.get("advert_id"))) advert.put(field, value);
        }
    }

    /** Adds a photo with [caption] to the room offered [advertId]; its picture is served from photos/. */
    @SuppressWarnings("unchecked")
    public void addAdvertPhoto(String advertId, String caption) {
        for (Map<String, Object> advert : offeredAdverts) {
            if (!advertId.equals(advert.get("advert_id"))) continue;
            List<Map<String, Object>> photos = (List<Map<String, Object>>) advert.computeIfAbsent("photos", k -> new CopyOnWriteArrayList<>());
            photos.add(Map.of("caption", caption, "large_url", baseUrl() + "photos/" + advertId + "/" + (photos.size() + 1) + ".png"));
        }
    }

    /** Gives the room offered [advertId] a video played at [playerUrl]; its thumbnail is served from photos/. */
    public void setAdvertVideo(String advertId, String playerUrl) {
        setAdvertField(advertId, "video", Map.of("player_url", playerUrl, "thumbnail_large_url", baseUrl() + "photos/" + advertId + "/video.png"));
    }

    /** A photo's picture: a small PNG of one colour, which its path picks. */
    private void photo(HttpExchange exchange) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, colour);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private final List<String[]> advertMessages = new CopyOnWriteArrayList<>();

    /** Contacts an advert's advertiser (mode=contact, submode=byemail) as the signed-in account: the message is kept. */
    private Map<String, Object> contactAdvertiser(Map<String, String> params, HttpExchange exchange) {
        String session = sessionId(params, exchange);
        Account account = session == null ? null : sessions.get(session);
        if (account == null) return error("600", "Not logged in");
        if (!"contact".equals(params.get("mode")) || !"byemail".equals(params.get("submode"))) return error(null, "Unknown request");
        String message = params.getOrDefault("message", "").trim();
        if (message.isEmpty()) return error(null, "No message");
        advertMessages.add(new String[] {params.get("flatshare_id"), account.email, message});
        return success();
    }

    /** The messages sent to the advertiser of [advertId], each as "sender email: text". */
    public List<String> advertMessages(String advertId) {
        List<String> found = new java.util.ArrayList<>();
        for (String[] sent : advertMessages) {
            if (sent[0].equals(advertId)) found.add(sent[1] + ": " + sent[2]);
        }
        return found;
    }

    // ---- the password and email edits of mydetails.pl (each needs the current password) ----

    /** Applies a password or email edit; the refusal's code when the current password is wrong. */
    private String changeCredentials(Account account, String edit, Map<String, String> params) {
        if (!account.password.equals(params.get("password_confirm"))) return "605";
        if ("password".equals(edit)) {
            account.password = params.getOrDefault("password", account.password);
        } else {
            accountsByEmail.remove(account.email.toLowerCase());
            account.email = params.getOrDefault("email", account.email);
            accountsByEmail.put(account.email.toLowerCase(), account);
        }
        return null;
    }

    /** Whether the account [email] has the password [password] now. */
    public boolean hasPassword(String email, String password) {
        Account account = accountsByEmail.get(email.toLowerCase());
        return account != null && account.password.equals(password);
    }

    // ---- featured ads ----

    /** Each account's featured ads campaign: its id, state, daily budget, default bid and balance. */
    private final Map<String, Map<String, Object>> campaignsByUser = new ConcurrentHashMap<>();

    /** Opens a featured ads campaign for the account [email] with [balance] and [dailyBudget] (minor units of [currency]); returns its id. */
    public String startCampaign(String email, String currency, long balance, long dailyBudget) {
        Account account = accountsByEmail.get(email.toLowerCase());
        Map<String, Object> campaign = new LinkedHashMap<>();
        campaign.put("id", "c" + account.userId);
        campaign.put("state", "active");
        campaign.put("daily_budget", Map.of("amount", dailyBudget, "currency", currency));
        campaign.put("default_bid", Map.of("amount", 50L, "currency", currency));
        campaign.put("balance", Map.of("amount", balance, "currency", currency));
        campaignsByUser.put(account.userId, campaign);
        return (String) campaign.get("id");
    }

    /** The balance the server holds for the account's campaign (minor units). */
    public long campaignBalance(String email) {
        Map<?, ?> balance = (Map<?, ?>) campaignsByUser.get(accountsByEmail.get(email.toLowerCase()).userId).get("balance");
        return ((Number) balance.get("amount")).longValue();
    }

    /** Each featured advert's own settings (state, bid type and bid), by advert id, once they differ from the campaign's. */
    private final Map<String, Map<String, Object>> featuredAdverts = new ConcurrentHashMap<>();

    /** Sets the area the advert [advertId] is in (where it is ranked) and its property type ("flat", "house"). */
    public void setMyAdvertPlace(String advertId, String propertyType, String area) {
        advertsByUser.values().stream().flatMap(List::stream).filter(a -> advertId.equals(a.get("advert_id"))).forEach(a -> {
            a.put("property_type", propertyType);
            a.put("area", area);
        });
    }

    /** Sets the featured advert [advertId]'s state ("active", "inactive"), bid type ("inherited", "custom") and bid (minor units of [currency]). */
    public void setFeaturedAdvertBid(String advertId, String state, String bidType, long bid, String currency) {
        featuredAdverts.put(advertId, Map.of("state", state, "bid_type", bidType, "bid", Map.of("amount", bid, "currency", currency)));
    }

    /** Each featured advert's daily figures, by advert id, then by date. */
    private final Map<String, Map<String, Map<String, Object>>> featuredStats = new ConcurrentHashMap<>();

    /** Records the featured advert's [impressions], [clicks], email impressions and clicks, contacts and [spend] (minor units of GBP) on [date] ("yyyy-MM-dd"). */
    public void addFeaturedAdvertStats(String advertId, String date, int impressions, int clicks, int emailImpressions, int emailClicks, int contacts, long spend) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date + "T12:00:00Z");
        day.put("impressions", impressions);
        day.put("clicks", clicks);
        day.put("spend", Map.of("amount", spend, "currency", "GBP"));
        day.put("impressions_email", emailImpressions);
        day.put("clicks_email", emailClicks);
        day.put("contacts", contacts);
        featuredStats.computeIfAbsent(advertId, k -> new java.util.concurrent.ConcurrentSkipListMap<>()).put(date, day);
    }

    /** The campaign advert [advert] of the account [userId]: its settings and the advert's property as the featured ads API gives them. */
    private Map<String, Object> campaignAdvert(String userId, Map<String, Object> advert) {
        Map<String, Object> campaign = campaignsByUser.get(userId);
        Map<String, Object> own = featuredAdverts.getOrDefault((String) advert.get("advert_id"), Map.of());
        Map<String, Object> location = new LinkedHashMap<>();
        if (advert.get("area") != null) location.put("neighbourhood", advert.get("area"));
        Map<String, Object> property = Map.of("type", advert.getOrDefault("property_type", "flat"), "whole", false, "total_rooms", 1,
                "location", location, "rooms", Map.of("items", List.of(Map.of("size", "double", "ensuite", false))));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", advert.get("advert_id"));
        reply.put("state", own.getOrDefault("state", "active"));
        reply.put("bid_type", own.getOrDefault("bid_type", "inherited"));
        reply.put("bid", "custom".equals(own.get("bid_type")) ? own.get("bid") : campaign.get("default_bid"));
        reply.put("advert", Map.of("property", property));
        return reply;
    }

    /** The live adverts of the account [userId] that its campaign features. */
    private List<Map<String, Object>> campaignAdverts(String userId) {
        List<Map<String, Object>> adverts = new java.util.ArrayList<>();
        for (Map<String, Object> advert : advertsByUser.getOrDefault(userId, List.of())) {
            if ("live".equals(advert.get("ad_status"))) adverts.add(campaignAdvert(userId, advert));
        }
        return adverts;
    }

    private static long amountOf(Object amount) {
        return ((Number) ((Map<?, ?>) amount).get("amount")).longValue();
    }

    /**
     * The advert's rankings: in its area, among the active adverts of every campaign there, by bid (the
     * highest first); the bid required for the top position is one more than the best other bid.
     */
    private List<Map<String, Object>> rankings(String userId, Map<String, Object> advert) {
        Object area = advert.get("area");
        if (area == null) return List.of();
        Map<String, Object> own = campaignAdvert(userId, advert);
        long bid = amountOf(own.get("bid")), best = 0;
        int position = 1;
        for (Map.Entry<String, Map<String, Object>> campaign : campaignsByUser.entrySet()) {
            for (Map<String, Object> other : campaignAdverts(campaign.getKey())) {
                if (other.get("id").equals(own.get("id")) || !"active".equals(other.get("state"))) continue;
                Map<?, ?> location = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) other.get("advert")).get("property")).get("location");
                if (!area.equals(location.get("neighbourhood"))) continue;
                long otherBid = amountOf(other.get("bid"));
                best = Math.max(best, otherBid);
                if (otherBid > bid) position++;
            }
        }
        Map<?, ?> ownBid = (Map<?, ?>) own.get("bid");
        return List.of(Map.of("area", Map.of("name", area, "type", "area"), "position", position,
                "bid_required", Map.of("amount", Math.max(bid, best + 1), "currency", ownBid.get("currency"))));
    }

    /** The page of [items] that the request's offset and limit ask for (from the first, all of them, without either). */
    private static <T> List<T> page(List<T> items, Map<String, String> params) {
        int offset = Math.min(items.size(), Integer.parseInt(params.getOrDefault("offset", "0")));
        return items.subList(offset, Math.min(items.size(), offset + Integer.parseInt(params.getOrDefault("limit", String.valueOf(items.size())))));
    }

    /** /api/1.0/featured-ads/campaigns[/{id}[/adverts[/{advertId}[/rankings|stats]]|/transactions]]: the signed-in account's campaign, its adverts (paged), their rankings and daily figures, its payments (paged). */
    private void featuredAds(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        Map<String, Object> campaign = account == null ? null : campaignsByUser.get(account.userId);
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", api, 1.0, featured-ads, campaigns[, {id}[, adverts[, {advertId}[, rankings]]]]
        boolean ours = campaign != null && parts.length > 5 && parts[5].equals(campaign.get("id"));
        Map<String, Object> advert = ours && parts.length > 7 ? advertsByUser.getOrDefault(account.userId, List.of()).stream()
                .filter(a -> a.get("advert_id").equals(parts[7])).findFirst().orElse(null) : null;
        Object reply = null;
        if (account != null && parts.length == 5) {
            reply = Map.of("data", campaign == null ? List.of() : List.of(campaign));
        } else if (ours && parts.length == 6) {
            reply = Map.of("data", campaign);
        } else if (ours && parts.length == 7 && parts[6].equals("adverts")) {
            reply = Map.of("data", page(campaignAdverts(account.userId), params));
        } else if (ours && parts.length == 7 && parts[6].equals("transactions")) {
            reply = Map.of("data", page(transactions(parts[5]), params));
        } else if (advert != null && parts.length == 8 && exchange.getRequestMethod().equals("PUT")) {
            // The advert's state and bid as the account sets them; the answer is the advert as it now stands.
            Map<?, ?> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            Map<?, ?> bid = (Map<?, ?>) body.get("bid");
            setFeaturedAdvertBid(parts[7], String.valueOf(body.get("state")), String.valueOf(body.get("bid_type")),
                    ((Number) bid.get("amount")).longValue(), String.valueOf(bid.get("currency")));
            reply = Map.of("data", campaignAdvert(account.userId, advert));
        } else if (advert != null && parts.length == 8) {
            reply = Map.of("data", campaignAdvert(account.userId, advert));
        } else if (advert != null && parts.length == 9 && parts[8].equals("stats")) {
            reply = Map.of("data", List.copyOf(featuredStats.getOrDefault(parts[7], Map.of()).values()));
        } else if (advert != null && parts.length == 9 && parts[8].equals("rankings")) {
            reply = Map.of("data", rankings(account.userId, advert));
        }
        byte[] body = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the photos (upload-photos.pl) and videos (upload-videos.pl) of each account's own
    // adverts: listed (function=get_photos, get_videos), uploaded as multipart forms (function=upload,
    // with the file), deleted (function=delete, photo_id or video_id). A video waits for review: Pending. ----

    private final Map<String, List<Map<String, Object>>> photosByAdvert = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> videosByAdvert = new ConcurrentHashMap<>();
    private final AtomicInteger nextMediaId = new AtomicInteger(700001);

    /** The captions of the advert's photos, in their order. */
    public List<String> myAdvertPhotos(String advertId) {
        return photosByAdvert.getOrDefault(advertId, List.of()).stream().map(p -> (String) p.get("caption")).toList();
    }

    /** The statuses of the advert's videos. */
    public List<String> myAdvertVideos(String advertId) {
        return videosByAdvert.getOrDefault(advertId, List.of()).stream().map(v -> (String) v.get("status")).toList();
    }

    /** Adds a photo captioned [caption] to the advert [advertId]. */
    public void addMyAdvertPhoto(String advertId, String caption) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("caption", caption);
        addMedia(photosByAdvert, advertId, "photo_id", params);
    }

    private Map<String, Object> addMedia(Map<String, List<Map<String, Object>>> media, String advertId, String idName, Map<String, String> params) {
        Map<String, Object> item = new LinkedHashMap<>();
        String id = String.valueOf(nextMediaId.getAndIncrement());
        item.put(idName, id);
        if (idName.equals("photo_id")) {
            item.put("caption", params.getOrDefault("caption", ""));
            item.put("large_url", baseUrl() + "photos/" + id + ".jpg");
            item.put("sort_order", params.getOrDefault("sort_order", "0"));
            if (params.containsKey("file")) item.put("size", params.get("file"));
        } else {
            item.put("status", "Pending");
        }
        List<Map<String, Object>> list = media.computeIfAbsent(advertId, k -> new CopyOnWriteArrayList<>());
        list.add(item);
        list.sort(java.util.Comparator.comparingInt(p -> Integer.parseInt((String) p.getOrDefault("sort_order", "0"))));
        return item;
    }

    /** The id of the signed-in account's advert named in [params]; "" when it is not theirs, null when signed out. */
    private String ownAdvert(Map<String, String> params, HttpExchange exchange) {
        String session = sessionId(params, exchange);
        Account account = session == null ? null : sessions.get(session);
        String advertId = params.get("flatshare_id");
        if (account == null) return null;
        if (advertId == null) {
            // A delete names only the photo; the photo must be on one of the account's adverts.
            String photoId = params.get("photo_id");
            advertId = photosByAdvert.entrySet().stream()
                    .filter(e -> e.getValue().stream().anyMatch(p -> p.get("photo_id").equals(photoId)))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
        }
        final String id = advertId;
        return advertsByUser.getOrDefault(account.userId, List.of()).stream().anyMatch(a -> a.get("advert_id").equals(id)) ? id : "";
    }

    private Map<String, Object> advertPhotos(Map<String, String> params, HttpExchange exchange) {
        if ("upload".equals(params.get("function")) && !params.containsKey("flatshare_id")) return uploadProfilePhoto(params, exchange);
        String advertId = ownAdvert(params, exchange);
        String function = params.getOrDefault("function", "");
        Map<String, Object> reply = success();
        if (advertId == null) {
            reply = error("600", "Not logged in");
        } else if (advertId.isEmpty()) {
            reply = error(null, function.equals("delete") ? "Invalid photo ref" : "No such advert");
        } else if (function.equals("get_photos")) {
            reply.put("photos", photosByAdvert.getOrDefault(advertId, List.of()));
        } else if (function.equals("upload") && params.containsKey("file") && photoUploadsRefused.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            reply = error("503", "The photo could not be saved, please try again");
        } else if (function.equals("upload") && params.containsKey("file")) {
            reply.put("photo", addMedia(photosByAdvert, advertId, "photo_id", params));
        } else if (function.equals("delete")) {
            photosByAdvert.get(advertId).removeIf(p -> p.get("photo_id").equals(params.get("photo_id")));
        } else {
            reply = error("400", "No photo was sent");
        }
        return reply;
    }

    private Map<String, Object> advertVideos(Map<String, String> params, HttpExchange exchange) {
        String advertId = ownAdvert(params, exchange);
        String function = params.getOrDefault("function", "");
        Map<String, Object> reply = success();
        if (advertId == null) return error("600", "Not logged in");
        if (advertId.isEmpty()) return error(null, "No such advert");
        List<Map<String, Object>> videos = videosByAdvert.computeIfAbsent(advertId, k -> new CopyOnWriteArrayList<>());
        if (function.equals("upload") && params.containsKey("file")) {
            addMedia(videosByAdvert, advertId, "video_id", params);
        } else if (function.equals("delete")) {
            reply.put("success", videos.removeIf(v -> v.get("video_id").equals(params.get("video_id"))) ? 1 : 0);
        }
        reply.put("videos", videos);
        return reply;
    }

    // Who is interested (/api/1.0/interested-listings, paged by offset and limit): the interests
    // others showed in the signed-in account's adverts, each with the interested person's advert.

    private final List<Map<String, Object>> interests = new CopyOnWriteArrayList<>();

    /** Records that [firstName] [lastName], with their advert titled [theirTitle], is interested in the advert [advertId]. */
    public void addInterest(String advertId, String firstName, String lastName, String theirTitle) {
        Map<String, Object> mine = advertsByUser.values().stream().flatMap(List::stream)
                .filter(a -> a.get("advert_id").equals(advertId)).findFirst().orElseThrow();
        Map<String, Object> interest = new LinkedHashMap<>();
        interest.put("id", String.valueOf(nextMediaId.getAndIncrement()));
        interest.put("date", LocalDate.now().toString());
        interest.put("advert", Map.of("id", String.valueOf(nextAdvertId.getAndIncrement()), "title", theirTitle,
                "advertiser", Map.of("uuid", String.valueOf(nextUserId.getAndIncrement()), "first_name", firstName, "last_name", lastName)));
        interest.put("interestedAdvert", Map.of("id", advertId, "title", mine.get("ad_title")));
        interests.add(0, interest);
    }

    private Map<String, Object> interestedListings(Map<String, String> params, HttpExchange exchange) {
        String session = sessionId(params, exchange);
        Account account = session == null ? null : sessions.get(session);
        if (account == null) return error("600", "Not logged in");
        List<Object> own = advertsByUser.getOrDefault(account.userId, List.of()).stream().map(a -> a.get("advert_id")).toList();
        List<Map<String, Object>> mine = interests.stream()
                .filter(i -> own.contains(((Map<?, ?>) i.get("interestedAdvert")).get("id"))).toList();
        int offset = Math.min(mine.size(), Integer.parseInt(params.getOrDefault("offset", "0")));
        int limit = Integer.parseInt(params.getOrDefault("limit", "20"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", mine.subList(offset, Math.min(mine.size(), offset + limit)));
        return reply;
    }

    /** Serves [handler] with the request's query, form or multipart fields (a file part gives "file", its size). */
    private void media(HttpExchange exchange, BiFunction<Map<String, String>, HttpExchange, Map<String, Object>> handler) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] request = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("multipart/form-data")) {
            String body = new String(request, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (end < 0 || !name.find()) continue;
                String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                boolean file = part.substring(0, end).contains("filename=");
                params.put(file ? "file" : name.group(1), file ? String.valueOf(value.length())
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            parse(new String(request, StandardCharsets.UTF_8), params);
        }
        byte[] body = gson.toJson(handler.apply(params, exchange)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- the profile photo (upload-photos.pl, function=upload with no advert id) ----

    /** The size of each account's profile photo as it was uploaded. */
    private final Map<String, Integer> profilePhotos = new ConcurrentHashMap<>();

    /** The size in bytes of the profile photo the account [email] uploaded, or null. */
    public Integer profilePhoto(String email) {
        Account account = accountsByEmail.get(email.toLowerCase());
        return account == null ? null : profilePhotos.get(account.userId);
    }

    /** Gives the account [email] a profile photo of [size] bytes, as its upload would (a test's own call). */
    public void addProfilePhoto(String email, int size) {
        profilePhotos.put(accountsByEmail.get(email.toLowerCase()).userId, size);
    }

    /** An upload with no advert id: the photo becomes the signed-in account's. */
    private Map<String, Object> uploadProfilePhoto(Map<String, String> params, HttpExchange exchange) {
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        if (account == null) return error("600", "Not logged in");
        if (Integer.parseInt(params.getOrDefault("file", "0")) == 0) return error(null, "Invalid photo format");
        profilePhotos.put(account.userId, Integer.parseInt(params.get("file")));
        Map<String, Object> reply = success();
        reply.put("photo", Map.of("large_url", baseUrl() + "profile-photos/" + account.userId + ".jpg"));
        return reply;
    }

    // ---- where places and rooms lie, the search radius (miles_from_max) around the
    // searched place, and the wider radii offered when they find more rooms ----

    private final Map<String, double[]> placeCoordinates = new ConcurrentHashMap<>();

    /** Puts the place [name] (as a search's where names it) at these coordinates: a search radius counts from there. */
    public void placeAt(String name, double latitude, double longitude) {
        placeCoordinates.put(name.toLowerCase(), new double[] {latitude, longitude});
    }

    /** Puts the room offered [advertId] at these coordinates, which the results give as its latitude and longitude. */
    public void advertAt(String advertId, double latitude, double longitude) {
        for (Map<String, Object> advert : offeredAdverts) {
            if (advertId.equals(advert.get("advert_id"))) {
                advert.put("latitude", String.valueOf(latitude));
                advert.put("longitude", String.valueOf(longitude));
            }
        }
    }

    /** Whether [advert] lies within the search's miles_from_max of the searched place (both located). */
    private boolean withinRadius(Map<String, String> params, String where, Map<String, Object> advert) {
        return withinMiles(where, advert, Double.parseDouble(params.getOrDefault("miles_from_max", "0")));
    }

    private boolean withinMiles(String where, Map<String, Object> advert, double miles) {
        double[] centre = placeCoordinates.get(where);
        if (centre == null || miles <= 0 || advert.get("latitude") == null) return false;
        double lat1 = Math.toRadians(centre[0]), lat2 = Math.toRadians(Double.parseDouble((String) advert.get("latitude")));
        double dLat = lat2 - lat1, dLon = Math.toRadians(Double.parseDouble((String) advert.get("longitude")) - centre[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h)) <= miles; // haversine, the earth's mean radius in miles
    }

    /** The radii (miles) a search around a located place may be widened to. */
    private static final int[] WIDER_RADII = {1, 3, 5, 10, 20, 40};

    /**
     * For a search of a located place: where it lies (location_info), and each wider radius that finds more
     * rooms than the search and the smaller radii did, with how many (broaden_search_options).
     */
    private Map<String, Object> searchAround(Map<String, String> params, HttpExchange exchange, String where, int count) {
        double[] centre = placeCoordinates.get(where);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (centre == null) return reply;
        reply.put("location_info", Map.of("latitude", centre[0], "longitude", centre[1]));
        double radius = Double.parseDouble(params.getOrDefault("miles_from_max", "0"));
        List<Map<String, Object>> options = new java.util.ArrayList<>();
        for (int miles : WIDER_RADII) {
            if (miles <= radius) continue;
            int matches = 0;
            for (Map<String, Object> advert : offeredAdverts) {
                String place = (advert.get("neighbourhood_name") + " " + advert.get("postcode") + " " + advert.get("ad_title")).toLowerCase();
                if ((place.contains(where) || withinMiles(where, advert, miles)) && shown(params, exchange, advert) && matchesFilters(params, advert)) matches++;
            }
            if (matches > count) {
                options.add(Map.of("num_matches", String.valueOf(matches), "add_params", Map.of("miles_from_max", String.valueOf(miles))));
                count = matches;
            }
        }
        if (!options.isEmpty()) reply.put("broaden_search_options", options);
        return reply;
    }

    // ---- mydetails.pl's email preferences as the legacy settings screen reads them: each
    // with a description, its data type (boolean for a Y/N preference, else enum) and its choices ----

    private static final String[] ALERT_FREQUENCIES = {"IMMEDIATELY", "EVERY_DAY", "NEVER"};

    /** One email preference of an account: its type and permission, described with the choices it takes. */
    private static Map<String, Object> preferenceEntry(String type, String permission) {
        boolean yesNo = false;
        for (String[] alert : DEFAULT_ALERTS) if (alert[0].equals(type)) yesNo = "Y".equals(alert[1]) || "N".equals(alert[1]);
        List<Map<String, String>> options = new java.util.ArrayList<>();
        if (yesNo) {
            options.add(Map.of("value", "Y", "description", "Yes", "data_value", "true"));
            options.add(Map.of("value", "N", "description", "No", "data_value", "false"));
        } else {
            for (String frequency : ALERT_FREQUENCIES) options.add(Map.of("value", frequency, "description", words(frequency), "data_value", frequency));
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("permission", permission);
        entry.put("description", words(type));
        entry.put("data_type", yesNo ? "boolean" : "enum");
        entry.put("options", options);
        return entry;
    }

    /** A name in words: "new_message_email" reads "New message email". */
    private static String words(String name) {
        String text = name.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    // uievents: a reply template taken off an account again (deleted elsewhere while a sheet shows it)
    public void removeReplyTemplate(String email, String id) {
        List<Map<String, String>> templates = templatesByUser.get(accountsByEmail.get(email.toLowerCase()).userId);
        if (templates != null) templates.removeIf(template -> template.get("id").equals(id));
    }

    // ---- a featured advert's own bid as the account saved it; a campaign opened by the
    // account (POST campaigns: its state, daily budget and highest bid) and topped up by card (POST
    // campaigns/{id}/top-ups with the Stripe payment method as token); and a stand-in for Stripe, whose
    // own service is not rebuilt: it keeps the payment methods made of the cards the app sends
    // (POST /v1/payment_methods) and answers every card payment unpaid (declined), so no top-up is
    // ever paid and the balance stays ----

    /** The cards Stripe's stand-in made payment methods of, by id: their brand, last four digits and expiry. */
    private final Map<String, Map<String, Object>> paymentMethods = new ConcurrentHashMap<>();

    /** The top-ups tried, in order: campaign id, the amount charged and how the card payment was answered. */
    private final List<Map<String, Object>> topUps = new CopyOnWriteArrayList<>();

    /** The top-ups the accounts tried, with how their card payments were answered. */
    public List<Map<String, Object>> topUps() {
        return List.copyOf(topUps);
    }

    /** The campaigns' payments, in order, as the featured ads API lists them (with the campaign's id): only paid top-ups, which a test's own call records. */
    private final List<Map<String, Object>> payments = new CopyOnWriteArrayList<>();

    /**
     * A top-up of [amount] (minor units) that the account [email] paid for its campaign, added to its
     * balance: only a test's own call records one, as Stripe's stand-in answers every card payment unpaid.
     */
    public void addPaidTopUp(String email, long amount, boolean autoTopUp) {
        Map<String, Object> campaign = campaignsByUser.get(accountsByEmail.get(email.toLowerCase()).userId);
        Map<?, ?> balance = (Map<?, ?>) campaign.get("balance");
        campaign.put("balance", Map.of("amount", amountOf(balance) + amount, "currency", balance.get("currency")));
        payments.add(Map.of("campaign", campaign.get("id"), "id", "t" + (payments.size() + 1), "type", "topup", "mode", autoTopUp ? "automatic" : "manual",
                "date", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(), "charge", Map.of("amount", amount, "currency", balance.get("currency"))));
    }

    /** The campaign's payments, the latest first. */
    private List<Map<String, Object>> transactions(String campaignId) {
        List<Map<String, Object>> transactions = new java.util.ArrayList<>();
        for (Map<String, Object> payment : payments) if (campaignId.equals(payment.get("campaign"))) transactions.add(0, payment);
        return transactions;
    }

    private void campaignPayments(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        // "", api, 1.0, featured-ads, campaigns[, {id}, top-ups]
        boolean open = parts.length == 5, topUp = parts.length == 7 && parts[6].equals("top-ups");
        if (!exchange.getRequestMethod().equals("POST") || !(open || topUp)) {
            featuredAds(exchange);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String id = sessionId(params, exchange);
        Account account = id == null ? null : sessions.get(id);
        Map<String, Object> campaign = account == null ? null : campaignsByUser.get(account.userId);
        Map<?, ?> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        int status = 404;
        Object reply = null;
        if (account != null && open) {
            // The account's campaign, opened (or set again) with the daily budget and highest bid asked for; its balance stays.
            Map<?, ?> budget = (Map<?, ?>) body.get("target_budget");
            long balance = campaign == null ? 0L : amountOf(campaign.get("balance"));
            String currency = String.valueOf(budget.get("currency"));
            startCampaign(account.email, currency, balance, ((Number) budget.get("amount")).longValue());
            Map<String, Object> opened = campaignsByUser.get(account.userId);
            opened.put("state", String.valueOf(body.get("state")));
            opened.put("max_bid", body.get("max_bid"));
            status = 200;
            reply = Map.of("data", opened);
        } else if (campaign != null && topUp && parts[5].equals(campaign.get("id"))) {
            Map<?, ?> charge = (Map<?, ?>) body.get("charge");
            String paymentMethod = String.valueOf(body.get("token"));
            // Stripe's stand-in answers the card payment unpaid, whatever the card.
            boolean paid = false;
            topUps.add(Map.of("campaign", parts[5], "amount", ((Number) charge.get("amount")).longValue(), "payment_method", paymentMethod,
                    "auto_top_up", Boolean.TRUE.equals(body.get("auto_top_up")), "paid", paid));
            // The card payment is declined: the API's error 3001, and nothing is added to the balance.
            status = 402;
            reply = Map.of("errors", List.of(Map.of("code", 3001, "message", "Your card was declined.")));
        }
        byte[] bytes = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stripe's stand-in: POST /v1/payment_methods makes a payment method of the card sent (form fields card[number], card[exp_month], ...). */
    private void stripe(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Object reply;
        int status = 200;
        String number = params.getOrDefault("card[number]", "");
        if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().equals("/v1/payment_methods") && number.length() >= 12) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("brand", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "unknown");
            card.put("last4", number.substring(number.length() - 4));
            card.put("exp_month", Integer.parseInt(params.getOrDefault("card[exp_month]", "0")));
            card.put("exp_year", Integer.parseInt(params.getOrDefault("card[exp_year]", "0")));
            Map<String, Object> method = new LinkedHashMap<>();
            method.put("id", "pm_" + (paymentMethods.size() + 1));
            method.put("object", "payment_method");
            method.put("type", "card");
            method.put("created", System.currentTimeMillis() / 1000);
            method.put("livemode", false);
            method.put("card", card);
            paymentMethods.put((String) method.get("id"), method);
            reply = method;
        } else {
            status = 400;
            reply = Map.of("error", Map.of("type", "invalid_request_error", "message", "The stand-in answers POST /v1/payment_methods with a card only."));
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The featured advert [advertId]'s own settings (state, bid type and bid), or null while it keeps the campaign's. */
    public Map<String, Object> featuredAdvert(String advertId) {
        return featuredAdverts.get(advertId);
    }

    // photos2: a server too busy to keep photos refuses the next uploads (upload-photos.pl, function=upload)
    private final AtomicInteger photoUploadsRefused = new AtomicInteger();

    /** The next [count] photo uploads to an advert are refused, as a busy server's are. */
    public void refusePhotoUploads(int count) {
        photoUploadsRefused.set(count);
    }

    // ---- a user's public profile (/api/1.0/users/{id}/profile) and the adverts it lists ----

    /** Makes the account [email] the advertiser of the room offered [advertId]. */
    public void setAdvertiser(String advertId, String email) {
        Account account = accountsByEmail.get(email.toLowerCase());
        setAdvertField(advertId, "advertiser_id", account.userId);
        setAdvertField(advertId, "advertiser_uuid", account.userId);
        setAdvertField(advertId, "advertiser_name", account.firstName + " " + account.lastName);
    }

    /** The profile of the account, or of the other user of a message thread or of someone interested in an advert, whose id the path names; 404 for nobody. */
    private void userProfile(HttpExchange exchange, String userId) throws IOException {
        Map<String, Object> user = new LinkedHashMap<>();
        for (Account account : accountsByEmail.values()) {
            if (!account.userId.equals(userId)) continue;
            user.put("first_name", account.firstName);
            user.put("last_name", account.lastName);
            user.put("member_since", account.memberSince + "T00:00:00Z");
            boolean offering = offeredAdverts.stream().anyMatch(a -> userId.equals(a.get("advertiser_id")));
            user.put("user_type", Map.of("have_a_share", offering, "looking_for_a_share", "seeker".equals(account.userType)));
            if (profilePhotos.containsKey(userId)) user.put("profile_photo", Map.of("url", baseUrl() + "profile-photos/" + userId + ".jpg"));
        }
        for (MessageThread thread : threads) {
            if (user.isEmpty() && thread.otherUserId.equals(userId)) {
                user.put("first_name", thread.otherFirstName);
                user.put("last_name", thread.otherLastName);
            }
        }
        for (Map<String, Object> interest : interests) {
            Map<?, ?> advertiser = (Map<?, ?>) ((Map<?, ?>) interest.get("advert")).get("advertiser");
            if (user.isEmpty() && userId.equals(advertiser.get("uuid"))) {
                user.put("first_name", advertiser.get("first_name"));
                user.put("last_name", advertiser.get("last_name"));
            }
        }
        if (user.isEmpty()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        user.put("id", userId);
        user.put("uuid", userId);
        json(exchange, Map.of("data", Map.of("user", user)));
    }

    /** The rooms offered whose advertiser is the user_id asked for, newest first. */
    private Map<String, Object> userOfferedAdverts(Map<String, String> params) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> advert : offeredAdverts) {
            if (params.get("user_id").equals(advert.get("advertiser_id"))) found.add(0, advert);
        }
        Map<String, Object> reply = success();
        reply.put("count", String.valueOf(found.size()));
        reply.put("results", found.subList(0, Math.min(found.size(), Integer.parseInt(params.getOrDefault("max_per_page", "10")))));
        return reply;
    }

    /** The rooms wanted that the user_id asked for posted (place-ad.pl with flatshare_type=wanted), newest first. */
    private Map<String, Object> userWantedAdverts(Map<String, String> params, HttpExchange exchange) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> advert : advertsByUser.getOrDefault(params.getOrDefault("user_id", ""), List.of())) {
            Map<String, String> posted = postedAdverts.get((String) advert.get("advert_id"));
            if (posted != null && "wanted".equals(posted.get("flatshare_type"))) found.add(0, advert);
        }
        Map<String, Object> reply = success();
        reply.put("count", String.valueOf(found.size()));
        reply.put("results", found.subList(0, Math.min(found.size(), Integer.parseInt(params.getOrDefault("max_per_page", "10")))));
        return reply;
    }

    // joins4: shortlist.pl function=list lists the folder its context names ("" every saved advert,
    // "shortlist" the saved ones, "unsuitable" the hidden ones; the stand-in keeps no other folder),
    // leaving hidden adverts out when hide_unsuitable=1, in the order sort_by names (rent, or newest placed)

    /** Hides the advert [advertId] from the searches of the account [email], as its shortlist.pl function=unsuitable does. */
    public void hideAdvert(String email, String advertId) {
        hiddenByUserId.computeIfAbsent(accountsByEmail.get(email.toLowerCase()).userId, k -> ConcurrentHashMap.newKeySet()).add(advertId);
    }

    /** The adverts of the folder [params] asks for, each as the site shows it (else as it was saved), in the order asked for. */
    private List<Map<String, Object>> shortlisted(Account account, Map<String, String> params) {
        String context = params.getOrDefault("context", "");
        Set<String> hidden = hiddenByUserId.getOrDefault(account.userId, Set.of());
        List<String> ids = new java.util.ArrayList<>();
        if (context.isEmpty() || context.equals("shortlist")) ids.addAll(savedByUserId.getOrDefault(account.userId, List.of()));
        if (context.equals("unsuitable")) ids.addAll(hidden);
        if ("1".equals(params.get("hide_unsuitable"))) ids.removeAll(hidden);
        List<Map<String, Object>> listed = new java.util.ArrayList<>();
        for (String id : ids) {
            Map<String, Object> advert = offeredAdverts.stream().filter(a -> id.equals(a.get("advert_id"))).findFirst().orElse(advertsById.get(id));
            if (advert != null) listed.add(advert);
        }
        java.util.Comparator<Map<String, Object>> byRent = java.util.Comparator.comparingInt(a -> Integer.parseInt(String.valueOf(a.getOrDefault("min_rent", "0"))));
        switch (params.getOrDefault("sort_by", "")) {
            case "price_low_to_high" -> listed.sort(byRent);
            case "price_high_to_low" -> listed.sort(byRent.reversed());
            case "days_since_placed" -> listed.sort(java.util.Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.getOrDefault("date_ad_placed", ""))).reversed());
            default -> { }
        }
        return listed;
    }
}
