/*
 * Builds the mall home page as an ordered stack of vlayout delegate adapters and fetches the extra
 * data some of its modules show. setModulesList stores the configured modules, and
 * initLayoutAdatper walks them in order, switching on each module's layout type to pick a layout
 * helper, a holder or bind routine and a click route, and appends the results to the shared
 * adapterList. Modules fed from the network (breakfast list, own tickets, offline stores, category
 * goods, special details) read presenter-owned lists or fields on the module; request callbacks
 * fill these and then ask the view to notifyAdapter. attachView has to run before any other call
 * because it creates those collections, and detachView cancels the countdown timers the presenter
 * tracks. The methods after detachView build adapters from fixed image lists and demo layouts, and
 * initLayoutAdatper calls none of them.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.model.life.BreakfastLifeListModel;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomePageModel;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.ui.discovery.record.widget.HalfSpaceItemDecoration;
import com.rennofen.mall.ui.life.dialog.LifeUserTicketsDialog;
import com.rennofen.mall.ui.life.holder.BreakfastListHolder;
import com.rennofen.mall.ui.life.holder.LifeAHolder;
import com.rennofen.mall.ui.life.holder.LifeCHolder;
import com.rennofen.mall.ui.life.holder.LifeCardTicketHolder;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.ui.main.adpater.VRecyclerDelegateAdapter;
import com.rennofen.mall.ui.main.holder.AppNewDHHolder;
import com.rennofen.mall.ui.main.holder.AppNewDHolder;
import com.rennofen.mall.ui.main.holder.AppNewAHolder;
import com.rennofen.mall.ui.main.holder.AppNewBHolder;
import com.rennofen.mall.ui.main.holder.AppNewCHolder;
import com.rennofen.mall.ui.main.holder.AppNewEHolder;
import com.rennofen.mall.ui.main.holder.AppNewFHolder;
import com.rennofen.mall.ui.main.holder.AutoPollHolder;
import com.rennofen.mall.ui.main.holder.PicTitleAltHolder;
import com.rennofen.mall.ui.main.holder.PicTitleOrderHolder;
import com.rennofen.mall.ui.main.holder.CountdownHolder;
import com.rennofen.mall.ui.main.holder.FamousTeacherHolder;
import com.rennofen.mall.ui.main.holder.GHolder;
import com.rennofen.mall.ui.main.holder.IHolder;
import com.rennofen.mall.ui.main.holder.ImageItemHolder;
import com.rennofen.mall.ui.main.holder.GridModuleHolder;
import com.rennofen.mall.ui.main.holder.TitleImageHolder;
import com.rennofen.mall.ui.main.holder.SeckillHolder;
import com.rennofen.mall.ui.main.holder.OfflineStoreHolder;
import com.rennofen.mall.ui.main.holder.SimpleImageHolder;
import com.rennofen.mall.ui.main.holder.HomeHorizontalHolder;
import com.rennofen.mall.ui.main.holder.HomeScrollHolder;
import com.rennofen.mall.ui.main.holder.SecondsKillHolder;
import com.rennofen.mall.ui.main.holder.ThreeImageHolder;
import com.rennofen.mall.ui.main.holder.TitleHolder;
import com.rennofen.mall.ui.main.holder.PicTitleHolder;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.AutoPollAdapter;
import com.rennofen.mall.weight.AutoPollRecyclerView;
import com.rennofen.mall.weight.CountDownView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pairs the home page view interface with its presenter; the outer class has no state or behaviour
 * of its own.
 */
public class LayoutContract {
    /**
     * Extends the load/content/error view with what the presenter needs to build adapters: a
     * recycled view pool for nested lists, a fragment manager for dialogs, and a hook to refresh
     * the page after data arrives.
     */
    public interface View<M> extends BaseLceView<M> {
        /**
         * Handed to every nested RecyclerView adapter through setViewPool, so the inner lists of
         * different modules draw their item views from one pool.
         */
        RecyclerView.RecycledViewPool getViewPool();
        /**
         * Used only to show the ticket dialog from the life ticket list built in initLifeD.
         */
        FragmentManager getSupportFragManager();
        /**
         * Called by the request callbacks that change module data (tickets, breakfast, stores,
         * categories, goods, special details), after the new data has been written where the
         * adapters read it.
         */
        void notifyAdapter();
    }

    /**
     * Abstract presenter for the home layout; it inherits getLocationInfo from
     * LocationNullPresenter, which getOfflineStoreList reads for coordinates, and getView, which
     * almost every builder uses for the activity context.
     */
    public static abstract class Presenter<V extends View> extends LocationNullPresenter<V> {

        /**
         * Live list returned to the page. initLayoutAdatper clears it, then both its own switch
         * and the multi-adapter builders (initA, initBK, initB, initBD, initG, initLifeB,
         * initLifeD) append to it, so the adapter order follows the module order.
         */
        public List<DelegateAdapter.Adapter> adapterList;
        /**
         * Filled by setModulesList and read by both initLayoutAdatper and parseHomeThemeToRequest;
         * it is refilled in place, so a reference from getModulesList keeps seeing the current
         * modules.
         */
        public List<HomeModulesBean> modulesBeanList;
        /**
         * Set to true by initLifeB when four or fewer breakfast entries exist; nothing in this
         * class sets it back to false.
         */
        boolean freeBreakfastExpand = false;
        /**
         * Holds only tickets with a non-null shop, as filtered by handleTickets; initLifeD adds no
         * ticket section while it is empty.
         */
        List<LifeCardTicketModel> myLifeCardModels;
        /**
         * Filled by getBreakfastList; initLifeB builds nothing while it is empty, so a page built
         * before the reply arrives has no breakfast grid.
         */
        List<BreakfastLifeListModel> breakfastModels;
        /**
         * Replaced in full by each getHomeScroll reply. Unlike the other lists it is created with
         * the object rather than in attachView, so its contents outlive a re-attach.
         */
        LinkedList<HomeScrollModel> homeScrollList = new LinkedList<>();
        /**
         * Running countdowns keyed by the hash code of the TextView each one updates; putTimers
         * writes to it and cancelAllTimers walks it on detach.
         */
        SparseArray<CountDownTimer> countDownMap;
        /**
         * detachView stops this view's timer and removes its listener when the field is set.
         */
        CountDownView mCountDownStart;
        /**
         * Handle of the most recent 30-second timer from startHomeScrollTime; dispose cancels it,
         * which also ends the polling loop.
         */
        Disposable disposable;
        /**
         * Set when initLayoutAdatper meets an APP_AD_A module, which gets no adapter; the page
         * reads the module from here. It is not cleared at the start of a rebuild, so it keeps the
         * last one seen.
         */
        public HomeModulesBean adAModules = null;
        /**
         * Same as adAModules, for APP_AD_B modules.
         */
        public HomeModulesBean adBModules = null;
        /**
         * The same list object is given to the APP_STORE module through setOtherList, so when
         * getOfflineStoreList refills it, the module reads the new stores the next time it binds.
         */
        List<EStoreOfflineStoreModel.ContentBean> offlineStoreModels;//线下店
        /**
         * Created empty in attachView; getGoodsCategoryList reads its category id when it builds
         * the category request.
         */
        HomePageModel homePageModel;

        /**
         * Cancels the pending home-scroll timer. Because only that timer's onNext starts the next
         * fetch, this stops the whole polling loop; it does nothing if no timer has started.
         */
        public void dispose() {
            if(disposable!=null){
            disposable.dispose();
            }
        }

        /**
         * Returns the live list, not a copy; each initLayoutAdatper call clears and refills it.
         */
        public List<DelegateAdapter.Adapter> getAdapterList() {
            return adapterList;
        }

        /**
         * Returns the live list that setModulesList refills.
         */
        public List<HomeModulesBean> getModulesList() {
            return modulesBeanList;
        }

        /**
         * Copies the given modules into the existing list instead of swapping the reference, so
         * attachView must already have created it. Passing the presenter's own list clears it
         * first and leaves it empty.
         */
        public void setModulesList(List<HomeModulesBean> modulesBeanList) {
            this.modulesBeanList.clear();
            this.modulesBeanList.addAll(modulesBeanList);
        }

