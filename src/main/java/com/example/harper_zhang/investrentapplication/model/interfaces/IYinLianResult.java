/*
 * A callback with no arguments and no return value.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

public interface IYinLianResult {
    void yinlianResult();
}
