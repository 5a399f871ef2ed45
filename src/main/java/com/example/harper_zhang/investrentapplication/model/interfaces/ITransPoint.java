/*
 * A token-authorised point transfer described by a TransPointRequest.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.TransPointRequest;

public interface ITransPoint {
    void tranfsPoint(String token, TransPointRequest pointRequest,CallBackListener listener);
}
