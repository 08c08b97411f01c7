package cn.bratania.dentist.patient;

import android.app.Application;
import android.content.Context;

import cn.bratania.dentist.patient.network.base.NetThorController;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Holds the application context and the booking choices that screens hand on through static
 * fields.
 */
public class MainApplication extends Application {

	public static Context context;
	// 当前选择的服务类型
	public static int departmentId;
	public static String departmentName;
	// 预约成功后返回时打开我的预约
	public static boolean willTOMyorder;
	// 预约被取消或改约后，我的预约列表需重新加载
	public static boolean needRefreshMyOrder;

	public static Context getAppContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		NetThorController.getInstance().init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
