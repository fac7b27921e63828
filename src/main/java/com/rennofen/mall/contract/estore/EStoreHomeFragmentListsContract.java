/*
 * Drives two goods sections of a store home screen, "explosive" and "MK". Each section has an
 * unpaged list call and a paged goods call, and each has an adapter that binds GoodsListModel rows
 * into the same item layout. Every request goes through ApiRequests and is tied to the view's
 * lifecycle provider. Unpaged list results go to showListContent, while paged goods go to
 * showContent along with the caller's type. Each paged call keeps its own page counter, so the two
 * sections page independently.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.estore.EstoreExplosiveGoodsListsModel;
import com.rennofen.mall.model.estore.MKListsModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EStoreHomeFragmentListsContract {

    public interface View extends BaseLceView<Object> {

        /**
         * Delivers one page of goods. type is the value the request was made with, or -1 when no
         * categoryId was sent, and pullToRefresh is the flag the request was made with, so the
         * view can tell which list and which kind of load the page belongs to.
         */
        void showContent(boolean pullToRefresh,int type, Object path);

        /**
         * Receives the payload of either unpaged list call, typed as Object because it can be an
         * EstoreExplosiveGoodsListsModel or an MKListsModel.
         */
        void showListContent(Object path);
        /**
         * 获取Fragment管理
         */
        FragmentManager getFragManager();
    }

    public static class Presenter<T extends View> extends BasePresenter<T> {

        /**
         * Page number for the explosive goods list. A refresh sets it back to 1 and each load-more
         * raises it before the request, e.g. a refresh sends 1 and two load-mores then send 2 and
         * 3.
         */
        private int pageExplosiveGoodsNo = 1;

        /**
         * Page number for the MK goods list, kept apart from the explosive counter so paging one
         * list never shifts the other.
         */
        private int pageMKeGoodsNo = 1;

        public Presenter() {
        }

        /**
         * Builds a linear vlayout adapter over the given list with a 2-pixel divider, binding rows
         * from the adapter's mList. It needs an attached view, because the activity context comes
         * from getView().
         */
        public BaseDelegateAdapter<GoodsListModel> initExplosiveAdapter(List<GoodsListModel> list) {

            LinearLayoutHelper commonLayoutHelper = new LinearLayoutHelper();
            commonLayoutHelper.setDividerHeight(2);

            return new BaseDelegateAdapter<GoodsListModel>(getView().getContextActivity(), commonLayoutHelper, R.layout.item_explosive_right, list, 57) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final GoodsListModel model = mList.get(position);
                    ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    TextView tv_tags = (TextView) holder.getView(R.id.tv_tags);
                    TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                    TextView tv_old_money = (TextView) holder.getView(R.id.tv_old_money);
                    TextView tv_sale_count = (TextView) holder.getView(R.id.tv_sale_count);
                    // The sales count is hidden in every row of this list, and the old-price view
                    // is made visible.
                    tv_sale_count.setVisibility(android.view.View.GONE);
                    tv_old_money.setVisibility(android.view.View.VISIBLE);

                    ImageLoaderUtil.loadImage(model.getImgUrl(), iv_img, R.drawable.default_loading);

                    tv_name.setText(model.getGoodsName());
                    tv_money.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                    // The self-pickup tag is set on both branches of every bind, so a recycled row
                    // never keeps the tag of the item it showed before.
                    if (model.isSelfPickup()) {
                        tv_tags.setVisibility(android.view.View.VISIBLE);
                        tv_tags.setText(getResourcesString(R.string.store_self));
                    } else {
                        tv_tags.setVisibility(android.view.View.GONE);
                    }
                }
            };
        }

        /**
         * Fetches the explosive list data for a shop. A response code of "0" sends the payload to
         * showListContent, and any other code only shows the server message as a toast.
         */
        public void getStoreExplosiveList(String shopCode) {

            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getStoreExplosiveList(shopCode),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<EstoreExplosiveGoodsListsModel>>() {
                                @Override
                                public void start(Disposable disposable) {

                                }

                                @Override
                                public void onNext(BaseModel<EstoreExplosiveGoodsListsModel> resultData) {
                                    if (resultData.getCode().equals("0")) {
                                        getView().showListContent( resultData.getData());
                                    } else {
                                        getView().showToast(resultData.getMsg());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // This call has no load-more mode, so its errors are always
                                    // reported as refresh errors.
                                    getView().showError(true, throwable.code,throwable.message);
                                }


                                @Override
                                public void onCompleted() {
                                }
                            });
        }

        /**
         * Loads one page of explosive goods for a shop, filtered by category and search key.
         * pullToRefresh chooses between restarting at page 1 and fetching the next page, and type
         * is passed back unchanged to showContent.
         */
        public void getStoreExplosiveGoodsList(final boolean pullToRefresh, String shopCode,final int type,String searchKey) {
            if (pullToRefresh) {
                pageExplosiveGoodsNo = 1;
            } else {
                // The counter goes up before the request and is rolled back if the request fails,
                // so a failed load-more asks for the same page on the next try.
                pageExplosiveGoodsNo++;
            }
            Map<String, Object> params = new HashMap<>();
            // A type of -1 means no category filter, so categoryId is left out of the body. For
            // example, type 5 on a refresh sends categoryId 5, pageNo 1, pageSize 100 and the
            // search key.
            if (type != -1) {
                params.put("categoryId", type);
            }
            params.put("pageNo", pageExplosiveGoodsNo);
            params.put("pageSize", 100);
            params.put("searchKey", searchKey);

            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getStoreExplosiveGoodsList(shopCode, ApiRequests.toJsonBody(params)),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                                @Override
                                public void start(Disposable disposable) {

                                }

                                @Override
                                public void onNext(BaseModel<List<GoodsListModel>> resultData) {
                                    // On a non-"0" code only the toast is shown. The page counter
                                    // stays where the request put it, because only onError rolls
                                    // it back.
                                    if (resultData.getCode().equals("0")) {
                                        List<GoodsListModel> data = resultData.getData();
                                        getView().showContent(pullToRefresh, type, data);
                                    } else {
                                        getView().showToast(resultData.getMsg());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // A refresh needs no rollback, since the counter was reset to
                                    // 1 rather than raised.
                                    if (!pullToRefresh) {
                                        pageExplosiveGoodsNo--;
                                    }
                                    getView().showError(pullToRefresh, throwable.code,throwable.message);
                                }


                                @Override
                                public void onCompleted() {
                                }
                            });
        }

        /**
         * Built the same way as initExplosiveAdapter, but each row also shows the original price
         * struck through beside the current price.
         */
        public BaseDelegateAdapter<GoodsListModel> initMKAdapter(List<GoodsListModel> list) {

            LinearLayoutHelper commonLayoutHelper = new LinearLayoutHelper();
            commonLayoutHelper.setDividerHeight(2);

            return new BaseDelegateAdapter<GoodsListModel>(getView().getContextActivity(), commonLayoutHelper, R.layout.item_explosive_right, list, 58) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final GoodsListModel model = mList.get(position);
                    ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    TextView tv_tags = (TextView) holder.getView(R.id.tv_tags);
                    TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                    TextView tv_old_money = (TextView) holder.getView(R.id.tv_old_money);

                    ImageLoaderUtil.loadImage(model.getImgUrl(), iv_img, R.drawable.default_loading);

                    tv_name.setText(model.getGoodsName());
                    tv_money.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                    tv_old_money.setVisibility(android.view.View.VISIBLE);
                    // The original price goes through the same formatter as the current price and
                    // then gets a strike-through via ViewUtils.
                    tv_old_money.setText(ViewUtils.formatTwoDecimalsDown(model.getOriginalPrice()));
                    ViewUtils.applyStrikeThrough(tv_old_money);
                    if (model.isSelfPickup()) {
                        tv_tags.setVisibility(android.view.View.VISIBLE);
                        tv_tags.setText(getResourcesString(R.string.store_self));
                    } else {
                        tv_tags.setVisibility(android.view.View.GONE);
                    }
                }
            };
        }

        /**
         * Fetches the MK list data and handles results like getStoreExplosiveList. Code "0" sends
         * the MK list model to showListContent, any other code shows a toast, and errors are
         * reported as refresh errors.
         */
        public void getStoreMKList(String shopCode) {

            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getStoreMKList(),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<MKListsModel>>() {
                                @Override
                                public void start(Disposable disposable) {

                                }

                                @Override
                                public void onNext(BaseModel<MKListsModel> resultData) {
                                    if (resultData.getCode().equals("0")) {
                                        getView().showListContent( resultData.getData());
                                    } else {
                                        getView().showToast(resultData.getMsg());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    getView().showError(true, throwable.code,throwable.message);
                                }


                                @Override
                                public void onCompleted() {
                                }
                            });
        }

        /**
         * Pages through MK goods with the same rules as the explosive goods call: a refresh resets
         * the counter to 1, a load-more raises it first, -1 omits categoryId, and each page asks
         * for 100 items.
         */
        public void getStoreMKGoodsList(final boolean pullToRefresh, String shopCode,final int type,String searchKey) {

            if (pullToRefresh) {
                pageMKeGoodsNo = 1;
            } else {
                pageMKeGoodsNo++;
            }

            Map<String, Object> params = new HashMap<>();
            if (type != -1) {
                params.put("categoryId", type);
            }
            params.put("pageNo", pageMKeGoodsNo);
            params.put("pageSize", 100);
            params.put("searchKey", searchKey);

            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getStoreMKGoodsList(ApiRequests.toJsonBody(params)),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                                @Override
                                public void start(Disposable disposable) {

                                }

                                @Override
                                public void onNext(BaseModel<List<GoodsListModel>> resultData) {
                                    // Success passes the page to showContent with the original
                                    // pullToRefresh and type. A failing code only shows a toast
                                    // and leaves pageMKeGoodsNo advanced.
                                    if (resultData.getCode().equals("0")) {
                                        List<GoodsListModel> data = resultData.getData();
                                        getView().showContent(pullToRefresh, type, data);
                                    } else {
                                        getView().showToast(resultData.getMsg());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // Both refresh and load-more errors reach the view; a failed
                                    // load-more gives its page number back for the retry.
                                    if (!pullToRefresh) {
                                        pageMKeGoodsNo--;
                                    }
                                    getView().showError(pullToRefresh, throwable.code,throwable.message);
                                }


                                @Override
                                public void onCompleted() {
                                }
                            });
        }

    }
}
