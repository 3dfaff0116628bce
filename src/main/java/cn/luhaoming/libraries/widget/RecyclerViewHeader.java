/*
 * attachTo adds two hooks to the list: an item decoration that pads the first item's top by the
 * header's measured height, and a scroll listener that moves the header up by the list's scroll
 * offset. Together they make the header scroll as if it were part of the list while it stays a
 * separate view above it.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A header laid over the top of a RecyclerView (both in one FrameLayout). attachTo, called after
 * the list has its LayoutManager, keeps the header's height free above the first item and moves the header with the
 * list's scrolling.
 */
public class RecyclerViewHeader extends FrameLayout {

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Reads the measured height at layout time, so a header that has not been
                    // measured yet gives 0 and no gap.
                    outRect.top = getMeasuredHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // The total offset is used, not dy, so the header cannot drift: after scrolling
                // 120 px down it sits at -120.
                setTranslationY(-list.computeVerticalScrollOffset());
            }
        });
    }
}
