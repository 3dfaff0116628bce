/*
 * Three flags drive paging: loading blocks overlapping requests, hasMore records whether the last
 * page returned results, and loadMoreEnabled lets the owner switch paging off. refresh and the
 * scroll listener set loading and call the listener. onOk and onNg clear it, stop the parent's
 * spinner and store stateText, which onDraw paints only while the list is empty. Every refresh or
 * load-more has to be answered with onOk or onNg, because until then loading stays true and no
 * further page load starts.
 */
package cn.luhaoming.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.luhaoming.libraries.base.HMBaseAdapter;

/**
 * A paged list. Inside a SwipeRefreshLayout a pull refreshes it; scrolling to the end loads the
 * next page while the last page had results. The owner reports each page with onOk(hasResult,
 * emptyText) or onNg(code, msg): an empty list then shows the empty text or the error in its
 * middle, and an error on a later page is shown as a toast.
 */
public class HMRecyclerView extends RecyclerView {

    public interface OnLoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnLoadingListener listener;
    private boolean loading;
    private boolean hasMore;
    private boolean loadMoreEnabled = true;
    /**
     * Holds the last empty text or error; it is kept even while rows exist, but getStateText hides
     * it then.
     */
    private String stateText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HMRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 14 scaled pixels, so at a scaledDensity of 3 the text is 42 px.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom
                // (canScrollVertically(1) false). Setting loading first means later scroll events
                // before onOk or onNg do not call onLoadMore again.
                if (dy > 0 && !loading && hasMore && loadMoreEnabled && listener != null && !canScrollVertically(1)) {
                    loading = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hooked here because the parent is only known once the view is in the hierarchy; a pull
        // then goes through refresh and so sets loading.
        if (getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) getParent()).setOnRefreshListener(this::refresh);
        }
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Starts a refresh: the listener's onRefresh loads page 1.
     */
    public void refresh() {
        // Set even when there is no listener, which blocks load-more until onOk or onNg arrives.
        loading = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void onOk(boolean hasResult, String emptyText) {
        finishLoading();
        // A page that returned rows allows another load-more; an empty page stops paging until the
        // next refresh.
        hasMore = hasResult;
        stateText = emptyText;
        invalidate();
    }

    public void onNg(int code, String msg) {
        finishLoading();
        hasMore = false;
        // An empty msg falls back to a default text that carries the code, so code 500 with no
        // message gives text ending in (500).
        stateText = TextUtils.isEmpty(msg) ? "加载失败(" + code + ")" : msg;
        // With rows already showing, onDraw would hide the text, so the error goes out as a toast;
        // on an empty list it is drawn instead.
        if (!isEmptyList()) {
            Toast.makeText(getContext(), stateText, Toast.LENGTH_SHORT).show();
        }
        invalidate();
    }

    public String getStateText() {
        return isEmptyList() ? stateText : null;
    }

    private void finishLoading() {
        loading = false;
        if (getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) getParent()).setRefreshing(false);
        }
    }

    /**
     * Having no adapter at all also counts as empty, so the state text can show before setAdapter
     * is called.
     */
    private boolean isEmptyList() {
        // A header row over no items still counts as an empty list.
        return getAdapter() == null || getAdapter().getItemCount() == 0
                || getAdapter() instanceof HMBaseAdapter && ((HMBaseAdapter<?, ?>) getAdapter()).mItems.isEmpty();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getStateText();
        if (text != null) {
            // Drawn over the children at the view's centre; y is the text baseline, so the text
            // sits just above the exact middle.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
