/*
 * Contract for a searchable, paged grid of community posts. Presenter.getGrowgrassTheme loads
 * pages of 20 into commentList and passes the whole list to View.showContent. initModuleAdapter
 * turns a list into one two-column staggered adapter whose cells show the post's first picture,
 * author, text and collection counter. A click on the counter reaches setUserAction, which flips
 * the collected flag and count in commentList by position and redraws the counter; a click on the
 * cell opens a detail screen. setAttention sends a follow request and tells the view which member
 * id to update.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GrowgrassSearchModelContract {

    /**
     * Adds updateAdapter to the list view contract; it is called with the member id after a follow
     * request succeeds.
     */
    public interface View extends BaseLceView<List<GrowgrassPageModel>> {

        void updateAdapter(int id);
    }


    public static class Presenter extends BasePresenter<GrowgrassSearchModelContract.View> {

        /**
         * Items gathered across pages. It stays null until the first successful load, is cleared
         * on refresh and is appended to otherwise; setUserAction indexes it by adapter position.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * Last page requested, counting from 1.
         */
        int pageNo = 1;

        /**
         * Requests page 1 on refresh or when nothing is loaded, otherwise the next page. For
         * example, with 20 items loaded and pageNo 1, a call without refresh requests page 2 and
         * appends its items. labelText and type go into the request body, and the page size is
         * fixed at 20.
         */
        public void getGrowgrassTheme(String labelText, final boolean pullToRefresh, int type) {
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                // The page number advances before the request is sent; a failed load steps it
                // back so the next attempt asks for the same page.
                pageNo = pageNo + 1;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(ApiRequests.buildTextTypeBody(labelText, type), pageNo, 20)
                    , getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(GrowgrassListModel model) {
                            // The list is created here, so a failure before any success leaves it
                            // null.
                            if (commentList == null)
                                commentList = new ArrayList<>();
                            // A refresh replaces the contents, while a later page is appended
                            // after the existing items. A null data field adds nothing, but the
                            // view is still updated.
                            if (pullToRefresh)
                                commentList.clear();
                            if (model.getData() != null)
                                commentList.addAll(model.getData());
                            // The view receives the whole accumulated list, not only the new page.
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Reverses the advance made before the request and never goes below 1;
                            // after a failed refresh pageNo is already 1 and stays there.
                            if (pageNo > 1)
                                pageNo = pageNo - 1;
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Sends a collection action and, on success, toggles the item's local state instead of
         * reading it from the response. The flag flips between 0 and 1 and the count moves by one;
         * for example, flag 0 with count 5 becomes flag 1 with count 6. The loading dialog stays
         * up until success or error.
         */
        public void setUserAction(UserActionModel model, final int position, final TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            if (commentList.get(position).getIsCollection() == 0) {
                                commentList.get(position).setIsCollection(1);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(collectionAmount + 1);
                            } else {
                                commentList.get(position).setIsCollection(0);
                                int collectionAmount = commentList.get(position).getCommunity().getCollectionAmount();
                                commentList.get(position).getCommunity().setCollectionAmount(collectionAmount - 1);
                            }
                            // The dialog closes only after the local flag and count have changed,
                            // and before the counter is redrawn.
                            LoadingDialog.dismissLoadDialog();
                            tv.setText(commentList.get(position).getCommunity().getCollectionAmount() + "");
                            // Flag 0 shows dz_icon with color_333333, and any other value shows
                            // gz_icon_red with color_FF0D86. onBindViewHolder uses the same
                            // mapping, so a rebound cell looks the same.
                            if (commentList.get(position).getIsCollection() == 0) {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                            } else {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            // The error goes to showError with pullToRefresh false, and the local
                            // flag and count are left as they were.
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Sends a follow request for the member. On success it only passes the member id to
         * updateAdapter, leaving the list change to the view.
         */
        public void setAttention(final int attentionMemberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().updateAdapter(attentionMemberId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Returns an empty list for null input, otherwise exactly one adapter, the staggered grid.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> modules) {


            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (modules == null) {
                return adapters;
            }

            adapters.add(initStaggeredGrid(modules));

            return adapters;
        }

        /**
         * Builds the grid adapter over list, passing list.size() at this moment as the item count.
         */
        public BaseDelegateAdapter initStaggeredGrid(final List<GrowgrassPageModel> list) {

            // The screen width in pixels is read once and captured by the adapter to size every
            // picture.
            WindowManager WM = (WindowManager) getView().getContextActivity()
                    .getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics outMetrics = new DisplayMetrics();
            WM.getDefaultDisplay().getMetrics(outMetrics);

            final int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            float density = outMetrics.density;
            int densityDpi = outMetrics.densityDpi;

            StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper();
            // Two lanes with a 20-pixel horizontal gap and 12dp of padding on each side.
            layoutHelper.setLane(2);
            layoutHelper.setHGap(20);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            layoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            layoutHelper.setMarginBottom(20);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_knowledge, list.size(), 12) {

                @Override
                public void onBindViewHolder(final BaseViewHolder holder,@SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);

                    // Items with no files get a cleared cell, so a recycled view keeps none of
                    // the previous item's text, pictures or click listeners.
                    if (list.get(position).getCommunityFileList().size() == 0) {
                        ((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
                        ((ImageView) holder.getView(R.id.memberUrl)).setImageResource(R.drawable.default_loading);
                        ((TextView) holder.getView(R.id.memberName)).setText("");
                        ((TextView) holder.getView(R.id.communityText)).setText("");
                        ((TextView) holder.getView(R.id.iv_sc)).setText("");
                        // Resource id 0 clears the badge background.
                        holder.getView(R.id.iv_video).setBackgroundResource(0);
                        holder.getView(R.id.iv_sc).setOnClickListener(null);
                        holder.getView(R.id.ll_gv_item).setOnClickListener(null);
                        return;
                    }

                    // The picture's height is set only when both stored dimensions are non-zero,
                    // which keeps the ratio below from dividing by zero. Otherwise the view keeps
                    // its current height, which may be one set for an earlier item.
                    if (list.get(position).getCommunityFileList().get(0).getImageWidth() != 0 &&
                            list.get(position).getCommunityFileList().get(0).getImageHeight() != 0) {
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        float scale = list.get(position).getCommunityFileList().get(0).getImageWidth();
                        float scale2 = list.get(position).getCommunityFileList().get(0).getImageHeight() / scale;
                        // Height is the column width times height/width, where the column width is
                        // (screen width − 34dp) / 2. For example, a 1080px screen at density 3
                        // gives 34dp = 102px and a column of 489px; a 800×1200 picture has a ratio
                        // of 1.5, so the height is 733.
                        layoutParams.height = (int) (((width - SizeUtils.dp2px(34)) / 2f) * scale2);
                        imageView.setLayoutParams(layoutParams);
                    }

                    // Only the first file's path is shown, with default_loading as the
                    // placeholder.
                    ImageLoaderUtil.loadImage(list.get(position).getCommunityFileList().get(0).getCommunityPath()
                            , (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ImageLoaderUtil.loadImage(list.get(position).getMemberUrl()
                            , (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);

                    ((TextView) holder.getView(R.id.memberName)).setText(list.get(position).getMemberName());
                    ((TextView) holder.getView(R.id.communityText)).setText(list.get(position).getCommunity().getCommunityText());
                    ((TextView) holder.getView(R.id.iv_sc)).setText(list.get(position).getCommunity().getCollectionAmount() + "");
                    // Same flag-to-style mapping as in setUserAction.
                    if (list.get(position).getIsCollection() == 0) {
                        ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        ((TextView) holder.getView(R.id.iv_sc)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    } else {
                        ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        ((TextView) holder.getView(R.id.iv_sc)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }

                    ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new GrowgrassFavoriteClickListener(Presenter.this, list, position, holder));

                    // File type 0 gets img_icon and any other type gets sp_icon_window, matching
                    // the screen GrowgrassOpenClickListener chooses.
                    if (list.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
                        ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
                    }

                    // A new listener is attached on every bind, so it always carries the position
                    // just bound.
                    holder.getView(R.id.ll_gv_item).setOnClickListener(new GrowgrassOpenClickListener(Presenter.this, list, position));
                }
            };
        }

        /**
         * Collects each file's path in the order given; an empty list gives an empty result, and
         * the list must not be null.
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> list) {
            ArrayList<String> imageList = new ArrayList<>();
            for (GrowgrassPageModel.FileBean bean : list) {
                imageList.add(bean.getCommunityPath());
            }
            return imageList;
        }
    }

}
