/*
 * Reads and edits member data, with each call taking a token first.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;

public interface IMemInfo {
    void editMemInfo(String token,EditMemInfoRequest request,CallBackListener listener);
    /**
     * The read sends no request bean, so the token alone must identify the member.
     */
    void getMemInfo(String token,CallBackListener listener);
}
