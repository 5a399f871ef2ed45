/*
 * A FrameLayout carousel that shows image or video items in a ViewPager, with a row of dot
 * indicators, timed auto-advance and endless wrap-around. Callers add items and then call commit,
 * which builds the page views, then the dots, then the timer, in that order. The pager holds
 * dataCount + 2 pages: the real items sit at indices 1..dataCount, index 0 holds a copy of the
 * last item and index dataCount + 1 holds a copy of the first. When scrolling stops, the page
 * listener jumps silently off those copies. One boolean, isAutoPlay, is shared by the timer, the
 * touch handling, the page listener and the video callbacks: video pages clear it and a finished
 * video sets it again.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs an Activity context, because page building and orientation handling cast context to
 * Activity and onConfigurationChanged casts it to MainActivity.
 */
public class ImageBannerView extends FrameLayout {

    /**
     * Main-thread handler that runs bannerTask. starPlay creates it only when there are at least
     * two items, so it stays null otherwise, and videoComplete, releaseResource and stopAutoPlay
     * check for null before using it.
     */
    private Handler handler;
    private LinearLayout llDot;
    /**
     * For each dot index, true for the dot currently drawn as selected. setIndicator rebuilds it
     * and onPageSelected keeps it in step with the dot backgrounds.
     */
    private SparseBooleanArray isLarge;
    private Animator animatorToLarge, animatorToSmall;
    private ViewPager vp;
    private boolean isAutoPlay;
    private List<ImageBannerBean> imageBannerBeanList;
    private View contentView;
    private List<ViewBean> viewList;
    /**
     * currentItem is the pager index (0..dataCount + 1) that bannerTask advances from. dataCount
     * is the number of real items and is set in commit.
     */
    private int currentItem, dataCount;
    private Context context;
    private ImageView ivfirstImage;
    /**
     * Saturation applied to the first image during its intro animation. It starts at 0, which is
     * grayscale, and rises from there.
     */
    public float firstImageSaturation = 0.0f;
    public Handler firstImageHandler;
    /**
     * Video view of the page most recently built or selected. setViewList reassigns it for every
     * page, so right after building it points at the last page until a page is selected.
     */
    LandLayoutVideo iv_video;
    /**
     * 圆点大小
     */
    private int dotSize = 12;

    /**
     * 圆点间隔
     */
    private int dotSpace = 12;

    /**
     * 延时时间
     */
    private int delay = 6000;
    /**
     * Orientation helper bound to the current video view. It is released and recreated on each
     * page selection.
     */
    OrientationUtils orientationUtils;
    /**
     * True while a banner video is preparing or playing. videoPlay's callbacks set it and
     * releaseOrientationData clears it.
     */
    public boolean isPlay;

    public ImageBannerView(Context context) {
        this(context, null);
    }

    public ImageBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The view tree is inflated first, then the animators and the
     * empty item list are set up, and nothing is shown or played until commit.
     */
    public ImageBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
        initAnimator();
        initData();
    }
    public void initData(){
        imageBannerBeanList = new ArrayList<>();
    }
