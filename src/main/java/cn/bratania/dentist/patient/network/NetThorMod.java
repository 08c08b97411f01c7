/*
 * Specialises NetThor for modify operations: the constructor installs a ModRequestWrapper as the
 * inherited requestWrapper, and setRequests hands the request array to it, relying on that wrapper
 * type for its cast.
 */
package cn.bratania.dentist.patient.network;

import cn.bratania.dentist.patient.network.base.ModRequest;
import cn.bratania.dentist.patient.network.base.NetThor;
import cn.bratania.dentist.patient.network.base.requestWrapper.ModRequestWrapper;

public class NetThorMod extends NetThor {
    public NetThorMod() {
        super();
        super.requestWrapper = new ModRequestWrapper();
    }

    public void setRequests(ModRequest[] modRequest) {
        ((ModRequestWrapper) super.requestWrapper).setModRequests(modRequest);
    }
}