        /**
         * Creates the collections fresh on every attach, so tickets, breakfast entries, stores and
         * timers from an earlier attachment are dropped; homeScrollList is created only once, with
         * the object.
         */
        @Override
        public void attachView(@NonNull V view) {
            super.attachView(view);
            adapterList = new ArrayList<>();
            modulesBeanList = new ArrayList<>();
            myLifeCardModels = new ArrayList<>();
            breakfastModels = new ArrayList<>();
            countDownMap = new SparseArray<>();
            offlineStoreModels = new ArrayList<>();
            homePageModel = new HomePageModel();
        }
        /**
         * 解析首页主题单个
         */
        public void parseHomeThemeToRequest(boolean isRefresh) {
            // Starts the network fetches that the modules need before they can show content. Each
            // fetch later fills a presenter list and calls notifyAdapter. If a list was still
            // empty when initLayoutAdatper ran, initLifeB or initLifeD added no adapter for it, so
            // showing the fetched data needs another adapter build.
            for (int i = 0; i < modulesBeanList.size(); i++) {
                HomeModulesBean modulesBean = modulesBeanList.get(i);
                switch (modulesBean.getLayoutType()) {
                    //早餐
                    case "APP_LIFE_B":
                        // Passes isRefresh on: true makes the reply replace the breakfast entries,
                        // false appends it to those already held.
                        getBreakfastList(isRefresh);
                        break;
                    //我的社区卡券
                    case "APP_LIFE_D":
                        // Needs at least two items. The ticket page size is one less than the item
                        // count, for example 4 items request 3 tickets; initLifeD uses the first
                        // item as a header image.
                        if(CollectionUtils.isNotEmpty(modulesBean.getItems()) && modulesBean.getItems().size()>1){
                            getMyBreakfastList(modulesBean.getItems().size()-1);
                        }
                        break;
                }
            }
        }
        /**
         * 解析首页主题
         */
        public List<DelegateAdapter.Adapter> initLayoutAdatper() {
            // Clearing first means every call rebuilds from nothing, while callers keep getting
            // the same list object back.
            adapterList.clear();
            for (int i = 0; i < modulesBeanList.size(); i++) {
                HomeModulesBean modulesBean = modulesBeanList.get(i);
                // Stays null for types that append their own adapters or only record the module,
                // so the shared append below skips them; a layout type not listed also leaves it
                // null and the module is ignored.
                DelegateAdapter.Adapter adapter = null;
                switch (modulesBean.getLayoutType()) {
                    case "APP_AD_A":
                        // Ad modules are only remembered in a field; no adapter is created for
                        // them here.
                        adAModules = modulesBean;
                        break;
                    case "APP_AD_B":
                        adBModules = modulesBean;
                        break;
                    case "APP_MS":
                        adapter = initNewSecondsKill(modulesBean);//秒杀
                        // Records in shared preferences that a seckill module is present. This
                        // runs on every rebuild that has one and is not cleared here when a later
                        // list lacks it.
                        SPUtils.getInstance().put("SP_SPIKE_ACTIVITY",true);
                        break;

                    case "APP_A":
                        // Builders that produce several adapters get adapterList and append to it
                        // directly, which keeps their pieces in place between the single-adapter
                        // results of neighbouring modules.
                        initA(adapterList, modulesBean);
                        break;
                    case "APP_DH":
                        adapter = initDH(modulesBean);
                        break;
                    case "APP_BK":
                        // initBK appends a title row and a grid for this module.
                        initBK(adapterList, modulesBean);
                        break;
                    case "APP_TT_A":
                        adapter = initTTA(modulesBean);
                        break;
                    case "APP_B":
                        initB(adapterList, modulesBean);
                        break;
                    case "APP_TT_B":
                        adapter = initTTB(modulesBean);
                        break;
                    case "APP_BD":
                        // APP_BD still goes through initBD, even though that method is marked
                        // deprecated.
                        initBD(adapterList, modulesBean);
                        break;
                    case "APP_C":
                        adapter = initC(modulesBean);
                        break;
                    case "APP_D":
                        adapter = initD(modulesBean);
                        break;
                    case "APP_E":
                        adapter = initE(modulesBean);  //倒计时
                        break;
                    case "APP_F":
                        adapter = initF(modulesBean);
                        break;
                    case "APP_G":
                        // This initG overload appends up to two adapters itself; the other initG
                        // overload takes a plain list and is not used here.
                        initG(adapterList, modulesBean);
                        break;
                    case "APP_SCROLL":
                        adapter = initScroll(modulesBean);  //左右滚动
                        break;
                    case "APP_H":
                        adapter = initH(modulesBean);
                        break;
                    case "APP_I":
                        adapter = initI(modulesBean);
                        break;
                    case "APP_J":
                        adapter = initJ(modulesBean);
                        break;
                    case "APP_K":
                        adapter = initK(modulesBean);
                        break;
                    case "APP_L":
                        adapter = initL(modulesBean);
                        break;
                    case "APP_M":
                        adapter = initM(modulesBean);
                        break;
                    case "APP_O":
                        adapter = initO(modulesBean);
                        break;
                    case "APP_P":
                        adapter = initP(modulesBean);
                        break;
                    case "APP_Q":
                        adapter = initQ(modulesBean);
                        break;
                    case "APP_S":
                        adapter = initS(modulesBean);
                        break;
                    case "APP_T":
                        adapter = initT(modulesBean);
                        break;
                    case "APP_U":
                        adapter = initU(modulesBean);
                        break;
                    case "APP_V":
                        adapter = initV(modulesBean);
                        break;
                    case "APP_LIFE_A":
                        adapter = initLifeA(modulesBean);
                        break;
                    case "APP_LIFE_B":
                        // initLifeB appends its own adapter, and only if breakfast entries were
                        // already loaded.
                        initLifeB(modulesBean);
                        break;
                    case "APP_LIFE_C":
                        adapter = initLifeC(modulesBean);
                        break;
                    case "APP_LIFE_D":
                        // initLifeD can append a header image and a ticket list, and adds nothing
                        // while no tickets are loaded.
                        initLifeD(modulesBean);
                        break;
                    case "APP_LIFE_E":
                        adapter = initLifeE(modulesBean);
                        break;
                    case "APP_FAMOUS_TEACHER":
                        adapter = initFamousTeacher(modulesBean);
                        break;
                    case "APP_STORE":
                        // initOfflineStore has no empty check, so an APP_STORE module always
                        // produces a block, even before any stores have loaded.
                        adapter = initOfflineStore(modulesBean);
                        break;
                    case "APP_NEW_A":
                        adapter = initAppNewA(modulesBean);
                        break;
                    case "APP_NEW_B":
                        adapter = initAppNewB(modulesBean);
                        break;
                    case "APP_NEW_C":
                        adapter = initAppNewC(modulesBean);
                        break;
                    case "APP_NEW_DH":
                        adapter = initAppNewDH(modulesBean);
                        break;
                    case "APP_NEW_D":
                        adapter = initAppNewD(modulesBean);
                        break;
                    case "APP_NEW_F":
                        adapter = initAppNewF(modulesBean);
                        break;
                    case "APP_NEW_E":
                        adapter = initAppNewE(modulesBean);
                        break;
                }
                // A null result means the builder rejected the module, for example because it has
                // no items, so nothing is added for it.
                if (adapter != null) {
                    adapterList.add(adapter);
                }
            }
            return adapterList;
        }

        /**
         * Icon grid whose column count depends on the item count. It shows every item, wrapping
         * into further rows, with the module's expand image drawn behind the block.
         */
        private DelegateAdapter.Adapter initDH(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            // Returning null tells initLayoutAdatper to skip the module; this check also keeps
            // spanCount from reaching zero below.
            if(CollectionUtils.isEmpty(beanList)){
                return null;
            }
            // 10 or more items give 5 columns, 8 or 9 give 4, 6 or 7 give 3, and fewer than 6 give
            // one column per item. For example 7 items make rows of 3, 3 and 1, while 5 items make
            // a single row of 5.
            int spanCount = 4;
            if(beanList.size() >= 10){
                spanCount = 5;
            }else if(beanList.size() >= 8){
                spanCount = 4;
            }
            else if(beanList.size() >= 6 ){
                spanCount = 3;
            }else {
                spanCount = beanList.size();
            }
            // Every column gets the same percentage weight: 5 columns give 20 each, 3 give about
            // 33.33.
            float span=100f/spanCount;
            float[] sizes=new float[spanCount];
            for (int ix=0;ix<sizes.length;ix++){
                sizes[ix]=span;
            }
            GridLayoutHelper helper=new GridLayoutHelper(spanCount);
            helper.setWeights(sizes);
            // Margins come from the module, so they sit outside the white background set next.
            helper.setMargin(modulesBean.getMarginLeft(),modulesBean.getMarginTop(),modulesBean.getMarginRight(),
                    modulesBean.getMarginBottom());
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // When vlayout binds the block's background view, the module's expand image is loaded
            // as a bitmap and set as that view's background, covering the white colour once it
            // arrives.
            helper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
                @Override
                public void onBind(android.view.View view, BaseLayoutHelper layoutHelper) {
                    ImageLoaderUtil.loadBitmapCallback(getView().getContextActivity()
                            ,modulesBean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                        @Override
                        public void onImageRequestFinish(Bitmap drawable) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(drawable);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                }
            });
            // The number after the context is a per-builder key given to VBaseAdapter. Taps on any
            // cell send the tapped item to ActionRouter.dispatch, which decides where it leads.
            DelegateAdapter.Adapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 15)
                    .setLayout(R.layout.adapter_dh)
                    .setLayoutHelper(helper)
                    .setHolder(PicTitleOrderHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            ((VBaseAdapter) adapter).setData(beanList);
            return adapter;
        }

