package pipe

/** What a camera graph is built from. */
class GraphConfig
