package com.midadex.midadex.use_cases.license

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ThreeLabelBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

class LicenceAgreementWidget(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    val binding: ThreeLabelBinding =
        LayoutInflater.from(context).let { ThreeLabelBinding.inflate(it, this, true) }

    /**
     * Getter calls clicks() again on every read; accept is the second label, decline the third.
     */
    val acceptClicks: Observable<Unit> get() = binding.secondLabel.clicks()

    val declineClicks: Observable<Unit> get() = binding.thirdLabel.clicks()

    /** In the sign-in block the second label links to the terms, the third to the privacy policy. */
    fun agreementLinkClicks(): Observable<Unit> = acceptClicks

    fun events(): Observable<Unit> = declineClicks
}
