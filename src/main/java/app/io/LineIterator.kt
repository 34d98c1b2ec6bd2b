/*
 * Iterator over the lines of a held BufferedReader that reads one line ahead and caches it until
 * next consumes it.
 */
package app.io

import app.source.ReaderHolder
import java.io.BufferedReader

class LineIterator(private val reader: ReaderHolder) : Iterator<String> {
    private var line: String? = null
    /**
     * Set once readLine returns null, so later hasNext calls never read again.
     */
    private var eof = false

    override fun hasNext(): Boolean {
        if (line == null && !eof) {
            line = (reader.bufferedReader as BufferedReader).readLine()
            if (line == null) {
                eof = true
            }
        }
        return line != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = line!!
        line = null
        return result
    }
}
