/*
 * getToken supplies the input and getReceiveCodeResult receives the raw JSON reply.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

public interface IAccountView {
    void getReceiveCodeResult(String json);
    String getToken();
}
