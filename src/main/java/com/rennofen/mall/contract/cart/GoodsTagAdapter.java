/*
 * Builds tag chips for the holder's goods tag flow layout from a string array: each tag inflates
 * the goods tags item layout into a text view that shows the tag, with the same styling for every
 * tag.
 */
package com.rennofen.mall.contract.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

class GoodsTagAdapter
  extends TagAdapter<String>
{
  final GoodsDetailsGoodsAdapter outer;
  final GoodsDetailsContract.Presenter.GoodsViewHolder vh;
  
  GoodsTagAdapter(GoodsDetailsGoodsAdapter outer, String[] tags, GoodsDetailsContract.Presenter.GoodsViewHolder holder)
  {
    super(tags);
    this.outer = outer;
    this.vh = holder;
  }
  
  @Override
  public View getView(FlowLayout parent, int position, String tag)
  {
    // Inflating with the flow layout as parent but attachToRoot false gives matching layout params
    // without adding the view; the caller adds the returned view.
    TextView tagView = (TextView)LayoutInflater.from(vh.goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_goods_tags, vh.goodsTaglayout, false);
    tagView.setText(tag);
    return tagView;
  }
}
