/*
 * Shows Comment items as rows. Each row has the username, a visit-day label that DateUtils derives
 * from addtime, the comment text, the overall rating and the booked service's name. setComments
 * copies the given list into the adapter's own list and redraws. Rows are recycled through the
 * CommentHolder kept in each row's tag.
 */
package cn.bratania.dentist.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Comment;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.LinkedList;
import java.util.List;

public final class CommentAdapter extends BaseAdapter {

    private LinkedList<Comment>	comments;
    private LayoutInflater		inflater;

    public CommentAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        comments = new LinkedList<Comment>();
    }

    public void setComments(List<Comment> comments) {
        // The list is cleared and refilled, so the caller's list is not held. Passing an empty
        // list shows no rows.
        this.comments.clear();
        this.comments.addAll(comments);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment, null);
            holder = new CommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        Comment comment = comments.get(position);
        holder.nameView.setText(comment.username);
        // The raw addtime is not shown. DateUtils turns it into a day label.
        holder.dateView.setText(DateUtils.getVisitDayLabel(comment.addtime));
        holder.messageView.setText(comment.content);
        holder.ratingBar.setRating(comment.overall);
        // bookservice may be null. The text is then cleared, so a recycled row does not keep the
        // service name it showed before.
        if (comment.bookservice != null) {
            holder.serviceView.setText(comment.bookservice.name);
        } else {
            holder.serviceView.setText("");
        }
        return convertView;
    }
}
