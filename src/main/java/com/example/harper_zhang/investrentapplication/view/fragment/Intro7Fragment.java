/*
 * Fills the contact page from JSON and sends its contact form after a slider captcha.
 * BaseLazyFragment calls fetchData once, when the page is visible and its view exists. That
 * registers a connectivity receiver, and each time the network is reported up, JsonPresenter
 * requests the JSON; getDataSuccess then passes it to setData, which fills the text and pictures.
 * A submit click validates the form, then shows a WebView dialog with the captcha page. That page
 * calls getSlideData through a JavaScript bridge, and a non-empty sig there starts
 * ContactPresenter.contactUs. The presenter is given this class as its IContactView.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;
import com.example.harper_zhang.investrentapplication.model.bean.HuaKuaiBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro7Bean;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SoftKeyboardManager;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.ContactPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

/**
 * 联系天地: the contact page. It shows the address and pictures from the contact JSON and sends
 * the contact form once the captcha page reports a solved slider.
 */
public class Intro7Fragment extends BaseLazyFragment implements IJsonView, IContactView, SoftKeyboardManager.SoftKeyboardStateListener {
    @BindView(R.id.intro7_txt_address)
    TextView intro7TxtAddress;
    @BindView(R.id.intro7_carousel)
    ImageView intro7Carousel;
    @BindView(R.id.intro7_smalla)
    ImageView intro7Smalla;
    @BindView(R.id.intro7_smallb)
    ImageView intro7Smallb;
    @BindView(R.id.intro7_map)
    ImageView intro7Map;
    @BindView(R.id.intro7_wall)
    ImageView intro7Wall;
    @BindView(R.id.intro7_edt_name)
    EditText intro7EdtName;
    @BindView(R.id.intro7_edt_email)
    EditText intro7EdtEmail;
    @BindView(R.id.intro7_edt_subject)
    EditText intro7EdtSubject;
    @BindView(R.id.intro7_edt_message)
    EditText intro7EdtMessage;
    /**
     * Set in onCreateView and used in onDestroyView, which also clears the bound fields.
     */
    Unbinder unbinder;
    /**
     * A second guard on top of BaseLazyFragment's own flag, so initData runs once for this
     * instance.
     */
    private boolean isfirst = true;
    /**
     * The inflated root, kept so onDestroyView can tell whether the static rootView still belongs
     * to this instance.
     */
    private View inflate;
    private Gson gson;
    private JsonPresenter jsonPresenter;
    private ContactPresenter contactPresenter;
    /**
     * Static so scollToTop can be called without an instance. It holds the root view from the most
     * recent onCreateView until that view is destroyed.
     */
    private static NestedScrollView rootView;
    private SoftKeyboardManager softKeyboardManager;
    /**
     * Registered on the activity in initData and unregistered in onDestroyView; isRegister tracks
     * which of the two happened last.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isRegister = false;
    /**
     * The captcha dialog. It is null until the first valid submit and again after a captcha result
     * or once the page is hidden.
     */
    private Dialog webViewDialog = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not applied against a
        // container.
        inflate = inflater.inflate(R.layout.fragment_intro_7, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Each new instance overwrites the static field, so scollToTop always acts on the newest
        // view.
        rootView = inflate.findViewById(R.id.intro7_root_view);
        // The listener is removed again in onDestroyView.
        softKeyboardManager = new SoftKeyboardManager(rootView);
        softKeyboardManager.addSoftKeyboardStateListener(this);
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        contactPresenter = new ContactPresenter(this, getActivity());
        // Returns false so the scroll view and children still receive the touch after the keyboard
        // is hidden.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                // Any press or drag that reaches the root hides the keyboard. The edit fields
                // share one window, so the name field's token works for all of them.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    InputMethodManager manager = (InputMethodManager) intro7EdtName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(intro7EdtName.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        return inflate;
    }

