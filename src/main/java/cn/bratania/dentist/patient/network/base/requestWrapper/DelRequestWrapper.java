/*
 * Bundles an array of DelRequest objects with the inherited optid. The array is kept by reference
 * and returned unchanged.
 */
package cn.bratania.dentist.patient.network.base.requestWrapper;

import cn.bratania.dentist.patient.network.base.DelRequest;

import java.io.Serializable;

/**
 * 删除的包装类
 */
public class DelRequestWrapper extends Wrapper implements Serializable {

    private DelRequest[] delRequests;

    public DelRequest[] getDelRequests() {
        return delRequests;
    }

    public void setDelRequests(DelRequest[] delRequests) {
        this.delRequests = delRequests;
    }
}
