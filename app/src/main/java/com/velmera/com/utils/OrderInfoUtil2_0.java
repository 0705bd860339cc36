package com.velmera.com.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the public parameters of an Alipay app-pay request and signs them with the caller's key.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("app_id", appId);
        map.put("method", "alipay.trade.app.pay");
        map.put("charset", "utf-8");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    /**
     * key=value pairs (values URL-encoded) joined by "&", keys in order.
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * "sign=" and the URL-encoded Base64 signature (SHA256withRSA for rsa2, else SHA1withRSA) of
     * the unencoded, key-ordered pairs; "" when the key is not a PKCS#8 Base64 RSA key.
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(join(map, false).getBytes("UTF-8"));
            return "sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<String>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        try {
            for (String k : keys) {
                if (sb.length() > 0) sb.append('&');
                sb.append(k).append('=').append(encode ? URLEncoder.encode(map.get(k), "UTF-8") : map.get(k));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
