/*
 * Click handler for a picture cell: opens the photo screen with the whole picture list under
 * imgList and the tapped cell's position under index, so the viewer can start at that picture.
 */
package com.rennofen.mall.contract.cart;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;

import java.util.ArrayList;

/*点击预览*/
class PreviewClickListener implements View.OnClickListener {

    final OrderEvaluateContract.Presenter presenter;
    final ArrayList<String> list;
    final int position;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(presenter.getView().getContextActivity(), PhotoActivity.class);
        // The position was captured when the cell was bound.
        intent.putExtra("index", position);
        intent.putStringArrayListExtra("imgList", list);
        presenter.getView().getContextActivity().startActivity(intent);
    }

    PreviewClickListener(OrderEvaluateContract.Presenter presenter, ArrayList<String> list, int position) {
        this.presenter = presenter;
        this.list = list;
        this.position = position;
    }
}
