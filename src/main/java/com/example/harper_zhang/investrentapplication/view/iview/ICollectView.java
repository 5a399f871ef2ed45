/*
 * Three operations (do, undo and list) each have their own request getter, but they share one
 * showLoading/hideLoading pair and one failure callback. An error string alone does not identify
 * which operation failed. Do and undo report raw JSON, while the list reports a parsed
 * RecordsBean.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;

public interface ICollectView {
    void showLoading();

    void hideLoading();

    void failure(String err);

    DoCollectRequest getDoCollectRequest();

    void doCollectSuccess(String json);

    UndoCollectRequest getUndoCollectRequest();

    void undoCollectSuccess(String json);

    MyCollectionListRequest getMyCollectListRequest();

    void myCollectListSuccess(MyCollectionListResponse.RecordsBean recordsBean);
}
