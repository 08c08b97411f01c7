/*
 * Shows a feedback conversation made of replies from the Umeng feedback library. Each row has a
 * date line and a content text. Replies of type DevReply are aligned left and all others right.
 * setReplies copies the given replies into the adapter's own list and redraws. ReplyHolder has no
 * constructor, so getView looks up and stores the two views itself when it inflates a row.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class ReplyAdapter extends BaseAdapter {

    private Context			 context;
    private LayoutInflater	 inflater;
    private List<Reply>		 replies;

    public ReplyAdapter(Context c) {
        this.context = c;
        // LayoutInflater.from gives the same inflater service that the other adapters get through
        // getSystemService.
        this.inflater = LayoutInflater.from(context);
        replies = new ArrayList<Reply>();
    }

    public void setReplies(List<Reply> newReplies) {
        replies.clear();
        replies.addAll(newReplies);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null == replies)
            return 0;
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.umeng_fb_list_item, null);
            // The holder's fields are filled here, once per inflated row.
            holder = new ReplyHolder();
            holder.dateView = (TextView) convertView.findViewById(R.id.umeng_fb_reply_date);
            holder.contentView = (TextView) convertView.findViewById(R.id.umeng_fb_reply_content);
            convertView.setTag(holder);
        } else {
            holder = (ReplyHolder) convertView.getTag();
        }
        Reply reply = replies.get(position);
        // A new params object on each bind holds exactly one alignment rule, so a recycled row
        // does not keep the opposite rule from its previous reply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (reply instanceof DevReply) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.contentView.setLayoutParams(params);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.contentView.setLayoutParams(params);
        }
        // getDateTimeInstance uses the default style and locale for both the date and the time.
        DateFormat formatter = SimpleDateFormat.getDateTimeInstance();
        holder.dateView.setText(formatter.format(reply.getDatetime()));
        holder.contentView.setText(reply.getContent());
        return convertView;
    }
}
