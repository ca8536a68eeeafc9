// Stand-in for DiscreteScrollItemTransformer of com.yarolegovich:discrete-scrollview (not served by the registry).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's offset from the centre in item widths, from -1 to 1. */
    void transformItem(View item, float position);
}
