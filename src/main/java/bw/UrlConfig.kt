/*
 * Every address is a getter recomputed from baseUrl on each read, so a changed property applies to
 * the next request. trimEnd plus one slash always leaves exactly one trailing slash. API paths go
 * under api/ and pages under page/; page("privacy") gives the base plus page/privacy.
 */
package bw

/**
 * Addresses of the app's server and of its web pages. The server is the setting "gamebox.server"
 * (a system property), this machine by default.
 */
class UrlConfig {
    companion object {
        val baseUrl: String get() = System.getProperty("gamebox.server", "http://127.0.0.1:8733").trimEnd('/') + "/"
        val apiUrl: String get() = baseUrl + "api/"
        val userAgreementUrl: String get() = page("user_agreement")
        val thirdPartSdkUrl: String get() = page("third_part_sdk")
        val userInfoHarvestUrl: String get() = page("user_info_harvest")
        val privacyUrl: String get() = page("privacy")
        val disclaimerUrl: String get() = page("disclaimer")
        val licenseUrl: String get() = page("license")
        val custodyUrl: String get() = page("custody")
        val helpUrl: String get() = page("zhuanyou_help")
        val missionUrl: String get() = page("mission")
        val tradeNoticeUrl: String get() = page("trade_notice")

        private fun page(name: String) = baseUrl + "page/" + name
    }
}
