/*
 * Fills a card, inflated into this ConstraintLayout at construction, with one permission's
 * summary, label, status text and icon, and styles the card by the permission's result. Nothing is
 * shown until setup runs, and each later call overwrites every value that setup sets.
 */
package com.midadex.midadex.use_cases.onboarding.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.Drawables
import app.ui.binding.CardBinding
import permission.PermissionData
import permission.PermissionMapper
import permission.getStatusText
import permission.PermissionResult

class AllowServiceControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = CardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(permission: PermissionData) {
        binding.titleText.setText(context.getString(PermissionMapper.getSummaryRes(permission.type)))
        binding.subtitleText.setText(context.getString(PermissionMapper.getLabelRes(permission.type)))
        binding.valueText.text = permission.getStatusText(context)
        binding.icon.setImageResource(PermissionMapper.getIconRes(permission.type))
        binding.contentLayout.apply {
            alpha = if (permission.result is PermissionResult.Granted) 0.5f else 1f
            // Granted cards are dimmed to half opacity. Denied cards use the rationale background
            // when showRationale is true and the plain denied background otherwise. The when has
            // no else branch, so it must cover every PermissionResult subtype.
            background = when (permission.result) {
                PermissionResult.Granted -> context.getDrawable(Drawables.backgroundGranted)
                is PermissionResult.Denied -> when (permission.result.showRationale) {
                    true -> context.getDrawable(Drawables.backgroundRationale)
                    false -> context.getDrawable(Drawables.backgroundDenied)
                }
            }
        }
    }
}
