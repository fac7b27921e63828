/*
 * Binds each address that a family member shares with the user into one row of a selection list.
 * Each row shows the sharer's avatar and label, the recipient's name, initial and phone, and an
 * address line built as styled chips followed by the area and street text. Tapping the row
 * forwards to the listener given at construction, and controls this layout has but this list does
 * not use are hidden or made invisible.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyAddressShareModel;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AddressFamilyChooseAdapter extends BaseAdapter {

	/**
	 * Receives row taps; the parent argument is always null, and both position and id carry the
	 * adapter position.
	 */
	AdapterView.OnItemClickListener itemClickListener;

	public AddressFamilyChooseAdapter(List<FamilyAddressShareModel> infos, AdapterView.OnItemClickListener itemClickListener) {
		super(infos);
		this.itemClickListener = itemClickListener;
	}

	@Override
	protected void convert(BaseHolder holder, final Object item) {
		bindFamilyAddress(holder, (FamilyAddressShareModel) item);
	}

	protected void bindFamilyAddress(final BaseHolder holder, final FamilyAddressShareModel item) {
		// Loads the sharer's avatar, with default_head used while loading or when no image is
		// available.
		ImageLoaderUtil.loadImage(item.getMemberFamilyShare().getAvatarUrl(), (ImageView) holder.getView(R.id.iv_share_head), R.mipmap.default_head);

		// The label is the sharer's name followed by a fixed suffix.
		holder.setText(R.id.tv_share_name, item.getMemberFamilyShare().getShareWithName() + "共享的地址");
		// substring(0, 1) needs a user name of at least one character; an empty name throws
		// StringIndexOutOfBoundsException here.
		holder.setText(R.id.tv_frist, item.getMemberAddress().getUserName().substring(0, 1));
		holder.setText(R.id.tv_name, item.getMemberAddress().getUserName());
		holder.setText(R.id.tv_mobile, item.getMemberAddress().getMobPhone());
		holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read when the tap happens, not at bind time, so it matches the
				// row's current place in the adapter.
				itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getAdapterPosition());
			}
		});
		// INVISIBLE rather than GONE keeps the edit slot's space, so this row lines up with rows
		// that show it.
		holder.getView(R.id.tv_edit).setVisibility(View.INVISIBLE);
		TextView textView = holder.getView(R.id.tv_address);
		// Chips are appended in order (default, then type) before the address text, so they always
		// lead the line.
		SpanUtils instance = SpanUtils.with(textView);
		//默认类型
		if (item.getMemberAddress().isDefault()) {
			// Two spaces pad each side of the label, so the background colour shows as a chip
			// around the text.
			instance.append("  " + textView.getResources().getString(R.string.address_default) + "  ")
					.setBackgroundColor(textView.getResources().getColor(R.color.color_FDF3E8))
					.d(10)
					.setForegroundColor(textView.getResources().getColor(R.color.color_EB8715))
					.setFontSize(11, true)
					.appendSpace(5);
		}
		//地址类型
		if (!StringUtils.isEmpty(item.getMemberAddress().getTypes())) {
		    // The type chip appears only when the address has a non-empty type string.
		    instance.append("  " + item.getMemberAddress().getTypes() + "  ")
					.setBackgroundColor(textView.getResources().getColor(R.color.color_E7E7E7))
					.d(10)
					.setForegroundColor(textView.getResources().getColor(R.color.color_666666))
					.setFontSize(11, true)
					.appendSpace(5);
		}

		// create() applies the built spans to tv_address; area info and street address are joined
		// with no separator.
		instance.append(item.getMemberAddress().getAreaInfo() + item.getMemberAddress().getAddress()).create();
		holder.getView(R.id.tv_default).setVisibility(View.GONE);
		holder.getView(R.id.tv_tags).setVisibility(View.GONE);
		holder.setInvisible(R.id.tv_family);
	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.adp_family_addresschoose;
	}
}
