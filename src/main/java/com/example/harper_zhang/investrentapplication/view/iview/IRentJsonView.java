/*
 * getRentJsonUrl supplies the input, and replies arrive as raw JSON text or as an error string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

public interface IRentJsonView {
    void getRentDataSuccess(String json);

    String getRentJsonUrl();

    void getRentDataFail(String err);
}
