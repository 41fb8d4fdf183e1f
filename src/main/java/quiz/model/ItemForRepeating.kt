/*
 * Pairs two texts with an id and a mutable favourite flag. It is Serializable so that it can
 * travel inside QuizResult. isFav takes part in equals and hashCode, so flipping it on an item
 * stored in a hash-based set or map changes its hash, and lookups may miss it.
 */
package quiz.model

import java.io.Serializable

class ItemForRepeating(@JvmField val id: Int, val textRu:String, val textUz: String, @JvmField var isFav: Boolean) :
    Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemForRepeating) return false
        if (id != other.id) return false
        if (textRu != other.textRu) return false
        if (textUz != other.textUz) return false
        if (isFav != other.isFav) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + textRu.hashCode()
        result = 31 * result + textUz.hashCode()
        result = 31 * result + (isFav?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemForRepeating(id=$id, textRu=$textRu, textUz=$textUz, isFav=$isFav)"
    }

   

}
