// Stands in for the app's API server (api.example / server.example:8080, and api.example:8443 over TLS, with the key the build makes, for the sign-in, register and code calls): the JSON endpoints, uploaded files, share, help, score and agreement pages, WeChat's sign-in calls, and QQ's and Weibo's avatars.
package com.seltevia.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    public static final int PORT = 8080;
    public static final int TLS_PORT = 8443;
    public static final String BASE = "http://api.example:8080";
    /** Answered on TLS_PORT only: the calls that carry a password or an SMS code. */
    private static final Set<String> TLS_ONLY = Set.of("/wowtour/user/authCode/get", "/wowtour/user/register",
            "/wowtour/user/phone/login", "/wowtour/user/username/login", "/wowtour/user/phone/bind",
            "/app/user/password/find", "/wowtour/user/password/reset", "/wowtour/user/phone/update");

    private static final List<HttpServer> servers = new ArrayList<>();
    private static ExecutorService executor;
    private static Store store = new Store();
    private static WechatServer wechat = new WechatServer();

    private ApiServer() {}

    /** Listens on 8080 and, over TLS, 8443 of the address the hosts file gives api.example (127.0.0.1), and on port 80 too when that can be had (the help, score and agreement pages, WeChat and the QQ and Weibo avatars have no port). No-op while running. */
    public static synchronized void start() {
        if (!servers.isEmpty()) return;
        start(PORT);
        if (servers.size() == 2) {
            try {
                listen(80);
            } catch (IOException e) {
                System.out.println("[stubserver] port 80 not available: " + e.getMessage());
            }
        }
    }

    public static synchronized void start(int port) {
        if (!servers.isEmpty()) return;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        for (int p : new int[] {port, TLS_PORT}) {
            for (int attempt = 0; ; attempt++) {
                try {
                    listen(p);
                    break;
                } catch (BindException e) {
                    if (attempt == 40) throw new IllegalStateException("port " + p + " is in use (another ApiServer not stopped?)", e);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        throw new IllegalStateException(ie);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.out.println("[stubserver] listening on port " + p);
        }
    }

    private static void listen(int port) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("api.example"), port);
        HttpServer s;
        if (port == TLS_PORT) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s = https;
        } else {
            s = HttpServer.create(address, 0);
        }
        s.createContext("/", ApiServer::handle);
        s.setExecutor(executor);
        s.start();
        servers.add(s);
    }

    /** The TLS context of TLS_PORT: the key in the PKCS12 file named by -Dstubserver.keystore (the build makes it). */
    public static SSLContext sslContext() {
        String file = System.getProperty("stubserver.keystore");
        if (file == null) throw new IllegalStateException("-Dstubserver.keystore is not set (surefire's argLine sets it)");
        char[] password = System.getProperty("stubserver.keystorePassword", "").toCharArray();
        try (InputStream in = new FileInputStream(file)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            // Starts the JDK's TLS classes while they can: their first start fails once Robolectric has put Conscrypt first.
            context.createSSLEngine();
            return context;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("TLS key " + file, e);
        }
    }

    /** Stops listening and drops all state; start() afterwards begins empty. */
    public static synchronized void stop() {
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
        if (executor != null) executor.shutdownNow();
        executor = null;
        reset();
    }

    /** Drops all state (users, codes, landscapes, files, ...) without restarting. */
    public static synchronized void reset() {
        store = new Store();
        wechat = new WechatServer();
    }

    // ---- state for tests ----

    /** The last SMS code made for the phone, or null. */
    public static String lastCode(String phone) {
        Store s = store();
        synchronized (s) {
            return s.lastCodes.get(phone);
        }
    }

    public static String userIdByPhone(String phone) {
        Store s = store();
        synchronized (s) {
            Store.User u = s.userByPhone(phone);
            return u == null ? null : u.id;
        }
    }

    /** Makes an account directly, as register would; returns its userId. */
    public static String createUser(String phone, String password, String nickName) {
        Store s = store();
        synchronized (s) {
            if (phone != null && s.userByPhone(phone) != null) throw new IllegalArgumentException("phone in use: " + phone);
            Store.User u = s.newUser(nickName);
            u.phone = phone;
            u.password = password;
            return u.id;
        }
    }

    /** Publishes a landscape with a generated picture through the submit endpoint; returns its landscapeId. */
    public static String createLandscape(String userId, String description, String city, double longitude, double latitude) {
        Store s = store();
        Map<String, String> p = new HashMap<>(Map.of("longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude)));
        if (userId != null) p.put("userId", userId);
        if (description != null) p.put("description", description);
        if (city != null) p.put("city", city);
        Store.Upload pic = new Store.Upload();
        pic.filename = "pic.png";
        pic.data = png(0x3a7bd5 ^ (String.valueOf(description).hashCode() & 0xffffff), 64);
        synchronized (s) {
            JSONObject r = s.call("/wowtour/landscape/submit", p, Map.of("picFile", pic));
            if (r.optInt("status") != 0) throw new IllegalArgumentException(r.optString("message"));
            return r.optJSONObject("body").optString("landscapeId");
        }
    }

    /** The stored account: userId, phone, password, nickName, avatar, gender, birthday, signature, region, level, openType, openId. */
    public static JSONObject user(String userId) {
        Store s = store();
        synchronized (s) {
            Store.User u = s.users.get(userId);
            return u == null ? null : obj("userId", u.id, "phone", u.phone, "password", u.password, "nickName", u.nickName,
                    "avatar", u.avatar, "gender", u.gender, "birthday", u.birthday, "signature", u.signature,
                    "region", u.region, "level", s.level(u), "openType", u.openType, "openId", u.openId);
        }
    }

    /** The landscape as the detail endpoint sends it to viewerId (without counting a view), or null. */
    public static JSONObject landscape(String landscapeId, String viewerId) {
        Store s = store();
        synchronized (s) {
            Store.Landscape l = s.landscapes.get(landscapeId);
            return l == null ? null : s.detailJson(l, viewerId == null ? "" : viewerId, Map.of("pageSize", "1000"));
        }
    }

    /** All landscape ids, newest first. */
    public static List<String> landscapeIds() {
        Store s = store();
        synchronized (s) {
            List<String> ids = new ArrayList<>(s.landscapes.keySet());
            java.util.Collections.reverse(ids);
            return ids;
        }
    }

    public static List<String> friends(String userId) {
        Store s = store();
        synchronized (s) {
            return s.friendsOf(userId);
        }
    }

    /** Ids of the people whose friend request to userId is pending, newest first. */
    public static List<String> friendRequests(String userId) {
        Store s = store();
        synchronized (s) {
            return s.requestsTo(userId);
        }
    }

    /** userId's messages, newest first, as msg/list sends them plus "read" (0/1); reading them here marks nothing. */
    public static JSONArray messages(String userId) {
        Store s = store();
        synchronized (s) {
            JSONArray a = new JSONArray();
            for (Store.Message m : s.messagesTo(userId)) a.put(put(s.messageJson(m), "read", m.read ? 1 : 0));
            return a;
        }
    }

    /** "userId|content" per feedback. */
    public static List<String> feedbacks() {
        Store s = store();
        synchronized (s) {
            return new ArrayList<>(s.feedbacks);
        }
    }

    /** "kind|userId|targetId|reason" per report; kind is person, landscape or voice. */
    public static List<String> reports() {
        Store s = store();
        synchronized (s) {
            return new ArrayList<>(s.reports);
        }
    }

    /** The bytes stored at an uploaded file's URL, or null. */
    public static byte[] file(String url) {
        Store s = store();
        synchronized (s) {
            Store.StoredFile f = s.files.get(pathOf(url));
            return f == null ? null : f.data();
        }
    }

    private static synchronized Store store() {
        return store;
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Store.Upload> files = new LinkedHashMap<>();
            parseQuery(uri.getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parseMultipart(body, param(type, "boundary"), params, files);
            } else if (body.length > 0) {
                parseQuery(new String(body, charset(type)), params);
            }
            Store s;
            WechatServer w;
            synchronized (ApiServer.class) {
                s = store;
                w = wechat;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/files/")) {
                Store.StoredFile f;
                synchronized (s) {
                    f = s.files.get(path);
                }
                if (f == null) send(ex, 404, "text/plain; charset=utf-8", "没有这个文件".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type(), f.data());
            } else if (path.equals("/share/index.html") || path.equals("/share/")) {
                synchronized (s) {
                    sharePage(ex, s, params.get("id"));
                }
            } else if (PAGES.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", PAGES.get(path).getBytes(StandardCharsets.UTF_8));
            } else if (host != null && host.startsWith("avatar.")) {
                // Any path on an avatar host gives a one-colour 100×100 PNG coloured by the path's
                // hash, where QQ's and Weibo's hosts serve the user's own picture.
                send(ex, 200, "image/png", png(path.hashCode() & 0xffffff, 100));
            } else if (path.startsWith("/sns/")) {
                if (path.startsWith("/sns/headimg/")) {
                    send(ex, 200, "image/png", w.headImage(path.substring("/sns/headimg/".length())));
                } else {
                    JSONObject reply;
                    synchronized (w) {
                        reply = w.call(path, params, host == null ? "api.weixin.qq.com" : host);
                    }
                    sendJson(ex, reply == null ? 404 : 200, reply == null ? obj("errcode", 40066, "errmsg", "invalid url") : reply);
                }
            } else if (TLS_ONLY.contains(path) && !(ex instanceof HttpsExchange)) {
                sendJson(ex, 403, fail(403, "请通过HTTPS访问: " + path));
            } else {
                JSONObject reply;
                synchronized (s) {
                    reply = s.call(path, params, files);
                }
                System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> "
                        + (reply == null ? "404" : reply.optString("status") + " " + reply.optString("message")));
                if (reply == null) sendJson(ex, 404, fail(404, "没有这个接口: " + path));
                else sendJson(ex, 200, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, fail(500, "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private static void sharePage(HttpExchange ex, Store s, String id) throws IOException {
        Store.Landscape l = id == null ? null : s.landscapes.get(id.trim());
        String html;
        if (l == null) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>我在</title></head>"
                    + "<body><h1>我在</h1><p>这个景已经不存在了。</p></body></html>";
        } else {
            Store.User owner = s.users.get(l.userId);
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(l.name) + " - 我在</title></head><body>"
                    + "<h1>" + esc(l.name) + "</h1>"
                    + "<p>" + esc(owner.nickName) + " 发现于 " + esc(l.city) + "</p>"
                    + "<img src=\"" + esc(l.picUrl) + "\" style=\"max-width:100%\">"
                    + "<p>" + esc(l.description) + "</p>"
                    + "<p>赞 " + l.praisers.size() + " · 浏览 " + l.browserNum + "</p>"
                    + "<p>使用“我在”APP体验更多精彩</p></body></html>";
        }
        send(ex, l == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static final String HELP = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>帮助</title></head><body>"
            + "<h1>“我在”使用帮助</h1>"
            + "<h2>发现景</h2><p>拍一张照片，写几句描述，还可以录一段留声，就能在你所在的位置发现一个景，门牌号按你的昵称自动编排。</p>"
            + "<h2>附近、热门和新景色</h2><p>首页可以按离你的距离、热度或发布时间浏览别人发现的景，点赞、收藏、评论和分享。</p>"
            + "<h2>留声</h2><p>在景的3公里以内才能播放和留下留声，留声可以带上点赞、吐槽、许愿、表白等标签。</p>"
            + "<h2>好友和动态</h2><p>搜索昵称添加好友，对方通过验证后就能在动态里看到彼此发现、分享和留声的景。</p>"
            + "<h2>账号</h2><p>可以用手机号加验证码注册，也可以用微信、QQ或微博登录，登录后可以在设置里绑定手机号、修改密码。</p>"
            + "</body></html>";

    private static final Map<String, String> PAGES = Map.of("/AndroidHelp", HELP,
            "/AndroidScore", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>评分</title></head><body>"
                    + "<h1>给“我在”评分</h1><p>喜欢“我在”的话，请到应用市场给我们打个分、写几句评价，你的意见会让它变得更好。</p></body></html>",
            "/AndroidProtocol", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body>"
                    + "<h1>“我在”用户协议</h1><p>注册即表示你同意：发布的照片、描述和留声由你本人拍摄或录制，不含违法或侵犯他人权益的内容；"
                    + "“我在”会按你的设置展示你的昵称、头像和发现的景，不会把你的手机号提供给他人。</p></body></html>");

    private static void sendJson(HttpExchange ex, int code, JSONObject json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head) ex.getResponseBody().write(data);
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts into params, parts with a filename into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Store.Upload> files) {
        if (boundary == null) return;
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        if (pos < 0) return;
        pos += delim.length - 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headStart = indexOf(body, new byte[] {'\r', '\n'}, pos) + 2;
            int headEnd = indexOf(body, new byte[] {'\r', '\n', '\r', '\n'}, headStart);
            if (headStart < 2 || headEnd < 0) return;
            int end = indexOf(body, delim, headEnd + 4);
            if (end < 0) return;
            String name = null, filename = null, type = null;
            for (String line : new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            if (name != null && filename != null) {
                Store.Upload u = new Store.Upload();
                u.filename = filename;
                u.contentType = type;
                u.data = data;
                files.put(name, u);
            } else if (name != null) {
                params.put(name, new String(data, charset(type)));
            }
            pos = end + delim.length;
        }
    }

    /** A parameter of a header value such as boundary=..., name="..." or filename="...". */
    private static String param(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static Charset charset(String type) {
        String cs = type == null ? null : param(type, "charset");
        try {
            return cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs);
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The path of one of our URLs ("http://api.example:8080/files/x" gives "/files/x"). */
    static String pathOf(String url) {
        if (url == null) return null;
        try {
            return URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /** A size×size PNG of one colour: generated pictures and head images. */
    static byte[] png(int rgb, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- JSON ----

    /** An object from key, value pairs; null values are left out (the app reads JSON null as "null"). */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        for (Object o : items) a.put(o);
        return a;
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    static JSONObject ok(JSONObject body) {
        return ok(body, "成功");
    }

    static JSONObject ok(JSONObject body, String message) {
        return obj("status", 0, "message", message, "body", body);
    }

    static JSONObject fail(int status, String message) {
        return obj("status", status, "message", message, "body", obj());
    }
}
