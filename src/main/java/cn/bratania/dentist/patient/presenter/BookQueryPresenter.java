/*
 * Loads the bookings linked to one patient: loadBooks builds a query for fixed booking, dentist
 * and clinic fields, filtered on relation_patientId and ordered by updateAt, and posts it with tag
 * "book_get". Because this presenter is the NetworkCallBack, the result comes back to error or
 * success here, which forward it to the view by tag. The type token asks for the reply to be
 * parsed as List<ThorBook>, and success casts to that type. Callbacks with any other tag do
 * nothing.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.network.ErrorInfo;
import cn.bratania.dentist.patient.network.NetThorQuery;
import cn.bratania.dentist.patient.network.NetworkCallBack;
import cn.bratania.dentist.patient.network.base.ConditionFunc;
import cn.bratania.dentist.patient.network.base.ConditionPair;
import cn.bratania.dentist.patient.network.base.OptionOrderby;
import cn.bratania.dentist.patient.network.base.QueryRequest;
import cn.bratania.dentist.patient.view.ThorBookCallback;

import java.util.List;

public final class BookQueryPresenter implements NetworkCallBack {

    private ThorBookCallback view;

    /**
     * 构造方法：
     *
     * @param view 需要回调接口
     */
    public BookQueryPresenter(ThorBookCallback view) {
        this.view = view;
    }

    /**
     * 预约查询
     *
     * @param relationPatientId : 关联的患者id
     */
    public void loadBooks(Long relationPatientId) {

        NetThorQuery query = new NetThorQuery();
        // This tag is the only one that error and success act on.
        query.setTag("book_get");
        QueryRequest request = new QueryRequest();
        request.setFields(new String[]{"bookId", "status", "bookTags", "bookTagDict", "bookTime",
                "bookDate", "dentist_uid", "dentist_realname", "dentist_photo", "dentist_title",
                "dentist_titleDict", "dentist_speciality", "dentist_graduate",
                "dentist_graduateDict", "dentist_otherdesc", "clinic_name", "clinic_blockName",
                "clinic_areaName", "clinic_address", "clinic_lon", "clinic_lat",
                "clinic_telephone"});
        request.addCondition(new ConditionPair(ConditionFunc.EQ, "relation_patientId", relationPatientId));
        query.setRequest(request);
        OptionOrderby optionOrderby = new OptionOrderby();
        optionOrderby.addOption("updateAt", false);
        request.setOptionOrderby(optionOrderby);
        query.setCallbackType(new BookListTypeToken(this).getType());

        query.post(String.format("https://thor.dentalcare.example/%s/%s", "book", "get"), this);
    }

    @Override
    public void error(String tag, final ErrorInfo errorInfo) {

        // Switching on a null tag throws NullPointerException; other tags fall through with no
        // action.
        switch (tag) {
            case "book_get":
                // Only the message text reaches the view; getMsg falls back to a generic failure
                // text when ErrorInfo carries no message.
                view.onFailed(errorInfo.getMsg());
                break;
        }
    }

    @Override
    public void success(String tag, Object data) {

        switch (tag) {
            case "book_get":
                // Unchecked cast that holds only if the reply was parsed with the type set in
                // loadBooks; a null data value passes through and reaches the view as null.
                List<ThorBook> books = (List<ThorBook>) data;
                view.onLoadBookSuccess(books);
                break;
        }
    }
}
