/*
 * Fetches one dentist's details by id with a GET and parses the reply as ResultDenist.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultDenist;
import cn.bratania.dentist.patient.callback.ResultCallback;

public final class DentistDetailApi extends BaseApi {

    public DentistDetailApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultDenist.class;
    }

    public final void fetchDetail(int dentistId) {
        // The id fills %d in the query; BaseApi then appends the token after it.
        String url = "https://api.dental.example/index.php?s=/app/dentist/detail&dentistid=%d";
        url = String.format(url, dentistId);
        sendGet(url);
    }
}
