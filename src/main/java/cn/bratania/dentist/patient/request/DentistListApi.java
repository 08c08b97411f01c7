/*
 * Fetches a page of dentists with a GET built from service, date, sort, location and area filters,
 * and parses the reply as ResultFindDenist.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultFindDenist;
import cn.bratania.dentist.patient.callback.ResultCallback;

public final class DentistListApi extends BaseApi {

    public DentistListApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultFindDenist.class;
    }

    public final void fetchDentists(int serviceId, String date, String sortType, int lastId,
                                    double longitude, double latitude, String areaId, String
                                            blockId) {

        // Every argument is turned into a string before formatting and fills its %s slot in order;
        // a null areaId or blockId is written into the query as "null".
        String url = "https://api.dental.example/index.php?s=/app/dentist/listall&bookserviceid=%s&theday=%s&sortedby=%s&lastid=%s&mylongitude=%s&mylatitude=%s&areaid=%s&blockid=%s";
        url = String.format(url, String.valueOf(serviceId), date, sortType, String.valueOf(lastId),
                String.valueOf(longitude), String.valueOf(latitude), areaId, blockId);
        sendGet(url);
    }
}
