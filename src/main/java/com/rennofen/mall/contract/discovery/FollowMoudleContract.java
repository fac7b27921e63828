/*
 * Loads pages of community posts from the network, keeps them in one growing list, and turns each
 * post into a run of vlayout section adapters for a View to show. getGrowgrassTheme fills
 * commentList and hands that same list to showContent; initModuleAdapter then builds, per post, a
 * header, a file grid, an optional goods list and a footer. The footer captures the post's index
 * in the list it was built from, and setUserAction later reads and changes commentList at that
 * index. So adapters should be built from the list showContent delivered, in the same order.
 * Follow and like clicks go back through the presenter as requests that show a loading dialog
 * until they finish.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FollowMoudleContract {

    /**
     * Screen side of the contract: it gets the accumulated post list through showContent, with a
     * flag that tells a refresh from a load-more, and gets errors through showError.
     */
    public interface View extends BaseLceView<List<GrowgrassPageModel>> {
        /**
         * Called only after a follow or unfollow request succeeds, with the id that was sent; the
         * presenter does not change any model's isAttention flag itself.
         */
        void updateAdapter(int followMemberId);


        RecyclerView.RecycledViewPool getViewPool();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Null until the first successful response, then one list that grows across pages and is
         * cleared only on pull-to-refresh. Post indexes captured by footer adapters point into
         * this list.
         */
        List<GrowgrassPageModel> commentList;
        /**
         * 1-based number of the last page requested; the page size is fixed at 20 in the request
         * below.
         */
        int pageNo = 1;

        /**
         * Picks the page before requesting. For example, with 20 posts already loaded and no
         * refresh, pageNo goes from 1 to 2 and page 2 of size 20 is fetched; on a refresh it goes
         * back to 1.
         */
        public void getGrowgrassTheme(int memberId, int themeId, boolean isPullToRefresh) {
            // Also resets when nothing has been loaded yet, so a load-more before any data, or
            // after an empty first page, still asks for page 1 instead of skipping it.
            if (isPullToRefresh || commentList == null || commentList.size() == 0) pageNo = 1;
            else pageNo++;
            // pageNo is raised before the request and rolled back in onError, so after a failed
            // load-more the next call asks for the same page again.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassList(memberId, themeId, pageNo, 20), getView().getLifecycleProvider(), new RequestCallback<GrowgrassListModel>() {
                @Override
                public void onNext(GrowgrassListModel model) {
                    // Created lazily on the first response, so it stays null if every request so
                    // far has failed.
                    if (commentList == null)
                        commentList = new ArrayList<>();
                    // Only a refresh drops old posts; a load-more response is appended after what
                    // is already held.
                    if (isPullToRefresh) commentList.clear();
                    // A response with null data adds nothing, but showContent is still called with
                    // the current list.
                    if (model.getData() != null)
                        commentList.addAll(model.getData());
                    // Passes the presenter's own mutable list, not a copy, so the view and
                    // presenter share the same post objects.
                    getView().showContent(isPullToRefresh, commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Undoes the increment made before the request, and never lets pageNo drop
                    // below 1.
                    if (pageNo > 1) pageNo--;
                    getView().showError(isPullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {
                }
            });
        }


        /**
         * 根据类型获取列表布局的类型集合
         * 集合是按数据集顺序排列
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GrowgrassPageModel> datas) {
            // A null input gives an empty list rather than null, so callers can always hand the
            // result to a DelegateAdapter.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (datas == null) return adapters;
            // i is the post's position in datas and becomes the index the footer uses with
            // commentList when liking.
            for (int i = 0; i < datas.size(); i++) {
                initGrowgrass(datas.get(i), adapters, i);
            }
            return adapters;
        }

        /**
         * Appends the sections in display order: header, file grid, goods if any, footer. With two
         * posts where only the first has goods, the result holds 4 + 3 = 7 adapters.
         */
        public void initGrowgrass(GrowgrassPageModel model, List<DelegateAdapter.Adapter> adapters, int index) {
            adapters.add(initGrowgrassHead(model));
            adapters.add(initGrowgrassBody(model));
            // No goods section at all when the goods list is null or empty, so the footer follows
            // the grid directly.
            if (model.getCommunityGoodsList() != null && model.getCommunityGoodsList().size() != 0)
                adapters.add(initGrowgrassGoods(model));
            adapters.add(initGrowgrassBottom(model, index));
        }

        public BaseDelegateAdapter initGrowgrassHead(GrowgrassPageModel model) {
            // One item per header. The last argument, 3, differs from the grid (4), goods (5) and
            // footer (6) sections.
            BaseDelegateAdapter growgrassImgAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_follow_head, 1, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The model comes from the enclosing method, not from position, so every bind
                    // of this adapter shows the same post.
                    ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
                    ((TextView) holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
                    ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
                    // An isAttention of 0 shows rl_gz and any other value shows rl_ygz. Both
                    // views' visibility is set on every bind because a recycled holder may still
                    // carry the other state.
                    if (model.getIsAttention() == 0) {
                        ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(android.view.View.VISIBLE);
                        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(android.view.View.GONE);

                    } else {
                        ((RelativeLayout) holder.getView(R.id.rl_gz)).setVisibility(android.view.View.GONE);
                        ((RelativeLayout) holder.getView(R.id.rl_ygz)).setVisibility(android.view.View.VISIBLE);

                    }
                    //去关注
                    ((RelativeLayout) holder.getView(R.id.rl_gz)).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Both buttons send the same request with the post author's member id
                            // and no follow or unfollow flag.
                            setAttention(model.getCommunity().getMemberId());
                        }
                    });

                    //取消关注
                    ((RelativeLayout) holder.getView(R.id.rl_ygz)).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Same call as the follow button above; the request itself carries
                            // nothing that tells the two buttons apart.
                            setAttention(model.getCommunity().getMemberId());
                        }
                    });


                    // A tap anywhere in the header opens the same detail screen as a tap on the
                    // footer.
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            //只有类型 0 和 2 可打开详情，其余提示暂未开放
                            if (model.getCommunity().getCommunityType() != 0 && model.getCommunity().getCommunityType() != 2) {
                                getView().showToast(getResourcesString(R.string.no_open));

                            } else {
                                // The first file decides which detail screen opens; a post with
                                // an empty file list opens the image detail.
                                if (model.getCommunityFileList().isEmpty() || model.getCommunityFileList().get(0).getCommunityFileType() == 0) {//图片详情
                                    Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsActivity.class);
                                    // The whole post model is passed as an extra, so its class
                                    // must be serializable or parcelable for putExtra to accept
                                    // it.
                                    intent.putExtra("growgrassBean", model);
                                    getView().getContextActivity().startActivity(intent);
                                } else {//视频详情
                                    Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
                                    intent.putExtra("growgrassBean", model);
                                    getView().getContextActivity().startActivity(intent);
                                }
                            }

                        }
                    });
                }


            };
            return growgrassImgAdapter;
        }

        public BaseDelegateAdapter initGrowgrassBody(GrowgrassPageModel model) {
            // Three equal columns with 4 dp gaps, 12 dp side margins and a white background; the
            // aspect ratio set next shapes each grid row.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(3.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));//垂直
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));//水平
            gridLayoutHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            // One cell per file. getCommunityFileList must be non-null here, because its size is
            // read at once.
            BaseDelegateAdapter growgrassImgAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_growgrass_body, model.getCommunityFileList().size(), 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    //根据文件类型显示图片或视频标识
                    ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    // File type 0 hides the video badge; any other type shows it. It is set on
                    // each bind so recycled cells do not keep the previous state.
                    if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
                        ((ImageView) holder.getView(R.id.iv_video)).setVisibility(android.view.View.GONE);
                    } else {
                        ((ImageView) holder.getView(R.id.iv_video)).setVisibility(android.view.View.VISIBLE);
                    }
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            //根据类型 0图片，其他视频
                            if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {//图片
                                Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                                // position counts every file, videos included, and getImageList
                                // keeps every file too, so the index lines up with the same entry
                                // in imgList.
                                intent.putExtra("index", position);
                                ArrayList<String> imgList = getImageList(model.getCommunityFileList());
                                intent.putStringArrayListExtra("imgList", imgList);
                                getView().getContextActivity().startActivity(intent);
                            } else {//视频
                                // Any type other than 0 plays the file's path fullscreen in the
                                // Jzvd player with an empty title.
                                JzvdStd.startFullscreen(getView().getContextActivity(), JzvdStd.class, model.getCommunityFileList().get(position).getCommunityPath(), "");
                            }


                        }
                    });
                }
            };
            return growgrassImgAdapter;
        }


        public BaseDelegateAdapter initGrowgrassGoods(GrowgrassPageModel model) {
            // One row per goods item, in the order of the post's goods list.
            BaseDelegateAdapter growgrassGoodsAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_growgrass_goods, model.getCommunityGoodsList().size(), 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
                    ((TextView) holder.getView(R.id.tv_goods_price)).setText(model.getCommunityGoodsList().get(position).getOriginalPrice() + "");

                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            Intent intent = new Intent(getView().getContextActivity(), GoodsDetailsActivity.class);
                            // Sends both the goods id and the community id of the tapped item to
                            // the goods detail screen.
                            intent.putExtra("goodsId", model.getCommunityGoodsList().get(position).getGoodsId());
                            intent.putExtra("communityId", model.getCommunityGoodsList().get(position).getCommunityId());
                            getView().getContextActivity().startActivity(intent);

                        }
                    });
                }
            };
            return growgrassGoodsAdapter;
        }

        public BaseDelegateAdapter initGrowgrassBottom(GrowgrassPageModel model, int index) {

            // One footer item per post. index is the post's position in the list given to
            // initModuleAdapter.
            BaseDelegateAdapter growgrassBottomAdapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_follow_bottom, 1, 6) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount() + "");
                    ((TextView) holder.getView(R.id.iv_star)).setText(model.getCommunity().getUpvoteAmount() + "");
                    // An isUpvote of 0 shows the dz_icon drawable with color_333333; any other
                    // value shows gz_icon_red with color_FF0D86. setUserAction applies the same
                    // pair, so the two places must change together.
                    if (model.getIsUpvote() == 0) {
                        ((TextView) holder.getView(R.id.iv_star)).setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        ((TextView) holder.getView(R.id.iv_star)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));

                    } else {
                        ((TextView) holder.getView(R.id.iv_star)).setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        ((TextView) holder.getView(R.id.iv_star)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));

                    }
                    //点赞
                    ((TextView) holder.getView(R.id.iv_star)).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            UserActionModel item = new UserActionModel();
                            // Action type 3 is sent with the community id and the current user's
                            // id; no like or unlike flag is sent.
                            item.setActionType(3);
                            item.setActionTypeId(model.getCommunity().getId());
                            // Reads the stored user, so this click assumes one is stored.
                            item.setMemberId(UserSpHelper.getUser().getId());
                            // Passes this holder's TextView so the success callback can redraw the
                            // count and icon without rebinding the adapter.
                            setUserAction(item, index, (TextView) holder.getView(R.id.iv_star));
                        }
                    });
                    //转发
                    ((TextView) holder.getView(R.id.iv_forward)).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Forwarding is not available; it only shows the no_open toast.
                            getView().showToast(getResourcesString(R.string.no_open));

                        }
                    });
                    //点击item，跳转到详情页
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            //只有类型 0 和 2 可打开详情，其余提示暂未开放
                            if (model.getCommunity().getCommunityType() != 0 && model.getCommunity().getCommunityType() != 2) {
                                getView().showToast(getResourcesString(R.string.no_open));

                            } else {
                                // Same rule as the header: an empty file list, or a first file of
                                // type 0, opens the image detail; otherwise the video detail
                                // opens.
                                if (model.getCommunityFileList().isEmpty() || model.getCommunityFileList().get(0).getCommunityFileType() == 0) {//图片详情
                                    Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsActivity.class);
                                    intent.putExtra("growgrassBean", model);
                                    getView().getContextActivity().startActivity(intent);
                                } else {//视频详情
                                    Intent intent = new Intent(getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
                                    intent.putExtra("growgrassBean", model);
                                    getView().getContextActivity().startActivity(intent);
                                }
                            }


                        }
                    });

                }
            };
            return growgrassBottomAdapter;
        }

        /**
         * 获取图片列表
         */
        public ArrayList<String> getImageList(List<GrowgrassPageModel.FileBean> imageUrlList) {
            // Collects every file path in list order, images and videos alike, with no filtering
            // by type.
            ArrayList<String> imageShowBeen = new ArrayList<>();
            for (GrowgrassPageModel.FileBean url : imageUrlList) {
                imageShowBeen.add(url.getCommunityPath());
            }
            return imageShowBeen;
        }

        /**
         * 关注/取消关注
         */
        public void setAttention(int memberId) {
            // The dialog is dismissed in both onNext and onError, so any finished request closes
            // it.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(memberId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onNext(BaseModel<Object> model) {
                    LoadingDialog.dismissLoadDialog();
                    // On success the view only gets the member id. Any redraw of follow state
                    // across posts by the same author is left to updateAdapter.
                    getView().updateAdapter(memberId);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    LoadingDialog.dismissLoadDialog();
                    // false marks this as a non-refresh error, the same flag a failed load-more
                    // would use.
                    getView().showError(false, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {
                }
            });

        }

        /**
         * 提交用户行为，成功后切换点赞状态并刷新点赞按钮
         */
        public void setUserAction(UserActionModel userActionModel, int index, TextView textView) {
            // The dialog closes in onNext after the local state is toggled, and in onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onNext(BaseModel<Object> response) {
                    // The new state comes from the locally stored isUpvote, not from the response.
                    // For example, isUpvote 0 with upvoteAmount 12 becomes 1 and 13, and a second
                    // success turns it back to 0 and 12.
                    if (commentList.get(index).getIsUpvote() == 0) {
                        commentList.get(index).setIsUpvote(1);
                        int upvoteAmount = commentList.get(index).getCommunity().getUpvoteAmount();
                        commentList.get(index).getCommunity().setUpvoteAmount(upvoteAmount + 1);
                    } else {
                        commentList.get(index).setIsUpvote(0);
                        int upvoteAmount = commentList.get(index).getCommunity().getUpvoteAmount();
                        commentList.get(index).getCommunity().setUpvoteAmount(upvoteAmount - 1);
                    }


                    //点赞
                    LoadingDialog.dismissLoadDialog();
                    // Writes the updated count straight into the TextView captured at click time.
                    textView.setText(commentList.get(index).getCommunity().getUpvoteAmount() + "");
                    // Same icon and color mapping as the footer's bind, now using the toggled
                    // state.
                    if (commentList.get(index).getIsUpvote() == 0) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                        textView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));

                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                        textView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    LoadingDialog.dismissLoadDialog();
                    // A failed like leaves isUpvote and the count unchanged and reports the error
                    // as non-refresh.
                    getView().showError(false, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {
                }
            });
        }
    }

}
