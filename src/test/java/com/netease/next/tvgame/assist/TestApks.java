/*
 * Builds signed test APKs from the app's own manifest and resources, and tells Robolectric's
 * package manager which certificates they carry. build runs aapt to write an unsigned archive,
 * gets or creates a PKCS12 key store for the key name through keys, and signs the archive with
 * apksig. installAppSignedWith and registerArchive put certificates into the shadow package
 * manager: the first from those same stores, the second from verifying an APK. All files live in
 * one output directory, and a key store, once made, is reused, so one key name always gives the
 * same certificate.
 */
package com.netease.next.tvgame.assist;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.android.apksig.ApkSigner;
import com.android.apksig.ApkVerifier;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/** APKs of this app (or of another package), built with aapt and signed with a test key. */
final class TestApks {
    /**
     * Relative to the working directory; build and keys create it when it is missing.
     */
    private static final File DIR = new File("target/test-apks");
    /**
     * Must equal the -storepass that keys passes to keytool, or loading the store fails.
     */
    private static final char[] PASSWORD = "secret".toCharArray();

    private TestApks() {
    }

    /**
     * Shares the test's own stdin, stdout and stderr and blocks until the command exits; any
     * nonzero exit becomes an IllegalStateException whose message is the command line.
     */
    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", command));
        }
    }

    /**
     * keytool runs only when the .p12 file is missing, so repeated calls with one name share a
     * single certificate; the only entry is always under alias "key".
     */
    private static KeyStore keys(String key) throws Exception {
        File store = new File(DIR, key + ".p12");
        if (!store.exists()) {
            DIR.mkdirs();
            // keytool is taken from java.home, so it belongs to the running JVM; the CN is the key
            // name, so stores for different names hold different certificates.
            run(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret",
                    "-alias", "key", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + key);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    /** This app's manifest and resources as version versionCode of packageName, signed with key. */
    static File build(String packageName, int versionCode, String key) throws Exception {
        // Package, version and key are all in the names, so builds differing in any of them never
        // overwrite each other; "-f" lets aapt replace an earlier unsigned file.
        File unsigned = new File(DIR, packageName + "-" + versionCode + "-" + key + ".unsigned");
        File apk = new File(DIR, packageName + "-" + versionCode + "-" + key + ".apk");
        DIR.mkdirs();
        // The manifest and res paths are relative to the working directory.
        // --rename-manifest-package lets the same manifest be built as another package, e.g.
        // com.example.other.
        run("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--version-code", String.valueOf(versionCode), "--version-name", versionCode + ".0",
                "--rename-manifest-package", packageName, "-F", unsigned.getPath());
        KeyStore keyStore = keys(key);
        // One signer named "key", with the store's private key and its one certificate; the
        // builder's defaults decide which signature schemes are written.
        ApkSigner.SignerConfig signer = new ApkSigner.SignerConfig.Builder("key",
                (PrivateKey) keyStore.getKey("key", PASSWORD),
                List.of((X509Certificate) keyStore.getCertificate("key"))).build();
        new ApkSigner.Builder(List.of(signer)).setInputApk(unsigned).setOutputApk(apk).build().sign();
        return apk;
    }

    /** The installed app, as far as the package manager tells, is signed with key. */
    static void installAppSignedWith(String key) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Overwrites the signatures on the app's own PackageInfo, so code asking for this app's
        // signing certificate sees the one from keys(key).
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new Signature[] {new Signature(keys(key).getCertificate("key").getEncoded())};
    }

    /**
     * Tells the package manager what the archive at path will hold once apk is copied there: the
     * manifest as the platform parses it, and the certificates that verify apk's signature. (The
     * platform's own signature check needs JVM internals that Robolectric cannot open.)
     */
    static void registerArchive(File apk, File path) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Flags 0: the signatures set below come only from apksig's verifier.
        PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), 0);
        ApkVerifier.Result result = new ApkVerifier.Builder(apk).build().verify();
        List<Signature> signatures = new ArrayList<>();
        // An APK that fails verification gets an empty signature array, not an exception, so
        // comparing its certificates finds no match.
        if (result.isVerified()) {
            for (X509Certificate certificate : result.getSignerCertificates()) {
                signatures.add(new Signature(certificate.getEncoded()));
            }
        }
        info.signatures = signatures.toArray(new Signature[0]);
        // Keyed by path rather than by apk, so a lookup of the archive at path returns this info.
        shadowOf(pm).setPackageArchiveInfo(path.getPath(), info);
    }
}
