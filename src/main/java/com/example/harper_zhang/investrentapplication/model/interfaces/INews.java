/*
 * Message list, intent submission and single-message lookup. None of these calls takes a token.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.MallNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsRequest;

public interface INews {
    //获取商城消息列表
    void getMallNews(MallNewsRequest mallNewsRequest,CallBackListener listener);
    //意向提交
    void submitNews(Context context, WantNewsRequest wantNewsRequest,CallBackListener callBackListener);
    //消息详情/查看后并阅读
    void getNewsOnew(NewsOneRequest nRequest,CallBackListener listener);
}
