/*
 * getYeTaiRequest supplies the query. The result arrives either as a parsed YeTaiResponse through
 * getYeTaiSuccess or as an error string through getYeTaiFail; no loading callbacks are declared.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;

public interface IGetYeTaiView {
    void getYeTaiSuccess(YeTaiResponse yeTaiResponse);

    void getYeTaiFail(String err);

    YeTaiRequest getYeTaiRequest();
}
