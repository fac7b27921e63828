/* Stand-in for the TransformersLayout library (not served for the support library): item tap callback
   (short name of OnTransformersItemClickListener). */
package com.ran.transformerslayout.b;

public interface a {
    void onItemClick(int position);
}
