/*
 * Loads the brand list, resets brands and member data, and fetches member brand data for a brand
 * screen, each through BrandListModel with arguments pulled from the view at call time. Every
 * callback is posted to the Handler of the thread that built the presenter. Only the list load
 * shows and hides a loading state, and the other two calls return without contacting the model
 * when the view's token is empty.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.impls.BrandListModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;

public class BrandListPresenter {
    private IBrandListView iBrandListView;
    private Handler handler;
    private BrandListModel brandListModel;

    public BrandListPresenter(IBrandListView iBrandListView) {
        this.iBrandListView = iBrandListView;
        handler = new Handler();
        brandListModel = new BrandListModel();
    }

    public void getBrandList() {
        // Loading is hidden in both posted callbacks, so it clears whatever the model answers.
        iBrandListView.showBrandLoading();
        brandListModel.getBrandList(iBrandListView.getBrandListRequest(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iBrandListView.hideBrandLoading();
                        iBrandListView.getBrandFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iBrandListView.hideBrandLoading();
                        // Success data must be the DataBean of BrandListResponse, not the whole
                        // response, or the cast throws on the UI thread.
                        iBrandListView.getBrandListSuccess((BrandListResponse.DataBean) data);
                    }
                });
            }
        });
    }

    public void resetBrandAndMem() {
        // Empty token: nothing is sent and resetBrandResult is never called.
        if (TextUtils.isEmpty(iBrandListView.getBrandCToekn())) {
            return;
        }
        // The token and the list of brand-create requests are read from the view when this line
        // runs, not when the presenter was built.
        brandListModel.resetBrand(iBrandListView.getBrandCToekn(),iBrandListView.getBrandCreateRequests(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure text and success text share resetBrandResult, so the view gets a
                        // string either way.
                        iBrandListView.resetBrandResult(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iBrandListView.resetBrandResult((String) data);
                    }
                });
            }
        });
    }

    public void getMemBrandData() {
        if (TextUtils.isEmpty(iBrandListView.getBrandCToekn())) {
            return;
        }
        // Uses the same token guard as resetBrandAndMem but sends the member-brand request; no
        // loading state is shown for it.
        brandListModel.getMemBrand(iBrandListView.getBrandCToekn(), iBrandListView.getMemBrandRequest(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iBrandListView.getMemBrandFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success data must be MemBrandResponse.DataBean.
                        iBrandListView.getMemBrandListSuccess((MemBrandResponse.DataBean) data);
                    }
                });
            }
        });

    }
}
