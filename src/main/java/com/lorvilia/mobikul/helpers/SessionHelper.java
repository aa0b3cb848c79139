/*
 * Keeps the app's customer, store, currency, language and display state in Android
 * SharedPreferences, and answers device questions such as screen size, orientation and permissions
 * from the Context. Every getter opens its preference file through getPreferences and falls back
 * to a fixed default when the key was never written. Every setter saves with apply, so a later
 * read in the same process sees the new value at once while the disk write happens in the
 * background. Many public methods are aliases that return another method's result, so one stored
 * key can be read under several names.
 */
package com.lorvilia.mobikul.helpers;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvilia.mobikul.model2.Category;
import com.lorvilia.mobikul.models.CustomerAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The one session store: customer, store, website, currency, language and view values live in the
 * "session" preferences; the user's settings in "settingsPreference". LocaleHelper,
 * LocaleHelper.SessionHelper, AppPreferences, AppSharedPref and LanguageHelper are other names for it.
 */
public class SessionHelper {

    /**
     * An instance reachable as SessionHelper.Companion; it holds no state, since every member here
     * is static.
     */
    public static final SessionHelper Companion = new SessionHelper();

    /**
     * File names of the two stores; renaming either leaves all values saved under the old name
     * unread.
     */
    private static final String SESSION = "session";
    private static final String SETTINGS = "settingsPreference";

    /**
     * Android caches the preference object per name within a process, so repeated calls return the
     * same instance cheaply.
     */
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The returned editor changes nothing until apply or commit is called, as the notification
     * setters do with apply.
     */
    public static SharedPreferences.Editor getSharedPreferenceEditor(Context context, String name) {
        return getPreferences(context, name).edit();
    }

    private static SharedPreferences session(Context context) {
        return getPreferences(context, SESSION);
    }

    /**
     * The default comes back only when the key is absent; a stored empty string is returned as is,
     * and a key saved with another type makes getString throw ClassCastException.
     */
    private static String get(Context context, String key, String defaultValue) {
        return session(context).getString(key, defaultValue);
    }

    /**
     * apply reports no failure to the caller, so a failed disk write goes unnoticed here.
     */
    private static void put(Context context, String key, String value) {
        session(context).edit().putString(key, value).apply();
    }

    private static void put(Context context, String key, boolean value) {
        session(context).edit().putBoolean(key, value).apply();
    }

    // customer: id 0 means logged out
    public static int getCustomerId(Context context) {
        // isLoggedIn and getUserKey both derive from this value, so an id never set reads as
        // logged out.
        return session(context).getInt("customerId", 0);
    }

    public static void setCustomerId(Context context, int customerId) {
        session(context).edit().putInt("customerId", customerId).apply();
    }

    public static String getCustomerToken(Context context) {
        return get(context, "customerToken", "");
    }

    public static void setCustomerToken(Context context, String token) {
        put(context, "customerToken", token);
    }

    /**
     * getAccessToken, accessToken and getCachedToken all return the value stored by
     * setCustomerToken.
     */
    public static String getAccessToken(Context context) {
        return getCustomerToken(context);
    }

    public static String accessToken(Context context) {
        return getCustomerToken(context);
    }

    public static String getCachedToken(Context context) {
        return getCustomerToken(context);
    }

    public static String customerName(Context context) {
        return get(context, "customerName", "");
    }

    public static void setCustomerName(Context context, String name) {
        put(context, "customerName", name);
    }

    /**
     * Login is decided by the customer id alone, while hasSession looks at the token, so the two
     * answers depend on which of the values were saved.
     */
    public static boolean isLoggedIn(Context context) {
        return getCustomerId(context) != 0;
    }

    public static boolean isCustomerLoggedIn(Context context) {
        return isLoggedIn(context);
    }

    public static boolean isSignedIn(Context context) {
        return isLoggedIn(context);
    }

    public static boolean hasSession(Context context) {
        // An unset token reads as "" and yields false.
        return !getCustomerToken(context).isEmpty();
    }

    /** Key of the user's search history and suggestions: the customer id. */
    public static String getUserKey(Context context) {
        // Any logged-out user gets the key "0", so all guests share one search history.
        return String.valueOf(getCustomerId(context));
    }

