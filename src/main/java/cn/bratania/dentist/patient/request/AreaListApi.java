/*
 * Requests the area list with a GET and has it parsed as ResultArea through BaseApi's shared
 * response handling.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultArea;
import cn.bratania.dentist.patient.callback.ResultCallback;

public final class AreaListApi extends BaseApi {

    public AreaListApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultArea.class;
    }

    /**
     * Takes no parameters; BaseApi still appends the session token to the query.
     */
    public final void fetchAreas() {
        sendGet("https://api.dental.example/index.php?s=app/enum/blocks");
    }
}
