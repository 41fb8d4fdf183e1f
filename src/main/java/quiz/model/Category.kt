/*
 * Holds one quiz category: three name strings, an amount kept as text, a numeric id and an
 * optional image name. equals and hashCode both cover all six fields. Two separately built
 * instances with the same values are therefore equal and match as set members or map keys.
 */
package quiz.model

class Category(val catName: String, val catRus:String,val catTaj:String, val amount: String,val id:Int, val imgName:String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        if (catName != other.catName) return false
        if (catRus != other.catRus) return false
        if (catTaj != other.catTaj) return false
        if (amount != other.amount) return false
        if (id != other.id) return false
        if (imgName != other.imgName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = catName.hashCode()
        result = 31 * result + catRus.hashCode()
        result = 31 * result + catTaj.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + id.hashCode()
        // imgName is the only nullable field; null adds 0 to the hash.
        result = 31 * result + (imgName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Category(catName=$catName, catRus=$catRus, catTaj=$catTaj, amount=$amount, id=$id, imgName=$imgName)"
    }


}
