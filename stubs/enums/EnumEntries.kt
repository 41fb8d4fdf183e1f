// Stand-in for kotlin.enums.EnumEntries, which the stdlib seals against implementing outside it.
package enums

interface EnumEntries<E : Enum<E>> : List<E>
