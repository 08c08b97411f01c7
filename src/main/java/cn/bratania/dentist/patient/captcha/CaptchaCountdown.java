/*
 * Keeps one shared countdown that drives the label and enabled state of a captcha request button,
 * and also holds static deflate helpers and a notification icon lookup. getInstance lazily builds
 * the single instance, whose constructor hooks the CountDownHelper back to this object as its
 * IntCallback. setButton attaches a TextView and resets it, startCountdown starts the helper and
 * disables the button, each onSelect tick rewrites the label with the count, and onDone enables
 * the button again. Every button access is guarded by a null check, so the countdown can run with
 * no button attached.
 */
package cn.bratania.dentist.patient.captcha;

import android.content.Context;
import android.widget.TextView;

import cn.bratania.dentist.patient.callback.IntCallback;
import cn.bratania.dentist.patient.utils.CountDownHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

import u.upd.c;
import u.upd.i;

/**
 * 获取验证码按钮的倒计时
 */
public class CaptchaCountdown implements IntCallback {

    /**
     * Created lazily by getInstance and then reused, so the countdown and button are shared by
     * every caller.
     */
    private static CaptchaCountdown instance;
    private CountDownHelper countdown;
    private TextView button;

    /**
     * Registers this object as the helper's listener, so ticks arrive in onSelect and the end
     * arrives in onDone.
     */
    private CaptchaCountdown() {
        countdown = new CountDownHelper(30000L, 100L);
        countdown.setListener(this);
    }

    public static CaptchaCountdown getInstance() {
        if (instance == null) {
            instance = new CaptchaCountdown();
        }
        return instance;
    }

    /**
     * 将字符串按指定编码转为字节后进行deflate压缩，空字符串返回null
     */
    public static byte[] compress(String toBeCopressed,
            String encoding) throws IOException {
        if (i.d(toBeCopressed)) {
            return null;
        }

        return compress(toBeCopressed.getBytes(encoding));
    }

    public static int deflatedSize = 0; // 记录压缩后长度
    /**
     * 对传入的字节数组进行deflate压缩
     */
    public static byte[] compress(byte[] data)
            throws IOException {
        // Null or empty input gives null rather than an empty compressed stream.
        if (data == null || data.length <= 0) {
            return null;
        }

        Deflater compresser = new Deflater();
        // 设置要压缩的数据
        compresser.setInput(data);
        // Without finish() the deflater keeps waiting for more input, finished() never turns true
        // and the loop below would not end.
        compresser.finish();

        byte[] buf = new byte[1024 * 8];
        // Reset on every call; after the loop it equals the length of the returned array, because
        // each pass adds exactly the bytes it wrote.
        deflatedSize = 0;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            // compress数据
            while (!compresser.finished()) {
                // Output larger than the 8192-byte buffer is collected over several passes, each
                // appended to the stream.
                int n = compresser.deflate(buf);
                deflatedSize += n;
                outputStream.write(buf, 0, n);
            }
            // 通知压缩器压缩过程已经结束了
            compresser.end();
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        // Reading after close still works, because closing a ByteArrayOutputStream has no effect.
        return outputStream.toByteArray();
    }

    @Override
    public void onSelect(int count) {
        // Each tick keeps the button disabled and shows the count it was given, for example a
        // count of 12 gives the label 再次获取(12).
        if (button != null) {
            button.setEnabled(false);
            button.setText("再次获取(" + count + ")");
        }
    }

    /**
     * @param button the button to set
     */
    public void setButton(TextView button) {
        // Calling this while a countdown runs enables the button and resets its label until the
        // next tick overwrites them.
        this.button = button;
        if (this.button != null) {
            this.button.setEnabled(true);
            this.button.setText("获取验证码");
        }
    }

    public void startCountdown() {
        countdown.start();
        // The button is disabled at once rather than waiting for the first tick.
        if (button != null) {
            button.setEnabled(false);
            button.setText("再次获取");
        }
    }

    @Override
    public void onDone() {
        if (button != null) {
            button.setEnabled(true);
            button.setText("再次获取");
        }
    }

    public static int getNotificationIconId(Context context) {
        return c.a(context).c("umeng_common_download_notification");
    }
}
