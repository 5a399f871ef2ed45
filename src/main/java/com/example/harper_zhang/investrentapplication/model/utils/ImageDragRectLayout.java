/*
 * Shows a zoomable PhotoView image with DragScaleView boxes laid over it, positioned by fractions
 * of the image so they follow pan and zoom. Each box's RectBean is kept both as the tag of its
 * view and in rectBeanList. On every matrix change the listener recomputes each view's bounds from
 * the displayed image rectangle. Taps on the image are tested against rectBeanList and reported as
 * an area id to either a RentFragment or a RentAreaActivity, chosen by the type passed to setImage
 * or setImageBig.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.harper_zhang.investrentapplication.view.activity.RentAreaActivity;
import com.example.harper_zhang.investrentapplication.view.fragment.RentFragment;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 图片图标布局
 * 以photoView为基础内容，在上层布局图标
 */
public class ImageDragRectLayout extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = ImageDragRectLayout.class.getSimpleName();

    com.github.chrisbanes.photoview.PhotoView photoView;
    List<DragScaleView> iconList;
    /**
     * Copy of the PhotoView's zoom/pan matrix, taken when an icon is added; onLayout puts it back
     * after each layout pass.
     */
    private Matrix photoViewMatrix;
    private OnIconLongClickListener onIconLongClickListener;
    private OnIconClickListener onIconClickListener;
    private OnLayoutReadyListener onLayoutReadyListener;

    /**
     * Passed to each new DragScaleView, so a change affects only icons added afterwards.
     */
    private int iconColor = 0;
    public boolean isCanAdd = true;


    public void setOnIconLongClickListener(OnIconLongClickListener onIconLongClickListener) {
        this.onIconLongClickListener = onIconLongClickListener;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }


    public void setOnLayoutReadyListener(OnLayoutReadyListener onLayoutReadyListener) {
        this.onLayoutReadyListener = onLayoutReadyListener;
    }

    public ImageDragRectLayout(Context context) {
        this(context, null);
    }


    public ImageDragRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageDragRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Areas used for tap matching, in the order they were added.
     */
    List<RectBean> rectBeanList;
    /**
     * Displayed image bounds in this view's pixels from the last matrix change; stays null until
     * the first one.
     */
    RectF tempRectF;
    /**
     * Displayed image width divided by view width; icon pixel sizes are multiplied by it.
     */
    float tempScale;

    void initView(Context context) {
        photoView = new com.github.chrisbanes.photoview.PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        if (rectBeanList == null) {
            rectBeanList = new ArrayList<>();
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(photoView, lp);
        // Runs on each zoom, pan or image change; rect may extend past the view when zoomed in.
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            public void onMatrixChanged(RectF rect) {
                // The view size is captured once on the first call, so later resizes do not update
                // it.
                if (imageViewWidth == -1) {
                    imageViewWidth = photoView.getMeasuredWidth();
                    imageViewHeight = photoView.getMeasuredHeight();
                }
                tempRectF = rect;
                // Fires once, then is cleared so later matrix changes do not call it again.
                if(onLayoutReadyListener!=null){
                    onLayoutReadyListener.onLayoutReady();
                    onLayoutReadyListener=null;
                }
                // flag.1 通过当前显示的图片宽度与视图宽度的比值，得到拖动与现在显示尺寸的缩放比例。
                tempScale = (rect.right - rect.left) / imageViewWidth;
                if (iconList != null && iconList.size() > 0) {
                    for (DragScaleView divIconView : iconList) {
                        RectBean tempRectBean = (RectBean) divIconView.getTag();
                        // flag.2 计算出拖动图标左上角的绝对坐标，后续用来加在图片左上角的绝对坐标上，来达到左上角尽量不动的效果。
                        float left = tempRectBean.sx * (rect.right - rect.left);
                        float top = tempRectBean.sy * (rect.bottom - rect.top);
                        // flag.3 计算出视图左上角的绝对坐标。
                        int l = (int) (tempRectF.left + left);
                        int t = (int) (tempRectF.top + top);
                        // flag.4 根据 flag.1 所得的值，结合拖动图标本身宽高计算出在现在的比例下的宽高。
                        int r = (int) (l + tempRectBean.width * tempScale);
                        int b = (int) (t + tempRectBean.height * tempScale);
                        // flag.5 根据 flag.3 和 flag.4 定位图标的左上角和右下角

                        divIconView.layout(l,t,r,b);
                        divIconView.invalidate();
                    }
                }
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // x and y are tap positions as fractions of the image, the same units as sx to
                // sy_b; boxes are checked in insertion order, edges included, and the first hit
                // wins.
                for (int k = 0; k < rectBeanList.size(); k++) {
                    int id = rectBeanList.get(k).id;
                    float x0 = rectBeanList.get(k).sx_b;
                    float x1 = rectBeanList.get(k).sx;
                    float y0 = rectBeanList.get(k).sy_b;
                    float y1 = rectBeanList.get(k).sy;
                    if (x >= x1 && x <= x0 && y >= y1 && y <= y0) {

                        // type 1 reports to the fragment set by setImage and type 2 to the
                        // activity set by setImageBig; any other type reports nothing.
                        if(type==1){
                            mContext.clikAreaPosition(id);
                        }
                        if(type==2){
                            mActivity.clikAreaPosition(id);
                        }
                        return;
                    }
                }

                if (isCanAdd) {
                }
            }
        });
    }

    /**
     * -1 means not yet measured.
     */
    int imageViewWidth = -1;
    int imageViewHeight = -1;

    /**
     * Adds a w-by-h pixel box centred on (sx, sy) given as image fractions. tempRectF must already
     * be set by a matrix change. The id is the current icon count, so ids run 0, 1, 2 and restart
     * after removeAllIcon.
     */
    public void addMiddleIcon(int w, int h, float sx, float sy) {
        int id = 0;
        if (iconList != null && iconList.size() > 0) {
            id = iconList.size();
        }
        // Half the size becomes a fraction of the displayed image: w 100 on an image shown 1000
        // wide with sx 0.5 gives sx_a 0.45 and sx_b 0.55. w / 2 is integer division.
        float sx_a = sx - (w / 2) / (tempRectF.right - tempRectF.left);
        float sx_b = sx + (w / 2) / (tempRectF.right - tempRectF.left);
        float sy_a = sy - (h / 2) / (tempRectF.bottom - tempRectF.top);
        float sy_b = sy + (h / 2) / (tempRectF.bottom - tempRectF.top);
        RectBean tempRectBean = new RectBean(id, sx_a, sy_a, w, h, sx_b, sy_b);
        addIcon(tempRectBean);
        rectBeanList.add(tempRectBean);
    }

    /**
     * Creates the view for a box but does not position it; only the matrix listener lays it out.
     * The zoom/pan matrix is saved first, so the layout pass that addView requests can restore it.
     */
    private void addIcon(RectBean tempRectBean) {
        if (photoViewMatrix == null) {
            photoViewMatrix = new Matrix();
        }
        photoView.getSuppMatrix(photoViewMatrix);
        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        DragScaleView dragScaleView = new DragScaleView(getContext());
        // The tag links the view to its RectBean; the matrix listener and getAllIconInfos read it
        // back.
        dragScaleView.setTag(tempRectBean);
        dragScaleView.setColor(iconColor);
        addView(dragScaleView);
        iconList.add(dragScaleView);
    }

    @Override
    public void onClick(View v) {
        if (null != onIconClickListener) {
            onIconClickListener.onIconClick(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != onIconLongClickListener) {
            onIconLongClickListener.onIconLongClick(v);
        }
        // Returning true consumes the long press, even when no listener is set.
        return true;
    }


    public interface OnIconLongClickListener {
        void onIconLongClick(View view);
    }

    public interface OnIconClickListener {
        void onIconClick(View view);
    }
    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (null != photoViewMatrix) {
            photoView.setDisplayMatrix(photoViewMatrix);
        }
    }

    /**
     * sx, sy are a box's top-left corner and sx_b, sy_b its bottom-right corner, as fractions of
     * image width and height; width and height are pixel sizes at tempScale 1.
     */
    public class RectBean {
        private RectBean(int id, float sx, float sy, int width, int height, float sx_b, float sy_b) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.width = width;
            this.height = height;
            this.sx_b = sx_b;
            this.sy_b = sy_b;
        }

        public int width;
        public int id;
        public int height;
        public float sx;
        public float sy;
        public float sx_b;
        public float sy_b;
    }
    private RentFragment mContext;
    private RentAreaActivity mActivity;

    private int type;
    /**
     * Stores the fragment and type used for tap reporting, then loads url into the PhotoView with
     * Glide.
     */
    public  void setImage(RentFragment mContext, String url, int type){
        this.type=type;
        this.mContext =mContext;
        Glide.with(getContext())
                .load(url)
                .into(photoView);
    }

    public  void setImageBig(RentAreaActivity mContext, String url1, int type){
        this.type=type;
        this.mActivity=mContext;
        Glide.with(getContext())
                .load(url1)
                .into(photoView);
    }
    public  void setIconColor(int color){
        this.iconColor = color;
    }

    public  void setIsCanAdd(boolean isCanAdd){
        this.isCanAdd = isCanAdd;
    }

    /**
     * Icon views are removed and rectBeanList is cleared, so tap matching no longer uses the
     * earlier areas.
     */
    public void removeAllIcon() {
        if (iconList != null && iconList.size() > 0) {
            for (DragScaleView drsv : iconList) {
                removeView(drsv);
            }
            iconList.clear();
        }
        rectBeanList.clear();
    }

    /**
     * Returns a new list, but it holds the same RectBean objects that the views use.
     */
    public List<RectBean> getAllIconInfos() {
        List<RectBean> rbList = new ArrayList<>();
        if (iconList != null && iconList.size() > 0) {
            for (DragScaleView drsv : iconList) {
                rbList.add((RectBean) drsv.getTag());
            }
        }
        return rbList;
    }
}
