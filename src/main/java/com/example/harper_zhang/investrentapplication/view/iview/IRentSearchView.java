/*
 * getSearchRequest supplies the query. The reply is either a whole RecommandResponse, the same
 * type IRecommandView receives, or an error string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;

public interface IRentSearchView {
    void showSearchLoading();

    void hideSearchLoading();

    void getDataSuccess(RecommandResponse recommandResponse);

    void getDataFail(String err);

    SearchRequest getSearchRequest();
}
