package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.AddOneBrandActivity;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SecondNodeProvider;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.example.harper_zhang.investrentapplication.view.iview.IRentSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides its many view callbacks, this fragment hosts the member info form and the full-screen
 * brand picker dialog used from the rent and search screens.
 */
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks
,IGetYeTaiView,IMemInfoView,IOrderView,IMemExistView,IRegisterView,SecondNodeProvider.IRentShowOrderListener,RentChildRvAdapter.ISearchShowErWeima
,RentChildRvAdapter.ISearchOrderView,MainActivity.IRentOrderView,IMyOrderListView,IBrandListView,LoginCommercialActivity.IRentFreshListener
,MainActivity.IUpdataRentData {
    @BindView(R.id.meminfo_edit_memname)
    EditText meminfoEditMemname;
    @BindView(R.id.meminfo_edit_nickname)
    EditText meminfoEditNickname;
    @BindView(R.id.meminfo_edit_name)
    EditText meminfoEditName;
    @BindView(R.id.meminfo_edit_lawperson)
    EditText meminfoEditLawperson;
    @BindView(R.id.meminfo_edit_code)
    EditText meminfoEditCode;
    @BindView(R.id.meminfo_edit_address)
    EditText meminfoEditAddress;
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;
    @BindView(R.id.meminfo_edit_busstype1)
    TextView meminfoEditBusstype;//不能编辑
    @BindView(R.id.meminfo_edit_memlevel)
    EditText meminfoEditMemlevel;
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;

    /**
     * Set by the caller before the member info form opens. "rent" hides the store and overview
     * panels, "search" hides the overview and search result panels.
     */
    public static String orderFlag;//"rent" 或 "search"，决定从哪个界面切换到会员信息界面

    public static LinearLayout storeLayout;
    public static LinearLayout ovLl;
    public static LinearLayout rentSearchresultLl;

    private static RelativeLayout mine4MeminfoRl;

    private Dialog brandListDialog = null;
    private TextView brand_type_tip,brand_type_confirm,brand_type_checktxt,brand_type_clear;
    private ImageView brand_type_close,brand_type_add;
    private SmartRefreshLayout brand_type_sr;
    private IndexView brand_type_indexview;
    private RecyclerView brand_type_rv;
    private BGARVVerticalScrollHelper bgarvVerticalScrollHelper;
    private HorizontalScrollView brand_type_checksl;
    //选中的列表
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    //子界面选中的列表
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    private int current = 1;//默认显示第一页
    private int size = 100;
    private int pages = 1;

    /**
     * 监听屏蔽返回键
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes only the first back key event, so the full-screen dialog cannot be closed
            // with back. Together with setCancelable(false), the close and confirm buttons are the
            // only ways out.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            } // 默认返回 false
        }
    };
    /**
     * Cleared whenever the brand dialog closes or is confirmed.
     */
    private String addBrandIds = null;//获得从子界面添加品牌的数据
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;//用户关联品牌列表

    /**
     * Switches the visible panel to the member info form and fills it from the member info saved
     * in shared preferences. It also wires the brand picker and the change watchers that enable
     * submit.
     */
    private void showEditMineInfoView() {
        // orderFlag is compared with equals, so it must hold "rent" or "search" before this runs.
        // Any other value leaves the panels as they were but still fills the form.
        if(orderFlag.equals("rent")){
         storeLayout.setVisibility(View.GONE);
         ovLl.setVisibility(View.GONE);
         mine4MeminfoRl.setVisibility(View.VISIBLE);
        }else if(orderFlag.equals("search")){
            ovLl.setVisibility(View.GONE);
            rentSearchresultLl.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.VISIBLE);
        }
        MemInfoResponse.DataBean memInfoData = (MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean");
        // With no saved member info, no field is filled, and neither the brand picker nor the
        // change watchers are attached.
        if(memInfoData!=null){//已经保存过会员信息了
            // Empty saved values are skipped, so whatever the field already shows stays in place.
            if(!TextUtils.isEmpty(memInfoData.getMemberName())){
                meminfoEditMemname.setText(memInfoData.getMemberName());
            }
            if(!TextUtils.isEmpty(memInfoData.getNickName())){
                meminfoEditNickname.setText(memInfoData.getNickName());
            }
            if(!TextUtils.isEmpty(memInfoData.getComName())){
                meminfoEditName.setText(memInfoData.getComName());
            }
            if(!TextUtils.isEmpty(memInfoData.getComLegalPerson())){
                meminfoEditLawperson.setText(memInfoData.getComLegalPerson());
            }
            if(!TextUtils.isEmpty(memInfoData.getTaxCode())){
                meminfoEditCode.setText(memInfoData.getTaxCode());
            }
            if(!TextUtils.isEmpty(memInfoData.getAddressFull())){
                meminfoEditAddress.setText(memInfoData.getAddressFull());
            }
            if(!TextUtils.isEmpty(memInfoData.getComPhone())){
                meminfoEditPhone.setText(memInfoData.getComPhone());
            }
            if(!TextUtils.isEmpty(memInfoData.getComFax())){
                meminfoEditFax.setText(memInfoData.getComFax());
            }
            if(!TextUtils.isEmpty(memInfoData.getComWebSite())){
                meminfoEditWeb.setText(memInfoData.getComWebSite());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactor())){
                meminfoEditPerson.setText(memInfoData.getContactor());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactorPhone())){
                meminfoEditPphone.setText(memInfoData.getContactorPhone());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactorTitle())){
                meminfoEditPosition.setText(memInfoData.getContactorTitle());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactorEmail())){
                meminfoEditPemail.setText(memInfoData.getContactorEmail());
            }

            //品牌点击弹出品牌选择框
            meminfoEditBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog and all its views are built only when brandListDialog is null.
                    // Close and confirm both null it, so every later click builds a new dialog and
                    // fetches from page 1 again.
                    if (brandListDialog == null) {
                        brandListDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);//加上style就铺满全屏啦
                        brandListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        brandListDialog.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_brand_type,
                                null);
                        brandListDialog.setContentView(view);

                        brand_type_checksl = (HorizontalScrollView) view.findViewById(R.id.brand_type_checksl);
                        // The strip of checked brands stays hidden until something is checked.
                        // Clear hides it again.
                        brand_type_checksl.setVisibility(View.GONE);

                        brand_type_close = (ImageView) view.findViewById(R.id.brand_type_close);
                        brand_type_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (brandListDialog != null) {
                                    brandListDialog.dismiss();
                                    // Nulled after dismiss so the next brand click builds a fresh
                                    // dialog.
                                    brandListDialog = null;
                                }
                                // Closing discards any selection carried over from the add-brand
                                // screen.
                                addBrandIds = null;
                                checkedMapAdd.clear();
                            }
                        });

                        brand_type_add = (ImageView) view.findViewById(R.id.brand_type_add);
                        brand_type_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断下当前checked的品牌有哪些,保存到checkedMapAdd中去
                                checkedMapAdd.clear();
                                for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                    BrandListResponse.DataBean.RecordsBean dataBean = brandListAdapter.getData().get(i);
                                    if(dataBean.isChecked()){
                                        checkedMapAdd.put(dataBean.getId(), dataBean);
                                    }
                                }

                                Intent intent = new Intent(getActivity(), AddOneBrandActivity.class);
                                intent.putExtra("tag","rentOrder");
                                // Request code 24 marks this result as the one coming back from
                                // adding a brand.
                                startActivityForResult(intent,24);
                            }
                        });

                        brand_type_indexview = (IndexView) view.findViewById(R.id.brand_type_indexview);
                        brand_type_tip = (TextView) view.findViewById(R.id.brand_type_tip);

                        /**
                         * 列表相关
                         */
                        brand_type_sr = (SmartRefreshLayout) view.findViewById(R.id.brand_type_sr);
                        // Pull-to-refresh is off, so pages only grow through load-more.
                        brand_type_sr.setEnableRefresh(false);
                        brand_type_rv = (RecyclerView) view.findViewById(R.id.brand_type_rv);
                        brandListAdapter = new BrandListAdapter(brand_type_rv);
                        final BGADivider.StickyDelegate stickyDelegate = new BGADivider.StickyDelegate() {
                            @Override
                            protected boolean isCategoryFistItem(int position) {
                                return brandListAdapter.isCategoryFistItem(position);
                            }

                            @Override
                            protected String getCategoryName(int position) {
                                return brandListAdapter.getItem(position).topc;
                            }

                            @Override
                            protected int getFirstVisibleItemPosition() {
                                // bgarvVerticalScrollHelper is only assigned further down, after
                                // this delegate is built. That works because this method is only
                                // called while the list draws, and by then the helper exists.
                                return bgarvVerticalScrollHelper.findFirstVisibleItemPosition();
                            }
                        };

                        // Start skip count 0 lets the first row get a sticky category header like
                        // the others.
                        brand_type_rv.addItemDecoration(BGADivider.newBitmapDivider().setStartSkipCount(0).setDelegate(stickyDelegate));
                        bgarvVerticalScrollHelper = BGARVVerticalScrollHelper.newInstance(brand_type_rv, new BGARVVerticalScrollHelper.SimpleDelegate() {
                            @Override
                            public int getCategoryHeight() {
                                return stickyDelegate.getCategoryHeight();
                            }
                        });
                        brand_type_indexview.setDelegate(new IndexView.Delegate() {
                            @Override
                            public void onIndexViewSelectedChanged(IndexView indexView, String text) {
                                // Only the first character of the selected index text is looked
                                // up. -1 means no category starts with it, and the list does not
                                // scroll.
                                int position = brandListAdapter.getPositionForCategory(text.charAt(0));
                                if (position != -1) {
                                    bgarvVerticalScrollHelper.smoothScrollToPosition(position);
                                }
                            }
                        });
                        brand_type_indexview.setTipTv(brand_type_tip);

                        // The adapter starts with an empty list so the index and sticky headers
                        // have data to read before the first page arrives.
                        brandListAdapter.setData(new ArrayList<>());
                        brand_type_rv.setAdapter(brandListAdapter);

                        // Paging is reset before the first fetch so a rebuilt dialog does not
                        // resume at the previous dialog's page.
                        current = 1;
                        pages = 1;
                        brandListPresenter.getBrandList();

                        brand_type_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore(RefreshLayout refreshLayout) {
                                if (FunctionUtils.isNetworkGood()) {
                                    // pages starts at 1, so load-more stops at once unless a brand
                                    // list response has raised it. With pages = 3, current goes 1
                                    // → 2 → 3 across two loads, and the third attempt only shows
                                    // the "all loaded" toast.
                                    if (current >= pages) {
                                        ToastUtil.showLongToast("已经全部加载完毕。");
                                        brand_type_sr.finishLoadMore();
                                    } else {
                                        current++;
                                        brandListPresenter.getBrandList();
                                        // The refresh footer is closed as soon as the next page is
                                        // requested, not when its response arrives.
                                        brand_type_sr.finishLoadMore();
                                    }
                                } else {
                                    ToastUtil.showLongToast("");
                                }
                            }
                        });

                        brand_type_checktxt = (TextView) view.findViewById(R.id.brand_type_checktxt);

                        brand_type_confirm = (TextView) view.findViewById(R.id.brand_type_confirm);
                        brand_type_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // checkedMap is rebuilt from the adapter's check flags on every
                                // confirm. Being a LinkedHashMap keyed by id, it keeps list order
                                // and holds each id once.
                                checkedMap.clear();
                                //判断下当前checked的品牌有哪些,保存到checkedMap中去
                                for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                    BrandListResponse.DataBean.RecordsBean dataBean = brandListAdapter.getData().get(i);
                                    if(dataBean.isChecked()){
                                        checkedMap.put(dataBean.getId(), dataBean);
                                    }
                                }

                                if(checkedMap.size()>0) {
                                    // 遍历所有value
                                    StringBuilder builder = new StringBuilder();

                                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                                        String key = entry.getKey();
                                        BrandListResponse.DataBean.RecordsBean value = entry.getValue();

                                        builder.append(value.getBrandName() + "，");
                                    }
                                    String brandNames = builder.toString();
                                    // Drops the trailing full-width comma. "A，B，" becomes "A，B".
                                    // The builder is never empty here because this branch needs at
                                    // least one checked brand.
                                    brandNames = brandNames.substring(0, brandNames.length() - 1);//去掉最后面的，
                                    meminfoEditBrand.setText(brandNames);
                                    // A confirmed brand choice counts as a change and enables
                                    // submit even if no text field was edited.
                                    meminfoBtnSubmit.setEnabled(true);
                                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);

                                    // Confirm closes the dialog and discards the add-brand
                                    // carry-over and the member's previously linked brands.
                                    // checkedMap keeps the new choice.
                                    if (brandListDialog != null) {
                                        brandListDialog.dismiss();
                                        brandListDialog = null;
                                    }
                                    addBrandIds =null;
                                    checkedMapAdd.clear();
                                    memBrandsList.clear();
                                }else{
                                    // With nothing checked, the dialog stays open and the field
                                    // keeps its old text.
                                    ToastUtil.showLongToast("品牌选择不能为空。");
                                }
                            }
                        });

                        brand_type_clear = (TextView) view.findViewById(R.id.brand_type_clear);
                        // The clear button starts in the unselected style, matching a dialog where
                        // nothing is checked yet.
                        brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                        brand_type_clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear only resets the check flags on rows already loaded. Pages
                                // loaded later arrive with whatever flags the response holds.
                                List<BrandListResponse.DataBean.RecordsBean> data = brandListAdapter.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    BrandListResponse.DataBean.RecordsBean recordsBean = data.get(i);
                                    recordsBean.setChecked(false);
                                }
                                brandListAdapter.notifyDataSetChanged();

                                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));

                                brand_type_checksl.setVisibility(View.GONE);
                                brand_type_checksl.fullScroll(HorizontalScrollView.FOCUS_UP);

                                // The confirm count shown on the dialog goes back to zero along
                                // with the flags.
                                setConfirmCount(0);
                            }
                        });

                        // The back-key listener and non-cancelable flags are applied right after
                        // show. The style alone makes the dialog fill the screen but does not stop
                        // it from being dismissed.
                        brandListDialog.show();
                        brandListDialog.setOnKeyListener(keylistener);
                        brandListDialog.setCancelable(false);//加上style铺满屏幕啊后，点击外侧空白不隐藏，点击屏幕不隐藏，返回键不隐藏
                        brandListDialog.setCanceledOnTouchOutside(false);

                        // Window size and gravity are set after show, so the layout params apply
                        // to the window already on screen. Zero decor padding lets the content
                        // reach the edges.
                        Window dialogWindow = brandListDialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        dialogWindow.setAttributes(lp);
                    }
                }
            });

            // Business types are joined with " / " and no trailing separator, e.g. "A / B / C". A
            // null or empty list leaves the field untouched.
            if(memInfoData.getBustypes()!=null&&memInfoData.getBustypes().size()>0){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < memInfoData.getBustypes().size(); i++) {
                    MemInfoResponse.DataBean.BustypesBean entry = memInfoData.getBustypes().get(i);
                    if (i == memInfoData.getBustypes().size() - 1) {
                        builder.append(entry.getName());
                    } else {
                        builder.append(entry.getName() + " / ");
                    }
                }
                meminfoEditBusstype.setText(builder.toString());
            }
            // Only levels 1 to 3 have a label. Any other value leaves the field unchanged.
            if(memInfoData.getMemberLevel()==1){
                meminfoEditMemlevel.setText("一般会员");
            }else if(memInfoData.getMemberLevel()==2){
                meminfoEditMemlevel.setText("翡翠会员");
            }else if(memInfoData.getMemberLevel()==3){
                meminfoEditMemlevel.setText("黑钻会员");
            }


            // Submit starts disabled. Only a brand confirm or an edit to phone, fax, website,
            // contact person, position or email enables it. Edits to the other fields do not.
            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_untxt);
            meminfoBtnSubmit.setEnabled(false);

            // afterTextChanged fires on any change, including one that restores the old text, so
            // any edit counts as a modification.
            meminfoEditPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditFax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditWeb.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditPerson.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditPosition.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditPemail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            hideParentSoftKeyborad(R.id.meminfo_sl);
        }
    }

}
