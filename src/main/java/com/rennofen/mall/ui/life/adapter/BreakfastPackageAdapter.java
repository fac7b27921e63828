/*
 * Shows breakfast packages as equal-width name chips and highlights the one whose id equals
 * selectedId. Binding also records the matching row's position, and scrollToSelected scrolls to
 * that stored position. Scrolling therefore lands on the selected package only after its row has
 * been bound. setSelectedId triggers a refresh only when the id changes, and replaceData swaps the
 * list contents in place.
 */
package com.rennofen.mall.ui.life.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class BreakfastPackageAdapter extends RecyclerBaseAdapter<BreakfastLifePackageModel.BreakfastsBean> {
    /**
     * Starts at 0, so a package whose id is 0 is highlighted until another id is set.
     */
    private int selectedId;
    /**
     * Position of the last bound row matching selectedId; stays 0 until such a row is bound, and
     * is not reset when the selected id has no row.
     */
    private int selectedPosition;

    @Override
    protected void bindDataForView(ViewHolder holder, BreakfastLifePackageModel.BreakfastsBean item, int position) {
        bindItem(holder, item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BreakfastPackageAdapter(@NonNull Context context, @NonNull List<BreakfastLifePackageModel.BreakfastsBean> data) {
        super(context, data);
    }


    public void replaceData(@NonNull List<BreakfastLifePackageModel.BreakfastsBean> data) {
        getDataList().clear();
        getDataList().addAll(data);
        notifyDataSetChanged();
    }


    protected void bindItem(ViewHolder holder, BreakfastLifePackageModel.BreakfastsBean item, int position) {
        // Null items return early, so their view keeps whatever a recycled holder last showed.
        if (item == null) {
            return;
        }
        TextView textView = holder.getView(R.id.tv_package_name);
        textView.setText(item.getBreakfastAbbreviation());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (textView.getLayoutParams());
        // Three chips share the screen width minus 120dp; e.g. a 1080px screen at density 3 gives
        // (1080 − 360) / 3 = 240px per chip.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120.0F)) / 3;
        textView.setLayoutParams(params);
        // The matching row gets the c8a063 background and BE9E6A text; every other row gets the
        // efeeec background and 333333 text.
        if (selectedId == item.getId()) {
            selectedPosition = position;
            textView.setBackgroundResource(R.drawable.bg_estore_project_category_c8a063);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_BE9E6A));

        } else {
            textView.setBackgroundResource(R.drawable.bg_estore_project_category_efeeec);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_breakfast_package_item, parent, false);
        return new ViewHolder(view);
    }


    public void setSelectedId(int selectedId) {
        // Setting the same id again skips updateAll, so no refresh is requested.
        if (this.selectedId != selectedId) {
            this.selectedId = selectedId;
            updateAll();
        }
    }

    public void scrollToSelected(MyRecyclerView rv) {
        // Uses the position stored during binding, not a search of the data for selectedId.
        rv.scrollToPosition(selectedPosition);
    }
}
