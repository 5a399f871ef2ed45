/*
 * A single brand-creation call that takes a request bean and reports through a raw listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.AddBrandRequest;

public interface IAddBrand {
    void addOneBrand(AddBrandRequest addBrandRequest, CallBackListener listener);
}
