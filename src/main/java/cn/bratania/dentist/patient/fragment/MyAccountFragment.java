/*
 * Account tab, and getInstance hands out one shared instance. onResume switches between the
 * logged-in and guest headers. For a logged-in user it shows the cached appointment count and asks
 * BookQueryPresenter for the user's appointments. onLoadBookSuccess then refills that cache, fills
 * the summary card from the first appointment and wires the card to the order detail screen. The
 * loading dialog is shown only on the first logged-in resume, but every load result dismisses it.
 */
package cn.bratania.dentist.patient.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorDentist;
import cn.bratania.dentist.patient.presenter.BookQueryPresenter;
import cn.bratania.dentist.patient.view.ThorBookCallback;
import cn.bratania.dentist.patient.ui.LoginActivity;
import cn.bratania.dentist.patient.ui.SetActivity;

import java.util.ArrayList;
import java.util.List;

public final class MyAccountFragment extends BaseFragment implements View.OnClickListener, ThorBookCallback {
    private boolean loadingShown = false;
    private View loginView;
    private View noLoginView;
    /**
     * Static cache: getInstance returns the same object as long as the class stays loaded, so
     * books and loadingShown carry over each time it is reused.
     */
    private static Fragment instance;
    private BookQueryPresenter presenter;
    private List<ThorBook> books;

    public static Fragment getInstance() {
        if (instance == null) {
            instance = new MyAccountFragment();
        }
        return instance;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_orders:
                UserSession.openMyOrdersActivity(getActivity());
                return;
            case R.id.account_login_btn:
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(loginIntent);
                return;
            case R.id.set_btn:
                getActivity().startActivity(new Intent(getActivity(), SetActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (UserSession.getInstance().isLoggedIn()) {
            // The flag stops the dialog from coming back on later resumes, while each callback
            // still calls dismissLoading.
            if (!loadingShown) {
                showLoading("玩命加载中...");
                loadingShown = true;
            }
            noLoginView.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
            TextView account = (TextView) rootView.findViewById(R.id.my_account_info);
            account.setText("我的帐号：" + UserSession.getInstance().getUser().telephone);
            // Shows the count from the previous load until the new request answers. For example,
            // "我的预约（3）" stays up after three appointments were loaded earlier.
            if (books == null || books.isEmpty()) {
                rootView.findViewById(R.id.order_info_ly).setVisibility(View.GONE);
                ((TextView) rootView.findViewById(R.id.my_orders)).setText("我的预约（0）");
            } else {
                ((TextView) rootView.findViewById(R.id.my_orders)).setText("我的预约（" + books.size() + "）");
                rootView.findViewById(R.id.order_info_ly).setVisibility(View.VISIBLE);
            }
            long userId = UserSession.getInstance().getUserId();
            // Runs on every logged-in resume, so coming back from another screen reloads the
            // appointments.
            presenter.loadBooks(userId);
            return;
        }
        // The guest path also hides the appointment card, so data loaded under an earlier login is
        // not shown.
        noLoginView.setVisibility(View.VISIBLE);
        loginView.setVisibility(View.GONE);
        rootView.findViewById(R.id.order_info_ly).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadBookSuccess(List<ThorBook> books) {
        dismissLoading();
        // Cleared and refilled rather than reassigned, so the list created in initView stays the
        // only one. An empty result leaves the card and count as onResume set them.
        this.books.clear();
        this.books.addAll(books);
        if (this.books.size() > 0) {
            rootView.findViewById(R.id.order_info_ly).setVisibility(View.VISIBLE);
            // Only the first appointment, in the order the response gives, is shown on the card.
            ThorBook book = this.books.get(0);
            ThorDentist dentist = book.dentist;
            TextView nameTv = (TextView) rootView.findViewById(R.id.denist_name);
            // String.valueOf turns a null name into the text "null" instead of throwing; the same
            // holds for the title and clinic name below.
            nameTv.setText(String.valueOf(dentist.realname));
            TextView zhichengTv = (TextView) rootView.findViewById(R.id.denist_zhicheng);
            zhichengTv.setText(String.valueOf(dentist.titleDict));
            TextView clinicTv = (TextView) rootView.findViewById(R.id.clinic_name);
            clinicTv.setText(String.valueOf(book.clinic.name));
            TextView statusTv = (TextView) rootView.findViewById(R.id.order_status);
            // The listener captures this book, so a tap opens the appointment shown by this load.
            rootView.findViewById(R.id.order_info_ly).setOnClickListener(new OrderInfoClickListener(this, book));
            String stauts_text = "";
            // Grey is the fallback colour: an unknown status code keeps it and leaves the text
            // empty.
            int color = 0xFF999999;
            // status is an Integer that is unboxed here, so a null status throws before the card
            // is finished.
            switch (book.status) {
                case 0:
                case 1:
                // Statuses 0, 1 and 2 share one text and one colour.
                case 2:
                    stauts_text = "预约成功-等您到店";
                    color = 0xFFFB6362;
                    break;
                case 3:
                    stauts_text = "就诊完成-请您评价";
                    color = 0xFF01A4BB;
                    break;
                case 4:
                    stauts_text = "未到店就诊";
                    color = 0xFF999999;
                    break;
                case 5:
                    stauts_text = "就诊完成-评价完成";
                    color = 0xFF999999;
                    break;
                case 6:
                    stauts_text = "预约已取消";
                    color = 0xFF999999;
                    break;
            }
            statusTv.setText(stauts_text);
            statusTv.setTextColor(color);
            ((TextView) rootView.findViewById(R.id.my_orders)).setText("我的预约（" + books.size() + "）");
        }
    }

    @Override
    public final void onFailed(String msg) {
        showToast(msg);
        dismissLoading();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_myaccount;
    }

    @Override
    protected final void initView(View rootView) {
        setHeaderTitle(R.string.title_myaccount);
        loginView = rootView.findViewById(R.id.has_login_ly);
        noLoginView = rootView.findViewById(R.id.no_login_head);
        rootView.findViewById(R.id.account_login_btn).setOnClickListener(this);
        rootView.findViewById(R.id.my_orders).setOnClickListener(this);
        rootView.findViewById(R.id.set_btn).setOnClickListener(this);
        presenter = new BookQueryPresenter(this);
        books = new ArrayList<>();
    }
}
