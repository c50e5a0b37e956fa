/*
 * Runs the app's request classes end to end against ApiServer and checks both the parsed responses
 * and what the server stored. call() drives every request: it starts the request with a callback,
 * waits for the reply and casts it to the response type the caller expects. publish first fetches
 * a door number and then submits a landscape with a small picture and voice file. The last two
 * tests stop ApiServer and restart it in finally, so later tests find it running.
 */
package com.seltevia.wowtour.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.DoorNumResponse;
import com.seltevia.wowtour.response.LandscapeIdResponse;
import com.seltevia.wowtour.response.LandscapeResponse;
import com.seltevia.wowtour.response.LoginResponse;
import com.seltevia.wowtour.response.RegistResponse;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ApiRequestTest extends JobTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These are the voice file's bytes; tests compare them with the stored file to show the upload
     * arrives byte for byte.
     */
    private final byte[] voice = "#!AMR\n voice".getBytes();

    @SuppressWarnings("unchecked")
    private <T extends ApiResponse> T call(BaseRequest request) {
        // A one-element array lets the callback lambda hand out the reply; it stays null until the
        // callback runs.
        ApiResponse[] reply = new ApiResponse[1];
        request.request(r -> reply[0] = r);
        waitFor(() -> reply[0] != null);
        // The cast is unchecked. If T does not match the response class the request produces, a
        // ClassCastException is thrown where the result is used.
        return (T) reply[0];
    }

    private LoginResponse login(String phone, String password) {
        PhoneLoginRequest r = new PhoneLoginRequest(app);
        r.setPhone(phone);
        r.setPassword(password);
        return call(r);
    }

    private RegistResponse register(String phone, String code) {
        RegisterRequest r = new RegisterRequest(app);
        r.setPhone(phone);
        r.setAuthCode(code);
        r.setPassword("pw1234");
        return call(r);
    }

    private String publish(String userId) throws Exception {
        File pic = new File(app.getCacheDir(), "pic.jpg"), rec = new File(app.getCacheDir(), "rec.amr");
        // A four-byte picture; publishesLandscapeWithPictureAndVoice checks that the stored file
        // is exactly 4 bytes long.
        Files.write(pic.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2});
        Files.write(rec.toPath(), voice);
        DoorNumRequest door = new DoorNumRequest(app);
        door.setUserId(userId);
        LandscapeSubmitRequest r = new LandscapeSubmitRequest(app);
        r.setUserId(userId);
        // The door number has to come from DoorNumRequest first. The explicit type witness is
        // needed because T cannot be inferred when call is chained into getDoorNum().
        r.setDoorNum(this.<DoorNumResponse>call(door).getDoorNum());
        r.setCity("杭州");
        r.setDescription("断桥残雪");
        r.setLocation(new GeoPoint(120.15, 30.26));
        r.setPicPath(pic.getPath());
        r.setVoicePath(rec.getPath());
        r.setDuration(7);
        r.setTag("许愿");
        LandscapeIdResponse reply = call(r);
        // Status 0 is the success value in every test here; publish fails right away if it is not
        // 0.
        assertEquals(0, reply.getStatus());
        return reply.getLandscapeId();
    }

    private LandscapeResponse detail(String userId, String landscapeId) {
        LandscapeDetailRequest r = new LandscapeDetailRequest(app);
        r.setUserId(userId);
        r.setLandscapeId(landscapeId);
        return call(r);
    }

    @Test
    public void registersWithCodeAndLogsIn() {
        AuthCodeRequest code = new AuthCodeRequest(app);
        code.setPhone("13800000001");
        assertEquals(0, call(code).getStatus());
        // The code is read back from ApiServer for that phone, and registering with it creates the
        // user whose id must match.
        RegistResponse reg = register("13800000001", ApiServer.lastCode("13800000001"));
        assertEquals(ApiServer.userIdByPhone("13800000001"), reg.getUserId());
        LoginResponse in = login("13800000001", "pw1234");
        assertEquals(0, in.getStatus());
        assertEquals(reg.getUserId(), in.getUserId());
    }

    @Test
    public void publishesLandscapeWithPictureAndVoice() throws Exception {
        String me = ApiServer.createUser("13800000002", "pw", "阿湖");
        JSONObject l = ApiServer.landscape(publish(me), me);
        // The stored name carries the door number that publish fetched through DoorNumRequest.
        assertEquals("阿湖路1号", l.getString("name"));
        assertEquals(4, ApiServer.file(l.getJSONArray("imgUrls").getJSONObject(0).getString("originalUrl")).length);
        JSONObject v = l.getJSONArray("voiceList").getJSONObject(0);
        assertArrayEquals(voice, ApiServer.file(v.getString("voiceUrl")));
        assertEquals("许愿", v.getString("tag"));
    }

    @Test
    public void findsLandscapeNearbyAndBySearch() {
        String me = ApiServer.createUser("13800000003", "pw", "阿湖");
        String near = ApiServer.createLandscape(me, "西湖边的老槐树", "杭州", 120.15, 30.26);
        ApiServer.createLandscape(me, "外滩的钟楼", "上海", 121.49, 31.24);
        NearbyFeedRequest nearby = new NearbyFeedRequest(app);
        nearby.setUserId(me);
        // The search point is 0.001 degree off the near landscape. The other landscape is in
        // another city, so exactly one feed is found.
        nearby.setLocation(new GeoPoint(120.151, 30.261));
        LandscapeResponse found = call(nearby);
        assertEquals(1, found.getFeeds().size());
        assertEquals(near, ((Landscape) found.getFeeds().get(0)).getId());
        LandscapeSearchRequest search = new LandscapeSearchRequest(app);
        search.setUserId(me);
        // The condition is a substring of one description, and only that landscape matches.
        search.setCondition("槐树");
        found = call(search);
        assertEquals(1, found.getFeeds().size());
        assertEquals("西湖边的老槐树", ((Landscape) found.getFeeds().get(0)).getPhone());
    }

    @Test
    public void readsDetailWithItsVoice() throws Exception {
        String me = ApiServer.createUser("13800000004", "pw", "阿湖");
        Landscape l = (Landscape) detail(me, publish(me)).getFeeds().get(0);
        // The landscape's first item is its voice. getTips holds the file URL, getRating the
        // 7-second duration and getOpeningHours the tag, all as set in publish.
        Scenery v = (Scenery) l.getItems().get(0);
        assertArrayEquals(voice, ApiServer.file(v.getTips()));
        assertEquals(7, v.getRating());
        assertEquals("许愿", v.getOpeningHours());
    }

    @Test
    public void refusesWrongCode() {
        AuthCodeRequest code = new AuthCodeRequest(app);
        code.setPhone("13800000005");
        call(code);
        // The code is made wrong by adding one character in front. The reply has status 4 and no
        // user is created for the phone.
        assertEquals(4, register("13800000005", "x" + ApiServer.lastCode("13800000005")).getStatus());
        assertNull(ApiServer.userIdByPhone("13800000005"));
    }

    @Test
    public void refusesWrongPasswordAndUnknownPhone() {
        ApiServer.createUser("13800000006", "pw", "阿湖");
        // A wrong password gives status 3; an unknown phone gives status 2 and no user id.
        assertEquals(3, login("13800000006", "nope").getStatus());
        LoginResponse unknown = login("13800000007", "pw");
        assertEquals(2, unknown.getStatus());
        assertNull(unknown.getUserId());
    }

    @Test
    public void serverDownRepliesFromCacheOnly() {
        String me = ApiServer.createUser("13800000008", "pw", "阿湖");
        String id = ApiServer.createLandscape(me, "雷峰夕照", "杭州", 120.15, 30.23);
        // These two calls succeed before the server stops. With the server down, only the detail
        // for the same id still comes back.
        assertEquals(0, detail(me, id).getStatus());
        NearbyFeedRequest nearby = new NearbyFeedRequest(app);
        nearby.setUserId(me);
        nearby.setLocation(new GeoPoint(120.15, 30.23));
        assertEquals(1, this.<LandscapeResponse>call(nearby).getFeeds().size());
        ApiServer.stop();
        try {
            LandscapeResponse cached = detail(me, id);
            assertEquals(0, cached.getStatus());
            assertEquals("雷峰夕照", ((Landscape) cached.getFeeds().get(0)).getPhone());
            nearby.setLocation(new GeoPoint(121.49, 31.24));
            // Nearby at a location not asked before gets status 128.
            assertEquals(128, call(nearby).getStatus());
            LoginResponse down = login("13800000008", "pw");
            assertEquals(128, down.getStatus());
            // Login with the server down gets status 128 and the error_net message.
            assertEquals(app.getString(R.string.error_net), down.getMessage());
        } finally {
            // Restarting in finally keeps a failed assertion from leaving the server stopped for
            // later tests.
            ApiServer.start();
        }
    }

    @Test
    public void replyThatIsNotTheExpectedJsonIsDataError() throws Exception {
        ApiServer.stop();
        // A bare HttpsServer takes ApiServer's address, TLS port and SSL context, so the app
        // connects as usual. Every path then returns JSON whose body is a string instead of the
        // object the login reply expects.
        HttpsServer other = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("api.example"), ApiServer.TLS_PORT), 0);
        other.setHttpsConfigurator(new HttpsConfigurator(ApiServer.sslContext()));
        other.createContext("/", exchange -> {
            byte[] body = "{\"status\":0,\"message\":\"\",\"body\":\"<html>\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        try {
            LoginResponse reply = login("13800000009", "pw");
            // A reply that cannot be read as the expected response gives status 129 and the
            // error_data_invalid message.
            assertEquals(129, reply.getStatus());
            assertEquals(app.getString(R.string.error_data_invalid), reply.getMessage());
        } finally {
            // stop(0) closes the server at once, so ApiServer can start again on the freed port.
            other.stop(0);
            ApiServer.start();
        }
    }
}
