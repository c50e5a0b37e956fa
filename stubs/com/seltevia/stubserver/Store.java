// In-memory state and endpoint logic of the stand-in API server: accounts, landscapes, voices, comments, friends, feeds, messages, files.
package com.seltevia.stubserver;

import static com.seltevia.stubserver.ApiServer.arr;
import static com.seltevia.stubserver.ApiServer.fail;
import static com.seltevia.stubserver.ApiServer.obj;
import static com.seltevia.stubserver.ApiServer.ok;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

final class Store {
    static final double NEARBY_KM = 50;
    static final long CODE_TTL_MS = 10 * 60 * 1000L;

    static final class User {
        String id, phone, password, nickName, avatar = "", gender, signature = "", region = "", openType, openId, xPassword;
        long birthday;
        int doorCount;
    }

    static final class Landscape {
        String id, userId, name, description, city, region, picUrl;
        double lng, lat;
        long createTime;
        int browserNum;
        final LinkedHashMap<String, Long> praisers = new LinkedHashMap<>();
    }

    static final class Voice {
        String id, landscapeId, userId, url, tag;
        int duration;
        long createTime;
        final LinkedHashMap<String, Long> praisers = new LinkedHashMap<>();
    }

    static final class Comment {
        String id, landscapeId, userId, toUserId, text;
        long createTime;
    }

    static final class Feed {
        String userId, landscapeId, voiceId;
        int opType;
        long createTime;
    }

    static final class Message {
        String toUserId, fromUserId, landscapeId;
        int type;
        long createTime;
        boolean read;
    }

    static final class Upload {
        String filename, contentType;
        byte[] data;
    }

    record StoredFile(String type, byte[] data) {}

    private final SecureRandom random = new SecureRandom();
    private int userSeq = 10000, landscapeSeq = 20000, voiceSeq = 30000, commentSeq = 40000, fileSeq;
    // insertion order is age order everywhere: newest last
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Landscape> landscapes = new LinkedHashMap<>();
    final Map<String, Voice> voices = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Feed> feeds = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Long> friendships = new LinkedHashMap<>(); // "a|b" with a < b
    final Map<String, Long> pending = new LinkedHashMap<>();     // "from|to"
    final Map<String, LinkedHashMap<String, Long>> favorites = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();        // phone -> {code, expiry}
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();      // path -> file
    final List<String> feedbacks = new ArrayList<>();
    final List<String> reports = new ArrayList<>();

    JSONObject call(String path, Map<String, String> p, Map<String, Upload> f) {
        switch (path) {
            case "/wowtour/user/authCode/get": return authCode(p);
            case "/wowtour/user/register": return register(p);
            case "/wowtour/user/phone/login": return phoneLogin(p);
            case "/wowtour/user/username/login": return openIdLogin(p);
            case "/wowtour/user/phone/bind": return phoneBind(p);
            case "/app/user/password/find": return passwordFind(p);
            case "/wowtour/user/password/reset": return passwordReset(p);
            case "/wowtour/user/phone/update": return phoneUpdate(p);
            case "/wowtour/user/info/detail": return userDetail(p);
            case "/wowtour/user/nickName/update": return updateProfile(p, "nickName");
            case "/app/user/gender/update": return updateProfile(p, "gender");
            case "/app/user/birthday/update": return updateProfile(p, "birthday");
            case "/wowtour/user/region/update": return updateProfile(p, "region");
            case "/wowtour/user/signature/update": return updateProfile(p, "signature");
            case "/wowtour/user/info/update": return updateProfile(p, null);
            case "/wowtour/user/avatar/update": return avatar(p, f);
            case "/wowtour/user/unreadMsgNum/Get": return unreadCount(p);
            case "/wowtour/user/msg/list": return messageList(p);
            case "/wowtour/person/detail": return personDetail(p);
            case "/wowtour/person/report": return report("person", p, "reportUserId");
            case "/app/person/feedback/add": return feedback(p);
            case "/wowtour/friend/add": return friendAdd(p);
            case "/app/friend/confirm": return friendConfirm(p);
            case "/wowtour/friend/del": return friendDelete(p);
            case "/wowtour/friend/all": return friendAll(p);
            case "/wowtour/friend/check": return friendCheck(p);
            case "/app/friend/newCheckNum/Get": return friendCheckNum(p);
            case "/wowtour/friend/search": return friendSearch(p);
            case "/wowtour/landscape/feed": return landscapeFeed(p);
            case "/wowtour/landscape/search": return landscapeSearch(p);
            case "/wowtour/user/landscape/list": return landscapeList(p, l -> l.userId.equals(trim(p.get("userId"))), 40);
            case "/app/landscape/detail": return landscapeDetail(p);
            case "/app/landscape/doorNum/get": return doorNum(p);
            case "/wowtour/landscape/submit": return submit(p, f);
            case "/app/landscape/delete": return landscapeDelete(p);
            case "/wowtour/landscape/copy": return copy(p);
            case "/wowtour/landscape/update": return report("landscape", p, "landscapeId");
            case "/wowtour/landscape/praise/update": return praise(p);
            case "/wowtour/landscape/praise/list": return praiseList(p);
            case "/app/user/favorite/add": return favorite(p, true);
            case "/wowtour/user/favorite/del": return favorite(p, false);
            case "/app/user/favorite/list": return favoriteList(p);
            case "/wowtour/landscape/voice/add": return voiceAdd(p, f);
            case "/wowtour/landscape/voice/praise": return voicePraise(p);
            case "/app/landscape/voice/delete": return voiceDelete(p);
            case "/wowtour/landscape/voiceTag/update": return voiceTag(p);
            case "/wowtour/landscape/voice/report": return report("voice", p, "voiceId");
            case "/app/landscape/comment/add": return commentAdd(p);
            case "/app/landscape/comment/list": return commentList(p);
            case "/app/user/allFeeds": return feedList(p, false);
            case "/wowtour/user/myFeeds": return feedList(p, true);
            default: return null;
        }
    }

