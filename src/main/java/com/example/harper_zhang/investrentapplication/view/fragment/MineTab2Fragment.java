/*
 * Runs a camera QR-code scanner that starts once the camera permission is held, and passes each
 * non-empty scan result to a static IShowTransPUI callback. Several paths lead to a start: the
 * lazy first load through fetchData, later visible calls to setUserVisibleHint, MineFragment's
 * refresh hook, and MainActivity's initZxing(id). Most of these go through checkPerm, which either
 * starts the scanner or asks EasyPermissions for the camera permission. Permission results come
 * back through onRequestPermissionsResult to the granted and denied callbacks. The camera is
 * stopped when the fragment is hidden or stopped, after a successful scan, or when MainActivity
 * reports an id other than "4". onCreateView registers this instance with MineFragment and
 * MainActivity through static setters, so those hooks reach the most recently created instance.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MineTab2Fragment extends BaseLazyFragment implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks, MineFragment.IRefreshZxingView, MainActivity.IInitZxingListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding sets
     * scanZxingView back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.scan_zxing_view)
    ZXingView scanZxingView;
    /**
     * Makes fetchData run initData, and so the first permission check, only once per instance.
     */
    private boolean isfirst = true;


    public static final int PERMISSION_CODE = 100;
    String[] params = new String[]{Manifest.permission.CAMERA};

    /**
     * Stays false until the first visible call to setUserVisibleHint, so that call only sets the
     * flag and each later visible call runs checkPerm.
     */
    private boolean isNeedCheckPerm = false;

    //刷新zxingView
    @Override
    public void refreshZxing() {
        // Called through MineFragment.IRefreshZxingView; it restarts preview and detection
        // directly, without going through checkPerm.
        if (scanZxingView != null) {
            scanZxingView.startCamera();
            scanZxingView.startSpotAndShowRect();
        }
    }

    @Override
    public void initZxing(String currentCliclItemId) {
        // Any id other than "4" turns the camera off; "4" restarts it, but only while this
        // fragment is the visible page.
        if (!currentCliclItemId.equals("4")) {
            if (scanZxingView != null) {
                scanZxingView.destroyDrawingCache();
                scanZxingView.stopCamera();
            }
        } else {
            if (getUserVisibleHint()) {
                // When the permission is already held, the scanner restarts here; otherwise
                // checkPerm requests the permission and starts it on a grant.
                if (EasyPermissions.hasPermissions(getActivity(), params)) {
                    if (scanZxingView != null) {
                        scanZxingView.destroyDrawingCache();
                        scanZxingView.startCamera();
                        scanZxingView.startSpotAndShowRect();
                    }
                } else {
                    checkPerm();
                }
            }

        }

    }

    /**
     * Static, so all instances share one receiver for scan results; when it is null, a result is
     * logged but not passed on.
     */
    private static IShowTransPUI iShowTransPUI;

    public static void setiShowTransPUI(IShowTransPUI iShowTransPUI) {
        MineTab2Fragment.iShowTransPUI = iShowTransPUI;
    }

    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    /**
     * Through this annotation EasyPermissions calls checkPerm again once PERMISSION_CODE is
     * granted, and onPermissionsGranted also runs then, so initZxing can run twice. The
     * stop-then-start inside it makes a repeat call simply restart the camera.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            initZxing();
        } else {
            EasyPermissions.requestPermissions(this, "需获取手机相机权限。",
                    PERMISSION_CODE, params
            );
        }
    }


    private void initZxing() {
        if (scanZxingView != null) {
            //先关闭相机，再重新打开。
            scanZxingView.stopCamera();
        }
        if (scanZxingView == null) {
            return;
        }
        // Registers this fragment for scan callbacks; onScanQRCodeSuccess and
        // onScanQRCodeOpenCameraError arrive only after this call.
        scanZxingView.setDelegate(this);//zxing回调

        scanZxingView.startCamera();

        // Starts decoding frames and draws the scan frame, so results can reach
        // onScanQRCodeSuccess.
        scanZxingView.startSpotAndShowRect();
    }


    /**
     * Called for any request code, but this fragment issues only PERMISSION_CODE.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 权限申请成功处理
        initZxing();
    }

    /**
     * Only a toast is shown and the camera stays off; the next visible call to setUserVisibleHint
     * runs checkPerm again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 权限申请失败处理
        ToastUtil.showLongToast("用户授权失败。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls the granted and denied
        // callbacks and the method annotated with @AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params do not come from the container.
        View view = inflater.inflate(R.layout.fragment_mine_tab2, null);
        unbinder = ButterKnife.bind(this, view);
        // Static registration: a newer instance replaces this one as the target of MineFragment's
        // refresh and MainActivity's initZxing calls.
        MineFragment.setiRefreshZxingView(this);
        MainActivity.setiInitZxingListener(this);
        return view;
    }


    private void initData() {

        checkPerm();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scanZxingView != null) {
            scanZxingView.onDestroy(); // 销毁二维码扫描控件
        }
        // Unbinding sets scanZxingView to null, so the null checks in later callbacks skip any
        // work on a destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleReuslt(result);
    }


    /**
     * A non-empty result causes a vibration of 200 ms, is passed to iShowTransPUI, and then stops
     * the camera. Scanning stays off until refreshZxing, initZxing or checkPerm starts it again;
     * empty results are only logged.
     */
    private void handleReuslt(String result) {
        LoggerUtil.printGeneralLog("扫描结果：" + result);
        if (!TextUtils.isEmpty(result)) {
            scanZxingView.startSpot();

            vibrate();

            if (iShowTransPUI != null) {
                iShowTransPUI.showTransUI(result);
            }
            if (scanZxingView != null) {
                scanZxingView.stopCamera();
            }
        }


    }

    private void vibrate() {
        // Vibrates for 200 milliseconds through the system Vibrator service as feedback for a
        // successful scan.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; the user sees no message.
        LoggerUtil.printGeneralLog("打开相机出错");
    }


    @Override
    public void onStop() {
        super.onStop();
        // Releases the camera whenever the fragment stops, even if it is still the current page.
        if (scanZxingView != null) {
            scanZxingView.stopCamera();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onDestroyView's unbind has already set the field to
        // null.
        if (scanZxingView != null) {
            scanZxingView.onDestroy(); // 销毁二维码扫描控件
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible resets MainActivity.bannerPagerType to -1 and releases the video and
        // orientation resources of both banner players; being hidden only stops the camera.
        if (isVisibleToUser) {
            if (isNeedCheckPerm) {
                checkPerm();
            }
            isNeedCheckPerm = true;

            MainActivity.bannerPagerType = -1;
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseOrientationData();
                XinTianDiFragment.vpBanner.stopVideoPlay();
                XinTianDiFragment.vpBanner.releaseResource();
            }
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseOrientationData();
                IntroduceFragment.vpBanner.stopVideoPlay();
                IntroduceFragment.vpBanner.releaseResource();
            }
        } else {
            if (scanZxingView != null) {
                scanZxingView.stopCamera();
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        //亮度

    }

    /**
     * Implemented elsewhere and set through setiShowTransPUI; showTransUI receives the raw text of
     * each non-empty scan.
     */
    public interface IShowTransPUI {
        void showTransUI(String result);
    }

}
