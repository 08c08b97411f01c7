/*
 * Asks whether the user may review, by POSTing the caller's map plus the session token and parsing
 * the reply as ResultCanComment.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultCanComment;
import cn.bratania.dentist.patient.callback.ResultCallback;

import java.util.Map;

public final class CanReviewApi extends BaseApi {

    public CanReviewApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultCanComment.class;
    }

    /**
     * Calls sendPost directly rather than send, with the same result.
     */
    public final void checkReviewable(Map<String, Object> request) {
        sendPost("https://api.dental.example/index.php?s=/app/dentist/ableToReview", request);
    }
}
