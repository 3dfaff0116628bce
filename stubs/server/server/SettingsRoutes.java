package server;

/**
 * Stand-in for the app server's endpoint behind the settings screen: the app's latest version
 * (the state's "version").
 */
class SettingsRoutes {

    static void register(GameboxServer s) {
        s.route("version/latest", call -> s.data.get("version"));
    }
}
