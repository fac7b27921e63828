/* Stand-in for the daimajia AndroidSwipeLayout library (not served for the support library): keeps the
   swipe rows of a list so that one row is open at a time and a recycled row shows its own position's
   state. */
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.Map;

public class SwipeItemMangerImpl {
    private final RecyclerSwipeAdapter adapter;
    private final Map<SwipeLayout, Integer> positions = new HashMap<>();
    private int openPosition = -1;

    public SwipeItemMangerImpl(RecyclerSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    public void bind(View view, int position) {
        int id = adapter.getSwipeLayoutResourceId(position);
        View found = view.getId() == id ? view : view.findViewById(id);
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        final SwipeLayout layout = (SwipeLayout) found;
        if (!positions.containsKey(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout opened) {
                    Integer at = positions.get(opened);
                    openPosition = at == null ? -1 : at;
                    for (SwipeLayout other : positions.keySet()) {
                        if (other != opened && other.isOpen()) {
                            other.close();
                        }
                    }
                }

                @Override
                public void onClose(SwipeLayout closed) {
                    Integer at = positions.get(closed);
                    if (at != null && at == openPosition) {
                        openPosition = -1;
                    }
                }
            });
        }
        positions.put(layout, position);
        // Only one row stays open at a time here, as in the library's default Single mode; this
        // stub offers no way to switch to the library's Multiple mode.
        if (position == openPosition) {
            layout.open();
        } else if (layout.isOpen()) {
            layout.close();
        }
    }

    public void closeAllItems() {
        openPosition = -1;
        for (SwipeLayout layout : positions.keySet()) {
            layout.close();
        }
    }
}
