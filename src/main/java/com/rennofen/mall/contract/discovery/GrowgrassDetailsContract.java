/*
 * Backs the post details screen with an MVP pair: the View interface receives results, and the
 * Presenter sends requests through ApiRequests and builds the screen as a list of vlayout
 * DelegateAdapter sections. Data arrives on separate paths. getGrowgrassById feeds setGrowgrass
 * and getCommentList feeds showContent. getAboutGoods fetches related goods, stores them in
 * goodsData, then loads page 1 of more posts so showList receives both lists together.
 * initModuleAdapter turns the post, comment page, related goods and more-posts list into ordered
 * section adapters whose bind code wires taps back to presenter actions or to other screens. The
 * fields pageNo, goodsModelList and goodsData are shared by paging, the collection toggle and
 * showList, so they must be loaded before those calls read them.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.AmountUtils;
import com.rennofen.mall.util.DateUtil;
import com.rennofen.mall.util.GlideImgManager;
import com.rennofen.mall.util.GlideRoundTransform;
import com.rennofen.mall.util.IntentSupport;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 发现医美(种草界面)
 */
public class GrowgrassDetailsContract {
    /**
     * Its generic type is CommentPageModel, the model that getCommentList passes to showContent.
     */
    public interface View extends BaseLceView<CommentPageModel> {
        /**
         * Receives null when the post request fails, so implementations must accept null.
         */
        void setGrowgrass(GrowgrassPageModel data);

        void addCart(GrowgrassPageModel.GoodsBean goodsBean);

        void setMoreState(int state);

        void setBanner(Banner banner);

        /**
         * Gets goodsData as the first list and the accumulated more-posts list as the second. The
         * third argument is getGoodsToType's isFullRefresh flag, so it is true on a page-1 reload
         * and false on a load-more, whatever the parameter is called.
         */
        void showList(List<GoodsDetailsModel> refGoodsModelList, List<GrowgrassPageModel> moreList, boolean isLoadedMore);

    }

    /**
     * Holds paging and list state shared by the request methods and by the section adapters it
     * builds. Each request passes the view's lifecycle provider to the HTTP manager along with its
     * callback.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * One-based page index for growgrassList. It is reset to 1 on a full refresh and moves one
         * step per load-more.
         */
        int pageNo = 1;
        /**
         * More-posts list accumulated across pages. It stays null until the first successful page,
         * and the collection toggle indexes it by position, so it must be loaded before a toggle.
         */
        List<GrowgrassPageModel> goodsModelList;
        /**
         * Related goods from the last successful getAboutGoods. It stays null until then and is
         * sent to showList with every page of more posts.
         */
        List<GoodsDetailsModel> goodsData;

        /**
         * Loads one post by id and hands its data to setGrowgrass, or null on failure; start and
         * completion need no handling.
         */
        public void getGrowgrassById(int communityId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassById(communityId),getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrowgrassPageModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().setGrowgrass(null);
                }

