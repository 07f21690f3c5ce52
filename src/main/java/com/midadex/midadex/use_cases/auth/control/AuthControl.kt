/*
 * Builds the sign-in and license screen from LicenseScreenBinding and offers Boolean properties
 * that show or hide each button, an AuthState property that switches between the footer and
 * options layouts, and click streams as Observable<Unit>. Callers set the flags and the state, and
 * each setter writes straight into the binding. Kotlin property initializers fill the backing
 * fields without running the custom setters, so the layout's own visibilities stay in place until
 * a property is first assigned. The binding is declared before the init block, so it is inflated
 * before init uses it.
 */
package com.midadex.midadex.use_cases.auth.control

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import app.resources.Drawables
import resources.SonyStatus
import app.resources.StringKeys
import ui.setStatus
import app.ui.binding.LicenseScreenBinding

class AuthControl(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: LicenseScreenBinding = LicenseScreenBinding.inflate(LayoutInflater.from(context), this, true)

    // Replaces the "[logo]" marker in the agreement text with the logo drawable
    fun applyLogoSpan() {
        // Spans are set on a SpannableString copy, and the plain string is kept for the
        // accessibility text. For example, with "Accept [logo] terms" the marker starts at 7 and
        // ends at 13. If there is no marker, indexOf gives -1 and the text is shown with no image.
        val agreementWithLogoName = context.getString(StringKeys.agreementWithLogo)
        val agreementWithLicence = SpannableString(agreementWithLogoName)
        val markerIndex = agreementWithLogoName.indexOf("[logo]")
        if (markerIndex != -1) {
            val markerEndIndex = markerIndex + "[logo]".length
            val drawable = context.getDrawable(Drawables.logo)
            if (drawable != null) {
                // ImageSpan draws the drawable within its bounds, so the bounds are set to the
                // intrinsic size; with empty bounds nothing would show.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                agreementWithLicence.setSpan(imageSpan,
                        markerIndex,
                        markerEndIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // firstButton is the same view that appleVisible hides, so hiding it also hides this
        // agreement text.
        binding.firstButton.text = agreementWithLicence
        // Every "[logo]" is stripped so a screen reader does not read the marker aloud, but only
        // the first marker gets the image span.
        binding.firstButton.contentDescription = agreementWithLogoName.replace("[logo]", "")
    }

    init {
        applyLogoSpan()
        binding.secondButton.text = context.getString(StringKeys.emailSignInText)
        binding.firstButton.setStatus(SonyStatus.DEFAULT)
    }

    var googleVisible: Boolean = false
        set(value) {
            field = value
            binding.fourthButton.visibility = when (value) {
                true -> VISIBLE
                false -> GONE
            }
        }

    var fbVisible: Boolean = false
        set(value) {
            field = value
            binding.thirdButton.visibility = when (value) {
                true -> VISIBLE
                false -> GONE
            }
        }

    var appleVisible: Boolean = false
        set(value) {
            field = value
            binding.firstButton.visibility = when (value) {
                true -> VISIBLE
                false -> GONE
            }
        }

    var emailVisible: Boolean = false
        set(value) {
            field = value
            binding.secondButton.visibility = when (value) {
                true -> VISIBLE
                false -> GONE
            }
        }

    var otherOptionsVisible: Boolean = false
        set(value) {
            field = value
            binding.fifthButton.visibility = when (value) {
                true -> VISIBLE
                false -> GONE
            }
        }

    var agreementVisible: Boolean = false
        set(value) {
            field = value
            binding.licenceWidget.visibility = when (value) {
                true -> VISIBLE
                false -> GONE
            }
        }

    // Re-applies the current state so the subscribe button visibility is refreshed
    var subscribeVisible: Boolean = true
        set(value) {
            field = value
            // Assigning state to itself runs its setter again, so the seventhButton visibility is
            // worked out anew from the new flag.
            state = state
        }

    var state: AuthState = AuthState.DefaultState()
        set(value) {
            field = value

            when (value) {
                is AuthState.LicensedState -> {
                    binding.footerLayout.visibility = GONE
                    binding.optionsLayout.visibility = VISIBLE
                    // The label is chosen in this order: a subscribed license gets
                    // manageSubscriptionText, an unsubscribed one with an offer gets offerText,
                    // and any other gets subscribeText.
                    binding.seventhButton.text = context.getString(when (value.isSubscribed) {
                        true -> StringKeys.manageSubscriptionText
                        false -> if (value.offerState.offer != null) {
                            StringKeys.offerText
                        } else {
                            StringKeys.subscribeText
                        }
                    })

                    // The button shows only when subscribeVisible is true and the license is not
                    // promo. The DefaultState branch leaves seventhButton as it is.
                    binding.seventhButton.visibility = when (subscribeVisible && !value.isPromo) {
                        true -> VISIBLE
                        false -> GONE
                    }
                }
                is AuthState.DefaultState -> {
                    binding.optionsLayout.visibility = GONE
                    binding.footerLayout.visibility = VISIBLE
                }
            }
        }

   fun secondaryButtonPressed(): Observable<Unit> {
       // map {} drops the click payload so every stream has the type Observable<Unit>. Each call
       // builds a new Observable.
       return binding.sixthButton.clicks().map {}
   }

    fun primaryButtonPressed(): Observable<Unit> {
        return binding.seventhButton.clicks().map {}
    }

    fun otherAgreementClicked(): Observable<Unit> {
        // events() and agreementLinkClicks() belong to licenceWidget and are mapped to Unit in the
        // same way as the button clicks.
        return binding.licenceWidget.events().map {}
    }

    fun applePressed(): Observable<Unit> = binding.firstButton.clicks().map {}
    fun emailPressed(): Observable<Unit> = binding.secondButton.clicks().map {}
    fun fbPressed(): Observable<Unit> = binding.thirdButton.clicks().map {}
    fun googlePressed(): Observable<Unit> = binding.fourthButton.clicks().map {}
    fun otherOptionsPressed(): Observable<Unit> = binding.fifthButton.clicks().map {}

    fun agreementLinkClicked(): Observable<Unit> {
       return binding.licenceWidget.agreementLinkClicks().map{}
    }

    /**
     * These aliases return the same streams as the methods above, so subscribing to both an alias
     * and its target listens to the same view twice.
     */
    fun facebookPressed(): Observable<Unit> = fbPressed()
    fun subscribePressed(): Observable<Unit> = primaryButtonPressed()
    fun signOutPressed(): Observable<Unit> = secondaryButtonPressed()
    fun termsAndConditionsPressed(): Observable<Unit> = agreementLinkClicked()
    fun privacyPolicyPressed(): Observable<Unit> = otherAgreementClicked()
}
