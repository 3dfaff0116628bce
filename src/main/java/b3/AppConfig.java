/*
 * Each getter reads ConfigManager's current config on every call, so values change as soon as load
 * replaces it; before that, they are the defaults of a fresh DataBean.
 */
package b3;

/**
 * The app's channel settings, as the server's config gives them for this channel.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getChannelMode() {
        return ConfigManager.getInstance().getConfig().channelMode;
    }

    public boolean isShowGoldTurnTableTips() {
        return ConfigManager.getInstance().getConfig().showGoldTurnTableTips;
    }

    public boolean isAuditing() {
        return ConfigManager.getInstance().getConfig().auditing;
    }

    public String getTheme() {
        return ConfigManager.getInstance().getConfig().theme;
    }
}
