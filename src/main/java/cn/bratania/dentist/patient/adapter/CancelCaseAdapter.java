/*
 * Lists CancelCase items as checkboxes and builds a comma-separated string of the names that are
 * checked. addCancelCase adds items one at a time without redrawing, so the view updates only when
 * notifyDataSetChanged is called. Each bind attaches a CancelCaseCheckedListener that writes the
 * box's state back to the item's hasChecked flag. getCheckedNames reads those flags.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.CancelCase;

import java.util.LinkedList;

public final class CancelCaseAdapter extends BaseAdapter {

    private LinkedList<CancelCase>	cancelCases;
    private LayoutInflater			inflater;

    public CancelCaseAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cancelCases = new LinkedList<CancelCase>();
    }

    /**
     * Puts a comma before each checked name, then drops the first character. If A and C of A, B, C
     * are checked, the builder holds ",A,C" and the method returns "A,C". If none are checked, it
     * returns "".
     */
    public String getCheckedNames() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < getCount(); i++) {
            CancelCase cancelCase = cancelCases.get(i);
            if (cancelCase.hasChecked) {
                ids.append(",");
                ids.append(cancelCase.name);
            }
        }
        return ids.length() == 0 ? "" : ids.substring(1);
    }

    public void addCancelCase(CancelCase cancelCase) {
        // Does not notify the view. Call notifyDataSetChanged after adding items.
        cancelCases.add(cancelCase);
    }

    @Override
    public int getCount() {
        return cancelCases.size();
    }

    @Override
    public Object getItem(int position) {
        return cancelCases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself and is not tied to the item.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CancelCaseHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cancel_case, null);
            holder = new CancelCaseHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CancelCaseHolder) convertView.getTag();
        }
        CancelCase cancelCase = cancelCases.get(position);
        // A new listener on every bind ties the checkbox to the item shown now. It is set before
        // setChecked, so a recycled row's old listener never writes to the item it showed before.
        holder.checkBox.setOnCheckedChangeListener(new CancelCaseCheckedListener(cancelCase));
        holder.checkBox.setChecked(cancelCase.hasChecked);
        holder.checkBox.setText(cancelCase.name);
        return convertView;
    }
}
