/*
 * Copies a collection into an array by walking its iterator rather than trusting size. If the
 * iterator yields more elements than size reported, the array grows; if it yields fewer, the
 * result is trimmed or null-terminated. toArray always builds a fresh array, while
 * toTypedArrayInto fills the caller's array when it is large enough.
 */
package app.internal

/**
 * A single zero-length array returned for every empty collection; it has no slots to write.
 */
@JvmField
val EMPTY: Array<Any?> = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<out Any?> {
    if (size != 0) {
        val it = iterator()
        if (it.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result.set(i++, it.next())
                if (i >= result.size) {
                    if (!it.hasNext()) return result
                    // Grow by about half, capped just below Int.MAX_VALUE
                    val newSize = (i * 3 + 1).ushr(1)
                    // For example, i = 4 gives 13 >>> 1 = 6; if i * 3 overflows, newSize is not
                    // above i and 2147483645 is used instead.
                    val newArray = arrayOfNulls<Any?>(if (newSize > i) newSize else (if (i < 2147483645) 2147483645 else throw OutOfMemoryError()))
                    result = result.copyInto(newArray)
                } else {
                    if (!it.hasNext()) return result.copyOf(i)
                }
            }
        }
    }
    return EMPTY
}

fun toTypedArrayInto(collection: Collection<*>, destination: Array<Any?>): Array<Any?> {
    if (collection.isEmpty()) {
        if (destination.isNotEmpty()) destination.set(0, null)
        return destination
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (destination.isNotEmpty()) destination.set(0, null)
        return destination
    }
    // A 5-slot destination and 3 elements fill slots 0 to 2; otherwise a new array of the
    // destination's component type is made.
    var result = if (collection.size <= destination.size)
        destination
    else
        java.lang.reflect.Array.newInstance(destination.javaClass.componentType, collection.size)
                as Array<Any?>
    var i = 0
    while (true) {
        result.set(i++, it.next())
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grow by about half, capped just below Int.MAX_VALUE
            val newSize = (i * 3 + 1).ushr(1)
            result = result.copyOf(if (newSize > i) newSize else (if (i < 2147483645) 2147483645 else throw OutOfMemoryError()))
        } else if (!it.hasNext()) {
            // Filling in place leaves i below the destination size, so slot i exists and is nulled
            // to mark the end.
            if (result === destination) {
                destination.set(i, null)
                return destination
            } else {
                return result.copyOf(i)
            }
        }
    }
}
