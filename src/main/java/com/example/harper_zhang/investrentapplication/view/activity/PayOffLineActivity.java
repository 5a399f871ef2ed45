/*
 * Runs the offline payment screen: it shows the amount due, lets the user pick one payment-voucher
 * photo, checks the account-digits field and then hands the submit to OffLinePayPresenter.
 * onCreate reads orderId, payTag, step and needMoney from the launching Intent and stores the
 * amount in cents in needPay. The presenter gets this activity as IOffLinePayView and uses the
 * getters below for the token and request body. Its success callback then uploads the picked photo
 * as a multipart Retrofit call and, on success, finishes with result code 2. A photo must be
 * picked before confirming, because both success handlers read selectImagesList.get(0).
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.OffLinePayRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.OffLinePayPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.GridImageAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IOffLinePayView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//线下支付
public class PayOffLineActivity extends AppCompatActivity implements IOffLinePayView {

    @BindView(R.id.payonline_img)
    ImageView payonlineImg;
    @BindView(R.id.payonline_hint1)
    TextView payonlineHint1;
    @BindView(R.id.payonline_reupload)
    TextView payonlineReupload;
    @BindView(R.id.payonline_money)
    TextView payonlineMoney;
    @BindView(R.id.payonline_account)
    EditText payonlineAccount;
    @BindView(R.id.payonline_note)
    EditText payonlineNote;
    @BindView(R.id.payonline_viptxt)
    TextView payonlineViptxt;


    /**
     * Formats cent amounts after dividing by 100 with grouping and two decimals, e.g. 123456 /
     * 100.00 gives "1,234.56".
     */
    DecimalFormat dfArea = new DecimalFormat("#,##0.00");
    /**
     * Holds the picker result, at most one item because the picker uses maxSelectNum(1). It is
     * replaced on every accepted result. Confirm refuses to submit while it is empty.
     */
    private List<LocalMedia> selectImagesList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    /**
     * Set to true only in the Glide callback once the picked image is on screen, and reset in
     * onCreate. While true, tapping the image previews it instead of reopening the picker.
     */
    private boolean isAddPic = false;//是否有附件了


    /**
     * Sent as the request id and returned by offlineAmount5Id; it stays null if the Intent has no
     * "orderId" extra.
     */
    private String orderId = null;
    private String payTag = null;
    /**
     * For any other value the amount text and notice are never filled, and confirm runs its checks
     * but submits nothing.
     */
    private int step = 0;//step==1 单户 step==5 合作
    /**
     * Amount in cents: shown divided by 100 and sent as offlinePayAmount. It is overwritten by
     * offlineAmount5Success when that callback brings data.
     */
    private int needPay = 0;
    private int needPayMoney = 0;
    private double needPay5Money = 0;
    private OffLinePayPresenter offLinePayPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pay_off_line);
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("orderId");
        payTag = getIntent().getStringExtra("payTag");
        step = getIntent().getIntExtra("step", 0);

        offLinePayPresenter = new OffLinePayPresenter(this);
        // The extra type has to match the step: int for step 1, double for step 5. Bundle getters
        // return the default 0 when the stored type differs.
        if (step == 1) {
            //单户
            needPay = getIntent().getIntExtra("needMoney", 0);
            // E.g. needMoney 250000 shows "付款金额:￥2,500.00".
            payonlineMoney.setText("付款金额:￥" + dfArea.format((double) needPay / 100.00));
        } else if (step == 5) {
            //合同
            double money = getIntent().getDoubleExtra("needMoney", 0);
            payonlineMoney.setText("付款金额:￥" + dfArea.format(money / 100.00));
            // The cast truncates any fraction of a cent, e.g. 12345.6 becomes 12345.
            needPay = (int) money;
        }

        // Html.fromHtml colours parts of the notice. The step 1 text adds a 60-minute deadline
        // that the step 5 text leaves out.
        if (step == 1) {
            payonlineViptxt.setText(
                    Html.fromHtml("<font color='#646464'>1.为了快速完成您的下订流程，请您务必于</font>"
                            + "<font color='#ceaf60'>60分钟内</font>"
                            + "<font color='#646464'>提交支付凭证；<br></font>"
                            + "<font color='#646464'>2.您的汇款金额一定匹配应付金额，关联的汇款手续费请额外支付给银行；<br></font>"
                            + "<font color='#646464'>3.为招商管理人员快速核对您的付款，请您提交的付款凭证照片一定清晰；<br></font>"
                            + "<font color='#646464'>4.付款凭证提交后招商管理人员会</font>"
                            + "<font color='#ceaf60'>24小时内</font>"
                            + "<font color='#646464'>核对您的付款信息，并更新您的订单状态，请您关注手机短信，星河广场APP中我的订单状态。<br></font>")
            );
        } else if (step == 5) {
            payonlineViptxt.setText(
                    Html.fromHtml("<font color='#646464'>1.为了快速完成合约流程，请您尽快提交支付凭证；<br></font>"
                            + "<font color='#646464'>2.您的汇款金额一定匹配应付金额，关联的汇款手续费请额外支付给银行；<br></font>"
                            + "<font color='#646464'>3.为招商管理人员快速核对您的付款，请您提交的付款凭证照片一定清晰；<br></font>"
                            + "<font color='#646464'>4.付款凭证提交后招商管理人员会</font>"
                            + "<font color='#ceaf60'>24小时内</font>"
                            + "<font color='#646464'>核对您的付款信息，并更新您的订单状态，请您关注手机短信，星河广场APP中我的订单状态。<br></font>")
            );
        }
        // Puts the image view back in its empty state: wrap-content height showing the add icon,
        // reupload hidden and hint shown. onActivityResult switches it to match-parent once a
        // photo is chosen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payonlineImg.setLayoutParams(params);
        payonlineImg.setImageResource(R.drawable.icon_payonline_add);
        isAddPic = false;
        payonlineReupload.setVisibility(View.GONE);
        payonlineHint1.setVisibility(View.VISIBLE);
        offLinePayPresenter = new OffLinePayPresenter(this);
    }


    @OnClick({R.id.pay_close, R.id.payonline_confirm, R.id.payonline_img, R.id.payonline_reupload})
    public void onClick(View view) {
        // ButterKnife routes taps on the four ids listed in @OnClick here.
        switch (view.getId()) {
            case R.id.pay_close:
                finish();
                break;
            // The checks run in order: photo present, account field non-empty, at most six
            // characters. Only the upper length bound is tested, so "123" passes.
            case R.id.payonline_confirm:
                if (selectImagesList.size() <= 0) {
                    ToastUtil.showLongToast("请上传支付凭证照片。");
                    return;
                }

                if (TextUtils.isEmpty(payonlineAccount.getText().toString())) {
                    ToastUtil.showLongToast("请填写付款账号后六码。");
                    return;
                }

                if (payonlineAccount.getText().toString().length() > 6) {
                    ToastUtil.showLongToast("请填写付款账号后六码。");
                    return;
                }

                // The step value picks which presenter submit runs. Each submit's success callback
                // on this view starts the voucher upload.
                if (step == 1) {
                    //step==1 单户
                    offLinePayPresenter.offLinePay();
                } else if (step == 5) {
                    //step==5 合作
                    offLinePayPresenter.offLinePay5();
                }

                break;
            // With a photo shown, this previews it only when pictureToVideo returns 1 for its
            // picture type. Without a photo it opens the picker.
            case R.id.payonline_img:
                if (isAddPic) {
                    if (selectImagesList.size() > 0) {
                        if (PictureMimeType.pictureToVideo(selectImagesList.get(0).getPictureType()) == 1) {
                            //预览图片
                            PictureSelector.create(PayOffLineActivity.this).externalPicturePreview(0, selectImagesList);
                        }
                    }
                } else {
                    onAddPicClickListener.onAddPicClick();
                }
                break;
            // The reupload link is visible only after a photo is displayed. It always reopens the
            // picker, and a new pick replaces the old one.
            case R.id.payonline_reupload:
                onAddPicClickListener.onAddPicClick();
                break;
        }
    }

    /**
     * Reuses the adapter's listener interface as a plain callback. It opens the gallery for
     * exactly one image with the camera allowed. Request code 188 is the value onActivityResult
     * matches.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia passes the current list, so the previously picked image appears
            // already checked in the gallery.
            PictureSelector.create(PayOffLineActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .previewEggs(true)
                    .selectionMedia(selectImagesList)
                    .forResult(188);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188 is handled. A cancelled pick fails the RESULT_OK test and keeps the
        // earlier selection and image.
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    // Clear then addAll replaces the selection. get(0) then assumes the picker
                    // returned at least one item.
                    selectImagesList.clear();
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    selectImagesList.addAll(images);
                    LocalMedia media = selectImagesList.get(0);
                    int mimeType = media.getMimeType();
                    String path = "";

                    // Picks the display path: cropped-only items use the crop path, any compressed
                    // item uses the compress path, and the rest use the original path. The upload
                    // later reads getPath() regardless.
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }

                    // Audio items get a placeholder icon. Every other type is loaded as a bitmap
                    // through Glide.
                    if (mimeType == PictureMimeType.ofAudio()) {
                        payonlineImg.setImageResource(R.drawable.audio_placeholder);
                    } else {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.color.color_f6)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true);
                        // Match-parent lets the chosen photo fill the frame instead of the small
                        // add-icon layout.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        payonlineImg.setLayoutParams(params);
                        // The tag records which path this load belongs to before the asynchronous
                        // Glide request starts. The callback compares against it.
                        payonlineImg.setTag(R.id.pay5_image_url, path);
                        String finalPath = path;
                        Glide.with(this)
                                .asBitmap()
                                .load(path)
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        // If the user picked another photo before this load
                                        // finished, the tag now holds the newer path, so this
                                        // stale bitmap is dropped.
                                        if (!payonlineImg.getTag(R.id.pay5_image_url).equals(finalPath)) {
                                            return;
                                        }

                                        // The Options are filled from the loaded bitmap's own size
                                        // rather than from a bounds-only decode, so
                                        // calculateInSize compares the bitmap against the view.
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;
                                        options.outWidth = bitmap.getWidth();
                                        options.outHeight = bitmap.getHeight();
                                        // If the view has not been laid out, its width is 0 and
                                        // calculateInSize returns 1, so no downsampling happens.
                                        options.inSampleSize = calculateInSize(options, payonlineImg.getWidth(), payonlineImg.getHeight());
                                        options.inJustDecodeBounds = false;


                                        // Re-encodes as JPEG at quality 100 and decodes again with
                                        // inSampleSize. E.g. a 3000x4000 bitmap in an 800x1000
                                        // view gets size 4 and decodes at about 750x1000.
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] imgByte = baos.toByteArray();
                                        Bitmap bitnew = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length, options);
                                        payonlineImg.setImageBitmap(bitnew);
                                        // These three updates switch the screen into the "photo
                                        // attached" state that onClick relies on.
                                        payonlineReupload.setVisibility(View.VISIBLE);
                                        payonlineHint1.setVisibility(View.GONE);
                                        isAddPic = true;
                                    }
                                });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns 1 when reqW is 0 or less, for example before the view has been laid out. Otherwise
     * it takes the larger rounded-up ratio, e.g. outHeight 4000, outWidth 3000, reqH 1000, reqW 800
     * gives max(4, 4) = 4.
     */
    public int calculateInSize(BitmapFactory.Options options, int reqW, int reqH) {
        // The default of 1 means no subsampling.
        int size = 1;
        if (reqW > 0) {
            // Dividing as floats before ceil keeps the fraction, e.g. 4100 / 1000 gives 4.1,
            // rounded up to 5, where integer division would give 4.
            size = Math.max((int) Math.ceil(options.outHeight * 1.0f / reqH), (int) Math.ceil(options.outWidth * 1.0f / reqW));
        }
        return size;
    }


    @Override
    public void offlineAmountSuccess(Pay5BillResponse.DataBean data) {

    }

    @Override
    public void offlineAmountFail(String errMsg) {

    }

    @Override
    public String offlineAmountToken() {
        // The token is read through SpUtils under key "token", with "" as the default.
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public String offlineAmountId() {
        return null;
    }

    @Override
    public void offlineAmount5Success(Pay5BillResponse.DataBean data) {
        // Null data leaves the amount that came from the Intent. Otherwise the server's plan
        // amount replaces both the text and needPay, e.g. 880000 shows "8,800.00".
        if (data != null) {
            payonlineMoney.setText("付款金额:￥" + dfArea.format(data.getAmountPlan() / 100.00));
            needPay = data.getAmountPlan();
        }
    }

    @Override
    public void offlineAmount5Fail(String errMsg) {
        ToastUtil.showLongToast(errMsg);
    }

    @Override
    public String offlineAmount5Token() {
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public String offlineAmount5Id() {
        // Both null and "" orderId produce null.
        if (!TextUtils.isEmpty(orderId)) {
            return orderId;
        } else {
            return null;
        }
    }

    @Override
    public void showOffLinePayLoading() {
        // Shows the shared progress dialog. The upload step shows it again and stops it in both
        // Retrofit callbacks.
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hideOffLinePayLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public String offLinePayToken() {
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public OffLinePayRequest getOffLinePayRequest() {
        // Built fresh on each call from the current field text, so it holds whatever the user
        // typed at that moment. The amount is needPay in cents.
        OffLinePayRequest request = new OffLinePayRequest();
        request.setId(orderId);
        request.setOfflinePayAmount(needPay);
        request.setOfflinePay6Post(payonlineAccount.getText().toString());
        request.setOfflinePayNote(payonlineNote.getText().toString());
        return request;
    }

    @Override
    public void offLinePayFail(String errMsg) {
        ToastUtil.showLongToast(errMsg);
    }

    /**
     * Runs after the step 1 submit succeeds. The id returned by the server, not orderId, goes to
     * the upload. Null data does nothing, with no message.
     */
    @Override
    public void offLinePaySuccess(Pay5BillResponse.DataBean data) {
        if (data != null) {
            String id = data.getId();
            //上传附件
            LocalMedia media = selectImagesList.get(0);
            // The upload uses the original path, not the crop or compress path chosen for display.
            String imgUrl = media.getPath();
            File file = new File(imgUrl);
            // A missing or zero-length file stops the upload and shows an error toast instead.
            if (file.exists() && file.length() != 0) {
                CustomProgressDialog.showLoading(this, "", true);
                // Three form parts: a fixed description text, the picture type string, and the
                // file under field name "file", with the picture type as its media type.
                RequestBody filetype = RequestBody.create(MediaType.parse("multipart/form-data"), "Android线下支付凭证上传");
                RequestBody pictureType = RequestBody.create(MediaType.parse("multipart/form-data"), media.getPictureType());
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse(media.getPictureType()), file));
                // Besides the request built in getOffLinePayRequest, this handler differs from
                // offLinePay5Success only in passing 15 here where that one passes 16.
                RetrofitClient.getInstance().getApiManager().offLinePayUpload(part, filetype, pictureType, id, 3, 15)
                        .enqueue(new Callback<WantNewsResponse>() {
                            @Override
                            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                                CustomProgressDialog.stopLoading();
                                // HTTP 200 with body code 200 closes the screen. HTTP 200 with
                                // another body code shows the server's errMsg. Any other HTTP code
                                // shows a generic failure toast.
                                if (response.code() == 200) {
                                    if (response != null &&
                                            response.body().getCode() == 200) {
                                        ToastUtil.showLongToast("提交成功");
                                        setResult(2);//提交成功 关闭本页面
                                        finish();
                                    } else {
                                        ToastUtil.showLongToast(response.body().getErrMsg());
                                    }
                                } else {
                                    ToastUtil.showLongToast("数据获取失败！");
                                }
                            }

                            @Override
                            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                                // A network failure stops the dialog and leaves the screen open
                                // with the photo and fields unchanged.
                                CustomProgressDialog.stopLoading();
                                ToastUtil.showLongToast("数据获取失败！");
                                t.printStackTrace();
                            }
                        });
            } else {
                ToastUtil.showLongToast("附件错误！");
            }
        }
    }

    @Override
    public String offLinePay5Token() {
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public OffLinePayRequest getOffLinePay5Request() {
        // Built the same way as getOffLinePayRequest, from orderId, needPay and the two text
        // fields.
        OffLinePayRequest request = new OffLinePayRequest();
        request.setId(orderId);
        request.setOfflinePayAmount(needPay);
        request.setOfflinePay6Post(payonlineAccount.getText().toString());
        request.setOfflinePayNote(payonlineNote.getText().toString());
        return request;
    }

    @Override
    public void offLinePay5Fail(String errMsg) {
        ToastUtil.showLongToast(errMsg);
    }

    /**
     * Runs after the step 5 submit succeeds. It follows the same upload steps as offLinePaySuccess
     * and reads the same selectImagesList.get(0).
     */
    @Override
    public void offLinePay5Success(Pay5BillResponse.DataBean data) {
        if (data != null) {
            String id = data.getId();
            //上传附件
            LocalMedia media = selectImagesList.get(0);
            // As in the step 1 handler, this is the original path, not the crop or compress path
            // used for display.
            String imgUrl = media.getPath();
            File file = new File(imgUrl);
            if (file.exists() && file.length() != 0) {
                CustomProgressDialog.showLoading(this, "", true);
                RequestBody filetype = RequestBody.create(MediaType.parse("multipart/form-data"), "Android线下支付凭证上传");
                RequestBody pictureType = RequestBody.create(MediaType.parse("multipart/form-data"), media.getPictureType());
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse(media.getPictureType()), file));
                // This call passes 16 where the step 1 upload passes 15. The other arguments are
                // built the same way.
                RetrofitClient.getInstance().getApiManager().offLinePayUpload(part, filetype, pictureType, id, 3, 16)
                        .enqueue(new Callback<WantNewsResponse>() {
                            @Override
                            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                                CustomProgressDialog.stopLoading();
                                // On full success, setResult(2) lets the caller tell a completed
                                // upload apart from a plain close.
                                if (response.code() == 200) {
                                    if (response != null &&
                                            response.body().getCode() == 200) {
                                        ToastUtil.showLongToast("提交成功");
                                        setResult(2);//提交成功 关闭本页面
                                        finish();
                                    } else {
                                        ToastUtil.showLongToast(response.body().getErrMsg());
                                    }
                                } else {
                                    ToastUtil.showLongToast("数据获取失败！");
                                }
                            }

                            @Override
                            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                                // Failure leaves the activity open, so the user can confirm again
                                // from the same screen.
                                CustomProgressDialog.stopLoading();
                                ToastUtil.showLongToast("数据获取失败！");
                                t.printStackTrace();
                            }
                        });
            } else {
                ToastUtil.showLongToast("附件错误！");
            }
        }
    }
}
