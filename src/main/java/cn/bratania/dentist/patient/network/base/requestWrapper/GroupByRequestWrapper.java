/*
 * Pairs a single GroupByRequest with the optid inherited from Wrapper. It holds one request, not
 * an array like the add, delete and modify wrappers.
 */
package cn.bratania.dentist.patient.network.base.requestWrapper;

import cn.bratania.dentist.patient.network.base.GroupByRequest;

import java.io.Serializable;

/**
 * 分组查询的包装类
 */
public class GroupByRequestWrapper extends Wrapper implements Serializable {

    private GroupByRequest groupByRequest;

    public GroupByRequest getGroupByRequest() {
        return groupByRequest;
    }

    public void setGroupByRequest(GroupByRequest groupByRequest) {
        this.groupByRequest = groupByRequest;
    }
}