/*
* 首图动画*/
    public Runnable mFirstImageAnimalTask = new Runnable() {

        @Override
        public void run() {
            // Raises saturation by 0.33 per run. The task does not repost itself, so when
            // onAnimationStart posts it once, it takes the image from 0 to 0.33 one second into
            // the fade, and onAnimationEnd later sets full colour.
            firstImageSaturation += 0.33f;
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(firstImageSaturation);// 设置饱和度
            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(
                    cm);
            ivfirstImage.setColorFilter(grayColorFilter);
        }
    };
    private boolean isPause = false;
    /**
     * Runs forever once started. While isAutoPlay is false it only reposts itself after a fixed
     * 6000 ms, so autoplay picks up again on the next tick after the flag flips back.
     */
    private Runnable bannerTask = new Runnable() {

        @Override
        public void run() {
            if (isAutoPlay) {
                // Steps to the next pager index and wraps past the end copy. With dataCount = 3 it
                // goes 1 -> 2, 2 -> 3 and 3 -> 4, where 4 is the copy of item 1; if 4 was not
                // reset by the idle jump, 4 % 4 + 1 = 1.
                currentItem = currentItem % (dataCount + 1) + 1;
                vp.setCurrentItem(currentItem);
                // Reads delay on every tick, so setDelay takes effect from the next post even
                // after commit.
                handler.postDelayed(bannerTask, delay);
            } else {
                handler.postDelayed(bannerTask, 6000L);
            }
        }
    };

    private void initAnimator() {
        animatorToLarge = AnimatorInflater.loadAnimator(context, R.animator.scale_to_large);
        animatorToSmall = AnimatorInflater.loadAnimator(context, R.animator.scale_to_small);
    }

    public void initView() {

        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout,
        // which is why the findViewById calls below can find the pager and the dot row.
        contentView = LayoutInflater.from(context).inflate(R.layout.banner_layout, this, true);
        vp = (ViewPager) findViewById(R.id.vp_layout);
        llDot = (LinearLayout) findViewById(R.id.ll_dot);
        // While a finger is down, autoplay is held off and the parent is asked not to intercept,
        // so an enclosing scrolling parent does not take over the swipe. Returning false leaves
        // the event for the ViewPager to handle.
        vp.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release, autoplay resumes unless the page under the finger is a video.
                    // Before commit, viewList is null and the short-circuit simply re-enables
                    // autoplay.
                    isAutoPlay = viewList == null || viewList.get(vp.getCurrentItem()).getType() != 1;
                    ImageBannerView.this.contentView.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    isAutoPlay = false;
                    ImageBannerView.this.contentView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

    }

    /**
     * 单个圆点大小
     *
     * @param val
     */
    public void setDotSize(int val) {
        // Only setIndicator reads this value, so it must be set before commit to take effect.
        this.dotSize = val;
    }

    /**
     * 每个圆点的间距
     *
     * @param val
     */
    public void setDotSpace(int val) {
        // Only setIndicator reads this value, so it must be set before commit to take effect.
        this.dotSpace = val;
    }

    /**
     * 间隔时间
     *
     * @param val
     */
    public void setDelay(int val) {
        // bannerTask reads this value on each tick, so a change applies from the next scheduled
        // advance.
        this.delay = val;
    }

    /**
     * 设置图片路径
     * 默认为图片
     *
     * @param imgUrl
     */
    public void addImageUrl(String imgUrl) {

        // Adds an item to the list only. Items become pages only when commit runs, so anything
        // added after commit is not shown by that commit.
        ImageBannerBean imageTitleBean = new ImageBannerBean();
        imageTitleBean.setImageUrl(imgUrl);
        imageBannerBeanList.add(imageTitleBean);
    }

    public void addImageTitle(String imgUrl, int type) {

        ImageBannerBean imageTitleBean = new ImageBannerBean();
        imageTitleBean.setImageUrl(imgUrl);
        // Type 0 is shown as an image and type 1 as a video, which are the two values setViewList
        // and onPageSelected test for.
        imageTitleBean.setType(type);
        imageBannerBeanList.add(imageTitleBean);
    }

    /**
     * 设置图片
     *
     * @param imageBannerBean
     */
    public void addImageTitleBean(ImageBannerBean imageBannerBean) {
        imageBannerBeanList.add(imageBannerBean);
    }

    /**
     * 设置图片集合
     *
     * @param imageTitleBeanList
     */
    public void setImageTitleBeanList(List<ImageBannerBean> imageTitleBeanList) {
        // Keeps the caller's list object itself, so later add calls append to that list. A null or
        // empty list makes commit return without building anything.
        this.imageBannerBeanList = imageTitleBeanList;
    }


    /**
     * 自适应轮播要放最后执行的方法
     */
    public void commit() {
        // This guard matters because setIndicator reads the first dot and setViewList indexes the
        // first and last items.
        if (imageBannerBeanList == null || imageBannerBeanList.size() == 0) {
            return;
        }
        // dataCount must be set before setViewPager, which builds dataCount + 2 pages, and before
        // setIndicator. starPlay comes last because it reads viewList, which setViewPager fills.
        dataCount = imageBannerBeanList.size();
        setViewPager(imageBannerBeanList);
        setIndicator();
        starPlay();
    }

    private void setIndicator() {
        isLarge = new SparseBooleanArray();
        llDot.removeAllViews();
        // One dot per real item; the two copy pages get no dot.
        for (int i = 0; i < dataCount; i++) {
            View view = new View(context);

            view.setBackgroundResource(R.drawable.shape_n);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Putting half the spacing on each side makes adjacent dots dotSpace apart: 12 gives 6
            // + 6. Integer division drops an odd remainder, so 13 also gives a gap of 12.
            param.leftMargin = dotSpace / 2;
            param.rightMargin = dotSpace / 2;
            param.topMargin = dotSpace / 2;
            param.bottomMargin = dotSpace / 2;
            llDot.addView(view, param);
            isLarge.put(i, false);
        }
        // The first real item starts selected, which matches vp.setCurrentItem(1) in setViewPager.
        llDot.getChildAt(0).setBackgroundResource(R.drawable.shape_s);
        isLarge.put(0, true);
    }

    /**
     * 开始轮播
     */
    private void starPlay() {
        //不轮播的条件
        if(dataCount < 2){
            // A single item never advances, and no handler is created, so bannerTask never runs.
            isAutoPlay = false;
        }else{
            // viewList index 1 is the first real item. If it is a video, the timer still starts
            // but only polls until videoComplete or a move to an image page sets isAutoPlay.
            if(viewList.get(1).getType() == 0){
                isAutoPlay = true;
            }else{
                isAutoPlay = false;
            }
            handler = new Handler();
            // Schedules the first advance after delay; from then on, bannerTask reschedules
            // itself.
            handler.postDelayed(bannerTask, delay);
        }

    }

    private void setViewPager(final List<ImageBannerBean> imageTitleBeanList) {
        // The pages must exist before the adapter is set, because the adapter serves views
        // straight from viewList.
        setViewList(imageTitleBeanList);
        vp.setAdapter(new ImageTitlePagerAdapter());
        // Starts on index 1, the first real item, so a swipe back lands on the copy of the last
        // item at index 0.
        currentItem = 1;
        vp.setCurrentItem(1);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                final View view = viewList.get(position).getView();
                int type = viewList.get(position).getType();
                // currentItem still holds the index that settled before this selection, because it
                // is only updated when scrolling goes idle, so this tests the page being left.
                // Both branches stop a banner video that is still playing before the new page is
                // set up.
                if (viewList.get(currentItem).getType() == 1) {
                    //视频banner的停止处理
                    GSYVideoManager manager = GSYVideoManager.instance();
                    // Only the player started by videoPlay carries the "top_banner" tag, so other
                    // players of the shared manager are left alone.
                    if (manager.getPlayTag() != null && (manager.getPlayTag().equals("top_banner"))) {
                        IPlayerManager player = manager.getCurPlayerManager();
                        if (player != null) {
                            if (player.getMediaPlayer().isPlaying()) {
                                player.getMediaPlayer().stop();
                            }
                        }
                    }
                }else{
                    //视频播放退出
                    GSYVideoManager manager = GSYVideoManager.instance();
                    if (manager.getPlayTag() != null && (manager.getPlayTag().equals("top_banner"))) {
                        IPlayerManager player = manager.getCurPlayerManager();
                        if (player != null) {
                            if (player.getMediaPlayer().isPlaying()) {
                                player.getMediaPlayer().stop();
                            }
                        }
                    }
                }

                //对应该图的下标位置
                for (int i = 0; i < llDot.getChildCount(); i++) {
                    // Dot i belongs to pager index i + 1. On the copies at 0 and dataCount + 1 no
                    // dot matches, so all dots are drawn unselected until the idle jump selects
                    // the real page.
                    if (i == position - 1) {
                        llDot.getChildAt(i).setBackgroundResource(R.drawable.shape_s);
                        if (!isLarge.get(i)) {
                            isLarge.put(i, true);
                        }
                    } else {
                        llDot.getChildAt(i).setBackgroundResource(R.drawable.shape_n);
                        if (isLarge.get(i)) {
                            isLarge.put(i, false);
                        }
                    }
                }
                // Each selection rebinds iv_video and a new orientation helper to the selected
                // page, releasing the previous helper's listener first. Rotation stays disabled
                // until a video reports that it is preparing or prepared.
                iv_video = (LandLayoutVideo) view.findViewById(R.id.iv_video);
                releaseOrientationData();
                orientationUtils = new OrientationUtils((Activity) context, iv_video);
                orientationUtils.setEnable(false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
                // Index dataCount + 1 is the copy of the first item. A video copy is made visible
                // but not played, because the idle jump moves on to index 1, where playback
                // starts.
                if (position == dataCount + 1) {
                    if (type == 0) {
                        imageView.setVisibility(VISIBLE);
                        iv_video.setVisibility(GONE);
                        isAutoPlay = true;
                    } else {
                        imageView.setVisibility(GONE);
                        iv_video.setVisibility(VISIBLE);
                        isAutoPlay = false;
                    }
                } else if (position == 0) {
                    if (type == 0) {
                        imageView.setVisibility(VISIBLE);
                        iv_video.setVisibility(GONE);
                        isAutoPlay = true;
                    } else {
                        imageView.setVisibility(GONE);
                        iv_video.setVisibility(GONE);
                        isAutoPlay = false;
                    }
                } else if (position == dataCount) {
                    if (type == 0) {
                        imageView.setVisibility(VISIBLE);
                        iv_video.setVisibility(GONE);
                        isAutoPlay = true;
                    } else {
                        imageView.setVisibility(GONE);
                        iv_video.setVisibility(VISIBLE);
                        // The item list index is the pager index minus one: with dataCount 3,
                        // position 3 reads item 2.
                        videoPlay(imageTitleBeanList.get(position - 1).getImageUrl(), iv_video);
                    }
                } else {
                    if (type == 0) {
                        imageView.setVisibility(VISIBLE);
                        iv_video.setVisibility(GONE);
                        isAutoPlay = true;
                    } else {
                        imageView.setVisibility(GONE);
                        iv_video.setVisibility(VISIBLE);
                        videoPlay(imageTitleBeanList.get(position - 1).getImageUrl(), iv_video);
                    }

                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Once the pager settles, this records the page and allows autoplay only
                        // on image pages.
                        currentItem = vp.getCurrentItem();
                        isAutoPlay = viewList.get(currentItem).getType() != 1;
                        // Silent jumps off the copies keep scrolling endless: with dataCount = 3,
                        // index 0 becomes 3 and index 4 becomes 1. There is no animation, so the
                        // swap cannot be seen.
                        if (vp.getCurrentItem() == 0) {
                            vp.setCurrentItem(dataCount, false);
                        } else if (vp.getCurrentItem() == dataCount + 1) {
                            vp.setCurrentItem(1, false);
                        }
                        // Read again after the jump, so that bannerTask advances from the real
                        // page rather than from the copy.
                        currentItem = vp.getCurrentItem();
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A drag pauses autoplay, and the idle state decides it again afterwards.
                        isAutoPlay = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public void releaseOrientationData() {
        // Before any helper exists this does nothing, which also leaves isPlay unchanged.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            isPlay = false;
        }
    }

    /**
     * 配置改变后的事件处理
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is forwarded to the video only while a banner video is playing. The cast
        // requires the host to be MainActivity.
        GSYVideoManager manager = GSYVideoManager.instance();
        if (isPlay && manager.getPlayTag() != null && (manager.getPlayTag().equals("top_banner"))) {
            iv_video.onConfigurationChanged((MainActivity) context, newConfig, orientationUtils, false, false);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 设置自动播放轮播
     *
     * @param url
     * @param view
     */
    private void videoPlay(String url, LandLayoutVideo view) {
        // The carousel is held while the video plays, and onAutoComplete restores it through
        // videoComplete.
        isAutoPlay = false;
        // The "top_banner" play tag set below is what onPageSelected and onConfigurationChanged
        // check for. Touch gestures on the video surface are turned off and caching while playing
        // is on.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayTag("top_banner")
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        // Enables rotation on the helper that onPageSelected created disabled,
                        // once playback starts preparing.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                        isPlay = true;
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        //开始播放了才能旋转和全屏
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // On completion, the code returns to portrait, then releases the helper
                        // (which clears isPlay), then resumes the carousel at once, and finally
                        // leaves full screen if it had been entered.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        releaseOrientationData();
                        videoComplete();
                        if (view.isIfCurrentIsFullscreen()) {
                            view.onBackFullscreen();
                        }
                    }

                    @Override
                    public void onEnterSmallWidget(String url, Object... objects) {
                    }

                    @Override
                    public void onTouchScreenSeekVolume(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekPosition(String url, Object... objects) {

                    }

                    @Override
                    public void onTouchScreenSeekLight(String url, Object... objects) {

                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {

                    }
                })
                .setVideoTitle(null)
                .build(view);
        // Hides the title, the back button and the bottom progress bar in the inline banner;
        // startPlayLogic then begins playback.
        view.getTitleTextView().setVisibility(View.GONE);
        view.getBackButton().setVisibility(View.GONE);
        view.setBottomProgressBarDrawable(null);
        view.getCurrentPlayer().startPlayLogic();
    }

    /**
     * 视频播放完成继续轮播
     */
    public void videoComplete() {
        // Removing before posting keeps a single bannerTask in the queue, and posting without
        // delay advances right away instead of waiting out a leftover delay.
        isAutoPlay = true;
        // handler only exists when there are at least two items
        if (handler != null) {
            handler.removeCallbacks(bannerTask);
            handler.post(bannerTask);
        }
    }

    private void setViewList(List<ImageBannerBean> imageTitleBeanList) {
        viewList = new ArrayList<>();
        // Builds dataCount + 2 pages. With items A, B, C, the pages are C, A, B, C, A.
        for (int i = 0; i < dataCount + 2; i++) {
            ViewBean viewBean = new ViewBean();
            // Each page is inflated without a parent; the adapter attaches it to the pager later.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_layout, null);
            viewBean.setView(view);
            iv_video = (LandLayoutVideo) view.findViewById(R.id.iv_video);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
            // Index 0 mirrors the last item. A video there only gets its video view made visible,
            // with no playback.
            if (i == 0) {
                //第一种情况，第一张为视频数据的处理
                if ((imageTitleBeanList.get(dataCount - 1).getType() == 0)) {
                    imageView.setVisibility(VISIBLE);
                    iv_video.setVisibility(GONE);
                    viewBean.setType(0);
                    // Skips the Glide load when the activity is already finishing or destroyed.
                    if (!isDestroy((Activity) context)) {
                        Glide.with(context).load(imageTitleBeanList.get(dataCount - 1).getImageUrl()).into(imageView);
                    }
                } else {
                    imageView.setVisibility(GONE);
                    iv_video.setVisibility(VISIBLE);
                    viewBean.setType(1);
                }
            } else if (i == dataCount + 1) {
                //第二种情况，该图为视频数据的处理
                if ((imageTitleBeanList.get(0).getType() == 0)) {
                    // Index dataCount + 1 mirrors the first item, with the image loaded the same
                    // way.
                    imageView.setVisibility(VISIBLE);
                    iv_video.setVisibility(GONE);
                    viewBean.setType(0);
                    if (!isDestroy((Activity) context)) {
                        Glide.with(context).load(imageTitleBeanList.get(0).getImageUrl()).into(imageView);
                    }
                } else {
                    imageView.setVisibility(GONE);
                    iv_video.setVisibility(VISIBLE);
                    viewBean.setType(1);
                }
            } else if (i == 1 && imageTitleBeanList.get(0).getType() == 1) {
                //第三种情况，第一屏为视频数据的处理
                imageView.setVisibility(GONE);
                // If the first real item is a video, it starts playing while the pages are built,
                // with rotation already enabled. The page listener is attached only after the
                // pager is set to index 1, so no selection callback would start it.
                iv_video.setVisibility(VISIBLE);
                viewBean.setType(1);
                releaseOrientationData();
                orientationUtils = new OrientationUtils((Activity) context, iv_video);
                orientationUtils.setEnable(true);
                isPlay = true;
                videoPlay(imageTitleBeanList.get(0).getImageUrl(), iv_video);
            } else {
                // Middle pages map to item i - 1.
                int position = i - 1;
                if ((imageTitleBeanList.get(position).getType() == 0)) {
                    imageView.setVisibility(VISIBLE);
                    iv_video.setVisibility(GONE);
                    viewBean.setType(0);
                    if (!isDestroy((Activity) context)) {
                        Glide.with(context).load(imageTitleBeanList.get(position).getImageUrl()).into(imageView);
                    }
                } else {
                    imageView.setVisibility(GONE);
                    iv_video.setVisibility(VISIBLE);
                    viewBean.setType(1);
                }
            }
            viewList.add(viewBean);
        }
        // The grayscale intro runs only when MainActivity.bannerPagerType is 0 and the first real
        // page is an image.
        if (MainActivity.bannerPagerType == 0 && viewList.get(1).getType() == 0) {
            firstImageSaturation = 0.0f;
            firstImageHandler = new Handler();
            //默认是黑白的图
            ivfirstImage = (ImageView) viewList.get(1).getView().
                    findViewById(R.id.iv_image);
            animation(ivfirstImage);
        }
    }

    public static boolean isDestroy(Activity mActivity) {
        // A null activity counts as destroyed. isDestroyed only exists from API 17, so older
        // versions rely on isFinishing alone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 首图的动画处理
     *
     * @param ivfirstImage
     */
    public void animation(ImageView ivfirstImage) {
        // The image starts fully gray, then fades in from 20% to full opacity over 3000 ms.
        this.ivfirstImage = ivfirstImage;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);// 设置饱和度
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
        this.ivfirstImage.setColorFilter(grayColorFilter);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1f);
        alphaAnimation.setDuration(3000);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(3000);
        this.ivfirstImage.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Posts one saturation step, to run one second into the fade.
                firstImageHandler.postDelayed(mFirstImageAnimalTask, 1000);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //去除单一图片处理
                ColorMatrix cm = new ColorMatrix();
                // Ends in full colour (saturation 1) and drops a saturation step that may still be
                // pending.
                cm.setSaturation(1);// 设置饱和度
                ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(
                        cm);
                ImageBannerView.this.ivfirstImage.setColorFilter(grayColorFilter);
                firstImageHandler.removeCallbacks(mFirstImageAnimalTask);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Clears every pending bannerTask run and message on the carousel handler. firstImageHandler
     * is a separate handler and is not touched here.
     */
    public void releaseResource(){
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Removes only the pending bannerTask runs. The timer stays off until videoComplete posts it
     * again.
     */
    public void stopAutoPlay(){
        if(handler != null){
            handler.removeCallbacks(bannerTask);
        }
    }
    public void stopVideoPlay(){
        if(iv_video != null){
            // Pauses the video view last bound to iv_video, which is the selected page's view
            // after any selection.
            iv_video.onVideoPause();
        }
    }
    private GSYVideoPlayer getCurPlay() {
        // Returns the full-screen player when one exists, and the inline view otherwise.
        if (iv_video.getFullWindowPlayer() != null) {
            return  iv_video.getFullWindowPlayer();
        }
        return iv_video;
    }
    /**
     * Serves the prebuilt views from viewList, so the count is dataCount + 2. Pages are never
     * created here, only attached and detached.
     */
    class ImageTitlePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position).getView());
        }

    }

    /**
     * 图片点击监听
     *
     */
    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }
}
