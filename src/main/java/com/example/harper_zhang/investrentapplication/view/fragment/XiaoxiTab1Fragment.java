/*
 * Shows the user's notifications in an expandable list grouped by tag, and lets the user pick and
 * delete items or mark all as read. Every fetch goes through NotifyPresenter, which reads the page
 * to fetch from getMyLatesListRequest and reports back through getMyLatesListDataSuccess. The tag
 * and current fields must be set before each fetch, because they decide how the response is
 * applied to the adapter. Refresh requests arrive from pull gestures, visibility changes, resume
 * and several static callback registrations. List changes are forwarded to the static main-message
 * listeners so another screen can mirror them.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.InfoChild;
import com.example.harper_zhang.investrentapplication.model.bean.InfoGroup;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteDataResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.ISetReadList;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.NotifyPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.InfoExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.INotifyView;
import com.example.harper_zhang.investrentapplication.view.receivers.PushMessageReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view and as the refresh target for XiaoXiFragment, PushMessageReceiver
 * and MainActivity. Each registration in onCreateView replaces the previous one, so only the
 * latest created instance receives those callbacks.
 */
public class XiaoxiTab1Fragment extends BaseLazyFragment implements INotifyView, XiaoXiFragment.IRefreshNotifyList, PushMessageReceiver.IRefreshNotifyListener, ISetReadList {
    @BindView(R.id.rv_xiaoxi1)
    ExpandableListView rvXiaoxi1;
    @BindView(R.id.sr_xiaoxi1)
    SmartRefreshLayout srXiaoxi1;
    Unbinder unbinder;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.txt_complete)
    TextView txtComplete;
    /**
     * These three views are static so that code without an instance can reach them. ButterKnife
     * does not bind static fields, so onCreateView looks them up by hand, and they always hold the
     * most recently inflated views.
     */
    public static TextView txtDelete;
    public static CheckBox all_check;
    public static TextView ck_tx;

    private NotifyPresenter notifyPresenter;
    /**
     * Lets fetchData run initData only on the first lazy-load call; later calls do nothing.
     */
    private boolean isfirst = true;

    /**
     * current is the 1-based page sent in the next request, and pageSize the number of records per
     * page.
     */
    private int current = 1;
    private int pageSize = 100;
    /**
     * pages holds the total page count from the last response. It starts at 1, so a load-more
     * before any response sees current >= pages and only shows the end-of-list toast.
     */
    private int pages = 1;
    /**
     * Chooses how getMyLatesListDataSuccess applies a response: "getData" builds a new adapter,
     * "refresh" replaces the data, and "loadMore" appends. It starts as "getData", and the fetches
     * from other callbacks set it back to "getData" with page 1.
     */
    private String tag = "getData";
    /**
     * Built lazily on the first mark-all-read click and set back to null on each dismissal, so the
     * next click builds a new dialog.
     */
    private Dialog dialogSetRead = null;
    /**
     * Rebuilt from scratch on every successful response.
     */
    private List<InfoGroup> infoGroupList;
    /**
     * Static, so there is one listener of each kind per process. Each is checked for null before
     * use.
     */
    private static ISetMainMsgListener siSetMainMsgListener;
    private static IDeleteMainMsgListener siDeleteMainMsgListener;
    private static ILoadMainMsgListener siLoadMainMsgListener;
    /**
     * Stays null until the first successful response. The complete, delete and select-all handlers
     * use it without a check, so they assume a response has already arrived.
     */
    private InfoExpandAdapter infoExpandAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_xiaoxi_1, null);
        // Binds the @BindView fields and the @OnClick handler. onDestroyView unbinds them, which
        // sets the bound fields back to null.
        unbinder = ButterKnife.bind(this, view);
        txtDelete = view.findViewById(R.id.txt_delete);
        all_check = view.findViewById(R.id.all_check);
        ck_tx = view.findViewById(R.id.ck_tx);
        // Select-all toggles the label and checks or unchecks every child in the adapter.
        all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean check = all_check.isChecked();
                if (check) {
                    ck_tx.setText("取消全选");
                } else {
                    ck_tx.setText("全 选");
                }
                infoExpandAdapter.allCheck(check);
            }
        });
        // The presenter calls back into this fragment for the request and for its results.
        notifyPresenter = new NotifyPresenter(this);
        XiaoXiFragment.setiRefreshNotifyList(this);
        PushMessageReceiver.setiRefreshNotifyListener(this);
        MainActivity.setiSetReadList(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh blocks load-more while it runs and reloads page 1 with tag "refresh",
        // which replaces the data in place. finishRefresh follows the request call directly and is
        // not driven by the response callback.
        srXiaoxi1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srXiaoxi1.setEnableLoadMore(false);
                boolean available = FunctionUtils.isNetworkGood();
                if (available) {
                    tag = "refresh";
                    current = 1;
                    notifyPresenter.getMyLatesListData(getContext());
                    srXiaoxi1.finishRefresh();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
                srXiaoxi1.setEnableLoadMore(true);
            }
        });
        // Load-more stops once the last page is reached. Example: with pages = 2 and current = 1,
        // current becomes 2 and page 2 is fetched with tag "loadMore"; the next attempt sees 2 >=
        // 2 and shows the toast without a request. Refresh is blocked while this runs.
        srXiaoxi1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srXiaoxi1.setEnableRefresh(false);
                boolean available = FunctionUtils.isNetworkGood();
                if (available) {
                    if (current >= pages) {
                        ToastUtil.showLongToast("已经全部加载完毕。");
                        srXiaoxi1.finishLoadMore();
                    } else {
                        tag = "loadMore";
                        current++;
                        notifyPresenter.getMyLatesListData(getContext());
                        srXiaoxi1.finishLoadMore();
                    }
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
                srXiaoxi1.setEnableRefresh(true);
            }
        });
    }

    @Override
    public void fetchData() {
        if (isfirst) {
            initData();
            isfirst = false;
        }
    }

    /**
     * The first fetch uses the initial tag "getData" and page 1. The MineFragment callback reloads
     * page 1 with a new adapter, and since each load rebuilds the groups, it re-reads the
     * per-group preference flags.
     */
    private void initData() {
        notifyPresenter.getMyLatesListData(getContext());
        MineFragment.setOnNotifySettingListener(new MineFragment.INotifyShow() {
            @Override
            public void notifyShow() {
                if (notifyPresenter != null) {
                    tag = "getData";
                    current = 1;
                    notifyPresenter.getMyLatesListData(getContext());
                }
                if (siLoadMainMsgListener != null) {
                    siLoadMainMsgListener.loadMainMsg("refresh", null);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles edit mode (enter and complete), deleting selected items and the mark-all-read
     * dialog.
     */
    @OnClick({R.id.txt_complete, R.id.txt_delete, R.id.group_info_op, R.id.group_set_readll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaving edit mode: re-enables both pull gestures, resets the adapter's counters and
            // selected ids, resets select-all, hides the bottom bar and restores the 52dp bottom
            // padding also used after a load. It then hides every child's selection control.
            case R.id.txt_complete:
                srXiaoxi1.setEnableLoadMore(true);
                srXiaoxi1.setEnableRefresh(true);
                infoExpandAdapter.notifySelectCount = 0;
                infoExpandAdapter.notifyAllCount = 0;
                txtDelete.setEnabled(false);
                infoExpandAdapter.idBeanList.clear();
                all_check.setChecked(false);
                ck_tx.setText("全 选");
                rlBottom.setVisibility(View.GONE);
                rvXiaoxi1.setPadding(0, 0, 0, DensityUtil.dp2px(getContext(), 52));
                for (int i = 0; i < infoExpandAdapter.getAllData().size(); i++) {
                    for (int j = 0; j < infoExpandAdapter.getAllData().get(i).getInfoChildList().size(); j++) {
                        infoExpandAdapter.getAllData().get(i).getInfoChildList().get(j).setOpVisible(false);
                    }
                }
                infoExpandAdapter.notifyDataSetChanged();
                break;
            // Sends the ids collected in the adapter's dBean. The list itself changes only in
            // deleteNotifyDataSuccess, after the presenter reports success.
            case R.id.txt_delete:
                srXiaoxi1.setEnableLoadMore(true);
                srXiaoxi1.setEnableRefresh(true);
                notifyPresenter.deleteNotifyData(getContext(), infoExpandAdapter.dBean.getNotifyIdBean());
                break;
            // Enters edit mode only when there is at least one group. Pull gestures are disabled
            // so a refresh or page load cannot replace the data while items are being picked.
            case R.id.group_info_op:
                if (infoExpandAdapter != null && infoExpandAdapter.getAllData().size() > 0) {
                    srXiaoxi1.setEnableLoadMore(false);
                    srXiaoxi1.setEnableRefresh(false);
                    infoExpandAdapter.notifyAllCount();
                    rlBottom.setVisibility(View.VISIBLE);
                    rvXiaoxi1.setPadding(0, 0, 0, 0);
                    // All groups are expanded so every child is visible. Every child's selection
                    // control is then shown and starts unchecked.
                    for (int i = 0; i < infoExpandAdapter.getAllData().size(); i++) {
                        rvXiaoxi1.expandGroup(i);
                    }
                    for (int i = 0; i < infoExpandAdapter.getAllData().size(); i++) {
                        for (int j = 0; j < infoExpandAdapter.getAllData().get(i).getInfoChildList().size(); j++) {
                            infoExpandAdapter.getAllData().get(i).getInfoChildList().get(j).setOpVisible(true);
                            infoExpandAdapter.getAllData().get(i).getInfoChildList().get(j).setChecked(false);
                        }
                    }
                    infoExpandAdapter.notifyDataSetChanged();
                }
                break;
            // Mark-all-read confirmation. Cancel only closes the dialog. Confirm calls
            // siSetMainMsgListener when the list has data; this fragment does not reload itself
            // here.
            case R.id.group_set_readll:
                if (dialogSetRead == null) {
                    dialogSetRead = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    dialogSetRead.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View logoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_set_read, null);
                    dialogSetRead.setContentView(logoutView);
                    TextView dcancel = logoutView.findViewById(R.id.dlogout_cancel);
                    dcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialogSetRead != null) {
                                dialogSetRead.dismiss();
                                dialogSetRead = null;
                            }
                        }
                    });
                    TextView dleave = logoutView.findViewById(R.id.dlogout_leave);
                    dleave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (infoExpandAdapter != null) {
                                if (infoExpandAdapter.getAllData().size() > 0) {
                                    if (siSetMainMsgListener != null) {
                                        siSetMainMsgListener.setMainMsgRead();
                                    }
                                }
                            }
                            dialogSetRead.dismiss();
                            dialogSetRead = null;
                        }
                    });
                }
                // The dialog is shown first, then configured: Back is consumed, it cannot be
                // cancelled or closed by touching outside, and its width is 70% of the screen (a
                // 1080 px screen gives 756 px).
                dialogSetRead.show();//显示对话框
                dialogSetRead.setOnKeyListener(keylistener);
                dialogSetRead.setCancelable(false);
                // 对话框外是否可以取消显示
                dialogSetRead.setCanceledOnTouchOutside(false);
                Window window = dialogSetRead.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.7); // 宽度
                window.setAttributes(lp);
                break;
        }
    }

    /**
     * Consumes the first Back press (repeat count 0) so the dialog stays open. Every other key
     * goes to the default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    /**
     * Called through MainActivity. It reloads page 1 with tag "refresh", so the adapter data is
     * replaced and the main listener is told to refresh.
     */
    @Override
    public void setReadAllList() {
        if (notifyPresenter != null) {
            tag = "refresh";
            current = 1;
            notifyPresenter.getMyLatesListData(getActivity());
        }
    }

    public static void setiSetMainMsgListener(ISetMainMsgListener siSetMainMsgListener) {
        XiaoxiTab1Fragment.siSetMainMsgListener = siSetMainMsgListener;
    }

    /**
     * Stores the listener that deleteNotifyDataSuccess hands the deleted ids to.
     */
    public static void setiGetMainMsgListener(IDeleteMainMsgListener siDeleteMainMsgListener) {
        XiaoxiTab1Fragment.siDeleteMainMsgListener = siDeleteMainMsgListener;
    }

    public static void setiLoadMainMsgListener(ILoadMainMsgListener siLoadMainMsgListener) {
        XiaoxiTab1Fragment.siLoadMainMsgListener = siLoadMainMsgListener;
    }

    /**
     * Called when the user confirms mark-all-read.
     */
    public interface ISetMainMsgListener {
        void setMainMsgRead();
    }

    public interface IDeleteMainMsgListener {
        void deleteMainMsg(List<NotifyDeleteBean.NotifyIdBean> idBeanList);
    }

    /**
     * tag is "refresh" with null records for a full reload, or "loadMore" with the new page's raw
     * records.
     */
    public interface ILoadMainMsgListener {
        void loadMainMsg(String tag, List<NotifyDataResponse.RecordsBean> recordsList);
    }

    /**
     * On becoming visible, resets MainActivity.bannerPagerType to -1 and releases the video
     * banners of the two other fragments if they exist. It then reloads page 1 with a new adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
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
            // Skips the fetch when the fragment has no live activity. The fetch reloads from page 1.
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }
            if (notifyPresenter != null) {
                tag = "getData";
                current = 1;
                notifyPresenter.getMyLatesListData(getActivity());
            }
            if (siLoadMainMsgListener != null) {
                siLoadMainMsgListener.loadMainMsg("refresh", null);
            }
        }
    }

    /**
     * Reloads page 1 on resume only while the fragment is visible and the stored is_login flag is
     * true. The flag defaults to false when it is missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (isVisibleToUser) {
            boolean isLogin = SpUtils.getBoolean(getActivity(), "is_login", false);
            if (isLogin) {
                if (notifyPresenter != null) {
                    tag = "getData";
                    current = 1;
                    notifyPresenter.getMyLatesListData(getActivity());
                }
                if (siLoadMainMsgListener != null) {
                    siLoadMainMsgListener.loadMainMsg("refresh", null);
                }
            }
        }
    }

    /**
     * The presenter reads the page from here, so current must be set before any getMyLatesListData
     * call.
     */
    @Override
    public NotifyDataRequest getMyLatesListRequest() {
        return new NotifyDataRequest(current, pageSize);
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
     * Groups the page's records by tag and applies them according to tag. The tag field is not
     * reset here, so a later fetch that does not set it reuses the last mode.
     */
    @Override
    public void getMyLatesListDataSuccess(NotifyDataResponse response) {
        // A response that arrives after the view is gone is dropped.
        if (rvXiaoxi1 == null) {
            return;
        }
        // Kept for the load-more end-of-list check.
        pages = response.getData().getPages();
        infoGroupList = new ArrayList<>();
        infoGroupList.clear();
        if (response.getData().getRecords().size() > 0) {
            List<NotifyDataResponse.RecordsBean> recordsList = response.getData().getRecords();
            List<InfoChild> pushList = new ArrayList<>();
            List<InfoChild> memberList = new ArrayList<>();
            List<InfoChild> sihopList = new ArrayList<>();
            List<InfoChild> orderList = new ArrayList<>();
            List<InfoChild> dataList = new ArrayList<>();
            List<InfoChild> systemList = new ArrayList<>();
            // createTime is parsed with a pattern that needs milliseconds and a numeric zone
            // offset, then reformatted without them. If parsing fails, open_time stays null and
            // the record is still added.
            for (int i = 0; i < recordsList.size(); i++) {
                NotifyDataResponse.RecordsBean recordsBean = recordsList.get(i);
                String open_time = null;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date date = null;
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = sdf.parse(recordsBean.getCreateTime());
                    open_time = format.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only the five fixed tag values are kept, each in its own list. Records with an
                // empty tag or any other tag are dropped. Every child starts with both boolean
                // flags false.
                if (!TextUtils.isEmpty(recordsBean.getTag()) && recordsBean.getTag().equals("咨询推送")) {
                    pushList.add(new InfoChild(recordsBean.getTag(), recordsBean.getId(), open_time, recordsBean.getTitle(), recordsBean.getContent(), false, recordsBean.getIsRead(),false));
                }
                if (!TextUtils.isEmpty(recordsBean.getTag()) && recordsBean.getTag().equals("会员服务")) {
                    memberList.add(new InfoChild(recordsBean.getTag(), recordsBean.getId(), open_time, recordsBean.getTitle(), recordsBean.getContent(), false, recordsBean.getIsRead(),false));
                }
                if (!TextUtils.isEmpty(recordsBean.getTag()) && recordsBean.getTag().equals("店铺资讯")) {
                    sihopList.add(new InfoChild(recordsBean.getTag(), recordsBean.getId(), open_time, recordsBean.getTitle(), recordsBean.getContent(), false, recordsBean.getIsRead(),false));
                }
                if (!TextUtils.isEmpty(recordsBean.getTag()) && recordsBean.getTag().equals("订单合约")) {
                    orderList.add(new InfoChild(recordsBean.getTag(), recordsBean.getId(), open_time, recordsBean.getTitle(), recordsBean.getContent(), false, recordsBean.getIsRead(),false));
                }

                if (!TextUtils.isEmpty(recordsBean.getTag()) && recordsBean.getTag().equals("系统提醒")) {
                    systemList.add(new InfoChild(recordsBean.getTag(), recordsBean.getId(), open_time, recordsBean.getTitle(), recordsBean.getContent(), false, recordsBean.getIsRead(),false));
                }
            }
            // Groups are added in a fixed order, and only when they have records and their
            // preference flag is on. A missing flag counts as on.
            if (pushList.size() != 0) {
                boolean isSeted = SpUtils.getBoolean(getActivity(), "mine_notify_check1", true);
                if (isSeted) {
                    infoGroupList.add(new InfoGroup(R.drawable.icon_1, "新天地资讯推送", pushList));
                }
            }
            if (memberList.size() != 0) {
                boolean isSeted = SpUtils.getBoolean(getActivity(), "mine_notify_check2", true);
                if (isSeted) {
                    infoGroupList.add(new InfoGroup(R.drawable.icon_2, "会员讯息及服务通知", memberList));
                }
            }
            if (sihopList.size() != 0) {
                boolean isSeted = SpUtils.getBoolean(getActivity(), "mine_notify_check3", true);
                if (isSeted) {
                    infoGroupList.add(new InfoGroup(R.drawable.icon_3, "店铺异动提醒", sihopList));
                }
            }
            if (orderList.size() != 0) {
                boolean isSeted = SpUtils.getBoolean(getActivity(), "mine_notify_check4", true);
                if (isSeted) {
                    infoGroupList.add(new InfoGroup(R.drawable.icon_4, "订单及合约消息通知", orderList));
                }
            }
            if (systemList.size() != 0) {
                boolean isSeted = SpUtils.getBoolean(getActivity(), "mine_notify_check6", true);
                if (isSeted) {
                    infoGroupList.add(new InfoGroup(R.drawable.icon_6, "系统提醒服务", systemList));
                }
            }
            // Clears the default expand indicator.
            rvXiaoxi1.setGroupIndicator(null);
            // "getData" always installs a new adapter. "refresh" replaces the adapter data in
            // place. "loadMore" passes the raw records rather than infoGroupList to the existing
            // adapter. The last two build a new adapter only when none exists yet, and only they
            // notify the main listener.
            if (tag.equals("getData")) {
                infoExpandAdapter = new InfoExpandAdapter(getContext(), infoGroupList);
                rvXiaoxi1.setAdapter(infoExpandAdapter);
            } else if (tag.equals("refresh")) {
                if (infoExpandAdapter == null) {
                    infoExpandAdapter = new InfoExpandAdapter(getContext(), infoGroupList);
                    rvXiaoxi1.setAdapter(infoExpandAdapter);
                } else {
                    infoExpandAdapter.clearAllData(infoGroupList);
                }
                if (siLoadMainMsgListener != null) {
                    siLoadMainMsgListener.loadMainMsg("refresh", null);
                }
            } else if (tag.equals("loadMore")) {
                if (infoExpandAdapter == null) {
                    infoExpandAdapter = new InfoExpandAdapter(getContext(), infoGroupList);
                    rvXiaoxi1.setAdapter(infoExpandAdapter);
                } else {
                    infoExpandAdapter.addData(recordsList);
                }
                if (siLoadMainMsgListener != null) {
                    siLoadMainMsgListener.loadMainMsg("loadMore", recordsList);
                }
            }
            // Any load leaves edit mode: the bottom bar is hidden, the padding restored and every
            // group expanded.
            rlBottom.setVisibility(View.GONE);
            rvXiaoxi1.setPadding(0, 0, 0, DensityUtil.dp2px(getContext(), 52));
            for (int i = 0; i < infoExpandAdapter.getGroupCount(); i++) {
                rvXiaoxi1.expandGroup(i);
            }
            if (rlBottom.getVisibility() == View.VISIBLE) {
                rvXiaoxi1.setPadding(0, 0, 0, 0);
            }
        } else {
            infoExpandAdapter = new InfoExpandAdapter(getContext(), infoGroupList);
            rvXiaoxi1.setAdapter(infoExpandAdapter);
        }
    }

    /**
     * Shows the presenter's failure message as a toast.
     */
    @Override
    public void getMyLatesListDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Ignores the read-result callback.
     */
    @Override
    public void setReadMsgResult(String result) {

    }

    /**
     * The adapter removes its selected items first. The ids sent in the request are then forwarded
     * so the main listener can remove the same items.
     */
    @Override
    public void deleteNotifyDataSuccess(NotifyDeleteDataResponse response, List<NotifyDeleteBean.NotifyIdBean> idBeanList) {
        infoExpandAdapter.deleNotify();
        if (siDeleteMainMsgListener != null) {
            siDeleteMainMsgListener.deleteMainMsg(idBeanList);
        }
    }

    @Override
    public void deleteNotifyDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void refreshNotifyList() {
        // External refresh requests reload from page 1, while the view is there.
        if (notifyPresenter != null && rvXiaoxi1 != null) {
            tag = "getData";
            current = 1;
            notifyPresenter.getMyLatesListData(getContext());
        }
    }

    /**
     * Same reload as refreshNotifyList, triggered by the push receiver. The view check matters
     * because the static registration can outlive the view.
     */
    @Override
    public void pushRefreshNotifyList() {
        if (notifyPresenter != null && rvXiaoxi1 != null) {
            tag = "getData";
            current = 1;
            notifyPresenter.getMyLatesListData(getContext());
        }
    }

    /**
     * Supplies no such requests and always returns null.
     */
    @Override
    public List<NewsOneRequest> getNewsOneRequests() {
        return null;
    }
}
