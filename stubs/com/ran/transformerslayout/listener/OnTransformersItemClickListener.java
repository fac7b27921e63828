/* Stand-in for the TransformersLayout library (not served for the support library): item tap callback. */
package com.ran.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
