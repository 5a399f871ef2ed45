package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of trade/transfer. */
public class TransPointRequest {
}
