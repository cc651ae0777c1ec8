/*
 * Bundles a context, ad config, session and device-info provider, and on display() sends one
 * analytics report built from them.
 */
package unnamed;

import android.content.Context;

public final class AdDisplayTask implements DisplayTask {

    public final Context context;
    public final AdConfig config;
    public final Session session;
    public final DeviceInfoProvider addRequest;

    public AdDisplayTask(
        Context context,
        AdConfig adConfig,
        Session session,
        DeviceInfoProvider addRequest) {
      this.context = context;
      this.config = adConfig;
      this.session = session;
      this.addRequest = addRequest;
    }

    @Override
    public final void display() {
      // A null session payload throws NullPointerException from toString before anything is
      // reported.
      Analytics.getInstance().report(context, config.id, session.payload.toString(),
          addRequest.token);
    }
  }
