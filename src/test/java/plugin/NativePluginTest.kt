/*
 * Drives NativePlugin end to end through a fake messenger that records each channel's handler in a
 * map. send invokes a handler by channel name and captures whatever it replies. The plugin is
 * attached before each test, so every channel is registered before send looks it up. Replies
 * posted to the main looper are flushed before they are read.
 */
package plugin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.SubscriptionManager
import api.Messages
import com.yandex.metrica.impl.subscription.SimInfo
import io.flutter.embedding.engine.plugins.BinaryMessenger
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class NativePluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Keyed by channel name. Registering a channel again replaces the earlier handler.
     */
    private val handlers = HashMap<String, (Any?, (Any?) -> Unit) -> Unit>()
    private val plugin = NativePlugin()

    @Before
    fun attach() = plugin.onAttachedToEngine(FlutterPluginBinding(app, BinaryMessenger { channel, handler -> handlers[channel] = handler }))

    private fun send(channel: String, message: Any? = null): Any? {
        var reply: Any? = null
        // getValue throws NoSuchElementException for a channel the plugin never registered.
        handlers.getValue(channel)(message) { reply = it }
        // openDeeplink replies through Handler.post, so without idling the main looper, reply
        // would still be null here.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    private fun openDeeplink() = send("PluginApi.openDeeplink", "app://x")

    @Test
    fun encodesConfig() = assertEquals("""{"apiKey":"k"}""", send("ConfigApi.encodeConfig", Messages.Config("k")))

    @Test
    fun listsActiveSims() {
        val sim = SubscriptionInfoBuilder.newBuilder().setMcc("250").setMnc("01").setCarrierName("Beta").setDataRoaming(1)
        val manager = shadowOf(app.getSystemService(SubscriptionManager::class.java))
        manager.setActiveSubscriptionInfos(sim.buildSubscriptionInfo())
        // The MCC string "250" arrives as 250, the MNC string "01" as 1, and data roaming 1 as
        // true.
        assertEquals(listOf(SimInfo(250, 1, true, "Beta")), send("ContextApi.getActiveSubscriptionInfos"))
        // Without READ_PHONE_STATE the handler must reply with an empty list, not fail.
        manager.setReadPhoneStatePermission(false)
        assertEquals(emptyList<SimInfo>(), send("ContextApi.getActiveSubscriptionInfos"))
    }

    @Test
    fun opensDeeplinkOnlyFromActivity() {
        // Code 4 is the reply expected when no activity is attached.
        val error = Messages.DeeplinkError("app://x", 4)
        assertEquals(error, openDeeplink())
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        plugin.onAttachedToActivity { activity }
        assertEquals(Messages.DeeplinkOpened("app://x"), openDeeplink())
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("app://x", intent.dataString)
        // Detaching clears the activity, so the same error reply returns.
        plugin.onDetachedFromActivity()
        assertEquals(error, openDeeplink())
    }
}
