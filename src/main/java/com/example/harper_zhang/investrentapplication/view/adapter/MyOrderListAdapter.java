/*
 * Binds each order record to a list row: order number, creation time reformatted, shop names
 * sorted by a numeric key built from each target's internal name and joined with " | ", and a
 * status label. The label is chosen by orderState, and for states 1, 2 and 12 by orderFlowState.
 * The pay view starts hidden on every bind. It is shown at once for state 11, or for flow state 5
 * only after an asynchronous bill request finds no payment recorded. Clicks on the pay view and
 * the check button go to the two listeners given to the constructor.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListResponse.DataBean.RecordsBean, BaseViewHolder> {

    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private String pattern2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Written by every bind and by the bill callback, so it holds 0, 1 or 5 for whichever row was
     * bound or answered last, not for a particular row.
     */
    private int step = 0;
    private OnItemClickListener onItemClickListener;
    private ItemWaitPayClickListener itemWaitPayClickListener;
    /**
     * Overwritten on each bind, so it refers to the most recently bound record.
     */
    private OrderListResponse.DataBean.RecordsBean recordsBean;
    private Context context;

    public MyOrderListAdapter(int layoutResId, List<OrderListResponse.DataBean.RecordsBean> data, Context context, OnItemClickListener onItemClickListener, ItemWaitPayClickListener itemWaitPayClickListener) {
        super(layoutResId, data);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.itemWaitPayClickListener = itemWaitPayClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.DataBean.RecordsBean item) {
        if (item != null) {
            step = 0;
            recordsBean = item;
            helper.setText(R.id.item_order_sn, item.getOrder().getOrderSN());
            TextView item_order_pay = helper.getView(R.id.item_order_pay);
            // Rows are recycled, so the pay view is hidden on every bind and shown again only by
            // state 11 or by the flow-state-5 callback; INVISIBLE keeps its space in the layout.
            item_order_pay.setVisibility(View.INVISIBLE);
            // Tags the pay view with this record so the later bill callback can tell whether the
            // view still shows the same record after recycling.
            item_order_pay.setTag(R.id.item_order_pay, item);
            // Reads the server time in the pattern1 layout, whose zone must be a numeric offset
            // such as +0800. It is shown in pattern2 in the device's default time zone. If parsing
            // fails, the date text is cleared.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern1);
            try {
                Date date = sdf.parse(item.getOrder().getCreateTime());
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern2);
                helper.setText(R.id.item_order_date, dateFormat.format(date.getTime()));
            } catch (ParseException e) {
                helper.setText(R.id.item_order_date, "");
                e.printStackTrace();
            }
            // Sorts the record's own target list in place, so the loop below reads the sorted
            // list.
            final List<OrderListResponse.DataBean.RecordsBean.OrderTargetsBean> orderTargets = item.getOrderTargets();
            Collections.sort(orderTargets, new Comparator<OrderListResponse.DataBean.RecordsBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderListResponse.DataBean.RecordsBean.OrderTargetsBean o1, OrderListResponse.DataBean.RecordsBean.OrderTargetsBean o2) {
                    // Keys are compared by numeric value. An empty key, from a name that
                    // does not split into 3 or 4 parts, sorts before any non-empty key.
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex(o1), setShopOrderIndex(o2));
                }
            });
            TextView item_order_shop = helper.getView(R.id.item_order_shop);
            StringBuilder stringTxt = new StringBuilder();
            // Adds " | " after every name but the last; for names A, B, C the text is "A | B | C",
            // and an empty list leaves the text empty.
            for (int i = 0; i < item.getOrderTargets().size(); i++) {
                if (i == item.getOrderTargets().size() - 1) {
                    //最后一个
                    String s = orderTargets.get(i).getShopName();
                    stringTxt.append(s);
                } else {
                    String s = orderTargets.get(i).getShopName();
                    stringTxt.append(s + " | ");
                }
            }
            item_order_shop.setText(stringTxt.toString());
            TextView item_order_state = helper.getView(R.id.item_order_state);
            // Stays null for any state not matched below, and setText(null) then shows an empty
            // label.
            String orderState = null;
            OrderListResponse.DataBean.RecordsBean.OrderBean orderBean = item.getOrder();
            if (orderBean.getOrderState() == 1 || orderBean.getOrderState() == 2 || orderBean.getOrderState() == 12) {
                if (orderBean.getOrderFlowState() == 1) {
                    orderState = "订单成立（已支付押金）";
                } else if (orderBean.getOrderFlowState() == 2) {
                    orderState = "电子合同线上回复";
                } else if (orderBean.getOrderFlowState() == 3) {
                    orderState = "电子合同等待审核";
                } else if (orderBean.getOrderFlowState() == 4) {
                    orderState = "纸本合同寄回";
                } else if (orderBean.getOrderFlowState() == 5) {
                    //第一期
                    String token = SpUtils.getString(context, "token", "");
                    RetrofitClient.getInstance().getApiManager().getOrderBillData(token,
                            new NewsOneRequest(item.getOrder().getId())).enqueue(new Callback<Pay5BillResponse>() {
                        @Override
                        public void onResponse(Call<Pay5BillResponse> call, Response<Pay5BillResponse> response) {
                            // Acts only if the pay view is still tagged with this record, so it
                            // has not been rebound to another, and both the HTTP status and the
                            // body's own code are 200.
                            if (item_order_pay.getTag(R.id.item_order_pay) == item
                                    && response.code() == 200 && response.body() != null && response.body().getCode() == 200) {
                                if (response.body().getData() != null) {
                                    Pay5BillResponse.DataBean orderBillData = response.body().getData();
                                    // All six payment fields being null means no online or offline
                                    // payment is recorded, so the first installment is still
                                    // payable.
                                    if (orderBillData.getOnlineNspayAccount() == null && orderBillData.getOnlineNspaySN() == null &&
                                            orderBillData.getOnlineNspayWay() == null && orderBillData.getOfflinePayAmount() == null &&
                                            orderBillData.getOfflinePay6Post() == null && orderBillData.getOfflinePayNote() == null) {
                                        item_order_pay.setVisibility(View.VISIBLE);
                                        step = 5;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Pay5BillResponse> call, Throwable t) {

                        }
                    });
                    // The label is set right away; only the pay view's visibility waits for the
                    // response.
                    orderState = "第一期费用支付";
                } else if (orderBean.getOrderFlowState() == 6) {
                    orderState = "财务及法务审查";
                } else if (orderBean.getOrderFlowState() == 7) {
                    orderState = "合同完成";
                } else if (orderBean.getOrderFlowState() == 8) {
                    orderState = "订单已废弃";
                }
            } else if (orderBean.getOrderState() == 3) {
                orderState = "订单已废弃";
            } else if (orderBean.getOrderState() == 13) {
                orderState = "订单逾期";
            } else if (orderBean.getOrderState() == 5) {
                orderState = "订单已取消";
            } else if (orderBean.getOrderState() == 4) {
                orderState = "订单完成";
            } else if (orderBean.getOrderState() == 11) {
                // Deposit pending: the pay view is shown without any request.
                item_order_pay.setVisibility(View.VISIBLE);
                step = 1;
                orderState = "订金待付";
            } else if (orderBean.getOrderState() == 10) {
                orderState = "订金超时";
            }
            item_order_state.setText(orderState);
            // Listeners are set again on every bind so a recycled view reports the record it now
            // shows.
            item_order_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemWaitPayClickListener != null) {
                        itemWaitPayClickListener.onClick(item);
                    }
                }
            });
            Button item_order_check = helper.getView(R.id.item_order_check);
            item_order_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Position is read at click time, not at bind time.
                        onItemClickListener.onClick(item, helper.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the record and its adapter position when the check button is pressed.
     */
    public interface OnItemClickListener {
        void onClick(OrderListResponse.DataBean.RecordsBean item,
                     int index);
    }

    public interface ItemWaitPayClickListener {
        void onClick(OrderListResponse.DataBean.RecordsBean item);
    }

    /**
     * Builds a sort key from an internal name of three or four dash-separated parts: first part ×
     * 100000, then (four parts only) the second part's length × 10000, the next part with every F
     * removed × 100, plus the last part. "3-2F-15" gives 300000 + 200 + 15 = 300215; "3-AB-2F-15"
     * gives 320215. Other part counts give an empty key; a non-integer part makes parseInt throw
     * NumberFormatException.
     */
    private String setShopOrderIndex(OrderListResponse.DataBean.RecordsBean.OrderTargetsBean item) {
        String[] split = item.getInternalName().split("-");
        if (split.length >= 3 && split.length <= 4) {
            int index = Integer.parseInt(split[0]) * 100000;
            int p = 1;
            // Only the length of the extra part counts, so "3-A-2F-15" and "3-B-2F-15" get the
            // same key.
            if (split.length == 4) {
                index += split[1].length() * 10000;
                p = 2;
            }
            index += Integer.parseInt(split[p].replaceAll("F", "")) * 100;
            index += Integer.parseInt(split[p + 1]);
            return Integer.toString(index);
        }
        return "";
    }
}
