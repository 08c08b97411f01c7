/*
 * Contract through which each api request reports its parsed result or its error.
 */
package cn.bratania.dentist.patient.callback;

/**
 * Api Callback
 */
public interface ResultCallback {

    void onSuccess(Object object);

    void onFailed(Object object);
}
