/*
 * Static helpers for Base64 encoding, AES-CBC encryption, HMAC signing and query-string building.
 * Signing runs generateSign → sort → groupStringParam → encryptHMAC → hex or Base64: it orders the
 * parameters by key, joins them with no separators, wraps them in a tag and the password, and runs
 * HMAC-SHA256 with that same password as the key. encrypt and decrypt must get the same key and IV
 * strings, and both turn strings into bytes with the platform default charset.
 */
package com.bramerel.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用于信息加密的工具类。
 */
public final class EncryptUtils {

    /**
     * Only Base64-encodes the bytes and uses no key; Base64.DEFAULT wraps long output and ends it
     * with a newline, unlike the NO_WRAP form used by the three-argument overload.
     */
    public static String encrypt(String data) {
        return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
    }

    /**
     * Returns the input unchanged when data, key or IV is empty. A key or IV under 16 characters,
     * or any cipher failure, throws instead of handing the plaintext back as if encrypted.
     */
    public static String encrypt(String data, String strKey, String strVec) {
        if (TextUtils.isEmpty(data)
                || TextUtils.isEmpty(strKey)
                || TextUtils.isEmpty(strVec)) {
            return data;
        } else {
            if (strKey.length() < 16) {
                throw new IllegalArgumentException("AES key under 16 characters");
            }
            if (strVec.length() < 16) {
                throw new IllegalArgumentException("AES IV under 16 characters");
            }
            try {
                // AES needs the key bytes to number 16, 24 or 32, so a 20-character ASCII key
                // passes the length check above, makes init throw, and surfaces as the
                // IllegalStateException below.
                byte[] raw = strKey.getBytes();
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // CBC needs exactly a 16-byte IV; a longer IV string makes init throw.
                IvParameterSpec iv = new IvParameterSpec(strVec.getBytes());//使用CBC模式，需要一个向量iv
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                byte[] encrypted = cipher.doFinal(data.getBytes());
                return android.util.Base64.encodeToString(encrypted, Base64.NO_WRAP);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException("AES encryption failed", e);
            }
        }
    }

