/*
 * Shows an intro page whose header text, two icons and a rotating image banner come from a JSON
 * document, plus a news list and a name and email sign-up form. On the first lazy fetch a
 * connectivity receiver is registered, and each report of a live connection makes JsonPresenter
 * fetch the JSON that setData puts into the views. The radio group sets type and asks
 * NewsPresenter for the list; tapping a row opens a detail dialog whose images arrive later
 * through getNewsOne. A valid form opens a WebView dialog, and its JavaScript callback starts the
 * submit on the UI thread. The getters getMallNewsRequest, getNewsOneRequest and
 * getWantNewsRequest build request values from type, newsOneId and the form fields.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.HuaKuaiBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro6Bean;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsRequest;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideImageLoader;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoConflictRecyclerView;
import com.example.harper_zhang.investrentapplication.model.utils.SoftKeyboardManager;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.NewsPresenter;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.INewsView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zk.banner.Banner;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the soft keyboard listener, so most public methods
 * here are callbacks that read or update the shared fields below.
 */
public class Intro6Fragment extends BaseLazyFragment implements IJsonView, INewsView, SoftKeyboardManager.SoftKeyboardStateListener {
    @BindView(R.id.intro6_txt3)
    TextView intro6Txt3;
    @BindView(R.id.intro6_txt1)
    TextView intro6Txt1;
    @BindView(R.id.intro6_smalla)
    ImageView intro6Smalla;
    @BindView(R.id.intro6_smallb)
    ImageView intro6Smallb;
    @BindView(R.id.intro6_edt_name)
    EditText intro6EdtName;
    @BindView(R.id.intro6_edt_email)
    EditText intro6EdtEmail;
    @BindView(R.id.intro6_txt_submit)
    TextView intro6TxtSubmit;
    /**
     * Makes fetchData run initData only once for this instance; it is set to false before initData
     * starts.
     */
    private boolean isfirst = true;
    private JsonPresenter jsonPresenter;
    @BindView(R.id.intro6_walla)
    Banner intro6Walla;
    /**
     * Set in onCreateView and released at the start of onDestroyView, after which the bound view
     * fields are null.
     */
    Unbinder unbinder;
    private View inflate;
    private List<String> imgsList;
    private Gson gson;
    /**
     * Static so that scollToTop can reach it without an instance; the keyboard callbacks, the
     * touch handler and scollToTop all use this one view.
     */
    private static NestedScrollView rootView;
    private SoftKeyboardManager softKeyboardManager;
    private FileUtils fileUtils = null;
    /**
     * Registered at most once by initData, tracked by isRegister, and unregistered in
     * onDestroyView.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isRegister = false;
    private NewsPresenter newsPresenter;
    @BindView(R.id.rv_intro_6)
    NoConflictRecyclerView rvIntro6;
    /**
     * Replaced by a new list on each news response and handed to a new RvAdapter.
     */
    private List<MallNewsResponse.DataBean.RecordsBean> stringList = null;
    private RvAdapter rvAdapter;
    /**
     * The news detail dialog; it is non-null only while a detail is open, because the close icon
     * and onDestroyView both set it back to null.
     */
    private Dialog dialog = null;
    /**
     * Image container in the detail dialog that is open now; getNewsOne appends to it, so an item
     * click must set it before the detail response arrives.
     */
    private LinearLayout news_item_imgsll;
    /**
     * Id of the record whose detail was opened last; getNewsOneRequest reads it, so it must be set
     * before newsPresenter.getNewsOne is called.
     */
    private String newsOneId = null;
    //即时消息：latest 历史消息：history
    private String type = "latest";
    //即时消息：
    private int sizeLatest = 5;
    //历史消息：
    private int sizeHistory = 100;
    @BindView(R.id.intro6_rg)
    RadioGroup intro6Rg;
    @BindView(R.id.intro6_rb_s1)
    RadioButton intro6RbS1;
    @BindView(R.id.intro6_rb_s2)
    RadioButton intro6RbS2;


