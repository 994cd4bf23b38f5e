/*
 * Registers three host API handlers on the Flutter engine's binary messenger and keeps one
 * PluginImplementation told of the current activity. onAttachedToEngine must run first, because
 * the activity callbacks use the lateinit implementation it creates; losing the activity,
 * including for configuration changes, sets it to null.
 */
package plugin

import api.ConfigApi
import api.ContextApi
import api.PluginApi
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class NativePlugin : FlutterPlugin, ActivityAware {
    /**
     * Created in onAttachedToEngine; any activity callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var implementation: PluginImplementation

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        implementation = PluginImplementation(flutterPluginBinding.applicationContext)
        PluginApi.setUp(flutterPluginBinding.binaryMessenger, implementation)
        // Uses the application context, so this handler does not depend on which activity is
        // attached.
        ContextApi.setUp(
            flutterPluginBinding.binaryMessenger,
            ContextApiHandler(flutterPluginBinding.applicationContext)
        )
        ConfigApi.setUp(flutterPluginBinding.binaryMessenger, ConfigSerializer())
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        implementation.setActivity(binding.getActivity())
    }

    override fun onDetachedFromActivity() {
        implementation.setActivity(null)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        implementation.setActivity(null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        implementation.setActivity(binding.getActivity())
    }
}
