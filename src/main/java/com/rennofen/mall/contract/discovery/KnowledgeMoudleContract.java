/*
 * Loads paginated lists of community posts, twenty per page, and displays them in a vlayout list
 * made of an optional banner block and a two-column staggered grid. Both loaders share pageNo and
 * commentList, and each successful load pushes the whole accumulated list to the view. Grid cells
 * show the first file of each post, size the picture to the column width, and route taps to a
 * photo viewer, a fullscreen video player or a detail screen. Upvote taps post a user action and
 * then update commentList and the tapped counter in place. Because the counter lookup uses
 * commentList at the bound position, the grid's list is expected to match commentList in order.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.discovery.GrowgrassListModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeMoudleContract {
    /**
     * The view is the usual load/content/error view for lists of posts. It also fills the banner,
     * switches the title bar between banner and no-banner states, and exposes a RecyclerView pool.
     */
    public interface View extends BaseLceView<List<GrowgrassPageModel>> {

        void setBanner(Banner banner, DiscoveryModel discoveryModel);

        void setTitleBarChanage(boolean hasBanner);

        RecyclerView.RecycledViewPool getViewPool();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * This is the 1-based number of the last requested page, shared by both loaders. It is
         * advanced before a request is sent and stepped back when a load-more request fails.
         */
        int pageNo = 1;

        /**
         * Holds the posts accumulated across pages. It stays null until the first successful
         * response, and the same instance is handed to showContent every time.
         */
        List<GrowgrassPageModel> commentList;

        /**
         * Pull-to-refresh always requests page 1. Load-more requests the next page only when posts
         * are already held, and otherwise starts again at page 1. For example, with pages 1 and 2
         * loaded, pageNo is 2, so load-more asks for page 3.
         */
        public void getGrowgrassTheme(int typeId, int communityFileType, boolean isPull) {
            if (isPull) {
                pageNo = 1;
            } else if (commentList != null && commentList.size() != 0) {
                pageNo++;
            } else {
                pageNo = 1;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(typeId,communityFileType, pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // This undoes the increment from a failed load-more, so retrying asks
                            // for the same page again. A page-1 request made with an empty list is
                            // excluded because the list is empty, and the pageNo > 1 guard keeps
                            // the index at 1 or above.
                            if (!isPull && commentList != null && commentList.size() != 0 && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(isPull,t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onNext(GrowgrassListModel modules) {
                            // The list is created lazily on the first response rather than when
                            // the presenter is constructed.
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            if (isPull) {
                                // A pull replaces the held posts and load-more appends to them. A
                                // pull whose response has null data therefore leaves the list
                                // empty.
                                commentList.clear();
                            }
                            if (modules.getData()!=null){
                                commentList.addAll(modules.getData());
                            }
                            // The view receives every post loaded so far, not just the new page.
                            getView().showContent(isPull, commentList);
                        }
                    });
        }

        /**
         * Uses the same paging and accumulation rules as getGrowgrassTheme but queries one
         * member's posts. Since pageNo and commentList are shared, a call here continues from
         * whatever state the other loader left.
         */
        public void GrowgrassListToMember(int memberId, int typeId, boolean isPull) {
            if (isPull) {
                pageNo = 1;
            } else if (commentList != null && commentList.size() != 0) {
                pageNo++;
            } else {
                pageNo = 1;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassListToMember(memberId,typeId, pageNo, 20),
                    getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            if (!isPull && commentList != null && commentList.size() != 0 && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(isPull,t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onNext(GrowgrassListModel modules) {
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            if (isPull) {
                                commentList.clear();
                            }
                            if (modules.getData()!=null){
                                commentList.addAll(modules.getData());
                            }
                            getView().showContent(isPull, commentList);
                        }
                    });
        }

        /**
         * Shows a blocking loading dialog and posts the action. On success it flips the upvote
         * flag of the post at this position in commentList, adjusts its count, and restyles the
         * given TextView without rebinding the row.
         */
        public void setUserAction(UserActionModel userAction, int position, TextView textView) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userAction),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // The dialog is dismissed on failure as well, so it never stays on
                            // screen after an error.
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(BaseModel<Object> modules) {
                            // This toggles the upvote state. For example, a post with count 5 that
                            // is not upvoted (0) becomes upvoted (1) with count 6; tapping again
                            // returns it to 0 and 5.
                            if (commentList.get(position).getIsUpvote() == 0) {
                                commentList.get(position).setIsUpvote(1);
                                int upvoteAmount = commentList.get(position).getCommunity().getUpvoteAmount();
                                commentList.get(position).getCommunity().setUpvoteAmount(upvoteAmount + 1);
                            } else {
                                commentList.get(position).setIsUpvote(0);
                                int upvoteAmount = commentList.get(position).getCommunity().getUpvoteAmount();
                                commentList.get(position).getCommunity().setUpvoteAmount(upvoteAmount - 1);
                            }
                            LoadingDialog.dismissLoadDialog();
                            // Concatenating with an empty string turns the count into text.
                            // Passing an int to TextView.setText would instead be treated as a
                            // string resource id.
                            textView.setText("" + commentList.get(position).getCommunity().getUpvoteAmount());
                            // These are the same icon and colour rules the grid applies at bind
                            // time, keeping the counter consistent with a later rebind.
                            if (commentList.get(position).getIsUpvote() == 0) {
                                textView.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                                textView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                            } else {
                                textView.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                                textView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                            }
                        }
                    });
        }

    /**
     * The banner adapter is added first, and only when the model has a non-empty banner list;
     * otherwise the view is told there is no banner. The grid adapter is appended only when
     * communities is non-null, so a null list yields at most the banner.
     */
    public List<DelegateAdapter.Adapter> initModuleAdapter(DiscoveryModel discoveryModel, List<GrowgrassPageModel> communities) {
        List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
        if (discoveryModel != null && discoveryModel.getBannerList() != null && discoveryModel.getBannerList().size() != 0) {
            delegateAdapters.add(initAD(discoveryModel));
        } else {
            getView().setTitleBarChanage(false);
        }
        if (communities == null) return delegateAdapters;

        delegateAdapters.add(initStaggeredGrid(communities));
        return delegateAdapters;
    }

    /**
     * Returns null for a null model; otherwise returns a linear-layout adapter that inflates the
     * banner layout.
     */
    public BaseDelegateAdapter initAD(DiscoveryModel model) {
        if (model==null){
            return null;
        }
        new LinearLayoutHelper().setAspectRatio(1.0563381f);
        return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_ad, 1, 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Banner banner = holder.getView(R.id.banner);
                // The banner list is checked again at bind time. An empty list hides the banner
                // view and switches the title bar to its no-banner state.
                if (model.getBannerList() != null && model.getBannerList().size() != 0) {
                    getView().setBanner(banner, model);
                    getView().setTitleBarChanage(true);
                }else {
                    banner.setVisibility(android.view.View.GONE);
                    getView().setTitleBarChanage(false);
                }
            }
        };
    }

    public BaseDelegateAdapter initStaggeredGrid(List<GrowgrassPageModel> modules) {
        // The screen width in pixels is captured once here and later used by every bound cell to
        // compute the picture height.
        WindowManager wm = (WindowManager) getView().getContextActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        float density = outMetrics.density;
        int densityDpi = outMetrics.densityDpi;
        StaggeredGridLayoutHelper layoutHelper = new StaggeredGridLayoutHelper();
        // Sets two columns, a 20-pixel gap between them, 12dp padding on each side, a grey
        // background and a 20-pixel bottom margin.
        layoutHelper.setLane(2);
        layoutHelper.setHGap(20);
        layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
        layoutHelper.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
        layoutHelper.setMarginBottom(20);
        // The item count is fixed from modules.size() when the adapter is built, so the list must
        // not shrink while this adapter is in use.
        return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_knowledge, modules.size(), 12) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                super.onBindViewHolder(holder, position);
                // Items with no files are skipped before any text, avatar or click handler is
                // bound, after clearing the recycled holder's previous content and listeners.
                if (modules.get(position).getCommunityFileList().size() == 0) {
                    ((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
                    ((ImageView) holder.getView(R.id.memberUrl)).setImageResource(R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.memberName)).setText("");
                    ((TextView) holder.getView(R.id.communityText)).setText("");
                    ((TextView) holder.getView(R.id.iv_sc)).setText("");
                    holder.getView(R.id.iv_video).setBackgroundResource(0);
                    holder.getView(R.id.iv_sc).setOnClickListener(null);
                    holder.getView(R.id.iv_pic).setOnClickListener(null);
                    holder.getView(R.id.ll_gv_item).setOnClickListener(null);
                    return;
                }
                // Both dimensions must be non-zero before the ratio is taken. If either is 0, the
                // picture keeps the height already set on the recycled view.
                if (modules.get(position).getCommunityFileList().get(0).getImageWidth() != 0 && modules.get(position).getCommunityFileList().get(0).getImageHeight() != 0) {
                    // Scale the picture height to the column width, keeping the image's aspect ratio
                    ImageView imageView = holder.getView(R.id.iv_pic);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    float imageWidth = modules.get(position).getCommunityFileList().get(0).getImageWidth();
                    float imageHeight = modules.get(position).getCommunityFileList().get(0).getImageHeight();
                    float scale = imageHeight / imageWidth;
                    // Column width is half of the screen width minus 34dp. For example, at 1080 px
                    // wide and density 3, (1080 − 102) / 2 = 489; a 800×1200 image has scale 1.5,
                    // so the height is 733 after the int cast.
                    layoutParams.height = (int) ((width - SizeUtils.dp2px(34)) / 2f * scale);
                    imageView.setLayoutParams(layoutParams);
                }


                ImageLoaderUtil.loadImage(modules.get(position).getCommunityFileList().get(0).getCommunityPath(),
                        (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                ImageLoaderUtil.loadImage(modules.get(position).getMemberUrl(),
                        (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.memberName)).setText(modules.get(position).getMemberName());
                ((TextView) holder.getView(R.id.communityText)).setText(modules.get(position).getCommunity().getCommunityText());
                ((TextView) holder.getView(R.id.iv_sc)).setText("" + modules.get(position).getCommunity().getUpvoteAmount());
                if (modules.get(position).getIsUpvote() == 0) {
                    ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                    ((TextView) holder.getView(R.id.iv_sc)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                } else {
                    ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_sc)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                }
                holder.getView(R.id.iv_sc).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        UserActionModel userAction = new UserActionModel();
                        // The action carries the post's community id and the current user's id.
                        // The handler captures the bind-time position, which setUserAction uses to
                        // index commentList.
                        userAction.setActionType(3);
                        userAction.setActionTypeId(modules.get(position).getCommunity().getId());
                        userAction.setMemberId(UserSpHelper.getUser().getId());
                        // The holder's own counter view is passed so that a successful response
                        // can restyle it directly.
                        setUserAction(userAction, position, (TextView) holder.getView(R.id.iv_sc));
                    }

                });
                // A first file of type 0 gets the picture badge; any other type gets the video
                // badge.
                if (modules.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
                    ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
                } else {
                    ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
                }

                holder.getView(R.id.iv_pic).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // For a picture post, the photo viewer opens at index 0 with the paths of
                        // all of the post's files. Any other type plays the first file's path
                        // fullscreen with an empty title.
                        if (modules.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
                            Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                            intent.putExtra("index", 0);
                            intent.putStringArrayListExtra("imgList", getImageList(modules.get(position).getCommunityFileList()));
                            getView().getContextActivity().startActivity(intent);
                        } else {
                            JzvdStd.startFullscreen(getView().getContextActivity(), JzvdStd.class, modules.get(position).getCommunityFileList().get(0).getCommunityPath(), "");
                        }
                    }
                });
                holder.getView(R.id.ll_gv_item).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Tapping the whole card opens the picture or video detail screen,
                        // depending on the first file's type. The post is passed under the key
                        // "growgrassBean", so it must be Serializable or Parcelable for putExtra
                        // to accept it.
                        if (modules.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
                            Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsActivity.class);
                            intent.putExtra("growgrassBean", modules.get(position));
                            getView().getContextActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
                            intent.putExtra("growgrassBean", modules.get(position));
                            getView().getContextActivity().startActivity(intent);
                        }

                    }
                });
            }
        };
    }


    /**
     * Maps each file to its path, keeping the order of the list; an empty list gives an empty
     * result.
     */
    public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> list) {
        ArrayList<String> imgList = new ArrayList<>();
        for (GrowgrassPageModel.FileBean imageEntity : list) {
            imgList.add(imageEntity.getCommunityPath());
        }
        return imgList;
    }
}
}
