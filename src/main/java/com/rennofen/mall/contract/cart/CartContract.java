/*
 * Runs a shopping-cart screen. The View interface is implemented by the screen, and the Presenter
 * loads the cart from the server, flattens it into one list of typed rows and keeps check state
 * consistent across those rows. getCartListNew fetches the cart and parseCartModel turns it into
 * the cartList field. getBrowseGoods then appends placeholder and recommended rows and hands the
 * whole list to the view. Rows are matched by itemType (0 shop group, 1 goods, 2 invalid header, 3
 * invalid goods, 4 activity row, 5 and 6 placeholders, 7 recommended goods) and by itemId, which
 * links goods rows to their group. Selection changes, deletions and spec edits are sent to the
 * server, and most successful responses end in a full reload through the view's loadData(true).
 */
package com.rennofen.mall.contract.cart;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.CarDiscountModel;
import com.rennofen.mall.model.cart.CartChildModel;
import com.rennofen.mall.model.cart.CartDelModel;
import com.rennofen.mall.model.cart.CartDiscountActivityRuleModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.CartGroupModel;
import com.rennofen.mall.model.cart.CartItemModel;
import com.rennofen.mall.model.cart.CartListModelNew;
import com.rennofen.mall.model.cart.CartShopCarDiscountModel;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the screen callbacks and the presenter that drives them, so both sides of the cart screen
 * share one contract.
 */
public class CartContract {

    /**
     * Screen-side callbacks. Calls the presenter also makes, such as loadData, showContent,
     * showToast, getContextActivity and getLifecycleProvider, are not declared here and come
     * through BaseLceView.
     */
    public interface View extends BaseLceView<List<CartItemModel>> {
        /**
         * Receives the total money and the selected count straight from the server response, not
         * from anything summed locally.
         */
        void showTotalPrice(double price, int count);

        void toOrderConfirmActivity(List<CartGoodsListModelNew> modelNews);

        /**
         * Called from parseCartModel with two local sums: the price of checked goods (num times
         * price) and the discount amounts from getCartDiscount.
         */
        void showDiscourPrice(double price, double disPrice);

        /**
         * Receives the goods row, its loaded details and the row's list index, so a later spec
         * change can be applied to that same row.
         */
        void showStandards(CartGoodsListModelNew model, GoodsDetailsModel goodsDetailsModel, int position);

        /**
         * True when the parsed cart has at least one row, false when it is empty or the load
         * failed.
         */
        void showCartList(boolean isHaveCart);

        /**
         * Reports whether every shop group row is checked; the presenter calls it after most check
         * changes.
         */
        void onCheckAll(boolean isCheckAll);

        /**
         * Called after the row at this index has already been removed from the presenter's list.
         */
        void updateAdapterRemoved(int position);

        /**
         * setTempCheck passes null here after it has applied the preselected goods ids.
         */
        void onOtherCartGoodsSel(ArrayList<Integer> goodsIds);

        /**
         * Receives the cart money the coupon lookup was based on, together with the coupon found.
         */
        void showGoodsCoupon(double price, GoodsCouponEntity couponEntity);

        void notifyItemChanged(int position);

        void notifyDataSetChanged();
    }

    /**
     * Keeps the current row list and paging state across requests; every server call is tied to
     * the view's lifecycle provider.
     */
    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Page index for recommended goods: set back to 1 on pull-to-refresh and increased by one
         * on each other load.
         */
        int pageNo = 1;
        /**
         * Written only by parseCartModel and allCheckChange; checkAll reports to the view without
         * updating this field.
         */
        boolean isCheckAll = false;
        /**
         * Row list built by getCartListNew and extended by getBrowseGoods; it is null until the
         * first load. Most public methods take their own cartList parameter, which hides this
         * field inside them.
         */
        List<CartItemModel> cartList = null;
        List<DelegateAdapter.Adapter> adapterList;
        BaseDelegateAdapter goodsModeAdapter;
        /**
         * Last coupon returned by findNextTicket; it keeps its old value when a lookup returns no
         * data.
         */
        GoodsCouponEntity goodsCouponEntity;

        public GoodsCouponEntity getGoodsCouponEntity() {
            return goodsCouponEntity;
        }

        // 组选中
        public void groupCheckChange(List<CartItemModel> cartList, int position, boolean isCheck) {
            // Sets the group row and all of its goods rows to isCheck. Unchecking clears
            // select-all at once, while checking has to scan every group first. No server call is
            // made here; allCheckChange sends the result afterwards.
            cartList.get(position).setChecked(isCheck);
            setChildCheck(cartList, position, isCheck);
            // One unchecked group is enough to make select-all false, so there is no need to scan.
            if (!isCheck) {
                getView().onCheckAll(false);
            } else {
                checkAll(cartList);
            }
        }

