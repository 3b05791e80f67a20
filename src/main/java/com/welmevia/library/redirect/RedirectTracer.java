/*
 * Follows a URL's redirect chain one hop at a time until a Google Play link appears, and emits
 * that link. The tracer's OkHttp client does not follow redirects, so each hop is a separate
 * request. Each hop adds its URL to a new copy of the visited-URL array, which is passed down the
 * recursive chain of observables with the user, the offer and a start time fixed at the first
 * call. When the chain reaches a Play link, or a status of 400 or above, the visited URLs are sent
 * to Loggly as JSON with a success flag for each hop. Statuses of 400 or above, and a success with
 * no redirect before it, end the observable with a RuntimeException.
 */
package com.welmevia.library.redirect;

import android.net.Uri;

import com.welmevia.library.data.orm.greendao.model.offer.IOffer;
import com.welmevia.library.logger.Loggly;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.pelderen.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class RedirectTracer {

    private static final String URI_PREFIX_MARKET = "market://";
    private static final String PLAY_GOOGLE_HOST = "play.google.com";

    private OkHttpClient client;

    @Inject
    public RedirectTracer(OkHttpClient client) {
        // The app's client follows redirects itself; the tracer takes each hop on its own
        this.client = client.newBuilder().followRedirects(false).build();
    }

    public Observable<String> trace(long user, IOffer offer, String url) {
        // The first URL seeds the log array, and one Date is the timestamp for the whole chain,
        // however many hops it takes.
        return trace(user, offer, new Date(), url, new String[]{url});
    }

    private Observable<String> trace(long user, IOffer offer, Date timestamp, String url, String[] log) {
        return Observable.fromCallable(() -> {
            Logger.getInstance().i("Redirect", url);
            return client.newCall(new Request.Builder()
                    .url(url)
                    .build())
                    .execute();
        }).flatMap((Response response) -> {
            // Only the status and headers are read, so the body is closed at once.
            response.close();
            // A successful response is followed further only if OkHttp records a redirect before
            // it; a plain success falls through to the exception below.
            if (response.isSuccessful()) {
                if (response.priorResponse() != null && response.priorResponse().isRedirect()) {
                    String location = location(response.priorResponse());
                    return traceLocation(user, offer, timestamp, location, concat(location, log));
                }
            } else {
                if (response.isRedirect()) {
                    String location = location(response);
                    return traceLocation(user, offer, timestamp, location, concat(location, log));
                } else if (response.code() < 400) {
                    return googlePlayLinkReceived(user, offer, timestamp, log);
                } else {
                    // For statuses of 400 or above, the chain is logged as failed with the
                    // requested URL appended, and the code then falls through to the throw.
                    log(user, offer, timestamp, false, concat(response.request().url().toString(), log));
                }
            }
            throw new RuntimeException("Redirected error - " + url);
        });
    }

    private Observable<String> traceLocation(long user, IOffer offer, Date timestamp, String url, String[] log) {
        // A Play URL stops the trace without being requested; any other location becomes the next
        // hop.
        if (url != null && isGooglePlayUrl(url)) {
            return googlePlayLinkReceived(user, offer, timestamp, log);
        } else {
            return trace(user, offer, timestamp, url, log);
        }
    }

    private Observable<String> googlePlayLinkReceived(long user, IOffer offer, Date timestamp, String[] log) {
        return Observable.fromCallable(() -> {
            log(user, offer, timestamp, true, log);
            return log[log.length - 1];
        });
    }

    private void log(long user, IOffer offer, Date timestamp, boolean success, String[] log) {
        ArrayList<UrlInfo> redirects = new ArrayList<>(log.length);
        for (int i = 0; i < log.length; i++) {
            String url = log[i];
            // Every URL but the last is marked successful, and the last takes the overall flag, so
            // in a failed chain [a, b, c] only c is false.
            redirects.add(new UrlInfo(url, i < log.length - 1 || success));
        }
        // Keys are written in snake case, so globalSuccess becomes global_success and offerId
        // becomes offer_id.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        Loggly.log(gson.toJson(new RedirectInfo(success, redirects, timestamp, user, offer)));
    }

    /**
     * The redirect's Location, a relative one resolved against the URL that was requested.
     */
    private String location(Response response) {
        String location = response.header("Location");
        HttpUrl url = location != null && HttpUrl.parse(location) == null ? response.request().url().resolve(location) : null;
        // When resolve yields null, the raw header value is returned unchanged.
        return url != null ? url.toString() : location;
    }

    private String[] concat(String url, String[] log) {
        // A new array is built for each hop, so the arrays held by earlier hops are not changed.
        String[] result = new String[log.length + 1];
        System.arraycopy(log, 0, result, 0, log.length);
        result[log.length] = url;
        return result;
    }

    private boolean isGooglePlayUrl(String url) {
        try {
            // Any exception from parsing counts as not being a Play URL.
            return url.startsWith(URI_PREFIX_MARKET) || PLAY_GOOGLE_HOST.equals(Uri.parse(url).getHost());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The JSON body sent to Loggly, whose fields are read only by Gson. The level is "info" even
     * for a failed chain, and the timestamp is stored as epoch milliseconds.
     */
    @SuppressWarnings("unused")
    private static class RedirectInfo {
        private final String level = "info";
        private Boolean globalSuccess;
        private List<UrlInfo> redirects;
        private long timestamp;
        private long user;
        private long offerId;
        private String offername;

        RedirectInfo(boolean success, List<UrlInfo> redirects, Date timestamp, long user, IOffer offer) {
            this.globalSuccess = success;
            this.redirects = redirects;
            this.timestamp = timestamp.getTime();
            this.user = user;
            this.offerId = offer.getId();
            this.offername = offer.getTitle();
        }
    }

    /**
     * One hop in the logged chain, with its URL and whether that hop counted as successful.
     */
    @SuppressWarnings("unused")
    private static class UrlInfo {
        protected String url;
        protected boolean success;

        UrlInfo(String url, boolean success) {
            this.url = url;
            this.success = success;
        }
    }
}
