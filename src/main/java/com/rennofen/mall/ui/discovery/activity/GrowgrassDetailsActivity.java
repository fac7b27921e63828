/*
 * Shows one community post in detail: it reads the post from the launching intent, binds its
 * comment, collection and upvote counters and goods bar, and asks the presenter for the full post
 * and then its comments. Presenter callbacks store the post, comment page, goods list and
 * related-post list in fields. After each of these callbacks, and after errors and upvote toggles,
 * refreshList rebuilds the RecyclerView's module adapters from all four fields. Taps on the bottom
 * bar and on the title-bar menu go to LimitClickAspectJ.aroundClick inside closures, and those
 * closures call the static handlers. Collect, upvote and reading events reach the presenter as
 * UserActionModel objects built from the post id and the signed-in user's id.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.rennofen.mall.ui.discovery.fragment.VideoDetailsDialog;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.HintPopupWindow;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GrowgrassDetailsActivity extends BaseTopActivity implements View.OnClickListener, GrowgrassDetailsContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_sc)
    TextView tv_sc;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.btn_buynow)
    Button btn_buynow;
    @BindView(R.id.tv_goodsnum)
    TextView tv_goodsnum;
    @BindView(R.id.growgrassdetails_right_title)
    ImageView right_title;
    @BindView(R.id.ll_buynow)
    LinearLayout ll_buynow;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Composite adapter, created once in initRecyclerView. Each refreshList replaces all of its
     * sub-adapters with a fresh list from the presenter.
     */
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    /**
     * Sum of every dy passed to onScrolled, counted from when the listener was attached. It is
     * compared with scrollThreshold, which is half the app screen width, e.g. 540 px on a 1080 px
     * wide screen.
     */
    private int scrollOffset = 0;
    private int scrollThreshold = 0;
    /**
     * Post shown here. initData sets it from the intent, and only a non-null setGrowgrass argument
     * replaces it. Almost every method reads it and its community, so it must be set before
     * anything else runs.
     */
    GrowgrassPageModel growgrass;
    /**
     * Comment page, goods and related posts start as null and are filled by presenter callbacks.
     * initModuleAdapter receives them as they are, nulls included.
     */
    CommentPageModel commentPage;
    List<GoodsDetailsModel> goodsList;
    List<GrowgrassPageModel> growgrassList;
    Banner banner;

    /**
     * Static description of the onClick(View) execution. The class initializer builds it once, and
     * every click's join point reuses it.
     */
    private static JoinPoint.StaticPart viewClickJoinPoint = null;

    static {
        initViewClickJoinPoint();
    }

    /**
     * Creates the static join point for {@link #onClick}.
     */
    private static void initViewClickJoinPoint() {
        // Builds the static part from a method-execution signature for the public onClick that
        // takes one View and returns void.
        Factory factory = new Factory("GrowgrassDetailsActivity.java", GrowgrassDetailsActivity.class);
        viewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity",
                        "android.view.View", "view", "", "void"), 375);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growgrassdetails;
    }


    @Override
    public GrowgrassDetailsContract.Presenter createPresenter() {
        return newPresenter();
    }

    public GrowgrassDetailsContract.Presenter newPresenter() {
        return new GrowgrassDetailsContract.Presenter();
    }

    /**
     * The recycler view and its adapter are created here, so they must exist before any presenter
     * callback reaches refreshList. The load service wraps refreshLayout, so a reload tap runs
     * loadData again.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        titlebar.getCenterTextView().setSingleLine(true);
        titlebar.getCenterTextView().setEllipsize(TextUtils.TruncateAt.END);
        // Taps on the title bar's right view open the hint popup through RightMenuClickListener,
        // which passes them through the same click aspect.
        titlebar.getRightCustomView().setOnClickListener(new RightMenuClickListener(this));
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            // Load-more asks the presenter for goods by this post's community id. It can only fire
            // after refreshList has turned load-more on, because it is switched off at the end of
            // initView.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((GrowgrassDetailsContract.Presenter) getPresenter()).getGoodsToType(growgrass.getCommunity().getId(), false);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The post comes from the "growgrassBean" serializable extra. Without that extra,
        // growgrass is null and bindGrowgrass throws a NullPointerException. The calls after this
        // line all read growgrass, so this assignment has to come first.
        growgrass = (GrowgrassPageModel) getIntent().getSerializableExtra("growgrassBean");
        bindGrowgrass();
        loadData(false);
        recordReading();
        // Applies the same white title bar, black back and more icons, and post title that
        // onScrolled applies.
        titlebar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        titlebar.getLeftImageButton().setImageResource(R.mipmap.back_black);
        titlebar.getCenterTextView().setText(growgrass.getCommunity().getTitle());
        titlebar.getRightCustomView().findViewById(R.id.growgrassdetails_right_title).setBackgroundResource(R.mipmap.more_black);
    }

    /**
     * Does not handle the click itself. It packs the activity, the view and a fresh join point
     * into a ViewClickClosure and passes it to LimitClickAspectJ.aroundClick. The switch in
     * handleViewClick runs only when that closure runs.
     */
    @Override
    @OnClick({R.id.ll_buynow, R.id.btn_buynow, R.id.tv_sc, R.id.tv_dz, R.id.tv_msg})
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(viewClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundClick(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the handler, checked or not, propagates unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in explicitly. The join point is
     * passed along but not read here.
     */
    static final void handleViewClick(GrowgrassDetailsActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.ll_buynow:
            case R.id.btn_buynow:
                // With one goods item or several, buying opens VideoDetailsDialog at index 0. A
                // null or empty goods list makes the tap do nothing.
                if (null != activity.growgrass.getCommunityGoodsList() && activity.growgrass.getCommunityGoodsList().size() != 0) {
                    if (activity.growgrass.getCommunityGoodsList().size() == 1) {
                        VideoDetailsDialog.show2(activity.getSupportFragmentManager(), activity.growgrass, 0);
                    } else {
                        VideoDetailsDialog.show2(activity.getSupportFragmentManager(), activity.growgrass, 0);
                    }
                }
                break;
            case R.id.tv_sc:
                activity.collect();
                break;
            case R.id.tv_dz:
                activity.like();
                break;
            case R.id.tv_msg:
                // Opens the full comment list with the whole post as the "dataBean" extra, the
                // same way gocomment does.
                Intent intent = new Intent(activity, CommentListActivity.class);
                intent.putExtra("dataBean", activity.growgrass);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Ignores showLoading and only asks the presenter to fetch the post again by its community id.
     * First load, pull-to-refresh and the load-service reload all use it.
     */
    @Override
    public void loadData(boolean showLoading) {
        ((GrowgrassDetailsContract.Presenter) getPresenter()).getGrowgrassById(growgrass.getCommunity().getId());
    }

    /**
     * A null argument keeps the current post. The comment request, with arguments 1 and 3, still
     * goes out for the current post's community id.
     */
    @Override
    public void setGrowgrass(GrowgrassPageModel growgrass) {
        if (growgrass != null) {
            this.growgrass = growgrass;
            bindGrowgrass();
        }
        ((GrowgrassDetailsContract.Presenter) getPresenter()).getCommentList(this.growgrass.getCommunity().getId(), 1, 3);
    }

    /**
     * Must run after growgrass is set; both initData and setGrowgrass call it. The like counter
     * shows the upvote amount and its icon follows getIsUpvote.
     */
    public void bindGrowgrass() {
        tv_msg.setText(growgrass.getCommunity().getCommentAmount() + "");
        tv_sc.setText(growgrass.getCommunity().getCollectionAmount() + "");
        tv_dz.setText(growgrass.getCommunity().getUpvoteAmount() + "");
        // Collection state: 0 shows the plain icon and dark text, and any other value shows the
        // _red icon and the highlight colour. The upvote counter below follows the same rule.
        if (growgrass.getIsCollection() == 0) {
            tv_sc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.min_sc_icon), null, null, null);
            tv_sc.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tv_sc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.min_sc_icon_red), null, null, null);
            tv_sc.setTextColor(getResources().getColor(R.color.color_FF0D86));
        }
        if (growgrass.getIsUpvote() == 0) {
            tv_dz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            tv_dz.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tv_dz.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            tv_dz.setTextColor(getResources().getColor(R.color.color_FF0D86));
        }
        // When goods are attached, the bar shows their count, e.g. 3 goods shows "3". Otherwise
        // both the buy button and the bar are hidden.
        if (null != growgrass.getCommunityGoodsList() && growgrass.getCommunityGoodsList().size() > 0) {
            tv_goodsnum.setText(growgrass.getCommunityGoodsList().size() + "");
            ll_buynow.setVisibility(View.VISIBLE);
        } else {
            btn_buynow.setVisibility(View.GONE);
            ll_buynow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, CommentPageModel data) {
        showComments(pullToRefresh, data);
    }

    /**
     * Stores the page, then overwrites the comment counter with the page total, which can differ
     * from the commentAmount bound earlier. data must not be null, since its total is read
     * directly.
     */
    public void showComments(boolean pullToRefresh, CommentPageModel data) {
        this.commentPage = data;
        tv_msg.setText(data.getTotal() + "");
        refreshList(pullToRefresh);
        showLoadWithConvertor(4);
    }


    /**
     * Stores both lists exactly as given and rebuilds. Later rebuilds reuse them until the next
     * showList.
     */
    @Override
    public void showList(List<GoodsDetailsModel> goodsList, List<GrowgrassPageModel> growgrassList, boolean pullToRefresh) {
        this.goodsList = goodsList;
        this.growgrassList = growgrassList;
        refreshList(pullToRefresh);
        showLoadWithConvertor(4);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    /**
     * Still rebuilds from whatever data is already held, so the refresh or load-more spinner
     * stops, and then shows the message.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorCode, String message) {
        refreshList(pullToRefresh);
        showToast(message);
        showLoadWithConvertor(4);
    }

    /**
     * Toggles the upvote of the related post at position locally and changes its count by one.
     * E.g. isUpvote 0 with 12 upvotes becomes 1 with 13, and a second call gives 0 with 12 again.
     * growgrassList must be loaded and position must be in range.
     */
    @Override
    public void setMoreState(int position) {
        if (growgrassList.get(position).getIsUpvote() == 0) {
            growgrassList.get(position).setIsUpvote(1);
            int tempNum = growgrassList.get(position).getCommunity().getUpvoteAmount();
            growgrassList.get(position).getCommunity().setUpvoteAmount(tempNum + 1);
        } else {
            growgrassList.get(position).setIsUpvote(0);
            int tempNum = growgrassList.get(position).getCommunity().getUpvoteAmount();
            growgrassList.get(position).getCommunity().setUpvoteAmount(tempNum - 1);
        }
        refreshList(false);
    }

    /**
     * Stops the spinner that matches pullToRefresh, sets load-more from the related-post list, and
     * then has the presenter rebuild every module adapter from the current fields.
     */
    private void refreshList(boolean pullToRefresh) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Load-more stays on only when the list is null or its size is a multiple of 20. For
        // example, 40 posts turn it on, 37 turn it off, and 0 turns it on.
        if (null != growgrassList && growgrassList.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        moduleAdapters = ((GrowgrassDetailsContract.Presenter) getPresenter()).initModuleAdapter(growgrass, commentPage, goodsList, growgrassList);
        adapter.setAdapters(moduleAdapters);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets up the banner that the presenter passes in, using the post's file list. Every image
     * entry must be a GrowgrassPageModel.FileBean, because the loader casts to that type.
     */
    @Override
    public void setBanner(Banner banner) {
        this.banner = banner;
        //设置banner样式
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageLoaderUtil.loadImageWithPlaceholder(((GrowgrassPageModel.FileBean) path).getCommunityPath(), imageView, R.drawable.default_loading);
            }
        });
        banner.setImages(growgrass.getCommunityFileList());
        banner.isAutoPlay(true);
        // With auto-play on, the banner advances every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }


    private void initRecyclerView() {
        // The vlayout layout manager, a dedicated view pool and the DelegateAdapter that
        // refreshList fills are all created here.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The pool keeps up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        // Title bar switches after scrolling past half of the value from
        // ScreenUtils.getAppScreenWidth().
        scrollThreshold = ScreenUtils.getAppScreenWidth() / 2;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set to true at the first drag and not set back anywhere here, so after the first
            // drag only scrollOffset affects the check in onScrolled.
            boolean scrolling = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrolling = true;
                        //正在滚动
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //滑动惯性；

                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滑动
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when content moves up and negative when it moves back, so the sum
                // follows the list's vertical position. E.g. scrolls of 300 and then 300 give 600,
                // which is past a 540 threshold.
                scrollOffset += dy;
                if (scrollOffset > scrollThreshold && scrolling) {
                    titlebar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                    titlebar.getLeftImageButton().setImageResource(R.mipmap.back_black);
                    titlebar.getCenterTextView().setText(growgrass.getCommunity().getTitle());
                    titlebar.getRightCustomView().findViewById(R.id.growgrassdetails_right_title).setBackgroundResource(R.mipmap.more_black);
                } else {
                    titlebar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                    titlebar.getLeftImageButton().setImageResource(R.mipmap.back_black);
                    titlebar.getCenterTextView().setText(growgrass.getCommunity().getTitle());
                    titlebar.getRightCustomView().findViewById(R.id.growgrassdetails_right_title).setBackgroundResource(R.mipmap.more_black);
                }
            }
        });
    }

    /**
     * Opens the spec picker for one attached goods item with quantity 1, add type 0, the goods'
     * image and original price, and needLoad set.
     */
    @Override
    public void addCart(GrowgrassPageModel.GoodsBean goodsBean) {
        StandardsModel model = new StandardsModel();
        model.setNeedLoad(true);
        model.setCommunityId(goodsBean.getCommunityId());
        model.setGoodsId(goodsBean.getGoodsId());
        model.setImg(goodsBean.getGoodsUrl());
        model.setPrice(goodsBean.getOriginalPrice());
        model.setNum(1);
        model.setAddType(0);
        StandardsFragment.newInstance(model).show(getSupportFragmentManager());
    }

    /**
     * 收藏
     */
    public void collect() {
        UserActionModel model = new UserActionModel();
        // Action type 2 collects; like() sends 3, an upvote.
        model.setActionType(2);
        model.setActionTypeId(growgrass.getCommunity().getId());
        // The member id is read straight from the stored user, so a signed-in user is expected
        // here, just as in like and recordReading.
        model.setMemberId(UserSpHelper.getUser().getId());
        ((GrowgrassDetailsContract.Presenter) getPresenter()).setUserAction(model);
    }

    /**
     * 点赞
     */
    public void like() {
        UserActionModel model = new UserActionModel();
        model.setActionType(3);
        model.setActionTypeId(growgrass.getCommunity().getId());
        model.setMemberId(UserSpHelper.getUser().getId());
        ((GrowgrassDetailsContract.Presenter) getPresenter()).setUserAction(model);
    }

    /**
     * 记录阅读量
     */
    public void recordReading() {
        UserActionModel model = new UserActionModel();
        // Type 0 is sent through setUserReading, not setUserAction. initData sends it once per
        // launch, right after the first load request.
        model.setActionType(0);
        model.setActionTypeId(growgrass.getCommunity().getId());
        model.setMemberId(UserSpHelper.getUser().getId());
        ((GrowgrassDetailsContract.Presenter) getPresenter()).setUserReading(model);
    }

    @Override
    public void onBackPressed() {
        // If the Jzvd player consumes the back press, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player whenever the screen is paused.
        Jzvd.releaseAllVideos();
    }

    /**
     * Shows the hint popup anchored at the title bar's right icon. RightMenuClickListener calls
     * it.
     */
    public void showHintPopup() {
        HintPopupWindow hintPopWindow = new HintPopupWindow(this,2);
        hintPopWindow.showPopupWindow(right_title);
    }

    public void setDel(TextView textView) {
        ViewUtils.applyStrikeThrough(textView);
    }

    public void gocomment() {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("dataBean", growgrass);
        startActivity(intent);
    }

    /**
     * RxBus handler that runs on the main thread for the "TAG_BECOME_AMGUEST" tag. The Boolean
     * payload is not read.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_BECOME_AMGUEST")
            }
    )
    public void onGrowgrassShare(Boolean data) {
        // Only posts with status 1 are shared; any other status gets the share error toast. The
        // first file picks the preview: type 0 passes its path as an image to load, and any other
        // type passes a frame taken from that path. Both cases need a non-empty file list and use
        // the share URL plus the community id.
        if (growgrass.getCommunity().getStatus() == 1) {
            if (growgrass.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                ShareGeneralFragment.newInstanceLoadingImage(this, H5Urls.SEEDING_SHARE_URL + growgrass.getCommunity().getId(), growgrass.getCommunity().getTitle(), growgrass.getCommunity().getCommunityText(), growgrass.getCommunityFileList().get(0).getCommunityPath(), ((GrowgrassDetailsContract.Presenter) getPresenter()).getShareListener(growgrass.getCommunity().getId())).show(getSupportFragmentManager());
            } else {
                ShareGeneralFragment.newInstanceWithBitmap(this, H5Urls.SEEDING_SHARE_URL + growgrass.getCommunity().getId(), growgrass.getCommunity().getTitle(), growgrass.getCommunity().getCommunityText(), ViewUtils.getVideoFrame(growgrass.getCommunityFileList().get(0).getCommunityPath()), ((GrowgrassDetailsContract.Presenter) getPresenter()).getShareListener(growgrass.getCommunity().getId())).show(getSupportFragmentManager());
            }
        } else {
            showToast(getString(R.string.share_growgrass_error));
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as it is. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
