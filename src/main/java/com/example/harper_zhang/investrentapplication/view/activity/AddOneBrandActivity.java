/*
 * Provides a form for creating one brand: a name, an origin chosen from a fixed list, a
 * three-level business type, and up to nine images. Business types are fetched through a presenter
 * on each tap of their row, then arranged into parallel nested lists that feed a cascading picker,
 * whose chosen sn values go into the add request. Confirm checks the three fields in screen order
 * and then asks the add presenter to create the brand. On success, the returned id is attached to
 * each image upload. Close, back, each upload error and the final upload success all end the
 * screen with result 25 and a brandId extra.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.AddBrandRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CBrandDevBean;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.AddBrandPresenter;
import com.example.harper_zhang.investrentapplication.presenter.YeTaiDataPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.GridImageAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IAddBrandView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for two presenters. IGetYeTaiView supplies the business-type request and
 * receives the business-type tree. IAddBrandView builds the brand request and receives the created
 * id. The BindView fields are set only by ButterKnife.bind in onCreate.
 */
public class AddOneBrandActivity extends AppCompatActivity implements IGetYeTaiView, IAddBrandView {

    @BindView(R.id.cbrand_close)
    ImageView cbrandClose;
    @BindView(R.id.cbrand_confirm)
    TextView cbrandConfirm;
    @BindView(R.id.cbrand_rv)
    RecyclerView cbrandRv;
    @BindView(R.id.cbrand_name)
    EditText cbrandName;
    @BindView(R.id.cbrand_name_ll)
    LinearLayout cbrandNameLl;
    @BindView(R.id.cbrand_place_ll)
    LinearLayout cbrandPlaceLl;
    @BindView(R.id.cbrand_busstype_ll)
    LinearLayout cbrandBusstypeLl;
    @BindView(R.id.cbrand_sl)
    ScrollView cbrandSl;
    @BindView(R.id.cbrand_place_txt)
    EditText cbrandPlaceTxt;
    @BindView(R.id.cbrand_busstype)
    EditText cbrandBusstype;

    //获取业态数据
    private YeTaiDataPresenter yeTaiDataPresenter;
    /**
     * Parallel lists for the cascading picker: index i in the level-1 lists, outer index i in the
     * level-2 lists and outer index i in the level-3 lists all describe the same top entry. Inner
     * index j at level 3 matches entry j at level 2. The String lists hold display names, and the
     * DataBean lists hold the sn values read back on selection.
     */
    private List<YeTaiResponse.DataBean> yetai1Items = new ArrayList<>();
    private List<String> yetai1ItemsStr = new ArrayList<>();
    private ArrayList<ArrayList<YeTaiResponse.DataBean>> yetai2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> yetai2ItemsStr = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<YeTaiResponse.DataBean>>> yetai3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> yetai3ItemsStr = new ArrayList<>();
    /**
     * Names chosen at each level, joined with "/" into the business-type field; a level with no
     * entries contributes an empty string.
     */
    private String opt1tx, opt2tx, opt3tx;
    /**
     * Start at 0 and are written only in the picker's selection callback.
     */
    private int yetaiBussType1, yetaiBussType2, yetaiBussType3;   //请求的业态id

    //品牌所属地、品牌层级、物业持有模式、楼层集合初始化
    private List<String> brandPlaces = null;
    private List<String> brandLevels = null;
    private List<String> brandWorkModes = null;
    private List<String> brandFloors = null;

    //贡献设备视图相关
    private List<CBrandDevBean> cBrandDevBeans = null;
    private Dialog dialogDev = null;
    /**
     * Keeps insertion order; it is emptied on each exit: close, and every path through
     * finishWithBrand.
     */
    private LinkedHashMap<String, CBrandDevBean> cbDevMaps = new LinkedHashMap<>();
    private DevAdapter devAdapter = null;

