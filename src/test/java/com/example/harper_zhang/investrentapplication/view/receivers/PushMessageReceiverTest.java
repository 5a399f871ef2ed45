/*
 * Robolectric tests that call PushMessageReceiver's callbacks directly, as the push service would,
 * against the app started by AppRun and its stub server. The first test logs in, reads the badge
 * on the fourth tab, cancels an order and fires a notification. It expects the badge to rise by
 * one and the message list to be fetched twice. A custom message must open nothing, and opening
 * the notification must start MainActivity. The second test only checks that a list response
 * reaching a recreated screen throws nothing.
 */
package com.example.harper_zhang.investrentapplication.view.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.impls.MyOrderModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import stubserver.StubServer;

/** What the push receiver does when the push service delivers to it (the receiver's callbacks are called as JPush calls them). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageReceiverTest {

    @Test
    public void aNotificationRefreshesTheBadgeAndTheMessageListAndTappingItOpensTheApp() throws Exception {
        Activity main = AppRun.launch();
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so that the alias check below sees only what logIn logged.
        ShadowLog.clear();
        AppRun.logIn("", "13800000001", "Haitian123");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("别名操作成功") && l.msg.endsWith("alias:m1")));
        TabLayout tabs = main.findViewById(R.id.tab_main);
        tabs.getTabAt(3).select();
        AppRun.settle();
        TextView badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.txtCount);
        // The badge must hold a number here, or parseInt throws.
        int before = Integer.parseInt(badge.getText().toString());

        // Both callbacks are empty, so the test reads the cancellation's effect only through the
        // badge below.
        new MyOrderModel().cancelOrder(SpUtils.getString(app, "token", ""), new OrderCancelRequest("o1", "push"), new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        AppRun.settle();
        // Cleared again because logging in and switching tabs also fetched the message list, and
        // those fetches would add to the count of two below.
        ShadowLog.clear();
        new PushMessageReceiver().onNotifyMessageArrived(app, new NotificationMessage());
        AppRun.settle();
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
        // the badge's and the message list's reloads
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("Received response for") && l.msg.contains("notifymsg/mylatestlist")).count());

        CustomMessage message = new CustomMessage();
        message.message = "hello";
        new PushMessageReceiver().onMessage(app, message);
        // A custom message must not start any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        new PushMessageReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    /**
     * This test has no assertion and passes if settle throws nothing once the notification's list
     * response reaches the screen that recreate replaced.
     */
    @Test
    public void aMessageListThatArrivesAfterItsScreenIsRebuiltIsDropped() throws Exception {
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        AppRun.settle();
        new PushMessageReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), new NotificationMessage());
        main.recreate();
        AppRun.settle();
    }
}
