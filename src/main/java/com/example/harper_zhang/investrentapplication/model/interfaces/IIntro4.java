/*
 * A single video-list query driven by an Intro4RequestBean and answered through a raw listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.Intro4RequestBean;

public interface IIntro4 {
    void getVideoList(Intro4RequestBean request,CallBackListener listener);
}
