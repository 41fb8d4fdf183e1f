/*
 * Holds one phrase: two texts, the name of its category and a favourite marker stored as a String.
 * equals and hashCode cover all five fields. Because isFav is a var, changing it on an instance
 * held in a hash-based collection changes its hash.
 */
package quiz.model

class ItemPhrases(
    val id: Int,
    val ru: String,
    val uz: String,
    var isFav: String,
    val catName: String
) {

    /**
     * Compares the texts first and the id last; the outcome is the same as comparing all five
     * fields in any order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemPhrases) return false
        if (ru != other.ru) return false
        if (uz != other.uz) return false
        if (isFav != other.isFav) return false
        if (catName != other.catName) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ru.hashCode()
        result = 31 * result + uz.hashCode()
        result = 31 * result + (isFav?.hashCode() ?: 0)
        result = 31 * result + (catName?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemPhrases(ru=$ru, uz=$uz, isFav=$isFav, catName=$catName, id=$id)"
    }

}
