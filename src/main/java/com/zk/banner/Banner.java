/*
 * Shows a carousel of pictures on a ViewPager that fills this FrameLayout. The chained setters
 * only store settings; start builds one MyAnimationView page per picture, loads each through the
 * ImageLoader, and installs the pages. A main-thread Handler runs the turning task, which reposts
 * itself. It is armed by start and by attaching to a window, and cancelled on detach, so pages
 * turn only while the banner is on screen.
 */
package com.zk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zk.banner.loader.ImageLoader;
import com.zk.banner.utils.MyAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: one page per picture (a MyAnimationView, which fades in from grey), loaded by the
 * ImageLoader. Set up with the chained setters, then start(); with autoplay on and more than one
 * picture the pages turn by themselves every delayTime ms, after the last one back to the first.
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    /**
     * Bound to the main looper, so the task touches the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private boolean isAutoPlay = true;
    private int delayTime = 2000;
    /**
     * The page count from the last start; it is 0 before the first call.
     */
    private int count;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page back to the first. For example, with 3 pages on page
            // 2, (2 + 1) % 3 gives 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            // Posting again keeps the cycle going until removeCallbacks stops it.
            handler.postDelayed(task, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The setters only store their values, which take effect at the next start.
     */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Builds the pages from the pictures set (again on every call) and starts turning them.
     */
    public Banner start() {
        final List<ImageView> pages = new ArrayList<>();
        for (Object path : imageUrls) {
            ImageView imageView = new MyAnimationView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page calls the loader, so setImageLoader must come before start whenever there
            // are pictures. The path is passed on as is, of whatever type the list holds.
            imageLoader.displayImage(getContext(), path, imageView);
            pages.add(imageView);
        }
        // Recorded for the turning task and for the autoplay check.
        count = pages.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own view, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The views are built once in start and reused. instantiateItem only attaches
                // them, and destroyItem detaches them.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        // Removing first means a repeated start or attach never queues two tasks, which would turn
        // pages twice as often.
        handler.removeCallbacks(task);
        // With 0 or 1 pages nothing turns. This also keeps the modulo in the task from dividing by
        // a count of 0.
        if (isAutoPlay && count > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts turning after the view comes back to a window, using the current settings.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops turning while detached, so the task does not keep running for a banner that is off
        // screen.
        handler.removeCallbacks(task);
    }
}
