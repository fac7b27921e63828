/* Stand-in for the TransformersLayout library (not served for the support library): makes the cell
   holders and names their layout. */
package com.ran.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
