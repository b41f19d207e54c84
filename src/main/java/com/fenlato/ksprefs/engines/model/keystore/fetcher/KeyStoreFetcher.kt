/*
 * Returns Android Keystore keys for an alias: when the alias exists, the stored entry is read
 * through fetchEntry and cast; otherwise a new key is generated inside the AndroidKeyStore
 * provider under that alias. The symmetric path yields an AES key for GCM without padding, and the
 * asymmetric path yields an RSA key pair. An alias holding the other kind of entry makes the cast
 * throw ClassCastException.
 */
package com.fenlato.ksprefs.engines.model.keystore.fetcher

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.fenlato.ksprefs.defaults.Defaults
import com.fenlato.ksprefs.extensions.fetchEntry
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.security.auth.x500.X500Principal

/**
 * KeyStore SecretKey and KeyPair autogeneration and fetching
 */
object KeyStoreFetcher {

    fun keystore(keyStore: KeyStore, alias: String): SecretKey {
        return if (keyStore.containsAlias(alias)) {
            (keyStore.fetchEntry(alias) as KeyStore.SecretKeyEntry).secretKey
        } else {
            // Generating through the AndroidKeyStore provider stores the key under the alias, so
            // later calls for the same alias take the containsAlias branch instead. Randomized
            // encryption is not required, so callers may pass their own GCM IV.
            KeyGenerator.getInstance("AES", "AndroidKeyStore")
                .apply {
                    init(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding")
                        .setRandomizedEncryptionRequired(false)
                        .build())
                }
                .generateKey()
        }
    }

    fun keyPair(keyStore: KeyStore, alias: String, context: Context): KeyPair {
        return if (keyStore.containsAlias(alias)) {
            (keyStore.fetchEntry(alias) as KeyStore.PrivateKeyEntry).let {
                // The public key is taken from the entry's certificate, because a PrivateKeyEntry
                // holds the private key and certificate rather than a KeyPair.
                KeyPair(it.certificate.publicKey, it.privateKey)
            }
        } else {
            // Every generated pair gets the subject CN=alias and serial number 10; validity runs
            // from the first to the second value of the Defaults duration pair.
            val spec = KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(X500Principal("CN=$alias"))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(Defaults.DEFAULT_RSA_KEY_DURATION.first)
                .setEndDate(Defaults.DEFAULT_RSA_KEY_DURATION.second)
                .build()

            KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                .apply {
                    initialize(spec)
                }
                .generateKeyPair()
        }
    }
}