    /** Id of this installation's session, made on first use. */
    public static String getSessionId(Context context) {
        // An empty stored id counts as absent: the first call stores a fresh random UUID string
        // and returns it, and later calls return that same string until the session file is
        // cleared.
        String id = get(context, "sessionId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            put(context, "sessionId", id);
        }
        return id;
    }

    // guest cart
    public static int getQuoteId(Context context) {
        // 0 until setQuoteId stores a cart id.
        return session(context).getInt("quoteId", 0);
    }

    public static void setQuoteId(Context context, int quoteId) {
        session(context).edit().putInt("quoteId", quoteId).apply();
    }

    // store: "0" means no store chosen
    public static String getStoreId(Context context) {
        return get(context, "storeId", "0");
    }

    public static String getCurrentStoreId(Context context) {
        return getStoreId(context);
    }

    public static void setStoreId(Context context, String storeId) {
        put(context, "storeId", storeId);
    }

    public static String getCurrentStoreCode(Context context) {
        return get(context, "storeCode", "");
    }

    public static void setStoreCode(Context context, String storeCode) {
        put(context, "storeCode", storeCode);
    }

    public static void setStoreName(Context context, String storeName) {
        put(context, "storeName", storeName);
    }

    public static void setStoreChanged(Context context, boolean changed) {
        put(context, "storeChanged", changed);
    }

    public static void setStoreSelected(Context context, boolean selected) {
        put(context, "storeSelected", selected);
    }

    /** False from a website change until the start takes that website's default store. */
    public static boolean isStoreSelected(Context context) {
        // Defaults to true, so a fresh install counts as having a store until
        // setStoreSelected(false) is called.
        return session(context).getBoolean("storeSelected", true);
    }

    public static String getWebsiteId(Context context) {
        // Like the store id, the website id reads "0" until one is saved.
        return get(context, "websiteId", "0");
    }

    public static String getCurrentWebsiteId(Context context) {
        return getWebsiteId(context);
    }

    public static void setWebsiteId(Context context, String websiteId) {
        put(context, "websiteId", websiteId);
    }

    public static void setWebsiteName(Context context, String websiteName) {
        put(context, "websiteName", websiteName);
    }

    // currency
    public static String getCurrencyCode(Context context) {
        // Empty until setCurrencyCode runs; getCurrentCurrency returns the same value.
        return get(context, "currencyCode", "");
    }

    public static String getCurrentCurrency(Context context) {
        return getCurrencyCode(context);
    }

    public static void setCurrencyCode(Context context, String code) {
        put(context, "currencyCode", code);
    }

    public static void setCurrencyLabel(Context context, String label) {
        put(context, "currencyLabel", label);
    }

    public static void setDataUpToDate(Context context, boolean upToDate) {
        put(context, "dataUpToDate", upToDate);
    }

    // language ("ar" is laid out right to left)
    public static String getLanguageCode(Context context) {
        // With nothing saved, this follows the device locale, e.g. "en" on an English device; once
        // a code is saved it wins even if the device language later changes.
        return get(context, "language", Locale.getDefault().getLanguage());
    }

    public static void setLanguageCode(Context context, String language) {
        put(context, "language", language);
    }

    /**
     * getLanguage, getCurrentLanguage, getCurrentLang, getCurrentLocale, currentLanguage and
     * getLocale all return this bare language code, not a full locale.
     */
    public static String getLanguage(Context context) {
        return getLanguageCode(context);
    }

    public static String getCurrentLanguage(Context context) {
        return getLanguageCode(context);
    }

    public static String getCurrentLang(Context context) {
        return getLanguageCode(context);
    }

    public static String getCurrentLocale(Context context) {
        return getLanguageCode(context);
    }

    public static String currentLanguage(Context context) {
        return getLanguageCode(context);
    }

    public static String getLocale(Context context) {
        return getLanguageCode(context);
    }

    public static String getLanguageTag(Context context) {
        // Built from the language code alone, so "ar" yields the tag "ar" with no region.
        return new Locale(getLanguageCode(context)).toLanguageTag();
    }

    public static boolean isRtl(Context context) {
        // Only the exact code "ar" matches, so "ar-EG" or "AR" give false; this reads the saved
        // language, whereas RtlUtils reads the default locale.
        return "ar".equals(getLanguageCode(context));
    }

