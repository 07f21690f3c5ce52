package app.fit

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import android.content.Context
import com.midadex.wear_shared.data.SensorData
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.SensorsClient
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.DataSourcesRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest

/**
 * True for any source not of DataType.TYPE_HEART_RATE_BPM, and for a heart-rate source whose
 * device differs from this one.
 */
fun Device.isRemoteDataSource(dataSource: DataSource) =
	dataSource.dataType != DataType.TYPE_HEART_RATE_BPM || dataSource.device?.uid != uid

fun HistoryClient.observeRestingHeartRate(): Observable<SensorData> =
	Observable.create { readRestingHeartRate(it) }

fun SensorsClient.observeLiveSensorData(
	dataTypes: List<DataType>,
	context: Context,
): Observable<SensorData> = Observable.create { findDataSources(dataTypes, context, it) }

private fun HistoryClient.readRestingHeartRate(emitter: ObservableEmitter<SensorData>) {
	val endTime = DateTime.now()
	val startTime = endTime.minusYears(1)

	// The whole past year is read as a single 365-day bucket.
	val readRequest = DataReadRequest.Builder()
		.aggregate(DataType.TYPE_HEART_RATE_BPM)
		.setTimeRange(startTime.millis, endTime.millis, TimeUnit.MILLISECONDS)
		.bucketByTime(365, TimeUnit.DAYS)
		.build()

	readData(readRequest)
		.addOnSuccessListener { response ->
			val bucket = response.buckets.firstOrNull()
			// Only the first point of the first dataset in the first bucket is read; any other
			// points are ignored.
			val restingHeartRate = bucket
				?.dataSets
				?.firstOrNull()
				?.dataPoints
				?.firstOrNull()
				?.getValue(Field.FIELD_MIN)?.asFloat()
			// An empty result completes the stream without emitting a value.
			if (restingHeartRate != null) {
				emitter.onNext(SensorData.RestingHeartRateData(restingHeartRate))
				emitter.onComplete()
			} else {
				emitter.onComplete()
			}
		}
		.addOnFailureListener { emitter.onError(it) }
}

private fun SensorsClient.findDataSources(
	dataTypes: List<DataType>,
	context: Context,
	emitter: ObservableEmitter<SensorData>,
) {
	val request = DataSourcesRequest.Builder()
		.setDataTypes(*dataTypes.toTypedArray())
		.setDataSourceTypes(0, 1)
		.build()

	findDataSources(request)
		.addOnFailureListener { emitter.onError(it) }
		.addOnSuccessListener { dataSources ->
			val listener = OnDataPointListener { point ->
				point.toSensorData()?.let(emitter::onNext)
			}
			dataSources.forEach { dataSource ->
				val device = Device.getLocalDevice(context)
				// Sources that fail this check get no listener and never emit.
				if (device.isRemoteDataSource(dataSource)) {
					val sensorRequest = SensorRequest.Builder()
						.setDataType(dataSource.dataType)
						.setDataSource(dataSource)
						.setSamplingRate(1, TimeUnit.SECONDS)
						.build()

					// A source that fails to register is simply skipped.
					add(sensorRequest, listener).addOnFailureListener { }
				}
			}
			// One shared listener serves every registered source and is removed when the
			// subscriber cancels.
			emitter.setCancellable { remove(listener) }
		}
}

/**
 * Convert google [DataPoint] to [SensorData].
 *
 * In case if it's actually neither heart rate data nor step count, or the heart rate isn't positive, just return null.
 */
fun DataPoint.toSensorData(): SensorData? = when (dataType) {
	// Non-positive readings are dropped rather than emitted.
	DataType.TYPE_HEART_RATE_BPM ->
		getValue(Field.FIELD_BPM)
			.asFloat()
			.takeIf { it > 0 }
			?.let { SensorData.HeartRateData(it) }
	DataType.TYPE_STEP_COUNT_DELTA ->
		SensorData.StepCountData(
			getValue(Field.FIELD_STEPS).asInt()
		)
	else -> null
}

/** The streams above under the call form the Fit sensor source uses. */
object FitnessObservables {
	fun observeLiveSensorData(fitnessService: SensorsClient, dataTypes: List<DataType>, context: Context) =
		fitnessService.observeLiveSensorData(dataTypes, context)

	fun observeRestingHeartRate(committedHourly: HistoryClient) = committedHourly.observeRestingHeartRate()
}
