/*
 * Binds Rent1RvBean items into list rows that show two titles and an image loaded with Glide. Each
 * row's more view gets a click that builds a detail dialog. The dialog repeats the image and
 * titles, renders the item's content as HTML, and offers a share action through the system
 * chooser. Once shown, it is sized relative to the screen dimensions that MyApplication reports.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Rent1RvBean;

import java.util.List;

public class Rent1RvAdapter extends BaseQuickAdapter<Rent1RvBean,BaseViewHolder>{

    private Context context;

    public Rent1RvAdapter(Context context, int layoutResId,@Nullable List<Rent1RvBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Rent1RvBean item) {
        helper.setText(R.id.rent1_item_title1,item.getTitle());
        helper.setText(R.id.rent1_item_title2,item.getTitle2());

        ImageView imageView = helper.getView(R.id.rent1_item_img);
        // The image is requested with decoded-resource disk caching, no memory cache, one
        // placeholder for both loading and error, and no fade animation.
        RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.placeholer);
        requestOptions.error(R.drawable.placeholer);
        requestOptions.dontAnimate();
        Glide.with(context).load(Uri.parse(item.getImgUrl())).apply(requestOptions).into(imageView);

        TextView more = helper.getView(R.id.rent1_item_more);
        // Each click builds a new dialog; nothing is kept between clicks.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(context, R.style.clear_toolbar_dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View root = LayoutInflater.from(context).inflate(R.layout.dialog_rent_more, null);
                dialog.setContentView(root);
                TextView shareTxt = root.findViewById(R.id.txt_share);
                shareTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bitmap bm= BitmapFactory.decodeResource(context.getResources(), R.drawable.zwlogoh);
                        // Shares plain text: the item title with a fixed prefix goes in as the
                        // title and a fixed link as the text. The intent is wrapped in a chooser
                        // so the user picks the receiving app.
                        Intent share_intent = new Intent();
                        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                        share_intent.setType("text/plain");//设置分享内容的类型
                        share_intent.putExtra(Intent.EXTRA_TITLE, "示例商城的" + item.getTitle());//添加分享内容标题
                        share_intent.putExtra(Intent.EXTRA_TEXT, "https://www.mall.example/h5/");//添加分享内容
                        //创建分享的Dialog
                        share_intent = Intent.createChooser(share_intent, "示例商城的" + item.getTitle());
                        context.startActivity(share_intent);
                    }
                });

                TextView title = root.findViewById(R.id.txt_title);
                title.setText(item.getTitle2());

                TextView subTitle = root.findViewById(R.id.txt_subtitle);
                subTitle.setText("商城的"+item.getTitle());

                TextView content = root.findViewById(R.id.txt_content);
                // The content is parsed as HTML, so its markup is rendered rather than shown as
                // raw tags.
                content.setText(Html.fromHtml(item.getContent()));

                ImageView imageView1 = root.findViewById(R.id.iv_img);
                // Uses the same loading options as the row image, so both loads use the same
                // caching and placeholder.
                RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                requestOptions.skipMemoryCache(true);
                requestOptions.placeholder(R.drawable.placeholer);
                requestOptions.error(R.drawable.placeholer);
                requestOptions.dontAnimate();
                Glide.with(context).load(Uri.parse(item.getImgUrl())).apply(requestOptions).into(imageView1);

                ImageView close = root.findViewById(R.id.ic_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Outside touches do not close the dialog; the close icon dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                // Layout attributes are changed after show and applied with setAttributes: centred
                // vertically, 84% of screen width and 74% of screen height, each cut to an int.
                // For example, a 1080 x 1920 screen gives 907 x 1420 px.
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.84);
                lp.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.74);
                window.setAttributes(lp);
            }
        });
    }
}
