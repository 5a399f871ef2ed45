/*
 * Binds each record to a list row with a title, a note rendered from HTML, a view count, a share
 * button and an embedded video player whose thumbnail is a snapshot image loaded through Glide.
 * One GSYVideoOptionBuilder is reused for every row: each bind reconfigures it and then builds it
 * onto that row's player. Playback callbacks write the public fields orientationUtils, isPlay and
 * mStandardGSYVideoPlayer so the hosting screen can reach the row that is playing. A start click
 * also reports to IPlusPlayCount so the caller can record the new count, and it first releases the
 * banner's orientation data in IntroduceFragment before enabling this row's rotation handling.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro4Response;
import com.example.harper_zhang.investrentapplication.model.utils.SampleCoverVideo;
import com.example.harper_zhang.investrentapplication.view.fragment.IntroduceFragment;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Intro4Adapter extends BaseQuickAdapter<Intro4Response.DataBean.RecordsBean, BaseViewHolder> {

    private Context context;
    /**
     * Shared by all rows; every bind overwrites the options it sets before calling build.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;    //GSYVideoPlayer库
    /**
     * Holds the OrientationUtils of the most recently bound row until a start or resume click
     * points it at the row that actually plays.
     */
    public OrientationUtils orientationUtils;   //处理屏幕旋转

    /**
     * The context must be an Activity, because convert casts it to Activity for OrientationUtils.
     */
    public Intro4Adapter(Context context, int layoutResId, List<Intro4Response.DataBean.RecordsBean> data,IPlusPlayCount iPlusPlayCount) {
        super(layoutResId, data);
        this.context = context;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        this.iPlusPlayCount = iPlusPlayCount;
    }


    @Override
    protected void convert(BaseViewHolder helper, Intro4Response.DataBean.RecordsBean item) {
        // A null record skips all binding for that row.
        if (item != null) {
            String note = item.getNote();
            // the encoded text is not used; the note is rendered as it is
            TextUtils.htmlEncode(note).replace("\n", "<br />");
            // Html.fromHtml interprets tags in the raw note, and the count is shown after a fixed
            // label.
            helper.setText(R.id.item_title,item.getTitle())
                    .setText(R.id.item_content, Html.fromHtml(note))
                    .setText(R.id.item_count,"观赏次数："+item.getDisPlayCount());
            ImageView iv_share = helper.getView(R.id.item_share);
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row shares the same fixed title and link, and the chooser lets the
                    // user pick the receiving app.
                    Intent shareIntent=new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TITLE,"示例微动画");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,"https://www.mall.example/h5/");
                    Intent it= Intent.createChooser(shareIntent,"示例微动画");
                    context.startActivity(it);
                }
            });
                final SampleCoverVideo standardGSYVideoPlayer = helper.getView(R.id.item_video);
                // A width of 0 with weight 2 lets the LinearLayout parent size the player from
                // leftover space, and the height is a quarter of the screen height; for example, a
                // 2000 px screen gives a 500 px player.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (MyApplication.getsInstance().getScreenHeight() / 4.0));
                params.weight = 2;
                standardGSYVideoPlayer.setLayoutParams(params);

                // Each bind makes a fresh OrientationUtils for this row's player. It stays
                // disabled so that rows which are only shown do not react to rotation until they
                // start playing.
                final OrientationUtils rowOrientationUtils = new OrientationUtils((Activity) context, standardGSYVideoPlayer);
                orientationUtils = rowOrientationUtils;
                rowOrientationUtils.setEnable(false);


                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                standardGSYVideoPlayer.measure(0, 0);
                int width = standardGSYVideoPlayer.getMeasuredWidth();
                int height = standardGSYVideoPlayer.getMeasuredHeight();


                // Caches the decoded image on disk but not in memory, shows the placeholder while
                // loading and on error, and skips the fade-in animation.
                RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                requestOptions.skipMemoryCache(true);
                requestOptions.placeholder(R.drawable.placeholer);
                requestOptions.error(R.drawable.placeholer);
                requestOptions.dontAnimate();
                // The thumbnail request is built from the record's file ID, so rows without a file
                // ID fall back to the error placeholder.
                Glide.with(context).load(Uri.parse("https://zc.mall.example/api_client/oss/get?fileid=" + item.getFileID() + "&style=video/snapshot,t_0,f_jpg,w_0,h_0")).
                        apply(requestOptions).
                        into(imageView);

                // These entries are passed to the player as request headers.
                Map<String, String> headData = new HashMap<>();
                headData.put("ee", "33");
                // Disables touch gestures, caches the video while it plays, rotates automatically
                // and locks landscape in full screen; the play tag and the position tie this
                // player to this row of the list.
                gsyVideoOptionBuilder
                        .setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(item.getFileUrl())
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("intro4List")
                        .setMapHeadData(headData)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setPlayPosition(helper.getPosition())
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                // objects[0] is cast to String and used as the full-screen title.
                                standardGSYVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onClickStartIcon(String url, Object... objects) {
                                // Shows the count plus one right away; for example, 7 becomes 8.
                                // The record itself is not changed, so a later rebind shows 7
                                // again unless the caller updates the record through the callback.
                                mStandardGSYVideoPlayer = standardGSYVideoPlayer;
                                //横竖屏
                                if (IntroduceFragment.vpBanner != null) {
                                    IntroduceFragment.vpBanner.releaseOrientationData();
                                }
                                orientationUtils = rowOrientationUtils;
                                orientationUtils.setEnable(true);
                                isPlay = true;
                                helper.setText(R.id.item_count,"观赏次数："+(item.getDisPlayCount()+1));
                                iPlusPlayCount.plusPlayCount(helper.getAdapterPosition(),item);
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                if (rowOrientationUtils != null) {
                                    // When playback finishes, the screen returns to portrait and
                                    // full screen is exited.
                                    rowOrientationUtils.backToProtVideo();
                                }
                                standardGSYVideoPlayer.onBackFullscreen();
                            }


                            @Override
                            public void onClickResume(String url, Object... objects) {
                                // Resume re-enables rotation for this row but, unlike start, does
                                // not raise the count or notify the callback.
                                orientationUtils = rowOrientationUtils;
                                orientationUtils.setEnable(true);
                                isPlay = true;
                            }
                        }).build(standardGSYVideoPlayer);
            /*标题字体*/
                standardGSYVideoPlayer.getTitleTextView().setTextSize(12);
            /*隐藏返回键*/
                standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
                // Replaces the library's own full-screen button handling with a direct window
                // full-screen call.
                standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        standardGSYVideoPlayer.startWindowFullscreen(context, false, false);
                    }
                });
            }
        }

    /**
     * Called once per start-icon click with the adapter position and the record, so the caller can
     * persist the new view count.
     */
    static public interface IPlusPlayCount{
        public void plusPlayCount(int pos,Intro4Response.DataBean.RecordsBean item);
    }

    private IPlusPlayCount iPlusPlayCount;
    /**
     * Set to true on start or resume; nothing in this adapter sets it back to false.
     */
    public boolean isPlay;
    /**
     * The last player whose start icon was clicked; null until the first click.
     */
    public SampleCoverVideo mStandardGSYVideoPlayer;
}
