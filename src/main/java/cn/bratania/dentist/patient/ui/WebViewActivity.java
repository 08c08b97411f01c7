/*
 * Loads the URL passed as the url extra in a WebView with JavaScript, DOM storage, app cache and
 * file access turned on. The page title is used as the action bar title. The cache mode depends on
 * whether a network is reachable when the screen opens.
 */
package cn.bratania.dentist.patient.ui;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import cn.bratania.dentist.patient.R;

public class WebViewActivity extends BaseActivity {

	private WebView webview;

	@Override
	protected int getLayout() {
		return R.layout.activity_base_webview;
	}

	@Override
	protected void initView() {
		String url = getIntent().getStringExtra("url");
		showBackBtn();
		webview = (WebView) findViewById(R.id.webview);
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onCloseWindow(WebView window) {
				super.onCloseWindow(window);
				// A page that closes its own window also closes this screen.
				finish();
			}

			@Override
			public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the space asked for, so a page needing 5 MB gets a 10 MB quota.
				quotaUpdater.updateQuota(spaceNeeded * 2);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);

				setActionBarTitle(title);
			}
		});

		WebSettings ws = webview.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setAppCacheEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setDomStorageEnabled(true);
		ws.setAllowFileAccess(true);
		if (isNetworkAvailable()) {
			ws.setCacheMode(ws.LOAD_DEFAULT);
		} else {
			// When offline, cached copies are used even if they are stale, with the network as a
			// fallback.
			ws.setCacheMode(ws.LOAD_CACHE_ELSE_NETWORK);
		}

		webview.loadUrl(url);
	}
	
	private boolean isNetworkAvailable() {
		if (this != null) {
			ConnectivityManager mgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);

			NetworkInfo ni = mgr.getActiveNetworkInfo();

			if (ni != null) {
				return ni.isAvailable();
			}
		}
		return false;
	}
}
