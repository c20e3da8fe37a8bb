/*
 * A list view with a pull-down header for refresh and a pull-up footer for loading more.
 * onTouchEvent tracks each finger move. At the top of the list it grows the header's visible
 * height, and at the bottom it grows the footer's bottom margin, in both cases by the move
 * distance divided by 1.8. On release it starts a refresh or a load if the pull passed its
 * threshold, then animates the header or footer back with a Scroller that computeScroll advances
 * frame by frame. The view registers itself as its own scroll listener to learn the item count and
 * forwards scroll events to the caller's listener. The refreshing and loading flags stay set until
 * stopRefresh or stopLoadMore clears them.
 */
package classes.widget.XListView;

import com.pridevex.reim.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import classes.widget.OnPanelActionListener;

@SuppressLint("ClickableViewAccessibility")
public class XListView extends ListView implements AbsListView.OnScrollListener {
        
        /**
         * A value of -1 means no gesture is being tracked; onTouchEvent sets it back to -1 on
         * every action other than down and move, and seeds it again on the next event.
         */
        private float lastY = -1;
        private Scroller scroller;
        private OnScrollListener scrollListener;
        private XListViewListener xListViewListener;
        private XListViewHeader headerView;
        RelativeLayout headerContent;
        private TextView refreshTimeView;
        
        private XListViewFooter footerView;

        /**
         * Header height in pixels that a pull must strictly exceed to arm a refresh; it is also
         * the height the header settles at while refreshing.
         */
        int refreshThreshold;
        
        private boolean loading;
        private boolean pullRefreshEnabled = true;
        private boolean pullLoadEnabled;
        private boolean refreshing = false;
        private boolean footerAdded = false;

        /**
         * Taken from onScroll, where the count includes the header and any footer rows, so
         * totalItemCount - 1 is the last row, which is the footer while it is attached.
         */
        private int totalItemCount;
        
        /** 0: header */
        private int scrollTarget;
        /**
         * Raw Y where the current gesture was first seen; on release, comparing against it gives
         * the overall direction of the pull.
         */
        private float downY;
        
        public XListView(Context context) {
                super(context);
                initView(context);
        }

        public XListView(Context context, AttributeSet attrs) {
                super(context, attrs);
                initView(context);
        }

        public XListView(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
                initView(context);
        }


        private void initView(Context context) {
                scroller = new Scroller(context, new DecelerateInterpolator());
                // Goes through super because this class overrides setOnScrollListener to store the
                // caller's listener; that keeps this view registered so it can record the item
                // count and forward events.
                super.setOnScrollListener(this);
                headerView = new XListViewHeader(context);
                headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
                refreshTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
                // The header is added here, before any adapter is set, so it is always at position
                // 0. The footer is added later, in setAdapter.
                addHeaderView(headerView);
                footerView = new XListViewFooter(context);              
                headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
                setFooterDividersEnabled(false);
        }
        
        @Override
        public void setAdapter(ListAdapter adapter) {
                // add the footer view only once
                if (!footerAdded) {
                        footerAdded = true;
                        addFooterView(footerView);
                }
                super.setAdapter(adapter);
        }

        public void setPullRefreshEnable(boolean enable) {
                pullRefreshEnabled = enable;
                // Disabling hides the header content; the header stays position 0. Enabling
                // makes the content visible again.
                if (!pullRefreshEnabled) {
                        headerContent.setVisibility(View.INVISIBLE);
                } else {
                        headerContent.setVisibility(View.VISIBLE);
                }
        }

