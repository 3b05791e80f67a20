package com.welmevia.android.ads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import common.web.activity.BaseWebActivity;

/**
 * Web activity showing offers; market links are handed to an external application
 */
public class PersonaOffersActivity extends BaseWebActivity
{
	/**
	 * Launch this activity in a new task
	 *
	 * @param app Context
	 */
	public static void launch(final Context app)
	{
		// The flag is needed because the context may not be an Activity; starting from one without
		// it throws.
		app.startActivity(new Intent(app, PersonaOffersActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * Launches whatever application registered for the specified Uri
	 * @param uri Uri
	 */
	private void openExternalUri(final Uri uri)
	{
		// Open an intent to handle the external uri
		PendingIntent pending = PendingIntent.getActivity(this, 10, new Intent(Intent.ACTION_VIEW).setData(uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);
		try
		{
			pending.send();
		}
		catch (PendingIntent.CanceledException e)
		{
			// On failure the link is only logged, never opened.
			Log.e("PendingIntent", e.getMessage(), e);
		}
	}

	@Override
	protected boolean shouldOverrideUrlLoading(final WebView view, final String url)
	{
		boolean overrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
		// The prefix match is case-sensitive and ignores https links.
		if (!overrideUrlLoading && (url.startsWith("http://market")))
		{
			// If the base class didn't handle the URL and it is a market URL,
			// hand it to an external application
			openExternalUri(Uri.parse(url));
			// Returning true stops the WebView from loading the market URL itself.
			overrideUrlLoading = true;
		}
		return overrideUrlLoading;
	}
}
