package unnamed;

/**
 * Gives the app's ad controller (a stand-in: the Play-services ads SDK is not served here).
 */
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
