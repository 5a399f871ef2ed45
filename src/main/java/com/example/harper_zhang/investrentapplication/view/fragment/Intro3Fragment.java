/*
 * Shows a feature page: three text blocks plus a two-column grid of eight image cards read from a
 * JSON feed, with a detail dialog for a tapped card. onCreateView inflates and binds the views and
 * creates the parser and presenter. The first fetchData call registers a connectivity receiver,
 * and its listener asks JsonPresenter for data whenever a connection is reported. A successful
 * result goes through getDataSuccess into setData, which parses it and fills the views.
 * onDestroyView unbinds, unregisters the receiver and dismisses any dialog, and the static
 * rootView lets scollToTop reach the newest instance's scroll view.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro3FeatureBean;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.IntroRvAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class Intro3Fragment extends BaseLazyFragment implements IJsonView {
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView; a second unbind
     * throws (see the binding class).
     */
    Unbinder unbinder;
    @BindView(R.id.rv_intro_3)
    RecyclerView rvIntro3;
    /**
     * Root view from this instance's last onCreateView; onDestroyView compares its
     * intro3_root_view with the static rootView to decide whether to clear it.
     */
    private View inflate;
    /**
     * Limits initData to the first fetchData call on this instance; nothing sets it back to true,
     * even when the view is recreated.
     */
    private boolean isfirst = true;
    @BindView(R.id.txta)
    TextView txta;
    @BindView(R.id.txtb)
    TextView txtb;
    @BindView(R.id.txtc)
    TextView txtc;

    private JsonPresenter jsonPresenter;
    private IntroRvAdapter rvAdapter;
    private List<Intro2RvBean> intro2RvBeanList;
    /**
     * Static so scollToTop can be called without an instance; it holds the root of whichever
     * instance ran onCreateView last, until that view is destroyed.
     */
    private static NestedScrollView rootView;
    private Gson gson;
    /**
     * Detail dialog for a tapped card; it is null when no dialog is open, because the close button
     * and onDestroyView both dismiss it and clear the field.
     */
    private Dialog dialog=null;
    private FileUtils fileUtils;

    /**
     * Registered with the activity in initData and unregistered in onDestroyView; isRegister
     * records which state it is in, so neither call happens twice.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isRegister = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_intro_3, null);
        unbinder = ButterKnife.bind(this, inflate);
        rootView = inflate.findViewById(R.id.intro3_root_view);
        // Two columns, so the eight cards built in setData fill four rows.
        rvIntro3.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvIntro3.setNestedScrollingEnabled(false);
        fileUtils = new FileUtils();
        gson = new Gson();
        // The presenter is given this fragment as its IJsonView, which is the object whose
        // getJsonUrl, getDataSuccess and getDataFail methods it has access to.
        jsonPresenter = new JsonPresenter(this);

        return inflate;
    }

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
        //recycleview 滑动（暂停）（恢复）加载图片
        rvIntro3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (!getActivity().isDestroyed()) {
                        Glide.with(getActivity()).resumeRequests();
                    }
                }
                else {
                    if (!getActivity().isDestroyed()) {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }
        });
    }


    private void initData() {
        // The flag stops the same receiver from being registered twice with the activity.
        if (!isRegister) {

            // 注册网络变化的广播接收器
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        // Every connected report triggers a new fetch, so each reconnect reloads the text and
        // rebuilds the grid through setData; a disconnected report only shows a long toast.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean content) {
                if (content) {
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // rootView is static, so it is cleared only while it still points at this instance's root;
        // a newer instance that already replaced it keeps its reference.
        if (inflate != null && rootView == inflate.findViewById(R.id.intro3_root_view)) {
            rootView = null;
        }
        // 移除网络变化的广播接收器
        if (isRegister) {
            // Pairs with the registration in initData; resetting isRegister lets a later initData
            // register again.
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
        if (dialog!=null){
            // Dismissed here so the dialog window does not outlive the fragment's view.
            dialog.dismiss();
            dialog=null;
        }
    }

    @Override
    public String getJsonUrl() {
        return Constant.FEATURE_URL;
    }

    @Override
    public void getDataSuccess(String  data) {
        setData(data);
    }

    @Override
    public void getDataFail(String errorMsg) {
        // A failure only shows the message; text and grid from any earlier load stay as they were.
        ToastUtil.showLongToast(errorMsg);
    }

    private void setData(String data) {
        // A result that arrives after the view is destroyed is discarded, since the bound views
        // are null.
        if (rvIntro3 == null)
        return;
        // The lenient reader lets Gson accept input that strict JSON parsing rejects; an empty
        // body parses to null, and the check below then skips every update.
        JsonReader reader = new JsonReader(new StringReader(data));
        reader.setLenient(true);
        Intro3FeatureBean intro3FeatureBean = gson.fromJson(reader, Intro3FeatureBean.class);
        if (intro3FeatureBean!=null) {
            // Each nested getter is dereferenced without a null check, so the feed must supply
            // every text and image field used here.
            txta.setText(intro3FeatureBean.getTextA().getText());
            txtb.setText(intro3FeatureBean.getTextB().getText());
            txtc.setText(intro3FeatureBean.getTextC().getText());
            // A fresh list and adapter are built on every successful load, replacing whatever
            // adapter the grid had.
            intro2RvBeanList = new ArrayList<>();
            intro2RvBeanList.clear();
            // Each card receives its title text as both the first and third argument, and its
            // image address is Constant.FEATURE_BASE_URL followed by the item's relative url;
            // cards A to H keep this order in the grid.
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallAtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallA().getUrl(), intro3FeatureBean.getSmallAtitle().getText(), intro3FeatureBean.getSmallAdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallBtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallB().getUrl(), intro3FeatureBean.getSmallBtitle().getText(), intro3FeatureBean.getSmallBdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallCtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallC().getUrl(), intro3FeatureBean.getSmallCtitle().getText(), intro3FeatureBean.getSmallCdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallDtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallD().getUrl(), intro3FeatureBean.getSmallDtitle().getText(), intro3FeatureBean.getSmallDdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallEtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallE().getUrl(), intro3FeatureBean.getSmallEtitle().getText(), intro3FeatureBean.getSmallEdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallFtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallF().getUrl(), intro3FeatureBean.getSmallFtitle().getText(), intro3FeatureBean.getSmallFdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallGtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallG().getUrl(), intro3FeatureBean.getSmallGtitle().getText(), intro3FeatureBean.getSmallGdesc().getText()));
            intro2RvBeanList.add(new Intro2RvBean(intro3FeatureBean.getSmallHtitle().getText(), Constant.FEATURE_BASE_URL + intro3FeatureBean.getSmallH().getUrl(), intro3FeatureBean.getSmallHtitle().getText(), intro3FeatureBean.getSmallHdesc().getText()));    //参数item布局文件，次listr源数据
            rvAdapter = new IntroRvAdapter(getActivity(), R.layout.item_intro_2, intro2RvBeanList);
            rvIntro3.setAdapter(rvAdapter);
            rvAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the clicked card from the adapter's data, which is the list built
                    // above.
                    Intro2RvBean item = (Intro2RvBean) adapter.getData().get(position);
                    // A dialog is built only when the field is null; since it cannot be cancelled
                    // and its close button clears the field, each tap after closing builds one for
                    // the tapped item.
                    if (dialog == null) {
                        dialog   = new Dialog(getActivity(),R.style.clear_toolbar_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        //填充对话框的布局
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rv_item, null);
                        //初始化控件
                        dialog.setContentView(inflate);
                        TextView txtTitle = inflate.findViewById(R.id.txt_title);
                        TextView txtSubTitle = inflate.findViewById(R.id.txt_subtitle);
                        ImageView imgView = inflate.findViewById(R.id.iv_img);
                        TextView txtContent = inflate.findViewById(R.id.txt_content);
                        ImageView imgClose = inflate.findViewById(R.id.ic_close);
                        if (item!=null) {
                            // The heading is fixed; only the subtitle, the HTML-rendered
                            // description and the image depend on the item.
                            txtTitle.setText("新天地商业特点");
                            txtSubTitle.setText(item.getTitle());
                            txtContent.setText(Html.fromHtml(item.getDesc()));
                            // The image is cached on disk as the decoded resource but skips the
                            // memory cache, shows the placeholder both while loading and on error,
                            // and appears without animation.
                            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                            options.skipMemoryCache(true);
                            options.placeholder(R.drawable.placeholer);
                            options.error(R.drawable.placeholer);
                            options.dontAnimate();
                            Glide.with(getActivity()).load(Uri.parse(item.getImgUrl())).apply(options).into(imgView);
                        }
                        imgClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }

                            }
                        });
                    }
                    dialog.show();
                    // Back presses go to keylistener, and neither Back nor an outside touch can
                    // cancel the dialog, so the close icon is the way to dismiss it.
                    dialog.setOnKeyListener(keylistener);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    //设置对话框的大小
                    Window dialogWindow = dialog.getWindow();
                    WindowManager. LayoutParams lp = dialogWindow.getAttributes();
                    lp.gravity= Gravity.CENTER_VERTICAL;
                    // The window is 84% of screen width and 74% of screen height, truncated to
                    // whole pixels: on a 1080×1920 screen, 907.2 and 1420.8 become 907 by 1420.
                    double width = MyApplication.getsInstance().getScreenWidth()*0.84;
                    double height = MyApplication.getsInstance().getScreenHeight()*0.74;
                    lp.width = (int)width;
                    lp.height= (int)height;
                    dialogWindow.setAttributes(lp);
                }
            });

        }
    }

    /**
     * Consumes Back events with repeat count 0 so they never reach the dialog; auto-repeated Back
     * events and all other keys return false and fall through to the dialog's default handling,
     * which with setCancelable(false) does not close it.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if(event.getRepeatCount() == 0){
                    return true;
                }else{
                    return false;
                }
            }
            return false;
        }
    };
    /**
     * Scrolls the last created root to the top; if no view currently exists, rootView is null
     * and this does nothing.
     */
    public  static void scollToTop(){
        if (rootView != null) {
            rootView.fullScroll(NestedScrollView.FOCUS_UP);
        }
    }
}
