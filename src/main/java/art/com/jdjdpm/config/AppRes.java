/*
 * Server base URL, read once at class load from the shop.server property with a fixed default.
 */
package art.com.jdjdpm.config;

public class AppRes {
    public static final String HOST = System.getProperty("shop.server", "http://pm.shop.example");
    public static final String URL_HMMYCONTRIBUTE = HOST + "/member/MyContribution.do";
}
