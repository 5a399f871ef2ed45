/*
 * getJsonUrl supplies the input, and results arrive as raw JSON text or as an error string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

public interface IJsonView {
    void getDataSuccess(String json);

    String getJsonUrl();

    void getDataFail(String err);

}
