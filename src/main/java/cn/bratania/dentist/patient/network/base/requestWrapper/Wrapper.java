/*
 * Holds one Long optid, null until it is set, which every request wrapper inherits.
 */
package cn.bratania.dentist.patient.network.base.requestWrapper;

//基类，给每个请求附上一个optid属性。
public class Wrapper {

    private Long optid;

    public Long getOptid() {
        return optid;
    }

    public void setOptid(Long optid) {
        this.optid = optid;
    }
}
