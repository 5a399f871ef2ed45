/*
 * Adds shops to and removes them from the user's collection, and fetches the collection list, for
 * a search screen. Each method takes an id list and the tree node it concerns and sends the
 * matching request with the view's collection token through ShopModel. When the model returns, the
 * result is posted to the view on the presenter's creating thread. The node and id list are not
 * read here; they are carried through the callback and handed back unchanged to the view's success
 * method. All three failure paths report through the view's getColFail.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.impls.ShopModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.ISearchShopView;

import java.util.List;

public class SearchShopPresenter {

    private ISearchShopView iSearchShopView;
    private ShopModel shopModel;
    private Handler handler;

    public SearchShopPresenter(ISearchShopView iSearchShopView) {
        this.iSearchShopView = iSearchShopView;
        shopModel = new ShopModel();
        // Created on the constructing thread, whose Looper must exist; every view call below runs
        // there.
        handler = new Handler();
    }

    public void doSearchCol(BaseNode childNode, List<String> ids) {
        // ids is passed both into the request and, untouched, to colSuccess.
        shopModel.doCollect(iSearchShopView.getColToken(), new DoCollectRequest(ids), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iSearchShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success data must be a DoColResponse.DataBean for this cast to hold.
                        iSearchShopView.colSuccess((DoColResponse.DataBean)data, childNode,ids);
                    }
                });

            }
        });
    }

    public void undoSearchCol(BaseNode childNode, List<String> unids) {
        shopModel.undoCollect(iSearchShopView.getColToken(), new UndoCollectRequest(unids), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iSearchShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Undo success is delivered as a String, unlike the bean that doCollect
                        // returns.
                        iSearchShopView.unColSuccess((String) data, childNode,  unids);
                    }
                });

            }
        });
    }

    public void searchMyCol(BaseNode childNode,List<String>ids){
        // The request arguments 1 and 100 are fixed, so every call asks for the same list
        // regardless of childNode or ids; those two only travel through to getMyColShopSuc.
        shopModel.getMyCollection(iSearchShopView.getColToken(), new MyCollectionListRequest(1, 100), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iSearchShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iSearchShopView.getMyColShopSuc((MyCollectionListResponse.RecordsBean) data,childNode ,ids);
                    }
                });

            }
        });
    }


}
