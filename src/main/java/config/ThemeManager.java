/*
 * Singleton that compares AppConfig's theme string on every call, so a config change is seen at
 * once.
 */
package config;

import b3.AppConfig;

/**
 * The skin the server's config names for the home page ("green", "red" or none).
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isGreenTheme() {
        // With the constant first, equals gives false for a null theme. Both checks false means no
        // skin.
        return "green".equals(AppConfig.getInstance().getTheme());
    }

    public boolean isRedTheme() {
        return "red".equals(AppConfig.getInstance().getTheme());
    }
}
