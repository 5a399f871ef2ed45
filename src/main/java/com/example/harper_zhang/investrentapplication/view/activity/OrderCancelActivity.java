/*
 * Screen where the user enters a reason and submits cancellation of one order. It acts as the
 * IMyOrderListView for a MyOrderPresenter. The order amount, shop number, order number and id
 * arrive as intent extras in onCreate. Submitting checks the reason and the id, then asks the
 * presenter to cancel; the presenter's reply arrives in orderCancelResult. Every exit this screen
 * makes itself returns result code 11 with an "orderCancel" extra of "close" or "cancelSuccess",
 * so the caller must tell them apart by the extra, not by the code.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;

public class OrderCancelActivity extends AppCompatActivity implements IMyOrderListView {
    @BindView(R.id.orderc_money)
    TextView ordercMoney;
    @BindView(R.id.orderc_shops)
    TextView ordercShops;
    @BindView(R.id.orderc_edit_note)
    EditText ordercEditNote;
    @BindView(R.id.orderc_root_rl)
    RelativeLayout ordercRootRl;
    @BindView(R.id.orderc_sn)
    TextView ordercSn;
    /**
     * Id of the order being cancelled. It stays null if the intent lacks the "id" extra, and then
     * submission is refused.
     */
    private String orderId = null;
    /**
     * Created in onCreate with this activity as its view; the submit click is the only place it is
     * called.
     */
    private MyOrderPresenter myOrderPresenter = null;

    /**
     * 代码不响应手机系统的字体设置方案
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Once updateConfiguration has set the scale to 1.0, later calls skip the rewrite.
        if (resources != null && resources.getConfiguration().fontScale != (float) 1.0) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or requesting the window feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏通知栏目
        setContentView(R.layout.activity_order_cancel);
        // Binds before the labels below are written, since the fields are null until bind runs.
        ButterKnife.bind(this);
        // A missing "money" extra passes null, which TextView shows as empty text.
        ordercMoney.setText(getIntent().getStringExtra("money"));
        // A missing extra is concatenated as the text "null" after the label, because Java string
        // concatenation renders a null reference that way.
        ordercShops.setText("店铺编号：" + getIntent().getStringExtra("shops"));
        ordercSn.setText("订单编号："+getIntent().getStringExtra("sn"));
        orderId = getIntent().getStringExtra("id");
        myOrderPresenter = new MyOrderPresenter(this);

        // Touching the background hides the soft keyboard opened for the note field. Returning
        // false leaves the event unconsumed, so other touch handling still runs.
        ordercRootRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) ordercEditNote.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(ordercEditNote.getWindowToken(), 0);
                        }
                        break;
                    // Hiding again on move means a drag that starts elsewhere also dismisses the
                    // keyboard.
                    case MotionEvent.ACTION_MOVE:
                        //隐藏键盘
                        InputMethodManager imm1 = (InputMethodManager) ordercEditNote.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm1 != null) {
                            imm1.hideSoftInputFromWindow(ordercEditNote.getWindowToken(), 0);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.orderc_close, R.id.orderc_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderc_close:
                Intent intent = new Intent();
                intent.putExtra("orderCancel","close");
                // Code 11 with "close" tells the caller that no cancellation took place.
                setResult(11,intent);
                finish();
                break;
            case R.id.orderc_submit:
                // Checks the reason first, then the id. Each check stops with a toast before any
                // request is made.
                if(TextUtils.isEmpty(ordercEditNote.getText().toString())){
                    ToastUtil.showLongToast("请填写取消原因。");
                    return;
                }
                if(TextUtils.isEmpty(orderId)){
                    ToastUtil.showLongToast("订单信息错误。");
                    return;
                }
                myOrderPresenter.cancelMyOrder();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Reports the same result as the close button, so either exit looks identical to the
        // caller.
        Intent intent = new Intent();
        intent.putExtra("orderCancel","close");
        setResult(11,intent);
        finish();
    }

    @Override
    public String getOrderListToken() {
        return SpUtils.getString(this,"token","");
    }

    @Override
    public MyCollectionListRequest getMyOrderListRequest() {
        return null;
    }

    @Override
    public void showOrderLoading() {

    }

    @Override
    public void hideOrderLoading() {

    }

    @Override
    public void orderListResult(OrderListResponse.DataBean dataBean) {

    }

    @Override
    public void orderListFail(String error) {

    }

    @Override
    public NewsOneRequest getMyOrderDetailRequest() {
        return null;
    }

    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean dataBean) {

    }

    @Override
    public void orderDetailFail(String error) {

    }

    @Override
    public OrderCancelRequest getOrderCancelRequest() {
        // Built fresh on each call from orderId and the note's current text; nothing is cached
        // between calls.
        return new OrderCancelRequest(orderId,ordercEditNote.getText().toString());
    }

    @Override
    public void orderCancelResult(String result) {
        // Success is detected only by an exact match with this confirmation text. Any other string
        // is just toasted, and the screen stays open for another attempt.
        if(result.equals("订单已取消。")){
            Intent intent = new Intent();
            // "cancelSuccess" tells the caller that the order's state has changed.
            intent.putExtra("orderCancel","cancelSuccess");
            setResult(11,intent);
            ToastUtil.showLongToast(result);
            finish();
            return;
        }
        ToastUtil.showLongToast(result);
    }

    @Override
    public NewsOneRequest getPay5Request() {
        return null;
    }

    @Override
    public void getPay5Success(double res) {

    }

    @Override
    public void getPay5Fail(String error) {

    }
}
