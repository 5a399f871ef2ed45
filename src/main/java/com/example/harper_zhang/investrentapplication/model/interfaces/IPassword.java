/*
 * Password operations reported through raw listeners.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.ChangePsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.FindPsdRequest;

public interface IPassword {
    //修改密码
    void changePsd(String token, ChangePsdRequest changePsdRequest, CallBackListener listener);
    //忘记密码
    void findPsd(FindPsdRequest findPsdRequest, CallBackListener listener);
}
