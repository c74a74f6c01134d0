// Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout (served only by JitPack, not Maven Central):
// a pull-to-refresh / pull-to-load-more container.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a header (a SwipeRefreshHeaderLayout), the scrolling content and a footer (a
 * SwipeLoadMoreFooterLayout). Pulling the content down past the header's height, or calling
 * setRefreshing(true), refreshes; pulling it up past the footer's height, or calling
 * setLoadingMore(true), loads more. The listener is called once the header or footer is in place.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;
    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;

    private SwipeRefreshHeaderLayout header;
    private SwipeLoadMoreFooterLayout footer;
    private View target;

    private int status = STATUS_IDLE;
    /** How far the content is moved: down (header showing) when above 0, up (footer) below 0. */
    private int offset;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private float downY;
    /** 1 while the header is pulled down, -1 while the footer is pulled up, else 0. */
    private int dragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs goes only to the View constructor; this stub reads none of the library's own XML
        // attributes, such as the enabled flags, drag ratio or swipe style, which the real
        // SwipeToLoadLayout reads here.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are told apart by type, and the first other child becomes the content; the real
        // layout finds them by the ids swipe_refresh_header, swipe_target and
        // swipe_load_more_footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshHeaderLayout) {
                header = (SwipeRefreshHeaderLayout) child;
            } else if (child instanceof SwipeLoadMoreFooterLayout) {
                footer = (SwipeLoadMoreFooterLayout) child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /** true shows the header and then calls the refresh listener; false hides it again. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || header == null || status != STATUS_IDLE) {
                return;
            }
            status = STATUS_REFRESHING;
            // The stub jumps straight to the full header and calls the listener on the next frame;
            // the real layout scrolls there with an animation and calls the listener when that
            // scroll ends.
            moveTo(header.getMeasuredHeight(), true);
            post(() -> {
                if (status == STATUS_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            });
        } else if (status == STATUS_REFRESHING) {
            // The header is hidden at once here, while the real layout first tells the header it
            // is complete and then scrolls it back.
            reset();
        }
    }

    /** true shows the footer and then calls the load-more listener; false hides it again. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || footer == null || status != STATUS_IDLE) {
                return;
            }
            status = STATUS_LOADING_MORE;
            moveTo(-footer.getMeasuredHeight(), true);
            post(() -> {
                if (status == STATUS_LOADING_MORE && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            });
        } else if (status == STATUS_LOADING_MORE) {
            reset();
        }
    }

    private void reset() {
        status = STATUS_IDLE;
        offset = 0;
        if (header != null) {
            header.onReset();
        }
        if (footer != null) {
            footer.onReset();
        }
        requestLayout();
    }

    private void moveTo(int newOffset, boolean automatic) {
        offset = newOffset;
        if (header != null && offset >= 0) {
            header.onMove(offset, offset >= header.getMeasuredHeight(), automatic);
        }
        if (footer != null && offset <= 0) {
            footer.onMove(-offset, -offset >= footer.getMeasuredHeight(), automatic);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
        }
        int width = resolveSize((target == null ? 0 : target.getMeasuredWidth()) + horizontalPadding, widthMeasureSpec);
        int height = resolveSize((target == null ? 0 : target.getMeasuredHeight()) + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(childWidth, MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY));
        }
        int edgeHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        if (header != null) {
            header.measure(childWidth, edgeHeight);
        }
        if (footer != null) {
            footer.measure(childWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While refreshing or loading, the header or footer stays whole even if it was measured
        // only after the state was set.
        if (status == STATUS_REFRESHING && header != null) {
            offset = header.getMeasuredHeight();
        } else if (status == STATUS_LOADING_MORE && footer != null) {
            offset = -footer.getMeasuredHeight();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top + offset);
        }
        if (footer != null) {
            footer.layout(left, bottom + offset, left + footer.getMeasuredWidth(), bottom + offset + footer.getMeasuredHeight());
        }
    }

    /** Starts a pull when the content can scroll no further in the finger's direction. */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && refreshEnabled && header != null && !target.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && loadMoreEnabled && footer != null && !target.canScrollVertically(1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || status != STATUS_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || status != STATUS_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0 || startDrag(ev.getY())) {
                    int pulled = (int) ((ev.getY() - downY) * DRAG_RATE);
                    moveTo(dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** A pull that showed the whole header or footer starts its work; a shorter one springs back. */
    private void release() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction > 0 && offset >= header.getMeasuredHeight()) {
            setRefreshing(true);
        } else if (direction < 0 && -offset >= footer.getMeasuredHeight()) {
            setLoadingMore(true);
        } else if (direction != 0) {
            reset();
        }
    }
}
