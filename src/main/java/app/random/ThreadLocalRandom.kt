/*
 * Random source whose random() returns the generator held by randoms on each call.
 */
package app.random

class ThreadLocalRandom : RandomSource() {
    val randoms = RandomThreadLocal()
    override fun random(): java.util.Random = randoms.get()
}
