// Stand-in for the Lingver library (com.yariksoffice.lingver.Lingver): keeps the app language in
// SharedPreferences and applies it as the default Locale and to the configuration of the
// application and of every activity as it is created.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public class Lingver {
    private static final String PREFERENCES_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language_key";
    private static Lingver instance;

    private final SharedPreferences prefs;
    private Locale locale;

    private Lingver(Application application, String defaultLanguage) {
        prefs = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        locale = toLocale(prefs.getString(KEY_LANGUAGE, defaultLanguage));
    }

    public static Lingver init(Application application, String defaultLanguage) {
        Lingver lingver = new Lingver(application, defaultLanguage);
        // Only activity creation is hooked; the library also re-applies the locale when the device
        // configuration changes, which this stub does not.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        lingver.apply(application);
        instance = lingver;
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Context context, String language) {
        locale = toLocale(language);
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(context);
        apply(context.getApplicationContext());
    }

    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    // "ar" or "en_US" (the form of Locale.toString()).
    private static Locale toLocale(String language) {
        // Splitting on the first underscore gives "en_US" a country here, while the library's
        // setLocale takes the country as a separate argument.
        String[] parts = language.split("_", 2);
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(language);
    }
}
