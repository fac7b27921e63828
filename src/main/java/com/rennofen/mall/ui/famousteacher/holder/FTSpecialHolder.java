/*
 * Binds a famous-teacher special item. The cover image is the path of the first attached file, or
 * the loading placeholder when there are no files. Then it shows the title, the text, the
 * teacher's name, and a flow layout of labels. setData only forwards to bindSpecial.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.famousteacher.FTSpecialModel;
import com.rennofen.mall.ui.famousteacher.adapter.LabelTagAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FTSpecialHolder extends VBaseHolder<FTSpecialModel> {

    public FTSpecialHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, FTSpecialModel data) {
        bindSpecial(position, data);
    }

    public void bindSpecial(int position, FTSpecialModel data) {
        super.setData(position, data);
        if (CollectionUtils.isNotEmpty(data.getCommunityFileList())) {
            // Only index 0 is used; any further files in the list are not shown.
            ImageLoaderUtil.loadImage(data.getCommunityFileList().get(0).getCommunityPath(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);
        } else {
            setImageResource(R.id.iv_pic, R.drawable.default_loading);
        }
        setText(R.id.tv_title, data.getTitle());
        setText(R.id.tv_desc, data.getCommunityText());
        setText(R.id.tv_name, data.getFamousName());

        TagFlowLayout tagFlowLayout = (TagFlowLayout) getView(R.id.flowlayout);
        // A new LabelTagAdapter is made on each bind, so the tags always come from the current
        // item's labels.
        LabelTagAdapter labelTagAdapter = new LabelTagAdapter(data.getLabels());
        tagFlowLayout.setAdapter(labelTagAdapter);
    }

}
