/*
 * Specialises NetThor for add operations: the constructor installs an AddRequestWrapper as the
 * inherited requestWrapper, and setRequests hands the request array to it, relying on that wrapper
 * type for its cast.
 */
package cn.bratania.dentist.patient.network;

import cn.bratania.dentist.patient.network.base.AddRequest;
import cn.bratania.dentist.patient.network.base.NetThor;
import cn.bratania.dentist.patient.network.base.requestWrapper.AddRequestWrapper;

public class NetThorAdd extends NetThor {
    public NetThorAdd() {
        super();
        super.requestWrapper = new AddRequestWrapper();
    }

    public void setRequests(AddRequest[] addRequest) {
        ((AddRequestWrapper) super.requestWrapper).setAddRequests(addRequest);
    }
}