    // ---- accounts ----

    private JSONObject authCode(Map<String, String> p) {
        String phone = trim(p.get("phone"));
        if (!phone.matches("\\+?\\d{5,20}")) return fail(1, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        lastCodes.put(phone, code);
        // Here the code is only printed to the server console and no text message reaches the
        // phone, unlike a backend that delivers the code by SMS.
        System.out.println("[stubserver] SMS to " + phone + ": 验证码 " + code);
        return ok(obj());
    }

    /** True when the code is the phone's current one; it is then used up. */
    private boolean useCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(trim(code)) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        codes.remove(phone);
        return true;
    }

    private JSONObject register(Map<String, String> p) {
        String phone = trim(p.get("phone")), password = p.get("password");
        if (phone.isEmpty()) return fail(1, "请输入手机号");
        if (empty(password)) return fail(1, "请输入密码");
        if (userByPhone(phone) != null) return fail(5, "该手机号已注册");
        if (!useCode(phone, p.get("authCode"))) return fail(4, "验证码错误或已过期");
        User u = newUser("用户" + tail(phone));
        u.phone = phone;
        u.password = password;
        signIn(u, p);
        return ok(obj("userId", u.id, "xUserId", u.id, "xPassword", u.xPassword, "nickName", u.nickName));
    }

    private JSONObject phoneLogin(Map<String, String> p) {
        String phone = trim(p.get("phone"));
        User u = phone.isEmpty() ? null : userByPhone(phone);
        if (u == null) return fail(2, "该手机号未注册");
        if (u.password == null || !u.password.equals(p.get("password"))) return fail(3, "密码错误");
        return ok(signIn(u, p));
    }

    private JSONObject openIdLogin(Map<String, String> p) {
        String type = trim(p.get("type")), openId = trim(p.get("userName"));
        String label = switch (type) {
            case "qq" -> "QQ用户";
            case "weibo" -> "微博用户";
            case "wechat" -> "微信用户";
            default -> null;
        };
        if (label == null) return fail(1, "不支持的登录方式");
        if (openId.isEmpty()) return fail(1, "授权失败");
        for (User u : users.values()) {
            if (type.equals(u.openType) && openId.equals(u.openId)) return ok(signIn(u, p));
        }
        User u = newUser(label + tail(openId));
        u.openType = type;
        u.openId = openId;
        JSONObject reply = ok(signIn(u, p));
        ApiServer.put(reply, "status", 2);
        ApiServer.put(reply, "message", "新用户");
        return reply;
    }

