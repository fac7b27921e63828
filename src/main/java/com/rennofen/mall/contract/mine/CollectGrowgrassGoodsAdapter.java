package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

/**
 * Related-goods section. Each bound position shows the goods item at that same index.
 */
class CollectGrowgrassGoodsAdapter extends BaseDelegateAdapter {
  final MyCollectContract.Presenter this$0;
  final GrowgrassPageModel val$array;

  CollectGrowgrassGoodsAdapter(MyCollectContract.Presenter paramPresenter, Context paramContext, LayoutHelper paramLayoutHelper, int paramInt1, int paramInt2, int paramInt3, GrowgrassPageModel paramGrowgrassPageModel) {
    super(paramContext, paramLayoutHelper, paramInt1, paramInt2, paramInt3);
    this$0 = paramPresenter;
    val$array = paramGrowgrassPageModel;
  }
  
  @Override
  public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder paramBaseViewHolder, int paramInt) {
    super.onBindViewHolder(paramBaseViewHolder, paramInt);
    // The default loading drawable shows while the image loads or when it fails.
    ImageLoaderUtil.loadImage(this.val$array.getCommunityGoodsList().get(paramInt).getGoodsUrl(), (ImageView)paramBaseViewHolder.getView(R.id.iv_red_icon), R.drawable.default_loading);
    TextView textView = (TextView)paramBaseViewHolder.getView(R.id.tv_goods_name);
    String str = this.val$array.getCommunityGoodsList().get(paramInt).getGoodsName();
    textView.setText(str);
    ((TextView)paramBaseViewHolder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(this.val$array.getCommunityGoodsList().get(paramInt).getOriginalPrice()));
    // A new listener is set on every bind, so a recycled holder uses its current position.
    paramBaseViewHolder.getItemView().setOnClickListener(new CollectGrowgrassGoodsClickListener(this, paramInt));
  }
}
