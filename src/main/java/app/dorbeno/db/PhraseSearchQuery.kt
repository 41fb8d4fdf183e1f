/*
 * Runs a phrase query or a string transform chosen by emtiyozot, with catname as the one input
 * value in every mode. Mode 0 lists the phrases of one category and mode 1 searches phrase text
 * with LIKE. Both modes map rows to ItemPhrases the same way and close the statement in finally.
 * Any other mode uses catname as a prefix for the string argument.
 */
package app.dorbeno.db

import dbutil.ColumnLookup
import quiz.model.ItemPhrases
import sqlite.SqlConnection
import sqlite.SqlStatement

/**
 * Both fields are fixed at construction, so an instance runs the same mode with the same value
 * every time.
 */
class PhraseSearchQuery (@JvmField val catname: String?, @JvmField val emtiyozot:Int) : Function1<Any?, Any?>{
    override fun invoke(o: Any?): Any? {
        when(emtiyozot){
            0->{
                val _sql: String = "select * from phrases where catname = ?"
                val _stmt: SqlStatement = (o as SqlConnection).prepare(_sql)
                try {
                    // A null catname binds NULL, and catname = NULL is never true in SQL, so the
                    // query then returns an empty list.
                    if (catname == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, catname)
                    }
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
                        // _id is narrowed from Long to Int, so a value beyond the Int range wraps
                        // around.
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
            1->{
                val _sql: String = "select * from phrases where rus LIKE ? OR taj LIKE ?"
                val _stmt: SqlStatement = (o as SqlConnection).prepare(_sql)
                try {
                    // The same catname value fills both placeholders in order, 1 for rus and 2 for
                    // taj. It is used as given, so the caller supplies any % or _ wildcards, as in
                    // %ab% for a substring match. A plain value must match the whole text,
                    // ignoring ASCII case under SQLite's default LIKE.
                    var _argIndex: Int = 1
                    if (catname == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, catname)
                    }
                    _argIndex = 2
                    if (catname == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, catname)
                    }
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
            else -> {
                // blank lines are replaced by the prefix unless already longer; other lines get it prepended
                var s = o as String
                if (s.isBlank()) {
                    // On this path catname!! throws when catname is null. With catname "> ", an
                    // empty s becomes "> ", but three spaces stay as they are because 3 is not
                    // less than 2.
                    if (s.length < catname!!.length) {
                        s = catname
                    }
                } else {
                    // On this path a null catname is not checked and is written as the text null,
                    // so "hi" becomes "nullhi". With catname "> ", "hi" becomes "> hi".
                    s = catname + s
                }
                return s
            }
        }
    }

}
