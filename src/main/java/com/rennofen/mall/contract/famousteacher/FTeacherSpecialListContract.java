/*
 * Presenter for a paged, searchable list of famous-teacher specials. It builds a JSON body with
 * the page number, a fixed page size of 20 and the search key as entity.title, then sends it
 * through ApiRequests bound to the view's lifecycle. Each result page is merged into specialList,
 * which the view reads through getSpecialList after showContent. isListNoMoreData compares the
 * size of that list against pageNo pages of 20. attachView must run first, because it creates the
 * list that every later call reads.
 */
package com.rennofen.mall.contract.famousteacher;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.famousteacher.FTSpecialModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTeacherSpecialListContract {
  public interface View extends BaseLceView {

  }

  public static class Presenter extends BasePresenterNull<View> {
    /**
     * Page last requested; getFTSpecialList sets or advances it before each request.
     */
    int pageNo = 1;
    String searchKey = "";
    List<FTSpecialModel> specialList;

    /**
     * True once the list holds fewer than 20 items per requested page: with pageNo 2, 35 items
     * gives 35 < 40, so true; 40 items gives false, so another page may exist.
     */
    public boolean isListNoMoreData() {
      return specialList.size() < (20 * pageNo);
    }

    public List<FTSpecialModel> getSpecialList() {
      return specialList;
    }

    public void setSearchKey(String searchKey) {
      this.searchKey = searchKey;
    }

    @Override
    public void attachView(@NonNull View view) {
      super.attachView(view);
      // A new list on each attach drops items kept for an earlier view.
      specialList = new ArrayList<>();
    }

    /**
     * A refresh requests page 1 and replaces the list; otherwise the next page is appended. The
     * page number is advanced before the request and rolled back if a load-more request fails.
     */
    public void getFTSpecialList(final boolean pullToRefresh) {
      if (pullToRefresh) {
        pageNo = 1;
      } else {
        pageNo++;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("pageNo", pageNo);
      map.put("pageSize", 20);
      // The search key is nested as entity.title; the default empty key is sent as an empty title.
      Map child = new HashMap();
      child.put("title", searchKey);

      map.put("entity", child);
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFTSpecialList(ApiRequests.toJsonBody(map)), getView()
              .getLifecycleProvider(), new
              RequestCallback<BaseModel<BaseModel2<List<FTSpecialModel>>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FTSpecialModel>>> requestBaseModel) {
                  // Clearing here rather than before the request keeps the old rows until a
                  // refresh succeeds; a failed refresh leaves them in place.
                  if (pullToRefresh) {
                    specialList.clear();
                  }
                  if (requestBaseModel.getData() != null) {
                    if (CollectionUtils.isNotEmpty(requestBaseModel.getData().getContent())) {
                      specialList.addAll(requestBaseModel.getData().getContent());
                    }
                  }
                  // No data is passed; the merged rows are reachable only through getSpecialList.
                  getView().showContent(pullToRefresh, null);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                  if (!pullToRefresh) {
                    pageNo--;
                  }
                  ToastUtils.showShort(responeThrowable.message);
                  getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
              });
    }
  }
}
