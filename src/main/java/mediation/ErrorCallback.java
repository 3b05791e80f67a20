package mediation;

/**
 * Stops further retries of the owning task and records the failure reason.
 */
class ErrorCallback implements MediationSdk.ErrorListener {

    final AdapterBase.RetryTask owner;

    ErrorCallback(AdapterBase.RetryTask owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String error) {
        // Clearing this makes the task's next null response report fallbackReason instead of
        // scheduling another retry.
        this.owner.retryEnabled = false;
        this.owner.fallbackReason = error;
    }
}
