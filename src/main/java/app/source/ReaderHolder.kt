package app.source

import java.io.Reader

/**
 * The reader that a LineIterator reads its lines from.
 */
class ReaderHolder(val bufferedReader: Reader)
