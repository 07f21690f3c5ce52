/*
 * Loads the user's highlights from the API by posting a request for the highlight field and
 * keeping only the highlightsV2 list from the response. The work is subscribed on the worker
 * executor's scheduler.
 */
package highlight

import io.reactivex.rxjava3.core.Observable
import app.network2.ResponseField
import app.network2.postCall
import app.presenter.WorkerExecutor
import app.profile.UserProfileService
import io.swagger.client.api.DefaultApi
import io.swagger.client.model.ResponseV4HighlightV2
import java.util.EnumSet

class HighlightRepository(
		userProfileService: UserProfileService,
		apiClient: DefaultApi,
		workerExecutor: WorkerExecutor
) : HighlightsService {
	/**
	 * Built once in the constructor, so every getHighlights call returns this same Observable
	 * rather than a new one.
	 */
	private val highlights: Observable<List<ResponseV4HighlightV2>> = apiClient.postCall(fields = EnumSet.of(ResponseField.highlight), failOnUnknownServerState = false, connectionService = userProfileService)
	   .map { r -> r.highlightsV2 }
	   .subscribeOn(workerExecutor.scheduler)

	override fun getHighlights(): Observable<List<ResponseV4HighlightV2>> = highlights
}