        /**
         * One-cell banner 2.06 times as wide as tall. The module's top and bottom spacing is
         * applied as padding, so it falls inside the white background.
         */
        private DelegateAdapter.Adapter initTTA(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(beanList == null || beanList.size() == 0){
                return null;
            }
            // The helper keeps one cell, but the full item list is still set as data below.
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(2.0604396f);
            singleLayoutHelper.setPadding(0, modulesBean.getMarginTop(), 0, modulesBean.getMarginBottom());
            DelegateAdapter.Adapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 16)
                    .setLayout(R.layout.adapter_tt_a)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            ((VBaseAdapter) adapter).setData(beanList);
            return adapter;
        }

        /**
         * 一拖多
         */
        private void initA(List<DelegateAdapter.Adapter> adapterList, HomeModulesBean modulesBean) {
            // Splits the module into up to three stacked blocks: a title image, a one-plus-N block
            // and a two-column row. Items past index 5 are not shown.
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (beanList == null || beanList.size() == 0) {
                return;
            }
            //标题
            DelegateAdapter.Adapter mainAdapter = initTitleImg(beanList.get(0), modulesBean.getMarginTop(), 0);
            adapterList.add(mainAdapter);

            //限制不足时使用List.size
            List<HomeItemsBean> subBeanList = null;
            // Items 1 to 3 go to the one-plus-N block, or as many as exist: 3 items give items 1
            // and 2, and a single item gives no block.
            if (beanList.size() >= 4) {
                subBeanList = beanList.subList(1, 4);
            }else {
                if (beanList.size() > 1)
                    subBeanList = beanList.subList(1, beanList.size());
            }
            if (subBeanList != null) {
                DelegateAdapter.Adapter subAdapter = initOnePlusTwo(subBeanList);
                adapterList.add(subAdapter);
            }
            // Reset so that, with 4 or fewer items, the two-column row below is not built from the
            // items of the first block.
            subBeanList = null;
            // Items 4 and 5 go to a two-column row carrying the module's bottom margin: 5 items
            // put only item 4 there, 6 or more use items 4 and 5.
            if (beanList.size() >= 6) {
                subBeanList = beanList.subList(4, 6);
            }else {
                if (beanList.size() > 4)
                    subBeanList = beanList.subList(4, beanList.size());
            }
            if (subBeanList != null) {
                // The blocks hold subList views backed by the module's list, so that list must
                // keep its size while they are in use.
                DelegateAdapter.Adapter subAdapter = initAverage(subBeanList, modulesBean.getMarginBottom());
                adapterList.add(subAdapter);
            }
        }

        /**
         * Shows one item in a 7.5:1 strip, for example 750 px wide and 100 px tall, with the given
         * margins applied as top and bottom padding.
         */
        private DelegateAdapter.Adapter initTitleImg(HomeItemsBean itemsBean, int marginTop, int marginBottom) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(7.5f);
            singleLayoutHelper.setPadding(0, marginTop, 0, marginBottom);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 17)
                    .setLayout(R.layout.adapter_title_img)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setItem(itemsBean);
            return adapter;
        }

        private DelegateAdapter.Adapter initOnePlusTwo(List<HomeItemsBean> beanList) {
            // vlayout's one-plus-N helper shows the first item large and the rest beside it, with
            // the whole block kept at a 2.26:1 ratio.
            com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper();
            layoutHelper.setAspectRatio(2.259036f);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 18)
                    .setLayout(R.layout.adatper_oneplusn)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        private DelegateAdapter.Adapter initAverage(List<HomeItemsBean> beanList, int marginBottom) {
            // Column helper sized for two items with equal 50/50 weights and a 4.52:1 ratio; the
            // caller's bottom margin becomes bottom padding.
            com.alibaba.android.vlayout.layout.ColumnLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.ColumnLayoutHelper();
            gridLayoutHelper.setAspectRatio(4.518072f);
            gridLayoutHelper.setItemCount(2);
            gridLayoutHelper.setWeights(new float[]{50f, 50f});
            gridLayoutHelper.setPadding(0, 0, 0, marginBottom);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 19)
                    .setLayout(R.layout.adapter_average)
                    .setLayoutHelper(gridLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }


        /**
         * Title row from the module's title, then at most the first five items in a three-column
         * grid; for example 7 items show items 0 to 4 as a row of 3 and a row of 2.
         */
        public void initBK(List<DelegateAdapter.Adapter> adapterList, HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (beanList == null || beanList.size() == 0) {
                return;
            }
            DelegateAdapter.Adapter mainAdapter = initTitle(modulesBean.getTitle(), modulesBean.getMarginTop());
            adapterList.add(mainAdapter);
            List<HomeItemsBean> subBeanList = null;
            if (beanList.size() >= 5) {
                subBeanList = beanList.subList(0, 5);
            } else {
                subBeanList = beanList.subList(0, beanList.size());
            }
            // Always non-null here, because the list was checked non-empty above and both branches
            // assign a sublist.
            if (subBeanList != null) {
                DelegateAdapter.Adapter subAdapter = init32(subBeanList, modulesBean.getMarginBottom());
                adapterList.add(subAdapter);
            }
        }

        /**
         * Three-column image grid with 4 dp gaps both ways, 13 dp side padding and the caller's
         * bottom padding, on a white background.
         */
        public DelegateAdapter.Adapter init32(List<HomeItemsBean> beanList, int marginBottom) {
            GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            layoutHelper.setAspectRatio(4.4117646f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setVGap(SizeUtils.dp2px(4));
            layoutHelper.setHGap(SizeUtils.dp2px(4));
            layoutHelper.setPadding(SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13), marginBottom);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 21)
                    .setLayout(R.layout.adapter_average)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * One-row title. The item bound is the plain title string, and tapping it only shows the
         * not-open toast.
         */
        public DelegateAdapter.Adapter initTitle(String title, int marginTop) {
            LinearLayoutHelper stickyLayoutHelper = new LinearLayoutHelper();
            stickyLayoutHelper.setPadding(0, marginTop, 0, 0);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 20)
                    .setLayout(R.layout.adapter_title)
                    .setLayoutHelper(stickyLayoutHelper)
                    .setHolder(TitleHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<String>) (itemView, position, item) -> {
                        getView().showToast(StringUtils.getString(R.string.no_open));
                    });
            adapter.setItem(title);
            return adapter;
        }

        /**
         * Title row, then item 0 as a full-width 3.75:1 image, then, if a second item exists, that
         * item's own nested items in a horizontal auto-polling strip with the module's bottom
         * margin.
         */
        public void initB(List<DelegateAdapter.Adapter> adapterList, HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (beanList == null || beanList.size() == 0) {
                return;
            }
            DelegateAdapter.Adapter mainAdapter = initTitle(modulesBean.getTitle(), modulesBean.getMarginTop());
            adapterList.add(mainAdapter);
            DelegateAdapter.Adapter subAdapter = initImg(beanList.get(0));
            adapterList.add(subAdapter);
            if (beanList.size() > 1) {
                // Item 1 is not shown itself; only its getItems list is passed on.
                DelegateAdapter.Adapter subAdapter2 = initHorizontal(beanList.get(1).getItems(), modulesBean.getMarginBottom());
                adapterList.add(subAdapter2);
            }
        }

        public DelegateAdapter.Adapter initImg(HomeItemsBean itemsBean) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(3.75f);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 22)
                    .setLayout(R.layout.adapter_img)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setItem(itemsBean);
            return adapter;
        }

        /**
         * One cell wrapping a nested auto-polling RecyclerView. The whole list is bound as the
         * cell's item, and taps on inner items come back through the child-click listener and go
         * to ActionRouter.
         */
        public DelegateAdapter.Adapter initHorizontal(List<HomeItemsBean> beanList, int marginBottom) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setAspectRatio(4.076087f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(13), 0,SizeUtils.dp2px(13), marginBottom);
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 23)
                    .setViewPool(getView().getViewPool())
                    .setLayout(R.layout.layout_recyclerview_autopoll)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(AutoPollHolder.class)
                    .setOnItemChildClickListener((VBaseHolder.OnItemChildClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setItem(beanList);
            return adapter;
        }

        /**
         * One-cell banner at 3.21:1, otherwise built the same way as initTTA.
         */
        public DelegateAdapter.Adapter initTTB(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(beanList == null || beanList.size() == 0){
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(3.2051282f);
            singleLayoutHelper.setPadding(0, modulesBean.getMarginTop(), 0, modulesBean.getMarginBottom());
            DelegateAdapter.Adapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 24)
                    .setLayout(R.layout.adapter_tt_b)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            ((VBaseAdapter) adapter).setData(beanList);
            return adapter;
        }

        /**
         * Still used by initLayoutAdatper for APP_BD. Builds up to three pieces: a header image
         * over a scrolling strip, a single image, and a three-column grid.
         */
        @Deprecated
        public void initBD(List<DelegateAdapter.Adapter> adapterList, HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (beanList == null || beanList.size() == 0) {
                return;
            }
            // Item 0 gives the header image and item 1's nested items fill the scrolling strip
            // under it; with a single item the strip gets an empty list.
            if (beanList.size() > 1) {
                DelegateAdapter.Adapter subAdapter = initHorizontalBD(beanList.get(0), beanList.get(1).getItems());
                adapterList.add(subAdapter);
            } else {
                DelegateAdapter.Adapter subAdapter = initHorizontalBD(beanList.get(0), new ArrayList<>());
                adapterList.add(subAdapter);
            }

            // Item 2, if present, becomes a full-width 3.75:1 image.
            if (beanList.size() > 2) {
                DelegateAdapter.Adapter subAdapter2 = initImgBD(beanList.get(2));
                adapterList.add(subAdapter2);
            }
            //限制不足时使用List.size
            List<HomeItemsBean> subBeanList = null;
            // Items 3 to 5 go to a three-column grid. With 3 to 5 items the sublist covers what
            // exists, so exactly 3 items give a grid adapter with no cells, and 1 or 2 items give
            // no grid at all.
            if (beanList.size() >= 6) {
                subBeanList = beanList.subList(3, 6);
            } else if (beanList.size() >= 3) {
                subBeanList = beanList.subList(3, beanList.size());
            }

            if (subBeanList != null) {
                DelegateAdapter.Adapter subAdapter3 = init3BD(subBeanList);
                adapterList.add(subAdapter3);
            }
        }

        /**
         * The outer adapter inflates adapter_bd, which holds a nested RecyclerView fed by
         * childAdapter. Its bind step also loads itemsBean's image into that layout's picture view
         * above the strip.
         */
        public BaseDelegateAdapter initHorizontalBD(HomeItemsBean itemsBean, List<HomeItemsBean> beanList) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setAspectRatio(1.8028846f);
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Each inner cell loads its item's image and sends that item to ActionRouter when
            // tapped; the type 26 it reports matches the last number given to the outer adapter.
            AutoPollAdapter<HomeItemsBean> childAdapter = new AutoPollAdapter<HomeItemsBean>(beanList) {
                @Override
                protected void convert(BaseHolder holder, HomeItemsBean homeItemsBean) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(homeItemsBean.getSrc(), iv, R.drawable.default_loading);
                    iv.setOnClickListener(view -> ActionRouter.dispatch(homeItemsBean));
                }

                @Override
                public int getItemViewType(int position) {
                    return 26;
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.adapter_img;
                }
            };
            BaseDelegateAdapter baseAdapter = new BaseRecyclerDelegateAdapter(getView().getContextActivity()
                    , singleLayoutHelper, childAdapter, R.layout.adapter_bd, R.id.recyclerView,
                    getView().getViewPool(), 1, 26) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                }
            };
            return baseAdapter;
        }

        /**
         * One-cell image bound directly rather than through a holder class; a tap anywhere on the
         * cell sends itemsBean to ActionRouter.
         */
        public BaseDelegateAdapter initImgBD(HomeItemsBean itemsBean) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(3.75f);
            singleLayoutHelper.setPadding(SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13), 0);
            // Uses the key 22 and layout adapter_img, the same pair initImg passes.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , singleLayoutHelper, R.layout.adapter_img, 1, 22) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.itemView.setOnClickListener(view -> {
                        ActionRouter.dispatch(itemsBean);
                    });
                }
            };
            return adapter;
        }

        /**
         * The cell count is taken from beanList.size() when the adapter is built, and each bind
         * reads its position from the list captured here, so the list must not shrink afterwards.
         */
        public BaseDelegateAdapter init3BD(List<HomeItemsBean> beanList) {
            GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            layoutHelper.setAspectRatio(5.1369863f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setVGap(SizeUtils.dp2px(4));
            layoutHelper.setHGap(SizeUtils.dp2px(4));
            layoutHelper.setPadding(SizeUtils.dp2px(13), 0, SizeUtils.dp2px(13), 0);
            // Uses the key 21 and layout adapter_average, the same pair init32 passes.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , layoutHelper, R.layout.adapter_average, beanList.size(), 21) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    HomeItemsBean itemsBean = beanList.get(position);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.itemView.setOnClickListener(view -> {
                        ActionRouter.dispatch(itemsBean);
                    });
                }
            };
            return adapter;
        }

        /**
         * Two-column grid of picture-and-title cells. Only a null list is rejected, so an empty
         * list still yields an adapter with no cells.
         */
        public DelegateAdapter.Adapter initC(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(beanList == null){
                return null;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setAspectRatio(4f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setHGap(SizeUtils.dp2px(4));
            layoutHelper.setVGap(SizeUtils.dp2px(4));
            layoutHelper.setPadding(SizeUtils.dp2px(13), modulesBean.getMarginTop(), SizeUtils.dp2px(13), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 28).setLayout(R.layout.adapter_c)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(PicTitleHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * Same as initC with a 4.41:1 ratio, layout adapter_d and PicTitleAltHolder.
         */
        public DelegateAdapter.Adapter initD(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(beanList == null){
                return null;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setAspectRatio(4.4117646f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setHGap(SizeUtils.dp2px(4));
            layoutHelper.setVGap(SizeUtils.dp2px(4));
            layoutHelper.setPadding(SizeUtils.dp2px(13), modulesBean.getMarginTop(), SizeUtils.dp2px(13), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 29)
                    .setLayout(R.layout.adapter_d)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(PicTitleAltHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * 倒计时
         */
        public DelegateAdapter.Adapter initE(HomeModulesBean modulesBean) {
            // Countdown block bound through CountdownHolder, on a transparent background, with the
            // module's margins.
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(CollectionUtils.isEmpty(beanList)){
                return null;
            }

            // Copies the module's start and end times onto every item, so each item carries the
            // time window to the holder that binds it.
            for (HomeItemsBean homeItemsBean : modulesBean.getItems()) {
                homeItemsBean.setStartTime(modulesBean.getStartTime());
                homeItemsBean.setEndTime(modulesBean.getEndTime());
            }
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            // The value passed is width divided by height, set only when both sides are positive.
            if (modulesBean.getWidth() > 0 && modulesBean.getHeight() > 0) {
                layoutHelper.setAspectRatio(modulesBean.getWidth() / modulesBean.getHeight());
            }
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 39)
                    .setLayout(R.layout.adp_e)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(CountdownHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * Vertical list of full-width images at 1.52:1 with 13 dp side padding; a null list gives
         * no adapter, an empty one gives an adapter with no cells.
         */
        public DelegateAdapter.Adapter initF(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(beanList == null){
                return null;
            }
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            singleLayoutHelper.setAspectRatio(1.5217391f);
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setPadding(SizeUtils.dp2px(13), modulesBean.getMarginTop(), SizeUtils.dp2px(13), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 41)
                    .setLayout(R.layout.adapter_img)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * Item 0 becomes a 2.42:1 image. If a second item exists, its nested items fill a
         * horizontal list under the image.
         */
        public void initG(List<DelegateAdapter.Adapter> adapterList, HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(CollectionUtils.isEmpty(beanList)){
                return ;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(2.419355f);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 42)
                    .setLayout(R.layout.adapter_img)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            // The first adapter is appended before the size check, so a module with a single item
            // still shows its image.
            adapter.setItem(beanList.get(0));
            adapterList.add(adapter);
            if(beanList.size() <= 1){
                return ;
            }
            SingleLayoutHelper singleLayoutHelper1 = new SingleLayoutHelper();
            singleLayoutHelper1.setAspectRatio(2.218935f);
            singleLayoutHelper1.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            VBaseAdapter adapter1 = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 43)
                    .setViewPool(getView().getViewPool())
                    .setLayout(R.layout.layout_recyclerview)
                    .setLayoutHelper(singleLayoutHelper1)
                    .setHolder(GHolder.class)
                    .setOnItemChildClickListener((VBaseHolder.OnItemChildClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            // Item 1 itself is not shown; its nested items are the inner list's data.
            adapter1.setItem(beanList.get(1).getItems());
            adapterList.add(adapter1);
        }

        /**
         * Seckill block with no empty check: the whole module is bound to one cell, and
         * SecondsKillHolder reads what it needs from it.
         */
        public DelegateAdapter.Adapter initNewSecondsKill(HomeModulesBean modulesBean) {
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 44)
                    .setViewPool(getView().getViewPool())
                    .setRvId(R.id.recyclerView)
                    .setLayout(R.layout.adapter_secondkill_new)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(SecondsKillHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, Object item) {
                            // Every item tap opens the same seckill page, whatever the tapped item
                            // is.
                            RouteNavigator.navigateGreenChannel("/goods/seckill");
                        }
                    })
                    .setCallBackListener(new VBaseAdapter.CallBackListener() {
                        @Override
                        public void onCallBack(int position, Object item, Object extra) {
                            // When the holder calls back, the whole page reloads with refresh set
                            // to true, which repeats the full module fetch and rebuild.
                            getView().loadData(true);
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Two-column image grid at 3.41:1. The horizontal gap comes from the module's itemSpace,
         * fixed 12/8 dp padding sits inside the module margins, and the expand image is drawn
         * behind, as in initDH.
         */
        public DelegateAdapter.Adapter initH(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if(CollectionUtils.isEmpty(beanList)){
                return null;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setAspectRatio(3.409091f);
            layoutHelper.setHGap(modulesBean.getItemSpace());
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
            layoutHelper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
                @Override
                public void onBind(android.view.View view, BaseLayoutHelper layoutHelper) {
                    ImageLoaderUtil.loadBitmapCallback(getView().getContextActivity()
                            , modulesBean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                        @Override
                        public void onImageRequestFinish(Bitmap drawable) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(drawable);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                }
            });
            DelegateAdapter.Adapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 30)
                    .setLayout(R.layout.adapter_h)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            ((VBaseAdapter) adapter).setData(beanList);
            return adapter;
        }

        /**
         * Collapsible block. The whole module is bound to one IHolder cell holding a nested list,
         * and the block's height changes when the cell is tapped.
         */
        public DelegateAdapter.Adapter initI(HomeModulesBean modulesBean) {
            if (CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            LinearLayoutHelper staggeredGridLayoutHelper = new LinearLayoutHelper();
            staggeredGridLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            staggeredGridLayoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            staggeredGridLayoutHelper.setAspectRatio(1.6304348f);

            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 31)
                    .setViewPool(getView().getViewPool())
                    .setRvId(R.id.recyclerView)
                    .setLayout(R.layout.adapter_i)
                    .setLayoutHelper(staggeredGridLayoutHelper)
                    .setHolder(IHolder.class);
            // Flips the expanded flag of the holder stored as the item view's tag. Expanded uses
            // ratio 1.63, collapsed 7.65, so a 360 px wide block is about 221 px tall expanded and
            // 47 px collapsed.
            adapter.setOnItemClickListener((VBaseAdapter.OnItemClickListener<Object>) (itemView, position, item) -> {
                if (itemView.getTag() != null) {
                    IHolder collapsibleHolder = (IHolder) itemView.getTag();
                    if (collapsibleHolder.expanded) {
                        collapsibleHolder.expanded = false;
                    } else {
                        collapsibleHolder.expanded = true;
                    }
                    // The ratio is changed on the helper the block was built with, and
                    // notifyDataSetChanged below makes the block measure again at the new height.
                    staggeredGridLayoutHelper.setAspectRatio(collapsibleHolder.expanded ? 1.6304348f : 7.6530614f);
                }
                // Runs even when the view has no tag; the ratio is then left as it was.
                adapter.notifyDataSetChanged();
            }).setOnItemChildClickListener((VBaseHolder.OnItemChildClickListener<HomeItemsBean>) (itemView, position, item) -> {
                // Taps on the inner items are routed separately and do not toggle the block.
                ActionRouter.dispatch(item);
            });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Binds the whole module to one GridModuleHolder cell with margins and a white background;
         * no click listener is set here.
         */
        public DelegateAdapter.Adapter initJ(HomeModulesBean modulesBean) {
            if (CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 32)
                    .setLayout(R.layout.adapter_j)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(GridModuleHolder.class);
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Shows only the first item as one full-cell image inside the module's margins and item
         * padding; tapping it sends that item to ActionRouter.
         */
        public BaseDelegateAdapter initK(HomeModulesBean modulesBean) {
            if (CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            layoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            HomeItemsBean maxBean = modulesBean.getItems().get(0);
            List<HomeItemsBean> beanList = modulesBean.getItems().subList(1, modulesBean.getItems().size());
            // The count of 1 means a single cell whatever the list length; key 33 and layout
            // adapter_k go with it.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , layoutHelper, R.layout.adapter_k, 1, 33) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(maxBean.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.itemView.setOnClickListener((view) -> {
                        ActionRouter.dispatch(maxBean);
                    });
                }
            };
            return adapter;
        }

        /**
         * One image cell like initK, built on layout adapter_l with key 34; the cell shows and
         * dispatches item 0.
         */
        public BaseDelegateAdapter initL(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            layoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Reads the first two items without changing the module's own list; the second may be
            // absent.
            HomeItemsBean maxBean = beanList.get(0);
            HomeItemsBean maxBeanLR = beanList.size() > 1 ? beanList.get(1) : null;
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , layoutHelper, R.layout.adapter_l, 1, 34) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(maxBean.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.itemView.setOnClickListener((view) -> {
                        ActionRouter.dispatch(maxBean);
                    });
                }
            };
            return adapter;
        }

        /**
         * Vertical list of title-and-image cells at 1.39:1. Here the module's margins are applied
         * as padding, so they fall inside the white background.
         */
        public DelegateAdapter.Adapter initM(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            singleLayoutHelper.setPadding(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(1.3888888f);
            DelegateAdapter.Adapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 35)
                    .setLayout(R.layout.adapter_m)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(TitleImageHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeItemsBean item) {
                            ActionRouter.dispatch(item);
                        }
                    });
            ((VBaseAdapter) adapter).setData(beanList);
            return adapter;
        }

        /**
         * Image grid using the same column rule as initDH, with a 5:1 ratio, 4 dp vertical and 2
         * dp horizontal gaps, and the expand image behind it. For example 9 items give 4 columns
         * weighted 25 each, in rows of 4, 4 and 1.
         */
        public BaseDelegateAdapter initP(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            int spanCount = 4;
            if(beanList.size() >= 10){
                spanCount = 5;
            }else if(beanList.size() >= 8){
                spanCount = 4;
            }
            else if(beanList.size() >= 6 ){
                spanCount = 3;
            }else {
                spanCount = beanList.size();
            }
            float span=100f/spanCount;
            float[] sizes=new float[spanCount];
            for (int ix=0;ix<sizes.length;ix++){
                sizes[ix]=span;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
            layoutHelper.setAspectRatio(5.0f);
            layoutHelper.setWeights(sizes);
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            layoutHelper.setVGap(SizeUtils.dp2px(4));
            layoutHelper.setHGap(SizeUtils.dp2px(2));
            layoutHelper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
                @Override
                public void onBind(android.view.View view, BaseLayoutHelper layoutHelper) {
                    ImageLoaderUtil.loadBitmapCallback(getView().getContextActivity()
                            , modulesBean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                        @Override
                        public void onImageRequestFinish(Bitmap drawable) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(drawable);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                }
            });
            // The cell count is fixed at beanList.size(), and each bind reads its position from
            // the captured list and dispatches that item on tap.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_p
                    , beanList.size(), 36) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    HomeItemsBean item = beanList.get(position);
                    ImageLoaderUtil.loadImage(item.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.itemView.setOnClickListener((view) -> {
                        ActionRouter.dispatch(item);
                    });
                }
            };
        }

        /**
         * Two-column grid of SeckillHolder cells. Its ratio and column weights come from the
         * module and item widths when available, otherwise from fixed values.
         */
        public DelegateAdapter.Adapter initO(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setHGap(modulesBean.getItemSpace());
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            // Falls back to 2.95:1 when either module dimension is not positive.
            if (modulesBean.getWidth() > 0 && modulesBean.getHeight() > 0) {
                layoutHelper.setAspectRatio(modulesBean.getWidth() / modulesBean.getHeight());
            } else {
                layoutHelper.setAspectRatio(2.952756f);
            }

            float[] sizes;
            // Builds one weight per item, each being the item's width over the module's width
            // times 100, so the array length follows the item count rather than the two columns;
            // without a positive module width both columns get 50.
            if (CollectionUtils.isNotEmpty(modulesBean.getItems()) && modulesBean.getWidth() > 0) {
                sizes = new float[modulesBean.getItems().size()];
                for (int i = 0; i < modulesBean.getItems().size(); i++) {
                    sizes[i] = (modulesBean.getItems().get(i).getWidth() / modulesBean.getWidth()) * 100;
                }
            } else {
                sizes = new float[]{50, 50};
            }

            layoutHelper.setWeights(sizes);
            layoutHelper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
                @Override
                public void onBind(android.view.View view, BaseLayoutHelper layoutHelper) {
                    ImageLoaderUtil.loadBitmapCallback(getView().getContextActivity()
                            , modulesBean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                        @Override
                        public void onImageRequestFinish(Bitmap drawable) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(drawable);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                }
            });
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 37)
                    .setLayout(R.layout.adapter_o)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(SeckillHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeItemsBean item) {
                            ActionRouter.dispatch(item);
                        }
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * Three-column row weighted 26/26/48, so the third item takes almost half the width: 360
         * px across the columns splits into about 94, 94 and 173 px.
         */
        public DelegateAdapter.Adapter initQ(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            com.alibaba.android.vlayout.layout.ColumnLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.ColumnLayoutHelper();
            // Sized for three cells; the padding is fixed at 12 dp sides and 10 dp top and bottom,
            // inside the module margins.
            layoutHelper.setItemCount(3);
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            layoutHelper.setAspectRatio(3.125f);
            layoutHelper.setWeights(new float[]{26, 26, 48});
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
                @Override
                public void onBind(android.view.View view, BaseLayoutHelper layoutHelper) {
                    ImageLoaderUtil.loadBitmapCallback(getView().getContextActivity()
                            , modulesBean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                        @Override
                        public void onImageRequestFinish(Bitmap drawable) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(drawable);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                }
            });
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 38)
                    .setLayout(R.layout.adapter_q)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(SimpleImageHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeItemsBean item) {
                            ActionRouter.dispatch(item);
                        }
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * The whole item list is bound to one cell holding a nested RecyclerView, with
         * HalfSpaceItemDecoration built from the module's itemSpace; taps on inner items come back
         * as the tapped item.
         */
        public DelegateAdapter.Adapter initS(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 59)
                    .setViewPool(getView().getViewPool())
                    .setItemDecoration(new HalfSpaceItemDecoration(modulesBean.getItemSpace()))
                    .setLayout(R.layout.layout_recyclerview)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(HomeHorizontalHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeItemsBean>() {
                               @Override
                               public void onItemClick(android.view.View viewHolder, int position, HomeItemsBean extra) {
                                   ActionRouter.dispatch(extra);
                               }
                           }
                    );
            adapter.setItem(beanList);
            return adapter;
        }

        /**
         * One cell showing three images from the module. No fixed aspect ratio beyond 2.26:1 and
         * no padding; the module's margins are used.
         */
        private DelegateAdapter.Adapter initT(HomeModulesBean modulesBean) {
            if (CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setAspectRatio(2.259036f);
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 61)
                    .setLayout(R.layout.adapter_t)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ThreeImageHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, Object extra) {
                            // Maps the tapped image's id to item 0, 1 or 2; any other child id
                            // dispatches nothing.
                            HomeItemsBean item = null;
                            switch (viewHolder.getId()) {
                                case R.id.iv_pic1:
                                    item = modulesBean.getItems().get(0);
                                    break;
                                case R.id.iv_pic2:
                                    item = modulesBean.getItems().get(1);
                                    break;
                                case R.id.iv_pic3:
                                    item = modulesBean.getItems().get(2);
                                    break;
                            }
                            if (item != null) {
                                ActionRouter.dispatch(item);
                            }
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Image grid with the same column rule as initDH and no aspect ratio set, so each cell's
         * height comes from the adapter_u layout; for example 10 items give two rows of 5.
         */
        private DelegateAdapter.Adapter initU(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            int spanCount = 4;
            if(beanList.size() >= 10){
                spanCount = 5;
            }else if(beanList.size() >= 8){
                spanCount = 4;
            }
            else if(beanList.size() >= 6 ){
                spanCount = 3;
            }else {
                spanCount = beanList.size();
            }
            float span=100f/spanCount;
            float[] sizes=new float[spanCount];
            for (int ix=0;ix<sizes.length;ix++){
                sizes[ix]=span;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
            layoutHelper.setWeights(sizes);
            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 62)
                    .setLayout(R.layout.adapter_u)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * Image grid with the same column rule as initDH, a 2.45:1 ratio, and the module's
         * itemSpace as both horizontal and vertical gap.
         */
        private DelegateAdapter.Adapter initV(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            int spanCount = 4;
            if(beanList.size() >= 10){
                spanCount = 5;
            }else if(beanList.size() >= 8){
                spanCount = 4;
            }
            else if(beanList.size() >= 6 ){
                spanCount = 3;
            }else {
                spanCount = beanList.size();
            }
            float span=100f/spanCount;
            float[] sizes=new float[spanCount];
            for (int ix=0;ix<sizes.length;ix++){
                sizes[ix]=span;
            }
            GridLayoutHelper layoutHelper = new GridLayoutHelper(spanCount);
            layoutHelper.setAspectRatio(2.4509804f);
            layoutHelper.setWeights(sizes);

            layoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            layoutHelper.setHGap(modulesBean.getItemSpace());
            layoutHelper.setVGap(modulesBean.getItemSpace());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 63)
                    .setLayout(R.layout.adapter_img)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(ImageItemHolder.class).setOnItemClickListener((VBaseAdapter.OnItemClickListener<HomeItemsBean>) (itemView, position, item) -> {
                        ActionRouter.dispatch(item);
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * Rejects only a null module; the module, items included, goes to HomeScrollHolder in a
         * thin 12.5:1 strip, so a 375 px wide strip is 30 px tall.
         */
        public DelegateAdapter.Adapter initScroll(HomeModulesBean modulesBean){
            if (modulesBean == null) {
                return null;
            }
            LinearLayoutHelper staggeredGridLayoutHelper = new LinearLayoutHelper();
            staggeredGridLayoutHelper.setAspectRatio(12.5f);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            staggeredGridLayoutHelper.setPadding(SizeUtils.dp2px(13),0,SizeUtils.dp2px(13),0);
            staggeredGridLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            staggeredGridLayoutHelper.setLayoutViewBindListener(new BaseLayoutHelper.LayoutViewBindListener() {
                @Override
                public void onBind(android.view.View view, BaseLayoutHelper layoutHelper) {
                    ImageLoaderUtil.loadBitmapCallback(getView().getContextActivity()
                            , modulesBean.getExpandBackSrc(), new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                        @Override
                        public void onImageRequestFinish(Bitmap drawable) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(drawable);
                            view.setBackground(bitmapDrawable);
                        }
                    });
                }
            });
            // No click listener is set, so any tap handling lies with the holder.
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 45)
                    .setLayout(R.layout.adapter_scroll)
                    .setLayoutHelper(staggeredGridLayoutHelper)
                    .setHolder(HomeScrollHolder.class);
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Life block whose nested list is laid out by a four-column grid manager. Its ratio comes
         * from the module dimensions when both are positive, otherwise 1.31.
         */
        private DelegateAdapter.Adapter initLifeA(HomeModulesBean modulesBean) {
            // Raw list so it can be read from the click listener below; items are cast back to
            // HomeItemsBean when used.
            List beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            if (modulesBean.getWidth() > 0 && modulesBean.getHeight() > 0) {
                singleLayoutHelper.setAspectRatio(modulesBean.getWidth() / modulesBean.getHeight());
            } else {
                singleLayoutHelper.setAspectRatio(1.3111888f);
            }
            singleLayoutHelper.setMargin(0, modulesBean.getMarginTop(), 0, modulesBean.getMarginBottom());
            // Taps on inner items send the tapped item to ActionRouter; a tap on the block itself
            // sends the module's first item.
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 1)
                    .setRvId(R.id.recyclerView)
                    .setViewPool(getView().getViewPool())
                    .setLayoutManager(new GridLayoutManager(getView().getContextActivity(), 4))
                    .setLayout(R.layout.adp_life_a)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(LifeAHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, HomeItemsBean extra) {
                            ActionRouter.dispatch(extra);
                        }
                    })
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeModulesBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeModulesBean item) {
                            if (beanList.size() > 0) {
                                ActionRouter.dispatch((HomeItemsBean) beanList.get(0));
                            }
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * 早餐列表
         */
        public void initLifeB(HomeModulesBean modulesBean) {
            // Builds the two-column breakfast grid from breakfastModels, which getBreakfastList
            // fills. The adapter is appended directly, so initLayoutAdatper adds nothing for this
            // type.
            if (CollectionUtils.isEmpty(breakfastModels)) {
                return;
            }
            //判断是否只有四个方形的早餐列表
            if (breakfastModels.size() <= 4) {
                freeBreakfastExpand = true;
            }
            List<BreakfastLifeListModel> beanList = breakfastModels;
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(2.0270271f);
            layoutHelper.setPadding(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8), 0);
            // Gaps come from the module's itemSpace, while the 8 dp side padding is fixed.
            layoutHelper.setHGap(modulesBean.getItemSpace());
            layoutHelper.setVGap(modulesBean.getItemSpace());
            // With auto expand off, a single item in the last row keeps half the width instead of
            // stretching across both columns, for example with 5 entries.
            layoutHelper.setAutoExpand(false);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 2)
                    .setLayout(R.layout.adp_life_b_new)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(BreakfastListHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<BreakfastLifeListModel>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, BreakfastLifeListModel item) {
                            // Ordinary taps open the order page with isFree false; checkGrabCoupon
                            // is the path that opens the same page with isFree true.
                            ARouter.getInstance().build("/life/BreakfastOrder")
                                    .withInt("type", item.getBreakfastTypeId())
                                    .withInt("breakfastId", item.getId())
                                    .withBoolean("isFree", false)
                                    .navigation();
                        }
                    });
            adapter.setData(beanList);
            adapterList.add(adapter);
        }


        /**
         * The whole item list is bound to one cell holding a nested RecyclerView at 2.42:1, spaced
         * by HalfSpaceItemDecoration from itemSpace; inner taps send the tapped item to
         * ActionRouter.
         */
        public DelegateAdapter.Adapter initLifeC(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            LinearLayoutHelper staggeredGridLayoutHelper = new LinearLayoutHelper();
            staggeredGridLayoutHelper.setAspectRatio(2.419355f);
            staggeredGridLayoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            staggeredGridLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 3)
                    .setViewPool(getView().getViewPool())
                    .setItemDecoration(new HalfSpaceItemDecoration(modulesBean.getItemSpace()))
                    .setLayout(R.layout.layout_recyclerview)
                    .setLayoutHelper(staggeredGridLayoutHelper)
                    .setHolder(LifeCHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, HomeItemsBean extra) {
                            ActionRouter.dispatch(extra);
                        }
                    });
            adapter.setItem(beanList);
            return adapter;
        }

        /**
         * 我的卡券
         */
        private void initLifeD(HomeModulesBean modulesBean) {
            // Builds a header image and the user's ticket list. Nothing is added until
            // getMyBreakfastList has stored at least one ticket with a shop.
            if (CollectionUtils.isEmpty(myLifeCardModels)) {
                return;
            }
            //Life D 广告列表和标题栏2个合并 所以拆分成两个
            HomeModulesBean modulesBeanCopy=com.blankj.utilcode.util.CloneUtils.deepClone(modulesBean, new TypeToken<HomeModulesBean>() {
            }.getType());

            // Works on a deep copy, so trimming the items and forcing the size to 375 by 45 leave
            // the module that initLayoutAdatper and parseHomeThemeToRequest read unchanged; the
            // header ratio is therefore taken from 375 and 45.
            if(modulesBeanCopy!=null && CollectionUtils.isNotEmpty(modulesBeanCopy.getItems())){
                modulesBeanCopy.setWidth(375);
                modulesBeanCopy.setHeight(45);
                // Keeps only the first item: it is removed, the rest are cleared, and it is added
                // back alone.
                HomeItemsBean homeItemsBean=modulesBeanCopy.getItems().remove(0);
                modulesBeanCopy.getItems().clear();
                modulesBeanCopy.getItems().add(homeItemsBean);
                List<HomeItemsBean> homeItemsBeanList=modulesBeanCopy.getItems();
                if(CollectionUtils.isNotEmpty(homeItemsBeanList)){
                    SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                    layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                    if (modulesBeanCopy.getWidth() > 0 && modulesBeanCopy.getHeight() > 0) {
                        layoutHelper.setAspectRatio(modulesBeanCopy.getWidth() / modulesBeanCopy.getHeight());
                    } else {
                        layoutHelper.setAspectRatio(3.1909091f);
                    }
                    layoutHelper.setPadding(modulesBeanCopy.getItemPadding(), modulesBeanCopy.getItemPadding(), modulesBeanCopy.getItemPadding(), modulesBeanCopy.getItemPadding());
                    // Bottom margin 0, so the header sits directly on the ticket list, which
                    // carries the module's bottom margin instead.
                    layoutHelper.setMargin(modulesBeanCopy.getMarginLeft(), modulesBeanCopy.getMarginTop(), modulesBeanCopy.getMarginRight(), 0);
                    // Uses key 5 and layout adp_life_img, the same pair initLifeE passes.
                    DelegateAdapter.Adapter subAdapter = new VBaseAdapter<>(getView().getContextActivity(), 5)
                            .setLayout(R.layout.adp_life_img)
                            .setLayoutHelper(layoutHelper)
                            .setHolder(ImageItemHolder.class)
                            .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeItemsBean>() {
                                @Override
                                public void onItemClick(android.view.View itemView, int position, HomeItemsBean item) {
                                    ActionRouter.dispatch(item);
                                }
                            });
                    ((VBaseAdapter) subAdapter).setData(homeItemsBeanList);
                    // Appended before the ticket list, so the header shows above it.
                    this.adapterList.add(subAdapter);

                }
            }


            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMargin(0, 0, 0, modulesBean.getMarginBottom());
            VBaseAdapter precentAdapter = new VBaseAdapter<>(getView().getContextActivity(), 4)
                    .setLayout(R.layout.adapter_life_card_tickets_list)
                    .setLayoutHelper(layoutHelper)
                    .setHolder(LifeCardTicketHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<LifeCardTicketModel>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, LifeCardTicketModel extra) {
                            // The QR icon opens the ticket dialog, the again button opens the
                            // reservation page with the ticket's coupon and order fields, and the
                            // type label opens the refund page with the whole ticket.
                            switch (viewHolder.getId()) {
                                case R.id.iv_qr:
                                    LifeUserTicketsDialog.newInstance(extra)
                                            .show(getView().getSupportFragManager());
                                    break;
                                case R.id.tv_again:
                                    ARouter.getInstance().build("/life/break_fast_reserve")
                                            .withString("breakfastCouponExpiredTime", extra.getBreakfastCouponExpiredTime())
                                            .withInt("breakfastCouponType", extra.getBreakfastCouponType())
                                            .withInt("breakfastCouponId", extra.getBreakfastCouponId())
                                            .withString("orderNo", extra.getOrderNo())
                                            .navigation();
                                    break;
                                case R.id.tv_type:
                                    ARouter.getInstance().build("/life/apply_refund")
                                            .withSerializable("data", extra)
                                            .navigation();
                                    break;
                            }
                        }
                    });
            // The adapter gets the presenter's ticket list as its data.
            precentAdapter.setData(myLifeCardModels);
            this.adapterList.add(precentAdapter);
        }

        /**
         * One-cell image block. Its ratio comes from the module dimensions when both are positive,
         * otherwise 3.19, and the module's item padding and margins are applied.
         */
        private DelegateAdapter.Adapter initLifeE(HomeModulesBean modulesBean) {
            List<HomeItemsBean> beanList = modulesBean.getItems();
            if (CollectionUtils.isEmpty(beanList)) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            if (modulesBean.getWidth() > 0 && modulesBean.getHeight() > 0) {
                singleLayoutHelper.setAspectRatio(modulesBean.getWidth() / modulesBean.getHeight());
            } else {
                singleLayoutHelper.setAspectRatio(3.1909091f);
            }
            singleLayoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 5)
                    .setLayout(R.layout.adp_life_img)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(ImageItemHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeItemsBean item) {
                            ActionRouter.dispatch(item);
                        }
                    });
            adapter.setData(beanList);
            return adapter;
        }

        /**
         * 我的卡券
         */
        public void getMyBreakfastList(int pageSize) {
            // Asks for page 1 of the user's tickets with isReservation set to 1; the page size
            // comes from parseHomeThemeToRequest.
            HashMap<String, Object> map = new HashMap<>();
            map.put("isReservation", 1);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getLifeCardTickets(1, pageSize, ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<LifeCardTicketModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<LifeCardTicketModel>> response) {
                            // Cleared before filtering, so each reply replaces the earlier
                            // tickets, and an empty reply leaves no ticket section on the next
                            // build.
                            myLifeCardModels.clear();
                            if (CollectionUtils.isNotEmpty(response.getData())) {
                                handleTickets(response.getData());
                            }
                            getView().notifyAdapter();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        /**
         * Keeps only tickets that have a shop; a reply of 3 tickets where one has none leaves 2.
         */
        private void handleTickets(List<LifeCardTicketModel> list) {
            for (LifeCardTicketModel model : list) {
                if (model.getLifeOrderShop() != null) {
                    myLifeCardModels.add(model);
                }
            }
        }


        /**
         * 早餐列表
         */
        public void getBreakfastList(boolean pullToRefresh) {
            // Requests page 1 with up to 100 breakfast entries in a single call. A wait dialog
            // shows from subscription until completion.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getBreakfastTypeList1(1, 100),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<BreakfastLifeListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                            com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<List<BreakfastLifeListModel>> response) {
                            // Only a refresh drops the earlier entries; otherwise the reply is
                            // appended to them.
                            if (pullToRefresh) {
                                breakfastModels.clear();
                            }
                            // Null replies and empty data add nothing, but the view is still asked
                            // to refresh.
                            if (response != null && CollectionUtils.isNotEmpty(response.getData())) {
                                breakfastModels.addAll(response.getData());
                            }
                            getView().notifyAdapter();
                        }

                        @Override
                        public void onCompleted() {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        /**
         * 检查是否免费领取早餐 _ 未领取可领取 并免费跳转到早餐列表
         */
        public void checkGrabCoupon(final BreakfastLifeListModel data) {
            // Asks the server whether today's free breakfast can still be claimed, for the entry
            // passed in.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().checkGrabCoupon(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Boolean>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Boolean> response) {
                            //true 可领取 - false-不可领取
                            if (response.getData()) {
                                // Opens the order page for that entry with isFree true; otherwise
                                // a toast says it can be claimed only once per day.
                                ARouter.getInstance().build("/life/BreakfastOrder")
                                        .withInt("type", data.getBreakfastTypeId())
                                        .withInt("breakfastId", data.getId())
                                        .withBoolean("isFree", true)
                                        .navigation();
                            } else {
                                getView().showToast("每天只能免费领取一次");
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        /**
         * 首页滚动消息列表
         */
        public void getHomeScroll() {
            // Fetches the scrolling home messages. Each non-empty reply schedules the next fetch
            // 30 seconds later through startHomeScrollTime, so polling goes on while messages come
            // back and stops at the first empty reply.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHomeScroll(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<HomeScrollModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<HomeScrollModel>> response) {
                            // Cleared before adding, so each reply replaces the earlier messages,
                            // including on an empty reply.
                            homeScrollList.clear();
                            if (CollectionUtils.isNotEmpty(response.getData())) {
                                homeScrollList.addAll(response.getData());
                                startHomeScrollTime();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        /**
         * 启动定时器
         */
        public void startHomeScrollTime() {

            // Emits once after 30 seconds, is bound to the fragment's destroy event, and delivers
            // on the main thread. The handle stored in onSubscribe is what dispose cancels.
            Observable.timer(30, TimeUnit.SECONDS)
                    .compose(this.getView().getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                            // The next fetch is started from here, which is what keeps the
                            // 30-second loop going.
                            getHomeScroll();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 取消所有定时器
         */
        public void cancelAllTimers() {
            // Cancels every stored timer but leaves the entries in the map. Keys are read by index
            // because SparseArray keys are sparse ints, for example 0 to 2 for three entries.
            if (countDownMap == null) {
                return;
            }
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }

        /**
         * 放入定时器
         */
        public void putTimers(int positon, CountDownTimer timers) {
            // A second timer under the same key replaces the stored one in the map; the earlier
            // timer is not cancelled here.
            countDownMap.put(positon, timers);
        }

        /**
         * Accepts null, so callers can pass a timer that startTimers returned as null.
         */
        public void cancelTimers(CountDownTimer timers) {
            if (timers != null) {
                timers.cancel();
            }
        }

        /**
         * Zero or negative seconds show the in-progress text in red at once and return null.
         * Otherwise a countdown of countDownSecond times 1000 ms ticks every second, for example
         * 90 gives 90000 ms, and each tick writes the remaining time formatted by TimeUtils.o.
         */
        public CountDownTimer startTimers(TextView tvTime, int countDownSecond) {
            if (countDownSecond <= 0) {
                tvTime.setText("火热进行中");
                tvTime.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_F72E2E));
                return null;
            }
            CountDownTimer mCountDown = new CountDownTimer(countDownSecond * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvTime != null) {
                        tvTime.setVisibility(android.view.View.VISIBLE);
                        tvTime.setText(TimeUtils.o(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // On finish it switches to the same red in-progress text used for a
                    // non-positive start.
                    tvTime.setText("火热进行中");
                    tvTime.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_F72E2E));
                }
            };
            mCountDown.start();
            if (tvTime != null) {
                // Keyed by the TextView's hash code, so cancelAllTimers can stop the timer on
                // detach; starting another timer for the same TextView reuses that key.
                putTimers(tvTime.hashCode(), mCountDown);
            }
            return mCountDown;
        }

        @Override
        public void detachView() {
            // Timers are stopped before super.detachView, so their tick and finish callbacks, one
            // of which calls getView, stop firing once the view is detached.
            cancelAllTimers();
            if (mCountDownStart != null) {
                mCountDownStart.timerCancel();
                mCountDownStart.setCountDownListener(null);
            }
            super.detachView();
        }

        /**
         * ---------------------------------------渲染的模拟数据---------------------------------
         */

        /**
         * 品牌
         */
        public void initBrand(List<DelegateAdapter.Adapter> adapterList, final List<HomeItemsBean> beanList) {
            // Demo brand block. initModuleB first appends one placeholder item, then two more are
            // appended here, so the caller's list grows by three. For example an empty list gives
            // a header adapter of 1 cell and a grid of 3.
            if (beanList == null) {
                return;
            }
            initModuleB(adapterList, beanList);

            HomeItemsBean img3 = new HomeItemsBean();
            img3.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img3);
            HomeItemsBean img4 = new HomeItemsBean();
            img4.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img4);
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(4.0f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // The grid's cell count is the list size at this moment, and each bind also loads the
            // item's background image.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , gridLayoutHelper, R.layout.adapter_average, beanList.size(), 21) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    HomeItemsBean itemsBean = beanList.get(position);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ImageLoaderUtil.loadBackground(itemsBean.getBackSrc(), holder.getView(R.id.iv_pic));
                }
            };
            adapterList.add(adapter);
        }

        /**
         * Appends one placeholder to the caller's list, builds a 3:1 header whose cell count is
         * the new size, then appends a spike strip built from a fresh list.
         */
        public void initModuleB(List<DelegateAdapter.Adapter> adapterList, final List<HomeItemsBean> beanList) {
            if (beanList == null) {
                return;
            }
            HomeItemsBean img2 = new HomeItemsBean();
            img2.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img2);

            SingleLayoutHelper headerLayoutHelper = new SingleLayoutHelper();
            headerLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            headerLayoutHelper.setAspectRatio(3.0f);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , headerLayoutHelper, R.layout.adapter_title_img, beanList.size(), 7) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                    HomeItemsBean itemsBean = beanList.get(position);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(), iv, R.drawable.default_loading);
                    ImageLoaderUtil.loadBackground(itemsBean.getBackSrc(), iv);
                }
            };
            adapterList.add(adapter);
            // initSpike fills the fresh list with six placeholders, so this strip always starts
            // polling.
            adapterList.add(initSpike(new ArrayList<>()));
        }

        /**
         * 限时秒杀
         */
        public BaseDelegateAdapter initSpike(final List<HomeItemsBean> beanList) {
            // Appends six placeholders to the given list, so the list grows by six.
            if (beanList == null) {
                return null;
            }
            HomeItemsBean img2 = new HomeItemsBean();
            img2.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img2);

            HomeItemsBean img3 = new HomeItemsBean();
            img3.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img3);

            HomeItemsBean img4 = new HomeItemsBean();
            img4.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img4);

            HomeItemsBean img5 = new HomeItemsBean();
            img5.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img5);

            HomeItemsBean img6 = new HomeItemsBean();
            img6.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img6);

            HomeItemsBean img7 = new HomeItemsBean();
            img7.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img7);

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            layoutHelper.setAspectRatio(3.0241935f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));

            AutoPollAdapter<HomeItemsBean> autoAdapter = new AutoPollAdapter<HomeItemsBean>(beanList) {
                @Override
                protected void convert(BaseHolder holder, HomeItemsBean homeItemsBean) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(homeItemsBean.getSrc(), iv, R.drawable.default_loading);
                    ImageLoaderUtil.loadBackground(homeItemsBean.getBackSrc(), iv);
                    // The old-price text is struck through on every bind.
                    ViewUtils.applyStrikeThrough((TextView) holder.getView(R.id.tv_price_old));
                }

                @Override
                public int getItemViewType(int position) {
                    return 51;
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.adapter_spike;
                }
            };
            BaseRecyclerDelegateAdapter adapter = new BaseRecyclerDelegateAdapter(getView().getContextActivity(), layoutHelper, autoAdapter,
                    R.layout.layout_recyclerview_autopoll, R.id.recyclerView, getView().getViewPool(), 1, 27) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    AutoPollRecyclerView rv = (AutoPollRecyclerView) holder.getView(R.id.recyclerView);
                    // The nested list starts polling on bind only when it holds more than five
                    // items, which the six placeholders guarantee.
                    if (beanList != null && beanList.size() > 5) {
                        rv.start();
                    }
                }
            };
            return adapter;
        }

        /**
         * Demo banner. One placeholder is appended to the caller's list, and the banner's cell
         * count is the size after that.
         */
        public BaseDelegateAdapter initToplineB(final List<HomeItemsBean> beanList) {
            if (beanList == null) {
                return null;
            }
            HomeItemsBean img2 = new HomeItemsBean();
            img2.setSrc("https://ws1.sinaimg.cn/large/0065oQSqgy1fxd7vcz86nj30qo0ybqc1.jpg");
            beanList.add(img2);
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();

            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setAspectRatio(2f);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , singleLayoutHelper, R.layout.adapter_tt_a, beanList.size(), 7) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                    // Image height is the screen width less 13 dp on each side, divided by 2.3. At
                    // 1080 px and 3x density that is (1080 − 78) / 2.3, about 435 px.
                    layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(13) * 2) / 2.3);
                    iv.setLayoutParams(layoutParams);
                    HomeItemsBean itemsBean = beanList.get(position);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(), iv, R.drawable.default_loading);
                    ImageLoaderUtil.loadBackground(itemsBean.getBackSrc(), iv);
                }
            };
            return adapter;
        }

        /**
         * 秒杀标题
         */
        public BaseDelegateAdapter initTitleSpike(final String title, final int spike) {

            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.adapter_title, 1,
                    20) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_title, title);
                    holder.setText(R.id.tv_spike, Presenter.this.getView().getContextActivity().getResources()
                            .getString(R.string.timeshow_spike, spike));
                    holder.getView(R.id.tv_spike).setVisibility(android.view.View.VISIBLE);
                    holder.getView(R.id.ll_spike_time).setVisibility(android.view.View.VISIBLE);
                }
            };
            return adapter;
        }

        /**
         * 宫格
         */
        public BaseDelegateAdapter initG(final List<HomeItemsBean> beanList) {
            // Overload taking a plain list, not called from initLayoutAdatper. Two-column grid
            // whose image height is half the screen width, so 540 px on a 1080 px screen.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , gridLayoutHelper, R.layout.adapter_g, beanList.size(), 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    HomeItemsBean itemsBean = beanList.get(position);
                    ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                    iv.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() / 2f);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(), iv, R.drawable.default_loading);
                    ImageLoaderUtil.loadBackground(itemsBean.getBackSrc(), iv);
                }
            };
            return adapter;
        }

        /**
         * Demo row of three fixed images in columns weighted 30/40/30, with 20 px padding and 20
         * px margin on every side.
         */
        public BaseDelegateAdapter initColumn() {
            List<String> colums = new ArrayList<>();
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frsllc19gfj30k80tfah5.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frslibvijrj30k80q678q.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frqscr5o00j30k80qzafc.jpg");
            com.alibaba.android.vlayout.layout.ColumnLayoutHelper gridLayoutHelper = new com.alibaba.android.vlayout.layout.ColumnLayoutHelper();
            gridLayoutHelper.setItemCount(3);
            gridLayoutHelper.setPadding(20, 20, 20, 20);
            gridLayoutHelper.setMargin(20, 20, 20, 20);

            gridLayoutHelper.setWeights(new float[]{30, 40, 30});
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , gridLayoutHelper, R.layout.adapter_tt_a, colums.size(), 7) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(colums.get(position),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                }
            };
            return adapter;
        }

        /**
         * 置顶
         */
        public BaseDelegateAdapter initFix() {
            List<String> colums = new ArrayList<>();
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frmuto5qlzj30ia0notd8.jpg");

            // The constructor's alignment and offsets are then replaced by setAlignType(3),
            // setX(30) and setY(50), so only those later values take effect.
            FixLayoutHelper fixLayoutHelper = new FixLayoutHelper(0, 10, 50);
            fixLayoutHelper.setAlignType(3);
            fixLayoutHelper.setX(30);
            fixLayoutHelper.setY(50);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , fixLayoutHelper, R.layout.adapter_dh, colums.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(colums.get(position),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                }
            };
            return adapter;
        }

        /**
         * 浮动
         */
        public BaseDelegateAdapter initFloat() {
            List<String> colums = new ArrayList<>();
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");

            // Demo floating image with align type 1, placed at 100, 100 by default.
            com.alibaba.android.vlayout.layout.FloatLayoutHelper floatLayoutHelper = new com.alibaba.android.vlayout.layout.FloatLayoutHelper();
            floatLayoutHelper.setAlignType(1);
            floatLayoutHelper.setDefaultLocation(100, 100);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , floatLayoutHelper, R.layout.adapter_dh, colums.size(), 10) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(colums.get(position),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                }
            };
            return adapter;
        }

        /**
         * 吸附
         */
        public BaseDelegateAdapter initSticky(final String title) {
            // Demo sticky title that sticks at the start edge with an offset of 60 and a z index
            // of 100, which keeps it above other views.
            StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
            stickyLayoutHelper.setStickyStart(true);
            stickyLayoutHelper.setOffset(60);
            stickyLayoutHelper.setZIndex(100);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , stickyLayoutHelper, R.layout.adapter_title, 1, 11) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_title, title);
                }
            };
            return adapter;
        }

        /**
         * 瀑布流
         */
        public BaseDelegateAdapter initStaggeredGrid() {
            List<String> colums = new ArrayList<>();
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frja502w5xj30k80od410.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1fri9zqwzkoj30ql0w3jy0.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frg40vozfnj30ku0qwq7s.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frevscw2wej30je0ps78h.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frepozc5taj30qp0yg7aq.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frepq6mfvdj30p00wcwmq.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frepqtwifwj30no0ti47n.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frepr2rhxvj30qo0yjth8.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1freprc128lj30sg15m12u.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1freprk6sd7j30sg15h7d2.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");
            colums.add("http://ww1.sinaimg.cn/large/0065oQSqly1frjd4var2bj30k80q0dlf.jpg");

            // Twenty fixed images in three lanes with 20 px horizontal and 15 px vertical gaps;
            // the item count of 20 matches the URL list, so every position has an image.
            StaggeredGridLayoutHelper staggeredGridLayoutHelper
                    = new StaggeredGridLayoutHelper();
            staggeredGridLayoutHelper.setItemCount(20);//间隔
            staggeredGridLayoutHelper.setAspectRatio(3.0f);//占比
            staggeredGridLayoutHelper.setLane(3);//列数
            staggeredGridLayoutHelper.setHGap(20);
            staggeredGridLayoutHelper.setVGap(15);

            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , staggeredGridLayoutHelper, R.layout.adapter_dh, colums.size(), 12) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(colums.get(position),
                            (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                }
            };
            return adapter;
        }

        /**
         * 固定滚动模块
         */
        public BaseDelegateAdapter initScrollFix(List<HomeItemsBean> beanList) {
            // Demo scroll-fix block. A null or empty list gives no adapter; otherwise the cell
            // count is the list size and each bind loads the item's image and background.
            if (beanList == null || beanList.size() == 0) {
                return null;
            }
            // Align type 3 with an x of 0 and a y of 100 dp; show type 2 and the default adjuster
            // decide when and where vlayout places the fixed view.
            ScrollFixLayoutHelper fixLayoutHelper = new ScrollFixLayoutHelper(3,
                    0, SizeUtils.dp2px(100));
            fixLayoutHelper.setShowType(2);
            fixLayoutHelper.setAdjuster(com.alibaba.android.vlayout.layout.FixAreaAdjuster.mDefaultAdjuster);
            fixLayoutHelper.setAspectRatio(2.0f);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity()
                    , fixLayoutHelper, R.layout.adapter_ab, beanList.size(), 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    HomeItemsBean itemsBean = beanList.get(position);
                    ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(itemsBean.getSrc(), iv, R.drawable.default_loading);
                    ImageLoaderUtil.loadBackground(itemsBean.getBackSrc(), iv);
                }
            };
            return adapter;
        }

        /**
         * Title row with a "more" layout; the left text is bound as the item, and taps are
         * accepted and ignored.
         */
        public DelegateAdapter.Adapter initTitleMore(String left,String right,int marginTop) {
            LinearLayoutHelper stickyLayoutHelper = new LinearLayoutHelper();
            stickyLayoutHelper.setPadding(0, marginTop, 0, 0);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 67)
                    .setLayout(R.layout.adapter_title_more)
                    .setLayoutHelper(stickyLayoutHelper)
                    .setHolder(TitleHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, Object item) {

                        }
                    });
            adapter.setItem(left);
            return adapter;
        }

        /**
         * 名师
         */
        public DelegateAdapter.Adapter initFamousTeacher(HomeModulesBean modulesBean) {
            // Famous-teacher block: the whole module is bound to one cell holding a nested
            // RecyclerView, spaced by HalfSpaceItemDecoration from itemSpace, on a white
            // background.
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            singleLayoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());

            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 68)
                    .setViewPool(getView().getViewPool())
                    .setItemDecoration(new HalfSpaceItemDecoration(modulesBean.getItemSpace()))
                    .setRvId(R.id.recyclerView)
                    .setLayout(R.layout.adp_famousteacher).setLayoutHelper(singleLayoutHelper)
                    .setHolder(FamousTeacherHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, HomeItemsBean extra) {
                            ActionRouter.dispatch(extra);
                        }
                    })
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeModulesBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeModulesBean item) {
                            // A tap on the block itself sends the module's first item to
                            // ActionRouter; the empty check above keeps index 0 present.
                            ActionRouter.dispatch(item.getItems().get(0));
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * 线下店
         */
        public DelegateAdapter.Adapter initOfflineStore(HomeModulesBean modulesBean) {
            // Gives the module the shared store list, so after getOfflineStoreList refills it the
            // holder reads the current stores; there is no empty check, so the block is always
            // built.
            modulesBean.setOtherList(offlineStoreModels);
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setPadding(modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding(), modulesBean.getItemPadding());
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 70)
                    .setLayout(R.layout.adp_offlinestore)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(OfflineStoreHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<EStoreOfflineStoreModel.ContentBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, EStoreOfflineStoreModel.ContentBean extra) {
                            // Tapping a store opens its detail page by store id.
                            ARouter.getInstance().build("/coupon/StoreDetailsNew")
                                    .withInt("storeId", extra.getStoreInfoId())
                                    .navigation();
                        }
                    })
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeModulesBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeModulesBean modleBean) {
                            Integer parentType = null;
                            // Maps the selected tab to a store type: 0 to 1, 1 to 4, 2 to 2. Any
                            // other tab leaves it null, and the bundle then uses 1.
                            switch (modleBean.getSelTabPosition()) {
                                case 0:
                                    parentType = 1;
                                    break;
                                case 1:
                                    parentType = 4;
                                    break;
                                case 2:
                                    parentType = 2;
                                    break;
                            }

                            // Opens the store list with an empty search key and category 0,
                            // filtered by the store type chosen above.
                            Bundle bundle = new Bundle();
                            bundle.putString("searchKey", "");
                            bundle.putInt("categoryId", 0);
                            bundle.putInt("storeType", null == parentType ? 1 : parentType);
                            ARouter.getInstance().build("/coupon/home_estore").with(bundle).navigation();
                        }
                    }).setCallBackListener(new VBaseAdapter.CallBackListener() {
                        @Override
                        public void onCallBack(int position, Object modleBean, Object item) {
                            // The holder reports a tab switch with the tab position as the item.
                            // The same mapping picks the store type, and an unknown tab triggers
                            // no request.
                            Integer parentType = null;
                            switch ((Integer) item) {
                                case 0:
                                    parentType = 1;
                                    break;
                                case 1:
                                    parentType = 4;
                                    break;
                                case 2:
                                    parentType = 2;
                                    break;
                            }
                            if (parentType != null) {
                                getOfflineStoreList(parentType);
                            }
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Requests page 1 of 20 stores, sorting mode 1, around the current location, with the
         * coordinates sent as strings.
         */
        private void getOfflineStoreList(int parentType) {
            EStoreOfflineStoreReq eStoreOfflineStoreReq = new EStoreOfflineStoreReq();
            eStoreOfflineStoreReq.setPage(1);
            eStoreOfflineStoreReq.setPageSize(20);
            eStoreOfflineStoreReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            eStoreOfflineStoreReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            eStoreOfflineStoreReq.setSorting(1);
            eStoreOfflineStoreReq.setStoreType(parentType);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOfflineStoreList(ApiRequests.toJsonBody(eStoreOfflineStoreReq)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> response) {
                            // Cleared even when the reply has no content, so a tab with no stores
                            // shows none instead of the previous tab's stores.
                            offlineStoreModels.clear();
                            if (response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getContent())) {
                                offlineStoreModels.addAll(response.getData().getContent());
                            }
                            getView().notifyAdapter();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        /**
         * Banner of up to three images bound from the whole module; each image id is mapped to an
         * item below.
         */
        private DelegateAdapter.Adapter initAppNewA(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 74)
                    .setLayout(R.layout.adp_app_new_a)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewAHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeModulesBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, HomeModulesBean extra) {
                            // iv1 to iv3 map to items 0 to 2; iv2 and iv3 first check that the
                            // item exists, while iv1 relies on the non-empty check above.
                            switch (viewHolder.getId()) {
                                case R.id.iv1:
                                    ActionRouter.dispatch(extra.getItems().get(0));
                                    break;
                                case R.id.iv2:
                                    if (extra.getItems().size() > 1) {
                                        ActionRouter.dispatch(extra.getItems().get(1));
                                    }
                                    break;
                                case R.id.iv3:
                                    if (extra.getItems().size() > 2) {
                                        ActionRouter.dispatch(extra.getItems().get(2));
                                    }
                                    break;
                            }
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Horizontal list block: the whole module is bound to one cell holding a nested
         * RecyclerView, spaced by HalfSpaceItemDecoration from itemSpace, on a transparent
         * background.
         */
        private DelegateAdapter.Adapter initAppNewB(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 75)
                    .setViewPool(getView().getViewPool())
                    .setItemDecoration(new HalfSpaceItemDecoration(modulesBean.getItemSpace()))
                    .setRvId(R.id.recyclerView)
                    .setLayout(R.layout.adp_app_new_b)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewBHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, HomeItemsBean extra) {
                            ActionRouter.dispatch(extra);
                        }
                    })
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeModulesBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeModulesBean item) {
                            // A tap on the block itself sends the module's first item to
                            // ActionRouter.
                            ActionRouter.dispatch(item.getItems().get(0));
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * 分类Tab热销 new
         */
        private DelegateAdapter.Adapter initAppNewC(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            // Starts the category fetch while building the block. It returns early when the module
            // already has categories, so a rebuild does not fetch them again.
            getGoodsCategoryList(modulesBean);
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 83)
                    .setLayout(R.layout.adp_app_new_c)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewCHolder.class)
                    .setCallBackListener(new VBaseAdapter.CallBackListener<HomeModulesBean>() {
                        @Override
                        public void onCallBack(int position, HomeModulesBean modulesBean, Object item) {
                            // When the holder reports a chosen category, two requests run for it:
                            // one for new items and one for hot items, each writing its own list
                            // on the module.
                            GoodsCategoryModel goodsCategoryModel = (GoodsCategoryModel) item;
                            getCategoryGoodsList(true, goodsCategoryModel.getId(), modulesBean);
                            getCategoryGoodsList(false, goodsCategoryModel.getId(), modulesBean);
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Binds the whole module to one AppNewDHHolder cell with margins on a transparent
         * background; no listeners are set here.
         */
        private DelegateAdapter.Adapter initAppNewDH(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 77)
                    .setLayout(R.layout.adp_app_new_dh)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewDHHolder.class);
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * One-cell block at 10.03:1, so a 351 px wide block is 35 px tall; the whole module is
         * bound to AppNewDHolder.
         */
        public DelegateAdapter.Adapter initAppNewD(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            singleLayoutHelper.setAspectRatio(10.028571f);
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 78)
                    .setLayout(R.layout.adp_app_new_d)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewDHolder.class);
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Binds the whole module to one AppNewFHolder cell with margins on a transparent
         * background; no listeners are set here.
         */
        public DelegateAdapter.Adapter initAppNewF(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VBaseAdapter<>(getView().getContextActivity(), 79)
                    .setLayout(R.layout.adp_app_new_f)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewFHolder.class);
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Horizontal list block like initAppNewB, with one more path: the holder can ask for an
         * item's special details, which getFtSpecialDetails fetches.
         */
        private DelegateAdapter.Adapter initAppNewE(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isEmpty(modulesBean.getItems())) {
                return null;
            }
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            singleLayoutHelper.setMargin(modulesBean.getMarginLeft(), modulesBean.getMarginTop(), modulesBean.getMarginRight(), modulesBean.getMarginBottom());
            VBaseAdapter adapter = new VRecyclerDelegateAdapter<>(getView().getContextActivity(), 81)
                    .setViewPool(getView().getViewPool())
                    .setItemDecoration(new HalfSpaceItemDecoration(modulesBean.getItemSpace()))
                    .setRvId(R.id.recyclerView)
                    .setLayout(R.layout.adp_app_new_e)
                    .setLayoutHelper(singleLayoutHelper)
                    .setHolder(AppNewEHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<HomeItemsBean>() {
                        @Override
                        public void onItemClick(android.view.View viewHolder, int position, HomeItemsBean extra) {
                            ActionRouter.dispatch(extra);
                        }
                    })
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<HomeModulesBean>() {
                        @Override
                        public void onItemClick(android.view.View itemView, int position, HomeModulesBean item) {
                            ActionRouter.dispatch(item.getItems().get(0));
                        }
                    }).setCallBackListener(new VBaseAdapter.CallBackListener<HomeModulesBean>() {
                        @Override
                        public void onCallBack(int position, HomeModulesBean baseItem, Object item) {
                            // The holder passes the item whose details it needs; the reply is
                            // stored on that same item.
                            HomeItemsBean moduleItem= (HomeItemsBean) item;
                            getFtSpecialDetails(moduleItem);
                        }
                    });
            adapter.setItem(modulesBean);
            return adapter;
        }

        /**
         * Skips items with no action value; otherwise the value is parsed as a long id for the
         * community details request.
         */
        private void getFtSpecialDetails(HomeItemsBean itemsBean) {
            if (itemsBean == null || StringUtils.isEmpty(itemsBean.getActionValue())) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCommunityDetails(Long.parseLong(itemsBean.getActionValue())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrowgrassPageModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<GrowgrassPageModel> response) {
                            // The details are stored on the item the holder passed, then the view
                            // is asked to refresh so the holder can show them.
                            itemsBean.setFtSpecialDetails(response.getData());
                            getView().notifyAdapter();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }


        /**
         * Returns early for a null module or one that already has categories; otherwise fetches
         * the categories for the page's category id and stores them on the module.
         */
        public void getGoodsCategoryList(HomeModulesBean modulesBean) {
            if (modulesBean == null || CollectionUtils.isNotEmpty(modulesBean.getCategoryList())) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsCategoryList(String.valueOf(homePageModel.getCategoryId())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsCategoryModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsCategoryModel>> response) {
                            modulesBean.setCategoryList(response.getData());
                            getView().notifyAdapter();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        /**
         * 热卖 新品
         */
        private void getCategoryGoodsList(final boolean isNewOrHot, int categoryId, final HomeModulesBean data) {
            // true asks for 3 new products, sorted by type 1 with newProd set to 1; false asks for
            // 5 products sorted by type 2. Both use page 1 and the given first-level category.
            GoodsSearchModel goodsSearchModel = new GoodsSearchModel();
            goodsSearchModel.setPageNo(1);
            goodsSearchModel.setPageSize(isNewOrHot ? 3 : 5);
            goodsSearchModel.setAppCategory1(categoryId);
            goodsSearchModel.setSortType(isNewOrHot ? 1 : 2);
            if (isNewOrHot) {
                goodsSearchModel.setNewProd(1);
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getCategory2SearchMap()))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> response) {
                            // Each reply replaces only its own list on the module, so the new-item
                            // and hot-item requests may finish in either order.
                            if (isNewOrHot) {
                                data.setNewGoodsList(response.getData());
                            } else {
                                data.setHotGoodsList(response.getData());
                            }
                            getView().notifyAdapter();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

    }
}
