/*
 * Callback contract for a tree view's header: the implementer reports a header state for a
 * position, fills in the header view, and handles header clicks.
 */
package com.zenrovel.ui.custom.iview;

import android.view.View;

public interface ITreeViewHeaderUpdater {

	 /**
	  * Header state codes that getHeaderState can return.
	  */
	 int STATE_GONE = 0;
	 int STATE_VISIBLE_ALL = 1;
	 int STATE_VISIBLE_PART = 2;

	 int getHeaderState(int groupPosition, int childPosition);

	 void updateHeader(View header, int groupPosition, int childPosition, int status);

	 void onHeaderClick(int groupPosition, int status);

	 int getHeaderClickStatus(int position);

}
