/*
 * Loads a parcel's shipment details and turns them into vlayout adapters for a logistics screen.
 * The Presenter requests the data with a callback tied to the view's lifecycle, shows loading when
 * the request starts, and on success hands the parcel list to the view through showContent. The
 * view then calls initAdapter with that list. More than one parcel gives a horizontal strip of
 * goods thumbnails plus a clickable list of parcel cards. Exactly one parcel gives a status card
 * plus its tracking timeline. The static holder classes bind each adapter's rows, and the
 * presenter's click listeners react to the copy buttons the holders register.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.text.util.LinkifyCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.GoodsExpressDetailModel;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.ui.main.adpater.VRecyclerDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LogisticsDetailsContract {

    /**
     * Content type is the parcel list, and getViewPool supplies the RecycledViewPool that
     * initHorizontalGoods hands to the nested horizontal RecyclerView.
     */
    public interface View extends BaseLceView<List<GoodsExpressDetailModel>> {

        RecyclerView.RecycledViewPool getViewPool();
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Read only by initAdapter in the single-parcel case, so it must be set before that call;
         * true picks the child status layout, and the default false picks the normal one.
         */
        public boolean isChild = false;

        /**
         * On start this shows non-pull loading; on failure it both toasts the message and switches
         * the view to its error state with the code and message.
         */
        public void getExpressDetail(String orderId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExpressNotify(orderId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<ExpressDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            Presenter.this.getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<ExpressDetailModel> baseModel) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            Presenter.this.getView().showToast(throwable.message);
                            Presenter.this.getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void getGoodsExpressDetail(String orderId) {
            // The request is bound to the view's lifecycle provider, and each callback reaches the
            // view through Presenter.this.getView().
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsExpressDetail(orderId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsExpressDetailModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            Presenter.this.getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsExpressDetailModel>> baseModel) {
                            // The server's data list goes to the view unchanged; building adapters
                            // from it is left to a later initAdapter call.
                            Presenter.this.getView().showContent(false, baseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            Presenter.this.getView().showToast(throwable.message);
                            Presenter.this.getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Adapter order is display order. For example, 3 parcels give [horizontal goods, parcel
         * list]; 1 parcel gives [status] or [status, timeline]; an empty list gives no adapters.
         * The list itself must not be null, because size() is called on it first.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<GoodsExpressDetailModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list.size() > 1) {
                adapters.add(initHorizontalGoods(list));
                adapters.add(initLogisticsList(list));
            } else if (list.size() > 0) {
                if (isChild) {
                    adapters.add(initStatusChild(list.get(0)));
                } else {
                    adapters.add(initStatus(list.get(0)));
                }
                // The timeline is added only when tracking data exists; without it, StatusHolder
                // shows the logistics_empty text in the status card instead.
                if (list.get(0).getExpressVo() != null) {
                    adapters.add(initLogisticsInfo(list.get(0).getExpressVo()));
                }
            }
            return adapters;
        }

        /**
         * 包裹物流状态
         */
        private DelegateAdapter.Adapter initStatus(final GoodsExpressDetailModel goodsExpressDetailModel) {
            // A single-item card placed 10dp below the previous section.
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            VBaseAdapter vBaseAdapter = new VBaseAdapter<>(getView().getContextActivity(), 20)
                    .setLayout(R.layout.adapter_logistics_details_status)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(StatusHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<GoodsExpressDetailModel>() {
                        @Override
                        public void onItemClick(android.view.View childView, int position, GoodsExpressDetailModel item) {
                            // The listener fires for child views the holder registers, here
                            // StatusHolder's bt_copy. It reads the captured model rather than the
                            // item argument, and it does nothing when there is no tracking data
                            // and so no number to copy.
                            if (goodsExpressDetailModel.getExpressVo() == null) {
                                return;
                            }
                            // Passes the tracking number to ClipboardUtils.copyText, then shows
                            // the copy_success toast.
                            com.blankj.utilcode.util.ClipboardUtils.copyText(goodsExpressDetailModel.getExpressVo().getNumber());
                            getView().showToast(getView().getContextActivity().getResources().getString(R.string.copy_success));
                        }
                    });
            vBaseAdapter.setItem(goodsExpressDetailModel);
            return vBaseAdapter;
        }

        /**
         * Identical to initStatus except for the layout resource; the same StatusHolder binds it,
         * so both layouts are filled with the same fields and share the same copy behaviour.
         */
        private DelegateAdapter.Adapter initStatusChild(final GoodsExpressDetailModel goodsExpressDetailModel) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            VBaseAdapter vBaseAdapter = new VBaseAdapter<>(getView().getContextActivity(), 20)
                    .setLayout(R.layout.adapter_logistics_details_status_child)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(StatusHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<GoodsExpressDetailModel>() {
                        @Override
                        public void onItemClick(android.view.View childView, int position, GoodsExpressDetailModel item) {
                            if (goodsExpressDetailModel.getExpressVo() == null) {
                                return;
                            }
                            com.blankj.utilcode.util.ClipboardUtils.copyText(goodsExpressDetailModel.getExpressVo().getNumber());
                            getView().showToast(getView().getContextActivity().getResources().getString(R.string.copy_success));
                        }
                    });
            vBaseAdapter.setItem(goodsExpressDetailModel);
            return vBaseAdapter;
        }

        /**
         * 物流信息
         */
        private DelegateAdapter.Adapter initLogisticsInfo(GoodsExpressDetailModel.ExpressVoBean expressVoBean) {
            // One linear row per tracking event in expressVoBean.getList(); LogisticsInfoHolder
            // draws each row as a segment of a timeline.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            VBaseAdapter vBaseAdapter = new VBaseAdapter<>(getView().getContextActivity(), 64)
                    .setLayout(R.layout.adapter_logistics_details_list)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(LogisticsInfoHolder.class);
            vBaseAdapter.setData(expressVoBean.getList());
            return vBaseAdapter;
        }


        /**
         * 合并的商品
         */
        private DelegateAdapter.Adapter initHorizontalGoods(List<GoodsExpressDetailModel> list) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            // vlayout treats the ratio as width over height, so a 375dp-wide row gets about 375 ×
            // 19 / 75 ≈ 95dp of height.
            layoutHelper.setAspectRatio(75f / 19f);
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12));
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // The view's shared pool is passed in so the nested RecyclerView inside this single
            // row can reuse holders from it.
            VBaseAdapter vHorizontalAdapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 23)
                    .setViewPool(getView().getViewPool())
                    .setLayout(R.layout.layout_recyclerview)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(HorizontalGoodsHolder.class);
            // the whole list is one item of the horizontal row
            vHorizontalAdapter.setItem(list);
            return vHorizontalAdapter;
        }

        /**
         * 物流列表
         */
        private DelegateAdapter.Adapter initLogisticsList(List<GoodsExpressDetailModel> list) {
            // Parcel cards are stacked with a 10dp gap between each pair and 10dp above the first.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            VBaseAdapter vBaseAdapter = new VBaseAdapter<>(getView().getContextActivity(), 13)
                    .setLayout(R.layout.adapter_logistics_list)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(LogisticsListHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<GoodsExpressDetailModel>() {
                        @Override
                        public void onItemClick(android.view.View childView, int position, GoodsExpressDetailModel item) {
                            // Here the clicked row's own parcel is used, unlike the status
                            // adapters, which hold one captured model.
                            if (item.getExpressVo() == null) {
                                return;
                            }
                            com.blankj.utilcode.util.ClipboardUtils.copyText(item.getExpressVo().getNumber());
                            getView().showToast(getView().getContextActivity().getResources().getString(R.string.copy_success));
                        }
                    })
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<GoodsExpressDetailModel>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, GoodsExpressDetailModel item) {
                            // A tap on the card itself, rather than on the copy button, opens
                            // LogisticsDetailsActivity with this one parcel under the
                            // "GoodsExpressDetail" key, so the model must stay Serializable.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("GoodsExpressDetail", item);
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, LogisticsDetailsActivity.class);
                        }
                    });
            vBaseAdapter.setData(list);
            return vBaseAdapter;
        }
    }


    /**
     * Binds the full parcel list as one row that contains its own RecyclerView, with one thumbnail
     * per parcel.
     */
    public static class HorizontalGoodsHolder extends RvAdapterHolder<List<GoodsExpressDetailModel>> {

        /**
         * Created once in initAdapter and shared by reference with the inner adapter, so setData
         * refills this list in place instead of replacing it.
         */
        List<GoodsExpressDetailModel> list;
        RecyclerBaseAdapter<GoodsExpressDetailModel> adapter;

        public HorizontalGoodsHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position, List<GoodsExpressDetailModel> data) {
            super.setData(position, data);
            // Clearing before adding keeps a rebind from appending a second copy of the parcels.
            list.clear();
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.Adapter getRvAdapter() {
            initAdapter();
            return adapter;
        }

        private void initAdapter() {
            // The guard stops a second call from creating a new list that the existing adapter
            // would not see.
            if (adapter != null) {
                return;
            }
            list = new ArrayList<>();
            adapter = new RecyclerBaseAdapter<GoodsExpressDetailModel>(itemView.getContext(), list) {
                @NonNull
                @Override
                public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_horizontal,
                            parent, false);
                    return new ViewHolder(view);
                }

                @Override
                protected void bindDataForView(ViewHolder holder, GoodsExpressDetailModel item, int position) {
                    // Shows the first goods item's image for each parcel; a parcel whose goods
                    // list is empty gets no image load.
                    if (CollectionUtils.isNotEmpty(item.getGoodsOrderItemList())) {
                        ImageLoaderUtil.loadImage(item.getGoodsOrderItemList().get(0).getImageUrl(),
                                holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    // Every position reports the same fixed type, so the inner list has a single
                    // kind of row.
                    return 23;
                }
            };
        }
    }

    /**
     * Fills the single-parcel status card: goods image, company, phone, tracking number and a text
     * for the delivery state.
     */
    public static class StatusHolder extends VBaseHolder<GoodsExpressDetailModel> {

        public StatusHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position, GoodsExpressDetailModel data) {
            super.setData(position, data);
            // Only the first goods item's picture is shown, even when the parcel holds several
            // items.
            if (CollectionUtils.isNotEmpty(data.getGoodsOrderItemList())) {
                ImageLoaderUtil.loadImage(data.getGoodsOrderItemList().get(0).getImageUrl(),
                        getView(R.id.iv_pic), R.drawable.default_loading);
            }
            // Company and tracking number are placed into formatted string resources, while the
            // phone number is shown as raw text.
            setText(R.id.tv_company, getItemView().getResources().getString(R.string.logistics_company, data.getLogisticsCompany()));
            setText(R.id.tv_phone, data.getLogisticsCompanyPhone());
            setText(R.id.tv_orderno, getItemView().getResources().getString(R.string.logistics_orderno, data.getLogisticsNo()));
            // Registers the copy button so the adapter's child-click listener in initStatus or
            // initStatusChild receives its taps.
            setClickListener(R.id.bt_copy);

            // Without tracking data the card shows logistics_empty and skips the status switch
            // entirely.
            if (data.getExpressVo() == null) {
                setText(R.id.tv_status, getItemView().getResources().getString(R.string.logistics_empty));
                return;
            }
            // Cleared first because holders are recycled: a code outside 0–7, for example 9, falls
            // to default and leaves the field blank rather than showing a previous row's text.
            setText(R.id.tv_status, "");
            // Maps each delivery status code to its own string resource; for example, 3 shows
            // delivery_receive.
            switch (data.getExpressVo().getDeliverystatus()) {
                case 0:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_onway));
                    break;
                case 1:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_collect));
                    break;
                case 2:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_question));
                    break;
                case 3:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_receive));
                    break;
                case 4:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_withdrawal));
                    break;
                case 5:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_sending));
                    break;
                case 6:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_return));
                    break;
                case 7:
                    setText(R.id.tv_status, getItemView().getResources().getString(R.string.delivery_transfer));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds one tracking event as a timeline row: a line segment, the event text and its time.
     */
    public static class LogisticsInfoHolder extends VBaseHolder<GoodsExpressDetailModel.ExpressVoBean.ListBean> {

        public LogisticsInfoHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position, GoodsExpressDetailModel.ExpressVoBean.ListBean data) {
            super.setData(position, data);
            // All three segments are hidden and the text is reset to grey first, so a recycled row
            // does not keep the previous row's segment or colour.
            setVisible(R.id.rl_line_start, false);
            setVisible(R.id.rl_line_center, false);
            setVisible(R.id.rl_line_end, false);
            setTextColor(R.id.tv_logistics_info, R.color.color_999999);
            // Exactly one segment is shown per row. With size 4, row 0 gets start, rows 1–2 get
            // center and row 3 gets end. With size 1, row 0 matches the first branch and shows
            // start only. The first row's text is also darkened.
            if (position == 0) {
                setVisible(R.id.rl_line_start, true);
                setTextColor(R.id.tv_logistics_info, R.color.color_333333);
            } else if (position == this.size - 1) {
                setVisible(R.id.rl_line_end, true);
            } else {
                setVisible(R.id.rl_line_center, true);
            }

            // Text is set before linkifying, because addLinks scans whatever text the view holds
            // at that moment.
            setText(R.id.tv_logistics_info, data.getStatus());
            setText(R.id.tv_logistics_time, data.getTime());

            Pattern PHONE = Pattern.compile("[0-9-()（）]{5,18}", Pattern.CASE_INSENSITIVE);
            TextView phoneTv = getView(R.id.tv_logistics_info);
            LinkifyCompat.addLinks(phoneTv, PHONE, "tel://", null, null, null);
        }
    }

    /**
     * Binds one parcel card in the multi-parcel list: company, tracking number, send time and the
     * latest logistics text with its update time.
     */
    public static class LogisticsListHolder extends VBaseHolder<GoodsExpressDetailModel> {

        public LogisticsListHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public void setData(int position, GoodsExpressDetailModel data) {
            super.setData(position, data);
            setText(R.id.tv_company, getItemView().getResources().getString(R.string.logistics_company, data.getLogisticsCompany()));
            setText(R.id.tv_orderno, getItemView().getResources().getString(R.string.logistics_orderno, data.getLogisticsNo()));
            // The send time comes from the parcel's createTime, placed into the send_time format
            // string.
            setText(R.id.tv_sendtime, getItemView().getResources().getString(R.string.send_time, data.getCreateTime()));
            setText(R.id.tv_logistics_info, data.getLogisticsText());
            setText(R.id.tv_logistics_time, data.getLogisticsUpdateTime());

            // Same phone-number linkifying as the timeline rows, applied to this card's latest
            // logistics text.
            Pattern PHONE = Pattern.compile("[0-9-()（）]{5,18}", Pattern.CASE_INSENSITIVE);
            TextView phoneTv = getView(R.id.tv_logistics_info);
            LinkifyCompat.addLinks(phoneTv, PHONE, "tel://", null, null, null);

            // Registers the copy button for initLogisticsList's child-click listener, which copies
            // the number of the parcel in this row.
            setClickListener(R.id.bt_copy);
        }
    }

}
