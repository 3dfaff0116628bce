/*
 * before() and after() wrap every test in the same order. The server starts first, since start()
 * sets gamebox.server, and only then come the sign-out and the config load. Each wait works the
 * same way: a callback sets an AtomicBoolean, and GameboxServer.await runs the main looper until
 * that flag is true, failing after 20 seconds.
 */
package server;

import android.os.Looper;

import aq.ClickUtils;

import b3.ConfigManager;
import b3.UserManager;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.bean.JBeanUser;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each test gets a fresh server replacement (state from data.json), signed out, with its config
 * loaded, and a click guard that forgets earlier tests' taps (their clock started anew).
 */
public class ServerRule extends ExternalResource {
    public GameboxServer server;

    @Override
    protected void before() throws Exception {
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // The null receiver works only because the field is static. Half of Long.MIN_VALUE keeps
        // the current time minus this value a large positive long, whereas subtracting
        // Long.MIN_VALUE itself would overflow to a negative one.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        server = GameboxServer.start();
        if (UserManager.getInstance().isLogin()) {
            AtomicBoolean out = new AtomicBoolean();
            UserManager.getInstance().logout(() -> out.set(true));
            GameboxServer.await(out::get);
        }
        loadConfig();
    }

    /**
     * Runs what the test left on the main looper (ButterKnife re-enables clicks there) before the
     * server stops.
     */
    @Override
    protected void after() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    public void loadConfig() {
        // A holder the callback can set, because a lambda may only capture effectively final
        // locals.
        AtomicBoolean done = new AtomicBoolean();
        ConfigManager.getInstance().load(null, () -> done.set(true));
        GameboxServer.await(done::get);
    }

    /**
     * Signs the data file's player in, as LoginActivity does.
     */
    public void signIn() {
        AtomicBoolean done = new AtomicBoolean();
        ApiClient.getInstance().login(null, "player", "123456", new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser result) {
                UserManager.getInstance().setUser(result.getData());
                done.set(true);
            }

            @Override
            public void onNg(int code, String msg) {
                // A refused login throws instead of leaving done false until await gives up.
                throw new AssertionError(msg);
            }
        });
        GameboxServer.await(done::get);
    }
}
