package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.bratania.dentist.patient.ui.AreaActivity;
import cn.bratania.dentist.patient.ui.DepartmentActivity;
import cn.bratania.dentist.patient.ui.FindDenistActivity;
import cn.bratania.dentist.patient.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The order tab: service types, the service and area pickers, and the find button. */
public class OrderTabTest extends AppTest {

	@Test
	public void pickersFillTheSearch() throws Exception {
		// the lists come over https only, with the session token in their query
		tlsOnly();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.98);
		here.setLongitude(116.32);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) MainApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		MainActivity main = launch();
		waitFor("service types", () -> text(main, R.id.confirm_department_tv).equals("洗牙"));

		// the service picker: the first 10 types, the rest on the second tab
		main.findViewById(R.id.department_ly).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		DepartmentActivity picker = start(DepartmentActivity.class, asked.intent);
		ViewPager pager = (ViewPager) picker.findViewById(R.id.pager);
		List<String> common = rows(page(picker, pager, 0), R.id.department_name);
		assertEquals(10, common.size());
		assertEquals("洗牙", common.get(0));
		((ViewGroup) picker.findViewById(R.id.tabs)).getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		ListView other = page(picker, pager, 1);
		assertEquals(List.of("牙周治疗", "智齿拔除", "口腔黏膜病"), rows(other, R.id.department_name));
		click(other, 1);
		handBack(main, asked, picker);
		assertEquals("智齿拔除", text(main, R.id.confirm_department_tv));
		// fewer than ten types are all common ones
		ArrayList<?> types = (ArrayList<?>) asked.intent.getSerializableExtra("department_list");
		DepartmentActivity few = start(DepartmentActivity.class,
				new Intent(asked.intent).putExtra("department_list", new ArrayList<>(types.subList(0, 3))));
		ViewPager fewPages = (ViewPager) few.findViewById(R.id.pager);
		assertEquals(List.of("洗牙", "补牙", "拔牙"), rows(page(few, fewPages, 0), R.id.department_name));
		assertEquals(0, rows(page(few, fewPages, 1), R.id.department_name).size());

		// the area picker
		main.findViewById(R.id.address_ly).performClick();
		asked = shadowOf(main).getNextStartedActivityForResult();
		AreaActivity areas = start(AreaActivity.class, asked.intent);
		ListView list = (ListView) areas.findViewById(R.id.tree_view);
		waitFor("areas", () -> list.getAdapter().getCount() > 0);
		assertEquals(List.of("朝阳区", "海淀区", "东城区", "西城区", "丰台区"), rows(list, R.id.address_area));
		click(list, 1);
		handBack(main, asked, areas);
		assertEquals("海淀区", text(main, R.id.order_address_tv));

		main.findViewById(R.id.order_btn).performClick();
		FindDenistActivity find = next(main, FindDenistActivity.class);
		ListView found = (ListView) find.findViewById(R.id.find_denist_list);
		waitFor("dentists", () -> found.getAdapter().getCount() > 2);
		assertEquals(List.of("陈磊"), rows(found, R.id.denist_name));
		// the located position goes out as longitude and latitude: the clinic is about 500 m away
		String distance = rows(found, R.id.denist_distance).get(0);
		assertTrue(distance, distance.matches("[45]\\d\\d米"));

		// the current-location button, once located, gives back nearby dentists of every area
		main.findViewById(R.id.address_ly).performClick();
		asked = shadowOf(main).getNextStartedActivityForResult();
		AreaActivity again = start(AreaActivity.class, asked.intent);
		waitFor("a location fix", () -> again.findViewById(R.id.cur_address).isEnabled());
		again.findViewById(R.id.cur_address).performClick();
		handBack(main, asked, again);
		assertEquals("附近好牙医", text(main, R.id.order_address_tv));
		main.findViewById(R.id.order_btn).performClick();
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals("0", search.getStringExtra("area_id"));
		assertEquals(39.98, search.getDoubleExtra("lat", 0), 1e-6);
	}

	@Test
	public void findBeforeServiceTypesArriveAsksForOne() throws Exception {
		Intent launcher = MainApplication.getAppContext().getPackageManager()
				.getLaunchIntentForPackage(MainApplication.getAppContext().getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
		idleFor(1000);
		// created and resumed without running the main looper, so the service types are not in yet
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
				.create().start().resume().get();
		assertEquals("", text(main, R.id.confirm_department_tv));
		main.findViewById(R.id.order_btn).performClick();
		assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		waitFor("service types", () -> text(main, R.id.confirm_department_tv).equals("洗牙"));
		main.findViewById(R.id.order_btn).performClick();
		assertEquals(FindDenistActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, MainApplication.departmentId);
	}

	/** The service list on page i of the picker. */
	static ListView page(DepartmentActivity activity, ViewPager pager, int i) {
		return (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).getView().findViewById(R.id.department_lv);
	}

	/** The text of one view in each row the list shows (header and footer rows left out). */
	static List<String> rows(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** Hands the result the picker finished with to the screen that asked for it, as Android would. */
	static void handBack(Activity asker, ShadowActivity.IntentForResult asked, Activity picker) {
		assertTrue(picker.isFinishing());
		shadowOf(asker).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertFalse(asker.isFinishing());
	}
}
