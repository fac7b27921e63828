/*
 * Activity base that adds edge swipe-back, a multi-state load layout, a refresh layout and a title
 * bar on top of BaseActivity. The swipe-back helper is built before super.onCreate. Back presses
 * and completed swipes exit through the helper, and presses during a slide are ignored.
 * setLoadService registers a target view with either the default LoadSir setup or a custom set of
 * three callbacks, and showLoadWithConvertor then maps a status through the Convertor.
 * setRefreshLayout and setTitleBar store their widgets and install default listeners. The later
 * setters replace those listeners and do nothing until the widget is set.
 */
package com.rennofen.mall.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.rennofen.mall.core.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BaseTopActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity<V, P>
        implements BGASwipeBackHelper.Delegate {

    /**
     * Null until setLoadService is called; showLoadWithConvertor does nothing while it is null.
     */
    protected LoadService mLoadService;
    protected RefreshLayout mRefreshLayout;
    protected CommonTitleBar mTitleBar;
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化滑动返回。在 super.onCreate(savedInstanceState) 之前调用该方法
     */
    private void initSwipeBackFinish() {
        // The activity is passed as both host and Delegate, so the helper's swipe callbacks come
        // back to the methods below.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        // 设置滑动返回的阴影图片
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // Shadow drawing is off, so the shadow resource set above only takes effect if a subclass
        // turns it back on.
        mSwipeBackHelper.setIsNeedShowShadow(false);
        // A swipe can start only from the left edge, so horizontal gestures inside the content are
        // not taken as back swipes.
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
    }

    // ---------------滑动返回回调------------------
    @Override
    public boolean isSupportSwipeBack() {
        // Every subclass gets swipe-back unless it overrides this to return false.
        return true;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A swipe that passes the threshold finishes the activity through the helper's backward
        // transition.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutSlide(float v) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onBackPressed() {
        // A back press during a slide is dropped, so the activity does not exit twice.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // The activity exits through the helper instead of super.onBackPressed, so it uses the
        // helper's exit transition.
        mSwipeBackHelper.backward();
    }

    /**
     * 使用多状态view
     *
     * @param targetView             目标view
     * @param reloadListener         retry监听
     * @param customMultiStateConvert 多状态变更监听
     */
    protected void setLoadService(View targetView, Callback.OnReloadListener reloadListener,
                                  Convertor customMultiStateConvert) {
        setLoadService(targetView, reloadListener, customMultiStateConvert,
                null,null,null);
    }

    /**
     * 使用多状态view
     *
     * @param targetView             目标view
     * @param reloadListener         retry监听
     * @param customMultiStateConvert 多状态变更监听
     * @param loadingCallback  自定义loading layout
     * @param errorCallback    自定义error layout
     * @param emptyCallback    自定义empty layout
     */
    protected void setLoadService(View targetView, Callback.OnReloadListener reloadListener,
                                  Convertor customMultiStateConvert, Callback loadingCallback,
                                  Callback errorCallback, Callback emptyCallback) {
        // All three custom callbacks must be given. If any one is null, for example loading and
        // error given but empty null, the default setup is used and the other two are ignored.
        if (loadingCallback == null || errorCallback == null || emptyCallback == null) {
            //默认布局
            mLoadService = LoadSir.getDefault().register(targetView, reloadListener, customMultiStateConvert);
        } else {
            //指定布局
            mLoadService = new LoadSir.Builder()
                    .addCallback(loadingCallback)
                    .addCallback(errorCallback)
                    .addCallback(emptyCallback)
                    .build().register(targetView, reloadListener, customMultiStateConvert);
        }
    }

    /**
     * 多状态切换，切换布局时调用
     *
     * @param status 状态
     */
    protected void showLoadWithConvertor(int status) {
        if (mLoadService == null) {
            return;
        }
        // The Convertor given at registration turns the status into the callback page to show.
        mLoadService.showWithConvertor(status);
    }

    /**
     * 设置刷新 layout
     *
     * @param refreshLayout 刷新layout
     */
    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        if (mRefreshLayout == null) {
            return;
        }
        // A finish duration of 0 makes the header and footer close at once when refresh or
        // load-more finishes.
        if (mRefreshLayout.getRefreshHeader() != null
                && mRefreshLayout.getRefreshHeader() instanceof ClassicsHeader) {
            ((ClassicsHeader) mRefreshLayout.getRefreshHeader()).setFinishDuration(0);
        }
        if (mRefreshLayout.getRefreshFooter() != null
                && mRefreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            ((ClassicsFooter) mRefreshLayout.getRefreshFooter()).setFinishDuration(0);
        }
        // 下拉监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // These default listeners end the refresh or load at once, so a pull never leaves the
            // spinner running before a subclass installs real listeners.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        // 上拉监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

        // With auto load-more off, loading more happens only on an explicit pull-up.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 设置标题栏
     *
     * @param titleBar titleBar
     */
    protected void setTitleBar(CommonTitleBar titleBar) {
        mTitleBar = titleBar;
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Codes 1 and 2 finish the activity with the swipe-back library's backward
                // animations. Codes 3 and 4 go to onTitleBarRightClick. Any other code does
                // nothing.
                switch (action) {
                    case 1:
                    case 2:
                        ActivityUtils.finishActivity(getContextActivity(), cn.bingoogolapple.swipebacklayout.R.anim.bga_sbl_activity_backward_enter,
                                cn.bingoogolapple.swipebacklayout.R.anim.bga_sbl_activity_backward_exit);
                        break;
                }
                switch (action) {
                    case 3:
                    case 4:
                        onTitleBarRightClick(v, action, extra);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Empty hook; subclasses override it to handle title-bar codes 3 and 4.
     */
    protected void onTitleBarRightClick(View v, int action, String extra) {

    }

    /**
     * 设置刷新listener
     *
     * @param refreshListener refreshListener
     */
    protected void setRefreshListener(OnRefreshListener refreshListener) {
        if (mRefreshLayout == null) {
            return;
        }
        // Replaces the default finish-at-once listener; does nothing if setRefreshLayout has not
        // stored a layout.
        mRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 设置加载更多 listener
     *
     * @param loadMoreListener loadMoreListener
     */
    protected void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        if (mRefreshLayout == null) {
            return;
        }
        // Replaces the default load-more listener installed by setRefreshLayout.
        mRefreshLayout.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * 是否支持下拉刷新
     *
     * @param enableRefresh enableRefresh
     */
    protected void setEnableRefresh(boolean enableRefresh) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * 是否支持上拉加载
     *
     * @param enableLoadMore enableLoadMore
     */
    protected void setEnableLoadMore(boolean enableLoadMore) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    /**
     * 设置标题栏点击
     *
     * @param onTitleBarListener onTitleBarListener
     */
    protected void setTitleBarClick(CommonTitleBar.OnTitleBarListener onTitleBarListener) {
        if (mTitleBar == null) {
            return;
        }
        // Replaces the whole listener from setTitleBar, so the built-in finish and the
        // onTitleBarRightClick routing stop working.
        mTitleBar.setListener(onTitleBarListener);
    }

    /**
     * 设置标题栏双击
     *
     * @param onTitleBarDoubleClickListener onTitleBarDoubleClickListener
     */
    protected void setTitleBarDoubleClick(CommonTitleBar.OnTitleBarDoubleClickListener onTitleBarDoubleClickListener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setDoubleClickListener(onTitleBarDoubleClickListener);
    }

    /**
     * 设置标题栏中间自定义View点击
     *
     * @param listener OnClickListener
     */
    protected void setTitleBarCenterClick(View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getCenterCustomView().setOnClickListener(listener);
    }

    /**
     * 设置标题栏中间自定义View点击
     *
     * @param listener OnClickListener
     */
    protected void setTitleBarCenterClick(int viewId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        // The id is looked up only inside the custom center view, not the whole title bar.
        View viewById = mTitleBar.getCenterCustomView().findViewById(viewId);
        viewById.setOnClickListener(listener);
    }

    /**
     * 设置标题栏左边自定义View点击
     *
     * @param listener OnClickListener
     */
    protected void setTitleBarLeftClick(View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getLeftCustomView().setOnClickListener(listener);
    }

    /**
     * 设置标题栏左边自定义View点击
     *
     * @param listener OnClickListener
     */
    protected void setTitleBarLeftCustomClick(int viewId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        // The id is looked up only inside the custom left view.
        View viewById = mTitleBar.getLeftCustomView().findViewById(viewId);
        viewById.setOnClickListener(listener);
    }

    /**
     * 设置标题栏右边自定义View点击
     *
     * @param listener OnClickListener
     */
    protected void setTitleBarRightClick(View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getRightCustomView().setOnClickListener(listener);
    }

    /**
     * 设置标题栏右边自定义View点击
     *
     * @param listener OnClickListener
     */
    protected void setTitleBarRightCustomClick(int viewId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        // The id is looked up only inside the custom right view.
        View viewById = mTitleBar.getRightCustomView().findViewById(viewId);
        viewById.setOnClickListener(listener);
    }

}
