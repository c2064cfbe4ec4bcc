package info.zalvirex.app_common.app;

import android.content.pm.InstallSourceInfo;
import android.os.Build;

import dagger.android.DaggerApplication;

import info.zalvirex.app_common.notification.PushCreator;
import info.zalvirex.app_common.statistics.StatHelper;
import info.zalvirex.app_common.statistics.StatService;

import info.zalvirex.app_data.storages.Migration;

import io.realm.Realm;
import kotlin.Unit;
import io.realm.RealmConfiguration;

import soft.eac.pushes.PushService;

/**
 * Application base of every app built on app_common. DaggerApplication builds the app's component
 * from applicationInjector() when the application is created and injects the app; activities,
 * fragments and views are then injected through androidInjector().
 * <p>
 * The running app is reachable statically: {@code CommonApp.instance} and
 * {@code CommonApp.getInstance()} from Kotlin, {@code CommonApp.Companion.getInstance()} from Java.
 * It is set by init(), which the app calls at the start of applicationInjector(), so it is there
 * before the component is built.
 */
public abstract class CommonApp extends DaggerApplication {

    private static final String GOOGLE_PLAY_INSTALLER = "com.android.vending";

    /**
     * Schema version of the local database; the last step of app_data's Migration ends on it.
     */
    private static final long REALM_SCHEMA_VERSION = 11;

    public static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public static CommonApp getInstance() {
            return instance;
        }
    }

    /**
     * Publishes this app as the instance, gives the push service and the video manager its context and sets up the local
     * database.
     */
    protected void init() {
        instance = this;
        PushService.setAppContext(this);
        soft.eac.videoservice.VideoManager.setContext(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new Migration())
                .build());
    }

    @Override
    public void onCreate() {
        // Builds the component and injects the app, the statistic service included.
        super.onCreate();
        // Statistics are sent only from release apps.
        StatHelper.initialize(getStatisticService().activateAmplitude(this, !isDebug()));
        // Every push handed to the push service is shown as the notification built for its path.
        PushService.addOnMessageListener(message -> {
            new PushCreator(this).processSimplePush(this, message);
            return Unit.INSTANCE;
        });
    }

    /**
     * The id sent to the backend in the X-package header.
     */
    public abstract String getAppId();

    public abstract String getVersionName();

    public abstract DaggerApplication contextApp();

    public abstract StatService getStatisticService();

    public abstract boolean isDebug();

    /**
     * True when the app was installed from Google Play, the only store where in-app updates and
     * in-app reviews work.
     */
    public boolean isGoogleBuild() {
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = getPackageManager().getInstallSourceInfo(getPackageName());
                installer = info.getInstallingPackageName();
            } else {
                installer = getPackageManager().getInstallerPackageName(getPackageName());
            }
        } catch (Exception e) {
            return false;
        }
        return GOOGLE_PLAY_INSTALLER.equals(installer);
    }
}
