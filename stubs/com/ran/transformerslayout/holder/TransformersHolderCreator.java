/* Stand-in for the TransformersLayout library (not served for the support library): makes the cell
   holders and names their layout (short name of TransformersHolderCreator). */
package com.ran.transformerslayout.a;

import android.view.View;

public interface b<T> {
    a<T> createHolder(View itemView);

    int getLayoutId();
}
