/*
 * Asks MemExistModel whether a member exists for the contact phone in the view's request. It shows
 * a dedicated loading state and posts the outcome back through a Handler bound to the constructing
 * thread.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.impls.MemExistModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;

public class MemExistPresenter {
    private IMemExistView iMemExistView;
    private Handler handler;
    private MemExistModel memExistModel;

    public MemExistPresenter(IMemExistView iMemExistView) {
        this.iMemExistView = iMemExistView;
        handler = new Handler();
        memExistModel = new MemExistModel();
    }

    public void checkMemIsExist() {
        // getMemExistRequest must not return null, since getContactorPhone is called on it
        // directly. A null or empty phone skips the check with no loading or callback.
        if (!TextUtils.isEmpty(iMemExistView.getMemExistRequest().getContactorPhone())) {
            iMemExistView.showMemExistLoading();
            // The request is fetched from the view a second time here rather than reusing the one
            // checked above.
            memExistModel.isMemExist(iMemExistView.getMemExistRequest(), new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMemExistView.hideMemExistLoading();
                            iMemExistView.memExistResult((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMemExistView.hideMemExistLoading();
                            // Failure text goes to the same memExistResult as the success string,
                            // so the view must distinguish them by content.
                            iMemExistView.memExistResult(error);
                        }
                    });
                }
            });
        }
    }
}
