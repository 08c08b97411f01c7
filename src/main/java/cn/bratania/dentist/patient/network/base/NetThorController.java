/*
 * Process-wide holder of one Volley RequestQueue. init stores the application context, and the
 * queue is built from it on first use, so init must run before any request is queued.
 */
package cn.bratania.dentist.patient.network.base;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetThorController {

	private static NetThorController mController;

	public static NetThorController getInstance() {
		if (mController == null) {
			mController = new NetThorController();
		}
		return mController;
	}

	private Context mContext;

	private NetThorController() {

	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(tag);
		getRequestQueue().add(req);
	}

	/**
	 * Cancels queued or running requests that carry this tag; does nothing before the queue
	 * exists.
	 */
	public void cancelPendingRequests(String tag) {
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mContext);
		}

		return mRequestQueue;
	}

	public void init(Context applicationContext) {
		this.mContext = applicationContext;
	}

	private RequestQueue mRequestQueue;

}
