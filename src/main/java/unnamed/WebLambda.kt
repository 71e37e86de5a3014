/*
 * Runs one of many host actions chosen by a type byte. invoke switches on the tag to call a host
 * method and return Unit, to read a field from host.G_2(), or to build an object such as a web
 * client, view binding, device payload, theme colors or lifecycle observer. Some cases create
 * further WebLambda instances for the same host, so tags 17, 18, 22, 24 and 25 are also used from
 * inside this class. Any tag not listed runs host.A.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import co.vellezo.offerwall.AOLifecycleObserver
import co.vellezo.offerwall.base.presenter.web.AODeviceInfoData
import co.vellezo.offerwall.base.ui.T3
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.common.ext.aoToColorHex
import co.vellezo.offerwall.web.view.AOWebView

import com.quaranex.meeff.kr.R

import java.util.LinkedHashMap
import java.util.Locale

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class WebLambda(
	@JvmField val host: T3,
	@JvmField val type: Byte
) : Lambda<Any?>(0), () -> Any? {
	/**
	 * @return the result of the lambda
	 */
	override fun invoke(): Any? {
		val host = host

		return when (type.toInt()) {
			0 -> {
				host.p()
				Unit
			}

			1 -> OfferwallWebClient(host, HostAction(host, 0.toByte()), HostFunction(host, 0.toByte()))
			// Binds four host methods by name, each wrapped with its own tag: 5, 9, 10 and 6.
			2 -> WebViewCallbacks(
				HostMethodReference(1, host, T3::class.java, "onPageStart", "onPageStart(Ljava/lang/String;)V", 0, 5.toByte()),
				HostMethodReference(1, host, T3::class.java, "onPageFinished", "onPageFinished(Ljava/lang/String;)V", 0, 9.toByte()),
				HostMethodReference(1, host, T3::class.java, "onShouldOverrideUrlLoading", "onShouldOverrideUrlLoading(Ljava/lang/String;)Z", 0, 10.toByte()),
				HostCallReference(0, host, T3::class.java, "onReceivedError", "onReceivedError()V", 0, 6.toByte())
			)

			3 -> {
				host.K()
				Unit
			}

			4 -> {
				host.G_2().sessionClear()
				Unit
			}

			// Tags 22, 24 and 25 below read the same fields as 5, 6 and 8.
			5 -> host.G_2().uid
			6 -> host.G_2().gender
			7 -> host.G_2().isMarketEnabled
			8 -> host.G_2().birthYear
			9 -> host.G_2().isTester
			// Tags 10 and 11 cast the values of host.r and host.q, so a value of another type
			// fails here.
			10 -> host.r.value as WebBridge
			11 -> host.q.value as ThemeColors
			12 -> host.G_2().requestId
			13 -> {
				// Inflates with no parent, then looks up the toolbar, the error view and the web
				// view in that order; the first missing one stops the search.
				val layoutInflater = LayoutInflater.from(host)
				val inflate: View = layoutInflater.inflate(R.layout.ao_activity_web, null, false)
				// Remembers which child was looked up last, for the error message.
				var missingId = R.id.ao_in_app_toolbar
				val viewId = ViewFinder.findChildViewById(R.id.ao_in_app_toolbar, inflate) as AOBaseToolbar?
				if (viewId != null) {
					missingId = R.id.ao_network_error_view
					val velleZoNetworkErrorViewId =
						ViewFinder.findChildViewById(R.id.ao_network_error_view, inflate) as AONetworkErrorView?
					if (velleZoNetworkErrorViewId != null) {
						missingId = R.id.ao_web_view
						val aOWebView = ViewFinder.findChildViewById(R.id.ao_web_view, inflate) as AOWebView?
						if (aOWebView != null) {
							return WebActivityBinding(inflate as ConstraintLayout, viewId, velleZoNetworkErrorViewId, aOWebView)
						}
					}
				}
				// Reports the first missing child by its resource name; null is returned only if
				// this call comes back.
				ThrowHelpers.nullPointer("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
				null
			}

			14 -> {
				val displayMetrics: DisplayMetrics = host.resources.displayMetrics
				val widthPixels = displayMetrics.widthPixels
				val heightPixels = displayMetrics.heightPixels
				// A null app id becomes an empty string; width and height are the display size in
				// pixels.
				val deviceInfo: AODeviceInfoData = host.G_2().deviceInfo
				DeviceInfoPayload(
					deviceInfo.osVer, deviceInfo.packageName, deviceInfo.appVer,
					deviceInfo.sdkVer, deviceInfo.appId ?: "", deviceInfo.deviceModel, deviceInfo.deviceBrand,
					deviceInfo.firstLaunchTime, deviceInfo.firstInstallTime, deviceInfo.lastUpdateTime,
					deviceInfo.trackingId, widthPixels, heightPixels
				)
			}

			// Locale.ROOT keeps the lowercased status name the same whatever the device locale.
			15 -> NetworkStatus.detect(host).name.lowercase(Locale.ROOT)

			// Each theme color resource is turned into a hex string.
			16 -> ThemeColors(
				host.getColor(R.color.colorVellezoPrimary).aoToColorHex(),
				host.getColor(R.color.colorVellezoPrimaryVariant).aoToColorHex(),
				host.getColor(R.color.colorVellezoOnPrimary).aoToColorHex()
			)

			// Tags 17 and 18 send the same onAppStateChange message through host.B, with state
			// "foreground" or "background".
			17 -> {
				val map = LinkedHashMap<String, JsonElement>()
				val state = JsonValues.primitive("foreground")
				map.put("state", state)
				host.B("lifecycle", "onAppStateChange", JsonObject(map))
				Unit
			}

			18 -> {
				val map = LinkedHashMap<String, JsonElement>()
				val state = JsonValues.primitive("background")
				map.put("state", state)
				host.B("lifecycle", "onAppStateChange", JsonObject(map))
				Unit
			}

			19 -> {
				// The observer gets the foreground lambda first and the background lambda second.
				val foregroundLambda = WebLambda(host, 17.toByte())
				val backgroundLambda = WebLambda(host, 18.toByte())
				AOLifecycleObserver(foregroundLambda, backgroundLambda)
			}

			20 -> {
				host.finish()
				Unit
			}

			21 -> {
				host.G_2().fallbackToNativeList()
				Unit
			}

			22 -> host.G_2().uid
			23 -> {
				host.D(DialogResult.CANCEL)
				Unit
			}

			24 -> host.G_2().gender
			25 -> host.G_2().birthYear
			26 -> {
				host.I()
				Unit
			}

			// Needs host.g to hold a WebActivityBinding, whose web view is passed on together with
			// the lambdas for tags 22, 24 and 25.
			27 -> WebInterface(
				host, (host.g.value as WebActivityBinding).webView, HostFunction(host, 8.toByte()),
				HostAction(host, 7.toByte()), HostFunction(host, 10.toByte()), WebLambda(host,
					22.toByte()), WebLambda(host, 24.toByte()), WebLambda(host, 25.toByte()),
				HostFunction(host, 12.toByte()), HostFunction(host, 13.toByte()), HostListener(host, 1.toByte()),
				HostBridgeCallback(host)
			)

			28 -> {
				// Tag 28 passes CONFIRM where tag 23 passes CANCEL.
				val confirm = DialogResult.CONFIRM
				val stability = T3.s
				host.D(confirm)
				Unit
			}

			else -> {
				host.A()
				Unit
			}
		}
	}
}
