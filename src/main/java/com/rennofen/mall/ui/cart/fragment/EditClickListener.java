package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

/**
 * Toggles the cart fragment between edit mode and balance mode.
 */
class EditClickListener implements View.OnClickListener{
    final CartFragment fragment;

    EditClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    // onClick is wrapped by an AspectJ around-advice at build time.
    @Override
    public void onClick(View v) {
        // The flag is read directly from the fragment, so the label and the bottom bar always flip
        // together.
        fragment.setEditMode(!fragment.editMode);
    }
}