    /**
     * initData runs only on the first fetch for this fragment instance.
     */
    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    /**
     * Every connectivity broadcast reporting a connection requests the JSON again; without a
     * connection it only shows a toast.
     */
    private void initData() {
        // Registering the same receiver twice would deliver each broadcast twice, so the flag
        // skips a second registration.
        if (!isRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        // Setting the listener replaces any earlier one, so only one callback reacts to each
        // broadcast.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isNet) {
                if (isNet) {
                    // Each reconnection fetches the JSON again, so the page is refilled after the
                    // network comes back.
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Responses that arrive while the fragment is not visible are dropped. The address text is
     * HTML.
     */
    private void setData(String result) {
        // After unbind the bound fields are null, so a response that arrives after onDestroyView
        // stops here.
        if (!getUserVisibleHint() || intro7TxtAddress == null) {
            return;
        }
        JsonReader jsonReader = new JsonReader(new StringReader(result));
        // Lenient mode lets Gson read JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        jsonReader.setLenient(true);
        // Gson returns null for an empty document, and the check below skips that case.
        final Intro7Bean contact = gson.fromJson(jsonReader, Intro7Bean.class);
        if (contact != null) {
            intro7TxtAddress.setText(Html.fromHtml(contact.getAddress().getText()));
            // Each picture's address is CONTACT_BASE_URL followed by the path given in the JSON.
            FunctionUtils.setImg(intro7Carousel, Constant.CONTACT_BASE_URL + contact.getCarousel().getUrl());
            FunctionUtils.setImg(intro7Smalla, Constant.CONTACT_BASE_URL + contact.getSmallA().getUrl());
            FunctionUtils.setImg(intro7Smallb, Constant.CONTACT_BASE_URL + contact.getSmallB().getUrl());
            FunctionUtils.setImg(intro7Map, Constant.CONTACT_BASE_URL + contact.getMapA().getUrl());
            FunctionUtils.setImg(intro7Wall, Constant.CONTACT_BASE_URL + contact.getWall().getUrl());
            // Clicking the map opens the same map picture in a dialog.
            intro7Map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getDialog(getActivity(), Constant.CONTACT_BASE_URL + contact.getMapA().getUrl());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Android throws if a receiver that is not registered is unregistered, so the flag is
        // checked first.
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
        softKeyboardManager.removeSoftKeyboardStateListener(this);
        // If a newer instance has already replaced the static field, its view is left in place;
        // only this instance's own view is cleared.
        if (rootView == inflate.findViewById(R.id.intro7_root_view)) {
            rootView = null;
        }
        // Closed here so the dialog does not stay on screen after the page's view is gone.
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

    @Override
    public String getJsonUrl() {
        return Constant.CONTACT_URL;
    }

    /**
     * Only validates the form here. Submission waits until the captcha page calls back through
     * getSlideData.
     */
    @OnClick(R.id.intro7_txt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intro7_txt_submit:
                // getContactRequest shows its own toast when the form is invalid, so nothing else
                // happens in that case.
                if (getContactRequest() != null) {
                    initWebView();
                }
                break;
        }
    }

    /**
     * Builds the captcha dialog only when none is held; getSlideData and hiding the page drop it,
     * so the next submit loads the captcha page again.
     */
    private void initWebView() {
        // An existing dialog is shown again with the page it already loaded; a new dialog, and a
        // fresh page load, happen only after the old one was dropped.
        if (webViewDialog == null) {
            webViewDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
            webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View webView_view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_huakuai, null);
            webViewDialog.setContentView(webView_view);
            WebView webView = webView_view.findViewById(R.id.dialog_webview);
            // Wide viewport and overview mode together scale the page to the dialog's width.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // Without the cache, every load of the captcha page is fetched from the network.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // A transparent WebView background lets the dialog's style show through.
            webView.setBackgroundColor(0);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the URL keeps links inside this WebView instead
                    // of passing them to another app.
                    view.loadUrl(url);
                    return true;
                }

                // A certificate error cancels the load, so the captcha does not appear.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            // Page script reaches getSlideData as testWebView.getSlideData; JavaScript must be
            // enabled first, as it is on the line above.
            webView.addJavascriptInterface(new testJsInterface(), "testWebView");
            // The captcha page is served from under BASE_URL.
            webView.loadUrl(Constant.BASE_URL + "captcha.html");
        }
        // Back or a touch outside closes the dialog but keeps it held, so the next submit shows
        // the same loaded captcha again.
        webViewDialog.show();
        webViewDialog.setCancelable(true);
        webViewDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Called by the captcha page on the WebView's JavaBridge thread, so the dialog and the request
     * are handed to the UI thread.
     */
    public class testJsInterface {
        @JavascriptInterface
        public void getSlideData(final String json) {
            // With no activity there is no UI thread to post to, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog closes before the check, so a result without a sig still closes
                    // it, and the next submit builds a new captcha.
                    if (webViewDialog != null) {
                        webViewDialog.dismiss();
                        webViewDialog = null;
                    }
                    JsonReader jsonReader = new JsonReader(new StringReader(json));
                    jsonReader.setLenient(true);
                    HuaKuaiBean huaKuaiBean = new Gson().fromJson(jsonReader, HuaKuaiBean.class);
                    // Only a non-empty sig sends the form. A missing, null or empty sig sends
                    // nothing and shows no message.
                    if (huaKuaiBean != null && !TextUtils.isEmpty(huaKuaiBean.getSig())) {
                        // No form data is passed here; the presenter was given this fragment as
                        // its view.
                        contactPresenter.contactUs();
                    }
                    LoggerUtil.printGeneralLog("intro7 callData" + json);
                }
            });
        }
    }

