package cn.bratania.dentist.patient.callback;

/**
 * Callback delivering an int value and a completion signal.
 *
 */
public interface IntCallback {

    void onSelect(int value);

    void onDone();
}