        // 组中子项选中
        public void childCheckChange(List<CartItemModel> cartList, int position, boolean isCheck) {
            // For goods rows the itemId is the shop id copied from their group, so it locates the
            // type-0 header. The method expects such a header to exist for this row.
            int goodsId = cartList.get(position).getItemId();
            cartList.get(position).setChecked(isCheck);
            CartGroupModel cartGroup = getGroupBean(cartList, goodsId);
            List<CartChildModel> childList = getChildList(cartList, cartGroup);

            // Any goods row in the group still unchecked means the group cannot be checked.
            // Example: a group with two goods where one stays unchecked and the other is checked
            // ends here with the group left as it was.
            for (int i = 0; i < childList.size(); i++) {
                if (!childList.get(i).isChecked()) {
                    // The group row only needs changing and redrawing when it was checked and this
                    // toggle is an uncheck; checking a goods row while a sibling is unchecked
                    // leaves the group unchecked.
                    if (cartGroup.isChecked() && !isCheck) {
                        setGroupCheck(cartList, goodsId, false);
                        getView().notifyItemChanged(getGroupPosition(cartList, goodsId));
                    }
                    getView().onCheckAll(false);
                    return;
                }
            }
            // Reached only when every goods row in the group is checked, so the group becomes
            // checked and select-all is recomputed.
            setGroupCheck(cartList, goodsId, true);
            checkAll(cartList);
            getView().notifyItemChanged(getGroupPosition(cartList, goodsId));

        }

        // 全选
        public void allCheckChange(List<CartItemModel> cartList) {
            // Flips the stored flag instead of reading the view, so the field decides whether this
            // call checks or unchecks everything.
            isCheckAll = !isCheckAll;

            for (int i = 0; i < cartList.size(); i++) {
                // Only group rows are toggled; groupCheckChange cascades to their goods. Invalid
                // goods, activity rows and recommended rows are left alone.
                if (cartList.get(i).getItemType() == 0) {
                    groupCheckChange(cartList, i, isCheckAll);
                }
            }
            // Sends the new selection to the server, and a successful reply then reloads the cart.
            getCommonGoodsMoney(cartList);
        }

