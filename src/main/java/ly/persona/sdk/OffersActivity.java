/*
 * Shows the offer wall as a full-screen web page under a centered spinner. onCreate builds the
 * layout in code, wires the web view's clients and loads a GET address whose query comes from the
 * SDK singleton. If that singleton is missing, the activity logs the error and finishes. Links
 * starting with "market" go to other apps, and Back steps through web history before leaving.
 */
package ly.persona.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import ly.persona.sdk.connectivity.requests.BaseRequest;
import ly.persona.sdk.connectivity.requests.RequestType;
import ly.persona.sdk.util.PersonaLog;

public class OffersActivity extends Activity {

	protected WebView offersWebView;
    protected ProgressBar progress;
	protected boolean isLandscape;
    /**
     * Starts true and is cleared in onDestroy, so progress callbacks that arrive after destruction
     * leave the spinner alone.
     */
    private boolean isActivityRunning = true;

	/**
	 * Offer wall initialization
	 * 
	 * @param context
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, OffersActivity.class);
		// Needed because the caller may pass an application context, and starting an activity from
		// a non-Activity context requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout root = new RelativeLayout(this);

        setContentView(root);

        RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        offersWebView = new WebView(this);
        offersWebView.setLayoutParams(webViewLayoutParams);

        root.addView(offersWebView);

        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progress = new ProgressBar(this);
        progress.setLayoutParams(progressLayoutParams);
        root.addView(progress);

        offersWebView.getSettings().setJavaScriptEnabled(true);
		offersWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// True means the URL was handled here and the web view will not load it; otherwise
				// the default handling decides.
				return shouldOverrideUrlLoading_(view, url) ||
                        super.shouldOverrideUrlLoading(view, url);
			}

		});
		offersWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Hides at the first report above 50, not at 100. For example, reports of 30, 70
				// and 100 hide it at 70, and the call at 100 just sets GONE again.
				if (newProgress > 50 && isActivityRunning) {
					hideProgress();
				}
				super.onProgressChanged(view, newProgress);
			}

		});
        isActivityRunning = true;
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        showProgress();
		PersonaLog.i("loading offers.");
		try {
			offersWebView.loadUrl(getOffersWidgetUrl());
		} catch (Exception ex) {
            Log.e("Persona offers activity error", ex.getMessage(), ex);
            finish();
		}
	}

	protected boolean shouldOverrideUrlLoading_(WebView view, String url) {
		// Any URL starting with "market" is passed to whichever app handles it; with no such app
		// nothing opens. Returning true stops the web view from loading it itself.
		if (url.startsWith("market")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
			}
			return true;
		}
		return false;
	}

	private String getOffersWidgetUrl() {
		BaseRequest request = new BaseRequest("https://offers.example/androidwidget/", null, RequestType.GET);
		request.setUrlParamsMap(generateOffersWidgetQueryMap());
		// Only the built URL is used; the request itself is not sent here.
		return request.getUrl();
	}

	/**
	 * Values may be null, such as the user id after initNoId or an unset gender or birth date, and
	 * the advertising id stays empty until it has been retrieved.
	 */
	private Map<String, String> generateOffersWidgetQueryMap() {
        Map<String, String> map = new HashMap<String, String>();
		PersonaSdk instance = PersonaSdk.getInstance();
        if (instance == null) {
            throw new RuntimeException("Persona sdk is not initialized");
        }
		map.put("appid", instance.getAppId());
		map.put("userid", instance.getUserId());
		map.put("date_of_birth", instance.getDateOfBirth());
		map.put("gender", instance.getGender());
		map.put("google_aid", instance.getAdvertisingID());
		map.put("locale", instance.getLocale());
		return map;
	}

	@Override
	protected void onDestroy() {
        isActivityRunning = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back first walks the web view's history; the activity closes only when there is nothing
		// to go back to.
		if (!offersWebView.canGoBack()) {
			super.onBackPressed();
		} else {
			offersWebView.goBack();
		}
	}

    public boolean isActivityRunning() {
        return isActivityRunning;
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
