/*
 * Shows an article made of text, image, goods and combo items in one list. Each item's content
 * type, 1 to 4, picks both its layout and its holder class, and unknown types are treated as text.
 * The add methods build an item with createItem, then addItem strips a trailing blank text item,
 * appends the new item and puts a text item back, so the list keeps ending with text after every
 * add. Text holders write each edit straight into their model, and image holders size tags to the
 * measured picture. The editable flag, fixed at construction, enables text fields and shows or
 * hides the delete icon on the other rows.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.famousteacher.DragTagModel;
import com.rennofen.mall.model.famousteacher.FTSpecialContentModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.MyRecyclerView;
import com.rennofen.mall.weight.dragtag.DragTagLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FTSpecialContentAdapter extends BaseAdapter<FTSpecialContentModel> {
    /**
     * Only the value 1 has an effect, in the constructor, where it allows the trailing text item
     * to be added.
     */
    private int mode;
    /**
     * Fixed at construction; it enables the text fields and is passed to every non-text holder,
     * which shows its delete icon only when this is true.
     */
    private boolean editable; //是否可编辑
    private boolean showFooter;

    /**
     * A blank text item is appended only when editable is true, mode is 1 and hasTextItem is
     * false, and even then not if the last item is already text.
     */
    public FTSpecialContentAdapter(List<FTSpecialContentModel> infos, boolean editable, int mode, boolean hasTextItem) {
        super(infos);
        this.editable = editable;
        this.mode = mode;
        if (editable && mode == 1 && !hasTextItem) {
            appendTextItem();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutForType(viewType);
    }

    @Override
    protected void convert(BaseHolder holder, FTSpecialContentModel data) {
        bindItemData(holder, data);
    }

    @Override
    public BaseHolder getViewHolder(View v, int viewType) {
        return createHolderByType(v, viewType);
    }


    /**
     * The model's content type serves as the view type, so getLayoutId and getViewHolder receive 1
     * text, 2 image, 3 goods or 4 combo.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getContentType();
    }

    protected void bindItemData(BaseHolder holder, final FTSpecialContentModel data) {
        // The position is taken from the model via getPosition, not from the holder.
        final int position = getPosition(data);
        if (holder instanceof TxtViewHolder) {
            TxtViewHolder txtHolder = (TxtViewHolder) holder;
            txtHolder.setData(data, position);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtHolder.etReleaseText.getLayoutParams();
            // Holders are recycled, so both branches must set the height: only the last item gets
            // a fixed 200dp box, and any earlier text item wraps its content.
            if (position == getItemCount() - 1) {
                params.height = SizeUtils.dp2px(200f);
                txtHolder.etReleaseText.setLayoutParams(params);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                txtHolder.etReleaseText.setLayoutParams(params);
            }
            // Read-only adapters disable the field so it cannot be edited.
            txtHolder.etReleaseText.setEnabled(editable);
        } else if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).setData(data, position);
        } else if (holder instanceof CombsViewHolder) {
            ((CombsViewHolder) holder).setData(data, position);
        } else if (holder instanceof ImgViewHolder) {
            ((ImgViewHolder) holder).setData(data, position);
        }
    }

    public BaseHolder createHolderByType(View itemView, int viewType) {
        // Unknown view types fall back to a text holder, matching layoutForType, so both switches
        // must change together when a type is added.
        switch (viewType) {
            case 1: // text
                return new TxtViewHolder(itemView);
            case 2: // img
                return new ImgViewHolder(itemView, editable);
            case 3: // goods
                return new GoodsViewHolder(itemView, editable);
            case 4: // combs
                return new CombsViewHolder(itemView, editable);
        }
        return new TxtViewHolder(itemView);
    }

    private int layoutForType(int viewType) {
        switch (viewType) {
            case 1: // text
                return R.layout.adp_ftspecial_content_txt;
            case 2: // img
                return R.layout.adp_ftspecial_content_img;
            case 3: // goods
                return R.layout.adp_ftspecial_content_goods;
            case 4: // combs
                return R.layout.adp_ftspecial_content_combs;
        }
        return R.layout.adp_ftspecial_content_txt;
    }


    /**
     * 添加文本条目（自动加在最后）
     */
    private void appendTextItem() {
        // Adds only when the list is empty or its last item is not text, so repeated calls never
        // stack blank text items. It does not notify; that is left to the caller.
        if (getItemCount() == 0 || getItem(getItemCount() - 1).getContentType() != 1) {
            FTSpecialContentModel newItem = createItem();
            newItem.setContentType(1);
            getInfos().add(newItem);
        }
    }

    /**
     * 删除最后一条为空的文本条目
     */
    private void removeEmptyTextItem() {
        if (getItemCount() == 0) {
            return;
        }
        // Only the final item is checked. It is removed only when it is text whose content is null
        // or empty. The watcher stores trimmed text, so whitespace-only input counts as empty too.
        if (getItem(getItemCount() - 1).getContentType() == 1) {
            if (StringUtils.isEmpty(getItem(getItemCount() - 1).getContent())) {
                getInfos().remove(getItemCount() - 1);
            }
        }
    }

    /**
     * pos must be in range or List.remove throws. No text item is re-added and the other items'
     * sort values are not renumbered.
     */
    public void removeItem(int pos) {
        getInfos().remove(pos);
        notifyItemRemoved(pos);
    }

    public void addItem(FTSpecialContentModel item) {
        if (item == null) {
            return;
        }
        // Order matters: the blank tail is dropped first so the new item lands after the real
        // content, then a text item is put back. Example: [text "hi", text ""] plus goods gives
        // [text "hi", goods, text ""].
        removeEmptyTextItem();
        getInfos().add(item);
        appendTextItem();
        // A full refresh is used because several positions can change in one call.
        notifyDataSetChanged();
    }

    public void addGoodsList(ArrayList<GoodsListModel> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) return;
        // Each element goes through addItem, so the blank tail is removed and re-added, and the
        // list is refreshed once per goods.
        for (GoodsListModel item : goodsList) {
            this.addGoods(item);
        }
    }

    public void addGoods(GoodsListModel data) {
        if (data == null) {
            return;
        }
        FTSpecialContentModel newItem = createItem();
        newItem.setContentType(3);
        // The goods id is stored as text in content, while the goods model itself is kept for the
        // row display.
        newItem.setContent(String.valueOf(data.getGoodsId()));
        newItem.setCommunityGoods(data);
        addItem(newItem);
    }

    public void addCombo(CombinationModel data) {
        if (data == null) {
            return;
        }
        FTSpecialContentModel newItem = createItem();
        newItem.setContentType(4);
        newItem.setCommunityCombo(data);
        addItem(newItem);
    }

    public void addImage(String imgPath, ArrayList<DragTagModel> tags) {
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        FTSpecialContentModel newItem = createItem();
        newItem.setContentType(2);
        // Tags are stored as given; the image holder later sets each tag's size and movability
        // from the shown picture.
        newItem.setCommunityContentTags(tags);
        // The path serves as both content and local path; the image holder loads the picture from
        // content.
        newItem.setContent(imgPath);
        newItem.setLocalImgPath(imgPath);
        addItem(newItem);
    }

    private FTSpecialContentModel createItem() {
        FTSpecialContentModel newItem = new FTSpecialContentModel();
        // Sort is the item count at creation, taken before addItem removes the blank tail, so it
        // can differ from the final index. With [text "hi", text ""], a new goods gets sort 2 but
        // ends at index 1, and the re-added text item also gets sort 2.
        newItem.setSort(getItemCount());
        return newItem;
    }

    final static class TxtViewHolder extends BaseHolder {
        @BindView(R.id.et_release_text)
        EditText etReleaseText;

        TxtViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final FTSpecialContentModel data, int position) {
            // The previous watcher, kept in the tag, is removed first; otherwise setText below
            // would write this text into the model last bound to this recycled view.
            if (etReleaseText.getTag() instanceof TextWatcher) {
                etReleaseText.removeTextChangedListener((TextWatcher) etReleaseText.getTag());
            }
            if (!StringUtils.isEmpty(data.getContent())) {
                etReleaseText.setText(data.getContent());
            } else {
                etReleaseText.setText("");
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String inputTxt = etReleaseText.getText().toString().trim();
                    // Every edit stores the trimmed text straight into the bound model, with no
                    // separate save step.
                    data.setContent(inputTxt);
                }
            };
            etReleaseText.addTextChangedListener(watcher);
            // Kept on the view so the next setData can find and remove it.
            etReleaseText.setTag(watcher);
        }
    }

    final static class ImgViewHolder extends BaseHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tag_layout)
        DragTagLayout tagLayout;
        @BindView(R.id.iv_img_del)
        ImageView ivImgDel;
        /**
         * Also decides whether tags can be dragged; loadTags applies this.
         */
        boolean isEdit;

        ImgViewHolder(View view, boolean isEdit) {
            super(view);
            ButterKnife.bind(this, view);
            if (isEdit) {
                ivImgDel.setVisibility(View.VISIBLE);
            } else {
                ivImgDel.setVisibility(View.GONE);
            }
            this.isEdit = isEdit;
        }

        public void setData(final FTSpecialContentModel data, int position) {
            if (data == null) {
                return;
            }
            // Tags are placed only after the bitmap has loaded and, through post, after layout.
            // This way ivPic reports its measured width and height rather than zero.
            ImageLoaderUtil.loadBitmapCallback(getItemView().getContext(), data.getContent(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {

                @Override
                public void onImageRequestFinish(Bitmap bitmap) {
                    ivPic.setImageBitmap(bitmap);
                    ivPic.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("zh ImgViewHolder width = " + ivPic.getWidth() + " height = " + ivPic.getHeight());
                            loadTags(data, ivPic.getWidth(), ivPic.getHeight());
                        }
                    });
                }
            });
            ivImgDel.setOnClickListener(this);
        }

        private void loadTags(final FTSpecialContentModel data, int width, int height) {
            // Each tag gets the picture's pixel size and is movable only in edit mode.
            for (DragTagModel tagModel : data.getCommunityContentTags()) {
                tagModel.setWidth(width);
                tagModel.setHeight(height);
                tagModel.setCanMove(isEdit);
            }
            tagLayout.setTagList(data.getCommunityContentTags());
            tagLayout.setClickTagListener(new DragTagLayout.ClickTagListener() {
                @Override
                public void click(DragTagModel tag) {
                    switch (tag.getTagType()) {
                        case 2:
                            Bundle bundle = new Bundle();
                            // Goods tags carry the numeric goods id as text; non-numeric content
                            // makes parseInt throw NumberFormatException.
                            bundle.putInt("goodsId", Integer.parseInt(tag.getTagContent()));
                            bundle.putInt("communityId", (int) data.getCommunityId());
                            ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
                            break;
                        // Combo tags open the combo route with the tag's combo data; any other tag
                        // type does nothing.
                        case 3:
                            ARouter.getInstance().build("/famous/FTSpecialCombs")
                                    .withSerializable("communityComboTag", tag.communityComboTag)
                                    .navigation();
                            break;
                    }
                }
            });
        }
    }

    final static class GoodsViewHolder extends BaseHolder {
        @BindView(R.id.iv_red_icon)
        ImageView ivRedIcon;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_goods_del)
        ImageView ivGoodsDel;
        @BindView(R.id.rl_goods)
        RelativeLayout rlGoods;
        @BindView(R.id.iv_goods_cart)
        ImageView ivGoodsCart;

        public GoodsViewHolder(View view, boolean isEdit) {
            super(view);
            ButterKnife.bind(this, view);
            if (isEdit) {
                ivGoodsDel.setVisibility(View.VISIBLE);
            } else {
                ivGoodsDel.setVisibility(View.GONE);
            }
        }

        public void setData(final FTSpecialContentModel data, int position) {
            GoodsListModel goods = data.getCommunityGoods();
            if (goods == null) {
                return;
            }
            // Falls back to the goods URL when the image URL is empty.
            String url = !StringUtils.isEmpty(goods.getImgUrl()) ? goods.getImgUrl() : goods.getGoodsUrl();
            ImageLoaderUtil.displayImage(url, ivRedIcon, R.drawable.default_loading);
            tvGoodsName.setText(goods.getGoodsName());

            // A price of zero or below falls back to the original price. Example: price 0 and
            // original price 59.9 shows 59.9.
            double price = goods.getPrice() > 0 ? goods.getPrice() : goods.getOriginalPrice();
            tvGoodsPrice.setText("¥" + ViewUtils.formatTwoDecimalsDown(price));
            // Delete, row and cart clicks all go to the holder as listener.
            ivGoodsDel.setOnClickListener(this);
            rlGoods.setOnClickListener(this);
            ivGoodsCart.setOnClickListener(this);
        }
    }

    final static class CombsViewHolder extends BaseHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        MyRecyclerView recyclerView;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_addcart)
        TextView tvAddcart;
        @BindView(R.id.iv_combs_del)
        ImageView ivCombsDel;
        CombGoodsAdapter itemAdapter;
        CombinationModel boundCombo;
        /**
         * One value drives both the grid's columns and the row count, so the two stay in step.
         */
        int spanCount = 4;

        CombsViewHolder(View view, boolean isEdit) {
            super(view);
            ButterKnife.bind(this, view);
            if (isEdit) {
                ivCombsDel.setVisibility(View.VISIBLE);
            } else {
                ivCombsDel.setVisibility(View.GONE);
            }
        }

        public void setData(final FTSpecialContentModel data, int position) {
            CombinationModel combo = data.getCommunityCombo();
            if (combo == null) {
                return;
            }
            setText(R.id.tv_title, combo.getComboName());
            // The grid, adapter and button margin are set up whenever this view is bound to a
            // different combo; otherwise the adapter is taken back from the tag.
            if (recyclerView.getTag() == null || boundCombo != combo) {
                boundCombo = combo;
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
                recyclerView.setAdapter(itemAdapter = new CombGoodsAdapter(combo.getCommunityComboGoodsList()));
                // Rounded up, so a partial last row is counted. Example: 6 goods with 4
                // columns gives 2 rows, so the margin is 2×60dp + 3×10dp = 150dp.
                int rows = (combo.getCommunityComboGoodsList().size() + spanCount - 1) / spanCount; //行数
                int marginTop = SizeUtils.dp2px(60f) * rows + (rows + 1) * SizeUtils.dp2px(10f);
                RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) tvBuy.getLayoutParams();
                layParams.setMargins(0, marginTop, 0, 0);
                tvBuy.setLayoutParams(layParams);
            } else {
                // With the same combo and an adapter already tagged, the existing adapter is
                // reused and the grid and margin are not rebuilt.
                itemAdapter = (CombGoodsAdapter) recyclerView.getTag();
            }
            itemAdapter.notifyDataSetChanged();
            // Stored so the next bind to the same combo finds this adapter.
            recyclerView.setTag(itemAdapter);
            ivCombsDel.setOnClickListener(this);
            tvBuy.setOnClickListener(this);
            tvAddcart.setOnClickListener(this);
        }
    }
}
