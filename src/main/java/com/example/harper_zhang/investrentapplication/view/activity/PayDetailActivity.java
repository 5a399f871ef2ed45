/*
 * Shows the payment screen for one order, lets the user pick a payment way, and starts that way's
 * payment flow. onCreate reads the order id, result tag and step from the Intent. It then asks
 * MyOrderPresenter for the order detail and AliPayPresenter for the payment time limit, and both
 * presenters pull their inputs back through this activity's getter methods. The detail callback
 * fills in the amount and the sorted shop names, and the pay button sends the checked way to the
 * Alipay, WeChat, UnionPay or offline-voucher flow. Each success path ends the same way: it sets
 * result code 11 with "successOrderId" and "payCloseTag" and finishes.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.AccountInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PayResult;
import com.example.harper_zhang.investrentapplication.model.bean.PayWayBean;
import com.example.harper_zhang.investrentapplication.model.bean.WeixinOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YinLianBean;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.AliPayPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.view.iview.IAliPayView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters: they call the request and token getters here to build
 * calls, and report back through the result and fail callbacks on the same instance.
 */
public class PayDetailActivity extends AppCompatActivity implements IMyOrderListView, IAliPayView {

    /**
     * Value of Message.what that marks the Alipay SDK result posted from the worker thread to
     * mHandler; handleMessage ignores any other value.
     */
    private static final int ALI_SDK_PAY_FLAG = 10;
    /**
     * Set from the "orderId" extra in onCreate and read by getMyOrderDetailRequest. Because it is
     * static, a second instance of this screen overwrites it for both.
     */
    public static String orderId = null;
    /**
     * Built fresh each time WeChat pay is pressed and passed to getWeiXinOrder; static, so other
     * classes in the process can read the latest number.
     */
    public static String WXOrderNo = null;

    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_account_info)
    TextView payAccountInfo;

    @BindView(R.id.pay_close)
    ImageView payClose;

    @BindView(R.id.pay_shopname)
    TextView payShopname;

    @BindView(R.id.pay_rv)
    RecyclerView payRv;

    private PayWayAdapter payWayAdapter = null;
    private List<PayWayMultipleItem> payWayMultipleItems = null;

    @BindView(R.id.pay_pay)
    TextView payPay;   //下一步支付按钮

    /**
     * Copied from the "payTag" extra and returned unchanged as "payCloseTag" on every success
     * path, so the caller can tell which screen started the payment.
     */
    private String payTag = null; //支付之后向资产主页面传递的标记
    /**
     * Stays null until orderDetailResult runs; every payment request and every success result
     * passes whatever value it holds at that moment.
     */
    private String payOrderId = null;  //支付需要的订单ID
    private MyOrderPresenter myOrderPresenter = null;
    private AliPayPresenter aliPayPresenter = null;
    private String resultInfo = null;
    /**
     * Read with a default of 0. Any value other than 1 or 5 leaves the leave-dialog text and the
     * note unset, and also skips the WeChat order request.
     */
    private int step = 0; //1代表第一步支付，5代表第五步项目金融合同之后的支付
    /**
     * Saved by getYinLianOrderSuccess before the UnionPay control starts, so that
     * checkYinLianOrder can fetch it later through getYinLianNo.
     */
    private String yinlianNo = null;
    /**
     * Set only when the order is at flow state 5; getPay5Request wraps it for the presenter's
     * getPay5Amount call.
     */
    private String pay5Id = null;
    private String payType = null;
    /**
     * Raw prepay amount from the order detail, shown divided by 100. It is sent as the int
     * "needMoney" extra for step 1, while step 5 sends the double below.
     */
    private int needPayMoney = 0;
    private double needPay5Money = 0;

    @BindView(R.id.pay_note)
    TextView payNote;

    /**
     * Payment time limit in whole minutes from getExpiredResult. It stays 0 until that arrives,
     * and while it is 0 the leave dialog keeps its layout's default text.
     */
    private int exitTime = 0;
    /**
     * Built lazily on the first close click and nulled whenever it is dismissed, so the next close
     * click builds it again with the current step and exitTime.
     */
    private Dialog dialogLeave = null;

    @SuppressLint("WrongConstant")
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * 支付宝返回信息
     **/
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    LoggerUtil.printGeneralLog(resultStatus + "-----" + resultInfo + "-----" + memo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        aliPayPresenter.checkAliOrder();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showLongToast("支付结果确认中。");
                    } else {
                        // 该笔订单支付失败
                        ToastUtil.showLongToast("充值失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private IWXAPI iwxapi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        payRv.setNestedScrollingEnabled(false);

        // Must be set before getMyOrderDetail below, because the presenter builds its request from
        // this static field through getMyOrderDetailRequest.
        orderId = getIntent().getStringExtra("orderId");
        payTag = getIntent().getStringExtra("payTag");
        step = getIntent().getIntExtra("step", 0);
        myOrderPresenter = new MyOrderPresenter(this);
        myOrderPresenter.getMyOrderDetail();
        aliPayPresenter = new AliPayPresenter(this);
        aliPayPresenter.getPayExpired();
        // The API is created and registered here once, because getWeixinOrderSuccess later sends
        // each PayReq through this same instance.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        // Runs after ButterKnife.bind, because initData sets the pay button text and the
        // RecyclerView adapter.
        initData();
    }

    /**
     * Builds the list with two ways, WeChat pre-checked and the offline voucher unchecked, so the
     * button label set here matches the initial selection.
     */
    private void initData() {
        payWayMultipleItems = new ArrayList<>();
        payWayMultipleItems.clear();

        payWayMultipleItems.add(new PayWayMultipleItem(PayWayMultipleItem.FIRST_TYPE, new PayWayBean("微信支付", "微信安全支付", true)));
        payPay.setText("下一步 微信付款");

        payWayMultipleItems.add(new PayWayMultipleItem(PayWayMultipleItem.SECOND_TYPE, new PayWayBean("线下汇款并提供凭证对账", "柜台，网银或手机银行汇款提交凭证对账", false)));
        payWayAdapter = new PayWayAdapter(payWayMultipleItems);
        payRv.setAdapter(payWayAdapter);
    }

    @OnClick({R.id.pay_close, R.id.pay_copy, R.id.pay_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_close:
                // The dialog text depends on step and exitTime when it is built, so a dialog built
                // before getExpiredResult arrives keeps the default text until it is dismissed and
                // rebuilt.
                if (dialogLeave == null) {
                    dialogLeave = new Dialog(this, R.style.clear_toolbar_dialog);
                    dialogLeave.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_leave, null);
                    dialogLeave.setContentView(view);

                    //弹窗内容
                    TextView leaveTxt = dialogLeave.findViewById(R.id.pay_leave_txt);
                    // When step is 1 and exitTime is still 0, no text is set, so the layout's own
                    // text shows.
                    if (step == 1) {
                        if (exitTime != 0) {
                            leaveTxt.setText("您的订单在" + exitTime + "分钟内未支付将被取消，请尽快完成支付。");
                        }
                    } else if (step == 5) {
                        leaveTxt.setText("您的订单首期款项尚未支付，请您尽快完成支付。");
                    }

                    //继续支付
                    TextView goon = view.findViewById(R.id.pay_leave_goon);
                    goon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogLeave != null) {
                                dialogLeave.dismiss();
                                dialogLeave = null;
                            }
                        }
                    });

                    //离开
                    TextView lift = view.findViewById(R.id.pay_leave_lift);
                    lift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialogLeave != null) {
                                dialogLeave.dismiss();
                                dialogLeave = null;
                            }

                            Intent intent = new Intent();
                            intent.putExtra("payCloseTag", "close");
                            // Result code 11 with "payCloseTag" set to "close" and no
                            // "successOrderId" tells the caller the user left without paying.
                            setResult(11, intent);
                            PayDetailActivity.this.finish();
                        }
                    });
                }
                // The window attributes are changed after show() and are applied again on every
                // click.
                dialogLeave.show();
                //监听返回键
                dialogLeave.setOnKeyListener(keylistener);
                dialogLeave.setCancelable(false);
                dialogLeave.setCanceledOnTouchOutside(false);
                Window window0 = dialogLeave.getWindow();
                WindowManager.LayoutParams params0 = window0.getAttributes();
                params0.gravity = Gravity.CENTER_VERTICAL;
                float wh0 = 0.85f;
                // Width is 85% of the screen width truncated to int; for example, a 1080 px screen
                // gives (int)(1080 × 0.85) = 918 px.
                params0.width = (int) (MyApplication.getsInstance().getScreenWidth() * wh0);
                window0.setAttributes(params0);
                break;
            case R.id.pay_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, payAccountInfo.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showLongToast("内容已复制至剪贴板");
                break;
            case R.id.pay_pay:
                // The adapter's click handlers keep at most one way checked. The loop still scans
                // every item, so if several were checked the last one would win.
                if (payWayAdapter != null) {
                    payType = null;
                    List<PayWayMultipleItem> items = payWayAdapter.getData();
                    for (int i = 0; i < items.size(); i++) {
                        PayWayMultipleItem payWayMultipleItem = items.get(i);
                        PayWayBean payWayBean = (PayWayBean) payWayMultipleItem.getObj();
                        if (payWayBean.isChecked()) {
                            payType = payWayBean.getWay();
                        }
                    }
                    if (TextUtils.isEmpty(payType)) {
                        ToastUtil.showLongToast("请选择支付方式");
                    } else {
                        // initData adds only the WeChat and offline labels, so the Alipay and
                        // UnionPay branches match only if other items are put into the list.
                        if (payType.equals("支付宝")) {   //支付宝支付
                            aliPayPresenter.getAliOrder(1, payOrderId);
                        } else if (payType.equals("微信支付")) {   //微信支付
                            //首先获取订单号
                            if (step == 1 || step == 5) {
                                // The number is "AnWX" followed by the current epoch milliseconds,
                                // for example "AnWX123456" when the clock reads 123456.
                                WXOrderNo = "AnWX" + Long.toString(System.currentTimeMillis());
                                aliPayPresenter.getWeiXinOrder(1, WXOrderNo, payOrderId, step);
                                //登陆微信并收到通知后刷新账户信息跳转页面
                                WXPayEntryActivity.setiRefreshAccount(new WXPayEntryActivity.IRefreshAccount() {
                                    @Override
                                    public void refreshWxAccount() {
                                        ToastUtil.showLongToast("付款成功");
                                        Intent intent = new Intent();
                                        intent.putExtra("successOrderId", payOrderId);
                                        intent.putExtra("payCloseTag", payTag);
                                        setResult(11, intent);
                                        PayDetailActivity.this.finish();
                                    }
                                });
                            }
                        } else if (payType.equals("个人银联")) {   //个人银联
                            aliPayPresenter.getYinLianOrder(1, payOrderId);
                        } else if (payType.equals("企业银联")) {   //企业银联

                        } else if (payType.equals("线下汇款并提供凭证对账")) {   //线下汇款并提供凭证对账
                            // Request code 1 is matched in onActivityResult, where result code 2
                            // means the voucher was submitted and this screen finishes with
                            // success.
                            Intent intent = new Intent(PayDetailActivity.this, PayOffLineActivity.class);
                            intent.putExtra("orderId", payOrderId);
                            intent.putExtra("payTag", payTag);
                            intent.putExtra("step", step);
                            // needMoney goes out as an int for step 1 and as a double for step 5,
                            // so the receiver has to read it with the matching type.
                            if (step == 1) {
                                intent.putExtra("needMoney", needPayMoney);
                            } else if (step == 5) {
                                intent.putExtra("needMoney", needPay5Money);
                            }
                            startActivityForResult(intent, 1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps FIRST_TYPE items to the icon layout and SECOND_TYPE items to the plain layout. Each
     * item's checkbox toggles the shared PayWayBean flags and the pay button label.
     */
    class PayWayAdapter extends BaseMultiItemQuickAdapter<PayWayMultipleItem, BaseViewHolder> {

        public PayWayAdapter(List<PayWayMultipleItem> data) {
            super(data);
            addItemType(PayWayMultipleItem.FIRST_TYPE, R.layout.pay_way_item2);
            addItemType(PayWayMultipleItem.SECOND_TYPE, R.layout.pay_way_item3);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayWayMultipleItem item) {
            switch (item.getItemType()) {
                case PayWayMultipleItem.FIRST_TYPE:
                    PayWayBean payWayBean = (PayWayBean) item.getObj();
                    ImageView img = helper.getView(R.id.pw_item2_icon);
                    CheckBox cb = helper.getView(R.id.pw_item2_cb);
                    helper.setText(R.id.pw_item2_way, payWayBean.getWay());
                    // Only the WeChat label sets an icon; any other FIRST_TYPE item keeps the icon
                    // from the layout.
                    if (payWayBean.getWay().equals("微信支付")) {
                        img.setImageResource(R.drawable.icon_weixin);
                    }
                    helper.setText(R.id.pw_item2_note, payWayBean.getNote());
                    // The checkbox state is always reset from the bean, because
                    // notifyDataSetChanged rebinds every row after each click.
                    if (payWayBean.isChecked()) {
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }

                    cb.setOnClickListener(null);
                    cb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking a checked item unchecks it and leaves nothing selected,
                            // which makes the pay button show the "choose a way" toast. Clicking
                            // an unchecked item checks every item whose label matches and unchecks
                            // all the others.
                            if (payWayBean.isChecked()) {
                                payWayBean.setChecked(false);
                                payPay.setText("下一步 进入付款");
                            } else {
                                payPay.setText("下一步 微信付款");
                                for (int i = 0; i < getData().size(); i++) {
                                    PayWayBean payWayBeanAll = (PayWayBean) getData().get(i).getObj();
                                    // Items are matched by their way label, so two items with the
                                    // same label would be checked together.
                                    if (payWayBeanAll.getWay().equals(payWayBean.getWay())) {
                                        payWayBeanAll.setChecked(true);
                                    } else {
                                        payWayBeanAll.setChecked(false);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case PayWayMultipleItem.SECOND_TYPE:
                    PayWayBean payWayBean2 = (PayWayBean) item.getObj();
                    CheckBox cb2 = helper.getView(R.id.pw_item3_cb);
                    helper.setText(R.id.pw_item3_way, payWayBean2.getWay());
                    helper.setText(R.id.pw_item3_note, payWayBean2.getNote());
                    if (payWayBean2.isChecked()) {
                        cb2.setChecked(true);
                    } else {
                        cb2.setChecked(false);
                    }
                    cb2.setOnClickListener(null);
                    cb2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same toggle as the first type, but choosing this item sets the
                            // button to the voucher-submission label.
                            if (payWayBean2.isChecked()) {
                                payWayBean2.setChecked(false);
                                payPay.setText("下一步 进入付款");
                            } else {
                                payPay.setText("下一步 提交付款凭证");
                                for (int i = 0; i < getData().size(); i++) {
                                    PayWayBean payWayBeanAll = (PayWayBean) getData().get(i).getObj();
                                    if (payWayBeanAll.getWay().equals(payWayBean2.getWay())) {
                                        payWayBeanAll.setChecked(true);
                                    } else {
                                        payWayBeanAll.setChecked(false);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pairs a layout type with its payload. The payload is held as Object, and every reader casts
     * it to PayWayBean.
     */
    class PayWayMultipleItem implements MultiItemEntity {

        /**
         * These values are the keys passed to addItemType in PayWayAdapter, so each item type
         * selects its row layout.
         */
        public static final int FIRST_TYPE = 0x0001;
        public static final int SECOND_TYPE = 0x0002;

        private int itemType;
        private Object obj;

        public PayWayMultipleItem(int itemType, Object obj) {
            this.itemType = itemType;
            this.obj = obj;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public Object getObj() {
            return obj;
        }
    }

    @Override
    public void showOrderLoading() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hideOrderLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showAccUsedLoading() {

    }

    @Override
    public void hideAccUsedLoading() {

    }

    @Override
    public void showCashLoading() {

    }

    @Override
    public void hideCashLoading() {

    }

    @Override
    public String getOrderListToken() {
        // Returns the saved login token, or "" when none has been stored.
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public MyCollectionListRequest getMyOrderListRequest() {
        return null;
    }

    @Override
    public void orderListResult(OrderListResponse.DataBean data) {

    }

    @Override
    public void orderListFail(String msg) {

    }

    @Override
    public NewsOneRequest getMyOrderDetailRequest() {
        // Wraps the static orderId, so the detail request carries whatever id the latest onCreate
        // stored.
        return new NewsOneRequest(orderId);
    }

    /**
     * Turns an internal name such as "3-2F-15" into a numeric sort key: shop × 100000, plus the
     * length of the area part × 10000 (four-part names only), plus floor × 100, plus number. For
     * example, "3-2F-15" gives 300000 + 200 + 15 = 300215, and "12-AB-3F-7" gives 1200000 + 20000
     * + 300 + 7 = 1220307.
     */
    private String setShopOrderIndex1(OrderDetailResponse.DataBean.OrderTargetsBean otb) {
        String internalName = otb.getInternalName();
        //解析InternalName
        String[] split = internalName.split("-");
        //判断是否符合规则
        if (split.length < 3 || split.length > 4) {
            // Names with fewer than 3 or more than 4 dash-separated parts get "" instead of a
            // number.
            return "";
        } else {
            int index = 0;
            // A part that is not a whole number makes Integer.parseInt throw
            // NumberFormatException.
            int shopNum = Integer.parseInt(split[0]);
            index = index + shopNum * 100 * 1000;
            if (split.length == 4) {
                int areaNum = split[1].length();
                index = index + areaNum * 100 * 100;
            }
            // The floor is always the second-to-last part with every "F" removed, so "2F" becomes
            // 2 whether the name has three or four parts.
            int floorNum = Integer.parseInt(split[split.length - 2].replaceAll("F", ""));
            index = index + floorNum * 100;

            // The weights stay apart only while the floor and the number are each below 100;
            // larger values carry into the next weighted place.
            int numNum = Integer.parseInt(split[split.length - 1]);
            index = index + numNum;

            return Integer.toString(index);
        }
    }

    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean data) {
        if (data != null) {
            OrderDetailResponse.DataBean.OrderBean order = data.getOrder();
            List<OrderDetailResponse.DataBean.OrderTargetsBean> orderTargets = data.getOrderTargets();
            payOrderId = order.getId();
            // At flow state 5 the amount is not taken from this response; getPay5Amount reads
            // pay5Id through getPay5Request, and the amount arrives later in getPay5Success.
            if (order.getOrderFlowState() == 5) {  //说明是第五步之后的付款
                pay5Id = order.getId();
                myOrderPresenter.getPay5Amount();
            } else {
                DecimalFormat format = new DecimalFormat("#,##0.00");
                // Divides by 100 for display; for example, a prepay amount of 123456 shows as
                // "￥1,234.56".
                payMoney.setText("￥" + format.format((double) order.getPrePayAmount() / 100.0));
                needPayMoney = order.getPrePayAmount();
            }

            //排序
            Collections.sort(orderTargets, new Comparator<OrderDetailResponse.DataBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderDetailResponse.DataBean.OrderTargetsBean otb1, OrderDetailResponse.DataBean.OrderTargetsBean otb2) {
                    // Keys are compared by length first, then as strings, which gives numeric order.
                    // A "" key from a name with the wrong part count sorts before every real key.
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(otb1), setShopOrderIndex1(otb2));
                }
            });

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < orderTargets.size(); i++) {
                OrderDetailResponse.DataBean.OrderTargetsBean orderTargetsBean = orderTargets.get(i);
                // Joins the names with commas and no trailing comma; an empty target list leaves
                // the shop name text empty.
                if (i == (orderTargets.size() - 1)) {
                    sb.append(orderTargetsBean.getShopName());
                } else {
                    sb.append(orderTargetsBean.getShopName() + ",");
                }
            }
            payShopname.setText(sb.toString());
        }
    }

    @Override
    public NewsOneRequest getPay5Request() {
        return new NewsOneRequest(pay5Id);
    }

    @Override
    public void getPay5Fail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getPay5Success(double data) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // Uses the same display rule as step 1; for example, 50000.0 shows as "￥500.00".
        payMoney.setText("￥" + format.format((double) data / 100.0));
        needPay5Money = data;
    }

    @Override
    public String getCashToken() {
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public void getCashOutResult(String data) {

    }

    @Override
    public OrderCancelRequest getOrderCancelRequest() {
        return null;
    }

    @Override
    public void orderCancelResult(String data) {

    }

    @Override
    public String getAccUsedToekn() {
        return null;
    }

    @Override
    public void getAccUsedListSuccess(List<AccountInfoResponse.DataBean> data) {

    }

    @Override
    public void getAccUsedListFail(String msg) {

    }

    @Override
    public void orderDetailFail(String msg) {

    }

    @Override
    public void getOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * data is the order string passed to the Alipay SDK. payV2 blocks until the user finishes, so
     * it runs on its own thread, and its result map goes back to mHandler tagged with
     * ALI_SDK_PAY_FLAG.
     */
    @Override
    public void getOrderSuccess(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDetailActivity.this);
                // The second argument tells the SDK to show its own loading view while the payment
                // runs.
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = ALI_SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void checkOrderFail(String msg) {
        ToastUtil.showLongToast("付款失败");
    }

    @Override
    public void checkOrderSuccess(String data) {
        // Uses the same result contract as the WeChat and UnionPay success paths: code 11 with the
        // paid order id and the caller's tag.
        ToastUtil.showLongToast("付款成功");
        Intent intent = new Intent();
        intent.putExtra("successOrderId", payOrderId);
        intent.putExtra("payCloseTag", payTag);
        setResult(11, intent);
        PayDetailActivity.this.finish();
    }

    @Override
    public String getResult() {
        // Null until the first Alipay result reaches mHandler.
        return resultInfo;
    }

    @Override
    public void getWeiXinOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getWeixinOrderSuccess(WeixinOrderResponse data) {
        // Copies the fields from the server's WeChat order into a PayReq and hands it to the
        // WeChat app; the outcome comes back through WXPayEntryActivity's callback, not through
        // this method.
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.packageValue = data.getPackageX();
        request.sign = data.getSign();
        iwxapi.sendReq(request);
    }

    @Override
    public void showPayLaoding() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hidePayLaoding() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void getYinLianOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getYinLianOrderSuccess(YinLianBean data) {
        // Stores the order number before starting the UnionPay control, because the result check
        // later reads it through getYinLianNo.
        yinlianNo = data.getOrderNo();
        // The control returns its result to onActivityResult in the "pay_result" extra.
        UPPayAssistEx.startPay(this, null, null, data.getData(), "01");
    }

    @Override
    public String getYinLianNo() {
        // TextUtils.isEmpty is true for both null and "", so an empty number is reported as null.
        if (!TextUtils.isEmpty(yinlianNo)) {
            return yinlianNo;
        } else {
            return null;
        }
    }

    @Override
    public void checkYinLianOrderFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void checkYinLianOrderSuccess(String data) {
        ToastUtil.showLongToast("付款成功");
        Intent intent = new Intent();
        intent.putExtra("successOrderId", payOrderId);
        intent.putExtra("payCloseTag", payTag);
        setResult(11, intent);
        PayDetailActivity.this.finish();
    }

    @Override
    public String getExpiredToken() {
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public void getExpiredFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getExpiredResult(double data) {
        // Truncates the limit to whole minutes; for example, 30.9 becomes 30.
        int i = (int) data;
        String s1 = "<font color='#181818'>注: 请您</font>" + "<font color='#b79339'>" + i + "分钟内</font>" + "<font color='#181818'>完成微信支付或提供柜台，手机银行，网银等支付凭证，逾期订单将会自动取消。</font>";
        // Only step 1 shows the minute count in the note; step 5 shows a fixed reminder, and any
        // other step leaves the note unchanged.
        if (step == 1) {
            payNote.setText(Html.fromHtml(s1));
        } else if (step == 5) {
            payNote.setText(Html.fromHtml("<font color='#181818'>注: 为了快速完成合约流程，请您尽快完成微信支付或提供柜台，手机银行，网银等支付凭证。</font>"));
        }
        // Stored for the leave dialog, which shows the limit only while this value is not 0.
        exitTime = i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A voucher submitted on PayOffLineActivity ends this screen with the same success result
        // as the online payment ways.
        if(requestCode == 1 && resultCode == 2){  //提交凭证后返回页面
            Intent intent = new Intent();
            intent.putExtra("successOrderId", payOrderId);
            intent.putExtra("payCloseTag", payTag);
            setResult(11, intent);
            PayDetailActivity.this.finish();
        }

        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel
         * 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // checkYinLianOrder asks the server to confirm the payment using getYinLianNo; the
            // answer arrives in checkYinLianOrderSuccess or checkYinLianOrderFail.
            aliPayPresenter.checkYinLianOrder();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
            ToastUtil.showLongToast(msg);
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "你已取消了本次订单的支付！";
            ToastUtil.showLongToast(msg);
        }
    }

}
