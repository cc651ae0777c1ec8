package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Starts the stand-in backend on a free port and lets the app read its remote config (the base URLs)
 * the way the splash screen does, through AppUtils.fetchApiConfig. Connections to any other host than
 * 127.0.0.1 (the home screen's store-page version check) go to a closed local port, so no test reaches
 * an outside host.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        ProxySelector.setDefault(new LocalOnly());
        BackendServer backend = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), new PrefsStore(context), context);
        shadowOf(Looper.getMainLooper()).idle();
        return backend;
    }

    /**
     * Lets about a second of real time pass for the backend's answers, running the main looper's due
     * work meanwhile without moving its clock.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static final class LocalOnly extends ProxySelector {
        @Override
        public List<Proxy> select(URI uri) {
            boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
            return Collections.singletonList(local ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }
}
