/*
 * Runs one of several unrelated single-argument operations chosen by selector, taking the argument
 * as Any? and casting it to whatever that branch needs. Selectors 0 to 2 prepare a query on a
 * SqlConnection, map every row to Category or ItemPhrases, and close the statement in a finally
 * block whether mapping succeeds or throws. Other selectors step a SqlStatement passed in by the
 * caller, look up kotlinx serializers for a KClass, fill a serial descriptor builder, or format a
 * map entry as JSON text. An argument of the wrong type for the chosen selector fails at the cast
 * with ClassCastException.
 */
package app.dorbeno.db

import com.yandex.div.internal.parser.JsonParsers
import common.Providers
import dbutil.ColumnLookup
import json.LazyDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull
import quiz.model.Category
import quiz.model.ItemPhrases
import room.Database
import room.ElementDescriptorSource
import sqlite.SqlConnection
import sqlite.SqlStatement

/** Several single-argument functions sharing one class; [selector] picks which one runs. */
@OptIn(InternalSerializationApi::class)
class DatabaseQuery(@JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * The database argument is not stored; the instance gets selector 7.
     */
    constructor(database: Database) : this(7)

    override fun invoke(o: Any?): Any? {
        // Every branch either returns or throws. Any selector not listed, including negative
        // values, falls into the else branch at the end.
        when (selector) {
            0 -> {
                val _sql: String = "Select * from cat"
                // The statement is prepared outside the try, so a prepare that fails leaves
                // nothing to close.
                val _stmt: SqlStatement = (o as SqlConnection).prepare(_sql)
                try {
                    // Indices are looked up once by column name before the loop, so rows are read
                    // correctly in whatever order SELECT * returns the columns.
                    val _columnIndexOfCatname: Int = ColumnLookup.indexOf(_stmt, "catname")
                    val _columnIndexOfCatrus: Int = ColumnLookup.indexOf(_stmt, "catrus")
                    val _columnIndexOfCattaj: Int = ColumnLookup.indexOf(_stmt, "cattaj")
                    val _columnIndexOfAmount: Int = ColumnLookup.indexOf(_stmt, "amount")
                    val _columnIndexOfId: Int = ColumnLookup.indexOf(_stmt, "_id")
                    val _columnIndexOfImgName: Int = ColumnLookup.indexOf(_stmt, "img_name")
                    val _result: MutableList<Category> = ArrayList<Category>()
                    while (_stmt.step()) {
                        val _item: Category
                        val _tmpCatname: String?
                        if (_stmt.isNull(_columnIndexOfCatname)) {
                            _tmpCatname = null
                        } else {
                            _tmpCatname = _stmt.getText(_columnIndexOfCatname)
                        }
                        val _tmpCatrus: String?
                        if (_stmt.isNull(_columnIndexOfCatrus)) {
                            _tmpCatrus = null
                        } else {
                            _tmpCatrus = _stmt.getText(_columnIndexOfCatrus)
                        }
                        val _tmpCattaj: String?
                        if (_stmt.isNull(_columnIndexOfCattaj)) {
                            _tmpCattaj = null
                        } else {
                            _tmpCattaj = _stmt.getText(_columnIndexOfCattaj)
                        }
                        val _tmpAmount: String?
                        if (_stmt.isNull(_columnIndexOfAmount)) {
                            _tmpAmount = null
                        } else {
                            _tmpAmount = _stmt.getText(_columnIndexOfAmount)
                        }
                        val _tmpId: Int
                        // _id is read as a Long and narrowed to Int, which keeps the low 32 bits,
                        // so for example 4294967297 becomes 1.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpImgName: String?
                        if (_stmt.isNull(_columnIndexOfImgName)) {
                            _tmpImgName = null
                        } else {
                            _tmpImgName = _stmt.getText(_columnIndexOfImgName)
                        }
                        // A NULL in catname, catrus, cattaj or amount throws NullPointerException
                        // here, and the finally block still closes the statement. img_name is the
                        // only value that may stay null.
                        _item = Category(_tmpCatname!!,_tmpCatrus!!,_tmpCattaj!!,_tmpAmount!!,_tmpId,_tmpImgName)
                        _result.add(_item)
                    }
                    // The list is complete before finally runs, so closing the statement does not
                    // affect what is returned.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // is_fav is TEXT, so only rows holding exactly the string true match. Values such
                // as 1 or TRUE are left out under SQLite's default case-sensitive comparison.
                val _sql: String = "select * from phrases where is_fav = 'true'"
                val _stmt: SqlStatement = (o as SqlConnection).prepare(_sql)
                try {
                    val _columnIndexOfRus: Int = ColumnLookup.indexOf(_stmt, "rus")
                    val _columnIndexOfTaj: Int = ColumnLookup.indexOf(_stmt, "taj")
                    val _columnIndexOfIsFav: Int = ColumnLookup.indexOf(_stmt, "is_fav")
                    val _columnIndexOfCatname: Int = ColumnLookup.indexOf(_stmt, "catname")
                    val _columnIndexOfId: Int = ColumnLookup.indexOf(_stmt, "_id")
                    val _result: MutableList<ItemPhrases> = ArrayList<ItemPhrases>()
                    while (_stmt.step()) {
                        val _item: ItemPhrases
                        val _tmpRus: String?
                        if (_stmt.isNull(_columnIndexOfRus)) {
                            _tmpRus = null
                        } else {
                            _tmpRus = _stmt.getText(_columnIndexOfRus)
                        }
                        val _tmpTaj: String?
                        if (_stmt.isNull(_columnIndexOfTaj)) {
                            _tmpTaj = null
                        } else {
                            _tmpTaj = _stmt.getText(_columnIndexOfTaj)
                        }
                        val _tmpIs_fav: String?
                        if (_stmt.isNull(_columnIndexOfIsFav)) {
                            _tmpIs_fav = null
                        } else {
                            _tmpIs_fav = _stmt.getText(_columnIndexOfIsFav)
                        }
                        val _tmpCatname: String?
                        if (_stmt.isNull(_columnIndexOfCatname)) {
                            _tmpCatname = null
                        } else {
                            _tmpCatname = _stmt.getText(_columnIndexOfCatname)
                        }
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item =
                            ItemPhrases(_tmpId, _tmpRus!!, _tmpTaj!!, _tmpIs_fav!!, _tmpCatname!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val _sql: String = "SELECT * FROM phrases ORDER BY RANDOM() LIMIT ?"
                val _stmt: SqlStatement = (o as SqlConnection).prepare(_sql)
                try {
                    // Binding is 1-based, so the single LIMIT placeholder is index 1 and is bound
                    // to 20. A table with fewer than 20 rows returns all of them, and each call
                    // can return them in a different order.
                    _stmt.bindLong(1, 20)
                    val _columnIndexOfRus: Int = ColumnLookup.indexOf(_stmt, "rus")
                    val _columnIndexOfTaj: Int = ColumnLookup.indexOf(_stmt, "taj")
                    val _columnIndexOfIsFav: Int = ColumnLookup.indexOf(_stmt, "is_fav")
                    val _columnIndexOfCatname: Int = ColumnLookup.indexOf(_stmt, "catname")
                    val _columnIndexOfId: Int = ColumnLookup.indexOf(_stmt, "_id")
                    val _result: MutableList<ItemPhrases> = ArrayList<ItemPhrases>()
                    while (_stmt.step()) {
                        val _item: ItemPhrases
                        val _tmpRus: String?
                        if (_stmt.isNull(_columnIndexOfRus)) {
                            _tmpRus = null
                        } else {
                            _tmpRus = _stmt.getText(_columnIndexOfRus)
                        }
                        val _tmpTaj: String?
                        if (_stmt.isNull(_columnIndexOfTaj)) {
                            _tmpTaj = null
                        } else {
                            _tmpTaj = _stmt.getText(_columnIndexOfTaj)
                        }
                        val _tmpIs_fav: String?
                        if (_stmt.isNull(_columnIndexOfIsFav)) {
                            _tmpIs_fav = null
                        } else {
                            _tmpIs_fav = _stmt.getText(_columnIndexOfIsFav)
                        }
                        val _tmpCatname: String?
                        if (_stmt.isNull(_columnIndexOfCatname)) {
                            _tmpCatname = null
                        } else {
                            _tmpCatname = _stmt.getText(_columnIndexOfCatname)
                        }
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item =
                            ItemPhrases(_tmpId, _tmpRus!!, _tmpTaj!!, _tmpIs_fav!!, _tmpCatname!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> return (o as Sequence<*>).iterator()
            4 -> return Providers.factory.invoke()
            5 -> return o
            6 -> return o == null
            7 -> throw NotImplementedError()
            // Advances the caller's statement by one row and returns true while a row is
            // available. The statement is not closed here.
            8 -> return (o as SqlStatement).step()
            9 -> {
                val statement = o as SqlStatement
                // Reads column 0 of every remaining row as an Int into a set, so a repeated value
                // appears once and the order of first appearance is kept. The statement is left
                // open at the end.
                return buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            10 -> return JsonParsers.b(o)
            11 -> {
                val clazz = o as KClass<*>
                // A registered serializer comes first. An interface without one gets a
                // PolymorphicSerializer, and any other class yields null.
                return clazz.serializerOrNull()
                    ?: if (clazz.java.isInterface) PolymorphicSerializer(clazz) else null
            }
            12 -> {
                val clazz = o as KClass<*>
                val serializer = clazz.serializerOrNull()
                    ?: if (clazz.java.isInterface) PolymorphicSerializer(clazz) else null
                // Same lookup as selector 11, but the result is wrapped by nullable. It
                // is still null when nothing is found.
                return if (serializer != null) serializer.nullable else null
            }
            13 -> {
                // no argument can ever have the expected type
                if (o == null) throw NullPointerException()
                // Both paths throw, so this selector never returns a value.
                throw ClassCastException()
            }
            14 -> {
                val builder = o as ClassSerialDescriptorBuilder
                // The elements get indices 0 to 4 in call order, while the ElementDescriptorSource
                // arguments run from 1 to 5, so each source number is one more than its element's
                // index.
                builder.element("JsonPrimitive", LazyDescriptor(ElementDescriptorSource(1)))
                builder.element("JsonNull", LazyDescriptor(ElementDescriptorSource(2)))
                builder.element("JsonLiteral", LazyDescriptor(ElementDescriptorSource(3)))
                builder.element("JsonObject", LazyDescriptor(ElementDescriptorSource(4)))
                builder.element("JsonArray", LazyDescriptor(ElementDescriptorSource(5)))
                // Unit is returned because the function type must yield a value.
                return Unit
            }
            else -> {
                // Renders one entry as the quoted key, then ':', then value.toString(). The key
                // must be a String and the value a JsonElement, or the casts throw.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // JsonPrimitive of a String prints as a quoted, escaped JSON string. An entry id
                // mapped to JsonPrimitive(5) gives "id":5, and a quote inside a key comes out
                // escaped.
                builder.append(JsonPrimitive(key))
                return builder.append(':').append(value).toString()
            }
        }
    }
}
