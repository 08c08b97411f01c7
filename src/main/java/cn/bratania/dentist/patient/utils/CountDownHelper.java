package cn.bratania.dentist.patient.utils;

import android.os.CountDownTimer;

import cn.bratania.dentist.patient.callback.IntCallback;

/**
 * Counts down on the main looper: onSelect gets the seconds left (rounded up) on every tick,
 * onDone comes once at the end.
 */
public class CountDownHelper extends CountDownTimer {

    private IntCallback listener;

    public CountDownHelper(long millis, long interval) {
        super(millis, interval);
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onSelect((int) ((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        listener.onDone();
    }
}
