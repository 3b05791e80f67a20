package ly.persona.sdk;

import android.content.Context;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import ly.persona.sdk.util.PersonaLog;

/**
 * Holds the app and user data sent with the offer wall. A single shared instance is replaced on
 * every init call.
 */
public class PersonaSdk {

	protected Context context;

	private String appId;
	private String userId;
	private String gender;
	private String dateOfBirth;
	private String locale;
	private String advertisingID = "";

	/**
	 * Volatile so an instance published by init on one thread is visible to readers on other
	 * threads.
	 */
	public static volatile PersonaSdk instance = null;

	protected PersonaSdk(Context context, String appId) {
		this.appId = appId;
		this.context = context;
		initDevice();
	}

	protected PersonaSdk(Context context, String appId, String userId) {
		this.appId = appId;
		this.context = context;
		this.userId = userId;
		initDevice();
	}

	public static PersonaSdk getInstance() {
		return instance;
	}

	/**
	 * @return application unique identifier
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @return user unique identifier
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Set user unique identifier
	 * @param userId
	 */
	public void setUserId(String userId) {
		// Before init this is a no-op apart from the logged error.
		if (isInitialized()) {
			this.userId = userId;
		}
	}

	/**
	 * Initialize sdk.
	 *
	 * @param context App context
	 * @param appId
	 * @param userId
	 */
	public static void init(Context context, String appId, String userId) {
		// This replaces any earlier instance, dropping the gender, date of birth and advertising
		// id stored on it.
		instance = new PersonaSdk(context, appId, userId);
		PersonaLog.i(String.format("Initialize sdk with appId = %s, userId = %s", appId, userId));
	}

	/**
	 * Initialize sdk for using without userId
	 *
	 * @param context App context
	 * @param appId
	 */
	public static void initNoId(Context context, String appId) {
		instance = new PersonaSdk(context, appId);
		PersonaLog.i(String.format("Initialize sdk with appId = %s", appId));
	}

	/**
	 * Set user gender
	 * @param gender
	 */
	public void setGender(String gender) {
		if (isInitialized()) {
			this.gender = gender;
		}
	}

	public String getGender() {
		return gender;
	}


	/**
	 * Set user date of birth
	 * @param dob format yyyy-mm-dd
	 */
	public void setDateOfBirth(String dob) throws ParseException {
        // A null date is ignored and leaves the previous value in place. An unparseable or
        // impossible date (month 13, day 31 of April) throws ParseException, and the old value is
        // kept.
        if (isInitialized() && dob != null) {
            // Validate date of birth:
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setLenient(false);
            // The parsed result is discarded; only the exception matters.
            simpleDateFormat.parse(dob);
            this.dateOfBirth = dob;
        }
	}

	/**
	 * Get date of birth
	 * @return format yyyy-mm-dd
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Get country code of the device locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Get id for advertising purposes.
	 * <p>It is retrieved when the offer wall is shown, so it may be empty before that.</p>
	 * @return advertising id.
	 */
	public String getAdvertisingID() {
		return advertisingID;
	}

	private void initDevice() {
		try {
			// Only the country code is kept. If this fails, locale stays null.
			locale = context.getResources().getConfiguration().locale.getCountry();
		} catch (Exception e) {
			PersonaLog.e(e.getMessage());
		}
	}

	/**
	 * Display offerwall for this user
	 */
	public static void showOffers() {
		if (isInitialized()) {
			getInstance().startOffersActivity();
		}
	}

	public static boolean isInitialized() {
		if (getInstance() == null) {
			PersonaLog.e("You should initialize sdk first.");
			return false;
		}
		return true;
	}

	private void startOffersActivity() {
		if (context == null || context.isRestricted()) {
			PersonaLog.e("Wrong context. Please initialize sdk using application context.");
			return;
		}
		PersonaLog.i("Starting offer wall activity.");
		// The advertising id lookup must not run on the main thread, so it runs on a new thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				retrieveAdvertising(context, new Runnable() {
					@Override
					public void run() {
						openOffers();
					}
				});
			}
		}).start();
	}

	/**
	 * Opens the offer wall activity.
	 */
	protected void openOffers() {
		OffersActivity.startActivity(context);
	}

	protected void retrieveAdvertising(Context context, Runnable callBack) {
		try {
			// Reflection avoids a compile-time dependency on Play Services. If the class is
			// missing, the id keeps its previous value.
			Class<?> cl = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			Method m = cl.getMethod("getAdvertisingIdInfo", new Class[]{Context.class});
			Object adInfo = m.invoke(null, context);
			m = adInfo.getClass().getMethod("getId");
			advertisingID = m.invoke(adInfo).toString();
		} catch (Exception e) {
			PersonaLog.e(e.getLocalizedMessage());
		} finally {
			// Runs in finally so the offer wall opens even when the id lookup fails.
			callBack.run();
		}
	}

}
