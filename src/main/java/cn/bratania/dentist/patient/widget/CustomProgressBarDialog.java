/*
 * Builds a small dialog in code, with a spinner beside a tip text and no title bar, whose text can
 * be changed at any time.
 */
package cn.bratania.dentist.patient.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner beside a tip text, built in code.
 */
public class CustomProgressBarDialog extends Dialog {

    private TextView tipView;

    public CustomProgressBarDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window feature can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, e.g. 32 px at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tipView = new TextView(context);
        tipView.setPadding(padding, 0, 0, 0);
        layout.addView(tipView);
        setContentView(layout);
    }

    public void setLoadTip(String tip) {
        tipView.setText(tip);
    }
}
