/*
 * Bundles an array of AddRequest objects with the optid inherited from Wrapper. The array
 * reference is stored and returned as is, with no copying.
 */
package cn.bratania.dentist.patient.network.base.requestWrapper;

import cn.bratania.dentist.patient.network.base.AddRequest;

import java.io.Serializable;

/**
 * 插入数据的包装类。
 */
public class AddRequestWrapper extends Wrapper implements Serializable {

    /**
     * 需要插入的请求
     */
    private AddRequest[] addRequests;

    public AddRequest[] getAddRequests() {
        return addRequests;
    }

    public void setAddRequests(AddRequest[] addRequests) {
        this.addRequests = addRequests;
    }
}
