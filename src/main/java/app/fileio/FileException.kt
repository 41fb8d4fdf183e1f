/*
 * Defines an IOException whose message is either given directly or built as the first file, an
 * optional " -> " and second file, then ": " and the text.
 */
package app.fileio

import java.io.File
import java.io.IOException

class FileException : IOException {
    constructor(file1: File, file2: File?, s: String) : super(buildMessage(file1, file2, s))

    constructor(s: String) : super(s)
}

private fun buildMessage(file1: File, file2: File?, s: String): String {
    val message = StringBuilder(file1.toString())
    if (file2 != null) message.append(" -> $file2")
    message.append(": $s")
    return message.toString()
}
