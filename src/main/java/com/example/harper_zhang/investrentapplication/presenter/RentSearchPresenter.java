/*
 * Runs a rent store search built from the view's request and shows its progress on the view.
 * getSearchData reads the request, shows the loading indicator, then starts the model search with
 * the given Context. Both callbacks hide the indicator before reporting, so it is cleared
 * whichever callback fires.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;
import com.example.harper_zhang.investrentapplication.model.impls.RentSearchModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IRentSearchView;

public class RentSearchPresenter {

    private IRentSearchView iRentSearchView;
    private RentSearchModel rentSearchModel;
    private Handler handler;

    public RentSearchPresenter(IRentSearchView iRentSearchView) {
        this.iRentSearchView = iRentSearchView;
        rentSearchModel = new RentSearchModel();
        // Bound to the constructing thread's Looper; results are posted back to that thread.
        handler = new Handler();
    }

    public void getSearchData(Context context) {
        // The request is read from the view before loading is shown, so it reflects the view's
        // state at the moment of the call.
        SearchRequest searchRequest = iRentSearchView.getSearchRequest();
        iRentSearchView.showSearchLoading();
        rentSearchModel.searchRentStore(searchRequest, new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iRentSearchView.hideSearchLoading();
                        iRentSearchView.getDataFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iRentSearchView.hideSearchLoading();
                        // Success data must be a RecommandResponse, or the cast throws on the
                        // posting thread.
                        iRentSearchView.getDataSuccess((RecommandResponse)data);
                    }
                });
            }
        },context);

    }

}
