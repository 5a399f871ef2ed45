/*
 * getRecommandListRequest supplies a MyCollectionListRequest. The reply arrives as a whole
 * RecommandResponse through myRecommandListSuccess or as an error string through
 * myRecommandListFail.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;

public interface IRecommandView {
    void showRecommLoading();

    void hideRecommLoading();

    void myRecommandListSuccess(RecommandResponse recommandResponse);

    void myRecommandListFail(String err);

    MyCollectionListRequest getRecommandListRequest();
}
