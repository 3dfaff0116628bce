/*
 * Holds one config object, starting as an empty DataBean, and swaps it for the server's data when
 * load succeeds. AppConfig and the getters here read whichever object is current, so reads made
 * before load finishes get the defaults.
 */
package b3;

import android.app.Activity;
import android.content.Context;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.JBeanConfig;

import java.util.List;

/**
 * The server-driven config, fetched with load; until then every switch is off.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private JBeanConfig.DataBean config = new JBeanConfig.DataBean();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * done runs once the config is in, or the request failed.
     */
    public void load(Activity activity, Runnable done) {
        ApiClient.getInstance().getConfig(activity, new ApiCallback<JBeanConfig>() {
            @Override
            public void onOk(JBeanConfig result) {
                // A reply without data keeps the old config rather than blanking it.
                if (result.getData() != null) {
                    config = result.getData();
                }
                // done runs only when ApiClient delivers a reply, and ApiClient drops the reply
                // when the activity has gone.
                done.run();
            }

            @Override
            public void onNg(int code, String msg) {
                done.run();
            }
        });
    }

    /**
     * Package-private; AppConfig reads the raw config through it.
     */
    JBeanConfig.DataBean getConfig() {
        return config;
    }

    public boolean isLightTheme() {
        return config.lightTheme;
    }

    public boolean isNightMode() {
        return config.nightMode;
    }

    public int getVersionState() {
        return config.versionState;
    }

    public boolean isShowLegalItems() {
        return config.showLegalItems;
    }

    public List<BeanConfigRankingTab> getRankingTabs(Context context) {
        // The context argument is not used; the list returned is the config's own.
        return config.rankingTabs;
    }
}
