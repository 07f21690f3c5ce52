/*
 * Builds the billing client: create returns a BillingService and passes the context, profile
 * service, worker executor and test flag straight through.
 */
package app.factory

import android.content.Context
import app.billing2.BillingClient
import app.billing3.BillingService
import app.presenter.WorkerExecutor
import app.profile.UserProfileService

object ProfileRepositoryFactory {
    fun create(
        context: Context,
        userProfileService: UserProfileService,
        workerExecutor: WorkerExecutor,
        isTest: Boolean
    ): BillingClient {
        return BillingService(context, userProfileService, workerExecutor, isTest)
    }
}
