package com.welmevia.library.share.intents;

import android.app.Activity;

import rx.Observable;

/**
 * A contract for running a share on an activity and emitting a Result.
 */
public interface ShareIntent {
    Observable<Result> run(Activity activity);

    enum Result {SUCCESS, PROCESSING, FAILED}
}
