/*
 * Stand-in for the app's ad manager on the Play-services ads SDK (not served here): it gives the
 * ad controller.
 */
package unnamed;

public final class AdManager {
    private static AdManager instance;
    private final AdController adController = new AdController();

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public AdController getAdController() {
        return adController;
    }
}
