/*
 * Shows a vertical list of the goods attached to a community post, read from the serialized
 * GrowgrassPageModel passed to newInstance. initData fills the adapter that initView creates, so
 * it relies on initView having run first. Tapping a row opens goods details through
 * GoodsClickListener. Each row's add-cart icon is shown only when the first community file's type
 * is 0, and a tap on it goes through AddCartClickListener to the AddCartListener the host sets.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel.GoodsBean;
import com.rennofen.mall.ui.discovery.adapter.BaseRecyclerViewAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * @describe 底层社区商品
 */
public class CommunityBuyDialogFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyGoodsAdapter goodsAdapter;

    /**
     * Copied from the first community file in initData. A value of 0 shows the add-cart icon on
     * every row, and any other value hides it.
     */
    private int communityFileType = 0;

    /**
     * GoodsClickListener reads the community id from here, so initData must have set it before a
     * row is tapped.
     */
    GrowgrassPageModel pageModel;

    public static CommunityBuyDialogFragment newInstance(GrowgrassPageModel dataBean) {
        CommunityBuyDialogFragment commodityDialogFragment = new CommunityBuyDialogFragment();
        Bundle bundle = new Bundle();
        // The model travels as a Serializable argument under the key that initData reads back.
        bundle.putSerializable("dataBean", dataBean);
        commodityDialogFragment.setArguments(bundle);
        return commodityDialogFragment;
    }

    /**
     * Package-private so AddCartClickListener can reach it; while it is null, add-cart taps do
     * nothing.
     */
    AddCartListener addCartListener;

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_communitybuy_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        goodsAdapter = new MyGoodsAdapter();
        //商品
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageModel = (GrowgrassPageModel) getArguments().getSerializable("dataBean");
        // Only the first file's type is read, so the file list needs at least one entry.
        communityFileType = pageModel.getCommunityFileList().get(0).getCommunityFileType();
        goodsAdapter.setList(pageModel.getCommunityGoodsList());
        // Redraws every row with the list just set.
        goodsAdapter.notifyDataSetChanged();
    }


    public class MyGoodsAdapter extends BaseRecyclerViewAdapter<GoodsBean> {

        public MyGoodsAdapter() {
            super(null);
        }

        // lets the click listeners reach the enclosing fragment
        CommunityBuyDialogFragment getFragment() {
            return CommunityBuyDialogFragment.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyGoodsViewHolder(getView(parent, R.layout.communitybuy_item));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Reads the item at the holder's current adapter position rather than the passed
            // position. A null entry leaves the row's views untouched.
            GoodsBean model = mList.get(holder.getAdapterPosition());
            if (model != null) {
                String pic = model.getGoodsUrl();
                MyGoodsViewHolder myHolder = (MyGoodsViewHolder) holder;
                ImageLoaderUtil.loadImageWithPlaceholder(pic, myHolder.iv_goods_img, R.drawable.default_loading);
                myHolder.tv_goods_text.setText(model.getGoodsName());
                // Concatenating an empty string turns the price into text before it is set.
                myHolder.tv_goods_price.setText(model.getOriginalPrice() + "");
                if (communityFileType == 0) {
                    myHolder.iv_addcart.setVisibility(View.VISIBLE);
                } else {
                    myHolder.iv_addcart.setVisibility(View.GONE);
                }
                // New listeners are made on every bind, so a recycled holder always acts on its
                // current goods. The add-cart listener is set even while the icon is hidden.
                myHolder.iv_addcart.setOnClickListener(new AddCartClickListener(this, model));
                myHolder.itemView.setOnClickListener(new GoodsClickListener(this, model));
            }
        }

        class MyGoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_goods_img)
            ImageView iv_goods_img;
            @BindView(R.id.tv_goods_text)
            TextView tv_goods_text;
            @BindView(R.id.tv_goods_price)
            TextView tv_goods_price;
            @BindView(R.id.iv_addcart)
            ImageView iv_addcart;

            MyGoodsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface AddCartListener {
        void onAddCartClick(GoodsBean model);
    }

}
