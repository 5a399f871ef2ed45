/*
 * Loads a brand JSON document and shows it as one header image, an auto-playing banner and a
 * RecyclerView list of 22 wall images. The first fetchData call runs initData, which registers a
 * connectivity receiver and gives it a listener. When that listener reports a connection, it shows
 * a progress dialog and asks JsonPresenter for the data. The presenter answers through
 * getDataSuccess, which leads to setData, or through getDataFail. The list's scroll state sets a
 * flag on the adapter, and that flag pauses or resumes Glide requests while rows bind. The root
 * and list views are kept in static fields so that the static scollToTop can reach them;
 * onDestroyView clears them.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.IntroBrandJsonBean;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideImageLoader;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zk.banner.Banner;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class Intro5Fragment extends BaseLazyFragment implements IJsonView {
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.rl_brand)
    Banner rlBrand;
    /**
     * Root view returned by onCreateView and passed to ButterKnife.bind.
     */
    private View inflate;
    /**
     * Static so that the static scollToTop can reach it; it holds the view from the most recent
     * onCreateView until onDestroyView.
     */
    private static RecyclerView rvBrand;
    private Gson gson;
    Unbinder unbinder;
    private List<String> brandimgsList;
    private JsonPresenter jsonPresenter;
    private BrandImgAdapter brandImgAdapter;
    /**
     * Never reset, so initData runs at most once per fragment instance, even when the view is
     * recreated.
     */
    private boolean isfirst = true;
    private List<String> stringList;
    private FileUtils fileUtils = null;
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Tracks registration so the receiver is registered once in initData and unregistered only if
     * it was registered.
     */
    private boolean isRegister = false;
    /**
     * Static for the same reason as rvBrand: scollToTop reads it, and onDestroyView nulls it.
     */
    private static NestedScrollView rootView;
    private boolean IsScrolling = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_intro_5, null);
        // Fills img01 and rlBrand through Intro5Fragment_ViewBinding; the returned unbinder must
        // be released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        // These lookups overwrite the static fields, so a newer view replaces an older one.
        rootView = (NestedScrollView) inflate.findViewById(R.id.intro5_root_view);
        rvBrand = (RecyclerView) inflate.findViewById(R.id.rv_brand);
        return inflate;
    }

    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();//加载网络请求数据类
        }
    }

    //fragment的onCreateView调用完毕后调用
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initData() {
        if (!isRegister) {
            // The receiver hears network connectivity broadcasts; its listener below decides what
            // to do with each reported state.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean netWorkState) {
                if (netWorkState) {
                    // This dialog is dismissed again in setData or getDataFail, whichever answer
                    // the presenter gives.
                    CustomProgressDialog.showLoading(getActivity(), "", true);
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    private void setData(String result) {
        CustomProgressDialog.stopLoading();
        // A response that arrives after the view is destroyed is dropped.
        if (getView() == null) {
            return;
        }
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        JsonReader reader = new JsonReader(new StringReader(result));
        reader.setLenient(true);
        IntroBrandJsonBean mBean = gson.fromJson(reader, IntroBrandJsonBean.class);
        if (mBean != null) {
            // wall01 feeds the header image; wall02 to wall23 feed the list below.
            FunctionUtils.setImg(img01, Constant.BRAND_BASE_URL + mBean.getWall01().getUrl());
            stringList = new ArrayList<>();
            if (mBean.getCarouselA() != null) {
                IntroBrandJsonBean.CarouselABean.SubBean mSubBean;
                // Each carousel entry becomes one banner URL; if carouselA is null, the banner
                // gets an empty list.
                for (int i = 0; i < mBean.getCarouselA().getSub().size(); i++) {
                    mSubBean = mBean.getCarouselA().getSub().get(i);
                    stringList.add(Constant.BRAND_BASE_URL + mSubBean.getUrl());
                }
            }
            // The banner loads its images through GlideImageLoader and advances every 3000 ms.
            rlBrand.setImages(stringList)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .start();
            brandimgsList = new ArrayList<>();
            brandimgsList.clear();
            // The order of these adds fixes the list order: wall02 is position 0 and wall23 is
            // position 21.
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall02().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall03().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall04().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall05().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall06().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall07().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall08().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall09().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall10().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall11().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall12().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall13().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall14().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall15().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall16().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall17().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall18().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall19().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall20().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall21().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall22().getUrl());
            brandimgsList.add(Constant.BRAND_BASE_URL + mBean.getWall23().getUrl());
            // A new adapter is built on every setData, and the scroll listener below reads
            // whichever one is current.
            brandImgAdapter = new BrandImgAdapter(R.layout.item_brand_img, brandimgsList);
            rvBrand.setAdapter(brandImgAdapter);
            // Each setData call replaces the previous listener. It reads the brandImgAdapter field,
            // so it always acts on the newest adapter.
            rvBrand.clearOnScrollListeners();
            rvBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // IDLE and DRAGGING share a branch that clears the flag and resumes Glide; any
                    // other state, such as a fling settling, sets the flag so rows bound meanwhile
                    // pause requests.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            brandImgAdapter.setScrolling(false);
                            if (Glide.with(getActivity()).isPaused()) {
                                Glide.with(getActivity()).resumeRequests();
                            }
                            break;
                        default:
                            brandImgAdapter.setScrolling(true);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Binds each URL string to the item_brand_imgs view and scales the loaded bitmap to that
     * view's size.
     */
    public class BrandImgAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        /**
         * Written by the fragment's scroll listener and read in convert while a row binds.
         */
        private boolean scrolling;

        public BrandImgAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            // A null or empty URL leaves the recycled view showing whatever it had before.
            if (!TextUtils.isEmpty(item)) {
                RequestOptions options1 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                options1.skipMemoryCache(true);
                options1.placeholder(R.drawable.placeholer);
                options1.error(R.drawable.placeholer);
                options1.dontAnimate();
                final ImageView item_brand_imgs = (ImageView) helper.getView(R.id.item_brand_imgs);
                // Records the URL this view now wants, so the callback can tell whether the view
                // was rebound before the load finished.
                item_brand_imgs.setTag(R.id.intro5_img_url, item);
                // Pausing or resuming applies to every Glide request tied to the activity, not
                // only this row's.
                if (getScrolling()) {
                    Glide.with(getActivity()).pauseRequests();
                } else {
                    Glide.with(getActivity()).resumeRequests();
                }
                Glide.with(getActivity()).asBitmap().load(Uri.parse(item)).apply(options1).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // ignore results for views that were recycled to another url
                        if (!item.equals(item_brand_imgs.getTag(R.id.intro5_img_url))) {
                            return;
                        }
                        // Fills the bounds fields by hand from the loaded bitmap, so the sample
                        // size can be computed without decoding. Example: a 1200x900 bitmap in a
                        // 300x300 view gives max(3, 4) = 4. If the view has not been laid out yet,
                        // its width is 0 and the size stays 1.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        options.outWidth = resource.getWidth();
                        options.outHeight = resource.getHeight();
                        options.inSampleSize = calculateInSize(options, item_brand_imgs.getWidth(), item_brand_imgs.getHeight());
                        options.inJustDecodeBounds = false;

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The bitmap is re-encoded as JPEG at quality 100 and decoded again so the
                        // sample size can take effect; JPEG keeps no transparency.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bitmapBytes = baos.toByteArray();

                        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
                        item_brand_imgs.setImageBitmap(bitmap);
                    }
                });
            }
        }

        public void setScrolling(boolean bool) {
            scrolling = bool;
        }

        public boolean getScrolling() {
            return scrolling;
        }
    }

    /**
     * One ratio divides options.outHeight by reqHeight, the other options.outWidth by reqWidth, and
     * the larger is returned. Example: outWidth 900, outHeight 1200, reqWidth 300, reqHeight 400
     * gives max(3, 3) = 3. If
     * reqWidth <= 0 the result is 1. If reqHeight is 0 the float division gives Infinity, which
     * casts to Integer.MAX_VALUE.
     */
    public int calculateInSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // The sample size stays 1 when reqWidth is not positive.
        int inSize = 1;
        if (reqWidth > 0) {
            int width = options.outWidth;
            int height = options.outHeight;
            int hinSize = (int) Math.ceil((height * 1.0f) / reqHeight);
            int winSize = (int) Math.ceil((width * 1.0f) / reqWidth);
            inSize = Math.max(hinSize, winSize);
        }
        return inSize;
    }

    @Override
    public void getDataFail(String failMsg) {
        // Dismisses the dialog shown by the connectivity listener before reporting the message.
        CustomProgressDialog.stopLoading();
        ToastUtil.showLongToast(failMsg);
    }

    @Override
    public void getDataSuccess(String jsonReponse) {
        setData(jsonReponse);
    }

    @Override
    public String getJsonUrl() {
        // The presenter reads this URL when getJsonData is called.
        return Constant.BRAND_URL;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls img01 and rlBrand; the binding throws if it is unbound a second time.
        unbinder.unbind();
        if (isRegister) {
            // Unregistering only when registered avoids the exception Android throws for a
            // receiver that is not registered.
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
        // Clearing the statics makes scollToTop do nothing and stops them holding on to the
        // destroyed view.
        rvBrand = null;
        rootView = null;
    }

    /**
     * Scrolls the most recently created root view to the top. It does nothing if no view is
     * currently present.
     */
    public static void scollToTop() {
        if (rootView != null) {
            rootView.fullScroll(View.FOCUS_UP);
        }
    }
}
