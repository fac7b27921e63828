/*
 * Lets the user pick one shop image from a server-supplied list and posts the chosen URL on the
 * RxBus tag TAG_UPDATE_ESTORE_IMG before closing. initView builds a two-column grid around the
 * shared imageList, and initData starts the request. A successful response appends the URLs,
 * refreshes the grid and, after a short delay, may show a guide highlight. When the screen is
 * opened with guide type 4, the binder records the second image's view, the delayed call
 * highlights it, and a click also posts a guide event. The reload action of the load service
 * retries the same request after a failure.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.RangeLayoutHelperFinder;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.manager.HighLightManager;
import com.rennofen.mall.model.mine.HighLightBus;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 *描述: 选择店铺图片
 */
@Route(path = "/estore/selectimg")
public class EStoreSelectImgActivity extends BaseTopActivity {
    /**
     * Intent extra key for the guide type; the value 4 switches on guide behaviour.
     */
    public static final String GUIDE_TYPE = "guide_type";
    @BindView(R.id.titlebar) MyCommonTitleBar titlebar;
    @BindView(R.id.rcv) RecyclerView rcv;
    @BindView(R.id.bt_save) Button btSave;
    private List<String> imageList = new ArrayList<>();
    private BaseDelegateAdapter<String> imageAdapter;
    private RangeLayoutHelperFinder layoutHelper;
    private DelegateAdapter delegateAdapter;

    @Override public int getLayoutId() {
        return R.layout.activity_estore_update_img;
    }

    @NonNull @Override public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, which leaves every guide branch off.
        guideType=getIntent().getIntExtra(GUIDE_TYPE,0);
        setTitleBar(titlebar);
        titlebar.setListener1(new CommonTitleBar.OnTitleBarListener() {
            @Override public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen; other title-bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        // Wraps the grid in a load service whose reload button calls loadImages again.
        setLoadService(rcv, new Callback.OnReloadListener() {
            @Override public void onReload(View v) {
                loadImages();
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        GridLayoutHelper helper = new GridLayoutHelper(2);
        helper.setAspectRatio(6.5789475F);
        // Fixed aspect ratio with auto-expand off, so each cell keeps its shape even when the last
        // row is not full.
        helper.setAutoExpand(false);
        helper.setVGap(SizeUtils.dp2px(10));//H间隔
        helper.setHGap(SizeUtils.dp2px(10));//V间隔
        // The adapter holds the same imageList instance, so loaded data must be added to that list
        // rather than assigned as a new list.
        imageAdapter = new BaseDelegateAdapter<String>(this, helper, R.layout.item_estore_select_img, imageList, 661) {
            @Override public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                ImageLoaderUtil.loadImage(mList.get(position), imageView);
                // Position 1 is the second grid item. It is stored only in guide mode and is later
                // used as the highlight target.
                if(position==1){
                    //引导时记录第二张图,用于高亮
                    if(guideType==4){
                        guideImageView=imageView;
                    }
                }

            }
        };
        imageAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener() {
            @Override public void onItemClick(View view, Object data, int position) {
                super.onItemClick(view, data, position);
                //点击响应
                if (guideType == 4) {
                    // In guide mode, sends the next guide step before the selected image is
                    // posted.
                    RxBus.get().post("TAG_GUIDE_INFO", new HighLightBus(2));
                }
                // Posts the URL at the clicked position, then closes, so at most one image is sent
                // per opening.
                RxBus.get().post("TAG_UPDATE_ESTORE_IMG", imageList.get(position));//传递选中的图片
                finish();
            }
        });
        delegateAdapter = new DelegateAdapter(manager);
        delegateAdapter.addAdapter(imageAdapter);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(delegateAdapter);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        loadImages();
    }

    public void onImagesLoaded(List<String> imageList) {
        showLoadWithConvertor(4);
        // Appends to the list the adapter is bound to, so notifyDataSetChanged shows the new
        // items.
        this.imageList.addAll(imageList);
        imageAdapter.notifyDataSetChanged();
        // Waits 200 ms on the main thread so the grid can bind its items and set guideImageView
        // before the highlight is attempted.
        Observable.timer(200,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // If guide mode is off or fewer than two images were bound, the target is
                        // null and no highlight appears.
                        showSelectImgHighlight(guideImageView);
                    }
                });
    }

    private void loadImages() {
        ApiRequests.getHttpManager()
                .request(ApiRequests.getApiService().getEStoreImgList(),
                        getLifecycleProvider(), new SimpleCallback<BaseModel<List<String>>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(ExceptionHandle.ResponeThrowable e) {
                        showLoadWithConvertor(3);
                    }

                    @Override public void onNext(BaseModel<List<String>> model) {
                        // Only response code "0" counts as success. Any other code shows the
                        // server message as a toast and leaves the load state unchanged.
                        if ("0".equals(model.getCode())) {
                            onImagesLoaded(model.getData());
                        } else {
                            showToast(model.getMsg());
                        }
                    }
                });
    }
    /**
     * 引导
     */
    private HighLight highLight;
    /**
     * Set in onBindViewHolder only when guideType is 4 and the item at position 1 is bound.
     */
    private ImageView guideImageView;
    private int guideType=0;
    //显示选择图片的引导高亮
    public void showSelectImgHighlight(View targetView) {
        // Shows the highlight at most once per activity: later calls return as soon as highLight
        // exists, and calls with a null target return at once.
        if(null!=highLight||null==targetView)  {
            return;
        }
        highLight = HighLightManager.getInstance().createHighLight(this);
        highLight.enableNext(true);
        // With intercept off, touches can reach the views under the highlight, so the image can
        // still be tapped.
        highLight.intercept(false);
        highLight
                .addHighLight(targetView, R.layout.layout_estore_guide_1_3, new OnBottomPosCallback(20.0F), new RectLightShape());
        highLight.show();
    }
}
