package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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

    public static BackendServer start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), new PrefsStore(context), context);
        shadowOf(Looper.getMainLooper()).idle();
        return backend;
    }
}