    private JSONObject phoneBind(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "请先登录");
        String phone = trim(p.get("phone"));
        if (phone.isEmpty()) return fail(1, "请输入手机号");
        if (empty(p.get("password"))) return fail(1, "请输入密码");
        User other = userByPhone(phone);
        if (other != null && other != u) return fail(5, "该手机号已被绑定");
        if (!useCode(phone, p.get("authCode"))) return fail(4, "验证码错误或已过期");
        u.phone = phone;
        u.password = p.get("password");
        return ok(obj());
    }

    private JSONObject passwordFind(Map<String, String> p) {
        String phone = trim(p.get("phone"));
        User u = phone.isEmpty() ? null : userByPhone(phone);
        if (u == null) return fail(6, "该手机号未注册");
        if (empty(p.get("newPassword"))) return fail(1, "请输入新密码");
        if (!useCode(phone, p.get("authCode"))) return fail(4, "验证码错误或已过期");
        u.password = p.get("newPassword");
        return ok(obj());
    }

    private JSONObject passwordReset(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        String old = p.getOrDefault("oldPassword", "");
        if (!old.equals(u.password == null ? "" : u.password)) return fail(3, "原密码错误");
        if (empty(p.get("newPassword"))) return fail(1, "请输入新密码");
        u.password = p.get("newPassword");
        return ok(obj("x_user_info", obj("xUserId", u.id)));
    }

    private JSONObject phoneUpdate(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        String phone = trim(p.get("phone"));
        if (phone.isEmpty()) return fail(1, "请输入手机号");
        User other = userByPhone(phone);
        if (other != null && other != u) return fail(5, "该手机号已被使用");
        if (!useCode(phone, p.get("authCode"))) return fail(4, "验证码错误或已过期");
        u.phone = phone;
        return ok(obj());
    }

    private JSONObject userDetail(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        return ok(obj("avatar", u.avatar, "nickName", u.nickName, "gender", u.gender, "birthday", u.birthday,
                "signature", u.signature, "region", u.region, "level", level(u)));
    }

    /** Sets the one field, or for info/update (only == null) every profile field present. */
    private JSONObject updateProfile(Map<String, String> all, String only) {
        User u = users.get(trim(all.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Map<String, String> p = all;
        if (only != null) {
            if (all.get(only) == null) return fail(1, "参数错误");
            p = Map.of(only, all.get(only));
        }
        String nick = p.get("nickName") == null ? null : p.get("nickName").trim();
        String gender = p.get("gender"), birthday = p.get("birthday");
        if (nick != null && (nick.isEmpty() || nick.codePointCount(0, nick.length()) > 30)) return fail(1, "昵称长度为1-30个字");
        if (gender != null && !gender.equals("male") && !gender.equals("female")) return fail(1, "性别只能是male或female");
        if (birthday != null && !birthday.trim().matches("-?\\d+")) return fail(1, "生日格式错误");
        if (nick == null && gender == null && birthday == null && p.get("region") == null && p.get("signature") == null) {
            return fail(1, "没有要修改的内容");
        }
        if (nick != null) u.nickName = nick;
        if (gender != null) u.gender = gender;
        if (birthday != null) u.birthday = Long.parseLong(birthday.trim());
        if (p.get("region") != null) u.region = p.get("region").trim();
        if (p.get("signature") != null) u.signature = p.get("signature").trim();
        return ok(obj());
    }

    private JSONObject avatar(Map<String, String> p, Map<String, Upload> f) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Upload a = f.get("avatar");
        if (a == null || a.data.length == 0) return fail(1, "请选择头像");
        u.avatar = putFile("avatar/" + u.id + "-" + (++fileSeq), a, "jpg");
        return ok(obj("avatar", u.avatar));
    }

    // ---- people and friends ----

    private JSONObject personDetail(Map<String, String> p) {
        User person = users.get(trim(p.get("personId")));
        if (person == null) return fail(6, "用户不存在");
        String viewer = trim(p.get("userId"));
        java.util.Set<String> visited = new java.util.HashSet<>();
        int seconds = 0;
        for (Landscape l : landscapes.values()) if (l.userId.equals(person.id)) visited.add(l.id);
        for (Voice v : voices.values()) {
            if (v.userId.equals(person.id)) {
                visited.add(v.landscapeId);
                seconds += v.duration;
            }
        }
        return ok(obj("userId", person.id, "nickName", person.nickName, "avatar", person.avatar, "gender", person.gender,
                "signature", person.signature, "level", level(person), "friendRelation", relation(viewer, person.id),
                "totalTravelNum", visited.size(), "totalVoiceLength", seconds));
    }

    /** 1 friends, 2 none, 3 they asked me, 4 I asked them; 0 for oneself. */
    int relation(String me, String other) {
        if (me.equals(other)) return 0;
        if (friendships.containsKey(pair(me, other))) return 1;
        if (pending.containsKey(other + "|" + me)) return 3;
        if (pending.containsKey(me + "|" + other)) return 4;
        return 2;
    }

    private JSONObject friendAdd(Map<String, String> p) {
        User u = users.get(trim(p.get("userId"))), o = users.get(trim(p.get("friendId")));
        if (u == null || o == null) return fail(6, "用户不存在");
        if (u == o) return fail(1, "不能添加自己为好友");
        switch (relation(u.id, o.id)) {
            case 1: return ok(obj(), "已经是好友");
            case 3: befriend(u.id, o.id); return ok(obj(), "已成为好友");
            case 4: return ok(obj(), "已发送好友请求");
            default:
                pending.put(u.id + "|" + o.id, System.currentTimeMillis());
                return ok(obj(), "已发送好友请求");
        }
    }

    private JSONObject friendConfirm(Map<String, String> p) {
        User u = users.get(trim(p.get("userId"))), o = users.get(trim(p.get("friendId")));
        if (u == null || o == null) return fail(6, "用户不存在");
        int r = relation(u.id, o.id);
        if (r == 1) return ok(obj());
        if (r != 3) return fail(6, "没有该好友请求");
        befriend(u.id, o.id);
        return ok(obj());
    }

    private void befriend(String a, String b) {
        pending.remove(a + "|" + b);
        pending.remove(b + "|" + a);
        friendships.put(pair(a, b), System.currentTimeMillis());
    }

    private JSONObject friendDelete(Map<String, String> p) {
        User u = users.get(trim(p.get("userId"))), o = users.get(trim(p.get("friendId")));
        if (u == null || o == null) return fail(6, "用户不存在");
        friendships.remove(pair(u.id, o.id));
        pending.remove(u.id + "|" + o.id);
        pending.remove(o.id + "|" + u.id);
        return ok(obj());
    }

    List<String> friendsOf(String id) {
        List<String> out = new ArrayList<>();
        for (String k : friendships.keySet()) {
            String[] ab = k.split("\\|");
            if (ab[0].equals(id)) out.add(0, ab[1]);
            else if (ab[1].equals(id)) out.add(0, ab[0]);
        }
        return out;
    }

    List<String> requestsTo(String id) {
        List<String> out = new ArrayList<>();
        for (String k : pending.keySet()) {
            String[] ab = k.split("\\|");
            if (ab[1].equals(id)) out.add(0, ab[0]);
        }
        return out;
    }

    private JSONObject friendAll(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        return personPage(friendsOf(u.id), p, 1000);
    }

    private JSONObject friendCheck(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        return personPage(requestsTo(u.id), p, 100);
    }

    private JSONObject friendCheckNum(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        return ok(obj("newCheckNum", requestsTo(u.id).size()));
    }

    private JSONObject friendSearch(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        String kw = trim(p.get("keyword")).toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (User o : users.values()) {
                if (o != u && (o.nickName.toLowerCase(Locale.ROOT).contains(kw) || kw.equals(o.phone) || kw.equals(o.id))) found.add(o.id);
            }
        }
        return personPage(found, p, 100);
    }

    private JSONObject personPage(List<String> ids, Map<String, String> p, int defSize) {
        JSONArray rows = new JSONArray();
        Page page = new Page(ids.size(), p, defSize);
        for (String id : ids.subList(page.from, page.to)) {
            User o = users.get(id);
            rows.put(obj("userId", o.id, "nickName", o.nickName, "avatar", o.avatar, "remarkName", "", "signature", o.signature));
        }
        return page.reply(obj("friendList", rows));
    }

    private JSONObject report(String kind, Map<String, String> p, String targetKey) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        String target = trim(p.get(targetKey));
        boolean exists = switch (kind) {
            case "person" -> users.containsKey(target);
            case "voice" -> voices.containsKey(target);
            default -> landscapes.containsKey(target);
        };
        if (!exists) return fail(6, "举报的对象不存在");
        if (trim(p.get("reason")).isEmpty()) return fail(1, "请选择举报原因");
        reports.add(kind + "|" + u.id + "|" + target + "|" + p.get("reason").trim());
        return ok(obj());
    }

    private JSONObject feedback(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        if (trim(p.get("content")).isEmpty()) return fail(1, "请输入反馈内容");
        feedbacks.add(u.id + "|" + p.get("content").trim());
        return ok(obj());
    }

    // ---- landscapes ----

    private JSONObject landscapeFeed(Map<String, String> p) {
        Double lng = num(p.get("longitude")), lat = num(p.get("latitude"));
        List<Landscape> list = newestFirst(landscapes.values());
        if ("nearby".equals(p.get("searchType")) && lng != null && lat != null) {
            list.removeIf(l -> distanceKm(lng, lat, l.lng, l.lat) > NEARBY_KM);
            list.sort(Comparator.comparingDouble(l -> distanceKm(lng, lat, l.lng, l.lat)));
        } else if ("hot".equals(p.get("sort"))) {
            list.sort(Comparator.comparingInt(this::hotScore).reversed());
        }
        return landscapePage(list, p, 10, trim(p.get("userId")));
    }

    private JSONObject landscapeSearch(Map<String, String> p) {
        String kw = trim(p.get("condition")).toLowerCase(Locale.ROOT);
        List<Landscape> list = newestFirst(landscapes.values());
        list.removeIf(l -> !(contains(l.name, kw) || contains(l.description, kw) || contains(l.city, kw)
                || contains(l.region, kw) || contains(users.get(l.userId).nickName, kw)));
        if ("hot".equals(p.get("sort"))) list.sort(Comparator.comparingInt(this::hotScore).reversed());
        return landscapePage(list, p, 10, trim(p.get("userId")));
    }

    private JSONObject landscapeList(Map<String, String> p, Predicate<Landscape> which, int defSize) {
        if (!users.containsKey(trim(p.get("userId")))) return fail(6, "用户不存在");
        List<Landscape> list = newestFirst(landscapes.values());
        list.removeIf(which.negate());
        return landscapePage(list, p, defSize, trim(p.get("userId")));
    }

    private JSONObject favoriteList(Map<String, String> p) {
        String me = trim(p.get("userId"));
        if (!users.containsKey(me)) return fail(6, "用户不存在");
        List<Landscape> list = new ArrayList<>();
        for (String id : favorites.getOrDefault(me, new LinkedHashMap<>()).keySet()) list.add(0, landscapes.get(id));
        return landscapePage(list, p, 40, me);
    }

    private JSONObject landscapePage(List<Landscape> list, Map<String, String> p, int defSize, String viewer) {
        Page page = new Page(list.size(), p, defSize);
        JSONArray rows = new JSONArray();
        for (Landscape l : list.subList(page.from, page.to)) rows.put(landscapeJson(l, viewer));
        return page.reply(obj("feeds", rows));
    }

    private JSONObject landscapeDetail(Map<String, String> p) {
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        l.browserNum++;
        return ok(detailJson(l, trim(p.get("userId")), p));
    }

    private JSONObject doorNum(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        return ok(obj("doorNum", String.valueOf(u.doorCount + 1)));
    }

    private JSONObject submit(Map<String, String> p, Map<String, Upload> f) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Upload pic = f.get("picFile");
        if (pic == null || pic.data.length == 0) return fail(1, "请添加照片");
        Double lng = num(p.get("longitude")), lat = num(p.get("latitude"));
        if (lng == null || lat == null) return fail(1, "无法获取位置");
        Upload voice = f.get("voiceFile");
        if (voice != null && voice.data.length == 0) voice = null;
        String door = trim(p.get("doorNum"));
        int n = door.matches("\\d{1,9}") ? Integer.parseInt(door) : u.doorCount + 1;
        u.doorCount = Math.max(u.doorCount, n);
        Landscape l = addLandscape(u, u.nickName + "路" + (door.isEmpty() ? String.valueOf(n) : door) + "号",
                trim(p.get("description")), trim(p.get("city")), p.get("region"), lng, lat, pic);
        if (voice != null) addVoice(u, l, voice, p);
        addFeed(u.id, l.id, null, 0);
        return ok(obj("landscapeId", l.id));
    }

    Landscape addLandscape(User u, String name, String description, String city, String region, double lng, double lat, Upload pic) {
        Landscape l = new Landscape();
        l.id = String.valueOf(++landscapeSeq);
        l.userId = u.id;
        l.name = name;
        l.description = description;
        l.city = city;
        l.region = region;
        l.lng = lng;
        l.lat = lat;
        l.createTime = System.currentTimeMillis();
        l.picUrl = putFile("pic/" + l.id, pic, "jpg");
        landscapes.put(l.id, l);
        return l;
    }

    private JSONObject landscapeDelete(Map<String, String> p) {
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        if (!l.userId.equals(trim(p.get("userId")))) return fail(7, "只能删除自己发现的景");
        landscapes.remove(l.id);
        files.remove(ApiServer.pathOf(l.picUrl));
        voices.values().removeIf(v -> {
            if (v.landscapeId.equals(l.id)) files.remove(ApiServer.pathOf(v.url));
            return v.landscapeId.equals(l.id);
        });
        comments.removeIf(c -> c.landscapeId.equals(l.id));
        feeds.removeIf(fd -> fd.landscapeId.equals(l.id));
        messages.removeIf(m -> m.landscapeId.equals(l.id));
        for (Map<String, Long> fav : favorites.values()) fav.remove(l.id);
        return ok(obj());
    }

    private JSONObject copy(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        feeds.removeIf(fd -> fd.opType == 1 && fd.userId.equals(u.id) && fd.landscapeId.equals(l.id));
        addFeed(u.id, l.id, null, 1);
        return ok(obj());
    }

    private JSONObject praise(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        if (flag(p.get("isPraise")) == null) return fail(1, "参数错误");
        if (flag(p.get("isPraise"))) {
            if (l.praisers.putIfAbsent(u.id, System.currentTimeMillis()) == null) notify(l.userId, u.id, l.id, 0);
        } else {
            l.praisers.remove(u.id);
        }
        return ok(obj());
    }

    private JSONObject praiseList(Map<String, String> p) {
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        List<String> ids = new ArrayList<>(l.praisers.keySet());
        java.util.Collections.reverse(ids);
        Page page = new Page(ids.size(), p, 100);
        JSONArray rows = new JSONArray();
        for (String id : ids.subList(page.from, page.to)) rows.put(brief(id));
        return page.reply(obj("personList", rows));
    }

    private JSONObject favorite(Map<String, String> p, boolean add) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        String id = trim(p.get("landscapeId"));
        LinkedHashMap<String, Long> fav = favorites.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        if (add) {
            if (!landscapes.containsKey(id)) return fail(6, "该景不存在");
            fav.putIfAbsent(id, System.currentTimeMillis());
        } else {
            fav.remove(id);
        }
        return ok(obj());
    }

    // ---- voices ----

    private JSONObject voiceAdd(Map<String, String> p, Map<String, Upload> f) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        Upload file = f.get("voice");
        if (file == null || file.data.length == 0) return fail(1, "录音文件不存在");
        Voice v = addVoice(u, l, file, p);
        addFeed(u.id, l.id, v.id, 2);
        notify(l.userId, u.id, l.id, 1);
        return ok(obj("voiceId", v.id));
    }

    private Voice addVoice(User u, Landscape l, Upload file, Map<String, String> p) {
        Voice v = new Voice();
        v.id = String.valueOf(++voiceSeq);
        v.landscapeId = l.id;
        v.userId = u.id;
        v.tag = empty(p.get("tag")) ? null : p.get("tag").trim();
        Double d = num(p.get("duration"));
        v.duration = d == null ? 0 : (int) Math.max(0, Math.round(d));
        v.createTime = System.currentTimeMillis();
        v.url = putFile("voice/" + v.id, file, "amr");
        voices.put(v.id, v);
        return v;
    }

    private JSONObject voicePraise(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Voice v = voices.get(trim(p.get("voiceId")));
        if (v == null) return fail(6, "该留声不存在");
        if (flag(p.get("isPraise")) == null) return fail(1, "参数错误");
        if (flag(p.get("isPraise"))) {
            if (v.praisers.putIfAbsent(u.id, System.currentTimeMillis()) == null) notify(v.userId, u.id, v.landscapeId, 2);
        } else {
            v.praisers.remove(u.id);
        }
        return ok(obj());
    }

    private JSONObject voiceDelete(Map<String, String> p) {
        Voice v = voices.get(trim(p.get("voiceId")));
        if (v == null) return fail(6, "该留声不存在");
        if (!v.userId.equals(trim(p.get("userId")))) return fail(7, "只能删除自己的留声");
        voices.remove(v.id);
        files.remove(ApiServer.pathOf(v.url));
        feeds.removeIf(fd -> v.id.equals(fd.voiceId));
        return ok(obj());
    }

    private JSONObject voiceTag(Map<String, String> p) {
        Voice v = voices.get(trim(p.get("voiceId")));
        if (v == null) return fail(6, "该留声不存在");
        if (!v.userId.equals(trim(p.get("userId")))) return fail(7, "只能修改自己的留声");
        if (trim(p.get("tag")).isEmpty()) return fail(1, "请选择标签");
        v.tag = p.get("tag").trim();
        return ok(obj());
    }

    // ---- comments ----

    private JSONObject commentAdd(Map<String, String> p) {
        User u = users.get(trim(p.get("userId")));
        if (u == null) return fail(6, "用户不存在");
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        if (trim(p.get("comment")).isEmpty()) return fail(1, "请输入评论内容");
        String to = trim(p.get("toUserId"));
        if (!to.isEmpty() && !users.containsKey(to)) return fail(6, "回复的用户不存在");
        Comment c = new Comment();
        c.id = String.valueOf(++commentSeq);
        c.landscapeId = l.id;
        c.userId = u.id;
        c.toUserId = to.isEmpty() ? null : to;
        c.text = p.get("comment").trim();
        c.createTime = System.currentTimeMillis();
        comments.add(c);
        if (!l.userId.equals(c.toUserId)) notify(l.userId, u.id, l.id, 3);
        if (c.toUserId != null) notify(c.toUserId, u.id, l.id, 4);
        return ok(obj("commentId", c.id));
    }

    private JSONObject commentList(Map<String, String> p) {
        Landscape l = landscapes.get(trim(p.get("landscapeId")));
        if (l == null) return fail(6, "该景不存在");
        List<Comment> list = commentsOf(l.id);
        Page page = new Page(list.size(), p, 100);
        JSONArray rows = new JSONArray();
        for (Comment c : list.subList(page.from, page.to)) {
            JSONObject row = commentJson(c);
            ApiServer.put(row, "commentId", c.id);
            ApiServer.put(row, "createTime", c.createTime);
            rows.put(row);
        }
        return page.reply(obj("infos", rows));
    }

    private List<Comment> commentsOf(String landscapeId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.landscapeId.equals(landscapeId)) list.add(0, c);
        return list;
    }

    // ---- feeds and messages ----

    private void addFeed(String userId, String landscapeId, String voiceId, int opType) {
        Feed fd = new Feed();
        fd.userId = userId;
        fd.landscapeId = landscapeId;
        fd.voiceId = voiceId;
        fd.opType = opType;
        fd.createTime = System.currentTimeMillis();
        feeds.add(fd);
    }

    private void notify(String toUserId, String fromUserId, String landscapeId, int type) {
        if (toUserId.equals(fromUserId)) return;
        Message m = new Message();
        m.toUserId = toUserId;
        m.fromUserId = fromUserId;
        m.landscapeId = landscapeId;
        m.type = type;
        m.createTime = System.currentTimeMillis();
        messages.add(m);
    }

    private JSONObject feedList(Map<String, String> p, boolean own) {
        String me = trim(p.get("userId"));
        if (!users.containsKey(me)) return fail(6, "用户不存在");
        String person = own && !trim(p.get("personId")).isEmpty() ? trim(p.get("personId")) : me;
        if (!users.containsKey(person)) return fail(6, "用户不存在");
        List<String> who = new ArrayList<>(List.of(person));
        if (!own) who.addAll(friendsOf(me));
        List<Feed> list = new ArrayList<>();
        for (Feed fd : feeds) if (who.contains(fd.userId)) list.add(0, fd);
        Page page = new Page(list.size(), p, 40);
        JSONArray rows = new JSONArray();
        for (Feed fd : list.subList(page.from, page.to)) {
            Landscape l = landscapes.get(fd.landscapeId);
            User op = users.get(fd.userId);
            JSONObject land = landscapeJson(l, me);
            int unread = 0;
            for (Message m : messages) if (!m.read && m.toUserId.equals(me) && m.landscapeId.equals(l.id)) unread++;
            ApiServer.put(land, "unreadMsgNum", unread);
            rows.put(obj("voice", fd.voiceId == null ? obj() : voiceJson(voices.get(fd.voiceId), me), "landscape", land,
                    "operator", obj("avatar", op.avatar, "nickName", op.nickName, "opType", fd.opType, "userId", op.id)));
        }
        return page.reply(obj("feeds", rows));
    }

    private JSONObject messageList(Map<String, String> p) {
        String me = trim(p.get("userId"));
        if (!users.containsKey(me)) return fail(6, "用户不存在");
        Double start = num(p.get("startTime")), end = num(p.get("endTime")), count = num(p.get("msgCount"));
        List<Message> list = messagesTo(me);
        list.removeIf(m -> (start != null && m.createTime > start) || (end != null && m.createTime <= end));
        if (count != null && count >= 0 && list.size() > count) list = list.subList(0, count.intValue());
        JSONArray rows = new JSONArray();
        for (Message m : list) {
            rows.put(messageJson(m));
            m.read = true;
        }
        return ok(obj("msgList", rows));
    }

    List<Message> messagesTo(String userId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) if (m.toUserId.equals(userId)) list.add(0, m);
        return list;
    }

    JSONObject messageJson(Message m) {
        User from = users.get(m.fromUserId);
        return obj("userId", from.id, "nickName", from.nickName, "avatar", from.avatar, "landscapeId", m.landscapeId,
                "name", landscapes.get(m.landscapeId).name, "type", m.type, "createTime", m.createTime);
    }

    private JSONObject unreadCount(Map<String, String> p) {
        String me = trim(p.get("userId"));
        if (!users.containsKey(me)) return fail(6, "用户不存在");
        int n = 0;
        for (Message m : messages) if (!m.read && m.toUserId.equals(me)) n++;
        return ok(obj("unreadMsgNum", n));
    }

    // ---- JSON views ----

    JSONObject landscapeJson(Landscape l, String viewer) {
        User owner = users.get(l.userId);
        int voiceNum = 0;
        for (Voice v : voices.values()) if (v.landscapeId.equals(l.id)) voiceNum++;
        return obj("landscapeId", l.id, "userId", owner.id, "nickName", owner.nickName, "avatar", owner.avatar,
                "createTime", l.createTime, "level", landscapeLevel(l), "description", l.description,
                "browserNum", l.browserNum, "praiseNum", l.praisers.size(), "voiceNum", voiceNum,
                "commentNum", commentsOf(l.id).size(), "type", 0, "longitude", l.lng, "latitude", l.lat, "city", l.city,
                "isPraise", l.praisers.containsKey(viewer) ? 1 : 0, "name", l.name,
                "isFav", favorites.getOrDefault(viewer, new LinkedHashMap<>()).containsKey(l.id) ? 1 : 0,
                "address", l.region, "imgUrls", arr(obj("originalUrl", l.picUrl, "smallUrl", l.picUrl)));
    }

    /** The list view plus likers (newest first), a page of voices and the latest comments, newest first. */
    JSONObject detailJson(Landscape l, String viewer, Map<String, String> p) {
        JSONObject o = landscapeJson(l, viewer);
        JSONArray likers = new JSONArray(), vs = new JSONArray(), cs = new JSONArray();
        List<String> ids = new ArrayList<>(l.praisers.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) likers.put(brief(ids.get(i)));
        List<Voice> list = newestFirst(voices.values());
        list.removeIf(v -> !v.landscapeId.equals(l.id));
        Page page = new Page(list.size(), p, 10);
        for (Voice v : list.subList(page.from, page.to)) vs.put(voiceJson(v, viewer));
        List<Comment> cl = commentsOf(l.id);
        for (Comment c : cl.subList(0, Math.min(cl.size(), page.size))) cs.put(commentJson(c));
        ApiServer.put(o, "praiseList", likers);
        ApiServer.put(o, "voiceList", vs);
        ApiServer.put(o, "commentList", cs);
        return o;
    }

    JSONObject voiceJson(Voice v, String viewer) {
        User u = users.get(v.userId);
        return obj("voiceId", v.id, "userId", u.id, "nickName", u.nickName, "avatar", u.avatar, "voiceUrl", v.url,
                "duration", v.duration, "praiseNum", v.praisers.size(), "isPraise", v.praisers.containsKey(viewer) ? 1 : 0,
                "createTime", v.createTime, "tag", v.tag);
    }

    private JSONObject commentJson(Comment c) {
        User u = users.get(c.userId);
        JSONObject o = obj("userId", u.id, "nickName", u.nickName, "avatar", u.avatar, "comment", c.text);
        if (c.toUserId != null) ApiServer.put(o, "toUser", brief(c.toUserId));
        return o;
    }

    private JSONObject brief(String userId) {
        User u = users.get(userId);
        return obj("userId", u.id, "nickName", u.nickName, "avatar", u.avatar);
    }

    // ---- helpers ----

    /** pageNo (0-based) and pageSize from the request; the reply carries totalCount and totalPages. */
    static final class Page {
        final int total, size, from, to;

        Page(int total, Map<String, String> p, int defSize) {
            Double n = num(p.get("pageNo")), s = num(p.get("pageSize"));
            this.total = total;
            this.size = s == null || s < 1 ? defSize : s.intValue();
            int no = n == null || n < 0 ? 0 : n.intValue();
            this.from = (int) Math.min(total, (long) no * size);
            this.to = (int) Math.min(total, (long) from + size);
        }

        JSONObject reply(JSONObject body) {
            JSONObject r = ok(body);
            ApiServer.put(r, "totalCount", total);
            ApiServer.put(r, "totalPages", (total + size - 1) / size);
            return r;
        }
    }

    User newUser(String nickName) {
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.nickName = nickName;
        u.xPassword = Long.toHexString(random.nextLong());
        users.put(u.id, u);
        return u;
    }

    private JSONObject signIn(User u, Map<String, String> p) {
        return obj("userId", u.id, "xUserId", u.id, "xPassword", u.xPassword, "nickName", u.nickName,
                "avatar", u.avatar, "sid", Long.toHexString(random.nextLong()));
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    String putFile(String name, Upload up, String defExt) {
        String ext = defExt;
        if (up.filename != null && up.filename.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = up.filename.substring(up.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        String type = switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "amr" -> "audio/amr";
            case "mp3" -> "audio/mpeg";
            default -> up.contentType != null && !up.contentType.startsWith("application/octet") ? up.contentType : "application/octet-stream";
        };
        String path = "/files/" + name + "." + ext;
        files.put(path, new StoredFile(type, up.data));
        return ApiServer.BASE + path;
    }

    /** 1 + one level per three landscapes or voices, at most 10. */
    int level(User u) {
        int n = 0;
        for (Landscape l : landscapes.values()) if (l.userId.equals(u.id)) n++;
        for (Voice v : voices.values()) if (v.userId.equals(u.id)) n++;
        return Math.min(10, 1 + n / 3);
    }

    /** One letter per five praises, voices and comments (at least one, at most five); "S" once it has ten praises. */
    private String landscapeLevel(Landscape l) {
        int n = Math.min(5, 1 + hotScore(l) / 5);
        return (l.praisers.size() >= 10 ? "S" : "A").repeat(n);
    }

    private int hotScore(Landscape l) {
        int n = l.praisers.size() * 3 + l.browserNum;
        for (Voice v : voices.values()) if (v.landscapeId.equals(l.id)) n += 2;
        for (Comment c : comments) if (c.landscapeId.equals(l.id)) n += 2;
        return n;
    }

    static double distanceKm(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static <T> List<T> newestFirst(java.util.Collection<T> all) {
        List<T> list = new ArrayList<>(all);
        java.util.Collections.reverse(list);
        return list;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static Boolean flag(String v) {
        return "1".equals(trim(v)) || "true".equals(trim(v)) ? Boolean.TRUE
                : "0".equals(trim(v)) || "false".equals(trim(v)) ? Boolean.FALSE : null;
    }

    static Double num(String v) {
        try {
            double d = Double.parseDouble(trim(v));
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean contains(String text, String kw) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(kw);
    }

    private static String tail(String s) {
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
