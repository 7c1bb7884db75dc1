/*
 * Registers a JCA provider named AndroidKeyStore whose RSA generator makes software key pairs with
 * SunRsaSign and files each under its spec's alias in one static map, which the store then reads
 * by alias; install() empties that map, so keys last only for the process, unlike Android's, which
 * persist on the device.
 */
package stubs.server;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for Android's key store (the "AndroidKeyStore" provider, whose keys the device's
 * secure hardware keeps, and which does not run here): it makes the RSA key pairs the app asks it
 * for under a KeyGenParameterSpec's alias and keeps them in memory, each with a certificate that
 * only carries its public key. The app's cipher then encrypts and decrypts with the platform's RSA.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    private static final Map<String, KeyStore.PrivateKeyEntry> ENTRIES = new HashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "A stand-in for Android's key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Installs the stand-in, empty, in place of any earlier one. */
    public static void install() {
        Security.removeProvider("AndroidKeyStore");
        ENTRIES.clear();
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /** The key store: the entries the generator made, read by alias. */
    public static final class Store extends KeyStoreSpi {
        @Override public void engineLoad(InputStream stream, char[] password) {}
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) { return ENTRIES.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public Key engineGetKey(String alias, char[] password) { return ENTRIES.containsKey(alias) ? ENTRIES.get(alias).getPrivateKey() : null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return ENTRIES.containsKey(alias) ? ENTRIES.get(alias).getCertificateChain() : null; }
        @Override public Certificate engineGetCertificate(String alias) { return ENTRIES.containsKey(alias) ? ENTRIES.get(alias).getCertificate() : null; }
        /**
         * Always null here, where Android's key store gives the date the entry was made.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public int engineSize() { return ENTRIES.size(); }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public String engineGetCertificateAlias(Certificate certificate) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate certificate) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }

    /** The key pair generator: an RSA pair of the spec's size (2048 bits when it names none), kept under its alias. */
    public static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override public void initialize(int keySize, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) { spec = (KeyGenParameterSpec) params; }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = generator.generateKeyPair();
                // The certificate only holds the public key and its verify throws, unlike the
                // self-signed X.509 certificate Android's key store issues for a generated pair.
                ENTRIES.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new PublicKeyCertificate(pair.getPublic())}));
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            super("stand-in");
            this.key = key;
        }

        @Override public PublicKey getPublicKey() { return key; }
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey key) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key, String provider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "stand-in certificate of " + key; }
    }
}
