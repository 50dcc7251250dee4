// Stand-in for the support library's LinearLayoutManager, which no reachable registry serves: it
// only carries the orientation that RecyclerView lays its rows out in.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;

    /**
     * reverseLayout is ignored here, while the library would reverse the item order.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
