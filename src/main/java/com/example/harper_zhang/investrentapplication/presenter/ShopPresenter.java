/*
 * Drives the shop screen: loading shops for a set of area codes, loading the user's collection,
 * and adding or removing collected shops. Every method hands a request and a token from the view
 * to ShopModel. When the model calls back, the outcome is posted to the view through a Handler
 * bound to the thread that built the presenter. Shop loading uses getToken and is wrapped in show
 * and hide loading. The collection methods use getColToken, show no loader, and report failure
 * through getColFail. Their node, position and list arguments are not read here but returned as
 * they are to the view's success callbacks.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.impls.ShopModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.adapter.RootNode;
import com.example.harper_zhang.investrentapplication.view.iview.IShopView;

import java.util.List;

public class ShopPresenter {

    private IShopView iShopView;
    private ShopModel shopModel;
    private Handler handler;

    public ShopPresenter(IShopView iShopView) {
        this.iShopView = iShopView;
        shopModel = new ShopModel();
        // Needs a Looper on the constructing thread; posted view calls run on that thread.
        handler = new Handler();
    }

    public void getShopsAPIInfos(String adcodes) {
        // Loading is shown before the request and hidden in both callbacks, so it is cleared on
        // failure as well as success.
        iShopView.showShopLoading();
        // adcodes goes into the request unchanged; no check for null or empty is made here.
        shopModel.getShopApi(iShopView.getToken(), new ShopsInfoRequest(adcodes), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.hideShopLoading();
                        iShopView.getShopFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.hideShopLoading();
                        // The raw List cast checks only that data is a List; element types are
                        // checked only when the view reads them.
                        iShopView.getShopSuccess((List)data);
                    }
                });

            }
        });
    }

    public void getMyColList() {
        // Requests with the fixed arguments 1 and 100 and hands the records bean to getColSuccess
        // with no extra context.
        shopModel.getMyCollection(iShopView.getColToken(), new MyCollectionListRequest(1, 100), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.getColSuccess((MyCollectionListResponse.RecordsBean) data);
                    }
                });

            }
        });
    }

    /**
     * rootNode1, childNode, position, unids and childNodes are captured by the callback and given
     * to unColSuccess in a different order than they arrive here, so any change to parameter order
     * must match the view's signature, not this one.
     */
    public void undoCol(RootNode rootNode1,BaseNode childNode,  int position,List<String> unids, List<BaseNode> childNodes){
        shopModel.undoCollect(iShopView.getColToken(), new UndoCollectRequest(unids), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.unColSuccess((String) data, childNode,  position, unids, rootNode1,childNodes);
                    }
                });
            }
        });
    }

    public void doCol(RootNode rootNode1,BaseNode childNode,  int position, List<String> ids, List<BaseNode> childNodes) {
        // Mirrors undoCol with a DoCollectRequest; success data must be a DoColResponse.DataBean.
        shopModel.doCollect(iShopView.getColToken(), new DoCollectRequest(ids), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.colSuccess((DoColResponse.DataBean)data, childNode,  position, ids, rootNode1,childNodes);
                    }
                });

            }
        });
    }

    public void getMyColShop(BaseNode childNode,int position, List<String> ids, RootNode rootNode1, List<BaseNode> childNodes) {
        // Sends the same fixed request as getMyColList, but success goes to getMyColShopSuc along
        // with the caller's node, position, id and list arguments.
        shopModel.getMyCollection(iShopView.getColToken(), new MyCollectionListRequest(1, 100), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.getColFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iShopView.getMyColShopSuc((MyCollectionListResponse.RecordsBean) data, childNode, position, ids, rootNode1,childNodes);
                    }
                });

            }
        });
    }
}
