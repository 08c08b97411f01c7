/*
 * Requests the list of bookable services with a GET and parses the reply as ResultDepartment.
 */
package cn.bratania.dentist.patient.request;

import cn.bratania.dentist.patient.bean.ResultDepartment;
import cn.bratania.dentist.patient.callback.ResultCallback;

public final class DepartmentListApi extends BaseApi {

    public DepartmentListApi(ResultCallback listener) {
        super(listener);
    }

    @Override
    protected final Class<?> responseClass() {
        return ResultDepartment.class;
    }

    /**
     * No parameters beyond the token that BaseApi appends.
     */
    public final void fetchDepartments() {
        sendGet("https://api.dental.example/index.php?s=app/enum/bookservices");
    }
}
