/*
 * Runs the account tab as one RecyclerView: row 0 is the member card with balance, level and
 * recharge or withdraw buttons, row 1 is a month picker with filter buttons and a spending and
 * income summary, and the rows after that are paged bill records that open a detail dialog when
 * tapped. Member info arrives in getMemInfoSuccess and is copied into the shared infoDataBean
 * behind row 0. Bill pages and monthly totals arrive in getDataSuccess and getPointInfoSuccess.
 * The presenters build those requests by reading the fields current, maxDate, minDate and reasons
 * back through getPointRecordRequest and getPointInfoRequest, so every path sets those fields
 * before it calls the presenters. Other fragments start the same reset-and-reload through static
 * listener slots that are filled in onCreateView and cleared in onDestroyView. Alipay and WeChat
 * payments are launched from presenter callbacks, and the Alipay result returns through a Handler.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.AccountInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PayResult;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WeixinOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YinLianBean;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.AliPayPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.PointRecordPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.iview.IAliPayView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IPointRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The base class is a lazy fragment, so the list and the data presenters are built in fetchData
 * rather than onCreateView. Until then, callbacks from other fragments find null presenters and
 * views and skip those steps.
 */
public class MineTab3Fragment extends BaseLazyFragment implements IAliPayView,
        IMemInfoView, MineFragment.IRefreshAccount,
        IPointRecordView,XiaoXiFragment.IOrderRefeshMineAccount,
        RentFragment.IRentOrderMineRefesh,XiaoXiFragment.IRefreshMineAccountListener {

    //支付宝支付
    private static final int ALI_SDK_PAY_FLAG = 0x0a;
    /**
     * Created in onCreateView; it fetches the signed order and, after payment, confirms it using
     * the string returned by getResult.
     */
    private AliPayPresenter aliPayPresenter;
//    账户信息
    @BindView(R.id.account_arrow_down)
    ImageView accountArrowDown;
    @BindView(R.id.account_bar)
    RelativeLayout accountBar;
    @BindView(R.id.account_rl)
    RecyclerView accountRl;
    @BindView(R.id.account_sr)
    SmartRefreshLayout accountSr;
    Unbinder unbinder;
    /**
     * Guards fetchData so initData, which builds the adapter and both data presenters, runs only
     * once per fragment instance.
     */
    private boolean isfirst = true;
    /**
     * Null until initData runs, which is why getMemInfoSuccess and getDataSuccess check it before
     * touching rows.
     */
    private PayCodeAdapter payCodeAdapter;
    /**
     * Backing list handed to the adapter: index 0 is the account card, index 1 the month and
     * filter bar, and index 2 onward the bill rows.
     */
    private List<PayCodeMultipleItem> payCodeMultipleItemList;
    /**
     * Rebuilt on each bill response to hold only the rows to insert; it is not kept between
     * responses.
     */
    private List<PayCodeMultipleItem> thirdItemList;
    /**
     * Captured from row 1 while it is being bound in convert, so it stays null until that row is
     * first shown; refresh paths null-check it for that reason.
     */
    private TextView account2_txt1;
    /**
     * Also captured while binding row 1; checking it from a refresh path selects the all-records
     * filter.
     */
    private RadioButton account2_rb1;
    /**
     * Target for the spending and income summary written by getPointInfoSuccess; null until row 1
     * is bound.
     */
    private TextView account2_info;
    /**
     * Created in initData, so calls made before the first fetchData find it null.
     */
    private MemInfoPresenter memInfoPresenter;
    /**
     * A single instance shared with row 0: getMemInfoSuccess writes new values into it instead of
     * replacing it, so the row keeps reading from the same object.
     */
    private MemInfoResponse.DataBean infoDataBean=null;
//    支付宝支付结果
    private String resultInfo=null;
//    接口数据
    private String maxDate=null;
    /**
     * Lower bound of the same month, taken from getMonthBegin and formatted the same way.
     */
    private String minDate=null;
    /**
     * Reason-code filter sent with the bill request: null for the all tab, codes 3 to 6 for the
     * outflow tab, and 1, 2 and 7 for the inflow tab.
     */
    private List<Integer> reasons=null;
    private String pattern="yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Used both to write the request bounds and to parse each record's createtime. The Z letter
     * writes and reads a numeric zone offset such as +0800.
     */
    private String pattern1="yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Display form of a record time; it holds exactly one space, which convert splits on.
     */
    private String pattern2="yyyy-MM-dd HH:mm:ss";
    /**
     * One-based page number sent with each bill request. It is set to 1 on every fresh load, goes
     * up by one per load-more, and is stepped back by getDataFail.
     */
    private int current=1;
    /**
     * Total page count from the last bill response; load-more stops asking for more once current
     * equals it.
     */
    private int pages=1;
    /**
     * Created in initData; it serves both the paged bill list and the monthly totals.
     */
    private PointRecordPresenter pointRecordPresenter;
    /**
     * Rebuilt by initTimePicker on every tap of the date row, then shown.
     */
    private TimePickerView timePickerView;
    /**
     * Becomes true the first time the picker is opened. After that, rebinding row 1 no longer
     * overwrites the label with the current month.
     */
    private boolean isChooseDate=false;
//    点击item对话框
    private Dialog dialog=null;
    /**
     * Same manager the list uses; the scroll listener reads the first visible position from it.
     */
    private LinearLayoutManager linearLayoutManager;
//   微信支付
    private IWXAPI iwxapi;
    /**
     * Static hook set from outside this fragment. The card buttons call it with a type string, and
     * taps do nothing while it is null.
     */
    private static IShowRechargeUI siShowRechargeUI;

    /**
     * Replaces the shared hook for every instance, because the field is static.
     */
    public static void setiShowRechargeUI(IShowRechargeUI siShowRechargeUI) {
        MineTab3Fragment.siShowRechargeUI = siShowRechargeUI;
    }

    /**
     * Told which recharge or withdraw screen to open. The card row passes zhifubao, weixin,
     * yinlian or tixian.
     */
    public interface IShowRechargeUI{
        void showRechargeUI(String type);
    }

    /**
     * Callback from MineFragment. It reloads member info and puts the bill list back to page 1 of
     * the current month with no reason filter. If another filter button was checked, setChecked
     * fires the group listener, which sends its own record and totals requests as well.
     */
    @Override
    public void refreshAccount() {
        if(memInfoPresenter!=null){
            memInfoPresenter.getMemInfo();
        }
        if(account2_txt1!=null){
            // getTime writes the label as four-digit year, 年, two-digit month, 月.
            account2_txt1.setText(getTime(new Date()));
        }
        if(account2_rb1!=null){
            account2_rb1.setChecked(true);
        }

        // These fields must be set before the presenters are called, because the presenters read
        // them back through getPointRecordRequest and getPointInfoRequest.
        current=1;
        reasons=new ArrayList<>();
        // reasons ends up null, so the next request carries no reason-code list.
        reasons=null;
        // Both bounds are taken from the present time, so any month chosen earlier in the picker
        // is replaced.
        maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
        minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
        // Null until initData has run; a refresh that arrives before the tab was first shown only
        // updates what already exists.
        if(pointRecordPresenter!=null){
            pointRecordPresenter.getPointRecord();
            pointRecordPresenter.getPointInfo();
        }
    }

    /**
     * Inflates the layout without a parent, binds the views, creates the Alipay presenter and the
     * WeChat API, and registers this fragment with three other fragments. The list and the data
     * presenters wait for fetchData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine_tab3,null);
        unbinder = ButterKnife.bind(this, view);
        // The Alipay presenter exists from here on, so payment callbacks work even before
        // fetchData.
        aliPayPresenter=new AliPayPresenter(this);
//        初始化微信
        iwxapi= WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // These static slots let other fragments call the refresh methods further down;
        // onDestroyView sets each one back to null.
        MineFragment.setSiRefreshAccount(this);
        XiaoXiFragment.setSiOrderRefeshMineAccount(this);
        RentFragment.setSiRentOrderMineRefesh(this);
        XiaoXiFragment.setSiRefreshMineAccountListener(this);
       return view;
    }

    /**
     * Called by the lazy base class when the tab should load. Only the first call builds
     * everything; later visits refresh through onResume or setUserVisibleHint.
     */
    @Override
    public void fetchData() {

        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    /**
     * Builds the two fixed header rows, attaches the adapter and its item click handler, then
     * creates both data presenters and sends the first requests for member info, bill page 1 and
     * the monthly totals.
     */
    private void initData(){
        infoDataBean=new MemInfoResponse.DataBean();
        payCodeMultipleItemList=new ArrayList<>();
        payCodeMultipleItemList.clear();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        accountRl.setLayoutManager(linearLayoutManager);
        // Row 0 holds the still-empty infoDataBean, which getMemInfoSuccess fills in when member
        // info arrives.
        payCodeMultipleItemList.add(new PayCodeMultipleItem(PayCodeMultipleItem.FIRST_TYPE,infoDataBean));
        // Row 1 carries no data object; its views are looked up and wired in convert.
        payCodeMultipleItemList.add((new PayCodeMultipleItem(PayCodeMultipleItem.SECOND_TYPE,null)));
        payCodeAdapter = new PayCodeAdapter(payCodeMultipleItemList);
        accountRl.setAdapter(payCodeAdapter);
        // A tap on a bill row opens a full-screen detail view built from that row's record.
        payCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 List<PayCodeMultipleItem> items= (List<PayCodeMultipleItem>) adapter.getData();
                 // Only bill rows, type 3, open the dialog; taps on the two header rows fall
                 // through.
                 if(adapter.getItemViewType(position)==3){
                     // For type 3 rows the stored object is a bill record, put there by
                     // getDataSuccess.
                     PointRecordsResponse.DataBean.RecordsBean recordsBean=(PointRecordsResponse.DataBean.RecordsBean) items.get(position).getRecordBean();
                     // The dialog and its content are built only when the field is null. Because
                     // the close button nulls the field, each tap after a close builds a fresh
                     // view for the tapped record.
                     if(dialog==null){
                         dialog=new Dialog(getActivity(),R.style.clear_toolbar_dialog);
                         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                         // Full-screen flag plus the no-title feature let the detail layout cover
                         // the whole screen.
                         dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                         View detailView= LayoutInflater.from(getActivity()).inflate(R.layout.activity_bill_detail,null);
                         dialog.setContentView(detailView);
                         TextView txtNote=detailView.findViewById(R.id.bill_item_note);
                         TextView txtMoney=detailView.findViewById(R.id.bill_item_money);
                         TextView txtState=detailView.findViewById(R.id.bill_item_state);
                         TextView txtTime1=detailView.findViewById(R.id.bill_item_timetxt);
                         TextView txtTime2=detailView.findViewById(R.id.bill_item_time);
                         TextView txtPW1=detailView.findViewById(R.id.bill_item_pwtxt);
                         TextView txtPW2=detailView.findViewById(R.id.bill_item_pw);
                         TextView txtSN=detailView.findViewById(R.id.bill_item_sn);
                         // Amounts are stored in hundredths. A changeval of 123456 divided by
                         // 100.0 shows as 1,234.56, and grouping commas appear from the thousands.
                         DecimalFormat decimalFormat=new DecimalFormat("#,##0.00");
                         if(recordsBean!=null){
                             txtSN.setText(recordsBean.getId());
                             // createtime is parsed with the pattern1 form. On a parse error the
                             // stack trace is printed and the time view keeps the text from the
                             // layout.
                             SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                             try {
                                 Date dateTemp=simpleDateFormat.parse(recordsBean.getCreatetime());
                                 txtTime2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateTemp.getTime()));
                             } catch (ParseException e) {
                                 e.printStackTrace();
                             }
//                             充值
                             if(recordsBean.getChangereasonCode()==1){
//                                 微信
                                 if(recordsBean.getPayway().equals("wechat")){
                                     txtMoney.setText("+"+decimalFormat.format(recordsBean.getChangeval()/100.0));
                                     txtState.setText("充值成功");
                                     txtNote.setText("充值-微信");
                                     txtPW2.setText("微信");
                                 }
//                                 支付宝
                                 else if(recordsBean.getPayway().equals("alipay")){
                                     txtMoney.setText("+"+decimalFormat.format(recordsBean.getChangeval()/100.0));
                                     txtState.setText("充值成功");
                                     txtNote.setText("充值-支付宝");
                                     txtPW2.setText("支付宝");
                                 }
//                                 银联
                                 else if(recordsBean.getPayway().equals("unionpay")){
                                     txtMoney.setText("+"+decimalFormat.format(recordsBean.getChangeval()/100.0));
                                     txtState.setText("充值成功");
                                     txtNote.setText("充值-银联");
                                     txtPW2.setText("银联");
                                 }
                             }
//                             转出
                             else if(recordsBean.getChangereasonCode()==3){
                                 txtMoney.setText(decimalFormat.format(recordsBean.getChangeval()/100.0));
                                 txtState.setText("转账成功");
                                 if(TextUtils.isEmpty(recordsBean.getTargetMemberName())){
                                     txtNote.setText("转账");
                                 }
                                 else{
                                     txtNote.setText("转账-"+recordsBean.getTargetMemberName());
                                 }

                                 txtPW2.setText("ō币");
                             }
//                             转入
                             else if(recordsBean.getChangereasonCode()==2){
                                 txtMoney.setText("+"+decimalFormat.format(recordsBean.getChangeval()/100.0));
                                 txtState.setText("已收钱");
                                 if(TextUtils.isEmpty(recordsBean.getTargetMemberName())){
                                     txtNote.setText("收钱");
                                 }
                                 else{
                                     txtNote.setText("收钱-"+recordsBean.getTargetMemberName());
                                 }

                                 txtPW2.setText("ō币");
                             }
//                             提现
                             else if(recordsBean.getChangereasonCode()==4){
                                 txtMoney.setText(decimalFormat.format(recordsBean.getChangeval()/100.0));
                                 txtState.setText("已提现");
                                 if(!TextUtils.isEmpty(recordsBean.getPayway())){
                                     if(recordsBean.getPayway().equals("wechat")){
                                         txtNote.setText("提现-微信");
                                         txtPW2.setText("微信");
                                     }
                                     else if(recordsBean.getPayway().equals("alipay")){
                                         txtNote.setText("提现-支付宝");
                                         txtPW2.setText("支付宝");
                                     }
                                     else {
                                         txtNote.setText("提现");
                                         txtPW2.setText("现金");
                                     }
                                 }
                                 else{
                                     txtNote.setText("提现");
                                     txtPW2.setText("现金");
                                 }
                             }
//                             扣款
                             else if(recordsBean.getChangereasonCode()==5){
                                 txtMoney.setText(decimalFormat.format(recordsBean.getChangeval()/100.0));
                                 txtState.setText("已扣款");
                                 txtNote.setText("商铺订金");
                                 txtPW2.setText("ō币");
                             }
//                             预提现
                             else if(recordsBean.getChangereasonCode()==6){
                                 txtMoney.setText(decimalFormat.format(recordsBean.getChangeval()/100.0));
                                 txtState.setText("预提现");
                                 if(!TextUtils.isEmpty(recordsBean.getPayway())){
                                     if(recordsBean.getPayway().equals("wechat")){
                                         txtNote.setText("预提现-微信");
                                         txtPW2.setText("微信");
                                     }
                                     else if(recordsBean.getPayway().equals("alipay")){
                                         txtNote.setText("预提现-支付宝");
                                         txtPW2.setText("支付宝");
                                     }
                                     else {
                                         txtNote.setText("预提现");
                                         txtPW2.setText("现金");
                                     }
                                 }
                                 else{
                                     txtNote.setText("预提现");
                                     txtPW2.setText("现金");
                                 }
                             }
//                             退款
                             else if(recordsBean.getChangereasonCode()==7){
                                 txtMoney.setText("+"+decimalFormat.format(recordsBean.getChangeval()/100.0));
                                 txtState.setText("已退款");
                                 txtNote.setText("提现-退款");
                                 txtPW2.setText("ō币");
                             }
                         }
                           // Closing dismisses the dialog and clears the field, which is what lets
                           // the next tap rebuild it for another record.
                           ImageView imageView=detailView.findViewById(R.id.bill_item_close);
                           imageView.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   if(dialog!=null){
                                       dialog.dismiss();
                                       dialog=null;
                                   }
                               }
                           });
                     }
                     // Shown on every bill tap. The window settings below are reapplied each time
                     // and stretch it to full width and height, anchored at the bottom with no
                     // decor padding.
                     dialog.show();
                     // Back presses are consumed by keylistener and outside touches are ignored,
                     // so the close button is the only dismissal path in this code.
                     dialog.setOnKeyListener(keylistener);
                     dialog.setCancelable(false);
                     dialog.setCanceledOnTouchOutside(false);
                     Window window = dialog.getWindow();
                     WindowManager.LayoutParams params = window.getAttributes();
                     params.gravity = Gravity.BOTTOM;
                     params.width = WindowManager.LayoutParams.MATCH_PARENT;
                     params.height = WindowManager.LayoutParams.MATCH_PARENT;
                     window.getDecorView().setPadding(0, 0, 0, 0);
                     window.setAttributes(params);
                 }
            }
        });
