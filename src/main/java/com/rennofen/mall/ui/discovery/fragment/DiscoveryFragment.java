/*
 * Runs a discovery screen with four tabbed child pages in mViewPager, linked to a background
 * pager, vpBg, whose pages show banners. initData calls loadData, which asks the presenter for
 * labels. The presenter answers through showLoading, showContent or showError. showContent passes
 * the labels to showLabelData, which sorts them by type into per-tab models and background pages,
 * then builds both adapters. Child pages call back into onPayStatus to switch the tab bar between
 * transparent and opaque, and into onBannerData to fill a background page. The floating menu asks
 * for permissions and then starts a publishing activity. A category pick returns through
 * onActivityResult with an id, stored in releaseId, which is then sent to NewReleaseActivity.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.DiscoveryContract;
import com.rennofen.mall.contract.discovery.DiscoveryPagerBinder;
import com.rennofen.mall.contract.main.BannerCallback;
import com.rennofen.mall.contract.main.PayResultListener;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.discovery.activity.ReleaseCategoryActivity;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.main.fragment.BgFragment;
import com.rennofen.mall.weight.FloatingActionButton;
import com.rennofen.mall.weight.FloatingActionMenu;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.IconTextView;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  发现主页
 *
 */
@Deprecated
public class DiscoveryFragment extends BaseTopFragment implements View.OnClickListener, DiscoveryContract.View, DiscoveryPagerBinder, BannerCallback, PayResultListener {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;

    @BindView(R.id.title_linear)
    LinearLayout title_linear;

