/*
 * Lets a user, permission map and status be handled as a three-argument function; invoke forwards
 * them to onUserEvent, whose empty body takes no action.
 */
package app.onboarding

import com.midadex.midadex.models.User
import permission.PermissionData
import permission.PermissionType2
import app.sony.SonyStatus as SonyState

object UserEventHandlerU : Function3<User, Map<PermissionType2, PermissionData>, SonyState, Unit> {
  override operator fun invoke(p1: User, p2: Map<PermissionType2, PermissionData>, p3: SonyState) = onUserEvent(p1, p2, p3)

  fun onUserEvent(it: User, permissions: Map<PermissionType2, PermissionData>, e: SonyState) {
  }
}