    //新增品牌
    private AddBrandPresenter addBrandPresenter = null;
    /**
     * Date pattern shared by the request timestamp and the time picker; it prints milliseconds and
     * a numeric zone offset such as +0800. A new SimpleDateFormat is built from it on each use.
     */
    private String pattern1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @Override
    public void showAddBrandLoading() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hideAddBrandLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public AddBrandRequest getAddBrandRequest() {
        // Stamps the request with the current device time in pattern1. The name and origin are
        // sent as typed text, while the three business types are the sn values stored by the
        // picker callback.
        SimpleDateFormat sf = new SimpleDateFormat(pattern1);
        Date date = new Date(System.currentTimeMillis());
        String timeStr = sf.format(date);

        return new AddBrandRequest(cbrandName.getText().toString(), yetaiBussType1, yetaiBussType2, yetaiBussType3, cbrandPlaceTxt.getText().toString(), 1, timeStr);
    }

    @Override
    public void addBrandSuccess(AddBrandRequest addBrandRequest, String respondata) {
        //图片上传
        if (selectImagesList.size() > 0) {
            // Resets the shared upload state so this batch starts at index 0 with no data left
            // from before.
            imgList.clear();
            uploadIndex = 0;

            // Every file is checked before any upload starts. The brand already exists, so a bad
            // file returns its id and finishes instead of leaving the screen open.
            for (LocalMedia checkMedia : selectImagesList) {
                File checkFile = new File(checkMedia.getPath());
                // File.length() is 0 for a path that does not exist, so missing files and empty
                // files are both rejected here.
                if (!checkFile.exists() || checkFile.length() == 0) {
                    ToastUtil.showLongToast("附件错误！");
                    finishWithBrand(respondata);
                    return;
                }
            }

            // Every request is enqueued in this loop without waiting, so responses arrive
            // asynchronously. uploadIndex counts successful responses as they come in and is
            // independent of the loop index i.
            for (int i = 0; i < selectImagesList.size(); i++) {
                LocalMedia media = selectImagesList.get(i);
                String picPath = media.getPath();

                File imgFile = new File(picPath);
                CustomProgressDialog.showLoading(this, "", true);

                int attachId = 3;
                // Text parts sent alongside the file: a fixed description and the picture's mime
                // type. The file part uses that same mime type as its content type and goes under
                // form field "file" with the file's own name.
                RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), "Android品牌logo上传");
                RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), media.getPictureType());
                RequestBody requestFile = RequestBody.create(MediaType.parse(media.getPictureType()), imgFile);

                MultipartBody.Part body = MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);

                // attachId and respondata are passed as further arguments of uploadBrandLogo, next
                // to the multipart parts.
                RetrofitClient.getInstance().getApiManager().uploadBrandLogo(body, requestBody3, requestBody4, attachId, respondata).enqueue(new Callback<WantNewsResponse>() {
                    @Override
                    public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                        // Only HTTP 200 goes on to read the body. Any other status shows a generic
                        // toast and closes with the brand id, because the brand has already been
                        // created.
                        if (response.code() == 200) {
                            // A 200 response whose body code is not 200 shows the server's errMsg
                            // and ends the screen at once; the brand id is still returned.
                            if (response == null || response.body().getCode() != 200) {
                                ToastUtil.showLongToast(response.body().getErrMsg());
                                CustomProgressDialog.stopLoading();
                                finishWithBrand(respondata);
                            } else {
                                // Worked example: with three images, successes store their data at
                                // 0, 1 and 2. When the third arrives, uploadIndex is 2, which
                                // equals size - 1, so the screen finishes and uploadIndex then
                                // moves to 3. add(index, …) works because imgList holds exactly
                                // uploadIndex entries at this point.
                                imgList.add(uploadIndex, response.body().getData());
                                CustomProgressDialog.stopLoading();
                                if (uploadIndex == selectImagesList.size() - 1) {
                                    LoggerUtil.printGeneralLog("图片上传完成");
                                    finishWithBrand(respondata);
                                }
                                uploadIndex++;
                            }
                        } else {
                            ToastUtil.showLongToast("数据获取失败！");
                            CustomProgressDialog.stopLoading();
                            finishWithBrand(respondata);
                        }
                    }

                    @Override
                    public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                        ToastUtil.showLongToast("数据获取失败！");
                        t.printStackTrace();
                        CustomProgressDialog.stopLoading();
                        finishWithBrand(respondata);
                    }
                });
            }
        } else {
            // No images to upload, so the brand id goes back straight away.
            finishWithBrand(respondata);
        }
    }

    /**
     * Clears the development-mode choices and returns the tag and the brand id (empty when none was
     * added) to the caller with result 25.
     */
    private void finishWithBrand(String brandId) {
        cbDevMaps.clear();

        Intent intent = new Intent();
        // tag is the value read from the launching intent in onCreate, echoed back unchanged.
        intent.putExtra("tag", tag);
        intent.putExtra("brandId", brandId);
        // Result 25 is used on every exit, so a created brand is told apart only by a non-empty
        // brandId.
        setResult(25, intent);
        AddOneBrandActivity.this.finish();
    }

    @Override
    public void addBrandFail(String errMsg) {
        // A failed add only shows a toast; the form stays open with its input, so confirm can be
        // tapped again.
        ToastUtil.showLongToast(errMsg);
    }

    @Override
    public Resources getResources() {
        // Forces fontScale to 1 on each call, so the system font-size setting does not enlarge
        // text in this screen or its pickers.
        Resources resource = super.getResources();
        if (null != resource && resource.getConfiguration().fontScale != 1) {
            Configuration newConfig = resource.getConfiguration();
            newConfig.fontScale = 1;//设置默认
            resource.updateConfiguration(newConfig, resource.getDisplayMetrics());
        }
        return resource;
    }

    /**
     * Binds CBrandDevBean rows: a title text and a checkbox that mirrors and toggles the bean's
     * checked flag.
     */
    private class DevAdapter extends BaseQuickAdapter<CBrandDevBean, BaseViewHolder> {
        public DevAdapter(int layoutResId, List<CBrandDevBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CBrandDevBean item) {
            if (null != item) {
                helper.setText(R.id.item_brand_txt, item.getTitle());
                // The checkbox state is set from the bean on every bind; rows are recycled, and a
                // reused row would otherwise show the previous item's check.
                CheckBox devCb = helper.getView(R.id.item_brand_cb);
                if (item.isChecked()) {
                    devCb.setChecked(true);
                } else {
                    devCb.setChecked(false);
                }

                // The listener is replaced on every bind so that a recycled checkbox toggles the
                // bean it now shows, not the one it was bound to before.
                devCb.setOnClickListener(null);
                devCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the bean is flipped here; a CheckBox toggles its own state before
                        // its click listener runs, so the two stay in step.
                        if (item.isChecked()) {
                            item.setChecked(false);
                        } else {
                            item.setChecked(true);
                        }
                    }
                });
            }

        }
    }

    private GridImageAdapter gridImageAdapter;
    /**
     * Images currently chosen. The gallery is seeded with it, onActivityResult replaces its
     * contents, and addBrandSuccess uploads from it.
     */
    private List<LocalMedia> selectImagesList = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, allowing 1 to 9 picks plus camera capture.
            // Request code 188 matches the case handled in onActivityResult.
            PictureSelector.create(AddOneBrandActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .previewEggs(true)
                    .selectionMedia(selectImagesList)
                    .forResult(188);
        }
    };
    /**
     * Read from the launching intent in onCreate and returned by finishWithBrand; it is null if
     * the caller sent no "tag" extra.
     */
    private String tag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_one_brand);
        // Bound after setContentView so the BindView ids resolve against the inflated layout.
        ButterKnife.bind(this);

        tag = getIntent().getStringExtra("tag");

        GridLayoutManager manager1 = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // Turns off the grid's own nested scrolling so it scrolls as part of the outer ScrollView.
        cbrandRv.setNestedScrollingEnabled(false);
        cbrandRv.setLayoutManager(manager1);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener, 1);
        gridImageAdapter.setList(selectImagesList);
        cbrandRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectImagesList. Only entries that pictureToVideo reports as
                // type 1 open the external preview; other types do nothing.
                if (selectImagesList.size() > 0) {
                    LocalMedia media = selectImagesList.get(position);
                    String pictureType = media.getPictureType();
                    int type = PictureMimeType.pictureToVideo(pictureType);
                    if (type == 1) {
                        PictureSelector.create(AddOneBrandActivity.this).externalPicturePreview(position, selectImagesList);
                    }
                }
            }
        });

        // Confirm starts disabled. Any text change in the three watched fields enables it, even a
        // change that empties a field, so the checks in onViewClicked still guard against empty
        // input.
        cbrandConfirm.setClickable(false);
        cbrandConfirm.setBackground(getDrawable(R.drawable.shape_rebtn_un));
        cbrandName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cbrandConfirm.setClickable(true);
                cbrandConfirm.setBackground(getDrawable(R.drawable.shape_rebtn_on));
            }
        });

        cbrandPlaceTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cbrandConfirm.setClickable(true);
                cbrandConfirm.setBackground(getDrawable(R.drawable.shape_rebtn_on));
            }
        });

        cbrandBusstype.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cbrandConfirm.setClickable(true);
                cbrandConfirm.setBackground(getDrawable(R.drawable.shape_rebtn_on));
            }
        });

        addBrandPresenter = new AddBrandPresenter(this);
        // The date picker is built once here and kept in timePickerView.
        initTimePicker();
    }

    @Override
    public void onBackPressed() {
        // Back returns an empty brandId together with the tag, through the same exit as a finished
        // upload.
        finishWithBrand("");
    }

    /**
     * Formats with yyyy-MM-dd, dropping the time of day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Holds the last date confirmed in the time picker, formatted with pattern1; null until a date
     * is chosen.
     */
    private String chooseTimeStr = null;
    private TimePickerView timePickerView = null;

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The setType flags show only year, month and day wheels, in a dialog preset to the
        // current date. A confirmed date is formatted with pattern1 into chooseTimeStr.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sf = new SimpleDateFormat(pattern1);
                chooseTimeStr = sf.format(date);
                LoggerUtil.printGeneralLog("选择时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.0F)
                .setDate(selectedDate)
                .isAlphaGradient(true).setTitleText("请选择进驻时间");
        timePickerView = timePickerBuilder.build();
        Dialog mDialog = timePickerView.getDialog();
        // When the picker has a dialog, its container is made full width and the window is
        // anchored to the bottom with a light dim.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);    //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);    //改变阴影度
            }
        }
    }

    @OnClick({R.id.cbrand_close, R.id.cbrand_confirm, R.id.cbrand_busstype_ll, R.id.cbrand_place_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbrand_close:
                // Unlike finishWithBrand, this exit puts no tag extra in the result, only an empty
                // brandId.
                cbDevMaps.clear();

                Intent intent = new Intent();
                intent.putExtra("brandId", "");
                setResult(25, intent);
                AddOneBrandActivity.this.finish();
                break;
            case R.id.cbrand_confirm:
                // Fields are checked in screen order, and only the first empty one is reported.
                // The scroll is posted to the ScrollView so it runs after the current click event,
                // bringing that row into view.
                if (TextUtils.isEmpty(cbrandName.getText().toString())) {
                    cbrandSl.post(new Runnable() {
                        public void run() {
                            cbrandSl.smoothScrollTo(0, cbrandNameLl.getTop());
                        }
                    });
                    ToastUtil.showLongToast("请输入品牌名称。");
                    return;
                } else if (TextUtils.isEmpty(cbrandPlaceTxt.getText().toString())) {
                    cbrandSl.post(new Runnable() {
                        public void run() {
                            cbrandSl.smoothScrollTo(0, cbrandPlaceLl.getTop());
                        }
                    });
                    ToastUtil.showLongToast("请选择品牌所属地。");
                    return;
                } else if (TextUtils.isEmpty(cbrandBusstype.getText().toString())) {
                    cbrandSl.post(new Runnable() {
                        public void run() {
                            cbrandSl.smoothScrollTo(0, cbrandBusstypeLl.getTop());
                        }
                    });
                    ToastUtil.showLongToast("请选择业态。");
                    return;
                } else {
                    // Reached only when the name, origin and business-type fields all hold text.
                    addBrandPresenter.addOneBrand();
                }

                break;
            case R.id.cbrand_busstype_ll:
                // A new presenter and a new fetch on each tap. The picker opens from
                // getYeTaiSuccess once data returns, not from here.
                yeTaiDataPresenter = new YeTaiDataPresenter(this);
                yeTaiDataPresenter.getYeTaiData();
                break;
            case R.id.cbrand_place_ll:
                // The three fixed origins are rebuilt on each tap; the chosen name is written as
                // text into the origin field.
                brandPlaces = new ArrayList<>();
                brandPlaces.clear();
                brandPlaces.add("大陆");
                brandPlaces.add("港澳台");
                brandPlaces.add("海外");

                OptionsPickerView opv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes brandPlaces directly, so the second wheel row puts the
                        // second name into the field.
                        String tx3 = brandPlaces.size() > 0 ? brandPlaces.get(options1) : "";
                        cbrandPlaceTxt.setText(tx3);
                    }
                }).setTitleText("请选择品牌所属地").setDividerColor(Color.BLACK)
                        .setTextColorCenter(getResources().getColor(R.color.txt8)) //设置选中项文字颜色
                        .setContentTextSize(14)
                        .setLineSpacingMultiplier(3.0F)
                        .setItemVisibleCount(8)  //设置显示行数
                        .build();
                opv.setPicker(brandPlaces);
                if (!opv.isShowing()) {
                    opv.show();
                }
                break;
        }
    }

    private void showYeTaiView() {
        // Each call builds a new picker over the current nested lists.
        OptionsPickerView yetaiCheck = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Worked example: picking 0, 1, 0 gives the names of those three entries joined as
                // A/B/C. If the chosen level-2 entry has no children, the third part is empty,
                // giving "A/B/". The guards test only for emptiness, since the indices come from a
                // picker built over these same lists.
                opt1tx = yetai1ItemsStr.size() > 0 ? yetai1ItemsStr.get(options1) : "";
                opt2tx = yetai2ItemsStr.size() > 0 ? (yetai2ItemsStr.get(options1).size() > 0 ? yetai2ItemsStr.get(options1).get(option2) : "") : "";
                opt3tx = yetai2ItemsStr.size() > 0 ? (yetai3ItemsStr.get(options1).size() > 0 ? (yetai3ItemsStr.get(options1).get(option2).size() > 0 ? yetai3ItemsStr.get(options1).get(option2).get(options3) : "") : "") : "";
                String tx = opt1tx + "/" + opt2tx + "/" + opt3tx;

                // A level with no entries gives sn 0, as its text is empty.
                yetaiBussType1 = yetai1Items.get(options1).getSn();
                yetaiBussType2 = yetai2Items.get(options1).size() > 0 ?
                        yetai2Items.get(options1).get(option2).getSn() : 0;
                yetaiBussType3 = yetai3Items.get(options1).size() > 0
                        && yetai3Items.get(options1).get(option2).size() > 0 ?
                        yetai3Items.get(options1).get(option2).get(options3).getSn() : 0;

                // The field text is what confirm checks; the stored sn values are what
                // getAddBrandRequest sends.
                cbrandBusstype.setText(tx);
            }
        }).setTitleText("业态业种选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.txt8)) //设置选中项文字颜色
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(8)  //设置显示行数
                .build();

        // getYeTaiSuccess gives each of the three outer lists one entry per top entry, so this
        // passes exactly when at least one top entry exists. Otherwise a toast asks the user to
        // wait.
        if (yetai1ItemsStr.size() > 0 && yetai2ItemsStr.size() > 0 && yetai3ItemsStr.size() > 0) {
            yetaiCheck.setPicker(yetai1ItemsStr, yetai2ItemsStr, yetai3ItemsStr);
            if (!yetaiCheck.isShowing()) {
                yetaiCheck.show();
            }
        } else {
            ToastUtil.showLongToast("数据正在获取...");
        }
    }

    @Override
    public YeTaiRequest getYeTaiRequest() {
        return new YeTaiRequest(-3, "YT");   //业态类类型默认为“YT”
    }

    @Override
    public void getYeTaiSuccess(YeTaiResponse yetaiResponse) {
        // Clearing first makes each fetch rebuild the tree instead of appending to the lists from
        // an earlier tap.
        yetai1Items.clear();
        yetai1ItemsStr.clear();
        yetai2Items.clear();
        yetai2ItemsStr.clear();
        yetai3Items.clear();
        yetai3ItemsStr.clear();

        if (null != yetaiResponse.getData() && yetaiResponse.getData().size() > 0) {
            for (int index = 0; index < yetaiResponse.getData().size(); index++) {
                YeTaiResponse.DataBean yetai = yetaiResponse.getData().get(index);
                // Top level: entries with level 1 and fatherSN 0, kept in response order.
                if (yetai.getLevel() == 1 && yetai.getFatherSN() == 0) {
                    yetai1Items.add(yetai);
                    yetai1ItemsStr.add(yetai.getName());
                }
            }
        }

        // For each top entry, a full scan of the response collects the level-2 entries whose
        // fatherSN equals its sn. An entry with no children still gets an empty list, which keeps
        // the indices aligned with yetai1Items.
        if (null != yetaiResponse.getData() && yetaiResponse.getData().size() > 0 && yetai1Items.size() > 0) {
            for (int j = 0; j < yetai1Items.size(); j++) {
                YeTaiResponse.DataBean yetai1 = yetai1Items.get(j);
                ArrayList<YeTaiResponse.DataBean> item1sn = new ArrayList<>();
                ArrayList<String> item1snStr = new ArrayList<>();
                for (int k = 0; k < yetaiResponse.getData().size(); k++) {
                    YeTaiResponse.DataBean yetai2 = yetaiResponse.getData().get(k);
                    if (yetai2.getLevel() == 2 && yetai2.getFatherSN() == yetai1.getSn()) {
                        item1sn.add(yetai2);
                        item1snStr.add(yetai2.getName());
                    }
                }
                yetai2Items.add(item1sn);
                yetai2ItemsStr.add(item1snStr);
            }
        }

        // Repeats the scan for every level-2 entry, nesting level-3 lists under both outer
        // indices. For example, two top entries with 3 and 0 children give yetai3Items entries
        // holding 3 lists and 0 lists. Entries whose fatherSN matches no parent at the level above
        // are never placed.
        if (null != yetaiResponse.getData() && yetaiResponse.getData().size() > 0 && yetai2Items.size() > 0) {
            for (int j = 0; j < yetai2Items.size(); j++) {
                ArrayList<YeTaiResponse.DataBean> yetai21 = yetai2Items.get(j);
                ArrayList<ArrayList<YeTaiResponse.DataBean>> yetai21items = new ArrayList<>();
                ArrayList<ArrayList<String>> yetai21itemsStr = new ArrayList<>();
                for (int k = 0; k < yetai21.size(); k++) {
                    YeTaiResponse.DataBean yetai21DataBean = yetai21.get(k);
                    ArrayList<YeTaiResponse.DataBean> yetai21items21 = new ArrayList<>();
                    ArrayList<String> yetai21itemsStr21 = new ArrayList<>();

                    for (int m = 0; m < yetaiResponse.getData().size(); m++) {
                        YeTaiResponse.DataBean yetaiInfo = yetaiResponse.getData().get(m);
                        if (yetaiInfo.getLevel() == 3 && yetaiInfo.getFatherSN() == yetai21DataBean.getSn()) {
                            yetai21items21.add(yetaiInfo);
                            yetai21itemsStr21.add(yetaiInfo.getName());
                        }
                    }
                    yetai21items.add(yetai21items21);
                    yetai21itemsStr.add(yetai21itemsStr21);
                }
                yetai3Items.add(yetai21items);
                yetai3ItemsStr.add(yetai21itemsStr);
            }
        }

        // Opens the picker as the last step, after all three levels are built.
        showYeTaiView();
    }

    @Override
    public void getYeTaiFail(String errmsg) {
        // A failed fetch only shows a toast; the lists keep whatever the previous successful fetch
        // built.
        ToastUtil.showLongToast(errmsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // A cancelled selection leaves the previous images in place. An OK result replaces
                // them entirely with the gallery's result, which was seeded with the old
                // selection.
                if (requestCode == 188 && resultCode == RESULT_OK) {
                    selectImagesList.clear();
                    List<LocalMedia> selectLocalImageList = PictureSelector.obtainMultipleResult(data);
                    selectImagesList.addAll(selectLocalImageList);
                    gridImageAdapter.setList(selectImagesList);
                    gridImageAdapter.notifyDataSetChanged();
                }

                break;
        }

    }

    /**
     * Counts successful uploads in the current batch; it equals imgList's size between callbacks
     * and is reset to 0 in addBrandSuccess.
     */
    private int uploadIndex = 0;
    /**
     * Data values returned by each successful upload, in order of arrival.
     */
    private List<String> imgList = new ArrayList<>();
}