    @BindView(R.id.tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public FollowViewPager mViewPager;
    @BindView(R.id.et_search_keywords)
    public EditText mSearchEt;
    @BindView(R.id.ic_et_del)
    public IconTextView mIcEtDel;
    @BindView(R.id.menu_Growgrass)
    public FloatingActionButton mMenuGrowgrass;
    @BindView(R.id.menu_Knowledge)
    public FloatingActionButton mMenuKnowledge;
    @BindView(R.id.menu_QuestionAnswer)
    public FloatingActionButton mMenuQuestionAnswer;
    @BindView(R.id.menu)
    public FloatingActionMenu mActionMenu;

    /**
     * Background pager that initView links to mViewPager through setFollowViewPager. Its pages are
     * whichever BgFragment list bgFragments points at.
     */
    @BindView(R.id.vp_bg)
    FollowViewPager vpBg;

    /**
     * Holds exactly four pages once showLabelData has run. Their order must match tabTitles.
     */
    private ArrayList<Fragment> tabFragments;
    /**
     * The order of these titles matches the order of the fragments added in showLabelData.
     * setupTabAdapter does nothing when the two counts differ.
     */
    private String[] tabTitles = {StringUtils.getString(R.string.growgrass), StringUtils.getString(R.string.knowledge), StringUtils.getString(R.string.question_answer), StringUtils.getString(R.string.follow)};
    private FragmentTabPagerAdapter tabAdapter;
    private FragmentTabPagerAdapter bgAdapter;
    private ArrayList<Fragment> bgFragments;
    /**
     * Titles for the background pager. They point at either growgrassTitles or knowledgeTitles,
     * and always come from the same loop as the bgFragments list they pair with, so the counts
     * match.
     */
    private String[] currentTitles;

    //tab 前两页随滑动切换透明度,问答和关注不透明
    private int pageWidth = 0;
    /**
     * Sets the scroll offset threshold to a third of the value from
     * ScreenUtils.getAppScreenWidth(). A child page scrolled past it turns the tab bar opaque.
     */
    private void initPageWidth() {
        //初始化左右页边界
        pageWidth = ScreenUtils.getAppScreenWidth() / 3;
    }
    /**
     * One flag per label in the last loaded data, across all label types. Each flag records
     * whether onPayStatus last made the bar opaque for that page index. It stays null until
     * showLabelData runs.
     */
    private boolean[] labelLoaded;
    /**
     * Fixed opaque flags indexed by tab. onPageSelected consults them only for tabs 2 and 3. The
     * theme for the first two tabs comes from onPayStatus instead.
     */
    private boolean[] tabOpaque = {false, false, true, true};
    /**
     * One BgFragment per label of type 2, in data order. bgFragments may point at this same list.
     */
    private ArrayList<Fragment> growgrassBgFragments;
    private ArrayList<Fragment> knowledgeBgFragments;
    private String[] growgrassTitles;
    private String[] knowledgeTitles;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setTitleBar(titlebar);
        // Wraps mViewPager in a load-state service. Its reload action requests the label data
        // again.
        setLoadService(mViewPager, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the box holds text.
                mIcEtDel.setVisibility(TextUtils.isEmpty(mSearchEt.getText().toString()) ? View.GONE : View.VISIBLE);
                // On every change, one short toast shows while text is present and a different one
                // shows when the box becomes empty.
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("\u5b9e\u65f6\u641c\u7d22\u4e2d");
                } else {
                    ToastUtils.showShort("\u641c\u7d22\u53d6\u6d88,\u663e\u793a\u5168\u90e8\u6570\u636e");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 点击搜索功能的编辑框键盘监听,点击搜索按钮时，关闭软键盘
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action counts, and so does a hardware search key. Both
                // are consumed even when the box is empty, so the keyboard stays open in that case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && KeyEvent.KEYCODE_SEARCH == event.getKeyCode())) {
                    // The keyboard is hidden only when there is text to search for.
                    if (!TextUtils.isEmpty(mSearchEt.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        ToastUtils.showShort("\u8f6f\u952e\u76d8\u70b9\u51fb\u4e86\u641c\u7d22");
                    }
                    return true;
                }
                // Other editor actions and keys return false, so they keep their default handling.
                return false;
            }
        });
        mActionMenu.setClosedOnTouchOutside(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only tabs 2 and 3 force a theme on selection. For example, swiping from tab 2
                // back to tab 1 leaves the bar opaque until tab 1's child reports a scroll through
                // onPayStatus.
                if (position > 1) {
                    setTabBarTheme(tabOpaque[position]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initPageWidth();
        // Links the background pager to the main pager. bindViewPager does the same for pagers
        // owned by child pages.
        mViewPager.setFollowViewPager(vpBg);

        titlebar.setStatusBarMode(1);
        titlebar.toggleStatusBarMode();
    }

    /**
     * labelType 0 picks the growgrass set and 1 picks the knowledge set. Any other value keeps the
     * current lists but still rebuilds the background adapter. This numbering differs from
     * DiscoveryModel.getLabelType, where 2 means growgrass and 0 means knowledge. Before
     * showLabelData has run, bgFragments is null and setupBgAdapter returns without doing
     * anything.
     */
    public void selectLabelSet(int labelType) {
        if(labelType == 0) {
            //生长草
            currentTitles = growgrassTitles;
            bgFragments = growgrassBgFragments;
        }else if(labelType == 1) {
            //知识
            currentTitles = knowledgeTitles;
            bgFragments = knowledgeBgFragments;
        }
        setupBgAdapter();
    }

    public void showLabelData(boolean isRefresh, final DiscoveryLabelModel discoveryLabelModel) {

        // The load state is switched before the null check, so a null model still changes the
        // state but keeps the old pages.
        showLoadWithConvertor(4);

        if (discoveryLabelModel == null || discoveryLabelModel.getData() == null)
            return;

        // Tears down the previous tabs and background pages before a reload builds new ones.
        if (tabFragments != null) {
            vpBg.removeAllViews();
            vpBg.removeAllViewsInLayout();
            tabFragments.clear();
            tabAdapter.notifyDataSetChanged();
        }
        if (bgFragments != null) {
            vpBg.removeAllViews();
            vpBg.removeAllViewsInLayout();
            bgFragments.clear();
            // bgFragments points at one of these two lists, so clearing all three empties each
            // background list before new lists replace them.
            growgrassBgFragments.clear();
            knowledgeBgFragments.clear();
            bgAdapter.notifyDataSetChanged();
        }

        tabFragments = new ArrayList<>();
        DiscoveryLabelModel grassModel = new DiscoveryLabelModel();
        DiscoveryLabelModel knowledgeModel = new DiscoveryLabelModel();
        DiscoveryLabelModel qaModel = new DiscoveryLabelModel();
        grassModel.setData(new ArrayList<DiscoveryModel>());
        knowledgeModel.setData(new ArrayList<DiscoveryModel>());
        qaModel.setData(new ArrayList<DiscoveryModel>());

        //各个标签对应的背景fragment
        growgrassBgFragments = new ArrayList<>();
        knowledgeBgFragments = new ArrayList<>();


        // Sized by the total number of labels, not by the four tabs.
        labelLoaded = new boolean[discoveryLabelModel.getData().size()];

        List<String> growgrassTitles = new ArrayList<>();
        List<String> tempTitles = new ArrayList<>();



        // Sorts labels by type: 2 goes to growgrass, 0 to knowledge and 1 to question-answer.
        // Other types only get a labelLoaded slot. For example, types [2, 0, 2, 1] give two
        // growgrass titles and background pages, one knowledge title and page, one question-answer
        // label and four flags.
        for (int i = 0; i < discoveryLabelModel.getData().size(); i++) {

            DiscoveryModel discoveryModel = discoveryLabelModel.getData().get(i);
            if (discoveryModel.getLabelType() == 2) {
                //生长草
                grassModel.getData().add(discoveryModel);
                growgrassTitles.add(discoveryLabelModel.getData().get(i).getLabelName());
                growgrassBgFragments.add(BgFragment.newInstance());
            } else if (discoveryModel.getLabelType() == 0) {
                //知识
                knowledgeModel.getData().add(discoveryModel);
                tempTitles.add(discoveryLabelModel.getData().get(i).getLabelName());
                knowledgeBgFragments.add(BgFragment.newInstance());
            } else if (discoveryModel.getLabelType() == 1) {
                //问答
                qaModel.getData().add(discoveryModel);
            }
            labelLoaded[i] = false;
        }

        // The local list growgrassTitles hides the field of the same name, so the field is reached
        // through this.
        this.growgrassTitles = new String[growgrassTitles.size()];
        knowledgeTitles = new String[tempTitles.size()];
        for (int i = 0; i < growgrassTitles.size(); i++) {
            this.growgrassTitles[i] = growgrassTitles.get(i);
        }
        for (int i = 0; i < tempTitles.size(); i++) {
            this.knowledgeTitles[i] = tempTitles.get(i);
        }
        // After a load, the background pager starts on the growgrass set until selectLabelSet
        // changes it.
        currentTitles = this.growgrassTitles;

        bgFragments = growgrassBgFragments;

        //生长草
        tabFragments.add(GrowgrassFragment.newInstance(grassModel));
        //知识
        tabFragments.add(KnowledgeFragment.newInstance(knowledgeModel));
        //问答
        tabFragments.add(QuestionAnswerFragment.newInstance(qaModel));
        //关注
        tabFragments.add(FollowMoudleFragment.newInstance(null, 0));
        // The tab adapter is built before the background one. Both read the lists prepared above.
        setupTabAdapter();
        setupBgAdapter();
    }

    public void setupTabAdapter() {
        // Builds the adapter only when the four titles match the four fragments.
        if (tabTitles == null || tabFragments == null || !(tabTitles.length == tabFragments.size())) {
            return;
        }
        tabAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), tabTitles, tabFragments);
        mViewPager.setAdapter(tabAdapter);
        // A limit equal to the page count keeps every tab alive, so no tab is rebuilt when the
        // user switches.
        mViewPager.setOffscreenPageLimit(tabFragments.size());
        mTabLayout.setViewPager(mViewPager, tabTitles);
    }

    public void setupBgAdapter() {
        if (bgFragments == null) {
            return;
        }
        // A new adapter is built on every call, so changes from selectLabelSet and from reloads
        // replace the old pages.
        bgAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), currentTitles, bgFragments);
        vpBg.setAdapter(bgAdapter);
        vpBg.setOffscreenPageLimit(bgFragments.size());
    }

    /**
     * 子页面滑动回调，根据偏移量切换标签栏主题
     *
     * @param page           页面下标
     * @param positionOffset 滑动偏移量
     * @param isPull         滑动类型
     */
    @Override
    public void onPayStatus(int page, int positionOffset, boolean isPull) {
        // For a pull, the bar turns opaque only past pageWidth. With an app width of 1080,
        // pageWidth is 360: an offset of 400 makes it opaque and 200 makes it transparent. Any
        // other scroll type always makes it opaque. page must be within labelLoaded, which must
        // already exist from showLabelData.
        if (isPull) {
            if (positionOffset > pageWidth) {
                labelLoaded[page] = true;
            } else {
                labelLoaded[page] = false;
            }
        } else {
            labelLoaded[page] = true;
        }
        setTabBarTheme(labelLoaded[page]);
    }

    @Override
    public void onBannerData(int index, Banner banner, List banners) {
        if(bgFragments == null) {
            return;
        }
        ((BgFragment) bgFragments.get(index)).showDiscoveryBanners(banner, banners);
        vpBg.setCurrentItem(index);
    }

    /**
     * Opaque means white tab and title backgrounds with dark text. Transparent means clear
     * backgrounds with white text. Selected and unselected tabs always share one text color.
     */
    private void setTabBarTheme(boolean isOpaque) {
        if (isOpaque) {
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            title_linear.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_333333));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_333333));
        } else {
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            title_linear.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_ffffff));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_ffffff));

        }
    }

    @Override
    public void bindViewPager(FollowViewPager followViewPager) {
        followViewPager.setFollowViewPager(vpBg);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(false);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public DiscoveryContract.Presenter newPresenter() {
        return new DiscoveryContract.Presenter();
    }

    /**
     * Set only by showReleaseDialog. The shot, album and cancel branches of onClick call dismiss
     * on it.
     */
    Dialog releaseDialog;

    /* 发布选择 */
    @Override
    @OnClick({R.id.menu_Knowledge, R.id.menu_QuestionAnswer, R.id.menu_Growgrass, R.id.ic_et_del})
    public void onClick(View view) {
        // The permission callback uses its own type argument. releaseType is set here for later
        // reads by onActivityResult and by the shot and album branches.
        switch (view.getId()) {
            //生长草
            case R.id.menu_Growgrass:
                mActionMenu.close(true);
                requestReleasePermission(2);
                releaseType = 2;
                break;
            //知识
            case R.id.menu_Knowledge:
                mActionMenu.close(true);
                requestReleasePermission(0);
                releaseType = 0;
                break;
            //问答
            case R.id.menu_QuestionAnswer:
                mActionMenu.close(true);
                requestReleasePermission(1);
                releaseType = 1;
                break;
            //删除输入内容
            case R.id.ic_et_del:
                // Clearing the text fires the watcher, which hides the delete icon.
                mSearchEt.setText("");
                mSearchEt.clearFocus();
                break;
            // This id and the next two belong to views in the release dialog, wired by
            // showReleaseDialog rather than by the bindings.
            case R.id.iv_shot:
                //拍摄
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("type", releaseType);
                intent.putExtra("id", releaseId);
                startActivity(intent);
                releaseDialog.dismiss();
                break;
            case R.id.iv_album:
                //相册
                /*Matisse 选择配置*/
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .addFilter(new ImageSizeFilter(32, 32, 5242880))
                        .maxSelectable(9)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .setOnSelectedListener(new ImageSelectCallback());
                /*固定跳转*/
                Intent pickerIntent = new Intent(getActivity(), MatisseActivity.class);
                pickerIntent.putExtra("type", releaseType);
                pickerIntent.putExtra("id", releaseId);
                startActivity(pickerIntent);
                releaseDialog.dismiss();
                break;
            case R.id.iv_cancel:
                releaseDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-width dialog pinned to the bottom. Its three buttons route back into onClick.
     */
    public void showReleaseDialog() {

        releaseDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_release_new, null);
        //初始化控件
        inflate.findViewById(R.id.iv_shot).setOnClickListener(this);
        inflate.findViewById(R.id.iv_album).setOnClickListener(this);
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(this);
        //将布局设置给Dialog
        releaseDialog.setContentView(inflate);
        //获取对话框的窗体
        Window dialogWindow = releaseDialog.getWindow();
        //设置Dialog从窗体底部弹出
        if (dialogWindow == null) return;
        // Without a window the method returns before show, and the dialog never appears.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗体的参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗体宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        releaseDialog.show();//显示对话框
    }

    private void requestReleasePermission(int type) { // 生长草,知识,问答
        // Requests four permissions together. The emitted value is true only when all four are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //生长草
                            if (type == 2) {
                                // A growgrass release skips category selection and sends the
                                // current releaseId.
                                Intent intent = new Intent(getActivity(), NewReleaseActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("id", releaseId);
                                startActivity(intent);
                            } else if (type == 0 || type == 1) {
                                //知识    //问答
                                Intent intent = new Intent(getActivity(), ReleaseCategoryActivity.class);
                                intent.putExtra("type", type);
                                // Knowledge and question-answer releases first pick a category.
                                // The result comes back to onActivityResult under requestCode.
                                startActivityForResult(intent, requestCode);
                            }
                        } else {
                            // Oups permission denied
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }

    /**
     * Matched in onActivityResult to recognize the return from the category pick.
     */
    public final int requestCode = 100;
    private int releaseType;//0:知识 1问答题目 2 生产草
    /**
     * Starts at 0 and is set only in onActivityResult. It keeps its last value for later releases.
     */
    private int releaseId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent stops here. resultCode is never checked.
        if(data == null) {
            return;
        }
        if(requestCode == this.requestCode) {
            // Defaults to 0 when the result carries no id.
            releaseId = data.getIntExtra("id", 0);
            Intent intent = new Intent(getActivity(), NewReleaseActivity.class);
            intent.putExtra("type", releaseType);
            intent.putExtra("id", releaseId);
            startActivity(intent);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((DiscoveryContract.Presenter) getPresenter()).getDiscoveryModel();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The numeric state is passed to the convertor set in initView. This method uses 1,
        // showError uses 3 and showLabelData uses 4.
        showLoadWithConvertor(1);

    }

    @Override
    public void showContent(boolean isRefresh, DiscoveryLabelModel model) {
        // Every content update rebuilds all tabs and background pages through showLabelData.
        showLabelData(isRefresh, model);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        showLoadWithConvertor(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }
}
