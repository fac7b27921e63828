/* Stand-in for the zhy HighLight library (not served for the support library): the guide's callbacks. */
package zhy.com.highlight.interfaces;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {
    interface OnClickCallback {
        void onClick();
    }

    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    interface OnRemoveCallback {
        void onRemove();
    }
}
