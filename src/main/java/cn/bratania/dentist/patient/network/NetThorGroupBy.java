/*
 * Specialises NetThor for grouped queries: the constructor installs a GroupByRequestWrapper as the
 * inherited requestWrapper, and setRequest hands a single GroupByRequest to it; replacing the
 * wrapper with another type makes that cast throw.
 */
package cn.bratania.dentist.patient.network;

import cn.bratania.dentist.patient.network.base.GroupByRequest;
import cn.bratania.dentist.patient.network.base.NetThor;
import cn.bratania.dentist.patient.network.base.requestWrapper.GroupByRequestWrapper;

public class NetThorGroupBy extends NetThor {
    public NetThorGroupBy() {
        super();
        super.requestWrapper = new GroupByRequestWrapper();
    }

    public void setRequest(GroupByRequest groupByRequest) {
        ((GroupByRequestWrapper) super.requestWrapper)
                .setGroupByRequest(groupByRequest);

    }
}