    // 解密
    public static String decrypt(String sSrc, String strKey, String strVec) throws Exception {
        // Reverses the three-argument encrypt. A wrong key usually makes doFinal throw a padding
        // exception, which reaches the caller, while a wrong IV only garbles the first 16
        // plaintext bytes.
        byte[] raw = strKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(strVec.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
        return new String(encrypted);
    }


    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; masking with 0xFF stops a
     * negative byte from sign-extending, e.g. byte -1 gives v = 255, both indexes 15, and "FF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private static final String DEFAULT_HMAC = "HmacSHA256";
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static final String KEY_MAC_HMAC_MD5 = "HmacMD5";
    public static final String KEY_MAC_HMAC_SHA1 = "HmacSHA1";
    public static final String KEY_MAC_HMAC_SHA256 = "HmacSHA256";
    public static final String KEY_MAC_HMAC_SHA384 = "HmacSHA384";
    public static final String KEY_MAC_HMAC_SHA512 = "HmacSHA512";

    public static final int ENCODE_TYPE_HEX = 0;
    public static final int ENCODE_TYPE_BASE64 = 1;

    /**
     * Key and data are UTF-8 encoded. A type of 1 gives NO_WRAP Base64, and any other value gives
     * uppercase hex. An unknown spec throws, and so does an empty key, since SecretKeySpec rejects
     * one.
     */
    public static String encryptHMAC(String spec, String code, String data,int type) throws Exception {
        Mac sha256_HMAC = Mac.getInstance(spec);
        SecretKeySpec secret_key = new SecretKeySpec(code.getBytes(DEFAULT_CHARSET), sha256_HMAC.getAlgorithm());
        sha256_HMAC.init(secret_key);
        byte[] array = sha256_HMAC.doFinal(data.getBytes(DEFAULT_CHARSET));
        if (type == ENCODE_TYPE_BASE64){
            return Base64.encodeToString(array, Base64.NO_WRAP);
        }else {
            return bytesToHex(array);
        }
    }

    /**
     * 签名加密
     *
     * @param key  原密码加密的key
     * @param data 需要加密的字符串。
     * @return 加密后的字符串，失败时返回原字符串
     */
    public static String encryptHMAC(String key, String data, int type) {
        String result = data;
        try {
            result = encryptHMAC(DEFAULT_HMAC, key, data,type);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 将集合进行 key 字典排序，list<Map<String,Object>> 以及 List<Object>中的子项目暂不进行排序
     *
     * @param params 被转化的 map
     * @return 转化排序后的 map
     */
    public static Map<String, Object> sort(Map<String, Object> params) {
        if (params == null) {
            return null;
        }

        // Keys are compared by their toString values with String.compareTo, so uppercase sorts
        // before lowercase: {b, a, A} becomes A, a, b. A null key makes compare throw, and params
        // itself is left unchanged.
        Map<String, Object> result = new TreeMap<>(new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                return o1.toString().compareTo(o2.toString());
            }
        });
        result.putAll(params);
        return result;
    }

    /**
     * Skips null values and values whose toString is empty, in the map's iteration order: {a=1,
     * b="", c=x} gives "a1cx", and an empty map gives "".
     */
    public static String groupStringParam(Map<String, Object> args) {
        if (args == null) return null;
        StringBuilder argsParam = new StringBuilder();
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString())) {
                argsParam.append(entry.getKey()).append(entry.getValue());
            }
        }
        return argsParam.toString();
    }

    public static String toStringParams(Map<String, String> params) {
        return toStringParams(params, false);
    }

    /**
     * Skips entries with an empty key or value, and params must not be null. Uri.Builder
     * percent-encodes the value and getQuery decodes it again, so "x y" comes back as "x y", but
     * with encode on, URLEncoder first makes it "x+y" and that is what is returned.
     */
    public static String toStringParams(Map<String, String> params, boolean encode) {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            String value = entry.getValue();
            if (encode) {
                value = URLEncoder.encode(value);
            }
            builder.appendQueryParameter(entry.getKey(), value);
        }
        return builder.build().getQuery();
    }

    public static String generateSign(String password, String signTag, Map<String, Object> params) {
        return generateSign(false,ENCODE_TYPE_BASE64,password, signTag, params);
    }

    /**
     * Example: tag "t", params {b=2, a=1} and password "p" give "ta1b2p", which is signed with key
     * "p". A null signTag is joined as the text "null".
     */
    public static String generateSign(boolean debug, int encodeType ,String password, String signTag, Map<String, Object> params) {
        if (params == null) {
            return null;
        }
        else if (TextUtils.isEmpty(password)) {
            return null;
        }

        params = sort(params);
        String groupString = groupStringParam(params);

        if (debug) {
            Log.i("rae", "------> 准备签名：" + signTag);
            Log.i("rae", "------> 1、排序后拼接参数：" + groupString);
        }

        String signStr = signTag + groupString + password;
        if (debug) {
            Log.i("rae", "------> 2、签名的字符串：" + signTag + groupString + "***");
        }

        String encryptData = EncryptUtils.encryptHMAC(password, signStr, encodeType);
        // bytesToHex emits uppercase, so only hex signatures are lowercased here, because Base64
        // letters are case-sensitive.
        if (!TextUtils.isEmpty(encryptData) && encodeType == ENCODE_TYPE_HEX) {
            encryptData = encryptData.toLowerCase();
        }

        if (debug) {
            StringBuilder signTip = new StringBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                signTip.append(entry.getKey());
                signTip.append(":");
                signTip.append(entry.getValue());
                signTip.append("\n");
            }
            Log.i("rae", "------> 3、签名参数：\n" + signTip.toString());
            Log.i("rae", "------> 4、签名结果：" + encryptData);
            Log.i("rae", "----------------------------------");
        }

        return encryptData;
    }

    private static final String ALGORITHM = "RSA";
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";


}
