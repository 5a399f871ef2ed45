/*
 * Receives either a parsed Intro4Response.DataBean or an error string, and declares no input
 * getter or loading callbacks.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.Intro4Response;

public interface IIntro4View {
    void getDataSuccess(Intro4Response.DataBean dataBean);

    void getDataFail(String err);
}
