package cn.bratania.dentist.patient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bratania.dentist.patient.ui.MainActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests. Robolectric keeps the app's classes loaded between tests, so the
 * singletons a new process would not have are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void newProcess() throws Exception {
		for (String name : new String[] { "cn.bratania.dentist.patient.UserSession#instance",
				"cn.bratania.dentist.patient.fragment.OrderFragment#instance",
				"cn.bratania.dentist.patient.fragment.MyAccountFragment#instance",
				"cn.bratania.dentist.patient.utils.LocationHelper#instance",
				"cn.bratania.dentist.patient.captcha.CaptchaCountdown#instance" }) {
			Field field = Class.forName(name.split("#")[0]).getDeclaredField(name.split("#")[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		Field exit = MainActivity.class.getDeclaredField("isExit");
		exit.setAccessible(true);
		exit.set(null, false);
		MainApplication.departmentId = 0;
		MainApplication.departmentName = null;
		MainApplication.willTOMyorder = false;
		MainApplication.needRefreshMyOrder = false;
		System.clearProperty("http.proxyHost");
		System.clearProperty("https.proxyHost");
	}

	/** Plain http goes nowhere from here on (through a proxy whose name never resolves): only https gets through. */
	static void tlsOnly() {
		System.setProperty("http.proxyHost", "nowhere.invalid");
	}

	/** No request gets through from here on, as with the network down. */
	static void networkDown() {
		tlsOnly();
		System.setProperty("https.proxyHost", "nowhere.invalid");
	}

	/** Runs what is due on the main thread. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until the condition holds, while answers from the stub server arrive. */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the launcher activity through its launcher intent and returns the screen the splash leads to. */
	static MainActivity launch() throws Exception {
		Intent launcher = MainApplication.getAppContext().getPackageManager()
				.getLaunchIntentForPackage(MainApplication.getAppContext().getPackageName());
		Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
		idleFor(1000);
		if (!splash.isFinishing()) {
			throw new AssertionError("the splash is still shown");
		}
		MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
		return main;
	}

	/** Starts the activity an intent names, as the system would. */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		if (!type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** The next activity the given one started, started in turn. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("nothing started");
		}
		return start(type, intent);
	}

	/** The latest code the stub server sent to the number (its stand-in inbox). */
	static String smsCode(String telephone) throws Exception {
		try (InputStreamReader in = new InputStreamReader(
				new URL("https://user.dentist-app.example/sms?telephone=" + telephone).openStream(), "UTF-8")) {
			return JsonParser.parseReader(in).getAsJsonObject().get("code").getAsString();
		}
	}

	/** Taps the row at a position of a list or grid. */
	static void click(AdapterView<?> view, int position) {
		view.performItemClick(view.getAdapter().getView(position, null, view), position, view.getItemIdAtPosition(position));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The visible texts on screen, one a line. */
	static String screen(Activity activity) {
		StringBuilder out = new StringBuilder();
		print(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void print(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