//        获取用户信息
        memInfoPresenter=new MemInfoPresenter(this);
        memInfoPresenter.getMemInfo();
//        获取账单列表
        current=1;
        reasons=new ArrayList<>();
        // reasons ends as null, so the first load sends no reason-code list.
        reasons=null;
        maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
        minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
        // Created after the fields above are set, because getPointRecord reads them straight away.
        pointRecordPresenter=new PointRecordPresenter(this);
        pointRecordPresenter.getPointRecord();
        pointRecordPresenter.getPointInfo();
    }


    /**
     * Wires the scroll listener, the collapse arrow and load-more. Pull-to-refresh is turned off
     * here, and again on every load-more.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the first visible position from the linearLayoutManager field. Once row 0,
                // the account card, has scrolled off, the first position is 1 or more and the
                // sticky accountBar appears; scrolling back to the top hides it.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // 获取第一个可见的条目
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 1) {
                        accountBar.setVisibility(View.VISIBLE);
                    } else {
                        accountBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Hides the sticky bar at once and scrolls back to the card, instead of waiting for the
        // scroll listener to hide it.
        accountArrowDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountBar.setVisibility(View.GONE);
                accountRl.smoothScrollToPosition(0);
            }
        });

        // Load-more: when current already equals pages (for example 3 of 3), only a toast is
        // shown. Otherwise the page is advanced and requested. finishLoadMore runs right away
        // without waiting for the response, and getDataFail steps the page back if the request
        // fails.
        accountSr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                accountSr.setEnableRefresh(false);
                if(current==pages){
                    ToastUtil.showLongToast("已经全部加载完毕。");
                    accountSr.finishLoadMore();
                }
                else {
                    current++;
                    pointRecordPresenter.getPointRecord();
                    accountSr.finishLoadMore();
                }
            }
        });

        accountSr.setEnableRefresh(false);
    }



    // 初始化底部时间选择器
    private void initTimePicker() {
        isChooseDate=true;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                account2_txt1.setText(getTime(date));
                maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(date));
                minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(date));
                // Resetting to page 1 makes getDataSuccess replace the bill rows instead of
                // appending to them.
                current=1;
                pointRecordPresenter.getPointRecord();
                pointRecordPresenter.getPointInfo();
                LoggerUtil.printGeneralLog("选择时间："+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Scrolling through values triggers nothing; only a confirmed choice reloads.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("", "", "", "", "", "")
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancelling keeps the previous range and label.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setCancelColor(Color.GRAY)
                .isAlphaGradient(true)
                .build();

        // When the picker is shown as a dialog, its container is stretched across the full width,
        // anchored to the bottom, and the background behind it is dimmed to 0.3.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Label text for row 1: the month is zero-padded, so month 3 becomes 03月 after the four-digit
     * year and 年.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Clears the static listener slots so other fragments stop calling into this fragment once its
     * views are gone, then releases the ButterKnife bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MineFragment.setSiRefreshAccount(null);
        XiaoXiFragment.setSiOrderRefeshMineAccount(null);
        RentFragment.setSiRentOrderMineRefesh(null);
        XiaoXiFragment.setSiRefreshMineAccountListener(null);
        unbinder.unbind();
    }

    /**
     * Order creation failed; the presenter's message is shown as a toast.
     */
    @Override
    public void getOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Receives the signed Alipay order string. payV2 blocks until the Alipay flow ends, so it runs
     * on a new thread; its true argument asks the SDK to show its own loading UI. The result map
     * is posted to mHandler.
     */
    @Override
    public void getOrderSuccess(String info) {
        final String orderInfo =info;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The map travels in obj, tagged with ALI_SDK_PAY_FLAG so mHandler can recognise
                // it.
                Message msg = new Message();
                msg.what = ALI_SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

// 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    };

    /**
     * Server-side confirmation of the Alipay order failed; only a toast is shown.
     */
    @Override
    public void checkOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * After the server confirms the Alipay order, member info is reloaded so the balance on row 0
     * updates.
     */
    @Override
    public void checkOrderSuccess(String msg) {
        ToastUtil.showLongToast(msg);
        memInfoPresenter.getMemInfo();
    }

    /**
     * Returns the result string stored by mHandler for the last Alipay payment, or null if no
     * payment has returned yet.
     */
    @Override
    public String getResult() {
        return resultInfo;
    }

    /**
     * Creating the WeChat order failed; only a toast is shown.
     */
    @Override
    public void getWeiXinOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat app through
     * iwxapi. The outcome of that payment is not reported back to this method.
     */
    @Override
    public void getWeixinOrderSuccess(WeixinOrderResponse dataBean) {
        PayReq request = new PayReq();
        //调起微信支付的方法
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId= dataBean.getPrepayid();
        request.nonceStr= dataBean.getNoncestr();
        request.timeStamp= dataBean.getTimestamp();
        request.packageValue = dataBean.getPackageX();
        request.sign= dataBean.getSign();
        request.extData="Android app data";
        iwxapi.sendReq(request);
    }

    /**
     * Shared progress dialog; hidePayLaoding stops the same one.
     */
    @Override
    public void showPayLaoding() {
        CustomProgressDialog.showLoading(getActivity(),"",true);
    }

    @Override
    public void hidePayLaoding() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Login token from shared preferences, or an empty string when none is stored.
     */
    @Override
    public String getToken() {
        String token=SpUtils.getString(getActivity(),"token","");
        return token;
    }

    /**
     * The cash-out, edit-info and expiry callbacks below come from the implemented view
     * interfaces; in this fragment they are empty or return null.
     */
    @Override
    public void getCashOutResult(String msg) {

    }

    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {
        return null;
    }

    @Override
    public void showEditMemInfoError(String msg) {

    }

    @Override
    public void editMemInfoSuccess(String msg) {

    }

    @Override
    public String getCashToken() {
        return null;
    }

    @Override
    public void showCashLoading() {

    }

    @Override
    public void hideCashLoading() {

    }

    @Override
    public String getExpiredToken() {
        return null;
    }

    @Override
    public void getExpiredResult(double balanceTotal) {

    }

    @Override
    public void getExpiredFail(String msg) {

    }

    /**
     * A null body is ignored. Otherwise it updates the greeting in MainActivity, saves the bean,
     * resets six notification flags when the nickname differs from the one last stored, copies
     * every field into infoDataBean, and asks row 0 to rebind.
     */
    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean dataBean) {
        if(dataBean!=null){
            // Writes to static views of MainActivity, so it relies on those views existing
            // whenever member info arrives.
            MainActivity.tvMainIcon1.setText(dataBean.getNickName()+" 您好");
            MainActivity.ivMainIcon2.setVisibility(View.GONE);
            SpUtils.saveBean2Sp(getActivity(),dataBean,"MemInfo","MemInfoDataBean");

            // The comparison happens before loginUserName is overwritten below. On a first login
            // nothing is stored yet, so the six flags are left as they are.
            if(!TextUtils.isEmpty(SpUtils.getString(getActivity(),"loginUserName",""))){
                if(!dataBean.getNickName().equals(SpUtils.getString(getActivity(),"loginUserName",""))){
//                    重置列表点击
                    SpUtils.setBoolean(getActivity(),"mine_notify_check1",true);
                    SpUtils.setBoolean(getActivity(),"mine_notify_check2",true);
                    SpUtils.setBoolean(getActivity(),"mine_notify_check3",true);
                    SpUtils.setBoolean(getActivity(),"mine_notify_check4",true);
                    SpUtils.setBoolean(getActivity(),"mine_notify_check5",true);
                    SpUtils.setBoolean(getActivity(),"mine_notify_check6",true);
                }
            }
            // Stored after the comparison so the next response is compared against this nickname.
            SpUtils.setString(getActivity(),"loginUserName",dataBean.getNickName());
            SpUtils.saveBean2Sp(getActivity(),dataBean,"MemInfo","MemInfoDataBean");
            // Fields are copied into the existing object so row 0 keeps pointing at the same
            // instance initData put in the list.
            infoDataBean.setPointHistoryTotal(dataBean.getPointHistoryTotal());
            infoDataBean.setPointCurrent(dataBean.getPointCurrent());
            infoDataBean.setSourceType(dataBean.getSourceType());
            infoDataBean.setMimeType(dataBean.getMimeType());
            infoDataBean.setLicenseImg(dataBean.getLicenseImg());
            infoDataBean.setIsDeleted(dataBean.getIsDeleted());
            infoDataBean.setLastUpdateTime(dataBean.getLastUpdateTime());
            infoDataBean.setConfirmCode(dataBean.getConfirmCode());
            infoDataBean.setNewPwd(dataBean.getNewPwd());
            infoDataBean.setConfirmPwd(dataBean.getConfirmPwd());
            infoDataBean.setPassword(dataBean.getPassword());
            infoDataBean.setCreateTime(dataBean.getCreateTime());
            infoDataBean.setInvoiceType(dataBean.getInvoiceType());
            infoDataBean.setTaxpayerType(dataBean.getTaxpayerType());
            infoDataBean.setBankNumber(dataBean.getBankNumber());
            infoDataBean.setBankAccount(dataBean.getBankAccount());
            infoDataBean.setBankName(dataBean.getBankName());
            infoDataBean.setComLicense(dataBean.getComLicense());
            infoDataBean.setContactorEmail(dataBean.getContactorEmail());
            infoDataBean.setContactorPhone(dataBean.getContactorPhone());
            infoDataBean.setContactorTitle(dataBean.getContactorTitle());
            infoDataBean.setContactor(dataBean.getContactor());
            infoDataBean.setBrand(dataBean.getBrand());
            infoDataBean.setBussType(dataBean.getBussType());
            infoDataBean.setComWebSite(dataBean.getComWebSite());
            infoDataBean.setComFax(dataBean.getComFax());
            infoDataBean.setComPhone(dataBean.getComPhone());
            infoDataBean.setAddressArea(dataBean.getAddressArea());
            infoDataBean.setAddressCity(dataBean.getAddressCity());
            infoDataBean.setAddressFull(dataBean.getAddressFull());
            infoDataBean.setTaxCode(dataBean.getTaxCode());
            infoDataBean.setComLegalPerson(dataBean.getComLegalPerson());
            infoDataBean.setComName(dataBean.getComName());
            infoDataBean.setNickName(dataBean.getNickName());
            infoDataBean.setMemberName(dataBean.getMemberName());
            infoDataBean.setMemberType(dataBean.getMemberType());
            infoDataBean.setMemberLevel(dataBean.getMemberLevel());
            infoDataBean.setSerialNo(dataBean.getSerialNo());
            infoDataBean.setId(dataBean.getId());
            // notifyItemChanged with a payload rebinds row 0 from infoDataBean; the adapter is
            // null only before initData.
            if(payCodeAdapter!=null){
                payCodeAdapter.notifyItemChanged(0,infoDataBean);
            }
        }
    }



    /**
     * Member-info loading callbacks show no indicator in this fragment.
     */
    @Override
    public void showInfoLoading() {

    }

    @Override
    public void hideInfoLoading() {

    }

    /**
     * Errors from member info loading appear as a long toast.
     */
    @Override
    public void showError(String error) {
        ToastUtil.showLongToast(error);

    }


    /**
     * Row model for the adapter. The type picks the layout; recordBean holds a
     * MemInfoResponse.DataBean for type 1, null for type 2, and a bill record for type 3.
     * Elsewhere the code compares getItemType with the literal 3, which is THIRD_TYPE.
     */
    class PayCodeMultipleItem implements MultiItemEntity {
        public static final int FIRST_TYPE = 1;
        public static final int SECOND_TYPE = 2;
        public static final int THIRD_TYPE = 3;

        private int itemType;
        /**
         * Kept as Object because each row type carries a different kind of bean; readers cast it
         * according to getItemType.
         */
        private Object recordBean;

        public PayCodeMultipleItem(int itemType ,Object recordBean) {
            this.itemType = itemType;
            this.recordBean=recordBean;
        }

        public Object getRecordBean() {
            return recordBean;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Maps each row type to its layout and binds views in convert. Binding type 2 also stores
     * views into fragment fields that refresh code and getPointInfoSuccess use later.
     */
    class PayCodeAdapter extends BaseMultiItemQuickAdapter<PayCodeMultipleItem, BaseViewHolder> {

        public PayCodeAdapter(List<PayCodeMultipleItem> data) {
            super(data);
            addItemType(PayCodeMultipleItem.FIRST_TYPE, R.layout.item_account_code1);
            addItemType(PayCodeMultipleItem.SECOND_TYPE, R.layout.item_account_code2);
            addItemType(PayCodeMultipleItem.THIRD_TYPE, R.layout.item_account_code3);

        }

        /**
         * Runs on each bind or rebind, including rebinds after notifyItemChanged and
         * notifyDataSetChanged, so listeners are attached again each time.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, PayCodeMultipleItem item) {
            switch (item.getItemType()) {
                case PayCodeMultipleItem.FIRST_TYPE:
                    // For row 0 this is infoDataBean, shared with getMemInfoSuccess.
                    MemInfoResponse.DataBean recordsBean=(MemInfoResponse.DataBean) item.getRecordBean();
                    ImageView imgLevel=helper.getView(R.id.account1_img1);
                    TextView txtLevel=helper.getView(R.id.account1_txt1);
                    if(recordsBean!=null){
                        DecimalFormat decimalFormat=new DecimalFormat("#,##0.00");
                        // A zero or negative balance shows the plain text 0. A positive one is
                        // formatted from hundredths, so 250075 shows as 2,500.75.
                        if(recordsBean.getPointCurrent()>0){
                            helper.setText(R.id.account1_point,decimalFormat.format(recordsBean.getPointCurrent()/100.0));
                        }
                        else{
                            helper.setText(R.id.account1_point,"0");
                        }
                        // Levels 1 to 3 set both text and background. Any other value leaves the
                        // views as the layout or an earlier bind left them.
                        if(recordsBean.getMemberLevel()==1){
                            txtLevel.setText("您目前的会员等级：一般卡");
                            imgLevel.setImageResource(R.mipmap.level1_bgm);
                        }
                        else if(recordsBean.getMemberLevel()==2){
                            txtLevel.setText("您目前的会员等级：翡翠卡");
                            imgLevel.setImageResource(R.mipmap.level2_bgm);
                        }
                        else if(recordsBean.getMemberLevel()==3){
                            txtLevel.setText("您目前的会员等级：黑钻卡");
                            imgLevel.setImageResource(R.mipmap.level3_bgm);
                        }
                    }
                    // Registered as child-click ids with the adapter; the actual handling is done
                    // by the direct click listeners set below.
                    addChildClickViewIds(R.id.account1_btn_zhifubao);
                    addChildClickViewIds(R.id.account1_btn_weixin);
                    addChildClickViewIds(R.id.account1_cash_txt);

                    // Each of the four controls forwards a fixed type string to siShowRechargeUI.
                    Button btnAliPay=helper.getView(R.id.account1_btn_zhifubao);
                    Button btnWeixin=helper.getView(R.id.account1_btn_weixin);
                    Button btnYinLian=helper.getView(R.id.account1_btn_yinlian);
                    TextView btnCash=helper.getView(R.id.account1_cash_txt);
                    btnAliPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(siShowRechargeUI!=null){
                                siShowRechargeUI.showRechargeUI("zhifubao");
                            }
                        }
                    });

                    btnWeixin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(siShowRechargeUI!=null){
                                siShowRechargeUI.showRechargeUI("weixin");
                            }
                        }
                    });

                    btnYinLian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(siShowRechargeUI!=null){
                                siShowRechargeUI.showRechargeUI("yinlian");
                            }
                        }
                    });

                    btnCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(siShowRechargeUI!=null){
                                siShowRechargeUI.showRechargeUI("tixian");
                            }
                        }
                    });
                    break;
                case PayCodeMultipleItem.SECOND_TYPE:
                    // The views are kept in fields so the refresh paths can reset the label and
                    // the radio button, and getPointInfoSuccess can write the summary.
                    account2_txt1=helper.getView(R.id.account2_txt1);
                    account2_info=helper.getView(R.id.account2_info);
                    // Rebinding row 1, for example after notifyDataSetChanged, resets the label to
                    // the present month only until the picker has been opened once.
                    if(!isChooseDate){
                        account2_txt1.setText(getTime(new Date(System.currentTimeMillis())));
                    }
                    account2_rb1=helper.getView(R.id.account2_rb1);
                    RadioGroup account2_rg=helper.getView(R.id.account2_rg);
                    // Each filter choice sets the reason list and then reloads bill page 1.
                    account2_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            // All records: goes back to the current month with no reason list,
                            // updates the label, and reloads the totals, since the range may have
                            // changed.
                            if(i==R.id.account2_rb1){
                                reasons=new ArrayList<Integer>();
                                reasons=null;
                                maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
                                minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
                                account2_txt1.setText(getTime(new Date()));
                                pointRecordPresenter.getPointInfo();
                            }
                            else if(i==R.id.account2_rb2){
                                reasons=new ArrayList<Integer>();
                                reasons.clear();
                                reasons.add(3);
                                reasons.add(4);
                                reasons.add(5);
                                reasons.add(6);
                            }
                            else if(i==R.id.account2_rb3){
                                reasons=new ArrayList<Integer>();
                                reasons.clear();
                                reasons.add(1);
                                reasons.add(2);
                                reasons.add(7);
                            }
                            // Every choice restarts at page 1, so getDataSuccess replaces the bill
                            // rows instead of appending to them.
                            current=1;
                            pointRecordPresenter.getPointRecord();
                        }
                    });

                    // Scrolls until row 1, the month bar, snaps to the top of the list, which
                    // moves the card out of view.
                    ImageView account_arrow_up=helper.getView(R.id.account_arrow_up);
                    RelativeLayout account2_date_rl=helper.getView(R.id.account2_date_rl);
                    account_arrow_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinearSmoothScroller linearSmoothScroller =
                                    new LinearSmoothScroller(getActivity()) {
                                        @Override
                                        protected int getVerticalSnapPreference() {
                                            return LinearSmoothScroller.SNAP_TO_START;
                                        }
                                    };

                            // Position 1 is always the month bar, since bill rows are inserted
                            // only from index 2.
                            linearSmoothScroller.setTargetPosition(1);
                            accountRl.getLayoutManager().startSmoothScroll(linearSmoothScroller);
                        }
                    });
                    // Opening the picker rebuilds it first, so it always starts at the present
                    // month.
                    account2_date_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initTimePicker();
                            timePickerView.show(v);
                        }
                    });
                    break;
                case PayCodeMultipleItem.THIRD_TYPE:
                    // Either a real bill record or the empty-page placeholder made by
                    // getDataSuccess.
                    PointRecordsResponse.DataBean.RecordsBean recordsBean1=(PointRecordsResponse.DataBean.RecordsBean) item.getRecordBean();
                    LinearLayout account3_data_ll=helper.getView(R.id.account3_data_ll);
                    TextView empty_txt=helper.getView(R.id.empty_txt);
                    if(recordsBean1!=null){
                        // The placeholder for an empty first page carries payway empty_data and
                        // shows only the empty text.
                        if(!TextUtils.isEmpty(recordsBean1.getPayway())&&recordsBean1.getPayway().equals("empty_data")){
                            account3_data_ll.setVisibility(View.GONE);
                            empty_txt.setVisibility(View.VISIBLE);
                        }
                        else{
                            account3_data_ll.setVisibility(View.VISIBLE);
                            empty_txt.setVisibility(View.GONE);
                            SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern1);
                            try {
                                Date dateTemp=simpleDateFormat.parse(recordsBean1.getCreatetime());
                                // The pattern2 output splits at its single space into the
                                // yyyy-MM-dd part and the HH:mm:ss part.
                                String info=new SimpleDateFormat(pattern2).format(dateTemp.getTime());
                                String[] infos=info.split(" ");
                                helper.setText(R.id.account3_date,infos[0]).setText(R.id.account3_time,infos[1]);
                            } catch (ParseException e) {
                                helper.setText(R.id.account3_date,"").setText(R.id.account3_time,"");
                                e.printStackTrace();
                            }
                            DecimalFormat decimalFormat=new DecimalFormat("#,##0.00");
                            TextView account3_money=helper.getView(R.id.account3_money);
                            // Positive amounts use the yellow colour; zero or negative amounts use
                            // grey.
                            if(recordsBean1.getChangeval()>0){
                                account3_money.setTextColor(getActivity().getResources().getColor(R.color.yellow1));
                            }
                            else{
                                account3_money.setTextColor(getActivity().getResources().getColor(R.color.grey10));
                            }
                            TextView account3_note=helper.getView(R.id.account3_note);
                            TextView account3_way=helper.getView(R.id.account3_way);
                            // Recharge rows label the channel by payway, with a plus-prefixed
                            // amount.
                            if(recordsBean1.getChangereasonCode()==1){
                                if(recordsBean1.getPayway().equals("wechat")){
                                    account3_note.setText("充值");
                                    account3_way.setText("[微信]");
                                    account3_money.setText("+"+decimalFormat.format(recordsBean1.getChangeval()/100.0));
                                }
                                else if(recordsBean1.getPayway().equals("alipay")){
                                    account3_note.setText("充值");
                                    account3_way.setText("[支付宝]");
                                    account3_money.setText("+"+decimalFormat.format(recordsBean1.getChangeval()/100.0));
                                }
                                else if(recordsBean1.getPayway().equals("unionpay")){
                                    account3_note.setText("充值");
                                    account3_way.setText("[银联]");
                                    account3_money.setText("+"+decimalFormat.format(recordsBean1.getChangeval()/100.0));
                                }
                            }
                            else if(recordsBean1.getChangereasonCode()==3){
                                account3_note.setText("转出");
                                if(TextUtils.isEmpty(recordsBean1.getTargetMemberName())){
                                    account3_way.setText("[xxx]");
                                }
                                else{
                                    account3_way.setText("["+recordsBean1.getTargetMemberName()+"]");
                                }
                                String temp=decimalFormat.format(recordsBean1.getChangeval()/100.0);
                                account3_money.setText(temp);
                            }
                            else if(recordsBean1.getChangereasonCode()==2){
                                account3_note.setText("转入");
                                if(TextUtils.isEmpty(recordsBean1.getTargetMemberName())){
                                    account3_way.setText("[xxx]");
                                }
                                else{
                                    account3_way.setText("["+recordsBean1.getTargetMemberName()+"]");
                                }
                                String temp=decimalFormat.format(recordsBean1.getChangeval()/100.0);
                                account3_money.setText("+"+temp);
                            }
                            else if(recordsBean1.getChangereasonCode()==4){
                                account3_note.setText("提现");
                                account3_way.setText("[提现]");
                                String temp=decimalFormat.format(recordsBean1.getChangeval()/100.0);
                                account3_money.setText(temp);
                            }
//                                扣款
                            else if(recordsBean1.getChangereasonCode()==5){
                                account3_note.setText("扣款");
                                account3_way.setText("[商铺订金]");
                                String temp=decimalFormat.format(recordsBean1.getChangeval()/100.0);
                                account3_money.setText(temp);
                            }
//                                预提现
                            else if(recordsBean1.getChangereasonCode()==6){
                                account3_note.setText("提现");
                                account3_way.setText("[预提现]");
                                String temp=decimalFormat.format(recordsBean1.getChangeval()/100.0);
                                account3_money.setText(temp);
                            }
//                                退款
                            else if(recordsBean1.getChangereasonCode()==7){
                                account3_note.setText("提现");
                                account3_way.setText("[退款]");
                                String temp=decimalFormat.format(recordsBean1.getChangeval()/100.0);
                                account3_money.setText("+"+temp);
                            }
                        }
                    }
                    break;
            }


        }
    }

    /**
     * Returns epoch milliseconds for the first day of the date's month at 00:00:00.000 in the
     * default time zone. SimpleDateFormat.format accepts this Long because it formats any Number
     * as milliseconds.
     */
    public static Long getMonthBegin(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.HOUR_OF_DAY,0);//时
        calendar.set(Calendar.MINUTE,0);//分
        calendar.set(Calendar.SECOND,0);//秒
        calendar.set(Calendar.MILLISECOND, 0);//毫秒
        return calendar.getTimeInMillis();
    }

    /**
     * getActualMaximum gives the real last day, anywhere from 28 to 31, and the result is that
     * day's last millisecond. With getMonthBegin this covers the whole month inclusively.
     */
    public static Long getMonthEnd(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Read by the presenter on each getPointRecord call. It packs the page number, both month
     * bounds, the fixed value 100 and the reason list.
     */
    @Override
    public PointRecordRequest getPointRecordRequest() {
        return new PointRecordRequest(current,maxDate,minDate,100,reasons);
    }

    /**
     * Applies one page of bill records. Page 1 replaces every existing bill row; later pages are
     * appended. An empty page turns load-more off, and if it is page 1 a placeholder row is shown.
     */
    @Override
    public void getDataSuccess(PointRecordsResponse.DataBean dataBean) {
        // Saved so load-more knows when to stop.
        pages=dataBean.getPages();
        thirdItemList=new ArrayList<>();
        thirdItemList.clear();
        // Load-more is turned back on with every response and turned off again only by an empty
        // page.
        accountSr.setEnableLoadMore(true);
        // A null record list leaves the rows as they were.
        if(dataBean.getRecords()!=null){
            if(dataBean.getRecords().size()>0){
                for (int i = 0; i <dataBean.getRecords().size() ; i++) {
                    thirdItemList.add(new PayCodeMultipleItem(PayCodeMultipleItem.THIRD_TYPE,dataBean.getRecords().get(i)));
                }
                // Page 1: all type 3 rows are removed from the adapter's data while the headers at
                // 0 and 1 stay, and the new rows are inserted at index 2.
                if(current==1){
                    if(payCodeAdapter!=null){
                        Iterator<PayCodeMultipleItem> items= payCodeAdapter.getData().iterator();
                        while (items.hasNext()){
                            PayCodeMultipleItem item=items.next();
                            if(item.getItemType()==3){
                                items.remove();
                            }
                        }
                        payCodeAdapter.notifyDataSetChanged();
                        payCodeAdapter.addData(2,thirdItemList);
                    }
                }
                else if(current>1){
                    if(payCodeAdapter!=null){
                        payCodeAdapter.addData(thirdItemList);
                    }
                }
            }
            else {
                // Empty page: further load-more is turned off.
                accountSr.setEnableLoadMore(false);
                // Only an empty first page gets the empty_data placeholder. An empty later page
                // adds nothing.
                if(current==1){
                    PointRecordsResponse.DataBean.RecordsBean recordsBean=new PointRecordsResponse.DataBean.RecordsBean();
                    recordsBean.setPayway("empty_data");
                    thirdItemList.add(new PayCodeMultipleItem(PayCodeMultipleItem.THIRD_TYPE,recordsBean));
                    if(payCodeAdapter!=null){
                        Iterator<PayCodeMultipleItem> items= payCodeAdapter.getData().iterator();
                        while (items.hasNext()){
                            PayCodeMultipleItem item=items.next();
                            if(item.getItemType()==3){
                                items.remove();
                            }
                        }
                        payCodeAdapter.notifyDataSetChanged();
                        payCodeAdapter.addData(2,thirdItemList);
                    }
                }
            }
        }
    }

    /**
     * Steps the page back after a failed request so the next load-more asks for the same page
     * again; page 1 is never lowered further.
     */
    @Override
    public void getDataFail(String msg) {
        if (current > 1) {
            current = current - 1;
        }
        ToastUtil.showLongToast(msg);
    }

    /**
     * Sums totals by reason code: 1, 2 and 7 count as income, 3 to 6 as spending, and any other
     * code is skipped. Example: totals 50000 for code 1 and -12000 for code 4 give 支出120.00
     * 收入500.00.
     */
    @Override
    public void getPointInfoSuccess(List<PointInfoResponse.DataBean> dataBeans) {
        String strInfo1;
        String strInfo2;
        int payOut=0;
        int getIn=0;
        DecimalFormat decimalFormat=new DecimalFormat("#,##0.00");
        if(dataBeans!=null&&dataBeans.size()>0){
            for (int i = 0; i <dataBeans.size() ; i++) {
                if(dataBeans.get(i).getChangereasonCode()==1||dataBeans.get(i).getChangereasonCode()==2||dataBeans.get(i).getChangereasonCode()==7){
                    getIn=getIn+dataBeans.get(i).getTotal();
                }
                else if(dataBeans.get(i).getChangereasonCode()==3||dataBeans.get(i).getChangereasonCode()==4||dataBeans.get(i).getChangereasonCode()==5||dataBeans.get(i).getChangereasonCode()==6){
                    payOut=payOut+dataBeans.get(i).getTotal();
                }
            }
        }
        else if(account2_info!=null){
            account2_info.setText("支出0  收入0");
        }
        if(account2_info!=null){
            // replace removes every minus sign, so a negative spending total such as -12000 shows
            // as 120.00.
            strInfo1 = decimalFormat.format(payOut / 100.0).replace("-","");
            strInfo2 = decimalFormat.format(getIn / 100.0);
            account2_info.setText("支出" + strInfo1 + "  收入" + strInfo2);
        }
    }

    @Override
    public void getPointInfoFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Gives the totals request the current month bounds; it returns null when either bound is
     * empty.
     */
    @Override
    public PointInfoRequest getPointInfoRequest() {
        if(!TextUtils.isEmpty(maxDate)&&!TextUtils.isEmpty(minDate)){
            return new PointInfoRequest(maxDate,minDate);
        }
        return null;
    }

    /**
     * Same stored token getToken reads, returned for the bill presenter.
     */
    @Override
    public String getTokenStr() {
        String tokenStr=SpUtils.getString(getActivity(),"token","");
        return tokenStr;
    }

    /**
     * Bill and totals loading share the same progress dialog as payments.
     */
    @Override
    public void showPointLoading() {
        CustomProgressDialog.showLoading(getActivity(),"",true);
    }

    @Override
    public void hidePointLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Returns true, consuming the key, for the first back-key event of a press; other keys and
     * repeated events return false.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 防止返回
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Callback registered with XiaoXiFragment. It does the same reset and reload as
     * refreshAccount.
     */
    @Override
    public void orderRefreshMineAccount() {
        if(memInfoPresenter!=null){
            memInfoPresenter.getMemInfo();
        }
        if(account2_txt1!=null){
            account2_txt1.setText(getTime(new Date()));
        }
        if(account2_rb1!=null){
            account2_rb1.setChecked(true);
        }

        current=1;
        reasons=new ArrayList<>();
        reasons=null;
        maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
        minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
        if(pointRecordPresenter!=null){
            pointRecordPresenter.getPointRecord();
            pointRecordPresenter.getPointInfo();
        }
    }

    /**
     * The no-argument Handler delivers messages on the looper of the thread that constructs the
     * fragment, so the pay thread's result is handled there rather than on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Stored before checkAliOrder runs, because the presenter reads it through
                    // getResult.
                    resultInfo=payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String resultMemo=payResult.getMemo();
                    LoggerUtil.printGeneralLog(resultStatus+"-----"+resultInfo+"-----"+resultMemo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        aliPayPresenter.checkAliOrder();
                    } else {
                        if(TextUtils.equals(resultStatus,"8000")){
                            ToastUtil.showLongToast("支付结果确认中。");
                        }
                        else{
                            ToastUtil.showLongToast("充值失败！");
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Callback registered with RentFragment; same reset and reload as refreshAccount.
     */
    @Override
    public void rentOrderMineRefresh() {
        if(memInfoPresenter!=null){
            memInfoPresenter.getMemInfo();
        }
        if(account2_txt1!=null){
            account2_txt1.setText(getTime(new Date()));
        }
        if(account2_rb1!=null){
            account2_rb1.setChecked(true);
        }

        current=1;
        reasons=new ArrayList<>();
        reasons=null;
        maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
        minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
        if(pointRecordPresenter!=null){
            pointRecordPresenter.getPointRecord();
            pointRecordPresenter.getPointInfo();
        }
    }

    /**
     * Second callback registered with XiaoXiFragment; same reset and reload as refreshAccount.
     */
    @Override
    public void refreshMineAccount() {
        if(memInfoPresenter!=null){
            memInfoPresenter.getMemInfo();
        }
        if(account2_txt1!=null){
            account2_txt1.setText(getTime(new Date()));
        }
        if(account2_rb1!=null){
            account2_rb1.setChecked(true);
        }

        current=1;
        reasons=new ArrayList<>();
        reasons=null;
        maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
        minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
        if(pointRecordPresenter!=null){
            pointRecordPresenter.getPointRecord();
            pointRecordPresenter.getPointInfo();
        }
    }

    /**
     * Account-usage and UnionPay callbacks from the implemented interfaces are empty or return
     * null in this fragment.
     */
    @Override
    public void getAccUsedListSuccess(List<AccountInfoResponse.DataBean> dataBeans) {

    }

    @Override
    public void getAccUsedListFail(String msg) {

    }

    @Override
    public void showAccUsedLoading() {

    }

    @Override
    public void hideAccUsedLoading() {

    }

    @Override
    public String getAccUsedToekn() {
        return null;
    }

    @Override
    public String getYinLianNo() {
        return null;
    }

    @Override
    public void getYinLianOrderFail(String msg) {

    }

    @Override
    public void getYinLianOrderSuccess(YinLianBean dataBean) {

    }

    @Override
    public void checkYinLianOrderFail(String msg) {

    }

    @Override
    public void checkYinLianOrderSuccess(String msg) {

    }

    /**
     * Refreshes only while the activity is alive, the tab is flagged visible and the is_login
     * preference is true. The reset after that matches the refresh callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        // The visible hint keeps a resume of a hidden tab from sending requests.
        if (getUserVisibleHint()) {
            if (SpUtils.getBoolean(getActivity(), "is_login", false)) {
                if(memInfoPresenter!=null){
                    memInfoPresenter.getMemInfo();
                }
                if(account2_txt1!=null){
                    account2_txt1.setText(getTime(new Date()));
                }
                if(account2_rb1!=null){
                    account2_rb1.setChecked(true);
                }

                current=1;
                reasons=new ArrayList<>();
                reasons=null;
                maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
                minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
                if(pointRecordPresenter!=null){
                    pointRecordPresenter.getPointRecord();
                    pointRecordPresenter.getPointInfo();
                }
            }
        }
    }

    /**
     * Runs the reset whenever the tab becomes visible and the activity is alive, without checking
     * the login flag. Then, even when the activity check fails, it sets MainActivity's banner type
     * to -1 and stops and releases the banners held by two other fragments.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if(memInfoPresenter!=null){
                    memInfoPresenter.getMemInfo();
                }
                if(account2_txt1!=null){
                    account2_txt1.setText(getTime(new Date()));
                }
                if(account2_rb1!=null){
                    account2_rb1.setChecked(true);
                }

                current=1;
                reasons=new ArrayList<>();
                reasons=null;
                maxDate=new SimpleDateFormat(pattern1).format(getMonthEnd(new Date(System.currentTimeMillis())));
                minDate=new SimpleDateFormat(pattern1).format(getMonthBegin(new Date(System.currentTimeMillis())));
                if(pointRecordPresenter!=null){
                    pointRecordPresenter.getPointRecord();
                    pointRecordPresenter.getPointInfo();
                }
            }

            // Set on every switch to this tab, before the banner cleanup below.
            MainActivity.bannerPagerType=-1;
            // Each banner is null-checked because its fragment may not have created it.
            if(XinTianDiFragment.vpBanner!=null){
                XinTianDiFragment.vpBanner.releaseOrientationData();
                XinTianDiFragment.vpBanner.stopVideoPlay();
                XinTianDiFragment.vpBanner.releaseResource();
            }
            if(IntroduceFragment.vpBanner!=null){
                IntroduceFragment.vpBanner.releaseOrientationData();
                IntroduceFragment.vpBanner.stopVideoPlay();
                IntroduceFragment.vpBanner.releaseResource();
            }

        }
    }
}
