/*
 * Binds each ColBean, a group of one or more shops, into a list row. For each row it sorts the
 * group's shops by a numeric key built from their internal names, adds up their areas and rent
 * totals for display, and sets the collect icon, badges and order button from the bean's fields.
 * The order button calls a listener kept in a static field that every instance shares; it is set
 * through setiRemShowOrderView. The collect area posts the group's shop ids to the server and, on
 * success, removes the row and calls the IRefreshColList given to the constructor. When the group
 * has more than one shop, a popup listing all their names can be opened from the row.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommandAdapter extends BaseQuickAdapter<ColBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds only the popup opened most recently, since every row writes to this one field; the
     * popup's dismiss listener sets it back to null.
     */
    private PopupWindow popupWindow = null;
    /**
     * Static, so one listener serves every adapter instance; the value set last through
     * setiRemShowOrderView is used until it is replaced.
     */
    private static IRemShowOrderView siRemShowOrderView;
    /**
     * The same list reference passed to the base adapter; the collect callback removes rows from
     * it directly.
     */
    private List<ColBean> data;
    /**
     * Not used for display here; it is handed unchanged to remShowOrderView when the order button
     * is clicked.
     */
    private int bShowOutArea;
    private IRefreshColList iRefreshColList;

    public RecommandAdapter(@LayoutRes int layoutResId, @Nullable List<ColBean> data,
                            Context context, int bShowOutArea, IRefreshColList iRefreshColList) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.bShowOutArea = bShowOutArea;
        this.iRefreshColList = iRefreshColList;
    }

    /**
     * Sets rent state 1 on the group and on each of its shops. On its next bind, convert then
     * draws the group's order button as rented and not clickable.
     */
    public void refreshShops(OrderBean orderBean, ColBean colBean) {
        colBean.setRentState(1);
        for (int qi = 0; qi < colBean.getShopsBeans().size(); qi++) {
            colBean.getShopsBeans().get(qi).setRentState(1);
        }
    }

    public interface IRemShowOrderView {
        void remShowOrderView(int bShowOutArea, ColBean colBean);
    }

    /**
     * Replaces the listener for all instances at once, because the field is static.
     */
    public static void setiRemShowOrderView(IRemShowOrderView siRemShowOrderView) {
        RecommandAdapter.siRemShowOrderView = siRemShowOrderView;
    }

    //用于刷新收藏页面
    public interface IRefreshColList {
        void refreshColList(String str);
    }

    public interface IReShowErWeiMaDialog {
        void showErWeiMaDialog();
    }

    /**
     * Builds a sort key from an internal name made of three or four dash-separated parts. The key
     * is the first part times 100000, plus (for four parts) the character length of the second
     * part times 10000, plus the next part with every F removed times 100, plus the last part. For
     * example, "2-3F-7" gives 200000 + 300 + 7 = "200307", and "2-AB-3-7" gives 200000 + 20000 +
     * 300 + 7 = "220307". Any other part count returns an empty string, and a part that is not a
     * number throws NumberFormatException.
     */
    private String setShopOrderIndex1(RentChildBean.ShopsBean shopsBean) {
        //楼层-中庭名-区域-序号 3 or 4
        String str;
        String s = shopsBean.getInternalName();
        String strs[] = s.split("-");
        if (strs.length < 3 || strs.length > 4) {
            return "";
        } else {
            int k = Integer.parseInt(strs[0]) * 100000;
            int jNum = 1;
            if (strs.length == 4) {
                k += strs[1].length() * 10000;//中庭区域根据数字位数增大优先级
                jNum = 2;
            }
            k += Integer.parseInt(strs[jNum].replaceAll("F", "")) * 100;
            k += Integer.parseInt(strs[jNum + 1]);
            str = Integer.toString(k);
        }
        return str;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ColBean item) {

        // A null item leaves every view untouched, so a recycled holder keeps showing the row it
        // was last bound to.
        if (item == null) {
            return;
        }

        helper.setText(R.id.col_child_period, "承租时间：" + item.getRentPeriodMin() +
                "-" + item.getRentPeriodMax() + "月");

        LinearLayout col_child_mul = helper.getView(R.id.col_child_mul);
        final TextView shopName = helper.getView(R.id.col_child_num);
        // Hidden by default; it is shown again further down only when the group has more than one
        // shop.
        col_child_mul.setVisibility(View.GONE);

        LinearLayout col_child_collectll = helper.getView(R.id.col_child_collectll);

        // Sorts the bean's own list in place on every bind. Keys are compared by length first,
        // then as text, so they order as numbers.
        Collections.sort(item.getShopsBeans(), new Comparator<RentChildBean.ShopsBean>() {
            @Override
            public int compare(RentChildBean.ShopsBean shopsBean, RentChildBean.ShopsBean t1) {
                return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(shopsBean), setShopOrderIndex1(t1));
            }
        });

        TextView col_child_buildarea = helper.getView(R.id.col_child_buildarea);
        float buildAreas = 0f;
        float rentAreas = 0f;

        //当有多个商铺时，增加展示项目，除去第一个项目之外其余商铺名字展示
        final StringBuilder shopNameBui = new StringBuilder();
        // One pass over the shops, already sorted, totals build and rent area. It also joins every
        // shop name with " | " between them, so shops A, B and C give "A | B | C". Both popup
        // listeners capture this text.
        for (int i = 0; i < item.getShopsBeans().size(); i++) {
            buildAreas += item.getShopsBeans().get(i).getBuildArea();
            rentAreas += item.getShopsBeans().get(i).getRentArea();
            if (i == (item.getShopsBeans().size() - 1)) {
                shopNameBui.append(item.getShopsBeans().get(i).getShopName());
            } else {
                shopNameBui.append(item.getShopsBeans().get(i).getShopName() + " | ");
            }
        }

        // Only the build-area total is displayed, formatted through the fee2 string resource.
        col_child_buildarea.setText(context.getString(R.string.fee2, buildAreas));

        if (item.getShopsBeans().size() > 1) {
            col_child_mul.setVisibility(View.VISIBLE);
            col_child_mul.setClickable(true);
            col_child_mul.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    // A new popup is inflated on each click and stored in the shared field. It is
                    // half the screen width and wraps its content's height.
                    View contentView = LayoutInflater.from(context).inflate(R.layout.pop_shop_name, null);
                    popupWindow = new PopupWindow(contentView, MyApplication.getsInstance().getScreenWidth() / 2,
                            WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

                    // Measuring with 0, 0 (unspecified) gives the content's natural size before it
                    // is shown.
                    popupWindow.getContentView().measure(0, 0);
                    TextView textView1 = contentView.findViewById(R.id.pop_name_txt);
                    textView1.setText(shopNameBui.toString());

                    int popupHeight = popupWindow.getContentView().getMeasuredHeight();
                    int popupWidth = popupWindow.getContentView().getMeasuredWidth();
                    int[] location = new int[2];
                    // Places the popup 22 dp from the left and its top at the trigger view's top
                    // on screen plus that view's measured height, which is just below it. For
                    // example, a view at y=600 px that measures 60 px puts the popup's top at 660.
                    col_child_mul.getLocationOnScreen(location);
                    col_child_mul.measure(0, 0);
                    // Drops the stored reference once the popup closes, so the field never points
                    // at a dismissed popup.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (popupWindow != null) {
                                popupWindow.setFocusable(false);
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    });
                    // 使其聚集
                    popupWindow.setFocusable(true);
                    // 设置允许在外点击消失
                    popupWindow.setOutsideTouchable(true);
                    // Focusable together with outside-touchable lets a tap outside the popup close
                    // it.
                    popupWindow.showAtLocation(col_child_mul, Gravity.TOP | Gravity.LEFT,
                            DensityUtil.dp2px(context, 22), (location[1] + col_child_mul.getMeasuredHeight()));
                }
            });
            shopName.setClickable(true);
            // Tapping the shop name opens the same popup, still anchored to the more view rather
            // than to the name.
            shopName.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    View contentView = LayoutInflater.from(context).inflate(R.layout.pop_shop_name, null);
                    popupWindow = new PopupWindow(contentView,
                            MyApplication.getsInstance().getScreenWidth() / 2,
                            WindowManager.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                    popupWindow.getContentView().measure(0, 0);
                    TextView textView1 = contentView.findViewById(R.id.pop_name_txt);
                    textView1.setText(shopNameBui.toString());

                    int popupHeight = popupWindow.getContentView().getMeasuredHeight();
                    int popupWidth = popupWindow.getContentView().getMeasuredWidth();
                    int[] location = new int[2];
                    col_child_mul.getLocationOnScreen(location);
                    col_child_mul.measure(0, 0);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (popupWindow != null) {
                                popupWindow.setFocusable(false);
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    });
                    // 使其聚集
                    popupWindow.setFocusable(true);
                    // 设置允许在外点击消失
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(col_child_mul, Gravity.TOP | Gravity.LEFT,
                            DensityUtil.dp2px(context, 22), (location[1] + col_child_mul.getMeasuredHeight()));
                }
            });
        } else {
            // Groups with one shop, or none, get no popup triggers. Clickable is reset because the
            // holder may last have been bound to a group with several shops.
            col_child_mul.setVisibility(View.GONE);
            col_child_mul.setClickable(false);
            shopName.setClickable(false);
        }

        StringBuilder shopNameBuilder = new StringBuilder();

        if (item.getShopsBeans().size() == 1) {
            shopNameBuilder.append(item.getShopsBeans().get(0).getShopName());
        } else if (item.getShopsBeans().size() > 1) {
            shopNameBuilder.append(item.getShopsBeans().get(0).getShopName() + " | ")
                    .append(item.getShopsBeans().get(1).getShopName());
        }
        shopName.setText(item.getShopName());
        TextView col_child_propfee = helper.getView(R.id.col_child_propfee);
        TextView col_child_propfeeMonth = helper.getView(R.id.col_child_propfeeMonth);
        TextView col_child_propfeeMonth1 = helper.getView(R.id.col_child_propfeeMonth1);
        TextView col_child_yajin = helper.getView(R.id.col_child_yajin);
        TextView col_child_fuwufee = helper.getView(R.id.col_child_fuwufee);
        ImageView col_child_collect = helper.getView(R.id.col_child_collect);
        TextView col_child_zuhe = helper.getView(R.id.col_child_zuhe);
        TextView col_child_remen = helper.getView(R.id.col_child_remen);
        TextView col_child_xintui = helper.getView(R.id.col_child_xintui);
        final TextView col_child_xiadan = helper.getView(R.id.col_child_xiadan);
        final TextView col_child_yichuzu1 = helper.getView(R.id.col_child_yichuzu1);
        // Badges and both state labels start hidden on every bind, so a recycled holder does not
        // keep a previous row's state.
        col_child_zuhe.setVisibility(View.GONE);
        col_child_remen.setVisibility(View.GONE);
        col_child_xintui.setVisibility(View.GONE);
        col_child_xiadan.setVisibility(View.GONE);
        col_child_yichuzu1.setVisibility(View.GONE);
        RelativeLayout col_child_order = helper.getView(R.id.col_child_order);
        TextView col_child_ordertxt = helper.getView(R.id.col_child_ordertxt);


        // Amounts are stored in hundredths and divided by 100 before formatting with thousands
        // separators and two decimals; for example, 1234567 becomes "12,345.67".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        col_child_propfee.setText(decimalFormat.format(item.getPropFeeMonth() / 100.00));
        // A non-empty collection ID marks the group as already collected.
        if (!TextUtils.isEmpty(item.getCollectionID())) {
            col_child_collect.setImageResource(R.drawable.focus);
        } else {
            col_child_collect.setImageResource(R.drawable.un_focus);
        }

        // Rent is summed as an int across all shops, and that one total fills the monthly field,
        // the second monthly field and the deposit field.
        int rentPriceTotal = 0;
        for (int pri = 0; pri < item.getShopsBeans().size(); pri++) {
            rentPriceTotal += item.getShopsBeans().get(pri).getRentPriceTotal();
        }

        double moneys = rentPriceTotal / 100.00;
        col_child_propfeeMonth.setText("CNY " + decimalFormat.format(moneys));
        col_child_propfeeMonth1.setText(decimalFormat.format(moneys));
        col_child_yajin.setText(decimalFormat.format(moneys));
        // The service fee is always shown as 0.
        col_child_fuwufee.setText("0");

        if (!TextUtils.isEmpty(item.getBundleTo())) {
            col_child_zuhe.setVisibility(View.VISIBLE);
        } else {
            col_child_zuhe.setVisibility(View.GONE);
        }

        //推荐展示
        if (item.getFlag() == 1) {
            // Flag 1 shows the xintui badge and flag 2 the remen badge; any other flag leaves both
            // hidden from the reset above.
            col_child_xintui.setVisibility(View.VISIBLE);
            col_child_remen.setVisibility(View.GONE);
        } else if (item.getFlag() == 2) {
            col_child_remen.setVisibility(View.VISIBLE);
            col_child_xintui.setVisibility(View.GONE);
        }

        // Only a group with rent state 0 and project setting 0 can be ordered. Its click passes
        // bShowOutArea and the item to the static listener, and does nothing if no listener is
        // set.
        if ((item.getRentState() == 0) && (item.getProjSetting() == 0)) {
            col_child_order.setClickable(true);
            col_child_xiadan.setVisibility(View.GONE);
            col_child_order.setBackground(context.getDrawable(R.drawable.shape_order_newtxt));
            col_child_ordertxt.setText("详细讯息与下订");
            col_child_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (siRemShowOrderView != null) {
                        siRemShowOrderView.remShowOrderView(bShowOutArea, item);
                    }
                }
            });
        } else {
            // Project setting 1 shows the xiadan label. Any other value, including setting 0 with
            // a non-zero rent state, shows the yichuzu1 label. In both cases the button shows the
            // rented text and stops taking clicks.
            if (item.getProjSetting() == 1) {
                col_child_xiadan.setVisibility(View.VISIBLE);
                col_child_yichuzu1.setVisibility(View.GONE);
            } else {
                col_child_xiadan.setVisibility(View.GONE);
                col_child_yichuzu1.setVisibility(View.VISIBLE);
            }
            col_child_order.setBackground(context.getDrawable(R.drawable.shape_order_newuntxt));
            col_child_ordertxt.setText("已出租");
            col_child_order.setClickable(false);
        }

        col_child_collectll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks within 2000 ms are rejected with a toast. The same view id is passed for
                // every row.
                if (!ButtonUtils.isFastDoubleClick(R.id.col_child_collectll, 2000)) {
                    // The ids of every shop in the group go out in one request.
                    List<String> shopIds = new ArrayList<>();
                    for (int k = 0; k < item.getShopsBeans().size(); k++) {
                        shopIds.add(item.getShopsBeans().get(k).getId());
                    }
                    String tokenStr = SpUtils.getString(context, "token", "");
                    RetrofitClient retrofitClient = RetrofitClient.getInstance();
                    ApiManager apiManager = retrofitClient.getApiManager();
                    // Without a stored token or an API client, the click is dropped with no
                    // message.
                    if (TextUtils.isEmpty(tokenStr) || (apiManager == null)) {
                        return;
                    }
                    Call<DoColResponse> call = apiManager.doMulti(tokenStr, new DoCollectRequest(shopIds));
                    //发出请求
                    call.enqueue(new Callback<DoColResponse>() {
                        @Override
                        public void onResponse(Call<DoColResponse> call, Response<DoColResponse> response) {
                            //获取响应码
                            int responseCode = response.code();
                            // A non-200 HTTP status shows a general failure toast; a 200 response
                            // with a null body does nothing.
                            if (responseCode != 200) {
                                ToastUtil.showLongToast("数据获取失败！");
                            } else {
                                //获取响应体
                                DoColResponse coo = response.body();
                                if (coo != null) {
                                    // Server code 200 confirms the change. The row is then removed
                                    // from the shared list, the whole list is redrawn, and the
                                    // page is told to refresh with a fixed tag string. Any other
                                    // code shows the server's error message.
                                    if (coo.getCode() == 200) {
                                        data.remove(item);
                                        notifyDataSetChanged();
                                        if (iRefreshColList != null) {
                                            iRefreshColList.refreshColList("推荐刷新");
                                        }
                                    } else {
                                        ToastUtil.showLongToast(coo.getErrMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DoColResponse> call, Throwable t) {
                            // Network or conversion failures print the stack trace and show the
                            // same failure toast as a bad status.
                            t.printStackTrace();
                            ToastUtil.showLongToast("数据获取失败！");
                        }
                    });
                } else {
                    ToastUtil.showLongToast("短时间内多次点击按钮！");
                }
            }
        });
    }
}
