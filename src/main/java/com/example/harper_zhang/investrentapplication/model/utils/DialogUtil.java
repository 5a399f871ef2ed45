/*
 * Builds and shows the app's modal dialogs through one shared singleton: an image viewer, an image
 * view with QR-decode and save actions, a contact panel, and two bottom-sheet agreement views. All
 * five show methods share the single dialog field. Each builds a new dialog only when that field
 * is null, and always shows it, attaches the back-key listener, makes it non-cancelable and sizes
 * its window from the screen size. The field is cleared by each close button and by a rightward
 * fling, which the instance detects as its own gesture listener fed by touches on the agreement
 * dialog's root. The contact dialog passes phone-call requests to a listener the caller registers
 * beforehand. The QR-image dialog's save action writes a JPEG to external storage and then
 * registers it with the system gallery.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;

/**
 * @Description: dialog合约
 */
public class DialogUtil implements GestureDetector.OnGestureListener {
    /**
     * Minimum horizontal travel, in the pixel units of MotionEvent.getX, that onFling needs before
     * it treats a fling as left or right.
     */
    private static final int FLING_MIN_DISTANCE = 10;
    /**
     * The one shared instance, created lazily by getSingleton; every caller therefore works with
     * the same dialog field.
     */
    private static DialogUtil dialogUtil = null;
    /**
     * The one dialog that may be open at a time, shared by every show method. While it is
     * non-null, any show method redisplays it instead of building its own content.
     */
    private Dialog dialog = null;
    /**
     * Feeds touch events to this instance's OnGestureListener methods. Only the agreement dialog's
     * root view forwards touches here, so onFling only ever sees gestures from that dialog.
     */
    GestureDetector mygesture = new GestureDetector(this);
    /**
     * Set by setiCheckCallListener and read when the contact dialog's phone entry is tapped. If it
     * was never set, that tap does nothing.
     */
    private ICheckCallListener iCheckCallListener;

