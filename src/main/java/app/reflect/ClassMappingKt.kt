/*
 * Converts between Kotlin KClass and Java Class objects. It reads the backing Java class by
 * casting the KClass to kotlin.jvm.internal.ClassReference, so any other KClass implementation
 * makes the cast throw ClassCastException.
 */
package app.reflect

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

fun <T : Any> getJavaClass(c: KClass<T>): Class<T> {
    // For Int::class this yields the primitive int class, not java.lang.Integer.
    return (c as ClassReference).jClass as Class<T>
}

fun <T : Any> getJavaObjectType(c: KClass<T>): Class<T> {
    val clazz = (c as ClassReference).jClass

    // Primitive classes are replaced by their boxed java.lang counterparts
    return if (clazz.isPrimitive) {
        // Example: Int::class has the name "int" and maps to java.lang.Integer. A primitive name
        // not listed falls back to the class itself.
        when (clazz.name) {
            "long" -> java.lang.Long::class.java as Class<T>
            "int" -> java.lang.Integer::class.java as Class<T>
            "byte" -> java.lang.Byte::class.java as Class<T>
            "char" -> java.lang.Character::class.java as Class<T>
            "short" -> java.lang.Short::class.java as Class<T>
            "float" -> java.lang.Float::class.java as Class<T>
            "double" -> java.lang.Double::class.java as Class<T>
            "boolean" -> java.lang.Boolean::class.java as Class<T>
            "void" -> Void::class.java as Class<T>
            else -> clazz as Class<T>
        }
    } else {
        clazz as Class<T>
    }
}

fun <T : Any> getKotlinClass(c: Class<T>): KClass<T> {
    return Reflection.getOrCreateKotlinClass(c) as KClass<T>
}
