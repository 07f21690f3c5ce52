package ui

import com.midadex.midadex.common.controls.EButton
import resources.SonyStatus

/** Gives the button the look of [status] (use_cases/auth/control AuthControl). */
fun EButton.setStatus(status: SonyStatus) = setBackgroundResource(status.background)
