// Stand-in for com.aspsine.swipetoloadlayout.OnLoadMoreListener (SwipeToLoadLayout is served only by JitPack, not Maven Central).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
