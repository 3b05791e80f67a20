/*
 * Holds one shared set of build values and ad network ids behind a private constructor and a
 * static instance. Setters store values as given, with no checks, and getters return the last
 * value set, or null (0 for versionCode) before that. Only the getters marked @Override belong to
 * AdsConfiguration, so ads code that reads the configuration through that interface sees the
 * version name and the network ids, while the application id, version code and host are reached
 * only through this class.
 */
package com.welmevia.library;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

/**
 * Build settings of the app, filled once by the Application subclass (ProductionApplication)
 * before anything reads them. The host is read when the network module first builds the API, so a
 * start or a test that points the app elsewhere sets it before that.
 */
public class Configuration implements AdsConfiguration {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final Configuration INSTANCE = new Configuration();

    /**
     * Not part of AdsConfiguration, so it is read only through this class.
     */
    private String applicationId;
    private String versionName;
    private int versionCode;
    /**
     * Null until setHost runs, so any reader that comes earlier gets null.
     */
    private String host;

    /**
     * Each network id stays null until its setter is called, and the interface getters then return
     * null.
     */
    private String adColonyAppId;
    private String adColonyZoneId;
    private String fyberAppId;
    private String nativeXAppId;
    private String personaLyAppId;
    private String superSonicAppId;
    private String unityAdsAppId;
    private String vungleApplicationId;

    private Configuration() {
    }

    public static Configuration getInstance() {
        return INSTANCE;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * The only build value that ads code can read through AdsConfiguration.
     */
    @Override
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Base URL of the app's server, ending with "/".
     */
    public String getHost() {
        return host;
    }

    /**
     * Stores the value as given; the trailing "/" described on getHost is not checked here.
     */
    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String getAdColonyAppId() {
        return adColonyAppId;
    }

    public void setAdColonyAppId(String adColonyAppId) {
        this.adColonyAppId = adColonyAppId;
    }

    @Override
    public String getAdColonyZoneId() {
        return adColonyZoneId;
    }

    public void setAdColonyZoneId(String adColonyZoneId) {
        this.adColonyZoneId = adColonyZoneId;
    }

    @Override
    public String getFyberAppId() {
        return fyberAppId;
    }

    public void setFyberAppId(String fyberAppId) {
        this.fyberAppId = fyberAppId;
    }

    @Override
    public String getNativeXAppId() {
        return nativeXAppId;
    }

    public void setNativeXAppId(String nativeXAppId) {
        this.nativeXAppId = nativeXAppId;
    }

    @Override
    public String getPersonaLyAppId() {
        return personaLyAppId;
    }

    public void setPersonaLyAppId(String personaLyAppId) {
        this.personaLyAppId = personaLyAppId;
    }

    @Override
    public String getSuperSonicAppId() {
        return superSonicAppId;
    }

    public void setSuperSonicAppId(String superSonicAppId) {
        this.superSonicAppId = superSonicAppId;
    }

    @Override
    public String getUnityAdsAppId() {
        return unityAdsAppId;
    }

    public void setUnityAdsAppId(String unityAdsAppId) {
        this.unityAdsAppId = unityAdsAppId;
    }

    @Override
    public String getVungleApplicationId() {
        return vungleApplicationId;
    }

    public void setVungleApplicationId(String vungleApplicationId) {
        this.vungleApplicationId = vungleApplicationId;
    }
}
