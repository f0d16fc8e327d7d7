package handlers

/** ObjectBridge under another name: kind 3 holds a bubble window it moves. */
typealias ActionHandle = app.bridge.ObjectBridge
