/*
 * Checks whether the running app is signed with an expected certificate.
 * getCertificateSHA1Fingerprint reads the first signer of this package and digests its encoded
 * X.509 certificate with the algorithm chosen at construction. byte2HexFormatted turns that digest
 * into colon-separated uppercase hex. check compares the resulting string with the stored
 * reference for SHA1 or MD5.
 */
package com.obnorel.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheckUtil {
    private static final String TAG = "sign";
    private Context context;
    private String cer = null;
    /**
     * Passed straight to MessageDigest.getInstance, so it must be an algorithm name that provider
     * accepts; check recognises only the exact strings SHA1 and MD5.
     */
    private String type = "SHA1";  //SHA1  MD5
    private String sha1RealCer = "07:DD:85:A8:DF:33:E8:20:B6:7C:ED:C4:F8:DC:D7:6D:D6:CC:CB:7F";
    private String md5RealCer = "29:9F:C4:CC:62:0E:AC:70:EB:6A:49:C6:D8:28:CA:E4";

    public SignCheckUtil(Context c, String type) {
        this.context = c;
        this.type = type;
    }

    /**
     * Despite the name, the digest uses whatever algorithm type holds. Any exception, such as an
     * unknown algorithm, is printed and an empty string is returned.
     */
    public String getCertificateSHA1Fingerprint() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        String sha1 = "";
        try {
            Signature[] signatures;
            // Above API 28 the signing-certificate query is used and the APK content signers are
            // read; older versions read the signatures field instead.
            if (Build.VERSION.SDK_INT > 28) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = packageInfo.signingInfo
                        .getApkContentsSigners();
            } else {
                packageInfo = pm.getPackageInfo(packageName, flags);
                signatures = packageInfo.signatures;
            }
            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            MessageDigest md = MessageDigest.getInstance(type);
            byte[] publicKey = md.digest(c.getEncoded());
            sha1 = byte2HexFormatted(publicKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sha1.trim();
    }

    private String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        // Integer.toHexString sign-extends a negative byte, so -16 gives fffffff0 and only the
        // last two characters f0 are kept; 10 gives a, which is padded to 0a. Each pair is
        // uppercased and pairs are joined by colons, so a 20-byte SHA-1 digest yields 59
        // characters.
        for (int i = 0; i < arr.length; i++) {
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }

        return str.toString();
    }

    /**
     * Recomputes the fingerprint on every call and stores it in cer; a type other than SHA1 or MD5
     * always returns false.
     */
    public boolean check() {
        if (sha1RealCer == null && md5RealCer == null)
            return false;

        cer = getCertificateSHA1Fingerprint();
        if (TextUtils.equals(type, "SHA1") && cer.equals(sha1RealCer))
            return true;

        if (TextUtils.equals(type, "MD5") && cer.equals(md5RealCer))
            return true;

        return false;
    }


}
