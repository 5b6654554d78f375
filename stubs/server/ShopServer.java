/*
 * Answers the app's HTTP calls on a loopback port from in-memory maps that tests fill and read, so
 * it shows nothing about how the real shop servers reply. handle merges query and form parameters,
 * skipping bodies that start with { or [, which only UpdateProfile reads as raw JSON. It records
 * each request except /images/ ones, and answer then picks a reply by exact path. Replies are
 * ReturnCode/Message maps turned to JSON by Gson; an unknown path or a RuntimeException while
 * answering gives an empty 404, and /images/ paths get a 64x48 single-colour PNG. Member/Login
 * counts failed logins and stores a token through issueToken, which LoginWithToken then accepts;
 * PickByCode adds to the shop's list that ecoupon/GetList returns. stop needs start to have run
 * first.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's API servers, which can't be had here: an HTTP server on this machine's
 * loopback that answers the endpoints the app calls from in-memory state. The app's clients reach
 * it when the system property {@code shop.server} names it (see HttpClientFactory).
 */
public class ShopServer {

    /** One request as it reached the server. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String cookie;
        public final Map<String, String> params;

        Request(String method, String path, String cookie, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.cookie = cookie;
            this.params = params;
        }
    }

    private final Gson gson = new Gson();
    private HttpServer server;

    /** Every request received, oldest first. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Accounts: account name to password. */
    public final Map<String, String> accounts = Collections.synchronizedMap(new HashMap<>());
    /** Failed logins of each account since its last successful one. */
    public final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();
    /** Session tokens handed out at login: token to account name. */
    public final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());

    /** Notify profiles: device GUID to each notification kind's switch. */
    public final Map<String, Map<String, Boolean>> profiles = new ConcurrentHashMap<>();
    /** Referee settings by shop id: {login required, employee column visible}. */
    public final Map<Integer, boolean[]> refereeSettings = new ConcurrentHashMap<>(Map.of(1388, new boolean[]{true, true}));

    /** E-coupons listed for each shop. */
    public final Map<Integer, List<Map<String, Object>>> ecoupons = new ConcurrentHashMap<>();
    /** The e-coupon that each coupon code gives. */
    public final Map<String, Map<String, Object>> couponCodes = new ConcurrentHashMap<>();

    /** Each shop's introduction: ShopName, Description and ImageUrls. */
    public final Map<Integer, Map<String, Object>> introductions = new ConcurrentHashMap<>();

    /** Each shop's coupons: Id and Title. */
    public final Map<Integer, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
    /** Ids of the coupons taken. */
    public final Set<Integer> takenCoupons = ConcurrentHashMap.newKeySet();
    /** The sale pages that search looks through: salePageId, shopCategoryId and title. */
    public final List<Map<String, Object>> salePages = Collections.synchronizedList(new ArrayList<>());

    static final String[] NOTIFY_TYPES = {"CustomerService", "Activity", "TraceList", "TradesOrder", "Ecoupon"};

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:40000. */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Request lastRequest() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = readBody(exchange.getRequestBody());
        parseForm(body, params);
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            servePicture(exchange, path);
            return;
        }
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("Cookie"), params);
        requests.add(request);
        Object answer;
        try {
            answer = answer(path, params, body);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "" : answer instanceof String ? (String) answer : gson.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture for any name under /images/: one solid colour that the name picks. */
    private void servePicture(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int color = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The answer to one endpoint, or null for an unknown path. */
    protected Object answer(String path, Map<String, String> p, String body) {
        switch (path) {
            case "/webapi/Login/Login":
                return accounts.containsKey(p.get("userAccount"))
                        ? code("API0001", "OK") : code("API0002", "Account not found");
            case "/webapi/Login/LoginWithToken":
                return tokens.containsKey(p.get("token"))
                        ? code("API0001", "OK") : code("API0002", "Token not valid");
            case "/webapi/Notify/GetProfile":
                return profile(p.get("guid"));
            case "/webapi/Notify/UpdateProfile": {
                Map<?, ?> data = (Map<?, ?>) gson.fromJson(body, Map.class).get("Data");
                String guid = (String) data.get("Guid");
                if (!profiles.containsKey(guid)) {
                    return code("API0002", "Unknown device");
                }
                for (Object entry : (List<?>) data.get("APPPushProfileList")) {
                    Map<?, ?> item = (Map<?, ?>) entry;
                    profiles.get(guid).put((String) item.get("type"), (Boolean) item.get("switchValue"));
                }
                return profile(guid);
            }
            case "/webapi/Referee/GetLocationRefereeSetting": {
                boolean[] setting = refereeSettings.get(Integer.parseInt(p.get("shopId")));
                if (setting == null) {
                    return code("API0002", "No referee setting");
                }
                Map<String, Object> answer = code("API0001", "OK");
                answer.put("Data", Map.of("IsRequireLogin", setting[0], "IsEmployeeColumnVisible", setting[1]));
                return answer;
            }
            case "/ecoupon/GetList": {
                Map<String, Object> answer = code("API0001", "OK");
                answer.put("Data", ecoupons.getOrDefault(Integer.parseInt(p.get("shopId")), List.of()));
                return answer;
            }
            case "/ecoupon/PickByCode": {
                Map<String, Object> coupon = couponCodes.get(p.get("code"));
                if (coupon == null) {
                    return code("API0002", "Unknown coupon code");
                }
                List<Map<String, Object>> list = ecoupons.computeIfAbsent(Integer.parseInt(p.get("shopId")),
                        shop -> Collections.synchronizedList(new ArrayList<>()));
                if (!list.contains(coupon)) {
                    list.add(coupon);
                }
                Map<String, Object> answer = code("API0001", "OK");
                answer.put("Data", list);
                return answer;
            }
            case "/api2/Shop/GetIntroduction": {
                Map<String, Object> introduction = introductions.get(Integer.parseInt(p.get("shopId")));
                Map<String, Object> answer = code(introduction == null ? "API0002" : "API0001", "");
                answer.put("Data", introduction);
                return answer;
            }
            case "/webapi/Member/Register":
                if (accounts.putIfAbsent(p.get("account"), p.get("password")) != null) {
                    return code("API3082", "This account is already registered");
                }
                return code("API3081", "Registered");
            case "/webapi/Member/ResetPassword":
                if (!accounts.containsKey(p.get("account"))) {
                    return code("API3162", "No such account");
                }
                if (p.containsKey("password")) {
                    accounts.put(p.get("account"), p.get("password"));
                }
                return code("API3161", "Password reset");
            case "/webapi/Member/Login": {
                String account = p.get("account");
                if (!accounts.containsKey(account)) {
                    return code("API3049", "No such account");
                }
                if (!accounts.get(account).equals(p.get("password"))) {
                    Map<String, Object> answer = code("API3043", "Wrong password");
                    answer.put("FailCount", failedLogins.merge(account, 1, Integer::sum));
                    return answer;
                }
                failedLogins.remove(account);
                issueToken(account);
                return code("API3041", "Logged in");
            }
            case "/php/coupon/list":
                return Map.of("feed", coupons.getOrDefault(Integer.parseInt(p.get("shopId")), List.of()));
            case "/webapi/Coupon/Take": {
                int id = Integer.parseInt(p.get("couponId"));
                boolean known = coupons.values().stream().flatMap(List::stream).anyMatch(c -> id == (Integer) c.get("Id"));
                if (!known) {
                    return code("API0002", "No such coupon");
                }
                return takenCoupons.add(id) ? code("API0001", "Coupon taken") : code("API0003", "Coupon already taken");
            }
            case "/webapi/Search/SalePages": {
                String keyword = p.getOrDefault("keyword", "").toLowerCase();
                int category = Integer.parseInt(p.getOrDefault("categoryId", "-1"));
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> page : salePages) {
                    if (((String) page.get("title")).toLowerCase().contains(keyword)
                            && (category == -1 || page.get("shopCategoryId").equals(category))) {
                        found.add(page);
                    }
                }
                int size = Integer.parseInt(p.get("pageSize"));
                int from = Math.min(found.size(), Integer.parseInt(p.get("page")) * size);
                return Map.of("SalePageList", found.subList(from, Math.min(found.size(), from + size)),
                        "TotalSize", found.size());
            }
            default:
                return null;
        }
    }

    /** An e-coupon as the e-coupon server lists it. */
    public static Map<String, Object> coupon(int id, String title, String description) {
        return Map.of("Id", id, "Title", title, "Description", description);
    }

    /** A device's notify profile, every kind on until the device changes it. */
    private Map<String, Object> profile(String guid) {
        Map<String, Boolean> switches = profiles.computeIfAbsent(guid, g -> {
            Map<String, Boolean> all = new LinkedHashMap<>();
            for (String type : NOTIFY_TYPES) {
                all.put(type, true);
            }
            return all;
        });
        List<Map<String, Object>> list = new ArrayList<>();
        switches.forEach((type, on) -> list.add(Map.of("type", type, "switchValue", on)));
        Map<String, Object> answer = code("API0001", "OK");
        answer.put("Data", Map.of("Guid", guid, "APPPushProfileList", list));
        return answer;
    }

    /** Issues a session token for an account, as a successful login does. */
    public String issueToken(String account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    static Map<String, Object> code(String returnCode, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ReturnCode", returnCode);
        map.put("Message", message);
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty() || form.startsWith("{") || form.startsWith("[")) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
