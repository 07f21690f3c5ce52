/*
 * Returns the user's data name, or an empty string when it is null.
 */
package app.onboarding

import com.midadex.midadex.models.User

object UserNameProvider : (User) -> String {
  override operator fun invoke(it: User): String {
    return it.data.name ?: ""
  }
}
