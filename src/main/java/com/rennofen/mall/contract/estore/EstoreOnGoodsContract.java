/*
 * Loads pages of store goods for selection and shows them in a two-column grid whose cells carry a
 * checkbox, tag chips, name badges, price and sales text. The View receives the goods pages and
 * per-row refreshes. The Presenter owns the paging counter and one GoodsSearchModel that is
 * created in attachView, so attachView must run before any request or setter. The category and
 * search-text setters change that model for the next request. Checkbox taps are checked against a
 * count limit and then broadcast over RxBus.
 */
package com.rennofen.mall.contract.estore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.fragmentManager.IFragmentManager;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.EstoreGoodsModel;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.mine.HighLightBus;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EstoreOnGoodsContract {

    /**
     * showEstoreSelectGoods receives one page of goods, flagged as a refresh or an append;
     * notifyItemChanged is called after a checkbox toggle is accepted.
     */
    public interface View extends BaseLceView<List<GoodsCategoryModel>> {
        void showEstoreSelectGoods(boolean pullToRefresh, List<GoodsListModel> datas);
        void notifyItemChanged(int position);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Shared by the request and its callbacks. For example, a refresh sets 1, two load-mores
         * make it 3, and if the next load-more fails it goes 4 and back to 3.
         */
        int             pageNo           = 1;
        /**
         * Null until attachView; it carries page, category and search text from one request to the
         * next.
         */
        GoodsSearchModel goodsSearchModel;

        @Override
        public void attachView( View view ) {
            super.attachView( view );
            // A fresh model on each attach, so any category or search text set before is dropped.
            goodsSearchModel = new GoodsSearchModel();
        }

        /**
         * A pull-to-refresh restarts at page 1; any other call advances one page, and a load-more
         * that fails steps pageNo back so the same page is asked for again.
         */
        public void getMyEstoreSelectGoodsList( final boolean pullToRefresh ) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Page size is fixed at 20, whatever page is asked for.
            goodsSearchModel.setPageNo( pageNo );
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setSortType(2); //商品排序方式  1:综合排序，2:销量最高，3:价格降序，4:价格升序
            // The body is the model's search map as JSON, and the call is bound to the view's
            // lifecycle provider.
            ApiRequests.getHttpManager().request( ApiRequests.getApiService().getEstoreSelectGoodsList(ApiRequests.toJsonBody(goodsSearchModel.getModuleGoodsSearchMap()) ),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<EstoreGoodsModel>>() {
                        @Override
                        public void start( Disposable disposable ) {
                            // Loading is shown with the same refresh flag, so the view can choose
                            // a full or a footer spinner.
                            getView().showLoading( pullToRefresh );
                        }

                        @Override
                        public void onNext( BaseModel<EstoreGoodsModel> dataBaseModel ) {
                            // A null response or null data is handled like a failure with code 0
                            // and an empty message. Only a load-more rolls pageNo back, since a
                            // refresh already sits at 1.
                            if (dataBaseModel == null || dataBaseModel.getData() == null) {
                                if (!pullToRefresh) {
                                    pageNo--;
                                }
                                getView().showError( pullToRefresh,0,"" );
                                return;
                            }
                            EstoreGoodsModel data = dataBaseModel.getData();
                            getView().showEstoreSelectGoods( pullToRefresh, data.getGoodsList() );
                            // The total sale count is posted as a string only when the category id
                            // is 0.
                            if (0 == goodsSearchModel.getAppCategory1()) {
                                //商品总数变化
                                RxBus.get().post( "TAG_ESTORE_GOODS_ON_TOTAL", String.valueOf( data.getTotalSaleGoodsNum() ) );
                            }
                        }

                        @Override
                        public void onError( ExceptionHandle.ResponeThrowable error ) {
                            // Undoing the increment keeps a retried load-more on the page that
                            // failed.
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError( pullToRefresh, error.code, error.message );
                        }

                        @Override
                        public void onCompleted() {

                        }
                    } );
        }

        /**
         * Before the adapter is built, each goods item's check flag is set to whether its goodsId
         * is in cacheIds; for example, cacheIds [5, 9] and goods 5 and 7 give 5 checked and 7
         * unchecked. If either list is empty, the flags are left as they were.
         */
        public BaseDelegateAdapter initGridAdapter( List<Integer> cacheIds, List<GoodsListModel> goodsModelList ) {
            if (!CollectionUtils.isEmpty( cacheIds ) && !CollectionUtils.isEmpty( goodsModelList )) {
                for (GoodsListModel goodsModel : goodsModelList) {
                    goodsModel.setCheck( cacheIds.contains( goodsModel.getGoodsId()) );
                }
            }
            // Two equal columns with 5dp gaps both ways and 12/10/12/6dp padding.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            //设置组件之间的间距
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5.0F));
            //设置元素的纵向间距
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5.0F));
            //设置边距 顺序：左上右下
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(6.0F));
            //设置item宽度比 这里设置的50 50，加起来是100，如果加起来不是100，那么在测量宽度的时候会自动转换成100的比例进行测量。
            gridLayoutHelper.setWeights( new float[]{50, 50} );
            // The binding reads goodsModelList by position, so this list must stay the same list
            // the adapter shows, or positions will point at the wrong item.
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_estore_goods_grid, goodsModelList, 2 ) {
                @Override
                public void onBindViewHolder( @NonNull BaseViewHolder holder, int position ) {
                    super.onBindViewHolder( holder, position );
                    ImageLoaderUtil.loadImage( goodsModelList.get( position ).getImgUrl(), (ImageView) holder.getView( R.id.iv_pic ),R.drawable.default_loading );

                    // Each time the first cell is bound, its checkbox view is posted for the guide
                    // highlight.
                    if(position == 0){
                        RxBus.get().post( "TAG_GUIDE_INFO", new HighLightBus(6, holder.getView(R.id.cb_child)));
                    }
                    Presenter.this.setItemView(holder, position, goodsModelList.get( position ) );
                }
            };
        }

        /**
         * Binds one cell: checkbox and its selection rules, activity tags, name badges, goods
         * tags, price, sales, share reward range, details click, hot icon and shop count.
         */
        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder, int position, GoodsListModel goodsModel) {
            CheckBox checkBox = (CheckBox) holder.getView( R.id.cb_child );
            TextView textComment = (TextView) holder.getView( R.id.tv_plantCommentNum );
            TextView iv_name = (TextView) holder.getView( R.id.iv_name );
            TextView tv_price = (TextView) holder.getView( R.id.tv_price );
            TagFlowLayout flowLayout = (TagFlowLayout) holder.getView( R.id.flowlayout );
            // The checkbox is set from the model, and the listener reads the model rather than the
            // view.
            checkBox.setChecked( goodsModel.isCheck() );
            checkBox.setOnClickListener( new android.view.View.OnClickListener() {
                @Override
                public void onClick( android.view.View view ) {
                    // A tap on the first cell tells the guide it was used.
                    if (position == 0) {
                        RxBus.get().post( "TAG_GUIDE_INFO", new HighLightBus(6, true));
                    }
                    // The model flips first. If it became checked, the registered
                    // "type_estore_on_selected_count" function is asked, and any non-null result
                    // other than -1 is treated as a limit. The hint toast then shows that number,
                    // the model and box are reverted, and nothing is broadcast. A null or -1 lets
                    // the check stand.
                    goodsModel.setCheck( !goodsModel.isCheck() );
                    if (goodsModel.isCheck()) {
                        Integer num = IFragmentManager.getInstance().invokeFunction( "type_estore_on_selected_count", Integer.class );
                        if (null != num && num != -1) {
                            getView().showToast( getView().getContextActivity().getString( R.string.selected_on_goods_num_hint, num ) );
                            goodsModel.setCheck( false );
                            checkBox.setChecked( false );
                            return;
                        }
                    }
                    // Once a toggle is accepted, the row is redrawn and the model is posted. The
                    // select event carries "0" when a category filter is set, or else the item's
                    // own category; for example, filter 0 and item category 12 posts "12".
                    getView().notifyItemChanged( position );
                    RxBus.get().post( "TAG_ESTORE_GOODS_ON_CHECKED", goodsModel );
                    if (0 != goodsSearchModel.getAppCategory1()) {
                        RxBus.get().post( "TAG_ESTORE_GOODS_ON_SELECT", "0" );
                    } else {
                        RxBus.get().post( "TAG_ESTORE_GOODS_ON_SELECT", "" + goodsModel.getAppCategory1() );
                    }
                }
            } );
            // Without activity tags the row is INVISIBLE, so it still keeps its height and cells
            // line up. The one tag text matched below gets red styling and every other tag gets
            // orange.
            if (goodsModel.getActTag() != null && goodsModel.getActTag().size() > 0) {
                flowLayout.setVisibility( android.view.View.VISIBLE );
                flowLayout.setAdapter( new TagAdapter<String>( goodsModel.getActTag() ) {
                    @Override
                    public android.view.View getView( FlowLayout parent, int position, String s ) {
                        TextView tv = (TextView) LayoutInflater.from( flowLayout.getContext() ).inflate( R.layout.adapter_flow_recommend_goods, flowLayout, false );
                        tv.setText( s );
                        if ("包税".equals( s )) {
                            tv.setBackgroundResource( R.drawable.bg_discount_f72e2e_ffffff );
                            tv.setTextColor( tv.getResources().getColor( R.color.color_F72E2E ) );
                        } else {
                            tv.setBackgroundResource( R.drawable.bg_discount_eb8715_ffffff );
                            tv.setTextColor( tv.getResources().getColor( R.color.color_EB8715 ) );
                        }
                        return tv;
                    }
                } );
            } else {
                flowLayout.setVisibility( android.view.View.INVISIBLE );
            }
            // With both flags the name gets two badges split by a space, with one flag it gets a
            // single badge, and with neither it is plain text.
            if (goodsModel.isOverseasPurchase() && goodsModel.isSelfPickup() ) {
                SpanUtils.with( iv_name )
                        .append("  " + iv_name.getResources().getString( R.string.overseas_purchase ) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor( R.color.color_F72E2E ))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor( R.color.color_ffffff ))
                        .setFontSize( 10, true )
                        .appendSpace( 10 )
                        .append("  " + iv_name.getResources().getString( R.string.store_self ) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor( R.color.color_FF0D86 ))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor( R.color.color_ffffff ))
                        .setFontSize( 10, true )
                        .append( "  " + goodsModel.getGoodsName() )
                        .create();
            } else if(goodsModel.isOverseasPurchase()){
                SpanUtils.with( iv_name )
                        .append("  " + iv_name.getResources().getString( R.string.overseas_purchase ) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor( R.color.color_F72E2E ))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor( R.color.color_ffffff ))
                        .setFontSize( 10, true )
                        .append( "  " + goodsModel.getGoodsName() )
                        .create();
            } else if (goodsModel.isSelfPickup()) {
                SpanUtils.with( iv_name )
                        .append("  " + iv_name.getResources().getString( R.string.store_self ) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor( R.color.color_FF0D86 ))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor( R.color.color_ffffff ))
                        .setFontSize( 10, true )
                        .append( "  " + goodsModel.getGoodsName() )
                        .create();
            } else {
                iv_name.setText( goodsModel.getGoodsName() );
            }
            // The goods tag string is split on commas, so "a,b" gives two chips; a null or empty
            // string hides the row but keeps its space.
            final TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView( R.id.goodsTaglayout );
            if (!StringUtils.isEmpty( goodsModel.getGoodsTag() )){
                goodsTaglayout.setVisibility( android.view.View.VISIBLE );
                String[] tags = goodsModel.getGoodsTag().split( "," );
                goodsTaglayout.setAdapter( new TagAdapter<String>( tags ) {
                    @Override
                    public android.view.View getView( FlowLayout parent, int position, String s ) {
                        TextView tv = (TextView) LayoutInflater.from( goodsTaglayout.getContext() ).inflate( R.layout.adapter_flow_recommend_tags, goodsTaglayout, false );
                        tv.setText( s );
                        return tv;
                    }
                } );
            } else {
                goodsTaglayout.setVisibility( android.view.View.INVISIBLE );
            }
            // The price, the sales count and the share reward range, with both reward ends
            // formatted to two decimals.
            tv_price.setText( ViewUtils.formatPrice( goodsModel.getPrice() ) );
            textComment.setText( StringUtils.getString( R.string.merchandise_sales ) + ":" + goodsModel.getGoodsSaleNum() );
            holder.setText( R.id.tv_share_money, holder.getItemView().getResources()
                    .getString( R.string.qg_amk_up2, ViewUtils.formatTwoDecimalsDown( goodsModel.getShareRewardStart() ), ViewUtils.formatTwoDecimalsDown( goodsModel.getShareRewardEnd() ) ) );
            // A tap anywhere on the item opens goods details with this goodsId.
            holder.getView( R.id.rl_item ).setOnClickListener( new android.view.View.OnClickListener() {
                @Override
                public void onClick( android.view.View v ) {
                    Bundle bundle = new Bundle();
                    bundle.putInt( "goodsId", goodsModel.getGoodsId() );
                    ActivityUtils.startActivity( bundle, getView().getContextActivity(), GoodsDetailsActivity.class );
                }
            } );
            holder.setVisible( R.id.iv_hot, goodsModel.isHot() );
            // A positive count of shops selling the item is shown; otherwise the platform sales
            // count is shown in its place.
            if( goodsModel.getAmGuestShopUpCount() > 0 ){
                holder.setText( R.id.tv_shopcount, "有"+goodsModel.getAmGuestShopUpCount()+"个网店正在销售" );
            } else{
                holder.setText( R.id.tv_shopcount, "平台销量："+goodsModel.getGoodsSaleNum()+"件" );
            }
        }

        /**
         * Only the model changes here and pageNo is left alone, so the next pull-to-refresh
         * restarts at page 1. A nonzero id also stops the total-count post and makes checkbox taps
         * post "0".
         */
        public void setGoodsCategoryId( int categoryId ) {
            goodsSearchModel.setAppCategory1( categoryId );
        }

        /**
         * Affects only requests made after this call; it needs attachView to have run first.
         */
        public void setGoodsSearchText( String s ) {
            goodsSearchModel.setSearchText( s );
        }
    }
}
