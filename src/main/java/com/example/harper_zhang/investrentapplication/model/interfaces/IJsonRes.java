/*
 * Takes only a type string and a listener, so the shape of the result is left to the
 * implementation.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

public interface IJsonRes {
    void getJsonRes(String type,CallBackListener listener);
}
