/*
 * Three collection operations, each taking a session token first, then a request bean, then a raw
 * listener. IShop declares doCollect and undoCollect with exactly the same signatures.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;

public interface ICollect {
    /**
     * The list query reuses MyCollectionListRequest, the same bean IGetBrand, IMyOrder and
     * IRecommand pass for their list calls.
     */
    void getMyCollectList(String token, MyCollectionListRequest collectionListRequest, CallBackListener listener);
    void doCollect(String token,DoCollectRequest doCollectRequest,CallBackListener listener);
    void undoCollect(String token, UndoCollectRequest undoCollectRequest, CallBackListener listener);

}
