package com.example.harper_zhang.investrentapplication.model.bean;

/** feature/index.json: the same shape as supporting/index.json. */
public class Intro3FeatureBean extends Intro2Bean {
}
