package app.paywall;

/**
 * UI callbacks for loading state, errors, the spinner, and title and subtitle text.
 */
public interface PlayerController {
    void close();

    void onLoaded();

    void onLoading();

    void showError();

    void showSpinner();

    void showSubtitle(String str);

    void showTitle(String str);

    // The support page without a user token (SubscriptionPresenter).
    void showSupport();
}
