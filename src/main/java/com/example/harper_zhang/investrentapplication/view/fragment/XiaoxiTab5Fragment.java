/*
 * Shows a message tab with a horizontal row of contracts above a bill list for the selected
 * contract. initData reads "shopOrder.json" through GetJsonDataUtil and parses it with parseData
 * into per-contract bill groups. It then builds four hardcoded contracts and links each one to a
 * group whose name equals the contract's title. Tapping a contract moves the single checked flag
 * and swaps in a new bill adapter; tapping a bill's detail view opens a full-screen dialog kept in
 * the shared dialog field. onDestroyView dismisses that dialog before unbinding the views that
 * ButterKnife bound in onCreateView.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.HeYueBean;
import com.example.harper_zhang.investrentapplication.model.bean.HeYueChildBean;
import com.example.harper_zhang.investrentapplication.model.utils.GetJsonDataUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

//消息页面
public class XiaoxiTab5Fragment extends BaseLazyFragment{
    private Unbinder unbinder;
    @BindView(R.id.heyue_rv)
    RecyclerView heyueRv;
    @BindView(R.id.bill_rv)
    RecyclerView billRv;
    @BindView(R.id.heyue_number)
    TextView heyueNumber;

    /**
     * Stays true until fetchData has run initData once; afterwards onCreateView loads the data
     * itself, so a recreated view is filled without waiting for another fetch.
     */
    private boolean isfirst=true;

    private List<HeYueBean> heYueBeanList=null;
    private HeYueAdapter heYueAdapter=null;
    private HeYuChildAdapter heYuChildAdapter=null;
    /**
     * Bills of the contract currently shown; replaced, not merged, each time a matching group is
     * found.
     */
    private List<HeYueChildBean.DataBean> dataBeanList=null;

    /**
     * Only one dialog exists at a time. Its content is built only while this is null, and both the
     * close button and onDestroyView reset it to null, so the next tap builds it again for the
     * tapped bill.
     */
    private Dialog dialog=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoxi_5,null);
        unbinder=ButterKnife.bind(this,view);

        // The third argument reverses the layout, so in a left-to-right locale the first contract,
        // the one checked at start, is placed at the right end.
        heyueRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,true));

        // On the first creation isfirst is still true, so nothing is loaded here and fetchData
        // does it; later creations load at once because fetchData will skip.
        if(!isfirst){
            initData();
        }

        return view;
    }

    @Override
    public void fetchData(){
        // Guards initData so the contract list, the adapters and the click listener are built on
        // the first fetch; a recreated view rebuilds them in onCreateView.
        if(isfirst){
            initData();
            isfirst=false;
        }
    }

    private void initData(){
        // The file is read and parsed again on every call. If parsing fails partway,
        // heYueChildBeans holds only what was parsed before the failure and may be empty, and then
        // no bill list is shown.
        String json=new GetJsonDataUtil().getJson(getActivity(),"shopOrder.json");
        final ArrayList<HeYueChildBean> heYueChildBeans=parseData(json);

        // Exactly one contract starts checked, index 0, which matches the initial bill list chosen
        // below; the click handler keeps this one-checked rule.
        heYueBeanList=new ArrayList<>();
        heYueBeanList.add(new HeYueBean(true,"合约1","1-2F-1","1"));
        heYueBeanList.add(new HeYueBean(false,"合约2","2-2F-1","2"));
        heYueBeanList.add(new HeYueBean(false,"合约3","1-2F-3","3"));
        heYueBeanList.add(new HeYueBean(false,"合约4","2-2F-1","4"));

        heYueAdapter=new HeYueAdapter(R.layout.item_heyue,heYueBeanList);
        heyueRv.setAdapter(heYueAdapter);

        // 设置RecyclerView 的条目监听
        heYueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The unchecked cast holds because this listener is set only on heYueAdapter,
                // whose data is heYueBeanList.
                List<HeYueBean> data = (List<HeYueBean>) adapter.getData();

                // Tapping the contract that is already checked does nothing, so its bill adapter
                // is not rebuilt. Example: with contract 0 checked, tapping position 2 checks
                // index 2, clears 0, 1 and 3, and redraws every row.
                if(!data.get(position).isChecked()){
                    String title=data.get(position).getTitle();
                    for(int i=0;i<data.size();i++){
                        if(i==position){
                            data.get(i).setChecked(true);
                        }else{
                            data.get(i).setChecked(false);
                        }
                    }
                    heYueAdapter.notifyDataSetChanged();

                    // Every group whose name equals the tapped title is applied in turn, so with
                    // duplicate names the last one wins. With no match, the bill list and its
                    // header keep the previous contract's data.
                    for(int i=0;i<heYueChildBeans.size();i++){
                        if(title.equals(heYueChildBeans.get(i).getName())){
                            dataBeanList=heYueChildBeans.get(i).getData();

                            // getNumber supplies the period count in the header; for example, a
                            // group with number 12 shows 共12期.
                            heyueNumber.setText("账单期数（共"+heYueChildBeans.get(i).getNumber()+"期）");
                            heYuChildAdapter=new HeYuChildAdapter(R.layout.item_hychild,dataBeanList);
                            billRv.setAdapter(heYuChildAdapter);
                        }
                    }
                }
            }
        });


        // Runs the same matching as the click handler, once for index 0, so the bill list agrees
        // with the contract checked at start.
        String firstTitle=heYueBeanList.get(0).getTitle();
        for(int i=0;i<heYueChildBeans.size();i++){
            if(firstTitle.equals(heYueChildBeans.get(i).getName())){
                dataBeanList=heYueChildBeans.get(i).getData();
                heyueNumber.setText("账单期数（共"+heYueChildBeans.get(i).getNumber()+"期）");
                heYuChildAdapter=new HeYuChildAdapter(R.layout.item_hychild,dataBeanList);
                billRv.setAdapter(heYuChildAdapter);
            }
        }
    }

    //合约
    class HeYueAdapter extends BaseQuickAdapter<HeYueBean, BaseViewHolder> {

        public HeYueAdapter(int layoutResId, List<HeYueBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HeYueBean item) {
            // Rows are styled entirely from isChecked on each bind, so both branches must set the
            // background, the text color and the typeface; otherwise a recycled row would keep the
            // other state's look.
            if(item!=null){
                TextView itemTitle=(TextView) helper.getView(R.id.item_heyue_title);
                itemTitle.setText(item.getTitle()+"（"+item.getShopName()+"）");
                if(item.isChecked()){
                    itemTitle.setBackgroundColor(getActivity().getColor(R.color.yellow6));
                    itemTitle.setTextColor(getActivity().getColor(R.color.white));
                    itemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //粗体
                }else{
                    itemTitle.setBackgroundColor(getActivity().getColor(R.color.white));
                    itemTitle.setTextColor(getActivity().getColor(R.color.black));
                    itemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); //常规字体
                }

            }
        }
    }

    //账单
    class HeYuChildAdapter extends BaseQuickAdapter<HeYueChildBean.DataBean, BaseViewHolder> {

        public HeYuChildAdapter(int layoutResId, List<HeYueChildBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HeYueChildBean.DataBean item) {
            if(item!=null){
                // State 1 selects the 已缴交 suffix, and any other value selects 未缴交; the dialog
                // below uses the same test.
                if(item.getDetail().getState()==1){
                    helper.setText(R.id.hychild_sum,"￥"+item.getSum()+"（已缴交）");
                }else{
                    helper.setText(R.id.hychild_sum,"￥"+item.getSum()+"（未缴交）");
                }

                helper.setText(R.id.hychild_name,item.getName())
                      .setText(R.id.hychild_date,item.getDate());

                TextView detail=(TextView) helper.getView(R.id.hychild_detail);
                // A new listener is set on each bind and replaces the one from the row's previous
                // item, so a tap always refers to the item now shown.
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a dialog already exists it is only shown again, so its fields still
                        // describe the bill it was built for.
                        if (dialog == null){
                            dialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                            LayoutInflater layoutInflater1 = LayoutInflater.from(getActivity());
                            View view_ =layoutInflater1.inflate(R.layout.dialog_hychild_detail, null);
                            dialog.setContentView(view_);

                            ImageView close=(ImageView) view_.findViewById(R.id.d_hychild_close);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing the field after dismiss is what lets the next
                                    // detail tap build a fresh dialog for another bill.
                                    if (dialog != null){
                                        dialog.dismiss();
                                        dialog = null;
                                    }
                                }
                            });

                            TextView d_shopName=(TextView) view_.findViewById(R.id.d_hychild_shopName);
                            d_shopName.setText("店铺编号："+item.getDetail().getShopName());
                            TextView d_name=(TextView) view_.findViewById(R.id.d_hychild_name);
                            d_name.setText(item.getName());
                            TextView d_date=(TextView) view_.findViewById(R.id.d_hychild_date);
                            d_date.setText("日期："+item.getDate());
                            TextView d_orderId=(TextView) view_.findViewById(R.id.d_hychild_orderid);
                            d_orderId.setText("合约编号："+item.getDetail().getOrderId());
                            TextView d_member=(TextView) view_.findViewById(R.id.d_hychild_member);
                            d_member.setText("企业会员："+item.getDetail().getMember());

                            TextView d_state=(TextView) view_.findViewById(R.id.d_hychild_state);
                            if(item.getDetail().getState()==1){
                                d_state.setText("已缴交");
                            }else{
                                d_state.setText("未缴交");
                            }

                            LinearLayout ll_=(LinearLayout) view_.findViewById(R.id.d_hychild_ll);
                            // The layout was just inflated, so this is normally empty; clearing it
                            // keeps the fee rows from doubling if it is not.
                            if(ll_.getChildCount()>0){//如果有子项先清空
                                ll_.removeAllViews();
                            }
                            // A fee row is added only for a non-null, non-empty fee string, in the
                            // fixed order rent, POS deposit, property, celebration, POS use. For
                            // example, a bill with only getRentFee and getPropFee set shows two
                            // rows.
                            if(!TextUtils.isEmpty(item.getDetail().getRentFee())){
                                View v_=LayoutInflater.from(getActivity()).inflate(R.layout.item_dhy_content,null);
                                TextView dhy_content_1=(TextView)v_.findViewById(R.id.dhychild_project);
                                dhy_content_1.setText("租金");
                                TextView dhy_content_1_money=(TextView)v_.findViewById(R.id.dhychild_money);
                                dhy_content_1_money.setText("￥"+item.getDetail().getRentFee());
                                ll_.addView(v_);
                            }
                            if(!TextUtils.isEmpty(item.getDetail().getPosFee())){
                                View v_=LayoutInflater.from(getActivity()).inflate(R.layout.item_dhy_content,null);
                                TextView dhy_content_1=(TextView)v_.findViewById(R.id.dhychild_project);
                                dhy_content_1.setText("POS保证金");
                                TextView dhy_content_1_money=(TextView)v_.findViewById(R.id.dhychild_money);
                                dhy_content_1_money.setText("￥"+item.getDetail().getPosFee());
                                ll_.addView(v_);
                            }
                            if(!TextUtils.isEmpty(item.getDetail().getPropFee())){
                                View v_=LayoutInflater.from(getActivity()).inflate(R.layout.item_dhy_content,null);
                                TextView dhy_content_1=(TextView)v_.findViewById(R.id.dhychild_project);
                                dhy_content_1.setText("物业费");
                                TextView dhy_content_1_money=(TextView)v_.findViewById(R.id.dhychild_money);
                                dhy_content_1_money.setText("￥"+item.getDetail().getPropFee());
                                ll_.addView(v_);
                            }
                            if(!TextUtils.isEmpty(item.getDetail().getCeleFee())){
                                View v_=LayoutInflater.from(getActivity()).inflate(R.layout.item_dhy_content,null);
                                TextView dhy_content_1=(TextView)v_.findViewById(R.id.dhychild_project);
                                dhy_content_1.setText("店庆活动费");
                                TextView dhy_content_1_money=(TextView)v_.findViewById(R.id.dhychild_money);
                                dhy_content_1_money.setText("￥"+item.getDetail().getCeleFee());
                                ll_.addView(v_);
                            }
                            if(!TextUtils.isEmpty(item.getDetail().getPosUseFee())){
                                View v_=LayoutInflater.from(getActivity()).inflate(R.layout.item_dhy_content,null);
                                TextView dhy_content_1=(TextView)v_.findViewById(R.id.dhychild_project);
                                dhy_content_1.setText("POS使用费");
                                TextView dhy_content_1_money=(TextView)v_.findViewById(R.id.dhychild_money);
                                dhy_content_1_money.setText("￥"+item.getDetail().getPosUseFee());
                                ll_.addView(v_);
                            }

                            // The total is shown as getTotal gives it, not summed from the rows
                            // above.
                            TextView d_sum=(TextView) view_.findViewById(R.id.d_hychild_sum);
                            d_sum.setText("￥"+item.getDetail().getTotal());

                        }
                        // The key listener, the cancel flags and the window attributes are applied
                        // again on every show, whether the dialog is new or reused.
                        dialog.show();
                        dialog.setOnKeyListener(keylistener);
                        dialog.setCancelable(false);//不能通过返回键取消
                        dialog.setCanceledOnTouchOutside(false);//触摸dialog之外的地方不去让dialog消失
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // MATCH_PARENT in both directions together with zero decor padding makes
                        // the dialog fill the screen, with the bottom as its anchor.
                        lp.gravity = Gravity.BOTTOM; // 底部
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
                        window.setAttributes(lp);
                    }
                });
            }
        }
    }

    /**
     * Expects a JSON array of objects; each element is turned back into a string and mapped by
     * Gson onto HeYueChildBean. Any exception, such as invalid JSON or a non-object element, is
     * caught and printed, and the entries parsed before it are returned. The result is never null,
     * only possibly empty.
     */
    public ArrayList<HeYueChildBean> parseData(String result) {
        ArrayList<HeYueChildBean> detail = new ArrayList<HeYueChildBean>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                HeYueChildBean entity = gson.fromJson(data.optJSONObject(i).toString(), HeYueChildBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Together with setCancelable(false), this leaves the close image as the only way to dismiss
     * the dialog.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back-key events with repeat count 0, which covers each press and its release, are
            // consumed. Held-key repeats and all other keys return false and go to the dialog's
            // own handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                return true;
            }else{
                return false;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps an open dialog from outliving the fragment's view, and nulling the
        // field lets a new view build a fresh dialog.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        // Unbinding nulls the bound view fields, so nothing may touch heyueRv, billRv or
        // heyueNumber after this until onCreateView binds again.
        unbinder.unbind();
    }
}
