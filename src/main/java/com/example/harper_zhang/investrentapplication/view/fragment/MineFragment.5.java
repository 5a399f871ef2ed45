package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.android.material.tabs.TabLayout;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements the view callbacks for several presenters and the two adapters' order callbacks, so
 * order, order-detail and member results all land in this one fragment.
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView
        , IJsonView, IContactView, IMemExistView, IOrderView
        , IBrandListView,ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView,IMyOrderListView {


    @BindView(R.id.tab_mine)
    TabLayout tabMine;

    @BindView(R.id.mine_changepsd_ll)
    RelativeLayout mineChangepsdLl;
    @BindView(R.id.mine_veision_ll)
    LinearLayout mineVeisionLl;

    @BindView(R.id.mine_us_ll)
    LinearLayout mineUsLl;
    @BindView(R.id.mine_law_ll)
    LinearLayout mineLawLl;
    @BindView(R.id.mine_contact_ll)
    LinearLayout mineContactLl;
    @BindView(R.id.mine_notify_ll)
    LinearLayout mineNotifyLl;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
    @BindView(R.id.mine_quanyill)
    LinearLayout mineQuanyill;
    @BindView(R.id.min4_yinsill)
    LinearLayout min4Yinsill;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;


    private MemInfoPresenter memInfoPresenter;
    private String memInfoFlag = null;
    /**
     * Static, so one listener of each type is shared by every instance of this fragment.
     */
    private static IRefreshColListRentStateListener siRefreshColListRentStateListener;
    private static IRefreshRecListRentStateListener siRefreshRecListRentStateListener;
    /**
     * Keeps insertion order. Cleared once an order succeeds.
     */
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private OrderBean orderBean = null;
    private String orderFetchOneId = null;
    private static IOrderSuccessRefreshList siOrderSuccessRefreshList;


    public interface IOrderSuccessRefreshList {
        void refreshOrderList();
    }



    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.check3)
    CheckBox check3;
    @BindView(R.id.check4)
    CheckBox check4;
    @BindView(R.id.check6)
    CheckBox check6;

    private static INotifyShow iNotifyShowListener;





    @Override
    public void showOrderLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideOrderLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public String getOrderListToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public NewsOneRequest getMyOrderDetailRequest() {

        // orderFetchOneId stays null until assigned, so the request can carry null.
        return new NewsOneRequest(orderFetchOneId);
    }


    // Sort key from the shop's internal name: first part * 100000
    // (+ length of the second part * 10000 when there are four parts) + floor * 100 + last part.
    private String setShopOrderIndex1(OrderDetailResponse.DataBean.OrderTargetsBean value) {
        // Example with three parts, "3-2F-05": 300000 + 2*100 + 5 = 300205. With four parts,
        // "3-AB-2F-05": 300000 + 2*10000 + 2*100 + 5 = 320205.
        String shopOrderIndex = value.getInternalName();
        String indexStr = "";
        String[] shopArray = shopOrderIndex.split("-");
        // Any other part count yields the empty string, which sorts ahead of every numeric key in
        // the string comparison used by the sort.
        if (shopArray.length < 3 || shopArray.length > 4) {
            return indexStr;
        }
        int[] indexArray = new int[shopArray.length];

        for (int i = 0; i < shopArray.length; i++) {
            // Every part except the second of a four-part name must parse as an int once "F" is
            // removed from the floor part. Otherwise parseInt throws NumberFormatException out of
            // the comparator and out of orderDetailResult.
            if (i == 0) {
                indexArray[i] = Integer.parseInt(shopArray[i]) * 100000;
            } else if (i == shopArray.length - 2) {
                String fStr = shopArray[i].replaceAll("F", "");
                indexArray[i] = Integer.parseInt(fStr) * 100;
            } else {
                if(shopArray.length==4) {
                    if (i == 1) {
                        indexArray[i] = shopArray[i].length() * 10000;
                    } else {
                        indexArray[i] = Integer.parseInt(shopArray[i]);
                    }
                }
                else{
                    indexArray[i] =  Integer.parseInt(shopArray[i]);
                }

            }
        }
        int index = 0;
        for (int i : indexArray) {
            index += i;
        }
        indexStr = Integer.toString(index);
        return indexStr;
    }

    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean dataBean) {
        if (dataBean != null) {
            OrderDetailResponse.DataBean.OrderBean order = dataBean.getOrder();
            List<OrderDetailResponse.DataBean.OrderTargetsBean> orderTargetsBeans = dataBean.getOrderTargets();

            // Each target view may still be null, and then that field is not updated.
            if (od_txt_money != null) {
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                // The prepay amount is divided by 100, e.g. 123456 shows as "1,234.56".
                String p = decimalFormat.format(order.getPrePayAmount() / 100.00);
                od_txt_money.setText(p);
            }

            // Keys are compared as strings, so order is character by character: "1000205" sorts
            // before "300205". The sort changes the list held by dataBean in place.
            Collections.sort(orderTargetsBeans, new Comparator<OrderDetailResponse.DataBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderDetailResponse.DataBean.OrderTargetsBean o1, OrderDetailResponse.DataBean.OrderTargetsBean o2) {
                    return setShopOrderIndex1(o1).compareTo(setShopOrderIndex1(o2));
                }
            });
            StringBuilder stringBuilder = new StringBuilder();


            // Names are joined with commas and no trailing comma. An empty list gives an empty
            // string.
            for (int i = 0; i < orderTargetsBeans.size(); i++) {
                OrderDetailResponse.DataBean.OrderTargetsBean b = orderTargetsBeans.get(i);
                if (i == orderTargetsBeans.size() - 1) {
                    stringBuilder.append(b.getShopName());
                } else {
                    stringBuilder.append(b.getShopName() + ",");
                }

            }
            if (od_txt_shop != null) {
                od_txt_shop.setText(stringBuilder.toString());
            }

            if (od_txt_time != null) {
                // The pattern expects a numeric zone offset such as +0800 after the milliseconds.
                // A value that does not match is only logged, and the time text keeps whatever it
                // showed before.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                try {
                    Date date = simpleDateFormat.parse(order.getCreateTime());
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = simpleDateFormat1.format(date.getTime());
                    od_txt_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (od_txt_num != null) {
                od_txt_num.setText(order.getOrderSN());
            }

        }
    }

    @Override
    public void orderDetailFail(String desc) {
        ToastUtil.showLongToast(desc);
    }


    @Override
    public String getOrderToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public OrderBean getOrderBean() {
        return orderBean;
    }

    @Override
    public void orderResult(String desc) {
        ToastUtil.showLongToast(desc);
    }


    @Override
    public void orderXiaoxiSuccess(OrderBean orderBean, ColBean colBean) {
        // Pending brand selections are dropped once an order succeeds.
        recordsBeanMap.clear();
        Intent i = new Intent(getActivity(), PayDetailActivity.class);
        i.putExtra("orderId", orderBean.getPayPassword());
        i.putExtra("step", 1);
        // payTag is added only for the two known flags. An empty or other flag sends no payTag.
        if (!TextUtils.isEmpty(memInfoFlag)) {
            if (memInfoFlag.equals("colOrder")) {
                i.putExtra("payTag", "colOrder");
            } else if (memInfoFlag.equals("recommandOrder")) {
                i.putExtra("payTag", "recommandOrder");
            }
        }

        // The result comes back under request code 23.
        startActivityForResult(i, 23);

        // Sets the same top-level visibility as initView(true), but does not fetch member info.
        v1Mine.setVisibility(View.VISIBLE);
        tabMine.setVisibility(View.VISIBLE);
        vpMine.setVisibility(View.VISIBLE);
        v2Mine.setVisibility(View.VISIBLE);
        disLoginMine.setVisibility(View.GONE);
        ovLl.setVisibility(View.GONE);
        // The static listeners are notified only if one has been registered.
        if (siOrderSuccessRefreshList != null) {
            siOrderSuccessRefreshList.refreshOrderList();
        }


        // Each flag notifies only the listener for its own list.
        if (memInfoFlag.equals("colOrder")) {
            if (siRefreshColListRentStateListener != null) {
                siRefreshColListRentStateListener.refreshColListRentState(orderBean, colBean);
            }
        } else if (memInfoFlag.equals("recommandOrder")) {
            if (siRefreshRecListRentStateListener != null) {
                siRefreshRecListRentStateListener.refreshRecListRentState(orderBean, colBean);
            }
        }

    }

    private void initView(boolean flag) {
        // true shows the tab row and pager and requests member info. false shows only
        // disLoginMine. The settings rows are hidden in both branches.
        if (flag) {
            v1Mine.setVisibility(View.VISIBLE);
            tabMine.setVisibility(View.VISIBLE);
            vpMine.setVisibility(View.VISIBLE);
            v2Mine.setVisibility(View.VISIBLE);

            disLoginMine.setVisibility(View.GONE);
            mineQuanyill.setVisibility(View.GONE);
            min4Yinsill.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
            mineChangepsdLl.setVisibility(View.GONE);
            mineLawLl.setVisibility(View.GONE);
            mineUsLl.setVisibility(View.GONE);
            mineVeisionLl.setVisibility(View.GONE);
            mineContactLl.setVisibility(View.GONE);
            mineNotifyLl.setVisibility(View.GONE);
            memInfoPresenter.getMemInfo();
            ovLl.setVisibility(View.GONE);
        } else {
            v1Mine.setVisibility(View.GONE);
            tabMine.setVisibility(View.GONE);
            vpMine.setVisibility(View.GONE);
            v2Mine.setVisibility(View.GONE);
            disLoginMine.setVisibility(View.VISIBLE);
            mineQuanyill.setVisibility(View.GONE);
            min4Yinsill.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
            mineChangepsdLl.setVisibility(View.GONE);
            mineLawLl.setVisibility(View.GONE);
            mineUsLl.setVisibility(View.GONE);
            mineVeisionLl.setVisibility(View.GONE);
            mineContactLl.setVisibility(View.GONE);
            mineNotifyLl.setVisibility(View.GONE);
            ovLl.setVisibility(View.GONE);
        }

        // Listeners are attached in both branches. Each box stores its state under its own key and
        // then notifies the shared listener, if one is set.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check1", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }

            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check2", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check3", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check4", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });
        check6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check6", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });

    }


    public interface IRefreshColListRentStateListener {
        void refreshColListRentState(OrderBean orderBean, ColBean colBean);
    }


    public interface IRefreshRecListRentStateListener {
        void refreshRecListRentState(OrderBean orderBean, ColBean colBean);
    }

    private TextView brand_type_confirm;

    private void setConfirmCount(int count) {
        if (brand_type_confirm != null) {
            // A zero or negative count shows the plain label.
            if (count > 0) {
                brand_type_confirm.setText("确认：" + count + "个");
            } else {
                brand_type_confirm.setText("确认");
            }

        }
    }

    private TextView od_txt_money, od_txt_shop, od_txt_time, od_txt_num;
    private int size = 100;
}
