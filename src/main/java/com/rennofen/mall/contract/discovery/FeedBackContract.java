/*
 * Defines the feedback screen's view contract and a presenter that builds its image grid;
 * initRelease wraps the single adapter from initA in a list for a delegate layout. The grid's
 * listeners call back into the view through showDialog when the add cell is tapped and through
 * updateView after a delete.
 */
package com.rennofen.mall.contract.discovery;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.sdk.android.oss.OSS;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackContract {
    public interface View extends BaseLceView {
        void showDialog();

        /**
         * Receives the image path list after an entry has been removed, so the grid can be redrawn
         * from it.
         */
        void updateView(ArrayList<String> list);
    }

    public static class Presenter extends BasePresenter<View> {
        ArrayList<String> pathList;
        OSS oss;

        public List<DelegateAdapter.Adapter> initRelease(ArrayList<String> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initA(list));
            return adapters;
        }

        public BaseDelegateAdapter initA(final ArrayList<String> list) {
            // a null list counts as empty, leaving only the "add" cell below.
            int size = list == null ? 0 : list.size();
            // one extra cell for the "add" button unless all 6 slots are used
            int count = (list == null || list.size() == 0) ? 1 : (list.size() == 6) ? list.size() : list.size() + 1;

            // Four equal columns (weights 25 each), with 4dp gaps both ways and 12dp padding left
            // and right. With 3 paths the count is 4 (three images plus the add cell), 6 paths
            // give 6, and null or empty gives 1.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setAspectRatio(4.4f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4.0f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4.0f));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12.0f), 0, SizeUtils.dp2px(12.0f), 0);
            gridLayoutHelper.setWeights(new float[]{25,25,25,25});

            // count is how many cells the adapter binds; with 3 paths position 3 becomes the add
            // cell. The caller's list object is passed as is, so the delete listener edits it
            // directly.
            return new ReleaseImageAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_release_a, count, 3,list);
        }

    }
}
