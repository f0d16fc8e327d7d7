package source

/** A data source that ObjectBridge(source) wraps. */
interface Source
