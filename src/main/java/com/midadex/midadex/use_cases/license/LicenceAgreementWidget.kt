package com.midadex.midadex.use_cases.license

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ThreeLabelBinding
import i9.a_2
import io.reactivex.rxjava3.core.Observable

class LicenceAgreementWidget(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    val binding: ThreeLabelBinding =
        LayoutInflater.from(context).let { ThreeLabelBinding.inflate(it, this, true) }

    /**
     * Getter calls a_2.a again on every read; accept is the second label, decline the third.
     */
    val acceptClicks: Observable<Any> get() = a_2.a(binding.secondLabel)

    val declineClicks: Observable<Any> get() = a_2.a(binding.thirdLabel)
}