    @Override
    public void contactResult(String result) {
        // Success is recognised only by an exact match with the server's message text. The fields
        // are cleared only then.
        if (result.equals("信息提交成功！")) {
            // Only this branch clears the four fields, so after any other result the user keeps
            // what they typed.
            intro7EdtName.setText("");
            intro7EdtEmail.setText("");
            intro7EdtSubject.setText("");
            intro7EdtMessage.setText("");
            ToastUtil.showLongToast("提交成功！");
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    /**
     * Returns null after showing a toast when a field is empty or the email fails checkEmail.
     */
    @Override
    public ContactRequest getContactRequest() {
        String name = intro7EdtName.getText().toString();
        String email = intro7EdtEmail.getText().toString();
        String subject = intro7EdtSubject.getText().toString();
        String message = intro7EdtMessage.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a field holding just spaces
        // passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            ToastUtil.showLongToast("请检查信息是否填写完整。");
            return null;
        } else if (!FunctionUtils.checkEmail(email)) {
            ToastUtil.showLongToast("请输入有效的电子邮件地址。");
            return null;
        }
        // The constructor takes email, message, name, subject in that order, which differs from
        // the order of the fields on the page.
        return new ContactRequest(email, message, name, subject);
    }

    @Override
    public void showLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Scrolls the focused field above the keyboard when the visible frame shrank by more than
     * 100 px.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The keyboard height is worked out from the visible frame. For example, with a root 2000
        // px tall and r.bottom at 1200, the difference is 800, which passes the check below.
        int heightDifference = rootView.getRootView().getHeight() - r.bottom;
        View focusView = getActivity().getCurrentFocus();
        if (heightDifference > 100 && focusView instanceof EditText) {
            int[] location = new int[2];
            focusView.getLocationInWindow(location);
            // Continuing the example, a field whose bottom edge is at 1300 in the window gives an
            // offset of 100, so the page scrolls up by 100 px. A field already above r.bottom
            // gives an offset of 0 or less, and nothing scrolls.
            int offset = (location[1] + focusView.getHeight()) - r.bottom;
            if (offset > 0) {
                rootView.scrollBy(0, offset);
            }
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
    }

    /**
     * Scrolls the root view that was created last.
     */
    public static void scollToTop() {
        // The field is null before any view is created and after that view is destroyed, so the
        // call then does nothing.
        if (rootView != null) {
            rootView.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Leaving the page discards the captcha dialog, so the next submit starts with a new captcha.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base class runs first and may call fetchData when the page becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible changes nothing here; only hiding the page drops the dialog.
        if (!isVisibleToUser && webViewDialog != null) {
            webViewDialog.dismiss();
            webViewDialog = null;
        }
    }
}
