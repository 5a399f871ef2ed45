/*
 * A membership check that takes a MemExistRequest and answers through a raw listener, with no
 * token involved.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;

public interface IMemExist {
    //检测该会员是否已经使用过本系统
    void isMemExist(MemExistRequest request,CallBackListener listener);
}
