/*
 * Integer-sum reducer. PlayState scans step diffs through its shared instance.
 */
package app.activity

class IntSumReducer : (Int, Int) -> Int {
    override operator fun invoke(res: Int, next: Int) = res + next

    companion object {
        val instance = IntSumReducer()
    }
}
