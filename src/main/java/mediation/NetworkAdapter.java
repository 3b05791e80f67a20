package mediation;

import ads.sdk.mediation.api.AdapterApi;
import ads.sdk.mediation.api.AdapterSettingsApi;
import ads.sdk.mediation.logging.LogEvent;
import ads.sdk.mediation.logging.LoggingApi;
import ads.sdk.mediation.model.AdapterConfig;

public abstract class NetworkAdapter implements AdapterApi, AdapterSettingsApi, LoggingApi {

    protected AdapterConfig adapterConfig;
    private String configKey;
    private String configValue;
    private String adapterName;
    private int versionCode;
    private int priority;

    /**
     * Set Adapter Config
     */
    public void setAdapterConfig(AdapterConfig pAdapterConfig) {
        adapterConfig = pAdapterConfig;
    }


    /**
     * Get Network Key
     *
     * @return Network Key
     */
    public abstract String getNetworkKey();

    /**
     * Set Priority
     *
     * @param pPriority Adapter Priority
     */
    public void setPriority(int pPriority) {
        this.priority = pPriority;
    }

    /**
     * Set Version
     */
    public void setVersion(int pVersion) {
        this.versionCode = pVersion;
    }

    public String getAdapterName() {
        return adapterName;
    }

    /**
     * Equality compares only adapter names and ignores priority, version and config.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof NetworkAdapter) {
            NetworkAdapter other = (NetworkAdapter) obj;
            // Throws NullPointerException when this adapter's name is null.
            return this.getAdapterName().equals(other.getAdapterName());
        }
        return false;
    }

    /**
     * Set Adapter Config Key/Value
     *
     * @param pKey   Key
     * @param pValue Value
     */
    void setConfig(String pKey, String pValue) {
        // Only one key/value pair is kept, and a later call replaces the earlier one.
        configKey = pKey;
        configValue = pValue;
    }

    /**
     * Does nothing by default; subclasses may override it to receive ad events.
     */
    public void onAdEvent(LogEvent event) {

    }

    /**
     * Get Custom Parameter value
     */
    public abstract String getCustomStringValue();
    /**
     * Get Custom Parameter value
     */
    public abstract int getCustomIntValue();
}
