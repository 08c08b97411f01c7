/*
 * Bundles an array of ModRequest objects with the inherited optid. The array is kept by reference
 * and returned unchanged.
 */
package cn.bratania.dentist.patient.network.base.requestWrapper;

import cn.bratania.dentist.patient.network.base.ModRequest;

import java.io.Serializable;

/**
 * 修改请求的包装类
 */
public class ModRequestWrapper extends Wrapper implements Serializable {

    private ModRequest[] modRequests;

    public ModRequest[] getModRequests() {
        return modRequests;
    }

    public void setModRequests(ModRequest[] modRequests) {
        this.modRequests = modRequests;
    }
}
