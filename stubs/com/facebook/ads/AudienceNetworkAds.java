package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's AudienceNetworkAds (stubs/, not the real SDK): initialisation
 * always succeeds and is remembered for the application context it was made with.
 */
public class AudienceNetworkAds {
    private static Context initialisedApp;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialisedApp = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return initialisedApp != null && initialisedApp == context.getApplicationContext();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private InitResult() {
        }

        public boolean isSuccess() {
            return true;
        }

        public String getMessage() {
            return "Audience Network initialized";
        }
    }

    public static final class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        private InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /** Marks the application initialised and reports success through the main looper. */
        public void initialize() {
            new Handler(Looper.getMainLooper()).post(() -> {
                AudienceNetworkAds.initialize(context);
                listener.onInitialized(new InitResult());
            });
        }
    }
}
