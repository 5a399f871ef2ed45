/*
 * Shows the signed-in member's orders as a paged, pull-to-refresh list and opens a full-screen
 * detail dialog for a tapped order. List data flows through MyOrderPresenter, which asks
 * getMyOrderListRequest what to fetch and hands rows to orderListResult. The shared field tag
 * decides whether a result builds, replaces or extends the adapter. Tapping a row builds the
 * dialog, stores the order id in id, then starts the detail, member-brand and two payment-way
 * queries, whose callbacks fill the dialog's views. A deposit countdown runs on a Timer that posts
 * to handler and is torn down by closeOrderDialog, while payment and cancel screens report back
 * through onActivityResult, which sets isResumeData so the next onResume reloads the list.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OffLinePayRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OffLinePayPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.activity.OrderCancelActivity;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.MyOrderListAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOffLinePayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides its own presenters' view interfaces, the class implements the order-success callbacks of
 * MineFragment and RentFragment, which reach it through refreshOrderList and rentRefreshOrderList
 * after onCreateView registers it with both.
 */
public class XiaoxiTab4Fragment extends BaseLazyFragment implements IMyOrderListView,
        MineFragment.IOrderSuccessRefreshList, RentFragment.IRentOrderSuccessList, IBrandListView, IOffLinePayView {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it only after
     * closing the dialog, so no countdown message can arrive once the bound views are gone.
     */
    Unbinder unbinder;

    @BindView(R.id.order_expand_sr)
    SmartRefreshLayout orderExpandSr;

    @BindView(R.id.order_rl)
    RecyclerView orderRl;

    /**
     * Cleared by fetchData right after initData asks for the first page, so every later reload
     * goes through the refreshData mode instead.
     */
    private boolean isfirst = true;

    private MyOrderPresenter myOrderPresenter = null;
    private MyOrderListAdapter myOrderListAdapter = null;

    private OffLinePayPresenter offLinePayPresenter = null;

    /**
     * Id of the order whose detail dialog is open. It is set on a row tap and read back by
     * getMyOrderDetailRequest, offlineAmountId and offlineAmount5Id when the presenters build
     * their requests, so it must be assigned before those presenter calls.
     */
    private String id = null;

    /**
     * The detail dialog, built on demand by the row click listener and set back to null by
     * closeOrderDialog, so a tap after a close rebuilds all its views. While it is non-null, a tap
     * only shows the existing dialog again, with no reload.
     */
    private Dialog dialog = null;

    /**
     * Views inside the detail dialog. They stay null until the first row tap builds the dialog and
     * are replaced each time it is rebuilt, so every callback that writes to them assumes a dialog
     * has been built.
     */
    private TextView orderSn, o_cancel_order, orderDate, orderState, order_shop1, order_rent_count, order_rent_brand, order_shop_inarea, order_shop_rentmoney, order_shop_fee, order_shop_buildarea1, order_shop_rentarea;
    private TextView orderBuild, orderShop, orderShopCondition, orderRentPeriod, order_shop_buildarea, order_rent_mday, order_rent_mmonth, order_fee_day, order_fee_month;
    private TextView order_yu_money, order_yu_way, order_first_money, order_first_way, order_item_money;
    private TextView orderComName, orderComLegalp, orderComAddress, orderComPhone, orderComYetai, orderComBrand, orderComContactor, orderComContactorphone;
    private LinearLayout ochild1_ll1, ochild1_ll2, ochild1_ll3;
    private TextView ochild1_txt, ochild2_txt, ochild3_txt;
    private HorizontalStepView step_view0;
    private LinearLayout order_shop_imgs;

    /**
     * Paging state for the list: current is the last page requested (1-based), pageSize the rows
     * per page, and pages the page count the server last reported. A refresh result rewrites
     * current and pageSize; see getMyOrderListRequest for a worked case.
     */
    private int current = 1;
    private int pageSize = 20;
    private int pages = 1;
    /**
     * Mode of the next list result: "firstData" builds the adapter, "refreshData" replaces its
     * rows and "loadMore" appends. Each caller sets it just before getMyOrderList, because both
     * getMyOrderListRequest and orderListResult read it.
     */
    private String tag = "firstData";

    /**
     * Created in onCreateView and passed to every adapter that orderListResult builds, so they
     * exist before the first list result can arrive.
     */
    private MyOrderListAdapter.OnItemClickListener onItemClickListener;
    private MyOrderListAdapter.ItemWaitPayClickListener itemWaitPayClickListener;

    /**
     * Paired with setCancelable(false) on the detail dialog, so the user leaves it through the
     * close icon, which runs closeOrderDialog and stops the countdown.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            //拦截返回键
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                // Consumes the first back event of a press, where the repeat count is 0. Repeats
                // fall through and return false, but the dialog is not cancelable, so it still
                // stays open.
                return true;
            }
            return false;
        }
    };

    /**
     * Fills the seven-step progress bar from the order state and the flow state. Each StepBean's
     * second value is 1 for a finished step, 0 for the current one (drawn with the attention icon)
     * and -1 for one not yet reached. For the in-progress states, flow state n finishes steps 1 to
     * n-1 and marks step n current: flow state 4 gives 1,1,1,0,-1,-1,-1. A state in neither list
     * leaves the bar as it was.
     */
    private void addStep(int state, int flowState) {
        List<StepBean> stepsBeanList = new ArrayList<>();
        stepsBeanList.clear();
        // These are the states that orderDetailResult labels as in progress or completed. Any flow
        // state outside 1 to 7, such as 8, falls to the last branch and shows all seven steps
        // finished.
        if (state==1 || state==2 || state==4 || state==12) {
            if (flowState == 1) {
                StepBean stepBean0 = new StepBean("完成\n下订", 0);
                StepBean stepBean1 = new StepBean("合同\n办理", -1);
                StepBean stepBean2 = new StepBean("文件\n审核", -1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", -1);
                StepBean stepBean4 = new StepBean("费用\n支付", -1);
                StepBean stepBean5 = new StepBean("部门\n审查", -1);
                StepBean stepBean6 = new StepBean("完成\n出租", -1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else if (flowState == 2) {
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 0);
                StepBean stepBean2 = new StepBean("文件\n审核",-1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", -1);
                StepBean stepBean4 = new StepBean("费用\n支付", -1);
                StepBean stepBean5 = new StepBean("部门\n审查", -1);
                StepBean stepBean6 = new StepBean("完成\n出租", -1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else if (flowState == 3) {
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 1);
                StepBean stepBean2 = new StepBean("文件\n审核", 0);
                StepBean stepBean3 = new StepBean("纸本\n寄送", -1);
                StepBean stepBean4 = new StepBean("费用\n支付", -1);
                StepBean stepBean5 = new StepBean("部门\n审查", -1);
                StepBean stepBean6 = new StepBean("完成\n出租", -1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else if (flowState == 4) { //纸本合同寄回
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 1);
                StepBean stepBean2 = new StepBean("文件\n审核", 1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", 0);
                StepBean stepBean4 = new StepBean("费用\n支付", -1);
                StepBean stepBean5 = new StepBean("部门\n审查", -1);
                StepBean stepBean6 = new StepBean("完成\n出租", -1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else if (flowState == 5) {
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 1);
                StepBean stepBean2 = new StepBean("文件\n审核", 1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", 1);
                StepBean stepBean4 = new StepBean("费用\n支付", 0);
                StepBean stepBean5 = new StepBean("部门\n审查", -1);
                StepBean stepBean6 = new StepBean("完成\n出租", -1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else if (flowState == 6) { //部门审查
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 1);
                StepBean stepBean2 = new StepBean("文件\n审核", 1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", 1);
                StepBean stepBean4 = new StepBean("费用\n支付", 1);
                StepBean stepBean5 = new StepBean("部门\n审查", 0);
                StepBean stepBean6 = new StepBean("完成\n出租", -1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else if (flowState == 7) {
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 1);
                StepBean stepBean2 = new StepBean("文件\n审核", 1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", 1);
                StepBean stepBean4 = new StepBean("费用\n支付", 1);
                StepBean stepBean5 = new StepBean("部门\n审查", 1);
                StepBean stepBean6 = new StepBean("完成\n出租", 0);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            } else { //全部成功
                StepBean stepBean0 = new StepBean("完成\n下订", 1);
                StepBean stepBean1 = new StepBean("合同\n办理", 1);
                StepBean stepBean2 = new StepBean("文件\n审核", 1);
                StepBean stepBean3 = new StepBean("纸本\n寄送", 1);
                StepBean stepBean4 = new StepBean("费用\n支付", 1);
                StepBean stepBean5 = new StepBean("部门\n审查", 1);
                StepBean stepBean6 = new StepBean("完成\n出租", 1);
                stepsBeanList.add(stepBean0);
                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                stepsBeanList.add(stepBean6);
            }

            // The styling matches the failed branch below except for the default icon. Pending
            // steps here use ostate_uncomplted, so they read as not reached yet rather than
            // cancelled.
            step_view0.setStepViewTexts(stepsBeanList)//总步骤
                    .setTextSize(10)//set textSize
                    .setStepViewComplectedTextColor(getActivity().getResources().getColor(R.color.black))//设置StepsView text完成颜色
                    .setStepViewUnComplectedTextColor(getActivity().getResources().getColor(R.color.black))
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.yellow9))//StepsViewIndicator完成线的颜色
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray))//设置StepsViewIndicator未完成线的颜色
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ostate_complted))//设置StepsViewIndicator CompleteIcon
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ostate_uncomplted))//设置StepsViewIndicator DefaultIcon
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), R.drawable.osstate_ing));//设置StepsViewIndicator AttentionIcon

        } else if (state==3 || state==13 || state == 5 || state==11 || state==10){  //已废弃, 已逾期, 已取消, 订金待付, 订金超时
            // Every step gets -1, and order_cancel is the default icon, so the whole bar shows the
            // cancelled mark whatever the flow state is.
            StepBean stepBean0 = new StepBean("完成\n下订", -1);
            StepBean stepBean1 = new StepBean("合同\n办理", -1);
            StepBean stepBean2 = new StepBean("文件\n审核", -1);
            StepBean stepBean3 = new StepBean("纸本\n寄送", -1);
            StepBean stepBean4 = new StepBean("费用\n支付", -1);
            StepBean stepBean5 = new StepBean("部门\n审查", -1);
            StepBean stepBean6 = new StepBean("完成\n出租", -1);
            stepsBeanList.add(stepBean0);
            stepsBeanList.add(stepBean1);
            stepsBeanList.add(stepBean2);
            stepsBeanList.add(stepBean3);
            stepsBeanList.add(stepBean4);
            stepsBeanList.add(stepBean5);
            stepsBeanList.add(stepBean6);
            step_view0.setStepViewTexts(stepsBeanList)//总步骤
                    .setTextSize(10)//set textSize
                    .setStepViewComplectedTextColor(getActivity().getResources().getColor(R.color.black))//设置StepsView text完成颜色
                    .setStepViewUnComplectedTextColor(getActivity().getResources().getColor(R.color.black))
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.yellow9))//StepsViewIndicator完成线的颜色
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray))//设置StepsViewIndicator未完成线的颜色
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ostate_complted))//设置StepsViewIndicator CompleteIcon
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.order_cancel))//设置StepsViewIndicator DefaultIcon
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), R.drawable.osstate_ing));//设置StepsViewIndicator AttentionIcon

        }

    }

    /**
     * Draws the all-failed bar without needing an order state. onActivityResult calls it after a
     * successful cancel so the open dialog matches the new state without reloading the detail. The
     * result is identical to the failed branch of addStep.
     */
    private void addFailStepView() {
        List<StepBean> stepsBeanList = new ArrayList<>();
        stepsBeanList.clear();
        StepBean stepBean0 = new StepBean("完成\n下订", -1);
        StepBean stepBean1 = new StepBean("合同\n办理", -1);
        StepBean stepBean2 = new StepBean("文件\n审核", -1);
        StepBean stepBean3 = new StepBean("纸本\n寄送", -1);
        StepBean stepBean4 = new StepBean("费用\n支付", -1);
        StepBean stepBean5 = new StepBean("部门\n审查", -1);
        StepBean stepBean6 = new StepBean("完成\n出租", -1);
        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean1);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        stepsBeanList.add(stepBean4);
        stepsBeanList.add(stepBean5);
        stepsBeanList.add(stepBean6);
        step_view0.setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(10)//set textSize
                .setStepViewComplectedTextColor(getActivity().getResources().getColor(R.color.black))//设置StepsView text完成颜色
                .setStepViewUnComplectedTextColor(getActivity().getResources().getColor(R.color.black))
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.yellow9))//StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray))//设置StepsViewIndicator未完成线的颜色
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ostate_complted))//设置StepsViewIndicator CompleteIcon
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.order_cancel))//设置StepsViewIndicator DefaultIcon
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), R.drawable.osstate_ing));//设置StepsViewIndicator AttentionIcon

    }

    /**
     * Runs initData only once. After that, reloads come from onResume, setUserVisibleHint, the
     * pull gestures and the order-success callbacks, all of which use the refreshData or loadMore
     * mode.
     */
    @Override
    public void fetchData() {
        //isfirst是为了解决每次界面切换都会重复加载
        if (isfirst) {
            initData();
            isfirst = false;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the inflater does not apply the layout parameters declared on the
        // root of fragment_xiaoxi_4.
        View view = inflater.inflate(R.layout.fragment_xiaoxi_4, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenters are created here, before any lazy load or resume can use them. The null
        // checks on myOrderPresenter elsewhere cover visibility calls that arrive before this
        // method runs.
        myOrderPresenter = new MyOrderPresenter(this);

        brandListPresenter = new BrandListPresenter(this);
        offLinePayPresenter = new OffLinePayPresenter(this);

        orderRl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Hands this fragment to MineFragment and RentFragment so that a successful order placed
        // there can trigger refreshOrderList or rentRefreshOrderList here.
        MineFragment.setSiOrderSuccessRefreshList(this);
        RentFragment.setSiRentOrderSuccessList(this);
        onItemClickListener = new MyOrderListAdapter.OnItemClickListener() {
            @Override
            public void onClick(OrderListResponse.DataBean.RecordsBean recb, int position) {
                // The dialog is built only when none is open. Closing sets it to null, so after a
                // close each tap builds a fresh dialog and reloads the detail for the tapped
                // order.
                if (dialog==null) {
                    dialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_detail, null);
                    dialog.setContentView(view);

                    order_item_money = view.findViewById(R.id.order_item_money);
                    order_item_otxt = view.findViewById(R.id.order_item_otxt);
                    order_item_timer = view.findViewById(R.id.order_item_timer);
                    // The timer label starts hidden. Only orderDetailResult shows it, for an order
                    // awaiting its deposit that still has time left.
                    order_item_timer.setVisibility(View.GONE);
                    order_yu_money = view.findViewById(R.id.order_yu_money);
                    order_yu_way =  view.findViewById(R.id.order_yu_way);
                    order_first_money = view.findViewById(R.id.order_first_money);
                    order_first_way =  view.findViewById(R.id.order_first_way);
                    orderSn = view.findViewById(R.id.order_sn);
                    // The order number comes straight from the tapped list row. Every other field
                    // waits for the detail response.
                    orderSn.setText(recb.getOrder().getOrderSN());
                    orderDate = view.findViewById(R.id.order_date);

                    orderState = view.findViewById(R.id.order_state);
                    order_shop1 = view.findViewById(R.id.order_shop1);
                    order_rent_count = view.findViewById(R.id.order_rent_count);
                    order_rent_brand = view.findViewById(R.id.order_rent_brand);
                    orderBuild = view.findViewById(R.id.order_build);
                    orderShop = view.findViewById(R.id.order_shop);
                    orderShopCondition = view.findViewById(R.id.order_shop_condition);
                    orderRentPeriod = view.findViewById(R.id.order_rent_period);
                    order_shop_buildarea = view.findViewById(R.id.order_shop_buildarea);
                    order_shop_inarea = view.findViewById(R.id.order_shop_inarea);
                    order_shop_rentmoney = view.findViewById(R.id.order_shop_rentmoney);
                    order_shop_fee = view.findViewById(R.id.order_shop_fee);
                    order_shop_imgs = view.findViewById(R.id.order_shop_imgs);
                    order_shop_buildarea1 = view.findViewById(R.id.order_shop_buildarea1);
                    order_shop_rentarea = view.findViewById(R.id.order_shop_rentarea);
                    order_rent_mday = view.findViewById(R.id.order_rent_mday);
                    order_rent_mmonth = view.findViewById(R.id.order_rent_mmonth);
                    order_fee_day = view.findViewById(R.id.order_fee_day);
                    order_fee_month = view.findViewById(R.id.order_fee_month);

                    ochild1_ll1 = view.findViewById(R.id.ochild1_ll1);
                    ochild1_ll2 = view.findViewById(R.id.ochild1_ll2);
                    ochild1_ll3 = view.findViewById(R.id.ochild1_ll3);
                    ochild1_txt = view.findViewById(R.id.ochild1_txt);
                    ochild2_txt = view.findViewById(R.id.ochild2_txt);
                    ochild3_txt = view.findViewById(R.id.ochild3_txt);
                    orderComName = view.findViewById(R.id.order_com_name);
                    orderComLegalp = view.findViewById(R.id.order_com_legalp);
                    orderComAddress = view.findViewById(R.id.order_com_address);
                    orderComPhone = view.findViewById(R.id.order_com_phone);
                    orderComYetai = view.findViewById(R.id.order_com_yetai);
                    orderComBrand = view.findViewById(R.id.order_com_brand);
                    orderComContactor = view.findViewById(R.id.order_com_contactor);
                    orderComContactorphone = view.findViewById(R.id.order_com_contactorphone);
                    o_cancel_order = view.findViewById(R.id.o_cancel_order);
                    step_view0 = view.findViewById(R.id.step_view0);
                    ImageView order_item_close = view.findViewById(R.id.order_item_close);
                    order_item_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeOrderDialog();
                        }
                    });

                    // The order of these steps matters. isCancel is reset so the cancel button
                    // refuses until the detail reports a cancellable flow state. id must be set
                    // before the presenter calls, because the presenters read it back through
                    // getMyOrderDetailRequest, offlineAmountId and offlineAmount5Id.
                    isCancel = false;
                    id = recb.getOrder().getId();
                    myOrderPresenter.getMyOrderDetail();

                    // Loads the member's brands; getMemBrandListSuccess writes them into
                    // orderComBrand, which was found above.
                    brandListPresenter.getMemBrandData();

                    // The two payment-way lookups fill the deposit row and the first-payment row
                    // through offlineAmountSuccess and offlineAmount5Success.
                    offLinePayPresenter.getOffLineAmount1();
                    offLinePayPresenter.getOffLineAomunt5();

                }
                // The window attributes are reapplied on every tap after show. They stretch the
                // dialog to full width and height, remove the decor padding and anchor it to the
                // bottom. Back-press handling and outside touches are turned off so the close icon
                // is the exit.
                dialog.show();
                dialog.setOnKeyListener(keylistener);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(lp);
            }
        };

        // Pay shortcut on a list row. It opens PayDetailActivity at step 1 when the order state is
        // 11, at step 5 when the flow state is 5, and at step 0 otherwise; for example, state 2
        // with flow state 5 sends 5. Request code 21 comes back to onActivityResult, which only
        // decides whether onResume reloads the list.
        itemWaitPayClickListener = new MyOrderListAdapter.ItemWaitPayClickListener() {
            @Override
            public void onClick(OrderListResponse.DataBean.RecordsBean recb) {
                Intent intent = new Intent(getActivity(), PayDetailActivity.class);
                intent.putExtra("orderId", recb.getOrder().getId());
                intent.putExtra("payTag", "myOrderList");

                int stepnum = 0;
                if (recb.getOrder().getOrderState() == 11) {
                    stepnum =1;
                } else {
                    if (recb.getOrder().getOrderFlowState()==5) {
                        stepnum = 5;
                    } else {
                        stepnum = 0;
                    }
                }
                intent.putExtra("step", stepnum);
                startActivityForResult(intent, 21);
            }
        };

        return view;
    }

    /**
     * Requests the first page while tag still holds its initial "firstData", so the result builds
     * the adapter.
     */
    private void initData() {
        myOrderPresenter.getMyOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the dialog first cancels the timer and the queued handler messages before
        // ButterKnife releases the bound views.
        closeOrderDialog();
        unbinder.unbind();
    }

    /**
     * Stops the payment countdown and closes the order detail dialog, so the next detail builds
     * both again.
     */
    private void closeOrderDialog() {
        if (payOffTime!=null) {
            payOffTime.cancel();
            payOffTime = null;
        }
        // Drops countdown messages the Timer thread has already queued, so none of them reaches
        // handleMessage after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        if (dialog!=null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load more turns pull-to-refresh off while it runs. finishLoadMore is called right after
        // the request goes out, so the footer closes before the page arrives, and orderListResult
        // appends the rows whenever they come.
        orderExpandSr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                orderExpandSr.setEnableRefresh(false);
                if (FunctionUtils.isNetworkGood()) {
                    // No request is made once the last reported page is loaded. With pages = 3,
                    // pulls fetch pages 2 and 3, and the next pull only shows the all-loaded
                    // toast. current is raised before the call because getMyOrderListRequest reads
                    // it, and orderListFail lowers it again on failure.
                    if (current >= pages) {
                        ToastUtil.showLongToast("已经全部加载完毕。");
                        orderExpandSr.finishLoadMore();
                    } else {
                        tag = "loadMore";
                        current = current + 1;
                        myOrderPresenter.getMyOrderList();
                        orderExpandSr.finishLoadMore();
                    }
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    orderExpandSr.finishLoadMore();
                }
                orderExpandSr.setEnableRefresh(true);
            }
        });

        // Refresh reloads every row loaded so far in one request (see getMyOrderListRequest). Load
        // more is switched off only for this synchronous block, and finishRefresh runs before the
        // response arrives.
        orderExpandSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                orderExpandSr.setEnableLoadMore(false);
                if (FunctionUtils.isNetworkGood()) {
                    tag = "refreshData";
                    myOrderPresenter.getMyOrderList();
                    orderExpandSr.finishRefresh();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    orderExpandSr.finishRefresh();
                }
                orderExpandSr.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void showOrderLoading() {
        // Loading shown and hidden around presenter list calls; the empty message leaves only the
        // spinner.
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideOrderLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public String getOrderListToken() {
        // Reads the token saved under "token" and falls back to "" when none is stored.
        String token = SpUtils.getString(getActivity(), "token", "");
        return token;
    }

    @Override
    public MyCollectionListRequest getMyOrderListRequest() {
        // In refresh mode it asks for page 1 with a size that covers every loaded page: after
        // three pages of 20, current 3 gives (1, 60). orderListResult then resets current to 1 and
        // pageSize to the returned size of 60, so the next load more asks for page 2 of 60, which
        // is rows 61 to 120. In the other modes it asks for page current of pageSize.
        if (tag.equals("refreshData")) {
            return new MyCollectionListRequest(1, pageSize * current);
        } else {
            return new MyCollectionListRequest(current, pageSize);
        }
    }

    @Override
    public void orderListResult(OrderListResponse.DataBean data) {
        // A result with null records changes nothing, not even pages. Otherwise pages is updated
        // from every result, so load more stops at the server's latest count.
        if (data.getRecords()!=null) {
            pages = data.getPages();
            final List<OrderListResponse.DataBean.RecordsBean> temp = data.getRecords();

            // The first result always builds a new adapter, with an empty view that the adapter
            // shows when the list has no rows.
            if (tag.equals("firstData")) {
                //新建适配器，并为RecyclerView设置适配器
                myOrderListAdapter = new MyOrderListAdapter(R.layout.item_my_order, temp, getActivity(), onItemClickListener, itemWaitPayClickListener);
                orderRl.setAdapter(myOrderListAdapter);
                View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
                myOrderListAdapter.setEmptyView(emptyView);

            } else if (tag.equals("refreshData")) {
                // A refresh result covers all the loaded rows as a single page, so paging restarts
                // at page 1 with the enlarged page size.
                current = 1;
                pageSize = data.getSize();
                if (myOrderListAdapter!=null) {
                    // Empties the adapter's own backing list in place, removing every non-null
                    // row, then appends the fresh rows and redraws the whole list.
                    for (Iterator iterator = myOrderListAdapter.getData().iterator(); iterator.hasNext(); ) {
                        OrderListResponse.DataBean.RecordsBean item = (OrderListResponse.DataBean.RecordsBean) iterator.next();
                        if (item != null) {
                            iterator.remove();
                        }
                    }
                    myOrderListAdapter.addData(temp);
                    myOrderListAdapter.notifyDataSetChanged();
                } else {
                    //新建适配器，并为RecyclerView设置适配器
                    myOrderListAdapter = new MyOrderListAdapter(R.layout.item_my_order, temp, getActivity(), onItemClickListener, itemWaitPayClickListener);
                    orderRl.setAdapter(myOrderListAdapter);
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
                    myOrderListAdapter.setEmptyView(emptyView);

                }
            } else if (tag.equals("loadMore")) {
                if (myOrderListAdapter!=null) {
                    // Appends the new page after the rows already shown.
                    myOrderListAdapter.addData(temp);
                } else {
                    //新建适配器，并为RecyclerView设置适配器
                    myOrderListAdapter = new MyOrderListAdapter(R.layout.item_my_order, temp, getActivity(), onItemClickListener, itemWaitPayClickListener);
                    orderRl.setAdapter(myOrderListAdapter);
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
                    myOrderListAdapter.setEmptyView(emptyView);

                }
            }
        }



    }

    @Override
    public void orderListFail(String msg) {
        // Undoes the page increment made before a failed load more, so the next pull retries the
        // same page. A failure on page 3 leaves current at 2. A failed refresh or first load
        // leaves current alone.
        if (tag.equals("loadMore") && current > 1) {
            current = current - 1;
        }
        ToastUtil.showLongToast(msg);
    }

    @Override
    public NewsOneRequest getMyOrderDetailRequest() {
        // Wraps the id of the tapped order. A successful pay from the dialog (request code 19)
        // reloads the detail through here with the same id.
        return new NewsOneRequest(id);
    }

    /**
     * Builds a numeric sort key from a target's internal name split on "-", with every F stripped
     * from the floor part. Three parts give first*100000 + floor*100 + last, so "2-3F-05" yields
     * 200305. Four parts also add the second part's length times 10000, so "2-AB-3F-05" yields
     * 220305. Any other part count returns "".
     */
    private String setShopOrderIndex(OrderDetailResponse.DataBean.OrderTargetsBean ot) {
        String[] titemp = ot.getInternalName().split("-");
        int a =0;
        int b =0;
        int c =0;
        int result = 0;
        if (titemp.length>=3 && titemp.length<=4) {
            a = Integer.parseInt(titemp[0]) * 100000;
            if (titemp.length==4) {
                c = a + (titemp[1].length()*10000);
                int c11 = Integer.parseInt(titemp[2].replaceAll("F",""));
                c = c + (c11 * 100) + Integer.parseInt(titemp[3]);
                result = c;
            } else {
                int b11 = Integer.parseInt(titemp[1].replaceAll("F",""));
                b = a + b11 * 100 + Integer.parseInt(titemp[2]);
                result = b;
            }
            return Integer.toString(result);
        } else {
            return "";
        }
    }

    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean data) {
        // Amounts arrive in cents. df prints a plain two-decimal value and dfArea adds thousands
        // grouping, so 1234567 cents print as 12345.67 and 12,345.67 respectively.
        DecimalFormat df = new DecimalFormat("###0.00");
        DecimalFormat dfArea = new DecimalFormat("#,##0.00");

        // Hidden first on every load; only the awaiting-deposit branch below shows it again.
        order_item_timer.setVisibility(View.GONE);

        if (data!=null) {
            final OrderDetailResponse.DataBean.OrderBean order = data.getOrder();
            final List<OrderDetailResponse.DataBean.OrderTargetsBean> orderTargets = data.getOrderTargets();
            final List<OrderDetailResponse.DataBean.BussTypesBean> bussTypes = data.getBussTypes();
            OrderDetailResponse.DataBean.OrderOwnerBean orderOwner = data.getOrderOwner();

            List<MemBrandResponse.DataBean.RecordsBean> orderBrands = data.getOrderBrands();
            List<OrderDetailResponse.DataBean.OrderPrePayInfosBean> orderPrePayInfos = data.getOrderPrePayInfos();
            List<OrderDetailResponse.DataBean.OrderpayinfosBean> orderpayinfosList = data.getOrderpayinfos();

            // Deposit amount in yuan with thousands grouping; 500000 cents shows as 5,000.00元.
            order_yu_money.setText(dfArea.format((double) order.getPrePayAmount()/100) + "元");

            SimpleDateFormat sdf = new SimpleDateFormat(pattern1);
            try {
                // The deposit deadline is one hour and one minute after creation, so the remaining
                // time is createTime + 3600000 + 60000 - now, in ms. The value stays in the time
                // field, which the state-11 branches below read to choose between the pay button
                // and the failure label.
                time = sdf.parse(order.getCreateTime()).getTime() + 3600000 + 60000 - System.currentTimeMillis();
                if (time>0) {
                    // Cancels any countdown left from an earlier load of the same dialog, such as
                    // the reload after a pay screen, so two timers never post at once.
                    if (payOffTime!=null) {
                        payOffTime.cancel();
                        payOffTime =null;
                    }
                    order_item_timer.setText("剩余：" + time/60/1000 +"分钟");
                    // The daemon timer runs its first tick at once and then one every minute. Each
                    // tick subtracts a minute before posting. With 125000 ms left the label first
                    // reads 2 minutes, the first post carries 65000 (1 minute) and the second
                    // carries 5000, which handleMessage treats as expired.
                    payOffTime = new Timer(true);
                    TimerTask task = new TimerTask() {
                        // The task counts down its own int copy of the remaining time and stops
                        // subtracting once the value reaches zero or below. The timer itself ends
                        // only when handleMessage or a branch here cancels it.
                        private int countTime = (int) time;

                        public void run() {
                            if (countTime > 0) {
                                countTime = countTime - 60000;
                            }
                            Message message = Message.obtain();
                            message.what = countTime;
                            handler.sendMessage(message);
                        }
                    };
                    payOffTime.schedule(task, 0, 60000);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // States 3, 13, 5 and 10 get a greyed, inert failure label and stop the countdown
            // started above, even if the creation time was inside the window.
            if (order.getOrderState() == 3 || order.getOrderState()==13 || order.getOrderState()==5 || order.getOrderState()==10) {
                order_item_otxt.setText("交易失败");
                order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                order_item_otxt.setBackground(null);
                order_item_otxt.setOnClickListener(null);

                if (payOffTime!=null) {
                    payOffTime.cancel();
                    payOffTime =null;
                }
                order_item_timer.setVisibility(View.GONE);
            } else if (order.getOrderState()==11 && time <= 0) {
                // An order still in state 11 whose deadline has passed (time <= 0) is shown as
                // failed in the same way. No timer was started for it.
                order_item_otxt.setText("交易失败");
                order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                order_item_otxt.setBackground(null);
                order_item_otxt.setOnClickListener(null);
                if (payOffTime!=null) {
                    payOffTime.cancel();
                    payOffTime =null;
                }
                order_item_timer.setVisibility(View.GONE);
            } else if (order.getOrderState()==11) { //待支付
                // Awaiting deposit: the countdown keeps running and the label becomes a pay button
                // for PayDetailActivity at step 1. On success, request code 19 makes
                // onActivityResult reload this dialog.
                order_item_timer.setVisibility(View.VISIBLE);
                order_item_otxt.setText("去支付");
                order_item_otxt.setTextColor(getActivity().getResources().getColor(R.color.white));
                order_item_otxt.setBackground(getResources().getDrawable(R.drawable.shape_orderc_txt));
                order_item_otxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PayDetailActivity.class);
                        intent.putExtra("orderId", order.getId());
                        intent.putExtra("step", 1);
                        intent.putExtra("payTag", "myOrderDetail");
                        startActivityForResult(intent, 19);
                    }
                });
            } else if (order.getOrderState()==1 || order.getOrderState() == 2 || order.getOrderState()==12) {
                // These states never show a countdown. Only flow state 5 needs the bill query
                // below to choose between a pay button and the success label.
                if (payOffTime!=null) {
                    payOffTime.cancel();
                    payOffTime =null;
                }
                order_item_timer.setVisibility(View.GONE);
                if (order.getOrderFlowState()==5) {
                    String token0 = SpUtils.getString(getActivity(), "token", "");
                    NewsOneRequest onerequest = new NewsOneRequest(order.getId());
                    // Fetches the first-payment bill directly over Retrofit, outside the
                    // presenters. On Android, Retrofit delivers enqueue callbacks on the main
                    // thread, so the callback can set views directly.
                    RetrofitClient.getInstance().getApiManager().getOrderBillData(token0, onerequest).enqueue(new Callback<Pay5BillResponse>() {
                        @Override
                        public void onResponse(Call<Pay5BillResponse> call, Response<Pay5BillResponse> response) {
                            // An HTTP error, a non-200 body code and a failed call all fall back
                            // to the success label. A 200 reply with no body, or with no data,
                            // leaves the label unchanged.
                            if (response.code()==200) {
                                if (response.body() != null) {
                                    if (response.body().getCode()==200) {
                                        if (response.body().getData() != null) {
                                            Pay5BillResponse.DataBean dbean5 = response.body().getData();
                                            // The first payment counts as unpaid only when all six
                                            // online and offline payment fields are null. In that
                                            // case the label becomes a pay button at step 5 and
                                            // order_item_money shows the planned amount, so
                                            // 1500000 cents shows as 15,000.00. If any field is
                                            // filled, the label reads as success.
                                            if (dbean5.getOnlineNspayAccount()==null && dbean5.getOnlineNspaySN()==null && dbean5.getOnlineNspayWay()==null
                                                    && dbean5.getOfflinePayAmount()==null && dbean5.getOfflinePay6Post()==null && dbean5.getOfflinePayNote()==null) {
                                                order_item_otxt.setText("去支付");
                                                order_item_otxt.setTextColor(getActivity().getResources().getColor(R.color.white));
                                                order_item_otxt.setBackground(getResources().getDrawable(R.drawable.shape_orderc_txt));
                                                DecimalFormat dfArea = new DecimalFormat("#,##0.00");
                                                order_item_money.setText(dfArea.format(dbean5.getAmountPlan().intValue() / 100.0));
                                                order_item_otxt.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(getActivity(), PayDetailActivity.class);
                                                        intent.putExtra("orderId", order.getId());
                                                        intent.putExtra("step", 5);
                                                        intent.putExtra("payTag", "myOrderDetail");
                                                        startActivityForResult(intent, 19);
                                                    }
                                                });
                                            } else {
                                                order_item_otxt.setText("交易成功");
                                                order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                                                order_item_otxt.setBackground(null);
                                                order_item_otxt.setOnClickListener(null);
                                            }
                                        }
                                    } else {
                                        order_item_otxt.setText("交易成功");
                                        order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                                        order_item_otxt.setBackground(null);
                                        order_item_otxt.setOnClickListener(null);
                                    }
                                }
                            } else {
                                order_item_otxt.setText("交易成功");
                                order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                                order_item_otxt.setBackground(null);
                                order_item_otxt.setOnClickListener(null);
                            }
                        }
                        @Override
                        public void onFailure(Call<Pay5BillResponse> call, Throwable t) {
                            order_item_otxt.setText("交易成功");
                            order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                            order_item_otxt.setBackground(null);
                            order_item_otxt.setOnClickListener(null);
                        }
                    });

                } else {
                    order_item_otxt.setText("交易成功");
                    order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                    order_item_otxt.setBackground(null);
                    order_item_otxt.setOnClickListener(null);
                }
            } else {
                // Every other state, such as 4, shows the success label and stops any countdown.
                order_item_otxt.setText("交易成功");
                order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                order_item_otxt.setBackground(null);
                order_item_otxt.setOnClickListener(null);
                if (payOffTime!=null) {
                    payOffTime.cancel();
                    payOffTime =null;
                }
                order_item_timer.setVisibility(View.GONE);
            }

            SimpleDateFormat sdf0 = new SimpleDateFormat(pattern1);
            try {
                // Parses the creation time again, this time for display. The trailing Z in
                // pattern1 expects an RFC 822 offset such as +0800. A string that does not match
                // leaves the date label unset and, because the same parse failed above, no
                // countdown is started.
                Date date = sdf0.parse(order.getCreateTime());
                SimpleDateFormat formatter = new SimpleDateFormat(pattern2);
                String dateString = formatter.format(date.getTime());
                orderDate.setText(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only state 5 gets the greyed cancel button. The setOnClickListener call at the end
            // of this method makes the view clickable again, so the text check inside that
            // listener is what keeps a cancelled order from reopening the cancel screen.
            if (order.getOrderState() == 5) {
                o_cancel_order.setBackground(getActivity().getDrawable(R.drawable.shape_mine_cacheun));
                o_cancel_order.setText("订单已取消");
                o_cancel_order.setClickable(false);
            } else {
                o_cancel_order.setBackground(getActivity().getDrawable(R.drawable.shape_mine_cache));
                o_cancel_order.setText("取消订单");
                o_cancel_order.setClickable(true);
            }


            // Picks the status text and the cancel permission. Within the in-progress states, only
            // flow states 1 and 2 allow cancelling online. A state or flow state not listed leaves
            // os null, which shows as empty text.
            String os = null;
            if (order.getOrderState()==1 || order.getOrderState() == 2 || order.getOrderState()==12) {
                if (order.getOrderFlowState()==1) {
                    os = "订单成立（已支付押金）";
                    isCancel = true;
                } else if (order.getOrderFlowState()==2) {
                    os = "电子合同线上回复";
                    isCancel = true;
                } else if (order.getOrderFlowState()==3) {
                    os = "电子合同等待审核";
                    isCancel = false;
                } else if (order.getOrderFlowState()==4) {
                    os = "纸本合同寄回";
                    isCancel = false;
                } else if (order.getOrderFlowState()==5) {
                    os = "第一期费用支付";
                    isCancel = false;
                } else if (order.getOrderFlowState()==6) {
                    os = "财务及法务审查";
                    isCancel = false;
                } else if (order.getOrderFlowState()==7) {
                    os = "合同完成";
                    isCancel = false;
                } else if (order.getOrderFlowState()==8) {
                    os = "订单已废弃";
                    isCancel = false;
                }
            }  else if (order.getOrderState()==3) { //已废弃
                os = "订单已废弃";
                isCancel = false;
            } else if (order.getOrderState()==13) { //已逾期
                os = "订单逾期";
                isCancel = false;
            } else if (order.getOrderState()==5) { //已取消
                os = "订单已取消";
                isCancel = false;
            } else if (order.getOrderState()== 4) { //已完成
                os = "订单完成";
                isCancel = false;
            } else if (order.getOrderState() == 11) {
                os = "订金待付";
                isCancel = false;
            } else if (order.getOrderState() == 10) {
                os = "订金超时";
                isCancel = false;
            }
            orderState.setText(os);
            order_rent_count.setText(order.getRentCount() + "月");
            // Joins the order's brands with a full-width comma and no trailing separator. A null
            // or empty list leaves the label as it was.
            if (orderBrands!=null && orderBrands.size()>0) {
                StringBuilder haveb = new StringBuilder();
                for (int q=0; q < orderBrands.size(); q++) {
                    if (q==orderBrands.size()-1) {
                        haveb.append(orderBrands.get(q).getBrandName());
                    } else {
                        haveb.append(orderBrands.get(q).getBrandName() + "，");
                    }
                }
                order_rent_brand.setText(haveb.toString());
            }


            // The step bar is drawn from the same two values that chose the status text, so both
            // always describe the same stage.
            addStep(order.getOrderState(), order.getOrderFlowState());
            // Sorts orderTargets in place, so the first target read below and the order of shop
            // names and images follow this key. Keys are compared by length first, then as strings,
            // so they order numerically, and "" sorts before every key.
            Collections.sort(orderTargets, new Comparator<OrderDetailResponse.DataBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderDetailResponse.DataBean.OrderTargetsBean o1, OrderDetailResponse.DataBean.OrderTargetsBean o2) {
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex(o1), setShopOrderIndex(o2));
                }
            });

            // Shop names are joined with " | " in the sorted order. The same string fills both
            // shop labels and the shops extra sent to the cancel screen.
            StringBuilder sbshops = new StringBuilder();
            // Cleared first because a reload after paying rebuilds the image rows in this same
            // container.
            order_shop_imgs.removeAllViews();

            // Images are cached on disk as decoded resources and skip the memory cache. One
            // placeholder serves both while loading and on error, with no fade-in animation.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();

            for (int b=0; b<orderTargets.size(); b++) {
                OrderDetailResponse.DataBean.OrderTargetsBean otb = orderTargets.get(b);
                if (b == orderTargets.size() - 1) {
                    sbshops.append(otb.getShopName());
                } else {
                    sbshops.append(otb.getShopName() + " | ");
                }
                View vimgll = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_imgll, null);
                TextView or_shop_money = vimgll.findViewById(R.id.or_shop_money);
                // Each row shows the target's total rent in yuan; 1234500 cents shows as "CNY
                // 12345.00".
                or_shop_money.setText("CNY " + df.format(otb.getRentPriceTotal()/100.0));
                ImageView or_shop_img = vimgll.findViewById(R.id.or_shop_img);
                FrameLayout or_shop_fl = vimgll.findViewById(R.id.or_shop_fl);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.setMargins(DensityUtil.dp2px(getActivity(), 0f), DensityUtil.dp2px(getActivity(), 10f), DensityUtil.dp2px(getActivity(), 0f), DensityUtil.dp2px(getActivity(), 10f));
                or_shop_fl.setLayoutParams(ll);
                // The image path is base + building + "/" + name + "/1.jpg". Either branch puts
                // the internal name in the path, since the first branch applies only when the shop
                // name equals it.
                String uri1 = "";
                if (otb.getShopName().equals(otb.getInternalName())) {
                    uri1 = Constant.HAINANNEWHEAVEN_BASE_URL + otb.getBuilding() + "/"+ otb.getShopName() +"/1.jpg";
                } else {
                    uri1 = Constant.HAINANNEWHEAVEN_BASE_URL + otb.getBuilding() + "/"+ otb.getInternalName() +"/1.jpg";
                }
                Glide.with(getActivity()).load(Uri.parse(uri1)).apply(options).into(or_shop_img);

                // A copy is needed because uri1 is reassigned, and an anonymous class may capture
                // only effectively final locals.
                String finalUri = uri1;
                or_shop_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), finalUri);
                    }
                });

                order_shop_imgs.addView(vimgll);
            }
            // Areas are summed over all targets as floats in hundredths of a unit and divided by
            // 100 for display; build areas of 5000 and 3000 show as 80.00.
            float buildarea = 0;
            float inarea = 0;
            float outarea = 0;
            float renarea = 0;

            StringBuilder sbusi = new StringBuilder();
            if (bussTypes!=null) {
                for (int s=0; s < bussTypes.size(); s++) {
                    if (s == bussTypes.size() -1) {
                        sbusi.append(bussTypes.get(s).getName());
                    } else {
                        sbusi.append(bussTypes.get(s).getName() + "/");
                    }
                }
            }

            // Takes the building from the first target after sorting. This needs at least one
            // target, since get(0) on an empty list throws IndexOutOfBoundsException.
            orderBuild.setText(orderTargets.get(0).getBuilding());
            order_shop1.setText(sbshops.toString());
            orderShop.setText(sbshops.toString());
            orderShopCondition.setText(sbusi.toString());

            for (int t=0; t< orderTargets.size(); t++) {
                buildarea = buildarea + orderTargets.get(t).getBuildArea();
                renarea = renarea + orderTargets.get(t).getRentArea();
                outarea = outarea + orderTargets.get(t).getOutArea();
                inarea = inarea + orderTargets.get(t).getInArea();
            }

            // Multi-shop orders take prices from the pay lines instead of a single target. The
            // rent and property-fee lines give a monthly total and a 30-day daily rate, so 900000
            // cents shows 9000.00 per month and 300.00 per day. The rent period comes from targets
            // that are unbundled or bundled to themselves, and the last such target wins.
            if (orderTargets.size()>1) {
                for (int q=0; q<orderTargets.size(); q++) {
                    OrderDetailResponse.DataBean.OrderTargetsBean otb = orderTargets.get(q);
                    if (TextUtils.isEmpty(otb.getBundleto()) || otb.getBundleto().equals(otb.getId())) {
                        orderRentPeriod.setText(otb.getRentPeriodMin() + "-" + otb.getRentPeriodMax() + "月");
                    }
                }

                for (int j=0; j<orderpayinfosList.size(); j++) {
                    OrderDetailResponse.DataBean.OrderpayinfosBean bean = orderpayinfosList.get(j);
                    if (bean.getFeeType().equals("租金")) {
                        order_shop_rentmoney.setText(getString(R.string.rent_money1, (float)bean.getOrderRentPrice()/100/30));
                        order_rent_mday.setText(df.format((double)bean.getOrderRentPrice()/100/30));
                        order_rent_mmonth.setText(df.format((double)bean.getOrderRentPrice()/100));
                    } else if (bean.getFeeType().equals("物业费")) {
                        order_shop_fee.setText(getString(R.string.prop_fee1, (float)bean.getOrderRentPrice()/100/30));
                        order_fee_day.setText(df.format((double)bean.getOrderRentPrice()/100/30));
                        order_fee_month.setText(df.format((double)bean.getOrderRentPrice()/100));
                    }
                }
            } else {
                // Single-shop orders read prices from the target itself, and only when it has no
                // bundleto. Daily rent uses unitPrice as it stands, while the daily fee divides
                // the monthly fee by 30.
                for (int q=0; q<orderTargets.size(); q++) {
                    OrderDetailResponse.DataBean.OrderTargetsBean otb = orderTargets.get(q);
                    if (TextUtils.isEmpty(otb.getBundleto())) {
                        orderRentPeriod.setText(otb.getRentPeriodMin() + "-" + otb.getRentPeriodMax() + "月");
                        order_shop_rentmoney.setText(getString(R.string.rent_money1, (float)otb.getUnitPrice()/100));
                        order_shop_fee.setText(getString(R.string.prop_fee1, (float)otb.getPropFeeMonth()/100/30));
                        order_rent_mday.setText(df.format((double)otb.getUnitPrice()/100));
                        order_rent_mmonth.setText(df.format((double)otb.getRentPriceMonth()/100));
                        order_fee_day.setText(df.format((double)otb.getPropFeeMonth()/100/30));
                        order_fee_month.setText(df.format((double)otb.getPropFeeMonth()/100));
                    }
                }
            }

            // The summary labels use the string resources with float arguments. The detail rows
            // below use df on the same hundredths values.
            order_shop_buildarea.setText(getString(R.string.build_area1, buildarea/100));

            order_shop_inarea.setText(getString(R.string.in_area1, inarea/100));
            order_item_money.setText(dfArea.format((double)order.getPrePayAmount()/100));
            order_shop_buildarea1.setText(df.format((double)buildarea/100));
            order_shop_rentarea.setText(df.format((double)renarea/100));

            // Owner details need a non-null orderOwner. The business types shown as the business
            // line are the same joined string used for the shop condition.
            orderComName.setText(orderOwner.getComName());
            orderComLegalp.setText(orderOwner.getComLegalPerson());
            orderComAddress.setText(orderOwner.getAddressFull());
            orderComPhone.setText(orderOwner.getComPhone());
            orderComYetai.setText(sbusi.toString());
            orderComContactor.setText(data.getOrderOwner().getContactor());
            orderComContactorphone.setText(data.getOrderOwner().getContactorPhone());

            // Every row container is emptied before it is refilled, so reloading into the same
            // dialog does not duplicate rows.
            if (ochild1_ll1.getChildCount()>0){
                ochild1_ll1.removeAllViews();
            }
            double totalPrepay = 0;
            // Deposit lines: each row shows the type, the amount and an optional note, and a note
            // on the rent deposit line is drawn bold, small and red. The total is summed in yuan,
            // so 300000 and 50000 cents total ¥3500.00.
            for (int y=0; y<orderPrePayInfos.size(); y++) {
                OrderDetailResponse.DataBean.OrderPrePayInfosBean orderPrePayInfosBean = orderPrePayInfos.get(y);
                View pvlook = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1 = pvlook.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2 = pvlook.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3 = pvlook.findViewById(R.id.ochild_txt3);
                ochild_txt1.setText(orderPrePayInfosBean.getPrePayType());
                ochild_txt2.setText("¥" + df.format(orderPrePayInfosBean.getPayAmount()/100.0));
                totalPrepay = totalPrepay + orderPrePayInfosBean.getPayAmount()/100.0;
                if (TextUtils.isEmpty(orderPrePayInfosBean.getNote())) {
                    ochild_txt3.setVisibility(View.GONE);
                } else {
                    ochild_txt3.setVisibility(View.VISIBLE);
                    ochild_txt3.setText(orderPrePayInfosBean.getNote());
                    if (orderPrePayInfosBean.getPrePayType().equals("租金保证金")) {
                        ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
                        ochild_txt3.setTextSize(11);
                        ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
                    }
                }
                ochild1_ll1.addView(pvlook);
            }
            ochild1_txt.setText("¥" + df.format(totalPrepay));

            if (ochild1_ll2.getChildCount()>0){
                ochild1_ll2.removeAllViews();
            }

            // Pay lines are split by account type. Type 1 rows go here with their total in
            // ochild2_txt, and type 2 rows go below with their total in ochild3_txt. Lines of any
            // other account type appear in neither list. For example, subtotals of 120000 and
            // 30000 cents give ¥1500.00.
            double totalAcc1 = 0;
            for (int y=0; y<orderpayinfosList.size(); y++) {
                OrderDetailResponse.DataBean.OrderpayinfosBean orderpayinfosBean = orderpayinfosList.get(y);
                if (orderpayinfosBean.getAccountType()==1) {
                    View pvlook = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                    TextView ochild_txt1 = pvlook.findViewById(R.id.ochild_txt1);
                    TextView ochild_txt2 = pvlook.findViewById(R.id.ochild_txt2);
                    TextView ochild_txt3 = pvlook.findViewById(R.id.ochild_txt3);
                    ochild_txt1.setText(orderpayinfosBean.getFeeType());
                    ochild_txt2.setText("¥" + df.format(orderpayinfosBean.getOrderSubTotal()/100.0));
                    totalAcc1 = totalAcc1 + orderpayinfosBean.getOrderSubTotal()/100.0;
                    if (orderpayinfosBean.getFeeType().equals("租金")) {
                        ochild_txt3.setVisibility(View.VISIBLE);
                        ochild_txt3.setText("备注：计租面积*租金/月");
                    } else if (orderpayinfosBean.getFeeType().equals("物业费")) {
                        ochild_txt3.setVisibility(View.VISIBLE);
                        ochild_txt3.setText("备注：计租面积*物业/月");
                    } else {
                        ochild_txt3.setVisibility(View.GONE);
                    }
                    ochild1_ll2.addView(pvlook);
                }
            }
            ochild2_txt.setText("¥" + df.format(totalAcc1));

            if (ochild1_ll3.getChildCount()>0){
                ochild1_ll3.removeAllViews();
            }
            double totalAcc2 = 0;
            // Second-account lines; only the POS fee line carries a note, and the rest hide the
            // note row.
            for (int y=0; y<orderpayinfosList.size(); y++) {
                OrderDetailResponse.DataBean.OrderpayinfosBean orderpayinfosBean = orderpayinfosList.get(y);
                if (orderpayinfosBean.getAccountType()==2) {
                    View pvlook = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                    TextView ochild_txt1 = pvlook.findViewById(R.id.ochild_txt1);
                    TextView ochild_txt2 = pvlook.findViewById(R.id.ochild_txt2);
                    TextView ochild_txt3 = pvlook.findViewById(R.id.ochild_txt3);
                    ochild_txt1.setText(orderpayinfosBean.getFeeType());
                    ochild_txt2.setText("¥" + df.format(orderpayinfosBean.getOrderSubTotal()/100.0));
                    totalAcc2 = totalAcc2 + orderpayinfosBean.getOrderSubTotal()/100.0;
                    if (orderpayinfosBean.getFeeType().equals("POS使用费")) {
                        ochild_txt3.setVisibility(View.VISIBLE);
                        ochild_txt3.setText("备注：年收");
                    } else {
                        ochild_txt3.setVisibility(View.GONE);
                    }
                    ochild1_ll3.addView(pvlook);
                }
            }
            ochild3_txt.setText("¥" + df.format(totalAcc2));


            // When isCancel allows it, a cancel click opens OrderCancelActivity with the formatted
            // deposit, order id, shop list and order number; otherwise it shows a toast. The
            // result for request code 221 updates this dialog in onActivityResult.
            o_cancel_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (o_cancel_order.getText().equals("取消订单")) {
                        if (isCancel) {
                            Intent intent = new Intent(getActivity(), OrderCancelActivity.class);
                            intent.putExtra("money", dfArea.format((double)order.getPrePayAmount()/100));
                            intent.putExtra("id", order.getId());
                            intent.putExtra("shops", sbshops.toString());
                            intent.putExtra("sn", order.getOrderSN());
                            startActivityForResult(intent, 221);
                        } else {
                            ToastUtil.showLongToast("尊贵的会员，因商务流程您无法在线取消订单，请您致电招商管理部。");
                        }
                    }
                }
            });

        }

    }

    /**
     * Whether the open order may be cancelled online. orderDetailResult sets it from the flow
     * state, it is reset whenever the dialog is built, and it is cleared after a successful
     * cancel. The cancel click reads it.
     */
    private boolean isCancel = false;
    /**
     * The deposit countdown. At most one exists, because every start cancels the previous timer,
     * and closeOrderDialog, the failure branches and handleMessage also cancel it.
     */
    private Timer payOffTime = null;
    private TextView order_item_timer, order_item_otxt;
    /**
     * Milliseconds left before the deposit deadline, as of the last detail load. It is zero or
     * negative once the deadline has passed.
     */
    private long time = 0;
    private BrandListPresenter brandListPresenter = null;
    /**
     * Member brands are requested as one page of up to 100 records.
     */
    private int brandCurrent = 1;
    private int brandSize = 100;
    /**
     * pattern1 parses the server's creation time; pattern2 formats it for the date label.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from another activity, onActivityResult runs before onResume, so the
        // isResumeData value set here decides whether that onResume reloads the list. Only result
        // code 11 is acted on; any other code leaves the flag as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==221 && resultCode==11) {
            String cancelOrder = data.getStringExtra("orderCancel");
            // A successful cancel updates the open dialog in place, with the status, a greyed
            // button, the failure label and the all-failed step bar. It does not reload the
            // detail, so the reload happens only for the list.
            if (cancelOrder.equals("cancelSuccess")) {
                orderState.setText("订单已取消");
                isCancel = false;
                isResumeData = true;
                o_cancel_order.setBackground(getActivity().getDrawable(R.drawable.shape_mine_cacheun));
                o_cancel_order.setText("订单已取消");
                order_item_otxt.setText("交易失败");
                addFailStepView();
            } else {
                isResumeData = false;
            }
        } else if (requestCode==21 && resultCode==11) {
            // Paying from a list row changes nothing on screen here; a non-empty order id just
            // lets the next onResume refresh the list.
            String cancelOrder = data.getStringExtra("successOrderId");
            if (!TextUtils.isEmpty(cancelOrder)) {
                isResumeData = true;
            } else {
                isResumeData = false;
            }
        } else if (requestCode==19 && resultCode ==11) {
            // Paying from the dialog reloads the detail and both payment-way rows into the open
            // dialog, and the list reloads on resume.
            String cancelOrder19 = data.getStringExtra("successOrderId");
            if (!TextUtils.isEmpty(cancelOrder19)) {
                isResumeData = true;
                myOrderPresenter.getMyOrderDetail();
                offLinePayPresenter.getOffLineAmount1();
                offLinePayPresenter.getOffLineAomunt5();
            } else {
                isResumeData = false;
            }
        }
    }

    @Override
    public void orderDetailFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Starts true so the first onResume loads the list. onResume never resets it, so every resume
     * reloads until an activity result sets it false.
     */
    private boolean isResumeData = true;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list in refresh mode only when the flag allows it, the "is_login" preference
        // is set and the network is up. finishRefresh runs before the result arrives.
        if (getActivity()!=null && !getActivity().isDestroyed()) {
            if (isResumeData) {
                Boolean issc = SpUtils.getBoolean(getActivity(), "is_login", false);
                if (issc) {
                    if (FunctionUtils.isNetworkGood()) {
                        if (myOrderPresenter != null) {
                            orderExpandSr.setEnableLoadMore(false);
                            tag = "refreshData";
                            myOrderPresenter.getMyOrderList();
                            orderExpandSr.finishRefresh();
                            orderExpandSr.setEnableLoadMore(true);
                        }
                    } else {
                        ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible triggers a refresh-mode reload. myOrderPresenter is null when this runs
        // before onCreateView, and then no request is made.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (getActivity()!=null && !getActivity().isDestroyed()) {
                if (FunctionUtils.isNetworkGood()) {
                    if (myOrderPresenter != null) {
                        orderExpandSr.setEnableLoadMore(false);
                        tag = "refreshData";
                        myOrderPresenter.getMyOrderList();
                        orderExpandSr.finishRefresh();
                        orderExpandSr.setEnableLoadMore(true);
                    }
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }

            // Each time this tab becomes visible, it resets MainActivity's banner type and stops
            // and releases the banners of XinTianDiFragment and IntroduceFragment when they exist.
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

    @Override
    public void refreshOrderList() {
        // Called when an order succeeds elsewhere; it reloads in refresh mode through the same
        // steps as onResume.
        if (FunctionUtils.isNetworkGood()) {
            if (myOrderPresenter != null) {
                orderExpandSr.setEnableLoadMore(false);
                tag = "refreshData";
                myOrderPresenter.getMyOrderList();
                orderExpandSr.finishRefresh();
                orderExpandSr.setEnableLoadMore(true);
            }
        } else {
            ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
        }
    }

    @Override
    public void createResult(String data) {

    }

    @Override
    public BrandCreateRequest getBrandCreateRequest() {
        return null;
    }

    @Override
    public List<BrandCreateRequest> getBrandCreateRequests() {
        return null;
    }

    @Override
    public void getBrandFail(String msg) {
    }

    @Override
    public MyCollectionListRequest getBrandListRequest() {
        return null;
    }

    @Override
    public void getBrandListSuccess(BrandListResponse.DataBean data) {
    }

    @Override
    public void hideBrandLoading() {

    }

    @Override
    public void resetBrandResult(String data) {

    }

    @Override
    public void showBrandLoading() {

    }


    @Override
    public void rentRefreshOrderList() {
        // Same reload as refreshOrderList, triggered from RentFragment.
        if (FunctionUtils.isNetworkGood()) {
            if (myOrderPresenter != null) {
                orderExpandSr.setEnableLoadMore(false);
                tag = "refreshData";
                myOrderPresenter.getMyOrderList();
                orderExpandSr.finishRefresh();
                orderExpandSr.setEnableLoadMore(true);
            }
        } else {
            ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
        }
    }

    /**
     * Created with the fragment, so it is bound to the looper of the thread that constructs the
     * fragment. The Timer thread posts here, and handleMessage can then touch the dialog's views
     * on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the remaining milliseconds. A value at or below 60, including
            // negatives such as -55000, expires at once. Above 60, whole minutes are shown, so
            // 65000 reads 1 minute while 5000 gives 0 minutes and also expires. Both expiry paths
            // stop the timer and mark the deposit as timed out.
            if (msg.what > 60) {
                int minutes = msg.what / 60 / 1000;
                if (minutes > 0) {
                    order_item_timer.setText("剩余：" + minutes +"分钟");
                } else {
                    order_item_timer.setVisibility(View.GONE);
                    if (payOffTime!=null) {
                        payOffTime.cancel();
                        payOffTime = null;
                    }
                    order_item_otxt.setText("交易失败");
                    order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                    order_item_otxt.setBackground(null);
                    order_item_otxt.setOnClickListener(null);
                    orderState.setText("订金超时");
                }
            } else {
                order_item_timer.setVisibility(View.GONE);
                if (payOffTime!=null) {
                    payOffTime.cancel();
                    payOffTime = null;
                }
                order_item_otxt.setText("交易失败");
                order_item_otxt.setTextColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                order_item_otxt.setBackground(null);
                order_item_otxt.setOnClickListener(null);
                orderState.setText("订金超时");
            }
        }
    };

    @Override
    public String getBrandCToekn() {
        // Same saved token as the list requests, with "" as the fallback.
        String token0 = SpUtils.getString(getActivity(), "token", "");
        return token0;
    }

    @Override
    public MyCollectionListRequest getMemBrandRequest() {
        // Always the first page of member brands, sized by brandSize, so brands beyond 100 are not
        // fetched.
        return new MyCollectionListRequest(brandCurrent, brandSize);
    }

    @Override
    public void getMemBrandListSuccess(MemBrandResponse.DataBean data) {
        // Writes only once the dialog's views have been found, and joins the brand names with a
        // full-width comma. An empty result leaves the label unchanged.
        if (orderComBrand!=null) {
            if (data!=null && data.getRecords()!=null && data.getRecords().size()>0) {
                StringBuilder have = new StringBuilder();
                List<MemBrandResponse.DataBean.RecordsBean> list1 = data.getRecords();
                for (int w=0; w<list1.size(); w++) {
                    if (w==list1.size() -1) {
                        have.append(list1.get(w).getBrandName());
                    } else {
                        have.append(list1.get(w).getBrandName()+"，");
                    }
                }
                orderComBrand.setText(have.toString());
            }
        }
    }

    @Override
    public void getMemBrandFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public NewsOneRequest getPay5Request() {
        return null;
    }

    @Override
    public void getPay5Success(double postAmount) {

    }

    @Override
    public void getPay5Fail(String msg) {

    }

    @Override
    public OffLinePayRequest getOffLinePayRequest() {
        return null;
    }

    @Override
    public OffLinePayRequest getOffLinePay5Request() {
        return null;
    }

    @Override
    public void showOffLinePayLoading() {

    }

    @Override
    public void hideOffLinePayLoading() {

    }

    @Override
    public String offLinePayToken() {
        return null;
    }

    @Override
    public void offLinePaySuccess(Pay5BillResponse.DataBean data) {
    }

    @Override
    public void offLinePayFail(String msg) {

    }

    @Override
    public String offLinePay5Token() {
        return null;
    }

    @Override
    public void offLinePay5Success(Pay5BillResponse.DataBean data) {

    }

    @Override
    public void offLinePay5Fail(String msg) {

    }

    @Override
    public OrderCancelRequest getOrderCancelRequest() {
        return null;
    }

    @Override
    public void orderCancelResult(String data) {

    }

    @Override
    public String offlineAmountToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public String offlineAmountId() {
        // The payment-way lookups use the id of the order whose dialog is open.
        return id;
    }

    @Override
    public void offlineAmountSuccess(Pay5BillResponse.DataBean data) {
        // When both an online serial number and an offline amount are present, the offline wording
        // wins because it is set last. If neither is present, the label keeps its layout text.
        if (data!=null) {
            if (data.getOnlineNspaySN() != null) {
                order_yu_way.setText("线上支付");
            }
            if (data.getOfflinePayAmount()!=null) {
                order_yu_way.setText("线下支付");
            }
        }
    }

    @Override
    public void offlineAmountFail(String msg) {

    }

    @Override
    public String offlineAmount5Token() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public String offlineAmount5Id() {
        // Same order id as offlineAmountId, used by the first-payment lookup.
        return id;
    }

    @Override
    public void offlineAmount5Success(Pay5BillResponse.DataBean data) {
        // Same precedence as offlineAmountSuccess for the first-payment way. The planned amount is
        // shown in yuan, so 1500000 cents reads 15,000.00元, and a null amountPlan throws when it
        // is unboxed.
        if (data!=null) {
            if (data.getOnlineNspaySN() != null) {
                order_first_way.setText("线上支付");
            }
            if (data.getOfflinePayAmount()!=null) {
                order_first_way.setText("线下支付");
            }
            DecimalFormat dfArea = new DecimalFormat("#,##0.00");
            order_first_money.setText(dfArea.format(data.getAmountPlan().intValue()/100.0) + "元");
        }
    }

    @Override
    public void offlineAmount5Fail(String msg) {

    }
}
