/*
 * Common base for the app's fragments. onCreateView inflates the layout named by getLayoutId,
 * creates the progress dialog and then passes the root view to initView, so subclasses build their
 * UI only in initView. showLoading, dismissLoading and setHeaderTitle use fields set in
 * onCreateView, so they may be called only after it has run.
 */
package cn.bratania.dentist.patient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.widget.CustomProgressBarDialog;

public abstract class BaseFragment extends Fragment {
    private CustomProgressBarDialog progressDialog;
    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected final void showLoading(String tip) {
        progressDialog.setLoadTip(tip);
        progressDialog.show();
    }

    protected final void dismissLoading() {
        progressDialog.dismiss();
    }

    protected final void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected final void setHeaderTitle(int resId) {
        // The header is optional: if the layout lacks either the title view or its container, the
        // call does nothing.
        TextView titleTv = (TextView) rootView.findViewById(R.id.fragment_head_title);
        View view = rootView.findViewById(R.id.fragment_head_ly);
        if (titleTv != null && view != null) {
            view.setVisibility(View.VISIBLE);
            titleTv.setText(resId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        rootView = inflater.inflate(getLayoutId(), null);
        // Created before initView, so a subclass may already call showLoading inside initView.
        progressDialog = new CustomProgressBarDialog(getActivity());
        initView(rootView);
        return rootView;
    }
}
