// Stand-in for DivKit's JsonParsers (inside the Yandex Mobile Ads SDK, not served): its pass-through converter.
package com.yandex.div.internal.parser

object JsonParsers {
    fun b(o: Any?): Any? = o
}
