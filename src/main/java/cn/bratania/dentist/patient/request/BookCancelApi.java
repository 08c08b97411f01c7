/*
 * Cancels a booking by POSTing the caller's map plus the session token; the reply is parsed only
 * as a BaseResult.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.BaseResult;
import cn.bratania.dentist.patient.callback.ResultCallback;

import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

public final class BookCancelApi extends BaseApi {

    public BookCancelApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return BaseResult.class;
    }

    /**
     * Goes through send with POST, which delegates to sendPost.
     */
    public final void cancelBook(Map<String, Object> request) {
        send(HttpRequest.HttpMethod.POST, "https://api.dental.example/index.php?s=/app/book/cancel", request);
    }
}
