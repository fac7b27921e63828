/*
 * Drives the breakfast life page. It fetches the package categories and the open-area text, builds
 * the header and package-list adapters for vlayout, and handles the buy action from a package
 * card. getBreakfastLiftCategory hands the packages to the view, which passes them back to
 * initBreakfastLiftView; each card's subscribe button ends in subscribeBuyNow. getLiftOpenArea
 * only fills mOpenAreaStr, which subscribeBuyNow shows in the usage-range dialog, so it must
 * finish first for the dialog to show an area. A stored preference decides whether that dialog
 * appears at all.
 */
package com.rennofen.mall.contract.life;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.ui.life.fragment.BreakfastLifeUseRangeDialog;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BreakfastLifeContract {
  public interface View extends BaseLceView<List<BreakfastLifePackageModel>> {

  }

  public static class Presenter extends BasePresenter<View> {

    @Override
    public void attachView(View view) {
      super.attachView(view);
    }

    /**
     * Shows loading as soon as the request starts, and passes the package list straight to the
     * view, null included.
     */
    public void getBreakfastLiftCategory(final boolean pullToRefresh) {
      ApiRequests.getHttpManager()
              .request(ApiRequests.getApiService().getBreakfastLifeCategory(),
                      getView().getLifecycleProvider(),
                      new RequestCallback<BaseModel<List<BreakfastLifePackageModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                          getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<List<BreakfastLifePackageModel>> baseModel) {
                          List<BreakfastLifePackageModel> data = baseModel.getData();
                          getView().showContent(pullToRefresh, data);
                        }

                        @Override
                        public void onError(
                                ExceptionHandle.ResponeThrowable responeThrowable) {
                          // Reports the error as a refresh failure, whatever pullToRefresh was.
                          getView().showError(true, responeThrowable.code,
                                  responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                      });
    }

    /**
     * Open-area text from the last successful getLiftOpenArea; it stays null until then.
     */
    private String mOpenAreaStr;

    public void getLiftOpenArea() {
      ApiRequests.getHttpManager()
              .request(ApiRequests.getApiService().getLifeOpenArea(),
                      getView().getLifecycleProvider(),
                      new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                          if (baseModel.getData() != null) {
                            // The payload must be a String for this cast. A null payload or a
                            // failed request leaves the previous value in place.
                            mOpenAreaStr = (String) baseModel.getData();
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
     * A single-item header on a white background, with no per-row binding.
     */
    public DelegateAdapter.Adapter initBreakfastLiftHeadView() {
      LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
      layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
      return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
              R.layout.adapter_breakfastlift_list_head, 1, 0) {
        @Override
        public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
          super.onBindViewHolder(holder, position);

        }
      };
    }

    /**
     * Grey background, 12 dp margins on every side and 12 dp between cards. packageModels is given
     * both as the adapter data and as the list the cards read from.
     */
    public DelegateAdapter.Adapter initBreakfastLiftView(List<BreakfastLifePackageModel> packageModels) {
      LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
      layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
      layoutHelper.setMargin(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F));
      layoutHelper.setDividerHeight(SizeUtils.dp2px(12.0F));
      return new BreakfastLifePackageAdapter(this, getView().getContextActivity(), layoutHelper,
              R.layout.adapter_breakfastlift_category_list, packageModels, 1, packageModels);
    }

    /**
     * 立即购买；未设置不再提醒时先弹出使用范围提示
     */
    final void subscribeBuyNow(int type) {
      // The stored flag defaults to false. The dialog's no-reminder option writes true, so later
      // taps skip the dialog.
      boolean isOpenRemind = SPUtils.getInstance().getBoolean("SP_LIFE_NO_REMINDER", false);
      if (isOpenRemind) {
        // Goes straight to the order screen with the package type and isFree set to false.
        ARouter.getInstance()
                .build("/life/BreakfastOrder")
                .withInt("type", type)
                .withBoolean("isFree", false)
                .navigation();
      } else {
        final BreakfastLifeUseRangeDialog breakfastLifeUseRangeDialog = BreakfastLifeUseRangeDialog.newInstance();
        // Falls back to an empty string when the open area has not been loaded.
        breakfastLifeUseRangeDialog.setOpenArea(mOpenAreaStr == null ? "" : mOpenAreaStr);
        breakfastLifeUseRangeDialog.setGuideListener(new BreakfastLifeUseRangeDialog.OnBreakfastLifeGuideListener() {
          @Override
          public void onBuyNow() {
            ARouter.getInstance()
                    .build("/life/BreakfastOrder")
                    .withInt("type", type)
                    .withBoolean("isFree", false)
                    .navigation();
            breakfastLifeUseRangeDialog.dismiss();
          }

          @Override
          public void onNoReminder() {
            // Only records the preference and closes the dialog. No order screen opens from this
            // choice, so the user must tap buy again.
            SPUtils.getInstance().put("SP_LIFE_NO_REMINDER", true);
            breakfastLifeUseRangeDialog.dismiss();
          }
        });
        breakfastLifeUseRangeDialog.show(getView().getFragmentManagerByView());
      }

    }
  }
}
