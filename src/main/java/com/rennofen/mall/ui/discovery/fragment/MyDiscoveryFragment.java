/*
 * Builds the discovery screen: initView fills a view pager with three child fragments and links it
 * to the tab strip, and the title bar buttons and the search row start other screens. Each click
 * on the search row or a title bar button is packed into a closure and handed to
 * LimitClickAspectJ.aroundClick, and the real body runs only if the aspect invokes that closure.
 * Starting a release goes through requestPermissionAndOpen, which asks for camera, storage and
 * audio permissions first. Types 0 and 1 open a category screen for a result, and onActivityResult
 * then opens NewReleaseActivity with the returned id and currentType.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.MyDiscoveryContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.discovery.activity.ReleaseCategoryActivity;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MySlidingTabLayout;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Discovery screen with three tabs: latest, hot and follow. Its click handlers are passed to the
 * LimitClickAspectJ aspect, which decides whether the body runs.
 */
public class MyDiscoveryFragment extends BaseTopFragment implements View.OnClickListener, MyDiscoveryContract.View {

    /**
     * Static description of the onClick execution. The static initializer builds it once, and
     * every click combines it with this instance and the view to make the join point passed to the
     * aspect.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private FragmentTabPagerAdapter pagerAdapter;
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    public MySlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public FollowViewPager mViewPager;
    @BindView(R.id.menu)
    public ImageView mActionMenu;

    /**
     * Tab titles, resolved when the instance is created. initView builds the pager only when this
     * array has the same length as fragments.
     */
    private String[] titles = {getResourceString(R.string.latest), getResourceString(R.string.hot), getResourceString(R.string.follow)};
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Id read from the category screen's result in onActivityResult and sent on to
     * NewReleaseActivity as the "id" extra. It stays 0 until such a result arrives.
     */
    private int releaseId;
    /**
     * onActivityResult acts only on results that carry this code.
     */
    public final int requestCode = 100;
    int unreadCount = 0;
    /**
     * Value sent as the "type" extra in onActivityResult. ReleaseClickListener sets it to 2.
     */
    int currentType;

    static {
        ajc$preClinit();
    }

    /**
     * Fills clickJoinPoint. The static block calls it, so the field is set before any instance's
     * onClick can run.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyDiscoveryFragment.java", MyDiscoveryFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen" +
                ".mall.ui.discovery.fragment.MyDiscoveryFragment", "android.view.View", "view", "", "void"), 171);
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    public MyDiscoveryContract.Presenter newPresenter() {
        return new MyDiscoveryContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_my;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        updateUnreadCount(unreadCount);
        setTitleBar(titlebar);
        // Both listeners keep this fragment so they can reach getContextActivity,
        // requestPermissionAndOpen and currentType.
        titlebar.getLeftImageButton().setOnClickListener(new MyHomePageClickListener(this));
        titlebar.getRightImageButton().setOnClickListener(new ReleaseClickListener(this));
        titlebar.setStatusBarMode(1);
        titlebar.toggleStatusBarMode();

        // Clearing first keeps the list at exactly three entries if initView runs again on the
        // same instance, so the length check below still passes.
        fragments.clear();
        fragments.add(new LatestGrowgrassFragment());
        fragments.add(new HotGrowgrassFragment());
        fragments.add(new FollowGrowgrassFragment());
        if (titles == null || fragments == null || titles.length != fragments.size()) {
            return;
        }
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (3), so no page is dropped while the user swipes between
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mViewPager, titles);
        // Opens on index 1, the second title in titles.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Body of onClick, reached only when the aspect runs the closure. Only a view with id rl opens
     * the search screen; any other id does nothing.
     */
    static final void openSearch(MyDiscoveryFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.rl:
                com.blankj.utilcode.util.ActivityUtils.startActivity(fragment.getContextActivity(), GrowgrassSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick(R.id.rl)
    public void onClick(View view) {
        try {
            // The click is packed into a closure so the LimitClickAspectJ aspect controls whether openSearch
            // runs. 69648 is passed through unchanged.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new MyDiscoveryFragmentAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ rethrows the caught Throwable unchanged, so a checked exception from the
            // aspect reaches the caller unwrapped even though onClick declares none.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    /**
     * Left empty, so initData's call has no effect here.
     */
    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void showContent(boolean isRefresh, Object datas) {

    }

    /**
     * 请求打开相机，存储，录音权限
     */
    final void requestPermissionAndOpen(final int type) {

        // RxPermissions' combined request emits one Boolean, which is true only when all four
        // permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // Types 0 and 1 open the category screen for a result, and onActivityResult
                    // continues from there. Type 2 opens NewReleaseActivity at once with the
                    // current releaseId (0 unless a category result came earlier). Any other type
                    // does nothing.
                    if (type == 0 || type == 1) {
                        Intent intent = new Intent(getActivity(), ReleaseCategoryActivity.class);
                        intent.putExtra("type", type);
                        startActivityForResult(intent, requestCode);

                    } else if (type == 2) {
                        Intent intent = new Intent(getActivity(), NewReleaseActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("id", releaseId);
                        startActivity(intent);
                    }
                } else {
                    showToast(StringUtils.getString(R.string.permissions_toast));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent, as when the started screen finishes without setting one,
        // ends here and opens nothing.
        if (data == null) {
            return;
        }
        if (requestCode == this.requestCode) {
            // Falls back to 0 when the result has no "id" extra.
            releaseId = data.getIntExtra("id", 0);
            Intent intent = new Intent(getActivity(), NewReleaseActivity.class);
            intent.putExtra("type", currentType);
            intent.putExtra("id", releaseId);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading(boolean clear) {
        // Ignores clear and always passes 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean isRefresh, int errno, String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 未读消息数刷新
     */
    public void updateUnreadCount(int count) {
        // Stores and logs the count; nothing else in this class reads unreadCount.
        this.unreadCount = count;
        LogUtils.e("onMsgUnReadCount = " + count);
    }

    /**
     * T is erased, so the cast is unchecked and the Throwable is thrown as is without a throws
     * clause. The declared return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
