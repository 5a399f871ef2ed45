/*
 * Shows an introduction page whose three text blocks and eight-item image grid are filled from
 * JSON fetched over the network. onCreateView binds the views and creates the Gson parser and the
 * JsonPresenter. fetchData then runs initData at most once per instance: it registers a
 * connectivity receiver whose listener asks the presenter for JSON whenever the network is
 * reported connected. The presenter's result comes back through the IJsonView callbacks, and on
 * success setData parses it, fills the views and wires item clicks to a single reusable detail
 * dialog. onDestroyView undoes the binding, the static scroll target, the receiver registration
 * and the dialog.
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
import com.example.harper_zhang.investrentapplication.model.bean.Intro2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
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

public class Intro2Fragment extends BaseLazyFragment implements IJsonView {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.rv_intro_2)
    RecyclerView rvIntro2;
    @BindView(R.id.intro2_txta)
    TextView intro2Txta;
    @BindView(R.id.intro2_txtb)
    TextView intro2Txtb;
    @BindView(R.id.intro2_txtc)
    TextView intro2Txtc;
    Unbinder unbinder;
    /**
     * Root of the inflated layout; onDestroyView checks it against the static rootView before
     * clearing that.
     */
    private View inflate;

    /**
     * Cleared by the first fetchData and never set again, so initData runs once per fragment
     * instance.
     */
    private boolean isfirst = true;
    /**
     * Static so scollToTop can be called without an instance. It holds the view from the most
     * recent onCreateView until that view is destroyed.
     */
    private static NestedScrollView rootView;
    private List<Intro2RvBean> intro2RvBeanList;
    private IntroRvAdapter rvAdapter;
    private JsonPresenter jsonPresenter;
    private Gson gson;
    /**
     * The one open detail dialog, or null; only the close icon and onDestroyView set it back to
     * null.
     */
    private Dialog dialog = null;
    private FileUtils fileUtils = null;

    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Tracks registration so unregisterReceiver is only called for a registered receiver, since
     * Android throws for an unregistered one.
     */
    private boolean isRegister = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root element are ignored.
        inflate = inflater.inflate(R.layout.fragment_intro_2, null);

        unbinder = ButterKnife.bind(this, inflate);
        rootView = inflate.findViewById(R.id.intro2_root_view);

        rvIntro2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Without this the grid would scroll by itself inside the NestedScrollView instead of
        // moving with the whole page.
        rvIntro2.setNestedScrollingEnabled(false);

        fileUtils = new FileUtils();
        gson = new Gson();
        // The presenter is given this fragment as its IJsonView, which supplies getJsonUrl and
        // receives getDataSuccess or getDataFail.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pauses Glide loads while the grid is being dragged or flung and resumes them once it is
        // idle; the isDestroyed check guards against Glide.with on a destroyed activity, which
        // Glide rejects with an exception.
        rvIntro2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!getActivity().isDestroyed()) Glide.with(Intro2Fragment.this.getActivity()).resumeRequests();
                } else {
                    if (!getActivity().isDestroyed()) Glide.with(Intro2Fragment.this.getActivity()).pauseRequests();
                }
            }
        });
    }

    private void initData() {
        //注册网络监听
        if(!isRegister){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver,filter);
            isRegister = true;
        }
        //设置监听器
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnected) {
                //有网络时获取json
                if(isConnected){
                    jsonPresenter.getJsonData();
                }else{
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    private void setData(String data) {
        // A response that arrives after the view is destroyed is dropped, since the bound views
        // are null.
        if (intro2Txta == null) {return;}
        // Lenient mode lets Gson accept non-strict JSON such as unquoted names or single-quoted
        // strings.
        JsonReader reader = new JsonReader(new StringReader(data));
        reader.setLenient(true);
        Intro2Bean intro2Bean = gson.fromJson(reader, Intro2Bean.class);

        // Gson returns null for an empty document, in which case nothing on screen changes.
        if (intro2Bean != null) {
            intro2Txta.setText(intro2Bean.getTextA().getText());
            intro2Txtb.setText(intro2Bean.getTextB().getText());
            intro2Txtc.setText(intro2Bean.getTextC().getText());

            // Builds the eight grid items A to H in a fixed order; each passes its title text as
            // both the first and the third argument, and its image URL is SUPPORT_BASE_URL with
            // the item's relative url appended.
            intro2RvBeanList = new ArrayList<>();
            intro2RvBeanList.clear();
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallAtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallA().getUrl(),
                    intro2Bean.getSmallAtitle().getText(),
                    intro2Bean.getSmallAdesc().getText()
            ));
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallBtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallB().getUrl(),
                    intro2Bean.getSmallBtitle().getText(),
                    intro2Bean.getSmallBdesc().getText()
            ));
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallCtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallC().getUrl(),
                    intro2Bean.getSmallCtitle().getText(),
                    intro2Bean.getSmallCdesc().getText()
            ));
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallDtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallD().getUrl(),
                    intro2Bean.getSmallDtitle().getText(),
                    intro2Bean.getSmallDdesc().getText()
            ));
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallEtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallE().getUrl(),
                    intro2Bean.getSmallEtitle().getText(),
                    intro2Bean.getSmallEdesc().getText()
            ));
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallFtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallF().getUrl(),
                    intro2Bean.getSmallFtitle().getText(),
                    intro2Bean.getSmallFdesc().getText()
            ));
            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallGtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallG().getUrl(),
                    intro2Bean.getSmallGtitle().getText(),
                    intro2Bean.getSmallGdesc().getText()
            ));

            intro2RvBeanList.add(new Intro2RvBean(
                    intro2Bean.getSmallHtitle().getText(),
                    Constant.SUPPORT_BASE_URL + intro2Bean.getSmallH().getUrl(),
                    intro2Bean.getSmallHtitle().getText(),
                    intro2Bean.getSmallHdesc().getText()
            ));

            // A new adapter replaces the previous one each time data arrives.
            rvAdapter = new IntroRvAdapter(getActivity(), R.layout.item_intro_2, intro2RvBeanList);
            rvIntro2.setAdapter(rvAdapter);
            rvAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    Intro2RvBean bean = (Intro2RvBean) baseQuickAdapter.getData().get(i);

                    // If a dialog is still held, it is shown again with the content it was built
                    // with, whatever item was clicked.
                    if (dialog == null) {
                        dialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rv_item, null);
                        dialog.setContentView(viewDialog);

                        TextView title = viewDialog.findViewById(R.id.txt_title);
                        TextView subtitle = viewDialog.findViewById(R.id.txt_subtitle);
                        ImageView imgSrc = viewDialog.findViewById(R.id.iv_img);
                        TextView desc = viewDialog.findViewById(R.id.txt_content);

                        if (bean != null) {
                            title.setText("新天地配套设施");
                            subtitle.setText(bean.getTitle());
                            // The description is treated as HTML markup and rendered as styled
                            // text.
                            desc.setText(Html.fromHtml(bean.getDesc()));
                            // Caches the decoded image on disk, skips the memory cache, and shows
                            // the same placeholder while loading and on failure.
                            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                            options.skipMemoryCache(true);
                            options.placeholder(R.drawable.placeholer);
                            options.error(R.drawable.placeholer);
                            options.dontAnimate();
                            Glide.with(getActivity()).load(Uri.parse(bean.getImgUrl())).apply(options).into(imgSrc);
                        }

                        // The close icon is the only way out, since back and outside touches are
                        // blocked; nulling the field makes the next click build a fresh dialog for
                        // that item.
                        viewDialog.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        });
                    }

                    // Sizing happens after show so the window attributes apply to the shown
                    // window: on a 1080×1920 screen, 1080 × 0.84 = 907.2 and 1920 × 0.74 = 1420.8,
                    // which the int casts cut to 907 × 1420 px.
                    dialog.show();
                    dialog.setOnKeyListener(keylistener);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.84);
                    params.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.74);
                    window.setAttributes(params);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears the static reference only if it still points at this view, so a newer view set by
        // another onCreateView is kept.
        if (rootView == inflate.findViewById(R.id.intro2_root_view)) {
            rootView = null;
        }

        if(isRegister){
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }

        // Dismissing here keeps the dialog window from outliving the view that opened it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Consumes the first back key press while the dialog is showing, so back does not close it;
     * repeated key events return false.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void getDataFail(String s) {
        ToastUtil.showLongToast(s);
    }

    @Override
    public void getDataSuccess(String s) {
        setData(s);
    }

    /**
     * Throws NullPointerException if no view currently exists.
     */
    public static void scollToTop(){
        // fullScroll with FOCUS_UP moves the page to its top edge.
        rootView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public String getJsonUrl() {
        return Constant.SUPPORT_URL;
    }
}
