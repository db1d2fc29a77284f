/*
 * Stand-in for the maker's HTTP server, which cannot be had: a small real HTTP server on 127.0.0.1
 * that keeps its state in memory (accounts with points and money, shared WiFi with locations,
 * WiFi reports, feedback, messages, logouts). It speaks the app's protocol: POST <path> with a JSON
 * object of string parameters and the account id in the "userId" header; the reply is
 * {"code":0,"msg":"...","data":...}, a non-zero code carries an error message.
 * Started by the tests and the README start command: StubServer.start(18080) / StubServer.stop(),
 * or standalone: java ... com.jallenia.server.StubServer [port].
 * It also serves the speed-test file, GET/HEAD /download_test (with byte ranges): a fixed-size file
 * sent in chunks spread over about SPEED_TEST_MILLIS, so a download reports running speeds.
 */
package com.jallenia.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    public static final int DEFAULT_PORT = 18080;
    /** Shared WiFi within this distance (metres) of the asked point is "nearby". */
    public static final double NEARBY_RADIUS_METERS = 1000.0;
    /** Points credited for connecting a WiFi (once per account and WiFi). */
    public static final int CONNECT_WIFI_POINTS = 100;
    /** Exchange rate: this many points make one yuan. */
    public static final int POINTS_PER_YUAN = 10000;
    /** Size of the speed-test file /download_test. */
    public static final int SPEED_TEST_BYTES = 4 * 1024 * 1024;
    /** About how long one response of the speed-test file (whole or a range) takes to send. */
    public static final long SPEED_TEST_MILLIS = 2500;
    private static final int SPEED_TEST_CHUNK = 64 * 1024;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    public static final class Account {
        public int point;
        final Set<String> creditedMacs = new HashSet<>();

        public double money() {
            return Math.round(point * 100.0 / POINTS_PER_YUAN) / 100.0;
        }
    }

    public static final class SharedWifi {
        public final String wifiMac, wifiName, password, userId;
        public final double lon, lat;

        SharedWifi(String wifiMac, String wifiName, String password, double lon, double lat, String userId) {
            this.wifiMac = wifiMac; this.wifiName = wifiName; this.password = password;
            this.lon = lon; this.lat = lat; this.userId = userId;
        }
    }

    public static final class Report {
        public final String userId, wifiName;
        public final double lon, lat;

        Report(String userId, String wifiName, double lon, double lat) {
            this.userId = userId; this.wifiName = wifiName; this.lon = lon; this.lat = lat;
        }
    }

    public static final class Feedback {
        public final String userId, content, phone;

        Feedback(String userId, String content, String phone) {
            this.userId = userId; this.content = content; this.phone = phone;
        }
    }

    /** Error reply: a non-zero code and a message for the user. */
    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Map<String, String>> messages = new ArrayList<>();
    /** The server's records, open for tests to inspect. */
    public static final List<SharedWifi> sharedWifi = Collections.synchronizedList(new ArrayList<>());
    public static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    public static final List<Feedback> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** Account ids that logged out, in order. */
    public static final List<String> logouts = Collections.synchronizedList(new ArrayList<>());
    /** How many GET responses of the speed-test file were sent to the end. */
    public static final AtomicInteger speedTestFilesSent = new AtomicInteger();
    private static HttpServer server;
    private static ExecutorService executor;

    private StubServer() {
    }

    /** Starts on 127.0.0.1:port with empty state (a running instance is stopped first). */
    public static synchronized void start(int port) throws IOException {
        stop();
        accounts.clear(); sharedWifi.clear(); reports.clear();
        feedbacks.clear(); messages.clear(); logouts.clear(); speedTestFilesSent.set(0);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", StubServer::handle);
        http.createContext("/download_test", StubServer::speedTestFile);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.start();
        server = http;
    }

    public static void start() throws IOException {
        start(DEFAULT_PORT);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Adds a message that every account sees in its message list. */
    public static synchronized void addMessage(String title, String date, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("date", date);
        m.put("message", message);
        messages.add(m);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> reply = new LinkedHashMap<>();
            int status = 200;
            try {
                Map<String, String> params = new HashMap<>();
                if (!body.isBlank()) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                    }
                }
                String user = exchange.getRequestHeaders().getFirst("userId");
                Object data;
                synchronized (StubServer.class) {
                    data = route(exchange.getRequestURI().getPath(), user == null ? "" : user, params);
                }
                reply.put("code", 0);
                reply.put("msg", "success");
                reply.put("data", data);
            } catch (Fail e) {
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
                if (e.code == 404) status = 404;
            } catch (RuntimeException e) {
                reply.put("code", 400);
                reply.put("msg", "请求参数有误");
            }
            byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    /**
     * The speed-test file: HEAD gives its headers, a "Range: bytes=a-b" header for part of it gives
     * that part (206), otherwise 200 with the whole file. The bytes go out in chunks paced over about
     * SPEED_TEST_MILLIS; a client that hangs up early ends the response.
     */
    private static void speedTestFile(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/download_test")) {
            handle(exchange);
            return;
        }
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            long total = SPEED_TEST_BYTES, from = 0, to = total - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null) {
                Matcher m = RANGE.matcher(range.trim());
                if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                    if (m.group(1).isEmpty()) {
                        from = Math.max(0, total - Long.parseLong(m.group(2)));
                    } else {
                        from = Long.parseLong(m.group(1));
                        if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
                    }
                    if (from > to) {
                        exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
                        exchange.sendResponseHeaders(416, -1);
                        return;
                    }
                    // A range of the whole file (Aria asks "bytes=0-") is answered 200: this server
                    // writes the header as "Content-length", which Aria reads only as
                    // "Content-Length" on a JVM, so a 206 would leave it without a length.
                    if (from > 0 || to < total - 1) {
                        status = 206;
                        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
                    }
                }
            }
            long length = to - from + 1;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            exchange.sendResponseHeaders(status, length);
            long chunks = (length + SPEED_TEST_CHUNK - 1) / SPEED_TEST_CHUNK;
            long pause = SPEED_TEST_MILLIS / Math.max(1, chunks);
            byte[] chunk = new byte[SPEED_TEST_CHUNK];
            OutputStream out = exchange.getResponseBody();
            for (long at = from; at <= to; at += SPEED_TEST_CHUNK) {
                int n = (int) Math.min(SPEED_TEST_CHUNK, to - at + 1);
                for (int i = 0; i < n; i++) chunk[i] = (byte) (at + i);
                out.write(chunk, 0, n);
                out.flush();
                Thread.sleep(pause);
            }
            speedTestFilesSent.incrementAndGet();
        } catch (IOException e) {
            // the client hung up
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt(); // the server is stopping
        } finally {
            exchange.close();
        }
    }

    private static Object route(String path, String user, Map<String, String> p) throws Fail {
        switch (path) {
            case "/api/point/info":
                return balance(account(user));
            case "/api/wifi/nearby":
                return nearby(number(p, "lon"), number(p, "lat"));
            case "/api/wifi/share": {
                String mac = text(p, "wifiMac");
                SharedWifi record = new SharedWifi(mac, text(p, "wifiName"), p.getOrDefault("password", ""),
                        number(p, "lon"), number(p, "lat"), user);
                sharedWifi.removeIf(w -> w.wifiMac.equalsIgnoreCase(mac));
                sharedWifi.add(record);
                return null;
            }
            case "/api/wifi/unshare": {
                String mac = p.getOrDefault("wifiMac", "").trim();
                SharedWifi match = sharedWifi.stream()
                        .filter(w -> w.wifiMac.equalsIgnoreCase(mac) && w.wifiName.equals(p.get("wifiName"))
                                && w.password.equals(p.get("wifiPassword")))
                        .findFirst().orElse(null);
                if (match == null) throw new Fail(1001, "输入信息有误");
                sharedWifi.remove(match);
                return null;
            }
            case "/api/wifi/report":
                reports.add(new Report(user, text(p, "wifiName"), number(p, "lon"), number(p, "lat")));
                return null;
            case "/api/wifi/receivePoint": {
                Account account = account(user);
                if (!account.creditedMacs.add(text(p, "wifiMac").toLowerCase(Locale.ROOT))) {
                    throw new Fail(1002, "该WiFi的奖励已领取");
                }
                account.point += CONNECT_WIFI_POINTS;
                return balance(account);
            }
            case "/api/feedback/submit": {
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) throw new Fail(400, "反馈内容不能为空");
                if (content.length() > 500) throw new Fail(400, "反馈内容不能超过500字");
                feedbacks.add(new Feedback(user, content, p.getOrDefault("phone", "").trim()));
                return null;
            }
            case "/api/message/list":
                return new ArrayList<>(messages);
            case "/api/user/logout":
                account(user);
                logouts.add(user);
                return null;
            default:
                throw new Fail(404, "not found");
        }
    }

    private static Account account(String user) throws Fail {
        if (user.isEmpty()) throw new Fail(401, "未登录");
        return accounts.computeIfAbsent(user, u -> new Account());
    }

    private static Map<String, Object> balance(Account account) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("point", account.point);
        m.put("money", account.money());
        return m;
    }

    private static List<Map<String, Object>> nearby(double lon, double lat) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (SharedWifi w : sharedWifi) {
            double d = distance(lon, lat, w.lon, w.lat);
            if (d > NEARBY_RADIUS_METERS) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("wifiMac", w.wifiMac);
            m.put("wifiName", w.wifiName);
            m.put("password", w.password);
            m.put("lon", w.lon);
            m.put("lat", w.lat);
            m.put("distance", (double) Math.round(d));
            result.add(m);
        }
        result.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        return result;
    }

    /** Great-circle distance in metres. */
    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000.0 * Math.asin(Math.sqrt(a));
    }

    /** A required, non-blank parameter. */
    private static String text(Map<String, String> p, String key) throws Fail {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数 " + key);
        return v.trim();
    }

    /** A required coordinate. */
    private static double number(Map<String, String> p, String key) throws Fail {
        try {
            return Double.parseDouble(text(p, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数 " + key + " 有误");
        }
    }
}
