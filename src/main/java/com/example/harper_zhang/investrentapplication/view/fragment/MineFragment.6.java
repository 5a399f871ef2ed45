package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.DisloginExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.MineVPAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心界面
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView
        , IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView
        , RecommandAdapter.IRemShowOrderView, IMyOrderListView {

    /**
     * This holds "infoEdit" once the member-info pane has been opened, and is null before that.
     */
    private String memInfoFlag = null;
    private MemInfoPresenter memInfoPresenter;

    private Gson gson;
    private JsonPresenter jsonPresenter;

    private String jsonUrl = null;

    /**
     * This holds "infoEditBrand" once the member-info pane has been opened, and is null before
     * that.
     */
    private String brandType = null;
    private BrandListPresenter brandListPresenter = null;

    private List<Fragment> fragmentList;
    private MainActivity mainActivity;
    private MineVPAdapter mineVPAdapter;
    private DisloginExpandAdapter mineYinSiAdapter;
    private List<DisloginGroup> mineYinSiList;
    private List<Integer> tabIcons;
    private List<String> tabTitles;

    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.check3)
    CheckBox check3;
    @BindView(R.id.check4)
    CheckBox check4;
    @BindView(R.id.check6)
    CheckBox check6;
    @BindView(R.id.cpsd_edt_cpsd)
    EditText cpsdEdtCpsd;
    @BindView(R.id.cpsd_edt_newpsd)
    EditText cpsdEdtNewpsd;
    @BindView(R.id.cpsd_edt_oldpsd)
    EditText cpsdEdtOldpsd;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
    @BindView(R.id.img_cnew_psd)
    ImageView imgCnewPsd;
    @BindView(R.id.img_new_psd)
    ImageView imgNewPsd;
    @BindView(R.id.img_old_psd)
    ImageView imgOldPsd;
    @BindView(R.id.law_txt)
    TextView lawTxt;
    @BindView(R.id.law_txt1)
    TextView lawTxt1;
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;
    @BindView(R.id.min4_yinsill)
    LinearLayout min4Yinsill;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.mine4_yinsi_list)
    ExpandableListView mine4YinsiList;
    @BindView(R.id.mine_cache_ll)
    LinearLayout mineCacheLl;
    @BindView(R.id.mine_changepsd_ll)
    RelativeLayout mineChangepsdLl;
    @BindView(R.id.mine_contact_ll)
    LinearLayout mineContactLl;
    @BindView(R.id.mine_notify_ll)
    LinearLayout mineNotifyLl;
    @BindView(R.id.mine_quanyill)
    LinearLayout mineQuanyill;
    @BindView(R.id.mine_us_ll)
    LinearLayout mineUsLl;
    @BindView(R.id.mine_veision_ll)
    LinearLayout mineVeisionLl;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;


    public interface INotifyShow {
        void notifyShow();
    }

    /**
     * The listener is kept in a static field, so there is one per class. Each call replaces it,
     * and it stays referenced after this fragment is gone.
     */
    public static void setOnNotifySettingListener(INotifyShow listener) {
        iNotifyShowListener = listener;
    }

    private static INotifyShow iNotifyShowListener;

    private int size = 100;


    private int lawType = 0;  // 解析结果的展示位置：1 产权声明，2 隐私列表

    public interface IRefreshAccount {
        void refreshAccount();
    }

    /**
     * This is a static field, like the notify listener: one per class, replaced by each call.
     */
    public static void setSiRefreshAccount(IRefreshAccount siRefreshAccount) {
        MineFragment.siRefreshAccount = siRefreshAccount;
    }

    private static IRefreshAccount siRefreshAccount;

    public interface IRefreshColList {
        void mineRefreshColList();
    }

    /**
     * This is a static field, like the notify listener: one per class, replaced by each call.
     */
    public static void setiRefreshColList(IRefreshColList iRefreshColList) {
        MineFragment.siRefreshColList = iRefreshColList;//添加监听事件
    }

    private static IRefreshColList siRefreshColList;

    @BindView(R.id.mine_law_ll)
    LinearLayout mineLawLl;
    @BindView(R.id.minec_size)
    TextView mineCsize;



    /**
     * Builds the four tabs. tabTitles, fragmentList and tabIcons are parallel lists, where index i
     * of each belongs to the same tab, so all three must keep the same length and order.
     */
    private void initData() {
        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab2));
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab4));
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab5));
        tabTitles.add(getResources().getString(R.string.mine_tabmore));
        fragmentList = new ArrayList<>();

        fragmentList.add(new XiaoxiTab2Fragment());
        fragmentList.add(new XiaoxiTab4Fragment());
        fragmentList.add(new XiaoxiTab5Fragment());

        fragmentList.add(new MineTab4Fragment());


        tabIcons = new ArrayList<>();
        tabIcons.add(R.drawable.icons_mine1);
        tabIcons.add(R.drawable.icons_mine2);
        tabIcons.add(R.drawable.icons_mine3);
        tabIcons.add(R.drawable.icons_mine4);
        mineVPAdapter = new MineVPAdapter(getChildFragmentManager(), fragmentList, mainActivity, tabTitles, tabIcons);
        vpMine.setAdapter(mineVPAdapter);
        // setupWithViewPager builds the tabs from the adapter, so custom views can only be
        // attached after this call.
        tabMine.setupWithViewPager(vpMine);
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tabAt = tabMine.getTabAt(i);
            if (tabAt != null) {//设置自定义的view
                tabAt.setCustomView(mineVPAdapter.getTabView(i));
            }
        }
        // 设置第一个tab的自定义view为选中状态
        tabMine.getTabAt(0).getCustomView().setSelected(true);


        // Positions 0 to 9 each hide the tab bar, pager and both dividers, then open one pane
        // inside disLoginMine. Any other position leaves only the empty container showing.
        MineTab4Fragment.setiUpdateMainUI(new MineTab4Fragment.IUpdateMainUI() {
            @Override
            public void updateMainUI(int position) {
                v1Mine.setVisibility(View.GONE);
                tabMine.setVisibility(View.GONE);
                vpMine.setVisibility(View.GONE);
                v2Mine.setVisibility(View.GONE);
                disLoginMine.setVisibility(View.VISIBLE);
                if (position == 0) {
                    mineQuanyill.setVisibility(View.VISIBLE);
                    initQuanyiData();

                } else if (position == 1) {

                    min4Yinsill.setVisibility(View.VISIBLE);
                    jsonUrl = Constant.LEGAL_URL;
                    // lawType has to be set before the request starts, because setLegalData reads
                    // it to decide where the parsed result goes. The value 2 sends it to the
                    // expandable privacy list.
                    lawType = 2;
                    jsonPresenter.getJsonData();
                } else if (position == 2) {
                    // memInfoFlag and brandType are set before either request starts.
                    memInfoFlag = "infoEdit";
                    brandType = "infoEditBrand";
                    mine4MeminfoRl.setVisibility(View.VISIBLE);
                    memInfoPresenter.getMemInfo();
                    brandListPresenter.getMemBrandData();
                    // Each entry into this pane adds another watcher to each of the six fields.
                    // All of them do the same thing: any edit to any field enables submit and
                    // switches its background.
                    meminfoEditPhone.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditFax.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditWeb.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditPerson.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditPosition.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditPemail.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    hideParentSoftKeyborad(R.id.meminfo_sl);
                } else if (position == 3) {
                    mineChangepsdLl.setVisibility(View.VISIBLE);
                    // 按下或滑动时收起键盘
                    mineChangepsdLl.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // hideSoftInputFromWindow works on the whole window, so the
                            // old-password field's token covers all three inputs.
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_MOVE:
                                    InputMethodManager manager = (InputMethodManager) cpsdEdtOldpsd.getContext().
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (manager != null) {
                                        manager.hideSoftInputFromWindow(cpsdEdtOldpsd.getWindowToken(), 0);
                                    }
                                    break;
                            }
                            // Returning false leaves the event unconsumed, so the layout's normal
                            // touch handling still runs.
                            return false;
                        }
                    });
                    // Every visit clears all three password fields, masks them again and resets
                    // each eye icon to psd_invisible, so nothing typed earlier stays on screen.
                    cpsdEdtOldpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cpsdEdtOldpsd.setText("");
                    imgOldPsd.setImageResource(R.drawable.psd_invisible);
                    cpsdEdtNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cpsdEdtNewpsd.setText("");
                    imgNewPsd.setImageResource(R.drawable.psd_invisible);
                    cpsdEdtCpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cpsdEdtCpsd.setText("");
                    imgCnewPsd.setImageResource(R.drawable.psd_invisible);
                } else if (position == 4) {
                    mineLawLl.setVisibility(View.VISIBLE);
                    jsonUrl = Constant.LEGAL_URL;
                    lawType = 1;
                    jsonPresenter.getJsonData();
                } else if (position == 5) {
                    mineUsLl.setVisibility(View.VISIBLE);
                } else if (position == 6) {
                    mineVeisionLl.setVisibility(View.VISIBLE);
                } else if (position == 7) {
                    mineContactLl.setVisibility(View.VISIBLE);
                    // jsonUrl is set before initContactUsData runs.
                    jsonUrl = Constant.CONTACT_URL;
                    initContactUsData();
                } else if (position == 8) {
                    mineNotifyLl.setVisibility(View.VISIBLE);
                    // Each switch defaults to on when nothing is stored under its key. The keys
                    // are check1 to check4 and check6.
                    check1.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check1", true));
                    check2.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check2", true));
                    check3.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check3", true));
                    check4.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check4", true));
                    check6.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check6", true));
                } else if (position == 9) {
                    // The cache size is read fresh each time this pane opens, using the
                    // application context.
                    mineCacheLl.setVisibility(View.VISIBLE);
                    // 显示当前图片缓存大小
                    mineCsize.setText("缓存数据：" + GlideCacheUtil.getInstance().getCacheSize(MyApplication.getsInstance().getContext()));
                }
            }
        });


        // Selected and reselected tabs show the icon with the s suffix, and unselected tabs get
        // the plain icon from tabIcons back. Positions past 3 change nothing. Each handler looks
        // up minetab_iv_image in the custom view and skips the change if either one is missing.
        tabMine.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView iv = null;
                // A tab without a custom view keeps iv null, and the switch below then does
                // nothing.
                if (tab.getCustomView() != null) {
                    iv = (ImageView) tab.getCustomView().findViewById(R.id.minetab_iv_image);
                }
                switch (position) {
                    case 0:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine1s);
                        }
                        break;
                    case 1:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine2s);
                        }
                        break;
                    case 2:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine3s);
                        }
                        break;
                    case 3:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine4s);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView iv = null;
                if (tab.getCustomView() != null) {
                    iv = (ImageView) tab.getCustomView().findViewById(R.id.minetab_iv_image);
                }
                switch (position) {
                    case 0:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine1);
                        }
                        break;
                    case 1:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine2);
                        }
                        break;
                    case 2:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine3);
                        }
                        break;
                    case 3:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine4);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView iv = null;
                if (tab.getCustomView() != null) {
                    iv = (ImageView) tab.getCustomView().findViewById(R.id.minetab_iv_image);
                }
                switch (position) {
                    case 0:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine1s);
                        }
                        break;
                    case 1:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine2s);
                        }
                        break;
                    case 2:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine3s);
                        }
                        break;
                    case 3:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine4s);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /*
    解析法律声明相关的数据
     */
    private void setLegalData(String result) {
        JsonReader reader_mineyins = new JsonReader(new StringReader(result));
        // Lenient mode lets Gson accept input that strict JSON rejects, such as unquoted names or
        // single-quoted strings.
        reader_mineyins.setLenient(true);
        // For an empty document Gson returns null here, and the null check below treats that as
        // nothing to show.
        LegalBean legalBean_mineyins = gson.fromJson(reader_mineyins, LegalBean.class);
        // 按 lawType 选择展示的数据
        if (legalBean_mineyins != null) {
            // Any lawType other than 1 or 2, including the initial 0, leaves every view untouched.
            if (lawType == 2) {

                // A new list is built on every call, with one group per ziliao entry: its header
                // is the title and its body is the single child. A null or empty ziliao gives an
                // empty list, and the adapter is still replaced, so earlier groups disappear.
                mineYinSiList = new ArrayList<>();
                mineYinSiList.clear();
                // If ziliao is present but empty, the loop is skipped and the list stays empty.
                if (legalBean_mineyins.getZiliao() != null && legalBean_mineyins.getZiliao().size() > 0) {
                    for (int i = 0; i < legalBean_mineyins.getZiliao().size(); i++) {
                        LegalBean.ZiliaoBean zlbean = legalBean_mineyins.getZiliao().get(i);
                        DisloginGroup.DisloginChild disloginChild = new DisloginGroup.DisloginChild(zlbean.getBody());
                        DisloginGroup disloginGroup = new DisloginGroup(zlbean.getHeader(), disloginChild);
                        mineYinSiList.add(disloginGroup);
                    }
                }

                // 删除指示器
                mine4YinsiList.setGroupIndicator(null);
                // 适配器设置
                mineYinSiAdapter = new DisloginExpandAdapter(getActivity(), mineYinSiList);
                // Setting a new adapter drops any groups that were expanded under the previous
                // one.
                mine4YinsiList.setAdapter(mineYinSiAdapter);

                // 同一时间只展开一个分组
                mine4YinsiList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    public void onGroupExpand(int groupPosition) {
                        int gCount = mine4YinsiList.getExpandableListAdapter().getGroupCount();
                        for (int i = 0; i < gCount; ++i) {
                            if (groupPosition != i) {
                                mine4YinsiList.collapseGroup(i);
                            }
                        }
                    }
                });
            } else if(lawType == 1){
                // If chanquan is missing, both text views keep what they showed before. The body
                // is rendered as HTML and the header as plain text.
                if (legalBean_mineyins.getChanquan() != null) {
                    lawTxt.setText(legalBean_mineyins.getChanquan().getHeader());
                    lawTxt1.setText(Html.fromHtml(legalBean_mineyins.getChanquan().getBody()));
                }

            }


        }
    }


}
