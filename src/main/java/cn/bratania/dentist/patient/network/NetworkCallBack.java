/*
 * Receives each request's outcome, with the tag identifying which request finished.
 */
package cn.bratania.dentist.patient.network;

public interface NetworkCallBack {
    public void error(String tag, ErrorInfo errorInfo);

    public void success(String tag, Object obj);
}
