/*
 * Shows a list of dentists, one row per dentist, and for each row picks between an inline
 * time-slot grid and a tappable next-available-date label. The caller fills the list with
 * setDentists or addDentists, and each call triggers a redraw. getView binds each row through a
 * DentistViewHolder cached in the row's tag. It compares the adapter's fixed selectedDate against
 * the dentist's ordered booking dates, then attaches either a DentistClickListener (slot chosen)
 * or an OrderDateClickListener (open details). Both listeners read the adapter's context.
 */
package cn.bratania.dentist.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.utils.DateUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.LinkedList;
import java.util.List;

public final class DentistAdapter extends BaseAdapter {

    /**
     * Package-private so the click listeners can reach it; DentistClickListener casts it to
     * Activity, so the adapter must be built with an Activity when slot clicks are used.
     */
    Context context;

    /**
     * Compared with String.compareTo against each OrderDate.date, so both strings must use a
     * format whose text order matches date order.
     */
    private String selectedDate;
    private LinkedList<Dentist> dentists;
    private LayoutInflater inflater;

    public DentistAdapter(Context context, String selectedDate) {
        this.selectedDate = selectedDate;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dentists = new LinkedList<>();
    }

    /**
     * Replaces the whole list; elements are copied into this adapter's own list, so the caller's
     * list object is not kept.
     */
    public final void setDentists(List<Dentist> dentists) {
        this.dentists.clear();
        this.dentists.addAll(dentists);
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, keeping existing positions unchanged.
     */
    public final void addDentists(List<Dentist> dentists) {
        this.dentists.addAll(dentists);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.dentists.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.dentists.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable across setDentists calls.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        DentistViewHolder viewHolder;
        // Rows are inflated only when there is no recycled view; the holder stored in the tag
        // saves repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_find_denist, null);
            viewHolder = new DentistViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (DentistViewHolder) convertView.getTag();
        }

        Dentist dentist = this.dentists.get(position);

        viewHolder.name.setText(dentist.realname);
        viewHolder.title.setText(dentist.jobtitle);
        // An empty or null speciality hides the line entirely rather than showing a bare prefix.
        if (TextUtils.isEmpty(dentist.speciality)) {
            viewHolder.goodAt.setVisibility(View.GONE);
        }
        else {
            viewHolder.goodAt.setVisibility(View.VISIBLE);
            viewHolder.goodAt.setText("擅长：" + dentist.speciality);
        }
        viewHolder.address.setText(dentist.clinic.area + " - " + dentist.clinic.blockname);
        UserSession.displayHeadImage(viewHolder.photo, dentist.photo);
        // A negative distance hides the label; below 1000 the raw value gets a metre suffix, so
        // 850 shows "850米", otherwise it is divided by 1000 and given a kilometre suffix.
        if (dentist.clinic.distance < 0) {
            viewHolder.distance.setVisibility(View.GONE);
        }
        else {
            viewHolder.distance.setVisibility(View.VISIBLE);
                viewHolder.distance.setText(dentist.clinic.distance < 1000? dentist.clinic.distance + "米" : dentist.clinic.distance / 1000 + "千米");
        }

        // Tags are comma-separated; each of the three slots is hidden when the split yields fewer
        // entries than its index needs, so "a,b" fills the first two and hides the third.
        String[] tags = TextUtils.isEmpty(dentist.tags)? new String[0] : dentist.tags.split(",");
        if (tags.length < 3) {
            viewHolder.thirdTag.setVisibility(View.GONE);
        }
        else {
            UserSession.bindDentistTag(tags[2], viewHolder.thirdTag);
        }
        if (tags.length < 2) {
            viewHolder.secondTag.setVisibility(View.GONE);
        }
        else {
            UserSession.bindDentistTag(tags[1], viewHolder.secondTag);
        }
        if (tags.length <= 0) {
            viewHolder.firstTag.setVisibility(View.GONE);
        }
        else {
            UserSession.bindDentistTag(tags[0], viewHolder.firstTag);
        }

        // The loop stops at the first booking date not earlier than selectedDate; result keeps the
        // last comparison. With dates A<B<C: selecting B stops at index 1 with result 0, selecting
        // between A and B stops at 1 with a negative result, and selecting after C runs off the
        // end with a positive result.
        List<OrderDate> books = dentist.books;
        int i;
        int max = books.size();
        int result = 0;
        for (i = 0; i < max; i++) {
            OrderDate date = books.get(i);
            result = this.selectedDate.compareTo(date.date);
            if (result <= 0) {
                break;
            }
        }
        // no date on or after the selected one: fall back to the last date
        if (i >= max) {
            i = max - 1;
        }
        LogUtils.d("result " + result + " temp " + selectedDate+ " max " + max);
        // Checked first because with no dates i has been clamped to -1, and books.get(i) would
        // fail.
        if (max == 0) {
            viewHolder.nextOrderTime.setVisibility(View.GONE);
            viewHolder.dateSelectLayout.setVisibility(View.GONE);
        }
        else if (result == 0) {
            viewHolder.nextOrderTime.setVisibility(View.GONE);
            OrderDate date = books.get(i);
            viewHolder.dateSelectLayout.setVisibility(View.VISIBLE);
            viewHolder.dateGrid.setVisibility(View.VISIBLE);
            viewHolder.dateGrid.setAdapter(new TimeSlotAdapter(this.context, date.times));
            viewHolder.dateGrid.setOnItemClickListener(new DentistClickListener(this, dentist, i));
        }
        else {
            // show jump to dentist details
            OrderDate date = books.get(i);
            viewHolder.dateSelectLayout.setVisibility(View.GONE);
            viewHolder.nextOrderTime.setVisibility(View.VISIBLE);
            viewHolder.nextOrderTime.setText("可预约日：" + DateUtils.toShortChineseDate(date.date));
            viewHolder.nextOrderTime.setOnClickListener(new OrderDateClickListener(this, dentist, date));
        }

        return convertView;
    }
}
