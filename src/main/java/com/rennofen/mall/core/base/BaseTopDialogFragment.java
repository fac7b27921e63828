/*
 * Dialog-fragment base built on BaseDialogFragment, with the same LoadSir, refresh and title-bar
 * helpers as the activity base. When isMultiFragment returns true, onCreateView returns the
 * LoadSir load layout instead of mRootView. In that case setLoadService must already have run
 * inside initOnCreateView, because mLoadService is read right after it returns. Title-bar codes 1
 * and 2 dismiss the dialog rather than finishing an activity.
 */
package com.rennofen.mall.core.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BaseTopDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseDialogFragment<V, P> {

    protected LoadService mLoadService;
    /**
     * Package-private, unlike the protected fields in the activity base, so subclasses in other
     * packages cannot read these two directly.
     */
    RefreshLayout mRefreshLayout;
    CommonTitleBar mTitleBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initOnCreateView(inflater, container, savedInstanceState);
        // With the default false, the plain root view is returned even if a LoadService was
        // registered.
        if (!isMultiFragment()) {
            return mRootView;
        }
        // Returns the layout LoadSir built around the target view, so the state pages can take the
        // place of the content; with no service yet it falls back to mRootView.
        return mLoadService != null ? mLoadService.getLoadLayout() : mRootView;
    }

    /**
     * 使用多状态view
     *
     * @param reloadListener         retry监听
     * @param customMultiStateConvert 多状态变更监听
     */
    protected void setLoadService(Callback.OnReloadListener reloadListener,
                                  Convertor customMultiStateConvert) {
        // Uses mRootView as the target, so this only works after initOnCreateView has inflated it.
        setLoadService(mRootView, reloadListener, customMultiStateConvert);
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
        // Same rule as in the activity base: any null callback selects the default setup.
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
        mLoadService.showWithConvertor(status);
    }

    /**
     * 设置刷新 layout
     *
     * @param refreshLayout 刷新layout
     */
    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        // Unlike the activity version, this leaves the header and footer finish durations
        // unchanged.
        mRefreshLayout = refreshLayout;
        if (mRefreshLayout == null) {
            return;
        }
        // 下拉监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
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
                switch (action) {
                    case 1:
                    case 2:
                        // Codes 1 and 2 close the dialog; codes 3 and 4 go to
                        // onTitleBarRightClick.
                        dismiss();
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
     * Empty hook for title-bar codes 3 and 4.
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
        // Replaces the listener from setTitleBar, so the built-in dismiss and right-click routing
        // are lost.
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
        // Looks the id up only inside the center custom view.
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
        View viewById = mTitleBar.getRightCustomView().findViewById(viewId);
        viewById.setOnClickListener(listener);
    }

    /**
     * Override to return true so onCreateView returns the load layout.
     */
    protected boolean isMultiFragment() {
        return false;
    }
}
