/*
 * Intercepts every call on the OkHttp client it is installed on. It adds a Device_Type header,
 * sends the request, reads the whole response body into a string, and logs the request (with
 * Authorization removed) and the response. It then parses the body as JSON and acts on its "code"
 * field. Code 401 triggers a blocking token refresh and one replay of the request. Several other
 * codes get a fixed errMsg. Login state is shared with the rest of the app through SpUtils under
 * the keys "token", "refresh_token" and "is_login".
 */
package com.example.harper_zhang.investrentapplication.model.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RefreshTokenBean;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 拦截器
 */
public class TokenInterceptor implements Interceptor {

    /**
     * On the 401 path the calling thread blocks for two more round trips, the refresh and the
     * replay, before this returns.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // originRequest lacks the Device_Type header added below, so the log shows the request as
        // the caller built it; the replay rebuilds from chain.request() and sets the header again.
        Request originRequest = chain.request();
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Device_Type", "1");
        // Timing starts just before proceed, so the logged duration covers the network exchange
        // but not the request logging.
        long t1 = System.nanoTime();
        Response originResponse = chain.proceed(builder.build());

        // The content type is captured before string() consumes the body, because each rebuilt
        // response body reuses this type.
        MediaType mediaType = originResponse.body().contentType();
        //请求返回的数据
        String result = originResponse.body().string();

        //发送请求
        String requestParams = null;
        RequestBody originRequestBody = originRequest.body();
        // Calls without a body, such as the GET in getJson, leave requestParams null in the log.
        if (originRequestBody != null) {
            Buffer newRequestBuffer = new Buffer();
            originRequestBody.writeTo(newRequestBuffer);
            Charset UTF8 = Charset.forName("utf-8");
            MediaType contentType = originRequestBody.contentType();
            // The body's declared charset wins; UTF-8 is used when the content type is missing or
            // names no charset.
            requestParams = newRequestBuffer.readString(contentType != null ? contentType.charset(Charset.forName("utf-8")) : UTF8);
        }
        //日志中不输出Authorization
        LoggerUtil.printGeneralLog("发送请求: method："
                + originRequest.method() + '\n' + "url："
                + originRequest.url()+ '\n' + "请求头："
                + originRequest.headers().newBuilder().removeAll("Authorization").build() + '\n' + "请求参数: " + requestParams);

        long t2 = System.nanoTime();
        LoggerUtil.printGeneralLog(String.format("Received response for %s in %.1fms%n%s",
                originResponse.request().url(), (t2 - t1) / 1e6d, originResponse.headers()));

        LoggerUtil.printGeneralLog("NetWorkresponse body:" + result);

        //刷新token接口不需要判断
        if (originRequest.url().toString().equals("https://investrent.example:2083/api/user/refreshtoken")) {
            return originResponse
                    .newBuilder()
                    .body(ResponseBody.create(mediaType, result))
                    .build();
        }

        //判断token是否过期
        try {
            // A body that is not a JSON object, such as a file fetched through getJson, throws
            // here, and the catch returns it unchanged.
            JSONObject jsonObject = new JSONObject(result);
            //获取状态码
            int code = jsonObject.optInt("code");

            //token过期
            if (code == 401) {
                LoggerUtil.printGeneralLog("token过期");
                // RefrshNewToken reads this same key, so this value and the one sent in the
                // refresh request come from one store.
                String refreshToken = SpUtils.getString(MyApplication.getsInstance().getContext(), "refresh_token", "");

                //如果refresh_token为空，提示重新登陆并清除登录状态
                if (TextUtils.isEmpty(refreshToken)) {
                    // The posted runnable only writes a log line on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoggerUtil.printGeneralLog("请重新登录");
                        }
                    });
                    originResponse.body().close();
                    SpUtils.setString(MyApplication.getsInstance().getContext(), "token", "");
                    SpUtils.setString(MyApplication.getsInstance().getContext(), "refresh_token", "");
                    SpUtils.setBoolean(MyApplication.getsInstance().getContext(), "is_login", false);
                }

                //刷新token
                LoginResponse.DataBean bean = RefrshNewToken();
                LoggerUtil.printGeneralLog("获取新token过程后...");
                // bean is null when the refresh HTTP status or body code is not 200, or when the
                // refresh call threw.
                if (bean != null) {
                    // Both tokens are replaced together, so the next refresh sends the refresh
                    // token returned by this response.
                    SpUtils.setString(MyApplication.getsInstance().getContext(), "token", bean.getToken());
                    SpUtils.setString(MyApplication.getsInstance().getContext(), "refresh_token", bean.getRefreshToken());
                    SpUtils.setBoolean(MyApplication.getsInstance().getContext(), "is_login", true);
                    LoggerUtil.printGeneralLog("新token已获取");
                    //接口的请求头部分添加token
                    Request newReq;
                    // Device_Type is added and Authorization is replaced on the replay. The replayed
                    // response is returned without the errMsg rewriting.
                    newReq = chain.request().newBuilder()
                            .header("Device_Type", "1")
                            .removeHeader("Authorization")
                            .header("Authorization", bean.getToken())
                            .build();
                    //重新请求一次
                    originResponse = chain.proceed(newReq);

                    // The replayed response is returned unread, so its body is still the network
                    // stream and not a rebuilt string.
                    return originResponse;
                } else { //如果获取新token失败就重新登陆
                    LoggerUtil.printGeneralLog("获取新token失败");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoggerUtil.printGeneralLog("请重新登录");
                        }
                    });
                    originResponse.body().close();
                    SpUtils.setString(MyApplication.getsInstance().getContext(), "token", "");
                    SpUtils.setString(MyApplication.getsInstance().getContext(), "refresh_token", "");
                    SpUtils.setBoolean(MyApplication.getsInstance().getContext(), "is_login", false);
                }
            } else if (code == 453 || code == 454) {
                //不修改返回信息
            } else if (code == 501) {
                // Codes 500 and 501 get the same generic message, while 453 and 454 keep the
                // server's errMsg; any other code, 200 included, leaves errMsg as sent.
                jsonObject.put("errMsg", "未知错误。");
            } else if (code == 452) {
                jsonObject.put("errMsg", "手机验证码无效。");
            } else if (code == 451) {
                jsonObject.put("errMsg", "此邮箱已被使用。");
            } else if (code == 500) {
                jsonObject.put("errMsg", "未知错误。");
            }

            // Every parsed body is re-serialized, even when nothing changed, so whitespace and
            // escaping may differ from the server's text.
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // string() already consumed the original body, so a new body is built from result;
        // returning originResponse as is would give callers an exhausted body.
        return originResponse
                .newBuilder()
                .body(ResponseBody.create(mediaType, result))
                .build();
    }

    /**
     * 刷新token接口
     */
    private LoginResponse.DataBean RefrshNewToken() {
        // The refresh uses the shared Retrofit client with a blocking execute; if no refresh token
        // is stored, an empty string is sent.
        Call<LoginResponse> call = RetrofitClient.getInstance().getApiManager().
                refreshToken(new RefreshTokenBean(SpUtils.getString(
                        MyApplication.getsInstance().getContext(), "refresh_token", "")));
        LoggerUtil.printGeneralLog("获取新token过程前...");
        try {
            retrofit2.Response<LoginResponse> response = call.execute();

            // Both the HTTP status and the JSON code must be 200; an HTTP 200 whose body code is,
            // say, 401 still yields null.
            if (response.code() == 200) {
                LoggerUtil.printGeneralLog("获取新token过程中...");
                if (response.body().getCode() == 200) { //刷新成功
                    return response.body().getData();
                }
            }
            return null;
        } catch (IOException e) {
            // A network failure is reported as null, which the caller handles like a rejected
            // refresh by clearing the stored login.
            e.printStackTrace();
        }
        return null;
    }
}
