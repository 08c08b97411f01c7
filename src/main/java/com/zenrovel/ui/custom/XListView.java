/*
 * Adds a pull-to-refresh header and a load-more footer around a list, and reports both actions to
 * one listener. Touch moves stretch the header, and a release past its threshold starts a refresh
 * until stopRefresh collapses it. A scroll that ends on the footer, or a tap on it, starts a load
 * until stopLoadMore. The refreshing and loading flags keep each callback from firing again before
 * its stop call.
 */
package com.zenrovel.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A ListView with a pull-to-refresh header and a load-more footer. The header is the first list
 * item, so item positions are one ahead of adapter indices.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Must be set before any pull or scroll can fire, as both callbacks call it unchecked.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private View headerContainer;
    // Pulled past this height, releasing the header starts a refresh.
    private int headerHeight;
    private TextView headerHint;
    private TextView headerTime;
    private ImageView headerArrow;
    private View headerProgress;
    private View footerContent;
    private View footerHint;
    private View footerProgress;
    /**
     * -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    private boolean refreshing;
    private boolean loading;
    private boolean pullLoadEnable;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, null);
        View headerContent = header.findViewById(R.id.xlistview_header_content);
        // The header starts fully hidden; pulling grows the height of the content's parent.
        headerContainer = (View) headerContent.getParent();
        // Taken from the content's declared layout height, so the layout must give it a fixed
        // size.
        headerHeight = headerContent.getLayoutParams().height;
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        headerArrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
        headerArrow.setImageResource(R.drawable.xlistview_arrow);
        headerProgress = header.findViewById(R.id.xlistview_header_progressbar);

        View footer = inflater.inflate(R.layout.xlistview_footer, null);
        footerContent = footer.findViewById(R.id.xlistview_footer_content);
        footerHint = footer.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Hidden until setPullLoadEnable(true).
        footerContent.setVisibility(GONE);

        // Not selectable, so taps on them never reach the item click listener.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // Registers the list itself, so scroll states reach onScrollStateChanged; a later
        // setOnScrollListener call would replace it.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerContent.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Does nothing unless a refresh is running. Otherwise it stamps the update time and collapses
     * the header.
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            headerArrow.setVisibility(VISIBLE);
            headerProgress.setVisibility(INVISIBLE);
            headerTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerProgress.setVisibility(GONE);
            footerHint.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when the gesture began without a down event reaching here.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerContainer.getLayoutParams().height;
                // The header grows only with the list at its top and no refresh running, and only
                // when it is already open or the finger moves down.
                if (!refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
                    // The header grows at half the finger's distance.
                    setHeaderHeight(height + (int) (deltaY / 2));
                    // Keeps the header in view while it grows.
                    setSelection(0);
                }
                break;
            // Any action other than down and move ends the gesture. A header pulled past
            // headerHeight starts the refresh, then the header settles at headerHeight while
            // refreshing, or closes to 0.
            default:
                lastY = -1;
                if (!refreshing && headerContainer.getLayoutParams().height > headerHeight) {
                    refreshing = true;
                    headerHint.setText(R.string.xlistview_header_hint_loading);
                    headerArrow.setVisibility(INVISIBLE);
                    headerProgress.setVisibility(VISIBLE);
                    listener.onRefresh();
                }
                setHeaderHeight(refreshing ? headerHeight : 0);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll that comes to rest on the footer loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Clamps the height at 0. While not refreshing, it swaps the hint and flips the arrow once the
     * threshold is passed, e.g. a threshold of 60 and a height of 70 show the ready hint and an
     * arrow turned 180 degrees.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = Math.max(height, 0);
        headerContainer.setLayoutParams(lp);
        if (!refreshing) {
            boolean ready = lp.height > headerHeight;
            headerHint.setText(ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
            headerArrow.setRotation(ready ? 180 : 0);
        }
    }

    private void startLoadMore() {
        // Both guards stop duplicate onLoadMore calls and loads while the footer is off.
        if (pullLoadEnable && !loading) {
            loading = true;
            footerHint.setVisibility(GONE);
            footerProgress.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    }
}
