/*
 * Three news requests: a list from getMallNewsRequest answered through getNewsData, a single item
 * from getNewsOneRequest answered through getNewsOne, and a submission from getWantNewsRequest
 * reported as raw JSON through submitNewsResult. showErrorMsg is the only error callback declared.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.MallNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsRequest;

public interface INewsView {
    void showLoading();

    void getNewsData(MallNewsResponse.DataBean dataBean);

    void hideLoading();

    void showErrorMsg(String msg);

    MallNewsRequest getMallNewsRequest();

    void getNewsOne(NewsOneResponse.DataBean dataBean);

    NewsOneRequest getNewsOneRequest();

    WantNewsRequest getWantNewsRequest();
    void submitNewsResult(String json);
}
