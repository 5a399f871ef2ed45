/*
 * Callback that receives the position of a clicked banner.
 */
package com.zk.banner.listener;

/**
 * 将要被丢弃的监听器
 */
@Deprecated
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
