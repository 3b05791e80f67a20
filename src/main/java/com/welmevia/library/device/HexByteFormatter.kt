/*
 * Turns one byte into two lowercase hex digits, e.g. -1 becomes ff.
 */
package com.welmevia.library.device

internal object HexByteFormatter : (Byte) -> String {
    override fun invoke(p1: Byte): String {
        return formatByte(p1)
    }

    fun formatByte(value: Byte): String = String.format("%02x", value)
}
