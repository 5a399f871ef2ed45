/*
 * Handles the WeChat SDK's payment result. The activity passes its intent to IWXAPI.handleIntent,
 * which calls back onResp. On a successful payment it asks the backend to confirm the order held
 * in PayDetailActivity.WXOrderNo. Only a trade state of "SUCCESS" shows the success toast and
 * notifies the static IRefreshAccount listener. Error codes -1 and -2 show error and cancel
 * toasts, and any other code shows nothing.
 */
package com.example.harper_zhang.investrentapplication.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.model.bean.AliCheckResponse;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private ApiManager apiManager;
    private String token;
    /**
     * Set by another screen so it can refresh its account view after a confirmed payment; when
     * null, the refresh is skipped.
     */
    private static IRefreshAccount siRefreshAccount = null;

    public static void setiRefreshAccount(IRefreshAccount iRefreshAccount) {
        siRefreshAccount = iRefreshAccount;
    }

    public interface IRefreshAccount {
        void refreshWxAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiManager = RetrofitClient.getInstance().getApiManager();
        token = SpUtils.getString(MyApplication.getsInstance().getContext(), "token", "");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent current when the activity is reused, and
        // handleIntent delivers the new result to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The activity closes before the result is processed. The asynchronous order check and its
        // toasts still run after it is gone.
        finish();
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // Relies on PayDetailActivity.WXOrderNo having been set before the payment was
                // started; errCode 0 from the SDK is confirmed with the server rather than trusted
                // alone.
                apiManager.checkWXOrder("https://api.shop.example/nspay/api/wxpay", PayDetailActivity.WXOrderNo)
                        .enqueue(new Callback<AliCheckResponse>() {
                            @Override
                            public void onResponse(Call<AliCheckResponse> call, Response<AliCheckResponse> response) {
                                // Only an HTTP 200 response is examined. A 200 with a null body
                                // shows no toast, and any other status shows the unknown-error
                                // toast.
                                if (response.code() == 200) {
                                    if (response.body() != null) {
                                        if (response.body().getTrade_state().equals("SUCCESS")) {
                                            ToastUtil.showLongToast("付款成功");
                                            if (siRefreshAccount != null) {
                                                siRefreshAccount.refreshWxAccount();
                                            }
                                        } else {
                                            ToastUtil.showLongToast("充值失败");
                                        }
                                    }

                                } else {
                                    ToastUtil.showLongToast("未知错误");
                                }
                            }

                            @Override
                            public void onFailure(Call<AliCheckResponse> call, Throwable t) {
                                // Reached when the request could not be completed, for example on
                                // a network error, rather than when the server returned an error
                                // status.
                                ToastUtil.showLongToast("服务器连接失败");
                                t.printStackTrace();
                            }
                        });
            } else if (resp.errCode == -1) {
                ToastUtil.showLongToast("支付错误");
            } else if (resp.errCode == -2) {
                ToastUtil.showLongToast("用户取消操作");
            }

        }
    }
}
