/*
 * A recommendation list query that uses a type string and the shared MyCollectionListRequest bean.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;

public interface IRecommand {
    void getRecommandList(String type, MyCollectionListRequest collectionListRequest, CallBackListener listener);
}
