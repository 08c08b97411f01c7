/*
 * Specialises NetThor for delete operations: the constructor installs a DelRequestWrapper as the
 * inherited requestWrapper, and setRequests hands the request array to it, relying on that wrapper
 * type for its cast.
 */
package cn.bratania.dentist.patient.network;

import cn.bratania.dentist.patient.network.base.DelRequest;
import cn.bratania.dentist.patient.network.base.NetThor;
import cn.bratania.dentist.patient.network.base.requestWrapper.DelRequestWrapper;

public class NetThorDel extends NetThor {
    public NetThorDel() {
        super();
        super.requestWrapper = new DelRequestWrapper();
    }

    public void setRequests(DelRequest[] delRequest) {
        ((DelRequestWrapper) super.requestWrapper).setDelRequests(delRequest);
    }
}
