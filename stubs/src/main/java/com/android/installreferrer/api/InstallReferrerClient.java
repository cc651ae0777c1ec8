// Stand-in for the Play Install Referrer client (not served as a jar here): the connection succeeds (later on the
// main thread) and the referrer is the local one of signin.properties (referrer.url), an organic install by default.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

import standin.LocalSettings;
import standin.MainThread;

public class InstallReferrerClient {
    private boolean ready;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        ready = true;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!ready) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails(LocalSettings.get("referrer.url", "utm_source=google-play&utm_medium=organic"), 0L, 0L);
    }

    public @interface InstallReferrerResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
