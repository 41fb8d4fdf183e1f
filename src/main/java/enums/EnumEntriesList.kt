/*
 * Presents an enum value array as a read-only list.
 */
package enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("Index $index out of bounds for size ${entries.size}")
        return entries[index]
    }


    override fun contains(element: T): Boolean {
        // Lookup checks only the slot at the element's ordinal, by identity. An element counts as
        // present only if entries holds it at that exact index, so a missing element gives false.
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Because lookup goes by ordinal, an element can have at most one index.
        return indexOf(element)
    }

}
