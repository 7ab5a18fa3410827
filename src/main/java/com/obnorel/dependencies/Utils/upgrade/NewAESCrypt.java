/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using the fixed key and IV below. It
 * returns the ciphertext as Base64 text without line breaks.
 */
package com.obnorel.dependencies.Utils.upgrade;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class NewAESCrypt {
    static final String mt_aesKey = "PLACEHOLDER_AES_KEY_32_CHARS_XXX";
    static final String mt_iv = "PLACEHOLDER_IV16";

    public static String aesEncrypt(String content){
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //algorithm mode padding
            // The key and IV bytes come from the platform default charset. The key must give a
            // valid AES key length and the IV exactly 16 bytes, otherwise init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mt_aesKey.getBytes(), "AES"), new IvParameterSpec(mt_iv.getBytes()));
            byte[] encrypted = cipher.doFinal(content.getBytes());

            result = Base64.encodeToString(encrypted, Base64.NO_WRAP) ;

        } catch (Exception e) {
            // Any failure, including a null content, is only printed, and the method then returns
            // null.
            e.printStackTrace();
        }
        return result ;
    }


}
