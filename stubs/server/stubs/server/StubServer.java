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
        route("/flatshare/mythreads_beta.pl", this::threads);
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

    /**
     * Starts a thread in the inbox of the account with [email]: [otherFirstName] [otherLastName]
     * wrote [message] about the advert titled [subject]. Returns the thread id.
     */
    public String addThread(String email, String otherFirstName, String otherLastName, String subject, String message) {
        MessageThread thread = new MessageThread();
        thread.id = String.valueOf(nextThreadId.getAndIncrement());
        thread.owner = accountsByEmail.get(email.toLowerCase());
        thread.advertId = String.valueOf(nextThreadId.getAndIncrement());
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
        if ("reply".equals(params.get("formaction"))) return reply(account, params.get("message_id"), params.get("message"));
        List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (MessageThread thread : threads) {
            if (thread.owner != account || thread.deleted) continue;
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

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
