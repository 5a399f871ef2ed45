/*
 * Fills one list row per account entry with a payment icon, a payment title and the account name.
 * BaseQuickAdapter calls convert for each item as its row binds. The caller supplies the row
 * layout id, and that layout must contain cash_type_icon, cash_type_title and cash_type_content.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.AccountInfoResponse;

import java.util.List;

public class AccUsedAdapter extends BaseQuickAdapter<AccountInfoResponse.DataBean, BaseViewHolder> {
    public AccUsedAdapter(int layoutResId, List<AccountInfoResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountInfoResponse.DataBean info) {
        // A null entry leaves the row as it was, including any text from an earlier binding of the
        // reused holder.
        if (null != info) {
            ImageView imageView = baseViewHolder.getView(R.id.cash_type_icon);
            // Only "alipay", "wechat" and "unionpay" set the icon and title; any other value
            // clears them. getPayWay() must be non-null or equals()
            // throws.
            if (info.getPayWay().equals("alipay")) {
                imageView.setImageResource(R.drawable.icon_zhifubao);
                baseViewHolder.setText(R.id.cash_type_title, "支付宝");
            } else if (info.getPayWay().equals("wechat")) {
                imageView.setImageResource(R.drawable.icon_weixin);
                baseViewHolder.setText(R.id.cash_type_title, "微信");
            } else if (info.getPayWay().equals("unionpay")) {
                imageView.setImageResource(R.drawable.re_yinlian);
                baseViewHolder.setText(R.id.cash_type_title, "银联");
            } else {
                // Clearing the icon and title stops a reused row from showing an earlier entry's
                // payment type.
                imageView.setImageDrawable(null);
                baseViewHolder.setText(R.id.cash_type_title, "");
            }
            baseViewHolder.setText(R.id.cash_type_content, info.getPayAccountName());
        }

    }
}
