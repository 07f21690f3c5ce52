package app.fit

import io.reactivex.rxjava3.core.Observable
import Y9.l_2
import android.content.Context
import com.midadex.wear_shared.data.SensorData
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import t6.g_2
import t6.j_2
import u6.a_2
import u6.b_2
import v6.d_2
import v6.i_2

/**
 * True for any source not of DataType.m, and for a DataType.m source whose device differs from
 * this one.
 */
fun b_2.isRemoteDataSource(dataSource: a_2) =
	dataSource.z1() != DataType.m || dataSource.A1()?.B1() != B1()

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
	val readRequest = v6.c_2.a_2()
		.a(DataType.m)
		.d(startTime.millis, endTime.millis, TimeUnit.MILLISECONDS)
		.b(365, TimeUnit.DAYS)
		.c()

	b(readRequest)
		.addOnSuccessListener { response ->
			val bucket = response.c().firstOrNull()
			// Only the first point of the first dataset in the first bucket is read; any other
			// points are ignored.
			val restingHeartRate = bucket
				?.A1()
				?.firstOrNull()
				?.B1()
				?.firstOrNull()
				?.E1(u6.c_2.G)?.z1()
			// An empty result completes the stream without emitting a value.
			if (restingHeartRate != null) {
				emitter.onNext(SensorData.RestingHeartRateData(restingHeartRate))
				emitter.a()
			} else {
				emitter.a()
			}
		}
		.addOnFailureListener { emitter.onError(it) }
}

private fun j_2.findDataSources(
	dataTypes: List<DataType>,
	context: Context,
	emitter: l_2<SensorData>,
) {
	val request = d_2.a_2()
		.c(*dataTypes.toTypedArray())
		.b(0, 1)
		.a()

	c(request)
		.addOnFailureListener { emitter.g(it) }
		.addOnSuccessListener { dataSources ->
			val listener = i_2 { point ->
				point.toSensorData()?.let(emitter::k)
			}
			dataSources.forEach { dataSource ->
				val device = b_2.z1(context)
				// Sources that fail this check get no listener and never emit.
				if (device.isRemoteDataSource(dataSource)) {
					val sensorRequest = v6.j_2.a_2()
						.c(dataSource.z1())
						.b(dataSource)
						.d(1, TimeUnit.SECONDS)
						.a()

					// A source that fails to register is simply skipped.
					b(sensorRequest, listener).addOnFailureListener { }
				}
			}
			// One shared listener serves every registered source and is removed when the
			// subscriber cancels.
			emitter.t { d(listener) }
		}
}

/**
 * Convert google [DataPoint] to [SensorData].
 *
 * In case if it's actually neither heart rate data nor step count, or the heart rate isn't positive, just return null.
 */
fun DataPoint.toSensorData(): SensorData? = when (A1()) {
	// Non-positive readings are dropped rather than emitted.
	DataType.m ->
		E1(u6.c_2.j)
			.z1()
			.takeIf { it > 0 }
			?.let { SensorData.HeartRateData(it) }
	DataType.f ->
		SensorData.StepCountData(
			E1(u6.c_2.g).A1()
		)
	else -> null
}
