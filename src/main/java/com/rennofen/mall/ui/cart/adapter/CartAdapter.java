/*
 * Shows the shopping cart as one flat list in which every CartItemModel's getItemType, from 0 to
 * 7, picks both a layout in getLayoutRes and a holder in createHolderForType: shop headers, goods
 * rows, an invalid-goods section, shop discount rows, an empty-cart row and a grid of recommended
 * goods. bindHolder casts each item to the model its holder expects and calls that holder's
 * setData. Holders keep the adapter's own list and the listeners set before they were made; check,
 * quantity, spec and delete events hand that list and the position captured at bind time back
 * through the On*Listener interfaces. Swipe rows share the adapter's item manager, so a delete can
 * close every open row.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.CarDiscountModel;
import com.rennofen.mall.model.cart.CartChildModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.CartGroupModel;
import com.rennofen.mall.model.cart.CartItemModel;
import com.rennofen.mall.model.cart.CartShopCarDiscountModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.AmountView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daimajia.swipe.SwipeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CartAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {

    /**
     * Last holder made by createHolder; it is overwritten on each creation and is read nowhere
     * else.
     */
    private BaseHolder holder;
    /**
     * The same list object the holders and listeners receive, not a copy, so the owner's edits
     * appear once it calls a notify method.
     */
    private List<CartItemModel> items;
    private BaseAdapter.OnRecyclerViewItemClickListener onItemClickListener;
    /**
     * These four listeners are handed to holders only when the holders are created, so setting one
     * after the list has built rows does not reach those rows.
     */
    private OnCheckChangeListener onCheckChangeListener;
    private OnNumChangeListener onNumChangeListener;
    private OnStandardsClickListener onStandardsClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    /**
     * items must not be null, since getItemCount and getItemViewType use it directly.
     */
    public CartAdapter(List<CartItemModel> items) {
        this.items = items;
    }

    public BaseHolder createHolder(ViewGroup parent, final int viewType) {
        // The row is inflated without attaching it to parent; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(viewType), parent, false);
        holder = createHolderForType(view, viewType);

        // Item clicks are routed to onItemClickListener together with the view type and the item
        // at the clicked position.
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // items and onItemClickListener are read at click time, so this listener can be
                // set after rows exist; an empty list sends no click.
                if (items == null) return;
                if (onItemClickListener != null && items.size() > 0) {
                    onItemClickListener.onItemClick(view, viewType, items.get(position), position);
                }
            }
        });
        return holder;
    }

    public BaseHolder createHolderForType(View view, int type) {
        // Types must match getLayoutRes; any value outside 0 to 7 leaves holder null, and
        // createHolder then throws when it sets the click listener on it.
        BaseHolder holder = null;
        switch (type) {
            case 0:
                // Group and goods rows get the shared list and the current listeners; types 4 to 7
                // take only the view and get no adapter listeners.
                holder = new GroupViewHolder(view, items, onCheckChangeListener);
                break;
            case 1:
                // The adapter passes itself as the swipe item manager through the library member
                // mItemManger, so rows can close their open swipe menus.
                holder = new ChildViewHolder(view, items, onCheckChangeListener, onNumChangeListener, onStandardsClickListener, onDeleteClickListener, mItemManger);
                break;
            case 2:
                holder = new GroupUneffectiveViewHolder(view, items, onDeleteClickListener);
                break;
            case 3:
                holder = new ChildUneffectiveViewHolder(view, items, onDeleteClickListener, mItemManger);
                break;
            case 4:
                holder = new ChildShopDiscountViewHolder(view);
                break;
            case 5:
                holder = new CartEmptyHolder(view);
                break;
            case 6:
                holder = new RecommendTitleHolder(view);
                break;
            case 7:
                holder = new RecommendGoodsHolder(view);
                break;

        }
        return holder;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a span lookup; other layout managers are left as they are.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Recommended goods (type 7) take getSpanCount() / 2 = 1 span and every other
                    // row takes getSpanCount() = 2; on a grid of two spans that puts goods two per
                    // line below full-width cart rows. The sizes come from this adapter's
                    // getSpanCount, not the grid's own count.
                    int type = getItemViewType(position);
                    if (type != 7) {
                        return getSpanCount();
                    } else {
                        return getSpanCount() / 2;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each model reports its own type, so the order of the list alone decides how sections
        // appear.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast to BaseHolder holds.
        bindHolder((BaseHolder) holder, position);
    }

    public void bindHolder(BaseHolder holder, int position) {
        // Each branch casts the item to its holder's model: items of type 0, 2, 5 or 6 must be
        // CartGroupModel and items of type 1, 3 or 4 CartChildModel, or the cast throws
        // ClassCastException; type 7 passes the item uncast.
        CartItemModel data = items.get(position);
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).setData((CartGroupModel) data, position);
        } else if (holder instanceof ChildViewHolder) {
            ((ChildViewHolder) holder).setData((CartChildModel) data, position);
        } else if (holder instanceof GroupUneffectiveViewHolder) {
            ((GroupUneffectiveViewHolder) holder).setData((CartGroupModel) data, position);
        } else if (holder instanceof ChildUneffectiveViewHolder) {
            ((ChildUneffectiveViewHolder) holder).setData((CartChildModel) data, position);
        } else if (holder instanceof ChildShopDiscountViewHolder) {
            ((ChildShopDiscountViewHolder) holder).setData((CartChildModel) data, position);
        } else if (holder instanceof CartEmptyHolder) {
            ((CartEmptyHolder) holder).setData((CartGroupModel) data, position);
        } else if (holder instanceof RecommendTitleHolder) {
            ((RecommendTitleHolder) holder).setData((CartGroupModel) data, position);
        } else if (holder instanceof RecommendGoodsHolder) {
            ((RecommendGoodsHolder) holder).setData(data, position);
        }
    }

    /**
     * 删除选中的item
     */
    public void removeCheckedItems() {
        // Walking from the end keeps unvisited indices stable: with checked rows at 1 and 3, index
        // 3 goes first and index 1 is still 1 when it is reached.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isChecked()) {
                items.remove(i);
                notifyItemRemoved(i);
                // Marking the rows from i as changed makes them rebind, so their listeners capture
                // their new positions.
                notifyItemRangeChanged(i, items.size());
            }
        }
    }

    /**
     * 购物车有效商品列表分割位置
     */
    public int getLastIndexBeforeFirstGroup() {
        // Returns the index just before the first shop header (type 0): types [3, 3, 0, 1] give 2
        // - 1 = 1. With no header, or a header at index 0, position stays 0 and becomes
        // items.size(), so the result is size - 1; an empty list gives -1.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 0) {
                position = i;
                break;
            }
        }
        if (position == 0) {
            position = items.size();
        }
        return position - 1;
    }

    public int getCartSize() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // One id for every position: each swipe row layout keeps its SwipeLayout under R.id.swipe,
        // where both swipe holders also bind it.
        return R.id.swipe;
    }

    /**
     * Unlike the other listeners, this one is read at click time, so it can be set or replaced at
     * any point.
     */
    public void setOnItemClickListener(BaseAdapter.OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.onNumChangeListener = listener;
    }

    public void setOnStandardsClickListener(OnStandardsClickListener listener) {
        this.onStandardsClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public int getLayoutRes(int type) {
        // Any type outside 0 to 7 returns 0, which is no layout id, so inflating it in
        // createHolder throws.
        int itemId = 0;
        switch (type) {
            case 0:
                itemId = R.layout.adapter_cart_group;
                break;
            case 1:
                itemId = R.layout.adapter_cart_child;
                break;
            case 2:
                itemId = R.layout.adapter_cart_group_uneffective;
                break;
            case 3:
                itemId = R.layout.adapter_cart_child_uneffective;
                break;
            case 4:
                itemId = R.layout.adapter_cart_child_shop_discount;
                break;
            case 5:
                itemId = R.layout.layout_empty_cart1;
                break;
            case 6:
                itemId = R.layout.adp_cart_goods_title;
                break;
            case 7:
                itemId = R.layout.adapter_recommend_new_mine;
                break;
        }
        return itemId;
    }

    /**
     * 商品推荐的一行个数
     */
    public int getSpanCount() {
        return 2;
    }

    /**
     * Shop header row: shows the shop name and a check box whose changes report the whole group as
     * type 0.
     */
    static class GroupViewHolder extends BaseHolder {
        List<CartItemModel> infos;
        OnCheckChangeListener onCheckChangeListener;

        @BindView(R.id.cb_group)
        CheckBox cbGroup;
        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        GroupViewHolder(View itemView, List<CartItemModel> infos, OnCheckChangeListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.infos = infos;
            this.onCheckChangeListener = listener;
        }

        public void setData(CartGroupModel modelnew, final int position) {
            // Only a CartShopCarDiscountModel sets the shop name; other group models leave tvGroup
            // as it was.
            if (modelnew instanceof CartShopCarDiscountModel) {
                CartShopCarDiscountModel model = (CartShopCarDiscountModel) modelnew;
                tvGroup.setText(model.getShopName());
            }
            // The listener is replaced before setChecked, so a recycled box whose state differs
            // from the model fires onCheckedChanged for this position with the model's value.
            cbGroup.setOnCheckedChangeListener(new OnCheckedChangeListener(infos, position, 0, onCheckChangeListener));
            cbGroup.setChecked(modelnew.isChecked());
        }


    }

    /**
     * Goods row with check box, picture, spec, price, quantity stepper and a right-edge swipe that
     * reveals delete; taps on rlShow run through the click aspect before BaseHolder's own
     * handling.
     */
    static class ChildViewHolder extends BaseHolder {
        /**
         * Describes onClick for join points; ajc$preClinit fills it once in the static initializer
         * and every click reuses it.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.cb_child)
        CheckBox cbChild;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.amount)
        AmountView amount;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.tv_has_freight)
        TextView tv_has_freight;
        @BindView(R.id.tv_has_tax)
        TextView tv_has_tax;

        /**
         * The adapter's list; every callback hands this list back with the position captured at
         * bind time.
         */
        List<CartItemModel> infos;
        OnCheckChangeListener onCheckChangeListener;
        OnNumChangeListener onNumChangeListener;
        OnStandardsClickListener onStandardsClickListener;
        OnDeleteClickListener onDeleteClickListener;
        /**
         * The adapter's swipe item manager, shared by every swipe row, so closing all items here
         * closes them in other rows as well.
         */
        com.daimajia.swipe.implments.SwipeItemMangerImpl itemManger;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("CartAdapter.java", ChildViewHolder.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartAdapter$ChildViewHolder", "android.view.View", "view", "", "void"), 437);
        }

        ChildViewHolder(View itemView, List<CartItemModel> infos, OnCheckChangeListener onCheckChangeListener,
                        OnNumChangeListener onNumChangeListener,
                        OnStandardsClickListener onStandardsClickListener,
                        OnDeleteClickListener onDeleteClickListener,
                        com.daimajia.swipe.implments.SwipeItemMangerImpl itemManger) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.infos = infos;
            this.onCheckChangeListener = onCheckChangeListener;
            this.onNumChangeListener = onNumChangeListener;
            this.onStandardsClickListener = onStandardsClickListener;
            this.onDeleteClickListener = onDeleteClickListener;
            this.itemManger = itemManger;
        }

        public void setData(final CartChildModel modelnew, final int position) {
            // Only a CartGoodsListModelNew fills the goods fields; swipe, delete, check and
            // quantity wiring below runs for any child model.
            if (modelnew instanceof CartGoodsListModelNew) {

                CartGoodsListModelNew model = (CartGoodsListModelNew) modelnew;
                tvTitle.setText(model.getGoodsName());
                ImageLoaderUtil.loadImage(model.getImageUrl(), ivPic, R.drawable.default_loading);
                tvType.setText(model.getGoodsSpec());
                tvPrice.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                amount.setAmount(model.getNum());
                amount.setGoods_storage(model.getStorage());
                // The tax label is hidden first because holders are recycled; only the
                // overseas-only branch shows it again.
                tv_has_tax.setVisibility(View.GONE);
                // Both flags put two chips, overseas then self pickup, ahead of the name; overseas
                // alone adds one chip and the tax label, self pickup alone its one chip, and
                // neither keeps the plain name set above.
                if (model.isOverseasPurchase() && model.isSelfPickup()) {
                    SpanUtils.with(tvTitle)
                            .append("  " + tvTitle.getResources().getString(R.string.overseas_purchase) + "  ")
                            .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_F72E2E))
                            .d(10)
                            .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                            .setFontSize(10, true)
                            .appendSpace(10)
                            .append("  " + tvTitle.getResources().getString(R.string.store_self) + "  ")
                            .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_FF0D86))
                            .d(10)
                            .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                            .setFontSize(10, true)
                            .append("  " + model.getGoodsName())
                            .create();
                } else if (model.isOverseasPurchase()) {
                    tv_has_tax.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvTitle)
                            .append("  " + tvTitle.getResources().getString(R.string.overseas_purchase) + "  ")
                            .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_F72E2E))
                            .d(10)
                            .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                            .setFontSize(10, true)
                            .append("  " + model.getGoodsName())
                            .create();
                } else if (model.isSelfPickup()) {
                    SpanUtils.with(tvTitle)
                            .append("  " + tvTitle.getResources().getString(R.string.store_self) + "  ")
                            .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_FF0D86))
                            .d(10)
                            .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                            .setFontSize(10, true)
                            .append("  " + model.getGoodsName())
                            .create();
                } else {
                    tvTitle.setText(model.getGoodsName());
                }
                // The freight label shows only when freight price and freight template id are both
                // 0; price 0 with template 7 keeps it hidden.
                tv_has_freight.setVisibility(View.GONE);
                if (model.getFreightPrice() == 0 && model.getFreightTemplateId() == 0) {
                    tv_has_freight.setVisibility(View.VISIBLE);
                }

            }
            // The row is registered with the shared manager under this position on every bind.
            initSwipe(position);
            // Delete reports this position and then closes all open swipe rows.
            tvDelete.setOnClickListener(new CartDeleteClickListener(this, position));

            // Type 1 marks a goods row; as with headers, setting the listener before setChecked
            // makes a recycled box with a different state report this position.
            cbChild.setOnCheckedChangeListener(new OnCheckedChangeListener(infos, position, 1, onCheckChangeListener));
            cbChild.setChecked(modelnew.isChecked());


            // Each bind replaces the stepper listener, so quantity changes report this row's
            // current position with the new amount.
            amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

                @Override
                public void onAmountChange(View view, int amount) {
                    if (onNumChangeListener != null) {
                        onNumChangeListener.onNumChange(infos, position, amount);
                    }
                }

                @Override
                public void onAmountOut(View view, int amount, int amountMax) {
                    // amountMax fills the storage_out message.
                    ToastUtils.showShort(view.getResources().getString(R.string.storage_out, amountMax));


                }
            });

            // Tapping the spec text hands this position to onStandardsClickListener.
            tvType.setOnClickListener(new CartStandardsClickListener(this, position));
            // The holder itself handles rlShow taps through onClick below.
            rlShow.setOnClickListener(this);


        }

        /**
         * Click body, reached only through ChildViewHolderAjcClosure1.run: it calls BaseHolder's
         * onClick for the view.
         */
        static final void onClick_aroundBody0(ChildViewHolder holder, View view, JoinPoint joinPoint) {
            holder.super$onClick(view);
        }

        // Runs the default click handling through the click aspect.
        @Override
        public void onClick(View view) {
            // Builds a join point for this tap and gives LimitClickAspectJ a closure over holder,
            // view and join point; aroundClick decides whether the body runs.
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
                aspect.aroundClick(new ChildViewHolderAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private void initSwipe(int position) {
            // Drag edge, pull-out mode and click-to-close are set again on each bind, and the row
            // is then bound to the shared manager at this position.
            swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.setClickToClose(true);
            itemManger.bind(itemView, position);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the static click body call BaseHolder.onClick, which it cannot reach with super
         * from outside an instance method.
         */
        private void super$onClick(View view) {
            super.onClick(view);
        }

    }

    /**
     * Header of the invalid-goods section: counts the invalid rows below it and offers a clear
     * button that asks for confirmation first.
     */
    static class GroupUneffectiveViewHolder extends BaseHolder {
        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.tv_clear)
        TextView tvClear;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        /**
         * Shared adapter list, used for counting and handed to the delete listener.
         */
        List<CartItemModel> infos;
        OnDeleteClickListener onDeleteClickListener;

        GroupUneffectiveViewHolder(View itemView, List<CartItemModel> infos, OnDeleteClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.infos = infos;
            this.onDeleteClickListener = listener;
        }

        public void setData(CartGroupModel modelnew, final int position) {

            // The header count is the number of invalid goods rows (type 3) after this header, so
            // any recommend rows that follow it are not counted.
            int count = 0;
            for (int i = position + 1; i < infos.size(); i++) {
                if (infos.get(i).getItemType() == 3) {
                    count++;
                }
            }
            tvGroup.setText(tvGroup.getResources().getString(R.string.cart_uneffective, count));
            // Clear reports the header's own position, not any goods row's, once its dialog is
            // confirmed.
            tvClear.setOnClickListener(new CartClearUneffectiveClickListener(this, position));

        }

    }

    /**
     * Invalid goods row: picture, name, a swipe-out delete and a find-similar button, with no
     * check box or quantity.
     */
    static class ChildUneffectiveViewHolder extends BaseHolder {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.tv_find)
        TextView tvFind;

        List<CartItemModel> infos;
        OnDeleteClickListener onDeleteClickListener;
        com.daimajia.swipe.implments.SwipeItemMangerImpl itemManger;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("CartAdapter.java", ChildUneffectiveViewHolder.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartAdapter$ChildUneffectiveViewHolder", "android.view.View", "view", "", "void"), 559);
        }

        ChildUneffectiveViewHolder(View itemView, List<CartItemModel> infos, OnDeleteClickListener listener, com.daimajia.swipe.implments.SwipeItemMangerImpl itemManger) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.infos = infos;
            this.onDeleteClickListener = listener;
            this.itemManger = itemManger;
        }

        public void setData(CartChildModel modelnew, final int position) {
            // Only a CartGoodsListModelNew fills name and picture; the swipe and buttons are wired
            // for any child model.
            if (modelnew instanceof CartGoodsListModelNew) {
                CartGoodsListModelNew model = (CartGoodsListModelNew) modelnew;
                tvTitle.setText(model.getGoodsName());
                ImageLoaderUtil.loadImage(model.getImageUrl(), ivPic, R.drawable.default_loading);
            }
            initSwipe(position);
            // Delete reports this position, then closes every open swipe row.
            tvDelete.setOnClickListener(new CartUneffectiveDeleteClickListener(this, position));
            // Find similar keeps the model itself and casts it to CartGoodsListModelNew on click,
            // so any other model type throws then.
            tvFind.setOnClickListener(new CartFindSimilarClickListener(this, modelnew));
            rlShow.setOnClickListener(this);
        }

        /**
         * Click body, reached only through ChildUneffectiveViewHolderAjcClosure1.run: it calls
         * BaseHolder's onClick for the view.
         */
        static final void onClick_aroundBody0(ChildUneffectiveViewHolder holder, View view, JoinPoint joinPoint) {
            holder.super$onClick(view);
        }

        // Runs the default click handling through the click aspect.
        @Override
        public void onClick(View view) {
            // Hands LimitClickAspectJ a closure over holder, view and this tap's join point;
            // aroundClick decides whether the body runs.
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
                aspect.aroundClick(new ChildUneffectiveViewHolderAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private void initSwipe(int position) {
            // Swipe settings are set again on each bind so a recycled row never carries another
            // row's setup.
            swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.setClickToClose(true);
            itemManger.bind(itemView, position);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the static click body reach BaseHolder.onClick.
         */
        private void super$onClick(View view) {
            super.onClick(view);
        }

    }

    /**
     * Shop discount row: shows an activity tag and title taken from the child's tag object, plus a
     * link to the shop while isDiscount() is false.
     */
    static class ChildShopDiscountViewHolder extends BaseHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.ll_child)
        LinearLayout llChild;

        ChildShopDiscountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final CartChildModel modelnew, final int position) {
            // The link listener is set even when the tag is null, but the link stays hidden then.
            tvTo.setOnClickListener(new CartShopDiscountClickListener(this, modelnew));
            // Both parts are hidden first so a recycled holder shows nothing when there is no tag;
            // for example, actType 1 with isDiscount false shows cart_discount2 and the link, and
            // actType 2 with isDiscount true shows cart_discount1 and no link.
            rlShow.setVisibility(View.GONE);
            tvTo.setVisibility(View.GONE);
            if (modelnew.getTag() == null) return;
            // The tag must be a CarDiscountModel; any other object throws ClassCastException here.
            CarDiscountModel model = (CarDiscountModel) modelnew.getTag();
            tvDiscount.setText(model.getTitle());
            if (model.getActType() == 1) {
                tvTag.setText(tvTag.getResources().getString(R.string.cart_discount2));
            } else {
                tvTag.setText(tvTag.getResources().getString(R.string.cart_discount1));
            }
            rlShow.setVisibility(View.VISIBLE);
            if (!model.isDiscount()) {
                tvTo.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Empty-cart row; setData binds nothing, so the row shows its layout as inflated.
     */
    static class CartEmptyHolder extends BaseHolder {
        CartEmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CartGroupModel modelnew, final int position) {
        }
    }

    /**
     * Title row above the recommended goods; setData binds nothing.
     */
    static class RecommendTitleHolder extends BaseHolder {

        public RecommendTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CartGroupModel modelnew, final int position) {
        }
    }

    /**
     * Recommended goods card in the grid: square picture, title with an origin chip, prices, two
     * tag rows and a share reward line; tapping the card opens goods details.
     */
    static class RecommendGoodsHolder extends BaseHolder {

        /**
         * Picture side in pixels, measured on this holder's first bind and reused afterwards; 0
         * means not yet measured.
         */
        int width = 0;

        public RecommendGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CartItemModel modelnew, final int position) {
            // Items that are not GoodsListModel leave the card as it was.
            if (modelnew instanceof GoodsListModel) {
                final GoodsListModel model = (GoodsListModel) modelnew;
                TextView tvTitle = (TextView) getView(R.id.tv_title);
                TextView tvPrice = (TextView) getView(R.id.tv_price);
                TextView tvPriceOld = (TextView) getView(R.id.tv_price_old);
                ImageLoaderUtil.loadImage(model.getImgUrl(), (ImageView) getView(R.id.iv_pic), R.drawable.default_loading);

                if (width == 0) {
                    // measureView measures the card container and 120 px is added: a 300 px
                    // measurement gives 420, and px2dp(420) becomes both width and height below,
                    // so the picture is square.
                    int measureArr[] = SizeUtils.measureView(getView(R.id.rl));
                    width = measureArr[0] + 120;
                    LogUtils.e("zh width=" + width + "measureArr=" + measureArr[0]);
                }
                ViewLayoutUtil.setRelativeSize(getView(R.id.iv_pic), SizeUtils.px2dp(width), SizeUtils.px2dp(width), true);

                tvPrice.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                // The market price fills the cart_money string and is struck through.
                tvPriceOld.setText(getItemView().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getMarketPrice())));
                ViewUtils.applyStrikeThrough(tvPriceOld);
                // The card click keeps this model, so it opens details for the goods bound now.
                getView(R.id.rl).setOnClickListener(new CartRecommendGoodsClickListener(this, model));
                TagFlowLayout goodsTaglayout = (TagFlowLayout) getView(R.id.goodsTaglayout);
                // goodsTag is a comma-separated list, so "a,b" gives two chips; with no tags the
                // row turns INVISIBLE, not GONE, keeping its space in the card.
                if (!StringUtils.isEmpty(model.getGoodsTag())) {
                    String[] tagsStr = model.getGoodsTag().split(",");
                    goodsTaglayout.setVisibility(View.VISIBLE);
                    goodsTaglayout.setAdapter(new TagAdapter<String>(tagsStr) {
                        @Override
                        public View getView(FlowLayout parent, int position, String goodsTags) {
                            TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags, goodsTaglayout, false);
                            tv.setText(goodsTags);
                            return tv;
                        }
                    });
                } else {
                    goodsTaglayout.setVisibility(View.INVISIBLE);
                }


                TagFlowLayout flowlayout = (TagFlowLayout) getView(R.id.flowlayout);
                // Activity tags arrive as a list; null or empty hides the row the same way.
                if (model.getActTag() != null && model.getActTag().size() > 0) {
                    flowlayout.setVisibility(View.VISIBLE);

                    flowlayout.setAdapter(new TagAdapter<String>(model.getActTag()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, flowlayout, false);
                            tv.setText(s);
                            // A tag equal to the literal 包税 gets the F72E2E background and text
                            // colour; every other tag gets the EB8715 pair.
                            if ("包税".equals(s)) {
                                tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                                tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                            } else {
                                tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                                tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                            }
                            return tv;
                        }
                    });
                } else {
                    flowlayout.setVisibility(View.INVISIBLE);
                }

                // Here the overseas flag wins: an item with both flags shows only the overseas
                // chip, unlike cart goods rows.
                if (model.isOverseasPurchase()) {
                    SpanUtils.with(tvTitle)
                            .append("  " + tvTitle.getResources().getString(R.string.overseas_purchase) + "  ")
                            .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_F72E2E))
                            .d(10)
                            .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                            .setFontSize(10, true)
                            .append("  " + model.getGoodsName())
                            .create();
                } else if (model.isSelfPickup()) {
                    SpanUtils.with(tvTitle)
                            .append("  " + tvTitle.getResources().getString(R.string.store_self) + "  ")
                            .setBackgroundColor(tvTitle.getResources().getColor(R.color.color_FF0D86))
                            .d(10)
                            .setForegroundColor(tvTitle.getResources().getColor(R.color.color_ffffff))
                            .setFontSize(10, true)
                            .append("  " + model.getGoodsName())
                            .create();
                } else {
                    tvTitle.setText(model.getGoodsName());
                }

                TextView tv_share = (TextView) getView(R.id.tv_share);
                // The share line fills qg_amk_up2 with the start and end share rewards, each
                // formatted to two decimals.
                tv_share.setText(tv_share.getResources().getString(R.string.qg_amk_up2
                        , ViewUtils.formatTwoDecimalsFloor(model.getShareRewardStart())
                        , ViewUtils.formatTwoDecimalsFloor(model.getShareRewardEnd())));


            }
        }

    }

    /**
     * Reports a tap on a goods row's spec text with the shared list and the row's bound position.
     */
    public interface OnStandardsClickListener {
        void onStandardsClick(List<CartItemModel> infos, int position);
    }

    /**
     * Reports a delete: a goods or invalid row's own position, or a section header's position once
     * its clear dialog is confirmed.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(List<CartItemModel> infos, int position);
    }

    /**
     * Reports the stepper's new quantity for the row at position.
     */
    public interface OnNumChangeListener {
        void onNumChange(List<CartItemModel> infos, int position, int num);
    }

    /**
     * type is 0 from a shop header and 1 from a goods row; b is the new checked state.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(List<CartItemModel> infos, int position, boolean b, int type);
    }

    /**
     * Ties one check box to the list, a position and a row type fixed at bind time; with no
     * listener given it does nothing.
     */
    public static class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int mPosition;
        int mItemType;
        List mInfos;
        OnCheckChangeListener mOnCheckChangeListener;

        public OnCheckedChangeListener(List infos, int position, int itemType, OnCheckChangeListener listener) {
            this.mPosition = position;
            this.mItemType = itemType;
            this.mInfos = infos;

            this.mOnCheckChangeListener = listener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            if (mOnCheckChangeListener != null) {
                mOnCheckChangeListener.onCheckedChanged(mInfos, mPosition, b, mItemType);
            }


        }
    }


}
