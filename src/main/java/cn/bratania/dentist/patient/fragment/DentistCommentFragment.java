/*
 * Comments tab of a dentist's page. initView reads the dentist from the "denist" argument and
 * shows its overall rating and comment count. It then asks CommentListPresenter for comments and,
 * only for a logged-in user, asks CanCommentPresenter whether that user may comment. The
 * presenters answer through the callbacks: onCommentsLoaded fills the list, onOrderLoaded shows
 * the appraise row wired to the returned order, and onEmpty hides that row.
 */
package cn.bratania.dentist.patient.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.CommentAdapter;
import cn.bratania.dentist.patient.bean.Comment;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.MyOrder;
import cn.bratania.dentist.patient.presenter.CanCommentPresenter;
import cn.bratania.dentist.patient.presenter.CommentListPresenter;
import cn.bratania.dentist.patient.view.CommentCallback;
import cn.bratania.dentist.patient.view.OrderCallback;

import java.util.List;

public final class DentistCommentFragment extends BaseFragment implements OrderCallback, CommentCallback {
    private CanCommentPresenter ratingPresenter;
    private ListView listView;
    private CommentAdapter adapter;
    private CommentListPresenter commentPresenter;

    public static Fragment newInstance() {
        return new DentistCommentFragment();
    }

    @Override
    public final void onOrderLoaded(MyOrder order) {
        rootView.findViewById(R.id.to_appraisal_ly).setVisibility(View.VISIBLE);
        // Each call sets a new listener bound to the latest order, replacing any earlier one.
        rootView.findViewById(R.id.to_appraisal).setOnClickListener(new CommentAppraiseListener(this, order));
    }

    @Override
    public final void onCommentsLoaded(List<Comment> comments) {
        adapter.setComments(comments);
    }

    @Override
    public final void onEmpty() {
        rootView.findViewById(R.id.to_appraisal_ly).setVisibility(View.GONE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_dentist_detail_comments;
    }

    @Override
    protected final void initView(View rootView) {
        // The key is spelled "denist", and callers must use the same spelling. If the argument is
        // missing, dentist is null and the first field read below throws.
        Dentist dentist = (Dentist) getArguments().getSerializable("denist");
        ratingPresenter = new CanCommentPresenter(this);
        commentPresenter = new CommentListPresenter(this);
        listView = (ListView) rootView.findViewById(R.id.dentist_comment_list);
        adapter = new CommentAdapter(getActivity());
        listView.setAdapter(adapter);
        commentPresenter.loadComments(dentist.id, 0);
        RatingBar ratingBar = (RatingBar) rootView.findViewById(R.id.avg_all_ratingbar);
        ratingBar.setRating(dentist.overall);
        TextView ratingTV = (TextView) rootView.findViewById(R.id.all_pingjia_tip);
        // For example, a commentnum of 12 renders as "共有评价 12 条".
        ratingTV.setText(String.format("共有评价 %d 条", dentist.commentnum));
        // Guests skip the check, so the appraise row keeps the visibility the layout gives it.
        if (UserSession.getInstance().isLoggedIn()) {
            ratingPresenter.checkCanComment((int) UserSession.getInstance().getUserId(), dentist.id);
        }
    }
}
