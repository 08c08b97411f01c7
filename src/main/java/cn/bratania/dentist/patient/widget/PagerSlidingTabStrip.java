/*
 * Fills a horizontal row with one equal-width text tab per adapter page. A tap on a tab moves the
 * pager to that page. A page change moves the highlight, which the strip learns of through the
 * pager's page-change listener.
 */
package cn.bratania.dentist.patient.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of the pager; tapping a tab shows its page, and the tab of the
 * current page is selected and coloured.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Takes the pager's page-change listener slot to follow the current page.
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Clearing first lets a second call rebuild the tabs rather than add more.
        removeAllViews();
        // The pager must already have its adapter, since the tab count and titles come from it.
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy, so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Replaces any page-change listener set on the pager before.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the starting page, which never fires onPageSelected.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // Only the tab at position is selected and coloured; all others go grey.
            tab.setTextColor(i == position ? 0xFF01A4BB : 0xFF999999);
        }
    }
}
