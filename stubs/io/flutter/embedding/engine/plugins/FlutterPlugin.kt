// Stand-in for the Flutter engine's plugin API, which no registry serves: messages pass as objects.
package io.flutter.embedding.engine.plugins

import android.content.Context

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)
    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    class FlutterPluginBinding(val applicationContext: Context, val binaryMessenger: BinaryMessenger)
}

/**
 * Messages here are plain objects, unlike Flutter, which passes encoded ByteBuffers.
 */
fun interface BinaryMessenger {
    fun setMessageHandler(channel: String, handler: (message: Any?, reply: (Any?) -> Unit) -> Unit)
}
