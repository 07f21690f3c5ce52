/*
 * Function object that reads the license state of a User, used as an Rx mapper.
 */
package app.main

import com.midadex.midadex.models.LicenseState
import com.midadex.midadex.models.User

object LicenseStateMapper : (User) -> LicenseState {
    override fun invoke(user: User): LicenseState {
        return user.licenseState
    }
}
