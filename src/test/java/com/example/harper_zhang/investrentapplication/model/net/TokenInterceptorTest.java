/*
 * Checks the token refresh rules by driving MemInfoModel.getMemInfo against a MockWebServer that
 * serves its queued JSON answers in order. setUp starts the server, points the app at it through
 * the investrent.server system property and stores a token, a refresh token and a login flag.
 * tearDown clears the property and stops the server. Each test queues answers and calls
 * getMemInfo, which idles the main looper until the listener fires. It then reads back the
 * recorded requests and the stored values.
 */
package com.example.harper_zhang.investrentapplication.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.impls.MemInfoModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * TokenInterceptor's rules, through MemInfoModel and RetrofitClient as the app calls them, with the
 * app pointed at a local server by the investrent.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    private MockWebServer server;
    private Context context;
    /**
     * Set by whichever listener method fires: the data bean on success or the message string on
     * failure. Null means no outcome yet.
     */
    private Object result;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Each test's server gets its own port, so the property is set per test rather than once.
        System.setProperty("investrent.server", "http://127.0.0.1:" + server.getPort());
        context = RuntimeEnvironment.getApplication();
        // These values are what a logged-in member has, so the tests can see a refresh replace
        // them or a failed one clear them.
        SpUtils.setString(context, "token", "old-token");
        SpUtils.setString(context, "refresh_token", "old-refresh");
        SpUtils.setBoolean(context, "is_login", true);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the property doesn't outlive this server's port.
        System.clearProperty("investrent.server");
        server.shutdown();
    }

    /**
     * Answers go out in the order queued, so each test queues them in the order its requests will
     * be made.
     */
    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Asks for the member profile as the app does and waits for the listener's outcome. */
    private Object getMemInfo() throws InterruptedException {
        result = null;
        new MemInfoModel().getMemInfo(SpUtils.getString(context, "token", ""), new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                result = data;
            }

            @Override
            public void onFailed(String msg) {
                result = msg;
            }
        });
        // Polls up to 500 times with a 10 ms sleep (about 5 s), idling the main looper each time
        // so that a callback posted there runs. On timeout it returns null, and the test's cast or
        // equality check fails.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void staleTokenIsRefreshedOnceAndTheRequestReplayed() throws Exception {
        // Three answers for three requests: the 401 on the first profile call, the refresh reply
        // with new tokens, then the replayed profile call.
        answer("{\"code\":401,\"errMsg\":\"expired\"}");
        answer("{\"code\":200,\"data\":{\"token\":\"new-token\",\"refreshToken\":\"new-refresh\"}}");
        answer("{\"code\":200,\"data\":{\"nickName\":\"Ada\"}}");

        Object data = getMemInfo();

        assertEquals("Ada", ((MemInfoResponse.DataBean) data).getNickName());
        RecordedRequest first = server.takeRequest();
        assertEquals("/api/member/profile", first.getPath());
        assertEquals("old-token", first.getHeader("Authorization"));
        assertEquals("1", first.getHeader("Device_Type"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/api/user/refreshtoken", refresh.getPath());
        // The refresh request carries the stored refresh token in its contactorEmail field.
        assertTrue(refresh.getBody().readUtf8().contains("\"contactorEmail\":\"old-refresh\""));
        RecordedRequest replay = server.takeRequest();
        assertEquals("/api/member/profile", replay.getPath());
        assertEquals("new-token", replay.getHeader("Authorization"));
        // Exactly three requests, so the refresh happened once and the replay didn't trigger
        // another.
        assertEquals(3, server.getRequestCount());
        assertEquals("new-token", SpUtils.getString(context, "token", ""));
        assertEquals("new-refresh", SpUtils.getString(context, "refresh_token", ""));
        assertTrue(SpUtils.getBoolean(context, "is_login", false));
    }

    @Test
    public void failedRefreshClearsTheLogin() throws Exception {
        // Only two answers are queued: after the refused refresh no replay may happen, and the
        // count check below confirms it.
        answer("{\"code\":401,\"errMsg\":\"expired\"}");
        answer("{\"code\":400,\"errMsg\":\"bad refresh token\"}");

        // The listener gets the first response's errMsg, not the refresh's.
        assertEquals("expired", getMemInfo());

        assertEquals(2, server.getRequestCount());
        // The defaults x and true would come back if the keys were missing, so these checks prove
        // the values were written as empty and false.
        assertEquals("", SpUtils.getString(context, "token", "x"));
        assertEquals("", SpUtils.getString(context, "refresh_token", "x"));
        assertFalse(SpUtils.getBoolean(context, "is_login", true));
    }

    @Test
    public void errMsgIsRewrittenForSomeCodesOnly() throws Exception {
        // Paired index by index with expected: 451, 452, 500 and 501 get their own texts in place
        // of errMsg, while 453 and 400 pass the raw errMsg through.
        int[] codes = {451, 452, 500, 501, 453, 400};
        String[] expected = {"此邮箱已被使用。", "手机验证码无效。", "未知错误。", "未知错误。", "raw", "raw"};
        for (int i = 0; i < codes.length; i++) {
            // One answer per pass, so each pass must end after a single request for the next
            // pass's answer to line up.
            answer("{\"code\":" + codes[i] + ",\"errMsg\":\"raw\"}");
            assertEquals("code " + codes[i], expected[i], getMemInfo());
        }
    }
}
