/*
 * Holds one compile-time constant, a base HTTPS address ending in a slash.
 */
package cn.pk.mylibrary.util

object ConstantS {
    const val NET_HOST = "https://app.backend.example/web/"
}
