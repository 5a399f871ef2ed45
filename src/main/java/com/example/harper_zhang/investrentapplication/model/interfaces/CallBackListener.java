/*
 * Generic two-outcome callback: onSuccess carries a result of type T, and onFailed carries only a
 * message string.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

public interface CallBackListener<T> {
     void onSuccess(T data);
     void onFailed(String msg);
}
