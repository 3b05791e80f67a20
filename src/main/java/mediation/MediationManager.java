/*
 * Holds six adapter lists named by state, all created empty in the constructor, and an offerwall
 * listener that the caller sets. Retry and config state comes from AdapterBase.
 */
package mediation;

import ads.sdk.mediation.api.MediationCallback;
import ads.sdk.mediation.api.MediationListener;
import ads.sdk.mediation.api.OfferwallListener;

import java.util.ArrayList;

class MediationManager extends AdapterBase implements MediationListener, MediationCallback {

    /*
     * final declaration(s).
     */
    private final String tag = MediationManager.class.getName();

    private ArrayList<NetworkAdapter> failedAdapters;
    private ArrayList<NetworkAdapter> loadedAdapters;
    private ArrayList<NetworkAdapter> readyAdapters;
    private ArrayList<NetworkAdapter> initializedAdapters;
    private ArrayList<NetworkAdapter> availableAdapters;
    private ArrayList<NetworkAdapter> reportedAdapters;

    private OfferwallListener offerwallListener;
    private int retryAttempt = 1;
    private boolean errorReported = false;


    private String lastErrorMessage = "";

    private boolean sessionStarted = false;


    /**
     * The lists are built here, so none of them is null once the object exists.
     */
    public MediationManager() {
        initLists();
    }

    /**
     * Each call replaces every list with a new empty one and drops any adapters the old lists
     * held.
     */
    private void initLists() {
        initializedAdapters = new ArrayList<>();
        loadedAdapters = new ArrayList<>();
        failedAdapters = new ArrayList<>();
        reportedAdapters = new ArrayList<>();
        readyAdapters = new ArrayList<>();
        availableAdapters = new ArrayList<>();
    }

    public void setOfferwallListener(OfferwallListener offerwallListener) {
        this.offerwallListener = offerwallListener;
    }
}
