/*
 * Fetches a dentist's open booking times by id with a GET and parses the reply as ResultOrderDate.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultOrderDate;
import cn.bratania.dentist.patient.callback.ResultCallback;

public final class OpenDateApi extends BaseApi {

    public OpenDateApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultOrderDate.class;
    }

    /**
     * The id fills %d; the token is appended after it by sendGetWithParams.
     */
    public final void fetchOpenDates(int dentistId) {
        String url = "https://api.dental.example/index.php?s=/app/schedule/openbooktime&dentistid=%d";
        url = String.format(url, dentistId);
        sendGet(url);
    }
}
