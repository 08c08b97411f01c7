/*
 * Fetches reviews with a GET whose query is built from the caller's map, and parses the reply as
 * ResultComment.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultComment;
import cn.bratania.dentist.patient.callback.ResultCallback;

import java.util.Map;

public final class ReviewListApi extends BaseApi {

    public ReviewListApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultComment.class;
    }

    public final void fetchReviews(Map<String, Object> request) {
        // Map entries are appended after the existing query, followed by the token.
        sendGetWithParams("https://api.dental.example/index.php?s=/app/review/fetch", request);
    }
}
