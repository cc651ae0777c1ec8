// Stand-in for the Play services client (Play services base, not served as a jar here): connecting always
// succeeds, and onConnected arrives later on the main thread. Auto-managed clients connect when built.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.MainThread;

public class GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;
    private boolean connecting;

    GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        // Connecting always succeeds in this stub; the real client can fail and report that to its
        // failure listeners.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) {
                    return;
                }
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void stopAutoManage(Activity lifecycleActivity) {
        disconnect();
    }

    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
        return connectionCallbacks.contains(listener);
    }

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<Api<?>> apis = new ArrayList<>();
        private final List<Scope> scopes = new ArrayList<>();
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
            this(context);
            addConnectionCallbacks(connectedListener);
            addOnConnectionFailedListener(connectionFailedListener);
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            apis.add(api);
            return this;
        }

        public Builder addScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionCallbacks.add(listener);
            return this;
        }

        /**
         * The listener is dropped in this stub, so no failure is ever reported; the real builder
         * registers it.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * Only sets a flag here, so the client connects once at build and is not tied to the
         * activity's start and stop, as the real auto-managed client is.
         */
        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener unresolvedConnectionFailedListener) {
            autoManage = true;
            return this;
        }

        public Builder enableAutoManage(Activity activity, int clientId, OnConnectionFailedListener unresolvedConnectionFailedListener) {
            autoManage = true;
            return this;
        }

        public Builder useDefaultAccount() {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, connectionCallbacks);
            if (autoManage) {
                client.connect();
            }
            return client;
        }
    }
}
