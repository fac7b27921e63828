/*
 * Binds each special-section entry into a row showing a cover image, title, text, famous name and
 * a flow of label tags. Each row gets its own LabelTagAdapter.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.famousteacher.FTSpecialModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 描述：专区list
 */
public class SpecialListAdapter extends BaseAdapter<FTSpecialModel>{

    public SpecialListAdapter(List<FTSpecialModel> infos) {
        super(infos,R.layout.adp_ft_special_list);
    }

    @Override
    protected void convert(BaseHolder baseHolder, FTSpecialModel data) {
        bindSpecial(baseHolder, data);
    }

    protected void bindSpecial(BaseHolder baseHolder, FTSpecialModel data){
        // The first file's community path becomes the cover. An empty file list sets the
        // placeholder resource directly, so the image is set in both branches and a rebound row
        // does not keep an earlier cover.
        if(CollectionUtils.isNotEmpty(data.getCommunityFileList())){
            ImageLoaderUtil.loadImage(data.getCommunityFileList().get(0).getCommunityPath(),(ImageView)baseHolder.getView(R.id.iv_pic),R.drawable.default_loading);
        }else{
            baseHolder.setImageResource(R.id.iv_pic,R.drawable.default_loading);
        }

        baseHolder.setText(R.id.tv_title,data.getTitle());
        baseHolder.setText(R.id.tv_desc,data.getCommunityText());
        baseHolder.setText(R.id.tv_name,data.getFamousName());


        TagFlowLayout tagFlowLayout = (TagFlowLayout) baseHolder.getView(R.id.flowlayout);
        // A new tag adapter is built on every bind, replacing whatever the reused flow layout
        // showed before.
        LabelTagAdapter tagAdapter = new LabelTagAdapter(data.getLabels());
        tagFlowLayout.setAdapter(tagAdapter);
    }
}
