/*
 * Contract between the circadian guide presenter and its screen: the view exposes clicks and
 * permission choices as Observables and receives the title, date, phases, inputs and permission
 * rows to draw.
 */
package app.onboarding.ui

import app.presenter.BaseView
import app.status.Direction
import app.status.UserInputsStatus
import io.reactivex.rxjava3.core.Observable
import org.joda.time.DateTime
import permission.PermissionData
import permission.PermissionType

/**
 * The circadian guide: current and upcoming phases, input cards, permission rows and the graph.
 */
interface OnboardingView : BaseView {
    fun getNextClicks(): Observable<Unit>
    fun getBackClicks(): Observable<Unit>
    fun requestPermission(): Observable<PermissionType>
    fun showTitle(value: String)
    fun showDate(currentDate: DateTime, direction: Direction)
    fun showPhases(value: List<String>)
    fun showInputs(value: List<UserInputsStatus>)
    /**
     * Each row pairs a permission type with its data, so the view renders both from one entry.
     */
    fun showPermissions(value: List<Pair<PermissionType, PermissionData>>)
}
