package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Starts the stand-in backend on a free port and lets the app read its remote config (the base URLs)
 * the way the splash screen does, through AppUtils.fetchApiConfig.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /**
     * Keeps runs off outside hosts (the home screen scrapes a store page): every host but this machine goes
     * through a proxy port where nothing listens, so such calls fail at once, with no name lookup.
     */
    private static final ProxySelector LOCAL_ONLY = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
            return Collections.singletonList(local ? Proxy.NO_PROXY
                    : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    public static BackendServer start() throws Exception {
        mainThreadCallbacks();
        ProxySelector.setDefault(LOCAL_ONLY);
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

    /**
     * Retrofit answers enqueue() on the main thread, as on a device, only when the VM names itself "Dalvik"; on the
     * JVM under Robolectric it would call back on OkHttp's threads, which then touch the views while the main thread
     * lays them out. Its platform is chosen once, when the class is first used, so it is chosen here with that name.
     */
    private static void mainThreadCallbacks() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestBackend.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
