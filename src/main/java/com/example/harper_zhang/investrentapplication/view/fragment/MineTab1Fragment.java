/*
 * Shows the user's receive code (a barcode and a QR code) above a paged list of balance-change
 * records, all in one RecyclerView whose adapter mixes three row types: the code at index 0, a
 * header at index 1 and record rows from index 2. AccountPresenter fetches the code string into
 * getReceiveCodeResult, and PointRecordPresenter pulls its request from getPointRecordRequest and
 * hands pages to getDataSuccess or getDataFail. refreshData skips the presenter and calls Retrofit
 * directly to reload every page loaded so far as one large page. The paging fields current, pages
 * and pageSize and the scratch list thirdItemList are shared by both paths. The fragment registers
 * itself as a static callback on three other fragments while its view exists, and each of those
 * callbacks reloads both the code and the records.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordsResponse;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.AccountPresenter;
import com.example.harper_zhang.investrentapplication.presenter.PointRecordPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.iview.IAccountView;
import com.example.harper_zhang.investrentapplication.view.iview.IPointRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four listener interfaces from MineFragment, XiaoXiFragment and RentFragment are all handled
 * the same way, by reloading the receive code and the record list.
 */
public class MineTab1Fragment extends BaseLazyFragment implements IAccountView, IPointRecordView, MineFragment.IRefreshPayInfoListener, XiaoXiFragment
        .IRefreshMinePayInfoListener, XiaoXiFragment.IOrderRefreshMineXiaoFei, RentFragment.IRentOrderMineXiaoFei {

    /**
     * Guards initData so that fetchData builds the adapter only once per fragment instance;
     * onDestroyView does not reset it.
     */
    private boolean isfirst = true;
    @BindView(R.id.pay_code_rl)
    RecyclerView payCodeRl;
    @BindView(R.id.pay_code_sr)
    SmartRefreshLayout payCodeSr;


    /**
     * Backing list handed to the adapter, so the adapter's getData() and this list start as the
     * same list; it starts with the type-1 code row and the type-2 header row.
     */
    private List<PayCodeMultipleItem> payCodeMultipleItemList;
    private PayCodeAdapter payCodeAdapter;
    private AccountPresenter accountPresenter;
    private PointRecordPresenter pointRecordPresenter;
    /**
     * Views of the most recently bound type-1 row, captured in convert so that handler can put the
     * encoded bitmaps into them from the main thread.
     */
    private ImageView pay1_img2, pay1_img1;

    @BindView(R.id.pay_code_bar)
    RelativeLayout payCodeBar;
    @BindView(R.id.pay_code_arrow_down)
    ImageView payCodeArrowDown;

    Unbinder unbinder;

    /**
     * Reusable batch buffer; every path clears it before filling it and then passes it to addData.
     */
    private List<PayCodeMultipleItem> thirdItemList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * Upper time bound for record requests, recomputed as the current time every time a request is
     * built.
     */
    private String maxDate = null;
    private String minDate = null;
    /**
     * Reason codes sent as a filter; rebuilt as 3, 4, 5, 6 before each request.
     */
    private List<Integer> reasons = null;
    //交易时间格式
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * One-based number of the last page requested. Load-more raises it, getDataFail lowers it
     * again when above 1, and a successful refreshData resets it to 1.
     */
    private int current = 1;
    /**
     * Total page count reported by the server; load-more stops once current reaches it.
     */
    private int pages = 1;
    /**
     * Page size for presenter requests; starts at 30 and is replaced by the size the server
     * returns to refreshData.
     */
    private int pageSize = 30;

    private String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Local date-time layout whose single space lets the list row split the result into a date
     * part and a time part.
     */
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";

    /**
     * The one detail dialog. It is non-null while shown, and the close icon sets it back to null,
     * so the next tap builds a new dialog for the newly tapped record instead of reusing old
     * contents.
     */
    private Dialog dialog = null;
    /**
     * Consumes the first press of the back key (repeat count 0) so back cannot close the detail
     * dialog; every other key event returns false and passes on.
     */
    private DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        } else {
            return false; //默认返回 false
        }
    };

    /**
     * Binds the views, registers as a static listener, and starts both requests right away. Their
     * results can arrive before fetchData has built the adapter; in that case getReceiveCodeResult
     * drops the code and getDataSuccess adds no rows.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated without a parent view; ButterKnife then binds payCodeRl, payCodeSr, payCodeBar
        // and payCodeArrowDown from this view.
        View view = inflater.inflate(R.layout.fragment_mine_tab1, null);

        unbinder = ButterKnife.bind(this, view);

        // These static registrations are undone with null in onDestroyView, so the other fragments
        // stop calling into this one once its views are unbound.
        MineFragment.setiRefreshPayInfoListener(this);

        XiaoXiFragment.setSiRefreshMinePayInfoListener(this);
        XiaoXiFragment.setSiOrderRefreshMineXiaoFei(this);
        RentFragment.setSiRentOrderMineXiaoFei(this);

        accountPresenter = new AccountPresenter(this);
        accountPresenter.getReceiveCode();

        pointRecordPresenter = new PointRecordPresenter(this);
        pointRecordPresenter.getPointRecord();

        return view;
    }

    /**
     * Lazy-load hook from BaseLazyFragment; the isfirst flag makes the list setup run only on the
     * first call.
     */
    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();

        }
    }


    /**
     * Creates the layout manager, the adapter and the two fixed rows. The type-1 row starts with
     * null content, so convert skips encoding until getReceiveCodeResult replaces it with the code
     * string.
     */
    private void initData() {
        payCodeMultipleItemList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        payCodeRl.setLayoutManager(linearLayoutManager);
        payCodeMultipleItemList.add(new PayCodeMultipleItem(1, null));
        payCodeMultipleItemList.add(new PayCodeMultipleItem(2, null));
        payCodeAdapter = new PayCodeAdapter(payCodeMultipleItemList);
        payCodeRl.setAdapter(payCodeAdapter);

        // Tapping a record row opens a full-screen detail dialog; taps on the code row and the
        // header row do nothing here.
        payCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List data = adapter.getData();
                // Type 3 also covers the "empty_data" placeholder row, which reaches this branch
                // too.
                if (adapter.getItemViewType(position) == 3) {
                    PointRecordsResponse.DataBean.RecordsBean recordBean = (PointRecordsResponse.DataBean.RecordsBean) ((PayCodeMultipleItem) data.get
                            (position)).getRecordBean();
                    // The detail views are filled only when a new dialog is built; while a dialog
                    // exists it is just shown again.
                    if (dialog == null) {
                        dialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The dialog window covers the status bar as well as the rest of the
                        // screen.
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_bill_detail, null);

                        dialog.setContentView(view1);
                        TextView tv_note = (TextView) view1.findViewById(R.id.bill_item_note);
                        TextView tv_money = (TextView) view1.findViewById(R.id.bill_item_money);
                        TextView tv_state = (TextView) view1.findViewById(R.id.bill_item_state);
                        TextView tv_timeTxt = (TextView) view1.findViewById(R.id.bill_item_timetxt);
                        TextView tv_time = (TextView) view1.findViewById(R.id.bill_item_time);
                        TextView tv_pwtxt = (TextView) view1.findViewById(R.id.bill_item_pwtxt);
                        TextView tv_pw = (TextView) view1.findViewById(R.id.bill_item_pw);
                        TextView tv_sn = (TextView) view1.findViewById(R.id.bill_item_sn);
                        // Amounts are stored in hundredths and divided by 100 for display; for
                        // example changeval 123456 prints as "1,234.56" and -5000 prints as
                        // "-50.00".
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        if (recordBean != null) {
                            tv_sn.setText(recordBean.getId());

                            // pattern1 parses createtime including a numeric zone offset. If
                            // parsing fails, the exception is only printed and the time field
                            // stays empty.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern1);
                            Date date = null; //交易时间
                            try {
                                date = simpleDateFormat.parse(recordBean.getCreatetime());
                                SimpleDateFormat format11 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                tv_time.setText(format11.format(date.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Codes 1, 2 and 7 get an explicit "+" prefix. Codes 3, 4, 5 and 6 are
                            // printed unprefixed, so a negative changeval shows its own minus
                            // sign. Code 1 with a payway other than wechat, alipay or unionpay
                            // leaves the money, state and note fields unset.
                            if (recordBean.getChangereasonCode() == 1) {
                                if (recordBean.getPayway().equals("wechat")) {
                                    // For example, changeval 10000 displays as "+100.00".
                                    tv_money.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                    tv_state.setText("充值成功");
                                    tv_note.setText("充值-微信");
                                    tv_pw.setText("微信");
                                } else if (recordBean.getPayway().equals("alipay")) {
                                    tv_money.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                    tv_state.setText("充值成功");
                                    tv_note.setText("充值-支付宝");
                                    tv_pw.setText("支付宝");
                                } else if (recordBean.getPayway().equals("unionpay")) {
                                    tv_money.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                    tv_state.setText("充值成功");
                                    tv_note.setText("充值-银联");
                                    tv_pw.setText("银联");
                                }
                            } else if (recordBean.getChangereasonCode() == 3) {
                                tv_money.setText(df.format((double) recordBean.getChangeval() / 100));
                                tv_state.setText("转账成功");
                                if (TextUtils.isEmpty(recordBean.getTargetMemberName())) {
                                    tv_note.setText("转账");
                                } else {
                                    tv_note.setText("转账-" + recordBean.getTargetMemberName());
                                }
                                // Transfers show the in-app coin as the payment method rather than
                                // an external channel.
                                tv_pw.setText("ō币");
                            } else if (recordBean.getChangereasonCode() == 2) {
                                tv_money.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                tv_state.setText("已收钱");
                                if (TextUtils.isEmpty(recordBean.getTargetMemberName())) {
                                    tv_note.setText("收钱");
                                } else {
                                    tv_note.setText("收钱-" + recordBean.getTargetMemberName());
                                }
                                tv_pw.setText("ō币");
                            } else if (recordBean.getChangereasonCode() == 4) {
                                tv_money.setText(df.format((double) recordBean.getChangeval() / 100));
                                tv_state.setText("已提现");
                                if (!TextUtils.isEmpty(recordBean.getPayway())) {
                                    if (recordBean.getPayway().equals("wechat")) {
                                        tv_note.setText("提现-微信");
                                        tv_pw.setText("微信");
                                    } else if (recordBean.getPayway().equals("alipay")) {
                                        tv_note.setText("提现-支付宝");
                                        tv_pw.setText("支付宝");
                                    } else {
                                        tv_note.setText("提现");
                                        tv_pw.setText("现金");
                                    }
                                } else {
                                    tv_note.setText("提现");
                                    tv_pw.setText("现金");
                                }

                            } else if (recordBean.getChangereasonCode() == 5) {
                                tv_money.setText(df.format((double) recordBean.getChangeval() / 100));
                                tv_state.setText("已扣款");
                                tv_note.setText("商铺订金");
                                tv_pw.setText("ō币");
                            } else if (recordBean.getChangereasonCode() == 6) {
                                tv_money.setText(df.format((double) recordBean.getChangeval() / 100));
                                tv_state.setText("预提现");
                                if (!TextUtils.isEmpty(recordBean.getPayway())) {
                                    if (recordBean.getPayway().equals("wechat")) {
                                        tv_note.setText("预提现-微信");
                                        tv_pw.setText("微信");
                                    } else if (recordBean.getPayway().equals("alipay")) {
                                        tv_note.setText("预提现-支付宝");
                                        tv_pw.setText("支付宝");
                                    } else {
                                        //现金
                                        tv_note.setText("预提现");
                                        tv_pw.setText("现金");
                                    }
                                } else {
                                    tv_note.setText("预提现");
                                    tv_pw.setText("现金");
                                }
                            } else if (recordBean.getChangereasonCode() == 7) {
                                // ō 币
                                tv_money.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                tv_state.setText("已退款");
                                tv_note.setText("提现-退款");
                                tv_pw.setText("ō币");
                            }
                        }
                        // The close icon is the only way out of the dialog, and it also clears the
                        // field so the next tap rebuilds the dialog.
                        ImageView imageView = (ImageView) view1.findViewById(R.id.bill_item_close);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        });
                    }

                    // The key listener and the no-cancel settings are applied on every show,
                    // including when an existing dialog is reused.
                    dialog.show();
                    dialog.setOnKeyListener(keylistener);

                    // Because back is swallowed and both cancel paths are turned off, the dialog
                    // can only be closed by the close icon, which keeps the null reset on a single
                    // path.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    Window window = dialog.getWindow();
                    //设置弹框出现的位置
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Bottom gravity with MATCH_PARENT width and height and no decor padding makes
                    // the dialog fill the whole window.
                    attributes.gravity = Gravity.BOTTOM;//底部
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.setAttributes(attributes);
                }
            }
        });


    }

    /**
     * Clears the static listener slots after unbinding so the other fragments do not call back
     * into a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MineFragment.setiRefreshPayInfoListener(null);
        XiaoXiFragment.setSiRefreshMinePayInfoListener(null);
        XiaoXiFragment.setSiOrderRefreshMineXiaoFei(null);
        RentFragment.setSiRentOrderMineXiaoFei(null);
    }


    /**
     * Wires the scroll-driven floating bar, the header actions and the pull-to-refresh and
     * load-more handlers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //上下滑动 监控
        payCodeRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The instanceof check passes only after initData has set a manager, and initData
                // also assigns the linearLayoutManager field, so that field is non-null here.
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Once the code row at index 0 has scrolled off the top (first visible index 1
                    // or more), the floating bar appears; it hides again when the code row is back
                    // in view.
                    if (firstVisibleItemPosition >= 1) {
                        payCodeBar.setVisibility(View.VISIBLE);
                    } else {
                        payCodeBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // This listener is attached only if the adapter already exists when the view is created.
        // convert also wires the same two actions directly on the views.
        if (payCodeAdapter != null) {
            payCodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.pay1_refresh:
                            // A new presenter replaces the field each time, and the later
                            // callbacks use whichever presenter was created last.
                            accountPresenter = new AccountPresenter(MineTab1Fragment.this);
                            accountPresenter.getReceiveCode();
                            break;
                        case R.id.pay_code_arrow_up:
                            // SNAP_TO_START aligns the top of the target row with the top of the
                            // list. Target 1 is the header row, so the code row scrolls out and
                            // the floating bar shows.
                            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getActivity()) {
                                @Override
                                protected int getVerticalSnapPreference() {
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };
                            linearSmoothScroller.setTargetPosition(1);
                            payCodeRl.getLayoutManager().startSmoothScroll(linearSmoothScroller);
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // The floating bar's arrow hides the bar and scrolls back to the code row.
        payCodeArrowDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCodeBar.setVisibility(View.GONE);
                payCodeRl.smoothScrollToPosition(0);
            }
        });

        // Pull-to-refresh is disabled while the next page is requested. The spinner is finished at
        // once, because the presenter delivers the page asynchronously.
        payCodeSr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                payCodeSr.setEnableRefresh(false);
                // For example, with pages 3 and current 3 no request is sent; with current 1 the
                // value becomes 2 before getPointRecordRequest reads it.
                if (current >= pages) {
                    ToastUtil.showLongToast("已经全部加载完毕。");
                    payCodeSr.finishLoadMore();
                } else {
                    current = current + 1;
                    pointRecordPresenter.getPointRecord();
                    payCodeSr.finishLoadMore();
                }
                payCodeSr.setEnableRefresh(true);
            }
        });
        // Load-more is disabled only while refreshData starts its asynchronous call, and the
        // refresh spinner is finished before the response arrives.
        payCodeSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                payCodeSr.setEnableLoadMore(false);
                refreshData();
                payCodeSr.finishRefresh();
                payCodeSr.setEnableLoadMore(true);
            }
        });
    }

    /**
     * Reloads everything loaded so far as one page. For example, after three pages of 30 it asks
     * for page 1 with size 90. On success, current goes back to 1 and pageSize takes the size the
     * server returns, so later load-more pages use that size.
     */
    private void refreshData() {
        reasons = new ArrayList<>();
        // Same reason filter and time bound as getPointRecordRequest, so both paths request the
        // same kinds of record.
        reasons.clear();
        reasons.add(3);
        reasons.add(4);
        reasons.add(5);
        reasons.add(6);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern1);
        maxDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        String token = SpUtils.getString(getActivity(), "token", "");
        // Without a stored token nothing is requested and no message is shown.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ApiManager apiManager = RetrofitClient.getInstance().getApiManager();
        PointRecordRequest pointRecordRequest = new PointRecordRequest(1, maxDate, null, current * pageSize, reasons);
        apiManager.getPointRecords(token, pointRecordRequest).enqueue(new Callback<PointRecordsResponse>() {
            @Override
            public void onResponse(Call<PointRecordsResponse> call, Response<PointRecordsResponse> response) {
                // payCodeSr is null once the views are unbound, so a late response is ignored.
                if (payCodeSr == null) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().getCode() == 200) {
                        payCodeSr.setEnableLoadMore(true);
                        PointRecordsResponse.DataBean data = response.body().getData();
                        // The paging state is replaced from this response, so the next load-more
                        // continues after the merged page.
                        pages = data.getPages();
                        current = 1;
                        pageSize = data.getSize();

                        // The list is sent back to the top because the record rows below the
                        // header are about to be replaced.
                        payCodeBar.setVisibility(View.GONE);
                        payCodeRl.smoothScrollToPosition(0);
                        if (data.getRecords().size() > 0) {
                            // Old record rows are removed and the new batch is inserted at index
                            // 2, so the code row and the header row keep their positions.
                            thirdItemList.clear();
                            for (int i = 0; i < data.getRecords().size(); i++) {
                                thirdItemList.add(new PayCodeMultipleItem(3, data.getRecords().get(i)));
                            }
                            if (payCodeAdapter != null) {
                                // Rows are removed through the iterator of the adapter's data list
                                // rather than through adapter methods, so notifyDataSetChanged is
                                // called to redraw.
                                for (Iterator<PayCodeMultipleItem> it = payCodeAdapter.getData().iterator(); it.hasNext(); ) {
                                    PayCodeMultipleItem payCodeMultipleItem = it.next();
                                    int value = payCodeMultipleItem.getItemType();
                                    if (value == 3) {
                                        it.remove();
                                    }
                                }
                                payCodeAdapter.addData(2, thirdItemList);
                                payCodeAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // With no records, load-more is turned off and a single placeholder
                            // row is added. Its payway "empty_data" is the marker convert checks
                            // to show the empty text.
                            payCodeSr.setEnableLoadMore(false);
                            if (payCodeAdapter != null) {
                                for (Iterator<PayCodeMultipleItem> it = payCodeAdapter.getData().iterator(); it.hasNext(); ) {
                                    PayCodeMultipleItem payCodeMultipleItem = it.next();
                                    int value = payCodeMultipleItem.getItemType();
                                    if (value == 3) {
                                        it.remove();
                                    }
                                }
                                payCodeAdapter.notifyDataSetChanged();

                                PointRecordsResponse.DataBean.RecordsBean recordsBean = new PointRecordsResponse.DataBean.RecordsBean();
                                recordsBean.setPayway("empty_data");
                                thirdItemList.clear();
                                thirdItemList.add(new PayCodeMultipleItem(3, recordsBean));

                                payCodeAdapter.addData(2, thirdItemList);
                            }
                        }
                    } else {
                        // HTTP 200 with a non-200 body code shows the server's error message and
                        // leaves the list as it is.
                        ToastUtil.showLongToast(response.body().getErrMsg());
                    }
                } else {
                    ToastUtil.showLongToast("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<PointRecordsResponse> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.showLongToast("数据获取失败！");
            }
        });
    }

    /**
     * Token for AccountPresenter; returns an empty string when none is stored.
     */
    @Override
    public String getToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    /**
     * An empty code is ignored. Otherwise row 0 is replaced with a new type-1 item, so the code
     * row is bound again with the new string. If the adapter does not exist yet, the code is
     * dropped.
     */
    @Override
    public void getReceiveCodeResult(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (payCodeAdapter != null) {
                payCodeAdapter.setData(0, new PayCodeMultipleItem(1, str));
            }
        }
    }

    /**
     * Maps the three item types to their layouts; FIRST_TYPE is the code row, SECOND_TYPE the
     * header and THIRD_TYPE a record or the empty placeholder.
     */
    class PayCodeAdapter extends BaseMultiItemQuickAdapter<PayCodeMultipleItem, BaseViewHolder> {

        public PayCodeAdapter(List<PayCodeMultipleItem> payCodeMultipleItems) {
            super(payCodeMultipleItems);
            addItemType(PayCodeMultipleItem.FIRST_TYPE, R.layout.item_pay_code1);
            addItemType(PayCodeMultipleItem.SECOND_TYPE, R.layout.item_pay_code2);
            addItemType(PayCodeMultipleItem.THIRD_TYPE, R.layout.item_pay_code3);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayCodeMultipleItem item) {
            switch (item.getItemType()) {
                case PayCodeMultipleItem.FIRST_TYPE:
                    // The content is null until a code arrives, and then the image views keep
                    // whatever they showed before.
                    String str = (String) item.getRecordBean();

                    // Overwritten on every bind of a type-1 row; handler writes into whichever
                    // views were bound last.
                    pay1_img2 = helper.getView(R.id.pay1_img2);
                    pay1_img1 = helper.getView(R.id.pay1_img1);
                    // 加载
                    if (!TextUtils.isEmpty(str)) {
                        // Encoding runs on a new thread and the bitmaps go to the UI through
                        // handler. Message 2 carries the barcode (170 by 50 dp, in pixels) for
                        // pay1_img1, and message 1 carries the QR code (200 dp) for pay1_img2.
                        new Thread() {
                            @Override
                            public void run() {
                                int w = DensityUtil.dp2px(getActivity(), 170);
                                int h = DensityUtil.dp2px(getActivity(), 50);
                                Bitmap syncEncodeBarcode = QRCodeEncoder.syncEncodeBarcode(str, w, h, 0);
                                Message message = Message.obtain();
                                message.what = 2;
                                message.obj = syncEncodeBarcode;
                                handler.sendMessage(message);

                                Bitmap syncEncodeQRCode = QRCodeEncoder.syncEncodeQRCode(str, BGAQRCodeUtil.dp2px(getContext(), 200));
                                Message message1 = Message.obtain();
                                message1.what = 1;
                                message1.obj = syncEncodeQRCode;
                                handler.sendMessage(message1);
                            }
                        }.start();
                    }
                    // Asks for a new receive code; its result replaces row 0 and triggers encoding
                    // again.
                    final LinearLayout pay1_refresh = helper.getView(R.id.pay1_refresh);
                    pay1_refresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            accountPresenter = new AccountPresenter(MineTab1Fragment.this);
                            accountPresenter.getReceiveCode();
                        }
                    });

                    break;
                case PayCodeMultipleItem.SECOND_TYPE:
                    // The header's up arrow scrolls the header to the top, the same action as the
                    // pay_code_arrow_up case in onViewCreated.
                    ImageView pay_code_arrow_up = helper.getView(R.id.pay_code_arrow_up);
                    pay_code_arrow_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getActivity()) {
                                @Override
                                protected int getVerticalSnapPreference() {
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };
                            linearSmoothScroller.setTargetPosition(1);
                            payCodeRl.getLayoutManager().startSmoothScroll(linearSmoothScroller);
                        }
                    });
                    break;
                case PayCodeMultipleItem.THIRD_TYPE:
                    PointRecordsResponse.DataBean.RecordsBean recordBean = (PointRecordsResponse.DataBean.RecordsBean) item.getRecordBean();
                    LinearLayout item_pay_ll = helper.getView(R.id.item_pay_ll);
                    TextView empty_txt = helper.getView(R.id.empty_txt);

                    DecimalFormat df = new DecimalFormat("#,##0.00");

                    if (recordBean != null) {
                        // The placeholder is recognised only by its payway marker; it hides the
                        // record layout and shows the empty text instead.
                        if (!TextUtils.isEmpty(recordBean.getPayway()) && recordBean.getPayway().equals("empty_data")) {
                            //空布局
                            item_pay_ll.setVisibility(View.GONE);
                            empty_txt.setVisibility(View.VISIBLE);
                        } else {
                            item_pay_ll.setVisibility(View.VISIBLE);
                            empty_txt.setVisibility(View.GONE);

                            TextView item_pay_money = helper.getView(R.id.item_pay_money);
                            // Same hundredths conversion as the detail dialog; for example, -2550
                            // shows as "-25.50".
                            item_pay_money.setText(df.format((double) recordBean.getChangeval() / 100));
                            item_pay_money.getPaint().setFakeBoldText(true);

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern1);
                            Date date = null; //交易时间
                            try {
                                date = simpleDateFormat.parse(recordBean.getCreatetime());
                                SimpleDateFormat format11 = new SimpleDateFormat(pattern2);
                                // Reformatting with pattern2 and splitting on the space gives the
                                // date in element 0 and the clock time in element 1.
                                String[] split = format11.format(date.getTime()).split(" ");
                                helper.setText(R.id.item_pay_date, split[0]).setText(R.id.item_pay_time1, split[1]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            TextView item_pay_money1 = helper.getView(R.id.item_pay_money);
                            // Positive amounts are drawn in yellow1; zero and negative amounts are
                            // drawn in grey10.
                            if (recordBean.getChangeval() > 0) {
                                item_pay_money1.setTextColor(getActivity().getResources().getColor(R.color.yellow1));
                            } else {
                                item_pay_money1.setTextColor(getActivity().getResources().getColor(R.color.grey10));
                            }
                            TextView item_pay_note = helper.getView(R.id.item_pay_note);
                            TextView item_pay_shop = helper.getView(R.id.item_pay_shop);
                            // Row labels use the same reason codes as the detail dialog; code 1 is
                            // handled here only for wechat and alipay.
                            if (recordBean.getChangereasonCode() == 1) {
                                if (recordBean.getPayway().equals("wechat")) {
                                    item_pay_note.setText("充值");
                                    item_pay_shop.setText("[微信]");
                                    item_pay_money1.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                } else if (recordBean.getPayway().equals("alipay")) {
                                    item_pay_note.setText("充值");
                                    item_pay_shop.setText("[支付宝]");
                                    item_pay_money1.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                                }
                            } else if (recordBean.getChangereasonCode() == 3) {
                                item_pay_note.setText("转出");
                                if (TextUtils.isEmpty(recordBean.getTargetMemberName())) {
                                    // The literal "[xxx]" is shown when a transfer has no target
                                    // member name.
                                    item_pay_shop.setText("[xxx]");
                                } else {
                                    item_pay_shop.setText("[" + recordBean.getTargetMemberName() + "]");
                                }
                                item_pay_money1.setText(df.format((double) recordBean.getChangeval() / 100));
                            } else if (recordBean.getChangereasonCode() == 2) {
                                item_pay_note.setText("转入");
                                if (TextUtils.isEmpty(recordBean.getTargetMemberName())) {
                                    item_pay_shop.setText("[xxx]");
                                } else {
                                    item_pay_shop.setText("[" + recordBean.getTargetMemberName() + "]");
                                }
                                item_pay_money1.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                            } else if (recordBean.getChangereasonCode() == 4) {
                                item_pay_note.setText("提现");
                                item_pay_shop.setText("[提现]");
                                item_pay_money1.setText(df.format((double) recordBean.getChangeval() / 100));
                            } else if (recordBean.getChangereasonCode() == 5) {
                                item_pay_note.setText("扣款");
                                item_pay_shop.setText("[商铺订金]");
                                item_pay_money1.setText(df.format((double) recordBean.getChangeval() / 100));
                            } else if (recordBean.getChangereasonCode() == 6) {
                                item_pay_note.setText("提现");
                                item_pay_shop.setText("[预提现]");
                                item_pay_money1.setText(df.format((double) recordBean.getChangeval() / 100));
                            } else if (recordBean.getChangereasonCode() == 7) {
                                item_pay_note.setText("提现");
                                item_pay_shop.setText("[退款]");
                                item_pay_money1.setText("+" + df.format((double) recordBean.getChangeval() / 100));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment and
     * handles messages there. It sets each bitmap only if encoding returned one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    pay1_img2.setImageBitmap(bitmap);
                }
            } else if (msg.what == 2) {
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    pay1_img1.setImageBitmap(bitmap);
                }
            }
        }
    };


    /**
     * Row model for the adapter. recordBean holds the code String for type 1, null for type 2, and
     * a RecordsBean for type 3, including the placeholder.
     */
    class PayCodeMultipleItem implements MultiItemEntity {

        public static final int FIRST_TYPE = 1;
        public static final int SECOND_TYPE = 2;
        public static final int THIRD_TYPE = 3;

        private int itemType;
        private Object recordBean;

        public PayCodeMultipleItem(int itemType, Object recordBean) {
            this.itemType = itemType;
            this.recordBean = recordBean;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public Object getRecordBean() {
            return recordBean;
        }

    }

    /**
     * Token for PointRecordPresenter, read from the same stored key as getToken.
     */
    @Override
    public String getTokenStr() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    /**
     * Builds the presenter's request for page current with size pageSize, up to the current time,
     * filtered to reason codes 3 to 6.
     */
    @Override
    public PointRecordRequest getPointRecordRequest() {
        reasons = new ArrayList<>();
        reasons.clear();
        reasons.add(3);
        reasons.add(4);
        reasons.add(5);
        reasons.add(6);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern1);
        maxDate = sdf.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat sdf2 = new SimpleDateFormat(pattern1);
        minDate = sdf2.format(new Date(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000));

        // The argument order matches the request built in refreshData: page, upper date, null,
        // size, reasons.
        return new PointRecordRequest(current, maxDate, null, pageSize, reasons);
    }

    /**
     * Page 1 inserts its rows right after the header at index 2, and later pages are appended at
     * the end. A null records list changes only pages and re-enables load-more.
     */
    @Override
    public void getDataSuccess(PointRecordsResponse.DataBean data) {
        if (payCodeSr == null) {
            return;
        }
        pages = data.getPages();
        payCodeSr.setEnableLoadMore(true);
        if (data.getRecords() != null) {
            thirdItemList.clear();

            if (data.getRecords().size() > 0) {
                for (int i = 0; i < data.getRecords().size(); i++) {
                    thirdItemList.add(new PayCodeMultipleItem(3, data.getRecords().get(i)));
                }
                if (current == 1) {
                    if (payCodeAdapter != null) {
                        payCodeAdapter.addData(2, thirdItemList);
                    }
                } else if (current > 1) {
                    if (payCodeAdapter != null) {
                        payCodeAdapter.addData(thirdItemList);
                    }
                }
            } else {
                // An empty page turns load-more off. Only on page 1 is the list cleared of record
                // rows and given the placeholder; an empty later page adds nothing.
                payCodeSr.setEnableLoadMore(false);
                if (current == 1) {
                    if (payCodeAdapter != null) {
                        for (Iterator<PayCodeMultipleItem> it = payCodeAdapter.getData().iterator(); it.hasNext(); ) {
                            PayCodeMultipleItem payCodeMultipleItem = it.next();
                            int value = payCodeMultipleItem.getItemType();
                            if (value == 3) {
                                it.remove();
                            }
                        }
                        payCodeAdapter.notifyDataSetChanged();

                        PointRecordsResponse.DataBean.RecordsBean recordsBean = new PointRecordsResponse.DataBean.RecordsBean();
                        recordsBean.setPayway("empty_data");
                        thirdItemList.clear();
                        thirdItemList.add(new PayCodeMultipleItem(3, recordsBean));

                        payCodeAdapter.addData(2, thirdItemList);
                    }
                }
            }
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Rolls back the increment made by load-more so the same page is asked for again; for
        // example, a failure on page 3 puts current back to 2.
        if (current > 1) {
            current = current - 1;
        }
        ToastUtil.showLongToast(msg);
    }

    /**
     * Loading indicator shown and hidden by PointRecordPresenter around its request.
     */
    @Override
    public void showPointLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hidePointLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Called through MineFragment's static listener; reloads the code when a presenter exists and
     * always reloads the records.
     */
    @Override
    public void refreshPayInfo() {
        if (accountPresenter != null) {
            accountPresenter.getReceiveCode();
        }
        refreshData();
    }

    /**
     * Same reload as refreshPayInfo, triggered from XiaoXiFragment.
     */
    @Override
    public void refreshMinePayInfo() {
        if (accountPresenter != null) {
            accountPresenter.getReceiveCode();
        }
        refreshData();
    }

    /**
     * Same reload, triggered by XiaoXiFragment's order callback.
     */
    @Override
    public void orderRefreshMineXiaoFei() {
        if (accountPresenter != null) {
            accountPresenter.getReceiveCode();
        }
        refreshData();
    }

    /**
     * Same reload, triggered by RentFragment's order callback.
     */
    @Override
    public void rentOrderMineXiaoFei() {
        if (accountPresenter != null) {
            accountPresenter.getReceiveCode();
        }
        refreshData();
    }

    /**
     * Reloads only while the fragment is marked visible to the user and the stored "is_login" flag
     * is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getUserVisibleHint() && SpUtils.getBoolean(getActivity(), "is_login", false)) {
                if (accountPresenter != null) {
                    accountPresenter.getReceiveCode();
                }
                refreshData();
            }
        }
    }

    /**
     * Becoming visible reloads the code and the records. This can run before onCreateView, when
     * accountPresenter is still null; refreshData's response handler then ignores the result
     * because payCodeSr is null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (accountPresenter != null) {
                    accountPresenter.getReceiveCode();
                }
                refreshData();
            }
            // Resets the shared banner type to -1 and stops and releases the banner players of
            // XinTianDiFragment and IntroduceFragment when they exist.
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
        }
    }

    /**
     * Point-info callbacks have empty bodies here, so their results are ignored.
     */
    @Override
    public void getPointInfoSuccess(List<PointInfoResponse.DataBean> data) {
    }

    @Override
    public void getPointInfoFail(String msg) {

    }

    /**
     * Returns null, so any caller asking this view for a point-info request gets none.
     */
    @Override
    public PointInfoRequest getPointInfoRequest() {
        return null;
    }
}
