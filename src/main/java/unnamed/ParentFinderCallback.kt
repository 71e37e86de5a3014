/*
 * Runs one of many unrelated behaviours, picked by kind. These are plugin setups that cast the
 * argument to xi1, read its config from b and register handlers through a; text-to-number parsers;
 * a byte formatter; v96 state-stack updates on a mutable list; and a key-colon-value formatter for
 * map entries. kind is set only in the constructors, so an instance runs the same branch on every
 * call. An argument of the wrong type for that branch throws ClassCastException.
 */
package unnamed

import com.amplifyframework.auth.cognito.helpers.HostedUIHttpHelper

import java.nio.charset.Charset
import java.util.ArrayList

import kotlin.Pair
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlin.text.StringsKt

// One class for many callbacks; kind picks which one runs.
class ParentFinderCallback : Function1<Any?, Any?> {

	@JvmField
	val kind: Byte

	/**
	 * The ObjectRef is never read. This constructor fixes kind at 1, whose branch returns true for
	 * any input.
	 */
	constructor(value: Ref.ObjectRef<*>) {
		kind = 1
	}

	constructor(kind: Byte) {
		this.kind = kind
	}

	override fun invoke(p1: Any?): Any? {
		return when (kind.toInt()) {
			0 -> HostedUIHttpHelper.a(p1 as mt5)

			1 -> true

			2 -> {
				val plugin = p1 as xi1

				val config = plugin.b as k05

				val p1ArgItems = CollectionsKt.V(config.a)

				val p1ArgNames = CollectionsKt.V(config.b)

				val p1Within = config.c

				plugin.a(zy8.h, n05(p1Within, null))

				plugin.a(n47.g, gf(p1ArgItems, null, 2.toByte()))

				plugin.a(bx3.n, o05(p1ArgNames, null, 0.toByte()))

				plugin.a(eae.f, o05(p1ArgNames, null, 1.toByte()))

				Unit
			}

			3 -> {
				val networkClient = p1 as v05

				val instance = ep2.a

				// Registers cp2 under n35.l on field e, then adds dp2 and fp2 to the same phase
				// n35.o of f, with dp2 added first.
				networkClient.e.f(n35.l, cp2(3, null, 0.toByte()))

				val pipeline = networkClient.f

				val phase = n35.o

				pipeline.f(phase, dp2(networkClient, null))

				pipeline.f(phase, fp2(3, null))

				Unit
			}

			// Kinds 4 to 8 and 14 ignore the argument and return Unit.
			4 -> Unit

			5 -> Unit

			6 -> Unit

			7 -> Unit

			8 -> Unit

			9 -> {
				val plugin = p1 as xi1

				val config = plugin.b as f35

				val weighted: List<Any?> = st6.n(config.b).sortedWith(vb4(21.toByte()) as Comparator<Any?>)

				val fallbackCharset: Charset = config.c

				val registered: Iterable<*> = config.a

				val unweighted = ArrayList<Any?>()

				for (obj in registered) {
					// Charsets in config.a that have no entry in the weight map config.b are
					// listed without a q value.
					if (!config.b.containsKey(obj as Charset)) {
						unweighted.add(obj)
					}
				}

				val sortedUnweighted: List<Any?> = unweighted.sortedWith(vb4(20.toByte()) as Comparator<Any?>)

				val builder = StringBuilder()

				for (charset in sortedUnweighted) {
					if (builder.length > 0) {
						builder.append(",")
					}

					builder.append(yy9.s(charset as Charset))
				}

				for (item in weighted) {
					val pair = item as Pair<*, *>

					val key = pair.first as Charset

					val qvalue: Float = (pair.second as Number).toFloat()

					if (builder.length > 0) {
						builder.append(",")
					}

					val qvalueDouble = qvalue.toDouble()

					// A weight outside 0 to 1, or NaN, is reported through im.m and invoke returns
					// null, so neither handler below is registered.
					if (!(0.0 <= qvalueDouble) || !(qvalueDouble <= 1.0)) {
						im.m("Check failed.")

						return null
					}

					val rounded = qv6.b(100.0f * qvalue) / 100.0

					// Example: unweighted [A] and weighted [(B, w)] give yy9.s(A) + "," + yy9.s(B)
					// + ";q=" + the rounded w.
					builder.append(yy9.s(key) + ";q=" + rounded)
				}

				// When both lists are empty, the header value is the fallback charset alone.
				if (builder.length == 0) {
					builder.append(yy9.s(fallbackCharset))
				}

				val value: String = builder.toString()

				// The request charset is the first unweighted charset, else the first weighted
				// key, else UTF-8.
				var requestCharset: Charset? = sortedUnweighted.firstOrNull() as Charset?
				if (requestCharset == null) {
					val firstPair = weighted.firstOrNull() as Pair<*, *>?
					requestCharset = if (firstPair != null) firstPair.first as Charset? else null
					if (requestCharset == null) {
						requestCharset = Charsets.UTF_8
					}
				}

				plugin.a(kl1.o, h35(value, requestCharset, null))

				plugin.a(kl1.p, i35(fallbackCharset, null))

				Unit
			}

			10 -> {
				val plugin = p1 as xi1

				val config = plugin.b as o35

				// Passes the plugin itself, not its config, to gf with code 4.
				plugin.a(n47.g, gf(plugin, null, 4.toByte()))

				Unit
			}

			11 -> {
				val plugin = p1 as xi1

				plugin.a(jk9.g, d45(plugin, null))

				Unit
			}

			12 -> {
				val plugin = p1 as xi1

				val config = plugin.b as i45

				val shouldRetry = config.a
				// All three config values are required. A null one is reported by name through
				// Intrinsics.g, and a NullPointerException then stops the install.
				if (shouldRetry == null) {
					Intrinsics.g("shouldRetry")
					throw NullPointerException()
				}

				val shouldRetryOnException = config.b
				if (shouldRetryOnException == null) {
					Intrinsics.g("shouldRetryOnException")
					throw NullPointerException()
				}

				val delayMillis = config.c
				if (delayMillis == null) {
					Intrinsics.g("delayMillis")
					throw NullPointerException()
				}

				val modifier = config.d

				val limit = config.f

				val block = config.e

				plugin.a(n47.g, k45(shouldRetry, shouldRetryOnException, limit, delayMillis, block, plugin, modifier, null))

				Unit
			}

			13 -> {
				val plugin = p1 as xi1

				val config = plugin.b as q55

				plugin.a(n47.g, s55(config.a, config.b, config.c, null))

				Unit
			}

			14 -> Unit

			15 -> {
				// Masking with 0xFF reads the byte as unsigned, so -1 gives "255".
				val byte: Byte = p1 as Byte

				(byte.toInt() and 0xFF).toString()
			}

			16 -> {
				val string: String = p1 as String

				// When StringsKt.J with '.' is true the text is parsed as Double; otherwise it is
				// parsed as Long, which throws NumberFormatException on non-integer text.
				if (StringsKt.J(string, '.')) {
					string.toDouble()
				} else {
					string.toLong()
				}
			}

			17 -> {
				val string: String = p1 as String

				// Integer text parses directly. Other text goes through Double and is truncated
				// toward zero, so "3.9" gives 3 and "1e10" clamps to Int.MAX_VALUE; non-numeric
				// text throws NumberFormatException.
				string.toIntOrNull() ?: string.toDouble().toInt()
			}

			18 -> {
				val string: String = p1 as String

				string.toDouble()
			}

			19 -> {
				val string: String = p1 as String

				// Same fallback for Long: "-2.5" gives -2.
				string.toLongOrNull() ?: string.toDouble().toLong()
			}

			20 -> {
				val builder = p1 as ch1

				// Each of the five names gets an entry built from o25 with codes 9 to 13.
				ch1.a(builder, "JsonPrimitive", gu5(o25(9.toByte())))

				ch1.a(builder, "JsonNull", gu5(o25(10.toByte())))

				ch1.a(builder, "JsonLiteral", gu5(o25(11.toByte())))

				ch1.a(builder, "JsonObject", gu5(o25(12.toByte())))

				ch1.a(builder, "JsonArray", gu5(o25(13.toByte())))

				Unit
			}

			21 -> {
				val list: MutableList<Any?> = p1 as MutableList<Any?>

				list.add(v96.ArrayFirstValueOrEnd)

				Unit
			}

			22 -> {
				val list: MutableList<Any?> = p1 as MutableList<Any?>

				list.add(v96.ObjectFirstKeyOrEnd)

				Unit
			}

			// Cases 23, 25 and 28 call an1.y on the stack before pushing the new v96 state; cases
			// 21 and 22 push without that call.
			23 -> {
				val list: MutableList<Any?> = p1 as MutableList<Any?>

				val state: v96 = v96.ArrayNextValueOrEnd

				an1.y(list)

				list.add(state)

				Unit
			}

			24 -> {
				val string: String = p1 as String

				"`$string`"
			}

			25 -> {
				val mutableList: MutableList<Any?> = p1 as MutableList<Any?>

				val state: v96 = v96.ObjectNextKeyOrEnd

				an1.y(mutableList)

				mutableList.add(state)

				Unit
			}

			26 -> {
				val mutableList: MutableList<Any?> = p1 as MutableList<Any?>

				an1.x(mutableList)

				Unit
			}

			27 -> {
				val mutableList: MutableList<Any?> = p1 as MutableList<Any?>

				an1.x(mutableList)

				Unit
			}

			28 -> {
				val mutableList: MutableList<Any?> = p1 as MutableList<Any?>

				val state: v96 = v96.ObjectFieldValue

				an1.y(mutableList)

				mutableList.add(state)

				Unit
			}

			else -> {
				// Formats the entry as the key written by j9a.a, then a colon, then the value's
				// toString.
				val entry = p1 as Map.Entry<*, *>

				val key: String = entry.key as String

				val value = entry.value as kotlinx.serialization.json.b

				val builder = StringBuilder()

				j9a.a(builder, key)

				builder.append(':').append(value).toString()
			}
		}
	}
}
