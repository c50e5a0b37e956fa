// Stands in for WeChat's sign-in server (sns/oauth2/access_token, sns/userinfo): the openid and profile follow from the WeChat account that starts the auth code.
package com.seltevia.stubserver;

import static com.seltevia.stubserver.ApiServer.obj;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers WeChat's token and userinfo calls: the openid comes from the code's text before the
 * first '-', and userInfo finds it again through the token recorded in tokens.
 */
final class WechatServer {
    private static final String[][] PLACES = {
        {"广东", "广州"}, {"北京", "北京"}, {"上海", "上海"}, {"浙江", "杭州"}, {"四川", "成都"}, {"云南", "昆明"},
    };

    private final Map<String, String> tokens = new HashMap<>(); // access_token -> openid
    private final SecureRandom random = new SecureRandom();

    JSONObject call(String path, Map<String, String> q, String host) {
        switch (path) {
            case "/sns/oauth2/access_token": return accessToken(q);
            case "/sns/userinfo": return userInfo(q, host);
            default: return null;
        }
    }

    /**
     * Any non-empty code works, repeatedly, and appid and secret go unchecked, unlike WeChat,
     * where a code is single-use and the app credentials are verified.
     */
    private JSONObject accessToken(Map<String, String> q) {
        String code = Store.trim(q.get("code"));
        if (code.isEmpty()) return obj("errcode", 41008, "errmsg", "missing code");
        String grant = q.get("grant_type");
        if (grant != null && !grant.equals("authorization_code")) return obj("errcode", 40002, "errmsg", "invalid grant_type");
        String openid = openId(code.split("-")[0]);
        String token = token();
        tokens.put(token, openid);
        return obj("access_token", token, "expires_in", 7200, "refresh_token", token(), "openid", openid,
                "scope", "snsapi_userinfo", "unionid", unionId(openid));
    }

    private JSONObject userInfo(Map<String, String> q, String host) {
        String openid = tokens.get(Store.trim(q.get("access_token")));
        if (openid == null) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        if (q.get("openid") != null && !openid.equals(q.get("openid").trim())) return obj("errcode", 40003, "errmsg", "invalid openid");
        byte[] h = sha1(openid);
        String[] place = PLACES[(h[1] & 0xff) % PLACES.length];
        return obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", (h[0] & 1) + 1,
                "language", "zh_CN", "province", place[0], "city", place[1], "country", "中国",
                "headimgurl", "http://" + host + "/sns/headimg/" + openid + ".png", "privilege", new JSONArray(),
                "unionid", unionId(openid));
    }

    /** The head image of the openid in "<openid>.png": one colour from its hash. */
    byte[] headImage(String name) {
        byte[] h = sha1(name.replaceFirst("\\.png$", ""));
        return ApiServer.png(((h[2] & 0xff) << 16) | ((h[3] & 0xff) << 8) | (h[4] & 0xff), 132);
    }

    /** The same WeChat account always gives the same openid. */
    static String openId(String account) {
        return "o" + HexFormat.of().formatHex(sha1("wechat:" + account)).substring(0, 27);
    }

    private static String unionId(String openid) {
        return "u" + HexFormat.of().formatHex(sha1("union:" + openid)).substring(0, 27);
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static byte[] sha1(String s) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
