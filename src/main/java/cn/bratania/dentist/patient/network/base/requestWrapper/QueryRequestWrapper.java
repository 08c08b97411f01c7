/*
 * Pairs a single QueryRequest with the optid inherited from Wrapper. The request object is stored
 * by reference, so later changes to it remain visible.
 */
package cn.bratania.dentist.patient.network.base.requestWrapper;

import cn.bratania.dentist.patient.network.base.QueryRequest;

import java.io.Serializable;

/**
 * 查询的包装类
 * 在原始的请求中包装上一个optid属性。
 */
public class QueryRequestWrapper extends Wrapper  implements Serializable {

    private QueryRequest queryRequest;

    public QueryRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(QueryRequest queryRequest) {
        this.queryRequest = queryRequest;
    }
}
