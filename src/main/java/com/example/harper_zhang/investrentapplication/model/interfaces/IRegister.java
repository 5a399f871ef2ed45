/*
 * Registration calls, none of which takes a token.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CodeBean;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;

public interface IRegister {
    /**
     * A CodeBean carries the details for the phone code.
     */
    void getPhoneCode(CodeBean codeBean,CallBackListener listener);
    /**
     * The field check and registerMember each take their own request bean.
     */
    void checkRegMemFileds(CheckRegMemRequest checkRegMemRequest, CallBackListener listener);
    void registerMember(RegisterRequest registerRequest,CallBackListener listener);
}
