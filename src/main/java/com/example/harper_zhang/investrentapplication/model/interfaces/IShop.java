/*
 * Shop and collection calls, each taking a token first and reporting through a raw listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;

public interface IShop {
    /**
     * This list method is named getMyCollection, while ICollect names its list method
     * getMyCollectList.
     */
    void getMyCollection(String token, MyCollectionListRequest myCollectionListRequest,CallBackListener listener);
    /**
     * doCollect and undoCollect repeat the ICollect signatures exactly.
     */
    void doCollect(String token,DoCollectRequest doCollectRequest,CallBackListener listener);
    void undoCollect(String token, UndoCollectRequest undoCollectRequest, CallBackListener listener);
    /**
     * The shop lookup sends a ShopsInfoRequest alongside the token.
     */
    void getShopApi(String token, ShopsInfoRequest request,CallBackListener listener);
}
