/*
 * Requests a receive code for the signed-in account through AccountModel and hands the result to
 * the view on the thread that created the presenter.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.impls.AccountModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IAccountView;

public class AccountPresenter {
    private IAccountView iAccountView;
    private Handler handler;
    private AccountModel accountModel;

    public AccountPresenter(IAccountView iAccountView) {
        this.iAccountView = iAccountView;
        // Handler() binds to the constructing thread's Looper, so the presenter must be built on
        // the UI thread for callbacks to be posted there.
        handler = new Handler();
        accountModel = new AccountModel();
    }

    public void getReceiveCode() {
        // Without a token no request is made and the view gets no callback.
        if (TextUtils.isEmpty(iAccountView.getToken())) {
            return;
        }
        accountModel.getReceiveCode(iAccountView.getToken(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure text and success data both go to getReceiveCodeResult, so the
                        // view cannot tell them apart by method.
                        iAccountView.getReceiveCodeResult(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAccountView.getReceiveCodeResult((String) data);
                    }
                });
            }
        });
    }
}
