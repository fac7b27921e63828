/*
 * Loads three paged member lists (team, direct and indirect) and builds the row adapter that shows
 * them. findTeamAmGuest, findStraight and findIndirect share one accumulated MyTeamModel and one
 * page counter. Each call picks page 1 or the next page, requests 20 items, and on success merges
 * that page into the shared model before handing the whole model to the view. Because this state
 * is shared, a load-more after switching queries continues the previously loaded list unless the
 * caller first passes isUp true. initModuleAdapter and initList turn the accumulated rows into one
 * linear adapter with masked phone numbers, level badges, avatars and a chat button.
 */
package com.rennofen.mall.contract.amguest;

import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.tim.ChatLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyAMGuestModelContract {

    public interface View extends BaseLceView<MyTeamModel> {

    }

    public static class Presenter extends BasePresenter<MyAMGuestModelContract.View> {
        /**
         * Result accumulated across pages; it is created on the first success and then reused, so
         * the view receives the same instance every time.
         */
        MyTeamModel commentList;
        /**
         * Page requested by the latest call; it starts at 1.
         */
        int pageNo = 1;

        /**
         * isUp true means a refresh. type, mobile and startTime go into the member search body,
         * while endTime is passed to the API as a separate argument, unlike in the other two
         * queries.
         */
        public void findTeamAmGuest(boolean isUp, String type, String mobile, String startTime, int endTime) {
            // Restarts at page 1 on a refresh and also whenever nothing has been loaded yet, so a
            // first load-more on an empty list fetches page 1 rather than page 2.
            if (isUp || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The page size is fixed at 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findTeamAmGuest(
                    ApiRequests.buildMemberSearchBody(pageNo, 20, type, mobile, startTime), endTime), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyTeamModel>>() {

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Undoes the increment after a failed load-more so the same page is
                            // requested next time; the guard keeps the counter at 1 or more.
                            if (!isUp && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(isUp, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel> model) {
                            // Created lazily with an empty list so the later clear and addAll
                            // calls never meet null content.
                            if (commentList == null) {
                                commentList = new MyTeamModel();
                                commentList.setContent(new ArrayList<>());
                            }
                            // A refresh clears the old rows before appending, so page 1 replaces
                            // the list rather than extending it.
                            if (isUp) {
                                commentList.getContent().clear();
                            }
                            // Rows and paging metadata (first, last, number, size and totals) are
                            // copied only from a non-empty page. An empty or null page leaves both
                            // as they were, so an empty refresh shows the cleared list with the
                            // old metadata.
                            if (model.getData() != null && model.getData().getContent() != null && model.getData().getContent().size() != 0) {
                                commentList.getContent().addAll(model.getData().getContent());

                                commentList.setFirst(model.getData().isFirst());
                                commentList.setLast(model.getData().isLast());
                                commentList.setNumber(model.getData().getNumber());
                                commentList.setSize(model.getData().getSize());
                                commentList.setTotalElements(model.getData().getTotalElements());
                                commentList.setNumberOfElements(model.getData().getNumberOfElements());
                                commentList.setTotalPages(model.getData().getTotalPages());
                            }
                            // The view always receives the whole accumulated model, not just the
                            // new page, even when nothing was added.
                            getView().showContent(isUp, commentList);
                        }
                    });

        }

        /**
         * Follows the same flow as findTeamAmGuest against the direct-member endpoint, without a
         * separate end-time argument.
         */
        public void findStraight(boolean isUp, String type, String mobile, String startTime) {
            if (isUp || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findStraight(
                    ApiRequests.buildMemberSearchBody(pageNo, 20, type, mobile, startTime)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyTeamModel>>() {

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            if (!isUp && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(isUp, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel> model) {
                            if (commentList == null) {
                                commentList = new MyTeamModel();
                                commentList.setContent(new ArrayList<>());
                            }
                            if (isUp) {
                                commentList.getContent().clear();
                            }
                            if (model.getData() != null && model.getData().getContent() != null && model.getData().getContent().size() != 0) {
                                commentList.getContent().addAll(model.getData().getContent());

                                commentList.setFirst(model.getData().isFirst());
                                commentList.setLast(model.getData().isLast());
                                commentList.setNumber(model.getData().getNumber());
                                commentList.setSize(model.getData().getSize());
                                commentList.setTotalElements(model.getData().getTotalElements());
                                commentList.setNumberOfElements(model.getData().getNumberOfElements());
                                commentList.setTotalPages(model.getData().getTotalPages());
                            }
                            getView().showContent(isUp, commentList);
                        }
                    });

        }

        /**
         * Follows the same page selection and merge against the indirect-member endpoint, sharing
         * commentList and pageNo with the other two queries.
         */
        public void findIndirect(boolean isUp, String type, String mobile, String startTime) {
            if (isUp || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findIndirect(
                    ApiRequests.buildMemberSearchBody(pageNo, 20, type, mobile, startTime)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyTeamModel>>() {

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(isUp, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<MyTeamModel> model) {
                            if (commentList == null) {
                                commentList = new MyTeamModel();
                                commentList.setContent(new ArrayList<>());
                            }
                            if (isUp) {
                                commentList.getContent().clear();
                            }
                            if (model.getData() != null && model.getData().getContent() != null && model.getData().getContent().size() != 0) {
                                commentList.getContent().addAll(model.getData().getContent());

                                commentList.setFirst(model.getData().isFirst());
                                commentList.setLast(model.getData().isLast());
                                commentList.setNumber(model.getData().getNumber());
                                commentList.setSize(model.getData().getSize());
                                commentList.setTotalElements(model.getData().getTotalElements());
                                commentList.setNumberOfElements(model.getData().getNumberOfElements());
                                commentList.setTotalPages(model.getData().getTotalPages());
                            }
                            getView().showContent(isUp, commentList);
                        }
                    });

        }

        /**
         * Returns an empty list for null input, otherwise one adapter covering every row.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<MyTeamModel.MyTeamBean> list) {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (list == null) {
                return adapterList;
            }
            adapterList.add(initList(list));
            return adapterList;
        }

        /**
         * Rows are read by position from the list given here, and that list's size is passed to
         * the adapter as its count.
         */
        public BaseDelegateAdapter initList(List<MyTeamModel.MyTeamBean> list) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_myamguest_model, list.size(), 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    MyTeamModel.MyTeamBean modelSpu = list.get(position);
                    // Only 11-character numbers are masked: characters 0 to 2 and 7 to 10 stay and
                    // characters 3 to 6 become ****, so 12345678901 shows as 123****8901. Numbers
                    // of other lengths are shown in full.
                    if (modelSpu.getMobile().length() == 11) {
                        ((TextView) holder.getView(R.id.tv_mobile)).setText(modelSpu.getMobile().substring(0, 3) + "****" + modelSpu.getMobile().substring(7, 11));
                    } else {
                        ((TextView) holder.getView(R.id.tv_mobile)).setText(modelSpu.getMobile());
                    }
                    // A level outside 1 to 3 sets neither the level text nor the badge.
                    if (modelSpu.getLevel() == 1) {//等级 1:白金会员,2:水晶会员,3:钻石会员
                        ((TextView) holder.getView(R.id.tv_level)).setText(getView().getContextActivity().getString(R.string.platinum_vip));
                        holder.getView(R.id.iv_level).setBackgroundResource(R.mipmap.mine_bj);
                    } else if (modelSpu.getLevel() == 2) {
                        ((TextView) holder.getView(R.id.tv_level)).setText(getView().getContextActivity().getString(R.string.crystal_vip));
                        holder.getView(R.id.iv_level).setBackgroundResource(R.mipmap.mine_sj);
                    } else if (modelSpu.getLevel() == 3) {
                        ((TextView) holder.getView(R.id.tv_level)).setText(getView().getContextActivity().getString(R.string.diamond_vip));
                        holder.getView(R.id.iv_level).setBackgroundResource(R.mipmap.mine_zs);
                    }

                    // default_head is shown as the placeholder while the avatar loads.
                    ImageLoaderUtil.loadCircleImageWithPlaceholder(modelSpu.getAvatarUrl(), ((CircleImageView) holder.getView(R.id.iv_pic)),
                            R.mipmap.default_head);
                    ((TextView) holder.getView(R.id.tv_nikeName)).setText(modelSpu.getNikeName());
                    ((TextView) holder.getView(R.id.tv_date)).setText(modelSpu.getCreateTime());
                    // A new listener is set on every bind, so the button always opens a chat with
                    // the row currently bound, keyed by its full unmasked mobile number.
                    holder.getView(R.id.btn_contact).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            ChatLauncher.openFriendChat(modelSpu.getMobile());
                        }
                    });


                }
            };
        }


    }
}
