package common.web.activity;

import android.webkit.WebView;

import ly.persona.sdk.OffersActivity;

/**
 * The offer wall web screen with a shouldOverrideUrlLoading hook for subclasses; the base handling
 * (market links) is what super gives them.
 */
public class BaseWebActivity extends OffersActivity {

	protected boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading_(view, url);
	}

	@Override
	protected boolean shouldOverrideUrlLoading_(WebView view, String url) {
		return shouldOverrideUrlLoading(view, url);
	}
}
