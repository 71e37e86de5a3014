package co.vellezo.offerwall.common.ext

import okhttp3.Request

fun Request.Builder.aoAddCheckValueHeader(name: String, value: String): Request.Builder {
    // Values failing the check are sent as an empty header rather than dropped.
    return if (!value.isCheckValue()) run { addHeader(name, "") } else addHeader(name, value)
}

// Header values may only contain tabs and printable ASCII characters.
private fun String.isCheckValue(): Boolean {
    forEach {
        if (it.code != 0x9 && (it.code <0x20 || it.code >0x7e)) return false
    }
    return true
}
