package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.UserInfoModel;

import java.util.List;

/**
 * Horizontal strip of followed users; a card shows the followed state unless a tap on it has
 * unfollowed the member since the strip loaded.
 */
class FollowGrowgrassUserAdapter extends BaseAdapter<UserInfoModel> {
    final  FollowGrowgrassContract.Presenter presenter;


    FollowGrowgrassUserAdapter(FollowGrowgrassContract.Presenter presenter, List list) {
        super(list);
        this.presenter = presenter;
    }


    @Override
    protected void convert(BaseHolder baseHolder, final UserInfoModel userInfoModel) {
        LinearLayout ll_gz=((LinearLayout)baseHolder.getView(R.id.ll_gz));
        LinearLayout ll_ygz=((LinearLayout)baseHolder.getView(R.id.ll_ygz));
        // Each bind shows the member's follow state, so a recycled card keeps a toggle made
        // earlier.
        boolean followed = !presenter.unfollowedIds.contains(userInfoModel.getId());
        ll_gz.setVisibility(followed ? View.GONE : View.VISIBLE);
        ll_ygz.setVisibility(followed ? View.VISIBLE : View.GONE);
        ImageLoaderUtil.loadImage(userInfoModel.getAvatarUrl(), (ImageView) baseHolder.getView(R.id.memberUrl), R.mipmap.default_head);
        baseHolder.setText(R.id.tv_nikeName, userInfoModel.getNikeName());
        ll_gz.setOnClickListener(new FollowGrowgrassFollowClickListener(this, userInfoModel, ll_gz, ll_ygz));
        ll_ygz.setOnClickListener(new FollowGrowgrassUnfollowClickListener(this, userInfoModel, ll_gz, ll_ygz));

    }


    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_horizontal_follow;
    }


    @Override
    public int getItemViewType(int position) {
        // A single fixed view type, since every card uses the same layout.
        return 12;
    }
}
