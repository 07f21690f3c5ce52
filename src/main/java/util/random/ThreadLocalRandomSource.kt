/*
 * Each call fetches ThreadLocalRandom.current() again, so threads never share a generator, and the
 * ranged draws exclude the upper bound.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

// Backed by the calling thread's ThreadLocalRandom
class ThreadLocalRandomSource : vb.a_2() {
    override fun f(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    override fun h(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)

    override fun i() : Random = ThreadLocalRandom.current()
}