        // 设置组中所有子checked属性值为 isChecked
        private void setChildCheck(List<CartItemModel> cartList, int position, boolean isChecked) {
            // Restricted to itemType 1 so activity rows (type 4), which carry the same itemId, are
            // not touched.
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getItemId() == cartList.get(position).getItemId() && cartList.get(i).getItemType() == 1) {
                    if (cartList.get(i).isChecked() != isChecked) {
                        cartList.get(i).setChecked(isChecked);
                    }
                }
            }
        }

        // 设置组checked属性值为 isChecked
        private void setGroupCheck(List<CartItemModel> cartList, int goodsId, boolean isChecked) {
            // Sets every type-0 row whose itemId equals goodsId; in lists built by parseCartModel
            // that is one row per shop.
            for (CartItemModel cartBean : cartList) {
                if (cartBean.getItemType() == 0) {
                    if (cartBean.getItemId() == goodsId) {
                        cartBean.setChecked(isChecked);
                    }
                }
            }
        }

        /**
         * Gives true when no type-0 row is unchecked, which includes a list with no groups. The
         * result goes only to the view.
         */
        private void checkAll(List<CartItemModel> cartList) {
            boolean allCheck = true;

            for (CartItemModel cartBean : cartList) {
                if (cartBean.getItemType() == 0) {
                    if (!cartBean.isChecked()) {
                        allCheck = false;
                    }
                }
            }

            getView().onCheckAll(allCheck);
        }

        // 获取组下所有子
        public List<CartChildModel> getChildList(List<CartItemModel> cartList, CartGroupModel groupModel) {
            // Only the group's itemId is used. Each matching type-1 row is cast to CartChildModel,
            // so every goods row must be of that type.
            List<CartChildModel> childList = new ArrayList<>();
            for (CartItemModel cartBean : cartList) {
                if (cartBean.getItemId() == groupModel.getItemId() && cartBean.getItemType() == 1) {
                    CartChildModel child = (CartChildModel) cartBean;
                    childList.add(child);
                }
            }
            return childList;
        }

        // 获取组
        public CartGroupModel getGroupBean(List<CartItemModel> cartList, int goodsId) {
            // Returns null when no type-0 row has this itemId.
            for (CartItemModel cartBean : cartList) {
                if (cartBean.getItemType() == 0) {
                    if (cartBean.getItemId() == goodsId) {
                        return (CartGroupModel) cartBean;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the first type-0 row with this itemId, or 0 when there is none, so callers
         * cannot tell a missing group from a group at index 0.
         */
        public int getGroupPosition(List<CartItemModel> cartList, int goodsId) {
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getItemType() == 0) {
                    if (cartList.get(i).getItemId() == goodsId) {
                        return i;
                    }
                }
            }
            return 0;
        }

        // 合计
        public void updateTotalPrice(List<CartItemModel> cartList) {
            // The list argument is ignored; totals are refreshed by having the view reload the
            // cart from the server.
            getView().loadData(true);
        }

        /**
         * Collects checked type-1 rows only, so invalid goods (type 3) are never ordered. With
         * none selected it shows a toast instead of opening the order screen.
         */
        public void getSelectGoods(List<CartItemModel> cartList) {
            List<CartGoodsListModelNew> goodsListModels = new ArrayList<>();
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getItemType() == 1 && cartList.get(i).isChecked()) {
                    if (cartList.get(i) instanceof CartGoodsListModelNew)
                        goodsListModels.add((CartGoodsListModelNew) cartList.get(i));
                }

            }
            if (goodsListModels.size() > 0)
                getView().toOrderConfirmActivity(goodsListModels);
            else
                getView().showToast(getView().getContextActivity().getString(R.string.cart_no_select));
        }

        /**
         * 获取购物车列表
         */
        public void getCartListNew(boolean pullToRefresh) {
            // Loads the cart. Both the success path and the error path finish by loading
            // recommendations, and that load is what finally hands the list to the view through
            // showContent.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCartListNew(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<CartListModelNew>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<CartListModelNew> cartListModelNewBaseModel) {
                    CartListModelNew data = cartListModelNewBaseModel.getData();
                    if (data != null) {
                        // parseCartModel also pushes check-all and local price figures to the view
                        // while it builds the rows.
                        cartList = parseCartModel(data);
                    } else {
                        cartList = new ArrayList<>();
                    }
                    if (CollectionUtils.isNotEmpty(cartList)) {
                        getView().showCartList(true);
                        // data cannot be null here, because a null payload leaves an empty list
                        // and takes the other branch.
                        getView().showTotalPrice(data.getMoney(), data.getSelectedNum());
                        // The coupon lookup only runs when the cart has rows.
                        findNextTicket(data);
                    } else {
                        getView().showCartList(false);
                    }

                    getBrowseGoods(pullToRefresh);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                    getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                    // The cartList field is not reset on failure, so the list shown afterwards is
                    // whatever it held before.
                    getView().showCartList(false);
                    getBrowseGoods(pullToRefresh);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Flattens the response. For each effective shop it adds a group row (type 0, itemId set
         * to the shop id), then for each activity bean a type-4 row followed by that activity's
         * goods (type 1). All invalid goods go under one synthetic header (type 2) as type-3 rows.
         * It also sums the checked price and the discounts and reports both to the view.
         */
        private List<CartItemModel> parseCartModel(CartListModelNew listModelNew) {
            List<CartItemModel> cartItemModels = new ArrayList<>();
            if (listModelNew == null || CollectionUtils.isEmpty(listModelNew.getShoppingCartList())) {
                return cartItemModels;
            }
            // When the response has several effective or several invalid entries, only the last of
            // each kind is used, because the loop overwrites these variables.
            CartListModelNew.ShoppingCartListBean carNolist = null;
            CartListModelNew.ShoppingCartListBean carYeslist = null;
            double price = 0;
            double disPrice = 0;

            for (CartListModelNew.ShoppingCartListBean cartListBean : listModelNew.getShoppingCartList()) {
                if (cartListBean.isEffective()) {
                    carYeslist = cartListBean;
                } else {
                    carNolist = cartListBean;
                }
            }
            if (carYeslist != null && carYeslist.getShopCarDiscountList() != null && carYeslist.getShopCarDiscountList().size() != 0) {

                // Becomes false as soon as one shop is not fully selected; the final value sets
                // select-all.
                boolean isGroupChecked = true;
                for (CartShopCarDiscountModel discountBean : carYeslist.getShopCarDiscountList()) {
                    //组
                    discountBean.setItemType(0);
                    discountBean.setItemId(discountBean.getShopId());
                    cartItemModels.add(discountBean);
                    // Tracked per shop, across all of that shop's activities, and only ever moves
                    // from true to false. One unselected good unchecks the group, while a shop
                    // with no goods stays checked.
                    boolean isChildChecked = true;
                    CartChildModel childModel;
                    for (CartShopCarDiscountModel.GoodsCarDiscountListBean carDiscountBean : discountBean.getGoodsCarDiscountList()) {
                        // 子项
                        if (carDiscountBean.getDiscountActivityRuleList() != null && carDiscountBean.getDiscountActivityRuleList().size() > 0) {
                            // An activity with rules gets a row that carries its computed discount
                            // (tag), its bean (groupModel) and the shop's itemId.
                            childModel = new CartChildModel();
                            CarDiscountModel discountModel = getCartDiscount(carDiscountBean);
                            if (discountModel != null) {
                                // The discount is only added when getCartDiscount returns a model,
                                // which means the current user is eligible for the activity.
                                disPrice = disPrice + discountModel.getDiscountPrice();
                            }
                            childModel.setTag(discountModel);
                            childModel.setGroupModel(carDiscountBean);
                            childModel.setItemType(4);
                            childModel.setItemId(discountBean.getItemId());
                            cartItemModels.add(childModel);
                        } else {
                            // An activity without rules still gets a type-4 row, but with no tag,
                            // group or itemId set.
                            childModel = new CartChildModel();
                            childModel.setItemType(4);
                            cartItemModels.add(childModel);
                        }
                        if (carDiscountBean.getCartGoodsList() != null) {
                            for (CartGoodsListModelNew goodsListModelNew : carDiscountBean.getCartGoodsList()) {
                                if (isChildChecked) {
                                    isChildChecked = goodsListModelNew.isSelected();
                                }
                                // Copies the server's selected flag into the local checked flag
                                // that the check methods read.
                                goodsListModelNew.setChecked(goodsListModelNew.isSelected());
                                if (goodsListModelNew.isChecked()) {
                                    // Example: a selected good with num 2 and price 15.5 adds 31.0
                                    // to the local total.
                                    price = price + (goodsListModelNew.getNum() * goodsListModelNew.getPrice());
                                }
                                goodsListModelNew.setItemType(1);
                                // The shop id as itemId is what links this row to its group for
                                // getChildList, getGroupBean and getGroupPosition.
                                goodsListModelNew.setItemId(discountBean.getShopId());
                                goodsListModelNew.setGroupModel(discountBean);
                                // The tag points at the activity row just added; delCartGoods and
                                // modifyCartGoods follow it back to the activity bean.
                                goodsListModelNew.setTag(childModel);

                                cartItemModels.add(goodsListModelNew);
                            }
                        }
                    }
                    discountBean.setChecked(isChildChecked);
                    if (isGroupChecked) {
                        isGroupChecked = isChildChecked;
                    }

                }
                // Only runs when there are effective shops, so a cart holding only invalid goods
                // leaves select-all unchanged.
                this.isCheckAll = isGroupChecked;
                getView().onCheckAll(isCheckAll);
            }

            if (carNolist != null && carNolist.getShopCarDiscountList() != null && carNolist.getShopCarDiscountList().size() != 0) {
                // The header is a new model whose shopId is not filled from the response, and
                // every invalid goods row takes that same itemId.
                CartShopCarDiscountModel discountBean = new CartShopCarDiscountModel();
                discountBean.setItemType(2);
                discountBean.setItemId(discountBean.getShopId());
                cartItemModels.add(discountBean);
                // Goods from every invalid shop and activity are merged under the single header.
                for (CartShopCarDiscountModel model : carNolist.getShopCarDiscountList()) {
                    for (CartShopCarDiscountModel.GoodsCarDiscountListBean goodsCarDiscountListBean : model.getGoodsCarDiscountList()) {
                        if (goodsCarDiscountListBean.getCartGoodsList() != null)
                            for (CartGoodsListModelNew goodsListModelNew : goodsCarDiscountListBean.getCartGoodsList()) {
                                goodsListModelNew.setItemType(3);
                                goodsListModelNew.setItemId(discountBean.getShopId());
                                goodsListModelNew.setGroupModel(discountBean);
                                cartItemModels.add(goodsListModelNew);
                            }
                    }
                }
            }
            // Sent while the rows are being built; showTotalPrice later receives the server's own
            // money figure.
            getView().showDiscourPrice(price, disPrice);
            return cartItemModels;
        }

        /**
         * 列表优惠活动判断
         */
        public CarDiscountModel getCartDiscount(CartShopCarDiscountModel.GoodsCarDiscountListBean discountModel) {
            // Returns null when the activity has no rules or the current user is not eligible.
            // Otherwise it returns the outcome of the rule loop: whether a rule is met, its
            // display text, the discount amount and the selected total.
            if (discountModel.getDiscountActivityRuleList() == null || discountModel.getDiscountActivityRuleList().size() == 0) {
                return null;
            }
            boolean isUserCan = false;
            // Eligibility by partakeUser: 1 admits everyone, 2 only users whose getAmGuestTypes()
            // is 0, and 3 only users where it is non-zero. Any other value makes the activity not
            // apply.
            switch (discountModel.getPartakeUser()) {
                case 1:
                    isUserCan = true;
                    break;
                case 2:
                    if (UserSpHelper.getUser().getAmGuestTypes() == 0) {
                        isUserCan = true;
                    }
                    break;
                case 3:
                    if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
                        isUserCan = true;
                    }
                    break;
            }
            if (!isUserCan) return null;
            CarDiscountModel carDiscountModel = new CarDiscountModel();
            String discountTitle = "";
            double totalMoney = 0;
            double discountMonty = 0;
            boolean isDiscount = false;
            boolean isSelGoods = false;
            int totalNum = 0;
            // Only goods flagged selected count. Example: selected goods 2 × 10 and 1 × 30 give
            // totalMoney 50 and totalNum 3.
            for (CartGoodsListModelNew modelNew : discountModel.getCartGoodsList()) {
                if (modelNew.isSelected()) {
                    isSelGoods = true;
                    totalMoney = totalMoney + (modelNew.getNum() * modelNew.getPrice());
                    totalNum = totalNum + modelNew.getNum();
                }
            }
            // Sorts the bean's own rule list in place by fullMoney, largest first, so the first
            // met rule that breaks the loop is the one with the highest money threshold.
            // Count-based rules are ordered by fullMoney too.
            Collections.sort(discountModel.getDiscountActivityRuleList(), new Comparator<CartDiscountActivityRuleModel>() {
                @Override
                public int compare(CartDiscountActivityRuleModel o1, CartDiscountActivityRuleModel o2) {
                    return o2.getFullMoney().compareTo(o1.getFullMoney());
                }
            });
            // The title is reset on each pass. After the loop, title and isDiscount describe
            // either the rule that broke the loop or, when no rule was met, the last rule in
            // sorted order.
            for (CartDiscountActivityRuleModel discountRuleModel : discountModel.getDiscountActivityRuleList()) {
                discountTitle = "";
                // Money threshold, applied once. Example: totalMoney 120 with rules at 200 (minus
                // 30) and 100 (minus 10): the 200 rule is not met, the 100 rule is, so the
                // discount is 10 and the title starts with the "already" prefix.
                if (discountRuleModel.getDiscountType() == 1 && discountRuleModel.getFullType() == 1) {
                    if (totalMoney >= discountRuleModel.getFullMoney()) {
                        isDiscount = true;
                        discountTitle = "已";
                    } else {
                        isDiscount = false;
                    }
                    // Content 1 is a fixed amount off. Only a met rule adds to the discount, and
                    // it then ends the search.
                    if (discountRuleModel.getDiscountContent() == 1) {
                        discountTitle += "满" + discountRuleModel.getFullMoney() + "元";
                        if (discountRuleModel.getDiscountMoney() > 0) {
                            if (isDiscount) {
                                discountTitle += "，已减" + discountRuleModel.getDiscountMoney() + "元";
                            } else {
                                discountTitle += "减" + discountRuleModel.getDiscountMoney() + "元";
                            }
                        }
                        if (discountRuleModel.isFreeShipping()) {
                            discountTitle += "，享包邮";
                        }
                        if (isDiscount) {
                            discountMonty = discountMonty + discountRuleModel.getDiscountMoney();
                            break;
                        }
                    } else if (discountRuleModel.getDiscountContent() == 2) {
                        discountTitle += "满" + discountRuleModel.getFullMoney() + "元";
                        if (discountRuleModel.getDiscountRate() > 0) {
                            discountTitle += discountRuleModel.getDiscountRate() + "折";
                        }
                        if (discountRuleModel.isFreeShipping()) {
                            discountTitle += "，享包邮";
                        }
                        if (isDiscount) {
                            discountMonty = discountMonty + (totalMoney - ((discountRuleModel.getDiscountRate() / 10) * totalMoney));

                            break;
                        }
                    } else if (discountRuleModel.isFreeShipping()) {
                        discountTitle += "满" + discountRuleModel.getFullMoney() + "元，享包邮";
                        if (isDiscount) {
                            break;
                        }
                    }
                } else if (discountRuleModel.getDiscountType() == 1 && discountRuleModel.getFullType() == 2) {
                    if (totalNum >= discountRuleModel.getFullCount()) {
                        isDiscount = true;
                        discountTitle = "已";
                    } else {
                        isDiscount = false;
                    }
                    if (discountRuleModel.getDiscountContent() == 1) {
                        discountTitle += "满" + discountRuleModel.getFullCount() + "件";
                        if (discountRuleModel.getDiscountMoney() > 0) {
                            if (isDiscount) {
                                discountTitle += "，已减" + discountRuleModel.getDiscountMoney() + "元";
                            } else {
                                discountTitle += "减" + discountRuleModel.getDiscountMoney() + "元";
                            }
                        }
                        if (discountRuleModel.isFreeShipping()) {
                            discountTitle += "，享包邮";
                        }
                        if (isDiscount) {
                            discountMonty = discountMonty + discountRuleModel.getDiscountMoney();
                            break;
                        }
                    } else if (discountRuleModel.getDiscountContent() == 2) {

                        discountTitle += "满" + discountRuleModel.getFullCount() + "件";
                        if (discountRuleModel.getDiscountRate() > 0) {
                            discountTitle += discountRuleModel.getDiscountRate() + "折";
                        }
                        if (discountRuleModel.isFreeShipping()) {
                            discountTitle += "，享包邮";
                        }
                        if (isDiscount) {
                            // Even for a count threshold, the rate discount is worked out from the
                            // selected money total.
                            discountMonty = discountMonty + (totalMoney - ((discountRuleModel.getDiscountRate() / 10) * totalMoney));
                            break;
                        }
                    } else if (discountRuleModel.isFreeShipping()) {
                        discountTitle += "满" + discountRuleModel.getFullCount() + "件，享包邮";
                        if (isDiscount) {
                            break;
                        }
                    }
                } else if (discountRuleModel.getDiscountType() == 2 && discountRuleModel.getFullType() == 1) {
                    // Repeating rule: disTemp counts how many whole thresholds fit into the total.
                    // Example: total 250, threshold 100, 15 off gives disTemp 2, a displayed
                    // threshold of 200 and 30 off.
                    double disTemp = Math.floor(totalMoney / discountRuleModel.getFullMoney());
                    if (disTemp > 0) {
                        isDiscount = true;
                        discountTitle = "已";
                    } else {
                        isDiscount = false;
                        // When not met, the title uses the per-threshold prefix and shows a single
                        // threshold.
                        discountTitle = "每";
                    }
                    if (discountRuleModel.getDiscountContent() == 1) {

                        if (disTemp > 0) {
                            discountTitle += "满" + (discountRuleModel.getFullMoney() * disTemp) + "元";
                        } else {
                            discountTitle += "满" + discountRuleModel.getFullMoney() + "元";
                        }
                        if (discountRuleModel.getDiscountMoney() > 0) {
                            if (disTemp > 0) {
                                discountTitle += "，已减" + (discountRuleModel.getDiscountMoney() * disTemp) + "元";
                            } else {
                                discountTitle += "减" + discountRuleModel.getDiscountMoney() + "元";
                            }
                        }
                        if (discountRuleModel.isFreeShipping()) {
                            discountTitle += "，享包邮";
                        }
                        if (isDiscount) {
                            discountMonty = discountMonty + (discountRuleModel.getDiscountMoney() * disTemp);
                            break;
                        }
                    } else {
                        // For repeating rules any content other than 1 only adds free-shipping
                        // text and gives no money off.
                        if (discountRuleModel.isFreeShipping()) {
                            discountTitle += "满" + discountRuleModel.getFullMoney() + "元，享包邮";
                            if (isDiscount) {
                                break;
                            }
                        }
                    }

                } else {
                    // Any other combination of discountType and fullType clears the title and the
                    // amount, then moves on to the next rule.
                    discountTitle = "";
                    discountMonty = 0;
                }
            }
            carDiscountModel.setDiscount(isDiscount);
            carDiscountModel.setTitle(discountTitle);
            // True when at least one good in this activity is selected, whether or not any rule is
            // met.
            carDiscountModel.setSelGoods(isSelGoods);
            carDiscountModel.setActType(discountModel.getActType());
            carDiscountModel.setDiscountPrice(discountMonty);
            carDiscountModel.setTotalPrice(totalMoney);

            return carDiscountModel;
        }

        /**
         * The row at position must be a CartGoodsListModelNew. The server deletes it by sku. On
         * code "0" the row is removed locally, then its activity row and its group row are removed
         * once they have no goods left, and the cart is reloaded. The waiting dialog opens in
         * start and closes in onCompleted.
         */
        public void delCartGoods(List<CartItemModel> cartList, int position) {
            CartGoodsListModelNew cartItemModel = (CartGoodsListModelNew) cartList.get(position);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteCartGoods(ApiRequests.buildSkuBody(cartItemModel.getSkuId()))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<CartDelModel>>() {
                        @Override
                        public void onNext(BaseModel<CartDelModel> baseModel) {
                            if ("0".equals(baseModel.getCode())) {
                                // The removed object is the same row as cartItemModel; it is cast
                                // again so its group model can be read.
                                CartChildModel childGroupModel = (CartChildModel) cartList.remove(position);
                                getView().updateAdapterRemoved(position);

                                // 子项删除后，活动组内没有商品时删除活动行
                                CartChildModel remove = null;
                                if (cartItemModel.getTag() instanceof CartChildModel) {
                                    remove = (CartChildModel) cartItemModel.getTag();
                                    CartShopCarDiscountModel.GoodsCarDiscountListBean groupModel = (CartShopCarDiscountModel.GoodsCarDiscountListBean) remove.getGroupModel();
                                    if (groupModel != null) {
                                        // Keeps the activity bean's own goods list in step, so an
                                        // activity left empty can be detected.
                                        groupModel.getCartGoodsList().remove(cartItemModel);
                                        if (groupModel.getCartGoodsList().size() == 0) {
                                            // Removed by object because earlier removals have
                                            // shifted the indexes.
                                            cartList.remove(remove);
                                            getView().notifyDataSetChanged();
                                        } else {
                                            getView().notifyDataSetChanged();
                                        }
                                    }
                                }
                                // The group model set by parseCartModel carries the shop's itemId,
                                // so this finds any goods still left in that shop.
                                List<CartChildModel> childList = getChildList(cartList, childGroupModel.getGroupModel());
                                if (childList.size() == 0) {
                                    // The activity row may already be gone from the earlier step;
                                    // List.remove(Object) then simply returns false.
                                    if (remove != null) {
                                        cartList.remove(remove);
                                        getView().notifyDataSetChanged();
                                    }
                                    // The index is looked up again because earlier removals have
                                    // shifted positions.
                                    int groupPosition = getGroupPosition(cartList, childGroupModel.getGroupModel().getItemId());
                                    cartList.remove(groupPosition);
                                    getView().updateAdapterRemoved(groupPosition);
                                }
                                // The reload brings totals and discounts back from the server, and
                                // checkAll updates select-all from what remains.
                                updateTotalPrice(cartList);
                                checkAll(cartList);
                                if (cartList.size() == 0) {
                                    getView().showContent(false, cartList);
                                }
                                getView().showToast(baseModel.getMsg());
                            } else {
                                getView().showToast(baseModel.getMsg());
                            }
                            // Posted after every response, whether or not the delete succeeded, so
                            // listeners on this tag can refresh the cart count.
                            RxBus.get().post("TAG_CART_COUNT", "");
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }

                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }
                    });
        }

        /**
         * Collects the skus of checked goods rows, skipping group and invalid-header rows, and
         * deletes them all in one request. Nothing is sent when none are checked. The reply's code
         * is not inspected: its message is shown and the cart reloaded.
         */
        public void delCartGoodsList(List<CartItemModel> cartList) {
            List<Integer> skuIds = new ArrayList<>();
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getItemType() != 0 && cartList.get(i).getItemType() != 2) {
                    if (cartList.get(i) instanceof CartGoodsListModelNew) {
                        CartGoodsListModelNew goodsListModelNew = (CartGoodsListModelNew) cartList.get(i);
                        if (goodsListModelNew.isChecked()) {
                            skuIds.add(goodsListModelNew.getSkuId());
                        }
                    }
                }
            }
            if (skuIds.size() == 0) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteCartGoodsList(ApiRequests.buildIdListBody(skuIds))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {
                        @Override
                        public void onNext(BaseModel<Integer> baseModel) {
                            getView().showToast(baseModel.getMsg());
                            getView().loadData(true);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }

                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }
                    });
        }

        /**
         * Sends the goods, shop, old sku, quantity and new sku. On code "0" the local row takes
         * the new quantity, sku, spec text and price, and then the cart is reloaded. Position 0 is
         * skipped; in lists built by parseCartModel index 0 is a header row.
         */
        public void modifyCartGoods(List<CartItemModel> cartList, StandardsModel standardsModel) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().modifyCartGoods(ApiRequests.buildCartItemBody(standardsModel.getGoodsId(), standardsModel.getShopId(),
                    standardsModel.getSkuId(), standardsModel.getNum(), standardsModel.getNewSkuId()))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            if ("0".equals(baseModel.getCode())) {
                                if (standardsModel.getPosition() > 0) {
                                    CartChildModel cartChildModel = (CartChildModel) cartList.get(standardsModel.getPosition());
                                    if (cartChildModel instanceof CartGoodsListModelNew) {
                                        CartGoodsListModelNew goodsListModelNew = (CartGoodsListModelNew) cartChildModel;
                                        goodsListModelNew.setNum(standardsModel.getNum());
                                        // A new sku above zero replaces the old one; otherwise the
                                        // original sku stays.
                                        if (standardsModel.getNewSkuId() > 0)
                                            goodsListModelNew.setSkuId(standardsModel.getNewSkuId());
                                        else
                                            goodsListModelNew.setSkuId(standardsModel.getSkuId());
                                        goodsListModelNew.setGoodsSpec(standardsModel.getDesc());
                                        goodsListModelNew.setPrice(standardsModel.getPrice());
                                        getView().notifyItemChanged(standardsModel.getPosition());
                                        if (goodsListModelNew.getTag() instanceof CartChildModel) {
                                            CartShopCarDiscountModel.GoodsCarDiscountListBean groupModel
                                                    = (CartShopCarDiscountModel.GoodsCarDiscountListBean) ((CartChildModel) goodsListModelNew.getTag()).getGroupModel();
                                            // Rows inside an activity redraw the whole list rather
                                            // than one item, because the activity row shown with
                                            // them depends on the goods.
                                            if (groupModel != null) {
                                                getView().notifyDataSetChanged();
                                            }
                                        }
                                        // Only reached when the row really is a goods row, so
                                        // other positions get neither a local update nor a reload.
                                        updateTotalPrice(cartList);
                                    }
                                }
                            } else {
                                getView().showToast(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }
                    });
        }

        /**
         * 获取商品规格
         *
         * @param cartList 购物车数据源
         * @param position 当前位置
         */
        public void getGoodsStandards(List<CartItemModel> cartList, int position) {
            // Loads the goods details by goodsId and hands them to the view with the row and its
            // index. A reply without data shows nothing, and errors use the non-refresh error
            // display.
            CartGoodsListModelNew cartItemModel = (CartGoodsListModelNew) cartList.get(position);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsDetails(cartItemModel.getGoodsId()), getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<GoodsDetailsModel>>() {
                        @Override
                        public void onNext(BaseModel<GoodsDetailsModel> baseModel) {
                            GoodsDetailsModel data = baseModel.getData();
                            if (data != null) {
                                getView().showStandards(cartItemModel, data, position);
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }
                    });
        }

        public void setTempCheck(List<CartItemModel> cartList, ArrayList<Integer> goodsIds) {
            // Nothing to apply without ids. Otherwise every goods row whose goodsId is in the list
            // gets checked, and its group and select-all follow through childCheckChange.
            if (goodsIds == null || goodsIds.size() == 0)
                return;
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getItemType() == 1) {
                    // Every type-1 row is cast here, so all goods rows must be
                    // CartGoodsListModelNew.
                    CartGoodsListModelNew goodsListModelNew = (CartGoodsListModelNew) cartList.get(i);
                    boolean isSame = false;
                    for (int k = 0; k < goodsIds.size(); k++) {
                        if (goodsIds.get(k) == goodsListModelNew.getGoodsId()) {
                            goodsListModelNew.setChecked(true);
                            isSame = true;
                        }
                    }
                    if (isSame)
                        childCheckChange(cartList, i, true);
                }
            }
            // Pushes the resulting selection to the server, then tells the view the pending ids
            // have been used.
            getCommonGoodsMoney(cartList);
            getView().onOtherCartGoodsSel(null);
        }

        //选择普通商品跟新合计金额
        public void getCommonGoodsMoney(List<CartItemModel> cartList) {
            // Sends every type-1 goods row, checked or not, with its selected flag copied from
            // checked, so the server can also unselect goods. The returned amount is ignored;
            // success triggers a reload and failure does nothing.
            List<CartGoodsListModelNew> modelNews = new ArrayList<>();

            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getItemType() == 1) {
                    if (cartList.get(i) instanceof CartGoodsListModelNew) {
                        CartGoodsListModelNew cartItemModel = (CartGoodsListModelNew) cartList.get(i);
                        cartItemModel.setSelected(cartItemModel.isChecked());
                        modelNews.add(cartItemModel);
                    }
                }
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateCartSelected(ApiRequests.buildCartSelectBody(modelNews))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<Double>>() {
                        @Override
                        public void onNext(BaseModel<Double> baseModel) {
                            updateTotalPrice(cartList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }
                    });
        }

        /**
         * 查找下一张可领取的购物券
         */
        public void findNextTicket(CartListModelNew cartList) {
            // Skipped when there is no cart or its money is 0. Otherwise the server is asked for
            // the next coupon for this amount, and the result is stored and shown.
            if (cartList == null || cartList.getMoney() == 0)
                return;
            Map<String, Object> map = new HashMap<>();
            map.put("actionMoney", cartList.getMoney());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findNextTicket(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsCouponEntity>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<GoodsCouponEntity> goodsCouponEntityBaseModel) {
                            if (goodsCouponEntityBaseModel.getData() != null) {
                                goodsCouponEntity = goodsCouponEntityBaseModel.getData();
                                getView().showGoodsCoupon(cartList.getMoney(), goodsCouponEntity);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 推荐商品
         */
        public void getBrowseGoods(boolean pullToRefresh) {
            // The page number changes before the request and is not rolled back when the request
            // fails.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageNo);
            map.put("pageSize", 30);
            map.put("categoryTypes", 2);
            // Page size 30 and categoryTypes 2 are fixed request values.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBrowseGoods(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> goodsEntity) {
                            if (pullToRefresh) {
                                // Only a refresh adds the placeholder rows, so paging does not add
                                // them again.
                                parseCartEmptyModel();
                            }
                            List<GoodsListModel> goodsListModels = null;
                            if (goodsEntity != null && CollectionUtils.isNotEmpty(goodsEntity.getData())) {
                                goodsListModels = goodsEntity.getData();
                            }
                            if (CollectionUtils.isNotEmpty(goodsListModels)) {
                                for (GoodsListModel goodsListModel : goodsListModels) {
                                    goodsListModel.setItemType(7);
                                    // Recommendations are appended to the cartList field, and the
                                    // view receives that same list object each time.
                                    cartList.add(goodsListModel);
                                }
                            }
                            getView().showContent(pullToRefresh, cartList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            ToastUtils.showShort(responeThrowable.message);
                            // On failure the list is still shown, just without new recommended
                            // rows.
                            getView().showContent(pullToRefresh, cartList);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Creates the list if needed and adds a type-5 row only when the cart is empty. It then
         * always adds a type-6 row, so recommended rows follow either the empty-cart row or the
         * cart contents.
         */
        private void parseCartEmptyModel() {
            if (cartList == null) {
                cartList = new ArrayList<>();
            }
            if (CollectionUtils.isEmpty(cartList)) {
                CartGroupModel cartGroupModel = new CartGroupModel();
                cartGroupModel.setItemType(5);
                cartList.add(cartGroupModel);
            }
            CartGroupModel cartGroupModel = new CartGroupModel();
            cartGroupModel.setItemType(6);
            cartList.add(cartGroupModel);
        }
    }
}
