/*
 * Base fragment that adds an optional LoadSir status wrapper, a SmartRefresh pull-to-refresh
 * layout and a title bar on top of BaseLazyFragment. onCreateView lets initOnCreateView build the
 * root view first, then returns either that root or LoadSir's wrapping layout. setLoadService,
 * setRefreshLayout and setTitleBar store the components and install defaults. Every later setter
 * returns silently while its field is still null, so setRefreshLayout and setTitleBar must run
 * before the listener and enable setters.
 */
package com.rennofen.mall.core.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.swipebacklayout.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Fragment基类
 */

public abstract class BaseTopFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseLazyFragment<V,P> {
    /**
     * 刷新组件
     */
    RefreshLayout mRefreshLayout;

    /**
     * 标题栏
     */
    CommonTitleBar mTitleBar;
    /**
     * 静态页面的加载组件
     */
    protected LoadService mLoadService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mRootView and mLoadService are read only after this call. So a subclass must call
        // setLoadService by the time it returns for the wrapper to be used.
        initOnCreateView(inflater,container,savedInstanceState);
        // With the default isMultiFragment of false, the LoadSir wrapper is never returned, even
        // when one was registered.
        if (!isMultiFragment()) {
            return mRootView;
        } else {
            // The view handed to the system must be LoadSir's load layout, because the status
            // pages (loading, empty, error) are swapped inside it over the registered view.
            // Without a registration, the plain root is returned.
            return mLoadService==null?mRootView:mLoadService.getLoadLayout();
        }
    }

    /**
     * 包裹具体的静态页面，如果需要针对系统的静态页面进行更改，需要主动实现这个方法
     */
    protected void setLoadService(Callback.OnReloadListener onReloadListener, Convertor convertor) {
        // This form and the five-callback form below wrap mRootView, so they are only meaningful
        // once the root view exists.
        setLoadService(mRootView, onReloadListener, convertor);
    }

    protected void setLoadService(Callback.OnReloadListener onReloadListener, Convertor convertor,
                                  Callback firstCallback, Callback secondCallback, Callback thirdCallback) {
        setLoadService(mRootView, onReloadListener, convertor, firstCallback, secondCallback, thirdCallback);
    }

    protected void setLoadService(View view, Callback.OnReloadListener onReloadListener,
                                  Convertor convertor) {
        setLoadService(view, onReloadListener, convertor, null, null, null);
    }

    /**
     * Every overload ends here.
     */
    protected void setLoadService(View view, Callback.OnReloadListener onReloadListener,
                                  Convertor convertor, Callback firstCallback, Callback secondCallback,
                                  Callback thirdCallback) {
        // 三个回调都给出时使用自定义的LoadSir，否则使用默认配置
        if (firstCallback != null && secondCallback != null && thirdCallback != null) {
            // The built LoadSir knows only these three callbacks, so showWithConvertor can only
            // map codes to one of them.
            mLoadService = new LoadSir.Builder()
                    .addCallback(firstCallback)
                    .addCallback(secondCallback)
                    .addCallback(thirdCallback)
                    .build().register(view, onReloadListener, convertor);
        }else {
            // If any one callback is null, the global default LoadSir is used. For example,
            // passing two callbacks and a null drops both given callbacks.
            mLoadService = LoadSir.getDefault().register(view, onReloadListener, convertor);
        }
    }

    protected void showLoadWithConvertor(int code) {
        if (mLoadService == null) {
            return;
        }
        // The code goes through the Convertor given at registration, which picks the status
        // callback to show.
        mLoadService.showWithConvertor(code);
    }


    /**
     * 初始化列表中刷新相关组件
     */
    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        // The field is set before the null check, so passing null also turns every later refresh
        // setter into a no-op.
        this.mRefreshLayout = refreshLayout;
        if (mRefreshLayout == null) {
            return;
        }
        // A finish duration of 0 removes the pause the classic header and footer keep after
        // finishing, so they close at once.
        if (mRefreshLayout.getRefreshHeader() != null
                && mRefreshLayout.getRefreshHeader() instanceof ClassicsHeader) {
            ((ClassicsHeader) mRefreshLayout.getRefreshHeader()).setFinishDuration(0);
        }
        if (mRefreshLayout.getRefreshFooter() != null
                && mRefreshLayout.getRefreshFooter() instanceof ClassicsFooter) {
            ((ClassicsFooter) mRefreshLayout.getRefreshFooter()).setFinishDuration(0);
        }
        // 添加默认的刷新过程的逻辑处理，项目中需增加自定义的刷新任务
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        //默认关闭刷新，在后台请求成功后，主动调用刷新的回调。
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 增加标题栏，被执行后必检要专门为标题栏设置点击事件
     */
    protected void setTitleBar(CommonTitleBar titleBar) {
        this.mTitleBar = titleBar;
        if (mTitleBar == null) {
            return;
        }
        // Other codes from the title bar fall through both checks and are ignored.
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int which, String action) {
                // 1、2为左侧文字/按钮，3、4为右侧文字/按钮
                if (which == 1 || which == 2) {
                    // The backward slide animations come from the swipe-back library's R, not from
                    // the app's resources, so the exit matches that library's transitions.
                    ActivityUtils.finishActivity(getContextActivity(), R.anim.bga_sbl_activity_backward_enter,
                            R.anim.bga_sbl_activity_backward_exit);
                }
                if (which == 3 || which == 4){
                    onTitleBarRightClick(view, which, action);
                }
            }
        });
    }

    /**
     * 设置列表的刷新监听
     */
    protected void setRefreshListener(OnRefreshListener refreshListener) {
        if (mRefreshLayout == null) {
            return;
        }
        // This replaces the default listener from setRefreshLayout, which finished at once.
        mRefreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 设置列表的加载更多监听
     */
    protected void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setOnLoadMoreListener(loadMoreListener);
    }


    /**
     * 下拉刷新是否有效的标志位
     */
    protected void setEnableRefresh(boolean isEnable) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(isEnable);
    }

    /**
     * 上拉加载更多是否有效的标志位
     */
    protected void setEnableLoadMore(boolean isEnable) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableLoadMore(isEnable);
    }

    /**
     * 设置标题栏的监听,此处可以不再单独对标题栏的部分进行单独的设置，
     * 由此处统一注册即可
     */
    protected void setTitleBarClick(CommonTitleBar.OnTitleBarListener titleBarListener) {
        if (mTitleBar == null) {
            return;
        }
        // This replaces the listener set in setTitleBar, so the default back-finish and
        // onTitleBarRightClick routing stop unless the new listener does the same.
        mTitleBar.setListener(titleBarListener);
    }

    /**
     * 设置标题栏的双击监听
     */
    protected void setTitleBarDoubleClick(CommonTitleBar.OnTitleBarDoubleClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setDoubleClickListener(listener);
    }

    /**
     * 设置标题栏的居中部分单击，注意，如果使用了单击监听，需要点击居中自定义View，
     * 并且点击控件为自定义控件
     */
    protected void setTitleBarCenterClick(View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getCenterCustomView().setOnClickListener(listener);
    }

    /**
     * 设置标题栏的居中部分单击，注意，如果使用了单击监听，需要点击居中自定义View中的子View，
     * 并且点击控件为自定义控件
     */
    protected void setTitleBarCenterClick(int resId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        // The resId must exist inside the center custom view. Otherwise findViewById returns null
        // and setOnClickListener throws a NullPointerException. The same rule holds for the left
        // and right resId variants.
        mTitleBar.getCenterCustomView().findViewById(resId).setOnClickListener(listener);
    }

    /**
     * 设置标题栏的居左部分单击，注意，如果使用了单击监听，需要点击居左自定义View，
     * 并且点击控件为自定义控件
     */
    protected void setTitleBarLeftClick(View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getLeftCustomView().setOnClickListener(listener);
    }

    /**
     * 设置标题栏的居左部分单击，注意，如果使用了单击监听，需要点击居左自定义子View，
     * 并且点击控件为自定义控件中的子View
     */
    protected void setTitleBarLeftCustomClick(int resId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getLeftCustomView().findViewById(resId).setOnClickListener(listener);
    }

    /**
     * 设置标题栏的居右部分单击，注意，如果使用了单击监听，需要点击居右自定义View，
     * 并且点击控件为自定义控件
     */
    protected void setTitleBarRightClick(View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getRightCustomView().setOnClickListener(listener);
    }
    /**
     * 设置标题栏的居右部分单击，注意，如果使用了单击监听，需要点击居右自定义View中的某一部分的子控件，
     * 并且点击控件为自定义控件
     */
    protected void setTitleBarRightCustomClick(int resId, View.OnClickListener listener) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.getRightCustomView().findViewById(resId).setOnClickListener(listener);
    }
    /**
     * 点击标题栏右侧按钮的回调方法
     */
    protected void onTitleBarRightClick(View v, int which,String method){
    }
    /**
     * 当前是否复合多状态的页面
     */
    protected boolean isMultiFragment() {
        // Override this to return true so that onCreateView hands back the LoadSir layout.
        return false;
    }

    public FragmentManager getFragManager() {
        // This returns the manager of the fragment's host, unlike getFragmentManagerByView below.
        return getFragmentManager();
    }

    @Override
    public FragmentManager getFragmentManagerByView() {
        // Callers through BaseView always get null from this class.
        return null;
    }
    /**
     * 显示加载框
     */
    public void showLoading(boolean show) {

    }

    /**
     * 显示错误信息
     */
    public void showError(boolean empty, int code, String errString) {

    }
}
