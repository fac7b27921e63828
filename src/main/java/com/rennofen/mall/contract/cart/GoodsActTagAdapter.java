/*
 * Builds tag chips for the holder's flow layout from a list of strings: each tag inflates a text
 * view from the goods details flow item layout and shows the tag text. One literal tag value gets
 * its own background and text color pair, and every other tag gets a second pair.
 */
package com.rennofen.mall.contract.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class GoodsActTagAdapter
  extends TagAdapter<String>
{
  final GoodsDetailsGoodsAdapter outer;
  final GoodsDetailsContract.Presenter.GoodsViewHolder vh;
  
  GoodsActTagAdapter(GoodsDetailsGoodsAdapter outer, List list, GoodsDetailsContract.Presenter.GoodsViewHolder holder)
  {
    super(list);
    this.outer = outer;
    this.vh = holder;
  }
  
  @Override
  public View getView(FlowLayout parent, int position, String tag)
  {
    // Inflating with the flow layout as parent but attachToRoot false gives the view matching
    // layout params without adding it; the returned view is added by the caller.
    TextView tagView = (TextView)LayoutInflater.from(vh.flowlayout.getContext()).inflate(R.layout.adapter_flow_goods_details, vh.flowlayout, false);
    tagView.setText(tag);
    // Comparing from the literal side means a null tag falls to the else branch instead of
    // throwing.
    if ("包税".equals(tag))
    {
      tagView.setBackgroundResource(R.drawable.bg_discount_fee7e7);
      tagView.setTextColor(tagView.getResources().getColor(R.color.color_F72E2E));
    }
    else
    {
      tagView.setBackgroundResource(R.drawable.bg_discount_ffeaf5);
      tagView.setTextColor(tagView.getResources().getColor(R.color.color_EB8715));
    }
    return tagView;
  }
}
