/*
 * getMemExistRequest supplies the query and memExistResult receives the raw JSON, with no separate
 * fail callback declared.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;

public interface IMemExistView {
    void showMemExistLoading();

    void hideMemExistLoading();

    void memExistResult(String json);

    MemExistRequest getMemExistRequest();
}