        public void setPullLoadEnable(boolean enable) {
                pullLoadEnabled = enable;
                // Disabling removes the footer and its click handler. Enabling clears loading,
                // adds the footer back only when the list has no footer views at all, shows the
                // normal hint, and lets a click start a load unless one is already running.
                if (!pullLoadEnabled) {
                        footerView.setOnClickListener(null);
                        removeFooterView(footerView);
                } else {
                        loading = false;
                        if (getFooterViewsCount() == 0) {
                                addFooterView(footerView);
                        }
                        footerView.setState(0);
                        footerView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        if (!loading) {
                                                startLoadMore();
                                        }
                                }
                        });
                }
        }


        /**
         * Does nothing unless a load is running; otherwise it puts the footer back to its normal
         * hint.
         */
        public void stopLoadMore() {
                if (loading) {
                        loading = false;
                        footerView.setState(0);
                }
        }

        public void setRefreshTime(String time) {
        	refreshTimeView.setText(time);
        }

        public void setFooterHint(int hintRes) {
        	footerView.setHint(hintRes);
        }
        
        private void notifyScroll() {
                // Only listeners that implement OnXScrollListener hear about header movement;
                // plain scroll listeners are skipped.
                if (scrollListener instanceof OnXScrollListener) {
                        ((OnXScrollListener) scrollListener).onXScrolling(this);
                }
        }

        private void updateHeaderHeight(float delta) {
                // The delta is added to the current visible height, and the header clamps negative
                // results to 0. For example, 60 plus a delta of 30 gives 90, which sets state 1
                // (ready) when the threshold is 80. The state is left alone while a refresh runs,
                // so the refreshing display stays.
                headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
                
                if (pullRefreshEnabled && !refreshing) { 
                        if (headerView.getVisiableHeight() > refreshThreshold) {
                                headerView.setState(1);
                        } else {
                                headerView.setState(0);
                        }
                }
                // Keeps the list pinned at its first row while the header is stretched.
                setSelection(0);
        }

        /**
         * reset header view's height.
         */
        private void resetHeaderHeight() {
                int height = headerView.getVisiableHeight();
                if (height == 0) { 
                        return;
                }
                
                // While refreshing, a header at or below the threshold is left as it is instead of
                // collapsing.
                if (refreshing && height <= refreshThreshold) { 
                        return;
                }
                
                int finalHeight = 0; 
                
                // For example, while refreshing with a height of 150 and a threshold of 100, the
                // header animates by -50 to 100 over 400 ms; when not refreshing, it animates all
                // the way to 0.
                if (refreshing && height > refreshThreshold) {
                        finalHeight = refreshThreshold;
                }
                
                scrollTarget = 0; 
                
                scroller.startScroll(0, height, 0, finalHeight - height, 400);
                invalidate();
        }

        private void updateFooterHeight(float delta) {
                // For example, a margin of 40 plus a delta of 15 gives 55, which is over the fixed
                // 50 pixels and shows the ready hint. Negative results are ignored by
                // setBottomMargin, so the margin keeps its old value.
                int height = footerView.getBottomMargin() + (int) delta;
                
                if (pullLoadEnabled && !loading) {
                        
                        if (height > 50) {
                                footerView.setState(1);
                        } else {
                                footerView.setState(0);
                        }
                }
                footerView.setBottomMargin(height);
                
        }

        private void resetFooterHeight() {
                int bottomMargin = footerView.getBottomMargin();
                // Only a stretched footer is animated back; its margin goes to 0 over 400 ms, with
                // scrollTarget set to 1 so computeScroll moves the footer.
                if (bottomMargin > 0) {
                        scrollTarget = 1; 
                        scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
                        invalidate();
                }
        }

        final void startLoadMore() {
                // loading is set before the listener runs, so a stopLoadMore called from inside
                // onLoadMore takes effect instead of being overwritten.
                loading = true;
                footerView.setState(2);
                if (xListViewListener != null) {
                        xListViewListener.onLoadMore();
                }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
                // The first event seen after a reset seeds both lastY and downY; downY is only set
                // here, so it marks where the whole gesture began.
                if (lastY == -1) {
                        lastY = ev.getRawY();
                        downY = ev.getRawY();
                }
                
                switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                        lastY = ev.getRawY();
                        break;

                case MotionEvent.ACTION_MOVE:                        
                        // deltaY is positive when the finger moves down, and lastY moves forward
                        // so each move measures only the step since the previous event.
                        float deltaY = ev.getRawY() - lastY;
                        lastY = ev.getRawY();
                        
                        // Grows the header when the header row is visible and either the header is
                        // already showing or the finger moves down. A 90 pixel move grows it by
                        // 50.
                        if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {                                
                                updateHeaderHeight(deltaY / 1.8f);
                                notifyScroll();
                                
                        } else if (getLastVisiblePosition() == totalItemCount - 1 && (footerView.getBottomMargin() > 0 || deltaY < 0)) {                                
                                updateFooterHeight(-deltaY / 1.8f);
                        }
                        break;

                // Handles up, cancel and every other action besides down and move. The overall
                // direction from downY decides whether the header or the footer is settled.
                default:
                        lastY = -1;
                        
                        if (getFirstVisiblePosition() == 0 && ev.getRawY() - downY > 0) { 
                                
                                // resetHeaderHeight runs whether or not a refresh starts; with
                                // refreshing now true, it parks the header at the threshold
                                // instead of hiding it.
                                if (pullRefreshEnabled && headerView.getVisiableHeight() > refreshThreshold) {
                                        refreshing = true;
                                        headerView.setState(2);
                                        
                                        if (xListViewListener != null)  {
                                                xListViewListener.onRefresh();
                                        }
                                }
                                resetHeaderHeight();
                                
                        } else if (getLastVisiblePosition() == totalItemCount - 1 && ev.getRawY() - downY < 0) {
                                
                                // A release past 50 pixels starts a load only when loading is
                                // enabled and none is already running; the footer animates back
                                // either way.
                                if (pullLoadEnabled && footerView.getBottomMargin() > 50 && !loading) {
                                        startLoadMore();
                                }
                                resetFooterHeight();
                        }
                        break;
                }
                // The event always reaches ListView as well, so normal scrolling and item clicks
                // keep working during pulls.
                return super.onTouchEvent(ev);
        }

        @Override
        public void computeScroll() {
                // Returns true while an animation is running. The current Y is applied to the
                // header or the footer, and postInvalidate requests another frame so this method
                // runs again until the animation ends.
                if (scroller.computeScrollOffset()) {                        
                        if (scrollTarget == 0) {
                                headerView.setVisiableHeight(scroller.getCurrY());
                                
                        } else {
                                footerView.setBottomMargin(scroller.getCurrY());                                
                        }
                        postInvalidate();
                        notifyScroll();
                }
                super.computeScroll();
        }

        @Override
        public void setOnScrollListener(OnScrollListener l) {
                // Stores the listener instead of registering it, so this view stays the registered
                // listener and forwards both callbacks to it.
                scrollListener = l;
        }
        
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(view, scrollState);
                }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                        int visibleItemCount, int totalItemCount) {
                // Stored for the bottom-of-list checks in onTouchEvent, which compare it with
                // getLastVisiblePosition.
                this.totalItemCount = totalItemCount;
                if (scrollListener != null) {
                        scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                                        totalItemCount);
                }
        }

        public void setXListViewListener(XListViewListener l) {
                xListViewListener = l;
        }

        /**
         * onConfirm loads more, onCancel refreshes.
         */
        public void setXListViewListener(final OnPanelActionListener l) {
                // Writes the same field as the other overload, so whichever is called last wins.
                setXListViewListener(new XListViewListener() {
                        public void onRefresh() {
                                l.onCancel();
                        }

                        public void onLoadMore() {
                                l.onConfirm();
                        }
                });
        }

        /**
         * Ends a refresh started by a pull; the header goes back up.
         */
        public void stopRefresh() {
                // With refreshing now false, resetHeaderHeight animates the header all the way
                // back to 0.
                if (refreshing) {
                        refreshing = false;
                        resetHeaderHeight();
                }
        }

        /**
         * stopRefreshing and onRefreshComplete do the same as stopRefresh; doneLoadMore and
         * onLoadMoreComplete do the same as stopLoadMore.
         */
        public void stopRefreshing() {
                stopRefresh();
        }

        public void doneLoadMore() {
                stopLoadMore();
        }

        public void addFooterView() {
                addFooterView(footerView);
        }

        public void removeFooterView() {
                removeFooterView(footerView);
        }

        public void onRefreshComplete() {
                stopRefresh();
        }

        public void onLoadMoreComplete() {
                stopLoadMore();
        }

        /**
         * Shows the current time as the last refresh time.
         */
        public void setRefreshTime() {
                // Formats the current time with the default locale's date-time style before
                // showing it.
                setRefreshTime(DateFormat.getDateTimeInstance().format(new Date()));
        }

        public interface XListViewListener {
                void onRefresh();

                void onLoadMore();
        }

        /**
         * Listener whose load-more step is named loadMore.
         */
        public abstract static class IXListViewListener implements XListViewListener {
                /**
                 * Subclasses supply loadMore, which onLoadMore calls, along with onRefresh from
                 * XListViewListener.
                 */
                public abstract void loadMore();

                public void onLoadMore() {
                        loadMore();
                }
        }

        /**
         * Scroll listener also told when the header or footer moves.
         */
        public interface OnXScrollListener extends OnScrollListener {
                void onXScrolling(View view);
        }
}
