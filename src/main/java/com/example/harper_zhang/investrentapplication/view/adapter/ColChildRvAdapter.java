/*
 * Binds favourited listings into RecyclerView rows. A listing can group several shops. Each row
 * sorts its shops by a numeric key taken from their internal names, then shows summed area and
 * rent, a popup of all shop names, and an order button enabled only for unrented listings. The
 * compare checkbox writes into a map the caller owns and allows at most 3 entries. The unfavourite
 * action calls the server and, on success, removes the row from the same list the adapter
 * displays. Order clicks go to one static callback, so it must be registered through
 * setiColShowOrderView before they do anything.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ColChildRvAdapter extends BaseQuickAdapter<ColBean, BaseViewHolder> {
    private Context context;
    /**
     * The same list handed to the base adapter, so removing or changing items here changes what is
     * displayed once notifyDataSetChanged runs.
     */
    private List<ColBean> data;
    /**
     * One handle shared by both shop-name popups on every row. Each click overwrites it, and the
     * dismiss listener sets it back to null.
     */
    private PopupWindow popupWindow = null;
    /**
     * Maps a listing id to its bean and is owned by the caller. Checkbox clicks and unfavouriting
     * add and remove entries, and any id in it forces its row's checkbox on during binding.
     */
    private Map<String, ColBean> compareMap;
    private ColCbClickListener colCbClickListener;
    /**
     * Not read here; it is passed unchanged to colShowOrderView when an order button is clicked.
     */
    private int bShowOutArea;
    /**
     * Static, so it is shared by every adapter instance and the last registration wins. While it
     * is null, order clicks do nothing.
     */
    private static IColShowOrderView siColShowOrderView;
    private ImgFocusListener imgFocusListener;

    public ColChildRvAdapter(int layoutResId, List<ColBean> data, Context context, Map<String, ColBean> compareMap,
                             ColCbClickListener colCbClickListener, int bShowOutArea, ImgFocusListener imgFocusListener) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
        this.compareMap = compareMap;
        this.colCbClickListener = colCbClickListener;
        this.bShowOutArea = bShowOutArea;
        this.imgFocusListener = imgFocusListener;
    }

    /**
     * Sets rent state 1 on colBean and on each of its shops, which convert draws as rented with a
     * disabled button. It then redraws every row.
     */
    public void refreshShops(OrderBean orderBean, ColBean colBean) {
        colBean.setRentState(1);
        for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
            colBean.getShopsBeans().get(i).setRentState(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches rows by the order's first shop ID only and marks each matching row and all its shops
     * as rented. The order must carry at least one shop ID, or get(0) throws.
     */
    public void refreshShopsRent(OrderBean orderBean) {
        for (int i = 0; i < data.size(); i++) {
            if (orderBean.getShopIDs().get(0).equals(data.get(i).getId())) {
                data.get(i).setRentState(1);
                for (int j = 0; j < data.get(i).getShopsBeans().size(); j++) {
                    data.get(i).getShopsBeans().get(j).setRentState(1);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static void setiColShowOrderView(IColShowOrderView siColShowOrderView) {
        ColChildRvAdapter.siColShowOrderView = siColShowOrderView;
    }

    public interface IColShowOrderView {
        void colShowOrderView(int bShowOutArea, ColBean colBean);
    }

    public interface IColShowErWeiMaDialog {
        void showErWeiMaDialog();
    }

    public interface ColCbClickListener {
        void colCbClick(boolean isCheck);
    }

    public interface ImgFocusListener {
        void imgFocusClick();
    }


    /**
     * Builds a numeric sort key from an internal name split on "-". Names with 3 parts give
     * first*100000 + 100*floor + last, so "2-3F-15" gives 200315. Names with 4 parts also add
     * 10000 times the length of the second part, not its value, so "2-AB-3F-15" gives 220315. Any
     * other part count gives "". Every "F" is stripped from the floor part, and a part that is not
     * numeric throws NumberFormatException.
     */
    private String setShopOrderIndex1(RentChildBean.ShopsBean shopsBean) {
        String shopCount = "";
        String[] str = shopsBean.getInternalName().split("-");
        if (str.length >= 3 && str.length <= 4) {
            int n = Integer.parseInt(str[0]) * 100000;
            int i = 1;
            int l = str.length;
            if (l == 4) {
                n += 10000 * str[1].length();
                i++;
            }
            n += 100 * Integer.parseInt(str[i++].replaceAll("F", ""));
            n += Integer.parseInt(str[i++]);
            shopCount = Integer.toString(n);
        }

        return shopCount;
    }


    @Override
    protected void convert(BaseViewHolder helper, ColBean item) {
        // Returning here leaves the recycled view showing whatever the previous item bound into
        // it.
        if (item == null) return;
        helper.setText(R.id.col_child_period, "承租时间：" + item.getRentPeriodMin() + "-" + item.getRentPeriodMax() + "月");
        TextView col_child_num = helper.getView(R.id.col_child_num);
        LinearLayout col_child_mul = helper.getView(R.id.col_child_mul);
        // Reset because row views are recycled. It is shown again below only when the listing has
        // more than one shop.
        col_child_mul.setVisibility(View.GONE);
        LinearLayout col_child_collectll = helper.getView(R.id.col_child_collectll);
        // Sorts the item's own shop list in place on every bind. Keys compare by length first,
        // then as strings, so "" comes first and keys sort by value. The name join
        // and the shop popup below rely on this order.
        Collections.sort(item.getShopsBeans(), new Comparator<RentChildBean.ShopsBean>() {
            @Override
            public int compare(RentChildBean.ShopsBean shopsBean, RentChildBean.ShopsBean t1) {
                return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(shopsBean), setShopOrderIndex1(t1));
            }
        });
        /**建筑面积*/
        TextView col_child_buildarea = helper.getView(R.id.col_child_buildarea);
        // k1 sums build area and k2 sums rent area. shopName joins every shop name in sorted order
        // with " | ", for example "A | B | C", and both popup listeners read it later.
        float k1 = 0;
        float k2 = 0;
        StringBuilder shopName = new StringBuilder();
        for (int i = 0; i < item.getShopsBeans().size(); i++) {
            k1 = k1 + item.getShopsBeans().get(i).getBuildArea();
            k2 = k2 + item.getShopsBeans().get(i).getRentArea();
            if (i == item.getShopsBeans().size() - 1) {
                shopName.append(item.getShopsBeans().get(i).getShopName());
            } else {
                shopName.append(item.getShopsBeans().get(i).getShopName()).append(" | ");

            }
        }
        // Only the summed build area is shown, formatted by the fee2 string resource.
        col_child_buildarea.setText(context.getString(R.string.fee2, k1));
        /**是否是组合租赁*/
        if (item.getShopsBeans().size() > 1) {
            // Listings with several shops get a clickable badge that opens a popup listing every
            // shop name.
            col_child_mul.setVisibility(View.VISIBLE);
            col_child_mul.setClickable(true);
            col_child_mul.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.pop_shop_name, null);
                    // The popup is half the screen width and takes focus, so a touch outside or
                    // the back key dismisses it.
                    popupWindow = new PopupWindow(popupView, (MyApplication.getsInstance().getScreenWidth()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                    popupWindow.getContentView().measure(0, 0);
                    TextView name_txt = popupView.findViewById(R.id.pop_name_txt);
                    name_txt.setText(shopName.toString());
                    int popupHeight = popupWindow.getContentView().getMeasuredHeight();
                    int popupWidth = popupWindow.getContentView().getMeasuredWidth();
                    int[] location = new int[2];
                    /**求取控件的位置*/
                    col_child_mul.getLocationOnScreen(location);
                    col_child_mul.measure(0, 0);
                    //设置dismiss监听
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
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    // Placed 22dp from the screen's left edge, with its top at the badge's
                    // on-screen top plus its measured height, so it opens just below the badge.
                    popupWindow.showAtLocation(col_child_mul, Gravity.LEFT | Gravity.TOP, DensityUtil.dp2px(context, 22)
                            , location[1] + col_child_mul.getMeasuredHeight());
                }
            });
            col_child_num.setClickable(true);
            // Tapping the row's name opens the same popup, still anchored to the badge rather than
            // to the name.
            col_child_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.pop_shop_name, null);
                    popupWindow = new PopupWindow(popupView, (MyApplication.getsInstance().getScreenWidth()) / 2, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                    popupWindow.getContentView().measure(0, 0);
                    TextView name_txt = popupView.findViewById(R.id.pop_name_txt);
                    name_txt.setText(shopName.toString());
                    int popupHeight = popupWindow.getContentView().getMeasuredHeight();
                    int popupWidth = popupWindow.getContentView().getMeasuredWidth();
                    int[] location = new int[2];
                    /**求取控件的位置*/
                    col_child_mul.getLocationOnScreen(location);
                    col_child_mul.measure(0, 0);
                    //设置dismiss监听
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
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(col_child_mul, Gravity.LEFT | Gravity.TOP, DensityUtil.dp2px(context, 22)
                            , location[1] + col_child_mul.getMeasuredHeight());
                }
            });
        } else {
            // Single-shop rows turn off both popups, since a recycled view may still hold
            // listeners from a multi-shop row.
            col_child_mul.setVisibility(View.GONE);
            col_child_mul.setClickable(false);
            col_child_num.setClickable(false);
        }
        StringBuilder sb = new StringBuilder();
        if (item.getShopsBeans().size() == 1) {
            sb.append(item.getShopsBeans().get(0).getShopName());
        } else if (item.getShopsBeans().size() > 1) {
            sb.append(item.getShopsBeans().get(0).getShopName()).append(" | ").append(item.getShopsBeans().get(1).getShopName());
        }
        // Shows the listing's own name, not the joined list of shop names.
        col_child_num.setText(item.getShopName());
        TextView col_child_propfee = helper.getView(R.id.col_child_propfee);
        TextView col_child_propfeeMonth = helper.getView(R.id.col_child_propfeeMonth);
        TextView col_child_propfeeMonth1 = helper.getView(R.id.col_child_propfeeMonth1);
        TextView col_child_deposit = helper.getView(R.id.col_child_yajin);
        TextView col_child_serviceFee = helper.getView(R.id.col_child_fuwufee);
        ImageView col_child_collect = helper.getView(R.id.col_child_collect);
        TextView col_child_zuhe = helper.getView(R.id.col_child_zuhe);
        TextView col_child_remen = helper.getView(R.id.col_child_remen);
        TextView col_child_xintui = helper.getView(R.id.col_child_xintui);
        TextView col_child_xiadan = helper.getView(R.id.col_child_xiadan);
        TextView col_child_yichuzu1 = helper.getView(R.id.col_child_yichuzu1);
        // All badges are hidden first so that flags from a recycled row do not carry over. The
        // checks below re-show only those that apply.
        col_child_zuhe.setVisibility(View.GONE);
        col_child_remen.setVisibility(View.GONE);
        col_child_xintui.setVisibility(View.GONE);
        col_child_xiadan.setVisibility(View.GONE);
        col_child_yichuzu1.setVisibility(View.GONE);
        RelativeLayout col_child_order = helper.getView(R.id.col_child_order);
        TextView col_child_ordertxt = helper.getView(R.id.col_child_ordertxt);
        // Groups thousands and keeps two decimals. After dividing by 100, 123450 shows as
        // "1,234.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");

        col_child_propfee.setText(df.format(item.getPropFeeMonth() / 100.0));
        // A non-empty collection ID means the listing is favourited, so the filled icon is shown.
        if (!TextUtils.isEmpty(item.getCollectionID())) {
            col_child_collect.setImageResource(R.drawable.focus);

        } else {
            col_child_collect.setImageResource(R.drawable.un_focus);
        }
        /**价格总和*/
        int priceTotal = 0;
        // Rent totals are summed as int, so a total above Integer.MAX_VALUE wraps. The same figure
        // fills the monthly price, its second display and the deposit, while the service fee is
        // always "0".
        for (int i = 0; i < item.getShopsBeans().size(); i++) {
            priceTotal = priceTotal + item.getShopsBeans().get(i).getRentPriceTotal();
        }
        double d = priceTotal / 100.0;
        col_child_propfeeMonth.setText("CNY " + df.format(d));
        col_child_propfeeMonth1.setText(df.format(d));
        col_child_deposit.setText(df.format(d));
        col_child_serviceFee.setText("0");
        /**是否 "组合"*/
        if (!TextUtils.isEmpty(item.getBundleTo())) {
            // A non-empty bundle reference marks the listing as part of a combination.
            col_child_zuhe.setVisibility(View.VISIBLE);
        } else {
            col_child_zuhe.setVisibility(View.GONE);
        }
        /**是否 新"推" "火"*/
        if (item.getFlag() == 1) {
            // Flag 1 shows the "new" badge and flag 2 the "hot" badge. Any other value leaves both
            // hidden after the reset above.
            col_child_xintui.setVisibility(View.VISIBLE);
            col_child_remen.setVisibility(View.GONE);
        } else if (item.getFlag() == 2) {
            col_child_remen.setVisibility(View.VISIBLE);
            col_child_xintui.setVisibility(View.GONE);
        }
        /**是否显示 "预定下单" 还是"已出租"*/
        if (item.getRentState() == 0 && item.getProjSetting() == 0) {
            // Orderable only when both rentState and projSetting are 0. The click passes this
            // row's bean to the static callback.
            col_child_order.setClickable(true);
            col_child_xiadan.setVisibility(View.GONE);
            col_child_order.setBackground(context.getDrawable(R.drawable.shape_order_newtxt));
            col_child_ordertxt.setText("详细讯息与下订");
            col_child_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (siColShowOrderView != null) {
                        siColShowOrderView.colShowOrderView(bShowOutArea, item);
                    }
                }
            });
        } else {
            // Any other state shows "已出租" and disables the button. projSetting 1 picks the xiadan
            // badge, and anything else picks yichuzu1.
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
        CheckBox col_group_cb = helper.getView(R.id.col_group_cb);
        if (item.isCbShow()) {
            col_group_cb.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                col_group_cb.setChecked(true);
            } else {
                col_group_cb.setChecked(false);
            }
        } else {
            col_group_cb.setVisibility(View.INVISIBLE);
        }
        // The shared map overrides the bean's own flag. This also writes checked back into the
        // bean, even when the checkbox is hidden.
        if (compareMap.containsKey(item.getId())) {
            item.setChecked(true);
            col_group_cb.setChecked(true);
        }
        // Replaces the listener bound for whichever item this recycled view showed before.
        col_group_cb.setOnClickListener(null);
        col_group_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking always succeeds. Checking is refused once the map holds 3 entries:
                // the box is reset, a toast is shown, and the listener is not called. For example,
                // with 3 listings selected, tapping a fourth leaves the map unchanged.
                if (item.isChecked()) {
                    item.setChecked(false);
                    compareMap.remove(item.getId());
                } else {
                    if (compareMap.size() >= 3) {
                        col_group_cb.setChecked(false);
                        ToastUtil.showLongToast("您最多可以选择3间店铺\n进行比较。");
                        return;
                    } else {
                        item.setChecked(true);
                        compareMap.put(item.getId(), item);
                    }
                }
                if (colCbClickListener != null) {
                    colCbClickListener.colCbClick(item.isChecked());
                }
            }
        });
        col_child_collectll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ButtonUtils.isFastDoubleClick reports a repeat for this view id within its
                // 2000 interval, only a toast is shown and no request is sent.
                if (!ButtonUtils.isFastDoubleClick(R.id.col_child_collectll, 2000)) {
                    // Collects the collection ID of every shop, so one request unfavourites a
                    // whole combination.
                    List<String> shopsCollectId = new ArrayList<>();
                    for (int i = 0; i < item.getShopsBeans().size(); i++) {
                        shopsCollectId.add(item.getShopsBeans().get(i).getCollectionID());
                    }
                    String tkStr = SpUtils.getString(context, "token", "");
                    ApiManager apiManager = RetrofitClient.getInstance().getApiManager();
                    // With no stored token or no ApiManager, the click silently does nothing.
                    if (!TextUtils.isEmpty(tkStr) && apiManager != null) {
                        apiManager.unDoMulti(tkStr, new UndoCollectRequest(shopsCollectId)).enqueue(new Callback<WantNewsResponse>() {
                            @Override
                            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                                // An HTTP 200 with a null body does nothing. A body code other
                                // than 200 shows the server's error message.
                                if (response.code() == 200) {
                                    if (response.body() != null) {
                                        if (response.body().getCode() == 200) {
                                            ToastUtil.showLongToast("已取消收藏！");
                                            // Clears the collection IDs locally so the item
                                            // matches the server. It also drops the item from the
                                            // compare map so the selection limit frees a slot.
                                            item.setCollectionID(null);
                                            for (int i = 0; i < item.getShopsBeans().size(); i++) {
                                                item.getShopsBeans().get(i).setCollectionID(null);
                                            }
                                            if (compareMap.containsKey(item.getId())) {
                                                item.setChecked(false);
                                                compareMap.remove(item.getId());
                                            }
                                            // Removes the row from the list shared with the base
                                            // adapter and redraws everything, then lets the
                                            // listener react to the change in favourites.
                                            data.remove(item);
                                            notifyDataSetChanged();
                                            if (imgFocusListener != null) {
                                                imgFocusListener.imgFocusClick();
                                            }
                                        } else {
                                            ToastUtil.showLongToast(response.body().getErrMsg());
                                        }
                                    }
                                } else {
                                    // A non-200 HTTP status and a transport failure both show the
                                    // same fetch-failed toast.
                                    ToastUtil.showLongToast("数据获取失败！");
                                }
                            }

                            @Override
                            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                                t.printStackTrace();
                                ToastUtil.showLongToast("数据获取失败！");
                            }
                        });
                    }
                } else {
                    ToastUtil.showLongToast("短时间内多次点击按钮！");
                }

            }
        });
    }
}
