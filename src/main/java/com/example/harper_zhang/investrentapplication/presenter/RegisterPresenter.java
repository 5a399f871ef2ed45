/*
 * Runs member registration for a registration view: checkFileds asks the server to check key
 * fields, getPhoneCode requests a code for the phone number, and registerMem submits the full
 * request. Each reads its input from the view, skips the call when that input is missing, and
 * posts results back through a Handler tied to the constructing thread so view updates happen
 * there. The field check and code request show the code loading indicator, registration shows the
 * general one, and every callback hides with hideLoading.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CodeBean;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.impls.RegisterMemModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;

public class RegisterPresenter {
    private IRegisterView iRegisterView;
    private RegisterMemModel registerMemModel;
    private Handler handler;

    public RegisterPresenter(IRegisterView iRegisterView) {
        this.iRegisterView = iRegisterView;

        registerMemModel = new RegisterMemModel();
        handler = new Handler();
    }

    /**
     * Builds a separate CheckRegMemRequest holding six fields copied from the registration
     * request: member name, nickname, company name, tax code, contact phone and contact email.
     */
    public void checkFileds() {
        RegisterRequest registerRequest = iRegisterView.getRegisterRequest();
        if (registerRequest != null) {
            CheckRegMemRequest checkRegMemRequest = new CheckRegMemRequest();
            checkRegMemRequest.setMemberName(registerRequest.getMemberName());
            checkRegMemRequest.setNickName(registerRequest.getNickName());
            checkRegMemRequest.setComName(registerRequest.getComName());
            checkRegMemRequest.setTaxCode(registerRequest.getTaxCode());
            checkRegMemRequest.setContactorPhone(registerRequest.getContactorPhone());
            checkRegMemRequest.setContactorEmail(registerRequest.getContactorEmail());

            // Shows the code loading indicator, yet both callbacks call hideLoading rather than a
            // code-specific hide.
            iRegisterView.showCodeLoading();
            registerMemModel.checkRegMemFileds(checkRegMemRequest, new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRegisterView.hideLoading();
                            iRegisterView.checkSuccess((CheckRegMemResponse.DataBean) Data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRegisterView.hideLoading();
                            iRegisterView.checkFail(errMsg);
                        }
                    });
                }
            });
        }
    }

    public void getPhoneCode() {
        String phoneNum = iRegisterView.getPhoneNum();
        if (!TextUtils.isEmpty(phoneNum)) {
            iRegisterView.showCodeLoading();
            // The phone number is wrapped in a CodeBean; success reports the model's string
            // through phoneNumResult, but failure goes to getRegisterResult with a null request,
            // the same view method the registration flow uses.
            registerMemModel.getPhoneCode(new CodeBean(phoneNum), new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRegisterView.hideLoading();
                            iRegisterView.phoneNumResult((String) Data);
                        }
                    });

                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRegisterView.hideLoading();
                            iRegisterView.getRegisterResult(errMsg, null);
                        }
                    });
                }
            });
        }
    }

    /**
     * One view method receives both outcomes: on failure the error message and the original
     * request are passed, while on success the model's string arrives with null.
     */
    public void registerMem() {
        RegisterRequest registerRequest = iRegisterView.getRegisterRequest();
        if (registerRequest != null) {
            iRegisterView.showLoading();
            registerMemModel.registerMember(registerRequest, new CallBackListener() {
                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRegisterView.hideLoading();
                            iRegisterView.getRegisterResult(errMsg, registerRequest);
                        }
                    });
                }

                @Override
                public void onSuccess(Object data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRegisterView.hideLoading();
                            iRegisterView.getRegisterResult((String) data, null);
                        }
                    });
                }
            });
        }
    }
}
