package com.fenlato.ksprefs.extensions

import java.security.KeyStore

/**
 * Reads the entry stored under alias; a missing alias throws instead of returning null.
 */
fun KeyStore.fetchEntry(alias: String): KeyStore.Entry =
    getEntry(alias, null) ?: throw IllegalStateException("No KeyStore entry for alias $alias")
