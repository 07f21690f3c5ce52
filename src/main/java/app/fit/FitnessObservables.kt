package app.fit

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter as l_2
import android.content.Context
import com.midadex.wear_shared.data.SensorData
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import com.google.android.gms.fitness.HistoryClient as g_2
import com.google.android.gms.fitness.SensorsClient as j_2
import com.google.android.gms.fitness.data.DataSource as a_2
import com.google.android.gms.fitness.data.Device as b_2
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.DataSourcesRequest
import com.google.android.gms.fitness.request.OnDataPointListener as i_2
import com.google.android.gms.fitness.request.SensorRequest

/**
 * True for any source not of DataType.m, and for a DataType.m source whose device differs from
 * this one.
 */
fun b_2.isRemoteDataSource(dataSource: a_2) =
	dataSource.dataType != DataType.TYPE_HEART_RATE_BPM || dataSource.device?.uid != uid

fun g_2.observeRestingHeartRate(): Observable<SensorData> =
	Observable.create { readRestingHeartRate(it) }

fun j_2.observeLiveSensorData(
	dataTypes: List<DataType>,
	context: Context,
): Observable<SensorData> = Observable.create { findDataSources(dataTypes, context, it) }

private fun g_2.readRestingHeartRate(emitter: l_2<SensorData>) {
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

private fun j_2.findDataSources(
	dataTypes: List<DataType>,
	context: Context,
	emitter: l_2<SensorData>,
) {
	val request = DataSourcesRequest.Builder()
		.setDataTypes(*dataTypes.toTypedArray())
		.setDataSourceTypes(0, 1)
		.build()

	findDataSources(request)
		.addOnFailureListener { emitter.onError(it) }
		.addOnSuccessListener { dataSources ->
			val listener = i_2 { point ->
				point.toSensorData()?.let(emitter::onNext)
			}
			dataSources.forEach { dataSource ->
				val device = b_2.getLocalDevice(context)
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
	fun observeLiveSensorData(fitnessService: j_2, dataTypes: List<DataType>, context: Context) =
		fitnessService.observeLiveSensorData(dataTypes, context)

	fun observeRestingHeartRate(committedHourly: g_2) = committedHourly.observeRestingHeartRate()
}