    /**
     * Shared by every dialog here. It consumes the first back-key event so the back key cannot
     * close a dialog; each dialog is also made non-cancelable, so closing depends on its own close
     * button or a fling.
     */
    private static DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode,
                             KeyEvent keyEvent) {
            // A repeat count of 0 means the initial key event, not an auto-repeat while the key is
            // held; only that event is reported as handled.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && keyEvent.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * Lets the screen that opens the contact dialog handle the permission check and call itself;
     * this class only forwards the tap.
     */
    public interface ICheckCallListener {
        void checkCallPermission();
    }

    private DialogUtil() {

    }

    /**
     * Double-checked creation: the unsynchronized null test skips locking once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static DialogUtil getSingleton() {
        if (dialogUtil == null) {
            synchronized (DialogUtil.class) {
                if (dialogUtil == null) {
                    dialogUtil = new DialogUtil();
                }
            }
        }
        return dialogUtil;
    }

    /**
     * 图片dialog
     */
    public void getDialog(final Context context, String urlString) {
        // When a dialog is already held, whether built here or by another method, it is shown
        // again as it is and the new URL is not loaded. Only the close button, a right fling or
        // the loss of the activity it was built with sets the field back to null.
        if (dialog != null) {
            // The dialog's context is a wrapper around the context it was built with, so the base
            // context is that original context, normally the activity.
            Context owner = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (owner instanceof Activity
                    && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
                dialog = null;
            }
        }
        if (dialog == null) {
            // Built only when no dialog is held. Content, close handler and image load are set up
            // once here, not on reuse.
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.src_image_show, null);
            dialog.setContentView(view);
            ImageView imgClose = view.findViewById(R.id.src_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            PhotoView photoView = view.findViewById(R.id.src_image);
            photoView.enable();
            // Caches the decoded image on disk but skips the memory cache, and uses the same
            // placeholder drawable while loading and on error.
            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.drawable.placeholer);
            requestOptions.error(R.drawable.placeholer);
            requestOptions.dontAnimate(); //去除渐变动画
            Glide.with(context)
                    .asBitmap()
                    .apply(requestOptions)
                    .load(urlString)
                    .into(photoView);
        }
        // Runs for both new and reused dialogs, so key handling, cancel rules and window size are
        // reapplied on every call. For example, a 1080 x 1920 screen gives 1015 x 1593 (1080 x
        // 0.94 = 1015.2 and 1920 x 0.83 = 1593.6, both truncated by the int cast).
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.width = ((int) (MyApplication.getsInstance().getScreenWidth() * 0.94));
        params.height = ((int) (MyApplication.getsInstance().getScreenHeight() * 0.83));
        window.setAttributes(params);
    }

    /**
     * 图片dialog 微信公众号使用
     */
    public void getWeiXinDialog(final Context context, String urlString) {
        // Unlike getDialog, there is no check that the owning activity is still alive; a held
        // dialog is simply shown again.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.weixin_image_show, null);
            dialog.setContentView(view);
            LinearLayout linearLayout = view.findViewById(R.id.wxsrc_rootview);
            // Sizes the content box rather than the window: on a 1080 x 1920 screen it is 1026 x
            // 1056 px, centred in its RelativeLayout parent, while the window itself fills the
            // whole screen.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int) (MyApplication.getsInstance().getScreenWidth() * 0.95)), ((int) (MyApplication.getsInstance().getScreenHeight() * 0.55)));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            // Kept so the long-press popup can be anchored in this dialog's window.
            final LinearLayout ll_wx_bottom = view.findViewById(R.id.ll_wx_bottom);

            ImageView imgClose = view.findViewById(R.id.wxsrc_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            // Loaded with neither disk nor memory caching, so each new dialog fetches the URL
            // again.
            final ImageView wxsrc_image = view.findViewById(R.id.wxsrc_image);
            //获取bitmap
            Glide.with(context)
                    .asBitmap()
                    .load(urlString)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(wxsrc_image);

            // A fresh popup is built on every long press. The field only lets the three action
            // handlers dismiss and forget the popup that created them.
            wxsrc_image.setOnLongClickListener(new View.OnLongClickListener() {
                private PopupWindow popupWindow;

                @Override
                public boolean onLongClick(View view) {
                    /** 显示PopupWindow */
                    // 1.获取LayoutInflater实例
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // 2.利用inflater获取layout填充的view()
                    View contentView = inflater.inflate(R.layout.popup_code, null);
                    // 3.创建pop对象
                    popupWindow = new PopupWindow(contentView, MyApplication.getsInstance().getScreenWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    // 4.设置背景
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                    // 5.计算contenView的高，宽
                    contentView.measure(View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED);
                    // 返回contentView的高。
                    final int height = contentView.getMeasuredHeight();
                    // Enabling the drawing cache makes getDrawingCache return a bitmap of what the
                    // image view currently draws. The same bitmap is used by both the decode and
                    // the save actions.
                    wxsrc_image.setDrawingCacheEnabled(true);
                    // 获取截图
                    final Bitmap bitmap = wxsrc_image.getDrawingCache();

                    // contentView 内容
                    TextView tv_cance = contentView.findViewById(R.id.popup_tv_cancel);
                    // Cancel only closes the popup; the dialog stays open.
                    tv_cance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow != null) {
                                popupWindow.setFocusable(false);
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    });
                    TextView tv_decode = contentView.findViewById(R.id.popup_tv_decode);
                    tv_decode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow != null) {
                                popupWindow.setFocusable(false);
                                popupWindow.dismiss();
                                popupWindow = null;
                            }

                            // Shows a loading indicator before decoding starts; onPostExecute
                            // stops it whatever the outcome.
                            CustomProgressDialog.showLoading(context, "", true);
                            // Decoding runs on a background thread in doInBackground.
                            // onPostExecute runs on the main thread, which lets it show toasts and
                            // stop the loading indicator.
                            AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
                                @Override
                                protected String doInBackground(Void... params) {
                                    return QRCodeDecoder.syncDecodeQRCode(bitmap);
                                }

                                @Override
                                protected void onPostExecute(String result) {
                                    CustomProgressDialog.stopLoading();
                                    // An empty or null decode result is reported as failure;
                                    // otherwise the text is both toasted and logged.
                                    if (TextUtils.isEmpty(result)) {
                                        ToastUtil.showLongToast("识别失败");
                                    } else {
                                        ToastUtil.showLongToast("识别结果：" + result);
                                        LoggerUtil.printGeneralLog(result);
                                    }
                                }
                            };
                            // 开始执行异步任务
                            asyncTask.execute();
                        }
                    });
                    // Save closes the popup first, then writes the captured bitmap synchronously
                    // on the main thread.
                    TextView tv_save = contentView.findViewById(R.id.popup_tv_save);
                    tv_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow != null) {
                                popupWindow.setFocusable(false);
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            // 保存图片到本地
                            saveImageToGallery(context, bitmap);
                        }
                    });
                    // 设置PopupWindow是否获取焦点
                    popupWindow.setFocusable(false);
                    // 设置PopupWindow是否能响应外部点击事件
                    popupWindow.setOutsideTouchable(true);
                    // 展示弹窗
                    popupWindow.showAtLocation(ll_wx_bottom, Gravity.BOTTOM, 0, -height);
                    // Returning false leaves the long click unconsumed, so the view's other
                    // long-press handling still runs.
                    return false;
                }
            });
        }
        // The window is forced to the full screen size here, even for a reused dialog; the visible
        // box size comes from the layout parameters set at build time.
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.width = (MyApplication.getsInstance().getScreenWidth());
        params.height = (MyApplication.getsInstance().getScreenHeight());
        window.setAttributes(params);
    }

    private void setData(String text) {

    }

    /**
     * Must be called before the phone entry in the contact dialog is tapped. Passing null turns
     * that tap into a no-op.
     */
    public void setiCheckCallListener(ICheckCallListener iCheckCallListener) {
        this.iCheckCallListener = iCheckCallListener;
    }

    /**
     * 联系我们dialog
     */
    public void getContactDialog(final Context context) {
        // Like the other show methods, a dialog already held by any method is redisplayed as it
        // is, so this contact content only appears when the field is null.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact_show, null);
            dialog.setContentView(view);
            LinearLayout linearLayout = view.findViewById(R.id.diacontact_rootview);
            // Width is 90% of the screen (972 px on a 1080 px screen); height wraps its content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int) (MyApplication.getsInstance().getScreenWidth() * 0.9)), RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            ImageView imgClose = view.findViewById(R.id.diacontact_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
            TextView textView = view.findViewById(R.id.diacontact_con);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the released build of a WeChat mini program through the WeChat SDK
                    // when the app is installed; otherwise a toast asks the user to install it.
                    if (FunctionUtils.isWeiXinInstall(context)) {
                        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
                        mWXApi.registerApp("YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        mWXApi.sendReq(req);
                    } else {
                        ToastUtil.showLongToast("您未安装微信，请安装微信后使用此功能。");
                    }
                }
            });
            TextView diacontact_tell = view.findViewById(R.id.diacontact_tell);
            diacontact_tell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guarded so a tap before any listener is registered does nothing instead of
                    // throwing.
                    if (iCheckCallListener != null) {
                        iCheckCallListener.checkCallPermission();
                    }
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        //此处可以设置dialog高度
        params.width = (MyApplication.getsInstance().getScreenWidth());
        params.height = (MyApplication.getsInstance().getScreenHeight());
        window.setAttributes(params);
    }

    /**
     * 出租方协议展示时使用
     * 显示的是底部弹出效果
     * - 向右滑动关闭
     */
    public void getCheckDialog(final Context context, String whatHint) {
        // Created on every call, but only used when a new dialog is built.
        final FileUtils fileUtils = new FileUtils();
        final Gson gson = new Gson();
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_check, null);
            dialog.setContentView(view);
            ImageView imgClose = view.findViewById(R.id.ic_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });

            Rent2Bean rent2Bean = null;
            // Content comes from a cached JSON file, not the network. Without that file, rent2Bean
            // stays null and the text view keeps its layout default unless whatHint falls to the
            // final else.
            if (fileUtils.isCacheFileExist(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME)) {
                byte[] result = fileUtils.readFromCache(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME);
                String str = new String(result);
                JsonReader jsonReader = new JsonReader(new StringReader(str));
                // Lenient parsing lets Gson accept JSON that does not strictly follow the spec,
                // such as unquoted names.
                jsonReader.setLenient(true);
                rent2Bean = gson.fromJson(jsonReader, Rent2Bean.class);
            }
            TextView textView = view.findViewById(R.id.check_content);
            // whatHint must be non-null because equals is called on it. "0" to "3" select the
            // matching delivery term, rendered as HTML; any other value shows the fixed fallback
            // text.
            if (whatHint.equals("1")) {
                if (rent2Bean != null && rent2Bean.getDeliveryTerm() != null && rent2Bean.getDeliveryTerm().getTerm1() != null) {
                    textView.setText(Html.fromHtml(rent2Bean.getDeliveryTerm().getTerm1()));
                }
            } else if (whatHint.equals("2")) {
                if (rent2Bean != null && rent2Bean.getDeliveryTerm() != null && rent2Bean.getDeliveryTerm().getTerm2() != null) {
                    textView.setText(Html.fromHtml(rent2Bean.getDeliveryTerm().getTerm2()));
                }
            } else if (whatHint.equals("3")) {
                if (rent2Bean != null && rent2Bean.getDeliveryTerm() != null && rent2Bean.getDeliveryTerm().getTerm3() != null) {
                    textView.setText(Html.fromHtml(rent2Bean.getDeliveryTerm().getTerm3()));
                }
            } else if (whatHint.equals("0")) {
                if (rent2Bean != null && rent2Bean.getDeliveryTerm() != null && rent2Bean.getDeliveryTerm().getTerm0() != null) {
                    textView.setText(Html.fromHtml(rent2Bean.getDeliveryTerm().getTerm0()));
                }
            } else {
                textView.setText("暂无内容");
            }
            RelativeLayout relativeLayout = view.findViewById(R.id.check_root);
            // Every touch on the root goes to the gesture detector and is reported as handled,
            // which is how a rightward swipe reaches onFling and closes this dialog.
            relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mygesture.onTouchEvent(event);
                    return true;
                }
            });
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // 设置进入和消失的动画效果
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        //此处控制出现的位置
        params.gravity = Gravity.BOTTOM;
        //此处可以设置dialog高度
        params.width = (int) (MyApplication.getsInstance().getScreenWidth());
        // Full width, and screen height less two 54 dp gaps. For example, if each dp2px call
        // returns 162, a 1920 px screen gives a 1596 px tall sheet anchored to the bottom.
        params.height = (MyApplication.getsInstance().getScreenHeight()) - DensityUtil.dp2px(context, 54) - DensityUtil.dp2px(context, 54);
        window.setAttributes(params);
    }

    /**
     * 订单中心 查看协议使用
     * 显示的是底部弹出效果
     * <p>
     * 因为图省事直接用的model层的bean，不太规范
     */
    public void getOrderCheckDialog(final Context context, LegalBean legalBean) {
        // The legal text is filled in only when the dialog is built; a later call with a different
        // legalBean on a held dialog shows the old content.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_order_check, null);
            dialog.setContentView(view);
            ImageView imgClose = view.findViewById(R.id.ic_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });

            LinearLayout legal_ll = view.findViewById(R.id.legal_ll);
            // Clears any children the layout declares so only the sections added below appear.
            legal_ll.removeAllViews();
            // A null legalBean leaves the list empty, without even the fixed heading. Each of the
            // three single sections is added only when present, in this fixed order.
            if (legalBean != null) {
                if (legalBean.getMianze() != null) {
                    View v = LayoutInflater.from(context).inflate(R.layout.order_check_item, null);
                    TextView titleTV = v.findViewById(R.id.law_txt);
                    TextView contentTV = v.findViewById(R.id.law_txt1);
                    titleTV.setText(legalBean.getMianze().getHeader());
                    contentTV.setLineSpacing(0, 1.2f);
                    contentTV.setText(Html.fromHtml(legalBean.getMianze().getBody()));
                    // 添加布局
                    legal_ll.addView(v);
                }
                if (legalBean.getXianzhi() != null) {
                    View v = LayoutInflater.from(context).inflate(R.layout.order_check_item, null);
                    TextView titleTV = v.findViewById(R.id.law_txt);
                    TextView contentTV = v.findViewById(R.id.law_txt1);
                    titleTV.setText(legalBean.getXianzhi().getHeader());
                    contentTV.setLineSpacing(0, 1.2f);
                    contentTV.setText(Html.fromHtml(legalBean.getXianzhi().getBody()));
                    // 添加布局
                    legal_ll.addView(v);
                }
                if (legalBean.getChanquan() != null) {
                    View v = LayoutInflater.from(context).inflate(R.layout.order_check_item, null);
                    TextView titleTV = v.findViewById(R.id.law_txt);
                    TextView contentTV = v.findViewById(R.id.law_txt1);
                    titleTV.setText(legalBean.getChanquan().getHeader());
                    contentTV.setLineSpacing(0, 1.2f);
                    contentTV.setText(Html.fromHtml(legalBean.getChanquan().getBody()));
                    // 添加布局
                    legal_ll.addView(v);
                }
                // 添加声明标题
                final TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setTextColor(context.getColor(R.color.black17));
                textView.setText("会员资料运用声明及隐私权保护声明");
                params.gravity = Gravity.CENTER;
                params.setMargins(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10));
                textView.setLayoutParams(params);
                legal_ll.addView(textView);
                // Each list entry becomes its own header and body row, in list order; a null or
                // empty list adds nothing after the heading.
                if (legalBean.getZiliao() != null) {
                    if (legalBean.getZiliao().size() > 0) {
                        for (int i = 0; i < legalBean.getZiliao().size(); i++) {
                            View v = LayoutInflater.from(context).inflate(R.layout.order_check_item, null);
                            TextView titleTV = v.findViewById(R.id.law_txt);
                            TextView contentTV = v.findViewById(R.id.law_txt1);
                            titleTV.setText(legalBean.getZiliao().get(i).getHeader());
                            contentTV.setLineSpacing(0, 1.2f);
                            contentTV.setText(Html.fromHtml(legalBean.getZiliao().get(i).getBody()));
                            // 添加布局
                            legal_ll.addView(v);
                        }
                    }
                }
            }
        }
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // 设置进入和消失的动画效果
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        //此处控制出现的位置
        params.gravity = Gravity.BOTTOM;
        //此处可以设置dialog高度
        params.width = (int) (MyApplication.getsInstance().getScreenWidth());
        // Same sizing as the agreement sheet in getCheckDialog: full width, screen height less two
        // 54 dp gaps, anchored at the bottom.
        params.height = (MyApplication.getsInstance().getScreenHeight()) - DensityUtil.dp2px(context, 54) - DensityUtil.dp2px(context, 54);
        window.setAttributes(params);
    }

    /**
     * Returning true on the down event tells the detector to keep tracking the gesture; without
     * it, onFling would not be reached.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Compares start and end x only; velocity is ignored. For example, x moving from 100 to 150
     * gives 50 > 10, so it counts as a right fling and closes the shared dialog, while a move of
     * 10 px or less in either direction returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A left fling is only logged and consumed; it does not close anything.
        if ((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE) {
            LoggerUtil.printGeneralLog("CheckView向左滑动");
            return true;
        } else if ((e2.getX() - e1.getX()) > FLING_MIN_DISTANCE) {
            LoggerUtil.printGeneralLog("CheckView向右滑动");
            // Clearing the field lets the next show call build a new dialog.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            return true;
        }
        return false;
    }

    // 保存图片到本地
    private void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        // 创建文件夹
        File file = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        // Images go to <external storage>/<package name>/images, with one file per save named by
        // the current time in milliseconds.
        File appDir = new File(file, "images");
        File file1 = null;
        // mkdirs returns false when the folder already exists, so isDirectory is checked too. Only
        // when both fail is there no target file.
        if (appDir.mkdirs() || appDir.isDirectory()) {
            file1 = new File(appDir, fileName);
        }
        // 文件夹创建失败时无法保存
        if (file1 == null) {
            ToastUtil.showLongToast("保存图片失败");
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file1);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Nulling the stream after a successful close stops the finally block from closing it
            // a second time.
            fos = null;
            // The success toast appears once the file is written, before the gallery steps below.
            ToastUtil.showLongToast("已保存至相册");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showLongToast("保存图片失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showLongToast("保存图片失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 其次把文件插入到系统图库
        String insertedUri = null;
        try {
            // Copies the file into the system image store under fileName. A failure is only
            // logged, and the method then falls through to the scan step.
            insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file1.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A non-null URI means the image store accepted the image, so no scan is requested.
        if (insertedUri != null) {
            return;
        }
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{
                            file1.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            // Older releases get a media-mounted broadcast for the file's parent folder instead of
            // a scan of the single file.
            String relationDir = file1.getParent();
            File file11 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file11.getAbsoluteFile())));
        }
    }

}
