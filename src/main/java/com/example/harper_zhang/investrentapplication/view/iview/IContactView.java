/*
 * getContactRequest supplies the input and contactResult receives the raw JSON reply; no separate
 * fail callback is declared.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;

public interface IContactView {
    void showLoading();

    void hideLoading();

    void contactResult(String json);

    ContactRequest getContactRequest();
}
