package com.example.harper_zhang.investrentapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the app as the start does: the stand-in server, the launcher activity, and the device's
 * part that Robolectric doesn't play (the connectivity broadcast that the pages wait for).
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the stand-in server, launches the launcher activity and lets its first loads arrive. */
    public static Activity launch() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // An install grants the normal permissions the manifest asks for; Robolectric grants none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.KILL_BACKGROUND_PROCESSES);
        String pkg = app.getPackageName();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest of " + pkg);
        String activityClass = found.get(0).activityInfo.name;
        launcher.setClassName(pkg, activityClass);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activityClass);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // Sticky, as the system's is: a page that registers later gets it at registration.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        return activity;
    }

    /**
     * Logs a member in on the login screen as a member does (account, password, 登录), opened with
     * the given closeFlag as its callers open it; returns the login screen (finished on success).
     */
    public static Activity logIn(String closeFlag, String account, String password) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoginCommercialActivity.class).putExtra("closeFlag", closeFlag);
        Activity login = Robolectric.buildActivity(LoginCommercialActivity.class, intent).setup().get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        ((EditText) login.findViewById(R.id.edt_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.edt_login_psd)).setText(password);
        login.findViewById(R.id.com_login).performClick();
        settle();
        return login;
    }

    /**
     * Runs the main looper (its clock 20 ms a step) and draws every window once a step, as the
     * display would (scrolls and pager turns advance while drawing), until the server's answers
     * have arrived and nothing is left to run.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    /** The text of the last toast: ToastUtil shows it in its own view (toast_txt). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** A finger pull on a refresh layout: down to refresh, up (negative) to load more. */
    public static void pull(View refresh, float dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        settle();
    }

    /** The shown views under v with the given id. */
    public static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    /** The texts on screen under v: visible views only, and only the pager pages in view. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, 0, out);
        return out.toString();
    }

    private static void collect(View v, int depth, StringBuilder out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.append("  ".repeat(depth)).append("- ").append(v.getClass().getSimpleName())
                        .append(": ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), depth + 1, out);
        }
    }
}