    //监听返回键
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Returns true, consuming the key, only for the first back key event (repeat count 0);
        // other keys and repeated back events return false.
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };
    /**
     * Created lazily by initWebView and set to null whenever it is dismissed, so the next submit
     * builds a fresh WebView that loads the page again.
     */
    private Dialog webViewDialog = null;

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Finds the visible window frame; its bottom edge is above the root view's full height by
        // the keyboard's height.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        // 比较Activity根布局与当前布局的大小
        int heightDifference = screenHeight - r.bottom;
        // For example, with a 2000 px root and r.bottom of 1200 the difference is 800, which
        // passes; differences of 100 px or less are ignored.
        if (heightDifference > 100) {
            int[] location = new int[2];
            View focusView = getActivity().getCurrentFocus();
            if (focusView instanceof EditText) {
                focusView.getLocationInWindow(location);
                // Distance the focused field's bottom edge sits below the visible area: a field at
                // y 1150 that is 100 px tall gives 1250 - 1200 = 50, so the page scrolls up 50 px.
                int offset = (location[1] + focusView.getHeight()) - r.bottom;
                if (offset > 0) {
                    rootView.scrollBy(0, offset);
                }
            }
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Undoes any scroll made in onSoftKeyboardOpened by going back to the top.
        rootView.scrollTo(0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_intro_6, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Overwrites the static root, so the most recently created instance owns it.
        rootView = inflate.findViewById(R.id.intro6_root_view);
        softKeyboardManager = new SoftKeyboardManager(rootView);
        softKeyboardManager.addSoftKeyboardStateListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvIntro6.setLayoutManager(linearLayoutManager);
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        newsPresenter = new NewsPresenter(this, getActivity());
        // Any press or drag on the page hides the keyboard; returning false lets the scroll view
        // still handle the touch.
        inflate.findViewById(R.id.intro6_root_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        //隐藏软键盘
                        InputMethodManager manager = (InputMethodManager) intro6EdtName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(intro6EdtName.getWindowToken(), 0);
                        }
                        break;
                }
                return false;
            }
        });
        return inflate;
    }

    /**
     * The first call runs initData; every later call does nothing.
     */
    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The change listener is attached only below and fires only on later changes, so a first
        // radio button already checked in the layout needs this explicit load.
        int i = intro6Rg.getCheckedRadioButtonId();
        if (i == R.id.intro6_rb_s1) {
            //即时消息
            type = "latest";
            newsPresenter.getNewsData();
        }

        // Each branch sets type before calling getNewsData, so getMallNewsRequest uses the tab
        // that was just chosen.
        intro6Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.intro6_rb_s1:
                        //即时消息
                        type = "latest";
                        newsPresenter.getNewsData();
                        break;
                    case R.id.intro6_rb_s2:
                        //历史信息
                        type = "history";
                        newsPresenter.getNewsData();
                        break;
                }
            }
        });
    }

    /**
     * Registers for connectivity changes; JSON loading is driven only by what the receiver
     * reports, not by a direct call here.
     */
    private void initData() {
        //注册广播监听
        if (!isRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isNet) {
                // Every report of a connection fetches the JSON again, so setData can run several
                // times during the fragment's life.
                if (isNet) {
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });


    }

    /**
     * Skips the update when the fragment is not visible or the views are unbound, since
     * ButterKnife sets bound fields to null on unbind.
     */
    private void setData(String result) {
        if (!getUserVisibleHint() || intro6Txt3 == null) {
            return;
        }
        JsonReader jsonReader = new JsonReader(new StringReader(result));
        // Lenient mode lets Gson accept JSON that is not strictly valid instead of failing.
        jsonReader.setLenient(true);
        Intro6Bean introBean = gson.fromJson(jsonReader, Intro6Bean.class);
        if (introBean != null) {
            // The first text block is rendered as HTML, the second is set through FunctionUtils.
            intro6Txt3.setText(Html.fromHtml(introBean.getText1().getText()));
            FunctionUtils.setText(intro6Txt1, introBean.getText2().getText());
            //设置id小图片a前面的图标
            FunctionUtils.setImg(intro6Smalla, Constant.NEWS_BASE_URL + introBean.getSmallA().getUrl());
            //设置id小图片b前面的图标
            FunctionUtils.setImg(intro6Smallb, Constant.NEWS_BASE_URL + introBean.getSmallB().getUrl());
            //设置wall的图片
            imgsList = new ArrayList<>();
            imgsList.clear();
            // Each wall entry holds a relative path, so a url of "img/a.png" becomes NEWS_BASE_URL
            // + "img/a.png".
            for (int i = 0; i < introBean.getWall().getSub().size(); i++) {
                imgsList.add(Constant.NEWS_BASE_URL + introBean.getWall().getSub().get(i).getUrl());
            }
            // Starts the banner with the new list, moving on every 3000 ms.
            intro6Walla.setImages(imgsList)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .start();
        }
    }


    /**
     * Releases what this instance set up: view bindings, the receiver if registered, the keyboard
     * listener, the static root, and both dialogs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
        softKeyboardManager.removeSoftKeyboardStateListener(this);
        // Clears the static root only while it is still this instance's view, so a root set by a
        // newer instance stays in place.
        if (inflate != null && rootView == inflate.findViewById(R.id.intro6_root_view)) {
            rootView = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (webViewDialog != null) {
            webViewDialog.dismiss();
            webViewDialog = null;
        }
    }

    @Override
    public void getDataFail(String e) {
        ToastUtil.showLongToast(e);
    }

    @Override
    public void getDataSuccess(String result) {
        setData(result);
    }

    /**
     * The URL that the JSON request is sent to.
     */
    @Override
    public String getJsonUrl() {
        return Constant.NEWS_URL;
    }


    /**
     * Opens the check dialog only when both fields are filled and the email passes
     * FunctionUtils.checkEmail; getWantNewsRequest repeats these checks when the form is read for
     * submitting.
     */
    @OnClick(R.id.intro6_txt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intro6_txt_submit:
                String name = intro6EdtName.getText().toString();
                String email = intro6EdtEmail.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
                    ToastUtil.showLongToast("请检查信息是否填写完整。");
                    return;
                } else {
                    if (FunctionUtils.checkEmail(email)) {
                        initWebView();
                    } else {
                        ToastUtil.showLongToast("请输入有效的电子邮件地址。");
                        return;
                    }
                }
                break;
        }
    }


    /**
     * Builds the dialog only when none exists; otherwise the existing dialog and its page are
     * shown again.
     */
    private void initWebView() {
        if (webViewDialog == null) {
            webViewDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
            webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View webView_view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_huakuai, null);
            webViewDialog.setContentView(webView_view);
            WebView webView = webView_view.findViewById(R.id.dialog_webview);
            //设置WebView属性，能够执行Javascript脚本
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(0);//设置背景色透明
            webView.setWebViewClient(new WebViewClient() {

                // Loads every link inside this WebView and returns true, so navigation never
                // leaves the dialog.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //设置新网页在WebView中打开
                    view.loadUrl(url);
                    return true;
                }

                // On any certificate error the load is cancelled, so such a page is never shown.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    //证书校验失败时不加载页面
                    handler.cancel();
                }
            });
            // JavaScript must be on for the page to call getSlideData through the testWebView
            // name.
            webView.getSettings().setJavaScriptEnabled(true);
            //添加js交互接口类，并起别名 testWebView
            webView.addJavascriptInterface(new testJsInterface(), "testWebView");
            // LOAD_NO_CACHE above makes this page come from the network each time it is loaded.
            webView.loadUrl(Constant.BASE_URL + "captcha.html");
        }
        // Back press or a touch outside closes the dialog without submitting; the field stays set,
        // so the next submit shows the same dialog again.
        webViewDialog.show();
        webViewDialog.setCancelable(true);
        webViewDialog.setCanceledOnTouchOutside(true);
    }


    //第二步，得到h5上传递过来的数据，提交到即时信息的接口
    public class testJsInterface {
        //js里面调用的名字
        @JavascriptInterface
        public void getSlideData(String json) {
            // The dialog is closed and released before the payload is checked, so a payload
            // without a sig ends the attempt and the user must tap submit again.
            if (webViewDialog != null) {
                webViewDialog.dismiss();
                webViewDialog = null;
            }
            // Parses the page's JSON leniently; only a non-empty sig leads to a submit.
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            jsonReader.setLenient(true);
            HuaKuaiBean huaKuaiBean = new Gson().fromJson(jsonReader, HuaKuaiBean.class);
            if (huaKuaiBean != null) {
                if (!TextUtils.isEmpty(huaKuaiBean.getSig())) {
                    if (newsPresenter != null) {
                        // submitNews reads the form back through getWantNewsRequest, which checks
                        // it again and returns null if the fields were changed to empty or invalid
                        // meanwhile. This runs on the WebView's JavaBridge thread, so the request
                        // (its loading dialog and the form) goes to the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                newsPresenter.submitNews();
                            }
                        });
                    }
                }
            }
            // Logs the raw payload in every case, including when nothing is submitted.
            LoggerUtil.printGeneralLog("intro6 callData" + json);
        }
    }


    /**
     * Success is found by exact match with the server text; only then are both fields cleared, and
     * any other text is shown as is.
     */
    @Override
    public void submitNewsResult(String result) {
        if (result.equals("信息提交成功！")) {
            intro6EdtName.setText("");
            intro6EdtEmail.setText("");
            ToastUtil.showLongToast("提交成功！");
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    /**
     * Returns null and shows a toast when either field is empty or the email fails the check, so
     * callers must handle null.
     */
    @Override
    public WantNewsRequest getWantNewsRequest() {
        String name = intro6EdtName.getText().toString();
        String email = intro6EdtEmail.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
            ToastUtil.showLongToast("请检查信息是否填写完整。");
            return null;
        } else {
            if (FunctionUtils.checkEmail(email)) {
                return new WantNewsRequest(email, name);
            } else {
                ToastUtil.showLongToast("请输入有效的电子邮件地址。");
                return null;
            }
        }
    }

    /**
     * Shows the shared progress dialog from CustomProgressDialog; hideLoading stops it.
     */
    @Override
    public void showLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * "latest" gives MallNewsRequest(1, 5) and "history" gives MallNewsRequest(1, 100); any other
     * type gives null.
     */
    @Override
    public MallNewsRequest getMallNewsRequest() {
        if (type.equals("latest")) {
            return new MallNewsRequest(1, sizeLatest);
        } else if (type.equals("history")) {
            return new MallNewsRequest(1, sizeHistory);
        }
        return null;
    }

    /**
     * A null result keeps the current list; a result with null records shows an empty list, and
     * every other result gets a new adapter.
     */
    @Override
    public void getNewsData(MallNewsResponse.DataBean result) {
        if (result != null) {
            stringList = new ArrayList<>();
            stringList.clear();
            if (result.getRecords() != null) {
                stringList.addAll(result.getRecords());
            }
            rvAdapter = new RvAdapter(R.layout.item_intro6_rv, stringList);
            rvIntro6.setAdapter(rvAdapter);
            rvAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Reads the tapped record from the adapter's own data, which is the list built
                    // for this response.
                    MallNewsResponse.DataBean.RecordsBean recordsBean = (MallNewsResponse.DataBean.RecordsBean) adapter.getData().get(position);
                    // The dialog's content is built only when none exists; the close icon nulls
                    // it, so each open after a close gets fresh content.
                    if (dialog == null) {
                        dialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_news_item, null);
                        dialog.setContentView(v);
                        TextView news_item_subtitle = v.findViewById(R.id.news_item_subtitle);
                        TextView news_item_content = v.findViewById(R.id.news_item_content);
                        news_item_imgsll = v.findViewById(R.id.news_item_imgsll);
                        // Clears images so that only those from this record's detail response are
                        // shown.
                        news_item_imgsll.removeAllViews();
                        TextView txt_share = v.findViewById(R.id.txt_share);
                        txt_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the system share chooser with a fixed title and text, not
                                // the opened record.
                                Intent intent = new Intent();
                                /*这是分享的动作*/
                                intent.setAction(Intent.ACTION_SEND);
                                /*意图要发送指定格式的数据。*/
                                intent.setType("text/plain");
                                /*这个是分享的标题*/
                                intent.putExtra(Intent.EXTRA_TITLE, "商城最新消息");
                                /*添加你想分享的内容*/
                                intent.putExtra(Intent.EXTRA_TEXT, "https://www.mall.example/h5/");
                                /*选择分享的平台activity*/
                                Intent shareIntent = Intent.createChooser(intent, "商城最新消息");
                                startActivity(shareIntent);
                            }
                        });

                        // Sets newsOneId before getNewsOne so the request built by
                        // getNewsOneRequest carries this record's id.
                        if (recordsBean != null) {
                            news_item_subtitle.setText(recordsBean.getTitle());
                            news_item_content.setText(Html.fromHtml(recordsBean.getContent()));
                            newsOneId = null;
                            newsOneId = recordsBean.getId();
                            newsPresenter.getNewsOne();
                        }
                        ImageView news_item_close = v.findViewById(R.id.news_item_close);
                        news_item_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        });

                    }
                    // The dialog ignores the back key and outside touches, so only the close icon
                    // dismisses it.
                    dialog.show();
                    //禁止响应返回键
                    dialog.setOnKeyListener(keylistener);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    // Sizes the window from the screen size, truncated by the int cast: a 1080 x
                    // 2340 screen gives 907 x 1731 px.
                    lp.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.84);
                    lp.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.74);
                    dialogWindow.setAttributes(lp);
                }
            });
        }
    }

    /**
     * newsOneId is null until a record has been opened.
     */
    @Override
    public NewsOneRequest getNewsOneRequest() {
        return new NewsOneRequest(newsOneId);
    }

    @Override
    public void getNewsOne(NewsOneResponse.DataBean result) {
        // For each image id, appends an ImageView with 20 dp margins on all sides to the open
        // detail dialog.
        if (result != null) {
            if (result.getImages() != null) {
                if (result.getImages().size() > 0) {
                    for (int i = 0; i < result.getImages().size(); i++) {
                        String fileId = result.getImages().get(i);
                        ImageView imageView = new ImageView(getActivity());
                        LinearLayout.LayoutParams layoutParamimageView = new LinearLayout
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParamimageView.leftMargin = DensityUtil.dp2px(getActivity(), 20);
                        layoutParamimageView.topMargin = DensityUtil.dp2px(getActivity(), 20);
                        layoutParamimageView.rightMargin = DensityUtil.dp2px(getActivity(), 20);
                        layoutParamimageView.bottomMargin = DensityUtil.dp2px(getActivity(), 20);
                        imageView.setAdjustViewBounds(true);
                        // Caches decoded images on disk but not in memory; the same placeholder
                        // shows while loading and on error.
                        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).skipMemoryCache(true);
                        options.placeholder(R.drawable.placeholer);
                        options.error(R.drawable.placeholer);
                        options.dontAnimate();
                        // A fileId of "abc" gives RetrofitClient.BASE_URL +
                        // "oss/get?fileid=abc&style=", with the style parameter left empty.
                        String fileIdImgUrl = RetrofitClient.BASE_URL + "oss/get?fileid=" + fileId + "&style=";
                        Glide.with(getActivity()).load(Uri.parse(fileIdImgUrl)).apply(options).into(imageView);
                        imageView.setLayoutParams(layoutParamimageView);
                        news_item_imgsll.addView(imageView);
                    }
                }
            }
        }
    }

    /**
     * Binds each news record to one row whose text is the date part and the title.
     */
    class RvAdapter extends BaseQuickAdapter<MallNewsResponse.DataBean.RecordsBean, BaseViewHolder> {
        public RvAdapter(int layoutResId, @Nullable List<MallNewsResponse.DataBean.RecordsBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallNewsResponse.DataBean.RecordsBean item) {
            if (item != null) {
                String timeData = item.getCreatetime();
                String contentData = item.getTitle();
                // Requires createtime to have at least 10 characters; for a value in yyyy-MM-dd
                // HH:mm:ss form this keeps the yyyy-MM-dd part.
                String newTimeData = timeData.substring(0, 10);
                String newData = newTimeData + " " + contentData;
                TextView intro6_item_txt1 = ((TextView) helper.getView(R.id.intro6_item_txt1));
                intro6_item_txt1.setText(newData);
            }
        }
    }

    /**
     * Scrolls the shared root view to its top; does nothing when no root is set.
     */
    public static void scollToTop() {
        if (rootView != null) {
            rootView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * When the page stops being visible, clears both form fields and closes any open check dialog,
     * so a half-done submit does not carry over.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (intro6EdtName != null && intro6EdtEmail != null) {
                intro6EdtName.setText("");
                intro6EdtEmail.setText("");
            }
            if (webViewDialog != null) {
                webViewDialog.dismiss();
                webViewDialog = null;
            }
        }
    }
}