                @Override
                public void onNext(BaseModel<GrowgrassPageModel> baseModel) {
                    getView().setGrowgrass(baseModel.getData());
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Shows the loading dialog, then asks the server to follow the given member. Success calls
         * loadData(false), and failure goes to showError with the flag false.
         */
        public void setAttention(int memberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(memberId),getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<Object> baseModel) {
                    getView().loadData(false);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Same flow as setAttention but posts a user action model. This overload calls
         * loadData(false) on success instead of patching a single row like the position overload.
         */
        public void setUserAction(UserActionModel userActionModel) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<Object> baseModel) {
                    getView().loadData(false);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Records a reading action silently. It returns at once for a guest, shows no dialog and
         * ignores both success and failure, so this call never changes the screen.
         */
        public void setUserReading(UserActionModel userActionModel) {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onNext(BaseModel<Object> baseModel) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Toggles collection on one more-posts item and patches its counter view in place instead
         * of reloading. The position must index the current goodsModelList.
         */
        public void setUserAction(UserActionModel userActionModel, int position, TextView collectionAmount) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(e.message);
                }

                @Override
                public void onNext(BaseModel<Object> objectBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    // The local flag flips once the server accepts the request and does not read
                    // the response body. isCollection 0 with count 12 becomes 1 and 13;
                    // isCollection 1 with count 13 goes back to 0 and 12.
                    if (goodsModelList.get(position).getIsCollection() == 0) {
                        goodsModelList.get(position).setIsCollection(1);
                        int collectionAmount = goodsModelList.get(position).getCommunity().getCollectionAmount();
                        goodsModelList.get(position).getCommunity().setCollectionAmount(collectionAmount + 1);
                    } else {
                        goodsModelList.get(position).setIsCollection(0);
                        int collectionAmount = goodsModelList.get(position).getCommunity().getCollectionAmount();
                        goodsModelList.get(position).getCommunity().setCollectionAmount(collectionAmount - 1);
                    }
                    // The text view gets the new count. Its icon and colour follow the flipped
                    // flag: dz_icon with dark text when not collected, gz_icon_red with the
                    // highlight colour when collected.
                    collectionAmount.setText("" + goodsModelList.get(position).getCommunity().getCollectionAmount());
                    if (goodsModelList.get(position).getIsCollection() == 0) {
                        collectionAmount.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        collectionAmount.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    } else {
                        collectionAmount.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        collectionAmount.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Loads one page of comments for the post and reports through showContent or showError
         * with the flag true, where the action calls pass false.
         */
        public void getCommentList(int communityId, int pageNo, int pageSize) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCommentList(communityId, pageNo, pageSize),getView().getLifecycleProvider(), new RequestCallback<BaseModel<CommentPageModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<CommentPageModel> model) {
                    getView().showContent(true, model.getData());
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Precondition: the post has at least one linked goods item, since the lookup uses the
         * first entry's goods id and get(0) throws on an empty list.
         */
        public void getAboutGoods(GrowgrassPageModel databean) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getRelatedGoods(databean.getCommunityGoodsList().get(0).getGoodsId()),getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsDetailsModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<List<GoodsDetailsModel>> baseModel) {
                    // Saves the related goods before chaining the full refresh, so showList
                    // receives them together with page 1 of more posts. The post's community id is
                    // used as the type id.
                    goodsData = baseModel.getData();
                    getGoodsToType(databean.getCommunity().getId(), true);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Example: with pages 1 and 2 loaded, a load-more requests page 3 of 20 items. A full
         * refresh, or a null or empty list, requests page 1.
         */
        public void getGoodsToType(int typeId, boolean isFullRefresh) {
            if (isFullRefresh || goodsModelList == null || goodsModelList.size() == 0) {
                pageNo = 1;
            } else {
                // The index advances before the request, and a failed load-more steps it back.
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().growgrassList(typeId, pageNo, 20),getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GrowgrassPageModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Example: a failed page-3 request leaves pageNo at 2, so the next load-more
                    // asks for page 3 again. A failed full refresh keeps pageNo at 1.
                    if (!isFullRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(isFullRefresh, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<List<GrowgrassPageModel>> listBaseModel) {
                    // The list is created lazily and cleared only on a full refresh, so load-more
                    // pages append. A null or empty page adds nothing, but showList still runs
                    // with the unchanged list.
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    }
                    if (isFullRefresh) {
                        goodsModelList.clear();
                    }
                    if (null != listBaseModel.getData() && listBaseModel.getData().size() != 0) {
                        goodsModelList.addAll(listBaseModel.getData());
                    }
                    getView().showList(goodsData, goodsModelList, isFullRefresh);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Closes any open LoadingDialog, then builds the sections in display order. The comment
         * block is either the three comment sections or the single empty-comment section. Related
         * goods and more posts are added only when their lists are non-empty. Example: no
         * comments, no related goods and 3 more posts give the content sections, the empty-comment
         * section, the more-posts title and the grid.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(GrowgrassPageModel growgrassPageModel, CommentPageModel commentPageModel, List<GoodsDetailsModel> refGoodsModelList, List<GrowgrassPageModel> moreList) {
            LoadingDialog.dismissLoadDialog();
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            //内容
            initContent(adapters, growgrassPageModel);
            //评论列表
            if (commentPageModel != null && commentPageModel.getData() != null && commentPageModel.getData().size() != 0) {
                initComment(adapters, growgrassPageModel, commentPageModel);
            } else {
                initCommentNull(adapters, growgrassPageModel);
            }
            //相关商品
            if (refGoodsModelList != null && refGoodsModelList.size() != 0) {
                initRelevantGoods(adapters, refGoodsModelList);
            }
            //更多内容
            if (moreList != null && moreList.size() != 0) {
                initMoreContent(adapters, moreList);
            }
            return adapters;
        }

        //内容
        public void initContent(List<DelegateAdapter.Adapter> adapters, GrowgrassPageModel growgrassPageModel) {
            // Images come before the author header. The goods block is skipped when the post has
            // no linked goods, so this adds 3 or 4 sections.
            adapters.add(initGrowgrassBody(growgrassPageModel));
            adapters.add(initGrowgrassHead(growgrassPageModel));
            if (growgrassPageModel.getCommunityGoodsList() != null && growgrassPageModel.getCommunityGoodsList().size() != 0)
                adapters.add(initGrowgrassGoods(growgrassPageModel));
            adapters.add(initGrowgrassHeadBottom(growgrassPageModel));

        }


        //评论列表
        public void initComment(List<DelegateAdapter.Adapter> adapters, GrowgrassPageModel growgrassPageModel, CommentPageModel commentPageModel) {
            // Adds the title with the total, one row per loaded comment, then the show-more
            // footer, in that order.
            adapters.add(initGrowgrassCommentTitle(commentPageModel));
            adapters.add(initGrowgrassComment(commentPageModel));
            adapters.add(initGrowgrassCommentBottom(growgrassPageModel, commentPageModel));

        }

        //评论列表（无评论）
        public void initCommentNull(List<DelegateAdapter.Adapter> adapters, GrowgrassPageModel growgrassPageModel) {
            adapters.add(initGrowgrassCommentNull(growgrassPageModel));

        }

        //相关商品
        public void initRelevantGoods(List<DelegateAdapter.Adapter> adapters, List<GoodsDetailsModel> refGoodsModelList) {
            // Three sections: a static title, the 5-column goods grid, and a static footer.
            adapters.add(initRelevantGoodsTitle());
            adapters.add(initRelevantGoodsBody(refGoodsModelList));
            adapters.add(initRelevantGoodsBottom());
        }
        //更多内容
        public void initMoreContent(List<DelegateAdapter.Adapter> adapters, List<GrowgrassPageModel> moreList) {
            // A title followed by the 2-lane staggered grid of posts.
            adapters.add(initMoreContentTitle());
            adapters.add(initStaggeredGrid(moreList));
        }

        //广告
        public BaseDelegateAdapter initAD(GrowgrassPageModel banner) {
            float f = 1.0563381F;
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setAspectRatio(f);
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrassdetails_ad, 1, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    Banner banner2 = (Banner) holder.getView(R.id.banner);
                    getView().setBanner(banner2);
                    banner2.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                            intent.putExtra("index", position);
                            intent.putStringArrayListExtra("imgList", getImageList(banner.getCommunityFileList()));
                            getView().getContextActivity().startActivity(intent);
                        }
                    });
                }
            };
        }

        //配图
        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel growgrassPageModel) {
            // The layout follows the image count. Two or four images use a 2-column grid, any
            // other count above 1 a 3-column grid, and 0 or 1 a single full-width column. The file
            // list must be non-null. Example: 5 images give a 3-column grid of 5 cells.
            if (growgrassPageModel.getCommunityFileList().size() == 2 || growgrassPageModel.getCommunityFileList().size() == 4) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
                gridLayoutHelper.setAspectRatio((float) 2.2);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(15), 0);
                gridLayoutHelper.setWeights(new float[]{50f, 50f});
                // One cell per image, each showing the preview path thumbnail through
                // GlideRoundTransform with radius 4.
                return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_details_image2, growgrassPageModel.getCommunityFileList().size(), 3) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        GrowgrassPageModel.FileBean fileBean = growgrassPageModel.getCommunityFileList().get(position);
                        Glide.with(getView().getContextActivity())
                                .load(fileBean.getPreviewPath())
                                .apply(new RequestOptions().bitmapTransform(new GlideRoundTransform(getView().getContextActivity(), 4)))// 圆角图片
                                .into(((ImageView) holder.getView(R.id.iv_item_pic)));
                        // 点击查看大图
                        holder.getView(R.id.iv_item_pic).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Of the three layouts, only this one opens the viewer on tap. It
                                // passes the tapped cell position and the full communityPath list,
                                // not the preview paths used for the thumbnails.
                                Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                                intent.putExtra("index", position);
                                intent.putStringArrayListExtra("imgList", getImageList(growgrassPageModel.getCommunityFileList()));
                                getView().getContextActivity().startActivity(intent);
                            }
                        });
                    }
                };
            } else if (growgrassPageModel.getCommunityFileList().size() > 1) {
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                gridLayoutHelper.setAspectRatio((float) 3.4);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(15), 0);
                gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
                return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_details_image, growgrassPageModel.getCommunityFileList().size(), 3) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        GrowgrassPageModel.FileBean fileBean = growgrassPageModel.getCommunityFileList().get(position);
                        Glide.with(getView().getContextActivity())
                                .load(fileBean.getPreviewPath())
                                .apply(new RequestOptions().bitmapTransform(new GlideRoundTransform(getView().getContextActivity(), 4)))// 圆角图片
                                .into(((ImageView) holder.getView(R.id.iv_item_pic)));
                    }
                };
            } else {
                // The single-image width is the screen width minus 30 dp for the 15 dp side
                // padding. On a 1080-pixel screen at density 3 that is 1080 − 90 = 990 pixels.
                WindowManager windowManager = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels - SizeUtils.dp2px(30);
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
                gridLayoutHelper.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(15), 0);
                return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_details_image, growgrassPageModel.getCommunityFileList().size(), 3) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        GrowgrassPageModel.FileBean fileBean = growgrassPageModel.getCommunityFileList().get(position);
                        ((ImageView) holder.getView(R.id.iv_item_pic)).setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // The single image loads communityPath rather than the preview path, at
                        // the computed width with WRAP_CONTENT height.
                        Glide.with(getView().getContextActivity())
                                .load(fileBean.getCommunityPath())
                                .apply(new RequestOptions().bitmapTransform(new GlideRoundTransform(getView().getContextActivity(), 4)))// 圆角图片
                                .into(((ImageView) holder.getView(R.id.iv_item_pic)));
                    }
                };
            }

        }

        //头部
        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel growgrassPageModel) {
            // Author header: avatar, name, address and cert info, plus a follow button for member
            // types 1 and 2.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrassdetails_head, 1, 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    GlideImgManager.loadCircleImage(getView().getContextActivity(), growgrassPageModel.getCommunity().getFacePath(), (ImageView) holder.getView(R.id.iv_imgdata));
                    holder.setText(R.id.tv_memberName, growgrassPageModel.getCommunity().getMemberName());
                    // The address shows when either the member name or the doctor name is non-null
                    // and is hidden otherwise. A null cert info hides that line.
                    if (growgrassPageModel.getCommunity().getMemberName() != null ||
                            growgrassPageModel.getCommunity().getDoctorName() != null) {
                        holder.setText(R.id.tv_address, growgrassPageModel.getCommunity().getAreaAddress());
                    } else {
                        holder.getView(R.id.tv_address).setVisibility(android.view.View.GONE);
                    }
                    if (growgrassPageModel.getCommunity().getCertInfo() == null) {
                        holder.getView(R.id.tv_certInfo).setVisibility(android.view.View.GONE);
                    } else {
                        holder.setText(R.id.tv_certInfo, growgrassPageModel.getCommunity().getCertInfo());
                    }
                    // Member type 2 is set to followed on every bind, which changes the model, so
                    // it always shows "已关注". Member type 1 shows "关注" or "已关注" from isAttention.
                    if (growgrassPageModel.getCommunity().getMemberType() == 2) {
                        growgrassPageModel.getCommunity().setIsAttention(1);
                    }
                    if (growgrassPageModel.getCommunity().getMemberType() == 1 || growgrassPageModel.getCommunity().getMemberType() == 2) {
                        if (growgrassPageModel.getCommunity().getIsAttention() == 0) {
                            holder.setText(R.id.tv_btn, "关注");
                            holder.getView(R.id.ll_btn).setBackgroundResource(R.drawable.bg_memberclass_red);
                        } else {
                            holder.setText(R.id.tv_btn, "已关注");
                            holder.getView(R.id.ll_btn).setBackgroundResource(R.drawable.bg_information_dark);
                        }
                        holder.setVisible(R.id.ll_btn, true);
                        // With the follow button visible, the address is limited to 250 dp so the
                        // two fit on one row.
                        holder.getView(R.id.tv_address).setLayoutParams(new RelativeLayout.LayoutParams((SizeUtils.dp2px(250)), LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.getView(R.id.ll_btn).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // Following goes through setAttention with the author's member id,
                                // and that call runs loadData(false) on success.
                                setAttention(growgrassPageModel.getCommunity().getMemberId());
                            }
                        });
                    } else {
                        // Without the button, the address gets 318 dp instead of 250 dp.
                        holder.setVisible(R.id.ll_btn,  false);
                        holder.getView(R.id.tv_address).setLayoutParams(new RelativeLayout.LayoutParams((SizeUtils.dp2px(318)), LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            };
        }

        //商品
        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel growgrassPageModel) {
            // One row per linked goods item. The post must have a non-empty goods list, which
            // initContent checks before adding this section.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrassdetails_goods, growgrassPageModel.getCommunityGoodsList().size(), 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    GrowgrassPageModel.GoodsBean goodsBean = growgrassPageModel.getCommunityGoodsList().get(position);
                    ImageView view = (ImageView) holder.getView(R.id.iv_goodsimg);
                    Glide.with(getView().getContextActivity())
                            .load(goodsBean.getGoodsPath())
                            .apply(new RequestOptions().bitmapTransform(new GlideRoundTransform(getView().getContextActivity(),SizeUtils.dp2px(4))))// 圆角图片
                            .into(view);
                    holder.setText(R.id.tv_goodsname, goodsBean.getGoodsName());
                    // tv_price and tv_price_old are each written more than once, so the text on
                    // screen is the last write. That is the price through AmountUtils.changeF2Yuan
                    // with a ￥ prefix, and the market price through changeF2Yuan with no prefix.
                    holder.setText(R.id.tv_price, "￥" + goodsBean.getPrice());
                    holder.setText(R.id.tv_price_old, "原价：￥" + goodsBean.getOriginalPrice() + "");
                    holder.setText(R.id.tv_price_old, AmountUtils.changeF2Yuan(goodsBean.getMarketPrice()));
                    holder.setText(R.id.tv_price, "￥" + AmountUtils.changeF2Yuan(goodsBean.getPrice()));
                    holder.setText(R.id.tv_price_old, AmountUtils.changeF2Yuan(goodsBean.getMarketPrice()));
                    ((GrowgrassDetailsActivity) getView().getContextActivity()).setDel((TextView) holder.getView(R.id.tv_price_old));
                    // The context activity must be a GrowgrassDetailsActivity for the setDel cast.
                    // A row tap picks the target from the first linked goods' type: type 1 opens
                    // service details with 1 as the last argument, and any other type opens
                    // commodity details, both with this row's goods id.
                    holder.getView(R.id.ll_root).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            if (growgrassPageModel.getCommunityGoodsList().get(0).getGoodsType() == 1) {
                                IntentSupport.buildServiceDetailsActivity(getView().getContextActivity(), goodsBean.getGoodsId(), 1);
                            } else {
                                IntentSupport.buildCommodityDetailsActivity(getView().getContextActivity(), goodsBean.getGoodsId());
                            }
                        }
                    });
                }
            };
        }

        //头部之后，评论之前
        public BaseDelegateAdapter initGrowgrassHeadBottom(GrowgrassPageModel growgrassModel) {
            // Post footer showing the creation time string as it arrived, with no formatting,
            // while comment rows go through DateUtil.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrassdetails_headbottom, 1, 6) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.createTime)).setText(growgrassModel.getCommunity().getCreateTime());
                }
            };
        }

        //评论标题
        public BaseDelegateAdapter initGrowgrassCommentTitle(CommentPageModel commentModel) {
            // Shows the server's total count; for example, a total of 25 renders as "(25)".
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrassdetails_commenttitle, 1, 7) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_commentAmount)).setText("(" + commentModel.getTotal() + ")");
                }
            };
        }

        //评论列表
        public BaseDelegateAdapter initGrowgrassComment(CommentPageModel commentModel) {
            // The row count is the size of the loaded page, not the total. initModuleAdapter
            // checks that this list is non-empty before adding the section.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_comment, commentModel.getData().size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    CommentListModel data = commentModel.getData().get(position);
                    GlideImgManager.loadCircleImage(getView().getContextActivity(), data.getFacePath(), (ImageView) holder.getView(R.id.iv_imgData));
                    // Comment times are converted with DateUtil.getTimestampFormat.
                    holder.setText(R.id.createTime,DateUtil.getTimestampFormat(data.getCreateTime()));
                    holder.setText(R.id.tv_usernametext, data.getNickname());
                    holder.setText(R.id.content, data.getContent());
                    // One fixed member id makes the badge visible with "医生" on a blue background.
                    // Member type 2 gets "认证" with the same background. Any other comment hides
                    // the badge.
                    if (data.getMemberId()==10051){
                        holder.setVisible(R.id.ll_memberClass, true);
                        holder.setText(R.id.tv_memberClass, "医生");
                        holder.setBackgroundRes(R.id.tv_memberClass, R.drawable.bg_memberclass_blue);
                    } else if (data.getMemberType() == 2) {
                        holder.setText(R.id.tv_memberClass, "认证");
                        holder.setBackgroundRes(R.id.tv_memberClass, R.drawable.bg_memberclass_blue);
                    } else {
                        holder.setVisible(R.id.ll_memberClass, false);
                    }
                }
            };
        }

        //更多评论入口
        public BaseDelegateAdapter initGrowgrassCommentBottom(GrowgrassPageModel model, CommentPageModel commentModel) {
            // Footer that links to the full comment list when more comments exist than are loaded.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_comment_bottom, 1, 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Only when fewer comments are loaded than the total, for example 3 of 25, is
                    // the text highlighted and given a tap that opens the comment list. The tap
                    // passes the page's function id and the post id. Otherwise this bind leaves
                    // the text as the layout sets it.
                    if (commentModel.getData().size() < commentModel.getTotal()) {
                        ((TextView) holder.getView(R.id.showMoreTxt)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        holder.setOnclickListener(R.id.showMoreTxt, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                IntentSupport.buildCommentListActivity(getView().getContextActivity(), commentModel.getFunctionId(), model.getCommunity().getId());
                            }
                        });
                    }
                }
            };
        }

        //相关商品-标题
        public BaseDelegateAdapter initRelevantGoodsTitle() {
            // Static title; no data is bound.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_relevantgoods_title, 1, 10) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        //相关商品-内容
        public BaseDelegateAdapter initRelevantGoodsBody(List<GoodsDetailsModel> refGoodsModelList) {
            // Related goods sit in a 5-column grid with 12 dp side padding, one cell per item.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_relevantgoods_body, refGoodsModelList.size(), 11) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    GoodsDetailsModel goodsModel = refGoodsModelList.get(position);
                    // Both tv_goodsname and tv_memberName show the goods name. Prices are printed
                    // raw, without the changeF2Yuan conversion the linked-goods rows use.
                    holder.setText(R.id.tv_goodsname, goodsModel.getGoodsName());
                    holder.setText(R.id.tv_memberName, goodsModel.getGoodsName());
                    holder.setText(R.id.tv_price, "" + goodsModel.getPrice());
                    holder.setText(R.id.tv_price_old, "" + goodsModel.getMarketPrice());
                    ((GrowgrassDetailsActivity) getView().getContextActivity()).setDel((TextView) holder.getView(R.id.tv_price_old));
                    holder.setText(R.id.tv_numberSales, "销量" + goodsModel.getUseQuantity() + "件");
                    holder.getView(R.id.add).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // The add button passes null to addCart, so the view gets no goods
                            // item from this grid. A cell tap opens doctor details with the item's
                            // hospital id.
                            getView().addCart(null);
                        }
                    });
                    holder.getView(R.id.ll_root).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            IntentSupport.buildDoctorDetailsActivity(getView().getContextActivity(), goodsModel.getHospitalId());
                        }
                    });
                }
            };
        }

        //相关商品-底部
        public BaseDelegateAdapter initRelevantGoodsBottom() {
            // Static footer; no data is bound.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_relevantgoods_bottom, 1, 12) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        //更多内容-标题
        public BaseDelegateAdapter initMoreContentTitle() {
            // Static title for the more-posts grid.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_morecontent_title, 1, 13) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        //更多内容-瀑布流
        public BaseDelegateAdapter initStaggeredGrid(List<GrowgrassPageModel> moreList) {
            // Of these metrics, only the screen width feeds the image size below.
            WindowManager wm = (WindowManager) getView().getContextActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;// 宽度
            int screenHeight = dm.heightPixels;// 高度
            float density = dm.density;// 密度（0.75 / 1.0 / 1.5）
            int densityDpi = dm.densityDpi;// 密度DPI（120 / 160 / 240）
            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setLane(2);
            // The horizontal gap of 20 is in raw pixels, while the padding goes through dp2px.
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            // One staggered cell per post in moreList.
            return new BaseDelegateAdapter(getView().getContextActivity(), staggeredGridLayoutHelper, R.layout.adapter_knowledge, moreList.size(), 14) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    GrowgrassPageModel model = moreList.get(position);

                    // Each bind draws a new random height between 200 and 400 pixels, so a cell
                    // can change height when it is rebound. With a 1080-pixel screen and a draw of
                    // 0.5, the image is requested at 540 by 300.
                    Random r = new Random();
                    float h = r.nextFloat() * 200f + 200f;

                    Glide.with(getView().getContextActivity())
                            .load(model.getCommunity().getFileByte())
                            .apply(new RequestOptions().bitmapTransform(new GlideRoundTransform(getView().getContextActivity(), 4))
                                    .override(screenWidth / 2, (int) h))// 圆角图片
                            .into(((ImageView) holder.getView(R.id.iv_imgdata)));

                    // The cell text, avatar, name, praise count and collection count all come from
                    // the post's community object.
                    holder.setText(R.id.tv_content, model.getCommunity().getInfoByte());
                    GlideImgManager.loadCircleImage(getView().getContextActivity(), model.getCommunity().getFacePath(), (ImageView) holder.getView(R.id.iv_facePath));
                    holder.setText(R.id.tv_memberName, model.getCommunity().getMemberName());
                    holder.setText(R.id.tv_numberLove, model.getCommunity().getPraiseAmount() + "");
                    holder.setText(R.id.tv_numberLikes, model.getCommunity().getCollectionAmount() + "");
                    holder.getView(R.id.ll_root).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Opens a new details screen for the tapped post, passed as the
                            // "growgrassBean" extra. Finishing this activity makes the new page
                            // replace it instead of stacking on top.
                            Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsActivity.class);
                            intent.putExtra("growgrassBean", moreList.get(position));
                            getView().getContextActivity().startActivity(intent);
                            getView().getContextActivity().finish();
                        }
                    });
                }
            };
        }

        //评论列表（无评论）
        public BaseDelegateAdapter initGrowgrassCommentNull(GrowgrassPageModel model) {
            // Shown in place of the comment sections when there are no comments. Tapping the empty
            // text calls gocomment on the context activity, which must be a
            // GrowgrassDetailsActivity.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_comment_null, 1, 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.getView(R.id.tv_nulltext).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            ((GrowgrassDetailsActivity) getView().getContextActivity()).gocomment();
                        }
                    });
                }
            };
        }

        //图片
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> d) {
            // Maps each file to its communityPath in list order; an empty list gives an empty
            // ArrayList for the putStringArrayListExtra calls.
            ArrayList<String> list = new ArrayList<>();
            for (GrowgrassPageModel.FileBean bean : d
            ) {
                list.add(bean.getCommunityPath());
            }
            return list;
        }

        /**
         * Returns a share listener that, on a successful result, records the share as user action
         * type 4 for the given id.
         */
        public UMShareListener getShareListener(int id) {
            return new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Needs a logged-in user, since the member id comes from
                    // UserSpHelper.getUser(). Error and cancel results record nothing.
                    UserActionModel userActionModel = new UserActionModel();
                    userActionModel.setActionType(4);
                    userActionModel.setActionTypeId(id);
                    userActionModel.setMemberId(UserSpHelper.getUser().getId());
                    setUserActionToShare(userActionModel);
                    // The share dialog is a static field on ShareActions and is dismissed only
                    // when one is set.
                    if (ShareActions.dialog != null)
                        ShareActions.dialog.dismiss();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                }
            };
        }

        /**
         * Fire-and-forget report with no loading dialog. Every callback is empty, so a failed
         * share record is not shown.
         */
        public void setUserActionToShare(UserActionModel userActionModel) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onNext(BaseModel<Object> objectBaseModel) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
