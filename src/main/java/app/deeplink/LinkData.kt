/*
 * Holds a context and a behavior with hand-written value equality over both.
 */
package app.deeplink

class LinkData(val context: LinkContext, val behavior: LinkBehavior) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkData) return false

        if (context != other.context) return false
        // Most LinkBehavior classes do not override equals, so separately built instances differ,
        // and only object cases such as NoAction compare equal.
        if (behavior != other.behavior) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + behavior.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkData(context=$context, behavior=$behavior)"
    }
}