    public static boolean isRTL(Context context) {
        return isRtl(context);
    }

    // catalogue view mode: 1 list, 2 grid
    public static int getViewMode(Context context) {
        // Grid (2) when no mode was saved.
        return session(context).getInt("viewMode", 2);
    }

    public static void setViewMode(Context context, int mode) {
        session(context).edit().putInt("viewMode", mode).apply();
    }

    // store features and home header
    public static boolean isWishlistEnabled(Context context) {
        // When these keys are absent, the wishlist counts as on and AR support and the action as
        // off.
        return session(context).getBoolean("wishlistEnabled", true);
    }

    public static boolean isArSupported(Context context) {
        return session(context).getBoolean("arSupported", false);
    }

    public static boolean isActionEnabled(Context context) {
        return session(context).getBoolean("actionEnabled", false);
    }

    // the account header: the signed-in customer's name, e-mail, profile and banner images
    public static String getHeaderTitle(Context context) {
        // The stored customer name, empty until setCustomerName runs.
        return customerName(context);
    }

    public static String getHeaderSubtitle(Context context) {
        return get(context, "customerEmail", "");
    }

    public static void setCustomerEmail(Context context, String email) {
        put(context, "customerEmail", email);
    }

    public static String getHeaderImageUrl(Context context) {
        return get(context, "headerImageUrl", "");
    }

    public static void setHeaderImageUrl(Context context, String url) {
        put(context, "headerImageUrl", url);
    }

    public static String getBannerImageUrl(Context context) {
        return get(context, "bannerImageUrl", "");
    }

    public static void setBannerImageUrl(Context context, String url) {
        put(context, "bannerImageUrl", url);
    }

    /** The store's categories as the home page last delivered them. */
    public static ArrayList<Category> getCategories(Context context) {
        // With nothing stored, "[]" parses to an empty list. The anonymous TypeToken keeps the
        // element type, so Gson builds Category objects rather than maps. If setCategories was
        // given null, the stored text is "null" and this returns null.
        return new Gson().fromJson(get(context, "categories", "[]"), new TypeToken<ArrayList<Category>>() { }.getType());
    }

    public static void setCategories(Context context, ArrayList<Category> categories) {
        // Serialises the whole list on each call, replacing whatever was cached.
        put(context, "categories", new Gson().toJson(categories));
    }

    public static List<String> getRecentSearches(Context context) {
        // Read from the database under getUserKey, not from preferences.
        return DataBaseHandler.getInstance(context).getRecentSearches(getUserKey(context));
    }

    public static void setAddress(Context context, CustomerAddress address) {
        // Kept as one JSON string; each call overwrites the previously stored address.
        put(context, "address", new Gson().toJson(address));
    }

    // device
    public static boolean isTablet(Context context) {
        // The smallest width does not change with rotation, so a 411dp phone reads false and an
        // 800dp tablet reads true in either orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLocationAllowed(Context context) {
        // Only reports the current grant and never requests the permission;
        // Context.checkSelfPermission needs API 23.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraAllowed(Context context) {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isStorageAllowed(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // notification settings
    public static boolean isNotificationsVisible(Context context) {
        // Asks the system whether the app may post notifications at all, independent of the
        // toggles stored in the settings file.
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    public static boolean isNotificationsEnabled(Context context) {
        // The master toggle defaults to on when never saved.
        return getPreferences(context, SETTINGS).getBoolean("allNotifications", true);
    }

    public static void setOffersNotificationsEnabled(Context context, boolean enabled) {
        // Each notification toggle has its own key in the settings file; NotificationPrefsHelper
        // calls these three setters.
        getSharedPreferenceEditor(context, SETTINGS).putBoolean("offersNotifications", enabled).apply();
    }

    public static void setOrdersNotificationsEnabled(Context context, boolean enabled) {
        getSharedPreferenceEditor(context, SETTINGS).putBoolean("ordersNotifications", enabled).apply();
    }

    public static void saveAbandonedCartNotifications(Context context, boolean enabled) {
        getSharedPreferenceEditor(context, SETTINGS).putBoolean("abandonedCartNotifications", enabled).apply();
    }
}
