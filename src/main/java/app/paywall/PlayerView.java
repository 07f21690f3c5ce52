/*
 * View contract for the paywall presenter: render shows one LicenseOffer with an optional
 * OfferVariation, and skipPressed emits a Unit whenever the view reports a skip.
 */
package app.paywall;

import app.billing.LicenseOffer;
import app.model.OfferVariation;
import app.presenter.BaseView;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import util.Optional;

public interface PlayerView extends BaseView {
    void render(@NotNull LicenseOffer licenseOffer, @NotNull Optional<OfferVariation> optionalOfferVariation);

    @NotNull
    io.reactivex.rxjava3.core.Observable<Unit> skipPressed();
}
