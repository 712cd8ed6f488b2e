/*
 * Encrypts and decrypts account passwords with AES under one process-wide key derived from the
 * device identifier. generateSecretKeySpec must run first: it hashes the device id with SHA-1,
 * keeps the first 16 bytes and caches them in a static key that encryptPassword and
 * decryptPassword both read. Encryption Base64-encodes the password, encrypts that text and
 * Base64-encodes the ciphertext, and decryption undoes those steps in reverse order. In both
 * cipher methods, checked crypto exceptions are printed and turn into a null result.
 */
package com.android.emailcommon.utility;

import android.content.Context;
import android.util.Base64;

import com.android.emailcommon.Device;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class Name: PasswordConversionDBVersion43
 * Description: パスワードEncyptionやDecyptionツール
 * 
 */
public class PasswordConversionDBVersion43 {

    private static final String TAG = "PasswordConversionDBVersion43";
    private static final String ENCRYPT_ALGO = "AES";
    /**
     * Shared key cache that stays null until generateSecretKeySpec runs; both cipher methods
     * initialise their Cipher with whatever it holds.
     */
    private static SecretKeySpec SECRETKEYSPEC= null;

    /**
     * Method Name: generateSecretKeySpec
     * Description: シークレットキー生成処理
     * 
     * @param mContext メールのコンテキスト
     */
    public static void generateSecretKeySpec(Context mContext) {
        // The key is built only once per process, so later calls, even with another context, reuse
        // the first key.
        if (SECRETKEYSPEC == null) {
             SECRETKEYSPEC = new SecretKeySpec(getSecretKeySpec(mContext), ENCRYPT_ALGO);
        }
    }

    /**
     * Method Name: getSecretKeySpec
     * Description: シークレットキー取得処理
     * 
     * @param mContext メールのコンテキスト
     * @return
     */
    private static byte[] getSecretKeySpec(Context mContext){
        byte[] seed = null;
        String deviceId = null;
        final String ALGO = "SHA-1";
        final int KEY_SIZE = 16;
    
        try {
            // The key depends only on this identifier, so the same id always yields the same key
            // and stored passwords remain decryptable.
            deviceId = Device.getDeviceId(mContext);
        } catch (IOException e) {
            e.printStackTrace();
            return seed;
        }
        
        try {
            seed = deviceId.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return seed;
        }
        
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(ALGO);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return seed;
        }
        // SHA-1 yields 20 bytes and copyOf keeps the first 16, giving a 128-bit AES key.
        return seed = Arrays.copyOf(digest.digest(seed), KEY_SIZE);
    }

    /**
     * Method Name: encryptPassword
     * Description: パスワード暗号化処理
     * 
     * @param pass 暗号化対象のパスワード
     * @return 暗号化済のパスワード
     */
    public static String encryptPassword(String pass) {
        byte[] enc = null;
        Cipher ci = null;
        // A null password skips all work and the method returns null.
        if (pass != null) {
            try {
                ci = Cipher.getInstance(ENCRYPT_ALGO);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                return null;
            }
            try {
                ci.init(Cipher.ENCRYPT_MODE, SECRETKEYSPEC);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // The password is Base64-encoded first and those ASCII bytes are what gets
                // encrypted; decryptPassword depends on this inner encoding. pass.getBytes uses
                // the platform default charset.
                enc = ci.doFinal(new String(Base64.encode(pass.getBytes(), Base64.DEFAULT)).getBytes());
            } catch (IllegalBlockSizeException e) {
                // On a block-size or padding error enc stays null, so the method returns null.
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
        }
		// android Base64.encodeToString(byte[ ], int flags)
        return (enc != null) ? Base64.encodeToString(enc, Base64.DEFAULT) : null;
    }

    /**
     * Method Name: decryptPassword
     * Description: パスワード復号
     *
     * @param encPass 復号化対象のパスワード
     * @return 復号化済のパスワード
     */
    public static String decryptPassword(String encPass) {

        byte[] dec = null;
        String decPass = null;
        Cipher ci = null;
        if (encPass != null) {
            try {
                ci = Cipher.getInstance(ENCRYPT_ALGO);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // The same cached key used for encryption must be in place here, so
                // generateSecretKeySpec has to have run beforehand.
                ci.init(Cipher.DECRYPT_MODE, SECRETKEYSPEC);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // Reverses encryptPassword: the stored text is Base64-decoded and decrypted, and
                // the next line decodes the inner Base64 to recover the original password bytes.
                dec = ci.doFinal(Base64.decode(encPass.getBytes(), Base64.DEFAULT));
                decPass = (dec != null) ? new String(Base64.decode(new String(dec), Base64.DEFAULT)) : null;
            } catch (IllegalBlockSizeException e) {
                // A decryption error leaves decPass null, so null is returned.
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
        }
        return decPass;
    }
}
