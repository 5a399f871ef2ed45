package com.example.harper_zhang.investrentapplication.view.services;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送service
 */

public class PushService extends JCommonService {
}
