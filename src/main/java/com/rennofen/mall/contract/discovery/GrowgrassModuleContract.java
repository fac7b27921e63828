/*
 * The presenter pages through one of two list requests, keeping pageNo and the growing pageList
 * between calls. nextPage picks the page number, and request runs the call: on success it appends
 * the results and shows them, on error it steps pageNo back. initModuleAdapter turns the theme's
 * banners and a post list into vlayout adapters for the view. The view supplies the lifecycle, the
 * activity, the banner and title bar handling, and follow updates by member id.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract of the older growgrass module page: posts of a theme (under its banners) or of a
 * member, 20 a page, in a two-column grid.
 */
public class GrowgrassModuleContract {

    public interface View extends BaseLceView {
        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Called with the member id whose follow state changed.
         */
        void updateAdapter(int memberId);

        void setBanner(Banner banner, DiscoveryModel discoveryModel);

        void setTitleBarChanage(boolean hasBanner);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Raised before each further request and lowered again if that request fails, so a retry
         * asks for the same page.
         */
        int pageNo = 1;
        /**
         * Every page loaded so far; a refresh starts it again.
         */
        List<GrowgrassPageModel> pageList;

        /**
         * typeId and labelType pass straight to the list call; 20 is the page size.
         */
        public void getGrowgrassTheme(int typeId, int labelType, boolean pullToRefresh) {
            nextPage(pullToRefresh);
            request(ApiRequests.getApiService().getGrowgrassList(typeId, labelType, pageNo, 20), pullToRefresh);
        }

        /**
         * Same paging as getGrowgrassTheme, with member id and type as the filter.
         */
        public void GrowgrassListToMember(int memberId, int type, boolean pullToRefresh) {
            nextPage(pullToRefresh);
            request(ApiRequests.getApiService().getGrowgrassListToMember(memberId, type, pageNo, 20), pullToRefresh);
        }

        /**
         * Example: with 20 posts loaded and no refresh, pageNo goes from 1 to 2; a refresh, or
         * nothing loaded yet, puts it back to 1, so an empty first result keeps later calls on
         * page 1.
         */
        private void nextPage(boolean pullToRefresh) {
            if (pullToRefresh || pageList == null || pageList.isEmpty()) {
                pageNo = 1;
            } else {
                pageNo++;
            }
        }

        private void request(io.reactivex.Observable<GrowgrassListModel> observable, final boolean pullToRefresh) {
            // The call is bound to the view's lifecycle provider; start and onCompleted do
            // nothing.
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(GrowgrassListModel model) {
                    // A refresh starts a new list; otherwise the page is appended, and the whole
                    // list so far goes to showContent each time.
                    if (pageList == null || pullToRefresh) {
                        pageList = new ArrayList<>();
                    }
                    // A page with null data still refreshes the view with the list as it stands.
                    if (model.getData() != null) {
                        pageList.addAll(model.getData());
                    }
                    getView().showContent(pullToRefresh, pageList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Undoes nextPage's step, and page 1 stays 1: if loading page 3 fails, pageNo
                    // drops back to 2, so the next load asks for 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * The banner section comes first when the theme has banners; then one grid card per post.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final DiscoveryModel discoveryModel, final List<GrowgrassPageModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // At least one banner is needed for the banner section.
            if (discoveryModel != null && discoveryModel.getBannerList() != null && !discoveryModel.getBannerList().isEmpty()) {
                // One row of view type 3; the banner and the title bar mode are set when the row
                // binds, not here.
                adapters.add(new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_ad, 1, 3) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        getView().setBanner((Banner) holder.getView(R.id.banner), discoveryModel);
                        getView().setTitleBarChanage(true);
                    }
                });
            } else {
                // With no banners no row will bind, so the title bar is switched at once.
                getView().setTitleBarChanage(false);
            }
            // With no posts, only the banner section is returned, or an empty list when there are
            // no banners either.
            if (list == null || list.isEmpty()) {
                return adapters;
            }
            // Two columns with a gap of 20; the grid has list.size() cards of view type 12.
            StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper(2, 20);
            adapters.add(new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_knowledge, list.size(), 12) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // Reads the list captured at build time, not pageList, so the grid shows the
                    // list it was built with.
                    final GrowgrassPageModel model = list.get(position);
                    if (model.getCommunityFileList() == null || model.getCommunityFileList().isEmpty()) {
                        ((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
                        ((ImageView) holder.getView(R.id.memberUrl)).setImageResource(R.drawable.default_loading);
                        ((TextView) holder.getView(R.id.memberName)).setText("");
                        ((TextView) holder.getView(R.id.communityText)).setText("");
                        ((TextView) holder.getView(R.id.iv_sc)).setText("");
                        // Clearing the listener keeps a recycled card from opening the post it
                        // showed before.
                        holder.getView(R.id.ll_gv_item).setOnClickListener(null);
                        return;
                    }
                    // The first file's path is the card's cover image.
                    ImageLoaderUtil.loadImageWithPlaceholder(model.getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ImageLoaderUtil.loadImageWithPlaceholder(model.getMemberUrl(), (ImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
                    ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
                    ((TextView) holder.getView(R.id.iv_sc)).setText("" + model.getCommunity().getUpvoteAmount());
                    holder.getView(R.id.ll_gv_item).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Picture posts open the picture details, any other file type the video ones.
                            boolean picture = model.getCommunityFileList().get(0).getCommunityFileType() == 0;
                            Intent intent = new Intent(getView().getContextActivity(),
                                    picture ? GrowgrassDetailsActivity.class : GrowgrassDetailsVideoActivity.class);
                            // The whole post travels as the extra, so GrowgrassPageModel must be a
                            // type putExtra accepts, Serializable or Parcelable.
                            intent.putExtra("growgrassBean", model);
                            getView().getContextActivity().startActivity(intent);
                        }
                    });
                }
            });
            // The banner section, when present, comes before the grid, so it sits at the top of
            // the page.
            return adapters;
        }
    }
}
