// Stand-in for the Flutter engine's activity plugin API, which no registry serves.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)
    fun onDetachedFromActivityForConfigChanges()
    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)
    fun onDetachedFromActivity()
}

/**
 * Only getActivity exists here. Flutter's binding also registers result listeners.
 */
fun interface ActivityPluginBinding {
    fun getActivity(): Activity
}
