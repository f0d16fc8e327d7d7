package wrappers

import source.Source

/** Wraps a [Source]. */
class SourceWrapper(private val source: Source)
