// Stand-in for the stark framework's ad configuration (AppConfigManager.ADConfig, imported by its
// binary name): holds the ad app id.
package stark.common.core.appconfig;

public class AppConfigManager$ADConfig {
    private final String idApp;

    public AppConfigManager$ADConfig(String idApp) {
        this.idApp = idApp;
    }

    public String idApp() {
        return idApp;
    }
}
