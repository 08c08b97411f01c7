/*
 * Specialises NetThor for queries: the constructor installs a QueryRequestWrapper as the inherited
 * requestWrapper, and setRequest hands a single QueryRequest to it, relying on that wrapper type
 * for its cast.
 */
package cn.bratania.dentist.patient.network;

import cn.bratania.dentist.patient.network.base.NetThor;
import cn.bratania.dentist.patient.network.base.QueryRequest;
import cn.bratania.dentist.patient.network.base.requestWrapper.QueryRequestWrapper;

public class NetThorQuery extends NetThor {
    public NetThorQuery() {
        super();
        super.requestWrapper = new QueryRequestWrapper();
    }

    public void setRequest(QueryRequest queryRequest) {
        ((QueryRequestWrapper) super.requestWrapper).setQueryRequest(queryRequest);
    }
}
